/*
 * Value object pairing a plugin's base directory with its PluginMetadata and an imported flag,
 * identified by plugin id alone. equals accepts another Plugin or a plain String id, and hashCode
 * is the id's hash, in line with equals.
 */
package com.sap.netweaver.ec.taskdefs;

import java.io.File;

public class Plugin {
    private final   File          pluginBase;
    private final   PluginMetadata  meta;
    private final   boolean       isImported;

    public Plugin(File pluginBase, PluginMetadata meta, boolean isImported) {
        // Base directory and metadata are both required; a null for either throws at once.
        if ( pluginBase == null || meta == null ) {
            throw new NullPointerException();
        }

        this.pluginBase = pluginBase;
        this.meta       = meta;
        this.isImported = isImported;
    }

    public String           getPluginId() { return meta.getPluginId(); }
    public PluginMetadata     getMetadata() { return meta;             }
    public boolean            isImported() { return isImported;        }
    public File             getPluginBase() { return pluginBase;       }

    /**
     * Compares ids only: a String equal to the id counts as equal, and any other type compares
     * against null and so is unequal.
     */
    public boolean equals(Object o) {
        String id = null;

        if ( o instanceof Plugin ) {
            id = ((Plugin) o).getMetadata().getPluginId();
        } else if ( o instanceof String ) {
            id = (String) o;
        }

        return meta.getPluginId().equals(id);
    }

    public int      hashCode() {
        return meta.getPluginId().hashCode();
    }

    public String toString() {
        return meta.getPluginId();
    }

}
