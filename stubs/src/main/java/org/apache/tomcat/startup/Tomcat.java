/*
 * Stand-in for the start class of the servlet container the mobile client starts by name in its
 * JSP runtime: main(args) serves each folder of <tomcat.home>/webapps as the web app of that name
 * (a WEB-INF/web.xml and JSPs) with embedded Jetty on port -Dtomcat.port (8080 if not given);
 * main({"-stop"}) stops the container started in this JVM. The web apps load their classes from
 * the client's class path, so they share the client's running state.
 */
package org.apache.tomcat.startup;

import java.io.File;
import java.util.Arrays;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.webapp.WebAppContext;

public class Tomcat {

	private static Server server;

	public static void main(String[] args) throws Exception {
		if (Arrays.asList(args).contains("-stop")) {
			synchronized (Tomcat.class) {
				if (server != null) {
					server.stop();
					server = null;
				}
			}
			return;
		}
		File webapps = new File(System.getProperty("tomcat.home", "."), "webapps");
		ContextHandlerCollection contexts = new ContextHandlerCollection();
		File[] apps = webapps.listFiles();
		for (int i = 0; apps != null && i < apps.length; i++) {
			// Only folders that hold a WEB-INF/web.xml become web apps, and WAR archives and loose
			// files are skipped, unlike Tomcat, which also deploys WAR files put in webapps.
			if (!new File(apps[i], "WEB-INF/web.xml").isFile())
				continue;
			WebAppContext context = new WebAppContext(apps[i].getAbsolutePath(), "/" + apps[i].getName());
			context.setParentLoaderPriority(true);
			context.setAttribute("org.eclipse.jetty.containerInitializers",
					Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
			context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
			context.addBean(new ServletContainerInitializersStarter(context), true);
			contexts.addHandler(context);
		}
		synchronized (Tomcat.class) {
			server = new Server(Integer.getInteger("tomcat.port", 8080).intValue());
			server.setHandler(contexts);
			server.start();
		}
	}
}
