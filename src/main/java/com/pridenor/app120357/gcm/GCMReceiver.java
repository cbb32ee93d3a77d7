/*
 * GCM broadcast receiver that routes incoming messages to GCMIntentService by returning that
 * class's name.
 */
package com.pridenor.app120357.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GCMReceiver extends GCMBroadcastReceiver {
	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return GCMIntentService.class.getName();
	}
}
