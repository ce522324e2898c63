// Stand-in for module com.e1c.chassis.app.security.auth.api.
module com.e1c.chassis.app.security.auth.api {
	exports com.e1c.chassis.app.security.auth.api.callback;
}
