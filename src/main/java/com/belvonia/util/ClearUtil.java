/*
 * Measures and empties the app's internal and external cache folders. getCacheSize sums both trees
 * and formats the total with a unit. clearAppCache deletes everything inside both folders but
 * keeps the folders themselves.
 */
package com.belvonia.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理
 */
public class ClearUtil {
    private Context context;

    public ClearUtil(Context context) {
        this.context = context;
    }

    public void clearAppCache() {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    public String getCacheSize() {
        double size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB. For example, 1536000
        // bytes becomes 1500 KB, then 1.46 MB, printed as "1.5MB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[i]);
    }

    //清空文件夹内容
    private static void clear(File dir) {
        // A null folder, such as an absent external cache, or a plain file gives null and is
        // skipped. Children are emptied first so that their folders can then be deleted.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                clear(file);
                file.delete();
            }
        }
    }

    private static long size(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles gives null for a plain file, so this returns the file's own length.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += size(f);
        }
        return size;
    }
}
