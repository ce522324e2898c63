// Stand-in for module com.e1c.g5rt.server.paasmanager.config.
package com.e1c.g5rt.server.paasmanager.config;

import com.e1c.g5rt.server.service.paasgate.api.ConnectionSettings;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotBlank;

public class PaaSManagerConnectionInfo extends ConnectionSettings {
	@NotBlank
	@Override
	public String getAddress() { return super.getAddress(); }

	@Min(1)
	@Max(65535)
	@Override
	public int getPort() { return super.getPort(); }
}
