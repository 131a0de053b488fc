/*
 * Asks a backend sync service whether a logon with the given credentials would fail, and turns any
 * failure code it reports into a localized SyncException. connectToMIService builds a URL from the
 * gateway's protocol, host and port plus a configured service path, sends user, password,
 * language, client and ticket as request headers, then reads the reply headers.
 * getLocalizedMessage maps the numeric code to a resource bundle text. A caller-supplied
 * HttpConnectionException is rethrown when the service does not confirm the check or cannot be
 * reached, so the check can stand in front of an earlier failed connection.
 * getBase64EncodedUserNPassword is a separate helper that does not take part in the check.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.Localization;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.Base64;
import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * A utility class used to connect to the ABAP Sync Service and localizing the
 * response.
 * <p>
 */
public class ABAPSyncServiceLogonCheck {

    /**
     * Reference to our resourcebundle
     */
    private static MEResourceBundle resourceBundle;

    /**
     * Get the user name and password as base64 encoded string.
     * 
     * @param userName the name of the user at the backend system
     * @param password the password of the user at the backend system
     * @return the base64 encoded string
     */
    public static final String getBase64EncodedUserNPassword(final String userName,
                                                             final String password) {

        // Stays null unless both user name and password are non-null, so a partial credential
        // yields null rather than an encoded string.
        String encodedUserNPassword = null;

        if (userName != null && password != null) {

            // Joins the two values with a colon, e.g. "bob" and "pw" give "bob:pw"; getBytes()
            // without a charset uses the platform default encoding before Base64.
            String userNPassword = new StringBuffer().append(userName).append(":").append(password)
                    .toString();
            encodedUserNPassword = new String(Base64.encode(userNPassword.getBytes()));
        }

        return encodedUserNPassword;
    }

    /**
     * Connect to the ABAP MI Service and check the response. If the header
     * field "MI.Sync.LFC.Success" is set and a response code is returned,
     * throw a SyncException with the localized message. Otherwise return
     * without Exception.
     * 
     * @param gatewayUrl the url from which the ABAP Sync Service is accessed.
     *            It has to be the gateway url
     * @param userName the user name
     * @param password the password
     * @param ticket the ticket
     * @throws HttpConnectionException
     * @throws SyncException
     */
    public static final void connectToMIService(final URL gatewayUrl, final String userName,
                                                final String password, final String ticket)
            throws HttpConnectionException, SyncException {

        // Passes no prior exception, so a missing confirmation header or an I/O failure ends this
        // call silently instead of throwing.
        connectToMIService(gatewayUrl, null, userName, password, ticket);
    }

    /**
     * Connect to the ABAP MI Service and check the response. If the header
     * field "MI.Sync.LFC.Success" is set and there are some errors, throw a
     * SyncException with the localized Message. If there are no errors return
     * without Exception. If the header field "MI.Sync.LFC.Success" is not set,
     * just throw the given HttpConnectionException, if any.
     * 
     * @param gatewayUrl the url from which the ABAP Sync Service is accessed.
     * @param exception the original exception that is eventually to throw when
     *            something goes wrong
     * @param userName the user name
     * @param password the password
     * @param ticket the ticket
     * @throws HttpConnectionException
     * @throws SyncException
     */
    public static final void connectToMIService(final URL gatewayUrl,
                                                final HttpConnectionException exception,
                                                final String userName, final String password,
                                                final String ticket)
            throws HttpConnectionException, SyncException {

        Configuration config = Configuration.getInstance();
        Trace trace = Trace.getInstance("MI/Sync");
        // Only this path is requested; the gateway URL's own path and query are dropped when the
        // check URL is built below.
        String logonCheckService = config.getProperty("MI.Sync.LogonFailure.Service",
                                                      "/sap/bc/MJC/mi_service");

        // A null user name becomes empty so that the mi-user header is always sent.
        String uname = userName;
        if (userName == null) {
            uname = "";
        }

        // prepare the URL connection
        String syncServiceResponseCode = null;
        String localizedMessage = null;

        String encodedUserName = IOUtils.utf8AndUrlEncode(uname);
        // The encoded password is sent only when the raw password is non-empty; see the header
        // step below.
        String encodedPassword = IOUtils.utf8AndUrlEncode(password);

        // First of all, read the client from the configuration.
        String client = config.getProperty("MobileEngine.Sync.Client", "");
        // The language goes out upper-cased, e.g. "en" is sent as "EN".
        String language = Localization.getLanguage().toUpperCase();

        try {

            // getPort() returns -1 when the gateway URL has no explicit port, and the URL
            // constructor then uses the protocol's default port.
            URL logonCheckUrl = new URL(gatewayUrl.getProtocol(), gatewayUrl.getHost(), gatewayUrl
                    .getPort(), logonCheckService);
            URLConnection connection = logonCheckUrl.openConnection();

            // request the logon failure check by setting the header field
            // "MI.Sync.DoLFC" to "X"
            connection.setRequestProperty("MI.Sync.DoLFC", "X");
            connection.setRequestProperty("mi-user", encodedUserName);
            // A null or empty password leaves out the mi-password header, and a null or empty
            // ticket leaves out mi-ssoticket, so either may be used alone.
            if ((password != null) && (password.length() > 0)) {
                connection.setRequestProperty("mi-password", encodedPassword);
            }
            connection.setRequestProperty("mi-language", language);
            if ((ticket != null) && (ticket.length() > 0)) {
                connection.setRequestProperty("mi-ssoticket", ticket);
            }
            // The client header is always sent, as an empty string when MobileEngine.Sync.Client
            // is not configured.
            connection.setRequestProperty("sap-client", client);

            connection.connect();

            final String lfcsuccess = "X";
            // Only "X", in any case, confirms that the check ran. Without it, a caller's exception
            // is rethrown. With no caller exception, the code stays null and the method returns
            // normally.
            if (lfcsuccess.equalsIgnoreCase(connection.getHeaderField("MI.Sync.LFC.Success"))) {
                // read the LFC code (that is a String):
                syncServiceResponseCode = connection.getHeaderField("MI.Sync.LFC.Code");
            } else if (exception != null) {
                throw exception;
            }
            if (syncServiceResponseCode != null) {

                // A non-numeric code header makes parseInt throw an unchecked
                // NumberFormatException, which the IOException handler below does not catch.
                int responseCode = Integer.parseInt(syncServiceResponseCode);

                localizedMessage = getLocalizedMessage(responseCode);

                if (trace.isLogging(50)) {
                    trace.log(50,
                              "Received response code {0} from ABAP Sync Service and the corresponding localized message is {1}",
                              syncServiceResponseCode, localizedMessage);
                }

                // an empty message is not treated as a logon error
                if ((localizedMessage != null) && (localizedMessage.length() > 0)) {
                    // throw the SyncException to stop the sync service at the
                    // device
                    throw new SyncException(localizedMessage.trim());
                }

            }

        } catch (IOException e) {

            // Connection and header-reading failures are only traced at level 90. The caller's
            // exception replaces them if one was given; otherwise the check ends quietly.
            if (trace.isLogging(90)) {
                trace.logException(90,
                                   "Could not connect to MI Service and get the response code ", e,
                                   false);
            }

            if (exception != null) {
                throw exception;
            }
        }
    }

    /**
     * Get the error message.
     * 
     * @param responseCode the response code of the ABAP Sync Service
     * @return the error message
     */
    private static final String getLocalizedMessage(final int responseCode) {

        // The bundle is fetched on every call and stored in the static field, so the field holds
        // whatever bundle was current at the last lookup.
        resourceBundle = MEResourceBundleHelper.getResourceBundle();

        String localizedMessage = null;

        // Codes 101 to 109 each select their own text. 150 and every other value, e.g. 0 or 200,
        // select the internal-error text, so any reported code that maps to a non-empty text ends
        // the caller with a SyncException.
        switch (responseCode) {

            case 101:
                localizedMessage = resourceBundle.getString("xmsg_S_WRONG_PASSWORD");
                break;
            case 102:
                localizedMessage = resourceBundle.getString("xmsg_S_USER_LOCKED");
                break;
            case 103:
                localizedMessage = resourceBundle.getString("xmsg_S_USER_OUTSIDE_VALIDITY");
                break;
            case 104:
                localizedMessage = resourceBundle.getString("xmsg_S_PASSWORD_LOGON_DISABLED");
                break;
            case 105:
                localizedMessage = resourceBundle.getString("xmsg_S_INITIALPASSWORD_EXPIRED");
                break;
            case 106:
                localizedMessage = resourceBundle.getString("xmsg_S_PASSWORD_EXPIRED");
                break;
            case 107:
                localizedMessage = resourceBundle.getString("xmsg_S_AUTH_METHOD_NOT_SUPPORTED");
                break;
            case 108:
                localizedMessage = resourceBundle.getString("xmsg_S_LOGON_DATA_INCOMPLETE");
                break;
            case 109:
                localizedMessage = resourceBundle.getString("NOTAUTHORIZED");
                break;
            case 150:
                localizedMessage = resourceBundle.getString("xmsg_S_INTERNAL_E");
                break;
            default:
                localizedMessage = resourceBundle.getString("xmsg_S_INTERNAL_E");

        }

        return localizedMessage;
    }
}
