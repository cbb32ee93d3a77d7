// Stand-in for Google's GCM client library (com.google.android.gcm), which no registry serves:
// only the members this app uses.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each intent that GCMBroadcastReceiver starts it with to onMessage.
 */
public abstract class GCMBaseIntentService extends IntentService {
	protected GCMBaseIntentService() {
		super("GCMIntentService");
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		// In this stub every intent reaches onMessage, whatever its action; the library's class
		// routes registration intents to onRegistered or onError instead.
		onMessage(getApplicationContext(), intent);
	}

	protected abstract void onMessage(Context context, Intent intent);
}
