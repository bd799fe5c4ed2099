package com.dorvivia.file.ftp.utils;

/**
 * @Description:TODO(异常类)
 */
public class ERROR {
    /**
     * @Fields FILE_NO_FOUNT : TODO(文件未找到)
     */
    public static final int FILE_NO_FOUNT = 9001;
    /**
     * @Fields FILE_DOWNLOAD_ERROR : TODO(文件下载出错)
     */
    public static final int FILE_DOWNLOAD_ERROR = 9002;
    /**
     * @Fields LOGIN_ERROR : TODO(登录ftp错误)
     */
    public static final int LOGIN_ERROR = 9003;
    /**
     * @Fields CONNECT_ERROR : TODO(连接ftp错误)
     */
    public static final int CONNECT_ERROR = 9004;
}
