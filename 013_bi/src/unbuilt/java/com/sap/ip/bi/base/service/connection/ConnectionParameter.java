/*
 * Defines the named connection settings as a fixed set of constants, each matching a property key
 * in any of several spellings. The private constructor derives a lower-case form, a dotted form
 * and an underscored form from each name. isEqual compares a key against the original name and
 * those three forms. The getValue family scans a Properties object's keys through isEqual and
 * returns the first match, either raw, as a string, as a boolean with a default, or as a string
 * that must be present and non-empty.
 */
package com.sap.ip.bi.base.service.connection;

import com.sap.ip.bi.util.StringUtils;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

/**
 * <p>
 * Define the set of supported connection parameters. These parameters should be available in all
 * connection settings (system settings).
 *
 *
 */

public class ConnectionParameter {
  /**
   * Name exactly as passed to the constructor; isEqual tries it first with a case-sensitive
   * compare, and getName returns it.
   */
  private final String m_originName;
  /**
   * Lower-case form with no separators, used by toString and in the getValueNotNull messages.
   */
  private String m_lowerCaseName; // "connectionurl"
  private String m_nameWithUnderscores; // "connection_url"
  private String m_nameWithDots; // "connection.url"

  /**
   * Expected string values for the CONNECTION_TYPE parameter.
   */
  public static class ConnectionTypeValue {
    public static final String JCO = "JCO";
    public static final String ODA = "ODA";
    public static final String FILE = "FILE";
    public static final String TREX = "TREX";
    public static final String BOE = "BOE";
    public static final String BAE = "BAE";
    public static final String ODBO = "ODBO";
    public static final String JDBC = "JDBC";
    public static final String SAPQ = "SAPQ";
    public static final String RC = "RC";
    public static final String HTTP = "HTTP";
    public static final String BPEM = "BPEM";
    public static final String DSL = "DSL";

    public static final String UDI = "UDI";
    public static final String MDX = "MDX";
  }

  /**
   * Expected string values for the AUTH_TYPE parameter.
   */
  public static class AuthenticationTypeValue {
    public static final String CONFIGURED_USER = "CONFIGURED_USER";
    public static final String CURRENT_USER = "CURRENT_USER";
  }

  /**
   * Each constant is built once at class load, so all three derived spellings are computed a
   * single time per parameter.
   */
  public static final ConnectionParameter CONNECTION_TYPE = new ConnectionParameter("ConnectionType");
  public static final ConnectionParameter URI = new ConnectionParameter("URI");
  public static final ConnectionParameter URL = new ConnectionParameter("ConnectionURL");

  public static final ConnectionParameter CLIENT = new ConnectionParameter("Client");
  public static final ConnectionParameter R3NAME = new ConnectionParameter("R3Name");

  public static final ConnectionParameter SERVER = new ConnectionParameter("Server");
  public static final ConnectionParameter PORT = new ConnectionParameter("Port");

  public static final ConnectionParameter MESSAGE_SERVER = new ConnectionParameter("MessageServer");
  public static final ConnectionParameter MESSAGE_SERVER_PORT = new ConnectionParameter("MessageServerPort");
  public static final ConnectionParameter APPLICATION_SERVER = new ConnectionParameter("ApplicationServer");
  public static final ConnectionParameter SERVER_GROUP = new ConnectionParameter("ServerGroup");
  public static final ConnectionParameter SYSTEM = new ConnectionParameter("System");
  public static final ConnectionParameter SYSTEM_NUMBER = new ConnectionParameter("SystemNumber");

  public static final ConnectionParameter GATEWAY_HOST = new ConnectionParameter("GatewayHost");
  public static final ConnectionParameter GATEWAY_PORT = new ConnectionParameter("GatewayPort");
  public static final ConnectionParameter PROVIDER = new ConnectionParameter("Provider");
  public static final ConnectionParameter WEBSERVER = new ConnectionParameter("Webserver");

  public static final ConnectionParameter SAP_ROUTER = new ConnectionParameter("SapRouter");
  public static final ConnectionParameter SAP_ROUTER_EXTERNAL = new ConnectionParameter("SapRouterExternal");
  public static final ConnectionParameter USER_NAME = new ConnectionParameter("UserName");
  public static final ConnectionParameter USER_ID = new ConnectionParameter("UserId");
  public static final ConnectionParameter ALIAS_USER = new ConnectionParameter("AliasUser");
  public static final ConnectionParameter LANGUAGE = new ConnectionParameter("Language");
  public static final ConnectionParameter PASSWORD = new ConnectionParameter("Password");
  public static final ConnectionParameter BOE_SESSION_TICKET = new ConnectionParameter("BOESessionTicket");
  public static final ConnectionParameter MYSAPSSO2 = new ConnectionParameter("MySAPSSO2");
  public static final ConnectionParameter GETSSO2 = new ConnectionParameter("GetSSO2");
  public static final ConnectionParameter X509CERT = new ConnectionParameter("X509Cert");
  public static final ConnectionParameter KERBEROS_PRINCIPAL = new ConnectionParameter("KerberosPrincipal");
  public static final ConnectionParameter AUTH_TYPE = new ConnectionParameter("AuthType");

  public static final ConnectionParameter RC_TRANSPORT_TYPE = new ConnectionParameter("RcTransportType");
  public static final ConnectionParameter RC_CLIENT_LOG = new ConnectionParameter("RcClientLog");

  // SNC parameters
  public static final ConnectionParameter SNC_PARTNERNAME = new ConnectionParameter("SNCPartnerName");
  public static final ConnectionParameter SNC_QOP = new ConnectionParameter("SNCQOP");
  public static final ConnectionParameter SNC_MYNAME = new ConnectionParameter("SNCMyName");
  public static final ConnectionParameter SNC_MODE = new ConnectionParameter("SNCMode");
  public static final ConnectionParameter SNC_LIBRARY = new ConnectionParameter("SNCLibrary");

  public static final ConnectionParameter CATALOG = new ConnectionParameter("Catalog");
  public static final ConnectionParameter CUBE = new ConnectionParameter("Cube");

  public static final ConnectionParameter REPOSITORY_DESTINATION = new ConnectionParameter("RepositoryDestination");
  public static final ConnectionParameter REPOSITORY_USER = new ConnectionParameter("RepositoryUser");
  public static final ConnectionParameter REPOSITORY_PASSWORD = new ConnectionParameter("RepositoryPassword");
  public static final ConnectionParameter REPOSITORY_SNC = new ConnectionParameter("RepositorySNC");
  public static final ConnectionParameter REPOSITORY_ENABLE_POOL = new ConnectionParameter("RepositoryEnablePool");

  public static final ConnectionParameter PEAK_LIMIT = new ConnectionParameter("PeakLimit");
  public static final ConnectionParameter POOL_CAPACITY = new ConnectionParameter("PoolCapacity");
  public static final ConnectionParameter EXPIRATION_TIME = new ConnectionParameter("ExpirationTime");
  public static final ConnectionParameter EXPIRATION_PERIOD = new ConnectionParameter("ExpirationPeriod");
  public static final ConnectionParameter MAX_GET_TIME = new ConnectionParameter("MaxGetTime");
  public static final ConnectionParameter DO_VALIDATE_AFTER_CREATION = new ConnectionParameter("ValidateAfterCreation");

  public static final ConnectionParameter DO_HTTP_COMPRESSION = new ConnectionParameter("HttpCompression");
  public static final ConnectionParameter CODEPAGE = new ConnectionParameter("Codepage");
  public static final ConnectionParameter LCHECK = new ConnectionParameter("LCheck");

  public static final ConnectionParameter CPIC_TRACE = new ConnectionParameter("CpicTrace");
  public static final ConnectionParameter TRACE = new ConnectionParameter("Trace");

  public static final ConnectionParameter IS_SESSION_SYSTEM = new ConnectionParameter("IsSessionSystem");
  /**
   * The only name here containing dots, so it takes the constructor's dotted branch instead of the
   * camel-case split; its dotted form is the lower-cased name and its underscored form is
   * "com_sap_ip_bi_directory".
   */
  public static final ConnectionParameter IS_DIRECTORY = new ConnectionParameter("com.sap.ip.bi.directory");
  public static final ConnectionParameter PASSPORT_OBJECT = new ConnectionParameter("PassportObject");

  public static final ConnectionParameter JCO_SERVER_PROG_ID = new ConnectionParameter("JcoServerProgramId");
  public static final ConnectionParameter JCO_SERVER_CONNECTION_COUNT = new ConnectionParameter("JcoServerConnectionCount");

  private ConnectionParameter(String name) {
    m_originName = name;
    // A dot at index 0 does not count, so such a name falls through to the later branches.
    if (name.indexOf('.') > 0) {
      m_nameWithDots = name.toLowerCase(Locale.ENGLISH);
      m_nameWithUnderscores = m_nameWithDots.replace('.', '_');
      m_lowerCaseName = StringUtils.replaceInString(m_nameWithDots, ".", "");
    } else if (name.indexOf('_') > 0) {
      m_nameWithUnderscores = name.toLowerCase(Locale.ENGLISH);
      m_nameWithDots = m_nameWithDots.replace('_', '.');
      m_lowerCaseName = StringUtils.replaceInString(m_nameWithDots, "_", "");
    } else {
      m_lowerCaseName = name.toLowerCase(Locale.ENGLISH);

      // Camel-case split: a separator goes before an upper-case letter only when the previous
      // character was not upper-case. For "ConnectionURL", one separator goes before "U" but none
      // before "R" or "L", giving "connection_url" and "connection.url".
      int len = name.length();
      // A name of length n gets fewer than n separators, so a capacity of 2n avoids any regrowth.
      StringBuffer bufferWithUnderscores = new StringBuffer(len * 2);
      StringBuffer bufferWithDots = new StringBuffer(len * 2);
      boolean isLowerCase = false;
      for (int i = 0; i < len; i++) {
        char c = name.charAt(i);
        if (c >= 'A' && c <= 'Z') {
          if (isLowerCase) {
            bufferWithUnderscores.append('_');
            bufferWithDots.append('.');
          }
          isLowerCase = false;
        } else {
          isLowerCase = true;
        }
        bufferWithUnderscores.append(c);
        bufferWithDots.append(c);
      }
      // Lower-cased only after splitting, because the split depends on the original capitals.
      m_nameWithDots = bufferWithDots.toString().toLowerCase(Locale.ENGLISH);
      m_nameWithUnderscores = bufferWithUnderscores.toString().toLowerCase(Locale.ENGLISH);
    }
  }

  /**
   * Check for equality of the input name with this parameter.
   * 
   * @param name an input name
   * */
  public boolean isEqual(String name) {
    // Exact, case-sensitive match on the original name needs no lower-casing.
    if (m_originName.equals(name)) {
      return true;
    }

    // Only the incoming name is lower-cased; the stored forms already are. For URL,
    // "ConnectionURL", "CONNECTION_URL", "connection.url" and "ConnectionUrl" all match. A null
    // name is not equal to the original and then throws NullPointerException here.
    String compareName = name.toLowerCase(Locale.ENGLISH); // we also accept parameter names in
    // lowercase
    if (m_lowerCaseName.equals(compareName)) {
      return true;
    }
    if (m_nameWithDots.equals(compareName)) {
      return true;
    }
    if (m_nameWithUnderscores.equals(compareName)) {
      return true;
    }
    return false;
  }

  /**
   * Get the value of the connection parameter, or null if there is no value.
   * 
   * @param properties input properties
   */
  public String getValue(Properties properties) {
    if (properties == null) {
      return null;
    }

    // The keys are scanned linearly, because the stored key may use any accepted spelling, so a
    // direct lookup could miss it.
    Enumeration<Object> enums = properties.keys();
    while (enums.hasMoreElements()) {
      // Each key is cast to String, so a non-String key in the Properties throws
      // ClassCastException.
      String key = (String) enums.nextElement();
      // Hashtable key order is unspecified. If the same parameter appears under two spellings,
      // which value is returned is not defined.
      if (isEqual(key)) {
        // getProperty returns null when the stored value is not a String, so such an entry reads
        // as absent here.
        String value = properties.getProperty(key);
        return value;
      }
    }
    return null;
  }

  /**
   * Get the value object of the connection parameter, or null if there is no value.
   * 
   * @param properties input properties
   * 
   */
  public Object getValueObject(Properties properties) {
    // Same key scan as getValue, but it returns the stored object without requiring it to be a
    // String.
    Enumeration<Object> enums = properties.keys();
    while (enums.hasMoreElements()) {
      String key = (String) enums.nextElement();
      if (isEqual(key)) {
        Object value = properties.get(key);
        return value;
      }
    }
    return null;
  }

  /**
   * An absent key yields defaultValue. A present key is true only for "true" in any letter case,
   * so "yes", "1" or "" give false even when defaultValue is true.
   */
  public boolean getBooleanValue(Properties properties, boolean defaultValue) {
    String value = getValue(properties);
    if (value == null) {
      return defaultValue;
    }
    return Boolean.parseBoolean(value);
  }

  /**
   * return the value from the properties; throw an exception if the value is null or an empty String
   * 
   * @param properties input properties
   */
  public String getValueNotNull(Properties properties) {
    // Missing and empty values raise different messages, both naming the parameter by its
    // lower-case form, for example "Parameter empty: connectionurl".
    String value = getValue(properties);
    if (value == null) {
      throw new RuntimeException("Parameter not found: " + m_lowerCaseName);
    }
    if (value.length() == 0) {
      throw new RuntimeException("Parameter empty: " + m_lowerCaseName);
    }
    return value;
  }

  /**
   * toString is overwritten - prints lower case name for simple usage in exception, etc.
   */
  @Override
  public String toString() {
    // Returns the separator-free lower-case form, for example "connectionurl" for URL, not the
    // original name.
    return m_lowerCaseName;
  }

  /*
   * Get the original name of the parameter
   */
  public String getName() {
    return m_originName;
  }
}
