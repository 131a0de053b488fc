/*
 * Handles the server's answer containers for one method name, given at construction. It writes
 * each field name and value of a container to the "MI/CCMS" trace at level 80 and changes no other
 * state.
 */
package com.sap.ip.me.ccms;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundContainerElement;
import com.sap.ip.me.api.sync.InboundProcessor;

/**
 * Receives the server's answers to the client alert containers and traces
 * them.
 */
public class AlertInboundProcessor implements InboundProcessor {

    private static final long serialVersionUID = 1L;

    /**
     * Fixed at construction, so one instance serves one method name; other alert methods need
     * their own instances.
     */
    private final String methodName;

    public AlertInboundProcessor(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    public void process(InboundContainer inboundContainer) {
        Trace trace = Trace.getInstance("MI/CCMS");
        // An answer with no elements traces nothing.
        InboundContainerElement[] elements = inboundContainer.getAllElements();
        for (int i = 0; i < elements.length; i++) {
            trace.log(80, "Alert answer: " + elements[i].getFieldName() + "=" + elements[i].getFieldValue());
        }
    }
}
