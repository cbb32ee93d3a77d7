/*
 * Sends GCM broadcasts through the whole path from receiver to service, then checks the new-post
 * notification by its id.
 */
package com.pridenor.app120357.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;

import com.pridenor.app120357.AppTestCase;
import com.pridenor.app120357.R;
import com.pridenor.app120357.app.GlobalData;

import org.junit.Test;

public class GCMReceiverTest extends AppTestCase {
	@Test
	public void pushedMessageIsPostedAsNewPost() throws Exception {
		deliver(gcmMessage("New post is up"));
		// posted gives null when no notification has that id, so a missing post fails on the next
		// line with a NullPointerException.
		Notification notification = posted(GlobalData.NewPostNotificationID);
		assertEquals("New post is up",
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.push_notification_icon_24x24, notification.getSmallIcon().getResId());
		assertEquals(app.getString(R.string.web_url), tapUrl(notification));
	}

	@Test
	public void messageWithoutTextPostsNothing() throws Exception {
		// A null extra is a push without text, so onMessage must return before posting.
		deliver(gcmMessage(null));
		assertNull(posted(GlobalData.NewPostNotificationID));
	}
}
