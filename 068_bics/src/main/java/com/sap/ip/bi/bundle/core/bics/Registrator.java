package com.sap.ip.bi.bundle.core.bics;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.md.bics.BicsMetadataProvider;

public class Registrator extends RegistratorBase {

public Registrator(IActivatorBase activatorBase) {
     super(activatorBase);
}
    
/**
 * Registers the web-item metadata of the consumer services (011_bi), whose command items the
 * query view's command manager uses.
 */
public void initialize() {
     addMetadata("BICS", BicsMetadataProvider.class);
}
    
}
