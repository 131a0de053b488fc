/*
 * Runs the console web app in an embedded Jetty server on a loopback port and drives it over HTTP,
 * with a SyncBackendSystem installed through JCO.setBackend. start copies the web app sources into
 * a temporary folder, so tests can write uploads, build files and settings there, and mounts the
 * sync web app beside it under /meSync. call sends a servlet event, asserts status 200 and keeps
 * the session cookie in a field, so every call after a logon runs in that session. upload and
 * multipart build form bodies on top of call, and stop shuts the server and clears the backend
 * after each test. Two tests skip HTTP: one uses proxy requests, the other runs Copy alone.
 */
package com.sap.ip.me.webconsole;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.apps.jsp.JspRuntimeTest;
import com.sap.ip.me.webconsole.backup.Copy;
import com.sap.ip.mi.misync.ClientSyncJobTest;
import com.sap.mw.jco.JCO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import local.mi.backend.SyncBackendSystem;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mobile web console (112_ip web app in Jetty) against the backend
 * stand-in: login page, logon, list of the mobile components the backend holds, upload of a
 * component that is stored in the web app and registered in the backend.
 */
class WebConsoleJobTest {

    /**
     * A fresh folder for each test, so files the console writes during one test never reach
     * another.
     */
    @TempDir
    Path webapp;
    private Server server;
    private int port;
    private String cookie;

    /**
     * Must run after JCO.setBackend in tests that need a backend, and it sets port, which call and
     * open need.
     */
    private void start() throws Exception {
        // The path is relative to the working directory, so the tests must run from the folder
        // that holds 112_ip and 115_mi.
        Path source = Path.of("112_ip/src/main/webapp");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // Resolving the relative path as a string moves each entry from the source tree
                // into the same place under webapp; directories come before their files in the
                // walk, so every copy has its folder.
                Path target = webapp.resolve(source.relativize(p).toString());
                if (Files.isDirectory(p))
                    Files.createDirectories(target);
                else
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Port 0 lets the system pick a free port; the real one is read after start.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext context = new WebAppContext(webapp.toString(), "/me");
        // With parent-first class loading the web app sees the test's own classes, including JCO,
        // so the backend set by the test is the one the servlets use.
        context.setParentLoaderPriority(true);
        // Registers the Jasper initializer and an instance manager so that the web app's JSP pages
        // compile and run in embedded Jetty.
        context.setAttribute("org.eclipse.jetty.containerInitializers",
                Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        context.addBean(new ServletContainerInitializersStarter(context), true);
        // the sync servlets beside it, where the console's disc sync sends
        WebAppContext sync = new WebAppContext("115_mi/src/main/webapp", "/meSync");
        sync.setParentLoaderPriority(true);
        server.setHandler(new ContextHandlerCollection(context, sync));
        server.start();
        // Only known after start, because the server was bound to port 0.
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterEach
    void stop() throws Exception {
        // The server is null when a test never called start, such as the one that works on proxy
        // requests only.
        if (server != null)
            server.stop();
        // Clears the static backend so one test's users and descriptors don't stay for the next.
        JCO.setBackend(null);
    }

    /**
     * The event goes after /me/servlet/ and may carry a query string; "../version" leaves the
     * servlet path and reaches /me/version. A null body sends a GET; any other body is POSTed with
     * the given content type.
     */
    private String call(String event, String contentType, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/me/servlet/" + event).openConnection();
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
        // The event is the failure message, so a failed status names the request.
        assertEquals(200, c.getResponseCode(), event);
        String setCookie = c.getHeaderField("Set-Cookie");
        // Only the name=value part before the first ';' is kept; a new Set-Cookie replaces the
        // session used by all later calls.
        if (setCookie != null)
            cookie = setCookie.split(";")[0];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        // Pages are read as UTF-8, so the assertions can compare them with plain strings.
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /** A file of the console's web app at its path (a link or web path the console wrote). */
    private InputStream open(String path) throws Exception {
        return new URL("http://127.0.0.1:" + port + path).openStream();
    }

    private String logon(String user, String password) throws Exception {
        // The user and password are not URL-encoded, so the tests use values made only of letters.
        String form = "system=localhost&systemnumber=00&client=000&language=EN&user=" + user + "&pwd=" + password;
        return call("checklogin", "application/x-www-form-urlencoded", form.getBytes(StandardCharsets.UTF_8));
    }

    /** Uploads the file orders.war as the application of that name, version 1.0 (and the further fields given). */
    private String upload(String application, byte[] war, String... more) throws Exception {
        // Name/value pairs; the fields in more follow these, so multipart writes them after the
        // standard ones.
        String[] fields = { "APPLTYPE", "application", "APPLICATION", application, "VERSION", "1.0", "RUNTIME", "JSP",
                "DESCRIPTION", "Order entry" };
        // The file name carries a Windows path; the console stores the upload as
        // pub/meapps/jsp/1.0_orders.war, as the first test checks.
        return multipart("upload", "C:\\apps\\orders.war", war, Stream.concat(Arrays.stream(fields), Arrays.stream(more)).toArray(String[]::new));
    }

    /** Posts the form's fields (name, value, ...) and, if one is given, the file of that name and content as field filename. */
    private String multipart(String event, String file, byte[] content, String... fields) throws Exception {
        String boundary = "----console";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Steps through the fields two at a time, taking fields[f] as the name and fields[f + 1]
        // as the value, so fields must have an even length.
        for (int f = 0; f < fields.length; f += 2)
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[f] + "\"\r\n\r\n" + fields[f + 1] + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
        // With no content the form has no file part, which the edit test uses to save a descriptor
        // without a new archive.
        if (content != null) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"filename\"; filename=\"" + file + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(content);
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The boundary with a trailing "--" closes the body; without it the server would not see
        // the form as complete.
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return call(event, "multipart/form-data; boundary=" + boundary, body.toByteArray());
    }

    @Test
    void logonListAndUploadOfAMobileComponent() throws Exception {
        SyncBackendSystem backend = new SyncBackendSystem();
        backend.addUser("ADMIN", "secret", true);
        // Installed before start, so every request the console serves uses this backend.
        JCO.setBackend(backend);
        start();

        // A GET with no cookie yet, so the login page opens a new session.
        String login = call("login", null, null);
        assertTrue(login.contains("Mobile Web Console") && login.contains("name=\"pwd\""), login);
        assertTrue(logon("ADMIN", "secret").contains("Mobile components"));

        byte[] war = "a mobile application archive".getBytes(StandardCharsets.UTF_8);
        String uploaded = upload("ORDERS", war);

        assertTrue(uploaded.contains("Application ORDERS version 1.0 uploaded and installed"), uploaded);
        // The uploaded bytes must land unchanged in the web app folder, under the runtime's folder
        // and a name prefixed with the version.
        assertArrayEquals(war, Files.readAllBytes(webapp.resolve("pub/meapps/jsp/1.0_orders.war")));
        Properties msd = backend.getDescriptor("ORDERS", "1.0");
        assertEquals("Order entry", msd.getProperty("TEXT"));
        assertEquals("ADMIN", msd.getProperty("CREATED_BY"));
        assertEquals("/me/pub/meapps/jsp/1.0_orders.war", msd.getProperty("CUST.3.SETUPFILES.WEBPATH"));
        // Fetching the WEBPATH stored in the descriptor over HTTP shows that the registered path
        // really serves the archive.
        assertArrayEquals(war, open(msd.getProperty("CUST.3.SETUPFILES.WEBPATH")).readAllBytes());

        String list = call("list", null, null);
        // (?s) lets .* span line breaks, so the row may sit anywhere in the page; the row shows
        // name, version, type, description and creator.
        assertTrue(list.matches("(?s).*<td>ORDERS</td><td>1.0</td><td>APPLICATION</td><td>Order entry</td><td>ADMIN</td>.*"), list);

        // the monitor's version information of the console, from the build number file of the web app it runs in
        Files.write(webapp.resolve("WEB-INF/buildno.txt"), "251300\n20261215 0430\nConsole 2.5 build 13\n".getBytes(StandardCharsets.US_ASCII));
        String version = call("../version", null, null);
        // The page joins fields with '$': the third line of the file is the version and the second
        // the date and time code; the first line does not appear. The engine version comes from
        // the running Jetty 9.4 server.
        assertTrue(version.matches("CCMS-INFO:WebConsole Version:Console 2\\.5 build 13\\$Date- and Timecode:20261215 0430\\$J2EE Engine Version:jetty/9\\.4\\.\\S+\\$\\s*"), version);
    }

    @Test
    void refusesWrongLogonsAndComponentNamesTheBackendRejects() throws Exception {
        SyncBackendSystem backend = new SyncBackendSystem();
        backend.addUser("ADMIN", "secret", true);
        backend.addUser("OPERATOR", "operator", false);
        JCO.setBackend(backend);
        start();

        assertTrue(logon("ADMIN", "wrong").contains("Logon failed: User or password is wrong, or no user is logged on"));
        assertTrue(logon("OPERATOR", "operator").contains("Logon failed: The user is no administrator of the web console"));
        // The failed logons left no valid logon in the session, so the list is refused with the
        // logon message.
        assertTrue(call("list", null, null).contains("Logon failed: User or password is wrong, or no user is logged on"));

        logon("ADMIN", "secret");
        String uploaded = upload("ORDERS ENTRY", "archive".getBytes(StandardCharsets.UTF_8));
        // The space in "ORDERS ENTRY" is refused, and the next line shows no descriptor was
        // registered for it.
        assertTrue(uploaded.contains("The name or version holds characters that are not allowed"), uploaded);
        assertEquals(null, backend.getDescriptor("ORDERS ENTRY", "1.0"));
    }

    /** Two administrators, each in a session of their own: a disc sync process is made under the logon of its session. */
    @Test
    void eachSessionWorksUnderItsOwnLogon() throws Exception {
        SyncBackendSystem backend = new SyncBackendSystem();
        backend.addUser("ADMIN", "secret", true);
        backend.addUser("CHIEF", "boss", true);
        JCO.setBackend(backend);
        start();
        // ADMIN's cookie is saved and cleared, so CHIEF's logon opens a second session; putting
        // ADMIN's cookie back means the next call must be credited to ADMIN even though CHIEF
        // logged on last.
        logon("ADMIN", "secret");
        String admin = cookie;
        cookie = null;
        logon("CHIEF", "boss");
        cookie = admin;

        String processes = call("createsyncprocess", "application/x-www-form-urlencoded", "SYNCPROCESS=weekly".getBytes(StandardCharsets.UTF_8));
        assertTrue(processes.contains("\">weekly</a></td><td>ADMIN</td>"), processes);
    }

    /** A request of a session of its own with the logon form's fields (name, value, ...). */
    private static javax.servlet.http.HttpServletRequest request(String... fields) {
        // The session proxy keeps attributes in this map; only getAttribute and setAttribute act
        // on it, and every other method returns null.
        java.util.Map<String, Object> attributes = new java.util.HashMap<>();
        Object session = java.lang.reflect.Proxy.newProxyInstance(WebConsoleJobTest.class.getClassLoader(),
                new Class<?>[] { javax.servlet.http.HttpSession.class }, (p, m, a) -> m.getName().equals("getAttribute")
                        ? attributes.get(a[0]) : m.getName().equals("setAttribute") ? attributes.put((String) a[0], a[1]) : null);
        // getSession returns the one session every time, and getParameter returns the value that
        // follows the name in fields, e.g. "user" gives "ADMIN" for ("user", "ADMIN", "pwd",
        // "secret").
        return (javax.servlet.http.HttpServletRequest) java.lang.reflect.Proxy.newProxyInstance(WebConsoleJobTest.class.getClassLoader(),
                new Class<?>[] { javax.servlet.http.HttpServletRequest.class }, (p, m, a) -> m.getName().equals("getSession") ? session
                        : m.getName().equals("getParameter") ? fields[Arrays.asList(fields).indexOf(a[0]) + 1] : null);
    }

    /** Two logons served at the same time: each session's logon properties keep its own user. */
    @Test
    void concurrentLogonsKeepTheirOwnProperties() {
        javax.servlet.http.HttpServletRequest admin = request("user", "ADMIN", "pwd", "secret");
        javax.servlet.http.HttpServletRequest chief = request("user", "CHIEF", "pwd", "boss");
        // Both property objects are created before either is filled, so any state they share would
        // leave both with CHIEF as the user.
        ApplicationProperties adminProperties = com.sap.ip.me.webconsole.events.eUtils.createApplicationProperties(admin, "");
        ApplicationProperties chiefProperties = com.sap.ip.me.webconsole.events.eUtils.createApplicationProperties(chief, "");
        adminProperties.setProperties(admin);
        chiefProperties.setProperties(chief);
        assertEquals("ADMIN", adminProperties.getProperties().getProperty(ApplicationProperties.USER));
        assertEquals("CHIEF", chiefProperties.getProperties().getProperty(ApplicationProperties.USER));
    }

    /** The monitor's version information of a build number file with lines after the three it shows. */
    @Test
    void versionInformationOfABuildNumberFileWithFurtherLines() throws Exception {
        start();
        // One request is served before the build file is written, so the server is already running
        // when the file changes.
        call("login", null, null);
        // Five lines where the page shows three, to see that the extra lines are ignored.
        Files.write(webapp.resolve("WEB-INF/buildno.txt"), "251300\n20261215 0430\nConsole 2.5 build 13\nSP 04\nPatch 1\n".getBytes(StandardCharsets.US_ASCII));
        // The call runs under a 30-second limit that stops it, so a page that never answers fails
        // the test instead of hanging it.
        String version = assertTimeoutPreemptively(Duration.ofSeconds(30), () -> call("../version", null, null));
        assertTrue(version.startsWith("CCMS-INFO:WebConsole Version:Console 2.5 build 13$Date- and Timecode:20261215 0430$"), version);
    }

    /** A backend system on the files of the folder, as -Dmi.backend.dir gives them. */
    private static SyncBackendSystem backend(Path folder) {
        // The property is set only while the constructor runs, and finally clears it, even on
        // failure, so later backends are built from the default folder.
        System.setProperty("mi.backend.dir", folder.toString());
        try {
            return new SyncBackendSystem();
        } finally {
            System.clearProperty("mi.backend.dir");
        }
    }

    @Test
    void componentDetailEditBackupAndRestore(@TempDir Path data, @TempDir Path backups) throws Exception {
        // users.properties maps each user to a password, and administrators.txt lists one
        // administrator per line.
        Files.writeString(data.resolve("users.properties"), "ADMIN=secret\n");
        Files.writeString(data.resolve("administrators.txt"), "ADMIN\n");
        SyncBackendSystem backend = backend(data);
        JCO.setBackend(backend);
        start();
        logon("ADMIN", "secret");

        // the upload page's box keeps the component off the home page, as the upload stores it
        assertTrue(call("new", null, null).contains("<td>Not visible on the home page</td><td><input type=\"checkbox\" name=\"HOMEVISIBLE\">"));
        // A checked box is sent as "on"; the descriptor stores it as a blank HOMEPAGE_VISIBLE, and
        // the detail page shows it as X under "Not visible on the home page".
        upload("ORDERS", "archive".getBytes(StandardCharsets.UTF_8), "HOMEVISIBLE", "on");
        assertEquals(" ", backend.getDescriptor("ORDERS", "1.0").getProperty("HOMEPAGE_VISIBLE"));
        String detail = call("appldetail?APPLICATION=ORDERS&VERSION=1.0", null, null);
        assertTrue(detail.contains("<td>Description</td><td>Order entry</td>") && detail.contains("<td>Not visible on the home page</td><td>X</td>")
                && detail.contains("<td>WEBPATH</td><td>/me/pub/meapps/jsp/1.0_orders.war</td>"), detail);

        String edit = call("edit?APPLICATION=ORDERS&VERSION=1.0", null, null);
        assertTrue(edit.contains("<input name=\"DESCRIPTION\" value=\"Order entry\">") && edit.contains("name=\"HOMEVISIBLE\" checked"), edit);
        // Saves through the upload event with no file part; the next lines show the description is
        // rewritten while the stored WEBPATH stays.
        String saved = multipart("upload", null, null, "NAMESPACE", "", "APPLTYPE", "APPLICATION", "APPLICATION", "ORDERS", "VERSION", "1.0",
                "RUNTIME", "JSP", "BUILDNUMBER", "", "DESCRIPTION", "Order entry and returns");
        assertTrue(saved.contains("Application ORDERS version 1.0 saved") && saved.contains("<td>Order entry and returns</td>"), saved);
        // The descriptor is written to msd/NAME_VERSION.properties in the data folder.
        assertTrue(Files.readString(data.resolve("msd/ORDERS_1.0.properties")).contains("TEXT=Order entry and returns"));
        assertEquals("/me/pub/meapps/jsp/1.0_orders.war", backend.getDescriptor("ORDERS", "1.0").getProperty("CUST.3.SETUPFILES.WEBPATH"));
        assertTrue(call("edit?APPLICATION=NONE&VERSION=1.0", null, null).contains("The mobile component does not exist"));

        // backups of the console's files in the temporary folder, restored by their number in the list
        String tmp = System.getProperty("java.io.tmpdir");
        // The console writes its backups under java.io.tmpdir, so pointing that at backups keeps
        // them in the test folder; finally puts the old value back for other tests.
        System.setProperty("java.io.tmpdir", backups.toString());
        try {
            // a disc-sync medium added to the console's settings goes into the backup and comes back with it
            Path settings = webapp.resolve("webconsole.properties");
            String medium = "MobileEngine.Sync.ViaFile.DefaultTargetSizes=681574400:CD\n";
            // Appended to the copied settings, so the backup must hold the file as changed after
            // start.
            Files.writeString(settings, medium, StandardOpenOption.APPEND);
            assertTrue(call("backup", null, null).contains("Make a backup"));
            String made = call("makebackup", null, null);
            // Only one backup was made, so the first entry in the folder is the one the list shows
            // as number 0.
            String name = Files.list(backups.resolve("WebConsole-Backups")).findFirst().get().getFileName().toString();
            assertTrue(made.contains("<td>" + name + "</td><td><a href=\"/me/servlet/restore?BACKUP=0\">Restore</a>"), made);
            Path war = webapp.resolve("pub/meapps/jsp/1.0_orders.war");
            // Both files are deleted before the restore, so their return proves the backup held
            // them.
            Files.delete(war);
            Files.delete(settings);
            assertTrue(call("restore?BACKUP=0", null, null).contains(name));
            assertEquals("archive", Files.readString(war));
            assertTrue(Files.readString(settings).endsWith(medium));
        } finally {
            System.setProperty("java.io.tmpdir", tmp);
        }
    }

    @Test
    void aFileThatCannotBeReadIsSkippedInTheBackupWithoutStayingOpen(@TempDir Path source, @TempDir Path backup) throws Exception {
        // a source file whose reading fails: this process's memory, unreadable from its start
        Files.createSymbolicLink(source.resolve("data"), Path.of("/proc/self/mem"));
        new Copy().execute(source.toString(), backup.toString());
        // The canonical path is the one the descriptor links below resolve to, so the two can be
        // compared as strings.
        String copied = backup.resolve("data").toFile().getCanonicalPath();
        // Each entry in /proc/self/fd links to a file this process holds open; none may be the
        // copy's target, so Copy must have closed its output despite the failed read.
        for (File fd : new File("/proc/self/fd").listFiles())
            assertTrue(!fd.getCanonicalPath().equals(copied), copied + " is still open");
    }

    @Test
    void deviceMaintenanceValueHelpLogsDiscSyncAndVersion(@TempDir Path data) throws Exception {
        Files.writeString(data.resolve("users.properties"), "ADMIN=secret\nSALES1=s\n");
        Files.writeString(data.resolve("administrators.txt"), "ADMIN\n");
        Files.createDirectories(data.resolve("msd"));
        Files.writeString(data.resolve("msd/ORDERS_2.0.properties"), "NAME=ORDERS\nVERSION=2.0\nAPPLTYPE=APPLICATION\nTEXT=Orders\nCREATED_BY=ADMIN\n");
        Files.createDirectories(data.resolve("devices"));
        Files.writeString(data.resolve("devices/PDA7.properties"), "DEVICE_NAME=Van 7\nOS=WINCE\n");
        Files.createDirectories(data.resolve("clientlogs"));
        // A client log for device PDA7 and user SALES1; the +1 line is the message the logs page
        // shows under number 1.
        Files.writeString(data.resolve("clientlogs/L1.txt"), "DEPLID=PDA7\nUSERNAME=SALES1\nDATUM=2026-12-02\nZEIT=08:00:00\nCOMPONENT=ORDERS\nMSGTYPE=E\n+1=Order 4711 rejected\n");
        JCO.setBackend(backend(data));
        start();
        logon("ADMIN", "secret");

        // Assigns ORDERS 2.0 to PDA7 for SALES1; the page shows the device's name from
        // devices/PDA7.properties, and the next line shows it was stored tab-separated.
        String added = call("addresult", "application/x-www-form-urlencoded", "DEPLID=PDA7&USERNAME=SALES1&APPLNAME=ORDERS&VERSION=2.0".getBytes(StandardCharsets.UTF_8));
        assertTrue(added.contains("DEVICEID=PDA7\">PDA7</a></td><td>Van 7</td><td>SALES1</td><td>ORDERS</td><td>2.0</td>"), added);
        assertTrue(Files.readString(data.resolve("assignments.txt")).startsWith("PDA7\tSALES1\tORDERS\t2.0\t"));
        // Version 9.9 has no descriptor in msd, so the assignment is refused.
        assertTrue(call("addresult", "application/x-www-form-urlencoded", "DEPLID=PDA7&USERNAME=SALES1&APPLNAME=ORDERS&VERSION=9.9".getBytes(StandardCharsets.UTF_8))
                .contains("Application ORDERS 9.9 does not exist"));
        assertTrue(call("result", null, null).contains("<td>Van 7</td><td>SALES1</td>"));
        // the maintenance page starts the update by role; the backend records it and the console shows its main page
        assertTrue(call("result", null, null).contains("/servlet/updatebyrole\">Update assignments by role</a>"));
        assertTrue(call("updatebyrole", null, null).contains("<h1>Web Console</h1>"));
        // The role update is recorded in roleupdates.txt with the logged-on user in the first
        // column.
        assertTrue(Files.readString(data.resolve("roleupdates.txt")).startsWith("ADMIN\t"));
        assertTrue(call("devicedetail?DEVICEID=PDA7", null, null).contains("<tr><td>OS</td><td>WINCE</td></tr>"));

        // The value help lists the components in msd; CALLED_FLAG=add makes each entry link back
        // to the add page with its name and version.
        assertTrue(call("f4?APPLICATION&CALLED_FLAG=add", null, null).contains("<a href=\"/me/servlet/add?APPLNAME=ORDERS&VERSION=2.0\">ORDERS 2.0</a>"));
        assertTrue(call("f4?USERNAME&CALLED_FLAG=add", null, null).contains("add?USERNAME=SALES1\">SALES1</a>"));
        assertTrue(call("add?USERNAME=SALES1", null, null).contains("<input name=\"USERNAME\" value=\"SALES1\">"));
        // No roles exist in the data folder, so the value help reports no entries.
        assertTrue(call("f4?ROLE", null, null).contains("No entries found"));

        String logs = call("logs", null, null);
        assertTrue(logs.contains("<td>PDA7</td><td>SALES1</td><td>ORDERS</td><td>E</td><td>1</td><td>2026-12-02 08:00:00</td>")
                && logs.contains("<td>1</td><td colspan=\"4\">Order 4711 rejected</td>"), logs);

        String processes = call("createsyncprocess", "application/x-www-form-urlencoded", "SYNCPROCESS=weekly".getBytes(StandardCharsets.UTF_8));
        // The process folder's name is made by the console, so it is read from disk; it is the
        // only one under pub/discsync.
        String folder = Files.list(webapp.resolve("pub/discsync")).findFirst().get().getFileName().toString();
        assertTrue(processes.contains("showsyncprocess?SETUPFILES=" + folder + "\">weekly</a></td><td>ADMIN</td>"), processes);
        assertTrue(call("discsync", null, null).contains(folder));

        Files.write(webapp.resolve("WEB-INF/buildno.txt"), "251300\n20261215 0430\nConsole 2.5 build 13\n".getBytes(StandardCharsets.US_ASCII));
        // Without the "../", the version event gives the HTML page instead of the monitor line.
        assertTrue(call("version", null, null).contains("<p>Console 2.5 build 13</p>"));
    }

    /**
     * The console's disc sync of a client's files. The client (JSP runtime) copies its disc sync file to a
     * folder, the console syncs it in a process with the sync servlets beside it: the backend gets the device user's
     * containers and gives back what it queued for that user, in the process's download file that the client reads.
     * A sync password the backend no longer takes comes back in the file; the client shows the server's message.
     */
    @Test
    void discSyncOfAClientsFilesThroughTheSyncServlet(@TempDir Path dir) throws Exception {
        SyncBackendSystem backend = ClientSyncJobTest.backend();
        backend.addUser("ADMIN", "secret", true);
        // A container queued for MIUSER; the client must show its news text after the first sync,
        // as checked below.
        backend.queue("MIUSER", new SyncBackendSystem.Container("00000000000000000081", "R", "SYSTEMNEWS").set("OWNER", "MIUSER")
                .set("BODY_TYPE", "XML").addItem("XML", "<n><m><i>1</i><c>Stock count on Friday</c><l>all</l><t>1440</t><a>ADMIN</a></m></n>"));
        JCO.setBackend(backend);
        start();
        logon("ADMIN", "secret");
        // Starts a client with disc sync enabled, a fixed device id and the LOCAL gateway system;
        // its home lies in the test folder.
        JspRuntimeTest.Client client = new JspRuntimeTest.Client(dir.resolve("home"), "-MobileEngine.Sync.ViaFile.Enabled:true",
                "-MobileEngine.Sync.Deviceid:0123456789ABCDEF0123456789ABCDEF", "-MobileEngine.Sync.Gateway.System:LOCAL",
                "-MI.Sync.ProtocolVersion:251200");
        try {
            // Creates the local user miuser, whose data the disc sync sends to the backend as
            // MIUSER.
            client.post("servlet/com.sap.ip.me.apps.jsp.LoginServlet",
                    "event=confirmnewuser&USER=miuser&LOCAL_PASSWORD=secret1&LOCAL_PASSWORD_CONFIRMATION=secret1");
            client.post(JspRuntimeTest.CONTROLLER, "event=discsyncupload_sync&MEDIA_TYPE_LIST=0&USER_DEFINED_SIZE=10&MEDIA_SIZE_UNIT_LIST=2");
            discSync(client, dir.resolve("first"));
            // The backend must have received MIUSER's containers by the time the first disc sync
            // has run.
            assertTrue(backend.getReceived("MIUSER").toString().contains(";MIUSER;"), backend.getReceived("MIUSER").toString());
            client.refreshUntil("Synchronization successful.");
            String news = client.get(JspRuntimeTest.CONTROLLER + "?event=news");
            assertTrue(news.contains("ADMIN: Stock count on Friday"), news);

            // Changing ADMIN's password in the backend makes the console's logon fail on the next
            // sync, and the client must show the server's message.
            backend.addUser("ADMIN", "changed", true);
            String page = discSync(client, dir.resolve("second"));
            assertTrue(page.contains("Synchronization aborted because of following reason: Server logon failed: the user name or password is wrong."), page);
            client.stop();
        } finally {
            // Runs even when an assertion fails, so the client process never outlives the test.
            client.started.destroyForcibly();
        }
    }

    /** The client's disc sync file copied to the folder, synced by the console in a new process and read by the client: its page. */
    private String discSync(JspRuntimeTest.Client client, Path disc) throws Exception {
        // The client writes its disc sync file to the disc folder; it is the only file there, so
        // the next line picks it.
        client.post(JspRuntimeTest.CONTROLLER, "event=discsynccopytodisc_copy&CURRENT_FILE_INDEX=0&TARGET_LOCATION=" + disc);
        Path file = Files.list(disc).findFirst().get();
        // The disc sync page is opened before a process is created, as the console's own pages
        // lead there.
        call("discsync", null, null);
        String processes = call("createsyncprocess", "application/x-www-form-urlencoded", ("SYNCPROCESS=" + disc.getFileName()).getBytes(StandardCharsets.UTF_8));
        // The console names the process folder after the disc folder with a suffix of its own, so
        // the name is read from the page.
        Matcher process = Pattern.compile("SETUPFILES=(" + disc.getFileName() + "_[^\"]+)").matcher(processes);
        assertTrue(process.find(), processes);
        String folder = process.group(1);
        // startsync later carries no folder, so the process chosen by these calls in the session
        // is the one it syncs.
        call("showsyncprocess?SETUPFILES=" + folder, null, null);
        // The client's file is uploaded into the process's in folder, given both as the folder
        // name and as a full path ending in a slash.
        multipart("uploadsyncfile", file.getFileName().toString(), Files.readAllBytes(file), "pathname", folder, "fullpath",
                webapp.resolve("pub/discsync/" + folder + "/in") + "/");
        assertTrue(call("syncmedia?SETUPFILES=" + folder, null, null).contains("action=\"/me/servlet/startsync\""));
        String results = call("startsync", "application/x-www-form-urlencoded", "USERSIZE=10&UNIT=2".getBytes(StandardCharsets.UTF_8));
        // Group 1 is the web path of the download file in the process's out folder, and group 2 is
        // its file name.
        Matcher link = Pattern.compile("href=\"(/me/pub/discsync/" + folder + "/out/([^\"]+))\"").matcher(results);
        assertTrue(link.find() && call("showsyncresults", null, null).contains(link.group(1)), results);
        // The download file is saved in a folder of its own under the disc, where the client is
        // told to read it.
        Path answer = Files.createDirectories(disc.resolve("answer")).resolve(link.group(2));
        try (InputStream in = open(link.group(1))) {
            Files.copy(in, answer);
        }
        // Opening the download page, adding the file and going to the next step hand the console's
        // answer to the client.
        client.get(JspRuntimeTest.CONTROLLER + "?event=discsyncdownload");
        client.post(JspRuntimeTest.CONTROLLER, "event=discsyncdownload_add&FILE_NAME=" + answer);
        client.get(JspRuntimeTest.CONTROLLER + "?event=discsyncdownload_next");
        // Starting the disc sync again makes the client apply the answer; its page holds the
        // result the test checks.
        return client.post(JspRuntimeTest.CONTROLLER, "event=discsyncupload_sync&MEDIA_TYPE_LIST=0&USER_DEFINED_SIZE=10&MEDIA_SIZE_UNIT_LIST=2");
    }
}
