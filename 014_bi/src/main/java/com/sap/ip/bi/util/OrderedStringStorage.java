package com.sap.ip.bi.util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A class for storing mutable strings and allowing ordered enumeration of the
 * mutable strings.
 * This class allows additionally to access the stored mutable strings during
 * enumeration and you can additionally add strings or insert strings directly.
 *
 */
public class OrderedStringStorage
{
  /** The ArrayList used for storing the mutable strings of this storage. */
  private final ArrayList<String> strings;

  /**
   * Constructs an empty storage with a default initial size of 10.
   */
  public OrderedStringStorage()
  {
    strings = new ArrayList<String>();
  }

  /**
   * Constructs an empty storage with the specified initial size.
   *
   * @param initialSize the initial size of the storage.
   */
  public OrderedStringStorage(int initialSize)
  {
    strings = new ArrayList<String>(initialSize);
  }

  /**
   * This method implements the corresponding method of the inner ArrayList.
   * @param minCapacity The new capacity.
   */
  public void ensureCapacity(int minCapacity)
  {
    strings.ensureCapacity(minCapacity);
  }
  
  /**
   * Returns the number of strings in this storage.
   * @return The number of strings in this storage.
   */
  public int size()
  {
    return strings.size();
  }

  /**
   * Determine if the size of the storage is zero.
   * @return TRUE if the size is zero, FALSE in other case
   */
  public boolean isEmpty()
  {
    return strings.isEmpty();
  }

  /**
   * Returns the mutable string contained in the specified position of this storage.
   * @param index the position of the string to be returned.
   * @return the mutable string contained in the specified position of this storage.
   * @exception IndexOutOfBoundsException if the given index does not
   *   exists in the storage
   */
  public String elementAt(int index)
  {
    return strings.get(index);
  }

  /**
   * Returns <b>TRUE</b> if this storage contains a String equal
   * to the given string, <b>FALSE</b> otherwise.
   *
   * @param string The string to be searched in the storage.
   * @return <b>TRUE</b> if the storage contains the given String
   * <b>FALSE</b> in other case.
   */
  public boolean contains(String string)
  {
    return strings.contains(string);
  }

  /**
   * Returns the Collection of the mutable strings contained in this storage.
   * @return the Collection of the mutable strings contained in this storage.
   */
  public Collection<String> elements()
  {
    // This is the live internal list, not a copy. Changes made through it alter this storage and
    // any enumeration built on it.
    return strings;
  }

  /**
   * Returns an enumeration of the mutable strings contained in this storage.
   * @return The enumeration.
   */
  public StringEnumeration stringEnumeration()
  {
    StringEnumeration stringEnumeration = new StringEnumeration(this);
    return stringEnumeration;
  }

  /**
   * Returns a string array containing all the elements of this storage in
   * the correct order.
   *
   * @return An array of the elements in this storage.
   */
  public String[] toArray()
  {
    int size = size();
    String[] stringsArray = new String[size];
    return toArray(stringsArray);
  }

  /**
   * Returns an string array containing all of the elements in this storage in
   * the correct order; the runtime type of the returned array is the runtime
   * type of the given array.  If the storage fit in the specified array, it
   * is returned therein. Otherwise, a new array is allocated with the runtime
   * type of the specified array and the size of the storage.
   *
   *  @param strings The String array used.
   *  @return An array of the elements in this storage.
   */
  public String[] toArray(String[] strings)
  {
    strings = this.strings.toArray(strings);
    return strings;
  }

  /**
   * Adds the specified String reference to this storage.
   *
   * @param string The string to be added.
   * @exception NullPointerException if the given mutable string is null
   */
  public void addElement(String string)
  {
    // Null is rejected only here. insertElementAt and insertStorageAt store null like any other
    // value, and a stored null makes toString throw NullPointerException.
    if (string == null) {
      throw new NullPointerException("String to store is null.");
    } else {
      strings.add(string);
    }
  }
  
  /**
   * Adds all mutable stirn stored in the specified mutable string storage to this storage.
   *
   * @param stringStorage the storage with the strings to be added.
   */
  public void addStorage(OrderedStringStorage stringStorage)
  {
    // The other storage's references are appended in order and duplicates are kept. Passing this
    // storage itself doubles its contents.
    strings.addAll(stringStorage.strings);
  }
  
  /**
   * Sets the component at the specified index of this storage to be the
   * specified string. Move all following mutable strings to one higher position.
   * @param string the mutable string to be added.
   * @param index the index to set the mutable String(0=fist index)
   */
  public void insertElementAt(String string, int index)
  {
    // index may equal size(), which appends. A larger or negative index throws
    // IndexOutOfBoundsException.
    strings.add(index, string);
  }

  /**
   * Inserts all mutable strings stored in the specified storage of this storage
   * at the specified index position.
   * @param stringStorage the storage with the strings to be inserted.
   * @param index the index to set the mutable strings (0=fist index)
   */
  public void insertStorageAt(OrderedStringStorage stringStorage, int index)
  {
    // The same bounds apply as for insertElementAt, and the inserted strings keep their order.
    strings.addAll(index, stringStorage.strings);
  }

  /**
   * Removes the first occurrence of the specified String from the storage.
   *
   * @param string String to be removed from the storage
   * @return TRUE on success or FALSE on not found.
   * @see #removeElementAt removeElementAt()
   */
  public boolean removeElements(String string)
  {
    // Matches by equals and removes only the first match; later duplicates stay.
    return strings.remove(string);
  }

  /**
   * Deletes the component at the specified index and the component will be deleted from this storage.
   * Every components greater than the specified index will be moved
   * to one lower position.
   *
   * @param index the component to be deleted.
   * @return Removed element from ArrayList
   * @exception IndexOutOfBoundsException if the given index does not
   *   exists in the storage
   */
  public String removeElementAt(int index)
  {
    String removed = strings.get(index);
    strings.remove(index);
    return removed;
  }

  /**
   * Remove all elements of the storage.
   *
   */
  public void clear()
  {
    strings.clear();
  }

  /**
   * Returns the current mutable string as java.lang.String by calling
   * the method toString() of every contained component mutable string. The single string
   * will be stacked on other as a new line.
   * @return java.lang.String with the current strings, or null if the storage is empty.
   * @see Object#toString()
   */
  @Override
  public String toString()
  {
    // Elements are joined with the platform line separator and no trailing one: ["a","b"] gives
    // "a\nb" on Unix. An empty storage gives null, not an empty string.
    String separator = System.getProperty("line.separator");
    String result = null;
    int size = size();
    for (int i = 0; i < size; i++) {
      String string = elementAt(i).toString();
      if (result == null) {
        result = string;
      } else {
        result = result + separator + string;
      }
    }
    return result;
  }
}
