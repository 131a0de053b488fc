/*
 * Builds the synchronization URL from configuration values and keeps the JVM proxy system
 * properties in line with the configuration. getSyncGateway assembles protocol, host, port,
 * service path and system id. getUrlPrefix adds the encoded client and language, and
 * createUrlString further adds the packet size and acknowledge parameters. Every call reads
 * Configuration again, so results always follow the current settings and nothing is cached.
 */
package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.sync.DCPackagingConfiguration;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

/** This class holds static methods return synchronization relevant values from configuration
 */
public class SyncSettings {

	private final static Trace trace = Trace.getInstance("MI/Sync");

	/**
	 * Prevents creating instances
	 */
	private SyncSettings() {
	}
    
    /**
     * Returns the prefix only, without the PACKET_SIZE and ACKNOWLEDGE parameters that
     * createUrlString appends.
     */
    public static String getEnhancedSyncGatewayURL() {
      return getUrlPrefix();
    }

	/**
	 * Retrieves the sync gateway parameters of the current configuration
	 */
	public static String getSyncGateway() {
		Configuration configuration = Configuration.getInstance();
		// Empty protocol, host, port or system id are not errors: each is traced and replaced by a
		// placeholder below, so a URL string is always returned; only the service path has a
		// non-empty default.
		String protocol = configuration.getProperty("MobileEngine.Sync.Gateway.Protocol", "");
		String host = configuration.getProperty("MobileEngine.Sync.Gateway.Host", "");
		String port = configuration.getProperty("MobileEngine.Sync.Gateway.Port", "");
		String service = configuration.getProperty("MobileEngine.Sync.Gateway.Service", "/meSync/servlet/meSync");
		String system = configuration.getProperty("MobileEngine.Sync.Gateway.System", "");
		if (protocol.length() == 0) {
			trace.log("synchronization protocol is not set"); //$JL-SFW$
			protocol = "NO_PROTOCOL_SET";
		}
		if (host.length() == 0) {
			trace.log("synchronization host is not set"); //$JL-SFW$
			host = "NO_HOST_SET";
		}
		if (port.length() == 0) {
			trace.log("synchronization port is not set"); //$JL-SFW$
			port = "NO_PORT_SET";
		}
		if (system.length() == 0) {
			trace.log("synchronization backend system id is not set");
			system = "NO_SYSTEM_ID_SET";
		}
		StringBuffer gatewayURL = new StringBuffer();
		gatewayURL.append(protocol);
		gatewayURL.append("://");
		gatewayURL.append(host);
		gatewayURL.append(":");
		gatewayURL.append(port);
		gatewayURL.append(service);
		gatewayURL.append("?~sysid=");
		gatewayURL.append(system);
		gatewayURL.append("&");
		return gatewayURL.toString();
	}

	private static String getUrlPrefix() {
		Configuration configuration = Configuration.getInstance();
        String syncGateway = SyncSettings.getSyncGateway();
		// Client and language are trimmed before being UTF-8 and URL encoded, so surrounding
		// blanks never reach the URL.
		String client = configuration.getProperty("MobileEngine.Sync.Client", "").trim();
        client = IOUtils.utf8AndUrlEncode(client);
		String language = configuration.getProperty("MobileEngine.Sync.Language", "").trim();
        language = IOUtils.utf8AndUrlEncode(language);
		StringBuffer urlStringB = new StringBuffer();
        urlStringB.append(syncGateway);
		// A null result from the encoding skips the parameter; any other result, empty text
		// included, is appended together with its trailing &.
		if (client != null)
			urlStringB.append("~client=").append(client).append('&');
		if (language != null)
			urlStringB.append("~language=").append(language).append('&');
        String urlString = urlStringB.toString();
		return urlString;
    }
    
	/**
	 * Creates a string from the sync gateway parameters of the current configuration 
	 * that can be used for creating an url for synchronization.  
	 * @return the sync URL string (the user information is missing)
	 */
	public static String createUrlString() {
        StringBuffer urlBuffer = new StringBuffer(getUrlPrefix());
		// PACKET_SIZE is added only when packaging is activated and the maximum size is positive,
		// so a size of zero or less adds nothing.
		DCPackagingConfiguration dcconfig = new DCPackagingConfiguration(false);
        if (dcconfig.isActivated()) {
          long packagesize = dcconfig.getMaximumPackageSize();
          if (packagesize>0)
            urlBuffer.append("PACKET_SIZE=").append(packagesize).append('&');
        }
        // ACKNOWLEDGE is always present: empty when the current conversation id was not generated
        // on the server, X when it was; a tail might read
        // ~language=E&PACKET_SIZE=1000&ACKNOWLEDGE=X&.
        if (!ConversationIdHandler.getInstance().getCurrentConversationId().isGeneratedOnServer()) {
          urlBuffer.append("ACKNOWLEDGE=").append("&");
        }
        else {
          urlBuffer.append("ACKNOWLEDGE=").append("X&");
        }
         
		return urlBuffer.toString();
	}

	/**
	 * Checks if the mobile engine is ready for synchronization.
	 */
	public static boolean isReadyForSynchronization() {
		Configuration config = Configuration.getInstance();
		
		// Client, protocol, host, port and system id must all be non-empty, and a current user
		// must exist; language is not checked. The values are compared untrimmed, so blanks count
		// as set, and the user manager is only asked once all settings are present.
		return !"".equals(config.getProperty("MobileEngine.Sync.Client", "")) &&
			!"".equals(config.getProperty("MobileEngine.Sync.Gateway.Protocol", "")) &&
			!"".equals(config.getProperty("MobileEngine.Sync.Gateway.Host", "")) &&
			!"".equals(config.getProperty("MobileEngine.Sync.Gateway.Port", "")) &&
			!"".equals(config.getProperty("MobileEngine.Sync.Gateway.System", "")) &&
			UserManagerImpl.getUserManagerImplInstance().getCurrentUser() != null;
	}
	

	
    /**
     * Sets or removes the http proxy in the system properties according to the
     * current configuration; the https proxy is handled as well if SSL support
     * is configured.
     */
    public static void updateSystemProxySettings() {
      // The properties are changed here and then handed back through System.setProperties at the
      // end of the method.
      Properties props = System.getProperties();
	
      Configuration config = Configuration.getInstance();
      boolean proxyUsed = config.getBoolean("MobileEngine.Sync.Proxyused", false);
      if (proxyUsed) {
        
          Trace.getInstance("MI/Sync").log(80, "Use http proxy (system properties update)");
          
          // Host and port default to empty text, which is written unchanged into the properties
          // when the proxy is enabled.
          String proxyHost = config.getProperty("MobileEngine.Sync.Proxyhost", "");
          String proxyPort = config.getProperty("MobileEngine.Sync.Proxyport", "");
                              
          // install proxy for http or https connections  
          props.put("http.proxyHost",proxyHost);
          props.put("http.proxyPort",proxyPort);

          // The https proxy keys are touched only when SSL support is configured; otherwise any
          // existing https values stay as they are.
          if ( config.getBoolean("MobileEngine.Security.SSLSupport", false) )
          {
            props.put("https.proxyHost",proxyHost);
            props.put("https.proxyPort",proxyPort);
          }

          // set the Bypass URL
          String gatewayIts = getSyncGateway();

          String byPass = "";

          try {
            if (proxyUsed) {
              byPass = "";
            }
            else {
              URL its = new URL(gatewayIts);
              byPass = its.getHost();
            }
          } catch (MalformedURLException urlex) {
            AppLog.getInstance("MI/Sync").logException(60,"Cannot set bypass url",urlex,false);
            byPass = "";
          }

          // Because proxyUsed is already true on this path, byPass is empty here, so
          // http.nonProxyHosts is set to empty text.
          props.put("http.nonProxyHosts", byPass);
          // The unprefixed proxySet, proxyHost and proxyPort keys mirror the http values; the
          // disabling branch sets proxySet to false but leaves proxyHost and proxyPort in place.
          props.put("proxySet", "true");
          props.put("proxyHost", proxyHost);
          props.put("proxyPort", proxyPort);
      }
      else {
        
          Trace.getInstance("MI/Sync").log(80, "Do not use http proxy (system properties update)");
          // Disabling removes the http host, port and nonProxyHosts keys; the https keys are
          // removed only when SSL support is configured.
          props.remove("http.proxyHost");
          props.remove("http.proxyPort");

          if ( config.getBoolean("MobileEngine.Security.SSLSupport", false) )
          {
            props.remove("https.proxyHost");
            props.remove("https.proxyPort");
          }
          
          props.remove("http.nonProxyHosts");
          props.put("proxySet", "false");
      }
  		
      // Writes the changed properties back so the JVM sees the new proxy settings.
      System.setProperties(props);
	}




}
