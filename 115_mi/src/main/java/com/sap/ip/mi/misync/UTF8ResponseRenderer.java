/*
 * Streams a sync response to an HTTP client as UTF-8 bytes. The response holds one prolog line of
 * status fields, then one line per row of a header table, then one line per row of a body table.
 * The constructor sets the content type and takes the servlet output stream, and every render
 * method writes straight to that stream. Fields are joined with " &" and each line ends with " &"
 * and a newline. Write failures inside the render methods are logged, not rethrown, so the client
 * may receive a partial response.
 */
package com.sap.ip.mi.misync;

import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LogController;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

class UTF8ResponseRenderer extends ResponseRenderer{


	private static final Location myLoc =
		Location.getLocation("com.sap.ip.mi.misync.UTF8ResponseRenderer");
	/**
	 * Severity is read once, when the class loads. The info and debug traces below run only while
	 * this cached value is below 400, so later log configuration changes are not seen here.
	 */
	private static final int severitylevel = 
		((LogController)myLoc).getEffectiveSeverity();
	
	private static final String UTF8_STRING = "utf-8";
	/**
	 * These byte arrays are encoded once in the static block and reused for every line. UTF-8
	 * support is required on every Java platform, so the catch branch there is not expected to
	 * run.
	 */
	private static byte[] UTF8_SPACE_AND;
	private static byte[] UTF8_BACKSLASH_N;
	private static byte[] UTF8_HEADER_AND;
	private static byte[] UTF8_CONTAINER_AND;
	/**
	 * This is per instance and set in the constructor. Every write in this class goes to this one
	 * stream.
	 */
	private ServletOutputStream servletoutstream;
	private static byte[] UTF8_JCO_COMMENT;
	
	static
	{
		try {
			UTF8_BACKSLASH_N = "\n".getBytes(UTF8_STRING);
			UTF8_SPACE_AND = " &".getBytes(UTF8_STRING);
			UTF8_HEADER_AND = "HEADERS&".getBytes(UTF8_STRING);
			UTF8_CONTAINER_AND = "CONTAINERS&".getBytes(UTF8_STRING);
			UTF8_JCO_COMMENT = "<!-- This page was created by the SAP Java Connector; Version of the JCO-library: ".getBytes(UTF8_STRING);
		}
		catch (UnsupportedEncodingException uee) {
			myLoc.errorT("staticInitBlock", uee.getMessage());
		}	
	}
	
	UTF8ResponseRenderer(String userID, HttpServletResponse httpservletresponse)
		throws IOException
	{
		super(userID, httpservletresponse);
		// The content type is set before getOutputStream is called, so it still applies to the
		// response.
		httpservletresponse.setContentType("application/binary; charset=UTF-8");
		servletoutstream = httpservletresponse.getOutputStream();
	}
	
	protected void write(String message)
		throws IOException
	{
		// A null message is written as the four characters "null" rather than throwing an
		// exception.
		if(message == null)
			message = "null";
		servletoutstream.write(message.getBytes(UTF8_STRING));
	}
	
	/**
	 * The prolog is written as a single line. The arguments other than synccounter must be
	 * non-null, because getBytes is called on them directly and a NullPointerException is not
	 * caught here.
	 */
	void renderProlog(String jcoversion, String sendDate, String sendTime, String staus, String exectime, 
			String morepackageswaiting, String synccounter, long protocol)
	{
		if(severitylevel < 400){
			myLoc.infoT("renderProlog [" + userID + "]", "UTF8=true");
			myLoc.infoT("renderProlog [" + userID + "]", "Rendered prolog");
			myLoc.infoT("renderProlog [" + userID + "]", jcoversion);
			myLoc.infoT("renderProlog [" + userID + "]", sendDate);
			myLoc.infoT("renderProlog [" + userID + "]", sendTime);
			myLoc.infoT("renderProlog [" + userID + "]", staus);
			myLoc.infoT("renderProlog [" + userID + "]", exectime);
			myLoc.infoT("renderProlog [" + userID + "]", morepackageswaiting);
			myLoc.infoT("renderProlog [" + userID + "]", synccounter);			
			myLoc.infoT("renderProlog [" + userID + "]",
				"protocol version = " + protocol);
		}
		try
		{
			servletoutstream.write(UTF8_JCO_COMMENT);
			servletoutstream.write(jcoversion.getBytes(UTF8_STRING));
			servletoutstream.write("; Creation time: ".getBytes(UTF8_STRING));
			servletoutstream.write(sendDate.getBytes(UTF8_STRING));
			servletoutstream.write(" ".getBytes(UTF8_STRING));
			servletoutstream.write(sendTime.getBytes(UTF8_STRING));
			servletoutstream.write(" -->".getBytes(UTF8_STRING));

			servletoutstream.write("&WAF_SYNC&STATUS=".getBytes(UTF8_STRING));
			servletoutstream.write(staus.getBytes(UTF8_STRING));
			servletoutstream.write("&Execution Time= ".getBytes(UTF8_STRING));
			servletoutstream.write(exectime.getBytes(UTF8_STRING));
			servletoutstream.write("& HeaderType = MEREPLICATION".getBytes(UTF8_STRING));
			servletoutstream.write("&MORE_PACKAGES_WAITING = ".getBytes(UTF8_STRING));
			servletoutstream.write(morepackageswaiting.getBytes(UTF8_STRING));
				// The SyncCounter part is added only for a non-empty value. For example, with
				// status "S" and no counter, the line ends "...&MORE_PACKAGES_WAITING = <value> &"
				// and a newline.
				if(synccounter != null && synccounter.length() != 0)
				{
					servletoutstream.write("& SyncCounter = ".getBytes(UTF8_STRING));
					servletoutstream.write(synccounter.getBytes(UTF8_STRING));
				}
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(UTF8_BACKSLASH_N);
		}
		catch(IOException ioexception)
		{
			myLoc.errorT("renderProlog [" + userID + "]", ioexception.getMessage());
		}
	}

	/**
	 * Header rows are written before body rows. syncCount only decides whether each header line
	 * carries the two extra item-range fields.
	 */
	void renderContent(JCO.Table head, JCO.Table item, String syncCount)
	{
			renderHeaders(head,syncCount);
			renderBodys(item);
	}
		
	/**
	 * Each row j becomes "HEADERS&j &" followed by the column values, each followed by " &". The
	 * table must be non-null, because there is no null check as in renderBodys.
	 */
	private void renderHeaders(JCO.Table table, String syncCount)
	{
		int i = table.getNumRows();
		try
		{
			for(int j = 0; j < i; j++)
			{
				servletoutstream.write(UTF8_HEADER_AND);
				servletoutstream.write(String.valueOf(j).getBytes(UTF8_STRING));
				// setRow moves the table's current row. It must come before the getString and
				// getStrFromTable reads, or they would read the previous row.
				table.setRow(j);
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(table.getString("CONT_ID").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(table.getString("OWNER").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(table.getString("TYPE").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(table.getString("METHOD").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(table.getString("SENDDATE").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(table.getString("SENDTIME").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(table.getString("EXEC_DATE").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(table.getString("EXEC_TIME").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(table.getString("STATUS").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(getStrFromTable(table,"DEVICE_ID").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
		    	servletoutstream.write(getStrFromTable(table,"PARCONTID").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(getStrFromTable(table,"MSGINDEX").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
				servletoutstream.write(getStrFromTable(table,"MSGTYPE").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);
		    	servletoutstream.write(getStrFromTable(table,"SERVER_ID").getBytes(UTF8_STRING));
		    	servletoutstream.write(UTF8_SPACE_AND);
		    	servletoutstream.write(getStrFromTable(table,"BODY_TYPE").getBytes(UTF8_STRING));
		    	servletoutstream.write(UTF8_SPACE_AND);				
		    	servletoutstream.write(getStrFromTable(table,"BODY_LEN").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);				
				servletoutstream.write(getStrFromTable(table,"SUBCONT_ID").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);				
				servletoutstream.write(getStrFromTable(table,"SUBCONTMAX").getBytes(UTF8_STRING));
				servletoutstream.write(UTF8_SPACE_AND);				
				// With a non-empty syncCount, each header line carries 20 column values after the
				// index instead of 18. Body lines are unaffected.
				if(syncCount != null && syncCount.length() != 0)
				{
					servletoutstream.write(getStrFromTable(table,"ITMLOW").getBytes(UTF8_STRING));
					servletoutstream.write(UTF8_SPACE_AND);
					servletoutstream.write(getStrFromTable(table,"ITMHIGH").getBytes(UTF8_STRING));
					servletoutstream.write(UTF8_SPACE_AND);
				}
				servletoutstream.write(UTF8_BACKSLASH_N);
				if(severitylevel < 400)
					myLoc.debugT("renderHeaders [" + userID + "]","Rendered headers [" + j + "]");
			}

		}
		 catch(IOException ioexception)
		 {
			 // An IOException stops the remaining header rows. renderContent still calls
			 // renderBodys afterwards, which writes to the same stream.
			 myLoc.errorT("renderHeaders [" + userID + "]", ioexception.getMessage());
		 }
	}
	
	/**
	 * A null body table writes nothing, so the response then ends after the header lines.
	 */
	private void renderBodys(JCO.Table table) {
		
		if(table != null) {
			
			int i = table.getNumRows();
			
			try {
				// Row 2, for example, is written as "CONTAINERS&2 &<CONT_ID> &<SUBCONT_ID>
				// &<FIELDNAME> &<LINENUMBER> &<FIELDVALUE> &" followed by a newline. All five
				// values go through getStrFromTable.
				for(int j = 0; j < i; j++) 	{
					servletoutstream.write(UTF8_CONTAINER_AND);
					servletoutstream.write(String.valueOf(j).getBytes(UTF8_STRING));
					table.setRow(j);
					servletoutstream.write(UTF8_SPACE_AND);
					servletoutstream.write(getStrFromTable(table,"CONT_ID").getBytes(UTF8_STRING));
					servletoutstream.write(UTF8_SPACE_AND);
					servletoutstream.write(getStrFromTable(table,"SUBCONT_ID").getBytes(UTF8_STRING));
					servletoutstream.write(UTF8_SPACE_AND);
					servletoutstream.write(getStrFromTable(table,"FIELDNAME").getBytes(UTF8_STRING));
					servletoutstream.write(UTF8_SPACE_AND);
					servletoutstream.write(getStrFromTable(table,"LINENUMBER").getBytes(UTF8_STRING));
					servletoutstream.write(UTF8_SPACE_AND);
					servletoutstream.write(getStrFromTable(table,"FIELDVALUE").getBytes(UTF8_STRING));
					servletoutstream.write(UTF8_SPACE_AND);
					servletoutstream.write(UTF8_BACKSLASH_N);
					if(severitylevel < 400)
						myLoc.debugT("renderBodies [" + userID + "]","Rendered bodys [" + j + "]");
				}	
			}
			catch(IOException ioexception)
			{
				// As in renderHeaders, the first failed write ends the loop, and the rows already
				// sent stay in the response.
				myLoc.errorT("renderBodies [" + userID + "]", ioexception.getMessage());
			}
		}	
	}
	
}
