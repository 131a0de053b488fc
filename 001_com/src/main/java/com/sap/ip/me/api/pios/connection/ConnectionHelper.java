package com.sap.ip.me.api.pios.connection;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.impl.util.ParamInfo;
import com.sap.ip.me.api.pios.impl.util.TraceHelper;

/**
 * The connection helper class.
 * 
 */
public final class ConnectionHelper
{
	// Disable instantiation of this class
	private ConnectionHelper(){}
	
	/**
	* Helper function to call the open method of the specified connection
	* implementation.
	* 
	* @param conn The connection implementation to open.
	* @param params The extended parameters to provide to connection.
	* @param configFile The configuration file to use.
	*/
	public static void open(Connection conn, 
							ConnectionParameters params, 
							String configFile) throws PIOSException
	{      
    	  TraceHelper.logPath("ConnectionHelper.open()");
          // The ParamInfo array is built only when debug tracing is on, so normal calls skip that
          // allocation.
          if (TraceHelper.isDebug())
          {
              TraceHelper.logDebugMethodParams(new ParamInfo[] {
                      new ParamInfo("conn", conn),
                      new ParamInfo("params", params),
                      new ParamInfo("configFile", configFile) });
          }
		// Any PIOSException from the connection's own open reaches the caller unchanged; nothing
		// here catches or wraps it.
		conn.open(params, configFile);
	}
} // End class
