package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IDescriptorRuntime;

/**
 * Creates the attribute and class descriptors used to describe a business class that can be
 * stored into the ME database using the JDBC API.
 *
 */
public class IDescriptorRuntimeImpl extends IDescriptorRuntime {

  /**
   * @see com.sap.ip.me.spi.persist.IDescriptorRuntime
   */
  public IAttributeDescriptor createIAttributeDescriptor(String name, AttributeType type, int length, int dec, boolean isIndex) {

    // multiple is always 1, so only single-value columns are created.
    return new DBAttributeDescriptorImpl(name, type, 1, length, dec, isIndex);
  }

  /**
   * @see com.sap.ip.me.spi.persist.IDescriptorRuntime
   */
  public IAttributeDescriptor createIAttributeDescriptor(String name, AttributeType type, int length) {

    // This gives no decimals and no index.
    return new DBAttributeDescriptorImpl(name, type, 1, length, 0, false);
  }

  /**
   * @see com.sap.ip.me.spi.persist.IDescriptorRuntime
   */
  public IClassDescriptor createIClassDescriptor(String name, IAttributeDescriptor[] ades, int keyPos) {

    // A negative keyPos is not caught here and throws ArrayIndexOutOfBoundsException below. An
    // invalid keyPos is reported as a NullPointerException.
    if ((name == null) || (ades == null) || (keyPos >= ades.length)) {
      throw new NullPointerException("One of the parameters is NULL or " + "invalid");
    }

    // The key is taken from the array itself, which passes the identity check in the constructor.
    IClassDescriptorImpl cd = new IClassDescriptorImpl(name, ades, ades[keyPos]);

    return cd;
  }

}
