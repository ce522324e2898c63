// Stand-in for module com.e1c.g5rt.server.appmanager.auth.
package com.e1c.g5rt.server.appmanager.auth;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.*;
import java.util.*;

import javax.security.auth.Subject;
import javax.security.auth.callback.*;
import javax.security.auth.login.*;
import javax.security.auth.spi.LoginModule;

public class UsersFileLoginModule implements LoginModule {
	private CallbackHandler handler;
	private String usersFile;

	@Override
	public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState,
			Map<String, ?> options) {
		handler = callbackHandler;
		usersFile = (String) options.get("users");
	}

	@Override
	public boolean login() throws LoginException {
		NameCallback name = new NameCallback("name");
		PasswordCallback password = new PasswordCallback("password", false);
		Properties users = new Properties();
		try (Reader reader = Files.newBufferedReader(Path.of(usersFile))) {
			handler.handle(new Callback[] { name, password });
			users.load(reader);
		} catch (IOException | UnsupportedCallbackException e) {
			throw new LoginException(e.toString());
		}
		String expected = users.getProperty(name.getName());
		if (expected == null) {
			throw new AccountNotFoundException(name.getName());
		}
		if (!Arrays.equals(expected.toCharArray(), password.getPassword())) {
			throw new FailedLoginException(name.getName());
		}
		return true;
	}

	@Override
	public boolean commit() { return true; }
	@Override
	public boolean abort() { return true; }
	@Override
	public boolean logout() { return true; }
}
