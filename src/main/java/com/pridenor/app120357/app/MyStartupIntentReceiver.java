/*
 * Broadcast receiver that, on any intent it receives, asks the shortcut creator to generate the
 * search notification and then logs a debug line.
 */
package com.pridenor.app120357.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pridenor.app120357.utils.ShortcutsCreator;

public class MyStartupIntentReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		ShortcutsCreator.getInstance().generateSearchNotification(context);
		
		Log.d(TAG, "MyStartupIntentReceiver called");
	}
	private static final String TAG = "MyStartupIntentReceiver";
}
