/*
 * Checks that the URL prefixes configured on the Java side, on the ABAP side and in the portal
 * system landscape are well formed and agree with one another. beforeChecks reads the J2EE prefix,
 * the ABAP protocol, server and port, and the RSPOR_T_PORTAL prefix into fields, reporting any
 * that fail UrlUtils.checkUrl. runCheck is then given one system's property table at a time. It
 * validates the WAS and ITS protocol, hostname and path properties and records the valid WAS
 * protocol and hostname per alias in two maps. afterChecks compares the RSPOR_T_PORTAL prefix with
 * every other source through UrlPrefixMatcher, which compares only protocol and domain.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractBISystemExistenceCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeSystemInfo;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;
import com.sap.ip.bi.supportdesk.model.IAutomaticFix;
import com.sap.ip.bi.supportdesk.model.ILink;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.NoteLink;
import com.sap.ip.bi.supportdesk.utils.UrlUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UrlPrefixCheck extends AbstractBISystemExistenceCheck {

    /**
     * URL prefix used to call WebAS Java, taken from J2eeSystemInfo; compared with the
     * RSPOR_T_PORTAL prefix in afterChecks.
     */
    private String j2eeUrlPrefix;

    /**
     * The ABAP protocol, server and port stay null when beforeChecks returns early; otherwise
     * afterChecks combines them into one matcher for the ABAP-generated URLs.
     */
    private String abapProtocol;

    private String abapServer;

    private String abapPort;

    /**
     * Value of the ABAP setting defdest.url_prefix; null either when the setting is absent or when
     * beforeChecks returned before reading it, and afterChecks then only sets RED.
     */
    private String rsporUrlPrefix;

    /**
     * Maps a system alias to its wap.WAS.protocol, recorded only when the value is exactly "http"
     * or "https".
     */
    private Map<String, String> wapWasProtocol;

    /**
     * Maps a system alias to its wap.WAS.hostname, recorded only when UrlUtils.checkServer accepts
     * it.
     */
    private Map<String, String> wapWasHostname;

    public String getDescription() {
        return "URLs Prefixes Customized on Both J2EE and ABAP Side";
    }

    /**
     * The two maps are created before any early return, so runCheck can always put into them even
     * when the ABAP settings could not be read.
     */
    @Override
    protected void beforeChecks() {
        // Filled by runCheck for every system, so afterChecks compares the aliases of all of them.
        this.wapWasProtocol = new HashMap<String, String>(5);
        this.wapWasHostname = new HashMap<String, String>(5);
        //J2EE:
        J2eeSystemInfo j2eeSystemInfo = (J2eeSystemInfo)this.getJ2eeEngineSettingsMap()
                .get(J2eeSystemInfo.class.getName());
        // An invalid J2EE prefix is reported, but the method goes on to read the ABAP side, so a
        // single run can report both problems.
        this.j2eeUrlPrefix = j2eeSystemInfo.getJ2eeUrlPrefix();
        if (!UrlUtils.checkUrl(this.j2eeUrlPrefix)) {
            final String errorDescription = "The URL '" + this.j2eeUrlPrefix
                    + "' with which you call WebAS Java does not conform to the scheme: "
                    + "http://server.company.com:port and is therefore not valid.";
            this.addCheckError(errorDescription, "Use a URL with fully qualified domain name.", null);
        }
        //ABAP:

        WebAsAbapSettings webAsAbapSettings = (WebAsAbapSettings)this.getJ2eeEngineSettingsMap().get(
                WebAsAbapSettings.class.getName());
        // Without a connection the status becomes UNDEFINED and every ABAP field keeps its old
        // value; afterChecks and runCheck repeat the same test and also stop.
        if (webAsAbapSettings.hasConnectivityFailed()) {
            this.setStatus(Status.UNDEFINED);
            return;
        }
        // Fewer than two rows is treated as a failed retrieval; rsporUrlPrefix then stays null, so
        // afterChecks sets the status to RED instead of comparing prefixes.
        if (webAsAbapSettings.getNumberOfDataRows() < 2) {
            ILink link = new NoteLink(937697);
            this
                    .addCheckError(
                            "Check could not be executed because retrieval of WebAS ABAP settings failed",
                            "Check connectivity to WebAS ABAP and make sure the ABAP coding correction from "
                                    + "note 937697 is applied in the latest version available", link);
            return;
        }
        this.abapProtocol = webAsAbapSettings.getValue("was.url.protocol");
        this.abapServer = webAsAbapSettings.getValue("was.url.server");
        this.abapPort = webAsAbapSettings.getValue("was.url.port");
        // Builds one URL from the three separate ABAP settings, so that it can be checked in the
        // same way as the other prefixes.
        String abapUrlPrefix = UrlUtils.getUrlPrefix(abapProtocol, abapServer, abapPort);
        if (!UrlUtils.checkUrl(abapUrlPrefix)) {
            final String errorDescription = "The URL '" + abapUrlPrefix
                    + "' which you have configured in WebAS does not conform to the scheme: "
                    + "http://server.company.com:port and is therefor not valid.";
            this.addCheckError(errorDescription, "Use a URL with fully qualified domain name.", null);

        }
        this.rsporUrlPrefix = webAsAbapSettings.getValue("defdest.url_prefix");
        // A missing RSPOR_T_PORTAL prefix is an error here and also makes afterChecks set RED
        // without running any comparison.
        if (rsporUrlPrefix==null) {
            this.addCheckError("RFC calls from WebAS ABAP to WebAS Java and URL generation will fail", "Maintain view RSPOR_T_PORTAL", null);
        } else {
            if (!UrlUtils.checkUrl(this.rsporUrlPrefix)) {
                final String errorDescription = "The URL '" + this.rsporUrlPrefix
                        + "' which you have configured RSPOR_T_PORTAL in WebAS does not conform to the scheme: "
                        + "http://server.company.com:port and is therefor not valid.";
                this.addCheckError(errorDescription, "Use a URL with fully qualified domain name.", null);
            }
        }
    }

    /**
     * Called with one system's absolute name, its relative name and a table whose rows have "name"
     * and "value" cells; the absolute name serves as the alias in messages and map keys.
     */
    @Override
    protected void runCheck(String pcdAbsoluteName, String pcdRelativeName, String[] remainingPathElements,
            ITableModel model) {
        // The system named "CustomerConnection" is skipped entirely, so it never reaches the maps
        // and afterChecks never compares it.
        if ("CustomerConnection".equals(pcdAbsoluteName)) {
            return;
        }
        String alias = pcdAbsoluteName;
        WebAsAbapSettings webAsAbapSettings = (WebAsAbapSettings)this.getJ2eeEngineSettingsMap().get(
                WebAsAbapSettings.class.getName());
        // The ABAP connection state is checked again for each system, so runCheck records nothing
        // when ABAP could not be reached.
        if (webAsAbapSettings.hasConnectivityFailed()) {
            this.setStatus(Status.UNDEFINED);
            return;
        }
        
        // The first pass handles only WAS properties; the ITS checks in the second pass need the
        // WAS values for this alias already recorded, whatever the row order in the table.
        Iterator<ITableRow> rows = model.getData().iterator();
        while (rows.hasNext()) {
            ITableRow tableRow = rows.next();
            String name = tableRow.getCellString("name");
            String value = tableRow.getCellString("value");
            // In A1S mode WAS protocol and hostname are neither checked nor recorded, so the maps
            // stay empty and the per-alias loop in afterChecks does nothing.
            if (!isA1SMode()) {
                if ("wap.WAS.protocol".equals(name)) {
                    // The comparison is exact: "HTTPS" or "http " is rejected and not recorded.
                    if (!"http".equals(value) && !"https".equals(value)) {
                        this
                                .addCheckError(
                                        "Protocol of WAS (Web Application Server)" + "is not properly configured for the system '"
                                                + alias + "'",
                                        "Depending on your system configuration, set the property "
                                                + "'wap.WAS.protocol' in property category 'Web Application Server (Web AS)' to either 'http' or "
                                                + "'https' for the system with alias '" + alias + "' at '" + pcdRelativeName + "'",
                                        null);
                    } else {
                        wapWasProtocol.put(alias, value);
                    }
                }
                if ("wap.WAS.hostname".equals(name)) {
                    if (!UrlUtils.checkServer(value)) {
                        this
                                .addCheckError(
                                        "Hostname of WAS (Web Application Server) is not properly configured "
                                                + "for the system '" + alias
                                                + "'. BEx Broadcaster and BEx Web Applications ABAP " + "will not be accessible",
                                        "Set the property "
                                                + "'wap.WAS.hostname' in property category 'Web Application Server (Web AS)' to a proper value",
                                        null);
                    } else {
                        wapWasHostname.put(alias, value);
                    }
                }
            }
            // The path is checked in every mode. A value that differs only in case, such as
            // "/SAP/BW/BEX", gives a YELLOW error without a fix. Any other value, such as
            // "/sap/bw", gives an error whose automatic fix writes "/sap/bw/BEx".
            if ("wap.WAS.path".equals(name)) {
                if (!"/sap/bw/BEx".equals(value)) {
                    if ("/sap/bw/BEx".equalsIgnoreCase(value)) {
                        this
                                .addCheckError(
                                        "Path of WAS (Web Application Server) "
                                                + "is not properly configured for the system '"
                                                + alias
                                                + "'. It does not have '/sap/bw/BEx' as value for property "
                                                + "'wap.WAS.path' "
                                                + "in property category 'Web Application Server (Web AS)', but uses a different "
                                                + "casing. Generally, this connection will work, but some caching mechanisms won't work on browser side",
                                        "Set the property 'wap.WAS.path' to the value '/sap/bw/BEx' (with exactly this "
                                                + "casing) for the system with alias '" + alias + "' at '" + pcdRelativeName + "'",
                                        null, Status.YELLOW);
                    } else {
                        this
                                .addCheckErrorWithAutomaticFix(
                                        "Path of WAS (Web Application Server) "
                                                + "is not properly configured for the system '" + alias + "'",
                                        "Set the property "
                                                + "'wap.WAS.path' "
                                                + "in property category 'Web Application Server (Web AS)' to the value '/sap/bw/BEx' "
                                                + "(with exactly this casing) for the system with alias '" + alias + "' at '"
                                                + pcdRelativeName + "'", alias, name, "/sap/bw/BEx");
                    }
                }
            }
        }
        // Second pass over the same rows, run after every WAS value of this system has been
        // recorded.
        rows = model.getData().iterator();
        while (rows.hasNext()) {
            ITableRow tableRow = rows.next();
            String name = tableRow.getCellString("name");
            String value = tableRow.getCellString("value");
            if ("wap.ITS.protocol".equals(name)) {
                if (!"http".equals(value) && !"https".equals(value)) {
                    IAutomaticFix automaticFix = null;
                    // The offered fix copies the protocol that the first pass recorded for this
                    // alias into wap.ITS.protocol.
                    if (this.wapWasProtocol != null) {
                        String wapWasProtocolValue = this.wapWasProtocol.get(alias);
                        automaticFix = new AutomaticPortalSystemValueFix("Copy value '" + wapWasProtocolValue
                                + "' from property wap.WAS.protocol", alias, "wap.ITS.protocol", wapWasProtocolValue);
                    }
                    // The invalid ITS protocol is reported only outside A1S mode; in A1S mode the
                    // fix built above is discarded.
                    if (!isA1SMode()) {
                        this
                                .addCheckError(
                                        "Protocol of ITS (Internet Transaction Server)"
                                                + " is not properly configured for the system '"
                                                + alias
                                                + "'. "
                                                + "Calling transactions via the Report-Report Interface will not work",
                                        "Depending on your system configuration, set the property "
                                                + "'wap.ITS.protocol' to either 'http' or 'https' for the system with alias '"
                                                + alias + "' at '" + pcdRelativeName + "'", automaticFix);
                    }
                }
            } else if ("wap.ITS.hostname".equals(name)) {
                // A copy fix is offered only when a valid WAS hostname was recorded for this
                // alias; otherwise the error carries no fix.
                IAutomaticFix automaticFix = null;
                if (this.wapWasHostname != null) {
                    String wapWasHostnameValue = this.wapWasHostname.get(alias);
                    if (wapWasHostnameValue != null) {
                        automaticFix = new AutomaticPortalSystemValueFix("Copy value '" + wapWasHostnameValue
                                + "' from property wap.WAS.hostname", alias, "wap.ITS.hostname", wapWasHostnameValue);
                    }
                }
                if (!UrlUtils.checkServer(value)) {
                    if (!isA1SMode()) {
                        this.addCheckError("Hostname of ITS (Internet Transaction Server) "
                                + "is not properly configured for the system '" + alias
                                + "'. Calling transactions via the Report-Report Interface will not work",
                                "Set the property " + "'wap.ITS.hostname' to a proper value", automaticFix);
                    }
                }
            } else if ("wap.ITS.path".equals(name)) {
                // An exact match or A1S mode both count as correct; any other value gets an error
                // whose automatic fix writes the expected ITS path.
                if ("/sap/bc/gui/sap/its/webgui".equals(value)||isA1SMode()) {
                } else {
                    this
                            .addCheckErrorWithAutomaticFix(
                                    "Path of ITS (Internet Transaction Server) "
                                            + "is not properly configured for the system '"
                                            + alias
                                            + "'",
                                    "Set the property "
                                            + "'wap.ITS.path' "
                                            + "in property category 'Internet Transaction Server (ITS)' to the value "
                                            + "'/sap/bc/gui/sap/its/webgui' (with exactly this casing) for the system with alias '"
                                            + alias + "' at '" + pcdRelativeName + "'", alias, name, "/sap/bc/gui/sap/its/webgui");
                }
            }
        }
    }

    /**
     * Runs after every system has passed through runCheck and uses the RSPOR_T_PORTAL prefix as
     * the reference that each other prefix must match.
     */
    @Override
    protected void afterChecks() {
        WebAsAbapSettings webAsAbapSettings = (WebAsAbapSettings)this.getJ2eeEngineSettingsMap().get(WebAsAbapSettings.class.getName());
        if (webAsAbapSettings.hasConnectivityFailed()) {
            this.setStatus(Status.UNDEFINED);
            return;
        }
        // With no reference prefix there is nothing to compare, so the status is RED without
        // adding a compatibility error.
        if ( rsporUrlPrefix==null) {
            this.setStatus(Status.RED);
            return;
        }
        UrlPrefixMatcher rsporUrlPrefixMatcher =
                new UrlPrefixMatcher("ABAP customizing table RSPOR_T_PORTAL", rsporUrlPrefix);
        // The four-argument constructor takes protocol, server and port separately, as read from
        // the ABAP settings in beforeChecks.
        UrlPrefixMatcher rsbbUrlPrefixGetUrlPrefixMatcher =
                new UrlPrefixMatcher("ABAP-based BI URL generation for BEx Web Applications 3.x (function module RSBB_URL_PREFIX_GET)", 
                        this.abapProtocol, this.abapServer, this.abapPort);
        if (!rsporUrlPrefixMatcher.matches(rsbbUrlPrefixGetUrlPrefixMatcher)) {
            this.addCheckError(rsporUrlPrefixMatcher, rsbbUrlPrefixGetUrlPrefixMatcher);
        }
        UrlPrefixMatcher j2eeUrlPrefixMatcher =
                new UrlPrefixMatcher("which you call the WebAS Java (URL in browser)", this.j2eeUrlPrefix);
        // The browser URL of WebAS Java is compared only outside A1S mode.
        if (!rsporUrlPrefixMatcher.matches(j2eeUrlPrefixMatcher)&&!isA1SMode()) {
            this.addCheckError(rsporUrlPrefixMatcher, j2eeUrlPrefixMatcher);
        }

        // Only aliases with a valid WAS protocol are compared. The hostname is looked up
        // separately and is passed to the three-argument constructor, which takes the server name
        // and port from that string.
        Iterator<String> iter = wapWasProtocol.keySet().iterator();
        while (iter.hasNext()) {
            String alias = iter.next();
            String protocol = wapWasProtocol.get(alias);
            String hostname = wapWasHostname.get(alias);

            UrlPrefixMatcher systemlandscapeUrlPrefixMatcher =
                    new UrlPrefixMatcher("Portal Systemlandscape Web Application Server configuration", protocol, hostname);
            if (!rsporUrlPrefixMatcher.matches(systemlandscapeUrlPrefixMatcher)) {
                this.addCheckError(rsporUrlPrefixMatcher, systemlandscapeUrlPrefixMatcher);
            }
        }

    }

    /**
     * Reports one incompatible pair. Both matchers are rendered through toString, and the error
     * links note 654326.
     */
    private void addCheckError(UrlPrefixMatcher matcher1, UrlPrefixMatcher matcher2) {
        String matcher1String = matcher1.toString();
        String matcher2String = matcher2.toString();
        String errorDescription =
                "The URL for " + matcher1String + " is not compatible with the URL for " + matcher2String;
        final String remedyDescription =
                "Do not use fully qualified domain names and regular domain names at the same time. "
                        + "Generally the URLs are only allowed to differ in the prefix "
                        + "(URL1: http://prefix1.aa.bb.cc.com URL2: http://prefix2.aa.bb.cc.com). See notes "
                        + "654326, 805344 and 596698.";
        ILink link = new NoteLink(654326);
        this.addCheckError(errorDescription, remedyDescription, link);
    }

    /**
     * Class for matching URL prefixes. An URL prefix consists of: protocol, server(.domain), and port. The protocol and
     * the domain are the values that have to match.
     */
    private class UrlPrefixMatcher {

        /**
         * Description where the URL prefix is used.
         */
        private final String usage;

        private final String protocol;

        private final String serverName;

        private final String domain;

        private final String port;

        public UrlPrefixMatcher(String usage, String urlPrefix) {
            this.usage = usage;
            this.protocol = UrlUtils.getProtocol(urlPrefix);
            this.serverName = UrlUtils.getServerName(urlPrefix);
            this.domain = UrlUtils.getDomain(serverName);
            this.port = UrlUtils.getPort(urlPrefix);
        }

        /**
         * The protocol is given separately; server name and port are both parsed from the server
         * string, so a hostname without a port yields whatever UrlUtils.getPort returns for it.
         */
        public UrlPrefixMatcher(String usage, String protocol, String server) {
            this.usage = usage;
            this.protocol = protocol;
            this.serverName = UrlUtils.getServerName(server);
            this.domain = UrlUtils.getDomain(serverName);
            this.port = UrlUtils.getPort(server);
        }

        /**
         * All parts are given directly; only the domain is derived.
         */
        public UrlPrefixMatcher(String usage, String protocol, String serverName, String port) {
            this.usage = usage;
            this.protocol = protocol;
            this.serverName = serverName;
            this.domain = UrlUtils.getDomain(this.serverName);
            this.port = port;
        }

        public boolean matches(UrlPrefixMatcher matcher) {
            if (!protocol.equals(matcher.protocol)) {
                return false;
            }
            if (!domain.equals(matcher.domain)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return usage + ": " + protocol + "://" + serverName + ':' + port;
        }

    }
}
