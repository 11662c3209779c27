/*
 * Converts bitmaps into byte arrays for WeChat share requests, and builds request identifiers. The
 * JPEG path shrinks a thumbnail until it fits the size cap. The PNG path encodes once and can
 * recycle its input. Both paths encode through compress.
 */
package com.galretec.common.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WeChatUtil {
    /**
     * WeChat refuses thumbData above 32 KB.
     */
    private static final int THUMB_SIZE_LIMIT = 32 * 1024;

    /**
     * 缩略图转字节数组（JPEG）。超过 32 KB 时逐次把宽高减半，直到不超过限制；传入的 bitmap 不回收。
     */
    public static byte[] bmpToByteArray(Bitmap bmp) {
        Bitmap thumb = bmp;
        byte[] result = compress(thumb, Bitmap.CompressFormat.JPEG);
        // Each pass halves both sides, e.g. 400x300 becomes 200x150 and then 100x75. The loop
        // stops once the bytes fit or either side is 1 or less, so a very dense image can still
        // come back above the cap.
        while (result.length > THUMB_SIZE_LIMIT && thumb.getWidth() > 1 && thumb.getHeight() > 1) {
            Bitmap smaller = Bitmap.createScaledBitmap(thumb, thumb.getWidth() / 2, thumb.getHeight() / 2, true);
            // Only the scaled copies made here are recycled, never the caller's bmp, which is
            // still needed after the call.
            if (thumb != bmp) {
                thumb.recycle();
            }
            thumb = smaller;
            result = compress(thumb, Bitmap.CompressFormat.JPEG);
        }
        if (thumb != bmp) {
            thumb.recycle();
        }
        return result;
    }

    /**
     * bitmap 转 PNG 字节数组
     *
     * @param needRecycle 转换后是否回收 bmp
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        byte[] result = compress(bmp, Bitmap.CompressFormat.PNG);
        if (needRecycle) {
            bmp.recycle();
        }
        return result;
    }

    private static byte[] compress(Bitmap bmp, Bitmap.CompressFormat format) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG is written at quality 80; for PNG, which is lossless, Android ignores the quality
        // value.
        bmp.compress(format, format == Bitmap.CompressFormat.PNG ? 100 : 80, output);
        return output.toByteArray();
    }

    /**
     * 唯一的请求标识：type 加当前毫秒数
     */
    public static String buildTransaction(String type) {
        // Two calls with the same type in the same millisecond return the same string.
        return type + System.currentTimeMillis();
    }
}
