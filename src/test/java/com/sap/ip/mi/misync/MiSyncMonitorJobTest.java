/*
 * Calls the monitoring servlets of the sync web app in an embedded Jetty and checks their answers:
 * the scenario monitor's alert per component, the version information read from a build number
 * file, and the trace receiver that stores a posted trace and registers it with a tool listening
 * on a socket. component and property build the scenario XML, and alert pulls one component's
 * alert out of the answer. Tests that need files relative to the working folder create them there
 * and remove them afterwards only if the folder did not exist before the test.
 */
package com.sap.ip.mi.misync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.mw.jco.JCO;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import local.mi.backend.SyncBackendSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The monitor servlets of the sync web app in Jetty. */
class MiSyncMonitorJobTest {

    private static String component(String name, String properties) {
        return "<component><compname>" + name + "</compname><compversion>1</compversion>" + properties + "</component>";
    }

    private static String property(String name, String value) {
        return "<property><propname>" + name + "</propname><propvalue>" + value + "</propvalue></property>";
    }

    /**
     * Non-greedy matching takes the first messalert after the named component's compname, so with
     * HTTP then Engine in the answer, alert for HTTP gives HTTP's value, not Engine's; with no
     * match it returns none, which fails every equality check.
     */
    private static String alert(String response, String component) {
        Matcher m = Pattern.compile("<compname>" + component + "</compname>.*?<messalert>(\\w+)</messalert>").matcher(response);
        return m.find() ? m.group(1) : "none";
    }

    @Test
    void monitorRequestGivesComponentStatus(@TempDir Path webapp) throws Exception {
        SyncBackendSystem backend = new SyncBackendSystem();
        backend.addUser("MIUSER", "secret");
        JCO.setBackend(backend);
        SyncServletServer server = new SyncServletServer(webapp);
        try {
            String scenario = "<?xml version=\"1.0\"?><scenario><scenname>MI</scenname><scenversion>1</scenversion><sceninst>1</sceninst>"
                    + component("HTTP", "") + component("Engine", "")
                    + component("MISync", property("R3System", "LOCAL") + property("R3Client", "000")
                            + property("Username", "MIUSER") + property("Password", "secret") + property("Language", "EN"))
                    + component("Unknown", "") + "</scenario>";
            SyncServletServer.Answer a = server.call("/servlet/GRMGApplication", Map.of(), scenario);

            assertEquals(200, a.status);
            assertEquals("OKAY", alert(a.body, "HTTP"), a.body);
            assertEquals("OKAY", alert(a.body, "Engine"), a.body);
            assertEquals("OKAY", alert(a.body, "MISync"), a.body);
            // A component name the servlet does not know comes back with ERROR while the known
            // ones stay OKAY.
            assertEquals("ERROR", alert(a.body, "Unknown"), a.body);
            // The reported host is the loopback address the test server binds to.
            assertTrue(a.body.contains("<comphost>127.0.0.1</comphost>"), a.body);

            // A body that is not scenario XML still gets an XML answer with an error element
            // rather than a failed request.
            a = server.call("/servlet/GRMGApplication", Map.of(), "no scenario");
            assertTrue(a.body.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<error>Error with scenario! "), a.body);

            // the monitor's target when it tests the servlet engine
            assertEquals("Testing servlet engine.", server.call("/servlet/com.sap.ip.mi.misync.ccms.GRMGTestServlet", Map.of(), null).body);
        } finally {
            server.stop();
            JCO.setBackend(null);
        }
    }

    /** The version of the sync servlet from the build number file of its deployment in the engine's working folder. */
    @Test
    void versionInformationComesFromTheBuildNumberFile(@TempDir Path webapp) throws Exception {
        File apps = new File("apps");
        // Remembered so the finally block deletes the apps tree only when this test created it.
        boolean existed = apps.exists();
        // The servlet reads this file below the working folder, not from the copied web app.
        Path buildno = Path.of("apps/sap.com/com.ixnolor.mesyncjco/servlet_jsp/meSync/root/WEB-INF/buildno.txt");
        Files.createDirectories(buildno.getParent());
        // Line two is the date and time code and line three the version text; the expected info
        // string shows both between dollar signs, followed by the Jetty version.
        Files.write(buildno, "251300\n20261215 0430\nSync 2.5 build 13\n".getBytes(StandardCharsets.US_ASCII));
        SyncServletServer server = new SyncServletServer(webapp);
        try {
            String info = server.call("/servlet/CCMSVersionInformation", Map.of(), null).body;
            assertTrue(info.matches("CCMS-INFO:SyncServlet Version:Sync 2\\.5 build 13\\$Date- and Timecode:20261215 0430\\$J2EE Engine Version:jetty/9\\.4\\.\\S+\\$\\s*"), info);
        } finally {
            server.stop();
            if (!existed) {
                try (java.util.stream.Stream<Path> files = Files.walk(apps.toPath())) {
                    // Reverse order visits files before their folders, so each folder is empty by
                    // the time it is deleted.
                    files.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
            }
        }
    }

    @Test
    void satFileIsStoredAndRegistered(@TempDir Path webapp) throws Exception {
        File trace = new File("log/applications/mi/misat.trc");
        boolean existed = new File("log").exists();
        // The trace file may hold lines from earlier runs; only the text beyond this length is
        // compared, and a missing file gives 0.
        long before = trace.length();
        SyncServletServer server = new SyncServletServer(webapp);
        // Port 0 with backlog 1 on loopback gives a free port for the single registration
        // connection the servlet opens.
        try (ServerSocket tool = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Accepting runs on another thread because the servlet call below does not return
            // until it has registered; any failure comes back as text so the assertion message
            // shows it.
            CompletableFuture<String> registered = CompletableFuture.supplyAsync(() -> {
                try (Socket s = tool.accept(); InputStream in = s.getInputStream()) {
                    return new String(in.readAllBytes(), StandardCharsets.US_ASCII);
                } catch (Exception e) {
                    return e.toString();
                }
            });
            SyncServletServer.Answer a = server.call("/servlet/SatFileReceiver",
                    Map.of("sat-tracefile", "X", "port", String.valueOf(tool.getLocalPort())), "first line\nsecond line");

            assertTrue(a.body.contains("satfile successfully saved"), a.body);
            assertTrue(a.body.contains("satfile successfully registered"), a.body);
            String stored = new String(Files.readAllBytes(trace.toPath()), StandardCharsets.UTF_8).substring((int) before);
            // Each posted line is stored followed by the platform line separator.
            assertEquals("first line" + System.lineSeparator() + "second line" + System.lineSeparator(), stored);
            // The registration is the REGISTER command, then the stored trace path with its type.
            assertEquals("REGISTER\r\nlog/applications/mi/misat.trc#SATTRACE\n\r", registered.get(10, TimeUnit.SECONDS));

            a = server.call("/servlet/SatFileReceiver", Map.of(), "no trace");
            // Without the trace header the body is refused with this message and nothing is
            // stored.
            assertTrue(a.body.startsWith("Error: HTTP header of POST request says that body is not an SAT tracefile!"), a.body);
        } finally {
            server.stop();
            if (!existed) {
                // Deepest first, since File.delete removes only empty folders.
                trace.delete();
                new File("log/applications/mi").delete();
                new File("log/applications").delete();
                new File("log").delete();
            }
        }
    }
}
