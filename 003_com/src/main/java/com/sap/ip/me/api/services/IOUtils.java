/*
 * Static helpers that copy streams and files, delete and move files and folders, serialize
 * objects, encode text and transfer files over HTTP. The transfer methods build on copyStreams,
 * which closes the streams it is handed. Before each request they call setProxyAuthorization,
 * which reads the proxy settings of the client configuration. The public static termInputStream is
 * shared state that only closeInputStream clears, and checkInputStream tests it. HTTP failures
 * surface as HttpConnectionException, while serializeObjectToFile only traces its failures.
 */
package com.sap.ip.me.api.services;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.SyncException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File, stream and connection helpers of the client.
 */
public final class IOUtils {

    /**
     * The input stream of the running synchronization, closed to terminate
     * the connection.
     */
    public static InputStream termInputStream;

    private IOUtils() {
    }

    /**
     * Copies the input to the output stream and closes both.
     */
    public static void copyStreams(InputStream in, OutputStream out) throws IOException {
        // Closing both streams means the caller must not use either one afterwards.
        copyStreams(in, out, true, true);
    }

    /**
     * Copies the input to the output stream, closing each one as asked.
     */
    public static void copyStreams(InputStream in, OutputStream out, boolean closeIn, boolean closeOut)
        throws IOException {
        try {
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                // Writes exactly the count just read, so a short last block adds no stale bytes
                // from the buffer.
                out.write(buf, 0, len);
            }
            // Flushes inside the try so buffered output reaches the target even when closeOut is
            // false.
            out.flush();
        } finally {
            // The finally block closes the streams asked for also when a read or write throws, and
            // that exception still propagates.
            if (closeIn) {
                in.close();
            }
            if (closeOut) {
                out.close();
            }
        }
    }

    /**
     * Copies a file, reading blocks of the given size.
     */
    public static void copyFile(File source, File target, int blockSize) throws IOException {
        // Creates missing parent folders first; a bare file name has no parent and is written in
        // the current directory.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        InputStream in = new FileInputStream(source);
        // Opening the target truncates an existing file of that name.
        OutputStream out = new FileOutputStream(target);
        try {
            // blockSize must be positive: a negative size throws NegativeArraySizeException, and
            // with a zero-length buffer read returns 0 and the loop never ends.
            byte[] buf = new byte[blockSize];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Deletes a directory with all it holds, the directory itself included.
     */
    public static boolean deleteDirectoryRecursively(File dir) {
        return deleteDirectoryRecursively(dir, true);
    }

    /**
     * Deletes what a directory holds; the directory itself only if
     * <code>deleteDir</code> is set. Returns whether all was deleted.
     */
    public static boolean deleteDirectoryRecursively(File dir, boolean deleteDir) {
        // A null or missing directory counts as already deleted, so the call returns true.
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean success = true;
        // listFiles returns null for a plain file or an unreadable folder; then only the deleteDir
        // step below runs.
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // The &= keeps a failure while the loop still tries every other entry.
                    // Example: with one of three files locked, the other two go and false is
                    // returned.
                    success &= deleteDirectoryRecursively(files[i], true);
                } else {
                    success &= files[i].delete();
                }
            }
        }
        if (deleteDir) {
            // A folder can only be deleted once it is empty, so this runs after its contents.
            success &= dir.delete();
        }
        return success;
    }

    /**
     * Moves a file into a directory (created if needed).
     */
    public static boolean moveFileToDirectory(File file, File dir) {
        // Folders are created and a same-named target is removed first. renameTo is platform
        // dependent and may fail when the target exists or lies on another file system.
        dir.mkdirs();
        File target = new File(dir, file.getName());
        if (target.exists()) {
            target.delete();
        }
        if (file.renameTo(target)) {
            return true;
        }
        try {
            // Falls back to copying and then deleting the source. The result is false if the copy
            // throws or the source cannot be deleted, and in the second case both copies exist.
            copyFile(file, target, 4096);
            return file.delete();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes an entry of a zip file to the given path and returns the file.
     */
    public static File extractZipFile(ZipFile zip, ZipEntry entry, String path) throws IOException {
        // path names the output file, not a folder. Its parent folders are created, and
        // copyStreams closes both the entry stream and the file.
        File target = new File(path);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        copyStreams(zip.getInputStream(entry), new FileOutputStream(target));
        return target;
    }

    /**
     * Stores a hashtable in a file by serialization.
     */
    public static void saveHashtableToDirectory(File file, Hashtable table) {
        // The table and all its keys and values must be serializable. A failure is only traced, so
        // the caller cannot tell that nothing was stored.
        serializeObjectToFile(file, table);
    }

    /**
     * Reads a hashtable stored by {@link #saveHashtableToDirectory}; null if
     * the file does not exist.
     */
    public static Hashtable readHashtableFromDirectory(File file) throws IOException, ClassNotFoundException {
        // A missing file yields null. A file that holds another type throws ClassCastException
        // here.
        return (Hashtable) readSerializedObjectFromFile(file);
    }

    /**
     * Stores an object in a file by serialization; a failure is traced.
     */
    public static void serializeObjectToFile(File file, Object object) {
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // Opening the stream overwrites an existing file.
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            try {
                out.writeObject(object);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // NotSerializableException is an IOException, so an object that cannot be serialized
            // also ends here and is only traced, at level 50 under MI/Core.
            Trace.getInstance("MI/Core").logException(50, "Cannot write " + file, e, false);
        }
    }

    public static Object readSerializedObjectFromFile(File file) throws IOException, ClassNotFoundException {
        // A missing file returns null instead of throwing, so callers must check for null.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }

    /**
     * Encodes a string as UTF-8 for use in a URL.
     */
    public static String utf8AndUrlEncode(String s) {
        try {
            // Spaces become + and every byte outside letters, digits and .-*_ becomes %XX of its
            // UTF-8 value, so a b&c gives a+b%26c.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch, which returns the input
            // unchanged, is not expected to run.
            return s;
        }
    }

    /**
     * Replaces each character of a password by an asterisk.
     */
    public static String asterixForPassword(String s) {
        // null returns null; otherwise only the length is kept, so abc becomes ***.
        if (s == null) {
            return s;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * Downloads the URL to a local file.
     *
     * @throws HttpConnectionException if the server answers with an error
     *         or the download fails
     */
    public static void httpGet(String url, String localPath) throws HttpConnectionException {
        try {
            // openConnection does not connect yet, so the proxy header can still be added.
            URLConnection connection = new URL(url).openConnection();
            setProxyAuthorization(connection);
            if (connection instanceof HttpURLConnection) {
                // getResponseCode sends the request; any code but 200, other 2xx codes included,
                // fails with that code. Connections that are not HTTP skip the check.
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new HttpConnectionException("Download of " + url + " failed", code);
                }
            }
            File target = new File(localPath);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            // The target is opened only after the status check, so an error answer leaves an
            // existing local file untouched.
            copyStreams(connection.getInputStream(), new FileOutputStream(target));
        } catch (IOException e) {
            // An IOException from connecting, reading or writing is wrapped with its message and
            // cause.
            throw new HttpConnectionException("Download of " + url + " failed: " + e.getMessage(), e);
        }
    }

    /**
     * Posts the file outboundFileName to the URL and writes the answer to
     * inboundFileName (appended to it if append is set).
     *
     * @throws HttpConnectionException if the server answers with an error
     *         or the transfer fails
     */
    public static void httpPost(String url, String outboundFileName, String inboundFileName, boolean append)
        throws HttpConnectionException {
        // The file length becomes the Content-Length of the request, and the answer file is
        // truncated unless append is set.
        File outbound = new File(outboundFileName);
        try {
            // The streams opened here are closed by the stream overload.
            httpPost(url, (int) outbound.length(), new FileInputStream(outbound),
                new FileOutputStream(inboundFileName, append));
        } catch (IOException e) {
            throw new HttpConnectionException("Upload to " + url + " failed: " + e.getMessage(), e);
        }
    }

    /**
     * Posts length bytes of the stream to the URL and copies the answer to
     * the output stream; both streams are closed.
     *
     * @throws HttpConnectionException if the server answers with an error
     *         or the transfer fails
     */
    public static void httpPost(String url, int length, InputStream outbound, OutputStream inbound)
        throws HttpConnectionException {
        try {
            URLConnection connection = new URL(url).openConnection();
            setProxyAuthorization(connection);
            // Output must be enabled before getOutputStream is called for the request body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Length", String.valueOf(length));
            // The body is written and its stream closed before getResponseCode, which completes
            // the request and reads the status.
            copyStreams(outbound, connection.getOutputStream());
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new HttpConnectionException("Upload to " + url + " failed", code);
                }
            }
            // The answer is copied only after a 200 status; copyStreams closes both the connection
            // input and inbound.
            copyStreams(connection.getInputStream(), inbound);
        } catch (IOException e) {
            throw new HttpConnectionException("Upload to " + url + " failed: " + e.getMessage(), e);
        } finally {
            // The finally block closes both caller streams also after an early failure, ignoring
            // close errors so the original exception is kept. By the Closeable contract, a second
            // close of a stream already closed has no effect.
            try {
                outbound.close();
            } catch (IOException e) {
            }
            try {
                inbound.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Sets the proxy user and password of the configuration on the
     * connection, if a proxy is used.
     */
    public static void setProxyAuthorization(URLConnection connection) {
        Configuration config = Configuration.getInstance();
        // Does nothing unless MobileEngine.Sync.Proxyused is true; a missing key counts as false.
        if (!config.getBoolean("MobileEngine.Sync.Proxyused", false)) {
            return;
        }
        String user = config.getProperty("MobileEngine.Sync.Proxyuser", "");
        // An empty proxy user sends no header, even when a proxy is used.
        if (user.length() > 0) {
            String password = config.getProperty("MobileEngine.Sync.Proxypw", "");
            // The value is Basic followed by Base64 of user:password; for user u and password p it
            // is Basic dTpw.
            connection.setRequestProperty("Proxy-Authorization",
                "Basic " + new String(Base64.encode((user + ":" + password).getBytes())));
        }
    }

    /**
     * Tests whether the URL can be reached.
     */
    public static void isConnectable(URL url) throws HttpConnectionException {
        // On failure, throws with the test's last message and response code.
        UrlConnectionTest test = UrlConnectionTest.getInstance(url);
        test.runTest();
        if (!test.wasSuccessfull()) {
            throw new HttpConnectionException(test.getLastMessage(), test.getLastResponseCode());
        }
    }

    /**
     * Tests whether the URL can be reached with the given user, password or
     * ticket; throws an exception with the reason if not.
     */
    public static void isConnectable(URL url, String user, String password, String ticket)
        throws HttpConnectionException, SyncException {
        UrlConnectionTest test = UrlConnectionTest.getInstance(url);
        test.runTest(user, password, ticket);
        if (!test.wasSuccessfull()) {
            // Traces at level 70 under MI/Sync before choosing which exception to throw.
            Trace.getInstance("MI/Sync").log(70, "URL " + url + " is not reachable: " + test.getLastMessage());
            int code = test.getLastResponseCode();
            // A positive code other than 200 gives HttpConnectionException. A code of zero or
            // less, or 200, gives SyncException with the same message.
            if (code > 0 && code != HttpURLConnection.HTTP_OK) {
                throw new HttpConnectionException(test.getLastMessage(), code);
            }
            throw new SyncException(test.getLastMessage());
        }
    }

    /**
     * Returns whether a synchronization input stream is open that can be
     * closed.
     */
    public static boolean checkInputStream() {
        // Only tests for null; closeInputStream is the only method here that changes
        // termInputStream.
        return termInputStream != null;
    }

    /**
     * Closes the synchronization input stream; returns whether it was closed.
     */
    public static boolean closeInputStream() {
        if (termInputStream == null) {
            return false;
        }
        // The field is cleared only after a successful close. If close throws, the field stays set
        // and false is returned, so a later call can try again.
        try {
            termInputStream.close();
            termInputStream = null;
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
