package com.sap.ip.bi.base.portal.connection;

/**
 * Class for Localization messages for the connection pool.
 * It is convention to begin every key with an underscore!!
 * 
 *
 */
public class Localization {

	/** This key holds the localized form of No LDAP post fix found */
	/** <pre>English:  No LDAP post fix found </pre> */
	/** <pre>Deutsch: Kein LDAP post fix gefunden </pre> */	
	public static String _0001_NOLDAPPOSTFIX = "0001_noldappostfix";
	/** This key holds the localized form of Not able to close connection correctly */
	/** <pre>English:  Not able to close connection correctly </pre> */
	/** <pre>Deutsch: Verbindung kann nicht korrekt geschlossen werden </pre> */    
	public static String _0002_CLOSEERROR = "0002_closeerror";
	/** This key holds the localized form of Cannot connect to server 	{0}*/
	/** <pre>English:  Cannot connect to server 	{0} </pre> */
	/** <pre>Deutsch: Kann nicht mit Server {0} verbinden </pre> */	
	public static String _0003_NOCONNECTION = "0003_noconnection";
	/** This key holds the localized form of Cannot locate target: {0} for connection {1} */
	/** <pre>English:  Cannot locate target: {0} for connection {1} </pre> */
	/** <pre>Deutsch: Kann Ziel {0} für Verbindung {1} nicht finden</pre> */    
	public static String _0004_NOSYSTEM = "0004_nosystem";
	/** This key holds the localized form of No valid connection name specifed: {0} */
	/** <pre>English:  No valid connection name specifed: {0} </pre> */
	/** <pre>Deutsch: Kein valider Veerbindungsname bestimmt {0} </pre> */    
	public static String _0005_NOVALIDALIAS = "0005_novalidalias";
	/** This key holds the localized form of Error reading the connection parameters */
	/** <pre>English:  Error reading the connection parameters </pre> */
	/** <pre>Deutsch: Fehler beim Lesen der Verbindungsparameter </pre> */        
	public static String _0006_ERRORREADING = "0006_errorreading";
	/** This key holds the localized form of Cannot find pcd_service in UWL */
	/** <pre>English:  Cannot find pcd_service in UWL </pre> */
	/** <pre>Deutsch: Kann pcd_service nicht im UWL finden </pre> */    
	public static String _0007_NO_PCD_USER = "0007_no_pcd_user";
	/** This key holds the localized form of Cannot find service for cofiguration parameters */
	/** <pre>English:  Cannot find service for cofiguration parameters </pre> */
	/** <pre>Deutsch: Kann Service für Verbindungsparameter nicht finden </pre> */    	
	public static String _0008_NOSERVICE = "0008_noservice";
	/** This key holds the localized form of Connection is not alive */
	/** <pre>English:  Connection is not alive </pre> */
	/** <pre>Deutsch: Verbindung ist nicht mehr erreichbar </pre> */    	
	public static String _0009_NOTALIVE = "0009_notalive";
	/** This key holds the localized form of Cannot connect to server 	{0}*/
	/** <pre>English:  Cannot connect to server 	{0} </pre> */
	/** <pre>Deutsch: Verbindung zu Server {0} wurde zurückgesetzt </pre> */	
	public static String _0010_NOCONN_RESET = "0010_noconn_reset";

        /**
         * Keys 0016 to 0019 carry only their number. The leading underscore of the class
         * convention is on the field names; the key values themselves have none. These fields are
         * public and not final, so assigning one changes the key for every later lookup.
         */
        public static String _0016 = "0016";
        public static String _0017 = "0017";
        public static String _0018 = "0018";
        /**
         * Thrown by the PortalConnectionPool constructor when the locale is null.
         */
        public static String _0019 = "0019";
	/**
	 * Thrown when more than one distinct alias carries the master system attribute. {0} receives
	 * the comma-separated list, for example "A, B".
	 */
	public static String _0020_MORE_THAN_ONE_MASTER = "0020_more_than_one_master";
}
