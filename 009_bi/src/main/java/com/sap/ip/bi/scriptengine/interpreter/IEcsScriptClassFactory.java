package com.sap.ip.bi.scriptengine.interpreter;

/**
 * Interface for creation and mapping of script class names and objects.
 */
public interface IEcsScriptClassFactory
{
  /**
   * Create a new instance of the given script class and apply the given constructor.
   * This method will use the map of the factory, so it will return the object instantiated to the given class.
   * @param scriptClass   Scripted class definition.
   * @param actualArgs    Call-time arguments for the constructor.
   * @return Object of the created instance.
   */
  IEcsObject createInstance(IEcsClass scriptClass, Object[] actualArgs);


  /** Returns a class object of the given script class.
   *
   * @param scriptClassName Name of the class as known by script language.
   * @return A valid class object if the name or the namespace exist.
   */
  IEcsClass getScriptClass(String scriptClassName);


  /**
   * Adds a new script class to the map of script classes.
   * @param scriptClass The new class.
   */
  void put(IEcsClass scriptClass);

  /**
   * Returns true if the factory maps the given class name to a class object.
   * @param scriptClassName Name of the class as known by script language.
   * @return True if the factory will create an instance for the given class name.
   */
  boolean exists(String scriptClassName);
}
