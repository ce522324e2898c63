// Stand-in for module com.e1c.g5rt.server.webflux.support.
package com.e1c.g5rt.server.webflux.support.failures.exceptions;

import java.util.List;
import java.util.function.Supplier;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class UnauthorizedException extends ResponseStatusException {
	private final HttpHeaders headers = new HttpHeaders();

	public UnauthorizedException(Supplier<String> message, List<String> schemes) { this(message, null, schemes); }

	public UnauthorizedException(Supplier<String> message, Throwable cause, List<String> schemes) {
		super(HttpStatus.UNAUTHORIZED, message.get(), cause);
		headers.addAll(HttpHeaders.WWW_AUTHENTICATE, schemes);
	}

	@Override
	public HttpHeaders getHeaders() { return headers; }
}
