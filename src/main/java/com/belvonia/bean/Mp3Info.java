/*
 * Immutable record of one local track: title, artist and URL, set only through the constructor.
 */
package com.belvonia.bean;

/**
 * 本地音乐实体
 */
public class Mp3Info {
    private String title;
    private String artist;
    private String url;

    public Mp3Info(String title, String artist, String url) {
        this.title = title;
        this.artist = artist;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getUrl() {
        return url;
    }
}
