/*
 * Implements only get and size over the wrapped list. AbstractList builds iteration, search and
 * equality from these two, and supplies mutators that refuse changes, so every read goes straight
 * to the backing list.
 */
package com.sap.ip.mmr.foundation;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * Read-only view of a list, handed out for values that must not be changed
 * (e.g. the attributes of a read-only object, the type names of an enumeration).
 * Every change throws UnsupportedOperationException; changes of the backing list show through.
 */
public class UnmodifiableList extends AbstractList implements RandomAccess, Serializable {

  // for serialisation
  static final long serialVersionUID = 1L;

  /**
   * Not copied when a List is given, so this view and the caller's list share their elements.
   */
  private final List list;

  public UnmodifiableList(List list) {
    this.list = list;
  }

  /**
   * A collection that is no list is copied, in its iteration order.
   */
  public UnmodifiableList(Collection collection) {
    // A List passed under the static type Collection is wrapped as well, not copied; only other
    // collections are copied into an ArrayList.
    this.list = (collection instanceof List) ? (List) collection : new ArrayList(collection);
  }

  public Object get(int index) {
    return list.get(index);
  }

  public int size() {
    return list.size();
  }
}
