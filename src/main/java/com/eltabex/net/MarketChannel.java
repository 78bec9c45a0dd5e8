/*
 * Names the market channel types as strings and tests whether the configured channel type is the
 * toutiao one.
 */
package com.eltabex.net;

public class MarketChannel {
	public final static String TYPE_BAIDU = "baidu";
	public final static String TYPE_TOUTIAO = "toutiao";
	public final static String TYPE_IQIYI = "iqiyi";
	public final static String TYPE_UC = "uc";
	public final static String TYPE_NONE = "none";
	
	/**
	 * YwSyConfig.getChannelType() is never null: it defaults to TYPE_NONE.
	 */
	public static boolean isToutiao() {
		// The match is exact and case-sensitive, so a configured "Toutiao" gives false.
		return YwSyConfig.getChannelType().equals(MarketChannel.TYPE_TOUTIAO);
	}
}
