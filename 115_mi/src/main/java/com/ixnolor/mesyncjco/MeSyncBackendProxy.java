/*
 * Drives one synchronization round trip with the backend through the JCo library. The constructor
 * reads the login, builds connection properties from a file plus the request's ~client, ~login,
 * ~password and ~language values, connects a client and creates a function repository. callSync or
 * callAck then fills a function's import parameters and tables from request parameters found by
 * the parser, executes it, and hands the result tables to the renderer, starting with a prolog
 * built from export parameters. Both calls disconnect the client in a finally block, so the
 * connection opened by the constructor serves exactly one of them.
 */
package com.ixnolor.mesyncjco;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * MeSyncBackendProxy.java
 * Provides communication with SAP ERP kernel by making use of jco library.
 */
final class MeSyncBackendProxy {

	private static final String CANNOT_OPEN_PROPS_FILE = "Unable to open properties file: ";
	private static final String EMPTY_STRING = "";
	private static final String CANNOT_CREATE_JCOCLIENT = "Unable to create JCO client for properties. "
			+ "Verify properties and contents of properties file.";
	private static final String CANNOT_CREATE_JCOREPOSITORY = "Unable to create JCO repository";
	private static final String CANNOT_CREATE_OUT_WRITER = "Unable to retrieve OutputWriter from HttpServletResponse";
	private static final String CANNOT_CREATE_JCOFUNCTIONTEMPLATE = "Unable to retrieve JCO function template: ";
	/**
	 * Names looked up in the repository; the sync function is mandatory, the acknowledge function
	 * may be absent.
	 */
	private static final String FUNCTION_NAME_SYNC = "WAF_MW_SYNC_FLOW";
	private static final String FUNCTION_NAME_ACK = "WAF_MW_SYNC_ACKNOWLEDGE";

	/**
	 * Prefixes selecting request parameter names; matching values fill the INH, INB and
	 * acknowledge OUTBOUND_HEADERS tables in bracket-index order.
	 */
	private static final String HEAD_PARAM_PATTERN = "INH-H";
	private static final String BODY_PARAM_PATTERN = "INB-B";
	private static final String ACK_CONT_ID_PARAM_PATTERN = "OUTBOUND_HEADERS-CONT_ID";
	/**
	 * ACKNOWLEDGE is both a request parameter and an optional import field of the sync function.
	 */
	private static final String ACK_PARAM_NAME = "ACKNOWLEDGE";
	private static final String PACKET_SIZE_PARAM_NAME = "PACKET_SIZE";
	private static final String SYNC_USER_PARAM_NAME = "SYNCUSER";
	/**
	 * Login name from ~login, sent to the sync function as SYNCUSER.
	 */
	private String userid = null;
	private String hostname = null;
	private String system_number = null;
	private PrintWriter out = null;
	private HttpServletResponse response = null;
	/**
	 * Connected in the constructor and disconnected at the end of callSync or callAck.
	 */
	private JCO.Client jcoClient = null;
    private IRepository jcoRepository = null;
    private MeRequestParser parser = null;    
    private MeSyncResponseRenderer renderer = null;
    private MeSyncMessageService message = null;
	
	/**
	 * ~login is mandatory, so a request without it throws ServletException before any connection
	 * is tried; setProperties must run before the client is created because it supplies the
	 * credentials, and a properties file read failure propagates as IOException.
	 */
	MeSyncBackendProxy(MeRequestParser parser, MeSyncResponseRenderer renderer
		,	String propertiesFileName, MeSyncMessageService message) throws IOException, ServletException {
		this.message = message;
		this.parser = parser;
		this.renderer = renderer;
    	 	 
	   	// Get login data
    	userid = parser.getParameter("~login", true);
    	
	   	// Create JCO connection
	   	jcoClient = createAndConnectJcoClient(
	   		setProperties(propertiesFileName));
	   	// Must stay after the field assignment above, because createJcoRepository builds the
	   	// repository from the jcoClient field.
	   	jcoRepository = createJcoRepository(jcoClient);        
	}

	/**
	 * Runs the sync function and writes prolog, outbound headers and outbound containers to the
	 * response; a missing sync function throws ServletException, and the client is disconnected in
	 * every case.
	 */
	void callSync() throws ServletException {
	   	// get packet size parameter
	   	String packetSize = parser.getParameter(PACKET_SIZE_PARAM_NAME, false);  
		message.writeInformation(
			"Got request parameter " + PACKET_SIZE_PARAM_NAME + " = " + packetSize);   		
    		
		// Create and fill import parameters, tables and metadata
		try {
		JCO.Function syncFunction = getJcoFunction(FUNCTION_NAME_SYNC, true);
		JCO.ParameterList input = syncFunction.getImportParameterList();

		input.setValue(userid, SYNC_USER_PARAM_NAME);
    		
		String isAck = parser.getParameter(ACK_PARAM_NAME, false);
		message.writeInformation(
			"Got request parameter " + ACK_PARAM_NAME + " = " + isAck);   		

  		// A null ACKNOWLEDGE leaves the field unset; when the function lacks that field, a
  		// non-blank value only causes a warning and the call goes on.
  		if (isAck != null) {
			if (input.hasField(ACK_PARAM_NAME)) {
				input.setValue(isAck, ACK_PARAM_NAME);
			}
			else if (!EMPTY_STRING.equals(isAck.trim())){
				// failure in acknowledge mode	
				parser.isolateContainerIds(HEAD_PARAM_PATTERN);
				message.writeWarning(
					"Could not set function parameter " + ACK_PARAM_NAME + " = " + isAck
					+ ". Therefore returning sent container ids immediately");
			}
  		}
    		
		// The same table list is filled here, passed to execute and read afterwards for the
		// outbound tables.
		JCO.ParameterList allTables = syncFunction.getTableParameterList();
		// fill table INH with header lines
		String[] headValues = parser.parseContainerParameters(HEAD_PARAM_PATTERN);
		System.out.println(headValues.toString());
		message.writeInformation("Got request parameter " + HEAD_PARAM_PATTERN 
			+ " / Number of lines: " + headValues.length);
			
		JCO.Table inh = allTables.getTable("INH");
		int headLength = headValues.length;
		// appendRow moves the cursor to the new row, so setValue writes field H of that row; each
		// INH-H parameter gives one row.
		for (int i = 0; i < headLength; i++)  {
			inh.appendRow();
			inh.setValue(headValues[i], "H");
		}
		// fill table INB with body lines
		String[] bodyValues = parser.parseContainerParameters(BODY_PARAM_PATTERN);
		System.out.println(bodyValues.toString());
		message.writeInformation("Got request parameter " + BODY_PARAM_PATTERN + " / Number of lines: "
			+ bodyValues.length);
		
		JCO.Table inb = allTables.getTable("INB");
		int bodyLength = bodyValues.length;
		for (int i = 0; i < bodyLength; i++)  {
			inb.appendRow();
			inb.setValue(bodyValues[i], "B");
		}
      		
		// execute jco call and render result to the response writer
		JCO.ParameterList output = syncFunction.getExportParameterList();
		// output and allTables carry the results back, which is why the outbound tables are read
		// from allTables below.
		jcoClient.execute(FUNCTION_NAME_SYNC, input, output, allTables);
		
		JCO.Table responseHeaders = allTables.getTable("OUTBOUND_HEADERS");
		JCO.Table responseBodys = allTables.getTable("OUTBOUND_CONTAINERS");
		message.writeInformation("Executed function: " + FUNCTION_NAME_SYNC);
		message.writeInformation("Returned number of container headers: "
			+ responseHeaders.getNumRows());		
		message.writeInformation("Returned number of container bodys: "
			+ responseBodys.getNumRows());
		
		// The calling order sets the order in the response text: prolog, then headers, then
		// bodies.
		createProlog(output, responseHeaders);
		renderer.renderHeaders(responseHeaders);
		renderer.renderBodys(responseBodys);
		
		} finally {
			jcoClient.disconnect();
			message.writeInformation("Disconnected from client");
		}
	}

	void callAck() throws ServletException {
		// Create and fill import parameters, tables and metadata
		try {
		// The acknowledge function is optional; when the repository lacks it nothing is executed
		// or rendered, but the client is still disconnected.
		JCO.Function ackFunction = getJcoFunction(FUNCTION_NAME_ACK, false);
		
		if (ackFunction != null) {
			JCO.ParameterList allTables = ackFunction.getTableParameterList();
			JCO.Table requestResponseHeaders = allTables.getTable("OUTBOUND_HEADERS");
    		
			// fill table with header lines
			String[] ackContainerIdValues = parser.parseContainerParameters(ACK_CONT_ID_PARAM_PATTERN);
			message.writeInformation(
				"Got request parameter " + ACK_CONT_ID_PARAM_PATTERN
				+ " / Number of lines: " + ackContainerIdValues.length);   		
			for (int x = 0; x < ackContainerIdValues.length; x++) {
				requestResponseHeaders.appendRow();
				requestResponseHeaders.setValue(ackContainerIdValues[x], "CONT_ID");
			}
				
			JCO.ParameterList input = ackFunction.getImportParameterList();
			JCO.ParameterList output =  ackFunction.getExportParameterList();
				
			// execute jco call and render result to the response writer
			jcoClient.execute(FUNCTION_NAME_ACK, input, output, allTables);
			message.writeInformation("Executed function: " + FUNCTION_NAME_ACK);
			message.writeInformation("Returned number of container headers:"
				+ requestResponseHeaders.getNumRows());   		

			// The returned headers table feeds both the prolog and the header section;
			// acknowledgements write no body section.
			createProlog(output, requestResponseHeaders);
			renderer.renderHeaders(requestResponseHeaders);	
		}

		} finally {
			jcoClient.disconnect();
		}
	}

    /**
     * A null client is reported with every property listed, the password masked, and then
     * ServletException is thrown; otherwise the client is connected before being returned.
     */
    private JCO.Client createAndConnectJcoClient(Properties properties) throws ServletException {
		JCO.Client jcoClient = JCO.createClient(properties);
		if (jcoClient == null) {
			message.writeInformation(CANNOT_CREATE_JCOCLIENT);
			message.writeInformation("Following properties are set for jco-connection:");
			StringBuffer sb = new StringBuffer();
			for(Enumeration pne = properties.propertyNames(); pne.hasMoreElements();) {
				String pn = (String) pne.nextElement(); 
				String pv = properties.getProperty(pn);
				// never write the password to the log
				if ("passwd".equals(pn))
					pv = "********";
				sb.append(pn + " = " + pv + " / ");
			}
			message.writeInformation(sb.toString());
			throw new ServletException(CANNOT_CREATE_JCOCLIENT);
		}   	  	 
		message.writeInformation("Created jco client");
		
		jcoClient.connect();
		return jcoClient;
    }
    
    /**
     * Creates the repository named meSync; a null result is logged as an error and raised as
     * ServletException.
     */
    private IRepository createJcoRepository(JCO.Client jcoClient) throws ServletException {
		IRepository jcoRepository = JCO.createRepository(
			"meSync", this.jcoClient);
		if (jcoRepository == null) {
			message.writeError(CANNOT_CREATE_JCOREPOSITORY);
		    throw new ServletException(CANNOT_CREATE_JCOREPOSITORY);	      
		}	
		message.writeInformation("Created jco repository");

		return jcoRepository;	
    }
    
	/**
	 * SENDDATE and SENDTIME come from the headers table's current row; STATUS, UZEIT and
	 * MORE_PACKAGES_WAITING come from export parameters through getStrFromParam, so a missing
	 * export field renders as an empty string.
	 */
	private void createProlog(JCO.ParameterList output, JCO.Table responseHeaders) {
		String version = JCO.getMiddlewareVersion();
		String sendDate = responseHeaders.getString("SENDDATE");
		String sendTime = responseHeaders.getString("SENDTIME");
		String status = getStrFromParam(output, "STATUS");
		String execTime = getStrFromParam(output, "UZEIT");
		String morePackagesWaiting = getStrFromParam(output
			, "MORE_PACKAGES_WAITING");
    	
		renderer.renderProlog(version, sendDate, sendTime, status, execTime
			, morePackagesWaiting);
	}

	/**
	 * Create JCO properties object out of property file and added HTTP servlet request
	 * parameter "~".
	 */
	private Properties setProperties(String fileName) throws IOException, ServletException {
		Properties props = null;
		File file = new File(fileName);
		
		// The file supplies the base connection settings; a read failure is logged and the
		// IOException is rethrown to the constructor.
		try {
			props = new Properties();
			FileInputStream fis = new FileInputStream(file);
			props.load(fis);
			fis.close();
		} catch (IOException ex) {
			message.writeError(CANNOT_OPEN_PROPS_FILE + fileName);	
			throw ex;
		} 

		String param = null;

		// Request values override any client, user, passwd or lang entries from the file; each is
		// mandatory, so a missing one throws ServletException.
		param = parser.getParameter("~client", true);
		props.setProperty("client", param);
		param = parser.getParameter("~login", true);
		props.setProperty("user", param);
		param = parser.getParameter("~password", true);
		props.setProperty("passwd", param);
		param = parser.getParameter("~language", true); 
		props.setProperty("lang", param);
		
		return props;
	}
    
    /**
     * A missing template raises ServletException after an error message when isMandantory is true,
     * and otherwise returns null after an information message.
     */
    private JCO.Function getJcoFunction(String functionName, boolean isMandantory)
	throws ServletException {  
    	JCO.FunctionTemplate functionTemplate = (JCO.FunctionTemplate) jcoRepository.getFunctionTemplate(functionName);
		if (functionTemplate == null) {
			String message = CANNOT_CREATE_JCOFUNCTIONTEMPLATE + functionName;
			if (isMandantory) {
				this.message.writeError(message);
			    throw new ServletException(message);
			}
			else {
				this.message.writeInformation(message);	
				return null;
			}

		}
		this.message.writeInformation("Created jco function template " 
			+ functionName);
		
		return functionTemplate.getFunction();    
    }

	/**
	 * Returns the field as a string, or the empty string when JCo throws because the field is
	 * absent.
	 */
	private String getStrFromParam(JCO.ParameterList parameters, String fieldId) {
		String value = EMPTY_STRING;
    	
		try {
			value = parameters.getString(fieldId);
		}
		catch (JCO.Exception e) {  
			// field not available: keep the empty default
		}
    	
		return value;  
	}
    
	private String getStrFromTable(JCO.Table table, String fieldId) {
		String value = EMPTY_STRING;
    	
		try {
			value = table.getString(fieldId);
		}
		catch (JCO.Exception e) {  
			// field not available: keep the empty default
		}
    	
		return value;  
	}
    
}
