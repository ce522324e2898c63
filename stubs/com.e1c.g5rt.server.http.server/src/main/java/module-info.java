// Stand-in for module com.e1c.g5rt.server.http.server.
open module com.e1c.g5rt.server.http.server {
	requires com.e1c.chassis.app.lifecycle;
	requires org.slf4j;
	requires reactor.core;
	requires transitive reactor.netty.core;
	requires reactor.netty.http;
	requires spring.context;
	requires spring.core;
	requires spring.web;
	requires spring.webflux;
	exports com.e1c.g5rt.server.http.server;
	exports com.e1c.g5rt.server.http.server.webapps;
}
