/*
 * Turns a Uri into a path a caller can open as a File, and gives the folder where camera shots are
 * saved. getPath(Context, Uri) asks the provider for its DATA column through queryColumn and falls
 * back to getFilePathFromURI. getFilePathFromURI returns file or schemeless paths as they are, and
 * streams anything else into the cache folder. Both use queryColumn for provider lookups.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts between a Uri and a local file path. file:// gives its path; content:// is looked up in
 * its _data column, and where that gives nothing readable, the content is copied into the app's
 * cache folder and the copy's path returned.
 */
public class FileUtils {

    /** 拍照输出目录（应用私有图片目录，FileProvider 的 external-files-path 覆盖）。 */
    public static String getPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when external storage is unavailable. The fallback folder
        // is not created here, so callers must create it before writing.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir.getAbsolutePath();
    }

    /** Uri 对应的本地文件路径，取不到时返回 null。 */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String data = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
            // DATA may be null, or may name a file the app cannot open directly; either case falls
            // through to copying the content.
            if (data != null && new File(data).canRead()) {
                return data;
            }
            return getFilePathFromURI(context, uri);
        }
        return getFilePathFromURI(context, uri);
    }

    /**
     * 能读到 Uri 内容时返回一个可用的文件路径，否则返回 null。
     * file:// 返回原文件路径；content:// 复制到缓存目录，返回副本路径。
     */
    public static String getFilePathFromURI(Context context, Uri uri) {
        // Existence is checked here, not readability.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String path = uri.getPath();
            return path != null && new File(path).exists() ? path : null;
        }
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null) {
            return null;
        }
        // getName drops any directory part, so "../a.jpg" becomes "a.jpg" and the copy stays
        // directly in the cache folder. Two Uris with the same name share one cache file, and the
        // later copy replaces the earlier one.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            // Deleting the copy keeps a half-written file from being left behind after a failed
            // read or write.
            copy.delete();
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * Returns the column's string from the first row. It returns null when there is no cursor or
     * no row, when the column is absent, or when the provider throws.
     */
    private static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // 提供方不支持该列
        }
        return null;
    }
}
