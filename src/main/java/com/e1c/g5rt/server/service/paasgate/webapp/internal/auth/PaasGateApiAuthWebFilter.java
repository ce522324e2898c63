/*
 * Checks HTTP Basic credentials on requests whose path falls under the PaaS gate API. Each
 * exchange is first wrapped so that its URI is normalized and repeated slashes in the context path
 * collapse, and the wrapped exchange, not the original, is passed down the chain. For API paths,
 * authenticate decodes the Authorization header, logs the user in through a JAAS context from
 * LoginContextCreator and records the user name as an exchange attribute. Failures are thrown
 * straight out of filter rather than returned as an error Mono.
 */
package com.e1c.g5rt.server.service.paasgate.webapp.internal.auth;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.app.security.auth.api.callback.NamePasswordCallbackHandler;
import com.e1c.chassis.gears.base.GearsStrings;
import com.e1c.g5rt.server.service.paasgate.webapp.internal.IMessageList;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.AuthDecodeException;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.LoginFailureException;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.UnauthorizedException;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.security.auth.Subject;
import javax.security.auth.login.AccountException;
import javax.security.auth.login.CredentialException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.server.PathContainer.PathSegment;
import org.springframework.http.server.RequestPath;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.springframework.http.server.reactive.ServerHttpRequestDecorator;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.ServerWebExchangeDecorator;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;

import reactor.core.publisher.Mono;

/**
 * Performs initial authentication of API-endpoints in the WebFlux pipeline when a request under
 * {@code /paas-gate/api/v1} was received.
 *
 * <p>This is achieved by setting up a filter in the pipeline
 *
 */
@Component("PaasGate.PaasGateApiAuthWebFilter")
public class PaasGateApiAuthWebFilter implements WebFilter
{
	private static final String BASIC_SCHEME = "Basic";

	/**
	 * Scheme plus a single space; the match below is case-sensitive, so a header starting with
	 * "basic " is rejected.
	 */
	private static final String BASIC_PREFIX = BASIC_SCHEME + ' ';

	private static final String API_PREFIX = "/paas-gate/api/v1";

	/**
	 * Matches one or more consecutive slashes; each run is replaced by a single slash.
	 */
	private static final Pattern SLASHES_PATTERN = Pattern.compile("(/+)");

	/**
	 * Attribute that stores user name inside exchange
	 */
	public static final String USER_ATTRIBUTE = "basic-auth-user";

	private final LoginContextCreator loginContextCreator;

	@Autowired
	public PaasGateApiAuthWebFilter(LoginContextCreator loginContextCreator)
	{
		this.loginContextCreator = loginContextCreator;
	}

	@Override
	public Mono<Void> filter(ServerWebExchange serverWebExchange, WebFilterChain webFilterChain)
	{
		final ServerWebExchangeDecorator decorator = decorateExchange(serverWebExchange);
		if (isApiRequest(decorator))
		{
			// The returned Subject is ignored; a failure throws before the chain runs.
			authenticate(decorator);
		}
		return webFilterChain.filter(decorator);
	}

	/**
	 * Wraps the exchange so that its request URI is normalized and repeated slashes in the
	 * context path are collapsed, which {@link #isApiRequest(ServerWebExchange)} relies on.
	 *
	 * @param serverWebExchange original exchange
	 * @return exchange wrapper with normalized request
	 */
	@Nonnull
	private ServerWebExchangeDecorator decorateExchange(ServerWebExchange serverWebExchange)
	{
		final ServerHttpRequestDecorator request =
				new ServerHttpRequestDecorator(serverWebExchange.getRequest())
				{
					private URI normalizedUri;
					private RequestPath requestPath;

					@Override public URI getURI()
					{
						// Normalized lazily once and then cached, e.g. /paas-gate/./api/../api/v1
						// becomes /paas-gate/api/v1.
						if (normalizedUri == null)
						{
							normalizedUri = super.getURI().normalize();
						}
						return normalizedUri;
					}

					@Override public RequestPath getPath()
					{
						if (requestPath == null)
						{
							// Rebuilds the path from the normalized URI, keeping the original
							// context path with slash runs collapsed, so //ctx becomes /ctx.
							requestPath = RequestPath.parse(getURI(),
									SLASHES_PATTERN.matcher(super.getPath().contextPath().value()).replaceAll(
											"/"));
						}
						return requestPath;
					}
				}
				;

		return new ServerWebExchangeDecorator(serverWebExchange)
		{
			@Override
			public ServerHttpRequest getRequest()
			{
				return request;
			}
		};
	}

	private boolean isApiRequest(ServerWebExchange exchange)
	{
		// Joins all path elements, separators included, using each segment's decoded value without
		// path parameters, then lower-cases the result so the prefix check ignores case.
		final String requestPath = exchange.getRequest().getPath().elements().stream()
				.map(element -> element instanceof PathSegment segment ? segment.valueToMatch() : element.value())
				.collect(Collectors.joining()).toLowerCase(Locale.US);
		// Matches any path that starts with the prefix, such as /paas-gate/api/v1 or
		// /paas-gate/api/v1/x.
		return requestPath.startsWith(API_PREFIX)
				|| API_PREFIX.equals(requestPath + '/');
	}

	@Nonnull
	private Subject authenticate(ServerWebExchange exchange)
	{
		final String basicAuthData = exchange.getRequest().getHeaders().getFirst(HttpHeaders.AUTHORIZATION);
		// A missing header and one without the Basic prefix both raise UnauthorizedException
		// naming the Basic scheme.
		if (GearsStrings.isNullOrEmpty(basicAuthData))
		{
			throw new UnauthorizedException(IMessageList.Messages::unauthorized, List.of(BASIC_SCHEME));
		}

		if (!basicAuthData.startsWith(BASIC_PREFIX))
		{
			throw new UnauthorizedException(IMessageList.Messages::unauthorized, List.of(BASIC_SCHEME));
		}

		final String base64Data = basicAuthData.substring(BASIC_PREFIX.length());
		final byte[] decodedUserData;
		try
		{
			// Basic credentials are the base64 encoding of user ":" password
			decodedUserData = Base64.getDecoder().decode(base64Data.getBytes(StandardCharsets.UTF_8));
		}
		catch (IllegalArgumentException e)
		{
			// Reached on malformed base64, such as characters outside the alphabet or wrong
			// padding.
			throw new AuthDecodeException(IMessageList.Messages::failed_to_decode_authorization_data, e);
		}

		final String userData = new String(decodedUserData, StandardCharsets.UTF_8);
		// Splits at the first colon, so the name cannot contain a colon but the password can:
		// "a:b:c" gives user a and password b:c. Empty parts are passed on unchanged.
		final int colon = userData.indexOf(':');
		if (colon < 0)
		{
			throw new AuthDecodeException(IMessageList.Messages::failed_to_parse_authorization_data);
		}

		final String username = userData.substring(0, colon);
		final String password = userData.substring(colon + 1);

		final NamePasswordCallbackHandler basicCbHandler = new NamePasswordCallbackHandler(username, password);
		// Wrong account or credentials map to UnauthorizedException; any other LoginException,
		// including failure to create the context, becomes LoginFailureException.
		try
		{
			final LoginContext loginContext = loginContextCreator.createLoginContext(basicCbHandler);
			loginContext.login();
			// Stored only after a successful login, so later handlers can read the caller's name.
			exchange.getAttributes().put(USER_ATTRIBUTE, username);
			return loginContext.getSubject();
		}
		catch (AccountException | CredentialException | FailedLoginException ex)
		{
			throw new UnauthorizedException(IMessageList.Messages::unauthorized, ex, List.of(BASIC_SCHEME));
		}
		catch (LoginException e)
		{
			throw new LoginFailureException(e);
		}
	}
}
