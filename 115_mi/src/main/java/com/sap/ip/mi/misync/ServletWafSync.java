/*
 * Receives synchronization HTTP calls and carries them out against a backend through
 * SyncBackendProxy. Each request is wrapped in a SyncRequestParser, which takes the user,
 * credentials, ticket and protocol version from headers or the query string.
 * createResponseRenderer then picks a renderer from the protocol version and request encoding, and
 * getSystemPropertiesFilename finds the per-system properties file named by ~sysid. doPost opens
 * the backend connection and calls either sync or acknowledge, while doGet handles the
 * password-change and SSO-only requests that are marked by headers. Both entry points call
 * initTrace first so logging is configured before any trace is written.
 */
package com.sap.ip.mi.misync;

import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LogController;
import com.sap.tc.logging.PropertiesConfigurator;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** MI sync servlet.
  * This servlet receives synchronization calls from ME platform and triggers
  * the synchronization in target system.
  */

public final class ServletWafSync extends HttpServlet {
    /**
     * Request encodings that select UTF8ResponseRenderer for the older protocol;
     * createResponseRenderer compares them ignoring case, so UTF-8 and Utf8 match as well.
     */
    private static final String UTF8_STRING = "utf8";
    private static final String UTF_MINUS_8_STRING = "utf-8";
    /**
     * Protocol version thresholds compared with >= in createResponseRenderer. At or above
     * MI_VERSION_MERGER_BINARY selects binary rendering, and at or above MI_VERSION_MERGER selects
     * merger rendering. For example, 251250 gets MergerResponseRenderer.
     */
    private static final long MI_VERSION_MERGER = 251200;
    private static final long MI_VERSION_MERGER_BINARY = 251300;
    private static final String CANNOT_OPEN_PROPS_FILE = "Unable to open properties file: ";
    private static Location myLoc = Location.getLocation("com.sap.ip.mi.misync.ServletWafSync");
    /**
     * Static, so it is shared by every request. It is set only after the properties file has
     * configured logging. While XML-configured logs exist it stays false, and initTrace checks
     * them again on each call.
     */
    private static boolean alreadyInitialized = false;

    /**
     * When the parent log controller of myLoc already has local logs, the XML configuration is
     * kept. Otherwise the file ConnectorSettings/misynclogging.properties, resolved through the
     * servlet context of the given instance, is applied.
     */
    static final void initTrace(ServletWafSync instance) {
        if (alreadyInitialized) {
            return;
        }
        Collection col = ((LogController) myLoc.getParent()).getLocalLogs();
        if (!col.isEmpty()) {
            myLoc.infoT("Use xml configuration file for logging");
            return;
        }
        String propPath = instance.getFilename("ConnectorSettings", "misynclogging.properties");
        PropertiesConfigurator propConfig = new PropertiesConfigurator(new File(propPath));
        propConfig.configure();
        myLoc.infoT("Use " + propPath + " configuration file for logging");
        alreadyInitialized = true;
    }

    /**
     * This method collects HTTP GET requests and works as test functionality
     * @param request  ServletRequest object provided by web container
     * @param response ServletResponse object provided by web container
     * @exception ServletException, IOException
     */
    public void doGet( HttpServletRequest request,
                       HttpServletResponse response )
    throws IOException, ServletException {

        // Logging must be configured before the entering trace below is written.
        initTrace(this);
        ((LogController) myLoc).getEffectiveSeverity();

        myLoc.entering();

        // With ~test=true the request is first run through doPost, and then processing continues
        // with the header checks below.
        final String test = request.getParameter("~test");
        if ("true".equalsIgnoreCase(test)) {
            this.doPost(request, response);
        }

        // Password change: the parser skips body parsing when this header is present. The
        // connection is opened with the current credentials before changeServerPassword runs.
        if (request.getHeader("com.sap.ip.mi.newsyncpassword") != null) {
            SyncRequestParser parser         = new SyncRequestParser(request, false);
            String userid                    = parser.getUserID();
            ResponseRenderer renderer        = createResponseRenderer(parser, userid, response, request.getCharacterEncoding());
            SyncBackendProxy backend         = new SyncBackendProxy(parser, renderer, this.getSystemPropertiesFilename(parser));

            try {
                backend.openConnection();
            } catch (JCO.Exception e) {
                myLoc.errorT("doGet [" + userid + "]", e.getMessage());
                backend.evaluateLogonData(parser.getUserID(), parser.getSyncPassword());
                response.setHeader("com.sap.ip.mi.serverexception", "X");
                myLoc.exiting();
                return;
            }

            backend.changeServerPassword();
        }

        // SSO-only authentication: again no body is parsed, and determineUserID runs only after
        // the connection opens successfully.
        if (request.getHeader("com.sap.ip.mi.ssoauthenticationonly") != null) {
            SyncRequestParser parser         = new SyncRequestParser(request, false);
            String userid                    = parser.getUserID();
            ResponseRenderer renderer        = createResponseRenderer(parser, userid, response, request.getCharacterEncoding());
            SyncBackendProxy backend         = new SyncBackendProxy(parser, renderer, this.getSystemPropertiesFilename(parser));

            try {
                backend.openConnection();
            } catch (Exception e) {
                myLoc.throwing("doGet [" + userid + "]", e);
                myLoc.errorT("doGet [" + userid + "]", e.getMessage());
                response.setHeader("com.sap.ip.mi.serverexception", "X");
                if (parser.isExceptionInfoViaResponseEnabled() && (parser.getTicket() == null)) {
                    backend.evaluateLogonData(parser.getUserID(), parser.getSyncPassword());
                } else {
                    renderer.renderThrowable(e);
                }
                myLoc.exiting();
                return;
            }

            backend.determineUserID();
        }
    }

    /**
     * This method collects HTTP POST requests and drives the operations
     * @param request  ServletRequest object provided by web container
     * @param response ServletResponse object provided by web container
     * @exception ServletException, IOException
     */
    public void doPost( HttpServletRequest request,
                        HttpServletResponse response )
    throws IOException, ServletException {

        initTrace(this);
        // Read once per request; the info traces below are written only when this value is below
        // 400.
        int severitylevel = ((LogController) myLoc).getEffectiveSeverity();

        // Creates a session if none exists; the returned session is not used.
        request.getSession();

        myLoc.entering();

        // Brackets the whole processing. The component is ended with the request content length
        // and the user even when an exception was caught below, because the catch does not return.
        IMonitor myMonitor = TaskMonitor.getRequestMonitor(null, "MI:SYNC:ServletWafSync");
        myMonitor.startComponent("MI:SYNC:ServletWafSync:Main");
        String userid = null;
        String charenc = request.getCharacterEncoding();

        try {
            /*
            Check the encoding format of the incoming request.
            If the input is gzip compressed, the input stream has to be
            wrapped into a GZIPInputStream. This information can be fetched
            from the header "Accept-Encoding" in the request.
            */

            SyncRequestParser parser         = null;

            // Only this exact header value marks the body as gzip-compressed. Any other spelling
            // or order, for example gzip, compress, is read as uncompressed.
            if("compress, gzip".equals(request.getHeader("Accept-Encoding"))) {
                parser                       = new SyncRequestParser(request, true);
                userid                       = parser.getUserID();

                if (severitylevel < 400) {
                    myLoc.infoT("doget [" + userid + "]", "Input is gzip compressed.");
                }
            } else {
                parser                       = new SyncRequestParser(request, false);
                userid                       = parser.getUserID();

                if (severitylevel < 400) {
                    myLoc.infoT("doget [" + userid + "]", "Input is not gzip compressed.");
                }
            }

            // The renderer is created before the properties lookup so that a missing properties
            // file can be reported to the client.
            ResponseRenderer renderer        = createResponseRenderer(parser, userid, response, charenc);
            String propsFile = this.getSystemPropertiesFilename(parser);

            // When no file matches, exception info 9 is rendered, and processing then continues
            // with a null filename.
            if(propsFile == null){
                    renderer.renderExceptionInfo(9);
            }
            SyncBackendProxy backend         = new SyncBackendProxy(parser, renderer, propsFile);

            try {
                backend.openConnection();
            } catch (JCO.Exception e) {
                myLoc.errorT("doget [" + userid + "]", e.getMessage());

                if (parser.isExceptionInfoViaResponseEnabled() && (parser.getTicket() == null)) {
                    backend.evaluateLogonData(parser.getUserID(), parser.getSyncPassword());
                } else if (parser.isExceptionInfoViaResponseEnabled() && (parser.getTicket() != null )) {
                    renderer.renderExceptionInfo(-1);
                }

                myLoc.exiting();
                return;
            }


            // The value is trimmed, so a blank or absent ~event means sync and any other value
            // means acknowledge. The parser uses the same parameter to choose its key prefixes.
            String event = parser.getParameter("~event", false);


            if(event != null){
                event = event.trim();
            }

            if(event == null || event.length() == 0){
                if (severitylevel < 400) {
                    myLoc.infoT("doget [" + userid + "]", "Event parameter not defined. Calling sync");
                }
                backend.callSync();
            }else{
                if (severitylevel < 400) {
                    myLoc.infoT("doget [" + userid + "]", "Event parameter defined. Calling acknowledge");
                }
                backend.callAck();
            }

        } catch (Exception e) {
            myLoc.throwing("doget [" + userid + "]", e);
            myLoc.errorT("doget [" + userid + "]", "Exception message: " + e.getMessage());
        }

        myMonitor.setUser(userid);
        int length = request.getContentLength();
        myMonitor.endComponent("MI:SYNC:ServletWafSync:Main",length);
        myMonitor.endRequest("MI:SYNC:ServletWafSync");
        myLoc.exiting();
    }



    /**
     * @param parser: the sync request.
     * @return: the name of the system parameter file, or null if there is no matching file for the specified sysid.
     * @exception: if the sysid parameter is not defined.
     */
    private String getSystemPropertiesFilename(SyncRequestParser parser) throws ServletException{
        // Looks in the web application's System_Properties directory for <sysid>.props, compared
        // ignoring case, so ~sysid=ABC matches abc.props. It returns the absolute path of the
        // first match, or logs and returns null when nothing matches. A missing ~sysid throws
        // ServletException.
        File f                       = new File(super.getServletConfig().getServletContext().getRealPath("/System_Properties"));
        String syspropname           = parser.getParameter("~sysid", true) + ".props";
        // list returns null when the path is not a readable directory, and the check below treats
        // that like no match.
        String[] files               = f.list(new PropFilenameFilter(syspropname));

        if (files != null && files.length > 0) {
            return f.getAbsolutePath() + File.separatorChar  + files[0];
        } else {
            myLoc.errorT("doget [" + parser.getUserID() + "]", CANNOT_OPEN_PROPS_FILE + syspropname);
            return null;
        }
    }


    /**
     * Resolves a file below the given subdirectory of the web application to its real path.
     */
    private String getFilename(String subDirectory, String filename) {
        // Builds /subDirectory/filename and lets the servlet context map it to a file system path.
        // getRealPath can return null when the web application is not unpacked.
        StringBuffer sb              = new StringBuffer();

        sb.append("/");
        sb.append(subDirectory);
        sb.append("/");
        sb.append(filename);

        return super.getServletConfig().getServletContext().getRealPath(sb.toString());
    }


    /**
     * Exact file-name match ignoring case, used by getSystemPropertiesFilename.
     */
    static class PropFilenameFilter implements FilenameFilter {
        String filename;
        PropFilenameFilter(String filename) {
            this.filename = filename;
        }

        public boolean accept(File dir, String name) {
            return filename.equalsIgnoreCase(name);
        }
    }


    /**
     * Chooses the response renderer based on the protocol version and the request encoding.
     */
    private static final ResponseRenderer createResponseRenderer(SyncRequestParser parser, String userId, HttpServletResponse response, String reqenc) throws IOException {
        // Version 0, from a missing or unparsable header, falls into the encoding branch. There,
        // utf-8 or utf8 in any case gives UTF8ResponseRenderer, and anything else, including a
        // null encoding, gives OldImplSyncResponseRenderer.
        ResponseRenderer result      = null;
        final long version           = parser.getProtocolVersion();

        if (version >= MI_VERSION_MERGER_BINARY) {
            result = new BinaryResponseRenderer(userId, response);
        } else if (version >= MI_VERSION_MERGER) {
            result = new MergerResponseRenderer(userId, response);
        } else {
            if ((UTF_MINUS_8_STRING.equalsIgnoreCase(reqenc)) || (UTF8_STRING.equalsIgnoreCase(reqenc))) {
                result = new UTF8ResponseRenderer(userId, response);
            } else {
                result = new OldImplSyncResponseRenderer(userId, response);
            }
        }

        return result;
    }
}
