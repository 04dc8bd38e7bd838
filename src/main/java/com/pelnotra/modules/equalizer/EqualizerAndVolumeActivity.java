/*
 * Shows an equalizer page and a volume page in a swipeable pager with matching tabs, and sets both
 * pages up once the playback service is bound. initView builds the tab titles, the pager adapter
 * and the tab mediator, and the adapter creates each page at most once and stores it in a field.
 * onServiceBind pushes the saved equalizer, bass boost and virtualizer settings into the service,
 * then asks the pages to build their controls. Pages created after binding get true in their
 * arguments. Pages created before it are reached through the fields or, after a recreation,
 * through their fragment tags.
 */
package com.pelnotra.modules.equalizer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelnotra.R;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.databinding.ActivityEqualizerAndVolumeBinding;
import com.pelnotra.modules.allsong.AllSongsViewModel;
import com.pelnotra.utils.PreferenceManager;
import com.pelnotra.utils.SystemUtils;

/**
 * Hosts two pages, equalizer and volume, each built once and kept in a field so onServiceBind can
 * reach them.
 */
public class EqualizerAndVolumeActivity extends BaseActivity<ActivityEqualizerAndVolumeBinding, AllSongsViewModel> {
    public EqualizerFragment equalizerFragment;
    public VolumeFragment volumeFragment;
    public String[] tabTitles;
    public boolean isBound;

    /**
     * Maps position 0 to the equalizer page and any other position to the volume page; the page
     * count comes from tabTitles, so that array must exist before the adapter is attached.
     */
    public class EqualizerPagerAdapter extends FragmentStateAdapter {

        public EqualizerPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                // Later calls return the stored instance, so the field and the shown page stay the
                // same object, which onServiceBind relies on.
                if (equalizerFragment == null) {
                    equalizerFragment = new EqualizerFragment();
                    Bundle bundle = new Bundle();
                    // Captures the bound state at creation time. A page created before the service
                    // binds sees false and is set up later by onServiceBind.
                    bundle.putBoolean("isBind", isBound);
                    equalizerFragment.setArguments(bundle);
                }
                return equalizerFragment;
            } else {
                if (volumeFragment == null) {
                    volumeFragment = new VolumeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBind", isBound);
                    volumeFragment.setArguments(bundle);
                }
                return volumeFragment;
            }
        }

        @Override
        public int getItemCount() {
            // Two titles give two pages; this count is only read after initView has filled
            // tabTitles.
            return tabTitles.length;
        }
    }

    /**
     * Position indexes tabTitles, whose order (equalizer, then volume) matches the pages built in
     * createFragment.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles[position]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equalizer_and_volume;
    }

    @Override
    public void initView() {
        mViewDataBinding.ivBack.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                SystemUtils.isRtl(this) ? R.drawable.ic_back_rtl : R.drawable.ic_back, null));

        // Must be assigned before setAdapter below, because getItemCount reads its length.
        tabTitles = new String[]{getString(R.string.equalizer), getString(R.string.volume)};

        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        EqualizerPagerAdapter pagerAdapter = new EqualizerPagerAdapter(fragmentManager, lifecycle);
        mViewDataBinding.viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps the other page alive while one is shown.
        mViewDataBinding.viewPager.setOffscreenPageLimit(2);

        new TabLayoutMediator(mViewDataBinding.tabLayout, mViewDataBinding.viewPager, (tab, position) -> configureTab(tab, position)).attach();

        mViewDataBinding.ivBack.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void onServiceBind() {
        // Set first so that any page created from now on gets true in its arguments.
        isBound = true;
        // Pages the fragment manager restores after a recreation skip createFragment; the pager
        // tags each page "f" and its position.
        if (equalizerFragment == null)
            equalizerFragment = (EqualizerFragment) getSupportFragmentManager().findFragmentByTag("f0");
        if (volumeFragment == null)
            volumeFragment = (VolumeFragment) getSupportFragmentManager().findFragmentByTag("f1");
        if (equalizerFragment != null) {
            equalizerFragment.setSessionId(mPlayService.getAudioSessionId());
            // The saved settings go to the service's effects, which are created first when the
            // equalizer is on, as EqualizerActivity does.
            if (PreferenceManager.isEqualizerOpen() && mPlayService.getEqualizer() == null) {
                mPlayService.initEqualizer();
            }
            // Applies the saved switch on every bind, so a stored off state is pushed to the
            // service as well as an on state.
            mPlayService.setEqEnabled(PreferenceManager.isEqualizerOpen());
            // Band levels and the two strengths are applied only when the service reports bands.
            if (mPlayService.getBands() != null) {
                mPlayService.setEqualizerBandLevel(PreferenceManager.getEqualizerState());
                // The stored value is scaled by 1000/360 in float before the cast to short: a
                // stored 180 becomes 500, and 100 becomes 277.7, truncated to 277.
                mPlayService.setBassBoost((short) ((PreferenceManager.getBassBoost() / 360f) * 1000));
                mPlayService.setVirtualizerStrength((short) ((PreferenceManager.getVirtualizerStrength() / 360f) * 1000));
            }
            // The page builds its controls only after the service holds the session id and the
            // saved settings.
            equalizerFragment.setupBands();
            equalizerFragment.setupPresets();
            equalizerFragment.refreshEqualizer();
        }

        if (volumeFragment != null) {
            volumeFragment.setupVolume();
            volumeFragment.refreshVolume();
        }
        super.onServiceBind();
    }

    @Override
    public AllSongsViewModel getViewModel() {
        return getViewModel(AllSongsViewModel.class);
    }

    //onback pressed
    private void onBackClick(View view) {
        // Back only finishes the screen; no result is set.
        finish();
    }
}
