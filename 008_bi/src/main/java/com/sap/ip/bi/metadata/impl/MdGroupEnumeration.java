/*
 * Wraps a collection of metadata groups so callers can query it (size, emptiness, membership,
 * array copy) and also walk it as an enumeration. The iterator is taken from the same collection
 * once, in the constructor. As a result, hasMoreElements and nextElement make a single pass that
 * cannot be restarted, and enumerating again needs a new instance.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.metadata.IMdGroup;

import java.util.Collection;
import java.util.Iterator;

public class MdGroupEnumeration {

  private final Collection<IMdGroup> collection;
  private final Iterator<IMdGroup>   iterator;

  public MdGroupEnumeration(final OrderedUniqueMdGroupStorage mdGroupStorage) {

    this.collection = mdGroupStorage.elements();
    this.iterator = this.collection.iterator();
  }

  public MdGroupEnumeration(Collection<IMdGroup> collection) {

    this.collection = collection;
    this.iterator = collection.iterator();
  }

  public int size() {

    return this.collection.size();
  }

  public boolean isEmpty() {

    return this.collection.isEmpty();
  }

  public boolean contains(IMdGroup element) {

    return this.collection.contains(element);
  }

  public IMdGroup[] toArray() {

    int size = this.collection.size();
    IMdGroup[] array = new IMdGroup[size];

    // The array has exactly the collection's size, so under the Collection.toArray contract it is
    // filled and returned itself rather than replaced.
    return toArray(array);
  }

  public IMdGroup[] toArray(IMdGroup[] array) {

    array = this.collection.toArray(array);

    return array;
  }

  public boolean hasMoreElements() {

    return this.iterator.hasNext();
  }

  public IMdGroup nextElement() {

    return this.iterator.next();
  }
}
