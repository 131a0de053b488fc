/*
 * Macro function that maps each argument through VersionMapper.mapToCons, drops a trailing "_REL"
 * from each result, so "X_REL" becomes "X", and joins them with single spaces.
 */
package com.sap.ip.buildTools.macros;

import com.sap.ip.buildTools.misc.PreProcessor;
import com.sap.ip.buildTools.misc.VersionMapper;

import java.util.Vector;

public class Release implements PreProcessor.MacroFunction {

  private String escape(String s) {
    String rel = VersionMapper.mapToCons(s);
    if (rel.endsWith("_REL")) {
      return rel.substring(0, rel.length() - 4);
    } else {
      return rel;
    }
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
