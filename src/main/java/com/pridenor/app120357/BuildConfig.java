package com.pridenor.app120357;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
