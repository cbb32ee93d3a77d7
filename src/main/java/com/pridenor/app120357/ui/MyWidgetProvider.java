package com.pridenor.app120357.ui;

import android.appwidget.AppWidgetProvider;

/**
 * The home-screen search widget. GlobalData.isSearchWidgetInstalled checks that this receiver is
 * enabled.
 */
public class MyWidgetProvider extends AppWidgetProvider {
}
