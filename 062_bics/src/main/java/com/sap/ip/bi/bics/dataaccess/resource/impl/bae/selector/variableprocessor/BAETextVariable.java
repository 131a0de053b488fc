/*
 * Holds a free-text variable value, initialised from the variable's default and typed from the
 * metadata row's column types. checkValue validates the current text against that type, and
 * setValue stores new text and raises a value-change event. backupSelection and restoreSelection
 * save the text and put it back through setValue, so a restore that changes the value also raises
 * the event.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

/**
 * Text variable implementing ITextVariable.
 */
public class BAETextVariable extends BAEVariableBase implements ITextVariable {

    /**
     * Never null: it starts empty, and setValue stores null as the empty string.
     */
    private String text = "";
    private final ValueType valueType;
    private String backupValue;

    public BAETextVariable(BAESelectionObject baeSelectionObject, IBAESqlResultSet sqlResultSet) {
        super(baeSelectionObject, sqlResultSet);

        String type = sqlResultSet.getString("COLUMN_TYPE_D");
        String sqlType = sqlResultSet.getString("COLUMN_SQL_TYPE");
        // Decides whether checkValue parses the text as an integer, as a double, or accepts it as
        // is.
        valueType = BAEInfoObject.convertType(type, sqlType);
        // A missing or empty default leaves the initial empty text.
        if (defaultValue != null && !defaultValue.isEmpty()) {
            text = defaultValue;
        }
    }

    /**
     * Empty text fails only for a mandatory variable, and no message is added then; otherwise
     * empty text passes. Numeric types must parse: for INTEGER, "12" passes while "1.5" or
     * "3000000000" (beyond int range) fail and add a warning; for DOUBLE, "1.5" passes. Any other
     * value type accepts any text.
     */
    @Override
    public boolean checkValue(boolean noMessages) {
        if (isMandatory() && (getValue() == null || getValue().isEmpty())) {
            return false;
        }

        if (getValue() == null || getValue().isEmpty()) {
            return true;
        }

        if (valueType == ValueType.INTEGER) {
            try {
                Integer.parseInt(getValue());
                return true;
            } catch (NumberFormatException exc) {
                addInvalidFormatMessage();
                return false;
            }
        } else if (valueType == ValueType.DOUBLE) {
            try {
                Double.parseDouble(getValue());
                return true;
            } catch (NumberFormatException exc) {
                addInvalidFormatMessage();
                return false;
            }
        }
        return true;
    }

    private void addInvalidFormatMessage() {
        // The warning carries the technical name and the offending value as message parameters.
        IMessageManagerBase messageManagerBase = baeSelectionObject.getApplication().getMessageManagerBase();
        messageManagerBase.addMessage(Level.WARNING, BAERuntimeException.class, "INVALID_FORMAT",
                new Object[]{getTechnicalName(), getValue()});
    }

    @Override
    public VariableType getVariableType() {
        return VariableType.TEXT;
    }

    @Override
    public ValueType getValueType() {
        return valueType;
    }

    @Override
    public boolean supportsValueHelp() {
        return false;
    }

    @Override
    public String getValue() {
        return text;
    }

    public void setValue(String text) {
        // The comparison uses the raw argument, so a null argument counts as a change, is stored
        // as empty text and raises the event.
        if (getValue() == null || !getValue().equals(text)) {
            if (text != null)
                this.text = text;
            else
                this.text = "";
            // Raised only when the value counts as changed, so setting the same text again
            // notifies no one.
            raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
        }
    }

    public int getMaxLength() {
        // Unlimited.
        return -1;
    }

    @Override
    protected void backupSelection() {
        backupValue = getValue();
    }

    @Override
    protected void restoreSelection() {
        // Before any backup, backupValue is null, so restoring then sets empty text.
        setValue(backupValue);
    }

    public int getProcessingPriority() {
        return 1;
    }

}
