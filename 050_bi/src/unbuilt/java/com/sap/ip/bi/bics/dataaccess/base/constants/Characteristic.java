/*
 * Holds integer-valued GIS type constants in a nested class. Each one registers itself in a
 * string-keyed sorted map, which supports lookup by name or by number and a full listing.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.application.base.IntConstant;

import java.util.Map;
import java.util.TreeMap;

public final class Characteristic
{
  public static final class GisType extends IntConstant
  {
    public static final GisType NOT_ENABLED = new GisType(0);
    public static final GisType STATIC = new GisType(1);
    public static final GisType DYNAMIC = new GisType(2);
    public static final GisType DYNAMIC_ATTRIBUTE = new GisType(3);
    public static final GisType STATIC_ATTRIBUTES = new GisType(4);
    /**
     * Created by the first constructor call, since the constants above are built before this
     * declaration would be reached.
     */
    private static Map instances;

    private GisType(int constant) {
      super(constant);
      if (instances == null) {
        instances = new TreeMap();
      }
      // Keyed by the base class's name for the constant, so get(int) below finds a match only when
      // that name equals the number's decimal string.
      instances.put(getName(), this);
    }

    public static GisType get(String name) {
      return ((GisType)instances.get(name));
    }

    public static GisType get(int number) {
      return ((GisType)instances.get(String.valueOf(number)));
    }

    public static GisType[] getAllConstants() {
      return ((GisType[])(GisType[])instances.values().toArray(new GisType[0]));
    }
  }
}
