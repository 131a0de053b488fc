/*
 * Read-only view of a link: its name, target class type, multiplicity and dependence flag.
 */
package com.sap.ip.me.api.persist.meta;

/**
 * Describes a link of a persisted class to another class.
 */
public interface LinkDescriptor {

    public String getName();

    public MultiplicityType getMultiplicity();

    public String getClasstype();

    public boolean isDependent();
}
