package com.sap.ip.me.persist.jdbc;

/**
 * Describes the meta data for the <classtype>_LNK tables. Provides metadata to
 * create and map LINK table rows.
 */
public interface DBLinkTableDescriptor {

  /**
   * Descriptor for the primary key attribute.
   * 
   * @return DBAttributeDescriptorImpl
   */
  public abstract DBAttributeDescriptorImpl getPrimaryKeyDescriptor();

  /**
   * Descriptor for the foreign key attribute.
   * 
   * @return DBAttributeDescriptorImpl
   */
  public abstract DBAttributeDescriptorImpl getForeignKeyDescriptor();

  /**
   * Descriptor for class Id.
   * 
   * @return DBAttributeDescriptorImpl
   */
  public abstract DBAttributeDescriptorImpl getClassIdDescriptor();

  /**
   * Descriptor for order of links.
   * 
   * @return DBAttributeDescriptorImpl
   */
  public abstract DBAttributeDescriptorImpl getOrderDescriptor();

  /**
   * Descriptor for the class type of the primary key
   * 
   * @return DBAttributeDescriptorImpl
   */
  public abstract DBAttributeDescriptorImpl getClasstypeDescriptor();

  /**
   * Descriptor for the class type of the foreign key
   * 
   * @return DBAttributeDescriptorImpl
   */
  public abstract DBAttributeDescriptorImpl getForeignClasstypeDescriptor();
}
