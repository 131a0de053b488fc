package com.sap.ip.bi.scriptengine.interpreter;

import java.util.HashMap;

/**
 * This object contains the execution state that belongs to the whole execution, as a stack.
 * The most outer operator's state should be the first,
 * with successive states for sub expressions and method calls stacked above.
 * That stack may be empty if no expression nor method has to be evaluated,
 * this is the typical case for the evaluation of statements.
 */
public interface IEcsStepState
{
  /**
   * Push a new state to the stack. A HashMap shall be used for storing the execution states
   * for different expressions.
   *
   * @param executionState An interpreter execution state as defined by the interpreted method.
   */
  void push(HashMap executionState);

  /** Remove top execution state.
   *
   * @return Removed element.
   */
  HashMap pop();

  /**
   * Checks whether the stack is empty.
   *
   * @return True if the stack is empty.
   */
  boolean empty();
}
