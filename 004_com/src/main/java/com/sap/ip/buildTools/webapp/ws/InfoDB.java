/*
 * Adapts the shared info database page to the workspace. The help class is resolved by name to the
 * base info class and cached, and the info depot is taken from the workspace context rather than
 * the plain one.
 */
package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.misc.InfoDepot;
import com.sap.ip.buildTools.webapp.OperationContext;

public class InfoDB extends com.sap.ip.buildTools.webapp.info.InfoDB {

    public InfoDB(OperationContext ctx) {
        super(ctx);
    }

    /**
     * The class is looked up once and then cached in the shared static field for all instances.
     */
    protected Class getHelpClass() {
        if (infoDBClass != null) {
            return infoDBClass;
        }

        return infoDBClass = classForName("com.sap.ip.buildTools.webapp.info.InfoDB");
    }

    protected InfoDepot getInfoDepot() {
        return InfoDepot.get(octx.getWorkspaceContext().getContext());
    }

    static Class infoDBClass;
    /**
     * The checked ClassNotFoundException is rethrown as NoClassDefFoundError, so callers need not
     * declare it.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
