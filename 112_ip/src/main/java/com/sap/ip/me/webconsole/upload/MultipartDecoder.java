/*
 * A request is decoded only once. The constructor first looks for an earlier decoder stored on the
 * request and shares its tables; otherwise it parses the request and then stores itself there. For
 * a multipart body, decode buffers the whole stream, walks it from one delimiter to the next, and
 * reads each part's name and filename with headerValue, while indexOf does the byte search.
 * Callers then read values with getParameter and getFileName, check isAFileUploaded, and call
 * cleanUp to delete the temporary file.
 */
package com.sap.ip.me.webconsole.upload;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

/**
 * Decodes the form fields of a request. A "multipart/form-data" request (a file upload) is
 * read from its body: each field becomes a parameter, an uploaded file is stored in a
 * temporary file. Any other request gives its ordinary parameters. The decoded fields are kept
 * with the request, so that a second decoder of the same request sees them too.
 */
public class MultipartDecoder {

    private static final String ATTRIBUTE = MultipartDecoder.class.getName();

    /** field name -> value */
    private Hashtable parameters = new Hashtable();
    /** field name -> file name the browser sent */
    private Hashtable fileNames = new Hashtable();
    private String tempFile = null;

    public MultipartDecoder(HttpServletRequest request) throws IOException {
        // The tables are shared, not copied, so a modifyParameter call through either decoder is
        // seen by both. The body stream can be read only once.
        MultipartDecoder decoded = (MultipartDecoder) request.getAttribute(ATTRIBUTE);
        if (decoded != null) {
            parameters = decoded.parameters;
            fileNames = decoded.fileNames;
            tempFile = decoded.tempFile;
            return;
        }
        String contentType = request.getContentType();
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                throw new IOException("No boundary in " + contentType);
            }
            // 9 is the length of "boundary=". Example: boundary="abc" loses its quotes and gives
            // abc.
            String boundary = contentType.substring(b + 9).trim();
            if (boundary.startsWith("\"")) {
                boundary = boundary.substring(1, boundary.length() - 1);
            }
            decode(request.getInputStream(), boundary);
        } else {
            // For a name with several values, the servlet getParameter stores only the first one.
            Enumeration names = request.getParameterNames();
            while (names.hasMoreElements()) {
                String name = (String) names.nextElement();
                parameters.put(name, request.getParameter(name));
            }
        }
        request.setAttribute(ATTRIBUTE, this);
    }

    private void decode(InputStream in, String boundary) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            body.write(buf, 0, n);
        }
        byte[] data = body.toByteArray();
        // ISO-8859-1 turns each character into one byte, so the delimiter bytes match the raw
        // body.
        byte[] delimiter = ("--" + boundary).getBytes("ISO-8859-1");
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // Stops at the closing delimiter; the start + 1 check keeps both reads inside data.
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            // Example: a delimiter of length 6 at 0 gives start 8. Headers ending at 40 give
            // contentStart 44, and a next delimiter at 60 gives contentEnd 58, which is 14 content
            // bytes.
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes("ISO-8859-1"), start);
            int next = indexOf(data, delimiter, start);
            // A part with no header end or no next delimiter ends the loop; the fields read so far
            // are kept.
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(data, start, headerEnd - start, "UTF-8");
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            // A part without filename is a plain field. A filename of "" means no file was chosen,
            // so the part is skipped. Otherwise the bytes go to a new temporary file, and each
            // file part replaces tempFile.
            if (name != null) {
                if (fileName == null) {
                    parameters.put(name, new String(data, contentStart, contentEnd - contentStart, "UTF-8"));
                } else if (fileName.length() > 0) {
                    File file = File.createTempFile("upload", ".tmp");
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(data, contentStart, contentEnd - contentStart);
                    fos.close();
                    fileNames.put(name, fileName);
                    tempFile = file.getAbsolutePath();
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        // Requiring a space or semicolon before the key keeps "name" from matching inside
        // filename="...". Example: name="f1" gives f1.
        String search = " " + key + "=\"";
        int i = headers.indexOf(search);
        if (i < 0) {
            search = ";" + key + "=\"";
            i = headers.indexOf(search);
        }
        if (i < 0) {
            return null;
        }
        int start = i + search.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The value of the form field; null if the form has no such field. */
    public String getParameter(String name) {
        return (String) parameters.get(name);
    }

    public void modifyParameter(String name, String value) {
        parameters.put(name, value);
    }

    public boolean isAFileUploaded() {
        return tempFile != null;
    }

    /** The temporary file that holds the uploaded file. */
    public String getTempFile() {
        return tempFile;
    }

    /** The name of the uploaded file of the field, without the browser's path. */
    public String getFileName(String name) {
        String fileName = (String) fileNames.get(name);
        if (fileName == null) {
            return null;
        }
        // C:\docs\a.txt gives a.txt. A name with no slash or backslash gets max -1, so the whole
        // name is kept.
        return fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
    }

    /** Deletes the temporary file of the upload. */
    public void cleanUp() {
        if (tempFile != null) {
            new File(tempFile).delete();
        }
    }
}
