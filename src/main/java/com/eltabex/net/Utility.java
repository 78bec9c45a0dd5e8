/*
 * Reads a named app asset as UTF-8 text through the context saved by YwSyEngine.init, so it
 * returns null before init has run.
 */
package com.eltabex.net;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Utility {
	// 从游戏的assets读取文本文件,读取不到时返回null
	public static String loadFileFromAssets(String fileName) {
		Context context = YwSyEngine.getInstance().getContext();
		if (context == null) {
			return null;
		}
		try (InputStream in = context.getAssets().open(fileName)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure to open or read, such as a missing file, ends here as null rather than
			// an exception.
			return null;
		}
	}
}
