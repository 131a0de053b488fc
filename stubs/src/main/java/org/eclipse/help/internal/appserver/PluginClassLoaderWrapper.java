/*
 * Stand-in for the Eclipse 2.x help app server's class loader of a plug-in (see IWebappServer).
 * It loads through the loader of the plug-in's bundle when an OSGi framework runs, otherwise
 * through the loader of this class.
 */
package org.eclipse.help.internal.appserver;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class PluginClassLoaderWrapper extends ClassLoader {

	private final String pluginId;

	public PluginClassLoaderWrapper(String pluginId) {
		super(PluginClassLoaderWrapper.class.getClassLoader());
		this.pluginId = pluginId;
	}

	protected Class findClass(String name) throws ClassNotFoundException {
		Bundle bundle = Platform.isRunning() ? Platform.getBundle(pluginId) : null;
		if (bundle == null)
			throw new ClassNotFoundException(name);
		return bundle.loadClass(name);
	}
}
