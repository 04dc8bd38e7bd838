/*
 * Drives an equalizer screen of five band sliders, a preset picker and two rotary knobs for bass
 * boost and virtualizer, pushing each change to the bound PlaybackService when present and saving
 * it through PreferenceManager. initView builds presets, popup and listeners; onServiceBind fills
 * frequency labels and calls syncEqualizerState, which redraws the menu toggle and, through
 * refreshPlayState, either sets up the service equalizer and reapplies saved levels or releases
 * it. Picking a preset saves its index and applies its bands; a user slider edit saves that band
 * and moves the saved index to the custom preset at 0.
 */
package com.pelnotra.modules.equalizer;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.LayoutRes;

import com.pelnotra.R;
import com.pelnotra.common.CommonActivity;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.databinding.ActivityEqualizerBinding;
import com.pelnotra.utils.PreferenceManager;
import com.pelnotra.widget.EqualizerSeekBar;
import com.pelnotra.widget.RotateView;

import java.util.ArrayList;

/**
 * mPlayService is checked for null before every use in this class except in onServiceBind, and the
 * saved preferences are what refreshPlayState and applyEqualizerSettings use to restore the screen
 * and the service.
 */
public class EqualizerActivity extends CommonActivity<ActivityEqualizerBinding> {

    //上面频率对应textview集合
    private ArrayList<TextView> bandValueViews = new ArrayList<>();
    //下拉选择集合
    private ArrayList<EqualizerBean> presets = new ArrayList<>();
    //下拉框
    private ListPopupWindow popupWindow;

    /**
     * Opens the preset list; popupWindow is only assigned in initView, so this relies on initView
     * having run first.
     */
    public void clickShowPop(View view) {
        popupWindow.show();
    }

    /**
     * Builds a modal dropdown anchored to the given view whose rows are the strings of arrayId,
     * each inflated with itemLayoutId; it stays hidden until show() is called. The position
     * reported on a row click is that string's index in the array.
     */
    public ListPopupWindow getListPopup(Context context, View anchor, @ArrayRes int arrayId, @LayoutRes int itemLayoutId) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, arrayId, itemLayoutId);
        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(adapter);
        popup.setWidth(ListPopupWindow.WRAP_CONTENT);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setAnchorView(anchor);
        popup.setModal(true);
        return popup;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equalizer;
    }

    @Override
    public void initView() {
        //设置背景图
        mViewDataBinding.rotateBassView.setRotatDrawableResource(R.drawable.bass_off);
        mViewDataBinding.rotateVirtualizerView.setRotatDrawableResource(R.drawable.bass_off);
        // Hands this activity to the binding so the layout's binding expressions can reach its
        // public members.
        mViewDataBinding.setActivity(this);

        initToolbar(mViewDataBinding.toolbar, getString(R.string.equalizer));

        // Order matters: entry n of bandValueViews is the text above slider n+1, and setBandLevels
        // and bindSeekBar look it up by band index.
        bandValueViews.add(mViewDataBinding.tvTopSeekBar1);
        bandValueViews.add(mViewDataBinding.tvTopSeekBar2);
        bandValueViews.add(mViewDataBinding.tvTopSeekBar3);
        bandValueViews.add(mViewDataBinding.tvTopSeekBar4);
        bandValueViews.add(mViewDataBinding.tvTopSeekBar5);

        //初始化默认选择集合
        String[] eqItems = getResources().getStringArray(R.array.eqs);
        // Index 0 is the custom preset. Its bands are read from the saved equalizer state at this
        // point and again at each user edit, while every other preset uses a fixed five-value
        // array. R.array.eqs must hold at least 22 entries, and its order must match this list
        // because popup positions are used as indexes into presets.
        presets.add(new EqualizerBean(eqItems[0], R.drawable.ic_eq0, PreferenceManager.getEqualizerState()));
        presets.add(new EqualizerBean(eqItems[1], R.drawable.ic_eq1, makeBands(5, 3, -2, 4, 4)));
        presets.add(new EqualizerBean(eqItems[2], R.drawable.ic_eq2, makeBands(6, 0, 2, -2, 1)));
        presets.add(new EqualizerBean(eqItems[3], R.drawable.ic_eq3, makeBands(0, 0, 0, 0, 0)));
        presets.add(new EqualizerBean(eqItems[4], R.drawable.ic_eq4, makeBands(2, 0, 0, 2, -1)));
        presets.add(new EqualizerBean(eqItems[5], R.drawable.ic_eq5, makeBands(4, 1, 9, 3, 0)));
        presets.add(new EqualizerBean(eqItems[6], R.drawable.ic_eq6, makeBands(5, 3, 0, 1, 3)));
        presets.add(new EqualizerBean(eqItems[7], R.drawable.ic_eq7, makeBands(4, 2, -2, 2, 5)));
        presets.add(new EqualizerBean(eqItems[8], R.drawable.ic_eq8, makeBands(-1, 2, 5, 1, -2)));
        presets.add(new EqualizerBean(eqItems[9], R.drawable.ic_eq9, makeBands(5, 3, -1, 3, 5)));
        presets.add(new EqualizerBean(eqItems[10], R.drawable.ic_eq10, makeBands(7, 3, 0, 4, 4)));
        presets.add(new EqualizerBean(eqItems[11], R.drawable.ic_eq11, makeBands(10, 8, 2, 0, 0)));
        presets.add(new EqualizerBean(eqItems[12], R.drawable.ic_eq12, makeBands(0, 0, 2, 6, 8)));
        presets.add(new EqualizerBean(eqItems[13], R.drawable.ic_eq13, makeBands(8, 3, -1, 3, 8)));
        presets.add(new EqualizerBean(eqItems[14], R.drawable.ic_eq14, makeBands(-5, -4, 4, 3, -3)));
        presets.add(new EqualizerBean(eqItems[15], R.drawable.ic_eq15, makeBands(7, 6, -2, 4, -2)));
        presets.add(new EqualizerBean(eqItems[16], R.drawable.ic_eq16, makeBands(6, 0, 3, 0, -8)));
        presets.add(new EqualizerBean(eqItems[17], R.drawable.ic_eq17, makeBands(7, 0, 0, 0, 7)));
        presets.add(new EqualizerBean(eqItems[18], R.drawable.ic_eq18, makeBands(2, 0, -1, 0, 2)));
        presets.add(new EqualizerBean(eqItems[19], R.drawable.ic_eq19, makeBands(6, 0, -1, -5, 5)));
        presets.add(new EqualizerBean(eqItems[20], R.drawable.ic_eq20, makeBands(-3, 0, 4, -2, 3)));
        presets.add(new EqualizerBean(eqItems[21], R.drawable.ic_eq21, makeBands(4, 1, 1, 6, 6)));

        int defaultEffectId = PreferenceManager.getEqualizerDefault();
        // Falls back to the custom preset when the saved index is outside the list, e.g. a saved
        // 25 with 22 presets resets to 0.
        if (defaultEffectId < 0 || defaultEffectId > presets.size() - 1) {
            defaultEffectId = 0;
        }
        // Only the label and icon are set here; the band levels reach the sliders later, when
        // refreshPlayState runs with a bound service and the equalizer on.
        mViewDataBinding.presetTv.setText(presets.get(defaultEffectId).getTitle());
        mViewDataBinding.presetIv.setImageResource(presets.get(defaultEffectId).getDrawableId());

        //下拉框
        popupWindow = getListPopup(this, mViewDataBinding.ivEqSelect, R.array.eqs, R.layout.item_dialogspinselect);
        // The clicked position indexes presets directly, which lines up because the popup is
        // filled from the same R.array.eqs.
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            selectPreset(position);
            popupWindow.dismiss();
        });

        // Slider k is bound to band index k-1, the same index used for the service bands, the
        // saved band state and bandValueViews.
        bindSeekBar(mViewDataBinding.equalizerSeekBar1, 0);
        bindSeekBar(mViewDataBinding.equalizerSeekBar2, 1);
        bindSeekBar(mViewDataBinding.equalizerSeekBar3, 2);
        bindSeekBar(mViewDataBinding.equalizerSeekBar4, 3);
        bindSeekBar(mViewDataBinding.equalizerSeekBar5, 4);
        //低音值改变
        mViewDataBinding.rotateBassView.setOnChangeListener(new RotateView.OnChangeListener() {
            // Maps the knob angle onto a strength out of 1000 for the service and a percent for
            // the ring, e.g. 180 degrees gives 500 and 50. While turning, only the service and the
            // views change; the angle is saved in onChangeEnd.
            @Override
            public void onChangeAngle(float angle) {
                //值
                if (null != mPlayService)
                    mPlayService.setBassBoost((short) ((angle / 360f) * 1000));
                //百分比提示
                mViewDataBinding.circleBassProgressbar.setProgress((int) ((angle / 360f) * 100));
                //图片切换
                mViewDataBinding.rotateBassView.setRotatDrawableResource(angle == 0 ? R.drawable.bass_off : R.drawable.bass_on);
            }

            // Saves the final angle rather than the derived strength; refreshPlayState and
            // applyEqualizerSettings convert it again with the same angle/360 scale.
            @Override
            public void onChangeEnd(float angle) {
                PreferenceManager.setBassBoost(angle);
            }
        });
        //3D环绕
        mViewDataBinding.rotateVirtualizerView.setOnChangeListener(new RotateView.OnChangeListener() {
            // Same mapping as the bass knob: angle/360 scaled to 1000 for the service and to 100
            // for the ring, so 90 degrees gives 250 and 25.
            @Override
            public void onChangeAngle(float angle) {
                //值
                if (null != mPlayService)
                    mPlayService.setVirtualizerStrength((short) ((angle / 360f) * 1000));
                //百分比提示
                mViewDataBinding.circleVirtualizerProgressbar.setProgress((int) ((angle / 360f) * 100));
                //图片切换
                mViewDataBinding.rotateVirtualizerView.setRotatDrawableResource(angle == 0 ? R.drawable.bass_off : R.drawable.bass_on);
            }

            @Override
            public void onChangeEnd(float angle) {
                PreferenceManager.setVirtualizerStrength(angle);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.equalizer, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //开关
        //初始化
        MenuItem item = menu.findItem(R.id.action_toggle);
        // Runs on every menu prepare. invalidateOptionsMenu from syncEqualizerState lands here again,
        // so the icon follows the saved on/off state and the listener is reattached.
        ImageView toggle = item.getActionView().findViewById(R.id.iv_eq);
        // The icon follows the saved flag rather than the service, so it is right even before a
        // service is bound.
        toggle.setImageResource(PreferenceManager.isEqualizerOpen() ? R.drawable.eq_on : R.drawable.eq_off);
        toggle.setOnClickListener(v -> {
            // The flag is flipped first and then read back, so the service call and
            // refreshPlayState both see the new value.
            PreferenceManager.setEqualizerOpen(!PreferenceManager.isEqualizerOpen());
            if (null != mPlayService)
                mPlayService.setEqEnabled(PreferenceManager.isEqualizerOpen());
            syncEqualizerState();
        });
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onServiceBind() {
        // The bottom labels show band values from the service, passed through formatLevel; an
        // empty or null result leaves them unchanged.
        setBottomLabels(mPlayService.getBands());
        syncEqualizerState();
    }

    /**
     * Position must be a valid presets index. It runs whether or not the equalizer is on, and
     * saving it as the default means applyEqualizerSettings picks this preset again later. For
     * position 0 the bands are whatever the bean last held, which bindSeekBar keeps in step with
     * saved state.
     */
    private void selectPreset(int position) {

        mViewDataBinding.presetTv.setText(presets.get(position).getTitle());
        mViewDataBinding.presetIv.setImageResource(presets.get(position).getDrawableId());

        PreferenceManager.setEqualizerDefault(position);
        setBandLevels(presets.get(position).getEqualizerArray());

        if (null != mPlayService)
            mPlayService.setEqualizerBandLevel(presets.get(position).getEqualizerArray());
    }

    /**
     * Turns a value into label text, switching to thousands above 999: 1500 gives "1.5K", 1000
     * gives "1.0K", 999 stays "999".
     */
    private String formatLevel(int levelValue) {
        if (levelValue > 999) {
            float temp = levelValue / 1000f;
            return String.valueOf(temp + "K");
        } else {
            return String.valueOf(levelValue);
        }
    }

    /**
     * Both steps read the saved on/off flag: the menu rebuild redraws the toggle in
     * onPrepareOptionsMenu, and refreshPlayState updates the service and the widgets.
     */
    private void syncEqualizerState() {
        invalidateOptionsMenu();
        refreshPlayState();
    }

    private void refreshPlayState() {
        boolean isOpen = PreferenceManager.isEqualizerOpen();
        if (null != mPlayService) {
            if (isOpen) {
                // initEqualizer runs before applyEqualizerSettings, which then pushes band, bass
                // and virtualizer values to the service.
                mPlayService.initEqualizer();
                applyEqualizerSettings(mPlayService.getMaxEqualizer(), mPlayService.getMinEqualizer());
            } else {
                // 当均衡器关闭时同时释放资源
                mPlayService.destroyEqualizer();
            }
        }

        // The preset picker, sliders and knobs are enabled only while the flag is on.
        mViewDataBinding.ivEqSelect.setEnabled(isOpen);
        mViewDataBinding.equalizerSeekBar1.setEnable(isOpen);
        mViewDataBinding.equalizerSeekBar2.setEnable(isOpen);
        mViewDataBinding.equalizerSeekBar3.setEnable(isOpen);
        mViewDataBinding.equalizerSeekBar4.setEnable(isOpen);
        mViewDataBinding.equalizerSeekBar5.setEnable(isOpen);
        mViewDataBinding.equalizerSeekBar1.setEqEnable(isOpen);
        mViewDataBinding.equalizerSeekBar2.setEqEnable(isOpen);
        mViewDataBinding.equalizerSeekBar3.setEqEnable(isOpen);
        mViewDataBinding.equalizerSeekBar4.setEqEnable(isOpen);
        mViewDataBinding.equalizerSeekBar5.setEqEnable(isOpen);

        mViewDataBinding.rotateBassView.setEnabled(isOpen);
        mViewDataBinding.rotateVirtualizerView.setEnabled(isOpen);

        // Closing leaves the saved angles untouched; the knobs and rings are only drawn at zero,
        // so switching back on restores the stored values.
        float bassBoost = PreferenceManager.getBassBoost();
        float virtualizerStrength = PreferenceManager.getVirtualizerStrength();

        mViewDataBinding.rotateBassView.setDegree(isOpen ? bassBoost : 0);
        mViewDataBinding.rotateBassView.setRotatDrawableResource(isOpen && bassBoost != 0 ? R.drawable.bass_on : R.drawable.bass_off);
        mViewDataBinding.circleBassProgressbar.setProgress(isOpen ? ((int) ((bassBoost / 360f) * 100)) : 0);

        mViewDataBinding.rotateVirtualizerView.setDegree(isOpen ? virtualizerStrength : 0);
        // The condition is the inverse of the bass one and picks the same drawable: on only when
        // open and nonzero.
        mViewDataBinding.rotateVirtualizerView.setRotatDrawableResource(!isOpen || virtualizerStrength == 0 ? R.drawable.bass_off : R.drawable.bass_on);
        mViewDataBinding.circleVirtualizerProgressbar.setProgress(isOpen ? ((int) ((virtualizerStrength / 360f) * 100)) : 0);
    }

    /**
     * Changes are applied only when a service is bound and the equalizer is on; otherwise they are
     * neither sent nor saved. When applied, dbValue goes to the service, the saved band state and
     * the text above the slider.
     */
    private void bindSeekBar(EqualizerSeekBar seekbar, int bandIndex) {
        seekbar.setOnSeekBarChangeListener((dbValue, fromUser, isStart, isEnd) -> {
            if (null != mPlayService && PreferenceManager.isEqualizerOpen()) {
                mPlayService.setEqualizerBandLevel(bandIndex, dbValue);
                PreferenceManager.setEqualizerState(bandIndex, dbValue);
                bandValueViews.get(bandIndex).setText(String.valueOf(dbValue));
                // A user edit becomes the custom preset's bands for this visit too.
                if (fromUser) presets.get(0).setEqualizerArray(PreferenceManager.getEqualizerState());
                // 修改数值后，预设值切换到自定义
                if (PreferenceManager.getEqualizerDefault() != 0 && fromUser) {

                    // Only a user-made change while another preset is the default moves the label,
                    // icon and saved index to the custom preset; changes with fromUser false keep
                    // the current preset.
                    mViewDataBinding.presetTv.setText(presets.get(0).getTitle());
                    mViewDataBinding.presetIv.setImageResource(presets.get(0).getDrawableId());

                    PreferenceManager.setEqualizerDefault(0);
                }
            }
        });
    }

    /**
     * Apply the equalizer changes relative to the current preset
     */
    private void applyEqualizerSettings(short maxEqualizer, short minEqualizer) {
        // With the custom preset (0) the bands come from saved state, so manual edits survive; any
        // other index uses the fixed array built in initView. Bass and virtualizer are rescaled
        // from saved angles, e.g. 360 degrees gives 1000.
        int defaultEffectId = PreferenceManager.getEqualizerDefault();
        int[] arrays = defaultEffectId == 0 ? PreferenceManager.getEqualizerState() : presets.get(defaultEffectId).getEqualizerArray();
        setBandLevels(arrays);
        if (null != mPlayService) {
            mPlayService.setEqualizerBandLevel(arrays);
            mPlayService.setBassBoost((short) ((PreferenceManager.getBassBoost() / 360f) * 1000));
            mPlayService.setVirtualizerStrength((short) ((PreferenceManager.getVirtualizerStrength() / 360f) * 1000));
        }
    }

    private void setBottomLabels(int bands[]) {
        // Fills labels left to right and stops at the first missing band, so a null or empty array
        // changes nothing and an array of three fills only the first three.
        if (bands == null || bands.length < 1) return;
        mViewDataBinding.tvBottomSeekBar1.setText(formatLevel(bands[0]));
        if (bands.length < 2) return;
        mViewDataBinding.tvBottomSeekBar2.setText(formatLevel(bands[1]));
        if (bands.length < 3) return;
        mViewDataBinding.tvBottomSeekBar3.setText(formatLevel(bands[2]));
        if (bands.length < 4) return;
        mViewDataBinding.tvBottomSeekBar4.setText(formatLevel(bands[3]));
        if (bands.length < 5) return;
        mViewDataBinding.tvBottomSeekBar5.setText(formatLevel(bands[4]));
    }

    /**
     * Set every bands in the equalizer
     */
    private void setBandLevels(int[] levelRange) {
        // Needs at least five values; any beyond the fifth are ignored. Each value goes to its
        // slider and to the text above it.
        int band;
        for (short i = 0; i < 5; i++) {
            int eqValue = levelRange[i];
            band = i;
            if (band == 0) mViewDataBinding.equalizerSeekBar1.setDBValue(eqValue);
            else if (band == 1) mViewDataBinding.equalizerSeekBar2.setDBValue(eqValue);
            else if (band == 2) mViewDataBinding.equalizerSeekBar3.setDBValue(eqValue);
            else if (band == 3) mViewDataBinding.equalizerSeekBar4.setDBValue(eqValue);
            else mViewDataBinding.equalizerSeekBar5.setDBValue(eqValue);
            bandValueViews.get(band).setText(String.valueOf(eqValue));
        }
    }

    /**
     * 创建均衡器数组
     *
     * @return 均衡数组
     */
    private int[] makeBands(int first, int second, int third, int forth, int fifth) {
        // Returns a new five-element array in band order, first to fifth.
        int[] range = new int[5];
        range[0] = first;
        range[1] = second;
        range[2] = third;
        range[3] = forth;
        range[4] = fifth;
        return range;
    }
}
