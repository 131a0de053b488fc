/*
 * Calls remote service functions to install, list, inspect and delete applications, to read and
 * update device configurations, and to show or delete logs and traces. Each public method gets a
 * port for the request from the shared ConnectionHelper, builds its input with the shared Table
 * singleton, calls the service and turns the output into a table, list or error string. Exceptions
 * from the service call are caught and printed to standard error rather than thrown. Application
 * and configuration lists may be served from ObjectCache files guarded by a flag name, and list
 * order comes from a compare field kept in the shared ApplicationContext.
 */
package com.sap.ip.me.webconsole;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.ip.me.webconsole.cache.ObjectCache;
import com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplTypeList;
import com.sap.ip.me.webconsole.proxy.deviceconfig.DeviceConfig_PortType;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Get_Input;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Get_Output;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_By_Roles_Input;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_By_Roles_Output;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Input;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Output;
import com.sap.ip.me.webconsole.proxy.logs.BwafinslogType;
import com.sap.ip.me.webconsole.proxy.logs.BwafinslogTypeList;
import com.sap.ip.me.webconsole.proxy.logs.Logs_PortType;
import com.sap.ip.me.webconsole.proxy.logs.Me_Jsp_Smomo_Logs_Traces_Input;
import com.sap.ip.me.webconsole.proxy.logs.Me_Jsp_Smomo_Logs_Traces_Output;
import com.sap.ip.me.webconsole.proxy.logs.Waf_Installation_Log_Del_Input;
import com.sap.ip.me.webconsole.proxy.logs.Waf_Installation_Log_Del_Output;
import com.sap.ip.me.webconsole.proxy.msd.Bapiret2TypeList;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Input;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Output;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Input;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Output;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Input;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Output;
import com.sap.ip.me.webconsole.proxy.msd.MemsdTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_CustTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextTypeList;
import com.sap.ip.me.webconsole.proxy.msd.RemoteFunctions_PortType;
import com.sap.ip.me.webconsole.tables.RawTable;
import com.sap.ip.me.webconsole.tables.Table;
import com.sap.ip.me.webconsole.upload.MultipartDecoder;
import com.sap.ip.me.webconsole.util.ApplicationContext;
import com.sap.ip.me.webconsole.util.ConnectionHelper;
import com.sap.mw.jco.JCO;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

public class RemoteCall {

  /*
   * Static constants fields
   */	
	
  public final static String HTML_COMMENT_TAG = "<!--";

 /*  
  * Member variables
  */
	private final static Table            TABLE = Table.getInstance();
  /**
   * Singletons shared by all RemoteCall instances; CONNECT supplies the service ports and TABLE
   * converts between requests, proxy inputs and result tables.
   */
  private final static ConnectionHelper CONNECT = ConnectionHelper.getInstance(); 

  /**
   * Passed to every CONNECT port lookup made by this instance.
   */
  private boolean debugFlag = false;
  
  public RemoteCall(boolean debug) {
  	
  	debugFlag = debug;
  	
  }
	
//  Installation Management

  public JCO.Table installApplication(HttpServletRequest request, 
                                      MultipartDecoder multiDecoder) {
        	
    // Remote call with the prepared input parameters
    RemoteFunctions_PortType port = CONNECT.getRCPort(request, debugFlag);
    
    // The install input is built from both the request and the decoded multipart upload.
    Me_Jsp_Smomo_Msd_Update_Input input = TABLE.setInstallApplicationParameters(request, multiDecoder);
    Me_Jsp_Smomo_Msd_Update_Output output = null;
    
    try {
      output = port.me_Jsp_Smomo_Msd_Update(input);
      output.getSetupfiles();
    } catch (Exception e) {
      System.err.println("System fault when calling Me_Jsp_Smomo_Msd_Getlist");
      System.err.println(e.getMessage());
    }
    
    // Create empty return table
    JCO.Table resultTable = new JCO.Table("resultTable");
        	
    // Cleanup uploaded static files
    multiDecoder.cleanUp();
    
    // Callers always get a new, empty table, whether the update call succeeded or threw; the
    // uploaded files were already cleaned up either way.
    return resultTable;
  }

//  Application Management

 /**
  * Show currently installed applications
  * @param request
  * @param cached
  * @return sorted list of the installed applications
  */
  public ArrayList showInstalledApplications(HttpServletRequest request, boolean cached) {
    // Read before the cache check so cached and fresh lists use the same sort field; a non-numeric
    // compfield parameter makes this throw NumberFormatException, which is not caught here.
    int sortField = getSortField(request);
        
    // These start as empty lists, so a failed call still gives an empty table, which is returned
    // but not cached.
    MemsdTypeList typeList = new MemsdTypeList();
    Memsd_PropTypeList propList = new Memsd_PropTypeList();
    Memsd_TextTypeList textList = new Memsd_TextTypeList();
    RawTable rawTable = null;
    
    ObjectCache applCache = new ObjectCache();
    
    // The nested ifs mean the cache file is read only when cached is true and the ALLAPPS flag is
    // set; in every other case the service is called and the cache is rewritten on success.
    if ( cached )
      if(applCache.isCached("ALLAPPS")) {
        rawTable = applCache.readObject("applications.raw");
        return rawTable.getSortedTable(sortField, true);
      }
    
    // Call remote function to retrieve data
    RemoteFunctions_PortType port = CONNECT.getRCPort(request, debugFlag);
    Me_Jsp_Smomo_Msd_Getlist_Input input = TABLE.setApplSelectParameters(null);
    Me_Jsp_Smomo_Msd_Getlist_Output output = null;
    
    try {
      output = port.me_Jsp_Smomo_Msd_Getlist(input);
      typeList = output.getMsd_List();
      propList = output.getMsd_Prop();
      textList = output.getMsd_Text();
    } catch (Exception e) {
      System.err.println("System fault when calling Me_Jsp_Smomo_Msd_Getlist");
      System.err.println(e.getMessage());
      return TABLE.getApplicationsTable(typeList, propList, textList).getSortedTable(sortField, true);
    }
    
    // Create the result table
    rawTable = TABLE.getApplicationsTable(typeList, propList, textList);
    
    // Cache the result
    applCache.writeObject(rawTable.getTable(), "applications.raw");
    // The flag name and file name must match those checked and read above, or this method never
    // serves from the cache.
    applCache.setCacheFlag("ALLAPPS");

    return rawTable.getSortedTable(sortField, true);
  }

  public String deleteApplication(HttpServletRequest request) {

    RemoteFunctions_PortType port = CONNECT.getRCPort(request, debugFlag);
    Me_Jsp_Smomo_Msd_Delete_Input input = TABLE.setDeleteApplicationParameters(request);
    Me_Jsp_Smomo_Msd_Delete_Output output = null;
    Bapiret2TypeList errorList = null;
    // Overwritten on both paths: true only when the service returns an empty error list, false on
    // any exception.
    boolean deleted = true;
  
    try {
      output = port.me_Jsp_Smomo_Msd_Delete(input);
      errorList = output.getError_Messages();
      deleted = errorList.isEmpty();
    } catch (Exception e) {
      System.err.println("System fault when calling Me_Jsp_Smomo_Msd_Delete");
      System.err.println(e.getMessage()); 
      deleted = false;
    }
    
    // An empty string means success; otherwise the error text is built from errorList, which is
    // still null if the call threw before returning.
    if ( deleted )
      return "";
    else
      return TABLE.getErrorString(errorList);
  }

  public JCO.Table showApplicationDetail(HttpServletRequest request) {
	 
    RemoteFunctions_PortType port = CONNECT.getRCPort(request, debugFlag);
	  
    Me_Jsp_Smomo_Msd_Getlist_Input input = TABLE.setApplSelectParameters(request);
    Me_Jsp_Smomo_Msd_Getlist_Output output = null;
    // These four lists stay null if the call throws and are passed to applicationsDetail as null.
    MemsdTypeList typeList = null;
    Memsd_CustTypeList custList = null;
    Memsd_PropTypeList propList = null;
    Memsd_TextTypeList textList = null;
    
    try {
    	output = port.me_Jsp_Smomo_Msd_Getlist(input);
    	typeList = output.getMsd_List();
    	custList = output.getMsd_Cust();
    	propList = output.getMsd_Prop();
    	textList = output.getMsd_Text();
    } catch (Exception e) {
      System.err.println("System fault when calling Me_Jsp_Smomo_Msd_Getlist");
      System.err.println(e.getMessage());
    }
    
    // Create the result table     
    JCO.Table resultTable = TABLE.applicationsDetail(typeList, custList, propList, textList);
    
    return resultTable;
  }

//  Configuration Management

  public ArrayList showConfiguration(HttpServletRequest request, boolean cached) {
    int sortField = getSortField(request);
    RawTable rawTable = null;
    
    ObjectCache configCache = new ObjectCache();
    
    // Without braces these ifs nest: the cached file is used only when cached is true,
    // checkChangedFilter returns true for the request and the CONFIGURATIONS flag is set.
    if (cached) 
      if(TABLE.checkChangedFilter(request))
        if(configCache.isCached("CONFIGURATIONS")) {
          rawTable = configCache.readObject("configurations.raw");
          return rawTable.getSortedTable(sortField, true);
        }

    // Call remote function to retrieve data
    DeviceConfig_PortType port = CONNECT.getDCPort(request, debugFlag);
    Waf_Deviceconfig_Get_Input input = TABLE.setDeviceConfigInput(request);
    Waf_Deviceconfig_Get_Output output = null;
    // Stays null if the call throws, and is then handed to getConfigurationTable as null.
    BwafdeplTypeList typeList = null;
    
    try {
      output = port.waf_Deviceconfig_Get(input);
      typeList = output.getDeviceconfig();
    } catch (Exception e) {
      System.err.println("System fault when calling WAF_DEVICECONFIG_GET");
      System.err.println(e.getMessage());
    }
    
    // Create the result table
    rawTable = TABLE.getConfigurationTable(typeList);
    
    // Cache the result
    configCache.writeObject(rawTable.getTable(), "configurations.raw");
    // Unlike the application list, the table is written and flagged even after a failed call, so a
    // later cached request returns that same result.
    configCache.setCacheFlag("CONFIGURATIONS");
    
    return rawTable.getSortedTable(sortField, true);
  }

  public String modifyConfiguration(HttpServletRequest request, String action) {
    DeviceConfig_PortType port = CONNECT.getDCPort(request, debugFlag);
    Waf_Deviceconfig_Upd_Input input = TABLE.setModifyParameters(request, action);
    Waf_Deviceconfig_Upd_Output output = null;
    // Fully qualified because the imported Bapiret2TypeList belongs to the msd proxy package,
    // while the update output returns the deviceconfig one.
    com.sap.ip.me.webconsole.proxy.deviceconfig.Bapiret2TypeList errorList = null;
    boolean modified = true;
    
    try {
      output = port.waf_Deviceconfig_Upd(input);
      errorList = output.getError_Messages();
      // Treated as modified only when the service returns no error messages; an exception sets
      // this to false below and leaves errorList null.
      modified = errorList.isEmpty();
    } catch (Exception e) {
      System.err.println("System fault when calling Me_Jsp_Smomo_Msd_Getlist");
      System.err.println(e.getMessage());
      modified = false;
    }

    // Retrieve error information from returntable
    if (modified)  
      return ""; // No error
    else {
      return TABLE.getErrorString(errorList);
    }
  }
  
  public void updateByRoles(HttpServletRequest request) {
    
	  DeviceConfig_PortType port = CONNECT.getDCPort(request, debugFlag);
    // The input is sent as newly constructed, with nothing taken from the request.
    Waf_Deviceconfig_Upd_By_Roles_Input input = new Waf_Deviceconfig_Upd_By_Roles_Input();
    Waf_Deviceconfig_Upd_By_Roles_Output output = null;
    
    try {
    	output = port.waf_Deviceconfig_Upd_By_Roles(input);
    } catch (Exception e) {
      System.err.println("System fault when calling Waf_Deviceconfig_Upd_By_Roles");
      System.err.println(e.getMessage());
    }
  }

//  Logs and Traces Display

  public JCO.Table showLogsTraces(HttpServletRequest request, String action, boolean showAll) {
    // Returned as null when the call or the table building throws, including when action is null.
    JCO.Table resultTableLog = null;
    
    Logs_PortType port = CONNECT.getLogsPort(request, debugFlag);
    int sortField = getSortField(request);

    Me_Jsp_Smomo_Logs_Traces_Input input = TABLE.setLogsTraceInput(request, showAll);
    Me_Jsp_Smomo_Logs_Traces_Output output = null;
    BwafinslogTypeList headerList = null;
    BwafinslogTypeList dataList = null;
    
    try {
    	output = port.me_Jsp_Smomo_Logs_Traces(input);
    	// Any action other than getLogs, in any letter case, selects the trace headers and traces.
    	if (action.equalsIgnoreCase("getLogs")) {
	    	headerList = output.getLog_Headers();
	    	dataList = output.getLogs();
	    	// Comment tags are stripped from both lists in place before the result table is built
	    	// from them.
	    	filterOutHTMLComments(headerList);
	    	filterOutHTMLComments(dataList);
	    	resultTableLog = TABLE.buildLogsResultTable(headerList, dataList, sortField);
    	}
    	else {
    		headerList = output.getTrace_Headers();
	    	dataList = output.getTraces();
	    	filterOutHTMLComments(headerList);
	    	filterOutHTMLComments(dataList);
	    	resultTableLog = TABLE.buildTraceResultTable(headerList, dataList, sortField);
    	}
    } catch (Exception e) {
      System.err.println("System fault when calling Me_Jsp_Smomo_Logs_Traces");
      System.err.println(e.getMessage());
    }
    
    return resultTableLog;
  }

  public void deleteLogsTraces(HttpServletRequest request, String action) {
    
    Logs_PortType port = CONNECT.getLogsPort(request, debugFlag);
    
    Waf_Installation_Log_Del_Input input = TABLE.setDeleteLogsTracesParameters(request, action);
    Waf_Installation_Log_Del_Output output = null;
    
    try {
    	// The method returns nothing, so callers cannot tell a failed delete from a successful
    	// one; failures only appear on standard error.
    	output = port.waf_Installation_Log_Del(input);
    } catch (Exception e) {
      System.err.println("System fault when calling Waf_Installation_Log_Del");
      System.err.println(e.getMessage());
    }
  }

//  Internal helper methods
  private String removeSubString(String s) {
      // Removes only the first occurrence of the four-character tag itself, keeping the text
      // around it; for example "a<!--b" becomes "ab", "<!--x" becomes "x", and a string without
      // the tag comes back unchanged.
      String returnStr = "";
      int pos = s.indexOf(HTML_COMMENT_TAG);
 
      if (pos > 0) {
          returnStr = s.substring(0, pos) + s.substring(pos+HTML_COMMENT_TAG.length(), s.length());
      }
      else if (pos == 0) {
    	  returnStr = s.substring(HTML_COMMENT_TAG.length(), s.length());
      }
      else {
    	  returnStr = s;
      }
      return returnStr;
  }

  // Removes HTML comment tags from text and user name of all log entries
private void filterOutHTMLComments(BwafinslogTypeList list) {
	  
	  // Entries that are null are skipped; each entry's text and user name are modified in place.
	  for (int i=0; i < list.size(); i++) {
		  BwafinslogType obj = list.getBwafinslogType(i);
		  if (obj != null) {
			  // Loops because removing one tag can join characters into a new one: "<!<!----"
			  // becomes "<!--" after the first pass and "" after the second.
			  while (obj.getText().indexOf(HTML_COMMENT_TAG) >= 0) 
				  obj.setText(this.removeSubString(obj.getText()));
			  while (obj.getUsername().indexOf(HTML_COMMENT_TAG) >= 0) 
				  obj.setUsername(this.removeSubString(obj.getUsername()));
		  }
	  }
  }

private int getSortField(HttpServletRequest request) {
    ApplicationContext applContext = ApplicationContext.getInstance();
    String compParameter = applContext.getCompareField();

    // A non-empty numeric compfield is stored in the shared ApplicationContext, so later requests without
    // it reuse that field.
    if (request.getParameter("compfield") != null) {
      if (request.getParameter("compfield").length() > 0) {
        compParameter = request.getParameter("compfield");
        // The parsed value is discarded; the call only validates, so a non-numeric compfield
        // throws NumberFormatException before it can be stored.
        Integer.parseInt(compParameter);
        applContext.setCompareField(compParameter);
      }
    }

    Integer compField = new Integer("0");
    
    // Parses either the new parameter or the stored compare field; a null or non-numeric stored
    // value throws NumberFormatException to the caller.
    compField = Integer.parseInt(compParameter);
    
    return compField.intValue();
  }

}
