/*
 * Holds the package-scoped permission name used for cloud-to-device messages.
 */
package com.pridenor.app120357;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.pridenor.app120357.permission.C2D_MESSAGE";
	}
}
