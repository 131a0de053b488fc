package com.sap.mdi;

import java.util.Iterator;
import java.util.Locale;

/**
 * Internal collection of fields belonging to a structure.
 */
final class Fields {
  /**
   * Internal collection of fields.
   */
  SmartCollection fields;
  
  /**
   * Root ObjectFactory descriptor.
   */
  ObjectFactory bof;
  
  /**
   * Standard constructor.
   *
   * @param capacity expected size of fields
   * @param bof root ObjectFactory descriptor
   */
  Fields(int capacity, ObjectFactory bof) {
    // The expected size is handed to the internal collection; the factory is only stored.
    super();
    this.bof = bof;
    this.fields = new SmartCollection(capacity);
  }
  
  /**
   * Adds specified field to internal fields' collection.
   *
   * @param field field
   */
  void add(Field field) {
    // The key is the field's name as returned by getName.
    fields.add(field, field.getName());
  }
  
  /**
   * Returns <tt>true</tt> if field of specified name exists amongst collection of fields.
   *
   * @param name field's name
   * @return <tt>true</tt> if field of specified name exists amongst collection of fields
   */
  boolean exists(String name) {
    // The name is upper-cased before lookup; a null name throws NullPointerException.
    return fields.exists(name.toUpperCase(Locale.ENGLISH));
  }
  
  /**
   * Returns field by index.
   *
   * @param index index
   * @return field
   */
  Field getField(int index) {
    // Index order is the internal order, not the name order used by getIterator.
    return (Field)(fields.getItem(index));
  }
  
  /**
   * Returns field of specified name.
   *
   * @param name field's name
   * @return field
   */
  Field getField(String name) {
    // Name lookup uses the same upper-casing as exists.
    return (Field)(fields.getItem(name.toUpperCase(Locale.ENGLISH)));
  }
  
  /**
   * Returns iterator of fields in order of their names.
   *
   * @return iterator of fields in order of their names
   */
  Iterator getIterator() {
    // Fields come out sorted; use getField(int) with getSize for the internal order.
    return new SmartCollectionSortedIterator(fields);
  }
  
  /**
   * Returns size of collection.
   *
   * @return size of collection
   */
  int getSize() {
    return fields.getSize();
  }
}
