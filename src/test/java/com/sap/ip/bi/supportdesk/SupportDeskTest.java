/*
 * Drives the support desk portal component and its early-watch report end to end against an
 * in-process application server and portal runtime, asserting on the HTML and XML they render.
 * startEngine starts the engine once from the shared engine properties and registers a service
 * user. Tests that need other settings start it again with a copy, then restart it from engine in
 * a finally block so later tests see the base setup. Requests come from request() as an
 * administrator with a chosen DynPage, and events travel as htmlbevent/htmlbsource parameters,
 * often posted to one component instance so a later post acts on the page an earlier one rendered.
 * Engine, user factory, PCD root and system landscape are static and shared, so tests that add
 * systems, aliases or contexts remove them in finally.
 */
package com.sap.ip.bi.supportdesk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.conn.jco.JCo;
import com.sap.engine.frame.core.configuration.ConfigurationHandler;
import com.sap.engine.interfaces.keystore.KeystoreManager;
import com.sap.engine.services.rfcengine.BundleConfiguration;
import com.sap.engine.services.rfcengine.RFCRuntimeInterface;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.BwBackendJobTest;
import com.sap.ip.bi.supportdesk.checks.AbstractCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.LoginModuleOptions;
import com.sap.ip.bi.supportdesk.j2ee.impl.PortalPermissions;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.ui.EarlyWatchComponent;
import com.sap.ip.bi.supportdesk.ui.SupportDeskComponent;
import com.sap.mw.jco.JCO;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.torberel.portal.ivs.cg.ConnectorService;
import com.torberel.portal.pcd.gl.IPcdContext;
import com.torberel.portal.pcd.gl.PcdContext;
import com.torberel.portal.pcd.gl.SystemLandscapeService;
import com.torberel.portal.prt.component.PortalComponentRequest;
import com.torberel.portal.prt.component.PortalComponentResponse;
import com.torberel.portal.prt.runtime.IPortalRuntimeResources;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.runtime.PortalRuntimeException;
import com.torberel.portal.prt.session.UserContext;
import iaik.x509.X509Certificate;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import local.bi.backend.BiBackendSystem;
import local.bi.host.J2eeEngine;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The support desk (015) in the portal runtime stand-in, on the application server stand-in. */
class SupportDeskTest {

  /**
   * The check's description exactly as the check list prints it; status() quotes it into a regex,
   * so any change in the displayed text breaks the lookup.
   */
  private static final String DDIC_CHECK = "User Mapping of User DDIC";
  /**
   * Configuration path of the user management service's properties; engine keys for it are built
   * as "property." + UME + "|" + property name, and ConfigurationHandler.getConfiguration reads
   * the same path at run time.
   */
  private static final String UME = "cluster_config/system/custom_global/cfg/services/com.sap.security.core.ume.service/properties";
  /**
   * Base engine settings, filled once in startEngine; tests copy them with putAll before adding
   * their own keys and pass them back to J2eeEngine.start in finally to undo those keys.
   */
  private static final Properties engine = new Properties();
  /**
   * Value the initial context factory property had before startEngine replaced it, null if it was
   * unset; leaveEngine restores it.
   */
  private static String naming;

  @BeforeAll
  static void startEngine() throws Exception {
    // the naming of the server is the default of its applications
    naming = System.setProperty(Context.INITIAL_CONTEXT_FACTORY, J2eeEngine.NAMING);
    // Identity of the engine: system name J2E, which reappears as CN=J2E in the ticket certificate
    // and in the ticket ACL line the configuration test expects.
    engine.setProperty("SAPSYSTEMNAME", "J2E");
    engine.setProperty("kernel.ClusterManager.ms.host", "localhost");
    engine.setProperty("kernel.ClusterManager.ms.port", "3900");
    engine.setProperty("profile.j2ee/dbname", "J2E");
    // One server node as a pipe-separated row; advancedModeShowsTheServerInformation expects its
    // "server0" and "4711" fields on the server node tab, so changing them changes that test.
    engine.setProperty("process.1", "j2ehost|J00|server0|3000150|4711|50000|50001|50004");
    // The deployed kernel component; unmappedDdicPassesWhereTheCorrectionIsDeployed adds a second
    // component row next to it to change the DDIC check's outcome.
    engine.setProperty("component.1", "sap.com|kernel.sda|DC|NO_SUBSYS|7.3011.20120913143524.0000|20121001120000");
    // the user management (no master RFC destination) and the ticket login modules of the authentication stacks
    engine.setProperty("property." + UME + "|ume.r3.connection.master.RFCDestination", "");
    // Each row is a stack name and the login module class of its UME User Store entry at index 0;
    // both modules get trustedsys1 "BW1,000", and the configuration test later reads the trust
    // rows of these same two modules.
    for (String[] stack : new String[][] { { "ticket", "EvaluateTicketLoginModule" }, { "evaluate_assertion_ticket", "EvaluateAssertionTicketLoginModule" } }) {
      engine.setProperty("entry.security/configurations/" + stack[0] + "/security/authentication/UME User Store/0|classname", stack[1]);
      engine.setProperty("entry.security/configurations/" + stack[0] + "/security/authentication/UME User Store/0/options|trustedsys1", "BW1,000");
    }
    J2eeEngine.start(engine);
    try {
      // A UMException is taken to mean the user already exists, so startEngine can run more than
      // once in one JVM.
      UMFactory.getServiceUserFactory().createServiceUser("pcd_service");
    } catch (UMException exists) {
      // made by another test
    }
  }

  @AfterAll
  static void leaveEngine() {
    // System.setProperty returned null when the property had no value, so clearing rather than
    // setting is the only way to restore that state.
    if (naming == null) {
      System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
    } else {
      System.setProperty(Context.INITIAL_CONTEXT_FACTORY, naming);
    }
  }

  /**
   * Builds a request for user admin in English whose groups include the Administrators group,
   * which onlyAdministratorsSeeTheChecks shows the check list needs; a null dynPage leaves DynPage
   * out of the profile, as the early-watch requests and configure use.
   */
  private static PortalComponentRequest request(String dynPage) {
    PortalComponentRequest request = new PortalComponentRequest(
        new UserContext("admin", Locale.ENGLISH, new String[] { "GRUP.PRIVATE_DATASOURCE.un:Administrators" }));
    Properties profile = new Properties();
    if (dynPage != null) {
      profile.setProperty("DynPage", dynPage);
    }
    // Binds the component name and its profile, from which the component reads which DynPage to
    // render.
    request.setComponent("com.sap.ip.bi.supportdesk", profile);
    return request;
  }

  /** The traffic light the page shows for the check. */
  private static String status(String page, String check) {
    // Captures the uppercase word ending a span right before the cell whose span holds the
    // description; Pattern.quote keeps characters in the description literal, and the trailing "<"
    // stops a longer description that starts the same way from matching. Example:
    // ">RED</span></td><td><span class=\"STANDARD\">User Mapping of User DDIC<" yields "RED".
    Matcher matcher = Pattern.compile(">([A-Z]+)</span></td><td><span class=\"STANDARD\">" + Pattern.quote(check) + "<").matcher(page);
    // A missing row fails the test with the whole page as its message instead of throwing from
    // group(1).
    assertTrue(matcher.find(), page);
    return matcher.group(1);
  }

  @Test
  void checkListPageShowsTheTrafficLightOfEachCheck() throws Exception {
    // the user DDIC exists but is mapped to no backend user: made wrong on purpose
    IUser ddic = new UserContext("DDIC", Locale.ENGLISH, null);
    // DDIC is known to the user factory but has no stored mapping yet, which the check reports as
    // RED.
    UMFactory.addUser("DDIC", ddic);
    SupportDeskComponent supportDesk = new SupportDeskComponent();
    PortalComponentResponse response = new PortalComponentResponse();
    // SystemInfoDynPage renders the check list with one traffic light per check.
    supportDesk.service(request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage"), response);
    String page = response.getContent();
    assertTrue(page.contains(">Configuration Checks<") && page.contains("Current configuration status is: "), page);
    assertEquals("RED", status(page, DDIC_CHECK));
    assertEquals("GREEN", status(page, "Existence of a UME Mastersystem"));
    // UNDEFINED is a third result besides RED and GREEN, given when the check cannot come to a
    // verdict.
    assertEquals("UNDEFINED", status(page, "Synchronized Clocks on WebAS Java and ABAP"));

    // mapped, the check passes once the page reloads the configuration
    UMFactory.getUserMapping().getUserMappingData(null, ddic).storeLogonData(Collections.singletonMap("user", "BWDDIC"));
    // A plain request would keep the results already computed; the reload event is what makes the
    // page run the checks again on the stored mapping.
    PortalComponentRequest reload = request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage");
    // htmlbevent names the page handler and htmlbsource the control that fired it; both are set as
    // the reload button sends them.
    reload.setParameter("htmlbevent", "reloadConfigurationClicked");
    reload.setParameter("htmlbsource", "reloadConfigurationButton");
    response = new PortalComponentResponse();
    // The same component instance is used, so the event acts on the page rendered by the first
    // request.
    supportDesk.service(reload, response);
    assertEquals("GREEN", status(response.getContent(), DDIC_CHECK));
  }

  @Test
  void unmappedDdicPassesWhereTheCorrectionIsDeployed() throws Exception {
    Properties settings = new Properties();
    // A copy of the base settings plus one extra component row, so the engine reports that
    // component as deployed.
    settings.putAll(engine);
    settings.setProperty("component.2", "sap.com|SAP-JEECOR|SC|NO_SUBSYS|1000.7.00.12.3.20070302120000|20070401120000");
    J2eeEngine.start(settings);
    IUser ddic = new UserContext("DDIC", Locale.ENGLISH, null);
    UMFactory.addUser("DDIC", ddic);
    // DDIC is mapped, but to an empty user name; with the extra component deployed the check still
    // reports GREEN.
    UMFactory.getUserMapping().getUserMappingData(null, ddic).storeLogonData(Collections.singletonMap("user", ""));
    try {
      PortalComponentResponse response = new PortalComponentResponse();
      new SupportDeskComponent().service(request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage"), response);
      assertEquals("GREEN", status(response.getContent(), DDIC_CHECK));
    } finally {
      // Restarts with the base settings so later tests no longer see component.2.
      J2eeEngine.start(engine);
    }
  }

  @Test
  void permissionChecksReportTheContentsPermissions() throws Exception {
    // the BI content: its security zone and iViews, which Everyone may not use yet
    UMFactory.addGroup("GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE", "Everyone");
    List<String> paths = new ArrayList<String>(Arrays.asList(PortalPermissions.IVIEW_PATHS));
    paths.addAll(Arrays.asList(PortalPermissions.RRI_IVIEW_PATH));
    paths.add("com.sap.portal.system/security/sap.com/NetWeaver.BI/low_safety");
    for (String path : paths) {
      PcdContext.ROOT.createSubcontext(path);
    }
    SupportDeskComponent supportDesk = new SupportDeskComponent();
    PortalComponentResponse response = new PortalComponentResponse();
    supportDesk.service(request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage"), response);
    assertEquals("RED", status(response.getContent(), "NetWeaver.BI Portal Security Zone Permissions"));
    assertEquals("RED", status(response.getContent(), "BI iView Permissions"));
    // no BI master system to read the WebAS ABAP settings from
    assertEquals("UNDEFINED", status(response.getContent(), "WebAS ABAP Settings"));

    // Gives Everyone the Pcd.Use permission on each created path through a new ACL; after the
    // reload event both permission checks turn GREEN.
    for (String path : paths) {
      ((IPcdContext) PcdContext.ROOT.lookup(path)).getAclHandle().createAcl(null)
          .createAclEntry(null, UMFactory.getGroupFactory().getGroup("GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE"), "Pcd.Use");
    }
    PortalComponentRequest reload = request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage");
    reload.setParameter("htmlbevent", "reloadConfigurationClicked");
    reload.setParameter("htmlbsource", "reloadConfigurationButton");
    response = new PortalComponentResponse();
    supportDesk.service(reload, response);
    assertEquals("GREEN", status(response.getContent(), "NetWeaver.BI Portal Security Zone Permissions"));
    assertEquals("GREEN", status(response.getContent(), "BI iView Permissions"));

    // every reader of the server's settings read them
    PortalComponentRequest advanced = request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage");
    // Advanced mode shows the server's settings tables, among them the login module options that
    // the next assertions look for.
    advanced.setParameter("htmlbevent", "advancedModeClicked");
    advanced.setParameter("htmlbsource", "advancedModeLink");
    response = new PortalComponentResponse();
    supportDesk.service(advanced, response);
    assertTrue(response.getContent().contains(">Login Module Options<"), response.getContent());
    assertFalse(response.getContent().contains("Exception while reading settings"), response.getContent());
  }

  /** The server's ticket certificate, issued by CN=J2E. */
  private static void ticketCertificate(Path dir) throws Exception {
    Path keystore = dir.resolve("ticket.p12");
    // Runs the JDK's keytool from java.home to create an RSA key pair with DN CN=J2E in a PKCS12
    // store protected by "secret"; inheritIO sends its output to the test's console.
    Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "ticket", "-dname", "CN=J2E",
        "-keyalg", "RSA", "-storetype", "PKCS12", "-keystore", keystore.toString(), "-storepass", "secret").inheritIO().start();
    // A nonzero exit code means no store was written, so the test stops here rather than failing
    // later while loading it.
    assertEquals(0, keytool.waitFor());
    KeyStore ticket = KeyStore.getInstance("PKCS12");
    // The certificate's DER encoding is then parsed into an iaik X509Certificate and stored as the
    // SAPLogonTicketKeypair-cert entry of the TicketKeystore, obtained through the server's
    // keystore API by JNDI.
    ticket.load(Files.newInputStream(keystore), "secret".toCharArray());
    ((KeystoreManager) new InitialContext().lookup("interfaces/keystore_api")).getKeystore("TicketKeystore")
        .setCertificateEntry("SAPLogonTicketKeypair-cert", new X509Certificate(new ByteArrayInputStream(ticket.getCertificate("ticket").getEncoded())));
  }

  @Test
  void webAsAbapSettingsCheckReportsTheSettingsOfTheBackendSystem(@TempDir Path dir) throws Exception {
    // the server's ticket client (user management over its master RFC destination), ticket certificate and the RFC
    // provider bundle of the destination the backend system calls
    Properties settings = new Properties();
    settings.putAll(engine);
    // These three user management properties are set to empty values before the master destination
    // and ticket client are given.
    for (String property : new String[] { "ume.r3.mastersystem", "ume.persistence.data_source_configuration", "ume.login.guest_user.uniqueids" }) {
      settings.setProperty("property." + UME + "|" + property, "");
    }
    // The master RFC destination BW1CLNT000, ticket client 900 and an RFC destination whose r3name
    // is BW1; the WebAS ABAP check compares these with the backend system.
    settings.setProperty("property." + UME + "|ume.r3.connection.master.RFCDestination", "BW1CLNT000");
    settings.setProperty("property." + UME + "|login.ticket_client", "900");
    settings.setProperty("destination.RFC|BW1CLNT000|jco.client.r3name", "BW1");
    J2eeEngine.start(settings);
    InitialContext server = new InitialContext();
    // An RFC provider bundle with program id J2E_PORTAL and its logon user, registered with the
    // server's rfcengine.
    BundleConfiguration bundle = new BundleConfiguration();
    bundle.setProgramId("J2E_PORTAL");
    bundle.setLogonUser("RFCUSER");
    bundle.setLogonPassword("secret");
    ((RFCRuntimeInterface) server.lookup("rfcengine")).addBundle(bundle);
    ticketCertificate(dir);
    // the BI master system: the backend system of the example folder, reached over the portal's connector gateway
    SystemLandscapeService landscape = (SystemLandscapeService) PortalRuntime.getRuntimeResources().getService(SystemLandscapeService.KEY);
    Properties system = new Properties();
    // Marks this system as the BI master system; r3name BW1 and client 000 match the destination
    // name BW1CLNT000 set above, and the WAS hostname later appears in the report's configuration
    // message.
    system.setProperty("com.sap.ip.bi.mastersystem", "true");
    system.setProperty("r3name", "BW1");
    system.setProperty("client", "000");
    system.setProperty("ashost", "127.0.0.1");
    system.setProperty("sysnr", "00");
    system.setProperty("wap.WAS.protocol", "http");
    system.setProperty("wap.WAS.hostname", "bw1.example.com");
    landscape.addSystem("pcd:portal_content/systems/BW1", "BW1", system);
    // a second BI system, checked after the master system
    Properties directory = new Properties();
    // A directory-flagged system with no connection attributes, added so the check also meets a
    // second BI system.
    directory.setProperty("com.sap.ip.bi.directory", "true");
    landscape.addSystem("pcd:portal_content/systems/BW2", "BW2", directory);
    BwBackendJobTest.startBackend();
    PortalRuntime.startService(ConnectorService.KEY, new ConnectorService());
    try {
      PortalComponentResponse response = new PortalComponentResponse();
      new SupportDeskComponent().service(request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage"), response);
      assertEquals("GREEN", status(response.getContent(), "WebAS ABAP Settings"));

      // a ticket client that the backend system's access control list does not hold
      ConfigurationHandler.getConfiguration(UME).getPropertySheetInterface().setProperty("login.ticket_client", "901");
      PortalComponentRequest report = request(null);
      // EarlyWatchComponent writes the XML report to the request's servlet response body, not to
      // the PortalComponentResponse, so the assertions read the body.
      new EarlyWatchComponent().service(report, new PortalComponentResponse());
      // The report puts status and description in separate elements; \s* allows any whitespace
      // between tags and values.
      assertTrue(Pattern.compile("<status>\\s*RED\\s*</status>\\s*<description>\\s*WebAS ABAP Settings\\s*</description>")
          .matcher(report.getServletResponseBody()).find(), report.getServletResponseBody());
      assertTrue(report.getServletResponseBody().contains("UME property login.ticket_client '901' is missing in Access Control List"));
      // the master system's WAS host lies outside the domain of RSPOR_T_PORTAL
      assertTrue(report.getServletResponseBody().contains("Web Application Server configuration: http://bw1.example.com"));
    } finally {
      // Cleanup runs in reverse: stop the connector, reset the JCo backend, drop both aliases and
      // their PCD entries, then restore the base engine settings.
      PortalRuntime.stopService(ConnectorService.KEY);
      JCo.setBackend(null);
      landscape.getSystem("pcd:portal_content/systems/BW1").removeAlias("BW1");
      PcdContext.ROOT.unbind("systems/BW1");
      landscape.getSystem("pcd:portal_content/systems/BW2").removeAlias("BW2");
      PcdContext.ROOT.unbind("systems/BW2");
      J2eeEngine.start(engine);
    }
  }

  @Test
  void danglingAliasIsFixedFromItsCheckMessage() throws Exception {
    // an alias whose system is gone from the content directory
    SystemLandscapeService landscape = (SystemLandscapeService) PortalRuntime.getRuntimeResources().getService(SystemLandscapeService.KEY);
    // Adds system SDX with alias SDX and then removes only its PCD entry, leaving an alias that
    // points at nothing.
    landscape.addSystem("pcd:portal_content/systems/SDX", "SDX", new Properties());
    PcdContext.ROOT.unbind("systems/SDX");
    SupportDeskComponent supportDesk = new SupportDeskComponent();
    PortalComponentResponse response = new PortalComponentResponse();
    supportDesk.service(request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage"), response);
    assertEquals("RED", status(response.getContent(), "Dangling Alias Check"));

    // select its row: its messages come with the button of the automatic fix
    Matcher row = Pattern.compile("visibleRowIndex=(\\d+)'\\)\"/></td><td><span class=\"EMPHASIZED\">RED</span></td><td><span class=\"STANDARD\">Dangling Alias Check<")
        .matcher(response.getContent());
    assertTrue(row.find(), response.getContent());
    PortalComponentRequest select = request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage");
    select.setParameter("htmlbevent", "rowSelected");
    select.setParameter("htmlbsource", "table1");
    // Selecting the row shows its messages, among them "Dangling Alias: SDX" and the fix button.
    select.setParameter("visibleRowIndex", row.group(1));
    response = new PortalComponentResponse();
    supportDesk.service(select, response);
    assertTrue(response.getContent().contains("Dangling Alias: SDX"), response.getContent());
    // The fix button's id starts with autoFix_ followed by digits and underscores; it becomes the
    // htmlbsource of the automaticFixClicked event so the component knows which fix to run.
    Matcher button = Pattern.compile("id=\"(autoFix_[0-9_]+)\"[^>]*>Fix Dangling Alias<").matcher(response.getContent());
    assertTrue(button.find(), response.getContent());

    PortalComponentRequest fix = request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage");
    fix.setParameter("htmlbevent", "automaticFixClicked");
    fix.setParameter("htmlbsource", button.group(1));
    response = new PortalComponentResponse();
    supportDesk.service(fix, response);
    // The fix removed the alias, and the page rendered after it already shows the check GREEN
    // without a reload event.
    assertNull(landscape.getSystemId("SDX"));
    assertEquals("GREEN", status(response.getContent(), "Dangling Alias Check"));
  }

  @Test
  void advancedModeShowsTheServerInformation() {
    SupportDeskComponent supportDesk = new SupportDeskComponent();
    // A plain request renders the page first, so the advanced-mode event reaches a page already
    // shown on this component instance.
    supportDesk.service(request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage"), new PortalComponentResponse());
    PortalComponentRequest advanced = request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage");
    advanced.setParameter("htmlbevent", "advancedModeClicked");
    advanced.setParameter("htmlbsource", "advancedModeLink");
    PortalComponentResponse response = new PortalComponentResponse();
    supportDesk.service(advanced, response);
    String page = response.getContent();
    assertTrue(page.contains(">J2EE System Info<") && page.contains(">Server Node Info<"), page);

    // the tab of the server nodes: the node of the cluster with its process id
    PortalComponentRequest tab = request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage");
    tab.setParameter("htmlbevent", "tabStripItemSelected");
    tab.setParameter("htmlbsource", "tabStrip");
    // Index 3 selects the server node tab, whose table lists the node name and process id from the
    // engine's process.1 row.
    tab.setParameter("selectedIndex", "3");
    response = new PortalComponentResponse();
    supportDesk.service(tab, response);
    assertTrue(response.getContent().contains("<span class=\"STANDARD\">server0</span></td><td><span class=\"STANDARD\">4711</span>"),
        response.getContent());
  }

  @Test
  void onlyAdministratorsSeeTheChecks() {
    // A guest user with no groups gets a logon hint instead of the check list.
    PortalComponentRequest request = new PortalComponentRequest(new UserContext("guest", Locale.ENGLISH, null));
    Properties profile = new Properties();
    profile.setProperty("DynPage", "com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage");
    request.setComponent("com.sap.ip.bi.supportdesk", profile);
    PortalComponentResponse response = new PortalComponentResponse();
    new SupportDeskComponent().service(request, response);
    assertTrue(response.getContent().contains("re-logon with a user from the Administrators group"), response.getContent());
    assertFalse(response.getContent().contains("Configuration Checks"));
  }

  @Test
  void checkStatusOnlyEscalates() {
    // runCheck does nothing, so the status comes only from the addCheckError calls below.
    AbstractCheck check = new AbstractCheck() {
      public String getDescription() {
        return "escalation";
      }

      public void runCheck() {
      }
    };
    // An error of status INFORMATION leaves the check GREEN.
    check.addCheckError("note", "none", null, Status.INFORMATION);
    assertEquals(Status.GREEN, check.getStatus());
    // With no status argument the error counts as RED, and the YELLOW error added after it does
    // not lower the status: the status only rises.
    check.addCheckError("broken", "repair", null);
    check.addCheckError("old", "update", null, Status.YELLOW);
    assertEquals(Status.RED, check.getStatus());
    // All three errors are kept, whatever their status; the second, added with a null third
    // argument, reports "-" as its action.
    assertEquals(3, check.getCheckErrors().length);
    assertEquals("-", check.getCheckErrors()[1].getAction());
  }

  @Test
  void earlyWatchWritesTheCheckReport() {
    PortalComponentRequest request = request(null);
    new EarlyWatchComponent().service(request, new PortalComponentResponse());
    // The report is served as UTF-8 XML with status 200, both read as servlet response headers of
    // the request.
    assertEquals("text/xml; charset=UTF-8", request.getServletResponseHeader("Content-Type"));
    assertEquals("200", request.getServletResponseHeader("Status"));
    String report = request.getServletResponseBody();
    assertTrue(report.startsWith("<?xml") && report.contains("<check-results>"), report);
    assertTrue(Pattern.compile("<status>\\s*GREEN\\s*</status>\\s*<description>\\s*Existence of a UME Mastersystem\\s*</description>")
        .matcher(report).find(), report);
  }

  /** Posts the event (none: a plain request) with the values of the page's fields (name, value, ...); the new page. */
  private static String post(SupportDeskComponent supportDesk, String dynPage, String event, String... fields) {
    PortalComponentRequest request = request(dynPage);
    // The event name doubles as its source, which is enough for handlers that only look at
    // htmlbevent.
    if (event != null) {
      request.setParameter("htmlbevent", event);
      request.setParameter("htmlbsource", event);
    }
    // Fields come as name, value pairs; an odd count makes fields[i + 1] throw
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < fields.length; i += 2) {
      request.setParameter(fields[i], fields[i + 1]);
    }
    PortalComponentResponse response = new PortalComponentResponse();
    supportDesk.service(request, response);
    return response.getContent();
  }

  @Test
  void configurationConfirmPageActsOnItsFirstClick(@TempDir Path dir) throws Exception {
    // the configuration's files (no systems of this server's version) and the BI security zones it reads
    Files.createDirectories(dir.resolve("com.sap.ip.bi.supportdesk/systems"));
    // Only the J2EE.properties file, with no version folders of systems, so step 2 has no system
    // to set up.
    Files.write(dir.resolve("com.sap.ip.bi.supportdesk/systems/J2EE.properties"), "j2ee.domain=example.com\nj2ee.protocol=http\n".getBytes());
    try {
      PcdContext.ROOT.createSubcontext("com.sap.portal.system/security/sap.com/NetWeaver.BI");
    } catch (NameAlreadyBoundException made) {
      // made by another test
    }
    // Points the portal's public resources at the temporary folder so the page reads the files
    // written above; finally sets it back to null.
    PortalRuntime.setPath(IPortalRuntimeResources.LT_PUBLIC_RESOURCES, dir.toString());
    try {
      SupportDeskComponent supportDesk = new SupportDeskComponent();
      String page = "com.sap.ip.bi.supportdesk.ui.ConfigDynPage";
      // The first request asks for confirmation, No aborts, rerun shows the Yes button again, and
      // the first Yes after that runs step 2.
      assertTrue(post(supportDesk, page, null).contains("global portal settings are affected. Continue?"));
      assertTrue(post(supportDesk, page, "noButtonClicked").contains(">Configuration aborted.<"));
      assertTrue(post(supportDesk, page, "rerunButtonClicked").contains(">Yes</button>"));
      String result = post(supportDesk, page, "yesButtonClicked");
      assertTrue(result.contains("Configuration step 2 finished successfully."), result);
    } finally {
      PortalRuntime.setPath(IPortalRuntimeResources.LT_PUBLIC_RESOURCES, null);
    }
  }

  @Test
  void secondRemoteDebugPageResetsAndItsAbortedConnectLeadsToTheFirstPage() {
    SupportDeskComponent supportDesk = new SupportDeskComponent();
    String page = "com.sap.ip.bi.supportdesk.ui.RemoteDebugDynPage2";
    post(supportDesk, page, null);
    // The reset shows a link with the restartApplication event, and connect asks for confirmation
    // first.
    assertTrue(post(supportDesk, page, "onResetButtonClicked").contains("/prteventname/restartApplication/"));
    assertTrue(post(supportDesk, page, "connectButtonClicked").contains(">Yes</button>"));
    assertTrue(post(supportDesk, page, "noButtonClicked").contains(">Connect aborted.<"));
    // After the aborted connect, rerun leads to the first debug page, whose numbered steps include
    // Set BI Master System.
    assertTrue(post(supportDesk, page, "rerunButtonClicked").contains(">4. Set BI Master System<"));
    // the first click on the debug page it led to
    assertTrue(post(supportDesk, page, "onResetButtonClicked").contains("/prteventname/restartApplication/"));
  }

  @Test
  void secondRemoteDebugPageConnectsOnceWithValidRequestParameters() throws Exception {
    UMFactory.addGroup("GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE", "Everyone");
    SystemLandscapeService landscape = (SystemLandscapeService) PortalRuntime.getRuntimeResources().getService(SystemLandscapeService.KEY);
    try {
      SupportDeskComponent supportDesk = new SupportDeskComponent();
      String page = "com.sap.ip.bi.supportdesk.ui.RemoteDebugDynPage2";
      // Name, value pairs of the connection fields; the system number "x1" is the last value, so
      // it can be replaced below without rebuilding the array.
      String[] fields = { "queryStringInputField", "QUERY=SALESQ", "routerStringInputField", "", "serverHostInputField", "bwhost",
          "r3NameInputField", "BW7", "clientInputField", "100", "userInputField", "DEBUGGER", "passwordInputField", "secret",
          "serverSystemNumberInputField", "x1" };
      String refused = post(supportDesk, page, null, fields);
      assertTrue(refused.contains("System number should be numeric."), refused);
      // The refused connect creates no system, so the CustomerConnection alias stays unknown.
      assertNull(landscape.getSystemId("CustomerConnection"));

      // A numeric system number lets the same post connect and open the query from
      // queryStringInputField.
      fields[fields.length - 1] = "01";
      assertTrue(post(supportDesk, page, null, fields).contains("com.sap.ip.bi.bex?QUERY=SALESQ"));
      // The system id is built from r3name BW7, "CLNT" and client 100 under the Systemlandscape
      // folder.
      assertEquals("pcd:portal_content/Systemlandscape/BW7CLNT100", landscape.getSystemId("CustomerConnection"));
      // resetting the cache neither connects again nor opens the query again
      landscape.getSystem(landscape.getSystemId("CustomerConnection")).removeAlias("CustomerConnection");
      String reset = post(supportDesk, page, "resetButtonClicked");
      assertTrue(reset.contains("/prteventname/restartApplication/") && !reset.contains("com.sap.ip.bi.bex?"), reset);
      assertNull(landscape.getSystemId("CustomerConnection"));
    } finally {
      // The finally block removes the alias only if it exists and then drops the whole
      // Systemlandscape folder created by the connect.
      if (landscape.getSystemId("CustomerConnection") != null) {
        landscape.getSystem(landscape.getSystemId("CustomerConnection")).removeAlias("CustomerConnection");
      }
      PcdContext.ROOT.unbind("Systemlandscape");
    }
  }

  @Test
  void remoteDebugPageConnectsAndSetsTheMasterSystem() throws Exception {
    UMFactory.addGroup("GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE", "Everyone");
    SystemLandscapeService landscape = (SystemLandscapeService) PortalRuntime.getRuntimeResources().getService(SystemLandscapeService.KEY);
    Properties system = new Properties();
    system.setProperty("SystemType", "SAP_BW");
    // A second BI system, BWX, that the test later makes the master system in place of the debug
    // system.
    landscape.addSystem("pcd:portal_content/systems/BWX", "BWX", system);
    try {
      SupportDeskComponent supportDesk = new SupportDeskComponent();
      String page = "com.sap.ip.bi.supportdesk.ui.RemoteDebugDynPage";
      post(supportDesk, page, null);
      // r3name "bw7" and user "debugger" are typed in lower case; the system id and the mapped
      // user name below come back upper case, BW7CLNT100 and DEBUGGER.
      assertTrue(post(supportDesk, page, "connectButtonClicked", "queryStringInputField", "QUERY=SALESQ", "routerStringInputField", "",
          "serverHostInputField", "bwhost", "serverSystemNumberInputField", "01", "r3NameInputField", "bw7", "clientInputField", "100",
          "userInputField", "debugger", "passwordInputField", "secret").contains(">Yes</button>"));
      assertTrue(post(supportDesk, page, "yesButtonClicked").contains("com.sap.ip.bi.bex?QUERY=SALESQ"));
      // the debug system: the BI master system of the alias CustomerConnection, the administrator mapped to the user
      String debug = landscape.getSystemId("CustomerConnection");
      assertEquals("pcd:portal_content/Systemlandscape/BW7CLNT100", debug);
      assertEquals("true", landscape.getSystem(debug).getAttribute("com.sap.ip.bi.mastersystem"));
      assertEquals("bwhost", landscape.getSystem(debug).getAttribute("ashost"));
      // The lambda supplies the alias whose mapping is read; false is passed as the third
      // argument.
      assertEquals("DEBUGGER", UMFactory.getUserMapping().getR3UserName(new UserContext("admin", Locale.ENGLISH, null), () -> "CustomerConnection", false));

      // another system as the master system: the debug system goes
      assertTrue(post(supportDesk, page, "onSetButtonClicked", "systemAlias", "BWX").contains("name=\"biMasterSystemAlias\" value=\"BWX\""));
      assertEquals("true", landscape.getSystem("pcd:portal_content/systems/BWX").getAttribute("com.sap.ip.bi.mastersystem"));
      assertNull(landscape.getSystemId("CustomerConnection"));
    } finally {
      landscape.getSystem("pcd:portal_content/systems/BWX").removeAlias("BWX");
      PcdContext.ROOT.unbind("systems/BWX");
    }
  }

  @Test
  void connectionPropertiesPageTakesTheTypedValues() throws Exception {
    // a BI master system the server cannot reach: the check list shows the connection properties instead
    SystemLandscapeService landscape = (SystemLandscapeService) PortalRuntime.getRuntimeResources().getService(SystemLandscapeService.KEY);
    Properties system = new Properties();
    system.setProperty("com.sap.ip.bi.mastersystem", "true");
    system.setProperty("r3name", "BW1");
    system.setProperty("client", "000");
    system.setProperty("logonmethod", "SAPLOGONTICKET");
    system.setProperty("wap.WAS.hostname", "bw1host:8000");
    system.setProperty("wap.ITS.hostname", "bw1host:8000");
    system.setProperty("wap.WAS.path", "/sap/bw/BEx");
    system.setProperty("wap.ITS.path", "/sap/bc/gui/sap/its/webgui");
    landscape.addSystem("pcd:portal_content/systems/BW1", "BW1", system);
    JCo.setBackend(null);
    PortalRuntime.startService(ConnectorService.KEY, new ConnectorService());
    try {
      SupportDeskComponent supportDesk = new SupportDeskComponent();
      String page = "com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage";
      // The unreachable master system makes the page show the connection properties dialog titled
      // RFC Connection Error instead of the check list.
      assertTrue(post(supportDesk, page, null).contains(">RFC Connection Error<"));
      // Cancel shows the check list, with the WebAS ABAP check UNDEFINED for lack of a connection;
      // a reload event runs into the dialog again.
      assertEquals("UNDEFINED", status(post(supportDesk, page, "CancelClicked"), "WebAS ABAP Settings"));
      assertTrue(post(supportDesk, page, "reloadConfigurationClicked").contains(">RFC Connection Error<"));

      // the system is up now; OK with the values typed (over its message server): the messages of the first check, the BI master system's
      BwBackendJobTest.startBackend();
      // Logon over the message server: group and mshost are given, ashost and sysnr are empty;
      // client 321 differs from the system's 000, and the resulting message names 'BW1CLNT321',
      // built from r3name, "CLNT" and the typed client.
      String checks = post(supportDesk, page, "OkClicked", "r3name", "BW1", "client", "321", "group", "PUBLIC", "mshost", "127.0.0.1", "ashost", "",
          "sysnr", "", "user", "BWADMIN", "passwd", "secret");
      assertTrue(checks.contains("RFC to ABAP was done via entering connection properties manually.") && checks.contains("'BW1CLNT321'"), checks);
    } finally {
      PortalRuntime.stopService(ConnectorService.KEY);
      JCo.setBackend(null);
      landscape.getSystem("pcd:portal_content/systems/BW1").removeAlias("BW1");
      PcdContext.ROOT.unbind("systems/BW1");
    }
  }

  /**
   * The configuration page (mode=auto: without its confirmation) of the step on the user's systems of the folder (J2EE.properties, a system a
   * folder of the release 730 of the server), the backend system of the folder backend (-Djco.backend, connector version 2): the pages.
   */
  private static List<String> configure(Path dir, Path backend, String... steps) throws Exception {
    // Writes the systems folder under resources; configure points prt.home at dir below so the
    // configuration pages read it there.
    Path systems = Files.createDirectories(dir.resolve("resources/com.sap.ip.bi.supportdesk/systems"));
    Files.write(systems.resolve("J2EE.properties"), "j2ee.domain=example.com\nj2ee.protocol=http\n".getBytes(StandardCharsets.UTF_8));
    // Each row is r3name, client, system number and one extra line; only BW1 gets
    // mastersystem=true, BW2's extra line is empty.
    String[][] abap = { { "BW1", "000", "00", "mastersystem=true" }, { "BW2", "001", "01", "" } };
    for (String[] system : abap) {
      Files.write(Files.createDirectories(systems.resolve("730/" + system[0])).resolve("system.properties"), String.join("\n",
          "jco.client.r3name=" + system[0], "jco.client.client=" + system[1], "jco.client.sysnr=" + system[2], "jco.client.mshost=127.0.0.1",
          "jco.client.group=PUBLIC", "jco.client.msserv=3600", "jco.client.user=RFCUSER", "jco.client.passwd=secret", "was.http.port=8000",
          system[3]).getBytes(StandardCharsets.UTF_8));
    }
    // the user management's properties step 1 sets, the HTTP port of the server's dispatcher, its ticket certificate, the group Everyone and
    // the BI security zone
    Properties settings = new Properties();
    settings.putAll(engine);
    // Unlike the other tests, login.ticket_client is also set to an empty value here.
    for (String property : new String[] { "ume.r3.mastersystem", "ume.persistence.data_source_configuration", "ume.login.guest_user.uniqueids",
        "login.ticket_client" }) {
      settings.setProperty("property." + UME + "|" + property, "");
    }
    // A dispatcher row added to the server node row; its port field 50000 is the one in the
    // RSPOR_T_PORTAL line the first configuration test expects.
    settings.setProperty("process.2", "j2ehost|J00|dispatcher|3000100|4710|50000|50001|50004");
    J2eeEngine.start(settings);
    ticketCertificate(dir);
    UMFactory.addGroup("GRUP.SUPER_GROUPS_DATASOURCE.EVERYONE", "Everyone");
    String zone = "com.sap.portal.system/security/sap.com/NetWeaver.BI/low_safety";
    try {
      PcdContext.ROOT.createSubcontext(zone);
    } catch (NameAlreadyBoundException made) {
      // by the permission checks
    }
    // jco.backend names the backend class, bi.backend.dir its folder, and prt.home the folder with
    // resources; the old prt.home is kept in home to be restored.
    System.setProperty("jco.backend", BiBackendSystem.class.getName());
    System.setProperty("bi.backend.dir", backend.toString());
    String home = System.setProperty("prt.home", dir.toString());
    List<String> pages = new ArrayList<String>();
    try {
      // Resetting the backend makes JCO look it up again from the jco.backend property set above;
      // the assertion checks that connector version 2 resulted.
      JCO.setBackend(null);
      assertTrue(JCO.getBackend() instanceof BiBackendSystem.Version2);
      // Each step gets a fresh component and a request whose profile names the step and whose
      // mode=auto skips the confirmation page; the rendered pages are collected in order.
      for (String step : steps) {
        PortalComponentRequest request = request(null);
        Properties profile = new Properties();
        profile.setProperty("DynPage", "com.sap.ip.bi.supportdesk.ui.ConfigDynPage");
        profile.setProperty("step", step);
        request.setComponent("com.sap.ip.bi.supportdesk", profile);
        request.setParameter("mode", "auto");
        PortalComponentResponse response = new PortalComponentResponse();
        new SupportDeskComponent().service(request, response);
        pages.add(response.getContent());
      }
    } finally {
      // Cleanup undoes each setting in reverse and removes every alias of BW1CLNT000 and
      // BW2CLNT001; a system id of null yields an empty array so nothing is removed for it.
      JCO.setBackend(null);
      System.clearProperty("jco.backend");
      System.clearProperty("bi.backend.dir");
      if (home == null) {
        System.clearProperty("prt.home");
      } else {
        System.setProperty("prt.home", home);
      }
      SystemLandscapeService landscape = (SystemLandscapeService) PortalRuntime.getRuntimeResources().getService(SystemLandscapeService.KEY);
      for (String[] system : abap) {
        String id = landscape.getSystemId(system[0] + "CLNT" + system[1]);
        for (String alias : id == null ? new String[0] : landscape.getSystem(id).getAliases()) {
          landscape.getSystem(id).removeAlias(alias);
        }
      }
      PcdContext.ROOT.unbind("Systemlandscape");
      PcdContext.ROOT.unbind(zone);
      J2eeEngine.start(engine);
    }
    return pages;
  }

  @Test
  void configurationSetsUpTheUsersSystemsWithTheBackendSystemsCertificate(@TempDir Path dir) throws Exception {
    // a backend system of the example folder's certificate
    Path backend = Files.createDirectories(dir.resolve("backend"));
    // The example folder's certificate is copied from a path relative to the working directory
    // into the backend folder, where the backend reads it during step 1.
    Files.copy(Paths.get("048_bi/backend/certificate.crt"), backend.resolve("certificate.crt"));
    List<String> pages = configure(dir, backend, "1", "2");
    assertTrue(pages.get(0).contains("BW1 configuration successful!") && pages.get(0).contains("BW2 configuration successful!"), pages.get(0));
    assertFalse(pages.get(0).contains("configuration failed"), pages.get(0));
    assertTrue(pages.get(1).contains("Configuration step 2 finished successfully."), pages.get(1));

    // the ticket login modules trust both systems with the backend system's certificate
    List<String> trusted = new ArrayList<String>();
    // LoginModuleOptions(0, context) lists one row per trust entry; each row is joined as module,
    // trusted system, issuer and DN for a simple contains check.
    for (ITableRow row : new LoginModuleOptions(0, new InitialContext()).getData()) {
      trusted.add(row.getCellString("loginModule") + " " + row.getCellString("trustedsys") + " " + row.getCellString("trustediss") + " "
          + row.getCellString("trusteddn"));
    }
    for (String system : new String[] { "BW1,000", "BW2,001" }) {
      // Both systems are trusted with CN=BW1 as issuer and DN, the certificate of the one backend,
      // for both ticket login modules.
      assertTrue(trusted.contains("EvaluateTicketLoginModule " + system + " CN=BW1 CN=BW1"), trusted.toString());
      assertTrue(trusted.contains("EvaluateAssertionTicketLoginModule " + system + " CN=BW1 CN=BW1"), trusted.toString());
    }
    // the backend system accepts the server's tickets, has its certificate, the portal entry and the destination of each system
    List<String> setup = Files.readAllLines(backend.resolve("setup.txt"), StandardCharsets.UTF_8);
    // setup.txt holds the backend's records, one per line, six in all: ticket ACL, certificate,
    // portal entries and RFC destinations.
    assertEquals(6, setup.size(), setup.toString());
    assertTrue(setup.contains("TWPSSO2ACL;J2E;000"), setup.toString());
    assertTrue(setup.stream().anyMatch(line -> line.startsWith("CERTIFICATE;CN=J2E;CN=J2E;")), setup.toString());
    // The portal entry of BW1 names the server with the domain example.com from J2EE.properties
    // and the port 50000 of the engine's process rows.
    assertTrue(setup.contains("RSPOR_T_PORTAL;BW1_LOCALHOST_J2E;BW1CLNT000;;http://localhost.example.com:50000;/bi_metadataBW1;"), setup.toString());
    assertTrue(setup.contains("RFCDES;BW2_LOCALHOST_J2E;BW2_LOCALHOST_J2E;BW2_LOCALHOST_J2E;127.0.0.1;sapgw01"), setup.toString());
  }

  @Test
  void configurationOfASystemFailsWithoutTheBackendSystemsCertificate(@TempDir Path dir) throws Exception {
    // The backend folder is empty, so it has no certificate to offer.
    String page = configure(dir, Files.createDirectories(dir.resolve("backend")), "1").get(0);
    // One system fails while the step as a whole still reports success, so the page carries both
    // messages.
    assertTrue(page.contains("BW1 configuration failed!. See defaultTrace for details"), page);
    assertTrue(page.contains("Configuration step 1 finished successfully."), page);
  }

  @Test
  void trustedSystemEntryFailsWhenTheConfigurationCannotBeHad() throws Exception {
    InitialContext server = new InitialContext();
    // The options object is made while the configuration is still bound; createEntry then looks it
    // up and, finding none, throws PortalRuntimeException.
    LoginModuleOptions options = new LoginModuleOptions(0, server);
    Object configuration = server.lookup("configuration");
    server.unbind("configuration");
    try {
      assertThrows(PortalRuntimeException.class,
          () -> options.createEntry("ticket", "EvaluateTicketLoginModule", Collections.singletonMap("trustedsys", "BW9,000")));
    } finally {
      // Rebinding the saved object restores the configuration for the tests that follow, whatever
      // createEntry did.
      server.rebind("configuration", configuration);
    }
  }
}
