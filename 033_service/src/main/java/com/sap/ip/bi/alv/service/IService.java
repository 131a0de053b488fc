package com.sap.ip.bi.alv.service;

/**
 * Each ServiceFactory keeps one instance per service type, so one object serves every caller of
 * that factory.
 */
public interface IService {

    /**
     * Executes a specific (well known) service, using the related parameters.
     * @param servicePar encapsulation of parameters needed by the service.
     */
    public <R> void execute(ServiceParameters<R> servicePar);
}
