/*
 * Sample requestor that builds its own variable container service for an application and adds two
 * sample variables, VAR_1 and VAR_2. All other methods delegate to that container: it acts as the
 * variable processor, supplies the application, and its variable count answers hasVariables.
 * destroy releases the container and clears the field, so calling any delegating method afterwards
 * throws a NullPointerException.
 */
package com.sap.ip.bi.base.application.variables.samples;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * Sample variable requestor holding a generic variable container. 
 */
class SampleVariableRequest extends EventSource implements IVariableRequestor {
	/**
	 * Container created in the constructor and released in destroy; it is null only after destroy.
	 */
	private IVariableContainer variableContainer;

	/**
	 * Create a variable request with a generic variable container and some sample variables.
	 * 
	 * @param application
	 *            the application that will be used by all created variables
	 */
	public SampleVariableRequest(IApplication application) {
		// The requestor passes itself when it creates the service, and destroy releases the
		// service with the same reference.
		variableContainer = IVariableContainer.SERVICE_TYPE.createService(application, this);
		variableContainer.addVariable(new TextVariable(variableContainer, "VAR_1", "Text variable 1", true, true, -1));
		variableContainer.addVariable(new IntegerVariable(variableContainer, "VAR_2", "Integer variable", true, true));
	}

	/**
	 * Order matters: the event source is torn down first, then the container is released while the
	 * field is still set.
	 */
	@Override
	public void destroy() {
		super.destroy();

		variableContainer.getApplication().releaseService(variableContainer, this);
		// After this line, getApplication, getVariableProcessor and hasVariables fail with a
		// NullPointerException.
		variableContainer = null;
	}

	/** @see com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor#getApplication
	 * IVariableRequestor.getApplication() */
	@Override
	public ISessionAnchor getApplication() {
		return variableContainer.getApplication();
	}

	/** @see com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor#getDefaultVariableVariantContextName
	 * IVariableRequestor.getDefaultVariableVariantContextName() */
	public String getDefaultVariableVariantContextName() {
		// The sample offers no default variant context name.
		return null;
	}

	/** @see com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor#getDefaultVariableVariantContextType
	 * IVariableRequestor.getDefaultVariableVariantContextType() */
	public VariantContextType getDefaultVariableVariantContextType() {
		// The sample offers no default variant context type either.
		return null;
	}

	/** @see com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor#getVariableProcessor
	 * IVariableRequestor.getVariableProcessor() */
	public IVariableProcessor getVariableProcessor() {
		// The container itself serves as the variable processor.
		return variableContainer;
	}

	/** @see com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor#hasVariables
	 * IVariableRequestor.hasVariables() */
	public boolean hasVariables() {
		// True when the container holds at least one variable.
		return variableContainer.getVariables().size() > 0;
	}
}
