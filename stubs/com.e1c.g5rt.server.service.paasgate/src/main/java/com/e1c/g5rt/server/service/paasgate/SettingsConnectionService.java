// Stand-in for module com.e1c.g5rt.server.service.paasgate.
package com.e1c.g5rt.server.service.paasgate;

import com.e1c.g5rt.server.service.paasgate.api.ConnectionService;
import com.e1c.g5rt.server.service.paasgate.api.ConnectionSettings;

import org.springframework.stereotype.Component;

@Component
class SettingsConnectionService implements ConnectionService {
	private volatile ConnectionSettings settings;

	@Override
	public ConnectionSettings getConnectionSettings() { return settings; }
	@Override
	public void setConnectionSettings(ConnectionSettings settings) { this.settings = settings; }
}
