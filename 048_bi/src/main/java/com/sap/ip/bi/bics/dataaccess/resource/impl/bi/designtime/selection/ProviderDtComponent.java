/*
 * Base for selection components that pair an info object with an RFC structure holding the
 * component's selection state. When no table row is passed, which is always the case for the
 * two-argument constructor, a new structure of type RSBOLAP_SO_S_CHAR_SELECTION is created through
 * the proxy.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtInfoObject;

public abstract class ProviderDtComponent implements IProviderDtComponent {

    ProviderDtInfoObject<?> infoObject;
    IRfcStructure state;


    ProviderDtComponent(ProviderDtInfoObject<?> infoObject, IRfcProxy rfcProxy) {
        this(infoObject, rfcProxy, null);
    }

    ProviderDtComponent(ProviderDtInfoObject<?> infoObject, IRfcProxy rfcProxy, IRfcTableRow state) {
        this.infoObject = infoObject;
        this.state = state;
        // A supplied row object is kept itself as the state, so writes through getState reach that
        // row.
        if (state == null) {
            this.state = rfcProxy.createStructure("RSBOLAP_SO_S_CHAR_SELECTION");
        }
    }

    /**
     * {@inheritDoc}
     */
    public IRfcStructure getState() {
        return state;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProviderDtInfoObject<?> getInfoObject() {
        return infoObject;
    }

}
