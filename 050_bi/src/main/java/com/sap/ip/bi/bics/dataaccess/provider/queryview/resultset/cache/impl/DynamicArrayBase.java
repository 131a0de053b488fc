/*
 * Base for growable arrays kept as a list of chunks of size elements. Position pos lives in chunk
 * pos / size at slot pos % size, so with size 1000 position 2345 is chunk 2, slot 345. cursorPos
 * drives sequential reads and lastPos tracks appends; both start at -1.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.impl;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache.IDynamicArray;

public abstract class DynamicArrayBase implements IDynamicArray
{
  /**
   * size is per instance, so the size constructor sets the chunk length of this dynamic array only.
   */
  protected int size = 1000;

  protected String  name;
  protected int     cursorPos;
  protected int     lastPos;

  public DynamicArrayBase(String name, int size) {
    this(name);
    this.size = size;
  }
  
  public DynamicArrayBase(String name) {
    this.name = name;
    cursorPos = -1;
    lastPos = -1;
  }

  public String getName() {
    return name;
  }

  protected int getArrayNumber(int pos) {
    return pos / size;
  }

  protected int getArrayPosition(int pos) {
    return pos % size;
  }

  public void resetCursor() {
     // lastPos is kept, so appends continue after the last one.
     cursorPos = -1;
  }
  
  public int getCursorPosition ()
  {
    return cursorPos;
  }
}
