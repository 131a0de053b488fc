// Stand-in for ApplicationFaultException of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

/**
 * A fault the called application reports. A generated fault exception of an operation keeps
 * the fault object (name and text of the function module's exception) in the field fault.
 */
public class ApplicationFaultException extends Exception {
    private static final long serialVersionUID = 1L;

    protected Object fault;

    public ApplicationFaultException() {
        super();
    }

    public ApplicationFaultException(String message) {
        super(message);
    }

    public ApplicationFaultException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The message; for a generated fault without one, the text of its fault object. */
    public String getMessage() {
        String message = super.getMessage();
        if (message == null && fault instanceof AbstractType) {
            AbstractType type = (AbstractType) fault;
            Object name = type.baseTypeData().getElementValue("NAME");
            Object text = type.baseTypeData().getElementValue("TEXT");
            message = name + (text == null ? "" : ": " + text);
        }
        return message;
    }
}
