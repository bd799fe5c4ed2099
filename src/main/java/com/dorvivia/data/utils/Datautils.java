/*
 * Static helpers that turn bytes, objects, numeric strings and dates into display-ready values,
 * and that build zero-padded number sequences. Both fomat overloads use DecimalFormat with US
 * symbols, so the decimal separator is always '.', whatever the device locale. BarChart depends on
 * this when it parses formatted text back with Double.parseDouble.
 */
package com.dorvivia.data.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 类描述：数据解析
 */
public class Datautils {
	  public static String byte2hex(byte[] b) {
	 		StringBuffer sb = new StringBuffer(b.length);
	 		String sTemp;
	 		int len2 = b.length;
	 		for (int n = 0; n < len2; n++) {
	 			// Masking to 0..255 keeps negative bytes from sign-extending, and single digits
	 			// get a leading 0, e.g. {0x0A,(byte)0xFF} gives "0aff".
	 			sTemp = Integer.toHexString(0xFF & b[n]);
	 			if (sTemp.length() == 1) {
	 				sb = sb.append("0").append(sTemp);
	 			} else {
	 				sb = sb.append(sTemp);
	 			}
	 		}
	 		return String.valueOf(sb);
	 	}
		
		public static String wrap(Object  obj)
		{
			String lStrReturnInfo = "";
			// A null object, or one whose toString is "null", yields an empty string.
			if (obj != null && !obj.toString().equals("null"))
				lStrReturnInfo = obj.toString() ;
			return lStrReturnInfo;
		}  
		
		public static String fomat(String data,String fomat)
		{
			DecimalFormat lObjDe=new DecimalFormat(fomat, DecimalFormatSymbols.getInstance(Locale.US));
			Double 	lDoudata=0.0d;
				try {
					// Null, "null" and empty input format as zero, e.g. "0.00"; non-numeric input
					// returns the bare "0" without applying the pattern.
					if(data==null||data.equals("null")||data.equals("")){
						lDoudata=0.0d;
					}else{
					  lDoudata=Double.parseDouble(data);
					}
				} catch (Exception e) {
					e.printStackTrace();
					return "0";
				} 
		  
			return lObjDe.format(lDoudata);
		}
		
		public static String fomat(Double data,String fomat)
		{
			DecimalFormat lObjDe=new DecimalFormat(fomat, DecimalFormatSymbols.getInstance(Locale.US));
		   
			return lObjDe.format(data);
		}
		
		public static  Date wrap(Date obj)
		{
			Date lStrReturnInfo =null;
			Calendar calendar = Calendar.getInstance();  
	        // Calendar.set keeps the current time of day, so the fallback date returned for null
	        // input carries the time at the call.
	        calendar.set(1900, 1, 1); 
	        lStrReturnInfo=calendar.getTime();
			if (obj==null || obj.equals("null") || obj.equals(""))
				lStrReturnInfo = calendar.getTime();
			else
			    lStrReturnInfo =obj;
			return lStrReturnInfo;
		}
		
		
		/**
		 * 
		 *<br>功能简述:生成自定义长度升序数字序列
		 * @param length 生成字符长度
		 * @param step 起始数值，序列值为step+1
		 */
		public static String ascSequence(int length, int step) throws IllegalArgumentException {
	        //位数（不足需要前面补0）
	        int digitLength = length - String.valueOf(step+1).length();
	        StringBuffer sb=new StringBuffer("");
	        if(length<0||String.valueOf(step+1).length()>length)
	        	throw new IllegalArgumentException("起始数值位数不能大于序列位数");
	        for (int i = 0; i <= digitLength; i++) {
	           
	                if (i == digitLength) {
	                	sb.append(step+1);
	                    break;
	                }else{
	                	sb.append("0");
	                }
	        }
	        return sb.toString();
	    }	
  

}
