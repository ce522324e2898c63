// Stand-in for module com.e1c.chassis.config.
package com.e1c.chassis.config;

public interface IConfigurator<T> {
	T getConfig();

	<B> B createJavaBean(Class<B> type);

	void validateConfig(T config);

	void setConfig(T config);
}
