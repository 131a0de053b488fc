/*
 * Wraps a jar file, with the local user and host names, in a serialised Voyager, posts it over
 * HTTP to a signing service and streams the response body into a target file. sign drives
 * createStream, then sendFile, then copyStream. The whole jar and its serialised form are held in
 * memory before sending. The static verbose flag makes each step print to standard output.
 */
package com.torberel.wcm.jarsigner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;

public class JarSignerClient
{
  protected URL host;
  protected static boolean verbose = true;

  public JarSignerClient(URL host)
  {
    this.host = host;
  }

  public JarSignerClient(String host) throws MalformedURLException
  {
    this(new URL(host));
  }


  public void sign(String sourceFile, String targetFile) throws IOException
  {
    // Arguments are evaluated left to right, so the source is read and the response received
    // before FileOutputStream truncates the target; source and target may be the same path.
    copyStream(sendFile(host, createStream(sourceFile)), new FileOutputStream(targetFile));
  }


  public static void main (String[] args)
  {
    try
    {
      // the signing service is the setting jarsigner.url; the jars are the arguments
      JarSignerClient jarSigner = new JarSignerClient(System.getProperty("jarsigner.url", "http://127.0.0.1:8080/jarsigner"));
      // The first argument is the source jar and the second the target; each falls back to a
      // built-in path when absent.
      jarSigner.sign(args.length > 0 ? args[0] : "d:/perforce/javabas/com.torberel.wcm/50_COR/make/wcmcontrol.jar",
                     args.length > 1 ? args[1] : "d:/temp/wcmcontrol.jar");
    }
    catch (Exception x)
    {
      x.printStackTrace();
    }
  }

  protected InputStream createStream(String fileName)
    throws IOException
  {
    String user = System.getProperty("user.name");
    String client = InetAddress.getLocalHost().getHostName();

    verbose("creating object stream for jar " + fileName + " requested by " + user + "@" + client);

    // serialise reads the whole file into a byte array, and copyStream closes the file afterwards.
    Voyager jar = new Voyager(user, client, fileName, serialise(new FileInputStream(fileName)));

    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(bos);
    oos.writeObject(jar);
    // Closing flushes the object stream, so bos holds the complete object before toByteArray.
    oos.close();

    byte[] data = bos.toByteArray();

    verbose("sending " + data.length + " bytes");
    ByteArrayInputStream bis = new ByteArrayInputStream(data);
    return bis;
  }

  protected byte[] serialise(InputStream is)
    throws IOException
  {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    copyStream(is, os);
    return os.toByteArray();
  }

  protected static void verbose(Object o)
  {
    if (verbose) System.out.println(o.toString());
  }

  protected static void copyStream (InputStream is, OutputStream os)
    throws IOException
  {
    // Copies in 8192-byte chunks until read returns -1, then closes both streams, so callers
    // cannot reuse either stream.
    byte[] buffer = new byte[8192];
    int bytesRead = -1;
    while ((bytesRead = is.read(buffer, 0, buffer.length)) != -1) os.write(buffer, 0, bytesRead);
    is.close();
    /*
     * closing the output stream ensures everything is flushed and
     * no file handles are kept open.
     */
    os.close();
  }

  protected static InputStream sendFile (URL url, InputStream data)
    throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    connection.setRequestMethod("POST");
    connection.setDoInput(true);
    connection.setDoOutput(true);

    verbose("sending stream to " + url);
    // The body must be written before getResponseCode, which completes the request and reads the
    // status.
    copyStream(data, connection.getOutputStream());

    int retCode = connection.getResponseCode();

    // Statuses of 400 or above become an IOException carrying the code and message; lower statuses
    // return the response body.
    if (retCode>= 400) {
      throw new IOException("HTTP Error: " + retCode + " - " + connection.getResponseMessage());
    }

    return connection.getInputStream();
  }
}
