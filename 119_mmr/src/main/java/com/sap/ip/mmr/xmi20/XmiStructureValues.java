/*
 * Builds structure values field by field, where the count of collected values is the index of the
 * next expected field. startSubElement picks a handler from that field's resolved type: a nested
 * structure, an enumeration taken from xmi.value, or primitive text. Every finished value passes
 * through receiveValue. Once all fields are filled, a RefStruct is created and the buffer is
 * emptied, so repeated field sequences yield several structs. The structure's own closing tag
 * hands one struct, or the list, to the parent.
 */
package com.sap.ip.mmr.xmi20;

import java.util.ArrayList;
import java.util.List;

import javax.jmi.model.AliasType;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.PrimitiveType;
import javax.jmi.model.StructureField;
import javax.jmi.model.StructureType;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.RefStruct;

import org.xml.sax.Attributes;

/**
 * Reads structure values: one XMI.field element per field, in the order of the fields of the
 * structure type (nested structures in nested XMI.field elements). Each complete set of
 * fields becomes one RefStruct; the parent gets the struct (or a list of them for several).
 */
public class XmiStructureValues extends XmiElement
{
    private StructureType type;
    private List fields;
    private List fieldValues = new ArrayList();
    private List structs = new ArrayList();
    private boolean inField = false;
    private StringBuffer text = new StringBuffer();

    public XmiStructureValues(XmiElement parent, XmiContext context, StructureType type)
    {
        super(parent, context);
        this.type = type;
        this.fields = context.structureFields(type);
    }

    private Classifier currentFieldType()
    {
        // The next field's position equals the number of values collected so far. After a struct
        // is completed the buffer is empty, so the index returns to 0 for the next struct.
        Classifier fieldType = ((StructureField) fields.get(fieldValues.size())).getType();
        // Aliases are unwrapped down to the underlying type, through as many levels as there are.
        while (fieldType instanceof AliasType)
            fieldType = ((AliasType) fieldType).getType();
        return fieldType;
    }

    public XmiElement startSubElement(String qName, Attributes attrs)
    {
        Classifier fieldType = currentFieldType();
        if (fieldType instanceof StructureType)
            return new XmiStructureValues(this, context, (StructureType) fieldType);
        if (fieldType instanceof EnumerationType)
        {
            // An enumeration value is read from the attribute at the start tag and recorded at
            // once. text is set to null so the element's text is ignored and endElement adds
            // nothing more.
            receiveValue(context.resolveEnumerationValue((EnumerationType) fieldType, attrs.getValue("xmi.value")));
            inField = true;
            text = null;
            return this;
        }
        // Returning this keeps the structure handler active for the field's text and closing tag;
        // inField tells endElement that the tag closes a field, not the structure.
        inField = true;
        text = new StringBuffer();
        return this;
    }

    public void characters(char[] buf, int offset, int len)
    {
        if (inField && text != null)
            text.append(buf, offset, len);
    }

    public void receiveValue(Object value)
    {
        fieldValues.add(value);
        if (fieldValues.size() == fields.size())
        {
            // A copy of the values is handed over because fieldValues is cleared and reused right
            // after.
            RefStruct struct = ((RefPackage) context.findProxy(type)).refCreateStruct(type, new ArrayList(fieldValues));
            structs.add(struct);
            fieldValues.clear();
        }
    }

    public XmiElement endElement(String qName)
    {
        if (inField)
        {
            inField = false;
            if (text != null)
                receiveValue(context.resolvePrimitiveValue((PrimitiveType) currentFieldType(), text.toString()));
            return this;
        }
        // Two complete sets of fields give the parent a list of two structs. One set gives the
        // struct itself, and none gives an empty list.
        if (structs.size() == 1)
            parent.receiveValue(structs.get(0));
        else
            parent.receiveValue(structs);
        return parent;
    }
}
