package com.sap.ip.me.ccms.sat;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.PerformanceLog;
import com.sap.ip.me.api.sync.OutboundContainer;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.user.UserManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Stack;

/**
 * Instance of the {@link PerformanceLog} that creates a log containing additional information
 * about each instance method call (start time, call depth, user name).
 * This log file can later be uploaded to the back end system with a corresponding
 * {@link SatInboundProcessor} and analyzed.
 */
public class SatLog extends PerformanceLog {

	private static final String SAT_SYNC_METHOD = "MI_SAT_SYNC";

	// Buffered Writer to put data directly into the SAT Log
	private BufferedWriter satLogOut;

	// The Stack for the SatLog
	private Stack satLogStack = new Stack();
	
	
	protected void instanceMethodStarted() {

		// The base log always runs first, whether or not SAT logging is active.
		super.instanceMethodStarted();
		
		satMethodStarted("Performance Log (null)");
		
	}
	
    /**
     * Instance-metod-started method.
     */
	protected Object instanceMethodStarted(Object self) {

		Object obj = super.instanceMethodStarted(self);

		if (satActive) {
			satMethodStarted(self.getClass().getName());
		}
		
		return obj;
	}
	
	 /**
     * Instace-method-finished method.
     * @param text Return-value of the method (may be null).
     */
	protected void instanceMethodFinished(String text) {

		super.instanceMethodFinished(text);
		
		// Every finish pops one line, so starts and finishes must pair up. A finish without a
		// start makes pop throw EmptyStackException.
		satMethodFinished("Performance Log", text);			
    }
	
	 /**
     * Instace-method-finished method.
     * @param text Return-value of the method (may be null).
     * @param traceTag Used-Tracetag.
     */
	protected void instanceMethodFinished(Object traceTag, String text) {

		super.instanceMethodFinished(traceTag, text);
		
		satMethodFinished("Performance Log (Master)", text);	
	}


    /**
     * SAT-method-started internal method.
     * @param methodName Name of the calling class.
     */
	private static void satMethodStarted(String methodName) {

		if (satActive == true) {
			SatLog satLog = getSatLogInstance();
			// All pushes and pops lock the shared instance, so the stack and writer change under
			// one lock at a time.
			synchronized (satLog) {
				satLog.push(satLog.createSatLine(methodName, ""));
			}
		}
	}
	
	
    /**
     * SAT-method-finished internal method
     * @param methodName Name of the calling class.
     * @param descr Description of the method call.
     */
	private static void satMethodFinished(String methodName, String descr) {

		if (satActive == true) {
			SatLog satLog = getSatLogInstance();
			synchronized (satLog) {
				SatLine satLine = satLog.pop();
				
				// Elapsed milliseconds between push and pop. For example, start 1000 and finish
				// 1000 give t = 0, which is stored as 1.
				long t = System.currentTimeMillis() - satLine.getStartDate(); 
	
				// make sure the time is >= 1ms
				satLine.setGrossTime(t + 1);
				// The user is taken when the call finishes, not when it starts.
				satLine.setUserName(UserManager.getInstance().getCurrentUser().getUniqueName()); 
				satLine.setDescr(descr);
				
				try {
					// If the write fails, the line is lost, but the stack stays balanced.
					satLog.satLogOut.write(satLine.toString());
					satLog.satLogOut.newLine();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	

	
	/**
	 * get method to satActive Flag
	 */
	public static boolean isActive() {
		return satActive;
	}
		
		
	/**
	 * set method to satActive Flag
	 */
		public static void setActive(boolean newStatus) {
				
			// close the writer if performance logging is switched off
			if (satActive == true && newStatus == false) {
				try {
					getSatLogInstance().satLogOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A null writer makes the next getSatLogInstance call open a new appending writer.
				getSatLogInstance().satLogOut = null;
			}
			
			// set active to new status and store it in the configuration
			satActive = newStatus;
			Configuration config = Configuration.getInstance();
			// The flag is written to configuration on every call, even when it is unchanged.
			config.setBoolean("MobileEngine.Trace.SAT.Enabled", newStatus);

		}
	
	
	/**
	 * method to send Log file to Backend
	 */
	public static void sendToR3() {
		
		// Without sat.trc, nothing is sent and no processor is registered.
		if (traceFileExists() == true) {
			//register the InboundProcessor
			SatInboundProcessor.registerItself();
			
			OutboundContainer cont;
			try {
				//Create the Outbound Container for the Backend
				cont = OutboundContainerFactory.getInstance().createOutboundContainer(
						VisibilityType.USER_SHARED, SAT_SYNC_METHOD, "R");
		
				Configuration config = Configuration.getInstance();
				
				if (satActive) {
					// Flushes buffered lines so the file read below contains them.
					getSatLogInstance().satLogOut.flush();
				}
				
				// send the address of the gateway as string
                StringBuffer j2eeAddress = new StringBuffer(255);
                j2eeAddress
                    .append(config.getProperty("MobileEngine.Sync.Gateway.Protocol"))
                    .append("://")
                    .append(config.getProperty("MobileEngine.Sync.Gateway.Host"))
                    .append(":")
                    .append(config.getProperty("MobileEngine.Sync.Gateway.Port"));
                cont.addItem("j2eeAddress", j2eeAddress.toString());		
				
				// read the sat.trc file and send in chunks of 255 chars
				StringBuffer sb = new StringBuffer(255);
				sb.append(config.getProperty("MobileEngine.InstallationPath"))
				    .append(File.separatorChar)
				    .append("log") 
				    .append(File.separatorChar)
				    .append("sat.trc");
				BufferedReader logReader =
            	    new BufferedReader(new FileReader(sb.toString()));
	
				String s;
				while ( (s = logReader.readLine()) != null ) {
					// Each line is split into 255-char items keyed "0", "1", ... and keys restart
					// for every line. For example, 600 chars give 600/255 = 2, so the items cover
					// 0-254, 255-509 and 510-599. An empty line, or one of exactly 510 chars, ends
					// with an empty item.
					int numberOfSubstrings = s.length() / 255;
                    for(int i=0;i<=numberOfSubstrings;i++) {
                        if(i==numberOfSubstrings) {
                            cont.addItem(Integer.toString(i), s.substring(i*255));
                        } else {
						    cont.addItem(Integer.toString(i), s.substring(i*255, i*255+255));
                        }
					}
				}
				
				logReader.close();
				cont.close();
				
            } catch (IOException e) {
            	e.printStackTrace();
			
			} catch (SyncException s) {
				s.printStackTrace();

				Trace.getInstance("MI/Core").logException(
					"SyncException while creating " + SAT_SYNC_METHOD + " container", s, false);
		   }
       }
     }
	
	/**
	 * method to delete Log file on Client
	 */
	public static void deleteTraceOnClient() {
		
		if (satActive == true) {
			
			// first set Logging flag to false
			setActive(false);
			
			// now delete the log file
            Configuration config = Configuration.getInstance();
            StringBuffer sb = new StringBuffer(256);
            sb  .append(config.getProperty("MobileEngine.InstallationPath"))
                .append(File.separatorChar)
                .append("log")
                .append(File.separatorChar)
                .append("sat.trc");
            File logFile = new File(sb.toString());
            
			if (logFile.exists()) {
			    logFile.delete();
			}
			
			// after deleting the log file, reset the logging flag
			setActive(true);		
    
			} else {
            // if logging is switched off, but there still remains an old log file, delete it.
			Configuration config = Configuration.getInstance();
            StringBuffer sb = new StringBuffer(256);
            sb  .append(config.getProperty("MobileEngine.InstallationPath"))
                .append(File.separatorChar)
            	.append("log")
            	.append(File.separatorChar)
            	.append("sat.trc");
            File logFile = new File(sb.toString());
            
			if (logFile.exists()) {
                logFile.delete();
		
			}   
		}
	}
	
	/**
	 * method to check if a trace really can be send to the backend
	 * @return Boolean-Value that indicates existence of a trace-File
	 */
	public static boolean traceFileExists() {
		
        // check if file exists
        Configuration config = Configuration.getInstance();
        StringBuffer sb = new StringBuffer(256);
        sb  .append(config.getProperty("MobileEngine.InstallationPath"))
			.append(File.separatorChar)
			.append("log")
			.append(File.separatorChar)
			.append("sat.trc");
		File logFile = new File(sb.toString());
		return(logFile.exists());
	
	}




    /**
     * get or create an instance of this tool (Singleton)
     * @return Actual instance of SATlog.
     */
	protected static SatLog getSatLogInstance() {

		// Relies on PerformanceLog.getInstance returning a SatLog; any other type throws
		// ClassCastException.
		SatLog instance =
			(SatLog) PerformanceLog.getInstance();
		if (instance.satLogOut == null) {
			Configuration config = Configuration.getInstance();
            StringBuffer sb = new StringBuffer(256);
            sb  .append(config.getProperty("MobileEngine.InstallationPath"))
                .append(File.separatorChar)
                .append("log")
                .append(File.separatorChar)
                .append("sat.trc");

			try {
				File logFile = new File(sb.toString());
				
				// create the directory if it is not already there
				if (!logFile.exists()) {
					new File(logFile.getParent()).mkdirs();
				}

				// Buffered Stream appending to the log file
				instance.satLogOut =
					new BufferedWriter(
						new FileWriter(sb.toString(), true));
			} catch (Exception e) {
				// If opening fails, satLogOut stays null and the next call tries to open it again.
				e.printStackTrace();
			}
		}
		return instance;
	}

	
	/**
	 * Creates a SatLine that matches this method call.
	 */
	private SatLine createSatLine(String methodName, String description) {

		SatLog satLog = getSatLogInstance();
		
		// Depth is the stack size before the push, so an outermost call gets depth 0.
		return new SatLine(satLog.getCurrentDepth(), methodName, System.currentTimeMillis(), description);
	}


    /**
     * Pushes a SatLine onto the call stack.
     * @param satLine Line of the started method call.
     */
    private void push(SatLine satLine) {
    	satLogStack.push(satLine);
    }

    /**
     * Removes the topmost SatLine from the call stack.
     * @return Line of the finished method call.
     */
    private SatLine pop() {
    	return (SatLine) satLogStack.pop();
    }


	/**
	 * @return Current depth of the call stack.
	 */
	private int getCurrentDepth() {
		return satLogStack.size(); 
	}
	

}
