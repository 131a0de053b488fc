/*
 * Each property set on this agent becomes a one-entry update, merged into pios.cfg by
 * updatePIOSConfig. That method reads the existing file, lays the new keys over it and writes the
 * whole file back. The agent reports no property values of its own.
 */
package com.sap.ip.me.services.os;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.pios.util.PIOSPaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Sets values of the configuration of the peripheral support (file
 * <code>pios.cfg</code> in its configuration folder), from the server or
 * from an add-on.
 */
public class PIOSConfigAgent extends AbstractAgent {

    static final long serialVersionUID = 1L;

    private static final String agentName = "AGENT_PIOS_CONFIG";

    private static final String CONFIG_FILE = "pios.cfg";

    public String getName() {
        return agentName;
    }

    /**
     * Wraps the single property, so this agent and direct callers of updatePIOSConfig share the
     * same merge path.
     */
    void doSetProperty(String prop, String value) throws Throwable {
        Properties p = new Properties();
        p.put(prop, value);
        updatePIOSConfig(p);
    }

    public AgentPropertyValue[] getPropertyValues() {
        return AgentPropertyValue.nullArray;
    }

    /**
     * Merges the properties into the configuration file.
     */
    public static synchronized void updatePIOSConfig(Properties update) throws IOException {
        // The method is static and synchronized, so merges within this JVM cannot interleave their
        // reads and writes of the file.
        File file = new File(PIOSPaths.getPIOSConfigDir(), CONFIG_FILE);
        Properties config = new Properties();
        // A missing file starts from an empty configuration, so the first update creates the file.
        if (file.exists()) {
            FileInputStream in = new FileInputStream(file);
            try {
                config.load(in);
            } finally {
                in.close();
            }
        }
        // Keys not in the update keep their old values, and keys in the update replace them.
        for (Enumeration e = update.keys(); e.hasMoreElements();) {
            Object key = e.nextElement();
            config.put(key, update.get(key));
        }
        // Creates the configuration folder if it is absent, so the output stream can open the
        // file.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            // The merged set is written over the old file, not appended to it.
            config.store(out, null);
        } finally {
            out.close();
        }
        // Logs only the keys that were updated, not their values.
        Trace.getInstance("MI/Services/Os").log(80, "PIOS configuration updated: " + update.keySet());
    }
}
