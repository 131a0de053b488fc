package com.sap.ip.me.webconsole;

import com.sap.ip.me.webconsole.util.JSPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * The class is used for handling the WebConsole's application properties, 
 * that are maintained on the servlet container's file system. 
 * Besides the login information the WD Support flag and the ABAP debug flag
 * are kept in the properties.
 * The properties file's name is fixed: <code>webconsole.properties</code>. 
 * Modifications of the properties are written directly to the external properties
 * file.
 */
public class ApplicationProperties {
    
    /**
     * Default file name - it is fix
     */
    private static final String PROPERTY_FILE = "webconsole.properties";
    /**
     * The properties of the Web Console, one set for each logon
     */
    private final Properties webConsoleProperties = new Properties(); 
    /** 
     * The real path for storing the properties file
     */
    private String realPath;
    
    /** 
     * WebDynpro support is off by default
     */
    private String webDynproSupport = "0";
    public static String WD_SUPPORT = "WD-Support";
    private static String WD_SUPPORTPROP = "jco.client.WD-Support";
    
    private static String ABAP_DEBUGPROP = "jco.client.ABAP_DEBUG";
    /**
     * Debugging JCO calls flag
     */
    private boolean ABAP_DEBUG = false;        
    
    
    public ApplicationProperties(String realFolder) {
        if (realFolder.length() > 0)
        realPath = realFolder;
        
        loadProperties();
    }

    /**
     * Determines if JCO::Debug is switched on or off. 
     * @return true if ABAP debugging is enabled
     */
    public boolean getDebugFlag(){        
        return ABAP_DEBUG;        
    }
    
    
    
    /**
     * Returns the WebConsole's properties - read from the <code>webconsole.properties</code> file
     * stored on the servlet containers file system.
     * @return The properties of the WebConsole application
     */    
    public Properties getProperties () {
        return webConsoleProperties;
    }
    
    /**
     * Uses the HTTP-Login information entered for a user on the login page.
     * @param request The login page request with all form input information.
     */
    public void setProperties (HttpServletRequest request) { 
        String serverName = request.getServerName();
        int serverPort = request.getServerPort();

        webConsoleProperties.setProperty("jco.client.client", request.getParameter("client"));
        webConsoleProperties.setProperty("jco.client.lang", request.getParameter("language"));        
        webConsoleProperties.setProperty("jco.client.ashost", request.getParameter("system"));
        webConsoleProperties.setProperty("jco.client.sysnr", request.getParameter("systemnumber"));
        webConsoleProperties.setProperty("jco.client.user", request.getParameter("user"));
        webConsoleProperties.setProperty("jco.client.passwd", request.getParameter("pwd"));
		    // WebDynpro support flag
		    webConsoleProperties.setProperty(WD_SUPPORTPROP, webDynproSupport);
		    if ( ABAP_DEBUG )
            webConsoleProperties.setProperty(ABAP_DEBUGPROP,"YES");                

        
        // save the properties at the servlet container
        saveProperties();
    }    
    
    
    /**
     * This is a help method to handle important application parameters
     * @param InfoProperty The property name without the "jco.client." prefix
     * @return The element from the properties file
     */
    public String getInfo(String InfoProperty){
        
        String JCoProperty = "jco.client." + InfoProperty;
        return JSPUtils.printPretty(webConsoleProperties.getProperty(JCoProperty));
    }
    
    
    /**
     * The properties are stored in the webconsole.properties file on the servlet container.
     */
    private void saveProperties(){
        
        // The user and password have to be masked - because this information will
        // be stored on the servlet container's file system and it is not secure
        // to have them
        String oldUser = webConsoleProperties.getProperty("jco.client.user");
        String oldPwd = webConsoleProperties.getProperty("jco.client.passwd");
        webConsoleProperties.setProperty("jco.client.user","");
        webConsoleProperties.setProperty("jco.client.passwd","");
                
        try {
            if (realPath != null && realPath.length() > 0 ) {
                File propsFile = new File(realPath, PROPERTY_FILE);
                propsFile.createNewFile();
                FileOutputStream props = new FileOutputStream(propsFile);
                if (props != null){
                    webConsoleProperties.store(props, "WebConsole");
                    props.close();
                }
                else 
                    System.err.println("Properties can not be saved!");            
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // set the information back to the properties
        webConsoleProperties.setProperty("jco.client.user",oldUser);
        webConsoleProperties.setProperty("jco.client.passwd",oldPwd);
        
    }
    
    
    /**
     * The properties are restored from the <code>webconsole.properties</code> 
     * file stored on the servlet containers file system.
     */
    private void loadProperties(){
         
        try {
            if (realPath != null && realPath.length() > 0) {
                File propsFile = new File(realPath, PROPERTY_FILE);
                FileInputStream props = new FileInputStream(propsFile);
                if (props != null){
                    webConsoleProperties.load(props);
                    props.close();
                }
                else 
                    System.err.println("Properties can not be loaded!");             
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        
        // read the WD support information
        webDynproSupport = webConsoleProperties.getProperty(WD_SUPPORTPROP);
        if (webDynproSupport == null)
            webDynproSupport = "0";

        // read in the debugging information
        String debugEnabled = webConsoleProperties.getProperty(ABAP_DEBUGPROP);
        if ( "YES".equalsIgnoreCase(debugEnabled) )
            ABAP_DEBUG = true;                
        
    }


}
