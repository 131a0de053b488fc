package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.security.certificate.CertificateManagerSpi;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import java.io.File;
import java.lang.reflect.Method;
import java.security.Provider;
import java.security.Security;
import java.util.Properties;

/**
 * This class is configuring ssl.
 */
class SslSupportConfiguration
{
  protected SslSupportConfiguration() {
    initialize();
  }
  
  /**
   * Configures the settings for ssl support in the Mobile Engine. <br>
   * This method registers the Sun ssl provider if it is not known yet.
   * In case of iAik it uses the IAIK class to register the proper iAik provider
   * by calling iaik.security.provider.IAIK.addAsJDK14Provider().
   * <br>
   * Certificate Manager support is added if it is enabled in the configuration.
   * 
   * Additionally the keystore, truststore and protocol handler properties are set
   * and synchronized with the System properties by calling System.setProperties(..).
   */
  private void initialize()
  {
		AppLog applog = AppLog.getInstance("MI/Core");
		Trace trace = Trace.getInstance("MI/Core"); 
        Configuration config = Configuration.getInstance();
        Properties systemProperties = System.getProperties();
       
        // --> Try to setup ssl support by adding the right provider
        try 
        {
            // check if the preferred provider is known by the security system
            // of java (if not add a new provider)
            Provider sslProvider = Security.getProvider("SunJSSE");
            Provider[] providers = Security.getProviders();
            boolean sslProviderUnknown = true;
            
            for(int i=0;i<providers.length;i++)
            {
                if ( sslProvider.equals(providers[i]) )
                {
                    sslProviderUnknown = false;
                    break;
                }
            }
            if ( sslProviderUnknown ) // add new provider
            {
              // check if we have iAik and if so, use method call to init provider
              if ( sslProvider.getName().equals("IAIK") )
              {
                Class iaikClass = null;
                Method iaikMethod = null;
                iaikClass = Class.forName("iaik.security.provider.IAIK");
                iaikMethod = iaikClass.getMethod("addAsJDK14Provider", null);
                iaikMethod.invoke(null, null);
              }
              else
              {
                if( Security.insertProviderAt(sslProvider,1)==-1 ) // starts with index 1 !
                {
                  Trace.getInstance("MI/Security").log(70,
                  "Warning: provider" + sslProvider.getName() + "could not be loaded at position 1");
                }
              }
            }
        }
        catch (NoClassDefFoundError ncdfe) {
           applog.log(60,"The SSL support feature is not properly configured. Https is not available.");
           trace.logException(60,"The SSL support feature is not available.", ncdfe, true);
           return;
        }
        catch (Exception e)
        {
           applog.log(60,"The SSL support feature is not properly configured. Https is not available.");
           trace.logException(60,"An exception occurred while trying to add a new security provider for the SSL support configuration.", e, true);
           return;
        } 
        
        // add general security settings
        systemProperties.put("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");

        // set keystore
        StringBuffer keystoreLocation = new StringBuffer(config.getProperty("MobileEngine.InstallationPath"));
        keystoreLocation.append(File.separatorChar).append("settings").append(File.separatorChar).append("keystore");
        systemProperties.put("javax.net.ssl.keyStore", keystoreLocation.toString());

        // set truststore
        StringBuffer truststoreLocation = new StringBuffer(config.getProperty("MobileEngine.InstallationPath"));
        truststoreLocation.append(File.separatorChar).append("settings").append(File.separatorChar).append("truststore");
        systemProperties.put("javax.net.ssl.trustStore", truststoreLocation.toString());

			  // keystore and truststore passwords, from the configuration
	      systemProperties.put("javax.net.ssl.keyStorePassword", config.getProperty("MobileEngine.Security.SSLKeyStorePassword", "mobile"));
	      systemProperties.put("javax.net.ssl.trustStorePassword", config.getProperty("MobileEngine.Security.SSLTrustStorePassword", "access"));

        String javaVersion = System.getProperty("java.version");
        if (trace.isLogging(70))
          trace.log(70,"The https protocol is able to run with the currently used java version: {0}",javaVersion);
        if (trace.isLogging(90))
        {
          trace.log(90,"System property 'javax.net.ssl.keyStore' has value: {0}", keystoreLocation);
          trace.log(90,"System property 'javax.net.ssl.trustStore' has value: {0}", truststoreLocation);
        }

        // --> enable SAPLogon certificate support (if supported and configured)
        if ( config.getBoolean("MobileEngine.UM.SAPLogonClientCertificateSupport", false) )
        {
        	CertificateManagerSpi cs = CertificateManagerSpi.getInstance();
        	cs.addCertificateSupport();
        }
        
        if ( config.getBoolean("MobileEngine.Security.HostnameVerifying", true) == false )
        {
          if (trace.isLogging(70))
          trace.log(70,"Hostname verifying is not active.");
                      
          try
          {
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier(){
            public boolean verify(String urlHostname, SSLSession session){
               String certHostname = session.getPeerHost();
               AppLog.getInstance("MI/Core").log(70, "URL hostname is {0}, but certificate hostname {1} differs. However, hostname verifying is disabled.", urlHostname, certHostname);
               return true;
            }
          }); 

          }
          catch ( Exception e )
          {
            applog.log(60,"The SSL support feature is not properly configured. Https connections may get into trouble.");
            trace.logException(60,"An error occurred while trying to set a default hostname verifier." ,e, true);
          }
          if (trace.isLogging(70))
            trace.log(70,"SecurityConfiguration: Default hostname verifier was successfully set.");
        }
                
        // synchronize properties with System
        System.setProperties(systemProperties);
  }
}
