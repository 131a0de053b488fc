package com.sap.ip.bi.scriptengine.interpreter;

import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;

/**
 * Base interface for all atomic types. Supports operators between atomic values.
 */
public interface IEcsAtomicValue
{
  /**
   * Returns the atomic type of this variable.
   * The type can be checked for having certain methods.
   * @return Atomic type of this variable.
   */
  EcsAtomicType getType();

  /**
   * Runs an operation between this value and another one.
   * Atomic values are not connected to something else. Thus, the value parameter is only for operations that need a
   * second parameter, e.g. the addition operator “+“.
   * <p/>
   * A return value is always of type IEcsAtomicValue.
   *
   * @param operatorType Operator to be performed between this and the argument value
   * @param value        A second operand. In this operation, its value(s) are not changed.
   *                     <p/>
   *                     This object can have any type (even if it is not suitable for the operator/this object).
   *                     <p/>
   *                     If a value shall be changed, a delegated call to this target value must be performed.
   * @return <p/>
   * A newly created variable that is a result of this operation. The current (this) variable is not changed
   * (the operator-method must not be or behave like an assignment operator). An implementor of this method must not
   * return referenced (up)values of any (this) or another object.
   * The return value always need to be newly created for just this purpose.
   */
  IEcsAtomicValue runOperator(EcsOperatorType operatorType, Object value);

  /**
   * Clones this value.
   *
   * @return Return a new object with the same value (but does not need to be the same type as the original object).
   * An implementer may return the same value as this object if the value is immutable (normally the case for all atomic values).
   */
  IEcsAtomicValue cloneValue();

  /**
   * Get the boolean equivalence of this value.
   *
   * @return An argument of a conditioned operator expression. Any argument that has a boolean equivalence should
   * support this value (e.g. a number might return true if its numeric value is not zero).
   */
  boolean getBooleanValue();


  /**
   * Primitive accessors. The convertTo methods below return the boxed equivalents.
   */
  int getIntValue();

  long getLongValue();

  float getFloatValue();

  double getDoubleValue();

  /**
   * These boxed conversions mirror the primitive getters above.
   */
  Integer convertToIntegerObject();

  Long convertToLongObject();

  Float convertToFloatObject();

  Double convertToDoubleObject();

  Boolean convertToBooleanObject();


}
