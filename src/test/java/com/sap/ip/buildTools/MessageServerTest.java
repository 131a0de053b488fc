package com.sap.ip.buildTools;

import static com.sap.ip.buildTools.BuildToolsTest.run;
import static com.sap.ip.buildTools.BuildToolsTest.write;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The consolidation and configuration servers on the message server at
 * 127.0.0.1, asked by a second call; the command interpreter test harness on a script.
 */
public class MessageServerTest {

    @TempDir
    File dir;

    static int freePort() throws Exception {
        // Port 0 lets the system pick a free port; the socket is closed before return, so the port
        // is free again for the server.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Starts a server main in a new JVM. */
    static Process start(File wd, String main, String... args) throws Exception {
        // The child runs the same Java installation and class path as the test JVM, in the given
        // working folder.
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.List.of(
                System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), main));
        java.util.Collections.addAll(cmd, args);
        // Standard error is merged into standard output, and both go to server.log in the working
        // folder.
        Process p = new ProcessBuilder(cmd).directory(wd).redirectErrorStream(true)
                .redirectOutput(new File(wd, "server.log")).start();
        Thread.sleep(1000);
        return p;
    }

    /** Runs a client call, again while the server does not answer yet (at most 20 s). */
    static String ask(File wd, String main, String... args) throws Exception {
        String out = "";
        // Up to 20 calls, one second apart after the first, until the output contains "got answer
        // from"; the last output is returned either way.
        for (int i = 0; i < 20 && !out.contains("got answer from"); i++) {
            if (i > 0) Thread.sleep(1000);
            out = run(wd, null, main, args);
        }
        return out;
    }

    @Test
    void consolidationServer() throws Exception {
        // the consolidation list comes from the script ./p4_consolidate in the server's folder
        File script = new File(dir, "p4_consolidate");
        // The script prints one unconsolidated change 101 whose branch is the script's fourth
        // argument.
        write(script, "#!/bin/sh\necho \"Change: 101, Branch: $4, Status: UNCONSOLIDATED\"\n"
                + "echo \"Comment: fix in $4\"\necho \"User: dev\"\necho\n");
        script.setExecutable(true);
        String port = Integer.toString(freePort());
        // The server is started with -s in its own JVM.
        Process server = start(dir, "com.sap.ip.buildTools.cons.Server", "-h", "127.0.0.1", "-p", port, "-s");
        try {
            // -r asks the server to reset its cache and -l lists the changes of branch main.
            String out = ask(dir, "com.sap.ip.buildTools.cons.Server", "-h", "127.0.0.1", "-p", port, "-r", "-l", "main");
            assertTrue(out.contains("server cache resetted"), out);
            // The list groups changes by branch and shows the user of each one.
            assertTrue(out.contains("*** Branch main\nunconsolidated change 101 user: dev"), out);
        } finally {
            // The server is destroyed even if an assertion fails, so no JVM stays behind on the
            // port.
            server.destroy();
        }
    }

    @Test
    void configServerAndTestHarness() throws Exception {
        // The configuration server runs in a working folder that has a Japro20Config folder.
        new File(dir, "Japro20Config").mkdirs();
        String port = Integer.toString(freePort());
        Process server = start(dir, "com.sap.ip.buildTools.net.Server", "-h", "127.0.0.1", "-p", port, "-s");
        try {
            String out = ask(dir, "com.sap.ip.buildTools.net.Server", "-h", "127.0.0.1", "-p", port);
            assertTrue(out.contains("got answer from") && out.contains("**** all messages ****"), out);
            // -r all must reset the server's cache.
            assertTrue(run(dir, null, "com.sap.ip.buildTools.net.Server", "-h", "127.0.0.1", "-p", port, "-r", "all")
                    .contains("server cache resetted"));
        } finally {
            server.destroy();
        }

        // The script loads the test environment, starts a message server on a new free port,
        // registers, locks a and queries, then quits twice.
        write(new File(dir, "script"), "echo hello world\nload com.sap.ip.basecomps.msgsrv.test.TestEnv\nmsgserv\n"
                + "switch T 127.0.0.1 " + freePort() + "\nstart\nregister\nlock a\nquery\nquit\nquit\n");
        String t = run(dir, null, "com.sap.ip.basecomps.test.Test", "script");
        // The output must show the echo, the lock granted for a and the query result for a in the
        // test namespace.
        assertTrue(t.contains("hello world") && t.contains("lock for a:locked")
                && t.contains("testnamespace:a -> test from"), t);
    }

    /** A lock asked for with a timeout in seconds waits that long for the server's answer. */
    @Test
    void lockWithTimeoutWaitsForTheAnswer() throws Exception {
        // The 1 after lock a is a timeout in seconds within which the server's answer must arrive.
        write(new File(dir, "script"), "load com.sap.ip.basecomps.msgsrv.test.TestEnv\nmsgserv\n"
                + "switch T 127.0.0.1 " + freePort() + "\nstart\nregister\nlock a 1\nquit\nquit\n");
        String t = run(dir, null, "com.sap.ip.basecomps.test.Test", "script");
        assertTrue(t.contains("lock for a:locked"), t);
    }
}
