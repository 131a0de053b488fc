package com.sap.ip.bi.scriptengine.interpreter;

import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareMethod;

import java.lang.reflect.Method;

/**
 * The result for method retrieval based on the script interpreter specs.
 */
public interface IEcsMethod
{
  /**
   * Returns the type of the method
   *
   * @return Type.
   */
  Type getType();

  /**
   * Returns the script method.
   *
   * @return Null if the type of the method is not "script".
   */
  IEcsExpDeclareMethod getScriptMethod();

  /**
   * Returns the method as a native java.lang.reflect.Method object.
   *
   * @return Null if the type of the method is not "native".
   */
  Method getNativeMethod();


  /**
   * Type of the method.
   */
  final class Type
  {
    /** The type name. */
    private final String m_type;

    /** The method was defined in a script. */
    public static final Type SCRIPT = new Type("Script");
    /** The method is a native method. */
    public static final Type NATIVE = new Type("Native");


    /**
     * Hides the constructor. Assigns a name for readability.
     *
     * @param type Type name.
     */
    private Type(String type)
    {
      // Only SCRIPT and NATIVE exist because the constructor is private, so instances can be
      // compared with ==.
      m_type = type;
    }

    /**
     * This returns only the readable name given at construction.
     */
    @Override
    public String toString()
    {
      return m_type;
    }
  }

}
