// Stand-in for module com.e1c.chassis.config.
package com.e1c.chassis.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.validation.Validation;
import jakarta.validation.Validator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator;
import org.springframework.stereotype.Component;

@Component
class JsonConfiguratorFactory implements IConfiguratorFactory {
	private final ObjectMapper mapper = new ObjectMapper();

	private final Validator validator = Validation.byDefaultProvider().configure()
			.messageInterpolator(new ParameterMessageInterpolator()).buildValidatorFactory().getValidator();

	@Override
	public <T> IConfigurator<T> getConfigurator(String name, Class<T> type) {
		Path file = Path.of(System.getProperty("config.dir", "target/config"), name + ".json");
		return new IConfigurator<>() {
			@Override
			public T getConfig() {
				return call(name + " can't be read", () -> mapper.readValue(file.toFile(), type));
			}

			@Override
			public <B> B createJavaBean(Class<B> beanType) {
				return call(beanType + " can't be made", () -> beanType.getDeclaredConstructor().newInstance());
			}

			@Override
			public void validateConfig(T config) {
				String violations = validator.validate(config).stream()
						.map(v -> v.getPropertyPath() + " " + v.getMessage()).collect(Collectors.joining("; "));
				if (!violations.isEmpty()) {
					throw new ConfigException(name + " is not valid: " + violations, null);
				}
			}

			@Override
			public void setConfig(T config) {
				call(name + " can't be written", () -> {
					Files.createDirectories(file.getParent());
					mapper.writerWithDefaultPrettyPrinter().writeValue(file.toFile(), config);
					return null;
				});
			}
		};
	}

	private static <V> V call(String failure, Callable<V> action) {
		try {
			return action.call();
		} catch (Exception e) {
			throw new ConfigException(failure, e);
		}
	}
}
