/*
 * A lazily created singleton. getInstance(Context) creates it on its first call, and getInstance()
 * only reads what that call stored.
 */
package com.pridenor.app120357.webutils;

import android.content.Context;

public class WebHelper {
	private static WebHelper mInstance;

	/**
	 * Returns null until getInstance(Context) has run once, which App.onCreate does at startup.
	 */
	public static WebHelper getInstance() {
		return mInstance;
	}

	public static WebHelper getInstance(Context context) {
		if (mInstance == null)
			mInstance = new WebHelper();
		return mInstance;
	}
}
