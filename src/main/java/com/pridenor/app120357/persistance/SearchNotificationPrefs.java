/*
 * Decides whether this app shows the search notification and which installed app owns it, storing
 * the decision as JSON in a hidden file on external storage. The constructor derives defaults from
 * resource strings and saved preferences. getInstance then reads the file and keeps its owner if
 * that is this app, or another launchable app with the settings activity enabled; otherwise it
 * claims ownership and rewrites the file. shouldShowNotification combines ownership with the show
 * flag.
 */
package com.pridenor.app120357.persistance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.pridenor.app120357.R;
import com.pridenor.app120357.app.GlobalData;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class SearchNotificationPrefs {
	public boolean ShouldShow = true;
	public int Version;
	public String AppInCharge;
	public boolean Installed;
	private static final Gson gson = new Gson();

	private static final String TAG = "NotificationPrefs";

	// shared between all pridenor apps on the device
	private static final File WizitempFile = new File(Environment
			.getExternalStorageDirectory(), ".wizitemp");

	private SearchNotificationPrefs() {
		GlobalData globalData = GlobalData.getInstance();
		Context context = globalData.getContext();
		Installed = globalData.isSearchWidgetInstalled();
		// Example: widget receiver enabled and show_widget_confirm_dialog not "true" gives true;
		// with the dialog flag "true" it starts false and waits for the stored answer.
		ShouldShow =  Installed && !context.getString(R.string.show_widget_confirm_dialog).equals(
				"true");
		
		AppInCharge = context.getPackageName();
		Version = 1;
		SharedPreferences preferences = context.getSharedPreferences(
				GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE);
		// the user's answer to the widget dialog overrides the default
		if (preferences.contains(GlobalData.widgetAcceptedPref)) {
			ShouldShow = preferences.getBoolean(GlobalData.widgetAcceptedPref,
					false);
		}
		
		// This resource check runs last, so a value other than "true" turns display off even after
		// the user accepted.
		if(!context.getString(R.string.install_notification_widget).equals("true"))
		{
			ShouldShow = false;
		}
	}

	public static SearchNotificationPrefs getInstance() {
		SearchNotificationPrefs instance = new SearchNotificationPrefs();
		// When display is off the file is neither read nor written, and the returned instance
		// names this app as owner.
		if (!instance.ShouldShow)
			return instance;

		
		Context context = GlobalData.getInstance().getContext();
		// if widgets enabled,
		if (WizitempFile.exists()) {
			// check if I'm in charge app
			try {
				String notificationPrefsStr = FileUtils
						.readFileToString(WizitempFile);
				SearchNotificationPrefs curInstance = gson
						.fromJson(notificationPrefsStr,
								SearchNotificationPrefs.class);
				// A null result, as Gson gives for an empty file, keeps the fresh instance and
				// writes it out.
				if (curInstance != null) {
					instance = curInstance;
				}
				else
				{
					instance.save();
				}

				if (context.getPackageName().equals(instance.AppInCharge)) {
					Log.i(TAG, "WizitempFile found, I'm the AppInCharge. I take full responsibility!");
					return instance;
				}
			} catch (Exception e) {
				// On a read or parse failure the fresh instance is kept; its owner is this app,
				// which the lookup below never matches, so this app takes charge.
				e.printStackTrace();
			}

			ArrayList<String> otherWiziApps = getOtherPridenorApps(context);
			// first check if appInCharge exists
			for (String prideNor : otherWiziApps) {
				// The recorded owner only keeps charge while it is launchable and its
				// NotificationSettingsUpdateActivity is enabled.
				if (prideNor.equals(instance.AppInCharge)
						&& GlobalData
								.getInstance()
								.isActivityEnabled(
										instance.AppInCharge,
										instance.AppInCharge
												+ ".ui.NotificationSettingsUpdateActivity")) {
					Log.i(TAG, "AppInCharge is "+prideNor+". No one should blame me when the shit hit the fan!");
					return instance;
				}
			}

			// if appInCharge not exists take control
			Log.i(TAG, "AppInCharge not longer exists. I'm incharge. I take full responsibility!");
			// Taking charge keeps the other fields of whichever instance was loaded and overwrites
			// the file.
			instance.AppInCharge = context.getPackageName();
			instance.save();
			return instance;
		}

		instance.save();
		Log.i(TAG, "WizitempFile doesn't exist. I'm incharge. I take full responsibility!");

		return instance;
	}

	// returns the packages of all other launchable apps
	private static ArrayList<String> getOtherPridenorApps(Context context) {
		ArrayList<String> res = new ArrayList<String>();

		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		final List<ResolveInfo> pkgAppsList = context.getPackageManager()
				.queryIntentActivities(mainIntent, 0);
		String packageName = context.getPackageName().toLowerCase();
		for (ResolveInfo ri : pkgAppsList) {
			if (ri.activityInfo.packageName != null) {
				String resolvePackageName = ri.activityInfo.packageName;
				if (resolvePackageName.equals(packageName))
					continue;

				res.add(resolvePackageName);
			}
		}
		return res;
	}

	public boolean isInChargeForNotifications() {
		return GlobalData.getInstance().getContext().getPackageName()
				.equals(AppInCharge);
	}

	public boolean shouldShowNotification() {
		return isInChargeForNotifications() && ShouldShow;
	}

	/**
	 * Overwrites the file rather than appending; write errors are printed and swallowed, so
	 * callers cannot tell if saving failed.
	 */
	public void save() {
		FileWriter filewriter = null;
		try {
			String notificationPrefsStr = gson.toJson(this);
			filewriter = new FileWriter(WizitempFile, false);
			filewriter.write(notificationPrefsStr);
			filewriter.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(filewriter);
		}
	}

}
