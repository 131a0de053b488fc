/*
 * Combines call information, state serialization and session binding into the one type passed to
 * listeners and validators.
 */
package com.sap.ip.bi.base.application.service.validator;

import com.sap.ip.bi.base.service.session.ISessionBoundObject;

public interface IServerCallProxy extends IServerCallInformationProvider, IServerCallStateSerializer, ISessionBoundObject
{
}
