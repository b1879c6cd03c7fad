/*
 * Immutable record of one downloaded file: song name, singer, duration text and path, all fixed at
 * construction.
 */
package com.belvonia.bean;

/**
 * 下载文件实体 (歌名-歌手-时长.mp3)
 */
public class Mp3BeanS {
    private String name;
    private String singer;
    private String time;
    private String path;

    public Mp3BeanS(String name, String singer, String time, String path) {
        this.name = name;
        this.singer = singer;
        this.time = time;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }
}
