// Stand-in for module com.e1c.g5rt.server.webflux.support.
package com.e1c.g5rt.server.webflux.support.failures.exceptions;

import java.util.function.Supplier;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class AuthDecodeException extends ResponseStatusException {
	public AuthDecodeException(Supplier<String> message) { this(message, null); }

	public AuthDecodeException(Supplier<String> message, Throwable cause) {
		super(HttpStatus.BAD_REQUEST, message.get(), cause);
	}
}
