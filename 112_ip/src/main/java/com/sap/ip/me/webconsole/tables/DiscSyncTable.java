package com.sap.ip.me.webconsole.tables;

import java.util.StringTokenizer;

public class DiscSyncTable {
	
	//Constructor
	public DiscSyncTable() {
		super();
	}
	
	/**
	 * These fields persist between calls. If info has fewer than three tokens, the missing fields
	 * keep the values from the previous call.
	 */
	private String userName = "";
	private String createDate = "";
	private String processId  = "";
	
	/**
	 * @param info
	 * @param uploadFile
	 * @return RawLine
	 */
	
	public RawLine createLine(int lineNumber, String info, String modDate, String uploadFile, String downLoadFile) {
		
		splitSyncInfo(info);		 
		RawLine line = new RawLine();
		line.setTableField("lineNumber", lineNumber);		
		line.setTableField("attributeName", processId);
	 	line.setTableField("userName", userName);
	 	line.setTableField("createDate", createDate);
	 	line.setTableField("changeDate", modDate);
	 	line.setTableField("uploadFile", uploadFile);
	 	line.setTableField("downloadFile", downLoadFile);
	 	line.setTableField("setupFiles", info);
		return line;
	}
	
	/**
	 * For example, "p1_u1_d1_rest" gives processId "p1", userName "u1" and createDate "d1", and
	 * "rest" is ignored. StringTokenizer skips empty tokens, so "p1__u1" still yields "u1" as the
	 * user name.
	 */
	private void splitSyncInfo(String info) {
		//Splits the setup file information at '_' and keeps the first three
		//tokens as process id, user name and creation date
		StringTokenizer st = new StringTokenizer(info,"_");
		if (st.hasMoreTokens()) {
			processId = st.nextToken();
	        if (processId == null) 
    			processId = "";
		}
		if (st.hasMoreTokens()) {
			//user which initiated upload information
			userName = st.nextToken();
			if (userName == null) 
				userName = "";
		}
		if (st.hasMoreTokens()) {
			//create date for file
			createDate = st.nextToken();
			if (createDate == null) 
				createDate = "";
		}
	}
}
