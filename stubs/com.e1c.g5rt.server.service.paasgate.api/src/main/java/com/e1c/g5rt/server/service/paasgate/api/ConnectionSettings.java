// Stand-in for module com.e1c.g5rt.server.service.paasgate.api.
package com.e1c.g5rt.server.service.paasgate.api;

public class ConnectionSettings {
	private String protocol;
	private String address;
	private int port;
	private String path;
	private String clientId;
	private String clientSecret;

	public String getProtocol() { return protocol; }
	public void setProtocol(String protocol) { this.protocol = protocol; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public int getPort() { return port; }
	public void setPort(int port) { this.port = port; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getClientId() { return clientId; }
	public void setClientId(String clientId) { this.clientId = clientId; }
	public String getClientSecret() { return clientSecret; }
	public void setClientSecret(String clientSecret) { this.clientSecret = clientSecret; }
}
