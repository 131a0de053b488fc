/*
 * Chunked growable array of primitive doubles: values are written by position or appended after
 * lastPos, and read by position or through the cursor.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.impl;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.IDynamicDoubleArray;

import java.util.ArrayList;
import java.util.List;

public class DynamicDoubleArray extends DynamicArrayBase implements IDynamicDoubleArray
{

  private final List<double[]> list;

  public DynamicDoubleArray(String name) {
    super(name);
    list = new ArrayList<double[]>();
  }
  
  public DynamicDoubleArray(String name, int size) {
    super (name, size);
    list = new ArrayList<double[]>();
  }

  public void add(double value) {
    set(++lastPos, value);
  }

  public void set(int pos, double value) {
    final int arrayNumber = getArrayNumber(pos);
    final int arrayPosition = getArrayPosition(pos);

    // At most one chunk is appended per write, so a position must lie in an existing chunk or the
    // next one; with one chunk of 1000, set(2500) fails in list.get. set does not move lastPos.
    if (arrayNumber >= list.size()) {
      list.add(new double[size]);
    }

    list.get(arrayNumber)[arrayPosition] = value;
  }

  public double get(int pos) {
    if (pos < 0) {
      throw new ArrayIndexOutOfBoundsException(pos);
    }

    final int arrayNumber = getArrayNumber(pos);
    final int arrayPosition = getArrayPosition(pos);

    // Unwritten slots of an allocated chunk read as 0.0; positions beyond the allocated chunks
    // throw.
    if (arrayNumber >= list.size()) {
      throw new ArrayIndexOutOfBoundsException(pos);
    }

    return list.get(arrayNumber)[arrayPosition];
  }

  public double next() 
  {
    // The cursor moves before the read, so the first next() reads position 0.
    cursorPos++;
    return get(cursorPos);
  }
}
