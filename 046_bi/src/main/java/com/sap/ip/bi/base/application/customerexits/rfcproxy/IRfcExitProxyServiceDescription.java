/*
 * Fixes the generic exit proxy description to IRfcExitProxyService.
 */
package com.sap.ip.bi.base.application.customerexits.rfcproxy;

public interface IRfcExitProxyServiceDescription extends IRfcExitProxyServiceDescriptionGeneric<IRfcExitProxyService> {

}
