/*
 * Lets the user pick the app background from a horizontal list. Row 0 opens a colour picker, row 1
 * opens an image picker, and later rows are fixed backgrounds from SkinBgUtils. Every choice ends
 * the same way: the chosen SkinBean is stored through PreferenceManager.setSkinState and drawn
 * into ivBg by SkinBgUtils.initBgImage with the current blur flag. The selected row is kept both
 * in selectedIndex and in the adapter's selectedPosition. The toolbar blur item flips blurEnabled,
 * saves it and redraws the same skin.
 */
package com.pelnotra.modules.skin;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnotra.R;
import com.pelnotra.common.BaseBindingViewHolder;
import com.pelnotra.common.BaseDataBindingAdapter;
import com.pelnotra.common.CommonActivity;
import com.pelnotra.databinding.ActivitySkinBinding;
import com.pelnotra.databinding.ItemSkinListBinding;
import com.pelnotra.utils.GifSizeFilter;
import com.pelnotra.utils.Glide4Engine;
import com.pelnotra.utils.PreferenceManager;
import com.pelnotra.utils.SkinBgUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

import petrov.kristiyan.colorpicker.ColorPicker;

public class SkinActivity extends CommonActivity<ActivitySkinBinding> {

    private SkinAdapter skinAdapter;
    /**
     * Row of the current choice. Rows 0 and 1 stand for colour and photo whatever colour or image
     * was picked, so this alone cannot rebuild the skin.
     */
    private int selectedIndex;
    private boolean blurEnabled;
    /**
     * Skin last applied; onOptionsItemSelected reuses it to redraw when only the blur setting
     * changes.
     */
    private SkinBean currentSkin;

    public SkinActivity() {
        // Read here so that the first initBgImage call in initView already uses the saved blur
        // setting.
        blurEnabled = PreferenceManager.isOpenBlur();
    }

    @Override
    public void initView() {
        initToolbar(mViewDataBinding.toolbar, getString(R.string.skin));
        List<SkinBean> bgList = SkinBgUtils.getInstance().getSkinBgList();
        skinAdapter = new SkinAdapter(bgList);
        mViewDataBinding.recyclerView.setHasFixedSize(true);
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mViewDataBinding.recyclerView.setAdapter(skinAdapter);
        currentSkin = PreferenceManager.getSkinState();
        // Maps the saved skin to a row: a drawable skin to the row whose drawableId matches, a
        // colour skin to row 0 and a photo skin to row 1. The loop never breaks, so with duplicate
        // drawableIds the last match wins. With an empty list, or a drawable skin that matches no
        // row, selectedIndex keeps its default of 0.
        for (SkinBean skinBean : bgList) {
            if (currentSkin.getSkinType() == SkinBean.TYPE_DRAWABLE && skinBean.getDrawableId() == currentSkin.getDrawableId()) {
                selectedIndex = bgList.indexOf(skinBean);
            } else if (currentSkin.getSkinType() == SkinBean.TYPE_COLOR) {
                selectedIndex = 0;
            } else if (currentSkin.getSkinType() == SkinBean.TYPE_PHOTO) {
                selectedIndex = 1;
            }
        }
        skinAdapter.setSelectedPosition(selectedIndex);
        mViewDataBinding.recyclerView.scrollToPosition(selectedIndex);
        SkinBgUtils.getInstance().initBgImage(currentSkin, mViewDataBinding.ivBg, blurEnabled);
        // Rows 0 and 1 only open a picker here; the skin is saved and drawn later, in
        // onChooseColor or onActivityResult. Other rows apply at once, and clicking the row that
        // is already selected does nothing.
        skinAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                showColorPicker();
                selectedIndex = 0;
            } else if (position == 1) {
                pickImage();
                selectedIndex = 1;
            } else {
                if (selectedIndex == position) {
                    return;
                }
                selectedIndex = position;
                currentSkin = skinAdapter.getItem(position);
                skinAdapter.setSelectedPosition(selectedIndex);
                // Writes the same item back at position so that row is refreshed along with the
                // new check mark.
                skinAdapter.setData(position, currentSkin);
                mViewDataBinding.recyclerView.scrollToPosition(position);
                PreferenceManager.setSkinState(currentSkin);
                SkinBgUtils.getInstance().initBgImage(currentSkin, mViewDataBinding.ivBg, blurEnabled);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code that pickImage passes to forResult. A cancelled pick arrives
        // with another result code and leaves the skin unchanged.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Only the first path is used, which matches maxSelectable(1); a null or empty list is
            // ignored.
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() > 0) {
                currentSkin = new SkinBean();
                currentSkin.setPath(paths.get(0));
                currentSkin.setSkinType(SkinBean.TYPE_PHOTO);
                // Row 1 is the photo entry; selectedIndex was already set to 1 when that row was
                // clicked.
                skinAdapter.setSelectedPosition(1);
                PreferenceManager.setSkinState(currentSkin);
                SkinBgUtils.getInstance().initBgImage(currentSkin, mViewDataBinding.ivBg, blurEnabled);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.skin, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_blur) {
            // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which swaps
            // the icon to match the new flag.
            blurEnabled = !blurEnabled;
            PreferenceManager.setOpenBlur(blurEnabled);
            SkinBgUtils.getInstance().initBgImage(currentSkin, mViewDataBinding.ivBg, blurEnabled);
            invalidateOptionsMenu();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_blur);
        if (blurEnabled) {
            item.setIcon(R.drawable.ic_blur_open);
        } else {
            item.setIcon(R.drawable.ic_blur_close);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_skin;
    }

    /**
     * Adapter over the skin list that also tracks which row shows the check mark, with -1 meaning
     * none. Rows 0 and 1 are drawn as the colour and photo entries with their own icon and label.
     */
    private class SkinAdapter extends BaseDataBindingAdapter<SkinBean, ItemSkinListBinding> {

        private int selectedPosition = -1;

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            // notifyDataSetChanged rebinds every row, so the old check mark is cleared as well as
            // the new one shown.
            notifyDataSetChanged();
        }

        public SkinAdapter(@Nullable List<SkinBean> data) {
            super(R.layout.item_skin_list, data);
        }

        @Override
        protected void convert(ItemSkinListBinding binding, SkinBean skinBean) {
            binding.setSkinBean(skinBean);
        }

        @Override
        protected void onBeforeBindItem(BaseBindingViewHolder<ItemSkinListBinding> holder, SkinBean item) {
            super.onBeforeBindItem(holder, item);
            int position = holder.getAdapterPosition();
            // Label and icon are set on every row but shown only on rows 0 and 1. Row 5, for
            // example, gets the photo label and icon, but both stay hidden.
            holder.setVisible(R.id.iv_check, selectedPosition == position)
                    .setVisible(R.id.iv_other, position == 0 || position == 1)
                    .setVisible(R.id.tv_other, position == 0 || position == 1)
                    .setText(R.id.tv_other, position == 0 ? getString(R.string.color) : getString(R.string.photo))
                    .setImageResource(R.id.iv_other, position == 0 ? R.drawable.ic_skin_color : R.drawable.ic_skin_photo);
        }
    }

    private void pickImage() {
        // Opens the Matisse gallery for a single image, with camera capture saved through the
        // FileProvider authority made from the package name plus .fileprovider. The result comes
        // back to onActivityResult under request code 1000.
        Matisse.from(SkinActivity.this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, getPackageName()+".fileprovider"))
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .maxSelectable(1)
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new Glide4Engine())
                .forResult(1000);
    }

    private void showColorPicker() {
        // onCancel is empty, so dismissing the picker keeps the previous skin.
        ColorPicker colorPicker = new ColorPicker(this);
        colorPicker.show();
        colorPicker.setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
            @Override
            public void onChooseColor(int position, int color) {
                currentSkin = new SkinBean();
                // For a colour skin, drawableId holds the picked colour value itself rather than a
                // resource id.
                currentSkin.setDrawableId(color);
                currentSkin.setSkinType(SkinBean.TYPE_COLOR);
                // The colour entry always sits at row 0.
                skinAdapter.setSelectedPosition(0);
                PreferenceManager.setSkinState(currentSkin);
                SkinBgUtils.getInstance().initBgImage(currentSkin, mViewDataBinding.ivBg, blurEnabled);
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
