package com.sap.ip.bi.bics.dataaccess.provider.queryview;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.impl.ProviderQvServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;

import java.util.List;

public interface IProviderQueryView extends IProviderSelector, IProviderCapability {
    /**
     * Registers the query view as a service type. It pairs this interface with its description
     * interface and the ProviderQvServiceDescription implementation. The last argument names this
     * constant.
     */
    public static final ServiceType<IProviderQueryViewServiceDescription, IProviderQueryView> SERVICE_TYPE_QUERY_VIEW = ServiceType.create(
            "BICS_PROVIDER_QUERY_VIEW", IProviderQueryView.class, IProviderQueryViewServiceDescription.class,
            ProviderQvServiceDescription.class, "com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView.SERVICE_TYPE_QUERY_VIEW");

    /**
     * <p>Return the query view axis with the given name.</p>
     *
     * @param axisName axis name
     * @return axis
     */
    public IProviderQvAxis getAxis(Axis axisName);

    /**
     * <p>Return the result set of the current query.</p>
     *
     * @return result set
     */
    public IProviderResultSet getResultSet();
    
    /**
     * Raw List: the signature does not fix the element type, so callers cast each element.
     */
    public List getDataCells();
    
}
