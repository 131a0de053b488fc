/*
 * Contract for factories that open a lookup service for an application, hand it out and close it
 * again.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.objectservices;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupService;

interface ILookupServiceFactory {
    void open(IApplication application);
    void close();
    ILookupService getService();
}
