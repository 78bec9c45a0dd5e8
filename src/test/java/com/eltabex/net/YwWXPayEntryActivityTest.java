/*
 * Exercises YwWXPayEntryActivity across result codes. Each test inits the engine with a counter as
 * the pay-success callback and opens the screen with an intent from
 * PayResultExample.wechatSendsPayResult. It then checks the dialog text, the counter and any
 * CANCEL_ORDER broadcast. Success must count exactly once and other codes never, and the screen
 * must finish when OK is pressed or after five seconds.
 */
package com.eltabex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class YwWXPayEntryActivityTest {
	/**
	 * JUnit makes a fresh instance per test method, so counts never carry over between tests.
	 */
	private final AtomicInteger paid = new AtomicInteger();

	@Before
	public void startGame() {
		// Re-init before each test so the singleton's callback points at this test's counter.
		YwSyEngine.getInstance().init(RuntimeEnvironment.getApplication(), paid::incrementAndGet);
	}

	private ActivityController<YwWXPayEntryActivity> open(int errCode) {
		return Robolectric.buildActivity(YwWXPayEntryActivity.class, PayResultExample.wechatSendsPayResult(errCode)).setup();
	}

	private String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Scans every broadcast sent so far, so in a test that opens several screens a match may come
	 * from an earlier one.
	 */
	private boolean cancelSent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(intent -> "CANCEL_ORDER".equals(intent.getAction()));
	}

	@Test
	public void paidResultTellsTheGameOnce() {
		Activity screen = open(0).get();
		assertEquals("提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("微信支付结果 成功", message());
		assertEquals(1, paid.get());
		assertFalse(cancelSent());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the main-thread work the click posted before checking that the screen is finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void unpaidResultsShowTheirReasonAndNeverTellPaid() {
		open(-2);
		assertEquals("微信支付结果 用户取消支付", message());
		assertTrue(cancelSent());
		open(-1);
		assertTrue(message().startsWith("微信支付结果 失败，可能的原因"));
		open(-5);
		assertEquals("微信支付结果 未知错误码:-5", message());
		// Three unpaid codes in a row leave the counter at zero.
		assertEquals(0, paid.get());
	}

	@Test
	public void resultSentToTheOpenScreenIsNotLost() {
		// A second result, delivered by onNewIntent to the already-open screen, must still be
		// handled.
		open(-2).newIntent(PayResultExample.wechatSendsPayResult(0));
		assertEquals("微信支付结果 成功", message());
		assertEquals(1, paid.get());
	}

	@Test
	public void screenClosesItselfAfterFiveSeconds() {
		Activity screen = open(-2).get();
		// The paused looper only advances when idled, so 4 s and then 1 more bracket the
		// five-second auto-close.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertFalse(screen.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(screen.isFinishing());
	}
}
