/*
 * Mutable song record with getters and setters for cover, id, singer, name, URL, duration,
 * category and a flag. Every field is a String, so the duration and flag values stay as text, and
 * callers must parse them.
 */
package com.belvonia.bean;

/**
 * 最新 和 最热 实体
 */
public class ClassificationBean {
    /*cover：封面
  musicID：歌曲id
  songComposer：歌手
  songName：歌曲名称
  songUrl：歌曲路径
  whenLong：歌曲时长*/
    private String cover;
    /**
     * No constructor sets values, so every field stays null until its setter is called.
     */
    private String musicID ;
    private String songComposer;
    private String songName;
    private String songUrl;
    private String whenLong;

    private String category;//所属分类id;
   private String iSFL;//是否收藏

    /**
     * The accessors spell the property ISFL with a capital I, while the field is iSFL.
     */
    public String getISFL() {
        return iSFL;
    }

    public void setISFL(String iSFL) {
        this.iSFL = iSFL;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getWhenLong() {
        return whenLong;
    }

    public void setWhenLong(String whenLong) {
        this.whenLong = whenLong;
    }

    public String getSongComposer() {
        return songComposer;
    }

    public void setSongComposer(String songComposer) {
        this.songComposer = songComposer;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMusicID() {
        return musicID;
    }

    public void setMusicID(String musicID) {
        this.musicID = musicID;
    }
}
