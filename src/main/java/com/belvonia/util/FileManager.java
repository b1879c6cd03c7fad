/*
 * Builds song lists from the mp3 files in one folder by parsing each file name, and lists the
 * device's audio from MediaStore. Both name parsers share mp3Files, which filters and sorts the
 * folder, and cut, which splits a name at its last dash. Splitting from the right lets titles keep
 * their own dashes.
 */
package com.belvonia.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.belvonia.bean.Mp3Bean;
import com.belvonia.bean.Mp3BeanS;
import com.belvonia.bean.Mp3Info;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileManager {

    //文件夹里的mp3, 按文件名排序
    private static List<File> mp3Files(String dir) {
        List<File> list = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files != null) {
            // Sorting the File array orders by path, which within a single folder means file-name
            // order.
            Arrays.sort(files);
            for (File file : files) {
                // endsWith is case-sensitive, so files ending in ".MP3" are left out.
                if (file.isFile() && file.getName().endsWith(".mp3")) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    //在最后一个"-"处分开: {前, 后}
    private static String[] cut(String s) {
        int i = s.lastIndexOf('-');
        // "a-b-c" gives {"a-b", "c"}. With no dash the whole string comes first and the second
        // part is empty: "abc" gives {"abc", ""}.
        return i < 0 ? new String[]{s, ""} : new String[]{s.substring(0, i), s.substring(i + 1)};
    }

    private static String baseName(File file) {
        // Drops the last four characters, which mp3Files guarantees are ".mp3".
        return file.getName().substring(0, file.getName().length() - 4);
    }

    //剪辑/录音: "名字-mm:ss.mp3"
    public static List<Mp3Bean> getMp3List(String dir) {
        List<Mp3Bean> list = new ArrayList<>();
        for (File file : mp3Files(dir)) {
            // A name with no dash yields an empty time.
            String[] nameTime = cut(baseName(file));
            list.add(new Mp3Bean(nameTime[0], nameTime[1], file.getPath()));
        }
        return list;
    }

    //下载: "歌名-歌手-时长.mp3"
    public static List<Mp3BeanS> getMp3ListS(String dir) {
        List<Mp3BeanS> list = new ArrayList<>();
        for (File file : mp3Files(dir)) {
            String[] rest = cut(baseName(file));
            // Cutting again from the right gives each part in turn: "A-B-Singer-03:20" splits into
            // {"A-B-Singer", "03:20"}, then into {"A-B", "Singer"}.
            String[] nameSinger = cut(rest[0]);
            list.add(new Mp3BeanS(nameSinger[0], nameSinger[1], rest[1], file.getPath()));
        }
        return list;
    }

    //本地音乐
    public static List<Mp3Info> getMp3Infos(ContentResolver resolver) throws IOException {
        List<Mp3Info> list = new ArrayList<>();
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA}, null, null, null);
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            // Columns come back in the projection's order: 0 is the title, 1 the artist and 2 the
            // file path.
            list.add(new Mp3Info(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }
}
