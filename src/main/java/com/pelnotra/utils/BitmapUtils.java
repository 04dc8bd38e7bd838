/*
 * Static helpers that turn images from a file, a content URI or a drawable resource into Bitmaps.
 * For files and URIs, they first read only the image bounds and pick an inSampleSize against an
 * 800-pixel limit. They then decode at that reduced size and pass the result through compressImage
 * to shrink its JPEG encoding. drawableToBitmap instead draws the resource onto a new bitmap of
 * its intrinsic size.
 */
package com.pelnotra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    private static float maxHeight = 800.0f;
    /**
     * maxWidth is read only in decodeFile's size check; both scale calculations divide by
     * maxHeight.
     */
    private static float maxWidth = 480.0f;


    /**
     * 质量压缩
     *
     * @param bitmap 源图片
     * @return 适应大小的图片
     */
    public static Bitmap compressImage(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();  //创建字节输出流对象
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//格式化图片到流对象中
        int quality = 100;
        // The loop runs while the encoding is 101 KB or more, because length / 1024 uses integer
        // division. The first pass encodes again at quality 100, since quality drops only after
        // each compress, so the passes go 100, 90, 80 and so on.
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置流对象
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//格式化图片到流对象中
            quality -= 10;//每次都减少10
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());// 将压缩后的次啊数据存放到ByteArrayInputStream中
        // The result is decoded from the final JPEG bytes, so it carries the JPEG losses and has
        // no alpha channel.
        return BitmapFactory.decodeStream(bais, null, null);
    }

    /**
     * 图片缩放
     *
     * @param file 要进行处理的图片文件
     * @return 处理后的图片
     */
    public static Bitmap decodeFile(File file) {
        try {
            //Decode image size
            BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
            // Decoding only the bounds fills outWidth and outHeight without allocating pixels. The
            // file is reopened below because this pass consumed the stream.
            onlyBoundsOptions.inJustDecodeBounds = true;
            FileInputStream stream = new FileInputStream(file);
            BitmapFactory.decodeStream(stream, null, onlyBoundsOptions);
            stream.close();

            //Find the correct scale value. It should be the power of 2.
            int scale = 1;
            if (onlyBoundsOptions.outHeight > maxHeight || onlyBoundsOptions.outWidth > maxWidth) {
                // The exponent is log2 of the longest side over 800, rounded, so the scale is a
                // power of two. Example: 3200 x 2400 gives 800/3200 = 0.25 and log(0.25)/log(0.5)
                // = 2, so the scale is 4. A 500-wide by 600-high image passes the check on width,
                // but log2(600/800) rounds to 0, so the scale stays 1.
                scale = (int) Math.pow(2, Math.round(Math.log(maxHeight / Math.max(onlyBoundsOptions.outHeight, onlyBoundsOptions.outWidth)) / Math.log(0.5)));
            }

            //Decode with inSampleSize
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inSampleSize = scale;
            stream = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, bitmapOptions);
            stream.close();
            // A failed decode returns null instead of reaching compressImage.
            return bitmap == null ? null : compressImage(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * drawable转为bitmap
     *
     * @param context    上下文
     * @param resourceId 资源id
     */
    public static Bitmap drawableToBitmap(Context context, @DrawableRes int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap;
        // Opaque drawables use RGB_565 at two bytes per pixel, while anything with transparency
        // needs ARGB_8888 to keep alpha. The drawable must have a positive intrinsic size, because
        // createBitmap rejects zero or negative dimensions.
        if (drawable.getOpacity() != PixelFormat.OPAQUE) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;

    }

    /**
     * 使用uri 加载bitmap
     */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) {
        try {
            InputStream input = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
            onlyBoundsOptions.inJustDecodeBounds = true;
            onlyBoundsOptions.inDither = true;
            onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
            input.close();
            int originalWidth = onlyBoundsOptions.outWidth;
            int originalHeight = onlyBoundsOptions.outHeight;
            // The decoder leaves outWidth and outHeight at -1 when it cannot read the stream, so
            // unreadable data returns null.
            if (originalWidth == -1 || originalHeight == -1)
                return null;
            float hh = maxHeight;
            // 缩放比
            int scale = 1;// scale=1表示不缩放
            // The scale is the longer side divided by 800 and truncated: for example, 2000 x 1500
            // gives 2, and sides of 800 or less keep 1.
            if (originalWidth >= originalHeight && originalWidth > hh) {// 如果宽度大的话根据宽度固定大小缩放
                scale = (int) (originalWidth / hh);
            } else if (originalWidth < originalHeight && originalHeight > hh) {// 如果高度高的话根据高度固定大小缩放
                scale = (int) (originalHeight / hh);
            }
            if (scale <= 0)
                scale = 1;
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inSampleSize = scale;// 设置缩放比例
            bitmapOptions.inDither = true;// 优化内存
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;// 设置解码类型
            input = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
            input.close();
            return compressImage(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
