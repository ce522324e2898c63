// Stand-in for module com.e1c.g5rt.server.service.paasgate.
open module com.e1c.g5rt.server.service.paasgate {
	requires com.e1c.g5rt.server.service.paasgate.api;
	requires spring.context;
}
