package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestorBase;

/**
 * <p>
 * Base interface of RAII service objects of the platform facility Services, supporting usage of variables.
 * </p>
 * <p>
 * This interface can be implemented by services which are directly connected to a backend system.
 * </p>
 */
public interface IServiceWithVariables extends IService, IVariableRequestorBase {
}
