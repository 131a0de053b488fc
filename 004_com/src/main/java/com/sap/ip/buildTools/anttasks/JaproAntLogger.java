package com.sap.ip.buildTools.anttasks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;

/**
 * Extends the DefaultLogger that ships with ANT.
 * It indents each build message and prefixes every line of it with the
 * name of the task that has created the message - giving the build output
 * a clearer structure.
 */
public class JaproAntLogger extends DefaultLogger {
    // - Constants ----------------------------------------------------------------------
    public static final String LINE_SEP = System.getProperty("line.separator");
    /**
     * Width of the task label column. "[javac] " is 8 characters and gets 4 spaces of padding;
     * labels of 12 or more characters get none.
     */
    public static final int LEFT_COLUMN_SIZE = 12;
    
    public final static String JAPRO_INFO = "INFO!";
    public final static String JAPRO_WARN = "WARN!";
    public final static String JAPRO_ERROR = "ERR!";
   
    private static final String DEPR_MSG_ON = "has been deprecated"; 
    private static final String DEPR_MSG_OFF = " warnings"; 
   
    // - Private Members ----------------------------------------------------------------
    
    private boolean deprecationMsgFound = false;
    /**
     * The name of the target that is currently being executed.
     */
    protected String targetName;

    /**
     * Records the start of execution of a target
     *
     * @param event The BuildEvent signalling the target has started
     *      executing. Must not be <code>null</code>.
     */
    public void targetStarted(BuildEvent event) {
        // The name is only stored here. messageLogged prints it before the first message shown.
        targetName = event.getTarget().getName();
    }

    /**
     * Records the end of execution of a target
     *
     * @param event The BuildEvent signalling the target has finished
     *      executing. Must not be <code>null</code>.
     */
    public void targetFinished(BuildEvent event) {
        targetName = null;
    }

    /**
     * Logs a non-empty message, preceded once by the name of the current target.
     */
    public void messageLogged(BuildEvent event) {
        // Higher priority numbers are less severe. Anything above msgOutputLevel, null, or only
        // whitespace is dropped and does not print the target header.
        if(event.getPriority() > msgOutputLevel
           || null == event.getMessage()
           || "".equals(event.getMessage().trim())) {
        	return;
        } else {
            if (null != targetName) {
                out.println(LINE_SEP + targetName + ":");
                // Cleared so the header appears at most once per target, and a target with no
                // visible output prints none.
                targetName = null;
            }
        	messageOut(event);
        }
    }
    
    public void messageOut(BuildEvent event) {
        int priority = event.getPriority();
        // Repeated here because messageOut is public and can be called directly.
        if (priority > msgOutputLevel) {
            return; // Filter out messages based on priority
        }
        StringBuffer message = new StringBuffer();
        if (event.getTask() != null && !emacsMode) {
            String name = event.getTask().getTaskName();
            String label = "[" + name + "] ";
            // This is negative for long task names, and then the loop adds nothing.
            int size = LEFT_COLUMN_SIZE - label.length();
            StringBuffer tmp = new StringBuffer();
            for (int i = 0; i < size; i++) {
                tmp.append(" ");
            }
            tmp.append(label);
            label = tmp.toString();
            /*
             * every line of the event message is preceded with the
             * JaproAntLogger specific label.
             */
            try {
                // Each line of a multi-line message gets the label, and lines are joined by the
                // platform line separator.
                BufferedReader r = new BufferedReader(new StringReader(event.getMessage()));
                String line = r.readLine();
                boolean first = true;
                while (line != null) {
                    if (!first) {
                        message.append(LINE_SEP);
                    }
                    first = false;
                    message.append(label).append(line);
                    line = r.readLine();
                }
            } catch (IOException e) {
                // Falls back to a single labelled message.
                message.append(label).append(event.getMessage());
            }
        } else {
            /*
             * this is emacsmode in ant parlance.
             */
            message.append(event.getMessage());
        }

        String msg = message.toString();
        
        String version = event.getProject().getProperty("ant.version");
        if (version == null) {
            version = "1.6"; // assume it is 1.6
        }

        // Requires "1.6" past the second character, e.g. "Apache Ant version 1.6.5" gives true.
        boolean isAnt16 = version.indexOf("1.6") > 1;

        String task = "";
        try {
            // A null task throws here and leaves the name empty, which isInfoTask treats as not
            // javac.
            task = event.getTask().getTaskName();
        } catch (Exception e) {
        }
        
        // if priority is warning on Ant 1.6 - print to err in case of javac task
        if (priority == Project.MSG_WARN && isAnt16){
            // On 1.6, javac warnings go to err and other warnings go to out. Otherwise only
            // MSG_ERR goes to err.
            if (isInfoTask(task))
                err.println(message);
            else
                out.println(message);
        } else {
            if (priority != Project.MSG_ERR)
                out.println(message);
            else
                err.println(message);
        }
    }
    
    
    /**
     * Checks task string if its javac
     * @param task
     * @return true if the task is javac
     */
    private boolean isInfoTask(String task){
        
        boolean isInfoT = task.equalsIgnoreCase("javac"); // case insensitive
        return isInfoT;
    }
    
    
    /**
     * Translates the event priority into a String that can be interpreted
     * by the JaPro delivery mechanism.
     * Specifically, the BuildEvent's priority is mapped to the constants 
     * declared above, e.g. {@link JaproAntLogger#JAPRO_ERROR} if the 
     * priority represents an error event.
     * 
     * @param event The build event we want to translate. Must not be <code>null</code>.
     */
    private String toJaproPriority(BuildEvent event) {
        Integer priority = new Integer(event.getPriority());
        String task = event.getTask().getTaskName();
        String japroPriority = JAPRO_INFO;
        String message = event.getMessage();
                
        // this HashMap is used to map Ant priorities to JaPro priorities.
        // Ant uses numerically lower priorities for the more severe error
        // and warn messages, so they are mapped to the higher JaPro prios here
        HashMap mapping = new HashMap();
        mapping.put(new Integer(Project.MSG_ERR), JAPRO_ERROR);    
        mapping.put(new Integer(Project.MSG_WARN), JAPRO_WARN);    
        // debug and verbose messages are not mapped
        mapping.put(new Integer(Project.MSG_INFO), JAPRO_INFO);     
        
        
        // Ignore messages that are "about" the echo task
        HashMap ignoreTasksHash = new HashMap();
        // Messages from echo stay INFO whatever their priority. DEBUG and VERBOSE also stay INFO,
        // since they have no mapping.
        if (!task.equalsIgnoreCase("echo")) {
            if (mapping.containsKey(priority)) {
                japroPriority = (String)mapping.get(priority);
            }
        }

        // javac deprecation output reported as error is mapped to a warning,
        // from the deprecation message up to the warnings summary line
        if (task.equalsIgnoreCase("javac")) {
            // This state spans calls. A javac error containing DEPR_MSG_ON, not at the start,
            // opens the run. Every later javac error becomes WARN until one containing
            // DEPR_MSG_OFF closes it, and that one is WARN too.
            if (priority == Project.MSG_ERR) {
                if(!isDeprecationMessageOn()) {
                    if (message.indexOf(DEPR_MSG_ON) > 0) {
                        setDeprecationMessageOn();
                        japroPriority = JAPRO_WARN;
                    }
                } else {
                    japroPriority = JAPRO_WARN;
                    if (message.indexOf(DEPR_MSG_OFF) > 0) {
                        setDeprecationMessageOff();
                    } 
                }
            }
        }
        return japroPriority;
    }

    /**
     * Logs a message to say that the build has finished.
     *
     * @param event An event with any relevant extra information.
     *      Must not be <code>null</code>.
     */
    public void buildFinished(BuildEvent event) {
        Throwable error = event.getException();
        if (error != null) {
            // Below verbose, a BuildException prints only its text. Other errors, or verbose
            // output, get the full stack trace. With no exception, nothing is printed.
            if (Project.MSG_VERBOSE > msgOutputLevel && error instanceof BuildException) {
            	if (error instanceof BuildException) {
            		err.println(error.toString());
                } else {
                    err.println(error.getMessage());
                }
            } else {
                error.printStackTrace(err);
            }
        }
    }
    
    
    private void setDeprecationMessageOn() {
        this.deprecationMsgFound = true; 
    }

    private void setDeprecationMessageOff() {
        this.deprecationMsgFound = false; 
    }

    private boolean isDeprecationMessageOn () {
        return this.deprecationMsgFound;
    }
}
