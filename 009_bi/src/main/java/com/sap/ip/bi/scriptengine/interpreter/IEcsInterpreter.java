package com.sap.ip.bi.scriptengine.interpreter;

/**
 * An interpreter allows low-level invocation of functionality to perform operations in a certain way.
 * In this way, classes with their static methods and constructors as well as script classes can be accessed directly.
 */
public interface IEcsInterpreter
{
  /**
   * Returns the action context of this interpreter session.
   *
   * @return The context for the running session.
   */
  IEcsContext getContext();

  /**
   * Resets the interpreter to run within a new, default context.
   */
  void clearContext();

  /**
   * Set a factory for creation and mapping of class names in the script or native language. This map is used to handle
   * all instantiations of native classes.
   *
   * @param nativeClassFactory See {@link IEcsNativeClassFactory}.
   */
  void setObjectFactory(IEcsNativeClassFactory nativeClassFactory);

  /**
   * Returns a former set factory for native classes.
   *
   * @return See setObjectFactory.
   */
  IEcsNativeClassFactory getObjectFactory();

  /**
   * Runs the compiled code of the script in the actual context.
   */
  void runStaticCode();

  /**
   * Check whether a given static method exists in the loaded script and can be called with the given
   * parameters.
   *
   * @param name       Name of the method to load.
   * @param actualArgs Parameter list.
   * @return True if it exists. False if it does not exist.
   */
  boolean existsStaticMethod(final String name, final Object[] actualArgs);

  /**
   * Runs a static script method with given parameters.
   *
   * @param name       Name of the method that shall be run.
   * @param actualArgs Parameter list.
   * @return The result of the method call.
   */
  Object runStaticScriptMethod(final String name, final Object[] actualArgs);

  /**
   * Create an object value of the given class type.
   *
   * @param clazz      A class definition.
   * @param actualArgs arguments of the current call, passed to the constructor.
   * @return A new object.
   */
  IEcsObject createScriptObject(final IEcsClass clazz, final Object[] actualArgs);

  /**
   * Runs a method on a script object.
   *
   * @param thisObject An object of a script class.
   * @param name       Name of the method.
   * @param actualArgs The argument list (if any) for the method.
   * @return same as runStaticScriptMethod
   */
  Object runScriptMethod(final IEcsObject thisObject, final String name, final Object[] actualArgs);

  /**
   * Step over a statement. If the statement contains subroutine calls, their evaluation is not stepped
   * but run to their end.
   *
   * @param state Execution state, received from a previous call.
   *              If called for the first time, then the argument will be null, and the top context will be used.
   * @return The execution state to be passed to the next call, or null if the whole execution is finished.
   */
  IEcsStepState stepOverStaticCode(IEcsStepState state);
}
