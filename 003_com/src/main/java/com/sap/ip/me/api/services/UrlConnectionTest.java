/*
 * Checks whether a server URL can be reached by opening a connection on a daemon worker thread
 * while the caller polls it for a bounded time. One shared instance holds the URL to test and the
 * outcome of the last test. getInstance points it at a URL, runTest runs or skips a test, and
 * wasSuccessfull, getLastMessage and getLastResponseCode read the outcome afterwards. The worker
 * writes its result, message and response code into shared fields that runTest reads once polling
 * ends, so a worker that finishes after the polling window does not count.
 */
package com.sap.ip.me.api.services;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * provides functionality to test the URL connection asynchronously
 */

class UrlConnectionTest {

  protected Trace trace = Trace.getInstance("MI/API/Services");

  /**
   * Stays null until the first getInstance call; runTest reads its host, so getInstance must be
   * called before runTest.
   */
  private URL testURL = null;

  /**
   * Host and start time of the last test that actually ran; together with successfull they decide
   * whether runTest may skip a new attempt.
   */
  private String lastHostChecked = " ";

  private long lastTimeOfCheck = 0;

  private boolean successfull = false;

  /**
   * Pause in milliseconds between two polls of the worker thread.
   */
  private long sleepingTime;

  /**
   * The worker sets this to null when it starts, then fills it with an error or exception text;
   * runTest adds the success or timeout text.
   */
  protected String lastMessage;

  /**
   * Written only for HTTP and HTTPS URLs, so after a test of another protocol it still holds the
   * previous code.
   */
  protected int lastResponseCode;

  String getLastMessage() {
    return lastMessage;
  }

  int getLastResponseCode() {
    return lastResponseCode;
  }

  /**
   * The configured timeout is split into 12 polling pauses. For example, 60000 ms gives 5000 ms
   * per pause, so the test waits at most about 60000 ms. A missing or non-positive value gives 500
   * ms, about 6 s in all. Integer division turns a timeout of 11 into a pause of 0.
   */
  private UrlConnectionTest() {
    long connectionTimeout = Configuration.getInstance().getLong(
        "MobileEngine.Sync.ConnectionTimeout", -1);
    if (connectionTimeout > 0) {
      sleepingTime = connectionTimeout / 12;
      if (trace.isLogging(70)) {
        trace
            .log(
                70,
                "UrlConnectionTest: Set sleeping time for future connection tests to {0}",
                Long.toString(sleepingTime, 10));
      }
    } else {
      sleepingTime = 500;
      if (trace.isLogging(70)) {
        trace
            .log(
                70,
                "UrlConnectionTest: hardcoded sleeping time for future connection tests is {0}",
                Long.toString(sleepingTime, 10));
      }
    }
  }

  /**
   * Created when the class is initialized, so the timeout setting is read only once.
   */
  private static final UrlConnectionTest INSTANCE = new UrlConnectionTest();

  /**
   * Always returns the same object and only swaps its URL when the new one differs by URL.equals.
   * Every caller therefore shares one test state, and a call with another URL redirects later
   * runTest calls for every holder.
   */
  static UrlConnectionTest getInstance(URL urlToTest) {
    // reuse INSTANCE
    if (INSTANCE.testURL == null) {
      // we still need an URL
      INSTANCE.testURL = urlToTest;
      if (INSTANCE.trace.isLogging(90)) {
        INSTANCE.trace.log(90,
            "UrlConnectionTest: returning instance for host {0}", urlToTest
                .getHost());
      }
      return INSTANCE;
    } else if (INSTANCE.testURL.equals(urlToTest)) {
      // reuse INSTANCE again
      if (INSTANCE.trace.isLogging(90)) {
        INSTANCE.trace.log(90,
            "UrlConnectionTest: returning instance for same host {0}",
            urlToTest.getHost());
      }
      return INSTANCE;
    } else {
      // replace the URL
      if (INSTANCE.trace.isLogging(90)) {
        INSTANCE.trace
            .log(90,
                "UrlConnectionTest: returning instance for new host {0} replacing {1}",
                urlToTest.getHost(), INSTANCE.testURL.getHost());
      }
      INSTANCE.testURL = urlToTest;
      return INSTANCE;
    }
  }

  /**
   * 
   * @return whether the test was successful
   */
  boolean wasSuccessfull() {
    return successfull;
  }

  /**
   * runs the test
   */
  void runTest() {
    runTest(null, null, null);
  }

  /**
   * Credentials are passed to the worker; with all three null it sends no authentication headers.
   */
  void runTest(String username, String password, String ssoTicket) {
    long currentTestStartTime = System.currentTimeMillis();

    if (trace.isLogging(90)) {
      trace.log(90,
          "UrlConnectionTest: lastHostChecked was {0}", lastHostChecked);
      trace.log(90,
          "UrlConnectionTest: lastTimeOfCheck was {0}", Long.toString(
              lastTimeOfCheck, 10));
      trace.log(90, 
    	  "UrlConnectionTest: last check was {0} ms ago",
    	  Long.toString(currentTestStartTime - lastTimeOfCheck, 10));
    }

    // If the same host (ignoring case) was tested successfully under 3000 ms ago, it counts as
    // reachable without a new attempt; after a failed test it is tested again.
    if  (  successfull
        && testURL.getHost().equalsIgnoreCase(lastHostChecked )
        && (  currentTestStartTime - lastTimeOfCheck < 3000 )
       ) {
      // skip this test
      // the same host was tested less than 3 seconds ago
      successfull = true;
      if (trace.isLogging(80)) {
        trace.log(80,
            "UrlConnectionTest: skipping test for {0}", testURL.getHost());
      }
      // The return leaves lastTimeOfCheck unchanged, so the 3 s window counts from the last real
      // test. For example, a success at t=0 and a skip at t=2000 still lead to a real test at
      // t=3500. Only the host is compared, so another port or protocol on that host is skipped
      // too.
      return;
    }
    // This is recorded before the attempt; only a successful test skips retests of this host for
    // the next 3 seconds.
    lastTimeOfCheck = currentTestStartTime;
    lastHostChecked = testURL.getHost();

    // A new worker thread is started for every test that is not skipped.
    UrlConnectionTestThread testConnection = new UrlConnectionTestThread(
        this, testURL, username, password, ssoTicket);
    // The flag must be false before start, or the worker's loop body would never run.
    testConnection.setStopIndicator(false);
    testConnection.start();

    int tries = 1;

    long starttime = System.currentTimeMillis();
    // Allows at most 12 pauses and stops early once the worker clears oneMoreTime. For example,
    // with 500 ms pauses and a worker that finishes after 1200 ms, the loop sleeps three times and
    // ends after about 1500 ms.
    while (  (tries <= 12 && testConnection.doOneMoreTime())
           ) {
      if (trace.isLogging(90)) {
        trace.log(90,
            "UrlConnectionTest: try number: {0}", Integer.toString(tries, 10));
      }

      try {
        if (testConnection.doOneMoreTime()) {
          // the thread is still trying; wait before checking again
          Thread.sleep(sleepingTime);
          tries++;
        } else break;
      } catch (InterruptedException inex) {
        // An interrupt ends polling early, and the result is whatever the worker has reported by
        // then.
        if (trace.isLogging(70)) {
          trace.logException(70, inex);
          trace.log(70,
              "UrlConnectionTest: caught exception {0}", inex.getMessage());
        }
        break;
      }
    } // while

    // This only sets a flag. A worker still blocked in connect or getResponseCode runs on until
    // that call returns, but as a daemon it does not keep the JVM alive.
    testConnection.setStopIndicator(true);

    long endtime = System.currentTimeMillis();

    if (trace.isLogging(90)) {
      trace.log(90,
          "UrlConnectionTest: it took {0} ms to test the connection",
          Long.toString((endtime - starttime), 10));
    }

    // If the worker has not finished, connected is still false, so the test counts as failed.
    successfull = testConnection.isConnected();
    if (trace.isLogging(80)) {
      if (successfull) {
        trace.log(80,
            "UrlConnectionTest: Connection could be established!!!");
        lastMessage = "successfully connected";
      } else {
        trace.log(80, 
            "UrlConnectionTest: Connection could not be established!!!");
        // A null here means the worker has not reported any failure, because it clears the message
        // at its start; the test is then reported as timed out.
        if (lastMessage == null) {
          lastMessage = "URL connection test timeout";
        }
      }
    }
  }

  //  ///////////////////////////////////////////////////////////
  //
  // Inner class Thread to test the connection asynchronously

  static class UrlConnectionTestThread extends Thread {

    private URL urlToConnect;

    private boolean connected;

    private boolean oneMoreTime;
    private transient final String username;
    private transient final String password;
    private transient final String ssoTicket;
    private final UrlConnectionTest outer;

    private boolean stopIndicator;

    /**
     * connected and oneMoreTime start as "not connected, still trying", which is what runTest's
     * polling loop relies on.
     */
    UrlConnectionTestThread( UrlConnectionTest outer,
                             URL urlToConnect
                            ,String username
                            ,String password
                            ,String ssoTicket
                           ) {
      this.outer = outer;
      this.urlToConnect = urlToConnect;
      setDaemon(true);
      connected = false;
      oneMoreTime = true;
      this.username = username;
      this.password = password;
      this.ssoTicket = ssoTicket;
      
    }

    public void run() {
      InputStream is = null;
      outer.lastMessage = null;
      boolean logit = outer.trace.isLogging(90);
      // Every path through the body, both switch outcomes and the catch, ends by setting
      // stopIndicator, so the body runs once per thread.
      while(false == stopIndicator) {
        if (logit) {
          outer.trace.log(90, 
              " UrlConnectionTestThread: method run() started...");
        }
        try {
          String protocol = urlToConnect.getProtocol();
          URLConnection uc = urlToConnect.openConnection();
          
          // Proxy authorization is set on the connection before any request headers.
          IOUtils.setProxyAuthorization(uc);
          Configuration config = Configuration.getInstance();

          // language and client are sent as request properties
          String client = config.getProperty("MobileEngine.Sync.Client", "").trim();
          client = IOUtils.utf8AndUrlEncode( client );
          String language = config.getProperty("MobileEngine.Sync.Language", "").trim();
          language = IOUtils.utf8AndUrlEncode( language );
          uc.setRequestProperty("sap-language", language);
          uc.setRequestProperty("sap-client", client);
          
          // With anonymous sync enabled, no ticket, user or password is sent.
          boolean isAnonymousSyncService = config.getBoolean( "MI.Sync.UseAnonymousSync", false );
          if( !isAnonymousSyncService ) {
  
            // SSO2 ticket authentication
            if( ssoTicket != null ) {
              uc.setRequestProperty("com.sap.ip.mi.ssoticket", ssoTicket );
              uc.setRequestProperty( "Cookie", new StringBuffer().append( "MYSAPSSO2=" ).append( ssoTicket ).toString() );
            }
            else if( password != null ) {
                
              // username and password authentication
              String syncPassword = password;
              syncPassword = IOUtils.utf8AndUrlEncode( syncPassword );
              String encodedUserName = IOUtils.utf8AndUrlEncode(username);
              
              // add sap-user only if username is set
              if (encodedUserName != null) {
                uc.setRequestProperty("sap-user", encodedUserName );
              }
            
              // an mi_host gateway gets basic authentication instead of sap-password
              if ( config.getProperty( "MobileEngine.Sync.Gateway").indexOf("mi_host") != -1) {
                String userNPassword = ""+username + ":"+ password;
                String Base64EncodedUserNPassoword = new String( Base64.encode(userNPassword.getBytes()));
                uc.setRequestProperty( "Authorization", new StringBuffer().append( "Basic " ).append( Base64EncodedUserNPassoword ).toString() );
              } else {
                uc.setRequestProperty("sap-password", syncPassword );
              }
            }
          } // if
          // Failures to connect throw and are handled by the catch below, which marks the test as
          // failed.
          uc.connect();
          
          // stays -1 for protocols other than HTTP and HTTPS
          int responseCode = -1;

          if (logit) {
            outer.trace.log(90, 
                " UrlConnectionTestThread: URL protocol is {0}", protocol);
          }

          // Only HTTP and HTTPS connections are cast to read a status code; for any other protocol
          // responseCode stays -1 and the default case treats it as connected.
          if ("http".equalsIgnoreCase(protocol) 
              || "https".equalsIgnoreCase(protocol)){
            HttpURLConnection httpCon = (HttpURLConnection) uc;
            responseCode = httpCon.getResponseCode();
            outer.lastResponseCode = responseCode;

            if (logit) {
              outer.trace.log(90, 
                  " UrlConnectionTestThread: HTTP responsecode is {0}", 
                  Integer.toString(responseCode, 10));
            }
            
          } // if
          
          // Only the nine codes listed below count as failures. Any other code, for example 200,
          // 302 or 405, counts as connected.
          switch (responseCode) {
          case HttpURLConnection.HTTP_BAD_REQUEST:
            logErrorAndReset("Bad request 400; The request had bad syntax or was inherently impossible to be satisfied");
            break;
          case HttpURLConnection.HTTP_UNAUTHORIZED:
            logErrorAndReset("Unauthorized 401; The parameter to this message gives a specification"
                + " of authorization schemes which are acceptable. The client"
                + " should retry the request with a suitable Authorization header");
            break;
          case HttpURLConnection.HTTP_PAYMENT_REQUIRED:
            logErrorAndReset("PaymentRequired 402; The parameter to this message gives a"
                + " specification of charging schemes acceptable. The client may"
                + " retry the request with a suitable ChargeTo header");
            break;
          case HttpURLConnection.HTTP_FORBIDDEN:
            logErrorAndReset("Forbidden 403; The request is for something forbidden. "
                + "Authorization will not help");
            break;
          case HttpURLConnection.HTTP_NOT_FOUND:
            logErrorAndReset("Not found 404; The server has not found anything matching the URI given");
            break;
          case HttpURLConnection.HTTP_INTERNAL_ERROR:
            logErrorAndReset("Internal Error 500; The server encountered an unexpected condition"
                + " which prevented it from fulfilling the request");
            break;
          case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
            logErrorAndReset("Not implemented 501; The server does not support the facility required");
            break;
          case HttpURLConnection.HTTP_BAD_GATEWAY:
            logErrorAndReset("Service temporarily overloaded 502; The server cannot process the"
                + " request due to a high load (whether HTTP servicing or other"
                + " requests). The implication is that this is a temporary"
                + " condition which maybe alleviated at other times");
            break;
          case HttpURLConnection.HTTP_UNAVAILABLE:
            logErrorAndReset("Gateway timeout 503; This is equivalent to Internal Error 500, but"
                + " in the case of a server which is in turn accessing some other"
                + " service, this indicates that the respose from the other service"
                + " did not return within a time that the gateway was prepared to"
                + " wait. As from the point of view of the clientand the HTTP"
                + " transaction the other service is hidden within the server, this"
                + " maybe treated identically to Internal error 500, but has more"
                + " diagnostic value.");
            break;
          default:
            // any other response code counts as connected
            connected = true;
            oneMoreTime = false;
            setStopIndicator(true);
          } // switch 
        } catch (Exception ex) {
          // The exception text, with its closing parenthesis, goes through asterixForPassword
          // before it is stored.
          outer.lastMessage = new StringBuffer().append( "cannot connect (" )
                                   .append( ex.getClass().getName() )
                                   .append( ": " )
                                   .append( IOUtils.asterixForPassword( ex.getMessage() + ")" ) )
                                   .toString();
          if( outer.trace.isLogging( 1000 ) )
          {
              
              Object[] params = new Object[] {    // Array containing parameters for the parameterized message
                  ex.getClass().getName(),
                  IOUtils.asterixForPassword(ex.getMessage())
              };
              outer.trace.logException( 1000, "URLConnectionThread: caught exception {0}: {1}", params, ex, true ); 
          }
          // Clearing oneMoreTime lets runTest's polling loop stop at its next check.
          connected = false;
          oneMoreTime = false;
          setStopIndicator(true);
        } // catch
      } // while
    } // run

    void setStopIndicator(boolean flag) {
      stopIndicator = flag;
    } 

    boolean getStopIndicator() {
      return stopIndicator;
    }

    boolean isConnected() {
      return connected;
    }

    boolean doOneMoreTime() {
      return oneMoreTime;
    }

    /**
     * Logs at level 60 without checking isLogging first, stores the message for getLastMessage and
     * stops both the worker and runTest's polling.
     */
    private void logErrorAndReset(String message) {
      outer.trace.log(60, message);
      outer.lastMessage = message;
      oneMoreTime = false;
      connected = false;
      setStopIndicator(true);
    }
  } // UrlConnectionTestThread
}
