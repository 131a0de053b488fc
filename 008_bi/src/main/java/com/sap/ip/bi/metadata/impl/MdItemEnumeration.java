/*
 * Wraps a collection of metadata items so callers can query it (size, emptiness, membership, array
 * copy) and also walk it as an enumeration. The iterator is taken from that same collection once,
 * in the constructor. So hasMoreElements and nextElement make one pass that cannot be restarted,
 * and a new instance is needed to enumerate again.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.metadata.IMdItem;

import java.util.Collection;
import java.util.Iterator;

public class MdItemEnumeration {

  private final Collection<IMdItem> collection;
  private final Iterator<IMdItem>   iterator;

  public MdItemEnumeration(final OrderedUniqueMdItemStorage mdItemStorage) {

    this.collection = mdItemStorage.elements();
    this.iterator = this.collection.iterator();
  }

  public MdItemEnumeration(Collection<IMdItem> collection) {

    this.collection = collection;
    this.iterator = collection.iterator();
  }

  public int size() {

    return this.collection.size();
  }

  public boolean isEmpty() {

    return this.collection.isEmpty();
  }

  public boolean contains(IMdItem element) {

    return this.collection.contains(element);
  }

  public IMdItem[] toArray() {

    int size = this.collection.size();
    IMdItem[] array = new IMdItem[size];

    // An exactly sized array lets Collection.toArray fill and return that same array instead of
    // allocating another.
    return toArray(array);
  }

  public IMdItem[] toArray(IMdItem[] array) {

    array = this.collection.toArray(array);

    return array;
  }

  public boolean hasMoreElements() {

    return this.iterator.hasNext();
  }

  public IMdItem nextElement() {

    return this.iterator.next();
  }
}
