/*
 * Requests variables from a variable container service created for the application, and seeds it
 * with two mandatory variables: a text variable of unlimited length and an integer variable. The
 * container also serves as the variable processor and as the source of the session anchor. The
 * other methods need the container, so they must not be called after destroy.
 */
package com.sap.ip.bi.base.application.variables.samples;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

class SampleVariableRequest extends EventSource implements IVariableRequestor {
    private IVariableContainer variableContainer;

    public SampleVariableRequest(IApplication application) {
        // The requestor passes itself here, and destroy releases the service with the same
        // requestor.
        variableContainer = IVariableContainer.SERVICE_TYPE.createService(application, this);
        // A maximum length of -1 turns off truncation.
        variableContainer.addVariable(new TextVariable(variableContainer, "VAR_1", "Text variable 1", true, true, -1));
        variableContainer.addVariable(new IntegerVariable(variableContainer, "VAR_2", "Integer variable", true, true));
    }

    @Override
    public void destroy() {
        super.destroy();
        variableContainer.getApplication().releaseService(variableContainer, this);
        // Dropping the reference after release keeps a destroyed request from reaching the
        // released service.
        variableContainer = null;
    }

    public IVariableProcessor getVariableProcessor() {
        return variableContainer;
    }

    public boolean hasVariables() {
        return variableContainer.getVariables().size() > 0;
    }

    public ISessionAnchor getSessionAnchor() {
        return variableContainer.getSessionAnchor();
    }

    public String getDefaultVariableVariantContextName() {
        // Returning null for both the name and the type means no default variant context is
        // offered.
        return null;
    }

    public VariantContextType getDefaultVariableVariantContextType() {
        return null;
    }

}
