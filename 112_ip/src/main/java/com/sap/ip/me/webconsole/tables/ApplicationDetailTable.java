/*
 * Builds and fills a JCo table describing one application for display. create defines the twenty
 * columns; append, given such a table, writes the first application entry and its first text into
 * one row, copies four properties into fixed columns, then writes one row per customizing entry
 * and ends with a row holding a web URL built from the WEBSERVER and WEBPATH attributes. Values go
 * into the table's current row, so the order of appendRow and setValue calls decides where each
 * value lands.
 */
package com.sap.ip.me.webconsole.tables;

import com.sap.ip.me.webconsole.proxy.msd.MemsdType;
import com.sap.ip.me.webconsole.proxy.msd.MemsdTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_CustType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_CustTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextTypeList;
import com.sap.mw.jco.JCO;

public class ApplicationDetailTable {
	
	//Constructor
	public ApplicationDetailTable() {
		super();
	}

	public JCO.Table create() {
		JCO.Table table = new JCO.Table("resultTable");
		table.addInfo("APPLNAME", 29, 0);
		table.addInfo("NAMESPACE", 29, 0);
		table.addInfo("VERSION", 29, 0);
		// The date and time columns each use their own type code; all other columns share one
		// code.
		table.addInfo("CREATEDATE", 1, 0);
		table.addInfo("CREATETIME", 3, 0);
		table.addInfo("CHANGEDATE", 1, 0);
		table.addInfo("CHANGETIME", 3, 0);
		table.addInfo("CREATEDBY", 29, 0);
		table.addInfo("CHANGEDBY", 29, 0);
		table.addInfo("APPLTEXT", 29, 0);
		table.addInfo("LANGUAGE", 29, 0);
		table.addInfo("APPLTYPE", 29, 0);
		table.addInfo("BUILDNUMBER", 29, 0);
		table.addInfo("HOMEVISIBLE", 29, 0);
		table.addInfo("RUNTIME", 29, 0);
		table.addInfo("INDEX", 29, 0);
		table.addInfo("SETUPFILES", 29, 0);
		table.addInfo("ROLEASSIGNEMENT", 29, 0);
		table.addInfo("ATTRIBUTENAME", 29, 0);
		table.addInfo("ATTRIBUTEVALUE", 29, 0);
		return table; 
	}
	
	/**
	 * Columns are set by name, so the table must carry the columns from create. Only the first
	 * entry of mTypeList and of mTextList is read.
	 */
	public JCO.Table append(JCO.Table table, 
			  				MemsdTypeList mTypeList,  
			  				Memsd_CustTypeList mCustList,
			  				Memsd_PropTypeList mPropList,
			  				Memsd_TextTypeList mTextList) {

		//Data for Application
		MemsdType mType = mTypeList.getMemsdType(0);
		
		//Text
		Memsd_TextType mText = mTextList.getMemsd_TextType(0);
		 
		//test on blank lines
		if (mType != null) {
			// If the type entry, the text entry or the table is null, nothing is written and the
			// table comes back as passed in.
			if (mText != null) {
				if(table != null) {	 						 					 						 		 
			 		//add new row
			 		table.appendRow();
				 	//Fill data
				 	//mType:
		 		  	//mType - Name
		 		  	table.setValue(mType.getName(), "APPLNAME");
		 		  	//mType - NameSpace
	 		  		table.setValue(mType.getNamespace(), "NAMESPACE");
	 		  		//mType - Version
	 		  		table.setValue(mType.getVersion(), "VERSION");
	 		  		//mType - Create Date
	 		  		table.setValue(mType.getCreate_Date(), "CREATEDATE");
	 		  		//mType - Create Time
	 		  		table.setValue(mType.getCreate_Time(), "CREATETIME");
	 		  		//mType - Created By
	 		  		table.setValue(mType.getCreated_By(), "CREATEDBY");
	 		  		//mType - Modify Date
	 		  		table.setValue(mType.getModify_Date(), "CHANGEDATE");
	 		  		//mType - Modify Time
	 		  		table.setValue(mType.getModify_Time(), "CHANGETIME");
	 		  		//mType - Modified By
	 		  		table.setValue(mType.getModified_By(), "CHANGEDBY");
	 		  		//mType - END
	 		  		//mText:
	 		  		//Text
	 				table.setValue(mText.getText(), "APPLTEXT");
	 				//Language
	 		 		table.setValue(mText.getLanguage(), "LANGUAGE");
		    		//mProp:
		    		int propListLines = mPropList.size();
		 			//loop to find Properties 	
		 			for (int x = 0; x < propListLines; x++) {  		
		 				 //Property
		 		       	Memsd_PropType mProp = mPropList.getMemsd_PropType(x);
		 		       	// Property types are matched exactly; if several entries share a type the
		 		       	// last one wins, and other types are ignored.
		 		       	if (mProp.getProperty_Type().equals("TYPE")) {
		 		       		//Application Type
		 			   		table.setValue(mProp.getValue(), "APPLTYPE");		   		   		
		 		       	}
		 		       	if (mProp.getProperty_Type().equals("CLIENT.BUILDNUMBER")) {
		    					//Application Build Numer
		 			   		table.setValue(mProp.getValue(), "BUILDNUMBER");		   		   		
		 		       	}
		 		       	if (mProp.getProperty_Type().equals("HOMEPAGE.INVISIBLE")) {
		    					//Application visible from Client
		 			   		table.setValue(mProp.getValue(), "HOMEVISIBLE");		   		   		
		 		       	}
		 		       	if (mProp.getProperty_Type().equals("RUNTIME")) {
		    					//Application runtime
		 			   		table.setValue(mProp.getValue(), "RUNTIME");		   		   		
		 		       	}
		 			}
	 				//mCust:
	 		  		String strWEBServer = "";
	 		  		String strWEBPath = "";
	 		  		// A null customizing list counts as empty: the loop is skipped, but the URL
	 		  		// row below is still written, holding an empty URL.
	 		  		int custListLines = 0;
	 		  		if (mCustList != null) {
	 		  			custListLines = mCustList.size();
	 		  		} 
	 				// Entry 0 is written into the application row itself; the appendRow at the end
	 				// of each pass opens the row that the next entry, or the URL, fills.
	 				for (int x = 0; x < custListLines; x++) {
	 					Memsd_CustType mCust = mCustList.getMemsd_CustType(x);
	 					
	 					// An entry whose attribute is SETUPFILES puts that attribute text itself
	 					// into SETUPFILES; every other entry puts its attribute value into
	 					// ROLEASSIGNEMENT.
	 					if(mCust.getCust_Attribute().equals("SETUPFILES")){
	 						table.setValue(mCust.getCust_Attribute(), "SETUPFILES");
	 		  		   	}	
	 					else{
	 						table.setValue(mCust.getAttribute_Value(), "ROLEASSIGNEMENT");
	 					}	
	 					
	 					//mCust - Index
	 					table.setValue(mCust.getCust_Index(), "INDEX");
		 		  				 				
	 					//mCust - Attribute Name
	 					table.setValue(mCust.getAttribute_Name(), "ATTRIBUTENAME");
	 					
	 					//mCust - Attribute Value
	 					table.setValue(mCust.getAttribute_Value(), "ATTRIBUTEVALUE");
					
	 					// A LOCALPATH value is handed to the instance from Table.getInstance as
	 					// its input path.
	 					if(mCust.getAttribute_Name().equals("LOCALPATH")) {
	 						Table TABLE = Table.getInstance();
							TABLE.setInputPath(mCust.getAttribute_Value());
	 					}
	 					if(mCust.getAttribute_Name().equals("WEBSERVER")) {
	 						//WebServer
		 					strWEBServer = mCust.getAttribute_Value();
	 					}
	 					// WEBSERVER must match exactly, while any name containing WEBPATH counts;
	 					// in both cases a later entry overwrites an earlier one.
	 					if(mCust.getAttribute_Name().indexOf("WEBPATH") !=-1) {
	 						//WebPath
	 						strWEBPath = mCust.getAttribute_Value();
	 					}
	 					//generates new row for every entry in mCust
	 					table.appendRow();
	 				}	
	 				//WEB URL
	 		 		String webURL = strWEBServer.trim() + strWEBPath.trim();
	 		 		// Example: WEBSERVER "srv " and WEBPATH " /app" give "srv/app". Index and name
	 		 		// are blanked so this last row shows only the URL.
	 		 		table.setValue("", "INDEX");
	 				table.setValue("", "ATTRIBUTENAME");
	 				table.setValue(webURL, "ATTRIBUTEVALUE");
	 				// This leaves one more empty row at the end of the returned table.
	 				table.appendRow();
	 			}
			}
		}	
		return table;
	}
	
 }
