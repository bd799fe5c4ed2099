/*
 * Result codes shared by modules, and the callback through which a module reports a request's
 * type, result code and payload.
 */
package com.torronia.mobile.credit.manager.controller;

public class Module {
	public static final int SUCCESS = 0;
	public static final int FAILED = 1;
	public static final int NETWORK_EXCEPTION = 2;
	public static final int SESSION_EXPIRE = 3;
	public static final int SERVER_FAILE = 4;
	
	interface ModuleEventListener {
		public void onModulelEventMessage(int msg,int res, Object obj,Object... objs);
	}
}
