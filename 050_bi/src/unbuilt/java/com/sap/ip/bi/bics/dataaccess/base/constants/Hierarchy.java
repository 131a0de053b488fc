/*
 * Defines two sets of hierarchy constants, drill states and result set selection modes. Each set
 * is kept in a typed sorted map that is filled as the constants are built, and get(String) and
 * getAllConstants read that map. Drill states also carry a byte code that get(byte) maps back to a
 * state without using the map.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public class Hierarchy
{
  public static final class DrillState extends Constant
  {
    /**
     * Set per instance in the constructor. The codes 0 to 3 used by the constants must stay in
     * step with the switch in get(byte).
     */
    private final byte m_code;
    public static final DrillState EXPANDED = new DrillState("EXPANDED", (byte)0);
    public static final DrillState COLLAPSED = new DrillState("COLLAPSED", (byte)1);

    public static final DrillState LEAF = new DrillState("LEAF", (byte)2);

    public static final DrillState DRILL_DOWN = new DrillState("DRILL_DOWN", (byte)3);

    private static Map<String, DrillState> instances;

    DrillState(String constant, byte code)
    {
      super(constant);
      this.m_code = code;
      if (instances == null) {
        instances = new TreeMap();
      }
      instances.put(constant, this);
    }

    public byte getCode() {
      return this.m_code;
    }

    public static DrillState get(String name) {
      return ((DrillState)instances.get(name));
    }

    /**
     * Maps codes through a fixed switch rather than the map, so a new state needs a case here as
     * well. For example, code 2 returns LEAF and code 4 throws IllegalArgumentException.
     */
    public static DrillState get(byte code) {
      switch (code) {
      case 0:
        return EXPANDED;
      case 1:
        return COLLAPSED;
      case 2:
        return LEAF;
      case 3:
        return DRILL_DOWN;
      }
      throw new IllegalArgumentException("Code unknown: " + code);
    }

    public static DrillState[] getAllConstants()
    {
      // Ordered by name, so COLLAPSED comes first and LEAF last, not in code order.
      return ((DrillState[])(DrillState[])instances.values().toArray(new DrillState[0]));
    }
  }

  public static final class ResultSetSelectionMode extends Constant
  {
    public static final ResultSetSelectionMode SELECTED_NODES = new ResultSetSelectionMode("SELECTED_NODES");
    public static final ResultSetSelectionMode INCLUDE_ANCESTORS = new ResultSetSelectionMode("INCLUDE_ANCESTORS");

    private static Map<String, ResultSetSelectionMode> instances;

    ResultSetSelectionMode(String constant) {
      super(constant);
      if (instances == null) {
        instances = new TreeMap();
      }
      instances.put(constant, this);
    }

    public static ResultSetSelectionMode get(String name) {
      return ((ResultSetSelectionMode)instances.get(name));
    }

    public static ResultSetSelectionMode[] getAllConstants() {
      // Presizes the array to the map's size. The result is sorted by name, with INCLUDE_ANCESTORS
      // before SELECTED_NODES.
      return ((ResultSetSelectionMode[])instances.values().toArray(new ResultSetSelectionMode[instances.size()]));
    }
  }
}
