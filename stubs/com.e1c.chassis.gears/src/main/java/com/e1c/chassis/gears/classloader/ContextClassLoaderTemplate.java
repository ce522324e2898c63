// Stand-in for module com.e1c.chassis.gears.
package com.e1c.chassis.gears.classloader;

import java.util.function.Function;

public class ContextClassLoaderTemplate {
	private final ClassLoader classLoader;

	public ContextClassLoaderTemplate(ClassLoader classLoader) { this.classLoader = classLoader; }

	public <T> T execute(Function<ClassLoader, T> callback) {
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(classLoader);
		try {
			return callback.apply(classLoader);
		} finally {
			thread.setContextClassLoader(previous);
		}
	}
}
