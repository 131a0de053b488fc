/*
 * Extends the DB-backed project lookup. Before delegating, it loads cfg/versions.db from the info
 * depot into the inherited data, once per consolidation release.
 */
package com.sap.ip.buildTools.misc;

import com.sap.ip.buildTools.data.AbstractData;

import java.util.HashSet;

public class DepotDBProjectAccess extends DBProjectAccess {
    public DepotDBProjectAccess(Settings settings) {
        super(settings, false);
    }

    /**
     * Holds the consolidation releases already tried, whatever the outcome, so each one is read at
     * most once per instance.
     */
    private HashSet read = new HashSet();

    @Override
    public ProjectData getProjectData(VersionName name) {
        ReleaseName cons = name.getRelease().getConsRelease();
        if (!read.contains(cons)) {
            FileDataAccess dfa =
                    InfoDepot.get(settings).getFileDataAccess(name.getRelease().getConsRelease());
            if (dfa != null) {
                Debug.debug1("reading depot db for " + cons);
                String data = dfa.getFileData("cfg/versions.db");
                if (data != null && !data.equals(""))
                    try {
                        readData(data);
                    } catch (AbstractData.ParseException pe) {
                        MessageHandler.get(settings).Warning(
                                "cannot parse db data for " + name + ": " + pe);
                    }
            }
            // The release is marked even when no file access, no data or a parse error occurred,
            // so a missing or broken db is not re-read on every call.
            read.add(cons);
        }
        return super.getProjectData(name);
    }

}
