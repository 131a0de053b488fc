/*
 * Backs the trace pages: each method acts on the "MI" logging trace and fills request attributes
 * for trace.jsp or list.jsp, then returns that JSP path. The actions are showing state, reading
 * the log, resetting it, changing level and on/off, sending it to the backend, and printing the
 * performance log. Flags use "X" for set and " " for unset. The level list and port are put on the
 * request on most paths so the trace page can redraw its form.
 */
package com.sap.ip.me.apps.jsp;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.connection.Connector;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class Trace {
    public static final String EVENT_TRACE = "tracetrace";
	public static final String EVENT_TRACE_DISPLAY = "tracedisplay";
	public static final String EVENT_TRACE_TOOGLE = "tracetoogle";
	public static final String EVENT_TRACE_RESET = "tracereset";
	public static final String EVENT_TRACE_CHANGE_LEVEL = "tracechangeTraceLevel";
	public static final String EVENT_TRACE_SEND_TO_R3  = "tracesendToR3";
	public static final String EVENT_TRACE_SEND_PRINT_PERFORMANCE_LOG = "traceprintPerformanceLog";
	
	public static final String PORT = "PORT";
	public static final String TRACE_ON_OFF = "TRACE_ON_OFF";
	public static final String TRACE_ON_OFF_RADIO = "TRACE_ON_OFF_RADIO";
	public static final String TRACE_FILE_EXIST = "TRACE_FILE_EXIST";
	public static final String TRACE_FILE = "TRACE_FILE_LINE";
	public static final String TRACE_LEVEL = "TRACE_LEVEL";
	public static final String TRACE_SENT = "TRACE_SENT";
	public static final String TRACE_REFRESH = "TRACE_REFRESH";
	public static final String TRACE_LEVEL_LIST = "TRACE_LEVEL_LIST";
    public static final String PIOS_TRACE_REFRESH = "PIOS_FAILED";
	
    /**
     * Each row is a severity value string followed by its label key. doSetTraceSettings parses the
     * submitted level with Integer.parseInt, so each value here must be an integer string.
     */
    private static final String[][] traceList = {
        {Integer.toString(1000), "TRACELEVEL_0"},
        {Integer.toString(10), "TRACELEVEL_10"},
        {Integer.toString(50), "TRACELEVEL_50"},
        {Integer.toString(60),"TRACELEVEL_60"},
        {Integer.toString(70), "TRACELEVEL_70"},
        {Integer.toString(80), "TRACELEVEL_80"},
        {Integer.toString(90), "TRACELEVEL_90"}

    };

	public static final String URL_PATTERN = "/me/servlet/com.sap.ip.me.apps.jsp.ControllerServlet?action=";
	 
    /**
     * Static and shared by all instances; it is loaded again each time an overlong log needs its
     * message.
     */
    private static MEResourceBundle resourceBundle;
	  
	private final com.sap.ip.me.api.logging.Trace tr = com.sap.ip.me.api.logging.Trace.getInstance("MI");
 
    public Trace() 
    {
    }
	
	
	  public String doTrace(HttpServletRequest request) 
	  {  
			if(tr.isOn())
			   request.setAttribute(TRACE_ON_OFF, "X" );
			else
			   request.setAttribute(TRACE_ON_OFF, " " );
				   
			request.setAttribute(PORT, getPort());
			request.setAttribute(TRACE_SENT, " " );
			request.setAttribute(TRACE_REFRESH, " " );
			request.setAttribute(TRACE_LEVEL, Integer.toString(tr.getEffectiveSeverity()) );
			request.setAttribute(TRACE_LEVEL_LIST, traceList ); 
	   
			return "/jsp/trace/trace.jsp";
	  }	   
	
	private String getPort() 
	{
	    // Falls back to "4444" when the runtime port property is not set.
	    return Configuration.getInstance().getProperty("MobileEngine.Runtime.Port", "4444");
	}

   		
	   public String doTraceDisplayList(HttpServletRequest request)
	   {
			request.setAttribute(PORT,  getPort() );
			request.setAttribute(TRACE_LEVEL, Integer.toString(tr.getEffectiveSeverity()) );
			Vector trace = tr.read();
            // A read that returns just one line starting with the marker carries the log size
            // after the colon; that line is replaced with a readable message. For example,
            // "Log_File_To_Long:512" becomes Long 512 inserted at {0}. Text after the marker that
            // is not a number makes the Long constructor throw NumberFormatException.
            if(trace != null && trace.size() == 1) {
                String firstElement = (String)trace.elementAt(0);
                if(firstElement.startsWith("Log_File_To_Long:")){
                    resourceBundle = MEResourceBundleHelper.getResourceBundle();
                    String msg = null;
                    
                    msg = resourceBundle.getString("xmsg_Log_File_To_Long");
                    // The built-in English text is used when the bundle returns null or the key
                    // wrapped in parentheses.
                    if(msg == null || msg.equals("(xmsg_Log_File_To_Long)"))
                        msg = "Logfile is bigger than {0} KB and cannot be displayed; view the log file in an appropriate external text editor.";

                    msg = java.text.MessageFormat.format(msg, new Object[] {new Long(firstElement.substring("Log_File_To_Long:".length()))});                                        
                    
                    trace.setElementAt(msg,0);
                }
            }
            // A null result marks the file as missing; otherwise the page receives an Enumeration
            // over the lines, not the Vector itself.
            if (trace == null) {
                request.setAttribute(TRACE_FILE_EXIST, " " );
			} else {
				request.setAttribute(TRACE_FILE_EXIST, "X" );
				request.setAttribute(TRACE_FILE, trace.elements());
			}
			
            return "/jsp/trace/list.jsp";			
	 }
	   
	   /**
	    * Clears the trace and sets the refresh flag. PIOS_FAILED is "X" only when the PIOS
	    * deletion reports false.
	    */
	   public String doTraceReset(HttpServletRequest request)
	   {
			//Delete the trace
			tr.reset();
			request.setAttribute(PORT,  getPort() );
			request.setAttribute(TRACE_LEVEL, Integer.toString(tr.getEffectiveSeverity()) );  
			request.setAttribute(TRACE_SENT, " " );
			request.setAttribute(TRACE_REFRESH, "X" );
			request.setAttribute(TRACE_LEVEL_LIST, traceList );
			request.setAttribute(TRACE_ON_OFF, tr.isOn() ? "X" : " " );
			if (!deletePIOSTraces()) {
				request.setAttribute(PIOS_TRACE_REFRESH, "X" );
			}
			else {
				request.setAttribute(PIOS_TRACE_REFRESH, "" );
			}
			return "/jsp/trace/trace.jsp";
	  } 
    
    /** Removes all PIOS traces from the device
     * 
     * @return the result of deleting the trace files, or true if an exception occurred
     */
    private boolean deletePIOSTraces() {
    	Connector c = null;
    	try {
    		c = Connector.getInstance();
    	} catch (PIOSException pe) {
			// Returning true when no connector is available keeps doTraceReset from raising the
			// PIOS failure flag; the same applies to any throwable below.
			return true;
    	}
    	try {
    		return c.deleteTraceFiles();
    	}catch (Throwable t) { //catching all exceptions produced in Connector API
    		return true;
    	}
    }
    
	   /**
	    * The level parameter must be an integer string, or parseInt throws; the radio parameter
	    * must be present, or equals throws NullPointerException. The page shows the severity read
	    * back after it is set. Any radio value other than "ON" switches the trace off.
	    */
	   public String doSetTraceSettings(HttpServletRequest request)
	   {
			//set the new level
			tr.setEffectiveSeverity(Integer.parseInt(request.getParameter(TRACE_LEVEL)));
			request.setAttribute(TRACE_LEVEL, Integer.toString(tr.getEffectiveSeverity()) );
			request.setAttribute(TRACE_SENT, " " );
			request.setAttribute(TRACE_REFRESH, " ");
			request.setAttribute(TRACE_LEVEL_LIST, traceList );
			request.setAttribute(PORT,  getPort() );
			
    		if (request.getParameter(TRACE_ON_OFF_RADIO).equals("ON"))
    		{
    			tr.switchOn(true);
    			request.setAttribute(TRACE_ON_OFF, "X");
    		}
    		else
    		{
    			tr.switchOn(false);
    			request.setAttribute(TRACE_ON_OFF, " ");
    		}
		
			return "/jsp/trace/trace.jsp";    
      }

	   /**
	    * The backend is asked to take the log before the sent flag is raised. Unlike doTrace and
	    * doTraceReset, this path does not set the on/off attribute.
	    */
	   public String doSendTraceToR3(HttpServletRequest request) 
	   {
		   //pass the trace to R3
		   com.sap.ip.me.core.InstallationLog.sendLogToBackend();
		  
		   request.setAttribute(PORT,  getPort() );
		   request.setAttribute(TRACE_SENT, "X" );
		   request.setAttribute(TRACE_REFRESH, " ");
		   request.setAttribute(TRACE_LEVEL_LIST, traceList );
		   request.setAttribute(TRACE_LEVEL, Integer.toString(tr.getEffectiveSeverity()) );
		
		   return "/jsp/trace/trace.jsp";
	   }
	   
	   /**
	    * Prints before resetting, so the current data is output before it is cleared. No
	    * attributes are set for the page.
	    */
	   public String doPrintPerformanceLog(HttpServletRequest request) {
	       com.sap.ip.me.api.services.PerformanceLog.print();
	       com.sap.ip.me.api.services.PerformanceLog.reset();
	       
		   return "/jsp/trace/trace.jsp";
	   }
}
