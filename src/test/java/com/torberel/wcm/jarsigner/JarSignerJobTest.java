/*
 * Builds a one-entry jar, confirms the JDK's jarsigner calls it unsigned, then runs the JarSigner
 * Ant task against a web app served by an embedded Jetty on a free loopback port, and verifies the
 * jar it writes. The signing key comes from a keystore made with keytool in the temp directory and
 * is handed over through jarsigner.* system properties; since the web app runs in this JVM, values
 * set here reach it. Changing storepass between the two task executions is how the failing case is
 * made, and restoring it lets the second one succeed.
 */
package com.torberel.wcm.jarsigner;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jarsigner Ant task posts a jar to the signing service (the stand-in web app
 * stubs/src/main/webapp/jarsigner in Jetty on 127.0.0.1, signing with a key made here) and gets back a jar that
 * "jarsigner -verify" accepts.
 */
class JarSignerJobTest {

    @TempDir
    File dir;

    /**
     * Output is read before waiting, and the exit code is ignored; callers judge the result only
     * by the printed text.
     */
    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    @Test
    void signedJarIsVerified() throws Exception {
        String bin = System.getProperty("java.home") + "/bin/";
        File keystore = new File(dir, "test.jks");
        // Keystore and key use the same password, which the jarsigner.storepass property below
        // also carries.
        run(bin + "keytool", "-genkeypair", "-keystore", keystore.getPath(), "-storepass", "testpass", "-keypass", "testpass",
                "-alias", "signer", "-dname", "CN=Test Signer", "-keyalg", "RSA", "-validity", "2");
        System.setProperty("jarsigner.keystore", keystore.getPath());
        System.setProperty("jarsigner.storepass", "testpass");
        System.setProperty("jarsigner.alias", "signer");

        File jar = new File(dir, "a.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new JarEntry("p/A.txt"));
            out.write("a".getBytes(StandardCharsets.UTF_8));
        }
        // Baseline: the jar is unsigned before the task runs.
        assertTrue(run(bin + "jarsigner", "-verify", jar.getPath()).contains("jar is unsigned"));

        // Port 0 lets the system pick a free port; the actual one is read back from the connector
        // once started.
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext wac = new WebAppContext("stubs/src/main/webapp/jarsigner", "/");
        // Parent loader priority makes the web app use the classes on the test classpath.
        wac.setParentLoaderPriority(true);
        // A failing web app then makes server.start() throw instead of serving errors.
        wac.setThrowUnavailableOnStartupException(true);
        server.setHandler(wac);
        server.start();
        try {
            JarSigner task = new JarSigner();
            task.setProject(new Project());
            task.setCertHost("http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort());
            task.setSourceJar(jar.getPath());
            task.setTargetJar(new File(dir, "signed.jar").getPath());
            // a service that cannot sign (wrong keystore password) fails the build, and no target is written
            System.setProperty("jarsigner.storepass", "wrong");
            BuildException refused = assertThrows(BuildException.class, task::execute);
            assertTrue(refused.getMessage().contains("HTTP Error: 500"), refused.getMessage());
            // The refused attempt leaves no signed.jar behind.
            assertTrue(!new File(dir, "signed.jar").exists());
            System.setProperty("jarsigner.storepass", "testpass");
            task.execute();
        } finally {
            server.stop();
        }
        // Checks the signed.jar written by the second execute, after the server has stopped.
        String verify = run(bin + "jarsigner", "-verify", "-verbose", new File(dir, "signed.jar").getPath());
        assertTrue(verify.contains("jar verified."), verify);
        assertTrue(verify.contains("p/A.txt"), verify);
    }
}
