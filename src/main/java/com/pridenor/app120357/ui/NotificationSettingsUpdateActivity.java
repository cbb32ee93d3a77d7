/*
 * All the work happens in onCreate. The ShortcutsCreator singleton posts or cancels the search
 * notification, and finish() then closes the activity before it is shown.
 */
package com.pridenor.app120357.ui;

import android.os.Bundle;

import com.pridenor.app120357.utils.ShortcutsCreator;

/**
 * Opened by sibling apps: redoes the search notification from the shared settings, then finishes.
 */
public class NotificationSettingsUpdateActivity extends AppActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShortcutsCreator.getInstance().generateSearchNotification(this);
		finish();
	}
}
