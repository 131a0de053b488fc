/*
 * Stand-in for the Eclipse 2.x help app server plug-in (see IWebappServer). Its server is a
 * small HTTP server of the JDK on 127.0.0.1 that serves the files of each started web
 * application folder under /<webapp name>/.
 */
package org.eclipse.help.internal.appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class AppserverPlugin {

	private static final String ID = "org.eclipse.help.appserver";

	private static final AppserverPlugin DEFAULT = new AppserverPlugin();

	private final FileServer server = new FileServer();

	public static AppserverPlugin getDefault() {
		return DEFAULT;
	}

	public static String getID() {
		return ID;
	}

	public IWebappServer getAppServer() throws CoreException {
		return server;
	}

	static class FileServer implements IWebappServer {
		private HttpServer http;

		public synchronized void start(int port, String host) throws CoreException {
			if (http != null)
				return;
			try {
				http = HttpServer.create(new InetSocketAddress(host == null ? "127.0.0.1" : host, port), 0);
				http.start();
			} catch (IOException e) {
				http = null;
				throw new CoreException(new Status(IStatus.ERROR, ID, 0, "Cannot start the app server", e));
			}
		}

		/**
		 * The class loader is ignored, so this stub serves only the folder's files as they are and
		 * runs no servlets or JSPs, unlike the Eclipse help app server, which uses the loader for
		 * the web application's classes.
		 */
		public synchronized void start(String webappName, IPath path, ClassLoader loader) throws CoreException {
			start(0, "127.0.0.1");
			final File root = path.toFile();
			final String context = "/" + webappName;
			try {
				http.removeContext(context);
			} catch (IllegalArgumentException notThere) {
			}
			http.createContext(context, new HttpHandler() {
				public void handle(HttpExchange exchange) throws IOException {
					String rest = exchange.getRequestURI().getPath().substring(context.length());
					File f = new File(root, rest);
					if (f.isDirectory())
						f = new File(f, "index.html");
					boolean inside = f.getCanonicalPath().startsWith(root.getCanonicalPath());
					if (!inside || !f.isFile()) {
						exchange.sendResponseHeaders(404, -1);
						exchange.close();
						return;
					}
					byte[] body = Files.readAllBytes(f.toPath());
					exchange.sendResponseHeaders(200, body.length);
					OutputStream os = exchange.getResponseBody();
					os.write(body);
					os.close();
				}
			});
		}

		public synchronized void stop(String webappName) throws CoreException {
			if (http == null)
				return;
			try {
				http.removeContext("/" + webappName);
			} catch (IllegalArgumentException notThere) {
			}
		}

		public synchronized void stop() throws CoreException {
			if (http != null)
				http.stop(0);
			http = null;
		}

		public synchronized boolean isRunning() {
			return http != null;
		}

		public synchronized int getPort() {
			return http == null ? 0 : http.getAddress().getPort();
		}

		public synchronized String getHost() {
			return http == null ? null : http.getAddress().getHostString();
		}
	}
}
