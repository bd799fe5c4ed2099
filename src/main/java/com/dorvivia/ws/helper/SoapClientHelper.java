/*
 * Builds a SOAP 1.1 request from a namespace, a method name and a property map, sends it over HTTP
 * with ksoap2, and passes the response body or a classified error to a listener.
 * getSoapObjectByCallingWS reads the timeout and optional preferences from its varargs into static
 * fields. getObjectByCallingWS then builds the envelope through constructRequestObject2, and
 * callWebservice sends it. When preferences are present, the first call stores the Set-Cookie
 * value and later calls send it back in a Cookie header. The static fields are shared by every
 * call, and callWebservice clears the preferences after a call that returns normally, so each call
 * must pass them again.
 */
package com.dorvivia.ws.helper;

import android.content.SharedPreferences;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpResponseException;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SoapClientHelper {
	/**
	 * Labels the exception category given to onError; UNDEFINED covers any exception that none of
	 * the more specific catches match.
	 */
	public enum TypeValue{
		UNDEFINED,
		XMLPULLPARSEREXCEPTION,
		IOEXCEPTION,
		HTTPRESPONSEEXCEPTION,
		SOCKETTIMEOUTEXCEPTION
	}
	/**
	 * Used by every new HttpTransportSE and kept between calls; it stays 0 until a caller supplies
	 * params[0].
	 */
	private static int TIME_OUT_MILLISECOND;
	private static SharedPreferences mSharedPreferences;
	/**
	 * Rebuilt by callWebservice, then put in front of each error message and passed to onDebug.
	 */
	private static String mstrDebugMsg;

	/**
	 * Calls the web service and reports the outcome to the listener.
	 * params[0] is the timeout in milliseconds, params[1] an optional SharedPreferences
	 * used to keep the session cookie.
	 */
	public static void getSoapObjectByCallingWS(String nameSpace,
												String methodName,
												Map<String, Object> attr,
											    SoapRequestListener listener,
											    String wsdl,
											    Object... params) 
	{
		// If parsing fails (for example params[0] is "abc", or params[1] is not a
		// SharedPreferences), the method returns without calling the listener at all.
		if (params!=null){
			try{
				if (params.length>0){
					TIME_OUT_MILLISECOND = Integer.parseInt(params[0].toString());
				}
				if (params.length>1){
					mSharedPreferences = (SharedPreferences) params[1];
				}
			}catch(Exception e){
				e.printStackTrace();
				return;
			}
		}
		try {
			// The return skips onDebug, so debug text reaches the listener only on the error path.
			listener.onSuccess(getObjectByCallingWS(nameSpace, methodName, attr, listener, wsdl));
			return;
		} catch (HttpResponseException e) {
			// HttpResponseException and SocketTimeoutException are both IOExceptions, so they must
			// be caught before the IOException clause or they would be reported as IOEXCEPTION.
			listener.onError(TypeValue.HTTPRESPONSEEXCEPTION, 
							 mstrDebugMsg + "\n" + e.getMessage(), 
							 e);
		} catch (SocketTimeoutException e){
			listener.onError(TypeValue.SOCKETTIMEOUTEXCEPTION, 
							 mstrDebugMsg + "\n" + e.getMessage(), 
							 e);
		} catch (IOException e){
			listener.onError(TypeValue.IOEXCEPTION, 
							 mstrDebugMsg + "\n" + e.getMessage(), 
							 e);
		} catch (XmlPullParserException e){
			listener.onError(TypeValue.XMLPULLPARSEREXCEPTION, 
							 mstrDebugMsg + "\n" + e.getMessage(), 
							 e);
		} catch (Exception e){
			listener.onError(TypeValue.UNDEFINED, 
							 mstrDebugMsg + "\n" + e.getMessage(), 
							 e);
		}
		// If ht.call threw, the message is still empty, because the dump lines are only appended
		// after the call returns.
		listener.onDebug(mstrDebugMsg);
		return;
	}

	public static Object getObjectByCallingWS(String nameSpace,
													String methodName,
													Map<String, Object> attr,
													SoapRequestListener listener,
													String wsdl) throws HttpResponseException, IOException, XmlPullParserException 
	{
		final String SOAP_ACTION = null;
		SoapSerializationEnvelope envelope = constructRequestObject2(nameSpace, methodName, attr);
		return callWebservice(SOAP_ACTION, listener, wsdl,  envelope);
	}

	private static SoapSerializationEnvelope constructRequestObject2(
			String nameSpace, String methodName, Map<String, Object> attr)
	{
		SoapObject request = new SoapObject(nameSpace, methodName);
		// A null or empty map gives a request with no child properties.
		if (attr!=null && !attr.isEmpty()){
			for (Map.Entry<String, Object> e : attr.entrySet()) {
				request.addProperty(e.getKey(),
									e.getValue());
				// Reads each value back from the request, so the output shows what was actually
				// added.
				System.out.println(e.getKey()+":"+request.getProperty(e.getKey()));
			}
		}
		final int version = SoapEnvelope.VER11;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(version);
		envelope.setOutputSoapObject(request);
		// Plain SOAP 1.1 with the SOAP encoding style rather than ksoap2's .NET mode.
		envelope.dotNet = false;
		envelope.encodingStyle = SoapEnvelope.ENC;
		return envelope;
	}

	public static Object callWebservice (final String SOAP_ACTION, 
													SoapRequestListener listener,
										final String wsdl,
										SoapSerializationEnvelope envelope) throws HttpResponseException, IOException, XmlPullParserException
	{
		// Resetting here limits the debug text to this call.
		mstrDebugMsg = "";
		HttpTransportSE ht = new HttpTransportSE(wsdl, 
												 TIME_OUT_MILLISECOND);
		// Debug mode makes ht keep the requestDump and responseDump appended below.
		ht.debug = true;
		List<HeaderProperty> headerList = null;
		String sessionId = null;
		// Without preferences no headers are exchanged, so headerList stays null and the SESSIONID
		// line records "null".
		if (mSharedPreferences == null){
			ht.call(SOAP_ACTION, 
					envelope);
		}else{
			headerList = new LinkedList<HeaderProperty>();
			sessionId = mSharedPreferences.getString("Cookie", 
													 "");
			//first time login
			if (sessionId.isEmpty()){
				headerList = ht.call(SOAP_ACTION, 
									 envelope, 
									 headerList);
				for (Object obj : headerList){
					HeaderProperty property = (HeaderProperty) obj;
					String key = property.getKey(),
						   value = property.getValue();
					if (key==null)continue;
					// Only the first Set-Cookie header is kept, stored verbatim with any
					// attributes (such as "; Path=/"), and resent unchanged as the Cookie value on
					// later calls.
					if (key.equals("Set-Cookie")){
						//session cookie
						if (mSharedPreferences!=null){
							SharedPreferences.Editor editor = mSharedPreferences.edit();
							editor.putString("Cookie", value);
							editor.commit();
						}
						break;
					}
				}
				//has the session_id
			}else{
				HeaderProperty property = new HeaderProperty("Cookie", 
						 									  sessionId);
				headerList.add(property);
				headerList = ht.call(SOAP_ACTION, 
						 			 envelope, 
						 			 headerList);
			}
		}
		mstrDebugMsg += "request:"+ht.requestDump+"\n";
		mstrDebugMsg += "response:"+ht.responseDump+"\n";
		mstrDebugMsg += "SESSIONID:"+sessionId+"\n";
		if (headerList != null){
			for (Object obj : headerList){
				HeaderProperty property = (HeaderProperty) obj;
				mstrDebugMsg += property.getKey()+":"+property.getValue()+"\n";
			}
		}
		// This line is not reached when an exception propagates, so the preferences then stay set
		// for the following call.
		mSharedPreferences = null;
		// A SOAP fault body is not thrown here; it reaches the listener through onSuccess like any
		// other result.
		return envelope.bodyIn;	
	}

	/**
	 * onDebug only follows onError; an exception thrown from onSuccess itself is caught and
	 * reported through onError as UNDEFINED.
	 */
	public interface SoapRequestListener{
		public void onSuccess(Object pObj);
		public void onDebug(String pMsg);
		public void onError(TypeValue pTyp,
							String pMsg,
							Throwable throwable);
	}
}
