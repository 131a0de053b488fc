/*
 * Builds a list with one receiver per row of a receiver table, all sharing the given selection
 * object.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSelectionObject;

import java.util.ArrayList;

public class ProviderRRIReceiverList extends ArrayList {

    private static final long serialVersionUID = 6082356187300414182L;

    public ProviderRRIReceiverList( final IRfcTable receiverList, final ProviderSelectionObject selector) {
        super(receiverList.size());
        // The cursor is reset so nextRow visits every row in order; each receiver reads NAME and
        // TEXT from the row that is current when it is built.
        receiverList.beforeFirstRow();
        while( receiverList.nextRow() )
            this.add (new ProviderRRIReceiver(receiverList, selector));
    }
}
