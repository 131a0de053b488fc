package com.sap.ip.bi.base.application.service;

/**
 * Marker interface to determine fixed behavior for Services of ServiceType.
 * This marker interface determines ways the ServiceObjects could be modified
 * Its for example useful, when one ServiceType can represent multiple Services,
 * with fixable variations.
 */
public interface IServiceBehaviour
{
}
