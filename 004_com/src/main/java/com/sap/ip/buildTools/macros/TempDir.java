/*
 * Macro function that creates a new directory in the temp location, named "Japro-" plus a unique
 * part plus "." and the first argument or "build", and returns its path.
 */
package com.sap.ip.buildTools.macros;

import com.sap.ip.buildTools.misc.PreProcessor;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class TempDir implements PreProcessor.MacroFunction {

  // reserves a unique temp file name and replaces it with a directory
  static File createTempDir(String base) {
    File t = null;
    do {
      try {
        t = File.createTempFile("Japro-", "." + base);
      } catch (IOException e) {
      }
      // If createTempFile fails on the first pass, t stays null and the loop ends.
      if (t != null) {
        t.delete();
      }
    } while (t != null && !t.mkdir());
    return t;
  }

  public String execute(PreProcessor processor, Vector args) {
    File f;
    if (args.size() > 0) {
      f = createTempDir((String) args.elementAt(0));
    } else {
      f = createTempDir("build");
    }
    return f.toString();
  }
}
