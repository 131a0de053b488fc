// Stand-in for DynamicRFCModelClassExecutable of the web UI framework runtime: the input object of a function
// module; execute() calls the module through the model and keeps the output object.
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;

public abstract class DynamicRFCModelClassExecutable extends DynamicRFCModelClass {

    private static final long serialVersionUID = 1L;

    private Object output;

    protected DynamicRFCModelClassExecutable(Descriptor descriptor, GenerationInfo generationInfo) {
        super(descriptor, generationInfo);
    }

    protected abstract void doExecute() throws SystemFaultException, ApplicationFaultException, WDDynamicRFC_Fault_Exception,
            WDDynamicRFCExecuteException;

    public void execute() throws WDDynamicRFCExecuteException {
        try {
            doExecute();
        } catch (WDDynamicRFCExecuteException e) {
            throw e;
        } catch (Exception e) {
            throw new WDDynamicRFCExecuteException(e.getMessage(), e);
        }
    }

    protected Object _outputAdapter() {
        return output;
    }

    protected void _outputAdapter(Object output) {
        this.output = output;
    }
}
