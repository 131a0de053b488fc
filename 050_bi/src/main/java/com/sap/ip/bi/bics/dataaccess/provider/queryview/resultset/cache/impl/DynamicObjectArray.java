/*
 * Chunked growable array of objects; its one constructor takes no size, so it keeps the default
 * chunk length.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.impl;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.IDynamicObjectArray;

import java.util.ArrayList;
import java.util.List;

public class DynamicObjectArray<T> extends DynamicArrayBase implements IDynamicObjectArray<T>
{

  private final List<T[]> list;

  public DynamicObjectArray(String name) {
    super(name);
    list = new ArrayList<T[]>();
  }

  public void add(T value) {
    // Null values are dropped and do not advance lastPos.
    if (value != null) {
      set(++lastPos, value);
    }
  }

  @SuppressWarnings("unchecked")
  public void set(int pos, T value) {
    final int arrayNumber = getArrayNumber(pos);
    final int arrayPosition = getArrayPosition(pos);

    if (arrayNumber >= list.size()) {
      // An Object array is cast to T[]; the chunk list is private, so no caller sees that array's
      // runtime type.
      list.add((T[]) new Object[size]);
    }

    list.get(arrayNumber)[arrayPosition] = value;
  }

  public T get(int pos) {
    if (pos < 0) {
      throw new ArrayIndexOutOfBoundsException(pos);
    }

    final int arrayNumber = getArrayNumber(pos);
    final int arrayPosition = getArrayPosition(pos);

    // Positions beyond the allocated chunks read as null rather than throwing, as do unwritten
    // slots, so next() returns null past the end.
    if (arrayNumber >= list.size()) {
      return null;
    }

    return list.get(arrayNumber)[arrayPosition];
  }

  public T next() 
  {
    cursorPos++;
    return get(cursorPos);
  }
}
