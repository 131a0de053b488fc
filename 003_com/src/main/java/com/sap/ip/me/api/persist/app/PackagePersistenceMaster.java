/*
 * Lists class type names and maps each one to its ClassDescriptor; pairing both methods lets a
 * caller walk every class.
 */
package com.sap.ip.me.api.persist.app;

import com.sap.ip.me.api.persist.meta.ClassDescriptor;

/**
 * Describes the persisted classes of one application package.
 */
public interface PackagePersistenceMaster {

    /**
     * Returns the class types of the package.
     */
    public String[] getClasstypes();

    public ClassDescriptor getClassDescriptor(String classtype);
}
