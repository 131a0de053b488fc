/*
 * Captures what the BAE bundle's Activator main prints and checks that it is a single version
 * line. It then initializes the default layers and checks that the bundle is registered. Finally
 * it checks that the object factory maps the query view, selector, variable processor and
 * standalone connection factory keys of connection type BAE to the BAE classes.
 */
package com.sap.ip.bi.bics.service.connection.bae;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableProcessor;
import com.sap.ip.bi.bics.service.connection.bae.impl.StandaloneConnectionFactoryBAE;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** The column-store database provider's bundle prints its version and registers its services. */
class BaeBundleJobTest {

  @Test
  void activatorPrintsVersionAndServicesResolve() throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      com.sap.ip.bi.bundle.conv.dac.res.bae.Activator.main(new String[0]);
    } finally {
      // Restored in finally so an exception from main still hands standard output back to the
      // other tests.
      System.setOut(old);
    }
    assertTrue(out.toString().trim().matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), out.toString());

    // The returned object factory is the one whose registrations and class-name lookups are
    // asserted below.
    IObjectFactoryBase objectFactory = ApplicationFactory.initializeDefaultLayers();
    assertTrue(objectFactory.getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.conv.dac.res.bae"));
    // Each lookup takes a category, a service or object type name and the connection type, always
    // BAE here; the standalone connection factory sits under OBJECT_TYPE rather than SERVICE.
    assertEquals(BAEQueryView.class.getName(), objectFactory.getClassName("SERVICE", "BICS_PROVIDER_QUERY_VIEW", "BAE"));
    assertEquals(BAESelectionObject.class.getName(), objectFactory.getClassName("SERVICE", "BICS_PROVIDER_SELECTOR", "BAE"));
    assertEquals(BAEVariableProcessor.class.getName(),
        objectFactory.getClassName("SERVICE", "BICS_PROVIDER_VARIABLE_PROCESSOR", "BAE"));
    assertEquals(StandaloneConnectionFactoryBAE.class.getName(),
        objectFactory.getClassName("OBJECT_TYPE", "STANDALONE_CONNECTION_FACTORY", "BAE"));
  }
}
