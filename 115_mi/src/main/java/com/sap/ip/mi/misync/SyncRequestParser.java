/*
 * Extracts everything a sync call needs from one HTTP request. The user, sync password, ticket,
 * protocol version and exception-info flag come from headers, with query-string fallbacks. A POST
 * body is read once into a Properties container of key/value pairs. The constructor does all the
 * work, so the getters only return stored fields. getParameter reads the raw query string on every
 * call, and getContainerParameterValues and getIsolatedContainerIds select container entries by
 * key prefix. Decoding depends on the request character encoding: utf-8 or utf8 requests go
 * through the private unescape, and all others through URLDecoder.
 */
package com.sap.ip.mi.misync;

import com.sap.tc.logging.Location;
import com.sap.tc.logging.LogController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.zip.GZIPInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
* This class implements the HttpRequestParser for the MI sync servlet.
* It parses the request received from MI server.
*/
final class SyncRequestParser {
    // attribute definitions

    // the incoming request
    private HttpServletRequest                 request;

    // this Properties variable is used for the sync data container
    private Properties                         dataContainerContents;

    /**
     * Set only when the body is parsed; it decides whether parse wraps the input stream in a
     * GZIPInputStream.
     */
    private boolean                            isInputGzipCompressed;

    /**
     * Still null while parse runs, because the constructor resolves it afterwards, so parse traces
     * show null for the user.
     */
    private String                             userID;
    /**
     * Stays null for requests that carry a ticket.
     */
    private String                             syncPassword;

    /** stores protocol version. */
    private long                               protocolVersion;

    private String                             newSyncPassword;
    /**
     * Taken from the ssoticket header and unescaped only after the user id has been resolved.
     */
    private String                             ticket;
    /**
     * Placeholder user id, used when a ticket is present but neither the user header nor ~login
     * supplies one.
     */
    private static final String                SSO_USER_ID                  = "$MYSAPSSO2$";
    private boolean                            isExceptionInfoViaResponseEnabled;

    // debug output flag
    private final boolean                      CONSOLE_DEBUG_OUTPUT         = false;

    /** length of the container ids for MI parsing. */
    private static final int CONT_ID_END_POS = 20;

    // Initialize the local location
    private static Location myLoc = Location.getLocation("com.sap.ip.mi.misync.SyncRequestParser");

    /**
     * Read once when the class is loaded. Later changes to the log configuration do not change
     * which traces this class writes.
     */
    private static int severitylevel = ((LogController) myLoc).getEffectiveSeverity();

    /**
     * Constructs a SyncRequestParser object
     *
     * @param request The HttpServletRequest object coming from MI Server
     * @param isInputGzipCompressed This is a flag which indicates if the input stream is
     *                              gzip compressed or not
     */
    SyncRequestParser(HttpServletRequest request, boolean isInputGzipCompressed) throws ServletException {
        // Order matters: the body is parsed before user and password are resolved, and ~login and
        // ~password are read from the query string, not the body. Password-change and SSO-only
        // requests skip parsing entirely, which leaves dataContainerContents null.
        this.request = request;

        // The password shall be changed in the backend
        newSyncPassword = request.getHeader("com.sap.ip.mi.newsyncpassword");
        String ssoAuthenticationOnly = request.getHeader("com.sap.ip.mi.ssoauthenticationonly");

        // The MI Server provides the ticket via HTTP header and not inside a container
        ticket = request.getHeader("com.sap.ip.mi.ssoticket");

        // The container stays null in this branch, so the container lookups cannot be used for
        // these requests.
        if (newSyncPassword != null || ssoAuthenticationOnly != null) {
            if(newSyncPassword != null) newSyncPassword = unescape(newSyncPassword);
            // No parsing of the content in this case
        } else {
            // normal sync request, so do the parsing
            dataContainerContents = new Properties();
            this.isInputGzipCompressed = isInputGzipCompressed;
            parse();
        }

        // With a ticket, ~login is optional and no sync password is read. Without a ticket, ~login
        // and ~password are mandatory unless their headers are set, and a missing one throws
        // ServletException.
        if (ticket != null) {
            // user id header, fall back to query string otherwise
            userID = request.getHeader("com.sap.ip.mi.user");
            if (userID == null) {
                userID = getParameter("~login", false);

                if (userID == null) {
                    // no user id transferred, use the SSO user id
                    userID = SSO_USER_ID;
                }
            } else {
                userID = unescape(userID);
            }
            ticket = unescape(ticket);
        } else {
            // user id header, fall back to query string otherwise
            userID = request.getHeader("com.sap.ip.mi.user");
            if (userID == null) {
                userID = getParameter("~login", true);
            } else {
                userID = unescape(userID);
            }

            // syncpassword header, fall back to query string otherwise
            syncPassword = request.getHeader("com.sap.ip.mi.syncpassword");
            if (syncPassword == null) {
                syncPassword = getParameter("~password", true);
            } else {
                syncPassword = unescape(syncPassword);
            }
        }

        // read header field "com.sap.ip.mi.exceptioninfo"
        String exceptionInfo = request.getHeader("com.sap.ip.mi.exceptioninfo");
        // Any non-empty header value turns the flag on; its content is not examined.
        if (exceptionInfo != null && exceptionInfo.length() > 0) {
            isExceptionInfoViaResponseEnabled = true;
        } else {
            isExceptionInfoViaResponseEnabled = false;
        }

        // Finally get the MI version
        String versionstring = request.getHeader("com.sap.ip.mi.version");
        // A missing, empty or non-numeric version gives 0, which the servlet's
        // createResponseRenderer treats as below both thresholds.
        if (versionstring != null && versionstring.length() >= 1) {
            try {
                protocolVersion = Long.parseLong(versionstring);
            } catch (Exception ex) {
                protocolVersion = 0;
                myLoc.errorT(userID, "Cannot parse protocol version out of the request: " + ex.getMessage());
            }
        } else {
            protocolVersion = 0;
        }
    }

    /**
     * Parser for POST commands
     */
    private void parse() {
        // Reads the whole body into memory and splits it into container entries. A ~test=true
        // query or a GET request returns without reading, leaving the container empty. Any
        // exception, such as a broken gzip stream or an unsupported encoding, is only logged, so
        // the container may hold a partial result.
        try {
            if ("true".equalsIgnoreCase(getParameter("~test", false))) {
                return;
            }

            // if GET is the http mehtod then not parse the content
            if ("GET".equalsIgnoreCase(this.request.getMethod())) {
                return;
            }

            InputStream inputStream;
            // The flag comes from the servlet's exact check of the Accept-Encoding header.
            if (isInputGzipCompressed) {
                inputStream = new GZIPInputStream(request.getInputStream());
            } else {
                inputStream = request.getInputStream();
            }

            String encoding             = request.getCharacterEncoding();

            BufferedReader reader       = null;

            // Without a declared encoding, the platform default charset decodes the bytes.
            if (encoding != null) {
                reader = new BufferedReader(new InputStreamReader(inputStream, encoding));
            } else {
                reader = new BufferedReader(new InputStreamReader(inputStream));
            }

            // The loop appends chunks of up to 4096 chars until read returns -1, so the buffer
            // grows to the size of the whole body.
            int bufferSize              = 4096;
            StringBuffer input          = new StringBuffer(bufferSize);
            char[] charBuffer           = new char[bufferSize];
            int len                     = reader.read(charBuffer);

            while (len >= 0) {
                input.append(charBuffer,0,len);
                len     = reader.read(charBuffer);
            }

            if (CONSOLE_DEBUG_OUTPUT || severitylevel < 400) {
                myLoc.debugT("parse [" + userID + "]", "--------------------");
                myLoc.debugT("parse [" + userID + "]", "MeSyncRequestParser: " + new Date(System.currentTimeMillis()));
                if (isInputGzipCompressed) {
                    myLoc.debugT("parse [" + userID + "]", "Input stream is gzip compressed.");
                }
                myLoc.debugT("parse [" + userID + "]", "Received character encoding: " + encoding);
                myLoc.debugT("parse [" + userID + "]", "content length: " + request.getContentLength());
                myLoc.debugT("parse [" + userID + "]", "Initial buffer size: " + bufferSize);
                myLoc.debugT("parse [" + userID + "]", "Http method: " + request.getMethod());
                myLoc.debugT("parse [" + userID + "]", "Received content type: " + request.getContentType());

                myLoc.debugT("parse [" + userID + "]", "--------------------");
                myLoc.debugT("parse [" + userID + "]", "Original input: " + input.toString());
                myLoc.debugT("parse [" + userID + "]", "--------------------");
            }

            // Unless the request is UTF-8 encoded, the input is URL-decoded.
            char[] inputChars   = null;
            // Decoding happens before splitting, so & and = characters that were escaped in the
            // body are seen by the loop below like unescaped ones.
            if (!"utf-8".equalsIgnoreCase(request.getCharacterEncoding()) && !"utf8".equalsIgnoreCase(request.getCharacterEncoding())) {
                inputChars = URLDecoder.decode(input.toString()).toCharArray();
                if (CONSOLE_DEBUG_OUTPUT || severitylevel < 400) {
                    myLoc.debugT("parse [" + userID + "]", "Input is URL-decoded: " +  new String(inputChars));
                    myLoc.debugT("parse [" + userID + "]", "--------------------");
                }
            } else { // in case of UTF-8 no URL-decoding needed
                // UTF-8 bodies are split exactly as received, with no decoding step.
                inputChars = input.toString().toCharArray();
                if (CONSOLE_DEBUG_OUTPUT || severitylevel < 400) {
                    myLoc.debugT("parse [" + userID + "]", "Input is not URL-decoded: " +  new String(inputChars));
                    myLoc.debugT("parse [" + userID + "]", "--------------------");
                }
            }

            int prefixLength;
            String[] keyPrefixes;
            // For acknowledge events only OUTBOUND_HEADERS- keys start a pair; otherwise INH-H and
            // INB-B keys do. prefixLength must equal the length of every prefix in the array: 5
            // and 17 here.
            String event = getParameter("~event", false);

            // the key prefixes depend on the event parameter
            if (!"acknowledge".equalsIgnoreCase(event)) {
                prefixLength        = 5;
                keyPrefixes         = new String[]{"INH-H", "INB-B"}; // header and bodies of inbound messages.
            } else {
                prefixLength        = 17;
                keyPrefixes         = new String[]{"OUTBOUND_HEADERS-"};
            }

            StringBuffer currentContainerKey    = new StringBuffer();
            StringBuffer currentContainerValue  = new StringBuffer();
            int size                            = inputChars.length;
            // isKey decides whether characters go to the key buffer. It becomes false at the first
            // = and true again at an & that is followed by a known prefix.
            boolean isKey                       = true; // first char of input will always mark a key
            for (int i =0; i < size; i++) {
                char c = inputChars[i];

                // a '&' followed by one of the key prefixes starts a new key value pair

                // possibly the new separation condition we are looking for
                if (c == '&') {
                    // Example with the INH-H prefixes: in a=1&INH-H[0]=x, the & is followed by
                    // INH-H, so a=1 is stored and INH-H[0] starts a new key. An & followed by
                    // anything else, as in &foo, stays part of the value.
                    if (i + prefixLength < size) { // we have a header or body id
                        // Takes exactly prefixLength characters after the & for the comparison.
                        String keyPrefix = new String(inputChars, i + 1, prefixLength);


                        // we have found the right condition to handle a new key
                        // this is the case only if the prefix contained in the key prefix found.
                        for (int j = 0 ; j < keyPrefixes.length; j++) {
                            if (keyPrefixes[j].equals(keyPrefix)) {
                                isKey = true;
                                break;
                            }
                        }

                        if (isKey) { // insert key value pair into the properties
                            String key                  = currentContainerKey.toString();
                            String value                = currentContainerValue.toString();
                            dataContainerContents.put(key, value);
                            currentContainerKey.setLength(0);
                            currentContainerValue.setLength(0);
                        }else { // just handle a normal char in the body value if not a valid sync parameter is found.
                            currentContainerValue.append(c);
                        }
                    } else { // input ends !  or is broken
                        // An & among the last prefixLength characters is kept in the value, except
                        // when it is the final character, where it is dropped.
                        if (i + 1 < size) {  // not broken
                            currentContainerValue.append(c);
                        }
                    }
                } else {
                    if (c == '=') {
                        if (isKey) {
                            // the first equals sign separates the key from the value
                            isKey = false;
                        } else {
                            // further equals signs are part of the value
                            currentContainerValue.append(c);
                        }
                    } else {
                        // just handle a normal char
                        if (isKey) {
                            currentContainerKey.append(c);
                        } else {
                            currentContainerValue.append(c);
                        }
                    }
                }
            }


            // store the last key value pair
            String key = currentContainerKey.toString();
            String value = currentContainerValue.toString();
            dataContainerContents.put(key, value);
	    }  catch (Exception e) {
            myLoc.errorT(userID, e.getMessage());
        }
    }

    /**
     * This method returns the parsed values of the parameter passed as argument
     * @param parameterPattern The parameter pattern name for which the values are required
     * @return The parameter values of the parameter passed as argument
     */
    String[] getContainerParameterValues(String parameterPattern) {
        // Collects the keys that start with the pattern and orders them by the integer between the
        // first [ and the first ]. It then returns their values in that order, so INB-B[10],
        // INB-B[2], INB-B[1] yield the values for 1, 2, 10 rather than in string order.
        Object[] parameterNames        = sortParameterNames(getParameterNames(parameterPattern).toArray());
        String[] values                = new String[parameterNames.length];

        for(int x = 0; x < parameterNames.length; x++) {
            values[x]                  = dataContainerContents.getProperty((String)parameterNames[x]);
        }

        return values;
    }

    /**
     * Retrieves the value of parameter from the query string
     * @param name name of the parameter
     * @param isMandantory boolean, if set to true, a ServletException is being thrown if
     *                      the named parameter is not found
     * @return the value of the parameter named in the 'name' parameter
     * @exception ServletException
     */
    String getParameter(String name, boolean isMandantory) throws ServletException {
        // Searches the raw query string on each call, and only the first occurrence counts.
        // Putting & in front lets a name at the very start match. For a=1&~sysid=ABC and name
        // ~sysid, beginname is 4, offset is 4+6+1=11 in the unprefixed string, and the value runs
        // to the end: ABC.
        int endvalue        = 0;
        String result       = null;
        String querystring  = request.getQueryString();

        if (querystring != null && name != null) {
            int beginname   = ("&" + querystring).indexOf("&" + name + "=");

            if (beginname > -1) {
                int offset  = beginname + name.length() + 1;
                endvalue    = querystring.indexOf("&", offset);
                if (endvalue < 0) {
                    // the value runs to the end of the query string
                    endvalue = querystring.length();
                }
                result      = querystring.substring(offset, endvalue);
            }
        }

        if (result != null) {
            // Decoding mirrors parse: URLDecoder for requests that are not UTF-8, unescape for
            // utf-8 or utf8.
            if (!"utf-8".equalsIgnoreCase(request.getCharacterEncoding()) && !"utf8".equalsIgnoreCase(request.getCharacterEncoding())) {
                result = URLDecoder.decode(result);
            } else {
                result = unescape(result);
            }

            return result;
        } else {
            // A missing optional parameter returns null. A missing mandatory one always throws,
            // while the error trace is written only at low severity levels.
            if (isMandantory) {
                String message = "Mandantory HttpServletRequest parameter " + name + " not defined";

                if (CONSOLE_DEBUG_OUTPUT || severitylevel < 400) {
                    myLoc.errorT("getParameter ["+ userID +"]", message);
                }

                throw new ServletException(message);
            }
        }

        return result;
    }

    String getHeaderFieldValue(String key)throws  ServletException{
        String headerValue = request.getHeader(key);
        return headerValue;
    }

    /**
     * Returns a array of Strings containing the isolated session and context ids
     * @param parameterPattern The parameter pattern name for which the session and context ids needed
     * @return session and context ids in String array
     */
    String[] getIsolatedContainerIds(String parameterPattern) {
        // Returns the first 20 characters of each matching value in key enumeration order, not
        // sorted like getContainerParameterValues. Each matching value needs at least 20
        // characters, or substring throws.
        List parameterNamesList     = getParameterNames(parameterPattern);
        String[] containerId        = new String[parameterNamesList.size()];
        int x                       = 0;

        for(Iterator parameterNames = parameterNamesList.iterator(); parameterNames.hasNext();) {
            containerId[x]          = dataContainerContents.getProperty((String)parameterNames.next()).substring(0,CONT_ID_END_POS);
            x++;
        }

        return containerId;
    }

    /**
     * Returns the value of Accept-Encoding field in the header
     * @return the value in Accept-Encoding field in the header
     */
    String getAcceptEncoding() {
        return request.getHeader("Accept-Encoding");
    }

    /**
     * Returns the user of the current request.
     * @return user of the current request.
     */
    String getUserID() {
        return this.userID;
    }

    /**
     * Returns the synchronization password of the current request.
     * @return synchronization password of the current request.
     */
    String getSyncPassword() {
        return this.syncPassword;
    }

    /**
     * Returns the special logon user we use in case of SSO.
     */
    String getSSOUserID() {
        return SSO_USER_ID;
    }

    /**
     * Returns the ticket contained in the MI sync request.
     * @return the ticket contained in the MI sync request.
     */
    String getTicket() {
        return this.ticket;
    }

    /**
     * Returns the new sync password passed from the ME client.
     * @return the new sync password passed from the ME client.
     */
    String getNewSyncPassword() {
        return this.newSyncPassword;
    }

    /**
     * Returns true if transferring exception info in response is enabled.
     */
        boolean isExceptionInfoViaResponseEnabled() {
        return this.isExceptionInfoViaResponseEnabled;
    }

    /**
     * Scans all container keys on each call. The order follows the Properties key enumeration,
     * which is not defined.
     */
    private List getParameterNames(String parameterPattern) {
        List parameterNameList       = new LinkedList();
        Enumeration paramNames       = dataContainerContents.keys();

        for (;paramNames.hasMoreElements();) {
            Object paramName = paramNames.nextElement();

            if (((String)paramName).startsWith(parameterPattern)) {
                parameterNameList.add(paramName);
            }
        }

        return parameterNameList;
    }

    /**
     * Sorts the given array in place and returns the same array. Keys are compared by the integer
     * inside their brackets, so [3] sorts before [12].
     */
    private Object[] sortParameterNames(Object[] parameters) {
        Arrays.sort(parameters, new Comparator() {
                public boolean equals(Object o) {
                    return false;
                }

                public int compare(Object o1, Object o2) {
                    String s1 = (String) o1;
                    String s2 = (String) o2;

                    try {
                        int id1 = Integer.parseInt(s1.substring(s1.indexOf("[") + 1, s1.indexOf("]")));
                        int id2 = Integer.parseInt(s2.substring(s2.indexOf("[") + 1, s2.indexOf("]")));
                        return id1 - id2;
                    } catch (Exception e) {
                        myLoc.errorT(userID, e.getMessage());
                    }

                    return Integer.MIN_VALUE;
                }
        });

        return parameters;
    }

    /**
     * Decodes %XX escapes and + as a space, then assembles the resulting bytes as UTF-8. A lead
     * byte sets how many continuation bytes follow, and each continuation byte adds 6 bits. For
     * %C3%A9, C3 gives sumb 0x03 with one byte to come, and A9 adds 0x29, so the char 0xE9 is
     * appended.
     */
    private String unescape(String s) {
        StringBuffer sbuf    = new StringBuffer();
        int l                = s.length();
        int ch               = -1;

        int sumb             = 0;
        int more             = -1;        // Number of continuation bytes

        for (int i = 0; i < l; i++) {
            /* Get next byte b from URL segment s */
            int b;

            switch (ch = s.charAt(i)) {
                case '%':
                    ch      = s.charAt(++i);
                    // Hex digit to value: digits give 0 to 9, and letters a to f in either case
                    // give 10 to 15. The & 0xF keeps the result to four bits.
                    int hb  = (Character.isDigit((char) ch) ? ch - '0' : 10+Character.toLowerCase((char) ch) - 'a') & 0xF;
                    ch      = s.charAt(++i);
                    int lb  = (Character.isDigit((char) ch) ? ch - '0' : 10+Character.toLowerCase((char) ch) - 'a') & 0xF;
                    b       = (hb << 4) | lb;
                    break;
                case '+':
                    b       = ' ';
                    break;

                // Characters outside escapes enter the UTF-8 step by their char code, so plain
                // ASCII is appended unchanged.
                default :
                    b       = ch;
            }

            /* Decode byte b as UTF-8, sumb collects incomplete chars */
            if ((b & 0xc0) == 0x80) {            // 10xxxxxx (continuation byte)
                sumb        = (sumb << 6) | (b & 0x3f);    // Add 6 bits to sumb
                if (--more == 0) {
                    // The char is appended only when the last expected continuation byte arrives.
                    // sumb and more start over at the next lead byte.
                    sbuf.append((char) sumb);    // Add char to sbuf
                }
            } else if ((b & 0x80) == 0x00) {     // 0xxxxxxx (yields 7 bits)
                sbuf.append((char) b);           // Store in sbuf
            } else if ((b & 0xe0) == 0xc0) {     // 110xxxxx (yields 5 bits)
                sumb        = b & 0x1f;
                more        = 1;                 // Expect 1 more byte
            } else if ((b & 0xf0) == 0xe0) {     // 1110xxxx (yields 4 bits)
                sumb        = b & 0x0f;
                more        = 2;                 // Expect 2 more bytes
            } else if ((b & 0xf8) == 0xf0) {     // 11110xxx (yields 3 bits)
                sumb        = b & 0x07;
                more        = 3;                 // Expect 3 more bytes
            } else if ((b & 0xfc) == 0xf8) {     // 111110xx (yields 2 bits)
                sumb        = b & 0x03;
                more        = 4;                 // Expect 4 more bytes
            } else {                             // 1111110x (yields 1 bit)
                sumb        = b & 0x01;
                more        = 5;                 // Expect 5 more bytes
            }
        }

        return sbuf.toString();
    }

    /**
     * Returns the protocol version.
     * @return protocol version.
     */
    final long getProtocolVersion() {
        return protocolVersion;
    }
}
