/*
 * Prints rather than asserts. It sends a boot broadcast, then one GCM broadcast per message, and
 * after each one lists the active notifications by id, title, text and tap URL.
 */
package com.pridenor.app120357;

import android.app.Notification;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * Starts the app in its host, as the phone would: boot, then each push message of
 * -Dmessages="first;second". Prints what the app posted after each delivery, then .wizitemp.
 * Its name keeps it out of the plain test run: mvn test -Dtest=Start -Dmessages=...
 */
public class Start extends AppTestCase {
	@Test
	public void start() throws Exception {
		deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
		print("BOOT_COMPLETED");
		// With no property, the empty default splits into one empty element. One push with empty
		// text is still delivered, and it posts nothing.
		for (String message : System.getProperty("messages", "").split(";")) {
			deliver(gcmMessage(message));
			print("push message \"" + message + "\"");
		}
		System.out.println(".wizitemp: " + (wizitemp.exists()
				? FileUtils.readFileToString(wizitemp, StandardCharsets.UTF_8) : "(none)"));
	}

	private void print(String delivered) {
		System.out.println("After " + delivered + ":");
		for (StatusBarNotification posted : notificationManager().getActiveNotifications()) {
			Notification n = posted.getNotification();
			System.out.println("  #" + posted.getId() + " " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
					+ ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " (tap opens "
					+ tapUrl(n) + ")");
		}
	}
}
