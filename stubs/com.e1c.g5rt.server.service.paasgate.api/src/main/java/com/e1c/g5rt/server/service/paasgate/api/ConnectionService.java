// Stand-in for module com.e1c.g5rt.server.service.paasgate.api.
package com.e1c.g5rt.server.service.paasgate.api;

public interface ConnectionService {
	ConnectionSettings getConnectionSettings();

	void setConnectionSettings(ConnectionSettings settings);
}
