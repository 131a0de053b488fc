package com.sap.ip.bi.base.service.connection;

import com.sap.ip.bi.util.StringUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

/**
 * This class contains the names of the most important
 * connectionparameters. The basic values are camel case naming strings. That
 * means each sub word starts with a upper case character
 * (such as ConnectionURL).
 * A parameter can be accessed by its original name, by its lower case name
 * (ConnectionURL gets connectionurl), by a lower case name where each sub word
 * is separated by an underscore (ConnectionURL gets connection_url), or by a
 * dotted name where each sub word is separated by a dot (e.g. R3Name gets r3.name).
 */
public class ConnectionParameter
{
    /** Values of the connection type parameter */
	public static class ConnectionTypeValue
    {
    	public static final String JCO    = "JCO";
        /** Connection type to OLAP engine based on repository data schema */
        public static final String ODA    = "ODA";
        public static final String FILE   = "FILE";
        public static final String TREX   = "TREX";
        public static final String BOE    = "BOE";
        public static final String BAE    = "BAE";
        /** ODBO OLAP connection */
        public static final String ODBO   = "ODBO";
        public static final String JDBC   = "JDBC";
		public static final String SAPQ   = "SAPQ";
        public static final String RC     = "RC";
        public static final String HTTP   = "HTTP";
        public static final String BPEM   = "BPEM";
        public static final String DSL    = "DSL";
        //Universal Interface layer (UDI)
        public static final String UDI    = "UDI";
        public static final String MDX    = "MDX";
        public static final String ODATA    = "ODATA";    
    }

    /** Authentication type */
    public static class AuthenticationTypeValue
    {
        /** Connection with configured user for this special system.
         *  In this case the UserName and the Password must be specified
         *  within the system description.
         */
        public static final String CONFIGURED_USER = "CONFIGURED_USER";
        /** Connection with the current user.
         *  In this case the UserName and the Password parameters are not used.
         */
        public static final String CURRENT_USER = "CURRENT_USER";
    }

	/**
	 * Public available names of the connection parameter.
	 * Here only common values are stored
	 */
	// define the type of the connection:
	public static final ConnectionParameter
	            CONNECTION_TYPE   = new ConnectionParameter("ConnectionType");
	// Definitions of the URL: First way is more easy for getting the standard values (like hostname or port)
	// the second one is more specialized, all settings collected in a single value
	public static final ConnectionParameter
	            URI          = new ConnectionParameter("URI");
	/**
	 * The capital run "URL" stays one word, so this matches "connectionurl", "connection_url" and
	 * "connection.url".
	 */
	public static final ConnectionParameter
	            URL          = new ConnectionParameter("ConnectionURL");

	// specific definitions for the used system (used as alternative or in addition to URI)
	public static final ConnectionParameter
	            CLIENT       = new ConnectionParameter("Client");
	/**
	 * The digit counts as lower case, so the dotted form is "r3.name" and the underscore form is
	 * "r3_name".
	 */
	public static final ConnectionParameter
	        	R3NAME		 = new ConnectionParameter("R3Name");
	public static final ConnectionParameter
	        	SERVER		 = new ConnectionParameter("Server");
	public static final ConnectionParameter
	            PORT         = new ConnectionParameter("Port");
	public static final ConnectionParameter
	            MESSAGE_SERVER  = new ConnectionParameter("MessageServer");
	public static final ConnectionParameter
	            MESSAGE_SERVER_PORT  = new ConnectionParameter("MessageServerPort");
	public static final ConnectionParameter
	            APPLICATION_SERVER      = new ConnectionParameter("ApplicationServer");
	public static final ConnectionParameter
	            SERVER_GROUP		= new ConnectionParameter("ServerGroup");
	public static final ConnectionParameter
	            SYSTEM			= new ConnectionParameter("System");
	public static final ConnectionParameter
	            SYSTEM_NUMBER	= new ConnectionParameter("SystemNumber");
	public static final ConnectionParameter
	            GATEWAY_HOST	= new ConnectionParameter("GatewayHost");
	public static final ConnectionParameter
	            GATEWAY_PORT	= new ConnectionParameter("GatewayPort");
	public static final ConnectionParameter
	            PROVIDER		= new ConnectionParameter("Provider");
	public static final ConnectionParameter WEBSERVER	= new ConnectionParameter("Webserver");

    /**
     * SAP router for the local system.
     * This is used if a JCo connection has to be established over
     * a saprouter.
     * Format is this: /H/203.0.113.12/H/203.0.113.34.
     * Example: /H/203.0.113.34
     */
    public static final ConnectionParameter SAP_ROUTER          = new ConnectionParameter("SapRouter");

    /**
     * SAP router for the external systems.
     * This is used if a JCo connection has to be established over
     * a saprouter.
     * Format is this: /H/203.0.113.12/H/203.0.113.34.
     * Example: /H/203.0.113.34
     */
    public static final ConnectionParameter SAP_ROUTER_EXTERNAL = new ConnectionParameter("SapRouterExternal");

    /**
     * Specifies the user name used to log on to the server.
     */
    public static final ConnectionParameter USER_NAME    = new ConnectionParameter("UserName");
    /**
     * Specifies the user id.
     */
    public static final ConnectionParameter USER_ID      = new ConnectionParameter("UserId");
    /**
     * Specifies the user to which a current user may be aliased.
     */
    public static final ConnectionParameter ALIAS_USER   = new ConnectionParameter("AliasUser");
    /**
     * Specifies the language used for the connection.
     */
    public static final ConnectionParameter LANGUAGE  	 = new ConnectionParameter("Language");
    /**
     * Specifies the password which is used to connect to the backend.
     */
    public static final ConnectionParameter PASSWORD   	 = new ConnectionParameter("Password");

    //Other Authentication
    /**
     * BOE server session ticket.
     */
    public static final ConnectionParameter BOE_SESSION_TICKET
                                                         = new ConnectionParameter("BOESessionTicket");
    /**
     * MYSAPSSO2 session ticket for SAP system.
     */
    public static final ConnectionParameter MYSAPSSO2
                                                         = new ConnectionParameter("MySAPSSO2");

    /**
     * Splits only before "S", so this gives "get_sso2" and "get.sso2".
     */
    public static final ConnectionParameter GETSSO2   	= new ConnectionParameter("GetSSO2");

    /**
     * PSE base64 encoded
     */
    public static final ConnectionParameter X509CERT   	= new ConnectionParameter("X509Cert");

    public static final ConnectionParameter KERBEROS_PRINCIPAL   	= new ConnectionParameter("KerberosPrincipal");

    /**
     * type of authentication (CURRENT_USER, CONFIGURED_USER,...)
     */
    public static final ConnectionParameter AUTH_TYPE   = new ConnectionParameter("AuthType");

    /**
     * Specifies the transport type of the resource connector.
     */
    public static final ConnectionParameter RC_TRANSPORT_TYPE
                                                         = new ConnectionParameter("RcTransportType");

    /**
     * Client log URL for messages from the server.
     */
    public static final ConnectionParameter RC_CLIENT_LOG
                                                         = new ConnectionParameter("RcClientLog");

    // SNC (secure communication) parameters:
    public static final ConnectionParameter SNC_PARTNERNAME
                                                         = new ConnectionParameter("SNCPartnerName");
    /**
     * All capitals, so no separators are inserted and every spelling reduces to "sncqop".
     */
    public static final ConnectionParameter SNC_QOP      = new ConnectionParameter("SNCQOP");
    /**
     * The leading capital run takes in the next word's capital, so the underscore form is
     * "sncmy_name", not "snc_my_name".
     */
    public static final ConnectionParameter SNC_MYNAME   = new ConnectionParameter("SNCMyName");
    public static final ConnectionParameter SNC_MODE     = new ConnectionParameter("SNCMode");
    public static final ConnectionParameter SNC_LIBRARY  = new ConnectionParameter("SNCLibrary");

    // SQL specific definitions
    public static final ConnectionParameter CATALOG    = new ConnectionParameter("Catalog");

    // XML for Analysis specific definitions,
    public static final ConnectionParameter CUBE       = new ConnectionParameter("Cube");

    //ODA specific parameters
    public static final ConnectionParameter REPOSITORY_DESTINATION
                                                                    = new ConnectionParameter("RepositoryDestination");
    public static final ConnectionParameter REPOSITORY_USER         = new ConnectionParameter("RepositoryUser");
    public static final ConnectionParameter REPOSITORY_PASSWORD     = new ConnectionParameter("RepositoryPassword");
    public static final ConnectionParameter REPOSITORY_SNC          = new ConnectionParameter("RepositorySNC");
    public static final ConnectionParameter REPOSITORY_ENABLE_POOL  = new ConnectionParameter("RepositoryEnablePool");

    //JCO pooling parameters
    public static final ConnectionParameter PEAK_LIMIT              = new ConnectionParameter("PeakLimit");
    public static final ConnectionParameter POOL_CAPACITY           = new ConnectionParameter("PoolCapacity");
    public static final ConnectionParameter EXPIRATION_TIME         = new ConnectionParameter("ExpirationTime");
    public static final ConnectionParameter EXPIRATION_PERIOD       = new ConnectionParameter("ExpirationPeriod");
    public static final ConnectionParameter MAX_GET_TIME            = new ConnectionParameter("MaxGetTime");
    public static final ConnectionParameter DO_VALIDATE_AFTER_CREATION
    													            = new ConnectionParameter("ValidateAfterCreation");

    public static final ConnectionParameter DO_HTTP_COMPRESSION     = new ConnectionParameter("HttpCompression");
    public static final ConnectionParameter CODEPAGE 				= new ConnectionParameter("Codepage");
    public static final ConnectionParameter LCHECK					= new ConnectionParameter("LCheck");
    public static final ConnectionParameter CPIC_TRACE				= new ConnectionParameter("CpicTrace");
    public static final ConnectionParameter TRACE					= new ConnectionParameter("Trace");

    // parameter for session systems
    public static final ConnectionParameter IS_SESSION_SYSTEM       = new ConnectionParameter("IsSessionSystem");

    // internal parameter for the directory
    public static final ConnectionParameter IS_DIRECTORY            = new ConnectionParameter("com.sap.ip.bi.directory");

    //passport parameter
    public static final ConnectionParameter PASSPORT_OBJECT			= new ConnectionParameter("PassportObject");

	//parameters for UDI
    public static final ConnectionParameter JCO_SERVER_PROG_ID = new ConnectionParameter("JcoServerProgramId");
    public static final ConnectionParameter JCO_SERVER_CONNECTION_COUNT = new ConnectionParameter("JcoServerConnectionCount");

    /**
     * If the value stored under this key is an ISessionTokenProvider object rather than a String,
     * only getValueObject returns it; getValue gives null.
     */
    public static final ConnectionParameter SESSION_TOKEN_PROVIDER   		    = new ConnectionParameter("SessionTokenProvider");

    /** Supplies a session token */
	public interface ISessionTokenProvider {
		String getSessionToken();
	}

	/** the originally defined name of the attribute */
	private final String originName;

    /** the lowercase string of the regarding attribute (static name from above) */
    private String lowerCaseName;
                        
    /** the lowercase string of the regarding attribute where camel case letters are
     *  converted to lowercase letters and a leading underscore is added */
    private String nameWithUnderscores;

    /** the lowercase string of the regarding attribute where camel case letters are
     *  converted to lowercase letters and a leading dot is added */
    private String nameWithDots;
                                                  

    /**
     * Creates a new ConnectionParameter element.
     * If the name is written in camel case, the lower case name is build
     * (e.g. ConnectionURL will get connectionurl), and the name with underscores
     * also (here each upper case letter is put in lower case and a leading underscore)
     * is build (e.g. ConnectionURL will get connection_url).
     * If the name contains dots, the nameWithDots value is set to the original name
     * (only lower case letters), and the nameWithUnderscores and the lowerCaseName values are 
     * build by converting the dot in a underscore or in nothing.
     * If the name contains underscores, the nameWithUnderscores value is set to the original name
     * (only lower case letters), and the nameWithDots and the lowerCaseName values are 
     * build by converting the underscores in a dot or in nothing.
     * @param name  String storing the values of the connection parameter
     */
    private ConnectionParameter(String name)
    {
        // Kept unchanged for getName and for the exact, case-sensitive first check in isEqual.
        originName = name;

        // A dot counts only after the first character, so "com.sap.ip.bi.directory" takes this
        // branch and gives "com_sap_ip_bi_directory" and "comsapipbidirectory". In this branch no
        // separators are inserted at capitals; mixed case is only folded.
        if (name.indexOf('.') > 0)
        {
            nameWithDots = name.toLowerCase(Locale.ENGLISH);
            nameWithUnderscores = nameWithDots.replace('.', '_');
            lowerCaseName = StringUtils.replaceInString(nameWithDots, ".", "");
        }
        else if (name.indexOf('_') > 0)
        {
            // Same as the dotted branch with the roles swapped: "Foo_Bar" gives "foo_bar",
            // "foo.bar" and "foobar".
            nameWithUnderscores = name.toLowerCase(Locale.ENGLISH);
            nameWithDots = nameWithUnderscores.replace('_', '.');
            lowerCaseName = StringUtils.replaceInString(nameWithUnderscores, "_", "");
        }
        else
        {
            // Locale.ENGLISH keeps case folding independent of the default locale, so "I" always
            // becomes "i". All stored forms are lower case, which isEqual relies on.
            lowerCaseName = name.toLowerCase(Locale.ENGLISH);
            
            int len = name.length();
            // Each character adds at most one separator, so len * 2 is always enough. Both
            // builders are taken here and handed back by resolveAndRelease below; they are not
            // used after that.
            BiStringBuilder bufferWithUnderscores = BiStringBuilderFactory.getNextAvailable(ConnectionParameter.class, len * 2);
            BiStringBuilder bufferWithDots = BiStringBuilderFactory.getNextAvailable(ConnectionParameter.class, len * 2);
            // Starts false so the first character never gets a separator before it.
            boolean isLowerCase = false;
    
            for (int i=0; i<len; i++)
            {
                char c = name.charAt(i);
    
                // Only ASCII A-Z count as capitals. Digits and other characters act like lower
                // case letters, so "R3Name" splits before "N" into "r3_name".
                if (c >= 'A' && c <= 'Z')
                {
                    // A separator goes only where a capital follows a non-capital, so a run of
                    // capitals stays one word. "ConnectionURL" gives "connection_url", and
                    // "SNCQOP" gets no separator at all.
                    if (isLowerCase)
                    {
                        bufferWithUnderscores.append('_');
                        bufferWithDots.append('.');
                    }
                    isLowerCase = false;
                }
                else
                    isLowerCase = true;
    
                bufferWithUnderscores.append(c);
                bufferWithDots.append(c);
            }
            nameWithDots = bufferWithDots.resolveAndRelease().toLowerCase(Locale.ENGLISH);
            nameWithUnderscores = bufferWithUnderscores.resolveAndRelease().toLowerCase(Locale.ENGLISH);
        }
    }


    /**
     * Compares the incoming string to the 4 strings as
     * stored in the member variables. Because of the
     * data conversion above we have a compact method here.
     * @param name  String to compare to
     * @return      <CODE>true</CODE> if one of the values is identical to the string 
     *              of this parameter, otherwise <CODE>false</CODE>
     */
    public boolean isEqual(String name)
    {
        // small improvement - first try the original version
        if (originName.equals(name))
            return true;
        
        // The code reaches this point for any spelling that is not the exact original. name must
        // not be null: a null passes the equals above and throws a NullPointerException here.
        // "CONNECTION_URL" and "Connection.Url" both match, while "connection-url" does not.
        String compareName = name.toLowerCase(Locale.ENGLISH);
        if (lowerCaseName.equals(compareName))      return true;
        if (nameWithDots.equals(compareName))       return true;
        if (nameWithUnderscores.equals(compareName))return true;
        return false;
    }
    

    /**
     * Finds a connectionparameter from the properties object.
     * If the value is not present (NULL) null will be returned.
     * @param properties  properties giving the key value pairs to compare the parameter to
     * @return value or <code>null</code> if the properties object is empty or not containing any element 
     *               related to this parameter
     */    
    public String getValue(Properties properties)
    {
        // safe the null case
        if (properties == null)        return null;

        // Keys are scanned one by one because the parameter may be stored under any of its four
        // spellings. keys() lists only entries stored directly, so values held only in the
        // defaults of properties are not found. Every key must be a String, or the cast throws
        // ClassCastException.
        Enumeration<Object> keys = properties.keys();
        
        while (keys.hasMoreElements())
        {
            String key = (String)keys.nextElement();
            // The first matching key in enumeration order wins. If several spellings are present,
            // which value is returned is not defined.
            if (isEqual(key))
            {
                // getProperty gives null for a value that is not a String, and the search ends
                // here without trying other keys.
                String value = properties.getProperty(key);
                return value;
            }
        }
        return null;
    }
    /**
     * Finds a connectionparameter from the properties object.
     * If the value is not present (NULL) null will be returned.
     * @param properties  properties giving the key value pairs to compare the parameter to
     * @return      value for this property as object
     */    
    public Object getValueObject(Properties properties)
    {
        // Unlike getValue there is no null check, so properties must not be null. The raw value is
        // returned, so non-String values can be read only here.
        Enumeration<Object> enums = properties.keys();
        while (enums.hasMoreElements())
        {
            String key = (String)enums.nextElement();
            if (isEqual(key))
            {
                Object value = properties.get(key);
                return value;
            }
        }
        return null;
    }    
    

    /**
    * Finds a connectionparameter from the properties object and converts
    * it to a boolean value.
    * If the value is not present the default value will be returned.
    * @param properties   properties giving the key value pairs to compare the parameter to
    * @param defaultValue default if value was not found
    * @return             value or the default value if it is not present
    */
    public boolean getBooleanValue(Properties properties, boolean defaultValue)
    {
        String value = getValue(properties);
        // Only a missing parameter falls back to the default. A present but empty value gives
        // false.
        if (value == null)
            return defaultValue;

        // parseBoolean gives true only for "true" in any case; "yes", "1" or "X" give false.
        return Boolean.parseBoolean(value);
    }


    /**
    * Finds a connectionparameter from the properties object.
    * If the value is not present or is empty an exception will be issued.
    * In other cases it will return the value as requested.
    * @throws RuntimeException, if the parameter does not exist or if the value is empty
    * @param properties   properties giving the key value pairs to compare the parameter to
    * @return             valid value (not null, not length 0)
    */
    public String getValueNotNull(Properties properties)
    {
        String value = getValue(properties);

        // Messages name the parameter by its lower case form, e.g. "Parameter not found:
        // connectionurl".
        if (value == null)
            throw new RuntimeException("Parameter not found: " + lowerCaseName);

        // An empty string counts as an error here, although getValue returns it as is.
        if (value.length() == 0)
            throw new RuntimeException("Parameter empty: " + lowerCaseName);

        return value;
    }


    /**
     * Transforms the parameter object in string value, which means the lower case name of it. 
     */
    @Override
    public String toString()
    {
        // This is the form without separators, e.g. "connectionurl", not "connection_url".
        return lowerCaseName;
    }
    
    /**
     * Returns the originally defined name of the connection parameter.
     */
    public String getName()
    {
        return originName;
    }

}
