// Stand-in for module com.e1c.chassis.app.security.auth.api.
package com.e1c.chassis.app.security.auth.api.callback;

import javax.security.auth.callback.*;

public class NamePasswordCallbackHandler implements CallbackHandler {
	private final String name;
	private final String password;

	public NamePasswordCallbackHandler(String name, String password) {
		this.name = name;
		this.password = password;
	}

	@Override
	public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
		for (Callback callback : callbacks) {
			if (callback instanceof NameCallback nameCallback) {
				nameCallback.setName(name);
			} else if (callback instanceof PasswordCallback passwordCallback) {
				passwordCallback.setPassword(password.toCharArray());
			} else {
				throw new UnsupportedCallbackException(callback);
			}
		}
	}
}
