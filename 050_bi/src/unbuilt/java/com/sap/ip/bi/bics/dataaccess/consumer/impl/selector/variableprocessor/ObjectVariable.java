/*
 * Wraps a provider object variable and passes object get and set and name lookup through to it, so
 * the value is one of the provider's objects or null. Persistence writes the object's name into
 * the "value" attribute, empty for null, and reads it back by looking up that name. String input,
 * validation, set-value commands and copying all resolve names through getObject(String).
 * Set-value commands handle hierarchy and value-set variable types through a child parameter. They
 * handle selection bindings through a processing context that is either another processor variable
 * or an object name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IObjectVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.web.metadata.v070.SharedMetadataParameter;

/**
 * Objectvariable
 *
 */
public class ObjectVariable extends VariableBase implements IObjectVariable {

    /**
     * Holds the current object and the list of allowed objects, and every accessor below delegates
     * to it.
     */
    private final IObjectVariable providerVariable;

    /**
     * Constructor
     *
     * @param processor                  the variable processor to which the object variable should be associated
     * @param providerProcessorVariable the object variable to be nested by this one
     */
    public ObjectVariable(IVariableProcessor processor, IProcessorVariable providerProcessorVariable) {
        super(processor, providerProcessorVariable);
        // The cast throws ClassCastException unless the wrapped variable is an object variable.
        providerVariable = (IObjectVariable) providerProcessorVariable.getVariable();
    }

    @Override
    protected void writeStateIntoDomContent(IDomWriter domWriter, long mode) {
        // Null is written as an empty string, so reading it back becomes a lookup of "".
        domWriter.addNodeAttribute("value", getObject() == null ? "" : getObject().getName());
    }

    public IObject getObject() {
        return providerVariable.getObject();
    }

    public void setObject(IObject value) {
        providerVariable.setObject(value);
    }

    public IObject getObject(String name) {
        // Callers below treat a null result as an unknown name.
        return providerVariable.getObject(name);
    }

    public IUnmodifiableList getObjects() {
        return providerVariable.getObjects();
    }

    public String getDisplayString() {
        IObject value = getObject();

        if (value == null) {
            return "";
        }

        // With text "Sales" and name "S1" the result is "Sales (S1)". A null or empty text falls
        // back to the bare name.
        if (value.getText() == null || value.getText().length() == 0) {
            return value.getName();
        }

        return value.getText() + " (" + value.getName() + ")";
    }

    @Override
    public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
        // no value attribute available ?
        if (domReader.hasAttribute("value") == false) {
            // A missing attribute leaves the value unchanged and reports no change.
            return false;
        }

        // get name of new value
        String value = domReader.getAttributeString("value");
        IObject newValue = null;
        if (value != null && value.length() >= 0) {
            // Whatever the lookup returns is used as the new value, so a name the provider does
            // not know ends up set as well.
            newValue = providerVariable.getObject(value);
        }

        // update only if the object changed
        if (getObject() != newValue) {
            setObject(newValue);
            // return true if something has changed
            return true;
        }

        return false;
    }

    /* Implementation for variables which support string input */

    public boolean supportsStringInput() {
        return true;
    }

    public String getInputString() {
        if (getObject() == null) {
            return "";
        }

        return getObject().getName();
    }

    public boolean hasInputString() {
        return true;
    }

    public boolean setInputString(String string, boolean autoCorrect) {
        // The lookup result is stored even when it is null, so an unknown name clears the value
        // while the method returns false.
        IObject newValue = getObject(string);

        if (getObject() != newValue) {
            setObject(newValue);
        }

        // an unknown, non-empty object name is rejected
        return newValue != null || string == null || string.length() == 0;
    }

    public boolean validateInputString(String string) {
        // Applies the same acceptance rule as setInputString without changing the value.
        IObject newValue = getObject(string);

        // empty values could be identified by value = null
        return newValue != null || string == null || string.length() == 0;
    }

    public boolean processSetValueCommand(IParameterList variableValueParameterList) {
        // The base class runs first, and the type-specific handling below applies only when it
        // returned false.
        boolean processed = super.processSetValueCommand(variableValueParameterList);
        if (processed == false && supportsStringInput()) {
            if (variableValueParameterList.exists(SharedMetadataParameter.VARIABLE_TYPE.getName())) {
                String type = variableValueParameterList.getValue(SharedMetadataParameter.VARIABLE_TYPE.getName());
                // Hierarchy and value-set types share one path. The child list is searched for the
                // hierarchy key first and then the value-set key, whichever type matched.
                if (SharedMetadataParameter.HIERARCHY_VARIABLE.getName().equalsIgnoreCase(type) ||
                        SharedMetadataParameter.VALUE_SET_VARIABLE.getName().equalsIgnoreCase(type)) {
                    IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
                    if (variableType.hasChildren()) {
                        IParameterList variableTypeChildren = variableType.getChildList();
                        String objectKey = null;
                        if (variableTypeChildren.exists(SharedMetadataParameter.HIERARCHY_VARIABLE.getName())) {
                            objectKey = variableTypeChildren.getValue(SharedMetadataParameter.HIERARCHY_VARIABLE.getName());
                        } else if (variableTypeChildren.exists(SharedMetadataParameter.VALUE_SET_VARIABLE.getName())) {
                            objectKey = variableTypeChildren.getValue(SharedMetadataParameter.VALUE_SET_VARIABLE.getName());
                        }
                        if (objectKey != null) {
                            // The looked-up object is set even when the key is unknown, and the
                            // command still reports success.
                            IObject object = getObject(objectKey);
                            setObject(object);
                            return true;
                        }
                    }
                } else if (SharedMetadataParameter.SELECTION_BINDING_TYPE.getName().equalsIgnoreCase(type)) {
                    IParameter variableType = variableValueParameterList.getParameter(SharedMetadataParameter.VARIABLE_TYPE.getName());
                    if (variableType.hasChildren()) {
                        IParameterList variableTypeChildren = variableType.getChildList();
                        IParameter bindingType = variableTypeChildren.getParameter(SharedMetadataParameter.SELECTION_BINDING_TYPE.getName());
                        Object context = bindingType.getProcessingContext();
                        if (context != null) {
                            if (context instanceof IProcessorVariable) {
                                IProcessorVariable variable = (IProcessorVariable) context;
                                // Only object-type processor variables are copied. Their object's
                                // name is looked up in this variable's own list, so a name that is
                                // missing there falls through to return processed.
                                if (variable.getVariableType() == VariableType.OBJECT) {
                                    IObjectVariable objectVariable = (IObjectVariable) variable.getVariable();
                                    IObject value = objectVariable.getObject();
                                    if (value == null) {
                                        setObject(null);
                                        return true;
                                    } else {
                                        IObject valueObject = getObject(value.getName());
                                        if (valueObject != null) {
                                            setObject(valueObject);
                                            return true;
                                        }
                                    }
                                }
                            } else if (context instanceof String) {
                                // context is IObject name, look up object
                                String valueString = (String) context;
                                if (valueString == null || valueString.equals("")) {
                                    // empty object name, clear value
                                    setObject(null);
                                    return true;
                                }
                                IObject valueObject = getObject(valueString);
                                if (valueObject != null) {
                                    setObject(valueObject);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached whenever no branch above set a value, so the base class result decides.
        return processed;
    }

    @Override
    protected void applySampleValueInternal() {
        // The sample value is the first object in the list. An empty list leaves the value
        // unchanged.
        IUnmodifiableList objects = getObjects();
        if (objects.size() > 0) {
            setObject((IObject) objects.get(0));
        }
    }

    @Override
    public void setValue(IVariable referenceVariable) {
        if (isCompatible(referenceVariable) == false) {
            // Compatibility is decided by isCompatible, and an incompatible reference throws.
            throw new ApplicationProgramErrorException("Incompatible Variables");
        }
        if (referenceVariable instanceof IProcessorVariable) {
            // A processor variable is replaced by the variable it wraps before its object is read.
            referenceVariable = ((IProcessorVariable) referenceVariable).getVariable();
        }
        if (referenceVariable instanceof IObjectVariable) {
            IObject value = ((IObjectVariable) referenceVariable).getObject();
            if (value == null) {
                setObject(null);
            } else {
                // The value is reassigned by name, so the stored object comes from this variable's
                // own list rather than the reference's. An unknown name stores whatever the lookup
                // returns.
                setObject(getObject(value.getName()));
            }
        }
    }
}
