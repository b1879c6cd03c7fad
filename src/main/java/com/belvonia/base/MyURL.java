/*
 * Collects as fixed strings the server endpoints used for login, registration, profile, upload and
 * music requests.
 */
package com.belvonia.base;

public class MyURL {

    /**
     * Common prefix; each page below ends in "?" so callers can append query parameters directly.
     */
    private static final String URLS = "http://203.0.113.1:8080/max/chucai/";

    public static  final String dengLu=URLS+"login.jsp?";//登录

    public static  final String zhuCe=URLS+"userinfo.jsp?";//注册

    public static  final String geRenXiuGai=URLS+"updateuserinfo.jsp?";//个人修改

    public static  final String geRen=URLS+"user_info.jsp?";//个人信息

    /**
     * The upload and member-query endpoints use their own hosts instead of URLS.
     */
    public static  final String shangChuan="http://203.0.113.2:8800/wx/UploadImagedy.php? ";//上传

    public static  final String guanLian=URLS+"uploadImage.jsp?";//关联

    public static  final String queryMember = "http://203.0.113.2:8080/alipay/chucailingsheng-query.jsp?";

    public static  final String fenLei=URLS+"music.jsp?";//音乐分类
    public static  final String shouChsng=URLS+"collectMusic.jsp?";//收藏
    public static  final String shouChsngList=URLS+"collectMusicList.jsp?";//收藏列表

    public static  final String findMusic=URLS+"findMusic.jsp?";//根据歌曲id查询音乐
}
