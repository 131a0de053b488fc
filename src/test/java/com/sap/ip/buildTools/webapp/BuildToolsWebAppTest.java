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
            {"app/700_REL/cfg/include.lst", ""}, {"app/700_REL/src/A.java", "class A {}\n"},
            // lib/700_REL, imported by app (cfg/import.lst), so it is built before app
            {"app/700_REL/cfg/import.lst", "current: lib 700_REL\n"}, {"lib/700_REL/cfg/include.lst", ""},
            {"lib/700_REL/src/L.java", "class L {}\n"}, {"Info_DB/lib/buildenv.properties", "server=main\ndepot=depot1\n"},
            {"Info_DB/lib/700_REL/cfg/versions.txt", "SP01: 1\n"}};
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

    /** The overview of each servlet; Create makes a workspace on a new folder; a build runs and its log is shown. */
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
        String[] run = operation("w1", "build?project=p1&release=r1");
        String op = run[0], log = run[1];
        assertTrue(log.contains("japro build in " + ws.resolve("d1/p1/r1") + ": -opid " + op + " -opvar step1 -gendir "
                + ws.resolve("d1/p1/r1/gen")), log);
        assertTrue(get("/ws/w1/operations/" + op).contains("operation.log"));
    }

    /**
     * The workspace operations on projects of the depot: add syncs a project release into the workspace, check tells
     * a project whose depot has a newer change, update syncs that change, add offers the projects the workspace's
     * projects import and adds the chosen ones, depend lists them in build order, clean deletes a project's build
     * results and remove takes a project out of the workspace. The clients page lists the workspace's own client.
     */
    @Test
    void addCheckUpdateDependCleanRemove() throws Exception {
        Path ws = dir.resolve("workspaces/w3"), app = ws.resolve("depot1/app/700_REL");
        assertTrue(get("/create?cmd=Create&name=w3&root=" + ws).contains("workspace w3 successfully created."));
        assertTrue(operation("w3", "aadd?cmd=Add&project=app&release=700_REL&type=Sources")[1].contains("syncing sources app/700_REL"));
        assertEquals("class A {}\n", Files.readString(app.resolve("src/A.java")));
        assertTrue(get("/ws/w3/clients").matches("(?s).*<TD colspan=\"2\">[^<]*-w3</TD>.*"));
        assertTrue(get("/ws/w3/check").contains(">up to date</TD>"));

        submit(2, "app/700_REL/src/A.java", "class A { int v; }\n");
        assertTrue(get("/ws/w3/check").contains(">sources out of date (2)</TD>"));
        operation("w3", "aupdate?project=app&release=700_REL");
        assertEquals("class A { int v; }\n", Files.readString(app.resolve("src/A.java")));
        assertTrue(get("/ws/w3/check").contains(">up to date</TD>"));

        String required = get("/ws/w3/aadd?interactive=true");
        assertTrue(required.contains("name=\"selected\" value=\"lib/700_REL\"") && !required.contains("value=\"app/"), required);
        operation("w3", "aadd?interactive=true&cmd=Add&selected=lib/700_REL&type=Sources");
        assertTrue(Files.exists(ws.resolve("depot1/lib/700_REL/src/L.java")));
        for (String q : new String[] {"", "?project=app&release=700_REL", "?mode=Successors&project=lib&release=700_REL"}) {
            String order = get("/ws/w3/depend" + q);
            assertTrue(order.indexOf(">lib</a>") > 0 && order.indexOf(">lib</a>") < order.indexOf(">app</a>"), q + order);
        }

        Files.createDirectories(app.resolve("gen"));
        Files.writeString(app.resolve("gen/A.class"), "");
        operation("w3", "clean?project=app&release=700_REL");
        assertTrue(!Files.exists(app.resolve("gen")) && Files.exists(app.resolve("src/A.java")));
        assertTrue(operation("w3", "aremove?project=lib&release=700_REL")[1].contains("finished step step1"));
        assertTrue(!Files.exists(ws.resolve("depot1/lib/700_REL/src")));
        assertTrue(get("/ws/w3/overview").matches("(?s).*Number of Projects:</td>\\s*<td>\\s*1\\s*</td>.*"));
    }

    /**
     * A workspace's project lists and batch files (meta/*.lst, meta/*.btc) are listed and shown; a batch file run adds
     * the list's projects and builds them in build order; a job scheduled for a time that has come runs its steps.
     */
    @Test
    void listsBatchsAndSchedule() throws Exception {
        Path ws = dir.resolve("workspaces/w4");
        assertTrue(get("/create?cmd=Create&name=w4&root=" + ws).contains("workspace w4 successfully created."));
        Files.writeString(Files.createDirectories(ws.resolve("meta")).resolve("both.lst"), "app 700_REL\nlib 700_REL\n");
        Files.writeString(ws.resolve("meta/nightly.btc"), "add list=both type=Sources\nbuild list=both\n");
        assertTrue(get("/ws/w4/lists").contains(ws.resolve("meta/both.lst").toString()));
        String list = get("/ws/w4/lists/both");
        assertTrue(list.contains("Number of Elements:</td>") && list.contains("<TD>not in workspace</TD>"), list);
        assertTrue(get("/ws/w4/batchs").contains(ws.resolve("meta/nightly.btc").toString()));
        String batch = get("/ws/w4/batchs/nightly");
        assertTrue(batch.contains("{list=both, type=Sources}"), batch);

        String log = operation("w4", "aexec?batch=nightly")[1];
        int lib = log.indexOf("japro build in " + ws.resolve("depot1/lib/700_REL"));
        assertTrue(lib > log.indexOf("syncing sources app/700_REL") && lib > log.indexOf("syncing sources lib/700_REL")
                && lib < log.indexOf("japro build in " + ws.resolve("depot1/app/700_REL")), log);

        Thread.sleep(1000); // an operation's id is the second it starts in
        java.time.LocalDateTime t = java.time.LocalDateTime.now().minusSeconds(2);
        HttpURLConnection c = open("/ws/w4/schedule?cmd=Schedule&active=true&condition=Once&steps=build+project%3Dlib+release%3D700_REL"
                + "&year=" + t.getYear() + "&month=" + t.getMonthValue() + "&day=" + t.getDayOfMonth() + "&hour=" + t.getHour()
                + "&min=" + t.getMinute() + "&sec=" + t.getSecond());
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        File gen = ws.resolve("gen").toFile();
        for (int i = 0; i < 100 && gen.list().length < 2; i++)
            Thread.sleep(200);
        assertEquals(2, gen.list().length);
        for (int i = 0; i < 50 && !get("/ws/w4/scheduler").contains("no scheduled jobs"); i++)
            Thread.sleep(200); // the job is taken off after its operation ends
        assertTrue(get("/ws/w4/scheduler").contains("no scheduled jobs"));
    }

    /** Runs a workspace operation and waits for its log to tell that it finished; gives its id and log. */
    static String[] operation(String ws, String op) throws Exception {
        HttpURLConnection c = open("/ws/" + ws + "/" + op);
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode(), op);
        Matcher m = Pattern.compile("/operation/(\\d+)").matcher(c.getHeaderField("Location"));
        assertTrue(m.find(), c.getHeaderField("Location"));
        String log = "";
        for (int i = 0; i < 100 && !log.contains("finished step op"); i++) {
            Thread.sleep(200);
            log = get("/ws/" + ws + "/log/" + m.group(1) + "/operation.log");
        }
        assertTrue(log.contains("finished step op"), log);
        return new String[] {m.group(1), log};
    }

    /** Submits a change to the depot folder: the file's new revision. */
    static void submit(int change, String file, String text) throws Exception {
        Path f = dir.resolve("p4root/files/depot1/" + file + ",v");
        Files.writeString(f.resolve(Integer.toString(change)), text);
        Files.writeString(f.resolve("log"), change + " " + change + " edit\n", java.nio.file.StandardOpenOption.APPEND);
        Files.writeString(dir.resolve("p4root/changes/" + change), "user=dev\nstatus=2\ndesc=edit\nfiles=//depot1/" + file + "#" + change + "=edit \n");
        Files.writeString(dir.resolve("p4root/counter"), change + "\n");
    }

    /** The consolidation page of a project release lists the changes the consolidation server reports for its branch. */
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

    /** Without a user the news page's remove and refresh commands are refused and the message is kept. */
    @Test
    void newsCommandsAskToSignIn() throws Exception {
        Path msg = Files.createDirectories(dir.resolve("catalina/japro/news/20200101120000"));
        assertTrue(get("/news?cmd=refresh").contains("/news/20200101120000\""));
        for (String cmd : new String[] {"/news/20200101120000?cmd=remove", "/news?cmd=refresh"})
            assertEquals(401, ((HttpURLConnection) new URL(base + cmd).openConnection()).getResponseCode(), cmd);
        assertTrue(Files.exists(msg) && get("/news").contains("/news/20200101120000\""));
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

    /** A session signed in as admin and then sent a wrong password is asked to sign in again. */
    @Test
    void wrongPasswordInASignedInSessionIsAskedToSignIn() throws Exception {
        HttpURLConnection c = open("/overview");
        assertEquals(200, c.getResponseCode());
        String cookie = c.getHeaderField("Set-Cookie");
        assertTrue(cookie != null && cookie.startsWith("JSESSIONID="), String.valueOf(cookie));
        c = (HttpURLConnection) new URL(base + "/overview").openConnection();
        c.setRequestProperty("Cookie", cookie.substring(0, cookie.indexOf(';') < 0 ? cookie.length() : cookie.indexOf(';')));
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:wrong".getBytes()));
        assertEquals(401, c.getResponseCode());
    }

    /**
     * The releases of the installation: one that names itself in its buildenv.ref is its own effective release, and a
     * mapped release is shown green with "installation ok".
     */
    @Test
    void japroOverviewShowsMappedReleasesGreen() throws Exception {
        Path r2 = Files.createDirectories(dir.resolve("maketools/R2"));
        Files.writeString(r2.resolve("info.gen"), "");
        Files.writeString(r2.resolve("buildenv.ref"), "BuildEnvReference=R2\n");
        HttpURLConnection c = open("/japro/overview");
        c.setReadTimeout(20000);
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        String page = bytes.toString(StandardCharsets.ISO_8859_1);
        assertTrue(page.contains("bgcolor=\"green\">installation ok</TD>") && !page.contains("bgcolor=\"red\">installation ok")
                && !page.contains("R2(R2)"), page);
    }

    /** A daily or weekly job whose hour is not a number is refused with the reason, not scheduled for midnight. */
    @Test
    void scheduleRefusesAnHourThatIsNoNumber() throws Exception {
        Path ws = dir.resolve("workspaces/w5");
        assertTrue(get("/create?cmd=Create&name=w5&root=" + ws).contains("workspace w5 successfully created."));
        for (String cond : new String[] {"condition=Daily", "condition=Weekly&weekday=Monday"}) {
            String page = get("/ws/w5/schedule?cmd=Schedule&active=true&" + cond + "&steps=build+project%3Dlib+release%3D700_REL"
                    + "&hour=2x&min=0&sec=0");
            assertTrue(page.contains("illegal start condition parameters: For input string: &quot;2x&quot;"), page);
        }
        assertTrue(get("/ws/w5/scheduler").contains("no scheduled jobs"));
    }

    /** A consolidation group with an empty project list is shown as "[]" and stays a list when saved again. */
    @Test
    void emptyConsolidationGroupKeepsItsBrackets() throws Exception {
        HttpURLConnection c = open("/cons/editgroup?name=g0&create=true&cmd=Create&content=%5B%5D");
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        assertTrue(get("/cons/editgroup?name=g0").contains("\n[]\n</textarea>"));
        assertTrue(get("/cons/editgroups").contains("g0=[]\n"));
        c = open("/cons/editgroups?cmd=Save&content=" + java.net.URLEncoder.encode(
                get("/cons/editgroups").replaceAll("(?s).*<textarea[^>]*>\n(.*)</textarea>.*", "$1"), "UTF-8"));
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        assertTrue(get("/cons/editgroup?name=g0").contains("\n[]\n</textarea>"));
    }
}
