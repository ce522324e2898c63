// Stand-in for module com.e1c.g5rt.server.http.server.
package com.e1c.g5rt.server.http.server.webapps;

import org.springframework.context.ApplicationEvent;

public class ApplicationStartedEvent extends ApplicationEvent {
	private final String applicationId;

	public ApplicationStartedEvent(Object source, String applicationId) {
		super(source);
		this.applicationId = applicationId;
	}

	public String getApplicationId() { return applicationId; }
}
