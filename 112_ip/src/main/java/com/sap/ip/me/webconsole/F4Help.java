package com.sap.ip.me.webconsole;

import com.sap.ip.me.webconsole.cache.ObjectCache;
import com.sap.ip.me.webconsole.proxy.f4help.DdshretvalType;
import com.sap.ip.me.webconsole.proxy.f4help.DdshretvalTypeList;
import com.sap.ip.me.webconsole.proxy.f4help.F4Help_PortType;
import com.sap.ip.me.webconsole.proxy.f4help.Me_Jsp_Smomo_F4_Input;
import com.sap.ip.me.webconsole.proxy.f4help.Me_Jsp_Smomo_F4_Output;
import com.sap.ip.me.webconsole.tables.RawLine;
import com.sap.ip.me.webconsole.tables.RawTable;
import com.sap.ip.me.webconsole.util.ConnectionHelper;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * F4Help reads value help entries from the backend for the Management
 * Webconsole and caches them per help purpose.
 */
public class F4Help {

    /**
     * Shared by all instances; every backend failure in this class is only logged here and never
     * thrown to the caller.
     */
    private static Location wcLoc = Location
            .getLocation("com.sap.ip.me.webconsole.F4Help");
   
    private final static ConnectionHelper CONNECT = ConnectionHelper
            .getInstance();

    private static final boolean nodebug = false;

    /**
     * Set once, when the class is loaded, and never changed afterwards.
     */
    private static boolean deviceManagementReleased;

    public static boolean deviceManagementReleased() {
      return deviceManagementReleased;
    }


    /**
     * Overwritten only by getPurpose, which getEntries calls before the cache check below, so
     * that check sees the value from the current request.
     */
    private String helpPurpose = " ";
    
    //init method for getting if the this class is called from newly delivered 
    //device management module or not
    static {
        try {
            // Only the presence of this class on the classpath matters; it is never instantiated
            // or used.
            Class.forName("com.sap.ip.me.webconsole.DeviceManagementReleased");
            deviceManagementReleased = true;
        } catch (ClassNotFoundException e) {
            deviceManagementReleased = false;
        }
    }

    /*
     * Get the F4 help entries for the requested purpose.
     */
    public ArrayList getEntries(HttpServletRequest request) {

        getPurpose(request);
        String path = "f4Help-"+helpPurpose+".raw";
        RawTable rawTable = null;
        
        // The purpose comes from the query string and ends up in a cache file name. A purpose
        // containing a slash, a backslash, the platform separator or a NUL is never cached and is
        // fetched from the backend on every call.
        boolean cacheable = isPlainFileName(path);
        ObjectCache f4Cache = new ObjectCache();        
        if (cacheable && f4Cache.isCached(helpPurpose)) {         
            // Reads and writes both use the lower-cased name, so they must stay in step.
            rawTable = f4Cache.readObject(path.toLowerCase());
            return rawTable.getTable();
        }
        
        F4Help_PortType port = CONNECT.getF4Port(request,
                nodebug);
        
        Me_Jsp_Smomo_F4_Input input = getInputParamter(request);
        Me_Jsp_Smomo_F4_Output output = null; 
        // Starts as an empty list so that a failed call still yields an empty table instead of
        // null.
        DdshretvalTypeList valTypeList = new DdshretvalTypeList();
        try {
            output = port.me_Jsp_Smomo_F4(input);
            valTypeList = output.getReturn_Tab();            
           
        } catch (Exception e) {
            wcLoc.errorT("getEntries", e.getMessage());
            cacheable = false;
        }
         
        rawTable = getF4HelpTable(valTypeList);           
        if (cacheable) {
            f4Cache.writeObject(rawTable.getTable(), path.toLowerCase());
            f4Cache.setCacheFlag(helpPurpose);                   
        }
        
        return rawTable.getTable(); 
    }

    /*
     * A cache file name must be a single name without any folder part.
     */
    private static boolean isPlainFileName(String name) {
        return name.indexOf('/') < 0 && name.indexOf('\\') < 0
                && name.indexOf(java.io.File.separatorChar) < 0
                && name.indexOf('\0') < 0;
    }

    /*
     * Read the purpose for the F4 help from the query string and return
     * the optional value that follows it.
     */
    private String getPurpose(HttpServletRequest request) {

        String user = "";

        if (request != null) {
            // Expects a query string of the form PURPOSE&value. For example, "APPLICATION&abc"
            // gives purpose APPLICATION and value "abc". "APPLICATION&x=1" gives purpose
            // APPLICATION and an empty value.
            String queryString = request.getQueryString();
            StringTokenizer st = new StringTokenizer(queryString, "&");
            // firstToken
            if (st.hasMoreTokens()) { 
                helpPurpose = st.nextToken();
            }
            
            if (st.hasMoreTokens()) {
                user = st.nextToken();
                
                // a name=value pair is not a plain value
                if (user.indexOf('=') > -1) {
                    user = "";
                }
                
            }           
        }
        return user;
    }

    private Me_Jsp_Smomo_F4_Input getInputParamter(HttpServletRequest request) {

        Me_Jsp_Smomo_F4_Input input = new Me_Jsp_Smomo_F4_Input();
        
        String user = getPurpose(request);
        
        input.setPurpose(helpPurpose);
        
        // An empty value is left unset rather than sent as an empty string.
        if (user.length() > 0) {
            input.setValue(user);
        }
        
        
        return input;
    }

    /*
     * Create the rawtable from output table of the F4 help
     * @param valTypeList tbale with results from F4 help
     * @return rawtable
     */
    private RawTable getF4HelpTable(DdshretvalTypeList valTypeList) {

        
        RawLine rawLine = new RawLine();
        RawTable rawTable = new RawTable();
        DdshretvalType valElement;
        
        
        // A null list, for example from a null return table, gives an empty table.
        if (valTypeList != null) {                                
            
            int append = 0;
            
            int valListLines = valTypeList.size();
      
            for (int i = 0; i < valListLines; i++) {
                valElement = valTypeList.getDdshretvalType(i);
         
                // APPLICATION results arrive as one field/value entry per row. A line is closed
                // after two NAME or VERSION matches. For example, NAME, VERSION, NAME, VERSION
                // gives two lines.
                if (helpPurpose.equals("APPLICATION")) {
                    rawLine.setTableField("f4HelpPurpose", helpPurpose);
                                    
                    if (valElement.getFieldname().equals(
                            "NAME")) {
                        rawLine.setTableField("applName", valElement
                                .getFieldval());
                        append++;
                    }

                    if (valElement.getFieldname().equals(
                            "VERSION")) {
                        rawLine.setTableField("version", valElement
                                .getFieldval());
                        append++;
                    }
                 
                    // The counter counts matches, not distinct fields. Two NAME entries in a row
                    // also close a line, and that line keeps the later name. A trailing single
                    // match is never added.
                    if (append >= 2) {
                        rawTable.addLine(rawLine);

                        rawLine = new RawLine();
                        append = 0;
                    }
                    
                } else {
                    // Every other purpose gives one line per entry.
                    rawLine.setTableField("f4HelpPurpose", helpPurpose);
                    
                    rawLine.setTableField("f4HelpValue", valElement
                            .getFieldval());
                    
                    rawTable.addLine(rawLine);

                    rawLine = new RawLine();
                }
               
            }
           
            return rawTable;

        } else {
            return rawTable;
        }
    }

    
}
