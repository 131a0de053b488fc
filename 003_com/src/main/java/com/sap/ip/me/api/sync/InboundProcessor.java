/*
 * A Serializable handler for inbound containers, keyed by getMethodName. Every field an
 * implementation holds must therefore be serializable too.
 */
package com.sap.ip.me.api.sync;

import java.io.Serializable;

/**
 * Processes the inbound containers of one method name. The registry keeps
 * the registered processors across restarts, so they are serializable.
 */
public interface InboundProcessor extends Serializable {

    /**
     * Returns the method name of the containers the processor handles.
     */
    public String getMethodName();

    public void process(InboundContainer inboundContainer);
}
