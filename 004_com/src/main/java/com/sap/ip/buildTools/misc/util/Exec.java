/*
 * Runs an external command through Runtime.exec and lets the caller talk to it line by line. exec
 * starts the process and wraps its stdout, stderr and stdin in buffered readers and a writer.
 * print, println and flush write to the process, readLine polls both outputs, and close waits for
 * exit and releases everything. These later calls need exec to have run first. Because p, in, err
 * and out are shared fields, one instance handles one process at a time. Lines with error markers
 * are collected for getErrors.
 */
package com.sap.ip.buildTools.misc.util;

import com.sap.ip.buildTools.misc.ProcessEnv;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**

 * Class to run other commands/program 

 * inside a java program 

 */ 



public class Exec { 
	
	public interface Log {
		public void log(Exception ec);
		public void log(String ms);
		public void err(String ms);
	}
	
	/**
	 * Environment of the current process; it is used only to shorten the logged environment to the
	 * entries that differ.
	 */
	static private Properties penv = ProcessEnv.getEnv();


	private Log log;
	
	public Exec(Log log) {
		this.log = log;
	}
	
    /**
     * When null, getEnvp passes null to Runtime.exec, so the child inherits this process's
     * environment.
     */
    private Properties envp = null; 

	private Runtime rt = Runtime.getRuntime();

	private Process p; 

	private BufferedReader in; 

	private BufferedReader err; 

	private BufferedWriter out; 



	private int exit_code = 0; 


    private String new_cmd[];

	public String[] getLastCmd () {
		return new_cmd;
	}

    public void setEnv(Properties env ) { 
        envp = env;
    }

    public Properties getEnv () {
		return envp;
	}

    /**
     * Turns envp into name=value strings, for example {PATH=/bin} gives ["PATH=/bin"]. The array
     * is sized by a first pass over propertyNames, which also includes any defaults of the
     * Properties.
     */
    public String[] getEnvp () { 

        if (envp==null) return null;

        List names = new ArrayList();
        for (Enumeration n = envp.propertyNames(); n.hasMoreElements();) names.add(n.nextElement());
        String env []  = new String[names.size()]; 

        int i=0;

        Enumeration e = envp.propertyNames(); 

        while (e.hasMoreElements()) {

            String name = (String) e.nextElement(); 

            env[i++] = name + "=" + envp.getProperty(name); 

        }

        return env; 

    }



	public int getExitCode () {

		return exit_code;

	}



	public synchronized void exec (String cmd[]) throws IOException { 
		exec (cmd,null); 

	} 
	
	/**
	 * Copies cmd into new_cmd: slot 0 takes cmd[0] and the rest follow in order, so [ls, -l] stays
	 * [ls, -l]. getLastCmd returns this copy. An empty cmd fails with
	 * ArrayIndexOutOfBoundsException.
	 */
	public synchronized void exec (String cmd[], File dir) throws IOException { 

		String pre_cmds[] = new String[1];

		int i=0; 

		pre_cmds[i++] = cmd[0];

		new_cmd = new String[i+cmd.length-1]; 

		 for (int j=0; j<i+cmd.length-1; j++) {
 		        if (j<i) 
                    new_cmd[j] = pre_cmds[j];
                else {
                    new_cmd[j] = cmd[j-i+1];
                }
         } 

		 pure_exec(new_cmd,dir); 

	}
	
	public static String toS(String []s) {
		if (s  == null) return "<null>"; 
		String o = "[";
		for (int i  =0; i < s.length; i ++) {
			if (i>0) o = o + ","; 
			o = o + s[i]; 
		}
		return o + "]"; 
	}


	private synchronized void pure_exec (String cmd[], File dir) throws IOException { 
		
		log.log("exec " + toS(cmd) + ": " + dir);  
        if (envp!=null) {
        	// This p is a Properties local to the block. The later assignment to p sets the
        	// Process field, and only entries that are missing from penv or differ from it are
        	// logged.
        	Properties p = new Properties(); 
        	for (Iterator i = envp.keySet().iterator(); i.hasNext();) {
        		String k = (String) i.next(); 
        		String v = envp.getProperty(k);
				String o = penv.getProperty(k);
				if (o != null && o.equals(v)) continue; 
        		p.setProperty(k,v);
        	}
        	log.log("  env=" + p); 
        }

		try { 

			if (dir!=null) 

				p=rt.exec(cmd,getEnvp(),dir); 

			else 

				p=rt.exec(cmd,getEnvp());
        		

		} catch (IOException io) { 
			// When the process fails to start, the exception is logged and rethrown, and in, err
			// and out keep their earlier values.
			log.log(io);

			throw io; 	

		} 



		// The process stdout becomes in, stderr becomes err and stdin becomes out, all using the
		// platform default charset.
		InputStream is = p.getInputStream(); 

		InputStreamReader isr = new InputStreamReader(is); 

		in = new BufferedReader(isr); 


		InputStream es = p.getErrorStream(); 

		InputStreamReader esr = new InputStreamReader(es); 

		err = new BufferedReader(esr); 


		OutputStream os = p.getOutputStream(); 

		OutputStreamWriter osw = new OutputStreamWriter(os); 

		out = new BufferedWriter(osw); 


		return; 

	} 

	// =====================================================
	// Interaction with the command
	// ----------------------------
	
	public synchronized void print (String line) throws IOException { 
       	out.write(line); 
	}
	
	public synchronized void println (String line) throws IOException { 
       	out.write(line); 
		out.newLine();
	}
	
	public synchronized void flush () throws IOException { 
		out.flush(); 
	} 

	public synchronized void outClose () throws IOException { 
       	out.flush(); 
       	out.close();	
	}

	/**
	 * Polls every 100 ms until a line is ready, the process ends, or threshold milliseconds pass;
	 * the default 1000000 ms is about 16.7 minutes. Stderr is checked before stdout, so pending
	 * error output comes first. It returns null on timeout, on exit, on IOException, or when no
	 * process is open.
	 */
	public synchronized String readLine() { 

 		long timeout = (new Date()).getTime() + threshold;

		if (null == p || null == in || null == err) return null;
		
		try { 
			while (null != p && null != in && null != err) {
				long current = (new Date()).getTime();
				if (current >= timeout) { 
					return null;
				}
				try {
					while (err.ready()) {
						String line = err.readLine(); 
						if (null == line) continue; 
						if (line.startsWith("Error:")) addError(line); 
						return line; 
					}
					if (in.ready()) {
						String line = in.readLine(); 
						// A null line from in makes startsWith throw; the catch below swallows
						// that, and the loop goes on to check whether the process has exited.
						if (line.startsWith("*** Error") || line.startsWith("Error:")) { 
							addError(line); 
						}
						return line;
					}
				} catch( NullPointerException ne ) { };
				try { 
					// exitValue throws IllegalThreadStateException while the process is still
					// running. Once it returns, the code is stored and null signals the end of
					// output.
					exit_code = p.exitValue();
					return null;
				} catch (IllegalThreadStateException ie) {
					
				} 
				try { 
					Thread.sleep(100);
				} catch (InterruptedException ie) { } 
			} // while
			return null; 
		} catch (IOException ex) {
			return null; 
		}
		
	}
	
	public synchronized int close () throws IOException { 
   		pure_close(out); 
		return exit_code; 
	}

	/**
	 * Closes in, err and out, then waits for the process. The loop repeats, up to 30 times, only
	 * when waitFor is interrupted. Afterwards every handle is cleared, so a later readLine returns
	 * null.
	 */
	private synchronized void pure_close (BufferedWriter out) { 

		// retried until waiting for the process has succeeded
		int repeat=30; 

		while (repeat > 0) { 

			try {

				in.close();

			} catch (IOException ioe) {
				log.err("error closing in: " + ioe); 
			}

			try { 
				err.close();
			} catch (IOException ioe) {
				log.err("error closing err: " + ioe); 
			} 

			try { 
				outClose(); 
			} catch (IOException ioe) { }

			try {
				exit_code = p.waitFor(); 
				p.destroy();

				repeat = 0; 

			} catch (InterruptedException ie) {
				log.err("error closing process: " + ie); 
			} 
		} 

		in=null;err=null;out=null; 
		p=null;

	} 

	/**
	 * Timeout for readLine, in milliseconds.
	 */
	private long threshold = 1000000; 

	public void setServerTimeout(long t) {threshold = t;} 

	public long getServerTimeout() { return threshold; } 	

	/**
	 * Created lazily, so getErrors returns null until a line starting with an error marker has
	 * been read.
	 */
	private List errors;
	
	private void addError(String message) { 
		if (errors == null) errors = new ArrayList(); 
		errors.add(message); 
	}
	
	public List getErrors() { 
		return errors; 
	}
	
}
