package com.sap.ip.me.webconsole;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.mw.jco.JCO;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Properties;
import java.util.stream.Stream;

import local.mi.backend.SyncBackendSystem;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * J10 (issue 29 job 1): the mobile web console (112_ip web app in Jetty) against the backend
 * stand-in: login page, logon, list of the mobile components the backend holds, upload of a
 * component that is stored in the web app and registered in the backend.
 */
class WebConsoleJobTest {

    @TempDir
    Path webapp;
    private Server server;
    private int port;
    private String cookie;

    private void start() throws Exception {
        Path source = Path.of("112_ip/src/main/webapp");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = webapp.resolve(source.relativize(p).toString());
                if (Files.isDirectory(p))
                    Files.createDirectories(target);
                else
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext context = new WebAppContext(webapp.toString(), "/webconsole");
        context.setParentLoaderPriority(true);
        context.setAttribute("org.eclipse.jetty.containerInitializers",
                Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        context.addBean(new ServletContainerInitializersStarter(context), true);
        server.setHandler(context);
        server.start();
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterEach
    void stop() throws Exception {
        if (server != null)
            server.stop();
        JCO.setBackend(null);
    }

    private String call(String event, String contentType, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/webconsole/servlet/" + event).openConnection();
        if (cookie != null)
            c.setRequestProperty("Cookie", cookie);
        if (body != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        assertEquals(200, c.getResponseCode(), event);
        String setCookie = c.getHeaderField("Set-Cookie");
        if (setCookie != null)
            cookie = setCookie.split(";")[0];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private String logon(String user, String password) throws Exception {
        String form = "system=localhost&systemnumber=00&client=000&language=EN&user=" + user + "&pwd=" + password;
        return call("checklogin", "application/x-www-form-urlencoded", form.getBytes(StandardCharsets.UTF_8));
    }

    /** Uploads the file orders.war as the application of that name, version 1.0. */
    private String upload(String application, byte[] war) throws Exception {
        String boundary = "----console";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String[][] fields = { { "APPLTYPE", "application" }, { "APPLICATION", application }, { "VERSION", "1.0" },
                { "RUNTIME", "JSP" }, { "DESCRIPTION", "Order entry" } };
        for (String[] f : fields)
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"\r\n\r\n" + f[1] + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"filename\"; filename=\"C:\\apps\\orders.war\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(war);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return call("upload", "multipart/form-data; boundary=" + boundary, body.toByteArray());
    }

    @Test
    void logonListAndUploadOfAMobileComponent() throws Exception {
        SyncBackendSystem backend = new SyncBackendSystem();
        backend.addUser("ADMIN", "secret", true);
        JCO.setBackend(backend);
        start();

        String login = call("login", null, null);
        assertTrue(login.contains("Mobile Infrastructure Web Console") && login.contains("name=\"pwd\""), login);
        assertTrue(logon("ADMIN", "secret").contains("Mobile components"));

        byte[] war = "a mobile application archive".getBytes(StandardCharsets.UTF_8);
        String uploaded = upload("ORDERS", war);

        assertTrue(uploaded.contains("Application ORDERS version 1.0 uploaded and installed"), uploaded);
        assertArrayEquals(war, Files.readAllBytes(webapp.resolve("pub/meapps/jsp/1.0_orders.war")));
        Properties msd = backend.getDescriptor("ORDERS", "1.0");
        assertEquals("Order entry", msd.getProperty("TEXT"));
        assertEquals("ADMIN", msd.getProperty("CREATED_BY"));
        assertEquals("/me/pub/meapps/jsp/1.0_orders.war", msd.getProperty("CUST.3.SETUPFILES.WEBPATH"));

        String list = call("list", null, null);
        assertTrue(list.matches("(?s).*<td>ORDERS</td><td>1.0</td><td>APPLICATION</td><td>Order entry</td><td>ADMIN</td>.*"), list);

        // the monitor's version information of the console, from the build number file of the web app it runs in
        Files.write(webapp.resolve("WEB-INF/buildno.txt"), "251300\n20261215 0430\nMI 2.5 SP 13 Patch 00\n".getBytes(StandardCharsets.US_ASCII));
        String version = call("../version", null, null);
        assertTrue(version.matches("CCMS-INFO:WebConsole Version:MI 2\\.5 SP 13 Patch 00\\$Date- and Timecode:20261215 0430\\$J2EE Engine Version:jetty/9\\.4\\.\\S+\\$\\s*"), version);
    }

    @Test
    void refusesWrongLogonsAndComponentNamesTheBackendRejects() throws Exception {
        SyncBackendSystem backend = new SyncBackendSystem();
        backend.addUser("ADMIN", "secret", true);
        backend.addUser("OPERATOR", "operator", false);
        JCO.setBackend(backend);
        start();

        assertTrue(logon("ADMIN", "wrong").contains("Logon failed: NOTLOGIN"));
        assertTrue(logon("OPERATOR", "operator").contains("Logon failed: NOPERMISSION"));
        assertTrue(call("list", null, null).contains("Logon failed: NOTLOGIN"));

        logon("ADMIN", "secret");
        String uploaded = upload("ORDERS ENTRY", "archive".getBytes(StandardCharsets.UTF_8));
        assertTrue(uploaded.contains("The name or version holds characters that are not allowed"), uploaded);
        assertEquals(null, backend.getDescriptor("ORDERS ENTRY", "1.0"));
    }
}
