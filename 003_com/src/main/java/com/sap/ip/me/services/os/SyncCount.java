package com.sap.ip.me.services.os;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StreamCorruptedException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Properties;

/**
 * 
 * This class persists the synchronization counter and the last synchronization date and time. The syncCounter is 0 at the first synchronization.
 * 
 *  Note: it is faster to read the counter from an instance variable rather from the file.
 */

public class SyncCount{
	
	long count = 0;
	Properties info = new Properties();
	
	
	/**
	 * Constructor that checks if a synchronization counter is available in the file system or not.  
	 */
	public SyncCount(){
		// Seeding SYNC_COUNT before loading means a file without that key still yields 0, and a
		// newly written file contains "SYNC_COUNT=0".
		info.put("SYNC_COUNT", String.valueOf(count)); //$NON-NLS-1$
		File file = getSyncCounterFile();
		
		if(file.exists()){
			// Properties.load merges the file's key=value lines into info, the format written by
			// writeSyncCounterFile.
			initFromFile();
		} else {
			writeSyncCounterFile(file);
		}
	}
	
	/**
	 * Returns the file in which the Synchronization counter resides.
	 * @return	the file in which the synchronization counter resides
	 */
	private File getSyncCounterFile(){
		File file = new File(Configuration.getSettingsFolder() + ".syncCount");  //$NON-NLS-1$
		return file;
	}

	/**
	 * Reads an initial value from counter file.
	 */
	private void initFromFile(){
		
	    FileInputStream fileInputStream = null;
	    ObjectInputStream objectInputStream = null;
	    File file = getSyncCounterFile();
		try{
			
			fileInputStream = new FileInputStream(file);
			info.load(fileInputStream);
			count = Long.parseLong(info.getProperty("SYNC_COUNT"));  //$NON-NLS-1$
		 }catch(StreamCorruptedException sce){
			Trace.getInstance("MI/Services/Os").logException(sce);
		  }catch(FileNotFoundException fnfe){
		    Trace.getInstance("MI/Services/Os").logException(fnfe);
		  }catch(IOException ioe){
		    Trace.getInstance("MI/Services/Os").logException(ioe);
		  }
		  finally{
			 try {
		       if (objectInputStream != null) objectInputStream.close();
			  }
			  catch (IOException e1) {
			    Trace.getInstance("MI/Services/Os").logException(e1);
			  }
			  try {
		        if (fileInputStream != null) fileInputStream.close();
			  }
			  catch (IOException e1) {
			    Trace.getInstance("MI/Services/Os").logException(e1);
			  }
		  }
	}
	
	/**
	 * Write or overwrite the synchronization counter to a file
	 */
	private void writeSyncCounterFile(){
		File file = getSyncCounterFile();
		// delete File
		if (file.exists()) file.delete();
		writeSyncCounterFile(file);
	}
	
	/**
	 * Write or overwrite the synchronization counter to a file
	 * @param file	the file to write to
	 */
	private void writeSyncCounterFile(File file) {
		FileOutputStream cntFileOut = null;
	    ObjectOutputStream objectOutput = null;
	    PrintWriter printWriter = null;
		String elem = null;
		try
		{
			cntFileOut = new FileOutputStream(file);	    	
			printWriter = new PrintWriter(cntFileOut);
			// Every key in info is written, including the per-agent date and time entries. Line
			// order follows Properties enumeration, not insertion order.
			for (Enumeration elements = info.keys(); elements.hasMoreElements(); ) {
				elem = elements.nextElement().toString();
				printWriter.println(elem + "=" + info.getProperty(elem));   //$NON-NLS-1$
			}				
		}
		catch (IOException ex){
			Trace.getInstance("MI/Services/Os").logException(ex);			
		}
		finally
		{
		  try 
		  {	  	
		    // Closing the PrintWriter flushes the lines into cntFileOut before that stream is
		    // closed.
		    if (printWriter != null) printWriter.close();       
		    if (cntFileOut != null) cntFileOut.close();
		  }  
		  catch (IOException ex){
		  	Trace.getInstance("MI/Services/Os").logException(ex); 
		  }
	
		}
	}
	
	/**
	 * Increments the synchronization counter file by <code>1</code>.
	 */
	public void increment(){
		// Each call updates the in-memory counter and then rewrites the whole file.
		count++;
		info.put("SYNC_COUNT", String.valueOf(count));			   //$NON-NLS-1$
		writeSyncCounterFile();
	}
	
	/**
	 * Saves the last synchronization date for the 
	 * agent with the specified <code>agentName</code>.
	 * @param agentName			the name of an agent
	 * @param abapDate	the date on which synchronization occurred - an ABAP date value yyyymmdd
	 * @param abapTime  the time at which synchronization occurred - an ABAP time value hhmmss
	 */
	public void increment(String agentName, String abapDate, String abapTime){
		// Keys are the agent name with the suffix appended, such as "STORAGELAST_SYNC_DATE". They
		// are kept only in memory until the next increment() without arguments rewrites the file.
		info.put(agentName + "LAST_SYNC_DATE" , abapDate);		 //$NON-NLS-1$
		info.put(agentName + "LAST_SYNC_TIME" , abapTime);		 //$NON-NLS-1$
	}
	
	
	/**
	 * Returns the synchronization counter as long.
	 * @return	the synchronization counter
	 */
	public long toLong(){
		// Returns the in-memory counter; the file is not read again.
		return count;
	}	
	
	/**
	  * Returns the date of  the last agent synchronization.
	  * 
	  */
	public Date getLastSync(){
		String lastSyncDateAndTimeAsString = "";  //$NON-NLS-1$
		
		lastSyncDateAndTimeAsString = info.getProperty("LAST_SYNC_DATE");	 //$NON-NLS-1$
		// The combined string goes to _toDate, which does not use its argument.
		lastSyncDateAndTimeAsString = lastSyncDateAndTimeAsString + info.getProperty("LAST_SYNC_TIME"); //$NON-NLS-1$
		
		try {			
			if (null == lastSyncDateAndTimeAsString)
				return _toDate ("19700101000000"); //$NON-NLS-1$
			else
				return _toDate(lastSyncDateAndTimeAsString);
		}
		catch (ParseException p) {
			throw new NoSuchElementException("cannot retrieve last sync date");		 //$NON-NLS-1$
		}			
	}
	
	/**
	 * Returns the date and time of the last synchronization for the specified agent.
	 * @param anAgent	the agent for which to return the last sync date and time
	 * @return	an instance of {@link Date} representing the last sync date and time
	 * for the specified agent
	 */
	public Date getLastReportDateAndTime(AbstractAgent anAgent){
		String timeStamp = "";  //$NON-NLS-1$
		String agentName = anAgent.getName();
		
		timeStamp = info.getProperty(agentName + "LAST_SYNC_DATE");	  //$NON-NLS-1$
		timeStamp = timeStamp + (info.getProperty(agentName + "LAST_SYNC_TIME"));	  //$NON-NLS-1$
		try {
			// With the shown _toDate, the result is the same fixed start date for every agent.
			return _toDate(timeStamp);
		}
		catch (ParseException p1) {
			try {
				return _toDate ("19700101000000"); //$NON-NLS-1$
			}
			catch (ParseException p2) {
				throw new NoSuchElementException("cannot retrieve last sync date for agent " + agentName);		 //$NON-NLS-1$
			}
		}	
	}
	
	
	// Always parses the fixed start date; the argument is not used.
	private Date _toDate(String aTimeAndDateString) throws ParseException {
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmSS"); //$NON-NLS-1$
		dateFormatter.setCalendar(Calendar.getInstance());
		return dateFormatter.parse("19700101000000"); //$NON-NLS-1$
	}

}
