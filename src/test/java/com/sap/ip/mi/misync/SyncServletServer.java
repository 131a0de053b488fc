/*
 * Copies the web app from 115_mi into a given folder, deploys it in an embedded Jetty on a free
 * loopback port and sends requests to it with HttpURLConnection. The constructor starts the server
 * and sets port; call builds each request and wraps the reply in an Answer, which reads status and
 * body at once and looks headers up later on the kept connection. stop must be called to release
 * the port.
 */
package com.sap.ip.mi.misync;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.stream.Stream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/** Test helper: a copy of the sync servlets' web app (115_mi) in an embedded Jetty on 127.0.0.1 under /meSync. */
public class SyncServletServer {

    /** An HTTP answer: status, headers of interest and body. */
    public static class Answer {
        public final int status;
        public final String body;
        /**
         * Kept so header can read any response header after the body was read.
         */
        private final HttpURLConnection connection;

        Answer(HttpURLConnection c) throws Exception {
            connection = c;
            status = c.getResponseCode();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // For status 400 and above getInputStream throws, so the error stream is read instead;
            // it may be null when the reply has no body.
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                if (in != null)
                    in.transferTo(bytes);
            }
            body = bytes.toString(StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return connection.getHeaderField(name);
        }
    }

    private final Server server;
    public final int port;

    public SyncServletServer(Path copyTo) throws Exception {
        Path source = Path.of("115_mi/src/main/webapp");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // Files.walk lists each folder before its contents, so target folders exist before
                // files are copied into them; REPLACE_EXISTING allows copying into a folder used
                // before.
                Path target = copyTo.resolve(source.relativize(p).toString());
                if (Files.isDirectory(p))
                    Files.createDirectories(target);
                else
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Port 0 lets the system pick a free port, read back after start.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext wac = new WebAppContext(copyTo.toString(), "/meSync");
        // Classes come from the test's class path first, so the servlets see the same JCO class,
        // and the backend the tests set on it.
        wac.setParentLoaderPriority(true);
        // A servlet failing at startup then makes start throw instead of leaving an unavailable
        // app.
        wac.setThrowUnavailableOnStartupException(true);
        server.setHandler(wac);
        server.start();
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public void stop() throws Exception {
        server.stop();
    }

    /** A request to a path below /meSync; body null makes it a GET. */
    public Answer call(String path, Map<String, String> headers, String body) throws Exception {
        // The path includes the query string, so callers pass it already encoded.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/meSync" + path).openConnection();
        for (Map.Entry<String, String> h : headers.entrySet())
            c.setRequestProperty(h.getKey(), h.getValue());
        if (body != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new Answer(c);
    }
}
