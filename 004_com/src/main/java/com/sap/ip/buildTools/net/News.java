/*
 * Keeps the messages of a news directory in memory, each loaded from a subdirectory whose name is
 * its timestamp in yyyyMMddHHmmss form. The list stays sorted by date in ascending order. max
 * tracks the newest timestamp seen and can be kept in a .LAST file so it survives restarts, even
 * after messages are deleted. getNews returns the messages newer than a client's last known time.
 */
package com.sap.ip.buildTools.net;

import com.sap.ip.basecomps.io.Files;
import com.sap.ip.buildTools.misc.Debug;
import com.sap.ip.buildTools.misc.util.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class News {
	
  /**
   * Formats and parses message ids; the same string serves as the directory name and as
   * Message.getKey.
   */
  static SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");

 	public static Date parseId(String id) throws ParseException {
 		return fmt.parse(id);
 	}
 	
 	public static String getId(Date d) {
 		return fmt.format(d);
 	}

 	private File base;
	private long max;
 	boolean persistentmax;
 	
 	public News(File base) {
 		this(base, false);
 	}
 	
  /**
   * When persistent is set, max starts from the stored .LAST value; otherwise it starts at 0 and
   * is raised as messages load. Subdirectories whose names do not parse are reported and skipped.
   */
  public News(File base, boolean persistent) {
  	this.base = base;
  	persistentmax = persistent;
  	Debug.debug1("reading news "+base);
  	if (base.isDirectory()) {
 			if (persistentmax) {
 				File f = new File(base, ".LAST");
 				if (f.exists()) {
 					try {
 						String s = Utils.getData(f);
 						max = parseId(s.trim()).getTime();
 					} catch (Exception io) {}
 				}
 			}
 		  File[] list = base.listFiles();
 		  for (int  i = 0; i< list.length; i++) {
 		    if (list[i].isDirectory()) {
 			    try {
 			  	  Date id=parseId(list[i].getName());
 			  	  Debug.debug1("  reading "+fmt.format(id));
 		  	    Message m = new Message(id, list[i]);
 			      _addMessage(m);
 		  	  } catch (ParseException nfe) {
 		  	  	System.out.println("cannot parse message: "+base+": "+nfe);
 		      }
 		    }
 			}
  	}
	  Debug.debug1("done");
	  ListIterator i = cache.listIterator();
	  while (i.hasNext()) {
	  	Message o = (Message)i.next();
	  	System.out.println("message "+o.getKey()+": "+o.getDate().getTime());
	  }
  }
  
  /**
   * Inserts m at its sorted position and replaces an entry with the same time. With dates 10, 20,
   * 30: adding 25 stops at 30, steps back and inserts before it; adding 20 removes the old 20 and
   * inserts in its place; adding 40 reaches the end and is appended.
   */
  private synchronized void _addMessage(Message m) {
  	ListIterator i = cache.listIterator();
  	while (i.hasNext()) {
  		Message o = (Message)i.next();
  		if (o.getDate().getTime() >= m.getDate().getTime()) {
  			if (o.getDate().getTime() == m.getDate().getTime())
  				i.remove();
  			else
  				i.previous();
  			break;
  		}
  	}
  	i.add(m);
	  addTimeStamp(m);
  }

  /**
   * Raises max and rewrites .LAST only for a newer time; an older message leaves both unchanged.
   */
  public synchronized void addTimeStamp(Message m) {
   	if (m.getDate().getTime() > max) {
   		max = m.getDate().getTime();
   		if (persistentmax) {
		  	File f = new File(base, ".LAST");
		  	try {
		  		PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(f)));
		  		pw.println(getId(m.getDate()));
		  		pw.close();
		  	} catch (IOException io) {}
   		}
  	}
  }
  
  /**
   * Removes the first cached message with this date and deletes its directory; max is not lowered.
   */
  public void deleteMessage(Date id) {
  	Iterator i = cache.iterator();
  	while (i.hasNext()) {
  		Message o = (Message)i.next();
  		if (o.getDate().equals(id)) {
  			i.remove();
  			break;
  		}
  	}
  	File f = new File(base, fmt.format(id));
  	Files.deleteFile(f);
  }

  public Message getMessage(Date id) {
  	Iterator i = cache.iterator();
  	while (i.hasNext()) {
  		Message o = (Message)i.next();
  		if (o.getDate().equals(id)) {
  			return o;
  		}
  	}
  	return null;
  }
  
  /**
   * Inserts the message into the cache first, then writes it to the directory named by its key.
   */
  public void addMessage(Message m) {
  	_addMessage(m);
   	File f = new File(base, m.getKey());
  	m.store(f);
  }

  public long max() {
  	return max;
  }
  
  private List cache = new ArrayList();

  /**
   * Returns only messages strictly newer than start, in ascending date order, so start 0 returns
   * every message after the epoch.
   */
  public synchronized List getNews(long start) {
  	Iterator i = cache.iterator();
  	List l = new ArrayList();
  	Debug.debug1("get news for "+fmt.format(new Date(start)));
    while (i.hasNext()) {
    	Message m = (Message)i.next();
    	Debug.debug1("  checking "+m.getKey());
    	if (m.getDate().getTime() > start) {
    		Debug.debug1("  adding "+m.getKey());
    		l.add(m);
    	}
    }
  	return l;
  }
  
  public synchronized int size() {
  	return cache.size();
  }
  
  /**
   * Returns an iterator over the live list, without synchronization.
   */
  public Iterator iterator() {
  	return cache.iterator();
  }
  
}
