package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.tc.logging.Location;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Abstract base class that uses HTTP to exchange synchronization data
 * between client and backend.
 */
public abstract class HTTPSynchronizer implements Synchronizer {

	
	private Location wcLoc = Location.getLocation(
			"com.sap.ip.me.sync.HttpSynchronizer");
			
	/**
	 * The session id of the current sync cycle. All sync operations of the current sync cycle will
	 * use the same session id.
	 */
	private static String currentSessionId;
	
	/**
	 * Send outbound data and receive inbound commands via http, using the
	 * current user's name and sync password.
	 * 
	 * @param selectedUser The user selected for this sync process
	 * @param outboundDataFileName the outbound data file name
	 * @param inboundDataFileName the inbound data file name
	 * @param useGZipCompression a flag which indicates whether GZip data compression should be used or not.
	 * @throws SyncException
	 */
	public void exchangeData(String selectedUser, 
							 String outboundDataFileName, 
							 String inboundDataFileName,
							 boolean useGZipCompression) throws SyncException {
		Object perfLogTag = null; // iMonitor performance tag		
		// The performance tag is closed in the finally block, so it also ends when the exchange
		// fails.
		perfLogTag = performanceLogStart(this);
		setPerformanceMonitorEntry("Start sending to backend via http");  //$JL-I18N$
		try {
			updateProxySettings(); // update proxy server information
			
			synchronize(getUrlString(), outboundDataFileName, inboundDataFileName, useGZipCompression);			
			setPerformanceMonitorEntry("Finished sending to backend via http");
		}
		catch (HttpConnectionException e) {
			wcLoc.traceThrowableT(500, "Exception while synchronizing via http", e);
			// Only transport failures reach here; they are reported to callers as SyncException
			// with the root message.
			throw new SyncException("Transport-layer (http) sync exception raised (root cause: " + e.getMessage() + ")");
		} 
		finally {
			performanceLogFinished(perfLogTag); // log end of performance		
		}
	}

	
	protected abstract String getCurrentUserName();
	
	protected abstract String getCurrentUserPassword();
	
	
	/**
	 * Records a performance monitor entry.
	 * @param entry
	 */
	protected abstract void setPerformanceMonitorEntry(String entry);
	
	protected abstract Object performanceLogStart(Object owner);
	
	protected abstract void performanceLogFinished(Object logTag);
	
	protected abstract String getUrlString();
	
	
	
	protected abstract void updateProxySettings();
	
	
	
	/**
	 * Set the current session id. Blank ids are stored as <code>null</code>.
	 * 
	 * @param newSessionId The new session id to be set.
	 */
	static void setCurrentSessionId(String newSessionId) {
		// Blank ids are stored as null so that no Cookie header is sent for them.
		if (newSessionId != null && newSessionId.trim().length() == 0) {
			newSessionId = null;
		}
		currentSessionId = newSessionId;
	}
	
	/**
	 * Gets the session id of the current sync session.
	 * 
	 * @return the current session id
	 */
	static String getCurrentSessionId() {
		return currentSessionId;
	}
	
	/**
	 * Transport sync streams via http(s).
	 * 
	 * @param urlString The parametrized url to sync to 
	 * @param outboundFileName Name of the outbound file. 
	 * @param inboundFileName Name of the inbound file
	 * @param useGZipCompression a flag which indicates whether GZip data compression should be used or not.
	 * @throws HttpConnectionException
	 */
	void synchronize(String urlString, String outboundFileName, String inboundFileName, boolean useGZipCompression) throws HttpConnectionException	{
		File outboundfile = new File(outboundFileName);
		InputStream outboundfileStream;
		OutputStream inboundfileStream;
		// The file length is read before the stream is opened and is sent as the content-length
		// header.
		long length = outboundfile.length();
		
		try {
			outboundfileStream = new FileInputStream(outboundfile);
		}
		catch (Exception e) {
			wcLoc.traceThrowableT(100, "HttpSynchronizer caught exception {0}: {1}", 
				new Object[] { e.getClass().getName(), e.getMessage() }, e);
			throw new HttpConnectionException("Exception while synchronizing"
											  + " (" + e.getClass().getName() + ": " + e.getMessage() + ")");
		}
		
		try {
		try {
			inboundfileStream = new FileOutputStream(inboundFileName);
		}
		catch (Exception e) {
			wcLoc.traceThrowableT(100, "HttpSynchronizer caught exception {0}: {1}", 
				new Object[] { e.getClass().getName(), e.getMessage() }, e);
			throw new HttpConnectionException("Exception while synchronizing" 
											  + " (" + e.getClass().getName() + ": " + e.getMessage() + ")") ;
		}
			
		// true makes the lower-level method close the inbound file after copying.
		synchronize(urlString, outboundfileStream, length, inboundfileStream, useGZipCompression, true);
		}
		finally {
			try {
				outboundfileStream.close();
			}
			catch (IOException e) {
				wcLoc.traceThrowableT(100, "Exception while closing outbound file", e);
			}
		}
	}
	
	
	/**
	 * Transport sync streams via GZip compressed or non compressed stream via HTTP(s).
	 * 
	 * @param urlString The parametrized url to sync to 
	 * @param outboundfileStream Stream handle of the outbound file. 
	 * @param length Length of the outbound file in bytes. 
	 * @param inboundfileStream Stream handle of the inbound file.
	 * @param useGZipCompression a flag which indicates whether GZip data compression should be used or not.
	 * @param closeInboundFileStream Controls whether the inbound file stream should be closed
	 * 			by this method or by the caller.
	 * @throws HttpConnectionException
	 */
	protected void synchronize(String urlString, InputStream outboundfileStream, long length, OutputStream inboundfileStream, boolean useGZipCompression, boolean closeInboundFileStream) throws HttpConnectionException {
		
		try {
			InputStream in;
			
			URL gatewayURL = new URL(urlString);
			URLConnection connection = gatewayURL.openConnection();
			connection.setRequestProperty("content-type","application/binary;charset=UTF-8");
			connection.setRequestProperty("content-length", Long.toString(length, 10));
			String userName = IOUtils.utf8AndUrlEncode(getCurrentUserName());
			String syncPassword = getCurrentUserPassword();
			// A missing password is sent as an empty header value so that encoding is never given
			// null.
			if (syncPassword == null) {
				syncPassword = "";
			}
			syncPassword = IOUtils.utf8AndUrlEncode(syncPassword);
			connection.setRequestProperty("com.sap.ip.mi.user", userName);
			connection.setRequestProperty("com.sap.ip.mi.syncpassword", syncPassword);
			connection.setRequestProperty("com.sap.ip.mi.misync.synccount", String.valueOf(getSyncCount()));
			connection.setRequestProperty("com.sap.ip.mi.exceptioninfo", "true");
			addAdditionalHeaderAttributes(connection);
			
			// Reusing the cookie from the previous response keeps all requests of the sync cycle
			// in the same server session.
			String syncCycleSessionID = getCurrentSessionId();
			if (syncCycleSessionID != null) {
				connection.setRequestProperty("Cookie", syncCycleSessionID);
			}
				
			// -1 means no timeout: the response is read directly and blocks until the server
			// answers.
			long timeout = Configuration.getInstance().getLong("MobileEngine.Sync.WaitForResultsTimeout", -1);
			
			connection.setDoOutput(true);
			connection.setDoInput(true);
			
			if (useGZipCompression) {	// check if GZip data compression should be used
				wcLoc.infoT("GzipDataCompression: Gzip data compression is switched on");  //$JL-I18N$
				
				connection.setRequestProperty("Accept-Encoding", "compress, gzip");
				GZIPOutputStream gzipOutputStream = new GZIPOutputStream(connection.getOutputStream());
				wcLoc.pathT("Sending outbound file compressed to server.");
				// The whole request body is written before the response stream is requested.
				IOUtils.copyStreams(outboundfileStream, gzipOutputStream);
				wcLoc.pathT("Outbound file was compressedly sent.");
				
				GZIPInputStream gzipInputStream = null;
				if (timeout != -1) {
					InputStream inputStream = getInputStreamFromURLConnection(connection, timeout);
					gzipInputStream = new GZIPInputStream(inputStream);
				}
				else {
					gzipInputStream = new GZIPInputStream(connection.getInputStream());
				}
				
				wcLoc.pathT("Receiving inbound file compressed from server.");
				IOUtils.copyStreams(gzipInputStream, inboundfileStream, true, closeInboundFileStream);
				wcLoc.pathT("Inbound file was compressedly received.");
				
			}
			else {
				wcLoc.infoT("GzipDataCompression: Gzip data compression is switched off");  //$JL-I18N$
				
				wcLoc.pathT("Sending outbound file to server.");
				IOUtils.copyStreams(outboundfileStream, connection.getOutputStream());
				wcLoc.pathT("Outbound file was sent.");
				
				if (timeout != -1) {
					in = getInputStreamFromURLConnection(connection, timeout);
				}
		    	else {
		    		in = connection.getInputStream();
		    	}
				
				wcLoc.pathT("Receiving inbound file from server.");
				IOUtils.copyStreams(in, inboundfileStream, true, closeInboundFileStream);  // copy and close stream when finished
				wcLoc.pathT("Inbound file was received.");
			}
			
			// set session id
			String sessionIDCookie = null;
			// Scanning starts at index 1 and stops at the first null key. The last matching
			// JSESSIONID cookie wins, and attributes after ';' are dropped. For example,
			// "JSESSIONID=abc; Path=/" becomes "JSESSIONID=abc".
			for(int j=1; connection.getHeaderFieldKey(j) != null; j++){
				String key = connection.getHeaderFieldKey(j);
				String value = connection.getHeaderField(j);
				if (key != null && "Set-cookie".equalsIgnoreCase(key) && value.toLowerCase().startsWith("jsessionid")) {
					int end = value.indexOf(";");
					sessionIDCookie = end >= 0 ? value.substring(0, end) : value;
				}  
			}
			// A response without a session cookie resets the id to null, so the next request
			// starts without one.
			setCurrentSessionId(sessionIDCookie);
			
		}
		catch (Exception e) {
			wcLoc.traceThrowableT(100, "HttpSynchronizer caught exception {0}: {1}", 
				new Object[] { e.getClass().getName(), e.getMessage() }, e);
			throw new HttpConnectionException("Exception while synchronizing"
											  + " (" + e.getClass().getName() + ": " + e.getMessage() + ")");
		}
	}
	
	protected abstract void addAdditionalHeaderAttributes(URLConnection connection);
	
	
	/**
	 * Get the input stream from the supplied URL connection
	 * @param connection
	 * @param timeout
	 * @return the input stream
	 */
	private InputStream getInputStreamFromURLConnection(URLConnection connection, long timeout) throws IOException {
		URLInputStreamFetcher fetcher = new URLInputStreamFetcher(this,connection);
		// The timeout is in milliseconds and waited out in 50 slices; for example, 60000 gives 50
		// sleeps of 1200 ms.
		final long sleepingtime = timeout / 50;
		//poll the fetcher at 1/50th interval of the timeout
		//until the timeout happens or the fetcher has finished
		//(whichever is earlier)
		wcLoc.debugT("Sleeping interval to wait for Mobile Infrastructure Server to respond is" + (sleepingtime/1000) + " seconds");  //$JL-I18N$
		fetcher.start();
		int tries = 0;
		try {
			// The wait ends early once the fetcher is done. After the last slice the result is
			// taken whether or not the fetcher has finished.
			while (tries < 50 && !(fetcher.isFinished)) { 
				Thread.sleep(sleepingtime);
				tries++;
			}
		}
		catch (InterruptedException e) {
			wcLoc.traceThrowableT(100, "Exception while fetching stream from URL", e);
		}
		return fetcher.getInputStream();  
	}
	
	/**
	 * Return the sync count for the sync cycle
	 * 
	 * @return the syncount used for this syncing
	 */
	public abstract int getSyncCount();

	private static class URLInputStreamFetcher extends Thread {
		 
		private InputStream inputStream;
		private URLConnection connection;
		private boolean isFinished;
		private final HTTPSynchronizer outer;
		
		private URLInputStreamFetcher(HTTPSynchronizer outer, URLConnection connection) {
			super();
			this.outer = outer;
			this.inputStream = null;
			this.connection = null;
			this.isFinished = false;
			this.connection = connection;
		}
		
		/**
		 * Both the success and the IOException path set isFinished, so the loop body runs once.
		 */
		public void run() {
			
				while (!isFinished ) {
					try {
						inputStream = connection.getInputStream();
						isFinished = true;
					}
					catch (IOException e) {
						outer.wcLoc.traceThrowableT(100, "IOException while running URLStreamFetcher", e);
						isFinished = true;
					}
				}
		}

		
		private InputStream getInputStream() throws IOException {
			// A null stream here means the connection failed or had not answered within the
			// timeout.
			if(inputStream == null) {
				throw new IOException("No InputStream available from: " + connection.getURL().toExternalForm());    //$JL-EXC$
			}
			else {
				return inputStream;
			}
		}
	}
}
