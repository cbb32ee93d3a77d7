/*
 * Base for the Robolectric tests. Subclasses drive the app with broadcasts through deliver and
 * gcmMessage, then read the shadow NotificationManager through posted and tapUrl. Along that path,
 * a broadcast reaches the manifest receivers, the service they start runs synchronously, and its
 * notifications become readable by id.
 */
package com.pridenor.app120357;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pridenor.app120357.app.GlobalData;
import com.pridenor.app120357.persistance.SearchNotificationPrefs;
import com.pridenor.app120357.webutils.WebHelper;

import java.io.File;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric creates App from the manifest for each test. The app's classes stay loaded, so the
 * singletons and the .wizitemp file are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The path is read from the private static field of SearchNotificationPrefs, so tests write
	 * and inspect exactly the file the app uses.
	 */
	protected final File wizitemp = ReflectionHelpers.getStaticField(SearchNotificationPrefs.class,
			"WizitempFile");

	@After
	public void clearSharedState() {
		ReflectionHelpers.setStaticField(GlobalData.class, "mInstance", null);
		ReflectionHelpers.setStaticField(WebHelper.class, "mInstance", null);
		// delete() just returns false when no test wrote the file, so cleanup never fails.
		wizitemp.delete();
	}

	/** Sends the broadcast to this app's manifest receivers, then runs what they started. */
	protected void deliver(Intent intent) throws ClassNotFoundException {
		app.sendBroadcast(intent.setPackage(app.getPackageName()));
		ShadowLooper.idleMainLooper();
		// Robolectric records startService without running it. Only the first recorded service is
		// run here: it is built from its class name and handled on the test thread.
		Intent service = shadowOf(app).getNextStartedService();
		if (service != null)
			Robolectric.buildIntentService(Class.forName(service.getComponent().getClassName())
					.asSubclass(IntentService.class), service).create().handleIntent();
	}

	protected Intent gcmMessage(String message) {
		return new Intent("com.google.android.c2dm.intent.RECEIVE")
				.addCategory(app.getPackageName()).putExtra("message", message);
	}

	protected NotificationManager notificationManager() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	protected Notification posted(int id) {
		return shadowOf(notificationManager()).getNotification(id);
	}

	protected String tapUrl(Notification notification) {
		return shadowOf(notification.contentIntent).getSavedIntent().getDataString();
	}
}
