// Stand-in for module com.e1c.chassis.config.
package com.e1c.chassis.config;

public interface IConfiguratorFactory {
	<T> IConfigurator<T> getConfigurator(String name, Class<T> type);
}
