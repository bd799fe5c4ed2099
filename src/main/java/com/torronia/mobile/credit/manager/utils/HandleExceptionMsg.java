/*
 * Shows a short toast for a failed request and logs msg together with the exception's message. The
 * checks run in order and the first match wins: the login-timeout string in msg, then no network
 * or UnknownHostException, then a timeout, then SocketException, then any other Exception. msg and
 * e are both dereferenced, so neither may be null. An Error that matches none of the checks gets
 * neither a toast nor a log line.
 */
package com.torronia.mobile.credit.manager.utils;

import android.content.Context;
import android.widget.Toast;

import com.dorvivia.utils.Connectivityutils;
import com.torronia.mobile.credit.manager.activity.R;
import com.torronia.mobile.credit.manager.app.MainApp;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class HandleExceptionMsg {

	public static void onMessage(Context context,String msg,Throwable e){
		if(msg.contains(context.getResources().getString(
				R.string.msg_login_timeout))){
			Toast.makeText(
					context,
					context.getResources().getString(
							R.string.msg_login_timeout),
					Toast.LENGTH_SHORT).show();
			MainApp.mLogger.error("error:"+msg+e.getMessage() );
		}else if(e instanceof UnknownHostException||!Connectivityutils.isNetworkConnected(context)){
			Toast.makeText(context, "网络异常，请先检查本地网络连接情况",
					Toast.LENGTH_SHORT).show();
			MainApp.mLogger.error("error:"+msg+e.getMessage() );
		}else if(e instanceof SocketTimeoutException||msg.contains("timeout")){
			Toast.makeText(context, "请求超时，稍后请重试或重新登录", Toast.LENGTH_SHORT)
			.show();
			MainApp.mLogger.error("error:"+msg+e.getMessage() );
		}else if(e instanceof java.net.SocketException||e instanceof UnknownHostException){
			Toast.makeText(context, "服务器连接异常，稍后请重试", Toast.LENGTH_SHORT)
			.show();
			MainApp.mLogger.error("error:"+msg+e.getMessage() );
		}else if(e instanceof Exception){
			Toast.makeText(context, "请求服务错误，稍后请重试", Toast.LENGTH_SHORT).show();
			MainApp.mLogger.error("error:"+msg+e.getMessage() );
		}
	}
}
