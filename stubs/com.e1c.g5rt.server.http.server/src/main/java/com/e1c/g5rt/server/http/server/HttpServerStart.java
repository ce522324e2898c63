// Stand-in for module com.e1c.g5rt.server.http.server.
package com.e1c.g5rt.server.http.server;

import com.e1c.chassis.app.lifecycle.Lifecycle;
import com.e1c.g5rt.server.http.server.webapps.*;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.*;
import org.springframework.context.event.EventListener;
import org.springframework.http.server.reactive.ReactorHttpHandlerAdapter;
import org.springframework.web.reactive.config.EnableWebFlux;
import org.springframework.web.server.adapter.WebHttpHandlerBuilder;

import reactor.core.scheduler.*;
import reactor.netty.DisposableServer;
import reactor.netty.http.server.HttpServer;

@Configuration(proxyBeanMethods = false)
@EnableWebFlux
public class HttpServerStart {
	private static final Logger LOG = LoggerFactory.getLogger(HttpServerStart.class);

	private final Map<String, WebAppDescriptor> webApps;

	HttpServerStart(List<WebAppProvider> providers) {
		webApps = providers.stream().map(WebAppProvider::getWebAppDefinition)
				.collect(Collectors.toMap(WebAppDescriptor::id, descriptor -> descriptor));
	}

	@Bean
	Scheduler scheduler() { return Schedulers.boundedElastic(); }

	@EventListener
	void webAppStarted(ApplicationStartedEvent event) {
		WebAppDescriptor descriptor = webApps.get(event.getApplicationId());
		LOG.info("Web application \"{}\" ({}) started", descriptor.name(), descriptor.id());
	}

	public static DisposableServer start(int port) {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.e1c");
		try {
			Lifecycle.activate(context);
			DisposableServer server = HttpServer.create().host("localhost").port(port)
					.handle(new ReactorHttpHandlerAdapter(WebHttpHandlerBuilder.applicationContext(context).build()))
					.bindNow();
			server.onDispose(context::close);
			LOG.info("Listening on port {}", server.port());
			return server;
		} catch (RuntimeException e) {
			context.close();
			throw e;
		}
	}

	public static void main(String[] args) {
		start(Integer.getInteger("http.port", 8080)).onDispose().block();
	}
}
