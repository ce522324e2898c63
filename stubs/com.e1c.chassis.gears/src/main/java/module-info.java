// Stand-in for module com.e1c.chassis.gears.
module com.e1c.chassis.gears {
	exports com.e1c.chassis.gears.base;
	exports com.e1c.chassis.gears.classloader;
	exports com.e1c.chassis.gears.operation;
}
