/*
 * Macro function that reports an error through the preprocessor when the names' summed length
 * exceeds a limit, 40 unless the first argument parses as a number; it always expands to an empty
 * string.
 */
package com.sap.ip.buildTools.macros;

import com.sap.ip.buildTools.misc.PreProcessor;

import java.util.Vector;

public class LengthCheck implements PreProcessor.MacroFunction {

  public String execute(PreProcessor processor, Vector args) {
    String out = "";
    int l = 0;
    int max = 40;
    for (int i = 0; i < args.size(); i++) {
      // a numeric first argument overrides the maximum length
      if (i==0) {
        try {
          max = Integer.parseInt((String)args.elementAt(i));
          continue;
        } catch (Exception e) {
        }
      }
      if (!out.equals("")) {
          out += " ";
      }
      out += args.elementAt(i);
      // Only name characters count, not the joining spaces: "30", "abc", "de" gives max 30 and l
      // 5.
      l += ((String)args.elementAt(i)).length();
    }
    if (l > max) {
      processor.ErrorLine("specified names ("+out+") exceed maximum length ("+max+")");
    }
    return "";
  }

}
