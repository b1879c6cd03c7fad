/*
 * Immutable record of one clip or recording file: display name, duration text and file path, set
 * once in the constructor.
 */
package com.belvonia.bean;

/**
 * 剪辑/录音文件实体 (名字-时长.mp3)
 */
public class Mp3Bean {
    private String name;
    private String time;
    private String path;

    public Mp3Bean(String name, String time, String path) {
        this.name = name;
        this.time = time;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }
}
