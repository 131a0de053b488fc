/*
 * Read-only view of one attribute's metadata, matching the arguments of
 * DescriptorRuntime.createAttributeDescriptor: name, type, multiplicity, length, decimals and
 * index flag.
 */
package com.sap.ip.me.api.persist.meta;

/**
 * Describes an attribute of a persisted class: name, type, length,
 * decimals, multiplicity and whether it is indexed.
 */
public interface AttributeDescriptor {

    public String getName();

    public AttributeType getType();

    public int getMultiple();

    public int getLength();

    public int getDecimals();

    public boolean isIndex();
}
