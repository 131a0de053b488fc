/*
 * Stores objects in a list of Object arrays, each of the inherited size, and appends a new array
 * when a write reaches past the last one. add appends after the inherited last position, set
 * writes at any position, and next steps the inherited cursor forward and reads there.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.impl;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.cache.IDynamicObjectArray;

import java.util.ArrayList;
import java.util.List;

public class DynamicObjectArray<T> extends DynamicArrayBase implements IDynamicObjectArray<T> {

  private final List<T[]> list = new ArrayList<T[]>();

  public DynamicObjectArray(String name) {
    super(name);
  }

  @Override
  public void add(T value) {
    // A null value is dropped without advancing lastPos, so add never leaves gaps.
    if (value != null) {
      set(++lastPos, value);
    }
  }

  @Override
  public void set(int pos, T value) {
    int arrayNumber = getArrayNumber(pos);
    int arrayPosition = getArrayPosition(pos);

    if (arrayNumber >= list.size()) {
      list.add((T[]) new Object[size]);
    }

    list.get(arrayNumber)[arrayPosition] = value;
  }

  @Override
  public T get(int pos) {
    if (pos < 0) {
      throw new ArrayIndexOutOfBoundsException(pos);
    }

    int arrayNumber = getArrayNumber(pos);
    int arrayPosition = getArrayPosition(pos);
    // A position in an array not yet created reads as null instead of throwing.
    if (arrayNumber >= list.size()) {
      return null;
    }
    return list.get(arrayNumber)[arrayPosition];
  }

  @Override
  public T next() {
    cursorPos++;
    return get(cursorPos);
  }
}
