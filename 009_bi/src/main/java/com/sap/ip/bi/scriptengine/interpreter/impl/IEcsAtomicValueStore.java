package com.sap.ip.bi.scriptengine.interpreter.impl;

import com.sap.ip.bi.scriptengine.interpreter.IEcsAtomicValue;
import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;

/**
 * Atomic value that can be changed in place: the register holding the value of a
 * variable of atomic type.
 */
public interface IEcsAtomicValueStore extends IEcsAtomicValue {

  /**
   * Copies the value of the source (of the same type) into this store.
   */
  void copy(IEcsAtomicValue source);

  /**
   * Applies a unary operator such as increment or decrement to the stored value.
   */
  void runOperator(EcsOperatorType operator);
}
