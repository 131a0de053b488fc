package com.sap.ip.bi.scriptengine.interpreter;

/**
 * Outward visible interface for a script object: It has always one script class together with a variable set.
 */
public interface IEcsObject extends IEcsVariableSet
{
  /**
   * Returns the class of the object.
   *
   * @return scripted class.
   */
  public IEcsClass getScriptClass();

  /**
   * Get a native object that may be superclass.
   * If the current object has a native superclass defined, this method will return the native superobject.
   * For a scripted superclass, the result is null.
   *
   * @return Object.
   */
  public Object getNativeSuperobject();
}
