/*
 * Variable processor that forwards the system alias, the merge flag and requestor notifications to
 * its provider processor, cast to IExternalVariableContainer. It also keeps its own list of
 * registered requestors. Adding or removing a requestor updates that list, notifies the provider
 * and then resets the variables.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;

import java.util.ArrayList;
import java.util.List;

/**
 * Variable processor that delegates to the provider's external variable container
 */
public class ExternalVariableContainer extends VariableProcessor implements IExternalVariableContainerInt {

    @Override
    public void initialization() {
        super.initialization();

        // The requestor list is created here, so the requestor methods need initialization to have
        // run. The capacity of 5 is only initial.
        variableRequestor = new ArrayList<IVariableRequestor>(5);
    }

    public String getSystemAlias() {
        return ((IExternalVariableContainer) providerProcessor).getSystemAlias();
    }

    public boolean getMergeVariables() {
        return ((IExternalVariableContainer) providerProcessor).getMergeVariables();
    }

    public void setMergeVariables(boolean merge) {
        ((IExternalVariableContainer) providerProcessor).setMergeVariables(merge);
    }

    public void notifyNewVariableRequestor(IVariableRequestor requestor) {
        variableRequestor.add(requestor);

        ((IExternalVariableContainer) providerProcessor).notifyNewVariableRequestor(requestor);

        resetVariables();
    }

    public void notifyRemovalOfVariableRequestor(IVariableRequestor requestor) {
        // Removes the first equal entry only, so a requestor added twice stays listed once after
        // one removal.
        variableRequestor.remove(requestor);

        ((IExternalVariableContainer) providerProcessor).notifyRemovalOfVariableRequestor(requestor);

        resetVariables();
    }

    @Override
    public List<IVariableRequestor> getVariableRequestors() { // NO_UCD
        // Returns the live list rather than a copy, so changes made by callers alter this
        // container's requestors.
        return variableRequestor;
    }
}
