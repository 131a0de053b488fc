/*
 * Watchdog that closes a stream once a configured wait has run out, unless told first that the
 * work is finished. run reads the wait-for-results timeout, with -1 when it is missing, so a
 * negative value skips the loop entirely. It then sleeps in slices of one-fiftieth of that
 * timeout, counting the time in timeSlept. setInputStream must be called before the limit is
 * reached, and setFinished(true) ends the loop at its next check.
 */
package com.sap.ip.me.api.services;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.PropertyKeys;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.InputStream;

/**
 * Closes the input stream once the configured wait-for-results timeout has elapsed.
 */
class StreamTimeout implements Runnable
{

  private long timeSlept;
  private boolean finished = false;
  private InputStream is;
  private Location wcLoc = Location.getLocation("com.sap.ip.me.api.services.StreamTimeout");


  public void setFinished(boolean value)
  {
    finished = value;
  }


  public void run()
  {
    long waitForResultsTimeout = Configuration.getInstance().getLong(PropertyKeys.SYNCSETTINGS_WAITFORRESUTLS_TIMEOUT, -1);

    wcLoc.pathT("WaitForResultsTimeout is " + waitForResultsTimeout);
    
    while (!finished && waitForResultsTimeout >= 0)
    {
      try
      {
        // The slice is at least 1 ms: a timeout of 1000 gives 20 ms, while 30 gives 30/50 = 0,
        // raised to 1.
        long sleeptime = Math.max(1, waitForResultsTimeout / 50);
        Thread.sleep(sleeptime);
        increaseTimeSlept(sleeptime);
      }
      catch(InterruptedException e)
      {
        wcLoc.traceThrowableT(100, "Interrupted exception", e );
      }
      // The comparison is strict, so with 1000 and 20 ms slices the stream closes after 51 slices
      // (1020 > 1000).
      if (timeSlept > waitForResultsTimeout)
      {
        wcLoc.pathT(toString() + " timeSlept is bigger than WaitForResultsTimeout: " + timeSlept);
       
        try
        {
          wcLoc.pathT(toString() + " is closing the stream " + is);
          is.close();
        }
        catch(IOException e1)
        {
          wcLoc.traceThrowableT(500, "Error while closing stream", e1);
        }
        wcLoc.pathT(toString() +  " leaving the run method");        
        break;
      }
    }
    wcLoc.pathT(toString() +  " is finished !!!");
  }

  public void setInputStream(InputStream is)
  {
    this.is = is;
  }


  /**
   * Positive amounts accumulate, while zero or a negative amount resets the count to 0.
   */
  public synchronized void increaseTimeSlept(long newValue)
  {
    if (newValue > 0)
    {
      timeSlept += newValue ;
    }
    else
    {
      timeSlept = 0;
    }
  }

}
