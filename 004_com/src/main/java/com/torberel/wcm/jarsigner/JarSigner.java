/*
 * Ant task that sends a source jar to a remote signing service and writes the returned bytes to
 * the target jar, turning any failure into a build error.
 */
package com.torberel.wcm.jarsigner;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class JarSigner extends Task
{
  private String certHost = "http://127.0.0.1:8080";
  private String sourceJar;
  private String targetJar;

  public void execute()
    throws BuildException
  {
    log("running jarsinger on " + getCertHost());
    log("signing jar " + getSourceJar());
    log("target jar is " + getTargetJar());
    try
    {
      // The path /jarsigner is always appended to certHost, so certHost should hold only the
      // scheme, host and port.
      JarSignerClient client = new JarSignerClient(getCertHost()+ "/jarsigner");
      client.sign(getSourceJar(), getTargetJar());
    }
    catch (Exception x)
    {
      // Wrapping every exception, whether a bad URL, I/O or an HTTP error status, in
      // BuildException makes Ant stop the build.
      throw new BuildException(x);
    }
  }

  public void setCertHost(String certHost) { this.certHost = certHost; }
  public String getCertHost() { return this.certHost; }

  public void setSourceJar(String sourceJar) { this.sourceJar = sourceJar; }
  public String getSourceJar() { return this.sourceJar; }

  public void setTargetJar(String targetJar) { this.targetJar = targetJar; }
  /**
   * With no target set, the signed jar replaces the source jar.
   */
  public String getTargetJar() { return this.targetJar != null ? targetJar : getSourceJar(); }
}
