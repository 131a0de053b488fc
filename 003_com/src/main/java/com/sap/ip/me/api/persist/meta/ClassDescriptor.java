/*
 * Read-only metadata of a persisted class, built by DescriptorRuntime.createClassDescriptor.
 * Attributes and links can be read by position, as arrays or as MeIterators. getPosition and
 * getAttributePosition map a descriptor or a name back to that position, and the key attribute has
 * a getter of its own.
 */
package com.sap.ip.me.api.persist.meta;

import com.sap.ip.me.api.services.MeIterator;

/**
 * Describes a persisted class: its attributes (one of them the key) and
 * its links to other classes.
 */
public interface ClassDescriptor {

    public String getClasstype();

    public MeIterator getLinkDescriptors();

    public LinkDescriptor[] getLinkDescriptorArray();

    public LinkDescriptor getLinkDescriptor(int no);

    public AttributeDescriptor[] getAttributeDescriptorArray();

    public AttributeDescriptor getKeyAttributeDescriptor();

    public AttributeDescriptor getAttributeDescriptor(int no);

    public int getAttributePosition(String attribName);

    public int getPosition(AttributeDescriptor d);

    public int getPosition(LinkDescriptor d);

    public int getSecondaryIdxCount();

    public MeIterator getAttributeDescriptors();
}
