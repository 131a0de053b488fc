/*
 * Runs the portal-hosted BI services inside the portal runtime of this JVM and checks each through
 * the base layer it plugs into. startBaseService prepares a temporary portal home with a manifest
 * for the version service and releases base services left standalone by other tests, so the portal
 * adapters take their place. It then starts the base, logger and heartbeat services, which
 * stopBaseService stops again. On top of these the tests start further services: registration
 * services whose bundles appear in and vanish from the registration activator, the heartbeat
 * component, adapters for files, browser type, version, landscape and pools, and RFC listeners
 * reached through the RFC engine. All tests share the runtime, its home folder and the base
 * services.
 */
package com.sap.ip.bi.base.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.base.application.service.version.IVersion;
import com.sap.ip.bi.base.application.service.version.VersionService;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.portal.components.BIHeartbeatComponent;
import com.sap.ip.bi.base.portal.connection.PortalConnectorLandscapeService;
import com.sap.ip.bi.base.portal.service.browsertype.PortalBrowserTypeService;
import com.sap.ip.bi.base.portal.service.connection.PortalConnectionPoolFactoryService;
import com.sap.ip.bi.base.portal.service.resource.PortalFileReaderService;
import com.sap.ip.bi.base.portal.service.urlgenerator.PortalUrlGeneratorService;
import com.sap.ip.bi.base.portal.service.version.PortalVersionService;
import com.sap.ip.bi.base.portal.services.BIBaseService;
import com.sap.ip.bi.base.portal.services.BIHeartbeatService;
import com.sap.ip.bi.base.portal.services.BIRegistrationServiceEpc;
import com.sap.ip.bi.base.portal.services.logger.BIPortalLoggerService;
import com.sap.ip.bi.base.service.browsertype.BrowserTypeService;
import com.sap.ip.bi.base.service.connection.IConnectionPoolBase;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.connection.impl.ConnectionPoolFactoryService;
import com.sap.ip.bi.base.service.connection.impl.ConnectorLandscapeService;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.resource.FileReaderService;
import com.sap.ip.bi.base.service.urlgenerator.UrlGeneratorService;
import com.sap.ip.bi.portalrfc.dispatcher.services.BIServicesRfcDispatcherService;
import com.sap.ip.bi.portalrfc.services.test.BIPortalRfcTest;
import com.sap.ip.bi.portalrfc.services.test.FileBrowserRfcService;
import com.sap.ip.bi.util.BiConsole;
import com.sap.mw.jco.JCO;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.util.monitor.grmg.GRMFactory;
import com.torberel.portal.pcd.gl.SystemLandscapeService;
import com.torberel.portal.prt.component.PortalComponentRequest;
import com.torberel.portal.prt.component.PortalComponentResponse;
import com.torberel.portal.prt.runtime.IPortalRuntimeResources;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.ServiceException;
import com.torberel.portal.prt.service.rfc.RFCEngineService;
import com.torberel.portal.prt.session.UserContext;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The portal-hosted BI parts (038, 044, 019, 012, 040, 041, 061) run in the portal runtime stand-in. */
class PortalPartsTest {

  /**
   * Keys under which the portal runtime holds the base, logger and heartbeat services; the tests
   * stop and restart services by these keys.
   */
  private static final String BASE = "com.sap.ip.bi.base.portal.baseservice";
  private static final String LOGGER = "com.sap.ip.bi.base.portal.loggerservice";
  private static final String HEARTBEAT = "com.sap.ip.bi.base.portal.heartbeatservice";
  /**
   * Temporary portal home: set as prt.home in startBaseService and reused by the RFC test as the
   * root of its server and listing folders.
   */
  private static File home;

  @BeforeAll
  static void startBaseService() throws Exception {
    home = Files.createTempDirectory("prt").toFile();
    // Set before any service starts, so the folders written below are the ones the portal services
    // read.
    System.setProperty("prt.home", home.getPath());
    // the manifest the version service reads from the service folder
    File metaInf = new File(home, "apps/" + BASE + "/PORTAL-INF/META-INF");
    metaInf.mkdirs();
    // Every line, the last attribute's too, ends in a newline, which the manifest format needs for
    // that attribute to be read.
    Files.write(new File(metaInf, "MANIFEST.MF").toPath(),
        "Manifest-Version: 1.0\nImplementation-Version: 7.30.3\n\n".getBytes("UTF-8"));
    // base services another test of this JVM started standalone give way to the portal's
    if (FileReaderService.getInstance() != null) {
      PortalFileReaderService.release();
    }
    if (VersionService.getInstance() != null) {
      PortalVersionService.release();
    }
    if (ConnectorLandscapeService.getInstance() != null) {
      PortalConnectorLandscapeService.release();
    }
    if (ConnectionPoolFactoryService.getInstance() != null) {
      PortalConnectionPoolFactoryService.release();
    }
    if (BrowserTypeService.getInstance() != null) {
      PortalBrowserTypeService.release();
    }
    if (UrlGeneratorService.getInstance() != null) {
      PortalUrlGeneratorService.release();
    }
    // Start order is base, then logger, then heartbeat; the tests rely on all three running.
    PortalRuntime.startService(BASE, new BIBaseService());
    PortalRuntime.startService(LOGGER, new BIPortalLoggerService());
    // The same logger instance is also started under a second key, so lookups by either key find
    // one service.
    PortalRuntime.startService("com.sap.ip.bi.portallogger.loggerservice",
        PortalRuntime.getRuntimeResources().getService(LOGGER));
    PortalRuntime.startService(HEARTBEAT, new BIHeartbeatService());
  }

  @AfterAll
  static void stopBaseService() {
    // Stops in the reverse of the start order.
    PortalRuntime.stopService(HEARTBEAT);
    PortalRuntime.stopService(LOGGER);
    PortalRuntime.stopService(BASE);
  }

  @Test
  void registrationServicesRegisterTheirBundles() {
    // the base service registered the portal base bundle with its core part
    assertTrue(ObjectFactoryService.getInstanceBase().getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.base.portal"));
    assertTrue(ObjectFactoryService.getInstanceBase().getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.core.base.portal"));

    // The anonymous subclass only supplies the key. Starting it initializes the service and gives
    // it a context, and stopping it clears the context again.
    BIRegistrationServiceEpc epc = new BIRegistrationServiceEpc() {
      public String getKey() {
        return "test.registration";
      }
    };
    PortalRuntime.startService("test.registration", epc);
    assertTrue(epc.isInitialized());
    // The context's private service path ends in PORTAL-INF, the folder below the service's app
    // folder in the portal home.
    assertTrue(epc.getContext().getPrivateServicePath().endsWith("PORTAL-INF"));
    PortalRuntime.stopService("test.registration");
    assertNull(epc.getContext());
    // a service whose registration is gone can't be destroyed again
    assertThrows(ServiceException.class, epc::destroy);

    // 040: the backend-access bundle and its core part, gone again after destroy
    com.sap.ip.bi.base.portal.services.registration.conv.backendaccess.BIRegistrationService backendAccess =
        new com.sap.ip.bi.base.portal.services.registration.conv.backendaccess.BIRegistrationService();
    // Starting the service under its own key registers its bundle and that bundle's core part with
    // the registration activator.
    PortalRuntime.startService(backendAccess.getKey(), backendAccess);
    assertTrue(ObjectFactoryService.getInstanceBase().getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.conv.backendaccess"));
    assertTrue(ObjectFactoryService.getInstanceBase().getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.core.conv.backendaccess"));
    PortalRuntime.stopService(backendAccess.getKey());
    // Only the core part is asserted as gone after stop; the bundle itself is not checked here.
    assertFalse(ObjectFactoryService.getInstanceBase().getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.core.conv.backendaccess"));
    assertNull(backendAccess.getContext());

    // 041: the OLAP query converter bundle (007) and its core part
    com.sap.ip.bi.base.portal.services.registration.conv.dac.res.oqqv.BIRegistrationService oqqv =
        new com.sap.ip.bi.base.portal.services.registration.conv.dac.res.oqqv.BIRegistrationService();
    // Same pattern for the query converter service: registered while started, its core part gone
    // after stop.
    PortalRuntime.startService(oqqv.getKey(), oqqv);
    assertTrue(ObjectFactoryService.getInstanceBase().getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.core.conv.dac.res.oqqv"));
    PortalRuntime.stopService(oqqv.getKey());
    assertFalse(ObjectFactoryService.getInstanceBase().getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.core.conv.dac.res.oqqv"));

    // 060: the backend-system object-services bundle (057) and its core part
    com.sap.ip.bi.base.portal.services.registration.conv.dac.res.bi.os.BIRegistrationService biOs =
        new com.sap.ip.bi.base.portal.services.registration.conv.dac.res.bi.os.BIRegistrationService();
    PortalRuntime.startService(biOs.getKey(), biOs);
    assertTrue(ObjectFactoryService.getInstanceBase().getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.conv.dac.res.bi.os"));
    assertTrue(ObjectFactoryService.getInstanceBase().getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.core.conv.dac.res.bi.os"));
    PortalRuntime.stopService(biOs.getKey());
    assertFalse(ObjectFactoryService.getInstanceBase().getRegistrationActivator().hasBundle("com.sap.ip.bi.bundle.core.conv.dac.res.bi.os"));

    // This service is checked only through its context: set while started and null after stop.
    com.sap.ip.bi.base.portal.services.registration.conv.dac.res.trex.BIRegistrationService trex =
        new com.sap.ip.bi.base.portal.services.registration.conv.dac.res.trex.BIRegistrationService();
    PortalRuntime.startService(trex.getKey(), trex);
    assertNotNull(trex.getContext());
    PortalRuntime.stopService(trex.getKey());
    assertNull(trex.getContext());
  }

  /**
   * Default component name used by the tests that check real status; heartbeat(String) sends other
   * names.
   */
  private static String heartbeat() {
    return heartbeat("Broadcst");
  }

  /**
   * Builds a monitoring scenario request for one component of scenario BI and runs it through a
   * new heartbeat component. It returns the XML answer written to the response. User and locale
   * are fixed, so answers differ only by component and by which services are running.
   */
  private static String heartbeat(String component) {
    PortalComponentRequest request = new PortalComponentRequest(new UserContext("monitor", Locale.ENGLISH, null));
    request.setParameter(GRMFactory.SCENARIO_PARAMETER,
        "<scenario><scenname>BI</scenname><scenversion>1</scenversion><sceninst>1</sceninst>"
            + "<component><compname>" + component + "</compname><compversion>1</compversion></component></scenario>");
    PortalComponentResponse response = new PortalComponentResponse();
    new BIHeartbeatComponent().service(request, response);
    return response.getContent();
  }

  @Test
  void heartbeatAnswersTheStatusOfEachComponent() {
    // no device registered: the empty device reports the error
    String answer = heartbeat();
    assertTrue(answer.contains("<compname>Broadcst</compname>"), answer);
    // The check needs both the ERROR alert and the text naming the missing scenario devices.
    assertTrue(answer.contains("<messalert>ERROR</messalert>") && answer.contains("No scenario devices"), answer);

    // Starting the RFC test service supplies the scenario device; it is started before try so that
    // finally always has something to stop.
    PortalRuntime.startService("com.sap.ip.bi.portal.rfc.dispatcher.biportalrfctest", new BIPortalRfcTest());
    try {
      answer = heartbeat();
      assertTrue(answer.contains("BI Portal Logger service is available."), answer);
      assertTrue(answer.contains("Portal RFC Engine service is available."), answer);
      // No ERROR anywhere means both checks, logger and RFC engine, passed.
      assertFalse(answer.contains("ERROR"), answer);

      // a scenario without the component the device knows is answered for the one it has
      answer = heartbeat("Other");
      // An unknown component is echoed with an empty messages element rather than an error.
      assertTrue(answer.contains("<compname>Other</compname><compversion>1</compversion><messages></messages>"), answer);

      // without the logger service its check fails, the other still passes
      IService logger = PortalRuntime.getRuntimeResources().getService(LOGGER);
      PortalRuntime.stopService(LOGGER);
      answer = heartbeat();
      // Only the logger check fails; the RFC engine check is independent of it.
      assertTrue(answer.contains("<messalert>ERROR</messalert>") && answer.contains("BI Portal Logger service is not available."), answer);
      assertTrue(answer.contains("Portal RFC Engine service is available."), answer);
      PortalRuntime.startService(LOGGER, logger);
      PortalRuntime.startService("com.sap.ip.bi.portallogger.loggerservice", logger);
    } finally {
      PortalRuntime.stopService("com.sap.ip.bi.portal.rfc.dispatcher.biportalrfctest");
    }
  }

  @Test
  void portalAdaptersAnswerThroughTheBaseLayer() throws Exception {
    // file reader: mimes below the public resources folder
    File mime = new File(PortalRuntime.getRuntimeResources().getPath(IPortalRuntimeResources.LT_PUBLIC_RESOURCES), "bundle/js/a.js");
    mime.getParentFile().mkdirs();
    Files.write(mime.toPath(), "var a;".getBytes("UTF-8"));
    // The public resources folder plus the bundle name gives the path below which mime files are
    // looked up, here bundle/js/a.js.
    assertTrue(FileReaderService.getInstance().existsMime("bundle", "js/a.js"));
    assertEquals("var a;", new String(FileReaderService.getInstance().getMimeContent("bundle", "js/a.js"), "UTF-8"));
    // existsMime throws for a path containing .., rather than answering false, and the message
    // quotes the joined path bundle/../a.js.
    assertEquals("The path bundle/../a.js contains .. and is rejected", assertThrows(BIBaseRuntimeException.class,
        () -> FileReaderService.getInstance().existsMime("bundle", "../a.js")).getMessage());

    // browser type
    String ie6 = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)";
    // The user agent names MSIE 6.0, which maps to the type ie6, and supportsAjax still answers
    // true for it.
    assertEquals("ie6", BrowserTypeService.getInstance().getBrowserType(ie6));
    assertTrue(BrowserTypeService.getInstance().supportsAjax(ie6));
    assertTrue(BrowserTypeService.getInstance().isInBusinessClient("SAP NetWeaverBusinessClient 3.0"));

    // version from the manifest of the service folder
    IVersion version = VersionService.getInstance();
    // The manifest's 7.30.3 yields release 7 and patch level 30, padded with zeros to ten digits.
    assertEquals("7", version.getRelease());
    assertEquals("0000000030", version.getPatchLevel());

    // connector landscape from the portal's systems, connection pools from the portal factory
    try {
      // A second create of this service user throws UMException, which is ignored so the test runs
      // whether or not the user exists.
      UMFactory.getServiceUserFactory().createServiceUser("pcd_service");
    } catch (UMException exists) {
      // made by another test
    }
    // com.sap.ip.bi.mastersystem set to true makes BW1 the landscape's master system; client 000
    // comes back among the system's parameters.
    Properties attributes = new Properties();
    attributes.setProperty("com.sap.ip.bi.mastersystem", "true");
    attributes.setProperty("client", "000");
    ((SystemLandscapeService) PortalRuntime.getRuntimeResources().getService(SystemLandscapeService.KEY))
        .addSystem("pcd:portal_content/systems/BW1", "BW1", attributes);
    IConnectorLandscape landscape = ConnectorLandscapeService.getInstance();
    assertEquals("BW1", landscape.getLandscapeMasterSystemAlias());
    assertEquals("000", landscape.getLandscapeSystemDescription("BW1").getParameters().getProperty("client"));
    // A system the portal doesn't know throws ConnectionException rather than returning null.
    assertThrows(ConnectionException.class, () -> landscape.getLandscapeSystemDescription("XX1"));
    IConnectionPoolBase pool = ConnectionPoolFactoryService.getInstance()
        .createConnectionPool(new UserContext("anna", Locale.ENGLISH, null), Locale.ENGLISH, landscape);
    // The pool keeps the very landscape it was created with.
    assertSame(landscape, pool.getConnectorLandscape());
    // no connector service in this portal: no connection
    assertThrows(ConnectionException.class, () -> pool.getConnection("BW1", false));
  }

  /**
   * Builds a connector function without a repository, so requests can be handed to the RFC engine
   * directly. Every import and export field is a string of length 0, there are no tables, and the
   * given keys are the exceptions a listener may raise.
   */
  private static JCO.Function function(String name, String[] imports, String[] exports, String[] exceptions) {
    JCO.MetaData in = new JCO.MetaData(name);
    for (String field : imports) {
      in.addInfo(field, JCO.TYPE_STRING, 0);
    }
    JCO.MetaData out = new JCO.MetaData(name);
    for (String field : exports) {
      out.addInfo(field, JCO.TYPE_STRING, 0);
    }
    return new JCO.Function(new JCO.FunctionTemplate(name, in, out, null, null, exceptions));
  }

  @Test
  void rfcCallsReachTheRegisteredListeners() throws Throwable {
    // handleRequest below passes a function and a user to the listener registered for the
    // function's name.
    RFCEngineService engine = (RFCEngineService) PortalRuntime.getRuntimeResources().getService(PortalRuntime.RFC_ENGINE_SERVICE);
    PortalRuntime.startService("com.sap.ip.bi.portal.rfc.dispatcher.biportalrfctest", new BIPortalRfcTest());
    PortalRuntime.startService("com.sap.ip.bi.portal.rfc.dispatcher.filebrowserrfcservice", new FileBrowserRfcService());
    // All three services start before try, so finally stops each of them, in reverse order.
    PortalRuntime.startService(BIServicesRfcDispatcherService.KEY, new BIServicesRfcDispatcherService());
    try {
      // the dispatcher listens for the function modules the bundles register as services
      assertEquals(BIServicesRfcDispatcherService.KEY, engine.getFunctionCallListener("RSWR_SERVICE_DISPATCHER_TEST"));

      UserContext bob = new UserContext("bob", Locale.ENGLISH, null);
      JCO.Function test = function("RSWR_RFC_SERVICE_TEST", new String[] { "I_STRING" }, new String[] { "E_STRING" }, new String[0]);
      // In this connector API setValue takes the value first and the field name second.
      test.getImportParameterList().setValue("hi", "I_STRING");
      engine.handleRequest(test, bob);
      // The test service echoes the user name and the I_STRING value into E_STRING.
      assertEquals("User bob called the RFC service test with \"hi\".", test.getExportParameterList().getString("E_STRING"));

      // folder listing of a temp directory through the cluster node; the listings reach up to
      // 13 folders above the server's home
      File server = new File(home, "usr");
      // Nesting s0 to s12 below usr puts usr thirteen levels above the system home, within the
      // listing's reach.
      for (int i = 0; i < 13; i++) {
        server = new File(server, "s" + i);
      }
      server.mkdirs();
      // The system home is set before the listing call, because the reach is counted from it.
      PortalRuntime.setPath(IPortalRuntimeResources.LT_SYSTEM_HOME, server.getPath());
      // The listed folder is a temp folder directly below usr, inside that reach.
      File folder = Files.createTempDirectory(new File(home, "usr").toPath(), "list").toFile();
      new File(folder, "sub").mkdir();
      Files.write(new File(folder, "a.txt").toPath(), "abc".getBytes("UTF-8"));
      String[] exports = { "E_FILE_NAMES_LIST", "E_NUMBER_OF_FILES", "E_FOLDER_NAMES_LIST", "E_NUMBER_OF_FOLDERS",
          "E_FILE_SIZE_LIST", "E_FILE_LAST_MODIFIED_LIST", "E_FOLDER_LAST_MODIFIED_LIST", "E_CANONICAL_FOLDER",
          "E_LAST_MODIFIED", "E_FILE_NAMES_SEPARATOR", "E_FOLDER_NAMES_SEPARATOR", "E_FILE_SIZE_SEPARATOR",
          "E_LAST_MODIFIED_SEPARATOR" };
      JCO.Function list = function("RSWR_FOLDER_CONTENT_GET", new String[] { "I_CLUSTER_ID", "I_ROOT_FOLDER" }, exports,
          new String[] { "ACCESS_DENIED", "NO_FOLDER", "CLUSTER_ERROR" });
      list.getImportParameterList().setValue("1", "I_CLUSTER_ID");
      list.getImportParameterList().setValue(folder.getPath(), "I_ROOT_FOLDER");
      engine.handleRequest(list, bob);
      JCO.ParameterList result = list.getExportParameterList();
      // The folder holds one file and one subfolder, so each name list is a single absolute path.
      assertEquals(new File(folder, "a.txt").getAbsolutePath(), result.getString("E_FILE_NAMES_LIST"));
      assertEquals(new File(folder, "sub").getAbsolutePath(), result.getString("E_FOLDER_NAMES_LIST"));
      assertEquals(1, result.getInt("E_NUMBER_OF_FILES"));
      // E_CANONICAL_FOLDER is compared with the canonical form, while the name lists use absolute
      // paths.
      assertEquals(folder.getCanonicalPath(), result.getString("E_CANONICAL_FOLDER"));

      // a folder that isn't there, a node that isn't in the cluster
      list.getImportParameterList().setValue(new File(folder, "none").getPath(), "I_ROOT_FOLDER");
      // The same function is reused with a changed import: the missing folder raises NO_FOLDER,
      // and node 7 then raises CLUSTER_ERROR.
      assertEquals("NO_FOLDER", assertThrows(JCO.AbapException.class, () -> engine.handleRequest(list, bob)).getKey());
      list.getImportParameterList().setValue("7", "I_CLUSTER_ID");
      assertEquals("CLUSTER_ERROR", assertThrows(JCO.AbapException.class, () -> engine.handleRequest(list, bob)).getKey());
    } finally {
      PortalRuntime.stopService(BIServicesRfcDispatcherService.KEY);
      PortalRuntime.stopService("com.sap.ip.bi.portal.rfc.dispatcher.filebrowserrfcservice");
      PortalRuntime.stopService("com.sap.ip.bi.portal.rfc.dispatcher.biportalrfctest");
    }
  }

  @Test
  void activatorsPrintTheirVersions() throws Exception {
    for (String activator : new String[] { "com.sap.ip.bi.bundle.core.base.portal.Activator",
        "com.sap.ip.bi.bundle.base.portal.Activator", "com.sap.ip.bi.bundle.portal.rfc.dispatcher.Activator",
        "com.sap.ip.bi.bundle.core.portal.rfc.dispatcher.Activator",
        "com.sap.ip.bi.bundle.core.conv.backendaccess.Activator",
        "com.sap.ip.bi.bundle.core.conv.dac.res.oqqv.Activator" }) {
      // Output is captured per activator and System.out restored in finally, whatever main throws.
      PrintStream old = System.out;
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      System.setOut(new PrintStream(out));
      try {
        Class.forName(activator).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
      } finally {
        System.setOut(old);
        // BiConsole is switched off after each main, whatever state the activator left it in, so
        // later tests start without it.
        BiConsole.setOff();
      }
      assertTrue(out.toString().trim().matches("VERSION: \\d+\\.\\d+\\.\\d+\\.\\d+"), activator + ": " + out);
    }
  }
}
