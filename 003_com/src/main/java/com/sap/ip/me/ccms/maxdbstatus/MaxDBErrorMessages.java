package com.sap.ip.me.ccms.maxdbstatus;

import com.sap.ip.me.api.ccms.Alert;

/**
 * this class represnts an aler which show the numer of db errors
 */
public class MaxDBErrorMessages implements Alert{
	private String AlertName =null;
	private String SQLString;
	
	
	public MaxDBErrorMessages(String AlertInitName,String SQLInitString){
		AlertName=AlertInitName;
		SQLString=SQLInitString;
	}
	
	/**
	 * 
	 * dummyImplementation
	 */
	public void compare(int value){};
	
	/**
	 * does nothing -nulloperation
	 */
	public  void setAlertValue(int value){};
	
	/**
	 * gets the AlertValue
	 */
	public int getAlertValue() {
		// Runs the SQL query on every call and caches nothing, so each read costs one database
		// round trip.
		return JDBCConnectMaxDB.getStatus(SQLString);
	}
		
	public String getAlertName(){
	return(AlertName);	
		}
	
	/**
	 * 
	 * dummy implementation
	 */
	public void setAlertName(String in){};


}
