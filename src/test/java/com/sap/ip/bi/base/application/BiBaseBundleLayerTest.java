/*
 * Tests the BI base layer's start-up and several of its services. The tests cover version output
 * from bundle activators, which bundles and class mappings the base layer registers, creating an
 * application and its named services, the variable container, list event listeners and file
 * reading from an absolute folder. Most tests first call ApplicationFactory.initializeBaseLayer,
 * which returns the object factory that holds the bundle registration and the
 * category/type/subtype class mappings. An application is then created from a service description
 * and cast to IApplication to reach its service manager. The run helper captures what an
 * activator's main method prints.
 */
package com.sap.ip.bi.base.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.customerexits.rfcproxy.impl.RfcExitService;
import com.sap.ip.bi.base.application.message.IMessageProducerService;
import com.sap.ip.bi.base.application.message.impl.MessageProducerService;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.IServiceManagement;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.impl.application.BWMasterSystemSettingsService;
import com.sap.ip.bi.base.application.service.impl.service.ServiceValidationDataWriter;
import com.sap.ip.bi.base.application.service.impl.statistic.StatisticService;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcDispatcherServiceTest;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.impl.VariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.samples.TextVariable;
import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.factory.BundleRegistrationFactory;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectionPool;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactoryBase;
import com.sap.ip.bi.base.service.resource.impl.DefaultFileReaderService;
import com.sap.ip.bi.util.BiConsole;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Properties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The BI base layer: bundle versions, standalone layer start-up, application. */
class BiBaseBundleLayerTest {

  /**
   * Calls the named class's static main through reflection and returns everything it printed to
   * System.out, trimmed. The original stream is restored and BiConsole switched off in finally, so
   * a throwing main cannot leave output redirected for later tests.
   */
  private static String run(String activator, String... args) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      // The cast to Object passes args as the single String[] parameter; without it, invoke would
      // spread the array into separate arguments.
      Class.forName(activator).getMethod("main", String[].class).invoke(null, (Object) args);
    } finally {
      System.setOut(old);
      BiConsole.setOff();
    }
    return out.toString().trim();
  }

  @Test
  void activatorMainPrintsTheVersionInThreeForms() throws Exception {
    String core = "com.sap.ip.bi.bundle.core.base.Activator";
    // Each assertion calls run a second time just to build its failure message, so main is invoked
    // twice per check. With no argument the output is "VERSION: " and four dot-separated numbers.
    assertTrue(run(core).matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), run(core));
    // "long" prints the full version followed by three bracketed fields separated by " | ". "FULL"
    // prints a build-information block. An unrecognised argument such as "other" prints nothing at
    // all.
    assertTrue(run(core, "long").matches("FULL VERSION: [\\d.]+\\[ \\S+ \\| \\S+ \\| \\S+ \\]"), run(core, "long"));
    assertTrue(run(core, "FULL").contains("## BUILD INFORMATION ##"));
    assertEquals("", run(core, "other"));
    // every bundle listed in a layer file ships its bundle.properties
    for (String activator : new String[] { "com.sap.ip.bi.bundle.base.application.Activator",
        "com.sap.ip.bi.bundle.core.bics.os.impl.Activator", "com.sap.ip.bi.bundle.km.base.Activator",
        "com.sap.ip.bi.bundle.supportdesk.Activator" }) {
      assertTrue(run(activator).startsWith("VERSION: "), activator);
    }
  }

  @Test
  void baseLayerStartsTheListedBundlesAndTheirMappings() {
    IObjectFactoryBase objectFactory = ApplicationFactory.initializeBaseLayer();
    IRegistrationActivator registration = objectFactory.getRegistrationActivator();
    assertTrue(registration.hasBundle("com.sap.ip.bi.bundle.base.application"));
    assertTrue(registration.hasBundle("com.sap.ip.bi.bundle.core.base.application"));
    assertTrue(registration.hasBundle("com.sap.ip.bi.bundle.base.xml"));
    assertTrue(registration.hasBundle("com.sap.ip.bi.bundle.km.base"));
    // Class names are looked up by category and type, plus a subtype when given, for example
    // category SERVICE, type SERVER_STATISTIC and subtype BW.
    assertEquals(StandaloneConnectionPool.class.getName(),
        objectFactory.getClassName("OBJECT_TYPE", "STANDALONE_CONNECTION_POOL"));
    assertTrue(registration.getRegisteredRsAdmins().contains(ApplicationProperties.PROPERTY_DATE_FORMAT_MASK));
    // the six services of the generic service bundle (046_bi)
    assertEquals(StatisticService.class.getName(), objectFactory.getClassName("SERVICE", "SERVER_STATISTIC", "BW"));
    assertEquals(ServiceValidationDataWriter.class.getName(),
        objectFactory.getClassName("SERVICE", "SERVICE_VALIDATION_DATA_WRITER", "BW"));
    // The RFC dispatcher entry maps to a class from the test sources, so that mapping only
    // resolves when the test classes are on the class path.
    assertEquals(RfcDispatcherServiceTest.class.getName(),
        objectFactory.getClassName("SERVICE", "RFC_FUNCTION_MODULE", "RSWR_SERVICE_DISPATCHER_TEST"));
    assertEquals(BWMasterSystemSettingsService.class.getName(),
        objectFactory.getClassName("SERVICE", "MASTER_SYSTEM_SETTINGS", "BW"));
    assertEquals(RfcService.class.getName(), objectFactory.getClassName("SERVICE", "RFC_ACCESS"));
    assertEquals(RfcExitService.class.getName(), objectFactory.getClassName("SERVICE", "CUSTOMER_EXIT", "ABAP_CLASS"));
    assertTrue(registration.getRegisteredRsAdmins().contains(ApplicationProperties.PROPERTY_MASTER_SYSTEM_TYPE));

    // a host registers an API bundle together with its core part
    ApplicationFactory.initializeDefaultLayers();
    // The core xml bundle is removed first, so its presence afterwards can only come from
    // registerBundleWithCorePart adding the API bundle's core part.
    registration.removeBundle("com.sap.ip.bi.bundle.core.base.xml");
    BundleRegistrationFactory.registerBundleWithCorePart(new com.sap.ip.bi.bundle.base.xml.Activator());
    assertTrue(registration.hasBundle("com.sap.ip.bi.bundle.core.base.xml"));
  }

  @Test
  void mappingsAddedWithoutOverwriteKeepTheirNewEntries() {
    IObjectFactoryBase objectFactory = ApplicationFactory.initializeBaseLayer();
    Properties mapping = new Properties();
    // A mapping key is the category and type joined by a dot, as the getClassName call below
    // shows. Passing false means no overwrite, yet a key that did not exist before must still be
    // added.
    mapping.put("OBJECT_TYPE.NEW_CONNECTION_POOL", StandaloneConnectionPool.class.getName());
    objectFactory.addMappings(mapping, false);
    assertEquals(StandaloneConnectionPool.class.getName(), objectFactory.getClassName("OBJECT_TYPE", "NEW_CONNECTION_POOL"));
  }

  @Test
  void applicationCreatesItsServicesByName() {
    ApplicationFactory.initializeBaseLayer();
    IApplicationBase application = ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
    assertNotNull(application);
    IServiceManagement services = ((IApplication) application).getServiceManager();
    // Services are created through their SERVICE_TYPE on the application's service manager, with
    // this test instance passed as the second argument.
    IMessageProducerService messages = IMessageProducerService.SERVICE_TYPE.createService(services, this);
    assertTrue(messages instanceof MessageProducerService, String.valueOf(messages));
    assertTrue(IVariableContainer.SERVICE_TYPE.createService(services, this) instanceof VariableContainer);
  }

  @Test
  void applicationKeepsTheNumberSeparatorsOfItsDescription() {
    ApplicationFactory.initializeBaseLayer();
    IApplicationServiceDescription description = ApplicationFactory.createApplicationServiceDescription();
    // Separators set on the description must appear unchanged in the created application's
    // settings; comma and dot are swapped from the usual English layout so that default values
    // would not pass.
    description.setNumberDecimalChar(',');
    description.setNumberGroupingChar('.');
    IApplicationBase application = ApplicationFactory.createApplication(description);
    assertEquals(',', application.getSettings().getNumberDecimalChar());
    assertEquals('.', application.getSettings().getNumberGroupingChar());
  }

  @Test
  void variableContainerRebuildsItsListsOnceAndCopiesTextValues() {
    ApplicationFactory.initializeBaseLayer();
    IApplicationBase application = ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
    IServiceManagement services = ((IApplication) application).getServiceManager();
    IVariableContainer container = IVariableContainer.SERVICE_TYPE.createService(services, this);
    TextVariable first = new TextVariable(container, "FIRST", "First text", false, true, 20);
    TextVariable second = new TextVariable(container, "SECOND", "Second text", false, true, 20);
    container.addVariable(first);
    container.addVariable(second);
    // a listener that reads the variables whenever the setup changes
    container.registerEventListener(IVariableProcessor.VARIABLE_SETUP_CHANGE, event -> container.getVariables());
    assertEquals(2, container.getVariables().size());
    assertEquals(2, container.getInputVariables().size());

    // a text variable takes the value of another one, not its description
    second.setValue("value");
    // Passing a variable instead of a string copies that variable's value ("value") and not its
    // description ("Second text").
    first.setValue((IVariable) second);
    assertEquals("value", first.getValue());
  }

  @Test
  void selectorVariantContextHasItsOwnCode() {
    assertEquals("02", VariantContextType.SELECTOR.getCode());
  }

  @Test
  void serviceOfAnUnknownJavaClassIsNotCreated() {
    ApplicationFactory.initializeBaseLayer();
    IApplicationBase application = ApplicationFactory.createApplication(ApplicationFactory.createApplicationServiceDescription());
    IServiceManagement services = ((IApplication) application).getServiceManager();
    IServiceDescription<IVariableContainer> description = IVariableContainer.SERVICE_TYPE.createServiceDescription(services.getSessionAnchor());
    // The JAVA_CLASS subtype names an interface, which cannot be instantiated, so createService
    // has to return null. The preemptive 20-second timeout turns a hang into a test failure rather
    // than a blocked run.
    description.setSubType(IServiceDescription.SubType.JAVA_CLASS, IVariableContainer.class.getName());
    assertNull(assertTimeoutPreemptively(Duration.ofSeconds(20), () -> services.createService(description, this)));
  }

  @Test
  void nestedListKeepsWatchingItsElementsForItsOtherListener() {
    ModifiableList<Object> leaf = new ModifiableList<Object>();
    // a nested list that takes state listeners as list-object listeners, as the selection's lists do
    ModifiableList<Object> nested = new ModifiableList<Object>() {
      public void unregisterEventListener(EventType eventType, IEventListener listener) {
        if (eventType.isDescendant(EventTypes.STATE_CHANGED)) {
          unregisterListObjectStateChangedListener(listener);
        }
      }
    };
    nested.add(leaf);
    // The nested list's own listener is what makes it watch its leaf, so the leaf must keep that
    // single registration after the outer listener is removed below.
    nested.registerListObjectStateChangedListener(event -> { });
    ModifiableList<Object> outer = new ModifiableList<Object>();
    outer.add(nested);
    IEventListener listener = event -> { };
    outer.registerListObjectStateChangedListener(listener);
    // Removing the outer listener passes down through the nested list; the check confirms it
    // removes only that listener and not the nested list's own watch on the leaf.
    outer.unregisterListObjectStateChangedListener(listener);
    assertEquals(1, leaf.getEventRegistrations().size());
  }

  @Test
  void defaultFileReaderReadsTheMimesBelowAnAbsoluteFolder(@TempDir Path dir) throws Exception {
    Files.write(Files.createDirectories(dir.resolve("app")).resolve("a.js"), "var a;".getBytes("UTF-8"));
    // The reader is created as an empty anonymous subclass with the temporary folder's absolute
    // path, and files are addressed by a subfolder ("app") plus a file name.
    DefaultFileReaderService reader = new DefaultFileReaderService(dir.toAbsolutePath().toString()) { };
    assertTrue(reader.existsMime("app", "a.js"));
    assertEquals("var a;", new String(reader.getMimeContent("app", "a.js"), "UTF-8"));
  }

  @Test
  void defaultFileReaderClosesTheMimeFileItRead(@TempDir Path dir) throws Exception {
    // toRealPath resolves symbolic links in the temp path, so it can be compared with the resolved
    // targets read from /proc below. This check works only on systems that provide /proc/self/fd.
    Path mime = Files.write(Files.createDirectories(dir.resolve("app")).resolve("a.js"), "var a;".getBytes("UTF-8")).toRealPath();
    new DefaultFileReaderService(dir.toAbsolutePath().toString()) { }.getMimeContent("app", "a.js");
    // no descriptor of this process still points at the file
    for (String fd : new File("/proc/self/fd").list()) {
      try {
        // A descriptor listed a moment earlier, such as the one used for the directory listing
        // itself, may already be closed when its link is read; that IOException is ignored.
        assertNotEquals(mime, Files.readSymbolicLink(Paths.get("/proc/self/fd", fd)));
      } catch (IOException closedMeanwhile) {
      }
    }
  }
}
