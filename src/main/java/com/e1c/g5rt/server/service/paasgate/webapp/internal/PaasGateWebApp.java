/*
 * Registers the PaaS gate as a web application with the HTTP server and announces its start.
 * getWebAppDefinition supplies a descriptor whose id and name are both "paas-gate".
 * publishStartEvent is run by the lifecycle in the InfrastructureComponents-Serve group and
 * publishes an ApplicationStartedEvent carrying that same id through the Spring event publisher.
 */
package com.e1c.g5rt.server.service.paasgate.webapp.internal;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;
import com.e1c.g5rt.server.http.server.webapps.ApplicationStartedEvent;
import com.e1c.g5rt.server.http.server.webapps.WebAppDescriptor;
import com.e1c.g5rt.server.http.server.webapps.WebAppProvider;
import com.e1c.g5rt.server.instance.lifecycle.LifecycleLogger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.stereotype.Component;

/**
 * Web application provider of the PaaS gate; publishes its start event on activation.
 *
 */
@Component("PaaSGate.PaaSGateWebApp")
public class PaasGateWebApp implements WebAppProvider
{
	private static final String APPLICATION_NAME = "paas-gate";

	/**
	 * Reuses the name, so the id in the descriptor and the id in the start event always match.
	 */
	public static final String APPLICATION_ID = APPLICATION_NAME;

	@Autowired
	private ApplicationEventPublisher eventPublisher;

	/**
	 * Package-private because the lifecycle framework invokes it by reflection; the module opens
	 * this package for that.
	 */
	@Activate @LifecycleGroup("InfrastructureComponents-Serve")
	void publishStartEvent()
	{
		eventPublisher.publishEvent(new ApplicationStartedEvent(this, APPLICATION_ID));
		LifecycleLogger.LOG.debug("\"{}\" application start event has been published.", APPLICATION_ID);
	}

	@Nonnull
	@Override
	public WebAppDescriptor getWebAppDefinition()
	{
		return WebAppDescriptor.builder(APPLICATION_ID).name(APPLICATION_NAME).build();
	}
}
