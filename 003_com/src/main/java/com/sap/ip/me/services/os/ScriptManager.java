/*
 * Runs configured external commands at startup, once only, on each synchronization, or at a fixed
 * interval. The constructor reads this agent's parameters, each in the form "command;type", and
 * keeps the valid ones in myConfiguration as (type, command) pairs. Any "once" entry is rewritten
 * to "exonce" in the stored configuration so that it is skipped after the next construction. The
 * constructor then runs the startup and once commands, starts a ScriptThread for each timed entry
 * and registers for sync events. Sync commands run whenever a sync event of type 0 arrives.
 */
package com.sap.ip.me.services.os;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.sync.SyncEventRegistry;

import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Manager for scripts that are executed on defined events and/or on defined timely based events.
 */
public class ScriptManager extends AbstractAgent implements SyncEventListener, Serializable {

	/**
	 * Delimeter between command and script type in a script entry.
	 */
	private static final String DELIMETER = ";";
	
	/**
	 * Name of this manager. 
	 */
	private static final String SCRIPT_MANAGER = "SCRIPT";

	/**
	 * Trace component name.
	 */
	private static final String COMPONENTNAME = "MI/Services/Os";

	/**
	 * The trace used to trace messages.
	 */
	private static Trace trace = Trace.getInstance(COMPONENTNAME);

	public String getName() {
		return SCRIPT_MANAGER;
	}

	/**
	 * Configured scripts as pairs of script type (key) and command (value).
	 */
	private Vector myConfiguration = new Vector();

	void doSetProperty(String propertyKey, String propertyValue) throws Throwable {
		// Only the stored configuration changes. myConfiguration is not parsed again, so a new or
		// changed script takes effect only when a new ScriptManager is built.
		getConfiguration().setAgentParameter(this, propertyKey, propertyValue);
	}

	/**
	 * Creates a new instance of this manager and loads the script configuration.
	 */
	public ScriptManager() {
	
		Properties props = getConfiguration().getAgentParameters(this);
		
		if(trace.isLogging(70)) {
			trace.log("Found the following Script(s): " + props);
		}
		
		Enumeration keys = props.keys();
		// The loop runs props.size() times and advances the key enumeration once per pass, so each
		// key is visited exactly once.
		for(int i=0;i<props.size();++i) {
			String keyName = (String) keys.nextElement();
			String unparsedValue = props.getProperty(keyName);
			
			/* Format of unparsedValue == command;typeOfScript */						
			
			int indexOfDelimeter = unparsedValue.indexOf(DELIMETER);
			// The first ";" splits the entry, so "run.bat;sync" gives command "run.bat" and type
			// "sync". An entry without a ";" or starting with one is skipped without a message.
			// "a;b;sync" gives type "b;sync", which then fails validation.
			if(indexOfDelimeter > 0) {
				String typeOfScript = unparsedValue.substring(indexOfDelimeter + 1);
				String cmd = unparsedValue.substring(0, indexOfDelimeter);
				
				if (isValidScriptType(typeOfScript)) {
					myConfiguration.addElement(new AgentPropertyValue(typeOfScript, cmd));
					// Keeps the original case in the rewrite, so "cmd;Once" becomes "cmd;exOnce".
					// The "ex" form is not a valid type, so the entry is dropped when the
					// configuration is parsed again.
					if(typeOfScript.toLowerCase().equals("once")) {
						// change properties entry from once to exonce (executed once), since we already started this script
						try {
							getConfiguration().setAgentParameter(this, keyName, cmd + DELIMETER + "ex" + typeOfScript);
							// The change is persisted right away, so the command counts as run
							// even if the agent later fails to start it.
							getConfiguration().persistOnChange();
						} catch (AgentException e) {
							trace.logException(50, "Exception while trying to change script type from once to exonce", e, true);
						}
					}
				} else { // if the script type is not one of the valid values
					trace.log(60, "" + typeOfScript + " is not a valid script type, " +
							"check scripting configuration!");
				}
			}
			
		} //for size of property-table

		// Startup and once commands start during construction, before the timed threads and before
		// the sync listener is registered.
		startStartupScripts(); // for all startup scripts
		startOnceScripts(); // for all once scripts
		startTimedScripts(); // for all timely scripts

    // Registration comes after the configuration is loaded, so actionPerformed always sees a
    // filled myConfiguration.
    SyncEventRegistry.getInstance().addSyncEventListener(this);

		String traceMessage = new StringBuffer("New ScriptManager instance has been created, ")
								.append(myConfiguration.size()).append(" script(s) loaded.")
								.toString();
		
		trace.log(80, traceMessage);
		
		// Zero scripts is not an error. It also happens when every entry was malformed or already
		// marked exonce.
		if (myConfiguration.size() == 0) {
			trace.log(60, "ScriptManager found 0 scripts. Maybe script configuration is wrong?");
		}

	} // end of initialize Script Manager & load script configuration
	
	
	/**
	 * Verify if typeOfScript is one of the possible values
	 * 
	 * startup&once: script started only once either at startup of MI or in Backgroundmode
	 * sync: script called on every sync
	 * int: script executed every n milliseconds
	 * 
	 */
	private boolean isValidScriptType (String typeOfScript) {
		// if script is sync or startup or once, fine
		if(typeOfScript.toLowerCase().equals("startup")
				|| typeOfScript.toLowerCase().equals("once")
				|| typeOfScript.toLowerCase().equals("sync")) {
			// The three named types match in any case, for example "SYNC" or "Startup".
			return(true);
		} else { // script has to be time based, hop, check it!
			try {
				// Any value that parses as an int counts as a timed script, including 0 or a
				// negative number. "exonce" fails here and is rejected.
				Integer.parseInt(typeOfScript);
				return(true);
			} catch (NumberFormatException e) { // not time based, no number no party
				return(false);
			}
		}
	}
	

	/**
	 * The default configurable properties of this agent.
	 * 
	 * @return Properties: the default parameters of this agent.
	 */
	/**
	 * The script manager reports no values.
	 */
	public AgentPropertyValue[] getPropertyValues() {
		// Shared empty array, so callers get no values but never null.
		return AgentPropertyValue.nullArray;
	}

	public Properties getDefaultParameters() {
		// A new empty Properties object on each call, so this agent has no default parameters.
		return new Properties();
	}

	/**
	 * This method will be invoked, when synchronzation events occur.
	 * 
	 * @param syncEvent Synchronization event that calls this method
	 */
	public void actionPerformed(SyncEvent syncEvent) 
	{
			// only start all sync scripts for events of type 0
			if (syncEvent.getType() == 0) {
			// Sync events of any other type are ignored.
			startSyncScripts();
		}
	}

	/**
	 * Executes each script entry of kind once. Afterwards the entry is marked as
	 * "exonce" (executed once), so that it is not executed again.
	 */
	private void startOnceScripts() {
		for (int i = 0; i < myConfiguration.size() ; i++) {
			AgentPropertyValue current = (AgentPropertyValue)myConfiguration.elementAt(i);
			if (current.getKey().toLowerCase().equals("once")) {
				try { //run once script
					trace.log(90, "Trying to execute onceScript " + current.getValue());
					// exec only starts the process. It does not wait for the process to finish or
					// read its output, so the loop goes on at once.
					Runtime.getRuntime().exec(current.getValue());
					trace.log(90, "Script executed");
				} catch (IOException e) {
					trace.logException(50, "Exception while executing Script", e, true);
					e.printStackTrace();
				} finally {
					// The entry is marked in the finally block, so it counts as executed even when
					// exec threw.
					current.setKey("exonce");
				}
			}
		}
	} 

	/**
	 * Executes each script entry of kind startup.
	 */
	private void startStartupScripts() {
		for (int i = 0; i < myConfiguration.size() ; i++) {
			AgentPropertyValue current = (AgentPropertyValue)myConfiguration.elementAt(i);
			// Startup entries keep their type, so they run again at every construction.
			if (current.getKey().toLowerCase().equals("startup")) {
				try { //run startup script
					trace.log(90, "Trying to execute startupScript " + current.getValue());
					Runtime.getRuntime().exec(current.getValue());
					trace.log(90, "Script executed");
				} catch (IOException e) {
					trace.logException(50, "Exception while executing Script", e, true);
					e.printStackTrace();
				}
			}
		}
	} 

	/**
	 * Executes each script entry of kind sync.
	 */
	private void startSyncScripts() {
		for (int i = 0; i < myConfiguration.size() ; i++) {
			AgentPropertyValue current = (AgentPropertyValue)myConfiguration.elementAt(i);
			if (current.getKey().toLowerCase().equals("sync")) {
				try { //run sync script
					trace.log(90, "Trying to execute syncScript " + current.getValue());
					// Runs on the thread that delivers the sync event.
					Runtime.getRuntime().exec(current.getValue());
					trace.log(90, "Script executed");
				} catch (IOException e) {
					trace.logException(50, "Exception while executing Script", e, true);
					e.printStackTrace();
				}
			}
		}
	} 

	/**
	 * Starts a new ScriptThread for each script entry of kind int.
	 */
	private void startTimedScripts() {
		for (int i = 0; i < myConfiguration.size() ; i++) {
			AgentPropertyValue current = (AgentPropertyValue)myConfiguration.elementAt(i);
			try {
				// Only timed entries parse. Keys such as "sync", "startup" or "exonce" throw and
				// are skipped. The parsed value is the pause in milliseconds. With a negative
				// value Thread.sleep throws IllegalArgumentException, which ScriptThread does not
				// catch, so that thread ends after its first run.
				int interval = Integer.parseInt(current.getKey());
				String cmd = current.getValue();
				ScriptThread scriptThread = new ScriptThread(cmd, interval);
				trace.log(90, "Starting Thread for Interval Execution of " + cmd);
				scriptThread.start();
			} catch (NumberFormatException e) { // when we aren't able to parse, it is no timed script
			}
		}
	}
	
} //eof
