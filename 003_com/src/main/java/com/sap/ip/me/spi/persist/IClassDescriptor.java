package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.meta.ClassDescriptor;

/**
 * This interface represents a table description to
 * be used when creating a {@link IPersistenceManager} call.
 */
public interface IClassDescriptor extends ClassDescriptor {

  /**
   * Returns the name of this class.
   * @return Name of the class.
   */
  public String getName();

  /**
   * Returns all attributes.
   * @return {@link IAttributeDescriptor}.
   */
  public IAttributeDescriptor[] getAllAtt();

  /**
   * Returns the index attribute of the class.
   * @return {@link IAttributeDescriptor}.
   */
  public IAttributeDescriptor getKeyAtt();

}
