/*
 * Process-wide engine holding the application context and the game's pay-success callback. init
 * must run first, so that Utility can read assets and the WeChat pay screen can look up the app
 * id; onSuccessPay later runs the callback.
 */
package com.eltabex.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class YwSyEngine {
	protected static YwSyEngine _instance;
	private Context context;
	private Runnable paySuccessCallback;

	public static YwSyEngine getInstance() {
		if (_instance == null) {
			_instance = new YwSyEngine();
		}
		return _instance;
	}

	// 游戏启动时调用一次:保存应用上下文,读取配置,设置支付成功回调
	public void init(Context context, Runnable paySuccessCallback) {
		// Keeps the application context, not the caller's Activity, so the stored reference
		// outlives any one screen.
		this.context = context.getApplicationContext();
		this.paySuccessCallback = paySuccessCallback;
		// Config loading reads assets through Utility, which needs the context set above, so this
		// order matters.
		YwSyConfig.initFromAssets();
	}

	public Context getContext() {
		return context;
	}

	// 微信支付结果页创建时,把微信传来的intent交给微信SDK解析,结果回调到onResp
	public void onWXPayEntryActivityCreate(Activity activity, Intent intent) {
		// The activity must implement IWXAPIEventHandler, or the cast throws ClassCastException.
		WXAPIFactory.createWXAPI(activity, YwSyConfig.getWxAppId()).handleIntent(intent, (IWXAPIEventHandler) activity);
	}

	public void onSuccessPay() {
		YwSyLog.d("支付成功");
		// A null callback, as some tests pass, only logs.
		if (paySuccessCallback != null) {
			paySuccessCallback.run();
		}
	}
}
