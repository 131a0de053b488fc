package com.sap.ip.bi.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * Enumeration of mutable Strings.
 *   This class is kind of compatible to <code>Enumeration<String></code> but allows additionally to access the stored mutable strings.
 *   This allows creating a string storage that contains to the same string only once and return
 *   all strings without allocating additional memory.<br>
 *
 */
public class ObjectEnumeration
{
  /**
   * The internal collection to enumerate
   */
  private final Collection<Object> collection;

  /**
   * The iterator of the internal list used for enumeration.
   */
  private final Iterator<Object> iterator;

  /**
   * Constructs the enumeration on the basis of the given storage.
   *
   * @param stringStorage The storage used for the enumeration.
   */
  public ObjectEnumeration(OrderedUniqueObjectStorage stringStorage)
  {
    this.collection = stringStorage.elements();
    // The iterator is created once and shared by hasMoreElements and nextElement, so the
    // enumeration cannot be restarted.
    this.iterator = collection.iterator();
  }

  /**
 * Constructs the enumeration on the basis of the given collection.
 *
 * @param collection The collection to enumerate.
 */
  public ObjectEnumeration(Collection<Object> collection)
  {
    // The collection is kept as given, so size, contains and toArray reflect later changes. With
    // the usual JDK collections, though, a change after construction makes the iterator throw
    // ConcurrentModificationException on its next use.
    this.collection = collection;
    this.iterator = this.collection.iterator();
  }

  /**
   * Returns the size of the storage enumerated.
   * @return The size.
   */
  public int size()
  {
    return collection.size();
  }
  
  /**
   * Determine if the size of the storage is zero.
   * @return <b>TRUE</b> if the size is zero, <b>FALSE</b> in other case
   */
  public boolean isEmpty()
  {
    return collection.isEmpty();
  }

  /**
   * Returns <b>TRUE</b> if this storage contains a mutable String that
   * matches the specified String to be searched.
   *
   * @param element the string to be searched.
   * @return <b>TRUE</b> if the storage contains the specified String
   * <b>FALSE</b> in other case.
   */
  public boolean contains(String element)
  {
    return collection.contains(element);
  }

  /**
   * Returns a String array containing all of the elements in this storage.
   * @return A String array containing all of the elements in this storage.
   */
  public String[] toArray()
  {
    int size = collection.size();
    // Every element must be a String; any other element type makes Collection.toArray throw
    // ArrayStoreException.
    String[] array = new String[size];
    return toArray(array);
  }

  /**
   * Returns an array containing all of the elements in this storage in
   * the correct order; the runtime type of the returned array is the runtime
   * type of the given array.  If the storage fit in the specified array, it
   * is returned therein. Otherwise, a new array is allocated with the runtime
   * type of the specified array and the size of the storage.
   *
   *  @param array The array used to store the elements.
   *  @return The String array containing the elements in the correct order.
   */
  public String[] toArray(String[] array)
  {
    array = collection.toArray(array);
    return array;
  }

  /**
   * Returns <b>TRUE</b> if the enumeration hast more elements than the returned ones.
   *
   * @return <b>TRUE</b> if the enumeration hast more elements than the returned ones
   * or <b>FALSE</b> in other case.
   */
  public boolean hasMoreElements()
  {
    return iterator.hasNext();
  }

  /**
   * This method gets the next internal stored element.
   * @return The next internal stored element.
   */
  public Object nextElement()
  {
    // Throws NoSuchElementException once exhausted, so check hasMoreElements first.
    return iterator.next();
  }
}
