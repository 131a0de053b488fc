/*
 * Keeps the attribute descriptors of one storable class in a fixed array, together with a
 * reference to its key descriptor, and answers class-descriptor queries from that array. The
 * constructor copies the given descriptors and stamps each one with its array position. It also
 * counts the index attributes and records whether any attribute is BINARY. The representor reads
 * att and key directly when it builds CREATE TABLE and index statements. Lookups by attribute name
 * and all link-related queries throw IPersistenceException.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.meta.AttributeType;
import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.utils.MeIteratorArrayImpl;

/**
 * @see com.sap.ip.me.spi.persist.IClassDescriptor
 */
final class IClassDescriptorImpl implements IClassDescriptor {

  private final String                  name;

  // package visibility for use by the representor classes
  final DBAttributeDescriptorImpl[]  att;

  /**
   * Must be the very object held in att, because the representor finds the primary-key column by
   * identity comparison against this field.
   */
  final DBAttributeDescriptorImpl    key;

  /** Count of the index attributes in the descriptor. */
  final int                             idxCnt;

  /** Says if any attribute is of type BINARY */
  boolean hasBlobs = false;

  public IClassDescriptorImpl(String name, IAttributeDescriptor[] attDescs, IAttributeDescriptor keyAtt) {

    key = (DBAttributeDescriptorImpl) keyAtt;
    this.name = name;
    att = new DBAttributeDescriptorImpl[attDescs.length];
    // System.arraycopy throws ArrayStoreException if any given descriptor is not a
    // DBAttributeDescriptorImpl.
    System.arraycopy(attDescs, 0, att, 0, att.length);

    int indexCnt = 0;
    for (int x = 0, m = att.length; x < m; x++) {
      // The positions stamped here feed getPosition and the key check below, so that check has to
      // run after this loop.
      att[x].setPos(x);

      if (att[x].isIndex) {
        indexCnt++;
      }

      if (att[x].type == AttributeType.BINARY) {
        hasBlobs = true;
      }
    }

    // The key is counted too if it is flagged as an index; with flags [true,false,true] the count
    // is 2.
    idxCnt = indexCnt;

    // check if the key attribute descriptor is part of the attribute descriptor array
    if (att[key.pos] != key) {
      throw new IllegalArgumentException("Key attribute descriptor not part of attribute " + "descriptor array");
    }

  }

  /**
   * @See IClassDescriptor.getAllAtt
   */
  public final IAttributeDescriptor[] getAllAtt() {
    // Returns the internal array rather than a copy, so changes callers make to its elements
    // affect this descriptor.
    return att;
  }

  /**
   * @See IClassDescriptor.getKeyAtt
   */
  public final IAttributeDescriptor getKeyAtt() {
    return key;
  }

  /**
   * @See IClassDescriptor.getName
   */
  public final String getName() {
    return name;
  }

  boolean hasSecondaryIdx() {
    // With index flags [true,false,false] this gives false, and with [true,true,false] it gives
    // true, whether or not the key is one of them.
    return idxCnt > 1;
  }

  /**
   * @See IClassDescriptor.getAttributeDescriptor
   */
  public final AttributeDescriptor getAttributeDescriptor(int no) {
    return att[no];
  }

  /**
   * @see com.sap.ip.me.api.persist.meta.ClassDescriptor#getAttributeDescriptorArray();
   */
  public final AttributeDescriptor[] getAttributeDescriptorArray() {
    return att;
  }

  public final MeIterator getAttributeDescriptors() {
    return new MeIteratorArrayImpl(att);
  }

  /**
   * @See IClassDescriptor.getAttributePosition
   */
  public final int getAttributePosition(String attName) {
    throw new IPersistenceException("IClassDescriptor.getAttributePosition(String name)");
  }

  /**
   * @see com.sap.ip.me.api.persist.meta.ClassDescriptor
   */
  public final String getClasstype() {
    return name;
  }

  public final AttributeDescriptor getKeyAttributeDescriptor() {
    return key;
  }

  /**
   * @see com.sap.ip.me.api.persist.meta.ClassDescriptor
   */
  public LinkDescriptor getLinkDescriptor(int no) {
    throw new IPersistenceException("IClassDescriptor.getLinkDescriptor(int no)");
  }

  /**
   * @see com.sap.ip.me.api.persist.meta.ClassDescriptor
   */
  public LinkDescriptor[] getLinkDescriptorArray() {
    throw new IPersistenceException("IClassDescriptor.getLinkDescriptorArray()");
  }

  /**
   * @see com.sap.ip.me.api.persist.meta.ClassDescriptor
   */
  public MeIterator getLinkDescriptors() {
    throw new IPersistenceException("IClassDescriptor.getLinkDescriptors()");
  }

  /**
   * @see com.sap.ip.me.api.persist.meta.ClassDescriptor
   */
  public int getLinkPosition(String attName) {
    throw new IPersistenceException("IClassDescriptor.getLinkPosition(String name)");
  }

  /**
   * @see com.sap.ip.me.api.persist.meta.ClassDescriptor
   */
  public int getPosition(AttributeDescriptor descriptor) {
    // Reads the pos stamped in the constructor, and throws ClassCastException for any other
    // descriptor type.
    return ((DBAttributeDescriptorImpl) descriptor).getPos();
  }

  /**
   * @see com.sap.ip.me.api.persist.meta.ClassDescriptor
   */
  public int getPosition(LinkDescriptor descriptor) {
    throw new IPersistenceException("IClassDescriptor.getPosition(LinkDescriptor descriptor)");
  }

  final public int getSecondaryIdxCount() {
    return idxCnt;
  }

  /**
   * @return A string representation of this Object.
   */
  public final String toString() {
    StringBuffer sb = new StringBuffer(255);

    sb.append(name).append('[');

    for (int i = 0; i < att.length; i++) {
      if (i > 0) {
        sb.append(',');
      }
      sb.append(att[i].toString());
    }

    // Uses the key's attribute name, not its column name.
    sb.append(", PRIMARY KEY(").append(key.getName()).append(')');
    sb.append(']');

    return sb.toString();
  }

}
