/*
 * Loads images into ImageViews through the GlideApp API, from a resource, a Uri, a path or a
 * Drawable, optionally with a placeholder or a blur. The blur is a private Glide transformation:
 * it scales the source down eight times, runs a horizontal and then a vertical box blur over the
 * pixel array, and returns the small bitmap for the view to stretch. Its ID string feeds the disk
 * cache key, equals and hashCode, so Glide treats every instance as the same transformation.
 */
package com.pelnotra.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Every image the views show goes through Glide here.
 */
public class ImageLoaderManager {

    /**
     * One shared instance, created with the class. The loader keeps no state of its own.
     */
    private static final ImageLoaderManager sImageLoader = new ImageLoaderManager();

    public static ImageLoaderManager getImageLoader() {
        return sImageLoader;
    }

    public void loadImage(Context context, int resId, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        GlideApp.with(context).load(resId).into(imageView);
    }

    public void loadImage(Context context, Uri uri, ImageView imageView) {
        GlideApp.with(context).load(uri).into(imageView);
    }

    /**
     * @param path a file path or an url
     */
    public void loadImage(Context context, String path, ImageView imageView) {
        GlideApp.with(context).load(path).into(imageView);
    }

    /**
     * Shows placeholderId while loading and when the image is missing, as MediaStore album covers
     * often are.
     */
    public void loadImageEx(Context context, String url, ImageView imageView, int placeholderId) {
        GlideApp.with(context).load(url).placeholder(placeholderId).error(placeholderId).into(imageView);
    }

    public void loadBlurImage(Context context, int resId, ImageView imageView, int errorId) {
        // errorId is shown in place of the image when the load fails.
        GlideApp.with(context).load(resId).transform(new BlurTransformation()).error(errorId).into(imageView);
    }

    public void loadBlurImage(Context context, Drawable drawable, ImageView imageView, int errorId) {
        GlideApp.with(context).load(drawable).transform(new BlurTransformation()).error(errorId).into(imageView);
    }

    public void loadBlurImage(Context context, String path, ImageView imageView, int errorId) {
        GlideApp.with(context).load(path).transform(new BlurTransformation()).error(errorId).into(imageView);
    }

    /**
     * Box blur of a copy scaled down 8 times; the view scales it back up, which smooths it more.
     */
    private static class BlurTransformation extends BitmapTransformation {

        private static final String ID = "com.pelnotra.common.image.BlurTransformation";
        private static final int SCALE = 8;
        private static final int RADIUS = 4;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                   int outWidth, int outHeight) {
            // Integer division gives 0 for a side shorter than 8 pixels, so Math.max keeps at
            // least 1. For example, a 1000x5 image becomes 125x1.
            int width = Math.max(1, toTransform.getWidth() / SCALE);
            int height = Math.max(1, toTransform.getHeight() / SCALE);
            // Copying with isMutable true gives a bitmap that setPixels can write to.
            Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, width, height, true)
                    .copy(Bitmap.Config.ARGB_8888, true);
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The first pass walks rows: pixels within a row are 1 apart, and rows start width
            // apart.
            blur(pixels, width, height, 1, width);
            // The second pass swaps the steps to walk columns. For width 4, column 1 reads indices
            // 1, 5, 9 and so on.
            blur(pixels, height, width, width, 1);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // The small bitmap is returned as is. outWidth and outHeight are not used, so the view
            // enlarges the result.
            return bitmap;
        }

        /**
         * Averages each pixel with RADIUS neighbours on each side along lines of length pixels.
         */
        private static void blur(int[] pixels, int length, int lines, int step, int lineStep) {
            // Each line is copied out first so the averages read original values, not ones already
            // written in this pass.
            int[] line = new int[length];
            for (int l = 0; l < lines; l++) {
                int start = l * lineStep;
                for (int i = 0; i < length; i++) {
                    line[i] = pixels[start + i * step];
                }
                for (int i = 0; i < length; i++) {
                    int a = 0, r = 0, g = 0, b = 0;
                    // The window is clipped at the ends, so edge pixels average fewer neighbours.
                    // With RADIUS 4, pixel 0 averages pixels 0 to 4 (n = 5), while a middle pixel
                    // averages 9.
                    int from = Math.max(0, i - RADIUS);
                    int to = Math.min(length - 1, i + RADIUS);
                    for (int j = from; j <= to; j++) {
                        int c = line[j];
                        // The unsigned shift keeps alpha in 0 to 255. Each channel sums to at most
                        // 9 * 255, well within int.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                    }
                    int n = to - from + 1;
                    // Integer division truncates each average. For example, red values 10 and 11
                    // with n = 2 give 10.
                    pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
                }
            }
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Glide mixes these bytes into the disk cache key. If SCALE or RADIUS changes but ID
            // does not, blurs cached with the old values are served.
            messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            // All instances are equal, matching the shared ID-based hashCode, so cached results
            // are reused across instances.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
