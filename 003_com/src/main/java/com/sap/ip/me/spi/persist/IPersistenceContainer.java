package com.sap.ip.me.spi.persist;

/**
 * {@link IPersistenceContainer} represents a table attributes
 * and their values. It is used to carry single attributes
 * and the <code>ClassDescriptor</code> to persist them.
 */
public interface IPersistenceContainer {

  /**
   * Returns the value of attribute of the data object.
   * @param att the attribute for which the value is returned
   * @return the value of the attribute
   */
  Object get(IAttributeDescriptor att);

  /**
   * Returns the value of attribute of the data object.
   * @param index the index of the attribute for which the value is returned
   * @return the value of the attribute
   */
  Object getAttribute(int index);

  /**
   * Returns the value of the index attribute.
   * @return the index attribute
   */
  Object getKey();

  /**
   * Sets the value of an attribute.
   * @param att the attribute to be updated
   * @param value the value to which the attribute should be set
   */
  void set(IAttributeDescriptor att, Object value);

  /**
   * Sets the value of an attribute.
   * @param att the index of the attribute to be updated
   * @param value the value to which the attribute should be set
   */
  void setAttribute(int att, Object value);

  /**
   * return descriptor the tables class descriptor
   * @return IClassDescriptor
   */
  IClassDescriptor descriptor();
}
