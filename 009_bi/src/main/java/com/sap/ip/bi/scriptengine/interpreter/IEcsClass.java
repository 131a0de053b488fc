package com.sap.ip.bi.scriptengine.interpreter;

import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareClass;
import com.sap.ip.bi.scriptengine.parser.IEcsExpDeclareVariable;

/**
 * Outward visible interface for a class.
 */
public interface IEcsClass
{
  /**
   * Returns the name of the class.
   *
   * @return Class name.
   */
  String getName();

  /**
   * Returns the class element used to create this object.
   *
   * @return Class definition.
   */
  IEcsExpDeclareClass getClassDeclaration();

  /**
   * Advises about which type of superclass this class has.
   *
   * @return Superclass type.
   */
  SuperclassType getSuperclassType();

  /**
   * Returns the script class that is the superclass of the present element.
   *
   * @return Superclass definition. If the superclass is not a script class, the value of this method is null.
   */
  IEcsClass getScriptSuperclass();

  /**
   * Returns the native class that is the superclass of the present class
   *
   * @return Superclass definition. If the superclass is not a native class, the value of this method is null.
   */
  Class getNativeSuperclass();

  /**
   * Returns first matching method from this class or one of its super classes.
   *
   * @param name   Name of a requested method.
   * @param params Call-time arguments used to select the method.
   * @return The method found, as script or native method, depending on which has been found first in the
   * class hierarchy.
   */
  IEcsMethod getDeclaredMethod(String name, Object[] params);

  /**
   * Returns first-ever declared variable with the given name. It is retrieved from this class or one of its super classes.
   *
   * @param name Variable name to be looked for.
   * @return The variable declaration for this name.
   */
  IEcsExpDeclareVariable getDeclaredVariable(String name);

  /**
   * Returns true if this class is an array class.
   *
   * @return true for native, or script arrays.
   */
  boolean isArray();


  /**
   * Advisory type of a superclass.
   * If the superclass is written in script, then it is taken from class lookup.
   * If the superclass is native, then dynamically its class is fetched from the respective namespace instead of lookup.
   */
  final class SuperclassType
  {
    /** The type name. */
    private final String m_type;

    /** No superclass defined. */
    public static final SuperclassType NONE = new SuperclassType("None");
    /** Script defined superclass. */
    public static final SuperclassType SCRIPT = new SuperclassType("Script");
    /** Native defined superclass. */
    public static final SuperclassType NATIVE = new SuperclassType("Native");


    /**
     * Hides the constructor. Assigns a name for readability.
     *
     * @param type Type name.
     */
    private SuperclassType(String type)
    {
      // Only the three constants exist because the constructor is private, so instances can be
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
