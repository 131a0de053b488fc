/*
 * Exposes a server call's name and whether it has been executed.
 */
package com.sap.ip.bi.base.application.service.validator;

public interface IServerCallInformationProvider
{

  String getName();

  boolean isExecuted();
}
