/*
 * Cross-checks the J2EE ticket keystore and the login module configuration against certificate and
 * system data read from the ABAP side, and reports each mismatch as a check error. runCheck takes
 * three settings objects from the shared engine settings map. It stops early with an undefined
 * status or an error when they are not usable. It compares distinguished names as JNDI compound
 * names, so differences in spacing do not matter. It walks the keystore rows twice and the login
 * module rows twice, each pass building on values found earlier.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractExistenceCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.LoginModuleOptions;
import com.sap.ip.bi.supportdesk.j2ee.impl.RemainingOptionsCellFormatter;
import com.sap.ip.bi.supportdesk.j2ee.impl.TicketKeystoreEntries;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;
import com.sap.ip.bi.supportdesk.model.ILink;
import com.sap.ip.bi.supportdesk.model.ITableRow;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.NoteLink;
import com.sap.ip.bi.supportdesk.utils.StringUtils;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.naming.CompoundName;
import javax.naming.InvalidNameException;

public class CertificateAndLoginModuleConfigurationCheck extends AbstractExistenceCheck {

    public String getDescription() {
        return "WebAS ABAP Certificate and Login Modules Configuration";
    }

    /**
     * Errors add up through addCheckError, so one run can report many problems. The run ends early
     * only for unusable settings, for a keystore entry that shares the keypair issuer, or for an
     * unparsable DN.
     */
    public void runCheck() {
        Object tmp;
        tmp = getJ2eeEngineSettingsMap().get(TicketKeystoreEntries.class.getName());
        // Only the keystore entry is type-checked. When it is missing, the check reports an error
        // and marks the result undefined instead of failing.
        if (tmp == null || !(tmp instanceof TicketKeystoreEntries)) {
            addCheckError("Check could not be executed because retrieval of J2EE ticked keystore ettings failed", "Check J2EE ticket keystore", null, Status.UNDEFINED);
            return;
        }
        TicketKeystoreEntries ticketKeystoreEntries = (TicketKeystoreEntries) tmp;

        LoginModuleOptions loginModuleOptions = (LoginModuleOptions) getJ2eeEngineSettingsMap().get(LoginModuleOptions.class.getName());

        WebAsAbapSettings webAsAbapSettings = (WebAsAbapSettings) getJ2eeEngineSettingsMap().get(WebAsAbapSettings.class.getName());

        // When the connection to the ABAP side has failed, nothing can be compared, so the check
        // ends with an undefined status and adds no error.
        if (webAsAbapSettings.hasConnectivityFailed()) {
            setStatus(Status.UNDEFINED);
            return;
        }

        // Fewer than two data rows counts as a failed retrieval of the ABAP settings and is
        // reported with a link to the correction note.
        if (webAsAbapSettings.getNumberOfDataRows() < 2) {
            ILink link = new NoteLink(937697);
            addCheckError("Check could not be executed because retrieval of WebAS ABAP settings failed", "Check connectivity to WebAS ABAP and make sure the ABAP coding correction from note 937697 is applied in the latest version available", link);
            return;
        }

        // Syntax for comparing distinguished names as compound names
        Properties syntax = new Properties();
        // Reading right to left with ',' as separator splits a DN into ordered components, and
        // blanks around them are trimmed. So "CN=X, O=Y" equals "CN=X,O=Y", while a different
        // order or value does not.
        syntax.setProperty("jndi.syntax.direction", "right_to_left");
        syntax.setProperty("jndi.syntax.escape", "\\");
        syntax.setProperty("jndi.syntax.trimblanks", "true");
        syntax.setProperty("jndi.syntax.separator", ",");

        // The SID and client are used for the trusted-system matching further down. The issuer and
        // subject are used in both the keystore comparison and the login module comparison.
        String wasAbapSid = webAsAbapSettings.getValue("sys.id");
        String wasAbapClient = webAsAbapSettings.getValue("sys.current_client");
        String wasAbapTrustedIss = webAsAbapSettings.getValue("abap_cert.issuer");
        String wasAbapTrustedDn = webAsAbapSettings.getValue("abap_cert.subject");
        String wasAbapFingerprint = webAsAbapSettings.getValue("abap_cert.fingerprint");

        // Rewriting the attribute prefix SP= to ST= makes the ABAP DNs use the same attribute name
        // as the keystore DNs before they are compared.
        wasAbapTrustedIss = StringUtils.replaceAll(wasAbapTrustedIss, "SP=", "ST=");
        wasAbapTrustedDn = StringUtils.replaceAll(wasAbapTrustedDn, "SP=", "ST=");
        try {
            CompoundName compWasAbapTrustedIss = new CompoundName(wasAbapTrustedIss, syntax);
            CompoundName compWasAbapTrustedDn = new CompoundName(wasAbapTrustedDn, syntax);
            CompoundName compSapLogonTicketKeypairCertIssuerDn = null;

            // Set when any keystore row matches both the ABAP issuer and subject. An empty
            // keystore leaves it false and leads to the not-imported error.
            boolean wasAbapCertificateImported = false;
            for (Iterator iterator = ticketKeystoreEntries.getData().iterator(); iterator.hasNext();) {
                ITableRow tableRow = (ITableRow) iterator.next();
                String alias = tableRow.getCellString("alias");
                String issuerDn = tableRow.getCellString("issuerDn");
                CompoundName compIssuerDn = new CompoundName(issuerDn, syntax);
                String subjectDn = tableRow.getCellString("subjectDn");
                CompoundName compSubjectDn = new CompoundName(subjectDn, syntax);
                String fingerprint = tableRow.getCellString("fingerprint");
                // Only the engine's own keypair certificate row is checked against the validity of
                // the copy imported on the ABAP side. Its issuer is kept for the second keystore
                // pass.
                if ("SAPLogonTicketKeypair-cert".equals(alias)) {
                    compSapLogonTicketKeypairCertIssuerDn = compIssuerDn;
                    Date validJ2eeFrom = (Date) tableRow.getCell("validFrom");
                    Date validJ2eeTo = (Date) tableRow.getCell("validTo");

                    // Null means the ABAP side did not deliver the validity of the imported
                    // certificate, so an error is added instead of a comparison. The local date
                    // checks below still run in either case.
                    String checkImported = webAsAbapSettings.getValue("j2ee_cert.validity");
                    if (checkImported == null) {
                        ILink link = new NoteLink(937697);
                        addCheckError("Retrieval of Imported J2EE certificate validity failed", "Make sure the ABAP coding correction from note 937697 is applied in the latest version available. There's a more recent version attached to note 937697", link);
                    } else {
                        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HHmmss");
                        try {
                            // The validity string holds two 15-character stamps in the pattern
                            // above: the first at positions 0 to 14, the second at 16 to 30, with
                            // one separator character between them.
                            Date validImportedFrom = dateFormat.parse(checkImported.substring(0, 15));
                            Date validImportedTo = dateFormat.parse(checkImported.substring(16, 31));

                            // Both deltas are in milliseconds and are positive when the J2EE date
                            // is the later one.
                            long deltaFrom = validJ2eeFrom.getTime() - validImportedFrom.getTime();
                            long deltaTo = validJ2eeTo.getTime() - validImportedTo.getTime();

                            // halfHour is 1,800,000 ms, hour is 3,600,000 ms and day is 86,400,000
                            // ms. A J2EE start one hour after the imported start gives deltaFrom
                            // 3,600,000, a whole number of half hours within a day, so it passes;
                            // a difference of 90 seconds fails the modulo test and is reported.
                            long halfHour = 1000 * 60 * 30;
                            long hour = halfHour * 2;
                            long day = 24 * hour;

                            // Tolerate time zone offsets (multiples of half an hour, at most one day)
                            if (deltaFrom % halfHour != 0 || deltaFrom < -day || deltaFrom > day || deltaTo % halfHour != 0 || deltaTo < -day || deltaTo > day) {
                                addCheckError("Validity (" + validJ2eeFrom + "/" + validJ2eeTo + ") of J2EE certificate SAPLogonTicketKeypair-cert is different to validity (" + validImportedFrom + "/" + validImportedTo + ")" + "of imported J2EE certificate in ABAP system", "Export J2EE certificate again and import J2EE certificate to ABAP system (in STRUSTSSO2)", null);
                            }

                        } catch (ParseException pe) {
                        }
                    }

                    // These three tests use only the keystore dates. Each of the following adds
                    // its own error: a start after the end, a start in the future, or an end
                    // already past.
                    if (validJ2eeFrom.compareTo(validJ2eeTo) > 0) {
                        addCheckError("Validity of J2EE certificate SAPLogonTicketKeypair-cert is wrong. Valid from (" + validJ2eeFrom + ") is greater than valid to (" + validJ2eeTo + ")", "Delete and recreate J2EE certificate SAPLogonTicketKeypair-cert", null);
                    }

                    Date dateToday = Calendar.getInstance().getTime();
                    if (validJ2eeFrom.compareTo(dateToday) > 0) {
                        addCheckError("Validity of J2EE certificate SAPLogonTicketKeypair-cert is wrong. Valid from (" + validJ2eeFrom + ") is greater than today (" + dateToday + ")", "Delete and recreate J2EE certificate SAPLogonTicketKeypair-cert", null);
                    }

                    if (validJ2eeTo.compareTo(dateToday) < 0) {
                        addCheckError("Validity of J2EE certificate SAPLogonTicketKeypair-cert is wrong. Valid to (" + validJ2eeTo + ") is less than today (" + dateToday + ")", "Delete and recreate J2EE certificate SAPLogonTicketKeypair-cert", null);
                    }
                }
                // Matching ignores the alias, so any row, the keypair row included, is validated
                // here if both of its DNs equal those of the ABAP certificate.
                if (compIssuerDn.equals(compWasAbapTrustedIss) && compSubjectDn.equals(compWasAbapTrustedDn)) {
                    wasAbapCertificateImported = true;
                    // The signature algorithm OID is looked up by the issuer DN string, not by the
                    // row. An error is added unless the OID begins with the prefix 1.2.840.
                    String wasAbapCertificateSigAlgOid = ticketKeystoreEntries.getSigAlgOid(issuerDn);
                    if (!wasAbapCertificateSigAlgOid.startsWith("1.2.840")) {
                        ILink link = new NoteLink(991505);
                        addCheckError("Calls from WebAS ABAP to WebAS Java will fail because the algorithm OID (" + wasAbapCertificateSigAlgOid + ") of ABAP certificate is wrong", "Follow the steps in note 991505", link);
                    }

                    // A null ABAP fingerprint is reported as a retrieval problem. Otherwise the
                    // row's fingerprint must equal it exactly, including case and separators.
                    if (wasAbapFingerprint == null) {
                        ILink link = new NoteLink(937697);
                        addCheckError("Retrieval of ABAP certificate fingerprint failed", "Make sure the ABAP coding correction from note 937697 is applied in the latest version available. There's a more recent version attached to note 937697", link);
                    } else if (!wasAbapFingerprint.equals(fingerprint)) {
                        addCheckError("Fingerprint of imported ABAP certificate (" + fingerprint + ") is not identical with fingerprint of ABAP certificate in STRUSTSSO2 (" + wasAbapFingerprint + ")", "Export ABAP certificate (in STRUSTSSO2) again and import ABAP certificate into J2EE", null);
                    }

                    // The imported ABAP certificate gets the same three validity-window tests as
                    // the keypair certificate, with remedies aimed at the ABAP side.
                    Date validFrom = (Date) tableRow.getCell("validFrom");
                    Date validTo = (Date) tableRow.getCell("validTo");

                    if (validFrom.compareTo(validTo) > 0) {
                        addCheckError("Validity of ABAP certificate is wrong. Valid from (" + validFrom + ") is greater than valid to (" + validTo + ")", "Delete, recreate (in STRUSTSSO2) and reimport ABAP certificate", null);
                    }

                    Date dateToday = Calendar.getInstance().getTime();
                    if (validFrom.compareTo(dateToday) > 0) {
                        addCheckError("Validity of ABAP certificate is wrong. Valid from (" + validFrom + ") is greater than today (" + dateToday + ")", "Delete, recreate (in STRUSTSSO2) and reimport ABAP certificate", null);
                    }

                    if (validTo.compareTo(dateToday) < 0) {
                        addCheckError("Validity of ABAP certificate is wrong. Valid to (" + validTo + ") is less than today (" + dateToday + ")", "Delete, recreate (in STRUSTSSO2) and reimport ABAP certificate", null);
                    }

                }
            }

            // This is reported only after all rows are seen, because one matching row is enough.
            if (!wasAbapCertificateImported) {
                addCheckError("Calls from WebAS ABAP to WebAS Java will fail because the certificate of the BI mastersystem is not imported into J2EE ticket keystore", "Import the certificate to establish a trust relationship", null);
            }

            // This second keystore pass must follow the first, which records the keypair
            // certificate's issuer. The keypair and its certificate are skipped; any other entry
            // with the same issuer ends the whole check, so the login module checks never run.
            for (Iterator iterator = ticketKeystoreEntries.getData().iterator(); iterator.hasNext();) {
                ITableRow tableRow = (ITableRow) iterator.next();
                String alias = tableRow.getCellString("alias");
                String issuerDn = tableRow.getCellString("issuerDn");
                CompoundName compIssuerDn = new CompoundName(issuerDn, syntax);
                if ("SAPLogonTicketKeypair".equals(alias) || "SAPLogonTicketKeypair-cert".equals(alias)) {
                    continue;
                }
                // If no keypair certificate row existed, the stored issuer is null and
                // CompoundName.equals returns false, so nothing is reported.
                if (compIssuerDn.equals(compSapLogonTicketKeypairCertIssuerDn)) {
                    ILink link = new NoteLink(917950);
                    addCheckError("The issuer DN of the imported ticket '" + alias + "' is the same as the issuer DN of SAPLogonTicketKeypair-cert", "Most likely, you are running an Add-In Installation. See note 917950, section 'Add-In Installation and importing Certificates with identical system ID (SID)' for details", link);
                    return;
                }
            }

            // Four separate findings from the login module rows. Each flag still false after the
            // loop adds its own error with a proposed configuration.
            boolean foundWasAbapClient000 = false;
            boolean foundWasAbapBwClient = false;
            boolean foundWasAbapInEvaluateAssertionTicket = false;
            boolean foundWasAbapInTicket = false;
            for (Iterator iterator = loginModuleOptions.getData().iterator(); iterator.hasNext();) {
                ITableRow tableRow = (ITableRow) iterator.next();
                String componentName = tableRow.getCellString("componentName");
                String loginModule = tableRow.getCellString("loginModule");
                String trustedSys = tableRow.getCellString("trustedsys");
                String trustedIss = tableRow.getCellString("trustediss");
                CompoundName compTrustedIss = new CompoundName(trustedIss, syntax);
                String trustedDn = tableRow.getCellString("trusteddn");
                CompoundName compTrustedDn = new CompoundName(trustedDn, syntax);
                // trustedsys is split at its last comma: "ABC, 000" gives sid "ABC" and, after
                // trim, client "000". Only the client is trimmed, so " ABC" does not match.
                // Entries without a comma are skipped.
                int lastComma = trustedSys.lastIndexOf(',');
                if (lastComma != -1) {
                    String sid = trustedSys.substring(0, lastComma);
                    String client = trustedSys.substring(lastComma + 1);
                    client = client.trim();
                    // A row counts only when the SID, issuer and subject all match the ABAP
                    // values. The component and login module then decide which flag is set.
                    if (wasAbapSid.equals(sid) && compWasAbapTrustedIss.equals(compTrustedIss) && compWasAbapTrustedDn.equals(compTrustedDn)) {
                        if ("evaluate_assertion_ticket".equals(componentName) && "EvaluateAssertionTicketLoginModule".equals(loginModule)) {
                            foundWasAbapInEvaluateAssertionTicket = true;
                            // Client 000 and the current ABAP client are tracked separately.
                            // Separate rows can set them, or one row can set both when the current
                            // client is 000.
                            if ("000".equals(client)) {
                                foundWasAbapClient000 = true;
                            }
                            if (wasAbapClient.equals(client)) {
                                foundWasAbapBwClient = true;
                            }
                        } else if ("ticket".equals(componentName) && "EvaluateTicketLoginModule".equals(loginModule)) {
                            foundWasAbapInTicket = true;
                        }
                    }
                }
            }
            // The remedy proposes trustedsys, trusteddn and trustediss values built from the ABAP
            // settings. This one fixes the client at 000; the later proposals use the current
            // client.
            if (foundWasAbapClient000 == false) {
                ILink link = new NoteLink(945055);
                String remedyDescription = "Enter the correct settings for component 'evaluate_assertion_ticket' and login module " + "'com.sap.security.core.server.jaas.EvaluateAssertionTicketLoginModule'. " + "Make sure you haven't made any typos or inserted blanks which are not contained in the proposal. " + "Proposal: [trustedsys1=" + wasAbapSid + ", 000] [trusteddn1=" + wasAbapTrustedDn + "] " + "[trustediss1=" + wasAbapTrustedIss + "] " + "(don't include the '['s and ']'s; replace '1' with the next free number without leading '0's)";
                addCheckError("Transport of Web Templates in active version will fail for system '" + wasAbapSid + "'", remedyDescription, link);
            }
            if (foundWasAbapBwClient == false) {
                ILink link = new NoteLink(721815);
                String remedyDescription = "Enter the correct settings for component 'evaluate_assertion_ticket' and login module " + "'com.sap.security.core.server.jaas.EvaluateAssertionTicketLoginModule'. " + "Make sure you haven't made any typos or inserted blanks which are not contained in the proposal. " + "Proposal: [trustedsys1=" + wasAbapSid + ", " + wasAbapClient + "] [trusteddn1=" + wasAbapTrustedDn + "] " + "[trustediss1=" + wasAbapTrustedIss + "] " + "(don't include the '['s and ']'s; replace '1' with the next free number without leading '0's)";
                addCheckError("BEx Web Application Designer value helps, BEx Broadcaster and BEx Report Designer will fail for system '" + wasAbapSid + "'", remedyDescription, link);
            }
            if (foundWasAbapInEvaluateAssertionTicket == false) {
                ILink link = new NoteLink(721815);
                String remedyDescription = "Enter the correct settings for component 'evaluate_assertion_ticket' and login module " + "'com.sap.security.core.server.jaas.EvaluateAssertionTicketLoginModule'. " + "Make sure you haven't made any typos or inserted blanks which are not contained in the proposal. " + "Proposal: [trustedsys1=" + wasAbapSid + ", " + wasAbapClient + "] [trusteddn1=" + wasAbapTrustedDn + "] " + "[trustediss1=" + wasAbapTrustedIss + "] " + "(don't include the '['s and ']'s; replace '1' with the next free number without leading '0's)";
                addCheckError("BEx Web Application Designer value helps, BEx Broadcaster and BEx Report Designer will fail for system '" + wasAbapSid + "'", remedyDescription, link);
            }
            if (foundWasAbapInTicket == false) {
                ILink link = new NoteLink(721815);
                String remedyDescription = "Enter the correct settings for component 'ticket' and login module " + "'com.sap.security.core.server.jaas.EvaluateTicketLoginModule'. " +

                "Make sure you haven't made any typos or inserted blanks which are not contained in the proposal. " + "Proposal: [trustedsys1=" + wasAbapSid + ", " + wasAbapClient + "] [trusteddn1=" + wasAbapTrustedDn + "] " + "[trustediss1=" + wasAbapTrustedIss + "] " + "(don't include the '['s and ']'s; replace '1' with the next free number without leading '0's)";
                addCheckError("BEx Broadcaster value helps will fail for system '" + wasAbapSid + "'", remedyDescription, link);
            }

            // The last pass reports login module options left over in remainingOptions. Rows
            // without that cell are skipped.
            for (Iterator iterator = loginModuleOptions.getData().iterator(); iterator.hasNext();) {
                ITableRow tableRow = (ITableRow) iterator.next();
                Object cellObject = tableRow.getCell("remainingOptions");
                if (cellObject == null) {
                    continue;
                }
                Map remainingOptions = (Map) cellObject;
                // This key is removed before counting, so a row whose only leftover option is this
                // key adds no error.
                if (remainingOptions.containsKey("ume.configuration.active")) {
                    remainingOptions.remove("ume.configuration.active");
                }
                if (remainingOptions.size() > 0) {
                    RemainingOptionsCellFormatter remainingOptionsCellFormatter = new RemainingOptionsCellFormatter();
                    String remainingOptionsString = remainingOptionsCellFormatter.getFormattedString(remainingOptions);
                    String componentName = tableRow.getCellString("componentName");
                    String loginModule = tableRow.getCellString("loginModule");
                    ILink link = new NoteLink(721815);
                    addCheckError("The following settings are ignored by the login module '" + componentName + "' '" + loginModule + "': " + remainingOptionsString, "Enter the system properly - see note 721815 for details", link);
                }
            }
        } catch (InvalidNameException ine) {
            // Any DN that CompoundName cannot parse, from either side, ends the whole check with a
            // runtime exception that wraps the cause.
            throw new PortalRuntimeException("Error while parsing certificate information", ine);
        }
    }

}
