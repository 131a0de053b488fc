/*
 * Runs a web-app folder in an embedded Jetty server on the loopback address and fetches its pages
 * over HTTP. The constructor starts the server and builds the base URL from the port actually
 * bound, so get and post work only between construction and stop. Any status other than 200
 * becomes an AssertionError, so a test fails on the status rather than on the page text.
 */
package com.sap.ip.bi.sdk;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

/** Test helper: a web-app folder of a part in an embedded Jetty on 127.0.0.1 (JNDI and JSP on), and plain HTTP calls. */
public class WebAppServer {

    private final Server server;
    private final String base;

    public WebAppServer(String contextPath, String webappFolder) throws Exception {
        // Port 0 lets the operating system pick a free port; the real one is read back once the
        // server has started.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext wac = new WebAppContext(webappFolder, contextPath);
        // Parent-first loading makes the web app use the classes on the test classpath rather than
        // its own copies.
        wac.setParentLoaderPriority(true);
        // The environment, plus and annotation configurations read the web app's jetty-env.xml
        // resource entries and annotations; without them its JNDI bindings would not be set up.
        wac.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration(),
                new MetaInfConfiguration(), new EnvConfiguration(), new PlusConfiguration(),
                new AnnotationConfiguration(), new JettyWebXmlConfiguration() });
        // Makes start throw when the web app fails to deploy, instead of leaving the server
        // running with an unavailable context.
        wac.setThrowUnavailableOnStartupException(true);
        server.setHandler(wac);
        server.start();
        base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + contextPath;
    }

    public void stop() throws Exception {
        server.stop();
    }

    public String get(String path) throws Exception {
        return read((HttpURLConnection) new URL(base + path).openConnection());
    }

    /** POSTs a form; form is "name=value&..." (URL-encoded). */
    public String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static String read(HttpURLConnection c) throws Exception {
        if (c.getResponseCode() != 200)
            throw new AssertionError("HTTP " + c.getResponseCode() + " " + c.getURL());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        // The body is decoded as UTF-8 whatever charset the response declares.
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
