package com.sap.ip.me.api.services;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

// 
//    Tests whether an HTTP connection to a host can be established.
//	  The connection is tried in a separate thread.
//	  !!!This class is not thread save!!!
//
class UrlConnectionTest
{
  /**
   * Single shared instance. runTest() keeps its cache in instance fields, so every caller shares
   * the last host and check time.
   */
  private static final UrlConnectionTest INSTANCE = new UrlConnectionTest();
  private URL    testURL;
  private long   sleepingTime;
  private long   lastTimeOfCheck;
  private String lastHostChecked;
  private boolean successfull;

  private UrlConnectionTest()
  {
    testURL = null;
    lastHostChecked = " ";
    lastTimeOfCheck = 0;
    successfull = false;
    long connectionTimeout = 6000;
    // sleeping time between rechecks of the connection is in order to get
    // 12 tries within the timeout
    if(connectionTimeout > 0)
    {
      // 6000 / 12 = 500 ms per wait, so the 12 waits in runTest() add up to the 6000 ms timeout.
      sleepingTime = connectionTimeout / 12;
      Log.log(10, "UrlConnectionTest: Set sleeping time for future connection tests to "+sleepingTime); 
    }
    else
    {
    	sleepingTime = 500;
      Log.log(10, "UrlConnectionTest: hardcoded sleeping time for future connection tests is "+sleepingTime);
    }
  }

  //
  // Returns the unique UrlConnectionTest, set up to test the URL given.
  // If the host differs from the one tested so far, the URL to test is replaced.
  //
  //  @param urlToTest The URL that is to be used.
  //  @return Returns the unique UrlConnectionTest instance.
  //
  static UrlConnectionTest getInstance( URL urlToTest )
  {
    // A null urlToTest throws NullPointerException from getHost() in each branch.
    if(INSTANCE.testURL == null)
    {
      INSTANCE.testURL = urlToTest;
      Log.log(10, "UrlConnectionTest: returning instance for host "+urlToTest.getHost());
      return INSTANCE;
    }
    else if(INSTANCE.testURL.getHost().equalsIgnoreCase(urlToTest.getHost()))
    {
      Log.log(10, "UrlConnectionTest: returning instance for same host "+urlToTest.getHost());
      return INSTANCE;
    }
    else
    {
      // replace the URL to test with the one for the new host
      Log.log(10, "UrlConnectionTest: returning instance for new host "+urlToTest.getHost()+
          " replacing "+INSTANCE.testURL.getHost());
      INSTANCE.testURL = urlToTest;
    }
    return INSTANCE;
  }

  //
  // Checks wether the test was successfull (the connection could be established).
  //
  //   #return If the URL could be connected or not.
  //
  boolean wasSuccessfull()
  {
    return successfull;
  }


  // 
  // Runs the UrlConnectionTest. Tries to connect to the URL in a separate thread,
  // checking up to 12 times for a result. The result can be queried
  // with wasSuccessfull().
  //
  void runTest()
  {
    long currentTestStartTime = System.currentTimeMillis();
    Log.log(90, "UrlConnectionTest: lastHostChecked was "+lastHostChecked);
    Log.log(90, "UrlConnectionTest: lastTimeOfCheck was"+lastTimeOfCheck);
    Log.log(90, "UrlConnectionTest: last check was "+(currentTestStartTime-lastTimeOfCheck)+" ms ago");

    // hot caching of connection status:
    // if the last connection check was made to the same server within the last 3 seconds
    // and succeeded, don't check it again and report success.
    if(successfull && testURL.getHost().equalsIgnoreCase(lastHostChecked) &&
       currentTestStartTime - lastTimeOfCheck < 3000 ) 
    {
      successfull = true;
      Log.log(10, "UrlConnectionTest: skipping test for "+testURL.getHost());
      return;
    }

    // The host and time are recorded before the connection is tried; a failed attempt is
    // tested again on the next call.
    lastTimeOfCheck = currentTestStartTime;
    lastHostChecked = testURL.getHost();

    UrlConnectionTestThread testConnection = new UrlConnectionTestThread(this, testURL);
    testConnection.setStopIndicator(false);
    testConnection.start();

    long starttime;
    long endtime;
    int  tries = 1;

    starttime = System.currentTimeMillis();
    // 12 tries within the timeout
    while(tries <= 12 && testConnection.doOneMoreTime() == true)
    {
      Log.log(10, "UrlConnectionTest: try number: "+tries);
      try
      {
        if(testConnection.doOneMoreTime() == true)
        {
          Thread.sleep(sleepingTime);
          tries++;
        }
      }
      catch(InterruptedException inex)
      {
        Log.log(10, "UrlConnectionTest: caught exception "+inex.getMessage());
        break;
      }
    }
    // Stops the worker after the wait. A connection still in progress by now is reported as not
    // established.
    testConnection.setStopIndicator(true);
    endtime = System.currentTimeMillis();
    Log.log(10, "UrlConnectionTest: it took "+(endtime-starttime)+
        " ms to test the connection");
    // The result is read from the worker's flag at this moment. The worker may still be running.
    successfull = testConnection.isConnected();

    if(successfull == true)
    {
      Log.log(10, "UrlConnectionTest: Connection could be established!!!");
    }
    else
    {
      Log.log(10, "UrlConnectionTest: Connection could not be established!!!");
    } 
  }

  //
  //  This Class runs a thread that tries to access the URL given until it
  //  is told to stop. The parent class queries whether the connection
  //  has been established and whether another try is worthwhile.
  //
  static class UrlConnectionTestThread extends Thread
  {
    private URL     urlToConnect;
    private boolean connected;
    private boolean oneMoreTime;
    private boolean stopIndicator;
    private final UrlConnectionTest owner;

    UrlConnectionTestThread(UrlConnectionTest owner, URL urlToConnect)
    {
      this.owner = owner;
      this.urlToConnect = urlToConnect;
      // Also keeps a connection attempt that is still hanging from holding the VM open.
      setDaemon(true); // Daemons won't block VM exit
      connected = false;
      oneMoreTime = true;
    }

    void setStopIndicator(boolean flag)
    {
      stopIndicator = flag;
    }

    boolean getStopIndicator()
    {
      return stopIndicator;
    }

    boolean isConnected()
    {
      return connected;
    }

    boolean doOneMoreTime()
    {
      return oneMoreTime;
    }

    public void run() 
    {
     InputStream is = null;

     // The loop repeats until stopIndicator is set, either by this thread on success or I/O
     // failure, or by runTest() after its waits.
     while(stopIndicator == false)
     {
      try
      {
       Log.log(10, " UrlConnectionTestThread: method run() started...");
       String protocol = urlToConnect.getProtocol();
       URLConnection uc = urlToConnect.openConnection();
       uc.connect();

       is = uc.getInputStream();
       // Only the http and https protocols are examined. For other protocols, or a null stream, no flag
       // changes, so the loop reconnects until runTest() sets the stop indicator.
       if (is != null && ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol)))
       {
         Log.log(10, " UrlConnectionTestThread: URL protocol is "+protocol);
         HttpURLConnection httpCon = (HttpURLConnection) uc;
         int responseCode = httpCon.getResponseCode();
         Log.log(10, " UrlConnectionTestThread: HTTP responsecode is "+responseCode);
         switch(responseCode)
         {
           // The error responses below clear oneMoreTime but leave stopIndicator unset. This
           // thread stops only once runTest() sees the cleared flag and sets it.
           case HttpURLConnection.HTTP_BAD_REQUEST:
             {
               Log.log(10, 
                       " UrlConnectionTestThread: Bad request 400; The request had bad syntax or was inherently impossible to be satisfied");
               oneMoreTime = false;
               connected = false;
               is.close();
               break;
             }
           case HttpURLConnection.HTTP_UNAUTHORIZED:
             {
               Log.log(10, 
                       " UrlConnectionTestThread: Unauthorized 401; The parameter to this message gives a specification of authorization "+
                       "schemes which are acceptable. The client should retry the request with a suitable Authorization header");
               oneMoreTime = false;
               connected = false;
               is.close();
               break;
             }
           case HttpURLConnection.HTTP_PAYMENT_REQUIRED:
             {
               Log.log(10, " UrlConnectionTestThread: PaymentRequired 402; The parameter to this message gives a specification of charging"+
                           " schemes acceptable. The client may retry the request with a suitable ChargeTo header");
               oneMoreTime = false;
               connected = false;
               is.close();
               break;
             }
           case HttpURLConnection.HTTP_FORBIDDEN:
             {
               Log.log(10, " UrlConnectionTestThread: Forbidden 403; The request is for something forbidden. Authorization will"+
                           " not help");
               oneMoreTime = false;
               connected = false;
               is.close();
               break;
             }
           case HttpURLConnection.HTTP_NOT_FOUND:
             {
               Log.log(10, " UrlConnectionTestThread: Not found 404; The server has not found anything matching the URI given");
               oneMoreTime = false;
               connected = false;
               is.close();
               break;
             } 
           case HttpURLConnection.HTTP_INTERNAL_ERROR:
             {
               Log.log(10, " UrlConnectionTestThread: Internal Error 500; The server encountered an "+
                           "unexpected condition which prevented it from fulfilling the request");
               oneMoreTime = false;
               connected = false;
               is.close();
               break;
             }
           case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
             {
               Log.log(10, " UrlConnectionTestThread: Not implemented 501; The server does not support the facility required");
               oneMoreTime = false;
               connected = false;
               is.close();
               break;
             }
           case HttpURLConnection.HTTP_BAD_GATEWAY:
             {
               Log.log(10, " UrlConnectionTestThread: Service temporarily overloaded 502; The server cannot process the "+
                           "request due to a high load (whether HTTP servicing or other requests). The implication is that this "+
                           "is a temporary condition which maybe alleviated at other times");
               oneMoreTime = false;
               connected = false;
               is.close();
               break;
             }
           case HttpURLConnection.HTTP_UNAVAILABLE:
             {
               Log.log(10, " UrlConnectionTestThread: Gateway timeout 503; This is equivalent to Internal Error 500, "+
                           "but in the case of a server which is in turn accessing some other service, this indicates that the respose "+
                           "from the other service did not return within a time that the gateway was prepared to wait. As from the point "+
                           "of view of the clientand the HTTP transaction the other service is hidden within the server, this maybe treated "+
                           "identically to Internal error 500, but has more diagnostic value.");
               oneMoreTime = false;
               connected = false;
               is.close();
               break;
             }
           // Every response code not listed above, including 2xx and 3xx, counts as a usable
           // connection.
           default: // we have a usable connection now, so we stop the loop
             {
              connected = true;
              oneMoreTime = false;
              setStopIndicator(true);
              is.close();
              break;
             }
         }
       }
      }
      // an unknown host makes further tries useless
      catch(UnknownHostException uhex)
      {
        Log.log(10, "URLConnectionThread: caught exception "+uhex.getClass().getName()+": "+uhex.getMessage());
        connected = false;
        oneMoreTime = false;
        setStopIndicator(true);
      }
      catch(IOException ioex)
      {
        Log.log(10, "URLConnectionThread: caught exception"+ioex.getClass().getName()+": "+ioex.getMessage());
        connected = false;
        oneMoreTime = false;
        setStopIndicator(true);
      }
     }
    }
  } // class UrlConnectionTestThread
} // UrlConnectionTest
