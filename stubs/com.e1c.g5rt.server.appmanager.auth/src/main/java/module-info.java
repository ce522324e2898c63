// Stand-in for module com.e1c.g5rt.server.appmanager.auth.
open module com.e1c.g5rt.server.appmanager.auth {
	requires spring.context;
	exports com.e1c.g5rt.server.appmanager.auth;
}
