package com.sap.ip.buildTools.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The build-environment web UI (004_com/src/main/webapp) in Jetty, in a JVM of its own: the servlets keep their
 * data under ${catalina.home}/japro and read the installation folder from the process environment (MAKETOOLS_HOME),
 * and a build runs the "japro" command found on the PATH (here a script that only echoes its arguments).
 */
class BuildToolsWebAppTest {

    @TempDir
    static Path dir;
    static Process jetty;
    static Process cons;
    static Process net;

    static int freePort() throws Exception {
        try (ServerSocket ss = new ServerSocket(0)) {
            return ss.getLocalPort();
        }
    }

    static Process startServer(Path wd, String main, int port) throws Exception {
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                main, "-h", "127.0.0.1", "-p", Integer.toString(port), "-s")
                .directory(wd.toFile()).redirectErrorStream(true).redirectOutput(wd.resolve("server.log").toFile()).start();
    }
    static String base;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(dir.resolve("catalina/logs"));
        Path home = Files.createDirectories(dir.resolve("catalina/japro"));
        Files.writeString(home.resolve("auth"),
                "admin=" + Base64.getEncoder().encodeToString("secret".getBytes()) + "\\:access,admin,user,view\n");
        Files.createDirectories(dir.resolve("maketools/R1"));
        Files.writeString(dir.resolve("maketools/R1/info.gen"), "");
        Path bin = Files.createDirectories(dir.resolve("bin"));
        Path japro = bin.resolve("japro");
        Files.writeString(japro, "#!/bin/sh\necho \"japro build in $(pwd): $*\"\n");
        japro.toFile().setExecutable(true);

        // the consolidation server on 127.0.0.1 (its list comes from ./p4_consolidate in its folder) and the info
        // depot (project app, release 700_REL in //depot1) in the depot folder; the web UI's settings name both
        Path consdir = Files.createDirectories(dir.resolve("cons"));
        Path script = consdir.resolve("p4_consolidate");
        Files.writeString(script, "#!/bin/sh\necho \"Change: 101, Branch: $4, Status: UNCONSOLIDATED\"\n"
                + "echo \"Comment: fix for $3\"\necho \"User: dev\"\necho\n");
        script.toFile().setExecutable(true);
        int port = freePort();
        cons = startServer(consdir, "com.sap.ip.buildTools.cons.Server", port);
        // the configuration (news) server on 127.0.0.1
        Path netdir = Files.createDirectories(dir.resolve("net/Japro20Config")).getParent();
        int netport = freePort();
        net = startServer(netdir, "com.sap.ip.buildTools.net.Server", netport);
        String[][] files = {
            {"Info_DB/cfg/p4server.cfg", "main localhost 1666\n"}, {"Info_DB/cfg/projects.cfg", ""},
            {"Info_DB/cfg/p4used.cfg", "main\n"}, {"Info_DB/global.properties", ""},
            {"Info_DB/app/buildenv.properties", "server=main\ndepot=depot1\n"},
            {"Info_DB/app/700_REL/cfg/versions.txt", "SP01: 1\n"},
            {"Info_DB/app/700_REL/cfg/buildenv.properties", "branch=APP_700_REL\n"},
            {"app/700_REL/cfg/include.lst", ""}, {"app/700_REL/src/A.java", "class A {}\n"}};
        StringBuffer all = new StringBuffer();
        for (String[] f : files) {
            Path d = Files.createDirectories(dir.resolve("p4root/files/depot1/" + f[0] + ",v"));
            Files.writeString(d.resolve("1"), f[1]);
            Files.writeString(d.resolve("log"), "1 1 add\n");
            all.append("//depot1/").append(f[0]).append("#1=add ");
        }
        Files.createDirectories(dir.resolve("p4root/changes"));
        Files.writeString(dir.resolve("p4root/changes/1"), "user=dev\nstatus=2\ndesc=initial\nfiles=" + all + "\n");
        Files.writeString(dir.resolve("p4root/counter"), "1\n");
        Files.writeString(home.resolve("config.db"), "{ infodepot=\"localhost:1666://depot1/Info_DB\"; "
                + "consolidationserver=\"127.0.0.1:" + port + "\"; configserver=\"127.0.0.1:" + netport + "\" }\n");

        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Dcatalina.home=" + dir.resolve("catalina"), "-Dtelsalix.depot.root=" + dir.resolve("p4root"),
                "-cp", System.getProperty("java.class.path"), Server.class.getName());
        pb.environment().put("MAKETOOLS_HOME", dir.resolve("maketools").toString());
        pb.environment().put("PATH", bin + File.pathSeparator + System.getenv("PATH"));
        Path log = dir.resolve("jetty.log");
        pb.redirectErrorStream(true).redirectOutput(log.toFile());
        jetty = pb.start();
        String out = "";
        for (int i = 0; i < 600 && !out.contains("\n") && jetty.isAlive(); i++) {
            Thread.sleep(100);
            out = Files.readString(log, StandardCharsets.ISO_8859_1);
            int ix = out.indexOf("URL ");
            out = ix < 0 ? "" : out.substring(ix + 4);
        }
        assertTrue(out.contains("\n"), "web app did not start");
        base = out.substring(0, out.indexOf('\n'));
    }

    @AfterAll
    static void stop() {
        if (jetty != null)
            jetty.destroy();
        if (cons != null)
            cons.destroy();
        if (net != null)
            net.destroy();
    }

    /** Job 1: the overview of each servlet; Create makes a workspace on a new folder; a build runs and its log is shown. */
    @Test
    void overviewsCreateAndBuildLog() throws Exception {
        assertTrue(get("/overview").contains("<h1>List of all Workspaces</h1>"));
        assertTrue(get("/info/overview").contains("<html>"));
        assertTrue(get("/cons/overview").contains("<html>"));
        assertTrue(get("/japro/overview").contains("installation ok"));
        assertTrue(get("/news").contains("Japro News Overview"));
        assertTrue(get("/debug").contains("Workspace Tracing"));

        Path ws = dir.resolve("workspaces/w1");
        assertTrue(get("/create?cmd=Create&name=w1&root=" + ws).contains("workspace w1 successfully created."));
        assertTrue(Files.readString(ws.resolve(".japroenv")).startsWith("DEPOTROOT"));
        assertTrue(get("/overview").contains("<a href=\"ws/w1/overview\""));
        assertTrue(get("/ws/w1/overview").contains("Number of Source Projects"));
        assertTrue(get("/workspace/w1/overview").contains("Number of Source Projects"));

        // a source project (depot d1, project p1, release r1) and its build
        Files.createDirectories(ws.resolve("d1/p1/r1/src"));
        HttpURLConnection c = open("/ws/w1/build?project=p1&release=r1");
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        Matcher m = Pattern.compile("/operation/(\\d+)").matcher(c.getHeaderField("Location"));
        assertTrue(m.find(), c.getHeaderField("Location"));
        String op = m.group(1);
        String log = "";
        for (int i = 0; i < 100 && !log.contains("finished step op"); i++) {
            Thread.sleep(200);
            log = get("/ws/w1/log/" + op + "/operation.log");
        }
        assertTrue(log.contains("japro build in " + ws.resolve("d1/p1/r1") + ": -opid " + op + " -opvar step1 -gendir "
                + ws.resolve("d1/p1/r1/gen")), log);
        assertTrue(get("/ws/w1/operations/" + op).contains("operation.log"));
    }

    /** Job 2: the consolidation page of a project release lists the changes the consolidation server reports for its branch. */
    @Test
    void consolidationPageListsTheServersRequests() throws Exception {
        String page = "";
        for (int i = 0; i < 20 && !page.contains(">101<"); i++) {
            if (i > 0)
                Thread.sleep(1000);
            page = get("/cons/consolidate?project=app&release=700_REL");
        }
        assertTrue(page.contains(">APP_700_REL</a></td>") && page.contains(">101</a></TD>")
                && page.contains("<TD >unconsolidated</TD>") && page.contains("fix for APP_700_REL</TD>"), page);
    }

    /** A second workspace of the same name and a build of a project the workspace lacks are refused. */
    @Test
    void refusedRequests() throws Exception {
        Path ws = dir.resolve("workspaces/w2");
        assertTrue(get("/create?cmd=Create&name=w2&root=" + ws).contains("workspace w2 successfully created."));
        assertTrue(get("/create?cmd=Create&name=w2&root=" + dir.resolve("other")).contains("workspace w2 already defined."));
        assertTrue(!Files.exists(dir.resolve("other")));
        assertTrue(get("/ws/w2/build?project=p9&release=r9").contains("project p9/r9 is not in workspace"));
    }

    /** Without a known user and password the pages ask for them (HTTP basic authentication). */
    @Test
    void unknownUserIsAskedToSignIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/overview").openConnection();
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:wrong".getBytes()));
        assertEquals(401, c.getResponseCode());
        assertTrue(c.getHeaderField("WWW-Authenticate").startsWith("BASIC"));
    }

    static HttpURLConnection open(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:secret".getBytes()));
        return c;
    }

    static String get(String path) throws Exception {
        HttpURLConnection c = open(path);
        assertEquals(200, c.getResponseCode(), path);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        return bytes.toString(StandardCharsets.ISO_8859_1);
    }

    /** The child JVM's main: the web app in Jetty on 127.0.0.1 (port chosen by the system). */
    public static class Server {
        public static void main(String[] args) throws Exception {
            org.eclipse.jetty.server.Server server = new org.eclipse.jetty.server.Server(new InetSocketAddress("127.0.0.1", 0));
            WebAppContext wac = new WebAppContext("004_com/src/main/webapp", "/buildenv");
            wac.setParentLoaderPriority(true);
            wac.setThrowUnavailableOnStartupException(true);
            server.setHandler(wac);
            server.start();
            System.out.println("URL http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/buildenv");
        }
    }
}
