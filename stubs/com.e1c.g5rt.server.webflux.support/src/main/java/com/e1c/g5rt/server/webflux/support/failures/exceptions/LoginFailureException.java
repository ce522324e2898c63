// Stand-in for module com.e1c.g5rt.server.webflux.support.
package com.e1c.g5rt.server.webflux.support.failures.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class LoginFailureException extends ResponseStatusException {
	public LoginFailureException(Throwable cause) {
		super(HttpStatus.INTERNAL_SERVER_ERROR, cause.getMessage(), cause);
	}
}
