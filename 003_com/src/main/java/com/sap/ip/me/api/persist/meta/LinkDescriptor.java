package com.sap.ip.me.api.persist.meta;

public interface LinkDescriptor {

    public String getName();

    public MultiplicityType getMultiplicity();

    public String getClasstype();

    public boolean isDependent();
}
