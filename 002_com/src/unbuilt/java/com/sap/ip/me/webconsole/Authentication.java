package com.sap.ip.me.webconsole;

import com.sap.mw.jco.JCO;

import javax.servlet.http.HttpServletRequest;

/**
 * It is responsible for the logon check. The logon information will be 
 * validated against a SAP system. If it is not possible to establish the JCO 
 * connection, the logon was not successful.
 */
public class Authentication {


    public static JCoConnection verifyAuthentication(HttpServletRequest request, String realPath) {
    	
    	ApplicationProperties webConsoleProperties = new ApplicationProperties(realPath);
    	webConsoleProperties.setProperties(request);
    	
    	JCoConnection jcoConnection = new JCoConnection();
    	jcoConnection.setConnectionProperties(webConsoleProperties.getProperties());

        try {
            jcoConnection.open();            
            request.getSession().setAttribute("JCOCONNECTION", jcoConnection);
            System.out.println("Connection is opened!");
            return jcoConnection;
        } catch (JCO.Exception ex) {
            System.out.println("An exception occurred: " + ex.toString());            
        }
        return null;
    }
}
