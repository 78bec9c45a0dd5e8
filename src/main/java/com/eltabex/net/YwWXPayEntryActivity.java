/*
 * Activity that receives WeChat payment results. On creation and on each new intent it passes the
 * intent to the engine, and it closes itself five seconds after creation. When a pay response
 * arrives through onResp, it shows a dialog with the outcome, broadcasts CANCEL_ORDER if the user
 * cancelled and tells the engine on success. The most recently constructed instance is kept in a
 * static field so that the dialog button can finish it.
 */
package com.eltabex.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class YwWXPayEntryActivity extends Activity implements
		IWXAPIEventHandler {
	protected  static YwWXPayEntryActivity _instance;  
	public YwWXPayEntryActivity() {
		_instance=this;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		YwSyEngine.getInstance().onWXPayEntryActivityCreate(this,getIntent());

		// The activity finishes whether or not the user has tapped the dialog, and onNewIntent
		// does not restart this timer.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				YwWXPayEntryActivity.this.finish();
			}
		}, 5000);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent is handed to the engine like the one in onCreate.
		setIntent(intent);
		YwSyEngine.getInstance().onWXPayEntryActivityCreate(this,intent);
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type are ignored.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									YwWXPayEntryActivity.finishInstance();
								}
							});
			builder.setTitle("提示");
			String msg = "";
			boolean isOkPay = false;
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				msg = "成功";
				isOkPay = true;
				break;
			case BaseResp.ErrCode.ERR_COMM:
				msg = "失败，可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。";
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				msg = "用户取消支付";
		        this.sendBroadcast(new Intent("CANCEL_ORDER"));
				break;
			default:
				msg = "未知错误码:" + resp.errCode;
				break;
			}
			builder.setMessage("微信支付结果 " + msg);

			builder.show();
			// The engine is told of success right after the dialog is shown, without waiting for
			// the user to confirm.
			if(isOkPay){
				YwSyEngine.getInstance().onSuccessPay();
			}
		}
	}
	public static YwWXPayEntryActivity getInstance() {
		return _instance;
	}
	@Override
	public void onReq(BaseReq req) {
		YwSyLog.d("req");

	}
	/**
	 * The null check covers the case where no instance has been constructed yet.
	 */
	public static void finishInstance(){
		if(getInstance()==null){
			return;
		}
		getInstance().finish();
	}
}
