/*
 * Runs a two-step portal configuration against the ABAP systems described in property files under
 * the component's public resource folder, and shows the log of what happened. getMainComponent
 * first checks group membership and shows an authority error screen to non-administrators. It then
 * asks isConfirmed whether to go on, which may hand control to the confirmation page; that page
 * calls setConfirmed and switches back here, so the next pass goes through. With a connected
 * J2eeEngineSettings it reads the engine's settings objects. For each system folder matching the
 * engine version it then either creates landscape, certificate, destination and login-module
 * entries (step 1) or user mappings (step 2), and createResultPage turns the collected log lines
 * into the returned page.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.sap.ip.bi.supportdesk.j2ee.J2eeEngineSettings;
import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.sap.ip.bi.supportdesk.j2ee.impl.DestinationSettings;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeSystemInfo;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeVersion;
import com.sap.ip.bi.supportdesk.j2ee.impl.JcoRfcProviderBundles;
import com.sap.ip.bi.supportdesk.j2ee.impl.LoginModuleOptions;
import com.sap.ip.bi.supportdesk.j2ee.impl.PortalPermissions;
import com.sap.ip.bi.supportdesk.j2ee.impl.PortalSystemlandscapeSystems;
import com.sap.ip.bi.supportdesk.j2ee.impl.ServerNodeInfo;
import com.sap.ip.bi.supportdesk.j2ee.impl.TicketKeystoreEntries;
import com.sap.ip.bi.supportdesk.j2ee.impl.UmeProperties;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.X509CertificateWrapper;
import com.sap.ip.bi.supportdesk.utils.UserUtils;
import com.sap.security.api.IUser;
import com.sap.security.api.IUserFactory;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LogRecord;
import com.torberel.htmlb.Button;
import com.torberel.htmlb.Component;
import com.torberel.htmlb.FormLayout;
import com.torberel.htmlb.FormLayoutCell;
import com.torberel.htmlb.FormLayoutRow;
import com.torberel.htmlb.GridLayout;
import com.torberel.htmlb.TextView;
import com.torberel.htmlb.enums.ButtonDesign;
import com.torberel.htmlb.event.Event;
import com.torberel.portal.prt.component.IPortalComponentRequest;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * DynPage for BI portal content configuration.
 * This class needs to run with Admin rights to be able to create a Datasource etc.
 */

public class ConfigDynPage extends SupportDeskDynPage {

    /**
     * Builds the page for one request: non-administrators get an error screen, an unconfirmed run
     * yields null while the confirmation page takes over, and otherwise the configuration runs and
     * its log becomes the returned layout. Any exception while reading settings or files is
     * rethrown as a PortalRuntimeException, naming the system last being configured if there is
     * one.
     */
    @Override
    public Component getMainComponent(IPortalComponentRequest request) {
        // Only users belonging to the Administrator group are allowed to run
        // BI Configuration

        IUser user = request.getUser();
        // Membership in either of the two groups is enough to count as administrator.
        boolean administrator = user.isMemberOfGroup("GRUP.PRIVATE_DATASOURCE.un:Administrators", true)
            || user.isMemberOfGroup("GRUP.R3_ROLE_DS.SAP_J2EE_ADMIN", true);

        if (!administrator) {
            // Non-administrators get a grid holding the title and a form of three padded rows;
            // only the first two cells are handed to createAuhtorityErrorScreen, and the third
            // stays empty.
            J2eeProperties j2eeProperties = new J2eeProperties(request);

            GridLayout outerGridLayout = new GridLayout(3, 1);
            createTitle(request, outerGridLayout, j2eeProperties);
            FormLayout formLayout = new FormLayout();
            outerGridLayout.addComponent(3, 1, formLayout);
            FormLayoutRow formLayoutRow1 = formLayout.addRow();
            FormLayoutCell formLayoutCell1 = formLayoutRow1.addCell();
            formLayoutCell1.setPaddingTop("4px");
            formLayoutCell1.setPaddingBottom("4px");
            formLayout.addComponent(formLayoutRow1);
            FormLayoutRow formLayoutRow2 = formLayout.addRow();
            FormLayoutCell formLayoutCell2 = formLayoutRow2.addCell();
            formLayoutCell2.setPaddingTop("4px");
            formLayoutCell2.setPaddingBottom("4px");
            formLayout.addComponent(formLayoutRow2);
            FormLayoutRow formLayoutRow3 = formLayout.addRow();
            FormLayoutCell formLayoutCell3 = formLayoutRow3.addCell();
            formLayoutCell3.setPaddingTop("4px");
            formLayoutCell3.setPaddingBottom("4px");
            formLayout.addComponent(formLayoutRow3);
            createAuhtorityErrorScreen(request, formLayoutCell1, formLayoutCell2);

            return outerGridLayout;
        }

        // Collects every message for the result page in order; each entry becomes one row in
        // createResultPage.
        List logLines = new ArrayList();

        // The URL parameter mode=auto, compared without regard to case, skips the confirmation
        // check entirely (see isConfirmed).
        String modeParam = request.getParameter("mode");
        boolean autoMode = false;
        if ("auto".equalsIgnoreCase(modeParam)) {
            autoMode = true;
        }
        HttpServletRequest servletRequest = request.getServletRequest();
        String serverName = servletRequest.getServerName();

        // Returning null here relies on isConfirmed having switched to the confirmation page;
        // nothing is configured in this request.
        if (!isConfirmed(serverName, autoMode)) {
            return null;
        }

        GridLayout outerGridLayout = new GridLayout(2, 1);

        // The step comes from the component profile, not from the request, and any value other
        // than "1" is treated as step 2.
        String step = request.getComponentContext().getProfile().getProperty("step");
        boolean stepOne = "1".equals(step);

        // Expected layout: systems/J2EE.properties, plus one folder per release, each holding one
        // subfolder per system with a system.properties file.
        String systemsPath = request.getPublicResourcePath() + "/systems";
        File systemsFolder = new File(systemsPath);

        J2eeEngineSettings j2eeEngineSettings = new J2eeEngineSettings();
        String system = null;

        try {

            // connect has to come before readSettings, and the disconnect in the finally block
            // pairs with it whatever happens below.
            j2eeEngineSettings.connect();
            j2eeEngineSettings.readSettings(new J2eeProperties(request), null);

            // Each settings object is stored under its class's fully qualified name, which is the
            // key used by every lookup and cast below.
            Map settingsMap = j2eeEngineSettings.getSettingsMap();

            J2eeSystemInfo j2eeSystemInfo = (J2eeSystemInfo) settingsMap.get(J2eeSystemInfo.class.getName());
            String j2eeSid = j2eeSystemInfo.getSid();
            // Upper-casing with the English locale keeps the program ID and host-derived names
            // independent of the server's default locale.
            String j2eeMessageServerHost = j2eeSystemInfo.getMessageServerHost().toUpperCase(Locale.ENGLISH);

            ServerNodeInfo serverNodeInfo =
                (ServerNodeInfo) settingsMap.get(ServerNodeInfo.class.getName());
            PortalSystemlandscapeSystems portalSystemlandscapeSystems =
                (PortalSystemlandscapeSystems) settingsMap.get(PortalSystemlandscapeSystems.class.getName());
            JcoRfcProviderBundles jcoRfcProviderBundles =
                (JcoRfcProviderBundles) settingsMap.get(JcoRfcProviderBundles.class.getName());
            WebAsAbapSettings webAsAbapSettings =
                (WebAsAbapSettings) settingsMap.get(WebAsAbapSettings.class.getName());
            TicketKeystoreEntries ticketKeystoreEntries =
                (TicketKeystoreEntries) settingsMap.get(TicketKeystoreEntries.class.getName());
            LoginModuleOptions loginModuleOptions =
                (LoginModuleOptions) settingsMap.get(LoginModuleOptions.class.getName());
            UmeProperties umeProperties = (UmeProperties) settingsMap.get(UmeProperties.class.getName());
            PortalPermissions portalPermissions =
                (PortalPermissions) settingsMap.get(PortalPermissions.class.getName());
            DestinationSettings destinationSettings =
                (DestinationSettings) settingsMap.get(DestinationSettings.class.getName());

            J2eeVersion j2eeVersion = null;
            // A version URL parameter replaces the version detected from the engine, and the
            // override is recorded in the log.
            String versionUrlParam = request.getParameter("version");
            if (versionUrlParam != null) {
                logLines.add("J2EE version overwritten by URL parameter:" + versionUrlParam);
                j2eeVersion = J2eeVersion.getJ2eeVersion(versionUrlParam);
            } else {
                j2eeVersion = j2eeSystemInfo.getJ2eeVersion();
            }

            // This concatenation of major, minor and enhancement-package parts must equal a
            // release folder name under systems exactly; folders with other names are skipped.
            String version = j2eeVersion.getMajorVersion() + j2eeVersion.getMinorVersion() + j2eeVersion.getEhp();

            logLines.add("Using J2EE version " + j2eeVersion.toString());
            logLines.add(".");

            // global Parameters (only for step 1)
            Properties j2eeSystemProperties = new Properties();
            // J2EE.properties supplies the domain and protocol used to build the portal URL prefix
            // and to pick the port in step 1.
            String j2eeFilename = systemsPath + "/J2EE.properties";

            FileInputStream fileInputStream = new FileInputStream(j2eeFilename);
            j2eeSystemProperties.load(fileInputStream);
            fileInputStream.close();

            String j2eeDomain = j2eeSystemProperties.getProperty("j2ee.domain");
            String j2eeProtocol = j2eeSystemProperties.getProperty("j2ee.protocol");

            // Step 1 sets the portal security mode and, unless the base version is 7.3, the
            // security-zone and iView permissions. Step 2 instead tries to put the SAPJSF_GST user
            // into GUESTS, ignoring any failure so that the user mappings below still run.
            if (stepOne) {
                j2eeSystemInfo.setPortalSecurityMode("development");
                if (!j2eeVersion.getBaseVersion().equals("7.3")) {
                    portalPermissions.setSecurityZonePermissions();
                    portalPermissions.setIViewPermissions();
                }
            } else {
                IUserFactory userFactory = UMFactory.getUserFactory();
                try {
                    IUser jsfGuestUser = userFactory.getUserByLogonID("SAPJSF_GST");
                    UserUtils.assignGroups(jsfGuestUser,
                                           new String[] { "GUESTS" });
                } catch (Throwable ignore) {
                }
            }

            // systems
            String[] releases = systemsFolder.list();
            // Only the folder whose name equals version is processed; if none matches, no system
            // is touched and the run still ends with the success message.
            for (int i = 0; i < releases.length; i++) {
                String release = releases[i];

                if (!version.equals(release)) {
                    continue;
                }

                String releasePath = systemsPath + '/' + release;
                File releaseFolder = new File(releasePath);

                String systems[] = releaseFolder.list();

                // system is declared outside the try so that the outer catch can name the last
                // system attempted.
                for (int j = 0; j < systems.length; j++) {
                    system = systems[j];
                    // The trace record ID is kept so that a failure of this system can point to
                    // its entry in the default trace.
                    String id = writeDefaultTrace("configuring system " + system);
                    logLines.add("SYSTEM: " + system);
                    logLines.add("         +");
                    String systemPath = releasePath + '/' + system + "/system.properties";

                    Properties abapSystemProperties = new Properties();
                    fileInputStream = new FileInputStream(systemPath);
                    abapSystemProperties.load(fileInputStream);
                    fileInputStream.close();

                    // System parameters
                    String r3Name = abapSystemProperties.getProperty("jco.client.r3name");
                    String logonGroup = abapSystemProperties.getProperty("jco.client.group");
                    String client = abapSystemProperties.getProperty("jco.client.client");
                    String messageServerHost = abapSystemProperties.getProperty("jco.client.mshost");
                    String systemNumber = abapSystemProperties.getProperty("jco.client.sysnr");
                    String messageServerPort = abapSystemProperties.getProperty("jco.client.msserv");
                    String abapUser = abapSystemProperties.getProperty("jco.client.user");
                    String password = abapSystemProperties.getProperty("jco.client.passwd");
                    String wasHttpPort = abapSystemProperties.getProperty("was.http.port");
                    // Read with get rather than getProperty, so only the exact string "true" marks
                    // the master system.
                    boolean biMastersystem = "true".equals(abapSystemProperties.get("mastersystem"));
                    String testUser = abapSystemProperties.getProperty("test.user");
                    String testPassword = abapSystemProperties.getProperty("test.passwd");

                    // Alias and destination name; for example, r3name ABC with client 001 gives
                    // ABCCLNT001.
                    String sidClntMandt = r3Name + "CLNT" + client;

                    // In step 1 each system is configured inside its own try, so a failing system
                    // is logged and the loop moves on to the next one; in step 2 an exception ends
                    // the whole run through the outer catch.
                    if (stepOne) {
                        try {
                            portalSystemlandscapeSystems.createBISystem(r3Name,
                                                                        client,
                                                                        logonGroup,
                                                                        messageServerHost,
                                                                        messageServerPort,
                                                                        wasHttpPort,
                                                                        biMastersystem);

                            portalSystemlandscapeSystems.createSystemAlias(r3Name, client, sidClntMandt, true);

                            // create JCo RFC provider bundle
                            String programId = r3Name + '_' + j2eeMessageServerHost + '_' + j2eeSid;
                            // The program ID is r3name_HOST_SID, using the full upper-cased engine
                            // message-server host; the same ID is used again for the RFC
                            // destination created below.
                            jcoRfcProviderBundles.createBundle(programId,
                                                               messageServerHost,
                                                               systemNumber,
                                                               client,
                                                               abapUser,
                                                               password);

                            // Create SAPWebAS and AbapWebService settings
                            InputStream abapCertificateStream = webAsAbapSettings.getCertificate(abapSystemProperties);
                            // The ABAP certificate is imported into the ticket keystore under
                            // <r3name>_certificate, and the engine's own certificate is then
                            // exported to the ABAP side under the engine SID, so each side
                            // receives the other's certificate.
                            ticketKeystoreEntries.importCertificate(r3Name + "_certificate",
                                                                    abapCertificateStream);
                            byte[] j2eeCertificateBytes = ticketKeystoreEntries.getJ2eeCertificate();

                            webAsAbapSettings.exportCertificate(abapSystemProperties,
                                                                j2eeSid,
                                                                j2eeCertificateBytes);

                            // Keeps only the first label of the host, so A.B.C becomes A; a host
                            // without a dot stays unchanged.
                            String shortJ2eeMessageServerHost = j2eeMessageServerHost;
                            int firstDotIndex = shortJ2eeMessageServerHost.indexOf('.');
                            if (firstDotIndex != -1) {
                                shortJ2eeMessageServerHost =
                                    shortJ2eeMessageServerHost.substring(0, firstDotIndex);
                            }
                            
                            // Unlike programId, the destination name uses the shortened host.
                            String destinationName = r3Name + '_' + shortJ2eeMessageServerHost + '_' + j2eeSid;

                            boolean useHttpsPort = "https".equals(j2eeProtocol);
                            // Only the protocol value "https" from J2EE.properties selects the
                            // HTTPS port.
                            String j2eePort = serverNodeInfo.getJ2eePort(useHttpsPort); 

                            String urlPrefix =
                                j2eeProtocol + "://" + shortJ2eeMessageServerHost.toLowerCase(Locale.ENGLISH)
                                    + '.' + j2eeDomain + ':' + j2eePort;
                            webAsAbapSettings.updateRsporTPortal(abapSystemProperties,
                                                                 r3Name,
                                                                 destinationName,
                                                                 sidClntMandt,
                                                                 urlPrefix);

                            // programId is passed for both name parameters, matching the RFC
                            // provider bundle created above.
                            webAsAbapSettings.createRfcDestination(abapSystemProperties,
                                                                   programId,
                                                                   programId,
                                                                   messageServerHost,
                                                                   systemNumber);

                            // SAPLogin settings
                            abapCertificateStream = webAsAbapSettings.getCertificate(abapSystemProperties);
                            X509CertificateWrapper abapCertificate =
                                new X509CertificateWrapper(abapCertificateStream);

                            // The same option map serves both login-module entries: trustedsys is
                            // r3name,client, and the issuer and subject DNs come from the ABAP
                            // certificate.
                            Map<String, String> optionsToAdd = new HashMap<String, String>();
                            optionsToAdd.put("trustedsys", r3Name + ',' + client);
                            String issuerDn = abapCertificate.getIssuerDN().getName();
                            optionsToAdd.put("trustediss", issuerDn);
                            String subjectDn = abapCertificate.getSubjectDN().getName();
                            optionsToAdd.put("trusteddn", subjectDn);

                            loginModuleOptions.createEntry("ticket",
                                                           "EvaluateTicketLoginModule",
                                                           optionsToAdd);
                            loginModuleOptions.createEntry("evaluate_assertion_ticket",
                                                           "EvaluateAssertionTicketLoginModule",
                                                           optionsToAdd);

                            // For any client other than 000, an additional
                            // evaluate_assertion_ticket entry trusts client 000 of the same
                            // system; for example, ABC,001 is followed by ABC,000.
                            if (!"000".equals(client)) // add for client 000 as well
                            {
                                optionsToAdd.put("trustedsys", r3Name + ",000");
                                loginModuleOptions.createEntry("evaluate_assertion_ticket",
                                                               "EvaluateAssertionTicketLoginModule",
                                                               optionsToAdd);
                            }

                            // give everyone the BI showcase and eu roles
                            try {
                                // Each role is assigned to EVERYONE in its own try with failures
                                // ignored, so a missing role neither blocks the other role nor
                                // marks the system as failed.
                                UserUtils.assignRolesToGroup("EVERYONE", new String[] { "com.sap.ip.bi.bi_showcase" });
                            } catch (Throwable ignore) {
                            }

                            try {
                                UserUtils.assignRolesToGroup("EVERYONE", new String[] { "eu_role" });
                            } catch (Throwable ignore) {
                            }

                            // Only the master system sets the UME master system and ABAP data
                            // source and gets the additional SAP_BW alias.
                            if (biMastersystem) {
                                umeProperties.setUmeMastersystem(r3Name, client);
                                umeProperties.setUmeAbapDataSource(r3Name,
                                                                   client,
                                                                   messageServerHost,
                                                                   logonGroup);

                                // create second system alias SAP_BW
                                portalSystemlandscapeSystems.createSystemAlias(r3Name,
                                                                               client,
                                                                               "SAP_BW",
                                                                               false);
                                
                                // RFC destination
                                if (j2eeVersion.getBaseVersion().equals("7.3"))
                                {
                                    // For base version 7.3 an RFC destination named after the
                                    // alias is built from a clone, so the entries added below
                                    // leave abapSystemProperties unchanged. The system number is
                                    // removed, leaving the message-server settings for the
                                    // load-balancing connection mode.
                                    Properties properties = (Properties)abapSystemProperties.clone();
                                    properties.put("destination.name", sidClntMandt);  
                                    properties.put("jco.client.lang", "EN");
                                    properties.put("jco.client.gwhost", messageServerHost);
                                    properties.put("jco.destination.repository_destination",
                                                   "This Destination");
                                    properties.put("AUTHENTICATION_MODE", "CONFIGURED_USER");
                                    properties.put("CONNECTION_MODE", "LOAD_BALANCING");
                                    properties.put("POOL_MODE", "POOL_MODE_SINGLE");
                                    properties.remove("jco.client.sysnr");
    
                                    destinationSettings.createDestination("RFC", sidClntMandt, properties);   
                                }
                            }

                            logLines.add("         + " + system + " configuration successful!");

                        } catch (Exception e) {
                            // The failure is traced together with its throwable, and the log shows
                            // the trace ID from writeDefaultTrace so the entry can be found.
                            location.traceThrowableT(500, "[Suppot Desk Tool - only internal] configuration of system "
                                + system + " failed", e);
                            logLines.add("         + " + system
                                         + " configuration failed!. See defaultTrace for details");
                            logLines.add("         + Log ID: " + id);
                        }
                    }

                    else { // step 2

                        // The bw_service_test service user is mapped only when test.user is set
                        // and non-empty; after that, the current portal user is mapped to the
                        // system's jco.client.user.
                        if (testUser != null && !"".equals(testUser)) {
                            IUser bwServiceTestUser = UserUtils.getServiceUser("bw_service_test");
                            UserUtils.createUserMapping(bwServiceTestUser,
                                                        sidClntMandt,
                                                        testUser,
                                                        testPassword);
                        }
                        // mapping for the current user
                        UserUtils.createUserMapping(user, sidClntMandt, abapUser, password);
                    }
                }

            }

            Component resultView = null;
            logLines.add(".");
            // The closing message depends only on the step; failures of single systems in step 1
            // are already listed above it in the log.
            if (stepOne) {
                logLines.add("Configuration step 1 finished successfully. Restart your J2EE Engine and continue with step 2.");
            } else {
                logLines.add("\nConfiguration step 2 finished successfully. You are ready, no restart necessary.");
            }

           
            resultView = createResultPage(logLines);
            outerGridLayout.addComponent(1, 1, resultView);
            return outerGridLayout;
        } catch (Exception e) {
            // system holds the last name assigned in the loop, so errors after the loop has
            // started name that system, and earlier errors leave it null.
            if (system != null) {
                throw new PortalRuntimeException("Error during configuration of system " + system,
                    e);
            }
            throw new PortalRuntimeException("Error during configuration", e);
        } finally {
            // Releases the engine connection on success and on every exception alike.
            j2eeEngineSettings.disconnect();
        }

    }
    
    /**
     * Created lazily by writeDefaultTrace; the failure handler in step 1 also uses it, which works
     * because writeDefaultTrace has already run for that system.
     */
    Location location = null;

    /**
     * Writes the message to the trace with severity 500 and returns the record ID, or an empty
     * string when logT returns no record.
     */
    private String writeDefaultTrace(String string) {
        if (location == null) {
            location = Location.getLocation(this);
        }
        LogRecord logRecord = location.logT(500, "[Suppot Desk Tool - only internal] "
            + string);
        if (logRecord != null) {
            return logRecord.getId().toString();
        }
        return "";
    }

    /**
     * Puts each log line in its own row starting at row 1, and the Run again button in the row
     * after the last line; for example, five lines fill rows 1 to 5 and the button goes to row 6.
     */
    private Component createResultPage(List logLines) {
        GridLayout gridLayout = new GridLayout(2, 1);
        gridLayout.setCellPadding(2);
        int index = 1;
        for (Iterator itr = logLines.iterator(); itr.hasNext();) {
            String line = (String) itr.next();
            TextView textView = new TextView(line);
            gridLayout.addComponent(index, 1, textView);
            index++;
        }

        Button rerunButton = new Button("RerunButton");
        rerunButton.setText("Run again");
        rerunButton.setDesignExt(ButtonDesign.STANDARD);
        // The event name routes the click to onRerunButtonClicked.
        rerunButton.setOnClick("rerunButtonClicked");
        gridLayout.addComponent(index, 1, rerunButton);
        return gridLayout;
    }

    /**
     * No state changes here, so the round trip simply renders getMainComponent again, including
     * the confirmation check.
     */
    public void onRerunButtonClicked(Event e) {
        // Do Nothing
    }

    /**
     * A one-shot flag set by the confirmation page and reset by the next isConfirmed check, so one
     * confirmation allows one run.
     */
    private boolean isConfirmed = false;

    public void setConfirmed() {
        isConfirmed = true;
    }

    /**
     * Returns true without asking in auto mode or when the server name needs no confirmation.
     * Otherwise a pending confirmation is consumed, or control switches to ConfigXConfirmDynPage
     * and false is returned.
     */
    private boolean isConfirmed(String serverName, boolean autoMode) {
        if (autoMode) {
            return true;
        }

        if (!needConfirmation(serverName)) {
            return true;
        }

        if (isConfirmed) {
            isConfirmed = false;
            return true;
        }

        setDynPage("com.sap.ip.bi.supportdesk.ui.ConfigXConfirmDynPage");
        return false;
    }

    /**
     * Compares the upper-cased server name against each prefix, so a name beginning with wdfd
     * matches WDFD and returns false; every other name requires confirmation.
     */
    public static boolean needConfirmation(String serverName) {
        String[] allowedServernames =
            new String[] { "WDFD", "WDFN", "INLD" };

        for (int i = 0; i < allowedServernames.length; i++) {
            if (serverName.toUpperCase(Locale.ENGLISH).startsWith(allowedServernames[i])) {
                return false;
            }
        }
        return true;
    }

}
