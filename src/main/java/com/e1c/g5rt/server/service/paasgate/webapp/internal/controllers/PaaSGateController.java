/*
 * Exposes HTTP endpoints under /paas-gate/api/v1/connections to read and replace the console
 * connection settings. A POST body goes first to the connection service and then into the
 * PaaSManagerConfig kept by the "management-console" configurator, creating that config or its
 * connection info when absent. A GET returns whatever the connection service currently holds and
 * does not read the configuration.
 */
package com.e1c.g5rt.server.service.paasgate.webapp.internal.controllers;

import com.e1c.chassis.config.ConfigException;
import com.e1c.chassis.config.IConfigurator;
import com.e1c.chassis.config.IConfiguratorFactory;
import com.e1c.g5rt.server.paasmanager.config.PaaSManagerConfig;
import com.e1c.g5rt.server.paasmanager.config.PaaSManagerConnectionInfo;
import com.e1c.g5rt.server.service.paasgate.api.ConnectionService;
import com.e1c.g5rt.server.service.paasgate.api.ConnectionSettings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Mono;
import reactor.core.scheduler.Scheduler;

@Controller("PaaSGate.PaaSGateController")
public class PaaSGateController {

	private static final Logger log = LoggerFactory.getLogger("PaaSGate");

	private final Scheduler scheduler;

	private final ConnectionService connectionService;

	/**
	 * Set once by the constructor and used only to look up the configurator on each update.
	 */
	private IConfiguratorFactory configuratorFactory;

	@Autowired
	public PaaSGateController(Scheduler scheduler, ConnectionService connectionService,
			IConfiguratorFactory configuratorFactory) {
		super();
		this.scheduler = scheduler;
		this.connectionService = connectionService;
		this.configuratorFactory = configuratorFactory;
	}

	/**
	 * Update Server Console connection information in the PaaS Manager service
	 */
	@RequestMapping(path = "/paas-gate/api/v1/connections", method = RequestMethod.POST, consumes = "application/json")
	@ResponseStatus(HttpStatus.NO_CONTENT)
	public Mono<Void> updateConnections(ServerWebExchange exchange, @RequestBody Mono<ConnectionSettings> settings) {
		log.info("Setting new console connection info.");

		// The service is updated before the configuration, so a failure in applyConnectionInfo
		// leaves the service holding the new settings. An empty body skips both steps and still
		// yields 204. subscribeOn moves the configuration work onto the injected scheduler.
		return settings //
				.doOnNext(connectionService::setConnectionSettings) // Pass settings to the connection service
				.doOnNext(this::applyConnectionInfo) // Apply settings to the configuration
				.thenEmpty(Mono.empty()).subscribeOn(scheduler);
	}

	/**
	 * Get Server Console connection information 
	 */
	@RequestMapping(path = "/paas-gate/api/v1/connections", method = RequestMethod.GET)
	@ResponseBody
	public Mono<ConnectionSettings> getConnections() {
		// The settings are read when the method is called, not on subscription, and Mono.just
		// rejects a null value.
		return Mono.just(connectionService.getConnectionSettings());
	}
	
	private void applyConnectionInfo(ConnectionSettings newSettings) {
		PaaSManagerConfig config = null;
		IConfigurator<PaaSManagerConfig> configurator = getConfigurator();
		try {
			config = configurator.getConfig();
		} catch (ConfigException e) {
			// A ConfigException is treated as no stored config, so a new bean is created and
			// enabled.
			config = configurator.createJavaBean(PaaSManagerConfig.class);
			config.setEnabled(true);
		}
		
		PaaSManagerConnectionInfo connectionInfo = null; 
		
		// An existing connection info is reused, so any fields not copied below keep their stored
		// values.
		if (config.getConnectionInfo() == null) {
			connectionInfo = configurator
					.createJavaBean(PaaSManagerConnectionInfo.class);
        } else {
        	connectionInfo = config.getConnectionInfo();
        }
		
		connectionInfo.setProtocol(newSettings.getProtocol());
		connectionInfo.setAddress(newSettings.getAddress());
		connectionInfo.setPort(newSettings.getPort());
		connectionInfo.setPath(newSettings.getPath());
		connectionInfo.setClientId(newSettings.getClientId());
		connectionInfo.setClientSecret(newSettings.getClientSecret());

		config.setConnectionInfo(connectionInfo);
		
		// Validation runs before the config is stored.
		configurator.validateConfig(config);
		configurator.setConfig(config);
	}

	private IConfigurator<PaaSManagerConfig> getConfigurator() {
		return this.configuratorFactory.getConfigurator("management-console", PaaSManagerConfig.class);
	}
}
