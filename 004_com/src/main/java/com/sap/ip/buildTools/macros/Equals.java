/*
 * Macro function returning the first argument when every other argument equals it, else an empty
 * string; no arguments also give the empty string.
 */
package com.sap.ip.buildTools.macros;

import com.sap.ip.buildTools.misc.PreProcessor;

import java.util.Vector;

public class Equals implements PreProcessor.MacroFunction {
  public String execute(PreProcessor processor, Vector args) {
    String out = "";
    if (args.size() > 0) {
      out = (String)args.elementAt(0);
      for (int i = 1; i < args.size(); i++) {
        if (!out.equals(args.elementAt(i))) {
          out = "";
          break;
        }
      }
    }
    return out;
  }
}
