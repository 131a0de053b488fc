package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.AccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvResultSetAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvResultSetAccessMode;

/**
 * @brief Default implementation of the IQvResultSetAccessMode interface.
 * 
 */
public class QvResultSetAccessMode extends AccessMode implements IQvResultSetAccessMode {

    /**
     * Constructor
     *
     * @param providerAccessMode
     *            provider object layer object associated to this access mode
     */
    public QvResultSetAccessMode(IProviderQvResultSetAccessMode providerAccessMode) {
        // All behaviour comes from AccessMode. This class only ties it to the
        // IQvResultSetAccessMode interface.
        super(providerAccessMode);
    }

}
