/*
 * Turns JCo result tables into the ampersand-separated text body of the HTTP response. The
 * constructor takes the response's writer and sets the content type. renderProlog, renderHeaders
 * and renderBodys each build their section in a buffer, log it as information and print it to that
 * writer, so the order of calls sets the order in the response. Nothing here flushes or closes the
 * writer.
 */
package com.ixnolor.mesyncjco;

import com.sap.mw.jco.JCO;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * MeSyncResponseRenderer.java
 * Writes content of table parameters of jco call into 
 * java.io.Writer that is contained in HttpServletResponse. 
 */
public class MeSyncResponseRenderer {

	private MeSyncMessageService message;
	private HttpServletResponse response;
    private PrintWriter writer = null;
    
	public    MeSyncResponseRenderer(HttpServletResponse response
		, MeSyncMessageService message) throws IOException {
		this.message = message;
		this.writer = ((ServletResponse) response).getWriter();
		this.response = response;
	    ((ServletResponse) this.response).setContentType("text/html");
	}
    
	/**
	 * Writes an HTML comment with library version and send time, then '&'-separated fields; status
	 * S, time 120000 and flag X give "&WAF_SYNC&STATUS=S&Execution Time =120000& HeaderType =
	 * MEREPLICATION &MORE_PACKAGES_WAITING = X &".
	 */
	void renderProlog(String middlewareVersion, String sendDate, String sendTime
		, String status, String execTime, String morePackagesWaiting) {
		String prolog = null;
			
		StringBuffer sb = new StringBuffer();
		sb.append("<!-- This page was created by the SAP Java Connector; "
			+ "Version of the JCO-library: ");
		sb.append(middlewareVersion);
		sb.append("; Creation time: ");
		sb.append(sendDate);
		sb.append(" ");
		sb.append(sendTime);
		sb.append(" -->");
		sb.append("&WAF_SYNC&STATUS=");
		sb.append(status);
		sb.append("&Execution Time =");
		sb.append(execTime);
		sb.append(
			"& HeaderType = MEREPLICATION &MORE_PACKAGES_WAITING = ");
		sb.append(morePackagesWaiting);
		sb.append(" &");
		prolog = sb.toString();			

		message.writeInformation("Rendered prolog");
		message.writeInformation(prolog);

		writer.print(prolog);
	}
    
	/**
	 * Each row becomes "HEADERS&", its zero-based index, "&", then eighteen fields each followed
	 * by " &", so row 0 starts "HEADERS&0&" and its CONT_ID. The first nine fields are read
	 * directly and pass on any JCo exception; the other nine go through getStrFromTable and become
	 * empty when absent.
	 */
	void renderHeaders(JCO.Table headers) {
		StringBuffer sb = new StringBuffer();
    	  	
		int rowCnt = headers.getNumRows();
		for(int i = 0; i < rowCnt; i++) {
			sb.append("HEADERS&");
			sb.append(i);   
			// setRow moves the cursor so the getString calls below read row i.
			headers.setRow(i);
			sb.append("&");

			sb.append(headers.getString("CONT_ID"));   
			sb.append(" &");
			sb.append(headers.getString("OWNER"));   
			sb.append(" &");
			sb.append(headers.getString("TYPE"));  
			sb.append(" &");
			sb.append(headers.getString("METHOD"));
			sb.append(" &");    
			sb.append(headers.getString("SENDDATE"));  
			sb.append(" &");
			sb.append(headers.getString("SENDTIME"));    
			sb.append(" &");
			sb.append(headers.getString("EXEC_DATE"));
			sb.append(" &");
			sb.append(headers.getString("EXEC_TIME"));
			sb.append(" &");
			sb.append(headers.getString("STATUS"));
			sb.append(" &");
			sb.append(getStrFromTable(headers, "DEVICE_ID"));
			sb.append(" &");
			sb.append(getStrFromTable(headers, "PARCONTID"));
			sb.append(" &"); 
			sb.append(getStrFromTable(headers, "MSGINDEX"));
			sb.append(" &");
			sb.append(getStrFromTable(headers, "MSGTYPE"));
			sb.append(" &");
			sb.append(getStrFromTable(headers, "SERVER_ID"));
			sb.append(" &");
			sb.append(getStrFromTable(headers, "BODY_TYPE"));
			sb.append(" &");
			sb.append(getStrFromTable(headers, "BODY_LEN"));
			sb.append(" &");
			sb.append(getStrFromTable(headers, "SUBCONT_ID"));
			sb.append(" &");
			sb.append(getStrFromTable(headers, "SUBCONTMAX"));
			sb.append(" &");

		};

		String renderedHeaders = sb.toString();

		message.writeInformation("Rendered headers");
		message.writeInformation(renderedHeaders);
		
		writer.print(renderedHeaders);
	}

    /**
     * A null table renders nothing; otherwise each row becomes "CONTAINERS&", its index, "&", then
     * CONT_ID, SUBCONT_ID, FIELDNAME, LINENUMBER and FIELDVALUE, each followed by " &", with
     * missing fields empty.
     */
    void renderBodys(JCO.Table bodys) {
    	if (bodys == null) return;
    	
		StringBuffer sb = new StringBuffer();
    	
		int rowCnt = bodys.getNumRows();
		for(int i = 0; i < rowCnt; i++) {
			sb.append("CONTAINERS&");
			sb.append(i);
			bodys.setRow(i);
			sb.append("&");
			sb.append(getStrFromTable(bodys, "CONT_ID"));   
			sb.append(" &");
			sb.append(getStrFromTable(bodys, "SUBCONT_ID"));
			sb.append(" &");
    		  
			sb.append(getStrFromTable(bodys, "FIELDNAME"));   
			sb.append(" &");
			sb.append(getStrFromTable(bodys, "LINENUMBER"));
			sb.append(" &");   
			sb.append(getStrFromTable(bodys, "FIELDVALUE"));
			sb.append(" &");
		};
	
		String renderedBodys = sb.toString();
		
		message.writeInformation("Rendered bodys");
		message.writeInformation(renderedBodys);
		
		writer.print(renderedBodys);
		
    }
    
	/**
	 * Returns the empty string when the lookup throws JCO.Exception, so an absent column never
	 * stops rendering.
	 */
	private String getStrFromTable(JCO.Table table, String fieldId) {
		String value = "";
    	
		try {
			value = table.getString(fieldId);
		}
		catch (JCO.Exception e) {  
			// field not available: keep the empty default
		}
    	
		return value;  
	}    
}
