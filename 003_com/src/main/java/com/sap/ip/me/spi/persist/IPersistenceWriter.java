package com.sap.ip.me.spi.persist;

/**
 * This interface provides basic services for constructing and updating data objects.
 */
public interface IPersistenceWriter {

  /**
   * Begins an update operation of a data object.
   * @param className Name of entity type to update, i.e. name of ClassDescriptor/IClassDescriptor.
   * @param key chars[]: Key
   * @param keyOffset Position of key in chars
   * @param keyLength Length of key in chars
   */
  public void beginUpdate(IClassDescriptor className, char[] key,
                          int keyOffset, int keyLength);

  /**
   * Begins an insert operation of a new data object.
   * @param className Name of entity type to update, i.e. name of ClassDescriptor/IClassDescriptor.
   * @param key chars[]: Key
   * @param keyOffset Position of key in chars
   * @param keyLength Length of key in chars
   */
  public void beginInsert(IClassDescriptor className, char[] key,
                          int keyOffset, int keyLength);

  /**
   * Updates or inserts attribute equal to value at position offset
   * with length length.
   * @param att the attribute to be set
   * @param values chars[]: Values for attribute
   * @param valuesOffset Position of the value in chars
   * @param valuesLength Length of the value in chars
   */
  public void set(IAttributeDescriptor att,
                  char[] values, int valuesOffset, int valuesLength);

  /**
   * Updates or inserts attribute equal to the given value.
   * The given Primitive must be of type boolean.
   * @param att the attribute to be set
   * @param xBoolean byte: Byte
   */
  public void set(IAttributeDescriptor att, byte xBoolean);

  /**
   * Updates or inserts attribute equal to the given value.
   * The given Primitive must be an int.
   * @param att the attribute to be set
   * @param xInt int value
   */
  public void set(IAttributeDescriptor att, int xInt);

  /**
   * Updates or inserts attribute equal to the given value.
   * The given Primitive must be a long.
   * @param att the attribute to be set
   * @param value long value
   */
  public void set(IAttributeDescriptor att, long value);

  /**
   * Deletes the data object with the given key.
   * @param className Name of entity type to update, i.e. name of ClassDescriptor/IClassDescriptor.
   * @param key chars[]: Key
   * @param keyOffest Position of key in chars
   * @param keyLength Length of key in chars
   * @return boolean if object was deleted
   */
  public boolean delete(IClassDescriptor className, char[] key,
                        int keyOffest, int keyLength)
      throws IPersistenceException;

  /**
   * Writes the data object defined between begin and end back
   * to the storage.
   * @throws IPersistenceException if data cannot be persisted
   */
  public void end() throws IPersistenceException;

  /**
   * Returns whether begin() with insert or update was called before.
   * @return true if begin() with insert or update was called before
   */
  public boolean hasOpenOperation();
  
}
