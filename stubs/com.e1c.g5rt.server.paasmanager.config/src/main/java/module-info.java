// Stand-in for module com.e1c.g5rt.server.paasmanager.config.
open module com.e1c.g5rt.server.paasmanager.config {
	requires jakarta.validation;
	requires transitive com.e1c.g5rt.server.service.paasgate.api;
	exports com.e1c.g5rt.server.paasmanager.config;
}
