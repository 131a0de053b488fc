/*
 * Collects named timers and counters grouped by component name and renders them as nested HTML
 * tables. The public timer and counter methods look up their entry through getTimer or getCounter,
 * which create the component's Data and the named Timer or Counter on first use, so nothing needs
 * registering beforehand. A null component or label makes the lookup return null, and the call
 * then does nothing. toString walks every component and lists its timers and counters sorted by
 * label.
 */
package com.sap.ip.mmr.foundation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PerformanceData 
{
	// keys: strings for component/ class names
	// values: Data
	private Map data = new HashMap(128);
	// a name of the elements of the map to be gathered
	private String name;
	
	public PerformanceData(String name)
	{
		this.name = name;
	}
	
	/**
	 * A single label may name both a counter and a timer, since each kind has its own map.
	 */
	private class Data
	{
	   // keys: label strings 
	   // values: counter objects
	   public Map counters = new HashMap(16);
	   
	   // keys: label strings 
	   // values: timer objects
	   public Map timers = new HashMap(16);
	}
	
	private class Counter
	{
	   /**
	    * Starts at zero; subtractFromCounter can drive it below zero.
	    */
	   public long n = 0;
	}
	
	/**
	 * Each start overwrites timeStart and each stop overwrites timeEnd, so elapsed time covers
	 * only the last recorded pair and repeated runs do not accumulate.
	 */
	private class Timer
	{
        private long timeStart;
        private long timeEnd;
        
        public void start()
        {
           timeStart = System.currentTimeMillis();
        }
        
        public void stop()
        {
           timeEnd =  System.currentTimeMillis();
        }

        public long getTimeElapsedInMillis()
        {
           return timeEnd - timeStart;
        }
        
        public float getTimeElapsed()
        {
           // Converts milliseconds to seconds, e.g. 1500 ms gives 1.5f.
           return  0.001f*getTimeElapsedInMillis();
        }
        
        public String getTimeElapsedAsString()
        {
    	   return Utilities.getUtilities().getTimeFormated(getTimeElapsed());   
        }
        
        public String getTimeElapsedAsSecondsAsString()
        {
           return String.valueOf( getTimeElapsed() );
        }
	}
	
	/**
	 * The timer is created here if absent, so start needs no prior setup; stopTimer should follow
	 * for a meaningful reading.
	 */
	public void startTimer(String nameOfComponent, String nameOfTimer)
	{
		Timer timer = getTimer(nameOfComponent, nameOfTimer);
		if(timer != null)
		   timer.start();	
	}
	
	public void stopTimer(String nameOfComponent, String nameOfTimer)
	{
		Timer timer = getTimer(nameOfComponent, nameOfTimer);
        if(timer != null)
           timer.stop();
	}
	
	/**
	 * Returns null only for a null component or label; an unknown timer is created and reported,
	 * and from then on appears in toString.
	 */
	public String getElapsedTime(String nameOfComponent, String nameOfTimer)
	{
	    Timer timer = getTimer(nameOfComponent, nameOfTimer);
	    if(timer != null)
	       return timer.getTimeElapsedAsString(); 
	    return null;
	}
	
	/**
	 * Same lookup as getElapsedTime, but reports 0.0f instead of null when a name is null.
	 */
	public float getElapsedTimeAsFloat(String nameOfComponent, String nameOfTimer)
	{
	    Timer timer = getTimer(nameOfComponent, nameOfTimer);
	    if(timer != null)
	       return timer.getTimeElapsed(); 
	    return 0.0f;
	}
	
	
    /**
     * Repeated calls with the same names return the same Counter, so updates from different
     * callers add up.
     */
    private Counter getCounter(String nameOfComponent, String nameOfCounter)
    {
      if(nameOfComponent != null && nameOfCounter != null )
      {
    	Data d = (Data) data.get(nameOfComponent);
    	if(d == null)
    	{
    		d = new Data();
    		data.put(nameOfComponent, d);
    	}
    	
    	Counter counter = (Counter) d.counters.get(nameOfCounter);
    	if(counter == null)
    	{
    		counter = new Counter();
    		d.counters.put(nameOfCounter, counter);
    	}
    	
    	return counter;
      }
      
      return null;	    	
    }	
    
    /**
     * Reading through getElapsedTime or getElapsedTimeAsFloat also goes through here and so
     * registers new timers as a side effect.
     */
    private Timer getTimer(String nameOfComponent, String nameOfTimer)
    {
      if(nameOfComponent != null && nameOfTimer != null )
      {
    	Data d = (Data) data.get(nameOfComponent);
    	if(d == null)
    	{
    		d = new Data();
    		data.put(nameOfComponent, d);
    	}
    	
    	Timer timer = (Timer) d.timers.get(nameOfTimer);
    	if(timer == null)
    	{
    		timer = new Timer();
    		d.timers.put(nameOfTimer, timer);
    	}
    	
    	return timer;
      }
      
      return null;	    	
    }		
	public void incrementCounter(String nameOfComponent, String nameOfCounter)
	{
	   Counter counter = getCounter(nameOfComponent, nameOfCounter);
	   if(counter != null)
          counter.n++;
	}
	
	/**
	 * A negative number lowers the count, e.g. -3 turns 10 into 7.
	 */
	public void addToCounter(String nameOfComponent, String nameOfCounter, long number)
	{
	   Counter counter = getCounter(nameOfComponent, nameOfCounter);
	   if(counter != null)
          counter.n += number;
	}

	public void subtractFromCounter(String nameOfComponent, String nameOfCounter, long number)
	{
	   Counter counter = getCounter(nameOfComponent, nameOfCounter);
	   if(counter != null)
          counter.n -= number;
	}

	/**
	 * Builds an outer table with a heading row, then one row per component holding a nested table
	 * whose row has two cells: a timers table and a counters table.
	 */
	public String toString() 
	{
		StringBuffer b = new StringBuffer();
		b.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"5\" frame=\"box\"  rules=\"cols\">");
		b.append("<tr><th align=\"left\">");
		b.append("Performance data of: " + name);
		b.append("</th></tr>");
		b.append(Utilities.SystemLineSeparator);
		
		Iterator i = data.keySet().iterator();
		while(i.hasNext())
		{
		    String nameComp = (String) i.next();
			b.append("<tr><td align=\"left\"><table align=\"left\">");
		    b.append("<tr><th align=\"left\" colspan=\"2\">");
		      b.append("Component: " + nameComp);
		    b.append("</th></tr>");
		    b.append(Utilities.SystemLineSeparator);
	                  
		    Data d = (Data) data.get(nameComp);
		    b.append("<tr><td align=\"left\"><table border frame=\"box\"  rules=\"cols\" align=\"left\">");
		    b.append("<tr><th align=\"left\">");
		      b.append("Timers:");
		    b.append("</th></tr>");
		    b.append(Utilities.SystemLineSeparator);
                
		    // An empty map skips the sort, but the "Timers:" heading row is still written.
		    if(d.timers.size() > 0)
		    {
                List keys = new ArrayList();
                keys.addAll(d.timers.keySet());
                // Natural String order, so "load" is listed before "parse".
                Collections.sort(keys);
            
                Iterator j = keys.iterator();
                while(j.hasNext())
		        {   
		          String key = (String) j.next();
		          Timer t = (Timer) d.timers.get(key);
		          b.append("<tr><td align=\"left\">");
		            b.append("Elapsed time, " + key + " = " + t.getTimeElapsedAsString());
		          b.append("</td></tr>");
		          b.append("<tr><td align=\"left\">");
		            // Each timer yields two rows; a 1500 ms timer shows "Elapsed time [s], key =
		            // 1.5" here.
		            b.append("Elapsed time [s], " + key + " = " + t.getTimeElapsedAsSecondsAsString());
		            b.append(Utilities.SystemLineSeparator);
		          b.append("</td></tr>");
		        }
		    }
            
		    b.append("</table></td>");
		    
            b.append("<td align=\"left\"><table border frame=\"box\"  rules=\"cols\" align=\"left\">");
		    b.append("<tr><th align=\"left\">");
		      b.append("Counters:");
		    b.append("</th></tr>");
		    b.append(Utilities.SystemLineSeparator);
                
		    if( d.counters.size() > 0) 
		    {   
		        List keys = new ArrayList();
		        keys.addAll(d.counters.keySet());
		        Collections.sort(keys);
		            
                Iterator j = keys.iterator();
		        while(j.hasNext())
		        {   
		            String key = (String) j.next();
		            Counter c =  (Counter) d.counters.get(key);
		            b.append("<tr><td align=\"left\">");
		              b.append(key + " = " + c.n);
		              b.append(Utilities.SystemLineSeparator);
		            b.append("</td></tr>");
		        }
		    }
            
            // Closes the counters table, its cell and the row opened for timers and counters.
            b.append("</table></td></tr>");
            // Closes the component's nested table, cell and row opened at the start of the loop.
            b.append("</table></td></tr>");
		}
		
		b.append("</table>");
		return b.toString();
	}
}
