package com.sap.ip.me.services.os;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * The history for an agents run. It will create appropriate history file(s)
 * whenever an agent needs to persist information about its history.
 */
public class AgentHistory {
    
    
    //////// Agent History /////////////////////////
    private String historyFileName;
    
    
    //////// Null object Pattern ///////////////////
    
    public static final AgentHistory nullObject = new AgentHistoryNullObject();
    
    /**
     * Leaves historyFileName null, and new File(null) throws NullPointerException. The file
     * methods need the agent constructor.
     */
    protected AgentHistory() {  
        super();
    }

    /**
     * Create an agents run history for a specific agent.
     * 
     * @param anAgent The agent to create an history for.
     */
    protected AgentHistory(final AbstractAgent anAgent) {
        this();
        // No separator is inserted. An agent named "X" uses "<settings folder>X.his".
        this.historyFileName = new StringBuffer().append(Configuration.getSettingsFolder()).append(anAgent.getName()).append(".his").toString();
        
    }
    
    
    /**
     * Get all agent run history entries.
     * 
     * @return An array of run values; empty if there is no history or it cannot be read.
     */
    public synchronized AgentPropertyValue[] getValues() throws AgentException {
        // Locking is per instance, so two instances for one agent share the file but not the lock.
        File historyFile = historyFile();
        if (historyFile.exists()) {
            return this._getValues(historyFile);
        }    
        // Returns the shared empty array, not a new one.
        return AgentPropertyValue.nullArray;
    }
    
    private synchronized File historyFile() {
        return new File(this.historyFileName);
    }

    /**
     * One entry per line. Any failure, including one unparsable line, discards the whole history
     * and returns the empty array.
     */
    private synchronized AgentPropertyValue[] _getValues(final File file) throws AgentException {
        FileReader freader = null;
        BufferedReader reader = null;
        try {
            Vector propertyValues = new Vector();
            freader = new FileReader(file);
            reader = new BufferedReader(freader);
            String line = reader.readLine();
            while (null != line) {
                propertyValues.addElement(AgentPropertyValue.fromString(line));
                line = reader.readLine();
            }
            AgentPropertyValue[] result = new AgentPropertyValue[propertyValues.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = (AgentPropertyValue) propertyValues.elementAt(i);
            }
            return result;
        } catch (Exception ex) {
            // an unreadable history yields an empty result
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ioex) {
                    Trace.getInstance("MI/Services/Os").logException(ioex);
                }
            }
            if (freader != null) {
                try {
                    freader.close();
                } catch (IOException ioex) {
                    Trace.getInstance("MI/Services/Os").logException(ioex);
                }
            }
        }
        return AgentPropertyValue.nullArray;

    }
    
    /**
     * Adds a new history entry. Write errors are logged.
     * 
     * @param aPropertyValues The new history entry values.
     */
    public synchronized void addValue(final AgentPropertyValue[] aPropertyValues) throws AgentException {
        FileWriter fWriter = null;
        BufferedWriter bWriter = null;
        try {
            File file = historyFile();
            // Append mode keeps earlier runs. Each value's toString must fit on one line and parse
            // back through fromString.
            fWriter = new FileWriter(file.getAbsolutePath(), true);
            bWriter = new BufferedWriter(fWriter);
            for (int i = 0; i < aPropertyValues.length; i++) {
                bWriter.write(new StringBuffer().append(aPropertyValues[i].toString()).append("\n").toString());
            }
            bWriter.flush();
            
        } catch (IOException e) {
            // Write errors are logged but never thrown, so callers cannot tell whether the entry
            // was stored.
            Trace.getInstance("MI/Services/Os").logException(90, e.getMessage(), e, false);
        } finally {
            try {
                if (null != bWriter) {
                    bWriter.close();
                } 
            } catch (IOException ignore) {
                Trace.getInstance("MI/Services/Os").logException(ignore);
            }
            try {
                if (null != fWriter) {
                    fWriter.close();
                }
            } catch (IOException ignore) {
                Trace.getInstance("MI/Services/Os").logException(ignore);
            }
        }

    }
    
    
    /**
     * Removes all history entries and starts a new fresh history.
     */
    public synchronized void reset() throws AgentException {
        File file = new File(historyFileName);
        if (file.exists()) {
            // The result of delete is ignored. The next addValue creates a fresh file.
            file.delete();
        }
    }
}
