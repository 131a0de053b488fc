package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.impl;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;

/**
 * Application specific accessor class providing performant data access to the presentation table structure.
 */
public class AbapPresentationFieldAccessor
{
    private final IRfcFieldAccessor id;
    private final IRfcFieldAccessor infoObjectName;
    private final IRfcFieldAccessor name;
    private final IRfcFieldAccessor text;
    private final IRfcFieldAccessor isKeyPresentation;
    private final IRfcFieldAccessor isTextPresentation;
    private final IRfcFieldAccessor isForDisplay;
    /**
     * Not final because they are assigned only when the column exists.
     */
    private IRfcFieldAccessor treatAsAttribute;
    private IRfcFieldAccessor maxLength;

    /**
     * Constructs a new field accessor on the supplied RFC structure.
     * 
     * @param structure the structure that provides the field accessors
     */
    public AbapPresentationFieldAccessor(final IRfcStructure structure)
    {
        id = structure.createFieldAccessor("ID");
        infoObjectName = structure.createFieldAccessor("INFO_OBJECT_NAME");
        name = structure.createFieldAccessor("NAME");
        text = structure.createFieldAccessor("TEXT");
        isKeyPresentation = structure.createFieldAccessor("IS_KEY_PRESENTATION");
        isTextPresentation = structure.createFieldAccessor("IS_TEXT_PRESENTATION");
        isForDisplay = structure.createFieldAccessor("IS_FOR_DISPLAY");
        // MAX_VALUE_LENGTH and TREAT_AS_ATTRIBUTE are optional columns. Their accessors stay null
        // when the table lacks them, and the getters then return defaults. The other seven columns
        // must exist.
        if (structure.hasField("MAX_VALUE_LENGTH"))
        {
            maxLength = structure.createFieldAccessor("MAX_VALUE_LENGTH");
        }
        if (structure.hasField("TREAT_AS_ATTRIBUTE"))
        {
            treatAsAttribute = structure.createFieldAccessor("TREAT_AS_ATTRIBUTE");
        }
    }

    /**
     * Get the info object name from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public String getInfoObjectName(final IRfcStructure structure)
    {
        return structure.getString(infoObjectName);
    }

    /**
     * Get the id from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public int getId(final IRfcStructure structure)
    {
        // This id indexes the arrays in AbapExitInfoObjectExtension, so it must be zero or
        // positive.
        return structure.getInt(id);
    }

    /**
     * Get the name field from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public String getName(final IRfcStructure structure)
    {
        return structure.getString(name);
    }

    /**
     * Get the text field from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public String getText(final IRfcStructure structure)
    {
        return structure.getString(text);
    }

    /**
     * Get the isKeyPresentation field from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public boolean isKeyPresentation(final IRfcStructure structure)
    {
        return structure.getBoolean(isKeyPresentation);
    }

    /**
     * Get the isTextPresentation field from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public boolean isTextPresentation(final IRfcStructure structure)
    {
        return structure.getBoolean(isTextPresentation);
    }

    /**
     * Get the isForDisplay field from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public boolean isForDisplay(final IRfcStructure structure)
    {
        return structure.getBoolean(isForDisplay);
    }

    /**
     * Get the treatAsAttribute field from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public boolean treatAsAttribute(final IRfcStructure structure)
    {
        // Without the column, a presentation is never treated as an attribute.
        if (treatAsAttribute == null)
        {
            return false;
        }
        return structure.getBoolean(treatAsAttribute);
    }

    /**
     * Get the maxLength field from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public int getMaxValueLength(final IRfcStructure structure)
    {
        // Returns 0 when the column is absent; that 0 is passed unchanged to
        // Presentation.createCustomPresentation.
        if (maxLength == null)
        {
            return 0;
        }
        return structure.getInt(maxLength);
    }
}
