package com.belvonia.bean;

/**
 * 个人信息实体: name 昵称, autograph 签名, route 头像地址
 */
public class UserInformationBean {
    private String name;
    private String autograph;
    private String route;

    public String getName() {
        return name;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getRoute() {
        return route;
    }
}
