// Stand-in for module com.e1c.g5rt.server.appmanager.auth.
package com.e1c.g5rt.server.appmanager.auth;

public interface DomainProvider {
	String getDomain();
}
