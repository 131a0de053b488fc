package com.sap.ip.bi.km.common.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IInfoProvider;
import com.sap.ip.bi.km.base.MetaObjectType;

/**
 * Implementation of IInfoProvider
 */
public class InfoProvider extends MetaObject implements IInfoProvider {
    /**
     * @param name
     *            Technical name of the info provider or multiprovider
     */
    public InfoProvider(final String name) {
        // The type is fixed to INFOPROVIDER, and equality compares only type and name.
        super(MetaObjectType.INFOPROVIDER, name);
    }
}
