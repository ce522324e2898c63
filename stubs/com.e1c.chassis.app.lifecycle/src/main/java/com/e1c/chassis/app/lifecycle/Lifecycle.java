// Stand-in for module com.e1c.chassis.app.lifecycle.
package com.e1c.chassis.app.lifecycle;

import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;

import java.lang.reflect.Method;
import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.util.ReflectionUtils;

public final class Lifecycle {
	public static void activate(ApplicationContext context) {
		for (String group : List.of("InfrastructureComponents-Init", "InfrastructureComponents-Serve")) {
			for (Object bean : context.getBeansOfType(Object.class).values()) {
				for (Method method : bean.getClass().getDeclaredMethods()) {
					LifecycleGroup methodGroup = method.getAnnotation(LifecycleGroup.class);
					if (method.isAnnotationPresent(Activate.class) && methodGroup != null
							&& methodGroup.value().equals(group)) {
						method.setAccessible(true);
						ReflectionUtils.invokeMethod(method, bean);
					}
				}
			}
		}
	}
}
