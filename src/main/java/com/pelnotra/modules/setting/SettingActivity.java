/*
 * Shows five switches, each bound to one stored preference: shake song, lock screen, headset up,
 * headset down and headset control. Each switch starts from its stored value and writes the new
 * value to PreferenceManager as soon as it is flipped. No other state is kept on the screen.
 */
package com.pelnotra.modules.setting;

import com.pelnotra.R;
import com.pelnotra.bean.Song;
import com.pelnotra.common.CommonActivity;
import com.pelnotra.databinding.ActivitySettingBinding;
import com.pelnotra.utils.PreferenceManager;

public class SettingActivity extends CommonActivity<ActivitySettingBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        mViewDataBinding.setActivity(this);
        initToolbar(mViewDataBinding.toolbar, getString(R.string.setting));

        // setChecked runs before the listener is attached, so loading the stored state doesn't
        // write it back; the other four switches follow the same order.
        mViewDataBinding.switchShakeSong.setChecked(PreferenceManager.isShakeState());
        mViewDataBinding.switchShakeSong.setOnCheckedChangeListener((buttonView, isShake) -> {
            PreferenceManager.setShakeState(isShake);
        });

        mViewDataBinding.switchLockScreen.setChecked(PreferenceManager.isOpenLockState());
        mViewDataBinding.switchLockScreen.setOnCheckedChangeListener((compoundButton, b) -> {
            PreferenceManager.setLockState(b);
        });

        mViewDataBinding.switchHeadsetUp.setChecked(PreferenceManager.isHeadsetUpOpen());
        mViewDataBinding.switchHeadsetUp.setOnCheckedChangeListener((b, open) -> {
            PreferenceManager.setHeadsetUpOpen(open);
        });

        mViewDataBinding.switchHeadsetDown.setChecked(PreferenceManager.isHeadsetDownOpen());
        mViewDataBinding.switchHeadsetDown.setOnCheckedChangeListener((b, open) -> {
            PreferenceManager.setHeadsetDownOpen(open);
        });

        mViewDataBinding.switchHeadsetControl.setChecked(PreferenceManager.isHeadsetControlOpen());
        mViewDataBinding.switchHeadsetControl.setOnCheckedChangeListener((b, open) -> {
            PreferenceManager.setHeadsetControlOpen(open);
        });
    }

    /**
     * This screen shows no playback state, so the player callbacks do nothing.
     */
    @Override
    public void onSongUpdated(Song song) {

    }

    @Override
    public void onPlayStatus(boolean isPlaying) {

    }

    @Override
    public void updatePlayMode(int playMode) {

    }
}
