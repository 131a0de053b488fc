/*
 * Macro function that turns every '/' in each argument into a space, joins the results with spaces
 * and appends ".dcref", so "a/b" and "c" give "a b c.dcref".
 */
package com.sap.ip.buildTools.macros;

import com.sap.ip.buildTools.misc.PreProcessor;

import java.util.Vector;

public class DCRef implements PreProcessor.MacroFunction {

  private String escape(String s) {
    StringBuffer b = new StringBuffer();
    int l = s.length();
    for (int i = 0; i < l; i++) {
      char c = s.charAt(i);
      if (c == '/') {
        b.append(' ');
      } else {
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
    return out+".dcref";
  }
}
