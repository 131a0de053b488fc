/*
 * Checks the SAP Web AS ABAP configuration that a BI Java stack depends on, reporting each problem
 * as a check error with a remedy and an optional note link. runCheck first loads four settings
 * snapshots from the inherited engine settings map into fields, then runs a fixed sequence of
 * private checks that read those fields. The checks cover SSO profile parameters, the default
 * portal table, certificates, the access control list, ICF services, RFC destinations and user
 * mapping. Most checks compare entries in the WebAsAbapSettings snapshot against expected values
 * through the inherited checkExistence, checkAbsence and check helpers. runCheck must run before
 * any private check, since the fields are null until it assigns them.
 */
package com.sap.ip.bi.supportdesk.checks.impl;

import com.sap.ip.bi.supportdesk.checks.AbstractExistenceCheck;
import com.sap.ip.bi.supportdesk.j2ee.impl.J2eeSystemInfo;
import com.sap.ip.bi.supportdesk.j2ee.impl.JcoRfcProviderBundles;
import com.sap.ip.bi.supportdesk.j2ee.impl.UmeProperties;
import com.sap.ip.bi.supportdesk.j2ee.impl.WebAsAbapSettings;
import com.sap.ip.bi.supportdesk.model.ILink;
import com.sap.ip.bi.supportdesk.model.Status;
import com.sap.ip.bi.supportdesk.model.impl.NoteLink;
import com.sap.security.api.IUser;
import com.sap.security.api.IUserFactory;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.security.api.umap.IUserMapping;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WebAsAbapSettingsCheck extends AbstractExistenceCheck {

    /**
     * Column names for three-part lookups; every value array passed with KEYS lists, in this
     * order, a technical name, an index as a string, and an expected value.
     */
    private static final String[] KEYS =
    {"technicalname", "index", "value"};

    /**
     * Two-part variant of KEYS; value arrays passed with it give only a technical name and an
     * index, with no expected value.
     */
    private static final String[] KEYS_2 =
    {"technicalname", "index"};

    /**
     * Settings read back from the ABAP side; set in runCheck and read by nearly every private
     * check, mostly through getValue with a technical name and, for per-destination entries, an
     * index.
     */
    private WebAsAbapSettings webAsAbapSettings;

    /**
     * JCo RFC Provider bundle data, used only to look up a bundle by program id when the
     * ABAP-to-Java login fails.
     */
    private JcoRfcProviderBundles jcoRfcProviderBundles;

    /**
     * J2EE system data supplying the SID for the ACL checks and the message server host for the
     * program id naming check.
     */
    private J2eeSystemInfo j2eeSystemInfo;

    /**
     * UME properties supplying the login.ticket_client value compared against the ABAP access
     * control list.
     */
    private UmeProperties umeProperties;

    public String getDescription() {
        return "WebAS ABAP Settings";
    }

    /**
     * Loads the four snapshots by class name, then runs the checks in order; if ABAP connectivity
     * failed, the status becomes UNDEFINED and no check runs, because every later check reads data
     * that failed to arrive.
     */
    public void runCheck() {
        webAsAbapSettings =
            (WebAsAbapSettings) getJ2eeEngineSettingsMap().get(WebAsAbapSettings.class.getName());
        jcoRfcProviderBundles =
            (JcoRfcProviderBundles) getJ2eeEngineSettingsMap().get(JcoRfcProviderBundles.class.getName());
        j2eeSystemInfo = (J2eeSystemInfo) getJ2eeEngineSettingsMap().get(J2eeSystemInfo.class.getName());
        umeProperties = (UmeProperties) getJ2eeEngineSettingsMap().get(UmeProperties.class.getName());

        // This call assumes the map held a WebAsAbapSettings entry; the guard only covers a failed
        // connection, not an absent snapshot.
        if (webAsAbapSettings.hasConnectivityFailed()) {
            setStatus(Status.UNDEFINED);
            return;
        }

        checkServerProfileParameters();
        checkProtocol();

        // The destination checks run after the profile and protocol checks;
        // checkDefaultDestination and checkSuggestedDestination both go through
        // checkAbapToJavaCall, with index 0 and index 1 respectively.
        checkNumberDefaultDestintations();
        checkDefaultDestination();
        checkABAPCertificate();
        checkJ2EECertificate();
        checkABAP_ACL();
        checkICFServices();
        checkSuggestedDestination();
        checkIndexServiceUserMapping();
        // checkRC runs last so it can catch return codes the earlier checks did not already
        // examine.
        checkRC();
    }

    /**
     * Only runs when isA1SMode is true. It looks up the UME user INDEX_SERVICE and asks the user
     * mapping for its R/3 name. An empty name, a null name, or the name INDEX_SERVICE itself all
     * count as unmapped. Any other name except BI_INDEX gives a YELLOW error. A UMException in
     * either lookup step is reported with status UNDEFINED.
     */
    private void checkIndexServiceUserMapping() {
        if (!isA1SMode()) {
            return;
        }

        IUser indexServiceUser = null;
        try {
            IUserFactory userFactory = UMFactory.getUserFactory();
            indexServiceUser = userFactory.getUserByLogonID("INDEX_SERVICE");
        }
        catch (UMException e) {
            addCheckError(
                "Cannot check user mapping of user 'INDEX_SERVICE'",
                "Reason :" + e.toString(),
                null,
                Status.UNDEFINED);
            // Returns here so the mapping step below never runs without a user from the lookup.
            return;
        }

        try {
            IUserMapping userMapping = UMFactory.getUserMapping();
            String r3UserName = userMapping.getR3UserName(indexServiceUser, null, false);
            // A result equal to the logon ID is treated as unmapped, so an identity mapping still
            // triggers the 'not mapped' message.
            if (r3UserName == null || (r3UserName.length() == 0) || r3UserName.equals("INDEX_SERVICE")) {
                addCheckError(
                    "User 'INDEX_SERVICE' is not mapped to a R/3 user",
                    "Map user 'INDEX_SERVICE' to R/3 user 'BI_INDEX'",
                    null);
                return;
            }
            if (!r3UserName.equals("BI_INDEX")) {
                addCheckError(
                    "User 'INDEX_SERVICE' is mapped to R/3 user '" + r3UserName + "' and not to 'BI_INDEX'.",
                    "Map user 'INDEX_SERVICE' to R/3 user 'BI_INDEX'",
                    null,
                    Status.YELLOW);
                return;
            }
        }
        catch (UMException e) {
            addCheckError(
                "Cannot check user mapping of user 'INDEX_SERVICE'",
                "Reason :" + e.toString(),
                null,
                Status.UNDEFINED);
        }
    }

    /**
     * Reports the protocol only when it is exactly "HTTP/1.0"; a null or any other protocol string
     * passes silently.
     */
    private void checkProtocol() {
        if ("HTTP/1.0".equals(j2eeProperties.protocol)) {
            addCheckError("Browser uses HTTP 1.0", "Set browser protocol to HTTP 1.1", new NoteLink(972514));
        }

    }

    /**
     * Capture all return codes that are not checked by a previous "check" of an RFC call.
     */
    private void checkRC() {
        // The ABAP user name is only inserted into the remedy text, so the message names the
        // account that needs administration authorities.
        String abapUser = webAsAbapSettings.getValue("sys.username");

        // Expects the RSBB_URL_PREFIX_GET return code at index 0 to equal "0"; anything else is
        // reported RED.
        checkExistence(webAsAbapSettings,
                KEYS,
                new Object[] {
                        "was.url.rsbb_url_prefix_get.rc", "0", "0"
                },
                Status.RED,
                "Error when calling function module RSBB_URL_PREFIX_GET",
                "Ensure that the ABAP user '" + abapUser + "' has administration authorities. ", null);

        // Passes KEYS_2, so this call supplies only the technical name and index "0" and no
        // expected value, unlike the KEYS calls around it.
        checkAbsence(webAsAbapSettings,
                KEYS_2,
                new Object[] {
                        "convert_rfcdes_to_rfcdisplay.rc", "0"
                },
                Status.RED,
                "Error when calling function module CONVERT_RFCDES_TO_RFCDISPLAY",
                "Ensure that the ABAP user '" + abapUser + "' has administration authorities. ", null);

        // The function_module.rc entry covers RSPOR_SETUP_CHECK itself, and has no remedy text
        // because it reports an internal error.
        checkExistence(webAsAbapSettings,
                KEYS,
                new Object[] {
                        "function_module.rc", "0", "0"
                },
                Status.RED,
                "Internal error when executing function module RSPOR_SETUP_CHECK",
                null, null);
    }

    /**
     * Runs only when the ABAP side supplied a suggested destination. It brackets the checks for
     * destination index 1 between two INFORMATION messages, so every error between them belongs to
     * the suggested destination rather than the default one.
     */
    private void checkSuggestedDestination() {
        String suggestedDestination = webAsAbapSettings.getValue("checkdest.suggested_dest");
        if (suggestedDestination == null) {
            return;
        }

        // A null default destination becomes an empty string so the concatenated message prints ''
        // instead of 'null'.
        String defDest = webAsAbapSettings.getValue("defdest.destination");
        if (defDest == null) {
            defDest = "";
        }

        addCheckError("Because the default destination '" + defDest + "' does not work for this J2EE the destination '" + suggestedDestination + "' is also checked.",
                "All following check messages refer to destination '" + suggestedDestination + "'. If there are no check errors then consider to use destination '" + suggestedDestination + "'. ",
                null, Status.INFORMATION);
        // Index 1 selects the suggested destination's entries; the default destination lives at
        // index 0.
        checkAbapToJavaCall(1);

        addCheckError("End of check for destination '" + suggestedDestination + "'",
                null,
                null, Status.INFORMATION);
    }

    /**
     * Stops early when the default portal lookup return code is not "0", since the overwrite check
     * and the index 0 destination checks both need a configured default portal.
     */
    private void checkDefaultDestination() {
        if (! checkExistence(webAsAbapSettings,
                KEYS,
                new Object[] {
                        "defdest.get_deploy_portal.rc", "0", "0"
                },
                Status.RED,
                "There is no default portal configured.",
                "Check that there is default portal configured in table RSPOR_T_PORTAL (transaction SM30).",
                null)) {
            return;
        }

        // The overwrite check runs before the destination checks, so the user-specific override
        // warning comes before any errors about the destination.
        checkOverwriteByParameterID();
        checkAbapToJavaCall(0);
    }

    /**
     * Only in A1S mode. It maps the destination name at the given index to its position in the
     * rfcdest.* entries, then compares four RSPOR_T_PORTAL prefix columns against their required
     * values. If the destination has no rfcdest entry, the prefix checks are skipped and one
     * UNDEFINED message is added.
     */
    private void checkRSPOR_T_PORTAL_A1S(int index) {
        if (!isA1SMode()) {
            return;
        }

        String rfcDestination = webAsAbapSettings.getValue("checkdest.name", index);

        // The checkdest.* and rfcdest.* lists are indexed independently, so the checkdest index
        // cannot be reused to read rfcdest values.
        int indexRfcDestinationData = getRfcDestinationDataIndex(rfcDestination);

        if (indexRfcDestinationData == -1) {
            addCheckError("Because of missing RSPOR_T_PORTAL information for destination '" + rfcDestination + "' some checks are note executed.",
                    "Check table RSPOR_T_PORTAL for destination '" + rfcDestination + "'.",
                    null, Status.UNDEFINED);
            return;
        }

        // The three CM prefix columns all require "/bw_documents"; only the KM prefix requires
        // "/bw_metadata".
        check_RSPOR_T_PORTAL_Value("rfcdest.t_portal.kmrmprefix", indexRfcDestinationData, "KM_RM_PREFIX", "/bw_metadata");

        check_RSPOR_T_PORTAL_Value("rfcdest.t_portal.cmrmprefmeta", indexRfcDestinationData, "CM_RM_PREF_META", "/bw_documents");

        check_RSPOR_T_PORTAL_Value("rfcdest.t_portal.cmrmprefmaster", indexRfcDestinationData, "CM_RM_PREF_MAST", "/bw_documents");

        check_RSPOR_T_PORTAL_Value("rfcdest.t_portal.cmrmpreftran", indexRfcDestinationData, "CM_RM_PREF_TRAN", "/bw_documents");
    }

    /**
     * Scans rfcdest.name from index 0 upwards until getValue returns null, the end of the list,
     * and returns the first matching index. For example, with names "A" at 0 and "B" at 1, "B"
     * gives 1, while "C" hits null at index 2 and gives -1. Duplicate names resolve to the lowest
     * index. A null destination never equals a name, so the scan ends with -1.
     */
    private int getRfcDestinationDataIndex(String rfcDestination) {
        int index = 0;
        while (true) {
            String name = webAsAbapSettings.getValue("rfcdest.name", index);
            if (name == null) {
                return -1;
            }
            if (name.equals(rfcDestination)) {
                return index;
            }
            index++;
        }
    }

    /**
     * Reads one RSPOR_T_PORTAL column for the given rfcdest index. A null means the ABAP side did
     * not return it, reported UNDEFINED. Otherwise the value must match desiredValue exactly, case
     * included; for example "/BW_DOCUMENTS" fails against "/bw_documents".
     */
    private void check_RSPOR_T_PORTAL_Value(String valueName, int index, String valueNameABAP, String desiredValue) {
        String value = webAsAbapSettings.getValue(valueName, index);
        if (value == null) {
            addCheckError("Cannot check value of RSPOR_T_PORTAL-" + valueNameABAP + ". " +
                    "Value was not retrieved from ABAP backend system.",
                    "Check that you have the latest version of function module RSPOR_SETUP_CHECK implemented.",
                    null, Status.UNDEFINED);
            return;
        }

        if (value.equals(desiredValue) == false) {
            addCheckError("RSPOR_T_PORTAL-" + valueNameABAP + " is set to '" + value +
                    "'. The required value is '" + desiredValue + "'.",
                    "Set the value of RSPOR_T_PORTAL-" + valueNameABAP + " to '" + desiredValue + "' (See transaction SM30).", null);
        }
    }

    /**
     * Warns, as YELLOW only, when the ABAP user has a personal RSPOR_DEFAULT_PORTAL parameter
     * replacing the table default. It acts only when defdest.ovr.flag is exactly "true"; null or
     * any other text returns without a message.
     */
    private void checkOverwriteByParameterID() {
        String flagOverwrite = webAsAbapSettings.getValue("defdest.ovr.flag");

        if (flagOverwrite == null) {
            return;
        }

        if (flagOverwrite.equals("true") == false) {
            return;
        }

        String rspor_t_portal_destination = webAsAbapSettings.getValue("defdest.ovr.t_portal");
        String parid_destination = webAsAbapSettings.getValue("defdest.ovr.parid");

        String user = webAsAbapSettings.getValue("sys.username");

        // The two destination values are concatenated unchecked, so a missing entry appears as
        // 'null' in the message.
        addCheckError("Destination in user specific parameter id RSPOR_DEFAULT_PORTAL '" + parid_destination
                + "' overwrites default destination '"+ rspor_t_portal_destination + "' in RSPOR_T_PORTAL for ABAP user '" + user + "'",
                "Just keep in mind that you have a user specific portal configured.",
                null, Status.YELLOW);
    }

    /**
     * The expected value is "1", so a count of 0 and a count of 2 or more both fail with the same
     * RED message.
     */
    private void checkNumberDefaultDestintations() {
        checkExistence(webAsAbapSettings,
                KEYS,
                new Object[] {
                        "t_portal.defaultportal_number", "0", "1"
                },
                Status.RED,
                "There is no or more than one default destination defined in table RSPOR_T_PORTAL",
                "Mark exactly one destination as the default in table RSPOR_T_PORTAL (use transaction SM30)",
                null);
    }

    /**
     * Checks that the J2EE SID and login.ticket_client are in the ABAP SSO access control list.
     * The two pass flags gate later checks: the ticket-client ACL check needs both flags and a
     * non-null client. The client 000 ACL check needs only the SID. The T000 check needs the
     * client flag and a client other than "000".
     */
    private void checkABAP_ACL() {
        String loginTicketClient = umeProperties.getLogonTicketClient();
        String j2eeSID = j2eeSystemInfo.getSid();

        // check is used instead of checkExistence here so a failure produces a custom message
        // through addCheckError below.
        boolean loginTicketClientPassed = check(webAsAbapSettings, KEYS, new Object[] {"acl.read_login_clnt.rc", "0", "0"});
        if (! loginTicketClientPassed) {
            addCheckError("UME property login.ticket_client not passed to function module RSPOR_SETUP_CHECK",
                    "Check UME Properties for property login.ticket_client",
                    null);
        }

        boolean sidPassed = check(webAsAbapSettings, KEYS, new Object[] {"acl.read_j2ee_sid.rc", "0", "0"});
        if (! sidPassed) {
            addCheckError("J2EE SID was not passed to function module RSPOR_SETUP_CHECK",
                    null,
                    null);
        }

        if (loginTicketClientPassed && sidPassed && (loginTicketClient != null)) {
            checkExistence(webAsAbapSettings, KEYS, new Object[] {"acl.sel_twpsso2acl.rc", "0", "0"},
                    Status.RED,
                    "Combination of System ID of J2EE '" + j2eeSID + "' and UME property login.ticket_client '"
                    + loginTicketClient + "' is missing in Access Control List (ACL) of ABAP system ",
                    "Add '" + j2eeSID + "/" + loginTicketClient + "' to Access Control List (ACL) with transaction STRUSTSSO2",
                    null);
        }

        // Runs independently of the ticket client, because the client 000 entry concerns the
        // transport of Web Templates, not the login ticket client.
        if (sidPassed) {
            ILink link945055 = new NoteLink(945055);
            checkExistence(webAsAbapSettings, KEYS, new Object[] {"acl.sel_twpsso2acl0.rc", "0", "0"},
                    Status.RED,
                    "Combination of System ID of J2EE '" + j2eeSID + "' and client 000 is missing in Access Control List (ACL) of ABAP system ",
                    "Add system '" + j2eeSID + "' with client 000 to Access Control List (ACL) with transaction STRUSTSSO2. " +
                    "This is required for transport of Web Templates. See note 945055 for details.",
                    link945055);
        }

        // A client of "000" skips this check; that client is already covered by the client 000 ACL
        // check above. For any other client, e.g. "100", the check reports an error if it exists
        // in T000.
        if (loginTicketClientPassed && loginTicketClient != null && !loginTicketClient.equals("000")) {
            checkAbsence(webAsAbapSettings, KEYS, new Object[] {"acl.sel_t000_client.rc", "0", "0"},
                    Status.RED,
                    "UME property login.ticket_client '" + loginTicketClient + "' must be set to non-existing client in ABAP system",
                    "Change UME property login.ticket_client to non-existing client in ABAP system (see table T000 for used clients in ABAP system)",
                    null);
        }
    }

    /**
     * Walks through three function module return codes in order, stopping at the first one that is
     * not "0", since each step builds on the previous one. After that it parses the ABAP
     * certificate validity and reports a reversed range, a start in the future, or an end in the
     * past.
     */
    private void checkABAPCertificate() {
        if (!checkExistence(webAsAbapSettings, KEYS, new Object[] {"abap_cert.ssf_get_parameter.rc", "0", "0"},
                Status.RED,
                "Error when calling ABAP function module SSF_GET_PARAMETER",
                null, null)) {
            return;
        }

        if (!checkExistence(webAsAbapSettings, KEYS, new Object[] {"abap_cert.ssfc_get_owncert.rc", "0", "0"},
                Status.RED,
                "Error when calling ABAP function module SSFC_GET_OWNCERTIFICATE",
                null, null)) {
            return;
        }

        if (!checkExistence(webAsAbapSettings, KEYS, new Object[] {"abap_cert.ssfp_parsecert.rc", "0", "0"},
                Status.RED,
                "Error when calling ABAP function module SSFP_PARSECERTIFICATE",
                null, null)) {
            return;
        }

        // The validity string holds two "yyyyMMdd HHmmss" stamps: characters 0 to 14 are the
        // start, character 15 separates, and characters 16 to 30 are the end.
        String abapCertificateValidity = webAsAbapSettings.getValue("abap_cert.validity");

        // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
        // over instead of failing to parse.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HHmmss");

        try {
            Date validFrom = dateFormat.parse(abapCertificateValidity.substring(0, 15));
            Date validTo = dateFormat.parse(abapCertificateValidity.substring(16, 31));

            if (validFrom.compareTo(validTo) > 0) {
                addCheckError("Validity of ABAP certificate is wrong. Valid from '" + validFrom + "' is greater than valid to '" + validTo + "'",
                        "Delete, recreate (in STRUSTSSO2) and reimport ABAP certificate", null);
            }

            // Today is taken once so the two comparisons below use the same instant.
            Date dateToday = Calendar.getInstance().getTime();

            if (validFrom.compareTo(dateToday) > 0) {
                addCheckError("Validity of ABAP certificate is wrong. Valid from '" + validFrom + "' is greater than today '" + dateToday + "'",
                        "Delete, recreate (in STRUSTSSO2) and reimport ABAP certificate", null);
            }

            if (validTo.compareTo(dateToday) < 0) {
                addCheckError("Validity of ABAP certificate is wrong. Valid to '" + validTo + "' is less than today '" + dateToday + "'",
                        "Delete, recreate (in STRUSTSSO2) and reimport ABAP certificate", null);
            }
        }
        catch (ParseException pe) {
            // ignore
        }
    }

    /**
     * First confirms that the Java certificate issuer and subject reached ABAP, reporting
     * UNDEFINED if not. It then checks the ABAP function module return codes, stopping at the
     * first failure. Only after that does it look for the imported issuer and check the
     * certificate's validity dates.
     */
    private void checkJ2EECertificate() {
        if (!check(webAsAbapSettings, KEYS, new Object[] {"j2ee_cert.read_issuer.rc", "0", "0"})) {
            addCheckError("Java certificate data could not passed to ABAP.",
                    "Check that J2EE keystore contains a valid certificate",
                    null, Status.UNDEFINED);
            return;
        }

        if (!check(webAsAbapSettings, KEYS, new Object[] {"j2ee_cert.read_subject.rc", "0", "0"})) {
            addCheckError("Java certificate data could not passed to ABAP.",
                    "Check that J2EE keystore contains a valid certificate",
                    null, Status.UNDEFINED);
            return;
        }

        if (!checkExistence(webAsAbapSettings, KEYS, new Object[] {"j2ee_cert.ssf_get_parameter.rc", "0", "0"},
                Status.RED,
                "Error when calling ABAP function module SSF_GET_PARAMETER",
                null, null)) {
            return;
        }

        if (!checkExistence(webAsAbapSettings, KEYS, new Object[] {"j2ee_cert.ssfc_get_certlist.rc", "0", "0"},
                Status.RED,
                "Error when calling ABAP function module SSFC_GET_CERTIFICATELIST",
                null, null)) {
            return;
        }

        // Uses KEYS_2 like the CONVERT_RFCDES check in checkRC, and its result does not stop the
        // method, unlike the checkExistence calls above.
        checkAbsence(webAsAbapSettings, KEYS_2, new Object[] {"j2ee_cert.ssfp_parsecert.rc", "0"},
                Status.RED,
                "Error when calling ABAP function module SSFP_PARSECERTIFICATE",
                null, null);

        String checkImportedIssuer = webAsAbapSettings.getValue("j2ee_cert.issuer");

        // A null issuer means the J2EE certificate was not found in the ABAP certificate list, so
        // the validity data cannot be checked and the method returns.
        if (checkImportedIssuer == null) {
            addCheckError("J2EE certificate issuer DN not found in certificate list of WebAS ABAP system",
                    "Check with transaction STRUSTSSO2 and reimport J2EE certificate",
                    null);
            return;
        }

        String checkJ2eeCertificate = webAsAbapSettings.getValue("j2ee_cert.validity");

        // Only the date part is parsed here: characters 0 to 7 hold the start date and characters
        // 16 to 23 the end date; characters 8 to 15 are not read.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

        try {
            Date validFrom = dateFormat.parse(checkJ2eeCertificate.substring(0, 8));
            Date validTo = dateFormat.parse(checkJ2eeCertificate.substring(16, 24));

            if (validFrom.compareTo(validTo) > 0) {
                addCheckError("Validity of J2EE certificate is wrong. Valid from '" + validFrom + "' is greater than valid to '" + validTo + "'",
                        "Delete, recreate and reimport J2EE certificate", null);
            }

            Date dateToday = Calendar.getInstance().getTime();

            if (validFrom.compareTo(dateToday) > 0) {
                addCheckError("Validity of J2EE certificate is wrong. Valid from '" + validFrom + "' is greater than today '" + dateToday + "'",
                        "Delete, recreate and reimport J2EE certificate", null);
            }

            if (validTo.compareTo(dateToday) < 0) {
                addCheckError("Validity of J2EE certificate is wrong. Valid to '" + validTo + "' is less than today '" + dateToday + "'",
                        "Delete, recreate and reimport J2EE certificate", null);
            }
        }
        catch (ParseException pe) {
            // ignore
        }
    }

    /**
     * Expects each ICF service's activation flag at index 0 to be "X". The two /sap/bw services
     * are always checked; the webgui service is checked only when isA1SMode is false.
     */
    private void checkICFServices() {

        // Check service needed for BEx Web Apps
        checkExistence(webAsAbapSettings, KEYS, new Object[] {"icf.sap_bw_bex", "0", "X"},
                Status.RED,
                "The ICF service '/sap/bw/bex' is not activated",
                "Activate ICF service '/sap/bw/bex' with transaction SICF. " +
                "ICF service '/sap/bw/bex' is required for ABAP-based BEx Web Applications.",
                null);

        // Check service needed for BEx Web Apps
        checkExistence(webAsAbapSettings, KEYS, new Object[] {"icf.sap_bw_mime", "0", "X"},
                Status.RED,
                "The ICF service '/sap/bw/mime' is not activated",
                "Activate ICF service '/sap/bw/mime' with transaction SICF. " +
                "ICF service '/sap/bw/mime' is required to retrieve mimes (e.g. icons, stylesheets, ...) for ABAP-based BEx Web Applications.",
                null);

        if (!isA1SMode()) {
            // Check service needed for Report - Report Interface
            checkExistence(webAsAbapSettings, KEYS, new Object[] {"icf.sap_bc_gui_sap_its_webgui", "0", "X"},
                    Status.RED,
                    "The ICF service '/sap/bc/gui/sap/its/webgui' is not activated",
                    "Activate ICF service '/sap/bc/gui/sap/its/webgui' with transaction SICF. " +
                    "ICF service '/sap/bc/gui/sap/its/webgui' is required for Report-Report Interface scenarios. ",
                    null);
        }
    }

    /**
     * Checks one ABAP-to-Java RFC destination, selected by index into the checkdest.* entries. It
     * stops at a missing name, a destination not in SM59, unreadable properties, or a failed ping,
     * because each later step depends on the earlier one. After a successful ping it checks
     * templates and user mapping. Then it checks that the destination reaches this J2EE and that
     * the JCo login works; the RFC provider bundles are inspected only when the destination exists
     * but login fails.
     */
    private void checkAbapToJavaCall(int index) {
        String rfcDestination = webAsAbapSettings.getValue("checkdest.name", index);

        if (rfcDestination == null || rfcDestination.length() == 0) {
            addCheckError("RFC to be checked not given.",
                    "Internal error",
                    null);
            return;
        }

        // The naming and RSPOR_T_PORTAL checks only add messages; they never stop the destination
        // checks.
        checkNamingConventionProgramIdA1S(index);

        // The index is turned into a string with "" + index because the index column is matched as
        // text; index 1 becomes "1".
        checkExistence(webAsAbapSettings, KEYS, new Object[] {"checkdest.select_t_portal.rc", "" + index, "0"},
                Status.RED,
                "For the RFC destination '" + rfcDestination + "' there is no entry in table RSPOR_T_PORTAL",
                "Maintain table RSPOR_T_PORTAL with transaction SM30.",
                null);

        checkRSPOR_T_PORTAL_A1S(index);

        if (!checkExistence(webAsAbapSettings, KEYS, new Object[] {"checkdest.select_rfcdes.rc", "" + index, "0"},
                Status.RED,
                "The RFC destination '" + rfcDestination + "' is not maintained in transaction SM59.",
                "Create the RFC destination using transaction SM59.",
                null)) {
            return;
        }

        // Type "T" marks a TCP/IP destination; a wrong type is reported but the checks continue.
        checkExistence(webAsAbapSettings, KEYS, new Object[] {"checkdest.type", "" + index, "T"},
                Status.RED,
                "The RFC destination '" + rfcDestination + "' is not of type TCP/IP",
                "Use a RFC destination of type TCP/IP. See transaction SM59.",
                null);

        if (!checkExistence(webAsAbapSettings, KEYS, new Object[] {"checkdest.convert_display.rc", "" + index, "0"},
                Status.RED,
                "Support desk was not able to read the properties of rfc destination '" + rfcDestination + "'",
                "Check that the ABAP user '" + webAsAbapSettings.getValue("sys.username") + "' has sufficient authority for administration of RFC destinations.",
                null)) {
            return;
        }

        checkExistence(webAsAbapSettings, KEYS, new Object[] {"checkdest.sendsaplogon", "" + index, "true"},
                Status.RED,
                "Communication from BI Mastersystem to J2EE Engine will fail",
                "Set the 'Send SAP Logon Ticket' flag for TCP/IP RFC destination '" + rfcDestination + "'",
                null);

        String unicodeFlagDestination = webAsAbapSettings.getValue("checkdest.unicode", index);
        String unicodeFlagSystem = webAsAbapSettings.getValue("sys.unicode");

        // Compares the destination's unicode flag with the system's, as strings. When they differ,
        // the destination's value "true" means the destination alone is unicode; any other value
        // means the system is.
        if (unicodeFlagDestination.equals(unicodeFlagSystem) == false) {
            if (unicodeFlagDestination.equals("true")) {
                addCheckError("RFC destination '" + rfcDestination + "' is a unicode destination but ABAP system is a none-unicode system.",
                        "Reset the unicode flag in transaction SM59",
                        null);
            }
            else {
                addCheckError("RFC destination '" + rfcDestination + "' is a none-unicode destination but ABAP system is a unicode system.",
                        "Set the unicode flag in transaction SM59",
                        null);
            }
        }

        if (!checkExistence(webAsAbapSettings, KEYS, new Object[] {"checkdest.ping.rc", "" + index, "0"},
                Status.RED,
                "RFC ping from ABAP to Java failed for destination '" + rfcDestination + "'",
                "Check the data of the destination in transaction SM59. Check that the target host is running and has registered a program id in the gateway.",
                null)) {
            return;
        }

        // Template and user mapping checks run only after a successful ping, since both need a
        // working ABAP-to-Java call.
        checkTemplate(rfcDestination, index);

        if (isUserMappingCheckPosssible()) {
            checkUserMappingRSWR_RFC_SERVICE_TEST(rfcDestination, index);

            checkUserMappingRSRD_MAP_TO_PORTAL_USERS(rfcDestination, index);
        }
        else {
            addCheckError("User mapping check not possible",
                    "Try to execute Support Desk Tool by another user in order to perform user mapping check",
                    null,
                    Status.YELLOW);
        }

        boolean j2eeDestExists = checkExistence(webAsAbapSettings, KEYS, new Object[] {"checkdest.j2ee_dest_exist", "" + index, "true"},
                Status.RED,
                "The ABAP RFC destination '" + rfcDestination + "' does not call the J2EE which runs the support desk.",
                "According to the configuration settings in ABAP the destination '" + rfcDestination + "' should call this J2EE. "
                + "Check the configuration settings " +
                "in table RSPOR_T_PORTAL (transaction SM30)." +
                "Check the registered program id in the RFC destination (transaction SM59).",
                null);

        // Stays false when the destination does not reach this J2EE, which keeps the bundle check
        // below from running for a destination that points elsewhere.
        boolean loginPossible = false;
        if (j2eeDestExists) {
            String programId = webAsAbapSettings.getValue("checkdest.programid", index);

            loginPossible = checkExistence(webAsAbapSettings, KEYS, new Object[] {"checkdest.j2ee_dest_login", "" + index, "true"},
                    Status.RED,
                    "User/Password combination of JCo RFC Provider is not valid ",
                    "Set valid User/Password combination in Visual Administrator under Services/JCo RFC Provider for service with program id '" + programId + "'",
                    null);
        }

        if (j2eeDestExists && !loginPossible) {
            checkRunningRfcProviderBundles(index);
        }
    }

    /**
     * Only in A1S mode, and only when the host, the ABAP SID and the program id are all present.
     * It requires program id HOST_PORTAL_SID in upper case. For example, host "bwhost" and SID
     * "abc" give "BWHOST_PORTAL_ABC", which "bwhost_portal_abc" also matches because both sides
     * are compared in upper case. A mismatch is a YELLOW error.
     */
    private void checkNamingConventionProgramIdA1S(int index) {
        if (!isA1SMode()) {
            return;
        }

        String host = j2eeSystemInfo.getMessageServerHost();
        if (host == null) {
            return;
        }

        String sid = webAsAbapSettings.getValue("sys.id");
        if (sid == null) {
            return;
        }

        // Locale.ENGLISH keeps upper-casing independent of the default locale, where a
        // locale-specific rule could map letters such as 'i' differently.
        String requiredProgramId = host.toUpperCase(Locale.ENGLISH) + "_PORTAL_" + sid.toUpperCase(Locale.ENGLISH);

        String programId = webAsAbapSettings.getValue("checkdest.programid", index);
        if (programId == null) {
            return;
        }

        if (!requiredProgramId.equals(programId.toUpperCase(Locale.ENGLISH))) {
            addCheckError("The RFC destination for ABAP->Java communication has the program id '" + programId
                    + "'. According to the naming convention the program id should be '" + requiredProgramId + "'.",
                    "Rename the program id.", null, Status.YELLOW);
        }
    }

    /**
     * When the skip flag for the destination is exactly "true", only an INFORMATION message is
     * added. Otherwise the validation result is matched against two code pairs, each with an A and
     * an E prefix. The 017 pair means a failure from ABAP to Java, the 018 pair a failure from
     * Java to ABAP. Any other result, null included, adds nothing.
     */
    private void checkTemplate(String rfcDestination, int index) {
        String flagSkip = webAsAbapSettings.getValue("checkdest.webtemplate.skip", index);
        if (flagSkip.equals("true")) {
            addCheckError("Web template request check skipped for destination '" + rfcDestination + "'",
                    "Check not possible.",
                    null, Status.INFORMATION);
            return;
        }

        String validationResult = webAsAbapSettings.getValue("checkdest.webtemplate", index);

        if ("ARSBOLAP017".equals(validationResult) || ("ERSBOLAP017").equals(validationResult)) {
            addCheckError("Web Template Validation failed due ABAP to Java communication problem (return code:" + validationResult + ")",
                    "Check RFC Destination with SM59",
                    null);
        }

        if ("ARSBOLAP018".equals(validationResult) || ("ERSBOLAP018").equals(validationResult)) {
            addCheckError("Web Template Validation failed due Java to ABAP communication problem (return code:" + validationResult + ")",
                    "Check Connector Connection of System Object in Portal System Landscape",
                    null);
        }
    }

    /**
     * Uses the program id stored for the destination to find its JCo RFC Provider bundle, then
     * reports three things independently: the bundle is not running, the logon user is null or
     * empty, and the logon password is null or empty. All three can appear together.
     */
    private void checkRunningRfcProviderBundles(int index) {
        String programId = webAsAbapSettings.getValue("checkdest.programid", index);

        JcoRfcProviderBundles.JcoRfcProviderBundlesContainer jcoRfcProviderBundlesContainer = jcoRfcProviderBundles.getJcoRfcProviderBundlesContainerByProgramId(programId);
        boolean running = jcoRfcProviderBundlesContainer.getCellBoolean("running");
        if (! running) {
            addCheckError("RFC Destination with Program ID '" + programId + "' is not started",
                    "Use Visual Administrator to start RFC Destination under Services/JCo RFC Provider",
                    null);
        }

        String checkJCoUser = jcoRfcProviderBundlesContainer.getCellString("logonUser");
        if (checkJCoUser == null || checkJCoUser.length() == 0) {
            addCheckError("User of JCo RFC Provider is empty",
                    "Set valid User/Password combination in Visual Administrator under Services/JCo RFC Provider for service with program id '" + programId + "'",
                    null);
        }

        String checkJCoPassword = jcoRfcProviderBundlesContainer.getCellString("logonPassword");
        if (checkJCoPassword == null || checkJCoPassword.length() == 0) {
            addCheckError("Password of JCo RFC Provider is empty",
                    "Set valid User/Password combination in Visual Administrator under Services/JCo RFC Provider for service with program id '" + programId + "'",
                    null);
        }
    }

    /**
     * Once the RSWR_RFC_SERVICE_TEST call returns "0", it compares the current J2EE user's unique
     * name with the name that came back after the Java to ABAP to Java round trip. Any difference,
     * including a null round-trip name, means the reverse mapping does not lead back to the same
     * user.
     */
    private void checkUserMappingRSWR_RFC_SERVICE_TEST(String rfcDestination, int index) {
        if (!checkExistence(webAsAbapSettings, KEYS, new Object[] {"checkdest.um1.service_test.rc", "" + index, "0"},
                Status.RED,
                "Call ABAP->Java for function RSWR_RFC_SERVICE_TEST failed for destination '" + rfcDestination + "'",
                "Check the data of the destination in transaction SM59. Check that the target host is running and has registered a program id in the gateway.",
                null)) {
            return;
        }

        String userNameJ2EE = j2eeProperties.user.getUniqueName();
        String userNameABAP = webAsAbapSettings.getValue("sys.username");
        String userNameJ2EEAfterRoundtrip = webAsAbapSettings.getValue("checkdest.um1.usermapping", index);
        if (userNameJ2EE.equals(userNameJ2EEAfterRoundtrip) == false) {
            addCheckError("Reverse user mapping test by RSWR_RFC_SERVICE_TEST failed." +
                    "J2EE user '" + userNameJ2EE + "' was mapped to ABAP user '" + userNameABAP + "' which was mapped back to J2EE user '" + userNameJ2EEAfterRoundtrip + "'",
                    "Check user mapping in the user administration. Ensure that by a roundtrip Java->ABAP->Java the java user does not change.",
                    null);
        }
    }

    /**
     * Same round-trip comparison as the RSWR_RFC_SERVICE_TEST check, but it uses
     * RSRD_MAP_TO_PORTAL_USERS and reads its result from the um2 entries instead of um1.
     */
    private void checkUserMappingRSRD_MAP_TO_PORTAL_USERS(String rfcDestination, int index) {
        if (!checkExistence(webAsAbapSettings, KEYS, new Object[] {"checkdest.um2.map_users.rc", "" + index, "0"},
                Status.RED,
                "Call ABAP->Java for function RSRD_MAP_TO_PORTAL_USERS failed for destination '" + rfcDestination + "'",
                "Check the data of the destination in transaction SM59. Check that the target host is running and has registered a program id in the gateway.",
                null)) {
            return;
        }

        String userNameJ2EE = j2eeProperties.user.getUniqueName();
        String userNameABAP = webAsAbapSettings.getValue("sys.username");
        String userNameJ2EEAfterRoundtrip = webAsAbapSettings.getValue("checkdest.um2.usermapping", index);
        if (userNameJ2EE.equals(userNameJ2EEAfterRoundtrip) == false) {
            addCheckError("Reverse user mapping test by RSRD_MAP_TO_PORTAL_USERS failed." +
                    "J2EE user '" + userNameJ2EE + "' was mapped to ABAP user '" + userNameABAP + "' which was mapped back to J2EE user '" + userNameJ2EEAfterRoundtrip + "'",
                    "Check user mapping in the user administration. Ensure that by a roundtrip Java->ABAP->Java the java user does not change.",
                    null);
        }
    }

    /**
     * Returns false only when the UME user DDIC maps to R/3 user J2EE_ADMIN and the current J2EE
     * user's unique name is also J2EE_ADMIN. A missing DDIC user, a null mapping or a UMException
     * all give true, so the user mapping checks still run in those cases.
     */
    private boolean isUserMappingCheckPosssible() {
        IUserMapping userMapping = UMFactory.getUserMapping();
        IUserFactory userFactory = UMFactory.getUserFactory();

        // Starts as an empty string so that the equals call after the try block has a value to
        // compare, and only a real mapped name can match J2EE_ADMIN.
        String r3UserName = "";
        try {
            IUser ddicUser = userFactory.getUserByLogonID("DDIC");
            if (ddicUser == null) {
                return true;
            }
            r3UserName = userMapping.getR3UserName(ddicUser, null, false);
            if (r3UserName == null) {
                return true;
            }
        }
        catch (UMException e) {
            return true;
        }

        String userNameJ2EE = j2eeProperties.user.getUniqueName();
        if (r3UserName.equals("J2EE_ADMIN") && userNameJ2EE.equals("J2EE_ADMIN")) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Check ABAP server profile parameter login/create_sso2_ticket and login/accept_sso2_ticket
     */
    private void checkServerProfileParameters() {

        // login/create_sso2_ticket must read exactly "2"; any other value, including "1", is
        // reported RED.
        checkExistence(webAsAbapSettings,
                KEYS,
                new Object[] {"server_profile.create_sso2", "0", "2"},
                Status.RED,
                "The WebAS ABAP system will not create SSO tickets",
                "Set the profile parameter 'login/create_sso2_ticket' to '2' and restart the WebAS ABAP system",
                null);

        // login/accept_sso2_ticket must read exactly "1" for the ABAP system to accept tickets
        // from the J2EE engine.
        checkExistence(webAsAbapSettings,
                KEYS,
                new Object[] {"server_profile.accept_sso2", "0", "1"},
                Status.RED,
                "The WebAS ABAP system will not accept SSO tickets",
                "Set the profile parameter 'login/accept_sso2_ticket' to '1' and restart the WebAS ABAP system",
                null);

    }

}
