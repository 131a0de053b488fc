/*
 * Builds an about text from WEB-INF/buildno.txt under the document root. It also collects the
 * file's lines in a shared static Vector. The text joins lines with a literal backslash-n pair
 * rather than a newline. Any read failure, including a null root, ends the text with "No
 * information available".
 */
package com.sap.ip.me.webconsole.util;

import com.sap.ip.me.webconsole.cache.ObjectCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

public class WebConsoleInfo {

  private static String INFOFILE = "buildno.txt";
  private static Vector versionInformation = new Vector();

  public static String getVersion() {
    return getInfoFromFile();
  }

  private static String getInfoFromFile() {
    StringBuffer wcInfo =
      new StringBuffer("About Installation Toolkit:\\n\\n");
    String line = "";
    String pathSeparator = File.separator;
    String infoPath = ObjectCache.getDocumentRot();

    if (infoPath != null) {
      if (infoPath.endsWith(pathSeparator)) {
        infoPath = new StringBuffer().append(infoPath).append("WEB-INF").append(pathSeparator).append(INFOFILE).toString();
      } else {
        infoPath = new StringBuffer().append(infoPath).append(pathSeparator).append("WEB-INF").append(pathSeparator).append(INFOFILE).toString();
      }
    }
    try {
      BufferedReader infoReader = new BufferedReader(new FileReader(infoPath));
      while ((line = infoReader.readLine()) != null) {
        // getVersion does not clear the Vector first, so each call appends the lines again;
        // getVersionInformation clears it before reading.
        versionInformation.add(line);
        wcInfo.append(new StringBuffer().append(line).append("\\n").toString());
      }
      infoReader.close();
    } catch (Exception e) {
      wcInfo.append("No information available");
    }

    return wcInfo.toString();
  }

  /**
   * Returns the shared static Vector itself, refilled on each call.
   */
  public static Vector getVersionInformation() {
    versionInformation.removeAllElements();
    getInfoFromFile();
    return versionInformation;
  }
}
