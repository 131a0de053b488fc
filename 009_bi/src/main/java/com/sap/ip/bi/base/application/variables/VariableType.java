/*
 * Defines the variable types as named constants. Each registers itself by name in a sorted map and
 * raises the highest default processing priority seen.
 */
package com.sap.ip.bi.base.application.variables;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Possible variable types for a variable.
 */
public class VariableType extends Constant
{

  public static final VariableType INTEGER = new VariableType("INTEGER",0);
  public static final VariableType DOUBLE = new VariableType("DOUBLE",0);
  public static final VariableType TEXT = new VariableType("TEXT",0);
  public static final VariableType PASSWORD = new VariableType("PASSWORD",0);
  public static final VariableType OBJECT = new VariableType("OBJECT",0);
  
  /**
   * Declared after the constants but without an initializer, so the map and maximum set by the
   * constant constructors are not reset afterwards.
   */
  private static Map<String,VariableType> instances;
  private static int maxPriority;
  
  private final int priority;

  public VariableType(String constant, int priority)
  {
    super(constant);
    if(instances == null)
      instances = new TreeMap<String,VariableType>();
    instances.put(constant,this);
    // All five built-in types use priority 0, so the maximum stays 0 until a type with a higher
    // priority is constructed.
    if(priority > maxPriority) {
      maxPriority = priority;
    }
    this.priority = priority;
  }
  
  public int getDefaultProcessingPriority()
  {
    return priority;
  }

  public static VariableType get(String name)
  {
    // Returns null for an unknown name.
    return instances.get(name);
  }

  public static VariableType[] getAllConstants()
  {
    return instances.values().toArray(new VariableType[instances.size()]);
  }
  
  public static int getMaxDefaultProcessingPriority()
  {
    return maxPriority;
  }
  
}
