/*
 * Sends the same kind of SOAP 1.1 request synchronously: it returns the response body as a
 * SoapObject and throws on failure, including when the body is a SOAP fault. For session handling
 * it keeps only the JSESSIONID value from the first Set-Cookie header and resends it as
 * "JSESSIONID=<id>". getSoapObjectByCallingWS sets the static timeout and preferences, which then
 * persist across calls. Unlike SoapClientHelper, the preferences are never cleared, so once set
 * they apply to every later call.
 */
package com.dorvivia.ws.helper;

import android.content.SharedPreferences;

import java.io.IOException;
import java.net.ConnectException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class WsHelper {
	private static int TIME_OUT_MILLISECOND;
	private static SharedPreferences mSharedPreferences;

	/**
	 * Calls the web service and returns the response body.
	 * params[0] is the timeout in milliseconds, params[1] an optional SharedPreferences
	 * used to keep the session cookie.
	 */
	public static SoapObject getSoapObjectByCallingWS(String nameSpace,
												String methodName,
												Map<String, Object> attr,
											    String wsdl,
											    Object... params) 
										  throws ConnectException,
										  		 IOException,
										  		 XmlPullParserException 
	{
		// A parsing failure is only printed; the call goes ahead with whatever timeout and
		// preferences an earlier call stored.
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
			}
		}
		SoapObject soapObj = (SoapObject) getObjectByCallingWS(nameSpace, methodName, attr, wsdl);
		return soapObj;
	}

	public static Object getObjectByCallingWS(String nameSpace,
													String methodName,
													Map<String, Object> attr,
													String wsdl) 
										throws IOException,
											   ConnectException,
											   XmlPullParserException 
	{
		// Joined with no separator, for example "urn:svc/" + "login" gives "urn:svc/login", so the
		// namespace must supply its own trailing separator.
		final String SOAP_ACTION = nameSpace + methodName;
		SoapSerializationEnvelope envelope = constructRequestObject2(nameSpace, methodName, attr);
		return callWebservice(SOAP_ACTION, wsdl,  envelope);
	}

	private static SoapSerializationEnvelope constructRequestObject2(
			String nameSpace, String methodName, Map<String, Object> attr)
	{
		SoapObject request = new SoapObject(nameSpace, methodName);
		if (attr!=null && !attr.isEmpty()){
			for (Map.Entry<String, Object> e : attr.entrySet()) {
				request.addProperty(e.getKey(),
									e.getValue());
				// Only keys are printed, not values.
				System.out.println(e.getKey());
			}
		}
		final int version = SoapEnvelope.VER11;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(version);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = false;
		envelope.encodingStyle = SoapEnvelope.ENC;
		return envelope;
	}

	public static Object callWebservice (final String SOAP_ACTION, 
													final String wsdl,
										SoapSerializationEnvelope envelope) 
											  throws IOException,
													 ConnectException,
													 XmlPullParserException
	{
		HttpTransportSE ht = new HttpTransportSE(wsdl, 
												 TIME_OUT_MILLISECOND);
		ht.debug = false;
		SoapObject result;
		if (mSharedPreferences == null){
			ht.call(SOAP_ACTION, 
					envelope);
			System.out.println("requestDump:"+ht.requestDump);
			System.out.println("responseDump:"+ht.responseDump);
			// SoapFault is an IOException, so a fault body reaches callers through the declared
			// throws instead of being returned.
			if (envelope.bodyIn instanceof SoapFault) throw (SoapFault) envelope.bodyIn;
			result = (SoapObject) envelope.bodyIn;
		}else{
			List<HeaderProperty> headerList = new LinkedList<HeaderProperty>();
			String sessionId = mSharedPreferences.getString("Cookie", 
													 "");
			//first time login
			if (sessionId.isEmpty()){
				headerList = ht.call(SOAP_ACTION, 
									 envelope, 
									 headerList);
				Iterator iterator = headerList.iterator(); 
				while (iterator.hasNext()) {
					Object obj = iterator.next();
					HeaderProperty property = (HeaderProperty) obj;
					String key = property.getKey(),
						   value = property.getValue();
					if (key==null)continue;
					if (key.equals("Set-Cookie")){
						//session cookie: keep only the JSESSIONID value
						if (mSharedPreferences!=null){
							SharedPreferences.Editor editor = mSharedPreferences.edit();
							// The prefix is removed by its length, not matched, so the header must
							// begin with "JSESSIONID=". For example "JSESSIONID=ab12; Path=/"
							// stores "ab12", and "JSESSIONID=ab12" with no ';' also stores "ab12".
							int end = value.indexOf(";");
							editor.putString("Cookie", 
											 value.substring("JSESSIONID=".length(), 
															 end < 0 ? value.length() : end));
							editor.commit();
						}
						// Only the first Set-Cookie header is used.
						break;
					}
				}
				//has the session_id
			}else{
				// The stored id is sent as the JSESSIONID cookie.
				HeaderProperty property = new HeaderProperty("Cookie", 
						 									  "JSESSIONID=" + sessionId);
				headerList.add(property);
				headerList = ht.call(SOAP_ACTION, 
						 			 envelope, 
						 			 headerList);
			}
			System.out.println("requestDump:"+ht.requestDump);
			System.out.println("responseDump:"+ht.responseDump);
			// Prints only whether a stored id was sent, not the id itself.
			System.out.println("SESSIONID stored:"+!sessionId.isEmpty());
			// Same fault check as the branch without preferences.
			if (envelope.bodyIn instanceof SoapFault) throw (SoapFault) envelope.bodyIn;
			result = (SoapObject) envelope.bodyIn;
		}
		return result;	
	}
}
