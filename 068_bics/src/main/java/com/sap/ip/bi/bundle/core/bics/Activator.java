package com.sap.ip.bi.bundle.core.bics;

import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

import java.util.Properties;

public class Activator extends ActivatorBase {

/**
 * The key equals this bundle's package name.
 */
static private final String KEY = "com.sap.ip.bi.bundle.core.bics";
@Override
public String getKey() {
      return KEY;
}
    
/**
 * Initializes the registrations through the own registrator and returns its properties.
 */
    
protected java.util.Properties readGeneratedProperties() {
       // Register own registrator
      final IRegistratorBase reg = registerOwnRegistrator(new Registrator(this));

      // Initialize must run before getProperties so the returned properties reflect the completed
      // registrations.
      reg.initialize();
    
      return reg.getProperties();
}

/**
 * Prints the version of the com.sap.ip.bi.bundle.core.bics project when run as main program.
 */
        public static void main(String[] args) {
      ActivatorBase.printVersion(new Activator(), args);
}

}
