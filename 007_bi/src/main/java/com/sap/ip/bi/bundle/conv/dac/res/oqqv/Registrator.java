/*
 * Registers this bundle's contributions for "UDI" systems when initialize runs: two service
 * implementation classes under the keys BICS_PROVIDER_RELATIONAL_SOURCE and
 * BICS_PROVIDER_QUERY_VIEW, and a connection factory class as object type
 * STANDALONE_CONNECTION_FACTORY. The activator given to the constructor goes straight to
 * RegistratorBase.
 */
package com.sap.ip.bi.bundle.conv.dac.res.oqqv;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.connection.StandaloneConnectionFactoryUDI;
import com.sap.ip.bi.sdk.dac.converter.oqqv.queryview.BIProviderQueryView;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.RelationalQueryProvider;

/**
 * Registers the services of the bundle: the relational source and the
 * provider query view over SDK connections, and the factory of the
 * connections of "UDI" systems.
 */
public class Registrator extends RegistratorBase {

    public Registrator(IActivatorBase activator) {
        super(activator);
    }

    @Override
    public void initialize() {
        addService("BICS_PROVIDER_RELATIONAL_SOURCE", "UDI", RelationalQueryProvider.class);
        addService("BICS_PROVIDER_QUERY_VIEW", "UDI", BIProviderQueryView.class);

        addObjectType("STANDALONE_CONNECTION_FACTORY", "UDI", StandaloneConnectionFactoryUDI.class);
    }

}
