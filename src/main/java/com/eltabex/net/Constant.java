/*
 * Shared constants: a log tag, environment and result codes, a default channel id, a zero-filled
 * device id, a password mask and the class name of an SDK base class.
 */
package com.eltabex.net;

public class Constant {
	public final static String TAG = "YwSySDK";
	public final static int ENV_DEVELOPE = 1;
	public final static int ENV_PRODUCTION = 2;
	public final static int CODE_AUTH_ERROR = 401;
	public final static int CODE_ERROR = 2;
	public final static int CODE_SUCCESS = 1;
	public final static String DEAFULT_CHANNEL_ID="11";
	/**
	 * Fifteen zeros, the length of an IMEI.
	 */
	public final static String ZERO_IMEI = "000000000000000";
	//数据库版本
	public final static int DB_VERSION = 4;
	public final static String PSW_MASK = "****************";
	//SDK基类
	public final static String BASE_SDK_CLASS = "com.eltabex.sdk.YwSyBase";

}
