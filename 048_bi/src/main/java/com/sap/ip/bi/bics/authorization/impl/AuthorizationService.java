/*
 * Asks the backend whether a request is authorized. The XML authorization data is sent as raw
 * bytes to the remote function BICS_PROV_CHECK_AUTHORIZATION through the RFC proxy of the base
 * service, and the backend's E_AUTHORIZED flag is returned.
 */
package com.sap.ip.bi.bics.authorization.impl;

import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization.IAuthorizationService;

public class AuthorizationService extends RfcService<IAuthorizationService> implements IAuthorizationService
{

    @Override
    public boolean isAuthorized(final byte[] xmlAuthInfo)
    {
        IRfcProxy rfcProxy = getRfcProxy();
        IRfcFunction rfcFunction = rfcProxy.createFunctionWithoutGracefulFailure("BICS_PROV_CHECK_AUTHORIZATION");
        IRfcStructure importingParameters = rfcFunction.getImportingParameters();
        importingParameters.set("I_AUTH_XML", xmlAuthInfo);
        // The call has to run before the exporting parameters are read, because the result flag is
        // only filled in by the backend.
        rfcFunction.execute();
        IRfcStructure exportingParameters = rfcFunction.getExportingParameters();
        return exportingParameters.getBoolean("E_AUTHORIZED");
    }

    @Override
    public boolean isShareable()
    {
        // Each requester gets its own instance instead of a shared one.
        return false;
    }

}
