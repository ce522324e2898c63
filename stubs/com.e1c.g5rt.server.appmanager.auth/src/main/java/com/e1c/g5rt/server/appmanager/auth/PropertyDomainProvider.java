// Stand-in for module com.e1c.g5rt.server.appmanager.auth.
package com.e1c.g5rt.server.appmanager.auth;

import org.springframework.stereotype.Component;

@Component
class PropertyDomainProvider implements DomainProvider {
	@Override
	public String getDomain() { return System.getProperty("appmanager.domain", "appmanager"); }
}
