package com.sap.ip.me.webconsole.util;

import com.sap.aii.proxy.framework.core.AbstractProxy;
import com.sap.ip.me.webconsole.JCoConnection;
import com.sap.ip.me.webconsole.proxy.authority.Authority_PortType;
import com.sap.ip.me.webconsole.proxy.deviceconfig.DeviceConfig_PortType;
import com.sap.ip.me.webconsole.proxy.f4help.F4Help_PortType;
import com.sap.ip.me.webconsole.proxy.getconfig.ConfigGet_PortType;
import com.sap.ip.me.webconsole.proxy.logs.Logs_PortType;
import com.sap.ip.me.webconsole.proxy.msd.RemoteFunctions_PortType;
import com.sap.mw.jco.JCO;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * Stateless singleton that builds web service proxies bound to the JCo client held in the HTTP
 * session.
 */
public class ConnectionHelper {
    
    /**
	 * Singleton instance.
	 */
    private final static ConnectionHelper INSTANCE = new ConnectionHelper();

    /**
     * The class constructor.
     */
    private ConnectionHelper() {
    	
    }
    
    /**
     * getInstance.
     * 
     * @return the singleton instance
     */
    public static ConnectionHelper getInstance() {
        return INSTANCE;
    }
    
    /**
     * setzt einen Token auf geschützte Grenzen, default ist ein wildcard.
     * 
     * @param Token, ein Queryparameter
     * @return der getrimmte Token oder die Wildcard
     */
    private String testToken(String token) {
        // A null token becomes "*"; any other token is trimmed, so " a=1" becomes "a=1".
        String goodToken = "*";

        if (token != null) {
            goodToken = token.trim();
        }
        return goodToken;
    }
    
    /**
     * ersetzt alle Vorkommen eines Suchstrings.
     * 
     * @param Suche, zu findener Suchstring
     * @param Ersatz, String der den Suchstring ersetzt
     * @return der veränderte queryString
     */    
    private String stringReplace(String queryString, String search, String replace) {
        // String zum nachbearbeiten
        StringBuffer out = new StringBuffer("");
        
        // zu suchende Stelle in einem String
        int i = queryString.indexOf(search);
        
        // j marks the start of the text not yet copied. Example: ("x&y&z", "&", "& ") gives "x& y&
        // z".
        int j = 0;
        while (i != -1) {
            out.append(queryString.substring(j, i) + replace);
            j = i + search.length();
            i = queryString.indexOf(search, j);
        }
        // Appends the rest after the last match; with no match the input comes back unchanged.
        out.append(queryString.substring(j));
        return out.toString();    	
    }
    
    /**
     * Parsen der Queryparameter.
     * 
     * @param HttpServletRequest request, Aufrufobjekt
     * @return der Request mit gesetzten Attributen
     */
    private HttpServletRequest getApplicationInfo(HttpServletRequest request) {
        
        /*    Bei index.jsp per Aufruf übergebene Parameter   */ 
        if(request.getQueryString() != null) {
                        
            // für die Erkennung von weiteren Parametern
            String queryString = " " + request.getQueryString();
            
            // Ersatz von Urlcodierungen
            queryString = stringReplace(queryString, "%20", " ");
        
            // &-Zeichen als Trenner vorbereiten
            queryString = stringReplace(queryString, "&", "& ");
        
            // Parameter bestimmen und speichern
            StringTokenizer st = new StringTokenizer(queryString, "&");

            // Tokens are assigned by position, not by name: for "a=1&b=2" NAMESPACE is the whole
            // text "a=1". The leading space and the "& " insertion make an empty parameter still
            // produce a token, because StringTokenizer skips empty tokens. So "&b=2" gives
            // NAMESPACE "" and APPLNAME "b=2". Only "%20" is decoded; other escapes stay as they
            // are.
            if (st.hasMoreTokens()){
                request.setAttribute("NAMESPACE", testToken(st.nextToken()));                
            }
    			
            if (st.hasMoreTokens()){
                request.setAttribute("APPLNAME", testToken(st.nextToken()));                
            }
    			
            if (st.hasMoreTokens()){
                request.setAttribute("VERSION", testToken(st.nextToken()));                
            }
        }else { 
        /*    Bei der normalen Anwendung durch Aufruf eines Links  */
            request.setAttribute("NAMESPACE", request.getParameter("NAMESPACE"));            
            // Used only when there is no query string; getParameter can return null here, and
            // those nulls are stored unchanged.
            request.setAttribute("APPLNAME", request.getParameter("APPLNAME"));            
            request.setAttribute("VERSION", request.getParameter("VERSION"));            
        }
		return request;
    }
    
    /**
     * Neue Instanz des RemoteFunctions_PortType Proxies mit dem expliziten Verbindungsaufbau.
     * 
     * @param HttpServletRequest request, Aufrufobjekt
     * @param boolean debug, wenn diese Markierung gesetzt ist, wird im Client das ABAP-Debugging aktiviert
     * @return die Instanz des neuen Proxy
     */    
    public RemoteFunctions_PortType getRCPort(HttpServletRequest request, boolean debug) {

    	// Queryparameter parsen
    	request = this.getApplicationInfo(request);
    	
        // die bestehende Verbindung aus der Session ermitteln
        JCoConnection con = (JCoConnection) request.getSession().getAttribute("CON");
    	// The session must already hold a JCoConnection under "CON"; if it is missing, con is null
    	// and this line throws NullPointerException.
    	JCO.Client client = con.getJCoClient();
		
		// Debugging is switched on for the client shared by the session; nothing here switches it
		// off again, so later ports that use the same client inherit it.
		if (debug){
			// ABAP-Debugging im Client aktivieren
			client.setAbapDebug(true);
		}
		
		// neuen Proxy anlegen
		RemoteFunctions_PortType port = new RemoteFunctions_PortType();

		if(port != null) {
			// mit MessageSpecifier und JCO-Client füllen
			((AbstractProxy) port).messageSpecifier.setJcoClient(client);
    	}
		
		// The proxy uses the session's client, so its calls go over that existing connection.
		return port;
    }
    
    /**
	 * setzt einen Request auf geschützte Grenzen und als Attribute wieder ein.
	 * 
	 * @param HttpServletRequest request, Aufrufobjekt
	 * @return wieder gefüllter Request
	 */    
    private HttpServletRequest checkParamters(HttpServletRequest request) {
    	// Queryparameter parsen
    	 if(request.getQueryString() != null) {
    	                 
    	     // für die Erkennung von weiteren Parametern
    	     String queryString = " " + request.getQueryString();
         
    	     // Ersatz von Urlcodierungen
    	     queryString = stringReplace(queryString, "%20", " ");
         
    	     // &-Zeichen als Trenner vorbereiten
    	     queryString = stringReplace(queryString, "&", "& ");
         
    	     // Parameter bestimmen und speichern
    	     StringTokenizer st = new StringTokenizer(queryString, "&");
         
    	     // Same positional parsing as getApplicationInfo, but the four slots are DEPLID,
    	     // USERNAME, APPLNAME and VERSION.
    	     if (st.hasMoreTokens()){
    	         request.setAttribute("DEPLID", testToken(st.nextToken()));
    	     }

    	     if (st.hasMoreTokens()){
    	         request.setAttribute("USERNAME", testToken(st.nextToken()));
    	     }
             
    	     if (st.hasMoreTokens()){
    	         request.setAttribute("APPLNAME", testToken(st.nextToken()));
    	     }
             
    	     if (st.hasMoreTokens()){
    	         request.setAttribute("VERSION", testToken(st.nextToken()));
    	     }
    	 }else { 
    		 // Used only without a query string; missing parameters are stored as null.
    		 request.setAttribute("DEPLID", request.getParameter("DEPLID"));
    		 request.setAttribute("USERNAME", request.getParameter("USERNAME"));
    		 request.setAttribute("APPLNAME", request.getParameter("APPLNAME"));
    		 request.setAttribute("VERSION", request.getParameter("VERSION"));
    	 }   	
    	return request;
    }
	
  
    /**
     * Neue Instanz des DeviceConfig_PortType Proxies mit dem expliziten Verbindungsaufbau.
     * 
     * @param HttpServletRequest request, Aufrufobjekt
     * @param boolean debug, wenn diese Markierung gesetzt ist, wird im Client das ABAP-Debugging aktiviert
     * @return die Instanz des neuen Proxy
     */    

    public DeviceConfig_PortType getDCPort(HttpServletRequest request, boolean debug) {

	// Queryparameter parsen
	request = this.checkParamters(request);

        // die bestehende Verbindung aus der Session ermitteln
        JCoConnection con = (JCoConnection) request.getSession().getAttribute("CON");
    	JCO.Client client = con.getJCoClient();
		
		if (debug){
			// ABAP-Debugging im Client aktivieren
			client.setAbapDebug(true);
		}
		
		// neuen Proxy anlegen
		DeviceConfig_PortType port = new DeviceConfig_PortType();

		if(port != null) {
			// mit MessageSpecifier und JCO-Client füllen
			((AbstractProxy) port).messageSpecifier.setJcoClient(client);
    	}
		
		return port;
    }
    
    /**
     * Neuer Instanz des F4Help_PortType Proxies mit dem expliziten Verbindungsaufbau.
     * 
     * @param HttpServletRequest request, Aufrufobjekt
     * @param boolean debug, wenn diese Markierung gesetzt ist, wird im Client das ABAP-Debugging aktiviert
     * @return die Instanz des neuen Proxy
     */      
    public F4Help_PortType getF4Port(HttpServletRequest request, boolean debug) {
		
	// Queryparameter parsen
	request = this.checkParamters(request);
        
        // die bestehende Verbindung aus der Session ermitteln
        JCoConnection con = (JCoConnection) request.getSession().getAttribute("CON");
	    JCO.Client client = con.getJCoClient();
	   
		if (debug){
			// ABAP-Debugging im Client aktivieren
			client.setAbapDebug(true);
		}
		
		// neuen Proxy anlegen
		F4Help_PortType port = new F4Help_PortType();
		
		if(port != null) {
			// mit MessageSpecifier und JCO-Client füllen
			((AbstractProxy) port).messageSpecifier.setJcoClient(client);
    	}
		
		return port;
    }
    
    /**
     * Neu Instanz des Logs_PortType Proxies mit dem expliziten Verbindungsaufbau.
     * 
     * @param HttpServletRequest request, Aufrufobjekt
     * @param boolean debug, wenn diese Markierung gesetzt ist, wird im Client das ABAP-Debugging aktiviert
     * @return die Instanz des neuen Proxy
     */      
    public Logs_PortType getLogsPort(HttpServletRequest request, boolean debug) {

    	 // die bestehende Verbindung aus der Session ermitteln
    	 JCoConnection con = (JCoConnection) request.getSession().getAttribute("CON");
    	 // Unlike getRCPort, getDCPort and getF4Port, this method does not parse parameters;
    	 // request attributes stay as they are.
    	 JCO.Client client = con.getJCoClient();
	   
    	 if (debug){
    		 // ABAP-Debugging im Client aktivieren
    		 client.setAbapDebug(true);
    	 }
		
    	 // neuen Proxy anlegen
    	 Logs_PortType port = new Logs_PortType();
		
    	 if(port != null) {
    		 // mit MessageSpecifier und JCO-Client füllen
    		 ((AbstractProxy) port).messageSpecifier.setJcoClient(client);
    	 }
		
    	 return port;
    }
    
    /**
     * Neuer Instanz des Authority_PortType Proxies mit dem expliziten Verbindungsaufbau.
     * 
     * @param HttpServletRequest request, Aufrufobjekt
     * @param boolean debug, wenn diese Markierung gesetzt ist, wird im Client das ABAP-Debugging aktiviert
     * @return die Instanz des neuen Proxy
     */      
    public Authority_PortType getAuthorityPort(HttpServletRequest request, boolean debug) {

        // die bestehende Verbindung aus der Session ermitteln
        JCoConnection con = (JCoConnection) request.getSession().getAttribute("CON");
        // Same requirement as the other ports: the session must hold a JCoConnection under "CON".
        JCO.Client client = con.getJCoClient();
	   
        if (debug){
            // ABAP-Debugging im Client aktivieren
            client.setAbapDebug(true);
        }
		
        // neuen Proxy anlegen
        Authority_PortType port = new Authority_PortType();
		
        if(port != null) {
            // mit MessageSpecifier und JCO-Client füllen
            ((AbstractProxy) port).messageSpecifier.setJcoClient(client);
        }
		
        return port;
    }
    
    /**
     * Neuer Instanz des ConfigGet_PortType Proxies mit dem expliziten Verbindungsaufbau.
     * 
     * @param HttpServletRequest request, Aufrufobjekt
     * @param boolean debug, wenn diese Markierung gesetzt ist, wird im Client das ABAP-Debugging aktiviert
     * @return die Instanz des neuen Proxy
     */      
    public ConfigGet_PortType getConfigGetPort(HttpServletRequest request, boolean debug) {

        // die bestehende Verbindung aus der Session ermitteln
        JCoConnection con = (JCoConnection) request.getSession().getAttribute("CON");
        // Same requirement as the other ports: the session must hold a JCoConnection under "CON".
        JCO.Client client = con.getJCoClient();
	   
        if (debug){
            // ABAP-Debugging im Client aktivieren
            client.setAbapDebug(true);
        }
		
        // neuen Proxy anlegen
        ConfigGet_PortType port = new ConfigGet_PortType();
		
        if(port != null) {
            // mit MessageSpecifier und JCO-Client füllen
            ((AbstractProxy) port).messageSpecifier.setJcoClient(client);
        }
		
        return port;
    }
}
