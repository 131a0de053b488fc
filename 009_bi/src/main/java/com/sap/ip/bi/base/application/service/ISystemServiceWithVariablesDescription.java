package com.sap.ip.bi.base.application.service;

/**
 * <p>
 * Base interface of SystemServiceWithVariables description of the platform facility Services.
 * </p>
 */
public interface ISystemServiceWithVariablesDescription<S extends ISystemService> extends ISystemServiceDescription<S>,
		IServiceWithVariablesDescription<S> {
}
