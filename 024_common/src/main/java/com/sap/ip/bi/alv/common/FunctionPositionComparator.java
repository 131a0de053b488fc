package com.sap.ip.bi.alv.common;

import com.sap.ip.bi.alv.common.model.IFunction;

import java.util.Comparator;

/**
 * Compares {@link IFunction}s by their specified position which are only
 * respected when both, <code>f1</code> and <code>f2</code> are both right or
 * left aligned.
 * 
 */
public class FunctionPositionComparator implements Comparator<IFunction> {

  /**
   * Compares <code>f1</code> with <code>f2</code>.
   * 
   * @param f1 - the first {@link IFunction}
   * @param f2 - the second {@link IFunction}
   * 
   * @return positive, negative or zero iff <code>f1</code> is bigger, smaller
   *         or equal to <code>f2</code>.
   */
  public int compare(final IFunction f1, final IFunction f2) {
    // Null sorts before any non-null function, and two nulls are equal.
    if (f1 == null && f2 == null) {
      // both are null -> equal
      return 0;
    }
    else if (f1 != null && f2 == null) {
      // second one is smaller
      return 1;
    }
    else if (f1 == null && f2 != null) {
      // first is smaller 
      return -1;
    }
    
    // Positions are compared only when both functions are on the same side. For positions 3 and 5
    // the result is -2.
    if (f1.getIsRight() == f2.getIsRight()) {
      // if both are at the same position then the position attributes are
      // significant
      return f1.getPosition() - f2.getPosition();
    }
    
    // Across sides, the left-aligned function always comes first, whatever its position.
    if (!f1.getIsRight()) {
      // first is left, therefore smaller
      return -1;
    }
    // second is left, therefore smaller
    return 1;
  }
}
