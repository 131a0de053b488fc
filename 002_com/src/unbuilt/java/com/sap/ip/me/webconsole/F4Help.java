package com.sap.ip.me.webconsole;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.ip.me.webconsole.cache.ObjectCache;
import com.sap.ip.me.webconsole.proxy.f4help.DdshretvalType;
import com.sap.ip.me.webconsole.proxy.f4help.DdshretvalTypeList;
import com.sap.ip.me.webconsole.proxy.f4help.F4Help_PortType;
import com.sap.ip.me.webconsole.proxy.f4help.Me_Jsp_Smomo_F4_Input;
import com.sap.ip.me.webconsole.proxy.f4help.Me_Jsp_Smomo_F4_Output;
import com.sap.ip.me.webconsole.tables.RawLine;
import com.sap.ip.me.webconsole.tables.RawTable;
import com.sap.ip.me.webconsole.tables.Table;
import com.sap.ip.me.webconsole.util.ConnectionHelper;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * Builds value-help lists from the F4 help web service and caches each purpose's result on disk.
 * helpPurpose is per-call instance state, so one instance must not serve concurrent requests.
 */
public class F4Help {
	
	
	private final static Table            TABLE = Table.getInstance();
	private final static ConnectionHelper CONNECT = ConnectionHelper.getInstance(); 
  
// Member variables
  private final static boolean debug = true;
  private final static boolean nodebug = false;
  private final static String PURPOSE = "PURPOSE";
  
  private String helpPurpose = " ";
  private String cachedHelpPurpose = null;

  /**
   * Returns the value-help table for the purpose in the query string, from the cache when
   * possible.
   */
  public ArrayList getEntries(HttpServletRequest request) {

      // Reset tool selection from install page
      request.getSession().setAttribute("INST_TOOL_SELECTION", null);
      
      // Get request parameter from query string
      String user = getPurpose(request);
      String path = "f4Help-"+ helpPurpose +".raw";
      // Only purposes that give a bare file name and have no user restriction are cached. Any
      // other request always calls the service.
      boolean cacheable = user.length() == 0 && isPlainFileName(path);
      RawTable rawTable = null;
      ObjectCache f4Cache = new ObjectCache();
      
      // Check for cached values
      if(cacheable && f4Cache.isCached(helpPurpose)) {
        rawTable = f4Cache.readObject(path.toLowerCase());
        return rawTable.getTable();
      }

      // Call remote function to retrieve data
      F4Help_PortType port = 
                   CONNECT.getF4Port(request, nodebug);
      Me_Jsp_Smomo_F4_Input input = getInputParamter(request);
	    Me_Jsp_Smomo_F4_Output output = null;
      DdshretvalTypeList valTypeList = new DdshretvalTypeList();
      boolean serviceOk = false;
      
      try {
        // JCo con open
        JCoConnection con =
          (JCoConnection) request.getSession().getAttribute("CON");
        // Any exception here, including a missing "CON" session attribute, is caught below.
        // valTypeList then stays the empty list, so an empty table is returned but not cached.
        con.open();
        
      	output = port.me_Jsp_Smomo_F4(input);
      	valTypeList = output.getReturn_Tab();
      	serviceOk = true;
      } catch (Exception e) {
        System.err.println("System fault when calling Me_Jsp_Smomo_Msd_Getlist");
    	  System.err.println(e.getMessage());
      }
    	
      // Create the result table      
    	rawTable = getF4HelpTable(valTypeList);
      
      // Cache the result for helpPurpose
      if (cacheable && serviceOk) {
        f4Cache.writeObject(rawTable.getTable(), path.toLowerCase());
        f4Cache.setCacheFlag(helpPurpose);
      }
      
      return rawTable.getTable();
  }

  /**
   * True only without separators or NUL, and only if File.getName leaves the name unchanged, that
   * is, it has no directory part.
   */
  private static boolean isPlainFileName(String name) {
    return name.indexOf('/') < 0 && name.indexOf('\\') < 0
        && name.indexOf('\0') < 0
        && name.equals(new java.io.File(name).getName());
  }
 

 /**
   * Retrieve the purpose for the F4-help from the query string
   * 
   * @param request
   * 
   * @return String the user restriction given after the purpose,
   *                or an empty string if there is none
   */
  private String getPurpose(HttpServletRequest request) {

    // Reset cached help purpose field
    cachedHelpPurpose = null;
    String user     = "";    
    
    // A null request leaves helpPurpose unchanged and returns an empty user.
    if ( request == null )
      return user;

    String queryString = request.getQueryString();
    // Tokens are used as sent, without URL decoding. "RUNTIME&MYUSER" gives purpose "RUNTIME" and
    // user "MYUSER".
    StringTokenizer st = new StringTokenizer(queryString, "&");
    
    // With no token, helpPurpose keeps its previous value, which is initially a single space.
    if ( st.hasMoreTokens() ) {
      helpPurpose = st.nextToken();
    }
    if ( st.hasMoreTokens())
      user = st.nextToken();
    
    return user;
  }
  
  /**
   * Create input parameters for the web service.
   * 
   * @param request
   * 
   * @return the input parameters
   */
  private Me_Jsp_Smomo_F4_Input getInputParamter(HttpServletRequest request) {

    Me_Jsp_Smomo_F4_Input input = new Me_Jsp_Smomo_F4_Input();
    // Parses the query string again, so helpPurpose is set from this request.
    String user = getPurpose(request);

    // The service receives APPLICATION for both runtime purposes and USERNAME for IMAGEUSERNAME.
    // Other purposes pass through unchanged.
    if ( helpPurpose.equals("WEBDYNPRORUNTIME") || helpPurpose.equals("RUNTIME"))
      input.setPurpose("APPLICATION");
    else
      if ( helpPurpose.equals("IMAGEUSERNAME") )
        input.setPurpose("USERNAME");
      else
        input.setPurpose(helpPurpose);
    
    // Special handling if restriction on user search requested
    if(user.length() > 0) {
      // The value restriction is only set when a second token was present.
      input.setValue(user);
    } 

    return input;
  }

  /*
   *  Create the result table for F4Help with respect to row starts against
   *  column ends approach
   */
  private RawTable getF4HelpTable(DdshretvalTypeList valTypeList) {

    RawLine rawLine = new RawLine();
    RawTable rawTable = new RawTable();
    
    if ( valTypeList != null ) {
      boolean addInfo = true;
      int append = 0;

      int valListLines = valTypeList.size();

      for(int i = 0; i < valListLines; i++) {

        DdshretvalType valElement = valTypeList.getDdshretvalType(i);

        // This compares the raw purpose, not the one mapped for the service, so RUNTIME and
        // WEBDYNPRORUNTIME rows are paired here like APPLICATION.
        if ( helpPurpose.equals("APPLICATION") || helpPurpose.equals("WEBDYNPRORUNTIME") || 
             helpPurpose.equals("RUNTIME") ) {
         
          rawLine.setF4HelpPurpose(helpPurpose);
          
          if(valElement.getFieldname().equals("NAME")) {
            rawLine.setApplName(valElement.getFieldval());
            append++;
          }
          if(valElement.getFieldname().equals("VERSION")) {
            rawLine.setVersion(valElement.getFieldval());
            append++;
          }
          // append counts NAME and VERSION hits, and at 2 the line is added and a new one started.
          // NAME then VERSION gives one row. A final unpaired field is never added. Two NAMEs in a
          // row add a line holding only the later name.
          if (append >= 2) {
            rawTable.addLine(rawLine);
            rawLine = new RawLine();
            append = 0;
          }
        }
        else { 
          // append always if restriction not set
          rawLine.setF4HelpPurpose(helpPurpose);
          rawLine.setF4HelpValue(valElement.getFieldval());
          rawTable.addLine(rawLine);
          rawLine = new RawLine();
        }
      }
    }
    
    return rawTable;
  }
}
