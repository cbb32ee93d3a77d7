/*
 * Checks what App does at startup, which Robolectric runs before each test. ACRA becomes the
 * default uncaught-exception handler, GlobalData holds the application as its context, and
 * WebHelper exists.
 */
package com.pridenor.app120357.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.pridenor.app120357.AppTestCase;
import com.pridenor.app120357.app.GlobalData;
import com.pridenor.app120357.webutils.WebHelper;

import org.acra.ACRA;
import org.junit.Test;

public class AppTest extends AppTestCase {
	@Test
	public void startInstallsCrashReportingAndCreatesSingletons() {
		assertSame(App.class, app.getClass());
		assertSame(ACRA.getErrorReporter(), Thread.getDefaultUncaughtExceptionHandler());
		assertSame(app, GlobalData.getInstance().getContext());
		assertNotNull(WebHelper.getInstance());
	}
}
