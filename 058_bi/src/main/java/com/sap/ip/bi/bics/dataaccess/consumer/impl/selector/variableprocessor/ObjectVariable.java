/*
 * Wraps a provider object variable, obtained in setup, and forwards the selected object and the
 * object list to it. Input strings, set-value commands and copies from other variables are all
 * resolved by name through getObject(String) before setObject is called. Because of that, the
 * stored instance always comes from this provider's own list. The display text combines the
 * object's text and name. Set-value commands go to the superclass first and are only handled here
 * for hierarchy, value set and selection binding parameters. The accessors dereference
 * providerVariable, so setup must run before them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariableBase;
import com.sap.ip.bi.base.application.variables.IObjectVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

/**
 * Object variable
 */
public class ObjectVariable extends VariableBase implements IObjectVariable, IProcessorVariableBaseInt {

	//--------------------------------------------------------------------------------
	// Member Variables
	//--------------------------------------------------------------------------------

	/** The encapsulated provider variable */
	private IObjectVariable providerVariable;

	//--------------------------------------------------------------------------------
	// Implementation
	//--------------------------------------------------------------------------------

	/**
	 * Sets up this instance
	 */
	@Override
	public void setup(IVariableProcessorBaseSelector processor, IProcessorVariableBase providerProcessorVariable) {
		super.setup(processor, providerProcessorVariable);
		// The cast assumes the wrapped provider variable is an IObjectVariable; any other kind
		// fails here with a ClassCastException.
		this.providerVariable = (IObjectVariable) providerProcessorVariable.getVariable();
	}

	/**
	 * See IObjectVariable.getObject()
	 */
	public IObject getObject() {
		return providerVariable.getObject();
	}

	/**
	 * See IObjectVariable.setObject(IObject)
	 */
	public void setObject(IObject value) {
		providerVariable.setObject(value);
	}

	/**
	 * See IObjectVariable.getObject(String)
	 */
	@Override
	public IObject getObject(String name) {
		return providerVariable.getObject(name);
	}

	/**
	 * See IObjectVariable.getObjects()
	 */
	public IUnmodifiableList<IObject> getObjects() {
		return providerVariable.getObjects();
	}

	/**
	 * See IVariable.getDisplayString
	 */
	@Override
	public String getDisplayString() {
		IObject value = getObject();
		// There are three cases: no object gives "", an object with empty or null text gives just
		// its name, and otherwise both are shown, e.g. text "Sales" and name "S1" give "Sales
		// (S1)".
		if (value == null) {
			return "";
		} else if (value.getText() == null || value.getText().length() == 0) {
			return value.getName();
		} else {
			return value.getText() + " (" + value.getName() + ")";
		}
	}

	/**
	 * See IVariable.readStateFromDom()
	 */
	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {

		// Use the IStateDomParser implementation provided by the SessionFactory to read the state from the dom provided
		IStateDomParser parser = IStateDomParser.FACTORY.instantiateObject(getSessionAnchor());
		return parser.parseObjectVariable(this, domReader, defaultState);

	}

	/**
	 * See ISettableVariable.supportsStringInput
	 */
	@Override
	public boolean supportsStringInput() {
		return true;
	}

	/**
	 * See ISettableVariable.getInputString
	 */
	@Override
	public String getInputString() {
		// The input string is the object's name, which is the key setInputString resolves back
		// through getObject(String).
		return (getObject() == null) ? "" : getObject().getName();
	}

	/**
	 * See ISettableVariable.hasInputString
	 */
	@Override
	public boolean hasInputString() {
		return true;
	}

	/**
	 * See ISettableVariable.setInputString
	 */
	@Override
	public boolean setInputString(String string, boolean autoCorrect) {
		IObject newValue = getObject(string);
		// This is a reference comparison, so the provider is written only when the resolved
		// instance differs. A non-empty name that resolves to nothing still replaces a current
		// object with that null result.
		if (getObject() != newValue) {
			setObject(newValue);
		}
		// The method reports failure only for a non-empty string that matched no object. A null or
		// empty string counts as success.
		return newValue != null || string == null || string.length() == 0;
	}

	/**
	 * See ISettableVariable.validateInputString
	 */
	@Override
	public boolean validateInputString(String string) {
		IObject newValue = getObject(string);
		// Applies the same acceptance rule as setInputString without touching the stored value.
		return newValue != null || string == null || string.length() == 0;
	}

	/**
	 * See ISettableVariable.processSetValueCommand(IParameterList)
	 */
	@Override
	public boolean processSetValueCommand(IParameterList variableValueParameterList) {

		// The superclass gets the first chance, and the branches below run only when it did not
		// handle the command.
		boolean processed = super.processSetValueCommand(variableValueParameterList);
		if (!processed && supportsStringInput()) {
			// Process value set variable and hierarchy variable
			String type = null;
			if (variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName())) {
				type = variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName());
				if (SharedMetadataParameter.HIERARCHY_VARIABLE.getName().equalsIgnoreCase(type) || SharedMetadataParameter.VALUE_SET_VARIABLE.getName().equalsIgnoreCase(type)) {
					IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
					if (variableType.hasChildren()) {
						IParameterList variableTypeChildren = variableType.getChildList();
						String objectKey = null;
						// When both child parameters exist, the hierarchy child wins over the
						// value set child, whichever of the two type names matched above.
						if (variableTypeChildren.exists(SharedMetadataParameter.HIERARCHY_VARIABLE.getName())) { // Hierarchy Variable 
							objectKey = variableTypeChildren.getValue(SharedMetadataParameter.HIERARCHY_VARIABLE.getName());
						} else if (variableTypeChildren.exists(SharedMetadataParameter.VALUE_SET_VARIABLE.getName())) { // Value Set Variable
							objectKey = variableTypeChildren.getValue(SharedMetadataParameter.VALUE_SET_VARIABLE.getName());
						}
						if (objectKey != null) {
							// The command counts as handled even when the key matches no object;
							// in that case whatever the lookup returned is stored.
							IObject object = getObject(objectKey);
							setObject(object);
							return true;
						}
					}
				}
			}
			// Process selection binding variables
			if (SharedMetadataParameter.SELECTION_BINDING_TYPE.getName().equalsIgnoreCase(type)) {
				// For selection bindings, the processing context attached to the binding child
				// parameter supplies the value. A processor variable means dynamic binding and a
				// string means static binding; any other context leaves processed false.
				IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
				if (variableType.hasChildren()) {
					IParameterList variableTypeChildren = variableType.getChildList();
					IParameter bindingType = variableTypeChildren.getParameter(SharedMetadataParameter.SELECTION_BINDING_TYPE.getName());
					Object context = bindingType.getProcessingContext();
					if (context != null) {
						if (context instanceof IProcessorVariable) {
							IProcessorVariable variable = (IProcessorVariable) context;
							// Only object-type source variables are copied. The source object is
							// matched by name in this variable's list, so a name missing here
							// leaves the value unchanged and the method returns false.
							if (variable.getVariableType() == VariableType.OBJECT) {
								IObjectVariable objectVariable = (IObjectVariable) variable.getVariable();
								IObject value = objectVariable.getObject();
								if ( value == null ) {
									setObject(null);
									return true;
								} else {
									IObject valueObject = getObject(value.getName());
									if ( valueObject != null ) {
										setObject(valueObject);
										return true;
									}
								}
							}
						} else if (context instanceof String) { // Static Binding
							String valueString = (String) context;
							// An empty static binding clears the selection. A non-empty one must
							// name an object in this list to be applied.
							if ( valueString.equals( "" )) {
								setObject(null);
								return true;								
							} else {
								IObject valueObject = getObject(valueString);
								if ( valueObject != null ) {
									setObject(valueObject);
									return true;
								}
							}
						}
					}
				}
			}
		}
		// This is reached with false whenever no branch above applied a value, and with the
		// superclass result otherwise.
		return processed;

	}

	/**
	 * See VariableBase.applySampleValueInternal()
	 */
	@Override
	protected void applySampleValueInternal() {
		IUnmodifiableList<IObject> objects = getObjects();
		// The sample value is the first object in the provider's list; an empty list leaves the
		// current value as it is.
		if (objects.size() > 0) {
			setObject(objects.get(0));
		}
	}

	/**
	 * See IVariable.setValue(IVariable)
	 */
	@Override
	public void setValue(IVariable referenceVariable) {
		// Incompatible reference variables are rejected with an exception instead of being
		// ignored.
		if (isCompatible(referenceVariable)) {

			// Unwrap the reference variable if necessary
			if (referenceVariable instanceof IProcessorVariable) {
				// Unwrapping lets the instanceof test below see the underlying provider variable
				// rather than its processor wrapper.
				referenceVariable = ((IProcessorVariable) referenceVariable).getVariable();
			}

			// Set the value on this instance
			if (referenceVariable instanceof IObjectVariable) {
				IObject value = ((IObjectVariable) referenceVariable).getObject();
				if ( value == null ) {
					setObject( null );
				} else {
					// The object is looked up by name in this variable's own list, not taken over
					// directly from the reference. A compatible reference that is not an
					// IObjectVariable changes nothing.
					setObject( getObject( value.getName() ) );
				}
			}

		} else {
			throw new ApplicationProgramErrorException("Incompatible Variables");
		}

	}

}
