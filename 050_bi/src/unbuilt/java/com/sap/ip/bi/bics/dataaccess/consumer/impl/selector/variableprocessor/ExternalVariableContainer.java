/*
 * Variable processor that forwards system alias, merge setting and requestor changes to the
 * provider processor cast to IExternalVariableContainer. It also keeps its own requestor list,
 * which initialization creates and the notify methods update before they call resetVariables.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;

import java.util.ArrayList;
import java.util.List;

public class ExternalVariableContainer extends VariableProcessor implements IExternalVariableContainer {

	public ExternalVariableContainer(final IServiceDescription serviceDescription, final IApplicationBase application) {
		super(serviceDescription, application);
	}

	/**
	 * Initialization method for the external variable processor.  This initializes the variable requestor list.
	 */
	@Override
	public void initialization(){
		super.initialization();
		// Replaces any earlier list, so the notify methods need initialization to have run first.
		variableRequestor = new ArrayList(5);
	}

	public String getSystemAlias() {
		return ((IExternalVariableContainer)providerProcessor).getSystemAlias();
	}

	public boolean getMergeVariables() {
		return ((IExternalVariableContainer)providerProcessor).getMergeVariables();
	}

	public void setMergeVariables(final boolean merge) {
		((IExternalVariableContainer)providerProcessor).setMergeVariables(merge);
	}

	public void notifyNewVariableRequestor(final IVariableRequestor requestor) {
		variableRequestor.add(requestor);
		((IExternalVariableContainer)providerProcessor).notifyNewVariableRequestor(requestor);
		// Each requestor change resets the variables after the provider has been told about it.
		resetVariables();
	}

	public void notifyRemovalOfVariableRequestor(final IVariableRequestor requestor) {
		variableRequestor.remove(requestor);
		((IExternalVariableContainer)providerProcessor).notifyRemovalOfVariableRequestor(requestor);
		resetVariables();
	}

	@Override
	public List getVariableRequestors() {
		// Returns the live field, not a copy, so changes by the caller alter this container's
		// list.
		return variableRequestor;
	}
}
