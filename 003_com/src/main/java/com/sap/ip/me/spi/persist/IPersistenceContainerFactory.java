package com.sap.ip.me.spi.persist;

/**
 * This interface represents a factory for the
 * {@link #create(IClassDescriptor, Object)} of {@link IPersistenceContainer}.
 */
public interface IPersistenceContainerFactory {

  /**
   * Factory Method
   * @param classDesc IClassDescriptor
   * @param key Object
   * @return IPersistenceContainer
   */
  public IPersistenceContainer create(IClassDescriptor classDesc,
      Object key);

}
