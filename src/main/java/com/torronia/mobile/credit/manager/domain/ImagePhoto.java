/*
 * Holds one image record as seven plain String fields, each read and written only through its own
 * getter and setter, with no checks, conversion or defaults, so every field stays null until set.
 * It extends Base and implements Serializable, so an instance can be handed whole to any API that
 * takes a Serializable.
 */
package com.torronia.mobile.credit.manager.domain;

import java.io.Serializable;

/**
 * 影像资料: one photo of an application, kept as a local path and a remote path, stored by hand in
 * TImagePhoto.
 */
public class ImagePhoto extends Base implements Serializable {

    private String serialNo; // 流水号
    private String param; // 影像类型
    private String name; // 文件名
    private String path; // 本地路径
    private String remotePath; // 服务器路径
    private String type; // 类型
    /**
     * The update time is kept as text rather than a date type, so any parsing or ordering is left
     * to callers.
     */
    private String updateTime; // 更新时间

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
