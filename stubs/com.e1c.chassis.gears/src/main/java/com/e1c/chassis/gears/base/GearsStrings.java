// Stand-in for module com.e1c.chassis.gears.
package com.e1c.chassis.gears.base;

public final class GearsStrings {
	public static boolean isNullOrEmpty(String value) { return value == null || value.isEmpty(); }
}
