package com.sap.ip.mi.misync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.sync.OutboundContainer;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.api.sync.SyncLog;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.core.FrameworkInitializer;
import com.sap.ip.me.core.MobileClientStartStopTest;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.mw.jco.JCO;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import local.mi.backend.SyncBackendSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The client, on the protocol before the binary merger (251200), synchronizes
 * with the sync servlet in Jetty: its outbound containers reach the backend stand-in, the
 * container queued there reaches the client's registered inbound processor (in the syncs of the
 * shared and of the logged on user, since the backend stand-in queues by logon user), the sync log
 * has no failure.
 */
public class ClientSyncJobTest {

    /**
     * Runs in a client JVM: args home, sync port, sync password, more settings; prints what the client received and
     * logged. With more settings the user first queues a container of 150 items and synchronizes twice.
     */
    public static void main(String[] args) throws Exception {
        // Fixed settings as -name:value options: the copied home, the pre-merger protocol version
        // and the port of the test server, so the client talks only to that server.
        List<String> settings = new ArrayList<>(List.of("-home:" + args[0], "-Runtime:jsp", "-MI.CommunicationServer.AlwaysOn:false",
                "-MI.Sync.ProtocolVersion:251200", "-MobileEngine.Sync.Gateway.Port:" + args[1],
                "-MobileEngine.Sync.Gateway.System:LOCAL"));
        // Arguments after the first three are extra settings, such as the packaging options,
        // appended after the fixed ones.
        settings.addAll(Arrays.asList(args).subList(3, args.length));
        FrameworkInitializer.main(settings.toArray(new String[0]));
        UserManagerImpl users = UserManagerImpl.getUserManagerImplInstance();
        // A fresh user is created in the copied home and logged on so the syncs run as that user;
        // the sync password set next is the one the server checks against the backend.
        users.addNewUser("MIUSER", "secret1", "secret1");
        users.logOnUser("MIUSER", "secret1");
        users.setSyncPasswordOfCurrentUser(args[2]);
        // The processor answers for TEST_NOTE, the method of every container the tests queue, and
        // prints the container id followed by each element's field value, so a container with
        // items first and second prints as RECEIVED id first second.
        InboundProcessorRegistry.getInstance().register(new InboundProcessor() {
            public String getMethodName() {
                return "TEST_NOTE";
            }

            public void process(InboundContainer container) {
                StringBuffer values = new StringBuffer();
                for (int i = 0; i < container.getAllElements().length; i++)
                    values.append(' ').append(container.getAllElements()[i].getFieldValue());
                System.out.println("RECEIVED " + container.getContainerId() + values);
            }
        });
        // Only with extra settings: the separated container of 150 items is closed and sent by a
        // first sync, and the sync after it must not send it again.
        if (args.length > 3) {
            OutboundContainer queued = OutboundContainerFactory.getInstance().createOutboundContainer(VisibilityType.SEPARATED, "TEST_NOTE", "R");
            for (int i = 0; i < 150; i++)
                queued.addItem("TEXT", "line " + i);
            queued.close();
            SyncManager.getInstance().synchronizeWithBackend();
        }
        SyncManager.getInstance().synchronizeWithBackend();
        // The manager's class name shows which protocol implementation the version setting
        // selected.
        System.out.println("MANAGER " + SyncManager.getInstance().getClass().getName());
        System.out.println("FAILURES " + Arrays.asList(SyncLog.getInstance().getFailureMessages()));
        // System.exit ends the JVM even if framework threads keep running, so the parent's wait
        // returns without hitting its timeout.
        System.exit(0);
    }

    /**
     * Returns the distinct RECEIVED, MANAGER and FAILURES lines in the order the client printed
     * them; the finally block stops the server and clears the JCO backend even when the client
     * fails.
     */
    static List<String> sync(Path dir, SyncBackendSystem backend, String syncPassword, String... settings) throws Exception {
        Path home = dir.resolve("home");
        MobileClientStartStopTest.copyHome(home);
        // The backend set here is static state shared by every test in the JVM, which is why
        // finally sets it back to null.
        JCO.setBackend(backend);
        SyncServletServer server = new SyncServletServer(dir.resolve("webapp"));
        try {
            List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                    System.getProperty("java.class.path"), ClientSyncJobTest.class.getName(), home.toString(),
                    Integer.toString(server.port), syncPassword));
            cmd.addAll(Arrays.asList(settings));
            // Standard output and error go to one file in the home, which is also the client's
            // working folder.
            Process p = new ProcessBuilder(cmd).directory(home.toFile()).redirectErrorStream(true)
                    .redirectOutput(home.resolve("client.txt").toFile()).start();
            // A client still running after 120 seconds is killed; its partial output is then what
            // the assertions see.
            p.waitFor(120, TimeUnit.SECONDS);
            p.destroyForcibly();
            List<String> seen = new ArrayList<>();
            // A repeated line is kept once, so a container the processor printed in both the
            // shared and the user sync counts as one RECEIVED line.
            for (String l : Files.readAllLines(home.resolve("client.txt")))
                if ((l.startsWith("RECEIVED") || l.startsWith("MANAGER") || l.startsWith("FAILURES")) && !seen.contains(l))
                    seen.add(l);
            return seen;
        } finally {
            server.stop();
            JCO.setBackend(null);
        }
    }

    /**
     * The backend knows the client's user and a service user; the sync password passed to sync
     * must match the first for the logon to succeed.
     */
    public static SyncBackendSystem backend() {
        SyncBackendSystem backend = new SyncBackendSystem();
        backend.addUser("MIUSER", "secret");
        backend.addUser("MISERVICE", "service");
        return backend;
    }

    @Test
    void clientSynchronizesWithTheServletOnTheTextProtocol(@TempDir Path dir) throws Exception {
        SyncBackendSystem backend = backend();
        backend.queue("MIUSER", new SyncBackendSystem.Container("00000000000000000077", "R", "TEST_NOTE")
                .set("OWNER", "MIUSER").addItem("TEXT", "Hello old protocol"));
        // a container the server split in two sub containers of one item each
        backend.queue("MIUSER", new SyncBackendSystem.Container("00000000000000000078", "R", "TEST_NOTE").set("OWNER", "MIUSER")
                .set("SUBCONT_ID", "1").set("SUBCONTMAX", "2").set("ITMLOW", "0").set("ITMHIGH", "0").addItem("TEXT", "first"));
        // Same container id as the first half; the client joins the items of both sub containers,
        // so the processor prints them as one container with first then second.
        backend.queue("MIUSER", new SyncBackendSystem.Container("00000000000000000078", "R", "TEST_NOTE").set("OWNER", "MIUSER")
                .set("SUBCONT_ID", "2").set("SUBCONTMAX", "2").set("ITMLOW", "1").set("ITMHIGH", "1").addItem("TEXT", "second"));

        assertEquals(List.of("RECEIVED 00000000000000000077 Hello old protocol", "RECEIVED 00000000000000000078 first second",
                "MANAGER com.sap.ip.me.sync.SyncManagerBeforeMerger", "FAILURES []"), sync(dir, backend, "secret"));
        // At least one header the backend received names MIUSER between semicolons, proving the
        // client's outbound data arrived as that user.
        assertTrue(backend.getReceived("MIUSER").stream().anyMatch(h -> ((String) h).contains(";MIUSER;")), backend.getReceived("MIUSER").toString());
        // the client's acknowledges removed them from the backend's queue
        assertTrue(backend.getQueued("MIUSER").isEmpty());
    }

    /**
     * With packaging on, the very small package size (100) sends the container in several packages;
     * acknowledged by the backend, it is not sent again at the next sync.
     */
    @Test
    void withPackagingOnTheSyncEndsAndSendsTheQueuedContainerInPackages(@TempDir Path dir) throws Exception {
        SyncBackendSystem backend = backend();

        // Nothing is queued on the backend here, so only the manager and failure lines are
        // expected.
        assertEquals(List.of("MANAGER com.sap.ip.me.sync.SyncManagerBeforeMerger", "FAILURES []"),
                sync(dir, backend, "secret", "-MobileEngine.Packaging.Activated:true", "-MobileEngine.Packaging.MaxPackageSize:0"));
        List<String> received = backend.getReceived("MIUSER");
        // More than one received header with TEST_NOTE means the 150-item container was split
        // across several packages.
        assertTrue(received.stream().filter(h -> h.contains(";TEST_NOTE;")).count() > 1, received.toString());
        for (int i = 0; i < 150; i++) {
            String item = ";TEXT;" + i + ";line " + i;
            // Each item, as TEXT, its index and its value, must arrive exactly once; a count of 2
            // would mean the second sync sent an acknowledged package again.
            assertEquals(1, received.stream().filter(b -> b.endsWith(item)).count(), item);
        }
        // the acknowledges of its sub containers are no pending inbound containers
        assertTrue(Files.notExists(dir.resolve("home/sync/pendingInbound/pendCont.in")));
    }

    @Test
    void aWrongSyncPasswordEndsTheSyncWithTheServersMessage(@TempDir Path dir) throws Exception {
        SyncBackendSystem backend = backend();
        backend.queue("MIUSER", new SyncBackendSystem.Container("00000000000000000079", "R", "TEST_NOTE")
                .set("OWNER", "MIUSER").addItem("TEXT", "not for you"));

        // The server's logon message lands in the sync log, and the container queued for the user
        // is not delivered, so no RECEIVED line appears.
        assertEquals(List.of("MANAGER com.sap.ip.me.sync.SyncManagerBeforeMerger",
                "FAILURES [Server logon failed: the user name or password is wrong.]"), sync(dir, backend, "wrong"));
    }
}
