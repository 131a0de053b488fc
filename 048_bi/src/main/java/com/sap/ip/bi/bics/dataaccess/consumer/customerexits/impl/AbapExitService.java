/*
 * Decides whether an ABAP master-data exit can be used for a backend and, if so, creates and holds
 * the AbapExit. isApplicable takes the RFC proxy and the service types from the service
 * description, and it requires the master-data service type. It then asks BICS_PROV_GET_VERSION
 * for the backend version and requires at least MINIMUM_ABAP_VERSION. Once the exit exists, later
 * calls return true at once. isShareable and destroy call the exit directly, so they expect
 * isApplicable to have returned true first.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.impl;

import com.sap.ip.bi.base.application.customerexits.IExitBase;
import com.sap.ip.bi.base.application.customerexits.IExitEnvironmentServices;
import com.sap.ip.bi.base.application.customerexits.rfcproxy.IRfcExitProxyService;
import com.sap.ip.bi.base.application.customerexits.rfcproxy.IRfcExitProxyServiceDescription;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IMasterDataExit;

/**
 * Service proving access to the "bics dataaccess consumer ABAP Exit"
 */
public class AbapExitService extends BaseService<IRfcExitProxyService> implements IExitEnvironmentServices,
        IRfcExitProxyService
{
    /**
     * Minimum ABAP code version that is supported by JAVA exits.
     */
    private static final int MINIMUM_ABAP_VERSION = 5;

    /**
     * Null until isApplicable succeeds; after that it is the only exit this service hands out.
     */
    private IExitBase exit;
    /**
     * Taken from the service description on each call to isApplicable until that call succeeds.
     */
    private IRfcProxy rfcProxy;

    @Override
    public boolean isApplicable()
    {
        if (exit != null)
        {
            return true;
        }
        IRfcExitProxyServiceDescription serviceDescription = (IRfcExitProxyServiceDescription)getServiceDescription();
        rfcProxy = serviceDescription.getRfcProxy();
        String[] serviceTypes = serviceDescription.getServiceTypes();
        boolean ok = false;
        int size = serviceTypes.length;
        // The loop stops at the first master-data entry.
        for (int i = 0; i < size && !ok; i++)
        {
            if (IMasterDataExit.SERVICE_TYPE.getName().equals(serviceTypes[i]))
            {
                ok = true;
            }
        }
        if (!ok)
        {
            return false;
        }
        IRfcFunction versionCheck = rfcProxy.createFunctionWithoutGracefulFailure("BICS_PROV_GET_VERSION");
        versionCheck.getImportingParameters().set("I_JAVA_VERSION", 3);
        // A non-null result from execute is treated as a failed call. No exit is created, so a
        // later call checks again.
        if (versionCheck.execute() != null)
        {
            return false;
        }
        // For example, a backend that reports version 4 is rejected, and 5 or higher is accepted.
        if (versionCheck.getExportingParameters().getInt("E_VERSION") < MINIMUM_ABAP_VERSION)
        {
            return false;
        }
        // The full list of types is passed on, and AbapExit does its own master-data check with
        // it.
        exit = new AbapExit(rfcProxy, serviceTypes);
        return true;
    }

    /**
     * Initialization method for service.
     */
    @Override
    public void initialization()
    {
        // currently no preparation needed
    }

    @Override
    public boolean isShareable()
    {
        return exit.isShareable();
    }

    @Override
    public void destroy()
    {
        // The exit is released before the base service is torn down.
        exit.destroy();
        super.destroy();
    }

    /**
     * Gets the message producer.
     * 
     * @return the message producer
     */
    @Override
    public IMessageProducer getMessageProducer()
    {
        return getMessageManagerBase();
    }

    @Override
    public IExitBase getExit()
    {
        return exit;
    }
}
