/*
 * Macro function returning asHex() of an MD5 built from the first argument; further arguments are
 * ignored, and at least one is needed.
 */
package com.sap.ip.buildTools.macros;

import com.sap.ip.buildTools.misc.PreProcessor;
import com.sap.ip.buildTools.misc.util.MD5;

import java.util.Vector;

public class MD5Hash implements PreProcessor.MacroFunction {

  static {
    MD5.initNativeLibrary(false);
  }

  public String execute(PreProcessor processor, Vector args) {
    MD5 hash = new MD5((String)args.elementAt(0));
    return hash.asHex();
  }
}
