/*
 * Defines three named alignment constants and keeps a registry from name to instance, so callers
 * can look up a constant by string or list all of them.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public class Alignment extends Constant
{
  public static final Alignment DEFAULT = new Alignment("DEFAULT");
  public static final Alignment TOP = new Alignment("TOP");
  public static final Alignment BOTTOM = new Alignment("BOTTOM");
  /**
   * Has no initializer because the constants above run their constructors first during static
   * initialization. An initializer here would run after them and replace the filled map with an
   * empty one.
   */
  private static Map instances;

  Alignment(String constant) {
    super(constant);
    if (instances == null) {
      instances = new TreeMap();
    }
    instances.put(constant, this);
  }

  public static Alignment get(String name) {
    return ((Alignment)instances.get(name));
  }

  public static Alignment[] getAllConstants() {
    return ((Alignment[])(Alignment[])instances.values().toArray(new Alignment[0]));
  }
}
