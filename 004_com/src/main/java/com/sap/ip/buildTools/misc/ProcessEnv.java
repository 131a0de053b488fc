package com.sap.ip.buildTools.misc;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

/**
 * This module allows access to the environment variables of a  process.
 *
 */

public class ProcessEnv {
    private static String cmd;
    private static HashMap env = new HashMap();

    /**
     * cmd is assigned before exec, so a failed read is not retried and leaves the map empty.
     */
    private static synchronized void setup () {
	/*
	 * Only do this once.
	 */
	if (cmd != null) {
	    return;
	}

	/*
	 * Determine which command to use to display the environment
	 * variables based on the O/S.
	 */
	if (File.separatorChar == '/') {
	    cmd = "printenv";
	}
	else {
	    cmd = "cmd /c set";
	}

	/*
	 * Now parse the list of environment variables into the map.
	 */
	try {
	    Process p = Runtime.getRuntime().exec(cmd);

	    InputStream is = p.getInputStream();
	    InputStreamReader isr = new InputStreamReader(is);
	    BufferedReader in = new BufferedReader(isr);

	    String s;
	    while ((s = in.readLine()) != null) {
		// Splitting at the first '=' keeps '=' inside values. Lines without '=', or beginning with
		// one, are skipped.
		int ix = s.indexOf('=');
		if (ix > 0) {
		    env.put(s.substring(0, ix), s.substring(ix + 1));
		}
	    }
	    in.close ();
	    p.destroy();
	}
	catch (IOException io) {
	    System.err.println("Error: cannot read environment: "+io);
	}
    }

    /**
     * Returns the entire environment variable information as a Properties
     * instance.
     */
    public static Properties getEnv() {
	Properties p = new Properties();

	// environment() runs setup before env is read.
	for (Iterator i = environment(); i.hasNext(); ) {
	    String k = (String) i.next();
	    p.setProperty(k, (String) env.get(k));
	}

	return p;
    }

    /**
     * Returns the value of the specified environment variable.
     */
    public static String getEnv (String name) {
	setup();
	return (String) env.get(name);
    }

    /**
     * Returns an iterator over all existing environment variables.
     */
    public static Iterator environment () {
	setup();
	return env.keySet().iterator();
    }

    /**
     * Prints the given environment variables, or all of them if none are given.
     */
    public static void main (String args[]) {
	int     c = 0;
	int     argc = args.length;
	boolean jflag = false;

	// Any prefix of "help" matches, including the empty string.
	if (argc > 0 && "help".startsWith(args[0])) {
	    System.out.println("Process Environment:");
	    System.out.println("  Syntax: {<variable>}");
	    return;
	}

	/* scan options */
	if (argc > c) {
	    // Only 'j' has meaning; other option letters are ignored.
	    while (argc > c && args[c].startsWith("-")) {
		String opt = args[c++];
		for (int i = 1; i < opt.length(); i++) {
		    switch (opt.charAt(i)) {
		    case 'j':
			jflag = true;
			break;
		    }
		}
	    }
	}

	/* print out all system properties, if requested */
	if (jflag) {
	    Properties p = System.getProperties();
	    System.out.println("system properties: ");
	    Enumeration e = p.propertyNames();
	    while (e.hasMoreElements()) {
		String n = (String) e.nextElement();
		System.out.println("  "+n+"= "+p.getProperty(n));
	    }	
	}

	/* print out the requested or all environment variables */
	if (argc > c) {
	    while (argc > c) {
		System.out.println("  "+args[c]+" = "+getEnv(args[c]));
		c++;
	    }
	}
	else {
	    Iterator i = environment();
	    while (i.hasNext()) {
		String name = (String) i.next();
		System.out.println("  "+name+" = "+getEnv(name));
	    }
	}
    }
}
