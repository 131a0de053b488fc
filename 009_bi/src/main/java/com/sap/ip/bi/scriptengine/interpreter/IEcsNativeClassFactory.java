package com.sap.ip.bi.scriptengine.interpreter;

/**
 * Interface for creation of native objects. The class mapping happens internally where this factory is used.
 */
public interface IEcsNativeClassFactory
{
  /**
   * Create an instance of a native java class.
   * @param nativeClass   Native class definition.
   * @param actualArgs    Call-time arguments for the constructor.
   * @return Object of the created instance.
   */
  Object createInstance(Class nativeClass, Object[] actualArgs);

  /**
   * Returns the native class mapped to the given script class name.
   * @param scriptClassName Name of the class as known by script language.
   * @return Native class.
   */
  Class getNativeClass(String scriptClassName);
}
