/*
 * Builds JAAS login contexts for the domain reported by DomainProvider. At activation, in the
 * InfrastructureComponents-Init group, it reads and stores the domain and then checks that a
 * context can be created, so startup fails early when the login module cannot be set up.
 * createLoginContext runs the LoginContext constructor with the filter class's class loader as the
 * context loader, and either returns the context or rethrows its LoginException.
 */
package com.e1c.g5rt.server.service.paasgate.webapp.internal.auth;

import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;
import com.e1c.chassis.app.security.auth.api.callback.NamePasswordCallbackHandler;
import com.e1c.chassis.gears.classloader.ContextClassLoaderTemplate;
import com.e1c.chassis.gears.operation.Either;
import com.e1c.g5rt.server.appmanager.auth.DomainProvider;
import com.e1c.g5rt.server.instance.lifecycle.LifecycleLogger;
import com.e1c.g5rt.server.service.paasgate.webapp.internal.IMessageList;

import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * LoginContext creator bean
 */
@Component("PaasGate.LoginContextCreator")
public class LoginContextCreator
{
	private final DomainProvider domainSource;

	/**
	 * Set only in checkLoginPossibility and read by createLoginContext, so contexts must be
	 * created only after activation.
	 */
	private String domain;

	@Autowired
	LoginContextCreator(DomainProvider domainSource)
	{
		this.domainSource = domainSource;
	}

	@Activate
	@LifecycleGroup("InfrastructureComponents-Init")
	void checkLoginPossibility()
	{
		domain = domainSource.getDomain();
		LifecycleLogger.LOG.debug("Login possibility for domain {} will be checked.", domain);
		try
		{
			verifyLogin();
			LifecycleLogger.LOG.debug("Login possibility for domain {} has been checked.", domain);
		}
		catch (Exception ex)
		{
			LifecycleLogger.LOG.debug("Login possibility check for domain {} failed.", domain, ex);
			// Rethrown after logging so that activation itself fails rather than continuing
			// without a usable login module.
			throw ex;
		}
	}

	LoginContext createLoginContext(CallbackHandler handler) throws LoginException
	{
		final ClassLoader apiClassLoader = AccessController.doPrivileged(
				(PrivilegedAction<ClassLoader>) PaasGateApiAuthWebFilter.class::getClassLoader);

		// The lambda cannot throw a checked exception, so its outcome is carried out in an Either
		// and unpacked below.
		final Either<LoginException, LoginContext> contextOption = new ContextClassLoaderTemplate(
				apiClassLoader).execute(
						cl ->
						{
							try
							{
								return Either.fromRight(new LoginContext(domain, handler));
							}
							catch (LoginException e)
							{
								return Either.fromLeft(e);
							}
						});

		if (contextOption.isLeft())
		{
			throw contextOption.toLeft();
		}

		return contextOption.toRight();
	}

	void verifyLogin()
	{
		try
		{
			// Empty name and password are enough here: the context is only created, and login() is
			// never called.
			createLoginContext(new NamePasswordCallbackHandler("", ""));
		}
		catch (LoginException e)
		{
			throw new IllegalArgumentException(IMessageList.Messages.problems_with_login_module(), e);
		}
	}
}
