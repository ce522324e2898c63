// Stand-in for module com.e1c.g5rt.server.paasmanager.config.
package com.e1c.g5rt.server.paasmanager.config;

import jakarta.validation.Valid;

public class PaaSManagerConfig {
	private boolean enabled;

	@Valid
	private PaaSManagerConnectionInfo connectionInfo;

	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }
	public PaaSManagerConnectionInfo getConnectionInfo() { return connectionInfo; }
	public void setConnectionInfo(PaaSManagerConnectionInfo connectionInfo) { this.connectionInfo = connectionInfo; }
}
