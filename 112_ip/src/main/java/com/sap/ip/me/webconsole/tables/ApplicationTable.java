package com.sap.ip.me.webconsole.tables;

import com.sap.ip.me.webconsole.proxy.msd.MemsdType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextType;

/**
 * Builds one display line for the application overview.
 */
public class ApplicationTable {
	
	//Constructor
	public ApplicationTable() {
		super();
	}
	
	/**
	 * @param mType
	 * @param mProp
	 * @param mText
	 * @return RawLine
	 */
	public RawLine createLine(MemsdType mType,
					Memsd_PropType mProp,
					Memsd_TextType mText) {
	    
		//Memory object to store a data line to display
		RawLine line = new RawLine();
		
		//test on blank lines
		if (mType != null && mProp != null && mText != null) {
			// All three arguments must be non-null. An empty name or version yields an empty
			// RawLine, not null. changedBy shows the modifier only when the trimmed name is longer
			// than one character, and otherwise the creator.
			if(mType.getName().length() > 0) {
				if(mType.getVersion().length() > 0) {	 						 					 						 		 
				 	//Fill data
				 	//mType:
		 		  	//mType - Name
				 	line.setTableField("applName", mType.getName());
		 		  	
				 	//mProp:
				 	//Application type	 		  	
				 	line.setTableField("applType", mProp.getValue());
	 		  		
	 		  		//mType - Version
	 		  		line.setTableField("version", mType.getVersion());
	 		  		
	 		  		//mType - NameSpace
	 		  		line.setTableField("nameSpace", mType.getNamespace());
	 		  		
	 		  		//mType - Last change
	 		  		if(mType.getModify_Date() != null) {
	 		  			// Without a modify date the creation date and time are shown. The modify
	 		  			// time is assumed non-null whenever a modify date exists.
	 		  			line.setTableField("changeDate",mType.getModify_Date().toString());	
	 		  			line.setTableField("changeTime",mType.getModify_Time().toString());
	 		  		}else {
	 		  			//Application just created
	 		  			line.setTableField("changeDate",mType.getCreate_Date().toString());	
	 		  			line.setTableField("changeTime",mType.getCreate_Time().toString());
	 		  		}    		
	 				
					//mText:
		 		  	//Application Text
	 				line.setTableField("applText", mText.getText());	 			
	 								
			        //mType - Modified By or Created By
					if(mType.getModified_By().toString().trim().length()>1)
		 		  	   line.setTableField("changedBy", mType.getModified_By());
		 		  	else
		 		  	   line.setTableField("changedBy", mType.getCreated_By());	 		  
				}
			}
		}
		return line;
	}
	
}
