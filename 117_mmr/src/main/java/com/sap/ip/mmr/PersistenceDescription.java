/*
 * Holds a class name and an argument array fixed by the constructor; getInitArgs returns the
 * stored array itself, so callers share it.
 */
package com.sap.ip.mmr;

public class PersistenceDescription {

    private String                    className  = null;

    private Object[]                  initArgs   = null;

    public PersistenceDescription(String className, Object[] initArgs) {
        this.className = className;
        this.initArgs = initArgs;
    }

    public String getClassName() {
        return className;
    }

    public Object[] getInitArgs() {
        return initArgs;
    }

}
