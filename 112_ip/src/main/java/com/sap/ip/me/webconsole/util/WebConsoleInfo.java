package com.sap.ip.me.webconsole.util;

import com.sap.ip.me.webconsole.cache.ObjectCache;
import com.sap.tc.logging.Location;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

/**
 * Reads the WebConsole build number file.
 * 
 */

public class WebConsoleInfo {
    
    private static Location wcLoc = Location.getLocation("com.sap.ip.me.webconsole.util.WebConsoleInfo");
    
    private static String INFOFILE = "buildno.txt";
    
    /**
     * One static Vector shared by all callers. getInfoFromFile appends to it on every call,
     * including calls through getVersion; only getVersionInformation empties it first.
     */
    private static Vector versionInformation = new Vector();
    
    /**
     * Returns a String containing the information from the build number file.
     * If the file isn't available the String contains 'No information available'.
     * @return String containing infos from the file
     */    
    public static String getVersion() {
        return getInfoFromFile();
    }
    
    /**
     * Reads the build number file and returns its content as string.
     * @return String containing infos from the file
     */
    private static String getInfoFromFile() {
       
        // create stringbuffer for info 
        StringBuffer wcInfo = new StringBuffer("About WebConsole:\\n\\n");
        
        // filename separator
        String pathSeparator = File.separator;
        
        // get webapp root path
        String infoPath = ObjectCache.getDocumentRot();
                
        // build absolute path and filename
        if (infoPath != null) {
            // Avoids a doubled separator: both "/app/" and "/app" give "/app/WEB-INF/buildno.txt".
            if (infoPath.endsWith(pathSeparator)) {
                infoPath = infoPath + "WEB-INF"
                                    + pathSeparator 
                                    + INFOFILE;
            }
            else{
                infoPath += pathSeparator 
                         + "WEB-INF"
            		     + pathSeparator
            		     + INFOFILE;            	
            }
        }                
        
        try {
                
        // A null document root leaves infoPath null. FileReader then throws, and the catch block
        // appends the placeholder text.
        BufferedReader infoReader = new BufferedReader(new FileReader(infoPath));
                
        String s;
        
        while ((s = infoReader.readLine()) != null) {
               versionInformation.add(s);
               // "\\n" in this source is a backslash followed by n, not a line break.
               wcInfo.append(s + "\\n");
        }
               
        infoReader.close();
        } catch (Exception e) {
            // Lines read before a failure stay in both the text and the Vector; the placeholder is
            // added after them.
            wcInfo.append("No information available"); 
            wcLoc.errorT("getInfoFromFile", e.getMessage());
        }
        return wcInfo.toString();
    }
    
    public static Vector getVersionInformation() {
        // Cleared before reading so that each call returns only the current file lines. The
        // returned Vector is the shared static one, so later calls change it.
        versionInformation.removeAllElements();
        getInfoFromFile();
        return versionInformation;
    }
}
