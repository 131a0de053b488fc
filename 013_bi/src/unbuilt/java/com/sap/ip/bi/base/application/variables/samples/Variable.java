package com.sap.ip.bi.base.application.variables.samples;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IVariableBase;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomWriter;

/** 
 * The sample variables are base variables for all sample implementations for a standard variable container. 
 */
public abstract class Variable implements IVariableBase {
	/**
	 * All descriptive properties are final and fixed at construction. Subclasses cannot change
	 * them later.
	 */
	private final boolean mandatory;
	private final boolean supportsValueHelp;
	private final boolean inputEnabled;

	private final String technicalName;
	private final String description;
	private final VariableType variableType;

	private final IEventSourceHelper eventSourceHelper;

	/** Creates the variable.
	 * 
	 * @param application
	 *            the associated application
	 * @param variableType
	 *            the variable type
	 * @param technicalName
	 *            technical name ({@link com.sap.ip.bi.base.application.variables.IVariable#getTechnicalName IVariable.getTechnicalName})
	 * @param text
	 *            text ({@link com.sap.ip.bi.base.application.base.IObject#getText IObject.getText})
	 * @param mandatory
	 *            {@link com.sap.ip.bi.base.application.variables.IVariable#isMandatory IVariable.isMandatory}
	 * @param supportsValueHelp
	 *            whether this instance will provide a value list
	 * @param inputEnabled
	 *            whether values can be modified with the set methods
	 */
	public Variable(IApplication application, VariableType variableType, String technicalName, String text,
			boolean mandatory, boolean supportsValueHelp, boolean inputEnabled) {
		this.variableType = variableType;
		this.technicalName = technicalName;
		this.description = text;
		this.mandatory = mandatory;
		this.supportsValueHelp = supportsValueHelp;
		this.inputEnabled = inputEnabled;
		// Each variable gets its own event helper from the application, so application must not be
		// null. The helper is released only by destroy.
		eventSourceHelper = application.createEventSourceHelper(this);
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#isMandatory IVariable.isMandatory */
	public final boolean isMandatory() {
		return mandatory;
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#supportsValueHelp IVariable.supportsValueHelp */
	public final boolean supportsValueHelp() {
		return supportsValueHelp;
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#checkValue() IVariable.checkValue() */
	public final boolean checkValue() {
		// The parameterless check is always silent and reports no messages.
		return checkValue(true);
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#isInputEnabled() IVariable.isInputEnabled() */
	public final boolean isInputEnabled() {
		return inputEnabled;
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#getTechnicalName IVariable.getTechnicalName */
	public final String getTechnicalName() {
		return technicalName;
	}

	/** @see com.sap.ip.bi.base.application.base.INamedObject#getName INamedObject.getName) */
	public String getName() {
		// The name is always the technical name, and there is never an alternative name.
		return this.technicalName;
	}
	
	/** @see com.sap.ip.bi.base.application.base.INamedObject#hasAlternativeName() INamedObject.hasAlternativeName) */
	public boolean hasAlternativeName() {
		return false;
	}

	/** @see com.sap.ip.bi.base.application.base.INamedObject#getAlternativeName() INamedObject.getAlternativeName) */
	public String getAlternativeName() {
		return null;
	}

	/** @see com.sap.ip.bi.base.application.base.IObject#getText() IObject.getText) */
	public final String getText() {
		return description;
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#getVariableType() IVariable.getVariableType() */
	public final VariableType getVariableType() {
		return variableType;
	}

	/** @see com.sap.ip.bi.base.event.IEventSource#getEventRegistrations() IEventSource.getEventRegistrations() */
	public final EventRegistrationEnumeration getEventRegistrations() {
		return this.eventSourceHelper.getEventRegistrations();
	}

	/** @see com.sap.ip.bi.base.event.IEventSource#registerEventListener(
	 * com.sap.ip.bi.base.event.EventType, com.sap.ip.bi.base.event.IEventListener) IEventSource.registerEventListener
	 */
	public final void registerEventListener(EventType eventType, IEventListener listener) {
		this.eventSourceHelper.registerEventListener(eventType, listener);
	}

	/** @see com.sap.ip.bi.base.event.IEventSource#unregisterEventListener(
	 * com.sap.ip.bi.base.event.EventType, com.sap.ip.bi.base.event.IEventListener) IEventSource.unregisterEventListener
	 */
	public final void unregisterEventListener(EventType eventType, IEventListener listener) {
		this.eventSourceHelper.unregisterEventListener(eventType, listener);
	}

	/** @see com.sap.ip.bi.base.event.IEventSource#raiseEvent(
	 * com.sap.ip.bi.base.event.EventType, java.lang.Object) IEventSource.raiseEvent */
	public final void raiseEvent(EventType eventType, Object data) {
		this.eventSourceHelper.raiseEvent(eventType, data);
	}

	/** @see com.sap.ip.bi.base.event.IEventSource#raiseEvent(
	 * com.sap.ip.bi.base.event.EventType) IEventSource.raiseEvent */
	public void raiseEvent(EventType eventType) {
		this.eventSourceHelper.raiseEvent(eventType);
	}

	/** @see com.sap.ip.bi.base.event.IEventSource#raiseEvent(
	 * com.sap.ip.bi.base.event.IEvent) IEventSource.raiseEvent */
	public void raiseEvent(IEvent event) {
		this.eventSourceHelper.raiseEvent(event);
	}

	/** @see com.sap.ip.bi.base.service.IAnchor#destroy IAnchor.destroy */
	public final void destroy() {
		// Only the event helper is released here. Subclass state is left as it is.
		this.eventSourceHelper.destroy();
	}

	/** Raises a changed event. */
	protected void raiseChanged() {
		// Raised through this variable's own helper, so only listeners registered on this variable
		// receive it.
		raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#supportsStringInput IVariable.supportsStringInput */
	public boolean supportsStringInput() {
		// The string input methods below throw UnsupportedOperationException. A subclass that
		// returns true here must override them. processSetValueCommand relies on this flag before
		// calling setInputString.
		return false;
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#setInputString IVariable.setInputString */
	public boolean setInputString(String string) {
		throw new UnsupportedOperationException();
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#setInputString(java.lang.String,boolean) IVariable.setInputString*/
	public boolean setInputString(String string, boolean autoCorrect) {
		throw new UnsupportedOperationException();
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#validateInputString(java.lang.String) IVariable.validateInputString 
	 */
	public boolean validateInputString(String string) {
		throw new UnsupportedOperationException();
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#getInputString IVariable.getInputString */
	public String getInputString() {
		throw new UnsupportedOperationException();
	}

	/** @see com.sap.ip.bi.base.application.base.IObject#writeStateIntoDom(com.sap.ip.bi.base.service.xml.IDomWriter,
	 * long) IObject.writeStateIntoDom */
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		// Writes a VARIABLE node with the technical name and type, optional text, then subclass
		// content. nodeCompleted must come last so that subclass attributes land on this node.
		domWriter.addNode("VARIABLE", getTechnicalName());
		domWriter.addNodeAttribute("type", getVariableType().getName());
		// the text is only written if mode bit 4 is set
		if ((mode & 4L) > 0L) {
			// For example, mode 6 writes the text and mode 3 does not.
			domWriter.addNodeAttribute("text", getText());
		}

		writeStateIntoDomContent(domWriter, mode);

		domWriter.nodeCompleted();
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#processSetValueCommand IVariable.processSetValueCommand */
	public boolean processSetValueCommand(IParameterList variableValueParameterList) {
		// Two accepted forms. In the first, VARIABLE_TYPE equals "VARIABLE_INPUT_STRING" (case
		// ignored) and a child of that name holds the string. In the second, any other
		// VARIABLE_TYPE carries a String processing context. The result of setInputString is
		// ignored: true only means it was called.
		if (supportsStringInput() && variableValueParameterList.exists("VARIABLE_TYPE")) {
			if ("VARIABLE_INPUT_STRING".equalsIgnoreCase(variableValueParameterList.getValue("VARIABLE_TYPE"))) {
				IParameter variableType = variableValueParameterList.getParameter("VARIABLE_TYPE");
				// No children, or no matching child, means nothing is set and false is returned.
				if (variableType.hasChildren()) {
					IParameterList variableTypeChildren = variableType.getChildList();
					if (variableTypeChildren.exists("VARIABLE_INPUT_STRING")) {
						setInputString(variableTypeChildren.getValue("VARIABLE_INPUT_STRING"));
						return true;
					}
				}
			} else {
				IParameter valueType = variableValueParameterList.getParameter("VARIABLE_TYPE");
				// instanceof already rules out null.
				if (valueType.getProcessingContext() != null && valueType.getProcessingContext() instanceof String) {
					setInputString((String) valueType.getProcessingContext());
					return true;
				}
			}
		}

		// Also reached when string input is unsupported or VARIABLE_TYPE is absent.
		return false;
	}

	/**
	 * This method is called to create the IDom children of this object.
	 * 
	 * @param domWriter
	 *            IDom writer to write to
	 * @param mode
	 *            dataset mode of the data set to create.
	 */
	protected abstract void writeStateIntoDomContent(IDomWriter domWriter, long mode);

	/** @see com.sap.ip.bi.base.application.variables.IVariable#supportsPersonalization() IVariable.supportsPersonalization() */
	public boolean supportsPersonalization() {
		// The personalization methods below throw unless overridden. Callers must check this flag
		// first.
		return false;
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#hasPersonalization() IVariable.hasPersonalization() */
	public boolean hasPersonalization() {
		throw new UnsupportedOperationException();
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#savePersonalization() IVariable.savePersonalization() */
	public void savePersonalization() {
		throw new UnsupportedOperationException();
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#applyPersonalization() IVariable.applyPersonalization() */
	public void applyPersonalization() {
		throw new UnsupportedOperationException();
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#removePersonalization() IVariable.removePersonalization()*/
	public void removePersonalization() {
		throw new UnsupportedOperationException();
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#applySampleValue IVariable.applySampleValue */
	public boolean applySampleValue(boolean search) {
		// Throws unless a subclass overrides it.
		throw new UnsupportedOperationException();
	}
	
	/** @see com.sap.ip.bi.base.application.variables.IVariable#getProcessingPriority IVariable.getProcessingPriority */
	public int getProcessingPriority() {
		// Every sample variable has the same priority, 0.
		return 0;
	}
}
