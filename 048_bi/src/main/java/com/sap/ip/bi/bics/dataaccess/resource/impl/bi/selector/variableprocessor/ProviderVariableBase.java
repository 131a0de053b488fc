/*
 * Shares the behavior of variables backed by a metadata RFC structure: name, id, text and flags
 * are read field by field from metaData. Subclasses supply the value side through addState, which
 * adds rows to the tables the container sends, and notifyNewState, which receives the server's
 * reply. Personalization commands go through one RFC function keyed by variable id and container
 * handle, and the IS_PERSONALIZED flag is then updated locally. Events are raised through
 * EventSource, and the container doubles as the processor, whose requestors are filtered by the
 * handles collected with addBaseRequestorHandle.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.MergeState;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.SelectionAccessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ProviderVariableBase extends EventSource 
	implements IProcessorVariableBase, IBIProviderObject {
	
	protected IServiceBase service;
	protected IRfcStructure metaData;
	protected ProviderVariableContainer container;
	/**
	 * Handles of the selection objects that request this variable; only getBaseRequestors reads
	 * it, and duplicates are kept because the handles are only appended.
	 */
	private final List<String> requestorHandles = new ArrayList<String>();

	public final ISessionAnchor getSessionAnchor() {
		return service.getSessionAnchor();
	}
	
	ProviderVariableBase(IServiceBase service, ProviderVariableContainer container,
			IRfcStructure metaData) {
		super();
		this.service = service;
		this.container = container;
		this.metaData = metaData;
	}

	protected abstract void addState(IRfcTable simpleStates,
			IRfcTable characteristicStates, IRfcTable selections);

	protected abstract void notifyNewState(IRfcStructure simpleState, IRfcStructure characteristicState, SelectionAccessor selectionAccessor, boolean forVariableCancel);

	public String getName() {
		return this.metaData.getString("NAME");
	}

	public int getId() {
		return this.metaData.getInt("ID");
	}

	public IVariable getVariable() {
		return this;
	}

	public IVariableProcessor getProcessor() {
		return this.container;
	}

	/**
	 * @return The technical name of the variable
	 */
	public String getTechnicalName() {
		return this.metaData.getString("TECHNICAL_NAME");
	}

	public boolean isMandatory() {
		return this.metaData.getBoolean("MANDATORY");
	}

	public boolean supportsValueHelp() {
		return this.metaData.getBoolean("SUPPORTS_VALUE_HELP");
	}

	/**
	 * final, so subclasses change the result by overriding the one-argument form, here called
	 * outside value-help mode.
	 */
	public final boolean checkValue() {
		return checkValue(false);
	}

	/**
	 * Returns whether the variable's value can be modified interactively by the client.
	 */
	public boolean isInputEnabled() {
		return this.metaData.getBoolean("INPUT_ENABLED");
	}

	/***
	 * Per default this method returns false. Subclasses should overwrite that.
	 */
	public boolean hasAlternativeName() {
		return false;
	}

	/***
	 * Per default this method returns null. Subclasses should overwrite that.
	 */
	public String getAlternativeName() {
		return null;
	}

	public String getText() {
		return this.metaData.getString("TEXT");
	}

	public void destroy() {
		// Only metadata and container are cleared; after this, any getter that reads metaData
		// fails.
		this.metaData = null;
		this.container = null;
		super.destroy();
	}

	/**
	 * The string-input methods below throw by default, so callers must check this flag first, and
	 * subclasses that return true must override them.
	 */
	public boolean supportsStringInput() {
		return false;
	}

	public String getInputString() {
		throw new UnsupportedOperationException();
	}

	public boolean setInputString(String theString, boolean errorOnTooManyLines) {
		throw new UnsupportedOperationException();
	}

	public boolean setInputString(String theString) {
		throw new UnsupportedOperationException();
	}

	public boolean hasInputString() {
		throw new UnsupportedOperationException();
	}

	public boolean validateInputString(String theString) {
		throw new UnsupportedOperationException();
	}

	public void writeStateIntoDom(IDomWriter domWriter, long options) {
		throw new UnsupportedOperationException();
	}

	public boolean readStateFromDom(IDomReader domReader,
			boolean allowUnorderedVirtual) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String toString() {
		return metaData.toString();
	}

	public boolean processSetValueCommand(IParameterList input) {
		throw new UnsupportedOperationException();
	}

	public boolean supportsPersonalization() {
		// Personalization is offered exactly when the variable is input-enabled.
		return isInputEnabled();
	}

	public boolean hasPersonalization() {
		// Throws instead of returning false when unsupported, so applyPersonalization and
		// removePersonalization throw in that case too.
		if (!supportsPersonalization())
			throw new UnsupportedOperationException();

		return this.metaData.getBoolean("IS_PERSONALIZED");
	}

	public void applyPersonalization() {
		if (!hasPersonalization())
			throw new UnsupportedOperationException();

		// The server applies the stored values first; then listeners and the container are told,
		// in that order.
		sendPersonalizationCommand("APPLY");

		raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
		this.container.notifyVariableSetupChange(true);
	}

	public void savePersonalization() {
		if (!supportsPersonalization())
			throw new UnsupportedOperationException();

		// Check the variable values before saving.
		getProcessor().checkValues(true);

		// The flag is set locally even when sendPersonalizationCommand skipped the call because no
		// function was available.
		sendPersonalizationCommand("SAVE");
		this.metaData.set("IS_PERSONALIZED", true);
	}

	public void removePersonalization() {
		if (!hasPersonalization())
			throw new UnsupportedOperationException();

		sendPersonalizationCommand("REMOVE");
		this.metaData.set("IS_PERSONALIZED", false);
	}

	private void sendPersonalizationCommand(final String command) {
		IRfcFunction function = this.metaData.getRfcProxy()
				.createFunctionWithGracefulFailure("BICS_PROV_VAR_PERS_COMMAND");
		// If the proxy yields no function, the command is dropped without an error.
		if (function == null)
			return;
		IRfcStructure importingParameters = function.getImportingParameters();
		importingParameters.set("I_VARIABLE_ID", this.metaData.getInt("ID"));
		importingParameters.set("I_VARIABLE_CONTAINER_HANDLE",
				this.container.getContainerHandle());
		importingParameters.set("I_COMMAND", command);

		String exception = function.execute();
		// Only a non-empty exception text counts as failure; null or "" means success.
		if (exception != null && exception.length() > 0)
			throw new IllegalStateException(exception);
	}

	public boolean applySampleValue(boolean forceApply) {
		throw new UnsupportedOperationException();
	}

	public boolean isStateVariable() {
		return metaData.getBoolean("STATE_VARIABLE");
	}

	public int getProcessingPriority() {
		return 0;
	}

	public boolean hasVariableSubType() {
		return false;
	}

	public VariableSubType getVariableSubType() {
		return null;
	}
	
	public List<IVariableRequestor> getBaseRequestors() {
		// With no registered handles, the processor is not asked at all.
		if (requestorHandles.isEmpty()) {
			return Collections.<IVariableRequestor>emptyList();
		} else {
			List<IVariableRequestor> variableRequestors = new ArrayList<IVariableRequestor>();
			List<IVariableRequestor> processorRequestors = this.getProcessor().getVariableRequestors();
			for (IVariableRequestor requestor : processorRequestors) {
				// Only ProviderSelectionObject requestors can match, and the result keeps the
				// processor's order.
				if (requestor instanceof ProviderSelectionObject) {
					ProviderSelectionObject provSelector = (ProviderSelectionObject) requestor;
					if (requestorHandles.contains(provSelector.getHandle())) {
						variableRequestors.add(requestor);
					}
				}
			}
			return variableRequestors;
		}
	}
	
	public MergeState isMerged() {
        if (this.metaData.hasField("IS_MERGED")) {
            // Only the exact value "X" counts as merged and any other text as not merged, while a
            // structure without the field gives UNKNOWN.
            boolean merged = "X".equals(this.metaData.getString("IS_MERGED"));
            return MergeState.valueOf(merged);
        }
        return MergeState.UNKNOWN;
    }
		
	protected void addBaseRequestorHandle(String requestorHandle) {
		requestorHandles.add(requestorHandle);
	}
}
