/*
 * Hosts songs, albums and artists as three tabs over a ViewPager, with a skin background, a
 * toolbar and a bottom music view. initView fills titles before the pager adapter is attached,
 * because the adapter reads that array for its page count and tab labels.
 */
package com.pelnotra.modules.allsong;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelnotra.R;
import com.pelnotra.common.CommonActivity;
import com.pelnotra.databinding.ActivityAllSongsBinding;
import com.pelnotra.modules.album.AlbumFragment;
import com.pelnotra.modules.artist.ArtistFragment;
import com.pelnotra.modules.skin.SkinBean;
import com.pelnotra.modules.song.SongListFragment;
import com.pelnotra.utils.PreferenceManager;
import com.pelnotra.utils.SkinBgUtils;

public class AllSongsActivity extends CommonActivity<ActivityAllSongsBinding> {

    /**
     * Its length sets the page count, and its order must match the positions handled in getItem.
     */
    private String[] titles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_songs;
    }

    @Override
    public void initView() {
        setBottomMusicView(mViewDataBinding.bottomMusicView);
        SkinBean skinBean = PreferenceManager.getSkinState();
        SkinBgUtils.getInstance().initBgImage(skinBean, mViewDataBinding.ivBgView,
                PreferenceManager.isOpenBlur());
        titles = new String[]{getString(R.string.song), getString(R.string.album),
                getString(R.string.artist)};
        initToolbar(mViewDataBinding.toolbar, getString(R.string.all_songs));
        SongPagerAdapter pagerAdapter = new SongPagerAdapter(getSupportFragmentManager());
        // setupWithViewPager before setAdapter still works, because the TabLayout watches for the
        // pager's adapter being set and builds its tabs then.
        mViewDataBinding.tabLayout.setupWithViewPager(mViewDataBinding.viewPager);
        mViewDataBinding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive from any page, so switching tabs does not
        // recreate fragments.
        mViewDataBinding.viewPager.setOffscreenPageLimit(2);
    }

    private class SongPagerAdapter extends FragmentStatePagerAdapter {

        public SongPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page is resumed; the other pages stay at most
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 returns the artist page, which with three titles is
            // position 2.
            if (position == 0) {
                return new SongListFragment();
            } else if (position == 1) {
                return new AlbumFragment();
            } else {
                return new ArtistFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
