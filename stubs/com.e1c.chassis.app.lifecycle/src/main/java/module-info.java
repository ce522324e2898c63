// Stand-in for module com.e1c.chassis.app.lifecycle.
module com.e1c.chassis.app.lifecycle {
	requires com.e1c.chassis.app.lifecycle.api;
	requires spring.context;
	requires spring.core;
	exports com.e1c.chassis.app.lifecycle;
}
