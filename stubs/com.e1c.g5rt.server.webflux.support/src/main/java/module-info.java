// Stand-in for module com.e1c.g5rt.server.webflux.support.
module com.e1c.g5rt.server.webflux.support {
	requires transitive spring.web;
	exports com.e1c.g5rt.server.webflux.support.failures.exceptions;
}
