/*
 * Copies the content behind a URI into a new cache file so that code needing a file path can use
 * it.
 */
package com.galretec.common.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 把选中的内容（content:// 或 file://）复制到应用缓存目录，返回该缓存文件的路径，供只接受本地路径的 SDK 使用。
     * 调用方用完后会删除这个缓存文件（"已自动为您清除缓存"），原图不受影响。失败时返回 ""，不返回 null。
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // The external cache is preferred, and the internal cache is used when getExternalCacheDir
        // returns null.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The extension comes from the resolver's MIME type, so image/png gives png. An unknown or
        // missing type falls back to jpg.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = new File(dir, "share_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy deletes the partly written file so it is not left in the cache.
            file.delete();
            return "";
        }
    }
}
