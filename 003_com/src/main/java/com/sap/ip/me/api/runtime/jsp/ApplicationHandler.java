/*
 * Lazily creates the one application handler by loading the implementation class by name and
 * instantiating it through reflection. The protected constructor stores each new instance in the
 * static field, so getSingleton discards the result of newInstance and reads the field instead.
 * Because getSingleton is synchronized, two first callers cannot create two instances.
 */
package com.sap.ip.me.api.runtime.jsp;

/**
 * Keeps the applications of the client. There is one instance, the
 * application manager of the framework, created on first use.
 */
public abstract class ApplicationHandler {

    private static final String IMPLEMENTATION = "com.sap.ip.me.core.ApplicationManager";

    private static ApplicationHandler singleton;

    protected ApplicationHandler() {
        singleton = this;
    }

    /**
     * Returns the single instance, creating it if needed.
     */
    public static synchronized ApplicationHandler getSingleton() {
        if (singleton == null) {
            try {
                Class.forName(IMPLEMENTATION).newInstance();
            } catch (Exception e) {
                // Any failure to load or instantiate the class becomes an unchecked
                // RuntimeException carrying the cause.
                throw new RuntimeException("Cannot create " + IMPLEMENTATION + ": " + e, e);
            }
        }
        return singleton;
    }
}
