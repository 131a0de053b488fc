package com.sap.ip.bi.scriptengine.interpreter;

import com.sap.ip.bi.scriptengine.parser.EcsOperatorType;

/**
 * Interface for one- or more-dimensional array.
 * All operators are applied on all elements. Then the indexers are followed.
 * For example: <code>Adiff[1, 2, 3] = integerVariable + A[1, 2, 2]</code>
 * Number of indices actually used in the value-based calls, may be smaller than the rank of the array object.
 * In such a case, a sub array is returned.
 */
public interface IEcsArray
{
  /**
   * The operator is applied to the element or sub array at indices, with value as the second
   * operand.
   */
  Object runOperator(EcsOperatorType operator, int[] indices, Object value);

  /**
   * The operator is applied without a second operand. Supplying fewer indices than the array's
   * rank yields a sub array.
   */
  Object runOperator(EcsOperatorType operator, int[] indices);
}
