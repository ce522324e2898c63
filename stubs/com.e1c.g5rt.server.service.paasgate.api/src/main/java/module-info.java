// Stand-in for module com.e1c.g5rt.server.service.paasgate.api.
open module com.e1c.g5rt.server.service.paasgate.api {
	exports com.e1c.g5rt.server.service.paasgate.api;
}
