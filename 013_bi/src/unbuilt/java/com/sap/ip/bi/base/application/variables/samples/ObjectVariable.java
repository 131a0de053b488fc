package com.sap.ip.bi.base.application.variables.samples;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IObjectVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;

/**
 * Object variable sample.
 */

public class ObjectVariable extends Variable implements IObjectVariable {

	/**
	 * values is the editable list that setObject checks membership against. unmodifiable is built
	 * from it, locked at once, and handed out by getObjects.
	 */
	private final ModifiableList values;
	private final ModifiableList unmodifiable;
	/**
	 * Either null or an element of values. setObject enforces this.
	 */
	private IObject selected;

	private final IMessageManagerBase messageManager;

	/**
	 * Creates the object.
	 * 
	 * @param variableProcessor
	 *            the associated variableProcessor
	 * @param technicalName
	 *            technical name ({@link com.sap.ip.bi.base.application.variables.IVariable#getTechnicalName IVariable.getTechnicalName})
	 * @param text
	 *            text ({@link com.sap.ip.bi.base.application.base.IObject#getText IObject.getText})
	 * @param mandatory
	 *            {@link com.sap.ip.bi.base.application.variables.IVariable#isMandatory IVariable.isMandatory}
	 * @param inputenabled
	 *            whether values can be modified with the set methods
	 */
	public ObjectVariable(IVariableProcessor variableProcessor, String technicalName, String text, boolean mandatory,
			boolean inputenabled) {
		super(variableProcessor.getApplication(), VariableType.OBJECT, technicalName, text, mandatory, true,
				inputenabled);
		// The cast requires the processor's message manager to be an IMessageManagerBase.
		// checkValue reports missing mandatory values through it.
		messageManager = (IMessageManagerBase) variableProcessor.getMessageManager();
		values = new ModifiableList(variableProcessor.getApplication());
		unmodifiable = new ModifiableList(variableProcessor.getApplication(), values);
		unmodifiable.setLocked(true);
	}

	/**
	 * Modify the list.
	 * 
	 * @return a modifiable list of the possible values
	 */
	public IModifiableList getModifiableObjectList() {
		return values;
	}

	/** @see com.sap.ip.bi.base.application.variables.samples.Variable#writeStateIntoDomContent(
	 * com.sap.ip.bi.base.service.xml.IDomWriter, long)
	 */
	@Override
	protected void writeStateIntoDomContent(IDomWriter domWriter, long mode) {
		domWriter.addNodeAttribute("value", getObject() == null ? "" : getObject().getName());
	}

	/**
	 * Returns the selected object.
	 * 
	 * @return the selected object.
	 */
	public IObject getObject() {
		return selected;
	}

	/**
	 * Sets the selected object.
	 * 
	 * @param value
	 *            the value that was selected
	 */
	public void setObject(IObject value) {
		// Membership is tested with contains, so the object must already be in the value list.
		// Null clears the selection.
		if (value != null && !values.contains(value))
			throw new IllegalArgumentException("Value not in the value list: " + value.getName());
		selected = value;
	}

	/**
	 * Returns an object by unique name from the value list.
	 * 
	 * @param name
	 *            the name of the object. Must not be <code>null</code>
	 * @return the value from the value list with that name or <code>null</code>, if there is none with that name in the
	 *         list.
	 */
	public IObject getObject(String name) {
		// Name lookup in the value list. Returns null when no entry has that name.
		return (IObject) values.get(name);
	}

	/**
	 * Returns an (unmodifiable) list of possible objects.
	 * 
	 * @return list of objects
	 */
	public IUnmodifiableList getObjects() {
		return unmodifiable;
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#getDisplayString() IVariable.getDisplayString */
	public String getDisplayString() {
		IObject value = getObject();

		if (value == null)
			return "";

		// If text is null or empty, only the name is shown. Text "Sales" with name "S1" shows
		// "Sales (S1)".
		if (value.getText() == null || value.getText().length() == 0)
			return value.getName();

		return value.getText() + " (" + value.getName() + ")";
	}

	/**
	 * Reads the selected object from the "value" attribute of the dom fragment.
	 * 
	 * @param domReader
	 *            the associated dom reader
	 * @param defaultState
	 *            states whether the data set is the object's default state data
	 * @return true, if the selected object has changed after reading
	 */
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
		// A missing attribute leaves the selection untouched and reports no change.
		if (!domReader.hasAttribute("value")) {
			return false;
		}

		String value = domReader.getAttributeString("value");
		// A name that has no match in the value list clears the selection.
		IObject newValue = null;
		if (value != null && value.length() >= 0)
			newValue = getObject(value);

		// The comparison is by identity. A change is reported only when a different instance
		// becomes selected.
		if (getObject() != newValue) {
			setObject(newValue);
			return true;
		}
		return false;
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#supportsStringInput IVariable.supportsStringInput */
	@Override
	public boolean supportsStringInput() {
		return true;
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#getInputString IVariable.getInputString */
	@Override
	public String getInputString() {
		if (getObject() == null) {
			return "";
		}

		return getObject().getName();
	}

	public boolean hasInputString() {
		return true;
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#setInputString IVariable.setInputString */
	@Override
	public boolean setInputString(String string) {
		// An unknown name clears the selection. It still returns false unless the input was null
		// or empty.
		IObject newValue = getObject(string);
		if (getObject() != newValue) {
			setObject(newValue);
		}

		return newValue != null || string == null || string.length() == 0;
	}

	/**
	 * Validates an input string. Should check if it would be possible to set an entered input string with the expected
	 * values, but leave the value unchanged.
	 * 
	 * @param string
	 *            The input string
	 * @return true if setting the given value would be successful
	 */
	@Override
	public boolean validateInputString(String string) {
		// Same acceptance rule as setInputString, but the selection is left unchanged.
		IObject newValue = getObject(string);

		return newValue != null || string == null || string.length() == 0;
	}

	/** Selects the first object of the value list, if there is any. */
	protected void applySampleValueInternal() {
		IUnmodifiableList objects = getObjects();
		// With an empty value list the selection stays as it was.
		if (objects.size() > 0) {
			setObject((IObject) objects.get(0));
		}
	}

	public void setValue(IVariable referenceVariable) {
		// Only OBJECT-type variables are accepted. Others cause ApplicationProgramErrorException.
		if (isCompatible(referenceVariable)) {
			// Processor wrappers are unwrapped, so the wrapped variable's object is read.
			if (referenceVariable instanceof IProcessorVariable)
				referenceVariable = ((IProcessorVariable) referenceVariable).getVariable();
			// A compatible variable that is not an IObjectVariable changes nothing.
			if (referenceVariable instanceof IObjectVariable) {
				IObject value = ((IObjectVariable) referenceVariable).getObject();
				// Matched by name in this variable's own list, so the reference's instance is
				// never selected itself. A name missing here clears the selection.
				if (value == null)
					setObject(null);
				else
					setObject(getObject(value.getName()));
			}
		} else
			throw new ApplicationProgramErrorException("Incompatible Variables");
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#checkValue(boolean) IVariable.checkValue(boolean) */
	public boolean checkValue(boolean noMessages) {
		// Fails only when mandatory and nothing is selected. The message shows "Text (TECHNAME)",
		// or the technical name alone when the text is empty.
		if (isMandatory() && this.selected == null) {
			if (!noMessages)
				messageManager.addMessage(Level.ERROR, IApplication.class, "MissingValueVariable",
						new String[] { getText() != null && getText().length() > 0 ? getText() + " (" + getTechnicalName()
								+ ")" : getTechnicalName() });
			return false;
		} else {
			return true;
		}
	}

	/** @see com.sap.ip.bi.base.application.variables.IVariable#getValueType IVariable.getValueType() */
	public ValueType getValueType() {
		// Values are exchanged as strings, namely the object names.
		return ValueType.STRING;
	}

	/**
	 * Returns true if the given variable is an object variable.
	 */
	public boolean isCompatible(IVariable variable) {
		// The argument must not be null, because its type is read directly.
		if (variable.getVariableType() == VariableType.OBJECT)
			return true;
		else
			return false;
	}
}
