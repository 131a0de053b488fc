package com.sap.ip.mmr.m2layer;

import javax.jmi.reflect.RefObject;

/**
 * The M2 layer of a repository: the metamodel's elements.
 */
public interface IRepositoryM2 {

    /** The metamodel element of the qualified name (a MofClass for an M1 object's type), or null. */
    RefObject selectM2ByName(String qualifiedName, boolean isJavaName);
}
