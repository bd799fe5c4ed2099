package com.dorvivia.file.ftp.utils;

/**
 *
 * @Description:TODO(ftp连接配置)
 *
 */
public class FTPCfg {
    /**
     * @Fields user : TODO(用户名)
     */
    public String user;
    /**
     * @Fields pass : TODO(密码)
     */
    public String pass;
    /**
     * @Fields address : TODO(ftp地址)
     */
    public String address;
    /**
     * @Fields port : TODO(ftp端口)
     */
    public int port;
    /**
     * @Fields bufferSize : TODO(下载时缓冲)
     */
    public int bufferSize = 4096;
}
