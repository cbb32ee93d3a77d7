/*
 * Application subclass that starts ACRA crash reporting, then creates the WebHelper and GlobalData
 * singletons with the application context so later context-free getInstance calls return them.
 */
package com.pridenor.app120357.ui;

import android.app.Application;

import com.pridenor.app120357.app.GlobalData;
import com.pridenor.app120357.webutils.WebHelper;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY")
public class App extends Application {
	@Override
    public void onCreate() {
        // The following line triggers the initialization of ACRA
        ACRA.init(this);
        super.onCreate();
		if (WebHelper.getInstance() == null)
			WebHelper.getInstance(this);
		if (GlobalData.getInstance() == null)
			GlobalData.getInstance(this);
    } 
}
