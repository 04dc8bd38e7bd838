/*
 * Builds one shared list of play-screen backgrounds and draws a chosen entry into an ImageView.
 * The private constructor fills the list once, in this fixed order: a color entry and a photo
 * entry, both on ic_bg0, then ten drawable entries. getInstance creates that single object lazily
 * and returns it on every later call. initBgImage branches on the entry's type and either sets the
 * image directly or sends it through the image loader, with or without blur.
 */
package com.pelnotra.utils;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.pelnotra.R;
import com.pelnotra.common.image.ImageLoaderManager;
import com.pelnotra.modules.skin.SkinBean;

import java.util.ArrayList;

/**
 * 管理播放页面的壁纸和颜色
 */

public class SkinBgUtils {

    /**
     * Filled only by the constructor. getSkinBgList hands out this same list rather than a copy,
     * so a caller that changes it changes it for every user of the singleton.
     */
    private ArrayList<SkinBean> skinBeans = new ArrayList<>();

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to an object that is only partly built.
     */
    private static volatile SkinBgUtils instance;

    private SkinBgUtils() {
        skinBeans.add(new SkinBean(R.drawable.ic_bg0, SkinBean.TYPE_COLOR));
        skinBeans.add(new SkinBean(R.drawable.ic_bg0, SkinBean.TYPE_PHOTO));
        skinBeans.add(new SkinBean(R.drawable.ic_bg00, SkinBean.TYPE_DRAWABLE));
        skinBeans.add(new SkinBean(R.drawable.ic_bg01, SkinBean.TYPE_DRAWABLE));
        skinBeans.add(new SkinBean(R.drawable.ic_bg02, SkinBean.TYPE_DRAWABLE));
        skinBeans.add(new SkinBean(R.drawable.ic_bg03, SkinBean.TYPE_DRAWABLE));
        skinBeans.add(new SkinBean(R.drawable.ic_bg04, SkinBean.TYPE_DRAWABLE));
        skinBeans.add(new SkinBean(R.drawable.ic_bg05, SkinBean.TYPE_DRAWABLE));
        skinBeans.add(new SkinBean(R.drawable.ic_bg06, SkinBean.TYPE_DRAWABLE));
        skinBeans.add(new SkinBean(R.drawable.ic_bg07, SkinBean.TYPE_DRAWABLE));
        skinBeans.add(new SkinBean(R.drawable.ic_bg08, SkinBean.TYPE_DRAWABLE));
        skinBeans.add(new SkinBean(R.drawable.ic_bg09, SkinBean.TYPE_DRAWABLE));
    }

    public static SkinBgUtils getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building their own instance.
        if (instance == null) {
            synchronized (SkinBgUtils.class) {
                if (instance == null) {
                    instance = new SkinBgUtils();
                }
            }
        }
        return instance;
    }

    public ArrayList<SkinBean> getSkinBgList() {
        return skinBeans;
    }

    /**
     * For TYPE_COLOR, getDrawableId is passed to ColorDrawable as a color value, not as a resource
     * id. Any type other than DRAWABLE or COLOR, such as TYPE_PHOTO, is loaded from getPath. With
     * useBlur, all three cases go through loadBlurImage, with ic_bg0 as the last argument.
     */
    public void initBgImage(SkinBean skinBean, ImageView mIvBg, boolean useBlur) {
        if (skinBean.getSkinType() == SkinBean.TYPE_DRAWABLE) {
            if (useBlur) {
                ImageLoaderManager.getImageLoader().loadBlurImage(mIvBg.getContext(), skinBean.getDrawableId(), mIvBg, R.drawable.ic_bg0);
            } else {
                mIvBg.setImageResource(skinBean.getDrawableId());
            }
        } else if (skinBean.getSkinType() == SkinBean.TYPE_COLOR) {
            if (useBlur) {
                ImageLoaderManager.getImageLoader().loadBlurImage(mIvBg.getContext(), new ColorDrawable(skinBean.getDrawableId()), mIvBg, R.drawable.ic_bg0);
            } else {
                mIvBg.setImageDrawable(new ColorDrawable(skinBean.getDrawableId()));
            }
        } else {
            if (useBlur) {
                ImageLoaderManager.getImageLoader().loadBlurImage(mIvBg.getContext(), skinBean.getPath(), mIvBg, R.drawable.ic_bg0);
            } else {
                ImageLoaderManager.getImageLoader().loadImage(mIvBg.getContext(), skinBean.getPath(), mIvBg);
            }
        }
    }
}
