/*
 * Fixes the generic exit description to the plain IExitService type.
 */
package com.sap.ip.bi.base.application.customerexits;

public interface IExitServiceDescription extends IExitServiceDescriptionGeneric<IExitService> {

}
