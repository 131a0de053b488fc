package com.sap.ip.bi.bics.remote.info;

import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfo;
import com.sap.ip.bi.bics.remote.interim.AbstractInterimStateStore;

/**
 * View for the current connection. Allows observer to fetch the state of relevant connection related objects.
 */

public interface IConnectionContextView
{

    /**
     * Every member is a getter, so observers read connection state through this view but cannot
     * change it. The variable store and the filter store share one type, so the getter used tells
     * them apart.
     */
    public AbstractInterimStateStore getInterimVariableStateStore();


    public AbstractInterimStateStore getInterimFilterStateStore();


    public WsConnectionInfo getConnectionInfo();


    public String getUserName();


    public boolean areSampleValuesAllowed();
    

    /**
     * Boolean query placed next to getInterimVariableStateStoreReference, which returns a
     * WsConnectionInfo.
     */
    public boolean isInterimVariableStateStoreReference();


    public WsConnectionInfo getInterimVariableStateStoreReference();
}
