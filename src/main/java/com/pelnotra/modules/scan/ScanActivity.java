/*
 * Runs the music scan screen on the shared MainViewModel. The scan button starts insertSongsCall,
 * and two LiveData values drive the view: one carries each song name as it is found, and the other
 * tells whether the scan has ended. While a scan runs, the filter boxes are hidden and a scan
 * image moves up and down; when it ends, the animation stops and the found count is shown. The two
 * boxes store the size and time filters in PreferenceManager.
 */
package com.pelnotra.modules.scan;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;

import com.pelnotra.R;
import com.pelnotra.bean.Song;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.databinding.ActivityScanBinding;
import com.pelnotra.modules.main.MainViewModel;
import com.pelnotra.utils.PreferenceManager;

public class ScanActivity extends BaseActivity<ActivityScanBinding, MainViewModel> {

    private ObjectAnimator scanAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initView() {
        mViewDataBinding.setActivity(this);
        // The boxes show the stored filters (1 is none).
        mViewDataBinding.cbSize.setChecked(PreferenceManager.getFilterSize() > 1L);
        mViewDataBinding.cbTime.setChecked(PreferenceManager.getFilterTime() > 1L);

        initToolbar(mViewDataBinding.toolbar, getString(R.string.scan_music));

        // Empty names are ignored, so the label keeps its last text.
        mViewModel.mObservableSongName.observe(this, songName -> {
            if (TextUtils.isEmpty(songName)) {
                return;
            }
            mViewDataBinding.tvEndSongs.setText(songName);
        });
        // False means a scan is running and true means it has finished; null leaves the view as it
        // was laid out.
        mViewModel.mObservableEnd.observe(this, end -> {
            if (end == null) {
                return;
            }
            // The scan button can't be pressed again while a scan is running.
            mViewDataBinding.tvScan.setEnabled(end);
            mViewDataBinding.tvTip.setVisibility(end ? View.VISIBLE : View.INVISIBLE);
            if (end) {
                // A screen made again after the scan ended has started no animation.
                if (scanAnimator != null) scanAnimator.end();
                // The count and the song suffix string are joined into one label; for example, a
                // count of 25 shows "25" followed by that suffix.
                mViewDataBinding.tvEndSongs.setText(String.valueOf(mViewModel.mSongNumber.get() + getString(R.string.song_)));
            } else {
                // Hidden so the filters can't be changed while a scan is in progress.
                mViewDataBinding.cbTime.setVisibility(View.GONE);
                mViewDataBinding.cbSize.setVisibility(View.GONE);
                startScanAnimation();
            }
        });
    }

    public void clickScan(View view) {
        mViewModel.insertSongsCall(false);
    }

    public void onSizeCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked stores 50 and unchecked stores 1, which matches the greater-than-1 test that
        // sets the box when the screen opens.
        PreferenceManager.saveFilterSize(b ? 50L : 1L);
    }

    public void onTimeCheckedChanged(CompoundButton compoundButton, boolean b) {
        PreferenceManager.saveFilterTime(b ? 30L : 1L);
    }

    @Override
    public MainViewModel getViewModel() {
        return getViewModel(MainViewModel.class);
    }

    private void startScanAnimation() {
        // Moves the image on its Y offset from -200 to 200 and back to -200 pixels, a 400 pixel
        // trip down and up in each 1000 ms cycle.
        scanAnimator = ObjectAnimator.ofFloat(mViewDataBinding.ivScanView, "translationY", -200, 200, -200);
        scanAnimator.setDuration(1000);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // The animation repeats without end, so a screen left while scanning stops it here.
        if (scanAnimator != null) scanAnimator.cancel();
        super.onDestroy();
    }

    /**
     * The screen shows no playback state, so these player callbacks are left empty.
     */
    @Override
    public void onSongUpdated(Song song) {

    }

    @Override
    public void onPlayStatus(boolean b) {

    }

    @Override
    public void updatePlayMode(int playMode) {

    }
}
