/*
 * Drives a WeChat pay round trip under Robolectric. The helper plays the WeChat app: it builds a
 * PayResp with a chosen error code, sends it through the SDK's own MMessageActV2 channel to
 * YwWXPayEntryActivity, and returns the intent that was started. The test inits the engine, opens
 * the screen with that intent, and prints the dialog and the broadcasts the game received.
 */
package com.eltabex.net;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 示例:扮演游戏和微信App。微信App不在这里,它是计费服务,此处的替身总是回答未支付(用户取消)。
 * 运行: mvn -B -q test -Dtest=PayResultExample
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultExample {
	// 扮演微信App:用微信SDK自己的通道把支付结果发回游戏,返回它启动的intent
	static Intent wechatSendsPayResult(int errCode) {
		Application app = RuntimeEnvironment.getApplication();
		PayResp resp = new PayResp();
		resp.errCode = errCode;
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = YwWXPayEntryActivity.class.getName();
		args.bundle = new Bundle();
		// Serialises the response into the bundle the SDK channel carries.
		resp.toBundle(args.bundle);
		// Adds the SDK's message token to the bundle alongside the response.
		args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		MMessageActV2.send(app, args);
		// Robolectric records started activities instead of launching them, so the intent is
		// fetched from the shadow application.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void run() {
		Application game = RuntimeEnvironment.getApplication();
		YwSyEngine.getInstance().init(game, () -> System.out.println("游戏收到: 支付成功"));
		// -2 is the cancel code; YwWXPayEntryActivityTest expects it to show the cancel message
		// and broadcast CANCEL_ORDER.
		Robolectric.buildActivity(YwWXPayEntryActivity.class, wechatSendsPayResult(-2)).setup();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		System.out.println(dialog.getTitle() + ": " + dialog.getMessage());
		for (Intent broadcast : shadowOf(game).getBroadcastIntents()) {
			System.out.println("游戏收到广播: " + broadcast.getAction());
		}
	}
}
