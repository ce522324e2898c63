// Stand-in for module com.e1c.chassis.app.runtime.api.
module com.e1c.chassis.app.runtime.api {
	requires transitive com.e1c.chassis.gears;
}
