package com.sap.ip.bi.supportdesk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.supportdesk.ui.EarlyWatchComponent;
import com.sap.ip.bi.supportdesk.ui.SupportDeskComponent;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.torberel.portal.prt.component.PortalComponentRequest;
import com.torberel.portal.prt.component.PortalComponentResponse;
import com.torberel.portal.prt.session.UserContext;
import java.util.Collections;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.naming.Context;
import local.bi.host.J2eeEngine;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The support desk (015) in the portal runtime stand-in, on the application server stand-in. */
class SupportDeskTest {

  private static final String DDIC_CHECK = "User Mapping of User DDIC";
  private static String naming;

  @BeforeAll
  static void startEngine() throws Exception {
    // the naming of the server is the default of its applications
    naming = System.setProperty(Context.INITIAL_CONTEXT_FACTORY, J2eeEngine.NAMING);
    Properties engine = new Properties();
    engine.setProperty("SAPSYSTEMNAME", "J2E");
    engine.setProperty("kernel.ClusterManager.ms.host", "localhost");
    engine.setProperty("kernel.ClusterManager.ms.port", "3900");
    engine.setProperty("profile.j2ee/dbname", "J2E");
    engine.setProperty("component.1", "sap.com|kernel.sda|DC|NO_SUBSYS|7.3011.20120913143524.0000|20121001120000");
    J2eeEngine.start(engine);
    try {
      UMFactory.getServiceUserFactory().createServiceUser("pcd_service");
    } catch (UMException exists) {
      // made by another test
    }
  }

  @AfterAll
  static void leaveEngine() {
    if (naming == null) {
      System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
    } else {
      System.setProperty(Context.INITIAL_CONTEXT_FACTORY, naming);
    }
  }

  private static PortalComponentRequest request(String dynPage) {
    PortalComponentRequest request = new PortalComponentRequest(
        new UserContext("admin", Locale.ENGLISH, new String[] { "GRUP.PRIVATE_DATASOURCE.un:Administrators" }));
    Properties profile = new Properties();
    if (dynPage != null) {
      profile.setProperty("DynPage", dynPage);
    }
    request.setComponent("com.sap.ip.bi.supportdesk", profile);
    return request;
  }

  /** The traffic light the page shows for the check. */
  private static String status(String page, String check) {
    Matcher matcher = Pattern.compile(">([A-Z]+)</span></td><td><span class=\"STANDARD\">" + Pattern.quote(check) + "<").matcher(page);
    assertTrue(matcher.find(), page);
    return matcher.group(1);
  }

  @Test
  void checkListPageShowsTheTrafficLightOfEachCheck() throws Exception {
    // the user DDIC exists but is mapped to no backend user: made wrong on purpose
    IUser ddic = new UserContext("DDIC", Locale.ENGLISH, null);
    UMFactory.addUser("DDIC", ddic);
    SupportDeskComponent supportDesk = new SupportDeskComponent();
    PortalComponentResponse response = new PortalComponentResponse();
    supportDesk.service(request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage"), response);
    String page = response.getContent();
    assertTrue(page.contains(">Configuration Checks<") && page.contains("Current configuration status is: "), page);
    assertEquals("RED", status(page, DDIC_CHECK));
    assertEquals("GREEN", status(page, "Existence of a UME Mastersystem"));
    assertEquals("UNDEFINED", status(page, "Synchronized Clocks on WebAS Java and ABAP"));

    // mapped, the check passes once the page reloads the configuration
    UMFactory.getUserMapping().getUserMappingData(null, ddic).storeLogonData(Collections.singletonMap("user", "BWDDIC"));
    PortalComponentRequest reload = request("com.sap.ip.bi.supportdesk.ui.SystemInfoDynPage");
    reload.setParameter("htmlbevent", "reloadConfigurationClicked");
    reload.setParameter("htmlbsource", "reloadConfigurationButton");
    response = new PortalComponentResponse();
    supportDesk.service(reload, response);
    assertEquals("GREEN", status(response.getContent(), DDIC_CHECK));
  }

  @Test
  void earlyWatchWritesTheCheckReport() {
    PortalComponentRequest request = request(null);
    new EarlyWatchComponent().service(request, new PortalComponentResponse());
    assertEquals("text/xml; charset=UTF-8", request.getServletResponseHeader("Content-Type"));
    assertEquals("200", request.getServletResponseHeader("Status"));
    String report = request.getServletResponseBody();
    assertTrue(report.startsWith("<?xml") && report.contains("<check-results>"), report);
    assertTrue(Pattern.compile("<status>\\s*GREEN\\s*</status>\\s*<description>\\s*Existence of a UME Mastersystem\\s*</description>")
        .matcher(report).find(), report);
  }
}
