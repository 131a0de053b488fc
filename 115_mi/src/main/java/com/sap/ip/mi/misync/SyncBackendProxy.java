/*
 * Forwards one mobile sync request to a backend through JCo remote function calls and hands the
 * results to a ResponseRenderer. The constructor loads a properties file and takes the
 * service-user credentials from it. It then adds the client, the user or SSO ticket, the language
 * and the codepage taken from the SyncRequestParser, which gives connectionProperties.
 * openConnection must run before callSync, callAck, changeServerPassword or determineUserID. Each
 * of these fills function parameters from the parser, executes through the shared jcoClient and
 * then disconnects it, so one opened connection serves one such call. evaluateLogonData works
 * differently: it switches connectionProperties to the service user, opens its own client for a
 * login check and renders a result code.
 */
package com.sap.ip.mi.misync;

import com.sap.ip.me.api.services.Base64;
import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LogController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.servlet.ServletException;

/**
 * One instance is built for each request from its parser and renderer. The jcoClient and
 * jcoRepository fields are set only by openConnection and are disconnected by every call method,
 * so a second backend call needs another openConnection.
 */
final class SyncBackendProxy {

    
 // =============================================================================================
 //
 //   SyncBackendProxy !
 //
 //   Use this class to call the synchronization function module of the R/3 backend.
 //
 // =============================================================================================

 // =============================================================================================
 //
 //  Error codes for logon operation
 //
 // =============================================================================================	

	final static int MI_INTERNAL_ERROR       = -2;
	/**
	 * These values are passed to renderer.renderExceptionInfo. evaluateLogonData also renders
	 * UNDEFINED when the login check function returns without a JCo exception.
	 */
	final static int UNDEFINED               = -1;

	/**
	 * Codes 0 to 6 correspond one-to-one to exception keys matched in evaluateLogonData; for
	 * example, key WRONG_PASSWORD gives 0. Code 7 covers missing service-user credentials and any
	 * unmatched key.
	 */
	final static int LOGON_WRONG_PASSWORD        = 0;
    final static int LOGON_PASSWORD_EXPIRED      = 1;
    final static int LOGON_USER_LOCKED           = 2;
    final static int LOGON_USER_NOT_ACTIVE       = 3;
    final static int LOGON_WAIT                  = 4;
    final static int LOGON_NO_CHECK_FOR_THIS_USER= 5;
    final static int LOGON_INTERNAL_ERROR        = 6;
    final static int SERVICE_USER_CONNECTION_ERROR  = 7;
    /**
     * Rendered when the change-password or user-ID function call raises a JCo exception.
     */
    final static int MI_INTERNAL_ABAP_ERROR      = 8;
    final static int CANNOT_OPEN_PROPSFILE       = 9;
    
    private static final String CANNOT_OPEN_PROPS_FILE = "Unable to open properties file: ";
    private static final String EMPTY_STRING = "";
    private static final String CANNOT_CREATE_JCOCLIENT = "Unable to create JCO client for properties. Verify properties and contents of properties file.";
    private static final String CANNOT_CREATE_JCOREPOSITORY = "Unable to create JCO repository";
    private static final String CANNOT_CREATE_JCOFUNCTIONTEMPLATE = "Unable to retrieve JCO function template: ";
    /**
     * Mandatory for callSync, which throws ServletException before setting any parameter if the
     * repository has no template for it.
     */
    private static final String FUNCTION_NAME_SYNC = "WAF_MW_SYNC_FLOW";	
    /**
     * Optional: when the repository lacks this function, callAck renders nothing and only
     * disconnects.
     */
    private static final String FUNCTION_NAME_ACK = "WAF_MW_SYNC_ACKNOWLEDGE";

    /** Prefix that identifies R3 function module XSTRING table as "HEADER" table. */
    private static final String HEAD_PARAM_PATTERN = "INH-H";
    /** Prefix that identifies R3 function module XSTRING table as "BODY" table. */
    private static final String BODY_PARAM_PATTERN = "INB-B";
    /**
     * Request values under this prefix become CONT_ID rows of the acknowledge call's
     * OUTBOUND_HEADERS table.
     */
    private static final String ACK_CONT_ID_PARAM_PATTERN = "OUTBOUND_HEADERS-CONT_ID";
    /** Name of function module import parameter for acknowledged container IDs. */
    private static final String ACK_PARAM_NAME="ACKNOWLEDGE";
    /** Name of function module import parameter for package size. */
    private static final String PACKET_SIZE_PARAM_NAME="PACKET_SIZE";
    /** Name of function module import parameter for user. */
    private static final String SYNC_USER_PARAM_NAME="SYNCUSER";
    /** Name of function module import parameter for SyncCount. */
    private static final String SYNC_COUNTER_PARAM_NAME="SYNCCOUNT";
    /**
     * Import parameter for the disc UID read from a request header; it is set only when that
     * header is non-empty.
     */
    private static final String DISC_UID_PARAM_NAME="DISCID";
    /** Name of function module import parameter for suppressDownload. */
    private static final String SUPPRESSDOWNLOAD = "SUPPRESSDOWNLOAD";
 
    // Property keys to retrieve serviceUserName and serviceUserPassword
    private static final String PROPERTY_KEY_SERVICE_USER_NAME = "MobileInfrastructure.Sync.ServiceUserName";
    private static final String PROPERTY_KEY_SERVICE_USER_PASSWORD = "MobileInfrastructure.Sync.ServiceUserPassword";
    /**
     * Takes precedence over the clear-text key. checkSystemProperties stores a clear password back
     * under this key in Base64 form.
     */
    private static final String PROPERTY_KEY_ENCODED_SERVICE_USER_PASSWORD = "MobileInfrastructure.Sync.EncodedServiceUserPassword";


    // =============================================================================================
 //
 //  Class attributes
 //
 // =============================================================================================	

	private static Location myLoc = Location.getLocation(SyncBackendProxy.class.getName());
	/**
	 * Read once when the class loads. Later changes to the log level therefore do not affect the
	 * severitylevel < 400 checks that gate info logging.
	 */
	private static int severitylevel = ((LogController) myLoc).getEffectiveSeverity();

	/**
	 * Built in the constructor and used by openConnection. evaluateLogonData overwrites its user
	 * and passwd entries, so a later openConnection would log on as the service user.
	 */
	Properties connectionProperties;

	private IRepository jcoRepository;
    private String userid;
    private JCO.Client jcoClient;
    private SyncRequestParser parser;
    private ResponseRenderer renderer;
    
    // ServiceUserName and ServiceUserPassword used for testing MI server password
    private String serviceUserName;
    /**
     * Holds the decoded password. It is null when the file holds no password or decoding failed;
     * evaluateLogonData renders an error instead of connecting when this is null or empty.
     */
    private String serviceUserPassword;


    // =============================================================================================
    //
    //  Public methods 
    //
    // =============================================================================================	


    SyncBackendProxy(SyncRequestParser parser,ResponseRenderer renderer, String systemPropertiesFileName)
		throws ServletException, IOException {
		this.parser = parser;
		this.renderer = renderer; 
		this.userid = parser.getUserID();
		// getProperties also runs checkSystemProperties, so the service-user fields are already
		// set when the constructor returns.
		this.connectionProperties = getProperties(systemPropertiesFileName);
		
    }

    /**
     * Filled once when the class loads; keys are upper-case language codes.
     */
    private static Hashtable codeMapSapLangToSapCp   = initCodeMapSapLangToSapCp();
    
    public static String getSapCpForSapLanguage(String sapLanguage) {
      // Exact, case-sensitive lookup: "EN" gives "1100", but "en" gives null.
      return (String) codeMapSapLangToSapCp.get(sapLanguage);
    }

	void openConnection() throws ServletException {

	   // The order matters because the repository looks up function templates through this already
	   // connected client.
	   jcoClient = createAndConnectJcoClient(connectionProperties);
	   jcoRepository =  createJcoRepository(jcoClient);
	   
	}

  void callSync() throws ServletException {

 // get optional request parameters
	String packetSize = parser.getParameter(PACKET_SIZE_PARAM_NAME,false);
	// Whether this header is present later decides whether createProlog reads SYNCCOUNT back from
	// the export list.
	String syncCount = parser.getHeaderFieldValue("com.sap.ip.mi.misync.synccount");
	String discUid = parser.getHeaderFieldValue("com.sap.ip.mi.misync.discuid");
	String suppressDownload = parser.getHeaderFieldValue("suppressDownload");

// Info messages are only built and logged while the effective severity read at class load is below
// 400.
if (severitylevel < 400) {
	  myLoc.infoT("callSync ["+parser.getUserID()+"]","Got request parameter "+PACKET_SIZE_PARAM_NAME+" = "+packetSize);
	  myLoc.infoT("callSync ["+parser.getUserID()+"]","Got request parameter "+SYNC_COUNTER_PARAM_NAME+" = "+syncCount);
	  myLoc.infoT("callSync ["+parser.getUserID()+"]","Got request parameter "+DISC_UID_PARAM_NAME+" = "+discUid);
	  myLoc.infoT("callSync ["+parser.getUserID()+"]","Got request parameter "+SUPPRESSDOWNLOAD+" = "+suppressDownload);
	}
  try {
  // Because the lookup is mandatory, a missing template throws here; the finally block below still
  // disconnects.
  JCO.Function syncFunction = getJcoFunction(FUNCTION_NAME_SYNC,true);
	JCO.ParameterList input = syncFunction.getImportParameterList();
	((JCO.Record)input).setValue(userid,SYNC_USER_PARAM_NAME);
	
	// Absent or empty optional values are not set in the import list at all.
	if (packetSize != null && packetSize.length() != 0){
	    ((JCO.Record)input).setValue(packetSize,PACKET_SIZE_PARAM_NAME);
	}
	
	if (syncCount != null && syncCount.length() != 0){
	    ((JCO.Record)input).setValue(syncCount,SYNC_COUNTER_PARAM_NAME);
	}

	if (discUid != null && discUid.length() != 0){
	    ((JCO.Record)input).setValue(discUid,DISC_UID_PARAM_NAME);
	}

	// Sent only when present and not "false" in any letter case: "FALSE" is dropped, while "true"
	// or "X" is passed on unchanged.
	if (suppressDownload != null && suppressDownload.length() != 0 && !"false".equalsIgnoreCase(suppressDownload))
	{
	    ((JCO.Record)input).setValue(suppressDownload,SUPPRESSDOWNLOAD);
	}
	
	String isAck = parser.getParameter(ACK_PARAM_NAME,false);


if (severitylevel < 400) {
	  myLoc.infoT("callSync ["+parser.getUserID()+"]","Got request parameter "+ACK_PARAM_NAME+" = "+isAck);
	}
	
	// A present ACKNOWLEDGE value is passed through only if the import list defines that field.
	// Otherwise a non-blank value leads to the parser call and a warning, and a blank one is
	// ignored.
	if (isAck != null){
		if (((JCO.MetaData)input).hasField(ACK_PARAM_NAME)){
		 ((JCO.Record)input).setValue(isAck,ACK_PARAM_NAME);
		}	
		else 
		{
	    if (!(EMPTY_STRING.equals(isAck.trim()))) {
		  parser.getIsolatedContainerIds(HEAD_PARAM_PATTERN);
		   myLoc.warningT("callSync ["+parser.getUserID()+"]","Could not set function parameter "+ACK_PARAM_NAME+" = "+isAck+". Therefore returning sent container ids immediately");
		  }
		}
	}
	
	JCO.ParameterList allTables = syncFunction.getTableParameterList();
	
	// Each header value becomes one row of table INH, field H, in request order; for example,
	// three values give three rows.
	String[] headValues = parser.getContainerParameterValues(HEAD_PARAM_PATTERN);
	
	if (severitylevel < 400) {
	 myLoc.infoT("callSync ["+parser.getUserID()+"]","Got request parameter "+HEAD_PARAM_PATTERN+" / Number of lines: "+headValues.length);
	}
	JCO.Table inh = ((JCO.Record)allTables).getTable("INH");
	
       for (int i=0,headLength = headValues.length;i<headLength;i++){
           inh.appendRow();
           ((JCO.Record)inh).setValue(headValues[i],"H");
           
	if (severitylevel < 400) {
           myLoc.infoT("callSync ["+parser.getUserID()+"]","header value "+i+ headValues[i]);
         }
      }
	
	   String[] bodyValues = parser.getContainerParameterValues(BODY_PARAM_PATTERN);
	   myLoc.infoT("callSync ["+parser.getUserID()+"]","Got request parameter "+BODY_PARAM_PATTERN+" / Number of lines: "+bodyValues.length);
 	   JCO.Table inb = ((JCO.Record)allTables).getTable("INB");
	
      int bodyLength = bodyValues.length;
     // Body values fill table INB, field B, the same way, one row per value.
     for (int i=0;i<bodyLength;i++) {
           inb.appendRow();
           ((JCO.Record)inb).setValue(bodyValues[i],"B");

if (severitylevel < 400) {
      myLoc.infoT("callSync ["+parser.getUserID()+"]","body value "+i+ bodyValues[i]);
     }
		}
				
	   // execute synchronous call
	   JCO.ParameterList output = syncFunction.getExportParameterList();
	   // allTables carries INH and INB into the call and OUTBOUND_HEADERS and OUTBOUND_CONTAINERS
	   // back from it.
	   jcoClient.execute(FUNCTION_NAME_SYNC,input,output,allTables);
	  
	
 // evaluate function call results	
	  JCO.Table responseHeaders = ((JCO.Record)allTables).getTable("OUTBOUND_HEADERS");
	  JCO.Table responseBodys = ((JCO.Record)allTables).getTable("OUTBOUND_CONTAINERS");
	 
	if (severitylevel < 400) {
	  myLoc.infoT("callSync ["+parser.getUserID()+"]","Executed function: "+FUNCTION_NAME_SYNC);	 
	  myLoc.infoT("callSync ["+parser.getUserID()+"]","Returned number of container headers: "+responseHeaders.getNumRows());	 
	  myLoc.infoT("callSync ["+parser.getUserID()+"]","Returned number of container bodys: "+responseBodys.getNumRows());	 
	}
	  
	// render prolog with meta data from call and a flag if SyncCounter was passed in the request
	createProlog(output,responseHeaders,syncCount);
	// render response body parts to meet JCO table structure and flag if SyncCounter was passed in the request
	renderer.renderContent(responseHeaders,responseBodys,syncCount);
	 
	allTables=null;
	
	 // end call
	 } finally {
	 // Runs even when the lookup or the execution throws, so the connection is released after
	 // every sync attempt.
	 jcoClient.disconnect(); 
	 }
	if (severitylevel < 400) {
	  myLoc.infoT("callSync ["+parser.getUserID()+"]","Disconnected from client");
	}
 }
 
  void callAck() throws ServletException {
  
   // With false, a missing template gives null instead of an exception. The lookup sits before the
   // try, and the finally covers only what follows.
   JCO.Function ackFunction = getJcoFunction(FUNCTION_NAME_ACK,false);
   try {
	 
  if (ackFunction != null) { // function module is optional	 
 	   JCO.ParameterList allTables = ackFunction.getTableParameterList();
	 	 JCO.Table requestResponseHeaders = ((JCO.Record)allTables).getTable("OUTBOUND_HEADERS");
	
	 	 // Each acknowledged container ID from the request becomes one CONT_ID row of
	 	 // OUTBOUND_HEADERS. The call then returns that table, which is rendered as the response
	 	 // headers.
	 	 String[] ackContainerIdValues = parser.getContainerParameterValues(ACK_CONT_ID_PARAM_PATTERN);
   if (severitylevel < 400) {
	 	 myLoc.infoT("callAck ["+parser.getUserID()+"]","acknowledged containers :"+ackContainerIdValues.length);
	 	 myLoc.infoT("callAck ["+parser.getUserID()+"]","Got request parameter "+ACK_CONT_ID_PARAM_PATTERN+" / Number of lines: "+ackContainerIdValues.length);
  }
  	 
	  	for (int x=0;x<ackContainerIdValues.length;x++){
   	   	    requestResponseHeaders.appendRow();
   			((JCO.Record)requestResponseHeaders).setValue(ackContainerIdValues[x],"CONT_ID");
  		}


  // execute synchronous call

  	   JCO.ParameterList input = ackFunction.getImportParameterList();
	  	 JCO.ParameterList output = ackFunction.getExportParameterList();
	  	 jcoClient.execute(FUNCTION_NAME_ACK,input,output,allTables);
	
	 // evaluate function call results

	   if (severitylevel < 400) {
	  	 myLoc.infoT("callAck ["+parser.getUserID()+"]","Executed function: "+FUNCTION_NAME_ACK);	 
	  	 myLoc.infoT("callAck ["+parser.getUserID()+"]","Returned number of container headers:"+requestResponseHeaders.getNumRows());	 
	   }
	
	 	// render prolog with meta data from call
	  createProlog(output, requestResponseHeaders, EMPTY_STRING);
	  // The empty counter given to createProlog means SYNCCOUNT is not read from output; the
	  // renderer receives null as its counter.
	  String syncCount = null;
	  renderer.renderContent(requestResponseHeaders, null,syncCount); // body parts are not rendered for the ACK call
   }
  // end call
   } finally {
	 jcoClient.disconnect(); 
   }
 }

 /**
  * Checks user and syncPassword with SUSR_LOGIN_CHECK_RFC while connected as the service user.
  * Missing service-user credentials render SERVICE_USER_CONNECTION_ERROR without connecting.
  * Otherwise the code is mapped from the JCo exception key, or stays UNDEFINED when none is
  * raised.
  */
 void evaluateLogonData(String user, String syncPassword)
 {
 	
 	// serviceUserName and serviceUserPassword were already read from system properties.
 
	if (serviceUserName != null && serviceUserName.length() != 0) {
		if (serviceUserPassword != null && serviceUserPassword.length() != 0) 
		{
			// Switches the shared connectionProperties to the service user, and the change
			// persists for any later openConnection.
			connectionProperties.setProperty("user", serviceUserName);
			connectionProperties.setProperty("passwd", serviceUserPassword);
		}
		else
		{
			if (severitylevel < 400) {
				myLoc.infoT("evaluateLogonData ["+ parser.getUserID()+"]", "MI service user credentials are not properly maintained.");
			}

			renderer.renderExceptionInfo(SERVICE_USER_CONNECTION_ERROR); 	 
			return;
		}
	}
	else
	{
		if (severitylevel < 400) {
			myLoc.infoT("evaluateLogonData ["+ parser.getUserID()+"]", "MI service user credentials are not properly maintained.");
		}

		renderer.renderExceptionInfo(SERVICE_USER_CONNECTION_ERROR); 	 
		return;
	}
 	
   // A separate client, so the request's jcoClient from openConnection is neither used nor
   // disconnected here.
   JCO.Client JCo = JCO.createClient(connectionProperties);
 	int exceptionInfoCode = UNDEFINED;
  
   try
  {
  	JCo.connect();
  	IRepository myRepository = new JCO.Repository("MI-Server", JCo);
 		IFunctionTemplate template = myRepository.getFunctionTemplate("SUSR_LOGIN_CHECK_RFC");
 		JCO.Function JCofunc = template.getFunction();
 		JCO.ParameterList importParameterList = JCofunc.getImportParameterList();
 		((JCO.Record)importParameterList).setValue(user,"BNAME");
 		((JCO.Record)importParameterList).setValue(syncPassword,"PASSWORD");
 			
 	  JCo.execute(JCofunc);  	 
 	}
 	catch (JCO.Exception e)
 	{ 
 		// Keys are compared case-insensitively; for example, key "user_locked" gives
 		// LOGON_USER_LOCKED, which is 2.
 		if ("WRONG_PASSWORD".equalsIgnoreCase(e.getKey())) exceptionInfoCode = LOGON_WRONG_PASSWORD;
 		else if ("PASSWORD_EXPIRED".equalsIgnoreCase(e.getKey())) exceptionInfoCode = LOGON_PASSWORD_EXPIRED;
 		else if ("USER_LOCKED".equalsIgnoreCase(e.getKey())) exceptionInfoCode = LOGON_USER_LOCKED;
 		else if ("USER_NOT_ACTIVE".equalsIgnoreCase(e.getKey())) exceptionInfoCode = LOGON_USER_NOT_ACTIVE; 	 			 		
 		else if ("WAIT".equalsIgnoreCase(e.getKey())) exceptionInfoCode = LOGON_WAIT; 	 			 				
 		else if ("NO_CHECK_FOR_THIS_USER".equalsIgnoreCase(e.getKey())) exceptionInfoCode = LOGON_NO_CHECK_FOR_THIS_USER;
 		else if ("INTERNAL_ERROR".equalsIgnoreCase(e.getKey())) exceptionInfoCode = LOGON_INTERNAL_ERROR;
 		else { 
 			// Any other key is treated as a failure of the service-user connection itself and is
 			// logged as an error.
 			exceptionInfoCode = SERVICE_USER_CONNECTION_ERROR;
 			myLoc.errorT("evaluateLogonData ["+ parser.getUserID()+"]","Service user connection error - "+e.getMessage());
 		}
 	
 	}
 	 catch(Exception e)
    {
      myLoc.throwing("evaluateLogonData ["+userid+"]", e);
      myLoc.errorT("evaluateLogonData ["+userid+"]","Exception message: "+e.getMessage());
    }	
 	
	// Reached after success and after either catch. The render comes before the disconnect.
	renderer.renderExceptionInfo(exceptionInfoCode);
 	JCo.disconnect();
}

 /**
  * Changes the request user's server password through a mandatory function, using the current and
  * new sync passwords from the parser. It renders the function's SUCCESSFUL flag and its
  * ERROR_MESSAGE text, and needs openConnection first.
  */
 void changeServerPassword ()
 {

 		try{
 			JCO.Function function = getJcoFunction ("ME_USER_CHANGE_PASSWORD", true);
 			JCO.ParameterList importParameterList = function.getImportParameterList();
 			((JCO.Record)importParameterList).setValue(parser.getUserID(),"USERNAME");
 			((JCO.Record)importParameterList).setValue(parser.getSyncPassword(),"PASSWORD");
 			((JCO.Record)importParameterList).setValue(parser.getNewSyncPassword(),"NEW_PASSWORD");
 			
 			jcoClient.execute(function);
 		
 			JCO.ParameterList exportParameterList = function.getExportParameterList();
 			String successStatus = ((JCO.Record)exportParameterList).getString("SUCCESSFUL");
			String localizedABAPmessage = ((JCO.Record)exportParameterList).getString("ERROR_MESSAGE");
			renderer.renderChangePasswordResponse(successStatus,localizedABAPmessage);
 		}
 		catch (JCO.Exception e) {
 			// A JCo error during execution maps to MI_INTERNAL_ABAP_ERROR, while a missing
 			// template, reported as ServletException, maps to MI_INTERNAL_ERROR.
 			renderer.renderExceptionInfo(MI_INTERNAL_ABAP_ERROR);
 		}
 		catch(ServletException e) 
 		{
	  		myLoc.throwing(" ["+userid+"]", e);
	  		myLoc.errorT("changeServerPassword ["+userid+"]","Exception message: "+e.getMessage());
	  		renderer.renderExceptionInfo(MI_INTERNAL_ERROR);
	  	}
 		
 		// Runs after either catch, so the client is released whether the change succeeded or
 		// failed.
 		jcoClient.disconnect(); 
	}


 /**
  * Asks the backend for the user ID of the current connection's logon and renders the USERNAME it
  * returns. Error handling is the same as in changeServerPassword, and openConnection must run
  * first.
  */
 void determineUserID()
 {

  try{
      JCO.Function function = getJcoFunction ("ME_GET_CURRENT_USER_ID", true);
      
 			
 			jcoClient.execute(function);
 			
 			JCO.ParameterList exportParameterList = function.getExportParameterList();
 			String useridParameter = ((JCO.Record)exportParameterList).getString("USERNAME");
 			
 			renderer.renderUserId(useridParameter);
  }
 	catch (JCO.Exception e) {
 		renderer.renderExceptionInfo(MI_INTERNAL_ABAP_ERROR);
 	}
 	catch(ServletException e) 
 	{
		myLoc.throwing(" ["+userid+"]", e);
  	myLoc.errorT("determineUserID ["+userid+"]","Exception message: "+e.getMessage());
  	renderer.renderExceptionInfo(MI_INTERNAL_ERROR);
	}
 	jcoClient.disconnect();
} 	



   // =============================================================================================
 //
 //  Private static methods
 //
 // =============================================================================================	

private static Hashtable initCodeMapSapLangToSapCp()
 {
   // For several languages both a one-letter and a two-letter key are stored; "E" and "EN" both
   // map to "1100", so either form resolves.
   Hashtable hm = new Hashtable();
   hm.put("E","1100");
   hm.put("EN","1100");
   hm.put("D","1100");
   hm.put("DE","1100");
   hm.put("F","1100");
   hm.put("FR","1100");
   hm.put("S","1100");
   hm.put("ES","1100");
   hm.put("P","1100");
   hm.put("PT","1100");
   hm.put("I","1100");
   hm.put("IT","1100");

   hm.put("DA","1100");
   hm.put("FI","1100");
   hm.put("NL","1100");
   hm.put("NO","1100");
   hm.put("SV","1100");

   hm.put("SK","1401");
   hm.put("CS","1401");
   hm.put("HU","1401");
   hm.put("PL","1401");
   hm.put("R","1500");
   hm.put("RU","1500");
   hm.put("W","1500");
   hm.put("BG","1500");

   hm.put("T","1610");
   hm.put("TR","1610");

   hm.put("G","1700");
   hm.put("EL","1700");

   hm.put("B","1800");
   hm.put("HE","1800");

   hm.put("JA","8000");
   hm.put("ZF","8300");
   hm.put("ZH","8400");
   hm.put("KO","8500");
   hm.put("TH","8600");
   return hm;
}


// =============================================================================================
 //
 //  Private methods 
 //
 // =============================================================================================	

private JCO.Client createAndConnectJcoClient(Properties properties)
		throws ServletException {
		// If the client cannot be created, all properties are logged with secrets masked and a
		// ServletException is thrown. Otherwise the client is connected before it is returned.
		JCO.Client jcoClient = JCO.createClient(properties);
		
		if (jcoClient == null){
			// log properties
     if (severitylevel < 400) {
			 myLoc.infoT("createAndConnectJcoClient ["+parser.getUserID()+"]","Unable to create JCO client for properties. Verify properties and contents of properties file.");
			 myLoc.infoT("createAndConnectJcoClient ["+parser.getUserID()+"]","Following properties are set for jco-connection:");
       }
			StringBuffer sb = new StringBuffer();
			Enumeration pne =  properties.propertyNames();
			while (pne.hasMoreElements()){
				String pn = (String) pne.nextElement();
				String pv = properties.getProperty(pn);
				// passwords and SSO tickets are not written to the log
				if ("mysapsso2".equals(pn) || pn.toLowerCase().indexOf("passw") >= 0) {
					pv = "********";
				}
				sb.append(pn+" = "+pv+" / ");
			}
			 
     if (severitylevel < 400) {
			 myLoc.infoT(this.userid,sb.toString());
       }
			 
			// Thrown at every log level; the property dump above is logged only while info logging
			// is on.
			throw new ServletException(CANNOT_CREATE_JCOCLIENT);
		}
		else {

     if (severitylevel < 400) {
			 myLoc.infoT("createAndConnectJcoClient ["+parser.getUserID()+"]","Created jco client");
       }
		}
		
		// Returned already connected, which createJcoRepository relies on when openConnection
		// calls it next.
		jcoClient.connect();
		return jcoClient;
	}

	private IRepository createJcoRepository(JCO.Client jcoClient)
		throws ServletException {
		// Creates a repository named "meSync" over the connected client and throws
		// ServletException if none is returned.
		IRepository jcoRepository = JCO.createRepository("meSync",jcoClient);

		if (jcoRepository == null){
     if (severitylevel < 400) {
			myLoc.errorT("createJcoRepository ["+parser.getUserID()+"]","Unable to create JCO repository");
     }
			throw new ServletException(CANNOT_CREATE_JCOREPOSITORY);																					
		}
		else {

     if (severitylevel < 400) {
			 myLoc.infoT("createJcoRepository ["+parser.getUserID()+"]","Created jco repository");
       }
		}
		return jcoRepository;
	}
	
/**
 * Gathers the prolog fields for the renderer. Version comes from the middleware; date and time
 * come from the response headers; status, time, the more-packages flag and the optional counter
 * come from the export list.
 */
private void createProlog(JCO.ParameterList output, JCO.Table responseHeaders,String SyncCounter)
	{
	    String version,sendDate,sendTime,status,execTime,morePackagesWaiting,syncCounter;
	    long protocolVersion;
	    
	    version=JCO.getMiddlewareVersion();
	    sendDate="UNDEFINED DATE";
	    sendTime="UNDEFINED TIME";
	    // With no header rows the UNDEFINED placeholders remain; otherwise date and time are read
	    // from the table's current row.
	    if (responseHeaders.getNumRows() > 0){ 
	        sendDate=((JCO.Record)responseHeaders).getString("SENDDATE");
	        sendTime=((JCO.Record)responseHeaders).getString("SENDTIME");
	    }
	    // getStrFromParam turns a missing or unreadable field into an empty string instead of an
	    // exception.
	    status=getStrFromParam(output,"STATUS"); 
	    execTime=getStrFromParam(output,"UZEIT"); 
	    morePackagesWaiting=getStrFromParam(output,"MORE_PACKAGES_WAITING"); 
	    syncCounter=EMPTY_STRING;
	    protocolVersion = parser.getProtocolVersion();
	    if (SyncCounter != null && SyncCounter.length()!=0) {
	        syncCounter=getStrFromParam(output,"SYNCCOUNT");
	    }
	    
	    renderer.renderProlog(version,sendDate,sendTime,status,execTime,morePackagesWaiting,syncCounter,protocolVersion);
	}

/**
 * Loads the file, runs checkSystemProperties, then adds logon values from the request. An
 * IOException while loading is logged and rethrown.
 */
private Properties getProperties(String fileName) throws IOException,ServletException{

		Properties props = null;
		File file = new File(fileName); 
	
		try{
		  props = new Properties();
		  FileInputStream fis = new FileInputStream(file);
		  props.load(fis);
		  fis.close();
		}
		catch (IOException ex){
		  myLoc.errorT(userid,CANNOT_OPEN_PROPS_FILE+fileName);
		  throw ex;
		}	

    // Called before any request values are added. When this call writes the file back, only the
    // file's own entries are stored.
    checkSystemProperties(props, fileName);
				
		// The client number comes from the "~client" request parameter and overrides any value
		// from the file.
		props.setProperty("client",parser.getParameter("~client",true));
		
		// use the SSO ticket for connecting to the backend
		String ticket = parser.getTicket();
		// Percent-escapes in the ticket are decoded: "a%2Bb" becomes "a+b". When the two
		// characters after '%' are not hex, as in "%zz", the '%' is kept and the next characters
		// are copied as usual.
		if (ticket != null)
		{
			int len = ticket.length();
			StringBuffer buffer = new StringBuffer(len);
			for (int i = 0; i < ticket.length(); i++)
			{
				char c = ticket.charAt(i);
				if (c == '%')
				{
					try
					{
						buffer.append((char) Integer.parseInt(ticket.substring((i + 1), (i + 3)), 16));
						// Skips the two hex digits just consumed; the loop's own increment then
						// moves past the escape.
						i += 2;
					}
					catch (NumberFormatException e)
					{
						buffer.append(c);
					}
				}
				else
				{
					buffer.append(c);
				}
			}
			
		  ticket = buffer.toString();
		  props.setProperty("mysapsso2", ticket);
		  // With a ticket, the logon uses the SSO user ID, and no password is taken from the
		  // request.
		  props.setProperty("user", parser.getSSOUserID());
		}
		else
		{
			props.setProperty("user", parser.getUserID());
			props.setProperty("passwd", parser.getSyncPassword());
		}
		String lang = parser.getParameter("~language",true).toUpperCase();
		props.setProperty("lang",lang);
		
		// The lookup is case-sensitive, which is why lang is upper-cased first. A language missing
		// from the map gives null, and then no codepage property is set.
		String codepage = getSapCpForSapLanguage(lang);
		if (codepage != null) {
			props.setProperty("codepage",codepage);
		}

	return props;
}

/**
 * Returns a new function from the repository's template and requires jcoRepository from
 * openConnection. When the template is missing, isMandantory decides between throwing
 * ServletException, logged as an error, and returning null, logged as info.
 */
private JCO.Function getJcoFunction(String functionName,boolean isMandantory)
	throws ServletException{
	 JCO.FunctionTemplate functionTemplate = 
		(JCO.FunctionTemplate) jcoRepository.getFunctionTemplate(functionName);
	 if (functionTemplate == null){
	 	 String message = CANNOT_CREATE_JCOFUNCTIONTEMPLATE+functionName;
	 	 if (isMandantory){
	        myLoc.errorT("getJcoFunction ["+parser.getUserID()+"]",message);
	 		throw new ServletException(message);
	 	 } 
	 	 else {
           myLoc.infoT(message);
	       return null; 
	 	}
	 }	
	 else  { 

     if (severitylevel < 400) {
	  myLoc.infoT("getJcoFunction ["+parser.getUserID()+"]","Created jco function template "+functionName); 	
     }
	}
	 
	 return functionTemplate.getFunction();
}

/**
 * Reads one export field as a string; on a JCo exception it logs the error and returns the empty
 * string.
 */
private String getStrFromParam (JCO.ParameterList parameters,String fieldId)
	{
		String value = EMPTY_STRING;
		try{
		    value = ((JCO.Record)parameters).getString(fieldId);
		}
		catch(JCO.Exception e)
		{
			myLoc.errorT("getStrFromParam ["+userid+"]","Exception message: "+e.getMessage());
		}
		return value;
	}

/**
 * Sets serviceUserName and serviceUserPassword from the loaded properties. It decodes a stored
 * encoded password, or encodes a clear-text one and writes the whole file back.
 */
private void checkSystemProperties(Properties props, String fileName)
{
	boolean isPasswordEncoded;
	
	serviceUserName = props.getProperty(PROPERTY_KEY_SERVICE_USER_NAME);
	serviceUserPassword = props.getProperty(PROPERTY_KEY_ENCODED_SERVICE_USER_PASSWORD);

	// The encoded key wins; the clear-text key is read only when the encoded one is absent or
	// empty.
	if (serviceUserPassword == null || serviceUserPassword.length() == 0) {
		serviceUserPassword = props.getProperty(PROPERTY_KEY_SERVICE_USER_PASSWORD);

		if (serviceUserPassword == null || serviceUserPassword.length() == 0)
		{
			// Normalised to null so that empty and missing look the same; serviceUserName is kept
			// either way.
			serviceUserPassword = null;
			return;
		}
		else
		{
			isPasswordEncoded = false;
		}
	}
	else
	{
		isPasswordEncoded = true;
	}

	// if password stored in clear text, encode it
	if (isPasswordEncoded == false)
	{
		String encodedServiceUserPassword = null;
		try
		{
			// serviceUserPassword keeps the clear value in memory; only the stored form is
			// encoded.
			encodedServiceUserPassword = Base64.encode(serviceUserPassword);
		}
		catch (Exception e)
		{
			myLoc.errorT("checkSystemProperties ["+parser.getUserID()+"]", e.getMessage());
		}

		// If encoding failed, the file is left untouched and the clear password is still used.
		if (encodedServiceUserPassword != null)
		{
			props.setProperty(PROPERTY_KEY_ENCODED_SERVICE_USER_PASSWORD, encodedServiceUserPassword);
			props.remove(PROPERTY_KEY_SERVICE_USER_PASSWORD);
		
			// write back the encoded password to properties file
			File file = new File(fileName);

			try
			{
				FileOutputStream out = new FileOutputStream(file);
				// Rewrites the whole file from props with the encoded key in place of the clear
				// one, so the next load takes the decode branch.
				props.store(out, "SAP MI J2EE server component");
				out.close();
			}
			catch (IOException e)
			{
				myLoc.errorT("checkSystemProperties ["+parser.getUserID()+"]", e.getMessage());
			}
		}
	}
	// else, decode encoded password
	else
	{
		try {
			serviceUserPassword = Base64.decode(serviceUserPassword);
		} 
		catch (Exception e) {
			myLoc.errorT("checkSystemProperties ["+parser.getUserID()+"]", e.getMessage());
			// A null password here makes evaluateLogonData render SERVICE_USER_CONNECTION_ERROR
			// later.
			serviceUserPassword = null;
		}
	}
}

}
