/*
 * Macro function that maps each argument through VersionMapper.mapRel with the fixed first
 * argument "dev" and joins the results with single spaces; no arguments give an empty string.
 */
package com.sap.ip.buildTools.macros;

import com.sap.ip.buildTools.misc.PreProcessor;
import com.sap.ip.buildTools.misc.VersionMapper;

import java.util.Vector;

public class Instance implements PreProcessor.MacroFunction {

  private String escape(String s) {
    return VersionMapper.mapRel("dev", s);
  }

  public String execute(PreProcessor processor, Vector args) {
    String out = "";
    for (int i = 0; i < args.size(); i++) {
      if (i > 0) {
        out += " ";
      }
      out += escape((String) args.elementAt(i));
    }
    return out;
  }
}
