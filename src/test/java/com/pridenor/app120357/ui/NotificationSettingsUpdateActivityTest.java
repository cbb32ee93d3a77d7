/*
 * Drives NotificationSettingsUpdateActivity through ActivityController. One test checks that
 * creating it posts or cancels the search notification according to the widget preference, and
 * that it finishes. The other checks that destroying it closes a keyboard opened with
 * showKeyboard.
 */
package com.pridenor.app120357.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pridenor.app120357.AppTestCase;
import com.pridenor.app120357.app.GlobalData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NotificationSettingsUpdateActivityTest extends AppTestCase {
	private ActivityController<NotificationSettingsUpdateActivity> open() {
		// An explicit intent naming this app's class, as a sibling app would send it.
		Intent intent = new Intent().setClassName(app.getPackageName(),
				NotificationSettingsUpdateActivity.class.getName());
		return Robolectric.buildActivity(NotificationSettingsUpdateActivity.class, intent).create();
	}

	@Test
	public void openingRedoesSearchNotificationAndFinishes() {
		assertTrue(open().get().isFinishing());
		assertNotNull(posted(GlobalData.SearchNotificationID));

		// The second half starts with the notification already posted. After the widget is
		// declined, opening again must cancel it, not just skip posting.
		app.getSharedPreferences(GlobalData.ActivityControllerPrefs, 0).edit()
				.putBoolean(GlobalData.widgetAcceptedPref, false).commit();
		open();
		assertNull(posted(GlobalData.SearchNotificationID));
	}

	@Test
	public void destroyHidesKeyboard() {
		ActivityController<NotificationSettingsUpdateActivity> controller = open();
		NotificationSettingsUpdateActivity activity = controller.get();
		EditText editText = new EditText(activity);
		activity.setContentView(editText);
		// visible() attaches the window so that the EditText can take focus and the keyboard can
		// show.
		controller.visible();
		editText.requestFocus();
		activity.showKeyboard(editText);
		InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		assertTrue(shadowOf(imm).isSoftInputVisible());

		controller.destroy();
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}
