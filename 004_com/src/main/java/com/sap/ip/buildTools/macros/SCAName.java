/*
 * Macro function that deletes every '-' from each argument and joins the results with single
 * spaces, so "a-b-c" and "d" give "abc d"; no arguments give an empty string.
 */
package com.sap.ip.buildTools.macros;

import com.sap.ip.buildTools.misc.PreProcessor;

import java.util.Vector;

public class SCAName implements PreProcessor.MacroFunction{
  
  private String escape(String s) {
    StringBuffer b = new StringBuffer();
    int l = s.length();
    for (int i = 0; i < l; i++) {
      char c = s.charAt(i);
      if (c != '-') {
        b.append(c);
      }
    }
    return b.toString();
  }
  
  public String execute(PreProcessor processor, Vector args) {
    String out = "";
    for (int i = 0; i < args.size(); i++) {
      if (i > 0) {
        out += " ";
      }
      out += "" + escape((String) args.elementAt(i));
    }
    return out;
  }
}
