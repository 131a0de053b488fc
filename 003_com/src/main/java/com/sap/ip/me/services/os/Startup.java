/*
 * Launches external programs listed in a startup properties file, either before or after the main
 * runtime starts, and reports failed launches as an alert level. The constructor reads the agent
 * mode from agents.properties, registers the object with AlertManager and loads
 * startup.properties. Only when the mode is ON does it turn the numeric part of each key into a
 * sorted list of APP-prefixed keys. runApps then asks getApps2run for the values of the requested
 * phase, strips the markers to get the command and executes it, and each failed launch raises the
 * shared alertValue through compare.
 */
package com.sap.ip.me.services.os;

import com.sap.ip.me.api.ccms.Alert;
import com.sap.ip.me.api.ccms.AlertManager;
import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class Startup implements Alert {
    private static final String AGENT_STARTUP = "STARTUP";

    /**
     * Alert level read through getAlertValue; starts at 1 (green) and is raised to 2 (yellow) or 3
     * (red) by compare when an optional or mandatory launch fails.
     */
    private int alertValue = 1;
    private static final String APP = "APP";

    private static final String STARTUP = "STARTUP";

    private static final String PROCESS_MODE_OPTIONAL = "_OPTIONAL";
    private static final String PROCESS_MODE_MANDATORY = "_MANDATORY";
    private static final String STARTUP_AGENT_MODE = "STARTUP#AGENT_MODE";
    /**
     * Only the value ON, compared case-insensitively, enables parsing and runApps; any other value
     * or a missing key leaves it OFF.
     */
    private String startupMode = "OFF";

    private static final String PRE  = "_PRE";
    private static final String POST = "_POST";


    private static final int STARTUP_STATUS_ALERT_GREEN  = 1;
    private static final int STARTUP_STATUS_ALERT_YELLOW = 2;
    private static final int STARTUP_STATUS_ALERT_RED    = 3;

    Runtime runtime =  Runtime.getRuntime();
    private File configFile = null;
    private static final String STARTUP_HOME = new StringBuffer().append(Configuration.getSettingsFolder()).append("startup.properties").toString();
    private static final String STARTUPAGENT_HOME = new StringBuffer().append(Configuration.getSettingsFolder()).append("agents.properties").toString();
    /**
     * Filled by setOrderedKeys from parseProps; stays null unless the mode is ON and
     * startup.properties loaded, which runApps checks before getApps2run reads it.
     */
    private String[] orderedKeys = null;
    private String[] preKeys = null;
    private String[] postKeys = null;
    private Properties startupProperties = null;

    /**
     * Registration and loading happen only after agents.properties is read, so a missing agents
     * file leaves the object unregistered and startupProperties null, and the error is only
     * logged.
     */
    public Startup() {
        try {
            File agentsFile = new File(STARTUPAGENT_HOME);
            FileInputStream fileInputStream = new FileInputStream(agentsFile);
            Properties agents = new Properties();
            agents.load(fileInputStream);
            startupMode = agents.getProperty(STARTUP_AGENT_MODE, "OFF");
            AlertManager.getInstance().register(this);
            loadProperties();
            Properties props = getStartupProperties();
            if (props == null || !startupMode.equalsIgnoreCase("ON")){
                Trace.getInstance("MI/Services/Os").log("There are no Startup properties to execute");
            } else {
                parseProps(props);
            }
        } catch(FileNotFoundException fnfExcep) {
            Trace.getInstance("MI/Services/Os").log("Error:." + fnfExcep );
        } catch(IOException ioexcep) {
            Trace.getInstance("MI/Services/Os").log("Error:." + ioexcep);
        } catch (NullPointerException nullPointerexcep){
            Trace.getInstance("MI/Services/Os").log("Error:." + nullPointerexcep );
        }
    }

    public void runApps(boolean beforeMI) {
        if (getStartupProperties() == null) return;
        if (!startupMode.equalsIgnoreCase("ON")) return;
        Trace.getInstance("MI/Services/Os").log("Inside runApps method ");
        // set the alert state to green
        String alert = "green";
        int currentAlertState = STARTUP_STATUS_ALERT_GREEN;
        String mode = null;
        String timeCriteria = POST;
        if(beforeMI)timeCriteria = PRE;
        // getApps2run returns only the values for this phase, each already carrying a _PRE or
        // _POST marker and a mode marker.
        String[] appList2run = getApps2run(beforeMI);
        for(int k=0; k<appList2run.length; k++) {
            // Cuts at the second-to-last underscore to drop both markers, e.g.
            // "run.bat_PRE_MANDATORY" gives "run.bat"; underscores inside the command itself
            // survive because only the last two are removed.
            String app = appList2run[k].substring(0, appList2run[k].lastIndexOf("_", appList2run[k].lastIndexOf("_") - 1));
            Trace.getInstance("MI/Services/Os").log("Got the application to run - " + app);
            // Any value without _OPTIONAL is treated as mandatory, so its failure counts as red.
            if (appList2run[k].indexOf(PROCESS_MODE_OPTIONAL) == -1){
                mode = PROCESS_MODE_MANDATORY;
                currentAlertState = STARTUP_STATUS_ALERT_RED;
                alert = "red Alert";
            } else {
                mode = PROCESS_MODE_OPTIONAL;
                currentAlertState = STARTUP_STATUS_ALERT_YELLOW;
                alert = "yellow Alert";
            }
            try {
                Trace.getInstance("MI/Services/Os").log("Application " + app +
                    " will be executed\t\t\tmode: " + mode);
                // Runtime.exec splits the string on whitespace and starts the process without
                // waiting for it, so only a failure to launch raises the alert, not a failing
                // exit.
                runtime.exec(app);
                Trace.getInstance("MI/Services/Os").log("Application " + app +
                    " was executed\t\t\tmode: " + mode);
            } catch (IllegalThreadStateException ilstateExcep) {
                Trace.getInstance("MI/Services/Os").log(ilstateExcep.toString());
            } catch(Throwable ioe) {
                // compare keeps the highest level seen, so one red failure is not lowered by a
                // later yellow one.
                compare(currentAlertState);

                Trace.getInstance("MI/Services/Os").log(ioe.toString() + "\t\tA "+ alert + " will be generated");
            }
        }
    }

    private boolean validateStartupParameterValue(String startupValue) {
        // True when the value has a phase marker (_PRE or _POST) together with a mode marker
        // (_OPTIONAL or _MANDATORY); the order and position of the markers are not checked.
        if ((startupValue.indexOf(PRE) != -1   && startupValue.indexOf(PROCESS_MODE_OPTIONAL) != -1) ||
            (startupValue.indexOf(PRE) != -1   && startupValue.indexOf(PROCESS_MODE_MANDATORY) != -1)||
            (startupValue.indexOf(POST) != -1  && startupValue.indexOf(PROCESS_MODE_OPTIONAL) != -1)||
            (startupValue.indexOf(POST) != -1  && startupValue.indexOf(PROCESS_MODE_MANDATORY) != -1))
            return true;

        return false;
    }

    private boolean isDefaultValue(String startupValue) {
        // A value with none of the four markers is a bare command, which getApps2run treats as
        // post-start and optional.
        if (startupValue.indexOf(PRE) == -1 && startupValue.indexOf(POST) == -1 &&
            startupValue.indexOf(PROCESS_MODE_OPTIONAL) == -1 && startupValue.indexOf(PROCESS_MODE_MANDATORY) == -1)
            return true;
        return false;
    }

    private void parseProps(Properties props) {
        Enumeration keys = props.keys();;
        int[] order = new int[props.size()];
        int count = 0;
        while(keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            try {
                // Drops the first three characters without checking them and parses the rest, so
                // "APP12" yields 12; keys whose rest is not an integer are logged and left out,
                // which is why count can be less than the array size.
                order[count] = Integer.parseInt(key.substring(3));
                count++;
            } catch (NumberFormatException numFormExcep) {
                Trace.getInstance("MI/Services/Os").log("Error:." + numFormExcep );
            }
        }
        int[] validOrder = new int[count];
        // Trims the array to the parsed entries so the unused trailing zeros are not sorted in as
        // order 0.
        System.arraycopy(order, 0, validOrder, 0, count);
        sortProperties(validOrder);
    }

    private void sortProperties(int[] keyList) {
        int i = keyList.length;
        // Bubble sort in ascending numeric order, so APP2 runs before APP10 even though a string
        // sort would put APP10 first.
        while (--i >= 0) {
            for (int j = 0; j < i; j++) {
                if(keyList[j] > keyList[j+1]) {
                    int temp = keyList[j];
                    keyList[j]   = keyList[j+1];
                    keyList[j+1] = temp;
                }
            }
        }
        setOrderedKeys(keyList);
    }

    private void loadProperties() {
        try {
            configFile = new File(STARTUP_HOME);
            FileInputStream fileInputStream = new FileInputStream(configFile);
            Properties props = new Properties();
            props.load(fileInputStream);
            setStartupProperties(props);
        } catch(FileNotFoundException fnfExcep) {
            Trace.getInstance("MI/Services/Os").log("Error:." + fnfExcep );
        } catch(IOException ioexcep) {
            Trace.getInstance("MI/Services/Os").log("Error:." + ioexcep);
        } catch (NullPointerException nullPointerexcep){
            Trace.getInstance("MI/Services/Os").log("Error:." + nullPointerexcep );
        }
    }

    private Properties getStartupProperties() {
        return startupProperties;
    }

    private void setStartupProperties(Properties startupProperties) {
        this.startupProperties = startupProperties;
    }

    private void setOrderedKeys(int[] orderedkeylist) {
        // Rebuilds each key as APP plus the number; these are the names later looked up in
        // startupProperties.
        orderedKeys = new String[orderedkeylist.length];
        for(int i=0; i < orderedkeylist.length; i++){
            orderedKeys[i]= new StringBuffer().append(APP).append(String.valueOf(orderedkeylist[i])).toString();
        }
    }

    private String[] getOrderedKeys() {
        return orderedKeys;
    }

    private String[] getApps2run(boolean before) {
        // The criterion is the marker to exclude: with before true, values containing _POST are
        // dropped and _PRE ones kept, and with before false the reverse.
        String timeCriteria = PRE;
        if(before)timeCriteria = POST;
        Vector timeKeys = new Vector();
        String[] timeDependendList = null;
        for(int i=0; i< orderedKeys.length; i++) {
            String value = getStartupProperties().getProperty(orderedKeys[i]);
            if (isDefaultValue(value)) {
                // E.g. "notepad.exe" becomes "notepad.exe_POST_OPTIONAL", so it runs after start
                // and a launch failure only gives yellow.
                value = new StringBuffer().append(value).append(POST).append(PROCESS_MODE_OPTIONAL).toString();
            }
            if (validateStartupParameterValue(value)) {
                if (value.indexOf(timeCriteria) == -1) {
                    timeKeys.addElement(value);
                }
            } else {
                // Invalid values are reported on standard output rather than the trace and are
                // skipped.
                System.out.println("The value of startup agent " + orderedKeys[i] +
                    " is specified incorrectly - Check for syntax");
            }
        }
        // The Vector keeps the sorted key order, so the returned array runs applications in
        // ascending APP number.
        timeDependendList = new String[timeKeys.size()];
        for(int j=0; j<timeDependendList.length; j++) {
            timeDependendList[j]= (String)timeKeys.elementAt(j);
        }
        return timeDependendList;
    }


    public void compare(int value) {
        // Only raises the level; a lower or equal value is ignored, so the level never returns to
        // green within this object.
        if (alertValue < value) {
           setAlertValue(value);
       }
    }

    public int getAlertValue() {
    	return alertValue;
    }

    public void setAlertValue(int value) {
    	alertValue = value;
    }

    public String getAlertName() {
    	return AGENT_STARTUP;
    }

    /**
     * Ignores the argument; getAlertName always returns STARTUP.
     */
    public void setAlertName(String alertName) {
    }
}
