/*
 * Process-wide singleton that keeps a Context and shared constants: preference file and key names,
 * retry limits and notification IDs. The one-argument getInstance must run first, because the
 * no-argument form only returns the stored instance and yields null before that. The enabled
 * checks look up an activity or receiver by package and class name through PackageManager and
 * report its enabled flag. Search widget detection applies the receiver check to this package's
 * widget provider.
 */
package com.pridenor.app120357.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.pridenor.app120357.ui.MyWidgetProvider;

import java.util.Random;

public class GlobalData {
	private static GlobalData mInstance;
	public static final Random random = new Random();
	public final static String ActivityControllerPrefs = "ActivityControllerPrefs";
	private Context mContext;
	public final static String C2DM_REGISTRATION_ID_PREF = "C2DMRegID";
	public final static String justInstalledPref = "justInstalledWithHomepage";
	public final static String isRegisteredPref = "isRegistered";
	public final static String widgetAcceptedPref = "widgetAccepted";
	public final static boolean IS_SEARCH_WIDGET_INSTALLED = false;
	/* Util params */
	public static final int MAX_ATTEMPTS = 5;
	public static final int BACKOFF_MILLI_SECONDS = 2000;
	public final static int SearchNotificationID = 1;
	public final static int NewPostNotificationID = 2;

	/**
	 * Returns null until getInstance(Context) has created the instance.
	 */
	public static GlobalData getInstance() {
		return mInstance;
	}

	/**
	 * Only the first call stores its context; later calls ignore the argument and return the
	 * existing instance.
	 */
	public static GlobalData getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new GlobalData();
			mInstance.mContext = context;
		}
		return mInstance;
	}

	public Context getContext() {
		return mContext;
	}


	/**
	 * Returns false when the component is not found, after printing the stack trace.
	 */
	public boolean isActivityEnabled(String packageName, String className) {
		boolean res = false;
		try {
			PackageManager packageManager = mContext.getPackageManager();

			ComponentName compName = new ComponentName(packageName, className);
			ActivityInfo iActInfo = packageManager.getActivityInfo(compName,
					PackageManager.GET_META_DATA);
			res = iActInfo.enabled;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return res;
	}

	public boolean isReceiverEnabled(String packageName, String className) {
		boolean res = false;
		try {
			PackageManager packageManager = mContext.getPackageManager();

			ComponentName compName = new ComponentName(packageName, className);
			ActivityInfo iActInfo = packageManager.getReceiverInfo(compName,
					PackageManager.GET_META_DATA);
			res = iActInfo.enabled;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return res;
	}

	public boolean isSearchWidgetInstalled() {
		return isReceiverEnabled(
				mContext.getPackageName(), MyWidgetProvider.class.getName());
	}

}
