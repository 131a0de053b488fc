/*
 * Handles the server's answer to the trace upload under the method name MI_SAT_SYNC.
 * registerItself puts one instance into the inbound processor registry, and process writes each
 * answer field to the "MI/CCMS" trace.
 */
package com.sap.ip.me.ccms.sat;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundContainerElement;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;

/**
 * Receives the server's answer to the upload of the single activity trace
 * and traces it.
 */
public class SatInboundProcessor implements InboundProcessor {

    private static final long serialVersionUID = 1L;

    private static final String METHOD_NAME = "MI_SAT_SYNC";

    /**
     * Registers a processor unless one is registered already.
     */
    static void registerItself() {
        // Package-private, so only classes of this package can trigger the registration.
        InboundProcessorRegistry registry = InboundProcessorRegistry.getInstance();
        // Checking first means a repeated call adds no second instance for the same method name.
        if (!registry.isRegistered(METHOD_NAME)) {
            registry.register(new SatInboundProcessor());
        }
    }

    public String getMethodName() {
        return METHOD_NAME;
    }

    public void process(InboundContainer inboundContainer) {
        Trace trace = Trace.getInstance("MI/CCMS");
        InboundContainerElement[] elements = inboundContainer.getAllElements();
        for (int i = 0; i < elements.length; i++) {
            // Each field is traced as name=value at level 80; an answer with no fields traces
            // nothing.
            trace.log(80, "SAT answer: " + elements[i].getFieldName() + "=" + elements[i].getFieldValue());
        }
    }
}
