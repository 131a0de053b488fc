/*
 * Obtains a lookup service from the application through the service type in open and releases it
 * back in close. close does nothing unless a service is held, and afterwards getService returns
 * null until open is called again.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.objectservices;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupService;

class LookupServiceFactory implements ILookupServiceFactory {
    private ILookupService lookupService = null;
    private IApplication application = null;

    public void open(IApplication application) {
        this.application = application;
        this.lookupService = ILookupService.SERVICE_TYPE.createService(this.application, this);
    }

    public void close() {
        if (this.lookupService != null) {
            this.application.releaseService(this.lookupService, this);
            this.lookupService = null;
        }
    }

    public ILookupService getService() {
        return lookupService;
    }
}
