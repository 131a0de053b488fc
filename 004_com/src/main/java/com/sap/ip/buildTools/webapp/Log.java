/*
 * Writes log lines to a rotating set of files japroweb0.log, japroweb1.log and so on in the logs
 * directory under catalina.home, with index 0 the newest. Debug output is routed here by a handler
 * registered in the static initializer. Until that initializer has opened the first file, init
 * stays true and lines go only to standard out. A file is replaced after maxlines lines and at
 * most max files are kept. A per-thread buffer lets logCont collect fragments that the next log
 * call prefixes to its line.
 */
package com.sap.ip.buildTools.webapp;

import com.sap.ip.buildTools.misc.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  Logging for the Web Module
 */
public class Log {

	/**
	 * Holds each thread's pending text from logCont, so fragments from concurrent requests never
	 * mix into one line.
	 */
	private static ThreadLocal cont = new ThreadLocal();

	private Log() { }

	private static boolean init = true;
	private static File datafile = new File(System.getProperty("catalina.home") + "/logs");
	private static boolean stdout = Config.getBoolParameter("stdout");
	private static int max = Config.getIntParameter("logfiles", 3);
	private static int maxlines = Config.getIntParameter("loglines", 2000);
	private static int lines = 0;
	private static PrintWriter out=null;
      	static {
		try {
			System.out.println("maxlogs=" + max);
			System.out.println("maxlines=" + maxlines);
			openLog();
			init=false;
			Debug.addHandler(new Debug.Handler() {
				public void println(String txt) {
					Log.log(txt);
				}
			});
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}

	static void shutdown() {
		if (out!=null)
		    out.close();
	}
	
	private static File getFile(int n) {
		return new File(datafile,"japroweb" + n + ".log");
	}

	/**
	 *  Rotate the existing log files and open a new one
	 */
	private static void openLog() {
		if (out!=null) out.close();

		// Walks from the second-oldest slot down to 0 and moves each existing file up one index,
		// so no file is overwritten before it has moved; with max=3, file 1 becomes 2, then file 0
		// becomes 1, replacing the old file 2. A failed rename deletes the target and tries once
		// more.
		File f = getFile(max-1);

		for (int i = max-2; i>=0; --i) {
			System.out.println(" loop "+i);
		    File next = getFile(i);
			if (next.exists()) {
				f = getFile(i+1);
				System.out.println("renaming "+next+" to "+f);
				if (!next.renameTo(f)){
				    f.delete();
				    if (!next.renameTo(f))
					System.out.println("  failed");
				}
			} 
		}
		System.out.println("open new log file");
		try {
			out = new PrintWriter(new FileWriter(getFile(0)));
		} catch(IOException io) {
			System.err.println("cannot write log file: "+io);
		}
		// The counter restarts even when the new file could not be opened.
		lines = 0;
	}

	/**
	 *  Log and write to file
	 *
	 * @param  line  the line to log
	 */
	static synchronized void logtofile(String line) {
		
		// While the static initializer is still running, lines go only to standard out.
		if (init) {
		    System.out.println(line);
		    return;
		}
		// The check runs before the increment, so a file is rotated on the write after the count
		// exceeds maxlines; with maxlines=2000 each file holds 2001 lines.
		if (lines>maxlines) openLog();
		++lines;
		if (out!=null) {
			out.println(line);
			out.flush();
		}
		if (stdout) System.out.println(line);
	}

	/**
	 *  Get StackTrace for a Throwable as a List
	 *
	 * @param  e  the exception to analyse
	 */
	static List asList(Throwable e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		pw.close();
		BufferedReader r = new BufferedReader(new StringReader(sw.toString()));
		List l = new ArrayList();
		String s;
		try {
			while ((s = r.readLine()) != null) l.add(s);
			r.close();
		} catch(IOException io) {
		}
		return l;
	}

	/**
	 * Only appends to this thread's pending text and writes nothing; the next log(Object) call
	 * emits it.
	 */
	public static void logCont(Object o)
	{
	    if (cont.get()==null)
	    	cont.set(o.toString());
	    else
	    	cont.set(((String)cont.get()) + o.toString());
    }

	public static void log(){
	    log("");
	}

	public static void log(Object o)
	{
	    // Pending logCont text and o form one line, and the buffer is cleared so it is not
	    // repeated on later lines.
	    if (cont.get()!=null) {
	    	logtofile(((String)cont.get()) + o.toString());
	    	cont.set(null);
	    } else {
	    	logtofile(o.toString());
    	}
	}

	public static void err(Object o)
	{
	    // Does not use or clear this thread's pending logCont text.
	    logtofile("*** Error: " + o.toString());
	}

	public static void log(Throwable e) {
		// Each line goes through log(Object), so pending logCont text is prefixed only to the
		// first frame.
		for (Iterator i = Log.asList(e).iterator(); i.hasNext(); )
			Log.log(i.next());
	}
}
