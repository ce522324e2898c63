// Stand-in for module com.e1c.g5rt.server.http.server.
package com.e1c.g5rt.server.http.server.webapps;

public record WebAppDescriptor(String id, String name) {
	public static Builder builder(String id) { return new Builder(id, null); }

	public record Builder(String id, String name) {
		public Builder name(String name) { return new Builder(id, name); }
		public WebAppDescriptor build() { return new WebAppDescriptor(id, name); }
	}
}
