package com.sap.ip.bi.base.application.service;

/**
 * <p>
 * Base interface of RAII service objects of the platform facility Services, supporting variable handling in case of
 * connections to the backend system. Make sure to care for connection handling.
 * </p>
 */
public interface ISystemServiceWithVariables extends ISystemService, IServiceWithVariables {
}
