// Stand-in for module com.e1c.g5rt.server.instance.lifecycle.
package com.e1c.g5rt.server.instance.lifecycle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface LifecycleLogger {
	Logger LOG = LoggerFactory.getLogger("Lifecycle");
}
