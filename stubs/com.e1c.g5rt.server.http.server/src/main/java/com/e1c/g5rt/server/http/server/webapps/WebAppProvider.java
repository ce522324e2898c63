// Stand-in for module com.e1c.g5rt.server.http.server.
package com.e1c.g5rt.server.http.server.webapps;

public interface WebAppProvider {
	WebAppDescriptor getWebAppDefinition();
}
