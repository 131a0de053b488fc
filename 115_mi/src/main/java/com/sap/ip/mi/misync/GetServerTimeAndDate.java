/*
 * Servlet that, when a request carries the header getServerTimeAndDate set to true, reads the
 * server time from a backend over JCo and returns it in the TimeandDate response header. doPost
 * keeps the query string, then finds the <~sysid>.props file under /System_Properties and loads
 * it. Loading it also sets the service user name and password, and it stores a plain password as
 * Base64 and rewrites the file. Then doPost connects a JCo client, builds a repository, runs the
 * function and disconnects. The whole request runs under the class lock because querystring and
 * jcoRepository are static and request and jcoClient live on the shared servlet instance.
 * getParameter, and so getProperties, need request and querystring set first, and getJcoFunction
 * needs openConnection first.
 */
package com.sap.ip.mi.misync;

import com.sap.ip.me.api.services.Base64;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LogController;
import com.sap.tc.logging.PropertiesConfigurator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class GetServerTimeAndDate extends HttpServlet {

	private static final String CANNOT_OPEN_PROPS_FILE =
		"Unable to open properties file: ";
	private static final String EMPTY_STRING = "";
	private static final String CANNOT_CREATE_JCOCLIENT =
		        "Unable to create JCO client for properties. Verify properties and contents of properties file.";
	private static final String CANNOT_CREATE_JCOREPOSITORY =
		        "Unable to create JCO repository";    
	private static final String CANNOT_CREATE_OUT_WRITER =
		        "Unable to retrieve OutputWriter from HttpServletResponse";
	private static final String CANNOT_CREATE_JCOFUNCTIONTEMPLATE =
		        "Unable to retrieve JCO function template: ";
	private static final String FUNCTION_NAME_GETSERVERTIME = "MEMGMT_UTC_SERVER";
	/**
	 * Replaced by every openConnection call; getJcoFunction reads it, so it must be set before a
	 * function is requested.
	 */
	private static IRepository jcoRepository;
	private static Location myLoc = Location.getLocation(
		"com.sap.ip.mi.misync.GetServerTimeAndDate");
	/**
	 * Set at the start of each doPost; getParameter and getHeaderFieldValue read its character
	 * encoding and headers.
	 */
	private HttpServletRequest request;
	/**
	 * Used only as a label in log messages.
	 */
	private static String userid = "techn.User";
	/**
	 * Assigned by openConnection and always disconnected and reset to null in doPost's finally
	 * block.
	 */
	private JCO.Client jcoClient;
	private Properties connectionProperties;
	/**
	 * The raw query string of the current request, parsed by getParameter for ~sysid and ~client.
	 */
	private static String querystring;
	/**
	 * Set only after configuring from the properties file; when XML-configured logs exist it stays
	 * false, so that check repeats on every call.
	 */
	private static boolean alreadyInitialized = false;
	private static int severitylevel;
	/**
	 * Both credential fields are filled as a side effect of checkSystemProperties and copied into
	 * the "user" and "passwd" connection properties.
	 */
	private String serviceUserName;
	private String serviceUserPassword;
	private static final String PROPERTY_KEY_SERVICE_USER_NAME =
		"MobileInfrastructure.Sync.ServiceUserName";
	private static final String PROPERTY_KEY_SERVICE_USER_PASSWORD =
		"MobileInfrastructure.Sync.ServiceUserPassword";
	private static final String PROPERTY_KEY_ENCODED_SERVICE_USER_PASSWORD =
		"MobileInfrastructure.Sync.EncodedServiceUserPassword";


	/**
	 * Configures logging once. If the parent location already has local logs, those are kept;
	 * otherwise ConnectorSettings/misynclogging.properties in the web application is applied.
	 * Called from doPost inside the class lock, so the flag check and set do not race.
	 */
	static final void initTrace(GetServerTimeAndDate instance) {
		if (alreadyInitialized)
			return;
		Collection col = ((LogController)myLoc.getParent()).getLocalLogs();
		if (!col.isEmpty()) {
			myLoc.infoT("Use xml configuration file for logging");
			return;
		}
		String propPath =
			instance.getFilename("ConnectorSettings", "misynclogging.properties");

		PropertiesConfigurator propConfig =
			new PropertiesConfigurator(new File(propPath));
		propConfig.configure();
		myLoc.infoT("Use " + propPath + " configuration file for logging");
		alreadyInitialized = true;
	}

	/**
	 * GET and POST are handled identically.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {
		doPost(request, response);
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {
		// Serialises all requests, since the fields used below are shared between threads.
		synchronized (GetServerTimeAndDate.class) {

		initTrace(this);
		((LogController)myLoc).getEffectiveSeverity();
		myLoc.entering();
		this.request = request;
		// Without this header the method only traces entry and exit and leaves the response
		// untouched.
		if (("true").equalsIgnoreCase(request.getHeader("getServerTimeAndDate"))) {
			// Must be stored before getProperties, because getSystemPropertiesFilename and
			// getProperties read ~sysid and ~client through getParameter.
			querystring = request.getQueryString();
			connectionProperties = getProperties(getSystemPropertiesFilename());
			// If checkSystemProperties left either credential null, Properties.setProperty throws
			// NullPointerException, which escapes doPost because it sits outside the try.
			connectionProperties.setProperty("user", serviceUserName);
			connectionProperties.setProperty("passwd", serviceUserPassword);
			
			//STEP1: Get time and date with JCo-call				
			JCO.Function timeAndDateFunction;
			JCO.ParameterList exportParameterList;
			String serverTimeAndDate;
			try {
				// Must precede getJcoFunction, which looks up the template in the repository this
				// creates.
				openConnection();
				// Passing true makes a missing template throw ServletException, handled by the
				// catch below.
				timeAndDateFunction = getJcoFunction(FUNCTION_NAME_GETSERVERTIME, true);
				jcoClient.execute(timeAndDateFunction);
				exportParameterList = timeAndDateFunction.getExportParameterList();
				JCO.Record r = exportParameterList;
				// The E_UTC_SERVER export value is passed unchanged into the response header.
				serverTimeAndDate = r.getString("E_UTC_SERVER");

				// A request encoding of utf-8 or utf8, in any case, gets the binary UTF-8 content
				// type; anything else, including no encoding, gets text/html. No body is written
				// either way.
				if (("utf-8").equalsIgnoreCase(request.getCharacterEncoding()) ||
						("utf8").equalsIgnoreCase(request.getCharacterEncoding())) {
						response.setContentType("application/binary; charset=UTF-8");
					}
					else {
						response.setContentType("text/html");
					}
					
				//STEP2: write time and date to Response object
				response.setHeader("TimeandDate", serverTimeAndDate);
			} catch (Exception e) {
				myLoc.errorT("doget [" + userid + "]", e.getMessage());
				myLoc.exiting();
				return;
			} finally {
				if (jcoClient != null) {
					jcoClient.disconnect();
					jcoClient = null;
				}
			}
		}
		myLoc.exiting();
		}
	}

	/**
	 * Creates and retrieves a JCO Function from the JCORepository or will
	 * throw a ServletException if the call fails
	 * 
	 * @param functionName name of the JCO function template to retrieve
	 * @param isMandantory indicates whether this template is mandantory
	 * @return the JCO function, or null if the template is not found and not mandantory
	 * @throws ServletException when the template is not found and isMandantory is set to true
	 */
	private JCO.Function getJcoFunction(String functionName, boolean isMandantory) throws ServletException {

		// A null template is fatal when isMandantory is true; otherwise null is returned and the
		// caller must handle it.
		JCO.FunctionTemplate functionTemplate = (JCO.FunctionTemplate) jcoRepository.getFunctionTemplate(functionName);
		if (functionTemplate == null) {
			String message = CANNOT_CREATE_JCOFUNCTIONTEMPLATE + functionName;
			if (isMandantory) {
				(myLoc).errorT("getJcoFunction [" + userid + "]", message);
				throw new ServletException(message);
			} else {
				(myLoc).infoT(message);
				return null;
			}
		} else {
			if (severitylevel < 400)
				(myLoc).infoT("getJcoFunction [" + userid + "]", "Created jco function template " + functionName);
		}
		return functionTemplate.getFunction();
	}

	/**
	 * retrieve the connectionProperties and create the jcoClient, and the
	 * jcoRepository
	 */
	void openConnection() throws ServletException {
		// The client must be assigned to the field first, because createJcoRepository reads
		// this.jcoClient rather than its argument.
		jcoClient = createAndConnectJcoClient(connectionProperties);
		jcoRepository = createJcoRepository(jcoClient);
	}

	/**
	 * Returns the int property indicated by propName or the defaultValue if
	 * the property cannot be parsed.
	 */
	private int getIntProperty(Properties props, String propName, int defaultValue) {
		// A missing property passes null to parseInt, which throws NumberFormatException; that and
		// any other parse error is logged and yields defaultValue, e.g. "12" gives 12 and "abc"
		// gives defaultValue.
		try {
			return Integer.parseInt(props.getProperty(propName));
		} catch (Throwable t) {
			myLoc.errorT("getIntProperty", t.getMessage());
		}
		return defaultValue;
	}

	/**
	 * Creates and connects a JCO.Client with the provided properties
	 * 
	 * @param properties the connection properties
	 * @return the requested JCO.Client
	 * @throws ServletException if the JCO Client cannot be created with the provided properties
	 */
	private JCO.Client createAndConnectJcoClient(Properties properties) throws ServletException {
		// On a null client, every connection property is logged with the "passwd" value masked,
		// then ServletException is thrown; otherwise the client is connected before it is
		// returned.
		JCO.Client jcoClient = JCO.createClient(properties);
		if (jcoClient == null) {
			if (severitylevel < 400) {
				(myLoc).infoT("createAndConnectJcoClient [" + userid + "]", CANNOT_CREATE_JCOCLIENT);
				myLoc.infoT("createAndConnectJcoClient [" + userid + "]", "Following properties are set for jco-connection:");
			}
			StringBuffer sb = new StringBuffer();
			for (Enumeration pne = properties.propertyNames(); pne.hasMoreElements();) {
				String pn = (String)pne.nextElement();
				// never write the password to the log
				String pv = "passwd".equals(pn) ? "********" : properties.getProperty(pn);
				sb.append(pn + " = " + pv + " / ");
			}
			if (severitylevel < 400)
				myLoc.infoT(userid, sb.toString());
			throw new ServletException(CANNOT_CREATE_JCOCLIENT);
		} else {
			if (severitylevel < 400)
				(myLoc).infoT("createAndConnectJcoClient [" + userid + "]", "Created jco client");
		}
		jcoClient.connect();
		return jcoClient;
	}

	/**
	 * Creates a JCO repository from the jco client
	 *
	 * @return the requested jco repository
	 * @throws ServletException when the repository cannot be created
	 */
	private IRepository createJcoRepository(JCO.Client jcoClient) throws ServletException {
		jcoRepository = JCO.createRepository("getServerTime", this.jcoClient);
		if (jcoRepository == null) {
			if (severitylevel < 400)
				(myLoc).errorT("createJcoRepository [" + userid + "]", CANNOT_CREATE_JCOREPOSITORY);
			throw new ServletException(CANNOT_CREATE_JCOREPOSITORY);
		} else {
			if (severitylevel < 400)
				(myLoc).infoT("createJcoRepository [" + userid + "]", "Created jco repository");
		}
		return jcoRepository;
	}

	/**
	 * <p>
	 * Returns the long property indicated by propName or the defaultValue if
	 * the property is not defined.
	 * </p>
	 * @param props the properties to check
	 * @param propName the requested property
	 * @param defaultValue the default value for the requested property
	 * @return the value of the requested property if not null, otherwise returns defaultValue
	 */
	private long getLongProperty(Properties props, String propName, long defaultValue) {
		try {
			// Same pattern as getIntProperty: an absent or unparsable value is logged and replaced
			// by defaultValue, e.g. "5000" gives 5000L.
			return Long.parseLong(props.getProperty(propName));
		} catch (Throwable t) {
			myLoc.errorT("getLongProperty", t.getMessage());
		}
		return defaultValue;
	}

	/**
	 * Reads in the given properties file and returns a new Properties object.
	 * Careful when this function may return malformed file names or the base
	 * directory must be set _before_ calling getProperties ().
	 */
	private Properties getProperties(String fileName) throws IOException, ServletException {
		Properties props = null;
		File file = new File(fileName);

		try {
			props = new Properties();
			FileInputStream fis = new FileInputStream(file);
			props.load(fis);
			fis.close();
		} catch (IOException ex) {
			(myLoc).errorT(userid, CANNOT_OPEN_PROPS_FILE + fileName);
			// The read failure, including a missing file, is logged and rethrown to doPost.
			throw ex;
		}
		// Runs after the input stream is closed, since it may rewrite the same file.
		checkSystemProperties(props, fileName);
		// The mandatory ~client request parameter always overrides any client value in the file.
		props.setProperty("client", getParameter("~client", true));
		return props;
	}

	/**
	 * checks if the mandatory system properties exist and are coded.
	 * If not, encode it and write the new value back to the properties file
	 */
	private void checkSystemProperties(Properties props, String fileName) {
		// The encoded key takes precedence; the plain key is used only when the encoded one is
		// absent or empty, and if both are empty the password stays null.
		serviceUserName = props.getProperty(PROPERTY_KEY_SERVICE_USER_NAME);
		serviceUserPassword = props.getProperty(PROPERTY_KEY_ENCODED_SERVICE_USER_PASSWORD);
		boolean isPasswordEncoded = true;
		if (serviceUserPassword == null || serviceUserPassword.length() == 0) {
			serviceUserPassword = props.getProperty(PROPERTY_KEY_SERVICE_USER_PASSWORD);
			if (serviceUserPassword == null || serviceUserPassword.length() == 0) {
				serviceUserPassword = null;
				return;
			}
			isPasswordEncoded = false;
		}
		// Plain password: its Base64 form is stored under the encoded key, the plain key is
		// removed and the file is rewritten, so later requests take the decode branch. The
		// in-memory password stays plain, so this request still connects.
		if (!isPasswordEncoded) {
			String encodedServiceUserPassword = null;
			try {
				encodedServiceUserPassword = Base64.encode(serviceUserPassword);
			} catch (Exception e) {
				(myLoc).errorT("checkSystemProperties [" + userid + "]", e.getMessage());
			}
			if (encodedServiceUserPassword != null) {
				props.setProperty(PROPERTY_KEY_ENCODED_SERVICE_USER_PASSWORD, encodedServiceUserPassword);
				props.remove(PROPERTY_KEY_SERVICE_USER_PASSWORD);
				File file = new File(fileName);
				try {
					FileOutputStream out = new FileOutputStream(file);
					// Properties.store writes all entries with this header comment and a
					// timestamp, replacing the file's previous layout and comments.
					props.store(out, "SAP MI J2EE server component");
					out.close();
				} catch (IOException e) {
					(myLoc).errorT("checkSystemProperties [" + userid + "]", e.getMessage());
				}
			}
		} else {
			try {
				// A decoding failure leaves the password null.
				serviceUserPassword = Base64.decode(serviceUserPassword);
			} catch (Exception e) {
				(myLoc).errorT("checkSystemProperties [" + userid + "]", e.getMessage());
				serviceUserPassword = null;
			}
		}
	}

	/**
	 * Returns the filename of the System Properties filename
	 */
	private String getSystemPropertiesFilename() throws ServletException {
		// Looks in the web application's /System_Properties directory for the name <~sysid>.props,
		// matched case-insensitively, so ~sysid=ABC also finds abc.props. File.list returns null
		// if the directory does not exist, and then null is returned just as when no file matches.
		File f = new File(super.getServletConfig().getServletContext().getRealPath("/System_Properties"));
		String syspropname = getParameter("~sysid", true) + ".props";

		String[] files = f.list(new PropFilenameFilter(syspropname));
		if (files != null && files.length > 0) {
			return f.getAbsolutePath() + File.separatorChar + files[0];
		} else {
			(myLoc).errorT("doget [" + userid + "]", CANNOT_OPEN_PROPS_FILE + syspropname);
			return null;
		}
	}

	/**
	 * Accepts only names equal to the given one, ignoring case.
	 */
	static class PropFilenameFilter implements FilenameFilter {

		String filename;

		PropFilenameFilter(String filename) {
			this.filename = filename;
		}

		public boolean accept(File dir, String name) {
			return filename.equalsIgnoreCase(name);
		}
	}
	
	/**
	 * Returns the absolute filename of the requested file located in the given subdirectory
	 */
	private String getFilename(String subDirectory, String filename) {
		// Builds a context-relative path such as /ConnectorSettings/misynclogging.properties and
		// maps it to a file system path.
		StringBuffer sb = new StringBuffer();
		sb.append("/");
		sb.append(subDirectory);
		sb.append("/");
		sb.append(filename);
		return super.getServletConfig().getServletContext().getRealPath(sb.toString());
	}

	/**
	 * Gets the parameter with the given name or null if it does not exist.
	 * Throws a ServletException of the parameter is mandantory but its value
	 * does not exist
	 * 
	 * @param name name of parameter
	 * @param isMandantory boolean, indicating whether this parameter is mandantory
	 * @return the value of the parameter or null if parameter is not available
	 * @throws ServletException when parameter is mandantory but does not exist
	 */
	String getParameter(String name, boolean isMandantory) throws ServletException {

		int endvalue = 0;
		String result = null;
		if (querystring != null && name != null) {
			// The leading "&" makes the first parameter matchable and stops a name matching as a
			// suffix of another. For "~sysid=ABC&~client=100" and name "~client", beginname is 11,
			// which is also where the name starts in querystring, so offset 11+7+1=19 points at
			// "100".
			int beginname = ("&" + querystring).indexOf("&" + name + "=");
			if (beginname > -1) {
				int offset = beginname + name.length() + 1;
				endvalue = querystring.indexOf("&", offset);
				// last parameter in the query string has no trailing '&'
				if (endvalue < 0)
					endvalue = querystring.length();
				// A present but empty value yields "", not a missing parameter.
				result = querystring.substring(offset, endvalue);
			}
		}
		if (result != null) {
			// UTF-8 requests are decoded by unescape; others by the single-argument
			// URLDecoder.decode, which uses the platform default encoding.
			if (("utf-8").equalsIgnoreCase(request.getCharacterEncoding()) ||
				("utf8").equalsIgnoreCase(request.getCharacterEncoding())) {
				result = unescape(result);
			} else {
				result = URLDecoder.decode(result);
			}
			return result;
		} else if (isMandantory) {
			String message = "Mandantory HttpServletRequest parameter " + name + " not defined";
			if (severitylevel < 400)
				(myLoc).errorT("getParameter [" + userid + "]", message);
			throw new ServletException(message);
		}
		return result;
	}

	/**
	 * Returns the header field value belonging to given key
	 * @param key 
	 * @return header field value
	 */

	String getHeaderFieldValue(String key) throws ServletException {
		// Reads from the request stored by the latest doPost.
		String headerValue = request.getHeader(key);
		return headerValue;
	}
	
	/**
	 * Decodes a URL-encoded string whose bytes are UTF-8
	 *
	 * @param s the URL-encoded string
	 */

	private String unescape(String s) {
		// Turns %XX escapes and '+' into bytes, other characters pass through as their own values,
		// and assembles UTF-8 sequences into chars. A '%' followed by fewer than two characters
		// makes charAt throw StringIndexOutOfBoundsException.
		StringBuffer sbuf = new StringBuffer();
		int l = s.length();
		int ch = -1;
		int b, sumb = 0;
		int more = -1;
		for (int i = 0; i < l; i++) {
			switch (ch = s.charAt(i)) {
				case '%':
					ch = s.charAt(++i);
					// Converts one hex digit, in either case, to 0..15; the mask keeps it to four
					// bits.
					int hb = (Character.isDigit((char)ch) ? ch - '0' : 10 + Character.toLowerCase((char)ch) - 'a') & 0xF;
					ch = s.charAt(++i);
					int lb = (Character.isDigit((char)ch) ? ch - '0' : 10 + Character.toLowerCase((char)ch) - 'a') & 0xF;
					b = (hb << 4) | lb;
					break;
				case '+' :
					b = ' ';
					break;
				default :
					b = ch;
			}
			/* Decode byte b as UTF-8, sumb collects incomplete chars */
			if ((b & 0xc0) == 0x80) { // 10xxxxxx (continuation byte)
				sumb = (sumb << 6) | (b & 0x3f); // Add 6 bits to sumb
				if (--more == 0)
					sbuf.append((char)sumb); // Add char to sbuf
			} else if ((b & 0x80) == 0x00) { // 0xxxxxxx (yields 7 bits)
				sbuf.append((char)b); // Store in sbuf
			} else if ((b & 0xe0) == 0xc0) { // 110xxxxx (yields 5 bits)
				sumb = b & 0x1f;
				more = 1; // Expect 1 more byte
			} else if ((b & 0xf0) == 0xe0) { // 1110xxxx (yields 4 bits)
				sumb = b & 0x0f;
				more = 2; // Expect 2 more bytes
			} else if ((b & 0xf8) == 0xf0) { // 11110xxx (yields 3 bits)
				sumb = b & 0x07;
				more = 3; // Expect 3 more bytes
			} else if ((b & 0xfc) == 0xf8) { // 111110xx (yields 2 bits)
				sumb = b & 0x03;
				more = 4; // Expect 4 more bytes
			} else { // 1111110x (yields 1 bit)
				sumb = b & 0x01;
				more = 5; // Expect 5 more bytes
			}
			/* We don't test if the UTF-8 encoding is well-formed */
		}

		return sbuf.toString();
	}
}
