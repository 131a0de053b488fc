package com.sap.ip.me.webconsole.tables;

import com.sap.ip.me.webconsole.proxy.deviceconfig.MideviceprofileType;

public class DeviceprofileTable {
	
	//Constructor
	public DeviceprofileTable() {
		super();
	}
	
	//Creates a display line from a device profile entry, or null if the entry is blank
	public RawLine createLine(MideviceprofileType mType) {	    
		
		//Memory object to store a data line to display
		RawLine line = null;
		
		// A blank entry returns null rather than an empty line, so callers must check for null.
		// The attribute value is not checked and may be empty.
		if (mType != null) {
			if(mType.getDeplid().length() > 0) {
				if(mType.getAttribute_Name().length() > 0) {	 						 					 						 		 
				 	//Fill data
		 		  	//mType - Deplid
		 		  	line = new RawLine();
				 	line.setTableField("deplId", mType.getDeplid());
				 	//mType - Attribute name
	 		  		line.setTableField("attributeName", mType.getAttribute_Name());
	 		  		//mType - Attribute Value 	
	 		  		line.setTableField("attributeValue", mType.getAttribute_Value());
				}
			}
		}
		return line;
	}
	
}
