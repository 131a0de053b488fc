package com.sap.ip.bi.bundle.core.bics;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;

public class Registrator extends RegistratorBase {

public Registrator(IActivatorBase activatorBase) {
     super(activatorBase);
}
    
/**
 * Registers nothing; the activator still calls it before reading properties.
 */
public void initialize() {
}
    
}
