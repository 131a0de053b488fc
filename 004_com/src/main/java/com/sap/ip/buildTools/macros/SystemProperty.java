/*
 * Macro function returning the system property named by the first argument (null when unset), or
 * an empty string without arguments.
 */
package com.sap.ip.buildTools.macros;

import com.sap.ip.buildTools.misc.PreProcessor;

import java.util.Vector;

public class SystemProperty implements PreProcessor.MacroFunction {

  public String execute(PreProcessor processor, Vector args) {
    String f = "";
    if (args.size() > 0) {
      f = System.getProperty((String)args.elementAt(0));
    }
    return f;
  }
}
