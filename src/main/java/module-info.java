/**
 * Declares the PaaS gate web application module and lists the Spring, Reactor, logging, JSON and
 * platform modules it reads.
 */
@SuppressWarnings({"module", "ModuleHasDependencyLoop"})
module com.e1c.g5rt.server.service.paasgate.webapp
{
	// Opened rather than exported so that Spring, the i18n factory and the lifecycle framework can
	// reach package-private beans and lifecycle methods, such as publishStartEvent and
	// checkLoginPossibility, by reflection.
	opens com.e1c.g5rt.server.service.paasgate.webapp.internal to spring.context, spring.beans, spring.core,
			spring.web, spring.webflux, com.e1c.g5i18n, com.e1c.chassis.app.lifecycle;
	opens com.e1c.g5rt.server.service.paasgate.webapp.internal.auth to spring.context, spring.beans, spring.core,
			com.e1c.g5i18n, com.e1c.chassis.app.lifecycle, spring.web, spring.webflux;
	opens com.e1c.g5rt.server.service.paasgate.webapp.internal.controllers to spring.context, spring.beans,
			spring.core, com.e1c.g5i18n, com.e1c.chassis.app.lifecycle, spring.web, spring.webflux;

	// Transitive, so modules that read this one also read Spring context and beans.
	requires transitive spring.context;
	requires transitive spring.beans;
	requires spring.web;
	requires spring.webflux;
	requires reactor.core;
	requires org.slf4j;

	requires com.e1c.annotations;
	requires com.e1c.chassis.app.lifecycle.api;
	requires com.e1c.chassis.app.runtime.api;
	requires com.e1c.chassis.app.security.auth.api;
	requires com.e1c.chassis.config;
	requires com.e1c.chassis.app.logging.config;
	requires com.e1c.g5i18n;
	requires com.fasterxml.jackson.annotation;
	requires com.fasterxml.jackson.databind;

	requires com.e1c.g5rt.server.http.server;
	requires com.e1c.g5rt.server.instance.lifecycle;
	requires com.e1c.g5rt.server.webflux.support;
	requires com.e1c.g5rt.server.appmanager.auth;
	requires com.e1c.g5rt.server.validation;
	requires com.e1c.g5rt.server.service.paasgate;
	requires com.e1c.g5rt.server.service.paasgate.api;
	requires com.e1c.g5rt.server.paasmanager.config;
}
