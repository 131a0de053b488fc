/*
 * Reads and writes the synchronization settings held in the shared Configuration instance: the
 * gateway, the proxy flag and the client. Setting a gateway splits the URL into protocol, host,
 * port and system, in that order, because each later part is cut at an offset built from the
 * earlier ones. Any part that cannot be found becomes an empty string instead of an error.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.core.SyncSettings;

public class Settings {
	public String getGateway() {
		return SyncSettings.getSyncGateway();
	}
	public void setGateway(String gateway) {
		String protocol = getGatewayProtocol(gateway);
		String host = getGatewayHost(protocol, gateway);
        String port = getGatewayPort(protocol, host, gateway);
        String system = getGatewaySystem(protocol, host, port, gateway);

        Configuration configuration = Configuration.getInstance();
        
        configuration.setDefaultProperty("MobileEngine.Sync.Gateway.Protocol", protocol);
        configuration.setDefaultProperty("MobileEngine.Sync.Gateway.Host", host);
        configuration.setDefaultProperty("MobileEngine.Sync.Gateway.Port", port);
        configuration.setDefaultProperty("MobileEngine.Sync.Gateway.System", system);
        
        // set the gateway URL after its parts
        configuration.setDefaultProperty("MobileEngine.Sync.Gateway", SyncSettings.getSyncGateway());
	}
	
    public boolean getProxyUsed() {
    	Configuration configuration = Configuration.getInstance();
       	return configuration.getBoolean("MobileEngine.Sync.Proxyused", false);
    }
    
    public void setProxyUsed (boolean proxyUsed) {
    	Configuration configuration = Configuration.getInstance();
    	// Stored as the text "true" or "false", which getProxyUsed reads back, with false when the
    	// property is absent.
    	configuration.setDefaultProperty("MobileEngine.Sync.Proxyused", "" + proxyUsed);	
    }
        
 	public String getClient() {
 		Configuration configuration = Configuration.getInstance();
 		return configuration.getProperty("MobileEngine.Sync.Client");	
 	}
 	public void setClient(String client) {
 		Configuration configuration = Configuration.getInstance();
 		configuration.setDefaultProperty("MobileEngine.Sync.Client", client);		
 	}
 	
 	private String getGatewayProtocol(String gatewayURL) {
        try {
            if (gatewayURL.equals("")) {
                return "";
            } else {
                // A URL with no ":" makes indexOf return -1, so substring throws and the catch
                // returns "".
                return gatewayURL.substring(0,gatewayURL.indexOf(":"));
            }
        } catch (StringIndexOutOfBoundsException e) {
            return "";
        }
    }
    
    private String getGatewayHost(String gatewayProtocol, String gatewayURL) {
        try {
            if (gatewayURL.equals("")) {
                return "";
            } else {
                // Skips the protocol plus "://", then takes the text up to the next ":", which is
                // the port separator.
                String lastString = gatewayURL.substring((gatewayProtocol+"://").length());
                return lastString.substring(0,lastString.indexOf(":"));
            }
        } catch (StringIndexOutOfBoundsException e) {
            return "";
        }
    }
    
    private String getGatewayPort(String gatewayProtocol, String gatewayHost, String gatewayURL) {
        try {
            if (gatewayURL.equals("")) {
                return "";
            } else {
                String lastString = gatewayURL.substring((gatewayProtocol+"://"+gatewayHost+":").length());
                return lastString.substring(0,lastString.indexOf("/"));
            }
        } catch (StringIndexOutOfBoundsException e) {
            return "";
        }
    }
    
    private String getGatewaySystem(String gatewayProtocol, String gatewayHost, String gatewayPort, String gatewayURL) {
        try {
            if (gatewayURL.equals("")) {
                return "";
            } else {
                String searchString = "~sysid=";
                int pos = gatewayURL.indexOf(searchString);
                if (pos < 0) {
                    return "";
                }
                // Takes everything after "~sysid=" except the URL's final character, whatever that
                // character is; a URL without the marker gives "".
                return gatewayURL.substring(pos+searchString.length(), gatewayURL.length()-1); // cut the last character
            }
        } catch (StringIndexOutOfBoundsException e) {
            return "";
        }
    }
}
