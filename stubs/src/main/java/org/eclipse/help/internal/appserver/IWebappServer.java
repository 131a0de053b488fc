/*
 * Stand-in for the web application server interface of the Eclipse 2.x help system
 * (org.eclipse.help.appserver), which later Eclipse releases dropped and no registry serves.
 * Only the members the project calls or implements.
 */
package org.eclipse.help.internal.appserver;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

public interface IWebappServer {

	void start(int port, String host) throws CoreException;

	void start(String webappName, IPath path, ClassLoader loader) throws CoreException;

	void stop(String webappName) throws CoreException;

	void stop() throws CoreException;

	boolean isRunning();

	int getPort();

	String getHost();
}
