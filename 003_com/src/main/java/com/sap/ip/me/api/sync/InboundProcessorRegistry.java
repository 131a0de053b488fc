/*
 * A lazily created singleton registry. getInstance builds it by reflection from a fixed
 * implementation class name, and the protected constructor stores each new subclass instance as
 * the shared one. Subclasses provide registration, lookup by method name, and the outbound queue
 * check, and may use the protected trace field.
 */
package com.sap.ip.me.api.sync;

import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.Trace;

/**
 * The registry of the processors of inbound containers, one per method
 * name. There is one instance, created on first use.
 */
public abstract class InboundProcessorRegistry {

    private static final String IMPLEMENTATION = "com.sap.ip.me.sync.InboundProcessorRegistryImpl";

    private static InboundProcessorRegistry instance;

    protected Trace trace;

    protected InboundProcessorRegistry() {
        // Because the constructor assigns the static field, constructing any subclass directly
        // replaces the instance that getInstance returns.
        instance = this;
    }

    /**
     * Returns the registry.
     */
    public static synchronized InboundProcessorRegistry getInstance() {
        // The method is synchronized, so concurrent first calls create only one instance.
        if (instance == null) {
            try {
                // The named class needs an accessible no-argument constructor. Any failure, such
                // as a missing class or a thrown constructor, is rethrown as an unchecked
                // RuntimeException with the cause attached.
                instance = (InboundProcessorRegistry) Class.forName(IMPLEMENTATION).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create " + IMPLEMENTATION + ": " + e, e);
            }
        }
        return instance;
    }

    /**
     * Registers a processor for its method name.
     */
    public abstract void register(InboundProcessor processor);

    /**
     * Returns whether a processor is registered for the method name.
     */
    public abstract boolean isRegistered(String methodName);

    public abstract boolean isAlreadyInOutboundQueue(String methodName, VisibilityType visibility);
}
