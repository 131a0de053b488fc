package com.sap.ip.me.mdk.developmentTools.general.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.me.mdk.EclipseHostStandIn;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An archive is uploaded to a stand-in of the portal's uploader component on
 * 127.0.0.1, which records each request.
 */
class Mdk114UploadTest {

    /**
     * Request path of the uploader; only a target made of this path followed by "?" has its query
     * parsed.
     */
    private static final String UPLOADER = "/me/servlet/prt/portal/prtroot/com.torberel.pdk.util.DevelopmentTools.uploader";

    private ServerSocket server;
    /**
     * One entry per request, in arrival order; its size after adding also numbers the session
     * cookie sent back.
     */
    private final List<Map<String, String>> requests = new ArrayList<>();
    private final List<String> cookies = new ArrayList<>();
    /**
     * Bodies sent back in order; serve takes the first one for every connection, so one must be
     * queued before each request.
     */
    private final List<String> replies = new ArrayList<>();

    @BeforeEach
    void startUploader() throws Exception {
        EclipseHostStandIn.start(Files.createTempDirectory("mdk-plugin").toFile());
        OpentoolsFactory.init(EclipseHostStandIn.FolderOpentoolsFactory.class.getName());
        // Port 0 lets the system pick a free port, read back by getLocalPort below; the backlog is
        // 10.
        server = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::serve, "uploader-stand-in");
        t.setDaemon(true);
        t.start();
        // The singleton is reconfigured before every test, so each upload through OpentoolsFactory
        // reaches this server.
        MDKInstallation mdk = MDKInstallation.getInstance();
        mdk.setIrjServerName("127.0.0.1");
        mdk.setIrjPort(server.getLocalPort());
        mdk.setIrjWebappName("me");
    }

    @AfterEach
    void stopUploader() throws IOException {
        server.close();
    }

    /** Answers each request with the next reply, as the portal component does (HTTP/1.0, one request a connection). */
    private void serve() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                // The request line is "METHOD target VERSION"; element 1 is the target together
                // with its query string.
                String target = in.readLine().split(" ")[1];
                String cookie = null;
                // Headers end at the first empty line or at end of stream; the name is matched
                // ignoring case, and a later Cookie header replaces an earlier one.
                for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                    if (h.regionMatches(true, 0, "Cookie:", 0, 7)) {
                        cookie = h.substring(7).trim();
                    }
                }
                Map<String, String> params = new HashMap<>();
                if (target.startsWith(UPLOADER + "?")) {
                    for (String pair : target.substring(UPLOADER.length() + 1).split("&")) {
                        // The limit of 2 keeps any further "=" inside the value.
                        String[] nv = pair.split("=", 2);
                        // For example, "fileName=%2Ftmp%2Fdemo.par" is stored as fileName mapped
                        // to "/tmp/demo.par".
                        params.put(URLDecoder.decode(nv[0], StandardCharsets.UTF_8), URLDecoder.decode(nv[1], StandardCharsets.UTF_8));
                    }
                }
                // Requests to other paths still add an empty map, which keeps requests, cookies
                // and replies aligned.
                requests.add(params);
                cookies.add(cookie);
                byte[] body = replies.remove(0).getBytes(StandardCharsets.UTF_8);
                OutputStream os = s.getOutputStream();
                // The first request gets the cookie JSESSIONID=s1, the second s2. Content-Length
                // tells the client exactly how many body bytes follow the blank line.
                os.write(("HTTP/1.0 200 OK\r\nContent-Type: text/xml\r\nSet-Cookie: JSESSIONID=s" + requests.size()
                        + "; Path=/\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                os.write(body);
                os.flush();
            } catch (IOException closed) {
                return;
            }
        }
    }

    @Test
    void archiveIsUploadedByNameAndSessionIsKept() throws Exception {
        File par = File.createTempFile("demo", ".par");
        // Two replies for the two uploads: an upload response, then an error response carrying an
        // exception text.
        replies.add("<response type=\"upload\"/>");
        replies.add("<response type=\"error\">java.io.IOException: disk full</response>");

        // The first upload succeeds and sends event=upload and the file's absolute path as query
        // parameters.
        assertTrue(OpentoolsFactory.getEPInstance().uploadParFile(par));
        assertEquals(Map.of("event", "upload", "fileName", par.getAbsolutePath()), requests.get(0));

        // The error reply makes uploadParFile return false instead of throwing.
        assertFalse(OpentoolsFactory.getEPInstance().uploadParFile(par));
        assertEquals(2, requests.size());
        // The second request must carry the cookie set by the first reply, s1, which shows the
        // session is kept. The header may hold more than one cookie, separated by ";".
        assertTrue(List.of(cookies.get(1).split(";")).contains("JSESSIONID=s1"), cookies.get(1));
    }

    @Test
    void firstRequestCarriesNoCookieAndBadReplyFails() throws Exception {
        // A new MDKInstallation is used instead of the singleton, so no cookie from an earlier
        // request can be carried.
        MDKInstallation fresh = new MDKInstallation();
        fresh.setIrjServerName("127.0.0.1");
        fresh.setIrjPort(server.getLocalPort());
        fresh.setIrjWebappName("me");
        replies.add("not xml");
        // A reply that is not XML makes uploadPARArchive throw IOException. x.par need not exist,
        // since a request is still sent, as cookies.get(0) shows.
        assertThrows(IOException.class, () -> fresh.uploadPARArchive(new File("x.par")));
        // Null here means the first request carried no Cookie header at all.
        assertNull(cookies.get(0));
    }
}
