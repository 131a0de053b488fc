/*
 * Tracks an integer progress value between a minimum and maximum, timing the run from its start
 * and optionally writing a text progress bar to a given output stream. Each accepted setProgress
 * call stamps the time, and, when a stream is set, prints a 50-character bar, the elapsed and
 * estimated remaining time, and the current note. The remaining-time estimate assumes the rate
 * seen so far stays the same. Call setMinimum (or setProgress at the minimum) to start the clock
 * before reporting progress. Stack traces passed to addThrowable are kept as strings in a message
 * list.
 */
package com.sap.ip.mmr.applications;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/*==============================================================================

  Purpose:
    This class is a default implementation of IProgressMonitor

==============================================================================*/
public class ProgressMonitorDefault implements IProgressMonitor
{
  
  /**
   * Logger location; used here only to report write failures on the output stream.
   */
  protected static final Location location = 
      Utilities.getUtilities().getLocation(ProgressMonitorDefault.class);
  
  // internal data: min, max and current progress
  private int minimum = 0;
  private int maximum = 100;
  /**
   * Starts equal to the minimum, so the first estimate of time left is zero.
   */
  private int progress = minimum;

  // internal data: time store (internal use only) 
  private long timeStart;
  /**
   * Time of the last accepted setProgress call; with timeStart it gives the elapsed time.
   */
  private long timeProgress; 
  
  // internal data: note
  private String note = "";
  
  // internal data: outputstream and output helpers
  private OutputStream os = null;
  /**
   * Holds the stack-trace text of each Throwable passed to addThrowable, in the order they were
   * added.
   */
  private List messages = new ArrayList();
  
  
  public ProgressMonitorDefault() 
  {
    // With no stream, writeProgress returns at once, but progress, note and timing are still kept.
    os = null;
  }
  
  public ProgressMonitorDefault(OutputStream os) 
  {
    this.os = os;
  }
  
  public int getMaximum() 
  {
    return maximum;
  }
  
  public int getMinimum() 
  {
    return minimum;
  }

  public String getNote() 
  {
    return note;
  }

  public int getProgress() 
  {
    return progress;
  }
  

  public void setMaximum(int maximum) 
  {
    this.maximum = maximum;
    // Keeps the range at least one wide, so the divisions by maximum minus minimum never divide by
    // zero: with minimum 0, setMaximum(-5) stores 1.
    if (this.maximum <= minimum)
    {
      this.maximum = minimum+1;
    }
  }

  public void setMinimum(int minimum) 
  {
    this.minimum = minimum;
    // Setting the minimum restarts the clock, so elapsed time counts from this call.
    timeStart = System.currentTimeMillis();
    timeProgress = System.currentTimeMillis();
  }
  
  public void setNote(String note) 
  {
    this.note = note;
  }
  
  public void setProgress(int progress) 
  {
    // return if progress is out of range
    if (progress < minimum) return;
    // Values outside the range are dropped without error, and no bar is written.
    if (progress > maximum) return;
    
    // set 'secret' time data
    this.progress = progress;
    // Reporting the minimum again restarts timing, as when a run begins anew.
    if (progress == minimum) timeStart = System.currentTimeMillis(); 
    timeProgress = System.currentTimeMillis();
    
    // write outputbuffer
    writeProgress();
  }
  
  
  /*==============================================================================
  EXTRA: TIME FUNCTIONS
  ==============================================================================*/

  public String getTimeElapsedFormatted() 
  {
    // Milliseconds are divided by 1000, so the formatter receives whole seconds.
    return Utilities.getUtilities().getTimeFormated(this.getTimeElapsed()/1000);
  }
  
  public long getTimeElapsed() 
  {
    return timeProgress - timeStart;
  }

  public String getTimeLeftFormatted() 
  {
    return Utilities.getUtilities().getTimeFormated(this.getTimeLeft()/1000);
  }

  public long getTimeLeft() 
  {
    long t = 0;
    // Assumes a constant rate: 10,000 ms elapsed at progress 25 of 0..100 gives 10000 * 75 / 25 =
    // 30,000 ms left. Before any progress past the minimum it returns 0.
    if (progress > minimum) t =  (long) ( (float)(timeProgress - timeStart) * (float)(maximum-progress) / (float)(progress-minimum) );
    return t;
  }
  
  public String getTimeInformation()
  {
    return "time, elapsed: " + this.getTimeElapsedFormatted() + "    time, left (estd): " + this.getTimeLeftFormatted(); 
  }

  /*==============================================================================
  INTERNAL PROGRESS BAR
  ==============================================================================*/

  static final int OUTPUT_MIN = 0;
  static final int OUTPUT_MAX = 50;

  private void writeProgress()
  {
    if (os == null) return;
    // Scales progress onto the 50-character bar: progress 30 in 0..100 gives 30 * 50 / 100 = 15,
    // so 15 '+' signs, '*' at position 15, and '-' for the rest.
    int p = (int) ((this.progress - this.minimum) * (float)(OUTPUT_MAX)/(float)(this.maximum - this.minimum));
    this.writeProgressBar(OUTPUT_MIN,OUTPUT_MAX,p);
  }

  private void writeProgressBar(int min, int max, int p)
  {
    if (os == null) return;
    // now write progress bar
    try 
    {
      // getBytes uses the platform's default charset.
      this.os.write(this.getProgressBar(min,max,p).getBytes());
    }
    catch (IOException e)
    {
      Repository.category.errorT(location, e.toString());
    }
  }
  
  private String getProgressBar(int min, int max, int p)
  {
    // Capacity fits the bar plus its two '|' ends; the buffer grows as the time and note lines are
    // added.
    StringBuffer sb = new StringBuffer(max+2);
    sb.append('|');
    for (int i=min; i<max; i++)
    {
      // Marks done cells with '+', the current cell with '*' and remaining cells with '-'; when p
      // equals max there is no '*'.
      if (i < p)       sb.append('+');
      else if (i == p) sb.append('*');
      else             sb.append('-');
    } 
    sb.append('|');
    sb.append(Utilities.SystemLineSeparator);
    
    sb.append(this.getTimeInformation());
    sb.append(Utilities.SystemLineSeparator);
    
    sb.append(this.note);
    sb.append(Utilities.SystemLineSeparator);
    
    return sb.toString();
  }
  
  /*==============================================================================
  getProgressInformation
  ==============================================================================*/
  public String getProgressInformation()
  {
    // Uses the raw range as bar bounds, so the bar is maximum minus minimum characters wide rather
    // than 50.
    return getProgressBar(this.getMinimum(),this.getMaximum(),this.getProgress());
  }
  
  
  /*==============================================================================
  getMessages, addThrowable,
  ==============================================================================*/
  public List getMessages()
  {
    // Returns the field itself, so callers see later additions and their own changes go into this
    // monitor's list.
    return this.messages;
  }
  
  public void addThrowable(Throwable t)
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    // Captures the full stack trace as text rather than keeping the Throwable.
    t.printStackTrace(ps);
    getMessages().add(baos.toString());
  }
  
}
