/*
 * Description type for RFC_ACCESS, adding nothing to system service descriptions.
 */
package com.sap.ip.bi.base.application.service;

public interface IRfcServiceServiceDescription extends ISystemServiceDescription<IRfcService> {

}
