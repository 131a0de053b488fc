/*
 * Stateless context that builds its application locally. It initialises the standalone connector
 * landscape, then describes the application with a fixed client name, the info's locale (English
 * when none is set) and the info's landscape, and lets ApplicationFactory create it. The factory
 * returns a new one of these for every StandaloneConnectionInfo, with no cache lookup, cache
 * registration or user check.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.cc;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectorLandscape;
import com.sap.ip.bi.bics.remote.StandaloneConnectionInfo;

import java.rmi.RemoteException;
import java.util.Locale;

import javax.naming.NamingException;

class ConnectionContextStandalone extends ConnectionContextStateless {
    ConnectionContextStandalone(StandaloneConnectionInfo conInfo, String userName, boolean areSampleValuesAllowed)
            throws RemoteException, NamingException {
        super(conInfo, userName, areSampleValuesAllowed);
    }

    protected IApplication createApplication() throws Throwable{
        StandaloneConnectionInfo standaloneConInfo = (StandaloneConnectionInfo) conInfo;

        // The landscape is initialised on every call, before the description is built.
        StandaloneConnectorLandscape.init();
        IApplicationServiceDescription appServiceDesc = ApplicationFactory.createApplicationServiceDescription();
        appServiceDesc.setClientName("BICS-REMOTE");

        // locale
        if (standaloneConInfo.getLocale() != null)
            appServiceDesc.setLocale(standaloneConInfo.getLocale().getLocale());
        else
            appServiceDesc.setLocale(Locale.ENGLISH);

        // landscape
        appServiceDesc.setConnectorLandscape(standaloneConInfo.getLandscape());
        return ApplicationFactory.createApplication(appServiceDesc);      
    }
}
