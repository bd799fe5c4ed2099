package com.dorvivia.file.ftp.utils;

/**
 * @Description:TODO(文件下载监听)
 * 
 */
public interface IRetrieveListener {
	/**
	 * @Title: onStart
	 * @Description: TODO(下载开始)
	 * @return void
	 */
	void onStart();

	/**
	 * @Title: onDone
	 * @Description: TODO(下载完成)
	 * @return void
	 */
	void onDone();

	/**
	 * @Title: onCancel
	 * @Description: TODO(下载取消)
	 * @return void
	 */
	void onCancel(Object o);

	/**
	 * @Title: onError
	 * @Description: TODO(下载错误)
	 * @return void
	 */
	void onError(Object e, int code);

	/**
	 * @Title: onTrack
	 * @Description: TODO(下载跟踪)
	 * @return void
	 */
	void onTrack(long progress);

}
