/*
 * Runs bundle activators and helper mains and checks what they print, then checks what the started
 * bundles register. The run helper swaps System.out for an in-memory buffer, calls the named
 * class's static main by reflection and puts the old stream back in a finally block, so one call's
 * output never leaks into the next. The test then initialises the default layers and checks that
 * the object factory resolves service names to the expected implementation classes.
 */
package com.sap.ip.bi.bics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.Rel2QueryView;
import com.sap.ip.bi.bics.dataaccess.provider.relational.samples.randomdata.SampleRelationalProvider;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.csv.CSVRelationalProvider;
import com.sap.ip.bi.util.BiConsole;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** The mains of the consumer services run, every bundle prints its version and registers at start. */
class BicsBundlesJobTest {

  /**
   * Returns the captured text, trimmed. If main throws, Method.invoke wraps the exception in an
   * InvocationTargetException, which fails the test.
   */
  private static String run(String mainClass) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      // getMethod finds public methods only, so each class named here must declare a public static
      // main.
      java.lang.reflect.Method main = Class.forName(mainClass).getMethod("main", String[].class);
      main.setAccessible(true);
      main.invoke(null, (Object) new String[0]);
    } finally {
      System.setOut(old);
    }
    return out.toString().trim();
  }

  @Test
  void mainsRunAndBundlesStartWithTheirServices() throws Exception {
    for (String bundle : new String[] { "bics", "bics.classic", "bics.shared", "bics.os", "bics.os.impl", "km.base",
        "conv.dac.res.file", "conv.dac.res.dll" }) {
      // Each activator must print a single "VERSION: " line with four dot-separated numbers. The
      // bundle name is the failure message.
      assertTrue(run("com.sap.ip.bi.bundle." + bundle + ".Activator").matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), bundle);
    }
    // prints the bics bundle's version through the BiConsole, which is off unless a host turns it on
    boolean consoleOn = BiConsole.isOn();
    BiConsole.setOn();
    String revision;
    try {
      revision = run("com.sap.ip.bi.bics.RevisionInfo");
    } finally {
      // Switches the console off again only if it was off before, so a host that already had it on
      // keeps it on.
      if (!consoleOn) {
        BiConsole.setOff();
      }
    }
    // The revision line that RevisionInfo prints must equal the version line of the bics
    // activator.
    assertEquals(run("com.sap.ip.bi.bundle.bics.Activator"), revision);
    run("com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix.impl.RsPosition"); // throws on a wrong round trip

    // The registration lookups below come from the layers initialised here, so they must come
    // after this call.
    IObjectFactoryBase objectFactory = ApplicationFactory.initializeDefaultLayers();
    IRegistrationActivator registration = objectFactory.getRegistrationActivator();
    assertTrue(registration.hasBundle("com.sap.ip.bi.bundle.bics.classic"));
    // A service type, optionally followed by a provider kind such as RELATIONAL, SAMPLE or CSV,
    // resolves to one implementation class name.
    assertEquals(QueryView.class.getName(), objectFactory.getClassName("SERVICE", "BICS_QUERY_VIEW"));
    assertEquals(Rel2QueryView.class.getName(), objectFactory.getClassName("SERVICE", "BICS_PROVIDER_QUERY_VIEW", "RELATIONAL"));
    assertEquals(SampleRelationalProvider.class.getName(), objectFactory.getClassName("SERVICE", "BICS_PROVIDER_RELATIONAL_SOURCE", "SAMPLE"));
    assertEquals(CSVRelationalProvider.class.getName(), objectFactory.getClassName("SERVICE", "BICS_PROVIDER_RELATIONAL_SOURCE", "CSV"));
  }
}
