package com.sap.ip.me.sync;

import com.sap.ip.me.api.sync.InboundContainer;
import com.sap.ip.me.api.sync.InboundProcessor;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;

import java.io.Serializable;

/**
 * Inbound processor registered for the CENTRAL_TRACING method. It has no functionality because
 * the CENTRAL_TRACING container is a "R" container, so this processor will never be called.
 * 
 */
class LogSenderInboundProcessor implements InboundProcessor, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This must match the method name LogSender uses when it creates the CENTRAL_TRACING
     * container.
     */
    static final String METHOD_NAME = "CENTRAL_TRACING";

    /**
     * return the methodname of container, for which we are responsible
     */
    public String getMethodName() {
        return METHOD_NAME;
    }

    /**
     * process the inbound container
     */
    public void process(final InboundContainer inboundContainer) {
        // nothing to do here
    }

    /**
     * Register this inbound processor. registerItself is called from the 'sendLogToBackend'
     * method of 'LogSender'. This method prevents the registration of the InboundProcessor twice.
     */
    static void registerItself() {
        InboundProcessorRegistry inboundreg = InboundProcessorRegistry.getInstance();
        // register this inbound processor only, if there is none registered yet.
        if (!inboundreg.isRegistered(METHOD_NAME)) {
            // The isRegistered check lets sendLogToBackend call this on every send without adding
            // a second processor for the same method.
            inboundreg.register(new LogSenderInboundProcessor());
        }
    }

}
