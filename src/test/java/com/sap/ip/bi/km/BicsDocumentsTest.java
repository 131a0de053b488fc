/*
 * Initializes the default layers and checks that the km bundle is among the registered bundles. It
 * then captures what the bundle Activator's main prints and checks that it is one version line of
 * four dot-separated numbers.
 */
package com.sap.ip.bi.km;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** The documents bundle of the consumer services (020_bi). */
class BicsDocumentsTest {

    @Test
    void bundleStartsInTheBicsLayerAndPrintsItsVersion() throws Exception {
        IObjectFactoryBase objectFactory = ApplicationFactory.initializeDefaultLayers();
        assertTrue(objectFactory.getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.bics.km"));
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            com.sap.ip.bi.bundle.bics.km.Activator.main(new String[0]);
        } finally {
            // Restored in finally so standard output returns to the console even if main throws.
            System.setOut(old);
        }
        assertTrue(out.toString().trim().matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), out.toString());
    }
}
