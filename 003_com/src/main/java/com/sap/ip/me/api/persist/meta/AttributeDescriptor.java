package com.sap.ip.me.api.persist.meta;

public interface AttributeDescriptor {

    public String getName();

    public AttributeType getType();

    public int getMultiple();

    public int getLength();

    public int getDecimals();

    public boolean isIndex();
}
