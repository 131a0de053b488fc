package com.sap.ip.mi.misync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.mw.jco.JCO;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import local.mi.backend.SyncBackendSystem;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The sync servlet in Jetty over the RFC connector to the backend stand-in. */
class MiSyncServletJobTest {

    /**
     * System, client and language in the query; the trailing ampersand lets a test append
     * parameters such as ~event.
     */
    private static final String SYNC = "/servlet/meSync?~sysid=LOCAL&~client=000&~language=EN&";

    /**
     * Static so the folder lives for the whole class and serves the server started in start.
     */
    @TempDir
    static Path webapp;

    static SyncServletServer server;
    static SyncBackendSystem backend;

    @BeforeAll
    static void start() throws Exception {
        backend = new SyncBackendSystem();
        backend.addUser("MIUSER", "secret");
        backend.addUser("MISERVICE", "service");
        JCO.setBackend(backend);
        server = new SyncServletServer(webapp);
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
        JCO.setBackend(null);
    }

    private static Map<String, String> headers(String user, String password) {
        // Version 251200 selects the text protocol; with exceptioninfo set, a failed logon shows
        // up as EXCEPTION_INFO_CODE in the body, as wrongPasswordIsRefused checks.
        return Map.of("Content-Type", "application/binary;charset=UTF-8", "com.sap.ip.mi.version", "251200",
                "com.sap.ip.mi.user", user, "com.sap.ip.mi.syncpassword", password, "com.sap.ip.mi.exceptioninfo", "true");
    }

    @Test
    void testRequestAnswers() throws Exception {
        assertEquals(200, server.call("/servlet/meSync?~test=true", Map.of(), null).status);
    }

    @Test
    void postedContainersReachBackendAndQueuedOnesComeBack() throws Exception {
        backend.queue("MIUSER", new SyncBackendSystem.Container("00000000000000000042", "R", "SYSTEM_NEWS")
                .set("OWNER", "MIUSER").addItem("TEXT", "Hello device"));

        SyncServletServer.Answer a = server.call(SYNC, headers("MIUSER", "secret"),
                "INH-H[1]=second header&INH-H[0]=first header&INB-B[0]=a=b&c");

        assertEquals(200, a.status);
        assertNull(a.header("com.sap.ip.mi.serverexception"));
        assertEquals(List.of("first header", "second header", "a=b&c"), backend.getReceived("MIUSER"));
        assertTrue(a.body.contains("&WAF_SYNC&STATUS=OK&"), a.body);
        assertTrue(a.body.contains("&Version=251200&HEADERS&0&00000000000000000042&MIUSER&R&SYSTEM_NEWS&"), a.body);
        // The queued container comes back as a HEADERS record with id, owner, type and method and
        // a CONTAINERS record with its one item.
        assertTrue(a.body.contains("CONTAINERS&0&00000000000000000042&&TEXT&1&Hello device&"), a.body);

        // acknowledged, the container is no longer queued
        a = server.call(SYNC + "~event=acknowledge", headers("MIUSER", "secret"), "OUTBOUND_HEADERS-CONT_ID[0]=00000000000000000042");
        assertEquals(200, a.status);
        assertTrue(a.body.contains("&HEADERS&0&00000000000000000042&"), a.body);
        assertTrue(backend.getQueued("MIUSER").isEmpty());
    }

    @Test
    void binaryClientsGetTheBinaryStream() throws Exception {
        Map<String, String> h = new java.util.HashMap<>(headers("MIUSER", "secret"));
        // A higher version selects the binary protocol, whose answer sets the binaryMode header
        // and starts with MISYNC.
        h.put("com.sap.ip.mi.version", "251300");
        SyncServletServer.Answer a = server.call(SYNC, h, "");

        assertEquals("X", a.header("com.sap.ip.mi.binaryMode"));
        assertTrue(a.body.startsWith("MISYNC"), a.body);
    }

    /** The older servlet answers the monitor's test request with a sync of the user. */
    @Test
    void olderServletAnswersTheTestRequest() throws Exception {
        // Queued before the user exists, the container is still delivered once that user logs on.
        backend.queue("MIOLD", new SyncBackendSystem.Container("00000000000000000099", "R", "SYSTEM_NEWS")
                .set("OWNER", "MIOLD").addItem("TEXT", "Hello old device"));
        backend.addUser("MIOLD", "secret");
        // The older servlet takes user and password as query parameters, not as headers.
        SyncServletServer.Answer a = server.call("/servlet/com.ixnolor.mesyncjco.ServletWafSync"
                + "?~sysid=LOCAL&~login=MIOLD&~password=secret&~client=000&~language=EN&~acknowledge=X&~test=true&", Map.of(), null);

        assertEquals(200, a.status);
        assertTrue(a.body.contains("00000000000000000099"), a.body);
        assertTrue(a.body.contains("Hello old device"), a.body);
    }

    /** The older servlet URL-decodes its query parameters: a password with a space comes encoded. */
    @Test
    void olderServletDecodesAnEncodedPassword() throws Exception {
        backend.addUser("MIOLD2", "my secret");
        backend.queue("MIOLD2", new SyncBackendSystem.Container("00000000000000000098", "R", "SYSTEM_NEWS")
                .set("OWNER", "MIOLD2").addItem("TEXT", "Hello encoded"));
        SyncServletServer.Answer a = server.call("/servlet/com.ixnolor.mesyncjco.ServletWafSync"
                + "?~sysid=LOCAL&~login=MIOLD2&~password=my%20secret&~client=000&~language=EN&~test=true&", Map.of(), null);

        assertEquals(200, a.status);
        assertTrue(a.body.contains("Hello encoded"), a.body);
    }

    /** A logon language that has no entry in the code page map (J, Japanese) still synchronizes. */
    @Test
    void languageWithoutCodePageSynchronizes() throws Exception {
        backend.addUser("MIJA", "secret");
        // Language J instead of EN, with a fresh user so no queued container interferes.
        SyncServletServer.Answer a = server.call("/servlet/meSync?~sysid=LOCAL&~client=000&~language=J&", headers("MIJA", "secret"), "");

        assertEquals(200, a.status);
        assertTrue(a.body.contains("&WAF_SYNC&STATUS=OK&"), a.body);
    }

    /** GetServerTimeAndDate: the backend's UTC time (MEMGMT_UTC_SERVER over the service user) in the answer's header. */
    @Test
    void serverTimeAndDateComeInTheHeader() throws Exception {
        // Taken before the call in the header's format, so comparing the fourteen-digit strings
        // orders the times.
        String before = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        SyncServletServer.Answer a = server.call("/servlet/GetServerTimeAndDate?~sysid=LOCAL&~client=000", Map.of("getServerTimeAndDate", "true"), null);

        assertEquals(200, a.status);
        String time = a.header("TimeandDate");
        assertTrue(time != null && time.matches("\\d{14}") && time.compareTo(before) >= 0, time);
        // Without the getServerTimeAndDate header the answer carries no time header.
        assertNull(server.call("/servlet/GetServerTimeAndDate?~sysid=LOCAL&~client=000", Map.of(), null).header("TimeandDate"));
    }

    @Test
    void wrongPasswordIsRefused() throws Exception {
        // Counted first because other tests add to this user's received list on the shared
        // backend.
        int before = backend.getReceived("MIUSER").size();
        SyncServletServer.Answer a = server.call(SYNC, headers("MIUSER", "wrong"), "INH-H[0]=header");

        assertEquals("X", a.header("com.sap.ip.mi.serverexception"));
        assertTrue(a.body.endsWith("&WAF_SYNC&EXCEPTION_INFO_CODE=0&"), a.body);
        // A refused logon forwards nothing to the backend.
        assertEquals(before, backend.getReceived("MIUSER").size());
    }
}
