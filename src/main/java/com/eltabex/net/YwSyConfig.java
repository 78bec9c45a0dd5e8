/*
 * Holds SDK settings in static fields that start with defaults and are overwritten, key by key,
 * from YwSyConfig.json in the app's assets when the class is first loaded. Getters return the
 * current values, and the has- methods report whether a value is non-empty. Keys missing from the
 * file keep their defaults, and a parse failure partway through keeps whatever was assigned before
 * it.
 */
package com.eltabex.net;

import android.text.TextUtils;

import org.json.JSONObject;

public class YwSyConfig {
	private static String qqAppId = "";
	private static String platCode = "yw";
	private static String wxAppId = "";
	/**
	 * Unlike the other fields it starts as null, so hasChannelId is false until the file supplies
	 * a non-empty value.
	 */
	private static String channelId = null;
	private static String channelType = MarketChannel.TYPE_NONE;
	private static String isTest = "0";
	private static String toutiaoAppId = "0";
	private static String oppoAppSecret = "";
	private static String gameId = "";
	private static String clientSecret = "";
	static {
		// Runs once when the class is initialized, before any of its static getters can return, so
		// the getters see the loaded values.
		initFromAssets();
	}

	// 从assets下的YwSyConfig.json读取设置,读取不到时保留默认值
	protected static void initFromAssets() {
		YwSyLog.w("加载配置内容");
		String configJson = Utility.loadFileFromAssets("YwSyConfig.json");
		if (configJson != null) {
			try {
				YwSyLog.w("读取配置内容");
				// If the text is not valid JSON this throws, the catch prints the stack trace, and
				// every field keeps its default.
				JSONObject json = new JSONObject(configJson);
				if (json.has("platCode")) {
					platCode = json.getString("platCode");
				}
				if (json.has("qqAppId")) {
					qqAppId = json.getString("qqAppId");
				}
				if (json.has("wxAppId")) {
					wxAppId = json.getString("wxAppId");
				}
				if (json.has("channelId")) {
					channelId = json.getString("channelId");
				}
				if (json.has("channelType")) {
					channelType = json.getString("channelType");
				}
				if (json.has("isTest")) {
					isTest = json.getString("isTest");
				}
				if (json.has("toutiaoAppId")) {
					toutiaoAppId = json.getString("toutiaoAppId");
				}
				if (json.has("oppoAppSecret")) {
					oppoAppSecret = json.getString("oppoAppSecret");
				}
				if (json.has("gameId")) {
					gameId = json.getString("gameId");
				}
				if (json.has("clientSecret")) {
					clientSecret = json.getString("clientSecret");
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			YwSyLog.w("assets下没有配置文件YwSyConfig.json,将采用默认配置");
		}
	}

	public static String getToutiaoAppId() {
		return toutiaoAppId;
	}
	
	public static String getQqAppId() {
		return qqAppId;
	}

	public static String getPlatCode() {
		return platCode;
	}

	public static String getWxAppId() {
		return wxAppId;
	}

	public static String getChannelId() {
		return channelId;
	}

	public static String getChannelType() {
		return channelType;
	}

	/**
	 * Returns a boxed Boolean, not a primitive; a null or empty channelId both count as absent.
	 */
	public static Boolean hasChannelId() {
		return !TextUtils.isEmpty(channelId);
	}
	public static String getIsTest() {
		return isTest;
	}
	
	public static String getOppoAppSecret() {
		return oppoAppSecret;
	}
	
	public static String getGameId() {
		return gameId;
	}
	
	public static Boolean hasGameId() {
		return !TextUtils.isEmpty(gameId);
	}
	
	public static String getClientSecret() {
		return clientSecret;
	}
	
	public static Boolean hasClientSecret() {
		return !TextUtils.isEmpty(clientSecret);
	}
}
