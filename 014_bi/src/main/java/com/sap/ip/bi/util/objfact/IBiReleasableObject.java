package com.sap.ip.bi.util.objfact;

/**
 * Just a marker interface to be implemented by client classes needing de-allocation.
 */
public interface IBiReleasableObject
{

}
