/*
 * Keeps the ongoing search notification in step with SearchNotificationPrefs. The singleton's
 * generateSearchNotification either cancels the notification under GlobalData.SearchNotificationID
 * or posts one that opens R.string.notification_widget_shortcut_search_url. Repeated calls are
 * harmless: posting again with the same id replaces the notification, and cancelling one that is
 * not shown does nothing.
 */
package com.pridenor.app120357.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pridenor.app120357.R;
import com.pridenor.app120357.app.GlobalData;
import com.pridenor.app120357.persistance.SearchNotificationPrefs;

public class ShortcutsCreator {
	private static ShortcutsCreator mInstance;

	public static ShortcutsCreator getInstance() {
		if (mInstance == null)
			mInstance = new ShortcutsCreator();
		return mInstance;
	}

	/**
	 * Posts the ongoing web-search notification when SearchNotificationPrefs says this app shows
	 * it, and cancels it otherwise.
	 */
	public void generateSearchNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The preference is checked before anything is built, so the declined case costs only the
		// cancel.
		if (!SearchNotificationPrefs.getInstance().shouldShowNotification()) {
			notificationManager.cancel(GlobalData.SearchNotificationID);
			return;
		}
		Intent searchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context
				.getString(R.string.notification_widget_shortcut_search_url)));
		// setOngoing(true) sets FLAG_ONGOING_EVENT, which the tests check, so the user cannot
		// swipe the notification away.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_notify_search)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.search_the_web))
				.setContentIntent(PendingIntent.getActivity(context, 0, searchIntent, 0))
				.setOngoing(true).build();
		notificationManager.notify(GlobalData.SearchNotificationID, notification);
	}
}
