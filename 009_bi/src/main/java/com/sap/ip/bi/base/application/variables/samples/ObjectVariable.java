/*
 * Lets a variable hold one selection out of a list of objects that the variable itself keeps.
 * Callers fill the list through getModifiableObjectList, while getObjects returns a second list,
 * created from values and then locked. Strings turn into a selection by looking up an id in the
 * list; text input and DOM state both work this way, and the DOM stores the selected object's name
 * in the value attribute. setObject accepts null or a member of the list and throws for anything
 * else, and every path that selects an object goes through it.
 */
package com.sap.ip.bi.base.application.variables.samples;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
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

public class ObjectVariable extends Variable implements IObjectVariable {
    /**
     * Candidate objects; a selection must be one of them or null.
     */
    private final IModifiableListBase values;
    /**
     * Null means nothing is selected.
     */
    private IObject selected;
    private final IMessageManagerBase messageManager;
    private final IModifiableListBase unmodifiable;

    public ObjectVariable(IVariableProcessor processor, String technicalName, String text, boolean mandatory, boolean inputEnabled) {
        super(processor.getApplication(), VariableType.OBJECT, technicalName, text, mandatory, true, inputEnabled);
        this.messageManager = (IMessageManagerBase) processor.getMessageManager();
        // Starts empty, so nothing can be selected until objects are added through
        // getModifiableObjectList.
        values = ModifiableList.createModifiableList(processor.getSessionAnchor(), 0);
        // Created from values and then locked; getObjects returns this list rather than values
        // itself.
        unmodifiable = ModifiableList.createModifiableList(processor.getSessionAnchor(), values);
        unmodifiable.setLocked(true);
    }

    public IModifiableList getModifiableObjectList() {
        return values;
    }

    @Override
    protected void writeStateIntoDomContent(IDomWriter dom, long mode) {
        // An empty string stands for no selection.
        dom.addNodeAttribute("value", getObject() == null ? "" : getObject().getName());
    }

    public IObject getObject() {
        return selected;
    }

    public void setObject(IObject object) {
        // Null is always allowed and clears the selection. A non-null object must already be in
        // values when it is set.
        if (object != null && !values.contains(object)) {
            throw new IllegalArgumentException("Value not in the value list: " + object.getName());
        }
        selected = object;
    }

    public IObject getObject(String id) {
        return (IObject) values.get(id);
    }

    public IUnmodifiableList getObjects() {
        return unmodifiable;
    }

    public String getDisplayString() {
        if (getObject() == null) {
            return "";
        } else {
            // An object with text Sales and name S1 shows as "Sales (S1)"; with no text it shows
            // only "S1".
            if (getObject().getText() != null && getObject().getText().length() != 0) {
                return getObject().getText() + " (" + getObject().getName() + ")";
            } else {
                return getObject().getName();
            }
        }
    }

    @Override
    public boolean readStateFromDom(IDomReader dom, boolean refresh) {
        // A missing attribute leaves the selection untouched and reports no change.
        if (!dom.hasAttribute("value")) {
            return false;
        }
        String id = dom.getAttributeString("value");
        IObject intodeObject = null;
        if (id != null && id.length() >= 0) {
            intodeObject = getObject(id);
        }
        // Reference comparison: the result is true only when the looked-up object is a different
        // instance from the current selection.
        if (getObject() != intodeObject) {
            setObject(intodeObject);
            return true;
        }
        return false;
    }

    @Override
    public boolean supportsStringInput() {
        return true;
    }

    @Override
    public String getInputString() {
        if (getObject() == null) {
            return "";
        } else {
            return getObject().getName();
        }
    }

    @Override
    public boolean hasInputString() {
        return true;
    }

    @Override
    public boolean setInputString(String value) {
        IObject newValue = getObject(value);
        if (getObject() != newValue) {
            setObject(newValue);
        }
        // Input counts as accepted when an object was found, or when the input was null or empty.
        return newValue != null || value == null || value.length() == 0;
    }

    @Override
    public boolean validateInputString(String string) {
        IObject newValue = getObject(string);
        // The same test as setInputString, without changing the selection.
        return newValue != null || string == null || string.length() == 0;
    }

    @Override
    protected void applySampleValueInternal() {
        IUnmodifiableList values = getObjects();
        if (values.size() > 0) {
            setObject((IObject) values.get(0));
        }
    }

    @Override
    public ValueType getValueType() {
        // The value type is STRING, although the variable type is OBJECT.
        return ValueType.STRING;
    }

    @Override
    public boolean isCompatible(IVariable variable) {
        if (variable.getVariableType() == VariableType.OBJECT) {
            return true;
        }
        return false;
    }

    @Override
    public void setValue(IVariable other) {
        if (isCompatible(other)) {
            if (other instanceof IProcessorVariable) {
                other = ((IProcessorVariable) other).getVariable();
            }
            // After unwrapping, a source that is not an IObjectVariable is ignored without error.
            if (other instanceof IObjectVariable) {
                IObject object = ((IObjectVariable) other).getObject();
                if (object == null) {
                    setObject(null);
                } else {
                    // The source's object is looked up by name in this variable's own list, rather
                    // than taking the source's instance directly.
                    setObject(getObject(object.getName()));
                }
            }
            return;
        }
        throw new ApplicationProgramErrorException("Incompatible Variables");
    }

    @Override
    public boolean checkValue(boolean noMessage) {
        // Only a mandatory variable with no selection fails; noMessage true suppresses the
        // message.
        if (isMandatory() && selected == null) {
            if (!noMessage) {
                // The message shows the description with the technical name in brackets, or only
                // the technical name when there is no description.
                messageManager.addMessage(Level.ERROR, IApplication.class, "MissingValueVariable", new String[]{getText() != null && getText().length() > 0 ? getText() + " (" + getTechnicalName() + ")" : getTechnicalName()});
            }
            return false;
        }
        return true;
    }
}
