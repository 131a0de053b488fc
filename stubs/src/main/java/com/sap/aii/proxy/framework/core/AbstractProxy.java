// Stand-in for AbstractProxy of the proxy framework that RFC and web-service models are generated against.
package com.sap.aii.proxy.framework.core;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

/**
 * Base of a generated client proxy of function modules. send$ calls the function module of the
 * operation over the RFC connection of the message specifier (com.sap.mw.jco): the input's
 * values go into the parameters, the results come back into the output object. An exception of
 * the function module becomes the fault exception the proxy descriptor names for the operation.
 */
public abstract class AbstractProxy {

    public final MessageSpecifier messageSpecifier = new MessageSpecifier();
    private final BaseProxyDescriptor descriptor;

    protected AbstractProxy(BaseProxyDescriptor descriptor, GenerationInfo generationInfo, int version) {
        this.descriptor = descriptor;
    }

    protected BaseType send$(BaseType input, String namespace, String portType, String operation, BaseType output)
            throws SystemFaultException, ApplicationFaultException {
        JCO.Client client = messageSpecifier.getJcoClient();
        if (client == null)
            throw new SystemFaultException("No RFC connection for " + portType + "." + operation, null);
        JCO.Function function;
        try {
            IFunctionTemplate template = JCO.createRepository(portType, client).getFunctionTemplate(operation);
            if (template == null)
                throw new SystemFaultException("Function module " + operation + " not found", null);
            function = template.getFunction();
            ((AbstractType) input).toFunction(function);
            client.execute(function);
        } catch (JCO.AbapException e) {
            throw fault(operation, e);
        } catch (JCO.Exception e) {
            throw new SystemFaultException(e.getMessage(), e);
        }
        ((AbstractType) output).fromFunction(function);
        return output;
    }

    /** The fault exception of the operation, holding the exception's key (NAME) and text (TEXT). */
    private ApplicationFaultException fault(String operation, JCO.AbapException e) throws SystemFaultException {
        Object[][][] operations = descriptor.operations;
        for (int i = 0; i < operations.length; i++) {
            Object[][] row = operations[i];
            if (operation.equals(row[0][0]) && row.length > 3) {
                try {
                    ApplicationFaultException fault = (ApplicationFaultException) Class.forName((String) row[3][1]).getDeclaredConstructor().newInstance();
                    AbstractType faultType = (AbstractType) Class.forName((String) row[3][2]).getDeclaredConstructor().newInstance();
                    faultType.baseTypeData().setElementValue("NAME", e.getKey());
                    faultType.baseTypeData().setElementValue("TEXT", e.getMessage());
                    fault.fault = faultType;
                    return fault;
                } catch (ReflectiveOperationException x) {
                    throw new SystemFaultException("Cannot create the fault of " + operation, x);
                }
            }
        }
        return new ApplicationFaultException(e.getKey() + ": " + e.getMessage(), e);
    }

    protected ApplicationFaultException createNewApplicationFaultException$(String message, ApplicationFaultException cause) {
        return new ApplicationFaultException(message, cause);
    }

    protected ApplicationFaultException createExceptionWrongExceptionType$(ApplicationFaultException cause) {
        return new ApplicationFaultException("Wrong Exceptiontype", cause);
    }

    protected ApplicationFaultException createExceptionWrongType$(BaseType result) {
        return new ApplicationFaultException("Wrong Resulttype (found: " + result.getClass().getName() + ")");
    }
}
