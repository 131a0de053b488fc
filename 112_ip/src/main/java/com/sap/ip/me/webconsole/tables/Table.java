/*
 * Converts HTTP requests and multipart upload forms into input objects for application (MSD),
 * deployment, device profile and client log calls, and converts the lists those calls return into
 * RawTable or JCO.Table rows for display. Every caller shares one instance, so the public input
 * fields hold the most recent filter and upload values across all requests. storeInputParameters
 * and storeUploadParameters write those fields, and the set...Input and set...Parameters methods
 * read them when they build their input objects. Upload handling runs createInput, then either
 * createInterfaceList or modifyInterfaceList, which read the ApplicationContext cust table and the
 * web path helpers.
 */
package com.sap.ip.me.webconsole.tables;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.ip.me.webconsole.filter.WebConsoleFilter;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Bapiret2Type;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Bapiret2TypeList;
import com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplType;
import com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplTypeList;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Mi_Read_Clientprofile_By_Id_Input;
import com.sap.ip.me.webconsole.proxy.deviceconfig.MideviceprofileType;
import com.sap.ip.me.webconsole.proxy.deviceconfig.MideviceprofileTypeList;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Input;
import com.sap.ip.me.webconsole.proxy.getconfig.Memgmt_Assignment_OverviewType;
import com.sap.ip.me.webconsole.proxy.getconfig.Waf_Deviceconfig_Get_Input;
import com.sap.ip.me.webconsole.proxy.getconfig.util.Memgmt_Assignment_OverviewType_List;
import com.sap.ip.me.webconsole.proxy.logs.Me_Display_Clientlog_Input;
import com.sap.ip.me.webconsole.proxy.logs.MecllogheadType;
import com.sap.ip.me.webconsole.proxy.logs.MecllogheadTypeList;
import com.sap.ip.me.webconsole.proxy.logs.MecllogposType;
import com.sap.ip.me.webconsole.proxy.logs.MecllogposTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Input;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Input;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Input;
import com.sap.ip.me.webconsole.proxy.msd.MemsdType;
import com.sap.ip.me.webconsole.proxy.msd.MemsdTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_CustType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_CustTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_Cust_InterfaceType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_Cust_InterfaceTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextTypeList;
import com.sap.ip.me.webconsole.upload.MultipartDecoder;
import com.sap.ip.me.webconsole.upload.ParameterReader;
import com.sap.ip.me.webconsole.upload.PlatformParameter;
import com.sap.ip.me.webconsole.util.ApplicationContext;
import com.sap.ip.me.webconsole.util.Parameter;
import com.sap.ip.me.webconsole.util.QueryString;
import com.sap.ip.me.webconsole.util.Strings;
import com.sap.ip.me.webconsole.util.WebConsoleInfo;
import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * Singleton class to create <code>JCo.Table</code> objects with content.
 */  
public class Table {


	/**
	 * Location object for logging
	 */
	private static com.sap.tc.logging.Location wcLoc =
		com.sap.tc.logging.Location.getLocation("com.sap.ip.me.webconsole.tables.Table");
	
	/**
	 *  Singleton instance of this class
	 */
	private static final Table INSTANCE = new Table();
	
	/**
	 * Read once, when the singleton is created, and never changed by any method shown here.
	 */
	public String wcVersion = WebConsoleInfo.getVersion();
	/**
	 * The fields below hold the last values stored from a request or upload form. Because of the
	 * singleton, they are shared by every caller. Each is kept non-null: the store methods turn a
	 * missing parameter into "". Values that come from the session filter are copied as given.
	 */
	public String inputUser = "";
	public String inputAppl = "";
	public String inputDevice = "";
	public String fromDate = "";
	public String toDate = "";
	public String inputStatus = "";
	public String inputNameSpace = "";
	public String inputVersion = "";
	public String inputBuildNumber = "";
	public String inputText = "";
	public String inputPath = "";
	public String inputDeviceTemplate = "";
	public String inputDeviceName ="";
	public String inputRole = "";	
	/**
	 * Looked up once, during construction of the singleton. It falls back to "localhost" if the
	 * lookup fails.
	 */
	public String WCServerName = getHostName(); 
	
	/**
	 *  singleton constructor
	 */
	private Table() { }

	/**
	 *  returns the one and only instance of this class
	 *  @return Instance of Table
	 */
	public static Table getInstance() {
		// The same object for every caller, so anything written to its fields can be seen by all
		// later requests.
		return INSTANCE;
	}


	/**
	 * Plain setter. No method shown here reads inputPath.
	 */
	public void setInputPath(String newPath) {
		inputPath = newPath;
	}

	/**
	 * Creates a <code>JCO.Table</code> table with detailed informations about 
	 * a list of applications.
	 * @param typeList
	 * @param custList
	 * @param propList
	 * @param textList
	 * @return JCO.Table with detailed application informations
	 */
  public final JCO.Table applicationsDetail(
  
  		MemsdTypeList typeList, Memsd_CustTypeList custList,
  		Memsd_PropTypeList propList, Memsd_TextTypeList textList) {
  		
  		// The empty table from create() is returned unchanged unless the type, property and text
  		// lists are all non-null and non-empty. custList is not checked and is passed to append as
  		// it is.
  		ApplicationDetailTable applDetailTab = new ApplicationDetailTable();
  		JCO.Table resultTable = applDetailTab.create();
  		if (typeList != null &&
  			propList != null &&
  			textList != null) {
  			if (	typeList.size() >0 &&
  				propList.size() >0 &&
  				textList.size() >0 	) {
  				  				resultTable = applDetailTab.append(resultTable, typeList, custList, propList, textList);
  			}
  		}
  		return resultTable;
  		
  }

	/**
	 * Creates a <code>Me_Jsp_Smomo_Msd_Getlist_Input</code> object that can be
	 * used to read a list of application informations. Usually the parameter 
	 * 'APPLICATION' and 'VERSION' is set in this method.
	 * @param request
	 * @return Me_Jsp_Smomo_Msd_Getlist_Input
	 */
	public final Me_Jsp_Smomo_Msd_Getlist_Input setApplSelectParameters(
				HttpServletRequest request) {

			// All four lists are created even when request is null. In that case the input carries
			// four empty lists.
			MemsdTypeList typeList = new MemsdTypeList();
			Memsd_CustTypeList custList = new Memsd_CustTypeList();
			Memsd_PropTypeList propList = new Memsd_PropTypeList();
			Memsd_TextTypeList textList = new Memsd_TextTypeList();

			if (request != null) {

				// nameSpace is never assigned, so the selection entries always carry only name and
				// version.
				String nameSpace = null;
				String applName = null;
				String version = null;

				// If parsing the multipart request fails, the error is logged and applName and
				// version stay null. One selection entry per list is still added.
				try {
					MultipartDecoder mpd = new MultipartDecoder(request);
					applName = mpd.getParameter("APPLICATION");
					version = mpd.getParameter("VERSION");
				} catch (Exception e) {
					wcLoc.errorT("execute", "Cannot parse multipart-request");
					wcLoc.errorT("execute", e.getMessage());
				}

				// Each list gets exactly one entry built from the same name and version. The
				// create helpers ignore the namespace argument.
				typeList.addMemsdType(createMemsdType(nameSpace, applName, version));
				custList.addMemsd_CustType(createMemsd_CustType(nameSpace, applName, version));
				propList.addMemsd_PropType(createMemsd_PropType(nameSpace, applName, version));
				textList.addMemsd_TextType(createMemsd_TextType(nameSpace, applName, version));
				
			}
			Me_Jsp_Smomo_Msd_Getlist_Input input = new	Me_Jsp_Smomo_Msd_Getlist_Input();			
			input.setMsd_List(typeList);
			input.setMsd_Cust(custList);
			input.setMsd_Prop(propList);
			input.setMsd_Text(textList);			

			return input;	
	}
	

	private String getFileFromPath(String pathName, String pathSeparator) {
		
		// extract the filename from the pathname 
			
			pathName = Strings.stringReplace(pathName, ":", pathSeparator);
			// Keeps only the text after the last separator, after ':' has been passed through
			// Strings.stringReplace with the separator. Example with "/": "dir/sub/app.sar" gives
			// "app.sar". A name without the separator comes back unchanged.
			int endOfPath = pathName.lastIndexOf(pathSeparator);
			if (endOfPath >= 0) {
				pathName = pathName.substring(endOfPath+1, pathName.length());
			}
			return pathName;
	}
	

	private String checkFileName(String fileName) {
		
			// fileName must not be null, because indexOf is called on it directly.
			String fileNameTag = "filename=";
		
		// check if there is a "form-data;" tag in the file name
			
			if (fileName.indexOf("form-data") >= 0 ) {

		// if "form-data;" is present search "filename=" in the string and remove it 
		// together with all chars before
		// ex: Content-Disposition: form-data; name="msdsar"; filename="wycs405.sar" -> wycs405.sar
			
				int fileTag = fileName.lastIndexOf(fileNameTag); 	
				// lastIndexOf is used, so if "filename=" occurs more than once, only the text
				// after the last one is kept.
				if ( fileTag >= 0 ) {
					int fileStart = fileTag + fileNameTag.length();
					fileName = fileName.substring(fileStart, fileName.length() );
				}
			}
		 
		 
		// remove spaces before and after the filename
		// and replace spaces within the filename with "-"
		// than get only filename from absolute path    	  
			
			fileName = Strings.stringReplace(fileName.trim(), " ", "-");
			// "/" is stripped first and "\\" second, so mixed paths such as "a/b\\c.sar" end up as
			// "c.sar".
			fileName = getFileFromPath(fileName, "/");
			fileName = getFileFromPath(fileName, "\\");
		
			return fileName;
	}
	

	public String createFileVersionName(MultipartDecoder mpd) {
			
		// get filename from multipart decoder, check it and add version number at prefix

			String fileName = getFileName(mpd);
			// An empty VERSION turns into exactly "_", and then no prefix is added. Example:
			// VERSION "1.0" and file "app.sar" give "1.0_app.sar"; VERSION "" gives "app.sar".
			String fileVersion = mpd.getParameter("VERSION") + "_";
		
			if (! "_".equals(fileVersion)){
				fileName = fileVersion + fileName; 
			}
			return fileName;
	}
	
	public String getFileName(MultipartDecoder mpd) {
			
		// get filename from multipart decoder and check it

		String fileName = mpd.getFileName("filename");
		fileName = checkFileName(fileName);
		return fileName;
	}
	
  public Me_Jsp_Smomo_Msd_Update_Input setInstallApplicationParameters(HttpServletRequest request, MultipartDecoder mpd) {
			Memsd_Cust_InterfaceTypeList interfaceTypeList;
			
			// createInput runs first because it also saves the form values into the shared fields,
			// before any interface list is built.
			Me_Jsp_Smomo_Msd_Update_Input input = createInput(mpd);

			// A new upload builds the setup file list from the form and the cust table. Without a
			// file, modifyInterfaceList only copies back the rows already stored for this
			// application and version.
			if ( mpd.isAFileUploaded() ) {
				interfaceTypeList = createInterfaceList(mpd, request);	
			} else {
				interfaceTypeList = modifyInterfaceList(mpd, request);
			 }
				 
			 input.setSetupfiles(interfaceTypeList);		
			 return input;
	}

	
  /**
   * Creates a special raw table to fit the needs of the application data
   * @param typeList A list of TP entites
   * @param propList A list of PR entites
   * @param textList A list of Text entities
   * @return A raw table that contains at each line a set of one TP, PR and TR entitty
   */
  public RawTable getApplicationsTable (MemsdTypeList typeList, 
					Memsd_PropTypeList propList, Memsd_TextTypeList textList) {
		// One ApplicationTable builds every row. A null line from createLine is simply skipped.
		ApplicationTable applTable = new ApplicationTable();
		RawTable rawTable = new RawTable();
		RawLine rawLine = null;

		if (typeList != null &&
			propList != null &&
			textList != null ) {
			int typeListLines = typeList.size();
			int propListLines = propList.size();
			int textListLines = textList.size();
			// This is a nested join. For each type entry, every property entry with the same
			// namespace, name and version and type "TYPE" is paired with every text entry with the
			// same key, giving one line per pair. Example: one type, two matching TYPE properties
			// and one matching text give two lines. Cost grows with the product of the three list
			// sizes.
			for (int i=0; i<typeListLines; i++) {
				MemsdType typeElement = typeList.getMemsdType(i);
				for (int j=0; j<propListLines; j++) {
					Memsd_PropType propElement = propList.getMemsd_PropType(j);
					if (isEqualTP(typeElement, propElement)) {
						for (int k=0; k<textListLines; k++) {
							Memsd_TextType textElement = textList.getMemsd_TextType(k);
							if (isEqualTT(typeElement, textElement)) {
								rawLine = applTable.createLine(typeElement,	propElement, textElement);
								if (rawLine != null) {
									rawTable.addLine(rawLine);
								}
							}
						}
					}
				}
			}
		}
		return rawTable; 
	}


  /**
   * Builds one line per application, keyed by name plus version. The property, text and cust lists
   * then add fields to the line with that key. Namespace is not part of the key.
   */
  public RawTable getApplicationsTable (MemsdTypeList typeList, 
					Memsd_PropTypeList propList, Memsd_TextTypeList textList,
					Memsd_CustTypeList custList) {
		
		Hashtable applicationList = new Hashtable();

		if ( typeList != null ) {
			int typeListLines = typeList.size();
			for (int i=0; i<typeListLines; i++) {
				MemsdType typeElement = typeList.getMemsdType(i);
				RawLine line = new RawLine();
				line.setTableField("applName", typeElement.getName());
				line.setTableField("nameSpace", typeElement.getNamespace());
				line.setTableField("version", typeElement.getVersion());
				// The modify date and time are shown when a modify date exists. Otherwise the
				// create date and time are shown. The time is chosen together with the date, not
				// checked on its own.
				if (typeElement.getModify_Date() != null) {
					line.setTableField("changeDate", typeElement.getModify_Date().toString());
					line.setTableField("changeTime", typeElement.getModify_Time().toString());
				} else {
					line.setTableField("changeDate", typeElement.getCreate_Date().toString());
					line.setTableField("changeTime", typeElement.getCreate_Time().toString());
				}				
				// A modifier name of one character or less after trimming counts as empty, and the
				// creator is shown instead.
				if (typeElement.getModified_By().toString().trim().length() > 1) {
					line.setTableField("changedBy", typeElement.getModified_By());	
				} else {
					line.setTableField("changedBy", typeElement.getCreated_By());
				}
				// The key is the plain concatenation of name and version, e.g. "APP" and "1.0"
				// give "APP1.0". A later type entry with the same key replaces the earlier line.
				applicationList.put(line.getTableField("applName") + line.getTableField("version") , line);
			}
		}
		if ( propList != null ) {
			int propListLines = propList.size();
			for (int i=0; i<propListLines; i++) {
				Memsd_PropType propElement = propList.getMemsd_PropType(i);
				// Only properties of type "TYPE" are used. Each one looks up the line already
				// created from typeList, so it expects a matching type entry for its name and
				// version.
				if ( "TYPE".equals(propElement.getProperty_Type())) {
					RawLine line = new RawLine();
					line = (RawLine) applicationList.get(propElement.getName() + propElement.getVersion());
					line.setTableField("applType", propElement.getValue());			
					applicationList.put(line.getTableField("applName") + line.getTableField("version")  , line);					
				}
			}
		}
		if ( textList != null ) {
			int textListLines = textList.size();
			for (int i=0; i<textListLines; i++) {
				Memsd_TextType textElement = textList.getMemsd_TextType(i);
				RawLine line = new RawLine();
				// Every text entry looks up the line with its name and version. If several texts
				// share a key, the last one wins.
				line = (RawLine) applicationList.get(textElement.getName() + textElement.getVersion());
				line.setTableField("applText", textElement.getText());			
				applicationList.put(line.getTableField("applName") + line.getTableField("version") , line);
			}
		}
		if ( custList != null ) {
			int custListLines = custList.size();
			for (int i=0; i<custListLines; i++) {
				Memsd_CustType custElement = custList.getMemsd_CustType(i);
				RawLine line = new RawLine();
				// Only the WEBPATH and WEBSERVER attributes are copied. Any other cust attribute
				// is ignored.
				if ( "WEBPATH".equals(custElement.getAttribute_Name()) ) {
					line = (RawLine) applicationList.get(custElement.getName() + custElement.getVersion());
					line.setTableField("webpath", custElement.getAttribute_Value());			
					applicationList.put(line.getTableField("applName") + line.getTableField("version")  , line);
				} else
				if ( "WEBSERVER".equals(custElement.getAttribute_Name()) ) {
					line = (RawLine) applicationList.get(custElement.getName() + custElement.getVersion());
					line.setTableField("webserver", custElement.getAttribute_Value());			
					applicationList.put(line.getTableField("applName") + line.getTableField("version")  , line);
				}
			}
		}
 
		// Lines come out in Hashtable enumeration order, not in the order of typeList.
		RawTable rawTable = new RawTable();
		Enumeration e = applicationList.elements();
		while (e.hasMoreElements()) {
			rawTable.addLine((RawLine) e.nextElement());
		}
		return rawTable; 
	}

  
  
  
	/**
	 * Creates a <code>Me_Jsp_Smomo_Msd_Delete_Input</code> object to delete and entry
	 * from the database.
	 * @param request
	 * @return Me_Jsp_Smomo_Msd_Delete_Input
	 */
  public Me_Jsp_Smomo_Msd_Delete_Input setDeleteApplicationParameters(

					HttpServletRequest request) {
				
			Me_Jsp_Smomo_Msd_Delete_Input input = new Me_Jsp_Smomo_Msd_Delete_Input();
			String applName = "";
			String version = "";
		
			// On a parse failure the name and version stay "", so the delete input is still
			// returned, with empty key fields.
			try {
				MultipartDecoder mpd = new MultipartDecoder(request);
				applName = mpd.getParameter("APPLICATION");
				version = mpd.getParameter("VERSION");
			} catch (Exception e) {

				wcLoc.errorT("execute", "Cannot parse multipart-request");
				wcLoc.errorT("execute", e.getMessage());
			}

			input.setName(applName);
			input.setVersion(version);

			return input;
	}

  
	/**
	 * Creates a <code>Waf_Deviceconfig_Get_Input</code> that can be used to read a list
	 * of deployment informations.
	 * @param request
	 * @return Waf_Deviceconfig_Get_Input
	 */
  public synchronized Waf_Deviceconfig_Get_Input setDeviceConfigInput(
		HttpServletRequest request) {
		Waf_Deviceconfig_Get_Input input = new Waf_Deviceconfig_Get_Input();
		// This copies request values into the shared fields and then reads them back. Both steps
		// run under the instance lock, so the input reflects this request's values.
		storeInputParameters(request);
		input.setUsername(inputUser);
		input.setApplname(inputAppl);
		input.setDeplid(inputDevice);
		input.setState(inputStatus);
		input.setI_Device_Template_Name(inputDeviceTemplate);
		input.setI_Device_Name(inputDeviceName);
		input.setI_Role(inputRole);
		return input;
	}

	/**
	 * Creates a <code>Mi_Read_Clientprofile_By_Id_Input</code> that can be used to read the details
	 * of one client.
	 * @param request
	 * @return Mi_Read_Clientprofile_By_Id_Input
	 */
  public synchronized Mi_Read_Clientprofile_By_Id_Input setClientprofileInput(
		HttpServletRequest request) {
		Mi_Read_Clientprofile_By_Id_Input input = new Mi_Read_Clientprofile_By_Id_Input();
		// Only the device ID is used. The call still overwrites all the other shared filter
		// fields.
		storeInputParameters(request);
		input.setDeviceid(inputDevice);
		return input;
	}


    /**
     * Takes a list of system informations and builds a <code>Table</code> object.
     * To build the <code>Table</code> a <code>DeviceprofileTable</code> is used.
     * @param  typeList List of system informations.
     * @return A <code>Table</code> with system informations.
     */
  public final RawTable getClientprofileDetail(MideviceprofileTypeList typeList) {
    	
	// One line per profile element. A null line is skipped, and a null list gives an empty table.
	DeviceprofileTable deviceProfileTab = new DeviceprofileTable();
	RawTable rawTable = new RawTable();
	RawLine rawLine = null;

	if (typeList != null) {
	  int typeListLines = typeList.size();
	  for (int i=0; i<typeListLines; i++) {
	 	MideviceprofileType typeElement =
							typeList.getMideviceprofileType(i);
		rawLine = deviceProfileTab.createLine(typeElement);
		if (rawLine != null) {    			
		  rawTable.addLine(rawLine);
		}
	  }
	}
	return rawTable;
  }

  
  public RawTable getConfigurationTable (Memgmt_Assignment_OverviewType_List typeList) {
	// Same pattern as getClientprofileDetail: one line per assignment, null lines skipped, and an
	// empty table for a null list.
	ConfigurationTable confTab = new ConfigurationTable();
	RawTable rawTable = new RawTable();
	RawLine rawLine = null;

	if (typeList != null) {
	  int typeListLines = typeList.size();
	  for (int i=0; i<typeListLines; i++) {
	 	Memgmt_Assignment_OverviewType 
			typeElement = typeList.getMemgmt_Assignment_OverviewType(i);
		rawLine = confTab.createLine(typeElement);
		if (rawLine != null) {                  
		  rawTable.addLine(rawLine);
		}
	  }
	}
	return rawTable;
  } 
  

  public RawTable buildLogsTable (MecllogheadTypeList headerList, MecllogposTypeList dataList) {
  		LogsTable logTable = new LogsTable();
  		RawTable rawTable = new RawTable();
  		RawLine rawLine = null;
  		
  		// If either list is null the result is empty. Headers are not shown on their own when
  		// dataList is null.
  		if (headerList != null &&
  			dataList != null) 
  		{
  		// Output is grouped by header. Each header line is followed by the data lines with an
  		// equal key, in dataList order. Example: headers A and B with data A1, B1, A2 give A, A1,
  		// A2, B, B1. Data with no matching header never appears. Cost is headers times data
  		// entries.
  		for (int i=0;i<headerList.size();i++)
  			{
  			MecllogheadType typeElement = headerList.getMecllogheadType(i);
			// create and insert headlines in table first
 			rawLine = logTable.createHeaderLine(typeElement);
  			// If a header line cannot be created, its matching data lines are skipped too.
  			if (rawLine != null)
  				{
  				 rawTable.addLine(rawLine);
  				 //now get all the logs with a matching key
  				for(int j=0;j<dataList.size();j++){
  				MecllogposType dataElement = dataList.getMecllogposType(j);
  				if (dataElement.getKeymsg().equals(typeElement.getKeymsg()))
  					{
  					 rawLine = logTable.createLine(dataElement);
  					 if (rawLine != null)
  						{
  						rawTable.addLine(rawLine);
  						}
  					}// END OF IF KEYS are EQUAL
  				}// END OF DATALIST LOOP
  				
  				}//END OF IF HEADER LINE IS NOT NULL
  			}//END OF HEADERLIST LOOP	
  			
  		}//END OF IF LISTS ARE NOT NULL
  		return rawTable;
  }// END OF LOGSTABLE METHOD	
  

	/**
	 * Creates a <code>Waf_Deviceconfig_Upd_Input</code> object that can be used to
	 * modify a deployment entry.
	 * @param request
	 * @param action
	 * @return Waf_Deviceconfig_Upd_Input
	 */
	public Waf_Deviceconfig_Upd_Input setModifyParameters(
					HttpServletRequest request, String action) {
		// These defaults stay "" when the request is null. In that case the entry is added with no
		// fields set.
		String userName = "";
		String applName = "";
		String version = "";
		String deplID = "";
		
		BwafdeplType type = new BwafdeplType();

		if (request != null) {

			QueryString qString = new QueryString(request);
			// Values from the query string take precedence. Request attributes are used only when
			// there is no query, and each missing attribute leaves its field "".
			if (qString.isQuery()) {
				userName = qString.getUserName().trim();
				applName = qString.getApplName().trim();
				version = qString.getVersion().trim();
				deplID = qString.getDeplID().trim();
			} else {
				if (request.getAttribute("USERNAME") != null) {
					userName = request.getAttribute("USERNAME").toString().trim();
				}
				if (request.getAttribute("APPLNAME") != null) {
					applName = request.getAttribute("APPLNAME").toString().trim();
				}
				if (request.getAttribute("VERSION") != null) {
					version = request.getAttribute("VERSION").toString().trim();
				}
				if (request.getAttribute("DEPLID") != null) {
					deplID = request.getAttribute("DEPLID").toString().trim();
				}
			}
			
			type.setUsername(userName);
			type.setApplname(applName);
			type.setVersion(version);
			type.setDeplid(deplID);
		}
		
		// This runs after the entry is built. It refreshes the shared filter fields from the same
		// request, but does not change the entry.
		storeInputParameters(request);

		BwafdeplTypeList typeList = new BwafdeplTypeList();
		typeList.addBwafdeplType(type);
		
		Waf_Deviceconfig_Upd_Input input = new Waf_Deviceconfig_Upd_Input();
		// Only the exact string "delete" removes. Any other action, including null, goes to the
		// add list.
		if ("delete".equals(action)) {
			input.setDelete(typeList);
		} else {
			input.setAdd(typeList);
		}
		return input;
	}
	
	public String getErrorString (Bapiret2TypeList errorList) {
		StringBuffer errorMessage = new StringBuffer();
		
 		if (errorList != null) {
			int errorListLines = errorList.size();
			for (int i=0; i<errorListLines; i++) {
				Bapiret2Type errorElement = errorList.getBapiret2Type(i);
				// "\\n" appends a backslash followed by the letter n, not a line break. Two
				// messages "A" and "B" give A\nB\n as literal text. A null or empty list gives "".
				errorMessage.append(errorElement.getMessage() + "\\n");
 			}
		}
		return errorMessage.toString();
	}

	/**
	 * Same as the overload above, for the error list type from the msd proxy package.
	 */
	public String getErrorString (com.sap.ip.me.webconsole.proxy.msd.Bapiret2TypeList errorList) {
		StringBuffer errorMessage = new StringBuffer();
		if (errorList != null) {
			int errorListLines = errorList.size();
			for (int i=0; i<errorListLines; i++) {
				com.sap.ip.me.webconsole.proxy.msd.Bapiret2Type errorElement = errorList.getBapiret2Type(i);
				errorMessage.append(errorElement.getMessage() + "\\n");
			}
		}
		return errorMessage.toString();
	}	

	public Me_Display_Clientlog_Input setLogsInput (HttpServletRequest request) {
		Me_Display_Clientlog_Input input = new Me_Display_Clientlog_Input();
		// request must not be null. A missing MAXLINES value, or one shorter than two characters,
		// becomes "50". Example: "5" gives "50", while "10" and "200" are passed on as given.
		String maxLines = request.getParameter("MAXLINES");
		if (maxLines != null){
			if (maxLines.length() < 2) {
				maxLines = "50";
			}
		} else {
			maxLines = "50";
		}
		input.setI_Count(maxLines);
		return input;		
	}	
	

	
 
	/**
	 * Resets the stored input values.
	 */
    public synchronized void resetInputs() {
  		// Clears only the dates, user and device. Application, status, device name, template, role
  		// and the upload fields keep their values.
  		toDate = "";
		fromDate = "";
		inputUser = "";
		inputDevice = "";
    }
	
  

    /**
     * The namespace argument is not used. Only name and version are set, which is all the
     * selection needs. The three helpers below work the same way.
     */
    private MemsdType createMemsdType(String namespace, String applicationName, String version) {
    	
    	MemsdType memsdType = new MemsdType();
   		memsdType.setName(applicationName);
		memsdType.setVersion(version);
		return memsdType;
    }

    private Memsd_CustType createMemsd_CustType(String namespace, String applicationName, String version) {

    	Memsd_CustType memsdCustType = new Memsd_CustType();
    	memsdCustType.setName(applicationName);
		memsdCustType.setVersion(version);
		return memsdCustType;
    }

    private Memsd_PropType createMemsd_PropType(String namespace, String applicationName, String version) {

    	Memsd_PropType memsdPropType = new Memsd_PropType();
    	memsdPropType.setName(applicationName);
		memsdPropType.setVersion(version);
		return memsdPropType;
    }

    private Memsd_TextType createMemsd_TextType(String namespace, String applicationName, String version) {

    	Memsd_TextType memsdTextType = new Memsd_TextType();
    	memsdTextType.setName(applicationName);
		memsdTextType.setVersion(version);
		return memsdTextType;
    }

	private Me_Jsp_Smomo_Msd_Update_Input createInput(MultipartDecoder mpd) {

			// Any ROLEASSIGNED value, even an empty one, gives " ". Only a missing parameter gives
			// "X".
			String roleAssigned = mpd.getParameter("ROLEASSIGNED");
			if ( roleAssigned != null ) {roleAssigned = " "; }
			else { roleAssigned = "X"; }

			String homeVisible = mpd.getParameter("HOMEVISIBLE");
			// Only "on", in any case, gives " ". A missing or different value gives "X".
			if ( ("on").equalsIgnoreCase(homeVisible) ) {homeVisible = " "; }
			else { homeVisible = "X"; }

			Me_Jsp_Smomo_Msd_Update_Input input = new Me_Jsp_Smomo_Msd_Update_Input();    			  		

			// save input parameters to display them again in case of error, before values are converted
			storeUploadParameters(mpd);
	
			// These values are read after storeUploadParameters has copied them, so the form can
			// show the raw values again. APPLTYPE and RUNTIME must be present, because toUpperCase
			// is called on them directly.
			input.setNamespace(mpd.getParameter("NAMESPACE"));
			input.setName(mpd.getParameter("APPLICATION"));
			input.setVersion(mpd.getParameter("VERSION"));
			input.setAppltype(mpd.getParameter("APPLTYPE").toUpperCase());
			input.setRuntime(mpd.getParameter("RUNTIME").toUpperCase());
			input.setClient_Buildnumber(mpd.getParameter("BUILDNUMBER"));
			input.setRoledefault(roleAssigned);
			input.setHomepage_Visible(homeVisible);
			input.setText(mpd.getParameter("DESCRIPTION"));
			
			return input;
	}		

	private Memsd_Cust_InterfaceTypeList addAttribute(Memsd_Cust_InterfaceTypeList interfaceTypeList, String key, String value, String index, String custAttribute) {

					// Appends one entry to the given list and returns that same list, so callers
					// can chain the calls. index is kept as a string, exactly as passed.
					Memsd_Cust_InterfaceType interfaceType = new Memsd_Cust_InterfaceType();
					interfaceType.setCust_Attribute(custAttribute);
					interfaceType.setAttribute_Name(key);
					interfaceType.setAttribute_Value(value);
					interfaceType.setCust_Index(index);
					interfaceTypeList.addMemsd_Cust_InterfaceType(interfaceType);
			return interfaceTypeList;
	}
							

	private String getWebPathAttributeValue(MultipartDecoder mpd) {
					String applType = mpd.getParameter("APPLTYPE");
					// The file name is taken as it is, with the version prefix from
					// createFileVersionName.
					String fileName = createFileVersionName(mpd);
					StringBuffer webPath = new StringBuffer("/me/pub/");

				// "jvm" adds its own segment, and then matches none of the branches below. Every
				// other type gets at most one segment from the chain. An unknown type leaves only
				// "/me/pub/".
				if ( ("jvm").equalsIgnoreCase(applType) ) {
					webPath.append("vm/" + mpd.getParameter("PROC") + "/");
				}
				
				if ( ("ssl").equalsIgnoreCase(applType) ) {
					webPath.append("ssl/" + mpd.getParameter("PROC") + "/");
				} else

				if ( ("addon").equalsIgnoreCase(applType) ) {
					webPath.append("add-on/");
				} else

				if ( ("framework").equalsIgnoreCase(applType) ) {
					webPath.append("framework/" + mpd.getParameter("RUNTIME") + "/" + mpd.getParameter("OS") + "/");
				} else

				if ( ("application").equalsIgnoreCase(applType) ) {
					webPath.append("meapps/" + mpd.getParameter("RUNTIME") + "/");
	 	 		}

					// Only the directory part is lowercased. The file name keeps its case.
					// Example: framework, RUNTIME "JSP", OS "Win32" and file "1.0_App.sar" give
					// "/me/pub/framework/jsp/win32/1.0_App.sar". Because of the prefix, the result
					// is never empty.
					return webPath.toString().toLowerCase()+fileName;
		}


	private String getWebPathAttributeName(MultipartDecoder mpd) {
					
					String applType = mpd.getParameter("APPLTYPE");
					String os = mpd.getParameter("OS");
					String proc = mpd.getParameter("PROC");
					String language = mpd.getParameter("LANGUAGE");

					StringBuffer webPathAttr = new StringBuffer("WEBPATH");

					// addon and application keep the plain name "WEBPATH". Every other type gets
					// OS, processor or language suffixes.
					if ( ( ("addon").equalsIgnoreCase(applType) ) || ( ("application").equalsIgnoreCase(applType) ) ) {
					} else
					if ( ("ssl").equalsIgnoreCase(applType) ) {
						webPathAttr.append("_" + os);
					} else
					if ( ("jvm").equalsIgnoreCase(applType) ) {
							// "WinCE", in any case, is shortened to "CE". Example: OS "WinCE" and
							// PROC "arm" give "WEBPATH_CE_ARM".
							if ( "WINCE".equalsIgnoreCase(os) ) { os = "CE"; }
						webPathAttr.append("_" + os + "_" + proc);
					} else
					if ( ("framework").equalsIgnoreCase(applType) ) {
						// Win32 frameworks add only the OS. Other frameworks, and any unknown
						// type, add OS and language, e.g. "WEBPATH_LINUX_EN".
						if ( ("Win32").equalsIgnoreCase(os) ) {
							webPathAttr.append("_" + os);
						} else {
							webPathAttr.append("_" + os + "_" + language);
						}
					} else {	
						webPathAttr.append("_" + os + "_" + language);
					}
					
					// The whole name is uppercased, so it matches the uppercase names found in the
					// cust table rows.
					return webPathAttr.toString().toUpperCase();	
	}		

	/**
	 * Read hostname from the host, where the web console is running.
	 */
	private String getHostName() 
	{
		// If the host name cannot be looked up, the exception is logged and "localhost" is
		// returned.
		String serverName = "localhost";
		try
		{
			serverName = InetAddress.getLocalHost().getHostName();
		}
		catch(Exception e)
		{
			wcLoc.errorT("createInterfaceList", e.getMessage());
		}
		return serverName;
	} 


	private Memsd_Cust_InterfaceTypeList createInterfaceList(MultipartDecoder mpd, HttpServletRequest request) {
				
				// Server choice: USEIP gives the local IP address, otherwise USEHOSTNAME gives the
				// name from the form, otherwise the host name. If the IP lookup throws,
				// "localhost" is kept.
				String serverName = "localhost";
				try
				{
					if(mpd.getParameter("USEIP") != null)
					{
						serverName = InetAddress.getLocalHost().getHostAddress();
					}
					else if(mpd.getParameter("USEHOSTNAME") != null)
					{
						serverName = mpd.getParameter("USEHOSTNAME");
					}
					else
					{
						serverName = getHostName();
					}
				}
				catch(Exception e)
				{
					wcLoc.errorT("createInterfaceList", e.getMessage());
				}
				
				String domain = mpd.getParameter("USEDOMAIN");
				// A domain without a leading dot gets one. Example: server "srv" and domain "corp"
				// give "srv.corp", while ".corp" is added as it is.
				if( (domain != null) && (domain.length() > 0) )
				{
					if(domain.indexOf(".") != 0)
					{
						domain = "." + domain;
					}
					serverName = serverName + domain;
				}

				String scheme = mpd.getParameter("USEPROTOCOL");
				// The scheme falls back from the form to the request, and then to "http".
				if(scheme == null)
				{
					scheme = request.getScheme();
					if(scheme == null)
					{
						scheme = "http";
					}
				}

				String port = mpd.getParameter("USEPORT");
				// The port falls back from the form to the request's server port. A reported 0
				// becomes 80.
				if(port == null)
				{
					int iPort = request.getServerPort();
					if( iPort == 0 )
					{
						iPort = 80;
					}
					port = Strings.int2String(iPort);
				}

				String webServer = scheme + "://" + serverName + ":" + port;


				String attributeName = getWebPathAttributeName(mpd);
				String attributeValue = getWebPathAttributeValue(mpd);


				Memsd_Cust_InterfaceTypeList interfaceTypeList = new Memsd_Cust_InterfaceTypeList();
				ApplicationContext applContext = ApplicationContext.getInstance();


				String applType = mpd.getParameter("APPLTYPE");
				String applName = mpd.getParameter("APPLICATION");
				String applVersion = mpd.getParameter("VERSION");

					
				// For every type except framework, ssl and jvm, the context's cust table is
				// cleared before it is checked below.
				if( !(("framework").equalsIgnoreCase(applType) ||
						("ssl").equalsIgnoreCase(applType) ||
					 	("jvm").equalsIgnoreCase(applType))) {

					applContext.clearCustTable();
				}	 


				// Add-ons also send the parameters from the description file as "PARAMETER"
				// entries, numbered from 1 in list order. Nothing is added if the reader is absent
				// or has no description file.
				if ( "ADDON".equalsIgnoreCase(applType)) {
					
					ParameterReader paramReader = (ParameterReader) request.getAttribute("PARAMETER_READER");

					if (paramReader !=  null) {
						if (paramReader.isDescriptionFileAvailable()) {
							Vector parameterList = paramReader.getParameterList();
							int i = 1;
							Enumeration e = parameterList.elements();
							while (e.hasMoreElements()) {
								PlatformParameter parameter = (PlatformParameter) e.nextElement();
								interfaceTypeList = addAttribute(interfaceTypeList, parameter.getName(), parameter.getValue(), Integer.toString(i), "PARAMETER");
								i++;
							}
						}
					}	
				}
								
				// With no stored cust data, the setup file goes in at index 3, and the
				// ROLEASSIGNED value goes in under "DEFAULT" at index 1.
				if (applContext.isEmpty()) {
					interfaceTypeList = addAttribute(interfaceTypeList, attributeName, attributeValue, "3", "SETUPFILES");
					interfaceTypeList = addAttribute(interfaceTypeList, "DEFAULT", mpd.getParameter("ROLEASSIGNED"), "1", "ROLEASSIGNEMENT");
				} else {

					JCO.Table custTable = applContext.getCustTable();
					
					// A cust table with no rows adds no setup file here. Only WEBSERVER and
					// LOCALPATH are added at the end.
					if (custTable.getNumRows() > 0){
						
						custTable.firstRow();

						// check if record in custTable fits to current application select in upload screen

						if ( (!((JCO.Record) custTable).getValue("APPLNAME").equals(applName))
						|| 	 (!((JCO.Record) custTable).getValue("VERSION").equals(applVersion)) ) {

							// The stored rows belong to another application or version, so none of
							// them are reused. Only the new setup file is added, at index 3.
							interfaceTypeList = addAttribute(interfaceTypeList, attributeName, attributeValue, "3", "SETUPFILES");
						
						} else {

							Parameter convert = new Parameter();
							// index tracks the row after the last one copied, so that a new setup
							// file is numbered right after the existing rows.
							int index = 3;
							String custAttribute = "SETUPFILES";
							String currentIndex = "3";

							boolean modified = false;
								// Copies every stored row that has an attribute name and an index,
								// in table order. The row whose name equals the computed web path
								// name gets the new value instead of the stored one.
								do {
         						currentIndex = ((JCO.Record) custTable).getString("INDEX");
					 			// custAttribute carries over between rows. It changes to
					 			// "ROLEASSIGNEMENT" when that column is set, or back to
					 			// "SETUPFILES" when that column holds more than one character.
					 			// Otherwise the previous row's value is reused.
					 			if (((JCO.Record) custTable).getString("ATTRIBUTENAME") != null) { 						
									if (((JCO.Record) custTable).getString("ROLEASSIGNEMENT") != null) {
										custAttribute = "ROLEASSIGNEMENT";
									} else {
										if (((JCO.Record) custTable).getString("SETUPFILES") != null && ((JCO.Record) custTable).getString("SETUPFILES").length() > 1) {
											custAttribute = "SETUPFILES";	
										}
									}
									
									if (((JCO.Record) custTable).getString("ATTRIBUTENAME").equals(attributeName)) {
										// attributeValue always starts with "/me/pub/", so this
										// test always passes here.
										if (attributeValue.length()>0)	{
											// attribute exists in application table, but has a new value
											if (currentIndex != null && currentIndex.length() > 0 ){
												interfaceTypeList = addAttribute(interfaceTypeList, attributeName, attributeValue, currentIndex, custAttribute);
												// increase current index. New items has to set following the last index in table. Otherwise we have an error in interface table
												index = convert.string2Int(currentIndex) + 1;
											}			
											modified = true;
										}	
									} else {
										if (currentIndex != null && currentIndex.length() > 0){
											interfaceTypeList = addAttribute(interfaceTypeList, ((JCO.Record) custTable).getString("ATTRIBUTENAME"), ((JCO.Record) custTable).getString("ATTRIBUTEVALUE"), currentIndex, custAttribute);
											// increase current index. New items has to set following the last index in table. Otherwise we have an error in interface table
											index = convert.string2Int(currentIndex) + 1;
										}
									}
								}
							} while (custTable.nextRow());

							// If no stored row had the same attribute name, the new path is
							// appended after the last copied index. Example: rows indexed 1 to 4
							// give a new entry at index 5.
							if (modified == false){
									interfaceTypeList = addAttribute(interfaceTypeList, attributeName, attributeValue, convert.int2String(index), "SETUPFILES");
							}	
						}	
					}
				}
				// These two entries are always appended last, at the fixed indexes 1 and 2,
				// whichever branch ran above.
				interfaceTypeList = addAttribute(interfaceTypeList, "WEBSERVER", webServer, "1", "SETUPFILES");
				interfaceTypeList = addAttribute(interfaceTypeList, "LOCALPATH", mpd.getParameter("pathname"), "2", "SETUPFILES");
				
			 return interfaceTypeList;
	 }


	
	private Memsd_Cust_InterfaceTypeList modifyInterfaceList(MultipartDecoder mpd, HttpServletRequest request) {

				Memsd_Cust_InterfaceTypeList interfaceTypeList = new Memsd_Cust_InterfaceTypeList();
				ApplicationContext applContext = ApplicationContext.getInstance();
				

				mpd.getParameter("APPLTYPE");
				String applName = mpd.getParameter("APPLICATION");
				String applVersion = mpd.getParameter("VERSION");

				JCO.Table custTable = applContext.getCustTable();
				// The first row of the stored cust table decides whether anything is copied. If it
				// belongs to another application or version, the list returned is empty.
				custTable.firstRow();

					// check if record in custTable fits to current application select in upload screen 

					if (( ((JCO.Record) custTable).getValue("APPLNAME").equals(applName))
					&&  (((JCO.Record) custTable).getValue("VERSION").equals(applVersion)) ) {

							Parameter convert = new Parameter();
							int index = 3;
							String custAttribute = "SETUPFILES";
							String currentIndex = "3";

								// Copies each stored row that has an attribute name and an index,
								// with its stored value unchanged. custAttribute carries over
								// between rows in the same way as in createInterfaceList.
								do {
										currentIndex = ((JCO.Record) custTable).getString("INDEX");

										if (((JCO.Record) custTable).getString("ATTRIBUTENAME") != null) {
										if (((JCO.Record) custTable).getString("ROLEASSIGNEMENT") != null) {
												custAttribute = "ROLEASSIGNEMENT";
											} else {
												if (((JCO.Record) custTable).getString("SETUPFILES") != null && ((JCO.Record) custTable).getString("SETUPFILES").length() > 1) {
													custAttribute = "SETUPFILES";
												}
											}

											if (currentIndex != null && currentIndex.length() > 0){
												interfaceTypeList = addAttribute(interfaceTypeList, ((JCO.Record) custTable).getString("ATTRIBUTENAME"), ((JCO.Record) custTable).getString("ATTRIBUTEVALUE"), currentIndex, custAttribute);
												// increase current index. New items has to set following the last index in table. Otherwise we have an error in interface table
												index = convert.string2Int(currentIndex) + 1;
											}	
										}	 
							} while (custTable.nextRow());			
					}
			return interfaceTypeList;
  }


  private boolean isEqualTP(MemsdType typeElement, Memsd_PropType propElement) {
  		// Namespace, name and version must all be non-null on typeElement, because equals is
  		// called on them. A property only matches when its type is "TYPE".
  		if (typeElement.getNamespace().equals(propElement.getNamespace()) &&
  			typeElement.getName().equals(propElement.getName()) &&
  			typeElement.getVersion().equals(propElement.getVersion()) &&
			"TYPE".equals(propElement.getProperty_Type())) 
		{
  			return true;
  		}
  		return false;
  }
  
  private boolean isEqualTT(MemsdType typeElement, Memsd_TextType textElement) {
  		// Same key match as isEqualTP, without a property type condition.
  		if (typeElement.getNamespace().equals(textElement.getNamespace()) &&
  			typeElement.getName().equals(textElement.getName()) &&
  			typeElement.getVersion().equals(textElement.getVersion())) 
		{
  			return true;
  		}
  		return false;
  }
  
  public boolean checkChangedFilter(HttpServletRequest request)
{
  	// A missing request parameter arrives as null. It never equals a stored value, because the
  	// stored values are never null after a store.
  	String newInputUser = request.getParameter("USERNAME");
	String newInputAppl = request.getParameter("APPLICATION");
	String newInputDevice = request.getParameter("DEVICEID");
	String newInputStatus = request.getParameter("STATUS");

	
	// Returns true only when user, application, device and status all equal the stored values.
	// This must run before any store call for the same request, or it compares the request with
	// itself.
	if (!inputUser.equals(newInputUser)) return false;
	if (!inputAppl.equals(newInputAppl)) return false;
	if (!inputDevice.equals(newInputDevice)) return false;
	if (!inputStatus.equals(newInputStatus)) return false;
  	return true;
}
	
 
	private synchronized void storeInputParameters(HttpServletRequest request) {

		// Each parameter that is absent becomes "". Values that are present are stored as given,
		// without trimming.
		inputUser = request.getParameter("USERNAME");
		if (inputUser == null) {
			inputUser = "";
		}
		inputAppl = request.getParameter("APPLICATION");
		if (inputAppl == null) {
			inputAppl = "";
		}
		inputDevice = request.getParameter("DEVICEID");
		if (inputDevice == null) {
			inputDevice = "";
		}
		fromDate = request.getParameter("DATEFROM");
		if (fromDate == null) {
			fromDate = "";
		}
		toDate = request.getParameter("DATETO");
		if (toDate == null) {
			toDate = "";
		}
		inputStatus = request.getParameter("STATUS");
		if (inputStatus == null) {
			inputStatus = "";
		}

		inputDeviceName = request.getParameter("DEVICE_NAME");
		if (inputDeviceName == null) {
		  inputDeviceName = "";
		}
		inputDeviceTemplate = request.getParameter("DEVICE_TEMPLATE");
		if (inputDeviceTemplate == null) {
		  inputDeviceTemplate = "";
		}
		inputRole = request.getParameter("ROLE");
		if (inputRole == null) {
		  inputRole = "";
		}

		// Either a "filter" request parameter or a FILTER object in the session triggers the
		// override. getSession() creates a session if none exists.
		String filter = request.getParameter("filter");
		if (filter != null) {
		    _storeInputParameter(request);
		}
		else if (request.getSession().getAttribute("FILTER") != null) {
		    _storeInputParameter(request);
		}
	}
	
	private void _storeInputParameter(HttpServletRequest request) {
		
	    // Does nothing unless the session holds a FILTER. A "filter" parameter alone does not
	    // change the stored values.
	    WebConsoleFilter filter = (WebConsoleFilter) request.getSession().getAttribute("FILTER");
	    if (filter != null) {
			inputUser = filter.getAccountName();
			inputAppl = filter.getComponentName();
			// The device ID from the request wins. The filter's device ID is used only when the
			// request had none.
			if (inputDevice.equals("")) {
				inputDevice = filter.getDeviceId();
			}
			inputStatus = filter.getDeploymentStatus();
			inputDeviceName = filter.getDeviceName();
			inputDeviceTemplate = filter.getDeviceTemplateName();
			inputRole = filter.getRole();
		}
	}

	private synchronized void storeUploadParameters(MultipartDecoder mpd) {

		// Saves the upload form values, with "" for missing ones, so the form can be filled in
		// again after a failed upload. Only these five fields are touched.
		inputAppl = mpd.getParameter("APPLICATION");
		if (inputAppl == null) {
			inputAppl = "";
		}
		inputNameSpace = mpd.getParameter("NAMESPACE");
		if (inputNameSpace == null) {
			inputNameSpace = "";
		}
		inputVersion = mpd.getParameter("VERSION");
		if (inputVersion == null) {
			inputVersion = "";
		}
		inputBuildNumber = mpd.getParameter("BUILDNUMBER");
		if (inputBuildNumber == null) {
			inputBuildNumber = "";
		}
		inputText = mpd.getParameter("DESCRIPTION");
		if (inputText == null) {
			inputText = "";
		}
	}

}
