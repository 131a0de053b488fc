package com.sap.ip.me.dsd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.core.FrameworkInitializer;
import com.sap.ip.me.core.MobileClientStartStopTest;
import com.sap.ip.me.core.UserManagerImpl;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A DSD sync request of the logged on user goes by HTTP POST to the DSD sync service; the user
 * and the sync password go in its sap-user and sap-password headers, the request URL names the
 * client and the user but not the password.
 */
public class DSDHttpSynchronizerTest {

    /** Runs in a client JVM: args home, sync port; sends one DSD request with sync password "secret". */
    public static void main(String[] args) throws Exception {
        FrameworkInitializer.main(new String[] { "-home:" + args[0], "-Runtime:jsp", "-MI.CommunicationServer.AlwaysOn:false",
                "-MobileEngine.Sync.Gateway.Host:127.0.0.1", "-MobileEngine.Sync.Gateway.Port:" + args[1] });
        UserManagerImpl users = UserManagerImpl.getUserManagerImplInstance();
        users.addNewUser("DSDUSER", "secret1", "secret1");
        users.logOnUser("DSDUSER", "secret1");
        users.setSyncPasswordOfCurrentUser("secret");
        DSDHttpSynchronizer http = new DSDHttpSynchronizer();
        http.createRequest(false, false).write("request".getBytes("UTF-8"));
        http.sendRequest(false);
        System.exit(0);
    }

    @Test
    void theSyncPasswordGoesInAHeaderAndNotInTheRequestUrl(@TempDir Path home) throws Exception {
        MobileClientStartStopTest.copyHome(home);
        List<String> seen = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (seen) {
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
                seen.add(exchange.getRequestHeaders().getFirst("sap-user") + " " + exchange.getRequestHeaders().getFirst("sap-password"));
            }
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, 0);
            exchange.close();
        });
        server.start();
        try {
            Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                    System.getProperty("java.class.path"), DSDHttpSynchronizerTest.class.getName(), home.toString(),
                    Integer.toString(server.getAddress().getPort())).directory(home.toFile()).redirectErrorStream(true)
                    .redirectOutput(home.resolve("client.txt").toFile()).start();
            assertTrue(p.waitFor(120, TimeUnit.SECONDS), Files.readString(home.resolve("client.txt")));
            p.destroyForcibly();
        } finally {
            server.stop(0);
        }
        synchronized (seen) {
            assertEquals(List.of("POST /sap/bc/midsd?sap-client=000&sap-user=DSDUSER", "DSDUSER secret"), seen);
        }
    }
}
