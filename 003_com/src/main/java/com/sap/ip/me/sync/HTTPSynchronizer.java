package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.sync.SyncManager;
import com.sap.ip.me.core.ABAPSyncServiceLogonCheck;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.UserManagerImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**  
 *	Superclass containing part of the common functions for http-based synchronization.
 */
public abstract class HTTPSynchronizer implements Synchronizer {

	/**
	 *	Trace instance for syncronization trace messages.
	 */
	private static final Trace trace = Trace.getInstance("MI/Sync");

	/**
	 *  Current HTTP session id, if cookies are used or <code>null</code>.
	 *  @see #getCurrentSessionId()
	 */
	private static String currentSessionId;


	/**
     * Sends outbound file to the synchronization gateway, retrieves inbound file.
     * All transactions are performed using HTTP protocol.
     * <br>This method uses the following configuration properties:
     * <ul>
     * <li><code>MobileEngine.Sync.Gateway.Service</code></li>
     * <li><code>MobileEngine.Sync.WaitForResultsTimeout</code></li>
     * <li><code>MobileEngine.UM.SAPLogonTicketSupport</code>(optional)</li>
     * <li><code>MobileEngine.Sync.Language</code>(optional, only needed when 
     * SAP Logon (user name/password) is used during synchronization)</li>
     * <li><code>MobileEngine.Sync.Client</code>(optional, only needed when 
     * SAP Logon (user name/password) is used during synchronization)</li>
     * </ul>
	 *
	 *  @param selectedUser user name used in the trace output.
	 */
	public void exchangeData(String selectedUser, String outboundFileName, String inboundFileName, boolean useGzipCompression) throws SyncException {
		// The check avoids building the message and reading the file length when level 70 is not
		// traced.
		if (trace.isLogging(70)) {
			trace.log(70, "Outbound file size for user " + selectedUser + " is " + new File(outboundFileName).length());
		}
		Object performanceLogTag = performanceLogStart(this);
		try {
			setPerformanceMonitorEntry("Start sending to backend via http");
			updateProxySettings();
			synchronize(getUrlString(), outboundFileName, inboundFileName, useGzipCompression);
			setPerformanceMonitorEntry("Finished sending to backend via http");
			if (trace.isLogging(70)) {
				trace.log(70, "Inbound file size for user " + selectedUser + " is " + new File(inboundFileName).length());
			}
		} catch(HttpConnectionException e) {
			// Only the message of the HTTP exception is carried into the SyncException. The full
			// exception goes to the trace.
			com.sap.ip.me.api.logging.Trace.getInstance("MI/Sync").logException(50, "Exception while synchronizing via http", e, true);
			throw new SyncException("Transport-layer (http) sync exception raised (root cause: " + e.getMessage() + ")");
		} finally {
			performanceLogFinished(performanceLogTag);
		}
    }

	/**
	 * Called before the data exchange; a subclass may start a performance measurement here and
	 * return its tag. This one measures nothing.
	 */
	protected Object performanceLogStart(Object owner) {
		return null;
	}

	/**
	 * Called after the data exchange, also when it failed, with the tag of performanceLogStart.
	 * This one does nothing.
	 */
	protected void performanceLogFinished(Object logTag) {
	}

	/**
	 * Called after the standard header attributes are set on the sync connection; a subclass may
	 * add its own. This one adds none.
	 */
	protected void addAdditionalHeaderAttributes(URLConnection connection) {
	}

	/**
	 * Whether this device's own sync state goes with the request: its protocol version, its device
	 * id and the sync cycle's suppress-download flag. A subclass that sends the data of other
	 * devices (the web console's disc sync) answers false.
	 */
	protected boolean isDeviceSync() {
		return true;
	}
 
    protected abstract String getCurrentUserName();
    protected abstract String getCurrentUserPassword();
	protected abstract void setPerformanceMonitorEntry(String entry);
	protected abstract String getUrlString();
    protected abstract void updateProxySettings();    

   /**
    * Handles synchronization.
    *
    * @param urlString         url string to sync gateway (URLs for client/server diffeer)
    * @param outboundFileStream    this file is sent to the gateway to sync
    * @param outboundlength        the outboundFile's length
    * @param inboundFileStream     this file is created and filled on synchronization
    * @param isCompressed          send compressed data if true
    * @param closeInboundFileStream close stream if set, keep open otherwise.
    * @throws HttpConnectionException sync failed
    */
   protected void synchronize(String urlString, InputStream outboundFileStream, long outboundlength,
                    OutputStream inboundFileStream, boolean isCompressed, boolean closeInboundFileStream)
   throws HttpConnectionException {
      
      // The ABAP sync service is assumed whenever the configured gateway service does not start
      // with "/meSync". The default "/meSync/servlet/meSync" selects the old Java service.
      final boolean IS_ABAP_SYBC_SERVICE_USED = !Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.Service", "/meSync/servlet/meSync").startsWith("/meSync"); //$NON-NLS-1$ //$NON-NLS-2$
      // Never reassigned here, so exceptions wrapped below carry -1. Codes of 400 and above come
      // only through checkHTTPResponseCode.
      int responseCode = -1;   
      try {
         // Get current user's user name and password for sending it to gateway using headers.
         String userName = getCurrentUserName();
         String syncPassword = getCurrentUserPassword();

         // URL encode the user name and password, based on Java utf8 encoding
         String encodedUserName = IOUtils.utf8AndUrlEncode(userName);
         String encodedSyncPassword = IOUtils.utf8AndUrlEncode(syncPassword);
         
         String language = Configuration.getInstance().getProperty("MobileEngine.Sync.Language", "").trim(); //$NON-NLS-1$ //$NON-NLS-2$
         String client = Configuration.getInstance().getProperty("MobileEngine.Sync.Client"); //$NON-NLS-1$
         String encodedLanguage = IOUtils.utf8AndUrlEncode(language);
         String encodedClient = IOUtils.utf8AndUrlEncode(client);
         
         // Initialize URL and trace it.
         URL gatewayURL = new URL(urlString);
         // getPort() yields -1 when the URL has no explicit port.
         trace.log(80, "Use following gateway for synchronization: {0}://{1}:{2}", //$NON-NLS-1$
         	                                gatewayURL.getProtocol(), gatewayURL.getHost(), String.valueOf(gatewayURL.getPort()));          
         URLConnection connection = gatewayURL.openConnection();
      
         // Send following headers to server for synchronization.
         connection.setRequestProperty("content-type", "application/binary;charset=UTF-8");
         connection.setRequestProperty("content-length",Long.toString(outboundlength, 10));
         if (isDeviceSync()) {
            connection.setRequestProperty("com.sap.ip.mi.version", String.valueOf(SyncManager.getSyncProtocolVersion()));
            connection.setRequestProperty("com.sap.ip.mi.deviceid",ConversationIdHandler.getDeviceId());
         }
         connection.setRequestProperty("com.sap.ip.mi.user", encodedUserName);
      
         String ticket = null;
      
         // requestTime is zero until the first successful exchange. It is static, so it is shared
         // by all synchronizer instances.
         if(requestTime != 0L) {
            /*
               Let the server know how long it took to handle the previous request.
            */
            connection.setRequestProperty("com.sap.ip.mi.misync.request_time", Long.toString(requestTime));
         }
         // A non-empty sync password takes precedence over SSO tickets. The ticket is only read
         // when there is no password and ticket support is enabled. Otherwise only the user header
         // identifies the caller.
         if((syncPassword != null) && (syncPassword.length()>0)) {

            connection.setRequestProperty("com.sap.ip.mi.syncpassword", encodedSyncPassword);
            connection.setRequestProperty("sap-user", encodedUserName);
	        // Gateway services ending in "mi_host" get HTTP Basic authentication instead of the
	        // sap-password header.
	        if (Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.Service", "/meSync/servlet/meSync").endsWith("mi_host")) { //$NON-NLS-1$ //$NON-NLS-2$
	           String Base64EncodedUserNPassoword = ABAPSyncServiceLogonCheck.getBase64EncodedUserNPassword(userName,syncPassword);
	           connection.setRequestProperty("Authorization","Basic "+ Base64EncodedUserNPassoword);
	        } else {
	           connection.setRequestProperty("sap-password", encodedSyncPassword);
	        }        
            connection.setRequestProperty("sap-language", encodedLanguage);
            connection.setRequestProperty("sap-client", encodedClient);
         
         } else if(Configuration.getInstance().getBoolean("MobileEngine.UM.SAPLogonTicketSupport", false)) {
	         ticket = UserManagerImpl.getUserManagerImplInstance().getCurrentUserImpl().getSSOTicket();
            // It is not allowed to send a request without ticket when
            // MobileEngine.UM.SAPLogonTicketSupport is true  
            if(ticket != null && ticket.length()>0) { 
               connection.setRequestProperty("com.sap.ip.mi.ssoticket", ticket);
            } else {
               // With ticket support enabled, a missing ticket aborts the sync before any
               // connection output is written.
               throw new HttpConnectionException ("SAP Logon ticket is missed.");
            }
         }   

         connection.setRequestProperty("com.sap.ip.mi.exceptioninfo", "true");
      
         // Send sync count to the gateway.
         connection.setRequestProperty("com.sap.ip.mi.misync.synccount", String.valueOf(getSyncCount()));
         addAdditionalHeaderAttributes(connection);

         // The cast requires the SyncManager instance to be a SyncManagerImpl.
         if(isDeviceSync() && ((SyncManagerImpl)SyncManager.getInstance()).isSyncCycleSuppressDownload()) {
            connection.setRequestProperty("suppressDownload", "X");
         }

         // The session cookie and ticket cookie are joined with ';'. For example,
         // "JSESSIONID=ab12;MYSAPSSO2=<ticket>". The ticket is non-null only in the ticket branch
         // above.
         String cookiestring = null;
         String syncCycleSessionID = getCurrentSessionId();
         if ( syncCycleSessionID != null ) {
            cookiestring = syncCycleSessionID;
         }
         if ((ticket!=null) && (ticket.length()>0)) {
            String ticketCookie = "MYSAPSSO2=" + ticket;
            if (cookiestring != null) {
               cookiestring += ";" + ticketCookie;
            } else {
               cookiestring = ticketCookie;
            }
         }
            if (cookiestring != null && cookiestring.length()> 0) {
               connection.setRequestProperty("Cookie", cookiestring );
            }
      
         long timeout = Configuration.getInstance().getLong("MobileEngine.Sync.WaitForResultsTimeout", -1);
         connection.setDoOutput(true);
         connection.setDoInput(true);
         long startTime = System.currentTimeMillis();

         if (isCompressed) {
            // first copy the outboundFile to the outputstream, then read the
            // inputstream...
            trace.log(70, "GzipDataCompression: Gzip data compression is switched on");         
            if(IS_ABAP_SYBC_SERVICE_USED) {
               // For ABAP Sync Service
               connection.setRequestProperty("Accept-Encoding", "compress, gzip");
               connection.setRequestProperty("Content-Encoding", "gzip");
            } else {
               // For old Java Sync Service   		
               connection.setRequestProperty("com.sap.ip.mi.misync.compress", "X");
            }

            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(connection.getOutputStream());
            trace.log(80, "Sending outbound file compressed to server.");
            IOUtils.copyStreams(outboundFileStream, gzipOutputStream);
            trace.log(80, "Outbound file was compressedly sent.");
            InputStream responseStream;
            try {
               responseStream = this.getInputStreamViaTimeOutOrNot(connection,timeout);
            } catch (IOException ioe) {
               // Without a timeout the request has completed, so the status is read without waiting.
               if (timeout == -1) {
                  this.checkHTTPResponseCode(userName, syncPassword, gatewayURL, connection,ticket);
               }
               throw ioe;
            }
            //here an urlConnection exception would have been thrown, if there were errors.
            //so we don't have to check in detail if the connection was ok.
             this.checkHTTPResponseCode(userName, syncPassword, gatewayURL, connection,ticket);
            String enc = connection.getHeaderField("Content-Encoding");
            InputStream input = null;
            // The old Java service always gets a gzip response, whatever the header says. The ABAP
            // service gets one only when it answers with Content-Encoding gzip.
            if("gzip".equals(enc) || !IS_ABAP_SYBC_SERVICE_USED) {
               input = new GZIPInputStream(responseStream);
            } else {
               input = responseStream;
            }
            trace.log(80, "Receiving inbound file compressed from server.");
            IOUtils.copyStreams(input, inboundFileStream, true, closeInboundFileStream);
            trace.log(80, "Inbound file was compressedly received.");
         } else {
            trace.log(70, "GzipDataCompression: Gzip data compression is switched off");
            trace.log(80, "Sending outbound file to server.");
            IOUtils.copyStreams(outboundFileStream, connection.getOutputStream());
            trace.log(80, "Outbound file was sent.");
            InputStream inputStream;
            try {
               inputStream = this.getInputStreamViaTimeOutOrNot(connection,timeout);
            } catch (IOException ioe) {
               // Without a timeout the request has completed, so the status is read without waiting.
               if (timeout == -1) {
                  checkHTTPResponseCode(userName, syncPassword, gatewayURL, connection,ticket);
               }
               throw ioe;
            }
            //here an urlConnection exception would have been thrown, if there were errors.
            //so we don't have to check in detail if the connection was ok.
             checkHTTPResponseCode(userName, syncPassword, gatewayURL, connection,ticket);
            trace.log(80, "Receiving inbound file from server.");
            IOUtils.copyStreams(inputStream, inboundFileStream, true, closeInboundFileStream);
            trace.log(80, "Inbound file was received.");
         }
         
         // The measurement spans upload, wait and download, and it is only updated when the whole
         // exchange succeeds.
         long endTime = System.currentTimeMillis();
         requestTime = endTime - startTime;

         String sessionIDCookie = null;
         // Header index 0 holds the status line with a null key, so the scan starts at 1 and stops
         // at the first null key. If several JSESSIONID cookies arrive, the last one wins.
         for (int j = 1; connection.getHeaderFieldKey(j) != null; j++) {
            String key = connection.getHeaderFieldKey(j);
            String value = connection.getHeaderField(j);
            if (key != null && "Set-cookie".equalsIgnoreCase(key) && value.toLowerCase().startsWith("jsessionid")) {
               int separatorIndex = value.indexOf(";");
               // Only the name=value pair is kept. For example, "JSESSIONID=ab12; Path=/" becomes
               // "JSESSIONID=ab12".
               sessionIDCookie = separatorIndex >= 0 ? value.substring(0, separatorIndex) : value; //portion until first ';' if any
            }
         }
         // A response without a JSESSIONID cookie stores null, so the next request is sent without
         // a session cookie.
         setCurrentSessionId( sessionIDCookie );

                return;
      } catch(HttpConnectionException connex) {
	    // Rethrown unchanged so the HTTP response code and message set by the checks above are
	    // kept.
	    throw connex;
	 } catch (Exception e) {
	      if (trace.isLogging(70)) {
	   	      trace.logException(70, "HttpSynchronizer caught exception {0}: {1}", 
	   	          new Object[] { e.getClass().getName(), e.getMessage() }, e, true);
	   	   }
	      throw new HttpConnectionException("Exception while synchronizing (" + e.getClass().getName() + ": " + e.getMessage() + ")", responseCode);
      }
   }
    
    private InputStream getInputStreamViaTimeOutOrNot(URLConnection connection,long timeout ) throws IOException {
       InputStream iS  = null;
      // -1 is the configured default and means a blocking read with no polling thread.
      if (timeout != -1) {
         iS = getInputStreamFromURLConnection(connection, timeout);
      } else {
         iS = connection.getInputStream();
      }
      return iS;
   } 

   private void checkHTTPResponseCode(String userName, String syncPassword, URL gatewayURL,
		                                URLConnection connection, String ticket ) throws IOException, HttpConnectionException, SyncException {
      // The cast requires an http or https gateway URL. Codes below 400, including redirects, are
      // accepted.
      int responseCode = ((HttpURLConnection)connection).getResponseCode();      
	  if (responseCode >= 400) {
         throw new HttpConnectionException(getResponscodeMessage(responseCode), responseCode);
      }
   }

   private String getResponscodeMessage(int responseCode) {
      String result = null;
      switch (responseCode) {
         case 400 :
            result =
                  "Bad request 400; The request had bad syntax or was inherently impossible to be satisfied";
            break;

         case 401 :
            result =
                  "Unauthorized 401; The parameter to this message gives a specification of authorization schemes which are acceptable. The client should retry the request with a suitable Authorization header";
            break;

         case 402 :
            result =
                  "PaymentRequired 402; The parameter to this message gives a specification of charging schemes acceptable. The client may retry the request with a suitable ChargeTo header";
            break;

         case 403 :
            result =
                  "Forbidden 403; The request is for something forbidden. Authorization will not help";
            break;

         case 404 :
            result =
                  "Not found 404; The server has not found anything matching the URI given";
            break;

         case 500 :
            result =
                  "Internal Error 500; The server encountered an unexpected condition which prevented it from fulfilling the request";
            break;

         case 501 :
            result =
                  "Not implemented 501; The server does not support the facility required";
            break;

         case 502 :
            result =
                "Service temporarily overloaded 502; The server cannot process the request due to a high load (whether HTTP servicing or other requests). The implication is that this is a temporary condition which maybe alleviated at other times";
            break;

         case 503 :
            result =
                "Gateway timeout 503; This is equivalent to Internal Error 500, but in the case of a server which is in turn accessing some other service, this indicates that the respose from the other service did not return within a time that the gateway was prepared to wait. As from the point of view of the clientand the HTTP transaction the other service is hidden within the server, this maybe treated identically to Internal error 500, but has more diagnostic value.";
            break;

         default :
            result =
                  "Received response code " + responseCode;
            break;
      }

      return result;
   }
    
	static void setCurrentSessionId(String newSessionId) {
		// Blank ids are stored as null, so callers only need a null check.
		if(newSessionId != null && newSessionId.trim().length() == 0) {
			newSessionId = null;
		}
		currentSessionId = newSessionId;
	}
    
  /**
	 *  Provides current http session id, if cookies are used or <code>null</code>.
	 *  @see #setCurrentSessionId(String newSessionId)
	 */
	static String getCurrentSessionId() {
      return currentSessionId;
   }
    
   /**
	   Duration in milliseconds of the previous request, sent to the server with the next one.
	 */
   private static long requestTime = 0;   

	/**
	* Sends outboundFile to the synchronization gateway, retrieves inboundFile.
	* All transactions are performed using HTTP protocol.
	*
	* @param urlString         url string to sync gateway
	* @param outboundFileName  this file's content is sent to the gateway to sync
	* @param inboundFileName   this file is created and filled on synchronization
	* @param isCompressed      send compressed data if true
	*
	* @throws HttpConnectionException sync failed
	*/
	void synchronize(String urlString, String outboundFileName, String inboundFileName, boolean isCompressed) throws HttpConnectionException {
		File outboundFile = new File(outboundFileName);
		// A missing outbound file reports length 0 here. Opening it then fails and becomes an
		// HttpConnectionException.
		long len = outboundFile.length();
		FileInputStream in;
		try {
			in = new FileInputStream(outboundFile);
		} catch (Exception e) {
			if (trace.isLogging(70)) {
	   	      trace.logException(70, "HttpSynchronizer caught exception {0}: {1}", 
	   	          new Object[] { e.getClass().getName(), e.getMessage() }, e, true);
	   	   }
		    throw new HttpConnectionException("Exception while synchronizing (" + e.getClass().getName() + ": " + e.getMessage() + ")");
	   }
		try {
		// we might at least expect an empty response.
		FileOutputStream out;
		try {
			// The inbound file is created or truncated before the request is made, so an earlier
			// inbound file is emptied even if the sync later fails.
			out = new FileOutputStream(inboundFileName);
		} catch (Exception e) {
			if (trace.isLogging(70)) {
				trace.logException(70, "HttpSynchronizer caught exception {0}: {1}",
					new Object[] { e.getClass().getName(), e.getMessage() }, e, true);
			}
			throw new HttpConnectionException("Exception while synchronizing (" + e.getClass().getName() + ": " + e.getMessage() + ")");
		}
		// true closes the inbound file once the response has been copied.
		synchronize(urlString, in, len, out, isCompressed, true);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				AppLog.getInstance("MI/Sync").logException(e);
			}
		}
    }

	/* Fetches the input stream in a separate thread and polls it up to 50 times
	 * within the given timeout. */
	private InputStream getInputStreamFromURLConnection(URLConnection connection, long timeout)
			throws IOException {
		URLInputStreamFetcher fetcher = new URLInputStreamFetcher(this, connection);
		// The timeout is in milliseconds and is split into 50 polls. For example, 60000 ms gives
		// 1200 ms per poll and at most about 60 s of waiting. A timeout below 50 gives a sleep of
		// 0.
		long sleepingtime = timeout / 50;
		trace.log(90, "Sleeping interval to wait for Mobile Infrastructure Server to respond is "
                                               + (timeout / 1000) + " seconds");
		fetcher.start();
		int tries = 0;
		try {
			// The loop ends once the fetcher finishes, after 50 polls, or on interruption. In each
			// case the stream is then requested, and it throws IOException if none is set yet.
			while ((tries < 50) && (fetcher.isFinished == false)) {
				Thread.sleep(sleepingtime);
				tries++;
			}
		} catch (InterruptedException e) {
			AppLog.getInstance("MI/Sync").logException(e);
		}
		return fetcher.getInputStream();
	}

	/**
	 * This private class works as handle for synchronous request to the gateway.
	 */
	private static class URLInputStreamFetcher extends Thread {
		private final HTTPSynchronizer synchronizer;
		private InputStream inputStream;
		private URLConnection connection;
		protected boolean isFinished;

		private URLInputStreamFetcher(HTTPSynchronizer synchronizer, URLConnection connection) {
			this.synchronizer = synchronizer;
			inputStream = null;
			this.connection = null;
			isFinished = false;
			this.connection = connection;
		}

		//FIXME: if timeout runs out, while we're waiting for a response, this will accumulate threads
		public void run() {
			// This runs at most once. Success or IOException both set isFinished, and a failure
			// leaves inputStream null.
			while (!isFinished) {
				try {
					inputStream = connection.getInputStream();
					isFinished = true;
				} catch (IOException e) {
					AppLog.getInstance("MI/Sync").logException(e);
					isFinished = true;
				}
			}
		}

		/**
		 * Null means the fetch failed or has not finished yet, and either case becomes an
		 * IOException for the caller.
		 */
		protected InputStream getInputStream() throws IOException {
			if (inputStream != null) {
				return inputStream;
			} else {
				throw new IOException("No InputStream available from: " + connection.getURL().toExternalForm());
			}
		}
	}

	/**
	 * Returns the sync count per sync cycle
	 * @return int - sync count number
	 */
	public abstract int getSyncCount();
	   
}
