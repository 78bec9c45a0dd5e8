package com.eltabex.net;

public class MarketChannel {
	public final static String TYPE_BAIDU = "baidu";
	public final static String TYPE_TOUTIAO = "toutiao";
	public final static String TYPE_IQIYI = "iqiyi";
	public final static String TYPE_UC = "uc";
	public final static String TYPE_NONE = "none";
	
	/**
	 * equals is called on the returned channel type, so a null from Helper.getChannelType() would
	 * throw here.
	 */
	public static boolean isToutiao() {
		return Helper.getChannelType().equals(MarketChannel.TYPE_TOUTIAO);
	}
}
