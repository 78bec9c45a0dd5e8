/*
 * Checks that engine init loads YwSyConfig from the app's assets. It first inits with a context
 * whose assets hold no YwSyConfig.json, where defaults remain. It then inits with the real test
 * application and asserts each config value. It also checks that MarketChannel.isToutiao follows
 * the loaded channel type. Because the config is static, the default case must run before the real
 * load within one test.
 */
package com.eltabex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YwSyConfigTest {
	// 每个测试类在自己的JVM里运行(pom: reuseForks=false),配置从默认值开始
	@Test
	public void startReadsGameSettingsAndMarketChannel() {
		// 游戏的assets里没有YwSyConfig.json:保留默认值
		YwSyEngine.getInstance().init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public Context getApplicationContext() {
				// Returning itself makes init keep this wrapper and its asset override instead of
				// the real application.
				return this;
			}

			@Override
			public AssetManager getAssets() {
				// The system asset manager holds platform assets, not the game's, so the config
				// file is not found.
				return Resources.getSystem().getAssets();
			}
		}, null);
		assertEquals("yw", YwSyConfig.getPlatCode());
		assertNull(YwSyConfig.getChannelId());
		// With nothing loaded, every has check is false.
		assertFalse(YwSyConfig.hasChannelId() || YwSyConfig.hasGameId() || YwSyConfig.hasClientSecret());
		assertFalse(MarketChannel.isToutiao());

		// Re-init on the same singleton replaces the context and reloads the config.
		YwSyEngine.getInstance().init(RuntimeEnvironment.getApplication(), null);
		assertEquals("pc", YwSyConfig.getPlatCode());
		assertEquals("qq1", YwSyConfig.getQqAppId());
		assertEquals("wx1", YwSyConfig.getWxAppId());
		assertEquals("12", YwSyConfig.getChannelId());
		// This channel type is what makes isToutiao true below.
		assertEquals("toutiao", YwSyConfig.getChannelType());
		assertEquals("1", YwSyConfig.getIsTest());
		assertEquals("tt1", YwSyConfig.getToutiaoAppId());
		assertEquals("os1", YwSyConfig.getOppoAppSecret());
		assertEquals("g1", YwSyConfig.getGameId());
		assertEquals("cs1", YwSyConfig.getClientSecret());
		assertTrue(YwSyConfig.hasChannelId() && YwSyConfig.hasGameId() && YwSyConfig.hasClientSecret());
		assertTrue(MarketChannel.isToutiao());
	}
}
