/*
 * Fixed two-way mapping between the three dependency types and the Integers 0, 1 and 2, built once
 * in the static block.
 */
package com.sap.ip.me.smartsync.meta;

import com.sap.ip.me.api.smartsync.DependencyType;

/**
 * Maps the Integer keys (0=independent, 1=relating dependent, 2=related dependent)
 * to the DependencyType objects and visa versa.
 */
final class DependencyToIntMap {
  private static DependencyToIntMap[] ALL = new DependencyToIntMap[3];
  static {
    ALL[0] = new DependencyToIntMap(DependencyType.INDEPENDENT, new Integer(0));
    ALL[1] = new DependencyToIntMap(DependencyType.RELATING_DEPENDENT, new Integer(1));
    ALL[2] = new DependencyToIntMap(DependencyType.RELATED_DEPENDENT, new Integer(2));
  }
  private final DependencyType D;
  private final Integer I;
  private DependencyToIntMap(DependencyType d, Integer i) {
    D = d;
    I = i;
  }
  /**
   * The integer is used directly as an array index, so values outside 0 to 2 throw
   * ArrayIndexOutOfBoundsException.
   */
  public static DependencyType forInteger(Integer integer) {
    return ALL[integer.intValue()].D;
  }
  /**
   * Linear search by identity; for example RELATED_DEPENDENT gives 2, and any type not in the
   * table throws RuntimeException.
   */
  public static Integer toInteger(DependencyType d) {
    for(int x=0;x<ALL.length;x++) {
      if(ALL[x].D==d)
        return ALL[x].I;
    }
    throw new RuntimeException();
  }
}
