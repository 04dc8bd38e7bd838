/*
 * Lets the user pick a timer length and a timer mode, and stores both in the bound play service.
 * The service keeps the checked radio id, so onSongUpdated restores the selection from it and
 * onTimedCheckedChanged compares against it before acting. Preset buttons map to fixed minute
 * counts, while clickDiy opens SetTimedDialog and applies whatever minutes it reports.
 */
package com.pelnotra.modules.timed;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.pelnotra.R;
import com.pelnotra.bean.Song;
import com.pelnotra.common.CommonActivity;
import com.pelnotra.databinding.ActivityTimedBinding;

public class TimedActivity extends CommonActivity<ActivityTimedBinding> {

    @Override
    public void initView() {
        mViewDataBinding.setActivity(this);
        initToolbar(mViewDataBinding.toolbar, getString(R.string.timed));
    }

    @Override
    public void onSongUpdated(Song song) {
        // A stored custom choice is shown by checking the custom button itself. Any other stored
        // id is passed to the group, and when that id comes back into onTimedCheckedChanged it
        // already matches the stored one, so nothing is restarted.
        if (mPlayService.getTimedCheck() == R.id.rb_time_diy) {
            mViewDataBinding.rbTimeDiy.setChecked(true);
        } else {
            mViewDataBinding.rgTimed.check(mPlayService.getTimedCheck());
        }
    }

    @Override
    public void updatePlayMode(int playMode) {

    }

    @Override
    public void onPlayStatus(boolean playing) {

    }


    public void onTimedCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Restoring the stored choice in onSongUpdated must not restart a running timer.
        if (mPlayService == null || checkedId == mPlayService.getTimedCheck()) {
            return;
        }
        mPlayService.setTimedCheck(checkedId);
        // Any preset choice unchecks the custom button and restores its plain label, undoing what
        // clickDiy set.
        mViewDataBinding.rbTimeDiy.setChecked(false);
        mViewDataBinding.rbTimeDiy.setText(getString(R.string.diy));
        // Each preset id maps to a minute count: for example, rb_time30 calls setTime(30) and
        // rb_close sets 0. Ids not listed here, such as -1 for a cleared group, are still stored
        // above but leave the time unchanged.
        switch (checkedId) {
            case R.id.rb_close:
                mPlayService.setTime(0L);
                break;
            case R.id.rb_time15:
                mPlayService.setTime(15L);
                break;
            case R.id.rb_time30:
                mPlayService.setTime(30L);
                break;
            case R.id.rb_time45:
                mPlayService.setTime(45L);
                break;
            case R.id.rb_time60:
                mPlayService.setTime(60L);
                break;
            default:
                break;
        }
    }

    public void onTimedModeCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (mPlayService == null) {
            return;
        }
        // rb_playing_stop passes false and rb_stop passes true to setTimeMode; any other id
        // changes nothing.
        switch (checkedId) {
            case R.id.rb_playing_stop:
                mPlayService.setTimeMode(false);
                break;
            case R.id.rb_stop:
                mPlayService.setTimeMode(true);
                break;
            default:
                break;
        }
    }

    public void clickDiy(View view) {
        // Clearing the group first unchecks any preset while the dialog is open.
        mViewDataBinding.rgTimed.clearCheck();

        SetTimedDialog setTimedDialog = SetTimedDialog.newInstance();
        setTimedDialog.show(getSupportFragmentManager(), "setTimedDialog");
        setTimedDialog.setChoiceClickListener(time -> {
            // A reported 0, which the dialog's cancel button sends, checks rb_close so the preset
            // path sets the time to 0. Any other value stores the custom id, labels the button
            // with the number followed by the minute string (for example 45), and sets that many
            // minutes.
            if (time == 0) {
                mViewDataBinding.rgTimed.check(R.id.rb_close);
            } else {
                mPlayService.setTimedCheck(R.id.rb_time_diy);
                mViewDataBinding.rbTimeDiy.setChecked(true);
                mViewDataBinding.rbTimeDiy.setText(String.valueOf(time + getString(R.string.minute)));
                mPlayService.setTime(time);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timed;
    }

}
