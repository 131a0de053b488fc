/*
 * Stand-in for the jar-signing service that JarSignerClient posts to (not in the repository, served by
 * no registry). It reads the posted Voyager, signs its jar with the JDK's jarsigner and answers the
 * signed jar. Keystore, its password and the key alias are the settings jarsigner.keystore,
 * jarsigner.storepass and jarsigner.alias (init parameters of the servlet or system properties).
 */
package com.torberel.wcm.jarsigner;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JarSignerServlet extends HttpServlet
{
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
  {
    Voyager jar;
    try
    {
      jar = (Voyager) new ObjectInputStream(request.getInputStream()).readObject();
    }
    catch (ClassNotFoundException | ClassCastException x)
    {
      response.sendError(HttpServletResponse.SC_BAD_REQUEST, "no jar to sign: " + x);
      return;
    }
    log("signing " + jar.getFileName() + " for " + jar.getUser() + "@" + jar.getClient());

    File dir = Files.createTempDirectory("jarsigner").toFile();
    File in = new File(dir, "in.jar");
    File out = new File(dir, "out.jar");
    try
    {
      Files.write(in.toPath(), jar.getData());
      Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/jarsigner").getPath(),
                                     "-keystore", setting("jarsigner.keystore"),
                                     "-storepass", setting("jarsigner.storepass"),
                                     "-signedjar", out.getPath(), in.getPath(), setting("jarsigner.alias"))
        .redirectErrorStream(true).start();
      String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      if (p.waitFor() != 0 || !out.isFile())
      {
        response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "jarsigner failed: " + output.trim());
        return;
      }
      response.setContentType("application/java-archive");
      response.getOutputStream().write(Files.readAllBytes(out.toPath()));
    }
    catch (InterruptedException x)
    {
      response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, x.toString());
    }
    finally
    {
      in.delete();
      out.delete();
      dir.delete();
    }
  }

  private String setting(String name)
  {
    String value = getInitParameter(name);
    return value != null ? value : System.getProperty(name, "");
  }
}
