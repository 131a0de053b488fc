package com.sap.ip.me.webconsole.tables;

import com.sap.ip.me.webconsole.proxy.getconfig.Memgmt_Assignment_OverviewType;

/**
 * Builds one display line for the assignment overview.
 */
public class ConfigurationTable {
	
	//Constructor
	public ConfigurationTable() {
		super();
	}
	
	//Creates a display line from an assignment overview entry
	public RawLine createLine(Memgmt_Assignment_OverviewType mType) {	    
		
		//Memory object to store a data line to display
		RawLine line = new RawLine();

		//Test on blank lines
		if (mType.getUsername().length() > 0) {
			// mType must not be null. If user name, application name or version is empty, the
			// method returns an empty RawLine. A null change date or time is shown as an empty
			// string.
			if(mType.getApplname().length() > 0) {
				if(mType.getVersion().length() > 0) {	 						 					 						 		 
				 	
	 		  		//mType - Deplid
				 	line.setTableField("deplId", mType.getDeplid());
				 	
				 	//mType - Username
				 	line.setTableField("userName", mType.getUsername());
				 	
				 	//mType - Application Name 	
				 	line.setTableField("applName", mType.getApplname());	 		  
	 		  		
	 		  		//mType - Version
				 	line.setTableField("version", mType.getVersion());
	 		  		
	 		  		//mType - Status
				 	line.setTableField("status", mType.getState());
	 		  		
	 		  		//mType - Device
				 	line.setTableField("deviceName", mType.getDevice_Name());
	 		  		
	 		  		//mType - Typeid
				 	line.setTableField("mapTypeID", mType.getMap_Type_Id());
	 		  		
	 		  		//mType - Typevalue
				 	line.setTableField("mapTypeValue", mType.getMap_Value());
	 		  			 	 		  		
	 		  		//mType - Flag for protection
	 		  		String strprot = mType.getProtected().trim();
			 		// The protection flag is shown as is only when it is "X" or blank. Any other
			 		// value is shown as "-".
			 		if(strprot.equals("X") ||
		   			   strprot.equals(""))
	 		  			line.setTableField("protection", strprot);
	 		  		else	 		  			
	 		  			line.setTableField("protection", "-");	 		  			
	 		  		
	 		  		//mType - Changedate
				 	if(mType.getChangedat() == null)
				 		line.setTableField("changeDate", "");
				 	else
	 			        line.setTableField("changeDate", mType.getChangedat().toString());
				 	
				 	//mType - Changetime
				 	if(mType.getChangetim() == null)
				 		line.setTableField("changeTime", "");
				 	else   
	 		  	   		line.setTableField("changeTime", mType.getChangetim().toString());
	 		  	   		
				}
			}
		}
		return line;
	}
	
}
