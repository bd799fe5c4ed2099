/*
 * Sends HTTP requests and multipart image uploads, using either HttpURLConnection or the Apache
 * DefaultHttpClient, and reports each outcome through an HttpRequestListener callback. Every
 * request method reads optional varargs: args[0] is the timeout in milliseconds and args[1] is the
 * SharedPreferences that holds the session id under the key "Cookie". A stored id is sent as a
 * JSESSIONID cookie. When no id was sent and the response is 200, the id the server returns is
 * saved to those preferences. The timeout, preferences and debug text are static and shared by
 * every call, so a call without args reuses the timeout and preferences of an earlier call.
 */
package com.dorvivia.ws.helper;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dorvivia.image.loader.ImageLoader;
import com.dorvivia.utils.BitmapHelper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpClientHelper {

	/**
	 * Key under which the session id is kept in SharedPreferences. The HTTP header name is written
	 * as a separate literal where it is set.
	 */
	public static final String COOKIE = "Cookie";

	/**
	 * Removing the last character of this prefix gives the cookie name "JSESSIONID" used by the
	 * Apache cookie code below.
	 */
	private static final String PRIX_SESSIONID = "JSESSIONID=";
	
	/**
	 * Shared by all calls and overwritten whenever args[0] is given. It is 0 until the first call
	 * that sets it, and HttpURLConnection treats 0 as no timeout.
	 */
	private static int TIME_OUT_MILLISECOND;
	
	/**
	 * Most request methods reset this text at the start, then append the URL, parameters, session
	 * id and response code. Error callbacks receive this text, so it shows how far a request got.
	 */
	private static String mstrDebugMsg;
	
	private static final String TAG = "HttpClientHelper";
	
	/**
	 * Kept from the last call that passed args[1]. A later call without it still saves a new
	 * session id here after a 200 response.
	 */
	private static SharedPreferences mSharedPreferences;

	/**
	 * Returns the value between "JSESSIONID=" and the next ";" or the end of the header, or null
	 * when the header does not start with that prefix.
	 */
	private static String parseSessionId(String cookieVal) {
		if (!cookieVal.startsWith(PRIX_SESSIONID)) {
			return null;
		}
		// The search covers the whole header, so the first ";" after the prefix ends the value;
		// "JSESSIONID=;" yields an empty string.
		int stop = cookieVal.indexOf(";");
		return stop < 0 ? cookieVal.substring(PRIX_SESSIONID.length()) : cookieVal.substring(PRIX_SESSIONID.length(), stop);
	}
	
	/**
	 * Callback pair used by every request method. The errorCode is the HTTP status, or 0 when no
	 * status was read yet. The Throwable is null when the server answered with a status other than
	 * 200. In this class onSuccess always receives the response body as a String.
	 */
	public interface HttpRequestListener {
		public abstract void onError(int errorCode, String message, Throwable error);

		public abstract void onSuccess(Object result);
	}

	/**
	 * default charset method.
	 */
	public static void httpGet(String strUrl, Map<String, Object> dictParam, HttpClientHelper.HttpRequestListener listener, Object... args) {
		// Each call starts the debug text fresh, because the field is shared across calls.
		mstrDebugMsg = "";
		String strReadLine = "";
		int repCode = 0;
		HttpURLConnection connection = null;
		InputStream in = null;
		String uriAPI = strUrl;
		String sessionId = "";
		// If args[0] does not parse as an int, or args[1] is not SharedPreferences, the method
		// prints the stack trace and returns without calling the listener.
		if (args != null) {
			try {
				if (args.length > 0) {
					TIME_OUT_MILLISECOND = Integer.parseInt(args[0].toString());
				}
				if (args.length > 1) {
					mSharedPreferences = (SharedPreferences) args[1];
					sessionId = mSharedPreferences.getString(COOKIE, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		// Contruct the URI
		if (dictParam != null && dictParam.size() > 0) {
			// Keys are appended as given and values percent-encoded, and the trailing "&" is
			// cut off. Example: {a=1, b=x} gives "url?a=1&b=x", in the map's iteration order. The
			// size check keeps an empty map from leaving a lone "?".
			uriAPI += "?";
			Iterator<Map.Entry<String, Object>> it = dictParam.entrySet().iterator();
			Map.Entry<String, Object> entry;
			while (it.hasNext()) {
				entry = it.next();
				uriAPI += entry.getKey() + "=" + Uri.encode(String.valueOf(entry.getValue())) + "&";
			}
			uriAPI = uriAPI.substring(0, uriAPI.length() - 1);
			mstrDebugMsg += "uriAPI：" + uriAPI + "\n";
		}

		try {
			// A malformed URL or a failed openConnection goes to the catch below with repCode
			// still 0.
			URL url = new URL(uriAPI);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setRequestProperty("Content-Type", "text/html;charset=utf-8");
			connection.setDoOutput(false);
			connection.setDoInput(true);
			// The same value limits both the connect step and each read.
			connection.setConnectTimeout(TIME_OUT_MILLISECOND);
			connection.setReadTimeout(TIME_OUT_MILLISECOND);
			
			mstrDebugMsg += "SESSIONID:" + sessionId + "\n";
			// The cookie header is sent only when a non-empty id was stored earlier.
			if (!sessionId.isEmpty()) {
				connection.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
			}

		} catch (Exception e) {
			// The request has not been sent yet, so the listener gets code 0 and the exception
			// text appended to the debug message.
			listener.onError(repCode, mstrDebugMsg + e.getMessage(), e);
			if (connection != null)
				connection.disconnect();
			return;
		}
		
		try {
			//开启连接
			repCode = connection.getResponseCode();
			mstrDebugMsg += "ResponseCode:" + repCode + "\n";
			if (repCode == HttpStatus.SC_OK) {

				// The server's id is saved only when none was sent, so an existing stored id is
				// never replaced by this method.
				if (sessionId.isEmpty()) {
					//取得JSESSIONID
					String cookieVal = connection.getHeaderField("Set-Cookie");
					if (cookieVal != null && mSharedPreferences != null) {
						//保存SessionID
						Editor editor = mSharedPreferences.edit();
						// The stored value is the text between the 11-character "JSESSIONID="
						// prefix and the first ";" or the end of the header. A header that does
						// not start with that prefix stores nothing.
						// Example: "JSESSIONID=AB12CD; Path=/app" stores "AB12CD".
						editor.putString(COOKIE, parseSessionId(cookieVal));
						editor.commit();
					}
				}

				in = connection.getInputStream();
				// Lines are joined without their terminators, so a body "a\nb" reaches onSuccess
				// as "ab".
				BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));

				String strLine = "";
				while ((strLine = br.readLine()) != null) {
					strReadLine += strLine;
				}

				listener.onSuccess(strReadLine);
			} else {
				// For any status other than 200, the body is not read and the Throwable passed is
				// null.
				listener.onError(repCode, mstrDebugMsg, null);
			}

		} catch (Exception e) {
			listener.onError(repCode, mstrDebugMsg + e.getMessage(), e);
		} finally {
			if (connection != null)
				connection.disconnect();

			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (connection != null)
				connection.disconnect();
		}
	}
	
	/**
	 * default charset method.
	 */
	public static void httpPost(String strUrl, Map<String, Object> dictParam,
			HttpClientHelper.HttpRequestListener listener, Object... args) throws JSONException {
		mstrDebugMsg = "";
		String strReadLine = "";
		int repCode = 0;
		HttpURLConnection connection = null;
		InputStream in = null;
		OutputStreamWriter writer = null;
		
		String uriAPI = strUrl;
		String sessionId = "";
		if (args != null) {
			try {
				if (args.length > 0) {
					TIME_OUT_MILLISECOND = Integer.parseInt(args[0].toString());
				}
				if (args.length > 1) {
					mSharedPreferences = (SharedPreferences) args[1];
					sessionId = mSharedPreferences.getString(COOKIE, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		// Contruct the param
		JSONObject param = new JSONObject();
		if (dictParam != null && dictParam.size() > 0) {
			Iterator<Map.Entry<String, Object>> it = dictParam.entrySet().iterator();
			Map.Entry<String, Object> entry;
			while (it.hasNext()) {
				entry = it.next();
				param.put(entry.getKey(), entry.getValue());
			}
			mstrDebugMsg += "uriAPI：" + uriAPI + "\n";
			mstrDebugMsg += "param:" + param.toString() + "\n";
		}
		
		try {
			URL url = new URL(uriAPI);
			connection = (HttpURLConnection)url.openConnection();
			connection.setRequestMethod("POST");
			// The body is JSON text but goes out under the same Content-Type header as the GET
			// method.
			connection.setRequestProperty("Content-Type","text/html;charset=utf-8");
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setConnectTimeout(TIME_OUT_MILLISECOND);
			connection.setReadTimeout(TIME_OUT_MILLISECOND);
			
			mstrDebugMsg += "SESSIONID=" + sessionId + "\n";
			if (!sessionId.isEmpty()) {
				connection.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
			}
			
			// Getting the output stream opens the connection and sends the headers. The body must
			// be fully written here, before getResponseCode is called below.
			OutputStream stream = connection.getOutputStream();
			writer = new OutputStreamWriter(stream, "utf-8");
			// Writes the JSON text as UTF-8. flush pushes it onto the connection without closing
			// the writer, which is closed in the cleanup paths.
			writer.write(param.toString());
			writer.flush();
		} catch (Exception e) {
			// Failures while connecting or writing the body end here, and the listener gets code
			// 0.
			listener.onError(repCode, mstrDebugMsg + e.getMessage(), e);
			if (connection != null)
				connection.disconnect();
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			return;
		}
		
		try {
			//开启连接
			mstrDebugMsg += "ResponseCode:" + repCode + "\n";
			repCode = connection.getResponseCode();
			if (repCode == HttpStatus.SC_OK) {
				
				if (sessionId.isEmpty()) {
					//取得JSESSIONID
					String cookieVal = connection.getHeaderField("Set-Cookie");
					if (cookieVal != null && cookieVal != null && mSharedPreferences != null) {
						//保存SessionID
						Editor editor = mSharedPreferences.edit();
						// Same storage rule as the GET method: text after "JSESSIONID=" up to the
						// first ";".
						editor.putString(COOKIE, parseSessionId(cookieVal));
						editor.commit();
					}
				}

				in = connection.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				String strLine = "";
				while ((strLine = reader.readLine()) != null) {
					strReadLine += strLine;
				}

				listener.onSuccess(strReadLine);
			} else {
				// Non-200 replies give the debug text and a null Throwable, and the body is not
				// read.
				listener.onError(repCode, mstrDebugMsg, null);
			}
		} catch (Exception e) {
			listener.onError(repCode, mstrDebugMsg + e.getMessage(), e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null)
				connection.disconnect();
		}
	}
	
	/**
	 * Wraps the single path in a one-element list and uses the batch upload with the same size
	 * limits and args.
	 */
	public static void httpUploadImages(String strUrl, String formName, Map<String, Object> dictParam,
			HttpClientHelper.HttpRequestListener listener, String picPath, final int reqWidth, final int reqHeigh, Object... args) throws JSONException {
		List<String> list = new ArrayList<String>();
		list.add(picPath);
		httpBatchUploadImages(strUrl, formName, dictParam, listener, list, reqWidth, reqHeigh, args);
	}
	
	/**
	 * 批量上传图片
	 */
	public static void httpBatchUploadImages(String strUrl, String formName, Map<String, Object> dictParam,
			HttpClientHelper.HttpRequestListener listener, List<String> picPaths, final int reqWidth, final int reqHeigh, Object... args) throws JSONException {
		// Sends one multipart POST with a text part for each map entry, followed by one file part
		// for each path in list order.
		mstrDebugMsg = "";
		InputStream in = null;
		DataOutputStream dos = null;
		String strReadLine = "";
		int repCode = 0;
		HttpURLConnection connection = null;
		
		/**
         * 获取传输时的间隔线
         */
        String end = "\r\n"; 
        String twoHyphens = "--"; 
        // A fresh random UUID per request serves as the multipart boundary, so it cannot collide
        // with the boundary of an earlier upload.
        String boundary = UUID.randomUUID().toString();
        String uriAPI = strUrl;
        String sessionId = "";
        if (args != null) {
        	try {
				if (args.length > 0) {
					TIME_OUT_MILLISECOND = Integer.parseInt(args[0].toString());
				}
				if (args.length > 1) {
					mSharedPreferences = (SharedPreferences) args[1];
					sessionId = mSharedPreferences.getString(COOKIE, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
        
		// Contruct the param
		JSONObject param = new JSONObject();
		// This JSON object is used only for the debug text. The form fields below are written from
		// dictParam directly.
		if (dictParam != null && dictParam.size() > 0) {
			Iterator<Map.Entry<String, Object>> it = dictParam.entrySet().iterator();
			Map.Entry<String, Object> entry;
			while (it.hasNext()) {
				entry = it.next();
				param.put(entry.getKey(), entry.getValue());
			}
			mstrDebugMsg += "uriAPI：" + uriAPI + "\n";
			mstrDebugMsg += "param:" + param.toString() + "\n";
		}
		
        try {
            /**
             * 得到HttpURLConnection对象
             */
            connection = (HttpURLConnection) new URL(uriAPI).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Charset", "UTF-8"); 
            // The boundary in this header must match the one written between the parts below.
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary="+ boundary);
            connection.setConnectTimeout(TIME_OUT_MILLISECOND);
			connection.setReadTimeout(TIME_OUT_MILLISECOND);
			
			mstrDebugMsg += "SESSIONID=" + sessionId + "\n";
			if (!sessionId.isEmpty()) {
				connection.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
			}
            
			OutputStream stream = connection.getOutputStream();
			dos = new DataOutputStream(stream);
			// The writer and dos share one stream. Flushing the writer before the loop makes the
			// parameter parts come before the image parts instead of staying in the writer's buffer.
			OutputStreamWriter writer = new OutputStreamWriter(stream, "utf-8");
			// Each field part starts with CRLF and then "--" plus the boundary. For example, entry
			// id=7 writes "\r\n--B\r\nContent-Disposition: form-data; name=\"id\"\r\n\r\n7", where
			// B is the boundary. Values are written with String concatenation, so null becomes
			// "null".
			if (dictParam != null) {
				for (Map.Entry<String, Object> field : dictParam.entrySet()) {
					writer.write(end + twoHyphens + boundary + end + "Content-Disposition: form-data; name=\""
							+ field.getKey() + "\"" + end + end + field.getValue());
				}
			}
			writer.flush();
			
			// A null picPaths throws here, and the catch below reports it to the listener with
			// code 0.
			for (int i = 0; i < picPaths.size(); i++) {
				Bitmap image = null;
				File file = new File(picPaths.get(i));
                StringBuffer sb = new StringBuffer();
                sb.append(end);
                sb.append(twoHyphens);
                sb.append(boundary);
                sb.append(end);
                // The filename is the text after the last "/": "/sdcard/a/p.jpg" gives "p.jpg". A
                // path with no "/" is used whole, because lastIndexOf returns -1 and +1 makes the
                // start 0.
                sb.append("Content-Disposition: form-data; name=\"" + formName + "\"; " + "filename=\"" + 
                		picPaths.get(i).substring(picPaths.get(i).lastIndexOf("/") + 1) + "\"" + end); 
                sb.append("Content-Type:image/*" + end);
                sb.append(end);
                // The part header goes out through dos, using the platform default charset.
                dos.write(sb.toString().getBytes());
				
                byte[] bytes = new byte[1024];
                // A path that does not exist still gets its part header, followed by no content.
                if (file != null && file.exists()) {
                    InputStream is = null;
                    // Only when both sizes are positive is the image decoded to a scaled bitmap
                    // and re-encoded. Otherwise the file's bytes are copied unchanged.
                    if (reqWidth > 0 && reqHeigh > 0) {
                    	image = ImageLoader.GetCompressImage(picPaths.get(i), reqWidth, reqHeigh);
                    	is = BitmapHelper.bitmap2InputStream(image);
                    } else {
                    	is = new FileInputStream(file);
                    }
                    int len = 0;
                    // Copies the stream in 1024-byte chunks until read returns -1.
                    while ((len = is.read(bytes)) != -1) {
                        dos.write(bytes, 0, len); 
                    }
                    is.close();
                }
                // The scaled bitmap is released after each file, so only one decoded image is held
                // at a time.
                if (image != null) {
                	BitmapHelper.release(image);
                }
			}

            // The closing CRLF and "--" + boundary + "--" mark the end of the multipart body that
            // the server parses.
            dos.writeBytes(end);
            dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
            dos.flush();
		} catch (Exception e) {
			listener.onError(repCode, mstrDebugMsg + e.getMessage(), e);
			if (connection != null)
				connection.disconnect();
			
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			return;
		}
		
		try {
			//开启连接
			mstrDebugMsg += "ResponseCode:" + repCode + "\n";
			// The upload is already written, so this call reads the server's reply and status.
			repCode = connection.getResponseCode();
			if (repCode == HttpStatus.SC_OK) {
				
				if (sessionId.isEmpty()) {
					//取得JSESSIONID
					String cookieVal = connection.getHeaderField("Set-Cookie");
					if (cookieVal != null && cookieVal != null && mSharedPreferences != null) {
						//保存SessionID
						Editor editor = mSharedPreferences.edit();
						// Same session rule as the other methods: the id is stored only when none
						// was sent with this request.
						editor.putString(COOKIE, parseSessionId(cookieVal));
						editor.commit();
					}
				}

				in = connection.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				String strLine = "";
				while ((strLine = reader.readLine()) != null) {
					strReadLine += strLine;
				}

				// The reply lines are joined without line breaks before being handed to onSuccess.
				listener.onSuccess(strReadLine);
			} else {
				listener.onError(repCode, mstrDebugMsg, null);
			}
		} catch (Exception e) {
			listener.onError(repCode, mstrDebugMsg + e.getMessage(), e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null)
				connection.disconnect();
		}
	}

	/**
	 * Web Service upload file.
	 * 上传文件．
	 */
	public static void httpUpload(String strUrl, String formName, Map<String, Object> dictParam, 
			HttpRequestListener listener, String picPath, final int reqWidth, final int reqHeigh, Object... args) throws JSONException {
		// Uploads one file. The map entries go into the URL query string, the same way httpGet
		// builds it, and the body carries a single file part.
		String strReadLine = "";
		InputStream in = null;
		DataOutputStream dos = null;
		int repCode = 0;
		HttpURLConnection connection = null;
		
		/**
		 * 获取传输时的间隔线
		 */
		String end = "\r\n"; 
		String twoHyphens = "--"; 
		String boundary = UUID.randomUUID().toString();
		String uriAPI = strUrl;
		String sessionId = "";
		// Unlike the other methods, parsing of args is not wrapped in try, so a bad timeout or a
		// wrong args[1] type throws to the caller.
		if (args != null) {
			if (args.length > 0) {
				TIME_OUT_MILLISECOND = Integer.parseInt(args[0].toString());
			}
			if (args.length > 1) {
				mSharedPreferences = (SharedPreferences) args[1];
				sessionId = mSharedPreferences.getString(COOKIE, "");
			}
		}
		
		// Contruct the uriAPI
		if (dictParam != null && dictParam.size() > 0) {
			uriAPI += "?";
			Iterator<Map.Entry<String, Object>> it = dictParam.entrySet().iterator();
			Map.Entry<String, Object> entry;
			while (it.hasNext()) {
				entry = it.next();
				uriAPI += entry.getKey() + "=" + Uri.encode(String.valueOf(entry.getValue())) + "&";
			}
			uriAPI = uriAPI.substring(0, uriAPI.length() - 1);
			mstrDebugMsg += "uriAPI：" + uriAPI + "\n";
			// The debug text records the map's own toString next to the built URL.
			mstrDebugMsg += "param:" + dictParam.toString() + "\n";
		}
		
		try {
			/**
			 * 得到HttpURLConnection对象
			 */
			connection = (HttpURLConnection) new URL(uriAPI).openConnection();
			// Only a connect timeout is set here; reads use the connection's default.
			connection.setRequestMethod("GET");  
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestProperty("Charset", "UTF-8"); 
			connection.setRequestProperty("Content-Type", "multipart/form-data;boundary="+ boundary);
			connection.setConnectTimeout(TIME_OUT_MILLISECOND);
			
			mstrDebugMsg += "SESSIONID=" + sessionId + "\n";
			if (!sessionId.isEmpty()) {
				connection.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
			}
			OutputStream stream = connection.getOutputStream();
			dos = new DataOutputStream(stream);
			// The first boundary line here has no leading CRLF. The file part carries no
			// Content-Type line of its own.
			dos.writeBytes(twoHyphens + boundary + end);  
			dos.writeBytes("Content-Disposition: form-data; name=\"" + formName + "\";" + "filename=\"" +
					picPath.substring(picPath.lastIndexOf("/") + 1) + "\"" + end);  
            dos.writeBytes(end);  
            
            //得到图像数据
    		File image = new File(picPath);
    		Bitmap imageBitmap = null;
    		InputStream is = null;
    		// A missing file still produces the part header and the closing boundary, with an
    		// empty content.
    		if (image != null && image.exists())  {
    			byte[] bytes = new byte[1024]; 
    			int len = 0;
                // Positive width and height select a scaled re-encoded bitmap; any other values
                // send the raw file bytes.
                if (reqWidth > 0 && reqHeigh > 0) {
                	imageBitmap = ImageLoader.GetCompressImage(picPath, reqWidth, reqHeigh);
                	is = BitmapHelper.bitmap2InputStream(imageBitmap);
                } else {
                	is = new FileInputStream(image);
                }

				while ((len = is.read(bytes)) != -1) {
					dos.write(bytes, 0, len);  
				}
                is.close();
    		}
            
            // The CRLF plus "--" + boundary + "--" ends the multipart body after the single file.
            dos.writeBytes(end);
            dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
            dos.flush();
            
            // The scaled bitmap is released only after the body has been written and flushed.
            if (imageBitmap != null) {
            	BitmapHelper.release(imageBitmap);
            }
		} catch (Exception e) {
			// Any failure while building or sending the body lands here with repCode 0, and the
			// output stream is closed before returning.
			listener.onError(repCode, mstrDebugMsg + e.getMessage(), e);
			if (connection != null)
				connection.disconnect();
			
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			return;
		}
		
		try {
			//开启连接
			mstrDebugMsg += "ResponseCode:" + repCode + "\n";
			// Reading the status completes the exchange that began when the body was written.
			repCode = connection.getResponseCode();
			if (repCode == HttpStatus.SC_OK) {
				
				if (sessionId.isEmpty()) {
					//取得JSESSIONID
					String cookieVal = connection.getHeaderField("Set-Cookie");
					if (cookieVal != null && cookieVal != null && mSharedPreferences != null) {
						//保存SessionID
						Editor editor = mSharedPreferences.edit();
						editor.putString(COOKIE, parseSessionId(cookieVal));
						editor.commit();
					}
				}

				in = connection.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

				String strLine = "";
				while ((strLine = reader.readLine()) != null) {
					strReadLine += strLine;
				}

				listener.onSuccess(strReadLine);
			} else {
				listener.onError(repCode, mstrDebugMsg, null);
			}
		} catch (Exception e) {
			listener.onError(repCode, mstrDebugMsg + e.getMessage(), e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (connection != null)
				connection.disconnect();
		}
	}

	/**
	 * Web Service get method.
	 */
	public static void httpClientGet(String strUrl, Map<String, Object> dictParam, HttpClientHelper.HttpRequestListener listener, Object... args) {
		// Same query building and session handling as httpGet, but using the Apache client. A new
		// DefaultHttpClient is created for every call.
		mstrDebugMsg = "";
		HttpGet httpget = null;
		int repCode = 0;
		
		String uriAPI = strUrl;
		String sessionId = "";
		if (args != null) {
			try {
				if (args.length > 0) {
					TIME_OUT_MILLISECOND = Integer.parseInt(args[0].toString());
				}
				if (args.length > 1) {
					mSharedPreferences = (SharedPreferences) args[1];
					sessionId = mSharedPreferences.getString(COOKIE, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		// Contruct the param
		if (dictParam != null && dictParam.size() > 0) {
			uriAPI += "?";
			Iterator<Map.Entry<String, Object>> it = dictParam.entrySet().iterator();
			Map.Entry<String, Object> entry;
			while (it.hasNext()) {
				entry = it.next();
				uriAPI += entry.getKey() + "=" + Uri.encode(String.valueOf(entry.getValue())) + "&";
			}
			uriAPI = uriAPI.substring(0, uriAPI.length() - 1);
			mstrDebugMsg += "uriAPI：" + uriAPI + "\n";
		}

		// The query string is built exactly as in httpGet, keys as given and values
		// percent-encoded.
		httpget = new HttpGet(uriAPI);
		
		DefaultHttpClient httpclient = new DefaultHttpClient();
		// set the timeOut
		httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, TIME_OUT_MILLISECOND);
		
		mstrDebugMsg += "SESSIONID:" + sessionId + "\n";
		if (!sessionId.isEmpty()) {
			CookieStore store = httpclient.getCookieStore();
			// The stored id is placed in the client's cookie store as a cookie named "JSESSIONID"
			// instead of being set as a raw header.
			BasicClientCookie cookie=new BasicClientCookie(PRIX_SESSIONID.substring(0, PRIX_SESSIONID.length() - 1), sessionId);
			if(uriAPI != null){  
                String [] urls = uriAPI.split("/");  
                if(urls != null && urls.length >= 3){  
                    cookie.setVersion(0);  
                    String [] ips = urls[2].split(":");  
                    if(ips != null && ips.length >= 1){  
                        cookie.setDomain(ips[0]);  
                    }  
                    cookie.setPath(urls.length > 3 ? "/" + urls[3] : "/");  
                    store.addCookie(cookie);  
                    httpclient.setCookieStore(store);   
                }  
            }
		}
		try {
			HttpResponse response = httpclient.execute(httpget);

			repCode = response.getStatusLine().getStatusCode();
			mstrDebugMsg += "ResponseCode:" + repCode + "\n";
			if (repCode == HttpStatus.SC_OK) {
				// After execute, the client's cookie store also holds cookies accepted from the
				// response. The first one named JSESSIONID is saved, if preferences are known.
				if (sessionId.isEmpty()) {
					// 取得JSESSIONID
					List<Cookie> cookies = httpclient.getCookieStore().getCookies();
					for (int i = 0; i < cookies.size(); i++) {
						if ("JSESSIONID".equals(cookies.get(i).getName())) {
							String JSESSIONID = cookies.get(i).getValue();
							if (mSharedPreferences != null) {
								Editor editor = mSharedPreferences.edit();
								editor.putString(COOKIE, JSESSIONID);
								editor.commit();
							}
							break;
						}
					}
				}
				// EntityUtils decodes the body with the charset the response declares, or the
				// library default if none is declared.
				String result = EntityUtils.toString(response.getEntity());
				listener.onSuccess(result);
			} else {
				listener.onError(repCode, mstrDebugMsg, null);
			}
		} catch (Exception e) {
			// This error path passes the debug text without the exception message; the exception
			// itself is still given as the third argument.
			listener.onError(repCode, mstrDebugMsg, e);
		}
	}

	/**
	 * Web Service post method.
	 */
	public static void httpClientPost(String strUrl, Map<String, Object> dictParam, HttpClientHelper.HttpRequestListener listener, Object... args) throws JSONException {
		// POST counterpart of httpClientGet: the map becomes a JSON body and the session cookie
		// and saving work the same way.
		mstrDebugMsg = "";
		HttpPost httppost = null;
		int repCode = 0;
		
		String uriAPI = strUrl;
		String sessionId = "";
		if (args != null) {
			try {
				if (args.length > 0) {
					TIME_OUT_MILLISECOND = Integer.parseInt(args[0].toString());
				}
				if (args.length > 1) {
					mSharedPreferences = (SharedPreferences) args[1];
					sessionId = mSharedPreferences.getString(COOKIE, "");
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		// Contruct the param
		JSONObject param = new JSONObject();
		if (dictParam != null && dictParam.size() > 0) {
			Iterator<Map.Entry<String, Object>> it = dictParam.entrySet().iterator();
			Map.Entry<String, Object> entry;
			while (it.hasNext()) {
				entry = it.next();
				param.put(entry.getKey(), entry.getValue());
			}

			mstrDebugMsg += "uriAPI：" + uriAPI + "\n";
			mstrDebugMsg += "param:" + param.toString() + "\n";
		}

		// Get HttpPost request
		httppost = new HttpPost(uriAPI);

		try {
			// Entity post by Json
			StringEntity paramEntity = new StringEntity(param.toString());
			httppost.setEntity(paramEntity);
			// Setting the content type after setEntity still applies, because the request holds
			// this same entity object.
			paramEntity.setContentType("text/html");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}
		
		DefaultHttpClient httpclient = new DefaultHttpClient();
		// set the timeOut
		httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, TIME_OUT_MILLISECOND);
		
		mstrDebugMsg += "SESSIONID:" + sessionId + "\n";
		if (!sessionId.isEmpty()) {
			CookieStore store = httpclient.getCookieStore();
			BasicClientCookie cookie=new BasicClientCookie(PRIX_SESSIONID.substring(0, PRIX_SESSIONID.length() - 1), sessionId);
			if(uriAPI != null){  
                String [] urls = uriAPI.split("/");  
                if(urls != null && urls.length >= 3){  
                    cookie.setVersion(0);  
                    String [] ips = urls[2].split(":");  
                    if(ips != null && ips.length >= 1){  
                        cookie.setDomain(ips[0]);  
                    }
                    cookie.setPath(urls.length > 3 ? "/" + urls[3] : "/");  
                    store.addCookie(cookie);  
                    httpclient.setCookieStore(store);   
                }  
            }
		}
		try {
			HttpResponse response = httpclient.execute(httppost);
			
			repCode = response.getStatusLine().getStatusCode();
			mstrDebugMsg += "ResponseCode:" + repCode + "\n";
			if (repCode == HttpStatus.SC_OK) {
				if (sessionId.isEmpty()) {
					// 取得JSESSIONID
					List<Cookie> cookies = httpclient.getCookieStore().getCookies();
					for (int i = 0; i < cookies.size(); i++) {
						if ("JSESSIONID".equals(cookies.get(i).getName())) {
							String JSESSIONID = cookies.get(i).getValue();
							if (mSharedPreferences != null) {
								Editor editor = mSharedPreferences.edit();
								editor.putString(COOKIE, JSESSIONID);
								editor.commit();
							}
							break;
						}
					}
				}
				String result = EntityUtils.toString(response.getEntity());
				listener.onSuccess(result);
			} else {
				listener.onError(repCode, mstrDebugMsg, null);
			}
		} catch (Exception e) {
			listener.onError(repCode, mstrDebugMsg + e.getMessage(), e);
		}
	}
	
	/**
	 * Builds a new cookie store holding one JSESSIONID cookie, taken from the response's first
	 * Set-Cookie header and given the domain and path passed in. A response without that header
	 * throws NullPointerException at getValue, and a header without the prefix gives the cookie a
	 * null value.
	 */
	public static  CookieStore getCookieStore(HttpResponse res,String domain, String path) {
	    Header header = res.getFirstHeader("Set-Cookie");
	    CookieStore mCookieStore = new BasicCookieStore();
	    String setCookie = header.getValue();
	    
	    // Same extraction as in the request methods. Only the first Set-Cookie header is read.
	    String JSESSIONID = parseSessionId(setCookie);
	    BasicClientCookie cookie = new BasicClientCookie(PRIX_SESSIONID.substring(0, PRIX_SESSIONID.length() - 1),
	            JSESSIONID);
	    cookie.setVersion(0);
	    cookie.setDomain(domain);
	    cookie.setPath(path);
	    mCookieStore.addCookie(cookie);
	    return mCookieStore;
	}
	
	public static String getCookie(final String urlStr, final String session) {
        String regex = ".*\\/\\/([^\\/\\:]*).*";
        String domain = urlStr.replaceAll(regex, "$1");
        String jsSessionid = PRIX_SESSIONID.substring(0, PRIX_SESSIONID.length() - 1);
        BasicClientCookie sessionCookie = new BasicClientCookie(jsSessionid, session);
        sessionCookie.setVersion(0);
        sessionCookie.setDomain(domain);
        // The path is everything from the last "/" onward ("/login" in the example) but is not
        // part of the returned string. A URL with no "/" makes substring(-1) throw
        // StringIndexOutOfBoundsException.
        sessionCookie.setPath(urlStr.substring(urlStr.lastIndexOf("/")));
        String strCookie = sessionCookie.getName() + "=" + sessionCookie.getValue() + "; domain=" + sessionCookie.getDomain();
        return strCookie;
    }
}
