package com.sap.ip.me.webconsole.tables;

import com.sap.ip.me.webconsole.proxy.logs.MecllogheadType;
import com.sap.ip.me.webconsole.proxy.logs.MecllogposType;

/**
 * Builds log display lines. The status field marks header lines with "H" and detail lines with
 * "D".
 */
public class LogsTable {
	
	//Constructor
	public LogsTable() {
		super();
	}
	
	/**
	 * Every getter must return non-null, because each value is trimmed or converted to text. The
	 * key is stored untrimmed, unlike the other fields.
	 */
	public RawLine createHeaderLine(MecllogheadType mType) {
		
		//Memory object to store a data line to display
		RawLine headerLine = new RawLine();
		
		//marks the line as header line
		headerLine.setTableField("status", "H");	
		//mType - logheader key
		headerLine.setTableField("logHeaderKey", mType.getKeymsg());	
		//mType - Message Type
		headerLine.setTableField("logMessageType", mType.getMsgtype().trim());		
		//mType - Deplid key
		headerLine.setTableField("deplId", mType.getDeplid().trim());
		//mType - Username
		headerLine.setTableField("userName", mType.getUsername().trim());
	 	//mType - Logmessage number
		headerLine.setTableField("logMessageNumber", mType.getMsgcnt().trim());
	 	//mType - Create date
		headerLine.setTableField("changeDate", mType.getDatum().toString().trim());
	 	//mType - Create time
		headerLine.setTableField("changeTime", mType.getZeit().toString().trim());
	    //mType - log component / application
		headerLine.setTableField("logComponent", mType.getComponent().trim());
		
		return headerLine;		
	}
	
	/**
	 * The data key is stored untrimmed, while line number and text are trimmed. All three getters
	 * must return non-null.
	 */
	public RawLine createLine(MecllogposType mType) {
			
		//Memory object to store a data line to display
		RawLine line = new RawLine();
				
		//marks the line as data line
		line.setTableField("status", "D");		
		//mType - logpos key
		line.setTableField("logDataKey", mType.getKeymsg());		
		//mType - log details line
		line.setTableField("logLineNumber", mType.getLine().trim());		
		//mType - log text
		line.setTableField("logLineText", mType.getText().trim());		
		
		return line;		
	}
}
