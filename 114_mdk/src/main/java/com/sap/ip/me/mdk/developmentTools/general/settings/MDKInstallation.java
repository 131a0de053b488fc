/*
 * Holds the Mobile Engine development settings: server host, port, web app name and the two
 * install folders. These are read from the IDE property store by reload(), changed through setters
 * and written back by doSave(). Getters combine the install folders with fixed relative paths to
 * find jars, the javadoc folder and the MobileEngine.config file. getListofJars collects a
 * classpath from listOfJars.txt and startup.bat. Upload requests go to the uploader servlet over
 * HTTP GET, and a cookie map carries session state from one request to the next; that map can be
 * saved to a file and loaded again.
 */
package com.sap.ip.me.mdk.developmentTools.general.settings;

import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.uploader.PARArchiveUploaderConstants;
import com.sap.ip.me.mdk.util.Files;
import com.sap.ip.me.mdk.util.Stream;
import com.sap.ip.me.mdk.util.Strings;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.jdt.internal.ui.JavaPlugin;

public class MDKInstallation implements PARArchiveUploaderConstants {
	
	/**
	 * Every relative path below starts with File.separator, so it can be joined straight onto an
	 * install folder with no trailing separator; with an empty folder the result is a
	 * root-relative path such as "\lib\servlet.jar".
	 */
	private static final String TOOLSJAR_FILENAME_REL_TO_JAVA_HOME = File.separator + "lib" + File.separator + "tools.jar";
	
	private static final String SERVLET_API_FILENAME_REL_TO_IRJ_HOME = File.separator + "lib" + File.separator + "servlet.jar";
	private static final String TOMCAT_API_FILENAME_REL_TO_IRJ_HOME = File.separator + "lib" + File.separator + "webserver.jar";
	private static final String JSP_API_FILENAME_REL_TO_IRJ_HOME = File.separator + "lib" + File.separator + "jasper.jar";
	private static final String JAXP_API_FILENAME_REL_TO_IRJ_HOME = File.separator + "lib" + File.separator + "jaxp.jar";
	private static final String CRIMSON_API_FILENAME_REL_TO_IRJ_HOME = File.separator + "lib" + File.separator + "crimson.jar";
	
	private static final String ME_API_FILENAME_REL_TO_IRJ_HOME = File.separator + "lib" + File.separator + "me2lib.jar";
	private static final String ME_APIG_FILENAME_REL_TO_IRJ_HOME = File.separator + "lib" + File.separator + "MEg.jar";
	private static final String MEL_APIG_FILENAME_REL_TO_IRJ_HOME = File.separator + "webapps" + File.separator + "me" + File.separator + "WEB-INF" + File.separator + "lib" + File.separator +  "MEl.jar";
	private static final String MDK_API_FILENAME = File.separator + "MDKExt.jar";
	private static final String MDK_API_FILENAME_REL_TO_ECLIPSE = "plugins" + File.separator + "com.sap.ip.me.mdk.developmentTools" + MDK_API_FILENAME; 
									
	private static final String BOGENERATOR_API_FILENAME_REL_TO_ECLIPSE =					"plugins" + File.separator + "com.sap.ip.me.mdk.developmentTools" + File.separator + "BoGenerator.jar";
	private static final String BOGENERATOR_MBSCORE_API_FILENAME_REL_TO_APPL =	"" + File.separator + "app-root" + File.separator + "WEB-INF" + File.separator + "lib" + File.separator + "mbscore.jar";
	
	private static final String LISTOFJARS_FILE_REL_TO_IRJ_HOME = File.separator + "listOfJars.txt";
	private static final String STARTUP_BATFILE_REL_TO_IRJ_HOME = File.separator + "startup.bat";
	
	private static final String JAVADOC_LOCATION = File.separator + "webapps" + File.separator + "mdk" + File.separator + "content" + File.separator + "javadoc" + File.separator;
	
	private static final String MICONFIG_FILE_REL_TO_IRJ_HOME = File.separator + "settings" + File.separator + "MobileEngine.config";
	
	/**
	 * Fallback values that reload() uses when the property store has no entry.
	 */
	public static final int DEFAULT_IRJ_PORT = 4444;
	
	public static final String DEFAULT_SERVER_NAME = "localhost";
	
	public static final String DEFAULT_WEBAPP_NAME = "me";

	public static final String DEFAULT_INST_FOLDER = "C:" + File.separator + "Program Files" + File.separator + "SAPMobileEngine"; 
	
	/**
	 * Set once in the static block below and not final, so other code can still assign it.
	 */
	public static String STANDARD_ROOT_DIR;

	// prefer a C: root, otherwise the first available root
	static {
		File[] roots = File.listRoots();
		String tmp = null;
 		for (int i = 0; i < roots.length; i++) {
			File root = roots[i];
			// Only the first letter of the absolute path is checked, so "C:\" matches. On systems
			// whose roots are like "/", no root matches and the first listed root is used instead.
			if(root.getAbsolutePath().startsWith("c") || root.getAbsolutePath().startsWith("C")){
				tmp = root.getAbsolutePath();
				break;
			}
		}
		if(tmp == null){
			STANDARD_ROOT_DIR = roots[0].getAbsolutePath();
		}
		else{
			STANDARD_ROOT_DIR = tmp;
		}
	}
	
	/**
	 * Built from DEFAULT_INST_FOLDER, e.g. "C:\Program Files\SAPMobileEngine\webapps" on Windows;
	 * reload() uses it when IRJ_HOME is missing.
	 */
	public static final String DEFAULT_IRJ_HOME = DEFAULT_INST_FOLDER + File.separator + "webapps"; 
	
	public static final String THIS_PROP_GROUP =  "com.sap.ip.me.mdk.developmentTools.general.MISettings"; 
	public static final String PIOS_PROP_GROUP =  "com.sap.ip.me.mdk.pios.docgen"; 
			
	public static final String IRJ_HOME_PROPERTY_NAME = "IRJ_HOME";
	public static final String IRJ_PORT_PROPERTY_NAME = "IRJ_PORT";
	public static final String INST_FOLDER_ME_TOM_PROPERTY_NAME = "INST_FOLDER_NAME_TOM";
	public static final String INST_FOLDER_ME_AWT_PROPERTY_NAME = "INST_FOLDER_NAME_AWT";
	
	public static final String IRJ_WEBAPP_NAME_PROPERTY_NAME = "IRJ_WEBAPP_NAME";
	public static final String IRJ_SERVER_NAME_PROPERTY_NAME = "IRJ_SERVER";
	
	public static final String PIOS_EMULATION_MODE = "emulation_mode";
	public static final String PIOS_EMULATOR_HOME = "emulator_home";
	public static final String PIOS_EMULATOR_CONNECTOR = "emulator_connector";
	public static final String PIOS_ADDITIONAL_CLASSPATH = "additional_classpath";
	
	private static MDKInstallation singletonInstance; 
	
	/**
	 * Creates the shared instance on the first call, and its constructor then loads the stored
	 * properties. Any exception from the property store reaches the caller, and the instance stays
	 * unset so the next call tries again.
	 */
	public static MDKInstallation getInstance() throws Exception{
		if (singletonInstance == null) {
			singletonInstance = new MDKInstallation();
		}
		return singletonInstance;
	}

	
	//load and save from this properties
	private String irjWebAppFileHome;
	private int irjPort;
	private String irjWebappName;
	private String irjServerName; // e.g.: localhost
	
	private String instFolderMETom = ""; //used for locating servlet.jar and other jars in the Tomcat installation
	private String instFolderMEAWT = ""; //used for locating the AWT installation's jars
	
	
	// cookie state sent with requests to the uploader component
	private HashMap cookies = new HashMap();
	
	/**
	 * Loads the settings at once, so a new instance never holds unset port or host values; the
	 * public constructor also allows instances apart from the shared one, each with its own cookie
	 * map.
	 */
	public MDKInstallation() throws Exception {
		super();
		reload();
	}

	public String getMERootURL() {
		return "http://" + irjServerName + ":" + irjPort + "/" + irjWebappName;
	}

	public String getMEBaseURL() {
		return "http://" + irjServerName + ":" + irjPort + "/";
	}
	
	public String getIrjRootURL(){
		return "http://" + irjServerName + ":" + irjPort + "/" + irjWebappName;
	}
	
	/**
	 * Copies the web app name into irjWebAppFileHome before returning it, and doSave() later
	 * stores that field as the IRJ_HOME property.
	 */
	public String getIrjWebAppFileHome(){
		irjWebAppFileHome = getIrjWebappName();
		return irjWebAppFileHome;
	}

	/**
	 * 
	 * @throws IOException
	 */
	public void updateIrjWebappFileHome() throws IOException {
		irjWebAppFileHome = getIrjWebappName();
		
	}
	
	
	/**
	 * reload() runs first, so setter values not yet saved with doSave() are dropped here. A folder
	 * counts as configured only when its stored value is longer than one character, and either
	 * folder is enough; if the store throws, the error is logged and false is returned.
	 */
	public boolean isConfiguredOnce(){ // used to determine if already configured.. on any system
		boolean is = false;
		try {
			reload();
			if ((instFolderMETom != null) && (instFolderMETom.length() > 1)) is = true;
			if ((instFolderMEAWT != null) && (instFolderMEAWT.length() > 1)) is = true;
		}
		catch(Exception e) {
			JavaPlugin.log(e);
		}
		return is;
	}


	/**
	 * The result depends only on whether pingPDK throws an IOException; the catch logs it and
	 * reports the server as unreachable.
	 */
	public boolean isServerReachable() {
		boolean reachable = true;
		try {
			pingPDK();
			reachable = true;
		} catch (IOException e) {
			JavaPlugin.log(e);
			reachable = false;
		}
		return reachable; 
	}

	/**
	 * Does not contact the server; always succeeds.
	 * @throws IOException
	 */
	public void pingPDK() throws IOException {
	}

	public String getServletApiFileName(){
		return getInstFolderMETom() + SERVLET_API_FILENAME_REL_TO_IRJ_HOME;
	}
	
	public String getTomcatApiFileName(){
		return getInstFolderMETom() + TOMCAT_API_FILENAME_REL_TO_IRJ_HOME;
	}

	public String getJspApiFileName(){
		return getInstFolderMETom() + JSP_API_FILENAME_REL_TO_IRJ_HOME;
	}

	public String getJaxpApiFileName(){
		return getInstFolderMETom() + JAXP_API_FILENAME_REL_TO_IRJ_HOME;
	}

	public String getCrimsonApiFileName(){
		return getInstFolderMETom() + CRIMSON_API_FILENAME_REL_TO_IRJ_HOME;
	}
	
	/**
	 * Gives the same path as getServletApiFileName.
	 */
	public String getWarServletApiFileName(){
		return getInstFolderMETom() + SERVLET_API_FILENAME_REL_TO_IRJ_HOME;
	}

	public String getWarME2libApiFileName(){
		return getInstFolderMETom() + ME_API_FILENAME_REL_TO_IRJ_HOME;
	}
	
	public String getWarMEgApiFileName(){
		return getInstFolderMETom() + ME_APIG_FILENAME_REL_TO_IRJ_HOME;
	}
	
	public String getWarMElApiFileName(){
		return getInstFolderMETom() + MEL_APIG_FILENAME_REL_TO_IRJ_HOME;
	}
	
	public String getMDKApiRelativeFileName(){
		return MDK_API_FILENAME_REL_TO_ECLIPSE;
	}

	public String getMDKApiFileName(){
		return MDK_API_FILENAME;
	}

	/**
	 * Prefixes the literal text "ECLIPSE_HOME" rather than a resolved folder, so callers must
	 * substitute it themselves.
	 */
	public String getMDKApiFullFileName(){
		return "ECLIPSE_HOME" + File.separator + MDK_API_FILENAME_REL_TO_ECLIPSE;
	}
	
	public String getBoGeneratorApiFileName(){
		return  BOGENERATOR_API_FILENAME_REL_TO_ECLIPSE;
	}
	
	/**
	 * Joins the IDE's folder for the given project with "\app-root\WEB-INF\lib\mbscore.jar"
	 * (separators follow the platform).
	 */
	public String getBoGeneratorMBSCoreApiFileName(Object project){
		String rootProjectPath = (OpentoolsFactory.getIDEInstance()).getCurrentProjectFolder(project);
		return   rootProjectPath + BOGENERATOR_MBSCORE_API_FILENAME_REL_TO_APPL;
	}

	public int getIrjPort() {
		return irjPort;
	}

	public String getIrjWebappName() {
		return irjWebappName;
	}	

	/**
	 * checkInstFolder turns a null or blank stored folder into "", so the path getters never get
	 * "null" in their output.
	 */
	public String getInstFolderMETom() {
		return checkInstFolder(instFolderMETom);
	}	

	public String getInstFolderMEAWT() {
		return checkInstFolder(instFolderMEAWT);
	}

	public String getJavadocFolder() {
		return getInstFolderMETom() + JAVADOC_LOCATION;
	}
	
	// returns the folder, or an empty string if it is null or blank
	public String checkInstFolder(String folder) {
		String retVal = "";
		if ((folder!= null) && (folder.trim().length() > 0)) {
			retVal = folder;
		}
		return retVal;
	}

	public String getIrjServerName() {
		return irjServerName;
	}

	/**
	 * Chooses the Tomcat folder for JSP projects and the AWT folder otherwise. Entries from
	 * listOfJars.txt come first, then those from startup.bat, in one list. An entry is added only
	 * if it is non-blank, not already present after trimming and names an existing file.
	 */
	public List getListofJars(boolean isJSP){

		String instFolder = getInstFolderMEAWT();
		if (isJSP) instFolder = getInstFolderMETom();

		List coreClassPath = new ArrayList();
		coreClassPath.clear();
		String fileContent = "";
		String classpathEntry = null;
		
		if (Files.doesFileExist(instFolder + LISTOFJARS_FILE_REL_TO_IRJ_HOME)){ 
			//load coreCLasspath from listOfJars.txt
			try {
				fileContent = Files.readFile(instFolder + LISTOFJARS_FILE_REL_TO_IRJ_HOME);
				// Line breaks become spaces so that entries split over lines still separate on
				// ';'. For example "a.jar;\nb.jar" becomes "a.jar; b.jar", which yields "a.jar"
				// and then " b.jar", trimmed to "b.jar".
				fileContent = fileContent.replace('\n',' ');
				fileContent = fileContent.replace('\r',' ');
				// The loop stops once one or fewer non-blank characters are left. Each pass either
				// cuts off the text before the next ';' or takes the whole remainder as the last
				// entry.
				while(fileContent.trim().length()>1){
					if(fileContent.indexOf(";")>0){
						classpathEntry = fileContent.substring(0, fileContent.indexOf(";"));
						fileContent = fileContent.substring(fileContent.indexOf(";")+1);
					}
					else{
						classpathEntry = fileContent;
						fileContent = "";
					}
					if(classpathEntry.trim().length()>0 && !coreClassPath.contains(classpathEntry.trim()) && Files.doesFileExist(classpathEntry.trim())){
						coreClassPath.add(classpathEntry.trim());
					}
				}
			} catch (IOException e) {
				JavaPlugin.log(e);
			}
		}
		
		if (Files.doesFileExist(instFolder + STARTUP_BATFILE_REL_TO_IRJ_HOME)){ 
			//load coreCLasspath from startup.bat
			File batFile = new File(instFolder + STARTUP_BATFILE_REL_TO_IRJ_HOME);
			try {
				// Looks for the SET _BOOTSTRAP_JARS line; the value after its first '=' has
				// %ME_HOME% replaced by the chosen install folder before it is split on ';' in the
				// same way.
				fileContent = Files.findVariableinBatFile(batFile,"SET _BOOTSTRAP_JARS",false,false);
				if(fileContent != null){
					fileContent = fileContent.substring(fileContent.indexOf("=")+1).trim();
					if(fileContent.length()>2){
						fileContent = Strings.replace(fileContent,"%ME_HOME%",instFolder);
				
						while(fileContent.trim().length()>1){
							if(fileContent.indexOf(";")>0){
								classpathEntry = fileContent.substring(0, fileContent.indexOf(";"));
								fileContent = fileContent.substring(fileContent.indexOf(";")+1);
							}
							else{
								classpathEntry = fileContent;
								fileContent = "";
							}
							
							if(classpathEntry.trim().length()>0 && !coreClassPath.contains(classpathEntry.trim()) && Files.doesFileExist(classpathEntry.trim())){
								coreClassPath.add(classpathEntry.trim());
							}
						}
						// Returns early only when the bat value was longer than two characters;
						// otherwise it falls through to the same final return.
						return coreClassPath;
					}
				}
			} catch (Exception e) {
				JavaPlugin.log(e);
			}
		}
		
		return coreClassPath;
	}

	/**
	 * Appends ';' after every entry, e.g. [a.jar, b.jar] gives "a.jar;b.jar;", and an empty list
	 * gives "".
	 */
	public String getListofJarsAsString(boolean isJSP){
		List coreClassPath = new ArrayList();
		coreClassPath = this.getListofJars(isJSP);
		String classpath = "";
		for (Iterator iterator = coreClassPath.iterator(); iterator.hasNext();) {
			classpath = classpath + iterator.next().toString().trim() +";" ;
		}
		return classpath;
	}
		
	// getting MI property values
	public String getMIConfigValue(String miHomeFolder, String property ) {
		// Backslashes become forward slashes and one trailing slash is removed, so "C:\ME\"
		// becomes "C:/ME" before the config path, which starts with File.separator, is added.
		String folder = miHomeFolder.replace('\\','/');
		if (folder.endsWith("/")) {
			folder = folder.substring(0, folder.length() - 1);
		}
		return Files.getStringinConfigFile(folder + MICONFIG_FILE_REL_TO_IRJ_HOME, property + "=",true,false);
	}
	
	
	/**
	 * Returns null without reading the config file when the chosen install folder is blank.
	 */
	public String getMIConfigValue(String property, boolean isJSP ) {
		String instFolder = getInstFolderMEAWT();
		if (isJSP) instFolder = getInstFolderMETom();
		
		String propValue = null;
		if ((instFolder != null) && (instFolder.trim().length() > 0)) {
			propValue = getMIConfigValue(instFolder, property);
		}
		return propValue;
	}
	
	/***
	 * the installed service list is not available; always returns null
	 * @return
	 * @throws IOException
	 */
	public List getInstalledServices() throws IOException {
		return null;
	}
	
	/***
	 * does nothing
	 * @throws IOException
	 */
	public void updateInstalledServicesOnDisk() throws IOException{
	}
	
	/**
	 * Creates the settings file if needed, then overwrites its contents with the stream's bytes.
	 */
	private void writeServiceFileToDisk(ByteArrayInputStream bais) throws IOException {
		File serviceListXMLFile = getServiceListFile();
		if(!serviceListXMLFile.exists()){
			serviceListXMLFile.createNewFile();
		}
		FileOutputStream fos = new FileOutputStream(serviceListXMLFile);
		Stream.copyStream(bais, fos);
		fos.close();
	}
	
	// service list file in the user directory
	private File getServiceListFile(){
		return new File(OpentoolsFactory.getIDEInstance().getUserDirectory(), "MDKEclipsePluginSettings.xml"); 
	}
	
	/***
	 * reads service list from disk
	 * @return
	 * @throws IOException
	 */
	private MDKRequestResult readServiceListFromDisk() throws IOException{
		// The whole file is parsed by MDKRequestResult before the stream is closed; a missing file
		// throws FileNotFoundException.
		File serviceListXMLFile = getServiceListFile();
		FileInputStream fis = new FileInputStream(serviceListXMLFile);
		MDKRequestResult result = MDKRequestResult.createResultObject(fis);
		fis.close();
		return result;
	}
	
	/***
	 * asks the uploader component to deploy the archive, given by its file name
	 * @param parArchive
	 * @return whether the component answered that the upload is done
	 * @throws IOException
	 */
	public boolean uploadPARArchive(File parArchive) throws IOException {
		Properties params = new Properties();
		// Only the archive's absolute path is sent, as a query parameter; the file contents are
		// not sent with the request.
		params.setProperty(FILENAME_ATT_NAME, parArchive.getAbsolutePath());
		MDKRequestResult result = sendRequestToUploaderComponent(UPLOAD_EVENT_NAME, params);
		// True only when the parsed result type equals UPLOAD_OK_TYPE; a failed request throws
		// IOException instead of returning false.
		return result.getResultType() == UPLOAD_OK_TYPE;
	}
	
	/**
	 * Joins name=value pairs with '&', writing the first pair without a leading '&'; the order
	 * follows the Properties enumeration.
	 */
	private static String encodePropertiesForURLString(Properties p){
		StringBuffer result = new StringBuffer();
		Enumeration en = p.propertyNames();
		if(en.hasMoreElements()){
			String name = (String) en.nextElement();
			result.append(encodeStringForURL(name));
			result.append('=');
			result.append(encodeStringForURL((String)p.get(name)));
		}
		while(en.hasMoreElements()){
			result.append('&');
			String name = (String) en.nextElement();
			result.append(encodeStringForURL(name));
			result.append('=');
			result.append(encodeStringForURL((String)p.get(name)));
		}
		return result.toString();
	}
	
	/**
	 * Spaces become '+', and every other character, letters included, becomes '%' plus the hex of
	 * its char code, so "a b" gives "%61+%62".
	 */
	private static String encodeStringForURL(String string){
		StringBuffer result = new StringBuffer();
		for (int n = 0; n < string.length(); n++){
			char now = string.charAt(n);
			if(now == ' '){
				result.append('+');
			}
			else{
				result.append('%');
				result.append(Integer.toHexString(now));
			}
		}
		return result.toString();
	}

	private MDKRequestResult sendRequestToUploaderComponent(String eventName, Properties params) throws IOException {
		// Adds the event name to the caller's Properties, so the query always has at least that
		// one parameter.
		params.setProperty("event",eventName);
		String urlString = getIrjRootURL() + "/servlet/prt/portal/prtroot/com.torberel.pdk.util.DevelopmentTools.uploader";
		if(!params.isEmpty()){
			urlString = urlString + "?" + encodePropertiesForURLString(params);
		}
		URL url = new URL(urlString);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();

		connection.setAllowUserInteraction(false);
		connection.setInstanceFollowRedirects(false);
		connection.setDoInput(true);
		connection.setDoOutput(false);
		connection.setUseCaches(false);
		connection.setDefaultUseCaches(false);
		connection.setRequestMethod("GET");
		connection.setRequestProperty("User-Agent","Mozilla/4.0 (compatible; MSIE 5.5; Windows NT 5.0)");
		// Cookies have to be set before getInputStream(), because that call connects and request
		// headers can no longer be changed after it.
		addCookieState(connection);
		InputStream in = new BufferedInputStream(connection.getInputStream());
		// Response headers are only available after connecting, so Set-Cookie values are read
		// after the input stream is opened and before the body is parsed.
		updateCookieState(connection);
		MDKRequestResult result = MDKRequestResult.createResultObject(in);
		return result;
	}
	
	/***
	 *  reads the Set-Cookie headers and updates the cookie state
	 * @param connection
	 */
	private void updateCookieState(HttpURLConnection connection) {
		// search for the cookie settings
		String lastHeader;
		int i = 1;
		// Starts at index 1 because HttpURLConnection gives the status line at index 0, with a
		// null key; the loop ends at the first index that has no header key.
		for(lastHeader = connection.getHeaderFieldKey(i);lastHeader != null;lastHeader = connection.getHeaderFieldKey(i)){
			if(lastHeader.trim().equals("Set-Cookie")){
				String headerValue = connection.getHeaderField(i);
				// Splits only on whitespace, line breaks and '=', then keeps the first two tokens
				// as name and value. A later cookie with the same name replaces the earlier one in
				// the map.
				StringTokenizer st = new StringTokenizer(headerValue,"\n\r \t=",false);
				String cookieName = st.nextToken();
				String cookieValue = st.nextToken();
				this.cookies.put(cookieName, cookieValue);
			}
			i++;
		}
	}
	
	/***
	 * sends the stored cookies with the request
	 * @param connection
	 */
	private void addCookieState(HttpURLConnection connection){
		// Sends every stored cookie in one Cookie header as name=value pairs joined by ';', in
		// HashMap iteration order; nothing is sent when the map is empty.
		if(this.cookies != null && !cookies.isEmpty()){
			Iterator iterator = this.cookies.keySet().iterator();
			StringBuffer sb = new StringBuffer();
			String cookieName = (String) iterator.next();
			String cookieValue = (String) cookies.get(cookieName);
			sb.append(cookieName + "=" + cookieValue);
			while(iterator.hasNext()){
				cookieName = (String) iterator.next();
				cookieValue = (String) cookies.get(cookieName);
				sb.append(";" + cookieName + "=" + cookieValue);
			}
			connection.setRequestProperty("Cookie",sb.toString());
		}
	}

	/***
	 * loads the cookie state from file
	 * @param file
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public void loadCookieStateFromFile(File file) throws IOException, ClassNotFoundException{
		// Replaces the whole cookie map with the object read from the file, which must be the
		// HashMap written by writeCookieStateToFile; any other type makes the cast throw.
		InputStream is = new FileInputStream(file);
		ObjectInputStream objectReader = new ObjectInputStream(is);
		this.cookies = (HashMap) objectReader.readObject();
		objectReader.close();
	}

	/***
	 * writes the cookie state to the given file
	 * @param file
	 * @throws IOException
	 */
	public void writeCookieStateToFile(File file) throws IOException{
		// Stores the cookie map with Java serialization, the format loadCookieStateFromFile
		// expects.
		OutputStream os = new FileOutputStream(file);
		ObjectOutputStream objectWriter = new ObjectOutputStream(os);
		objectWriter.writeObject(this.cookies);
		objectWriter.close();
	}

	public void setIrjPort(int irjPort) {
		this.irjPort = irjPort;
	}

	public void setIrjServerName(String irjServerName) {
		this.irjServerName = irjServerName;
	}

	public void setIrjWebappName(String irjWebappName) {
		this.irjWebappName = irjWebappName;
	}

	public void setInstFolderMETom(String instFolder) {
		instFolderMETom = instFolder;
	}

	public void setInstFolderMEAWT(String instFolder) {
		instFolderMEAWT = instFolder;
	}

	/**
	 * call to save to backing properties store
	 */
	public void doSave() throws Exception{
		// Values go into the same group and keys that reload() reads. The port is saved as decimal
		// text, and install folders that are still null are passed on as null.
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		ps.saveProperty(THIS_PROP_GROUP, IRJ_HOME_PROPERTY_NAME, irjWebAppFileHome,null);
		ps.saveProperty(THIS_PROP_GROUP, IRJ_PORT_PROPERTY_NAME, String.valueOf(irjPort),null);
		ps.saveProperty(THIS_PROP_GROUP, IRJ_WEBAPP_NAME_PROPERTY_NAME, irjWebappName,null);
		ps.saveProperty(THIS_PROP_GROUP, IRJ_SERVER_NAME_PROPERTY_NAME, irjServerName,null);
		ps.saveProperty(THIS_PROP_GROUP, INST_FOLDER_ME_TOM_PROPERTY_NAME, instFolderMETom,null);
		ps.saveProperty(THIS_PROP_GROUP, INST_FOLDER_ME_AWT_PROPERTY_NAME, instFolderMEAWT,null);
	}
	
	
	/***
	 * reloading properties
	 * @throws Exception
	 */
	public void reload() throws Exception{
		// The two install folders get no default and may stay null; the getters turn that into "".
		// The other fields fall back to the DEFAULT_ constants below.
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		irjWebAppFileHome = ps.loadProperty(THIS_PROP_GROUP, IRJ_HOME_PROPERTY_NAME,null);
		irjServerName = ps.loadProperty(THIS_PROP_GROUP, IRJ_SERVER_NAME_PROPERTY_NAME,null);
		irjWebappName = ps.loadProperty(THIS_PROP_GROUP, IRJ_WEBAPP_NAME_PROPERTY_NAME,null);
		instFolderMETom = ps.loadProperty(THIS_PROP_GROUP, INST_FOLDER_ME_TOM_PROPERTY_NAME,null);
		instFolderMEAWT = ps.loadProperty(THIS_PROP_GROUP, INST_FOLDER_ME_AWT_PROPERTY_NAME,null);
		String tmpIrjPort = ps.loadProperty(THIS_PROP_GROUP, IRJ_PORT_PROPERTY_NAME,null);
		// A missing or non-numeric port, e.g. "abc", falls back to 4444.
		if (tmpIrjPort == null) {
			irjPort = DEFAULT_IRJ_PORT;	
		} else {
			try {
				irjPort = Integer.parseInt(tmpIrjPort);
			} catch (NumberFormatException e) {
				irjPort = DEFAULT_IRJ_PORT;	
			}
		}
		
		if (irjServerName == null) {
			irjServerName = DEFAULT_SERVER_NAME;	
		}
		
		if (irjWebAppFileHome == null) {
			irjWebAppFileHome = DEFAULT_IRJ_HOME;	
		}
		
		if (irjWebappName == null) {
			irjWebappName = DEFAULT_WEBAPP_NAME;	
		}
	}
	/**
	 * Read from the docgen property group on every call rather than cached; only a
	 * case-insensitive "true" turns emulation mode on, and a missing value gives false.
	 */
	public boolean isPios_Emulation_Mode() throws Exception {
		
		boolean emulModeB = false;
		
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		String emulMode = ps.loadProperty(PIOS_PROP_GROUP, PIOS_EMULATION_MODE,null);
		
		if ((emulMode != null) && (emulMode.equalsIgnoreCase("true")) ){
			emulModeB  = true;
		}
		return emulModeB;
	}
	
	/**
	 * Returns the stored value as is, or null if it is not set; the same holds for the connector
	 * and classpath getters below.
	 */
	public String getPios_Emulator_Home() throws Exception {
		String prop = null;
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		prop = ps.loadProperty(PIOS_PROP_GROUP, PIOS_EMULATOR_HOME,null);
		return prop;
	}
	
	public String getPios_Emulator_Connector() throws Exception {
		String prop = null;
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		prop = ps.loadProperty(PIOS_PROP_GROUP, PIOS_EMULATOR_CONNECTOR,null);
		return prop;
	}
	
	public String getPios_Classpath_Entry() throws Exception {
		String prop = null;		
		IPropertySystem ps = OpentoolsFactory.getPropertySystemInstance();
		prop = ps.loadProperty(PIOS_PROP_GROUP, PIOS_ADDITIONAL_CLASSPATH,null);
		return prop;
	}
}
