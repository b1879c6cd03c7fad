/*
 * Holds shared string keys and the storage folders for recordings, clips and downloads. The path
 * getters put each account's files in its own subfolder, using an id read from SPUtils.
 */
package com.belvonia.base;

import android.os.Environment;

import com.belvonia.util.SPUtils;

public class Constant {

    public static final String autograph = "autograph";//签名
    public static final String portrait = "portrait";//头像
    public static final String accountNumber = "userid";//账号
    public static final String name = "name";//姓名

    public static final String phone = "phone";//手机号
    public static final String password = "password";//密码
    public static final String accountFree = "accountFree";//是否登录 是为账号


    public static final String logonFree = "logonFree";//是否登录过
    public static final String userID = "userID";//用户账号
    public static final String userName = "userName";//用户昵称
    public static final String musicID = "musicID";//音乐Id
    public static final String string = "string";//歌单分类id
    /**
     * Starts at -1, the same value the path getters treat as no account.
     */
    public static int account = -1;
    /**
     * Built once when the class loads, from the external storage directory; each path ends in a
     * slash so that an account id can be appended directly.
     */
    public static String luYinpath = Environment.getExternalStorageDirectory()+"/DCIM/SoundRecorder/";
    public static String jianJipath = Environment.getExternalStorageDirectory()+"/DCIM/Clip/";
    public static String xiaZai = Environment.getExternalStorageDirectory()+"/DCIM/Download/";

    public static String getLuYinpath(){
        // The value under accountFree is read as an Integer with -1 as the default; -1 keeps the
        // shared folder, and any other id becomes a subfolder, so 7 gives luYinpath + "7/".
        Integer accountId = (Integer) SPUtils.get(accountFree,-1);
        if(accountId==-1){
            return luYinpath;
        }else {
            return luYinpath + accountId + "/";
        }
    }

    public static String getJianJipath(){
        // Same per-account rule as getLuYinpath, applied to the clip folder.
        Integer accountId = (Integer) SPUtils.get(accountFree,-1);
        if(accountId==-1){
            return jianJipath;
        }else {
            return jianJipath + accountId + "/";
        }
    }

    public static String getXiaZai(){
        // Same per-account rule, applied to the download folder.
        Integer accountId = (Integer) SPUtils.get(accountFree,-1);
        if(accountId==-1){
            return xiaZai;
        }else {
            return xiaZai + accountId + "/";
        }
    }

}
