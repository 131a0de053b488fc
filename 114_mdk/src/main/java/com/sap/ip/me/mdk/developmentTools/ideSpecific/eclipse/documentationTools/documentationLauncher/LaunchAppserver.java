/*
 * Wraps the Eclipse help application server behind one shared instance so that a plugin's web
 * application, such as the MDK documentation, can be started and queried. start(String, String,
 * IPath) first turns the plugin-relative path into a local file path with getWebappPath, then
 * fetches the help app server, keeps it and starts the web application there. getPort, getHost and
 * stop(String) ask the app server afresh on each call.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.documentationTools.documentationLauncher;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.help.internal.appserver.AppserverPlugin;
import org.eclipse.help.internal.appserver.IWebappServer;
import org.eclipse.help.internal.appserver.PluginClassLoaderWrapper;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.osgi.framework.Bundle;

public class LaunchAppserver implements IWebappServer{
	
	/**
	 * Created lazily by getInstance and then reused, so the server kept by start is visible to
	 * every later caller of getInstance.
	 */
	static private LaunchAppserver singletonInstance = null;
	
	static public LaunchAppserver getInstance() throws Exception{
		if(singletonInstance == null)
			singletonInstance = new LaunchAppserver();

		return singletonInstance;
	}

	/**
	 * Null until start(String, String, IPath) has run; isRunning reads it.
	 */
	private IWebappServer server = null;


	/**
	 * Starts the web application of the given plugin on the help app server.
	 */
	public void start(String webappName, String pluginId, IPath path)
		throws CoreException {
		// Resolved first, so a missing plugin or path throws before the app server is fetched or
		// started.
		IPath webappPath = getWebappPath(pluginId,path);
		server = AppserverPlugin.getDefault().getAppServer();
		server.start(webappName, webappPath, new PluginClassLoaderWrapper(pluginId));
	}
	
    /**
     * (non-Javadoc)
     * @see org.eclipse.help.internal.appserver.IWebappServer#start(int, java.lang.String)
     */
    public void start(int defaultPort, String defaultHost) throws CoreException {
    }
    
    /**
     * (non-Javadoc)
     * @see org.eclipse.help.internal.appserver.IWebappServer#start(java.lang.String, org.eclipse.core.runtime.IPath, java.lang.ClassLoader)
     */
    public void start(String webappName, IPath resourceBase, ClassLoader classLoader) throws CoreException {
    }

	/**
	 * (non-Javadoc)
	 * @see org.eclipse.help.internal.appserver.IWebappServer#stop(java.lang.String)
	 */
	public void stop(String pluginId) throws CoreException {
		// Goes to the app server directly, not through the server field, so start need not have
		// been called on this instance.
		AppserverPlugin.getDefault().getAppServer().stop(pluginId);
	}
	
    /**
     * (non-Javadoc)
     * @see org.eclipse.help.internal.appserver.IWebappServer#stop()
     */
    public void stop() throws CoreException {
    }


	/**
	 * @see org.eclipse.help.internal.appserver.IWebappServer#getPort()
	 */
	public int getPort() {
		try {
			return AppserverPlugin.getDefault().getAppServer().getPort();
		} catch (CoreException e){
			JavaPlugin.log(e);
			// A failure is logged and reported as port 0 instead of being thrown.
			return 0;
		}
	}

	/**
	 * @see org.eclipse.help.internal.appserver.IWebappServer#getHost()
	 */
	public String getHost() {
		try {
			return AppserverPlugin.getDefault().getAppServer().getHost();
		} catch (CoreException e){
			JavaPlugin.log(e);
			// A failure is logged and reported as null instead of being thrown.
			return null;
		}
	}

	/**
	 * Maps a path inside a plugin to a local file path; an unknown plugin, a path not found in the
	 * bundle, or an I/O error while resolving each becomes a CoreException with ERROR severity.
	 */
	private static IPath getWebappPath(String pluginId, IPath path)
		throws CoreException {
		Bundle descriptor =
			Platform.getBundle(pluginId);

		if (descriptor == null) {
			throw new CoreException(
				new Status(
					IStatus.ERROR,
					AppserverPlugin.getID(),
					0,
					"MI Documentation: CannotFindPlugin",
					null));
		}
		URL webappURL = FileLocator.find(descriptor, path, null);
		// FileLocator.find gives null when the path is not present in the bundle.
		if (webappURL == null) {
			throw new CoreException(
				new Status(
					IStatus.ERROR,
					AppserverPlugin.getID(),
					0,
					"MI Documentation: CannotResolvePlugin",
					null));
		}
		try {
			// FileLocator.resolve turns the plugin URL into a local one whose file part becomes the
			// path.
			String webappLocation = FileLocator.resolve(webappURL).getFile();
			return new Path(webappLocation);
		} catch (IOException ioe) {
			// The IOException is kept as the status cause, so it shows in logs.
			throw new CoreException(
				new Status(
					IStatus.ERROR,
					AppserverPlugin.getID(),
					0,
					"MI Documentation: CannotResolvePlugin",
					ioe));
		}
	}
	/**
	 * Reports false before the first start call on this instance, since no server has been kept
	 * yet.
	 */
	public boolean isRunning() {
		boolean res = false;
		if (server != null)
			res = server.isRunning();

		return res;
	}

}
