/*
 * Turns any object into trimmed display text, giving an empty string for null.
 */
package com.sap.ip.me.webconsole.util;

public final class JSPUtils {
  public final static String printPretty(Object o) {
    String pretty = null;
    if (o == null) {
      pretty = "";
    } else {
      pretty = o.toString().trim();
    }
    return pretty;
  }
}
