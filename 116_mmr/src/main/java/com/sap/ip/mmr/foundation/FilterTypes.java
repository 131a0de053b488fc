/*
 * A plain hash set whose add always reports true, even when the element was already present and
 * the set is unchanged.
 */
package com.sap.ip.mmr.foundation;

import java.util.HashSet;

/**
 * A set of filter types.
 *
 */
public class FilterTypes extends HashSet {

  private static final long serialVersionUID =  -8855288242404097305L;

  public FilterTypes() {
  }

  public boolean add(Object o) {
    super.add(o);
    return true;
  } /*add()*/

  public boolean contains(Object o) {
    return super.contains(o);
  } /*contains()*/

}
