package com.sap.ip.mmr.m1layer;

import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/**
 * The M1 layer of a repository: its top-level package of the M1 objects and
 * the links of those objects.
 */
public interface IRepositoryM1 {

    /** The root package of the M1 objects; its nested packages by qualified name. */
    RefPackage getTopLevelPackageM1();

    /** Removes every link of the object. */
    void removeAllLinksM1(RefObject refObject);
}
