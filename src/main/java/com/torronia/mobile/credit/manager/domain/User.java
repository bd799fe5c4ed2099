/*
 * A plain holder for the login user id, password and channel. It has no xUtils annotations, so it
 * is never a table entity, and the password stays in memory as an ordinary String for as long as
 * the instance lives.
 */
package com.torronia.mobile.credit.manager.domain;

/**
 * 登录用户: the user id, password and channel that the login posts; not stored.
 */
public class User {

    private String userid; // 用户名
    private String password; // 密码
    private String channel; // 渠道

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
