/*
 * Checks how boot decides on the search notification through the .wizitemp file it shares with
 * sibling apps. This app posts and records itself as AppInCharge, shows nothing when the widget
 * was declined, and stays silent while an installed sibling holds charge. Each test seeds
 * preferences, packages or the file before boot, then reads back both the notification and the
 * file.
 */
package com.pridenor.app120357.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.pridenor.app120357.AppTestCase;
import com.pridenor.app120357.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

public class SearchNotificationTest extends AppTestCase {
	/**
	 * The exact JSON fragment expected in the file. It is matched as a substring, so other keys
	 * and their order do not matter.
	 */
	private static final String OUR_CHARGE = "\"AppInCharge\":\"com.pridenor.app120357\"";

	private Notification boot() throws Exception {
		deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
		return posted(GlobalData.SearchNotificationID);
	}

	private Notification bootWithFile(String content) throws Exception {
		FileUtils.writeStringToFile(wizitemp, content, StandardCharsets.UTF_8);
		return boot();
	}

	private String file() throws IOException {
		return FileUtils.readFileToString(wizitemp, StandardCharsets.UTF_8);
	}

	@Test
	public void bootPostsSearchNotificationAndTakesCharge() throws Exception {
		Notification notification = boot();
		assertNotNull(notification);
		assertNotEquals(0, notification.flags & Notification.FLAG_ONGOING_EVENT);
		assertEquals(R.drawable.ic_notify_search, notification.getSmallIcon().getResId());
		assertEquals(app.getString(R.string.app_name),
				notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(app.getString(R.string.search_the_web),
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(app.getString(R.string.notification_widget_shortcut_search_url),
				tapUrl(notification));
		assertContains(OUR_CHARGE, file());
	}

	@Test
	public void declinedWidgetShowsNothingAndWritesNoFile() throws Exception {
		// Only the widget-accepted flag is seeded, set to false. Boot must then neither post nor
		// create the file.
		app.getSharedPreferences(GlobalData.ActivityControllerPrefs, 0).edit()
				.putBoolean(GlobalData.widgetAcceptedPref, false).commit();
		assertNull(boot());
		assertFalse(wizitemp.exists());
	}

	@Test
	public void siblingInChargeKeepsIt() throws Exception {
		String sibling = "com.pridenor.sibling";
		ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
		ComponentName launcher = new ComponentName(sibling, sibling + ".ui.Main");
		// Registers the sibling's launcher activity and its own NotificationSettingsUpdateActivity
		// on the shadow package manager, so boot finds the sibling installed.
		packageManager.addActivityIfNotPresent(launcher);
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		packageManager.addIntentFilterForActivity(launcher, main);
		packageManager.addActivityIfNotPresent(new ComponentName(sibling,
				sibling + ".ui.NotificationSettingsUpdateActivity"));

		String content = "{\"ShouldShow\":true,\"Version\":1,\"AppInCharge\":\"" + sibling + "\"}";
		assertNull(bootWithFile(content));
		// The file must come back unchanged, which shows boot did not rewrite it.
		assertEquals(content, file());
	}

	@Test
	public void goneOrUnreadableOwnerIsTakenOver() throws Exception {
		// com.pridenor.gone is never registered with the package manager, so this app takes over
		// its charge.
		assertNotNull(bootWithFile("{\"ShouldShow\":true,\"AppInCharge\":\"com.pridenor.gone\"}"));
		assertContains(OUR_CHARGE, file());

		// The second boot in this test overwrites the file with malformed JSON, and boot must
		// treat that like a missing owner.
		assertNotNull(bootWithFile("{not json"));
		assertContains(OUR_CHARGE, file());
	}

	private static void assertContains(String expected, String actual) {
		if (!actual.contains(expected))
			throw new AssertionError("expected " + expected + " in " + actual);
	}
}
