// Stand-in for ContextException of the web UI framework runtime: a failed context operation.
package com.sap.tc.webdynpro.progmodel.context;


public class ContextException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ContextException(String message, Object[] args) {
        super(java.text.MessageFormat.format(message, args));
    }

    public ContextException(String message, Object node, String name) {
        super(message + " (" + node + ", " + name + ")");
    }
}
