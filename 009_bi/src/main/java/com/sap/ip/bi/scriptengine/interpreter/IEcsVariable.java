package com.sap.ip.bi.scriptengine.interpreter;

import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;

/**
 * Outward visible interface for a variable. It can be an atomic, a native object, a script object.
 * The latter one supports further operators and need to have an associated class object.
 */
public interface IEcsVariable
{
  /**
   * Get variable name.
   * @return Name of the variable.
   */
  String getName();

  /**
   * Specify if a variable is constant.
   * @return true if the variable is constant.
   */
  boolean isConstant();

  /**
   * Returns type of the variable, either atomic, native or scripted object.
   */
  Type getType();
  
  /**
   * Returns the atomic type of this variable.
   *
   * @return Atomic type of this variable, if it is of type {@link Type#ATOMIC}.
   */
  EcsAtomicType getAtomicType();

  /**
   * Returns the script class description of this variable.
   * <p/>
   * This value will only be defined if the value of property getType == Type.SCRIPT_CLASS.
   *
   * @return Script class or null for an atomic object or native object.
   */
  IEcsClass getScriptClass();

  /**
   * Returns the class description of this variable.
   * <p/>
   * This value will only be defined if the value of property getType == Type.NATIVE_CLASS.
   *
   * @return Native class or null for an atomic object or script object.
   */
  Class getNativeClass();

  /**
   * Returns the current value of this variable as an atomic value.
   *
   * @return Atomic value of this variable.
   */
  IEcsAtomicValue getValueByRegister();

  /**
   * Returns the current value of the underlying object.
   * @return Any object may be returned by this method.
   */
  Object getValue();

  /**
   * Sets the value for the underlying variable.
   *
   * @param newValue New value to be assigned. When the underlying variable has a more specific static type,
   *                 an error is generated if the type of value is incompatible.
   */
  void setValue(Object newValue);

  /**
   * Runs an operation between this variable object and another one.
   *
   * @param operatorType Operator to be performed between this and the argument variable.
   * @param value        A second operand. In this operation, its value(s) are not changed.
   *                     <p/>
   *                     This object can have any type (even if it is not suitable for the operator/this object).
   *                     <p/>
   *                     If a value shall be changed, a delegated call to this target value must be performed.
   * @return Result of the operation.
   */
  Object runOperator(EcsOperatorType operatorType, Object value);


  /**
   * Call the operator on the element at the given array indices, with an argument value.
   *
   * @param operatorType Operator to be performed between the indexed element and the argument variable.
   * @param indices      An array of elementary integer values. The list acts like a pointer where each
   *                     element must be within the corresponding parts of the superordinate array.
   * @param value        A second operand. In this operation, its value(s) are not changed.
   *                     <p/>
   *                     This object can have any type (even if it is not suitable for the operator/this object).
   *                     <p/>
   *                     If a value shall be changed, a delegated call to this target value must be performed.
   * @return Result of the operation.
   */
  Object runOperator(EcsOperatorType operatorType, int[] indices, Object value);

  /**
   * Call the operator on the element at the given array indices.
   *
   * @param operatorType Operator to be performed on the indexed element.
   * @param indices      An array of elementary integer values. The list acts like a pointer.
   *                     It may be partially filled; then it can only refer to a subarray so that the result
   *                     is an array of a decremented rank.
   * @return Result of the operation.
   */
  Object runOperator(EcsOperatorType operatorType, int[] indices);


  /**
   * Runs an operation on this object (without any reference to another object).
   *
   * @param operatorType Operator to be performed on this object.
   */
  void runOperator(EcsOperatorType operatorType);

  /**
   * Type of a variable.
   */
  final class Type
  {
    /** The type name. */
    private final String m_name;

    /** Any atomic value, e.g. Int, Float. */
    public static final Type ATOMIC = new Type("Atomic");
    /** Object of native class. */
    public static final Type NATIVE_CLASS = new Type("NativeClass");
    /** Object of script class. */
    public static final Type SCRIPT_CLASS = new Type("ScriptClass");

    /**
     * Hides the constructor. Assigns a name for readability.
     *
     * @param name Type name.
     */
    private Type(String name)
    {
      // Only ATOMIC, NATIVE_CLASS and SCRIPT_CLASS exist because the constructor is private, so
      // instances can be compared with ==.
      m_name = name;
    }

    /**
     * This returns only the readable name given at construction.
     */
    @Override
    public String toString()
    {
      return m_name;
    }
  }
}
