// Stand-in for module com.e1c.chassis.config.
package com.e1c.chassis.config;

public class ConfigException extends RuntimeException {
	public ConfigException(String message, Throwable cause) {
		super(message, cause);
	}
}
