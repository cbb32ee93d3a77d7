/*
 * Turns a GCM push into the new-post notification. onMessage reads the pushed text and posts it
 * under GlobalData.NewPostNotificationID, with a tap that opens R.string.web_url in a viewer.
 */
package com.pridenor.app120357.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gcm.GCMBaseIntentService;
import com.pridenor.app120357.R;
import com.pridenor.app120357.app.GlobalData;

public class GCMIntentService extends GCMBaseIntentService {
	/**
	 * Posts the pushed text (extra "message") as the new-post notification. A message without
	 * text posts nothing.
	 */
	@Override
	protected void onMessage(Context context, Intent intent) {
		// A missing extra gives null, and an empty string counts as empty too; both return before
		// anything is built or posted.
		String message = intent.getStringExtra("message");
		if (TextUtils.isEmpty(message))
			return;
		Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context
				.getString(R.string.web_url)));
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.push_notification_icon_24x24)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(message)
				.setContentIntent(PendingIntent.getActivity(context, 0, webIntent, 0)).build();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Because the id is fixed, a later push replaces the earlier new-post notification rather
		// than adding a second one.
		notificationManager.notify(GlobalData.NewPostNotificationID, notification);
	}
}
