/*
 * Builds the FIELDS part of an ALV XML table description as DOM elements. When the flavour
 * includes all fields, collect writes one FIELD record for a table row (kind T, id 1), one for a
 * structure row (kind S, id 2) and one for each ALV field (kind E). collectField works out each
 * field's internal type, lengths and decimals from the attribute's dictionary type, which it finds
 * through the node info in the shared ALVXMLInfo. While it builds a record, collectField registers
 * the INTTYPE, DATATYPE and CHARLEN elements in the shared FieldInfo and may store a currency
 * reference on the Field. For that reason collect's second pass has to run after the first: it
 * rewrites the registered elements of every referenced currency field.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IComponent;
import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.IStructure;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctDate;
import com.sap.dictionary.runtime.container.CctDateTime;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctTime;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.math.BigDecimal;
import java.sql.Time;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 *  @class      ALVXMLFieldCollector
 *  @brief      Collects the Fields of the ALV in XML format
 */
public class ALVXMLFieldCollector extends ALVXMLCollector {

    /**
     * Shared generation context: it supplies the flavour, the node whose metadata types the
     * fields, and the FieldInfo registry that links field names to their generated elements.
     */
    private ALVXMLInfo mInfo = null;

    public ALVXMLFieldCollector (final ALVXMLInfo iInfo) {
        mInfo = iInfo;
    }

    /**
     * Collect the fields and all necessary additional information for the fields
     * 
     * @param iDocument XML Document object
     * @param iTableElement Element to add the elements too
     * @param iFieldList the list of fields
     */
    public void collect (final Document iDocument, final Element iTableElement,
            Collection iFieldList) {

        // Field ids start above this base. The loop increments before use, so the first field gets
        // 10001 and the second 10002, which keeps them clear of the fixed ids 1 and 2 of the table
        // and structure rows.
        int i = 10000;

        Field field = null;
        Iterator iter = iFieldList.iterator ();

        // 
        // Create the element
        // 
        Element fieldsElement = iDocument.createElementNS ("http://alv.example/ALV/2.5", "alv:FIELDS");

        // 
        // Create all fields only if the flavour asks for them
        // 
        if (mInfo.getFlavour ().includeAllFields ()) {
            // The table row has no Field and no parent. The structure row below names it as parent
            // 1, and every field row names the structure as parent 2.
            collectField (iDocument, "T", 1, null, fieldsElement);
            collectField (iDocument, "S", 2, null,
                    fieldsElement);

            while (iter.hasNext ()) {
                i++;
                field = (Field) iter.next ();

                collectField (iDocument, "E", i, field,
                        fieldsElement);
            }
        }

        // 
        // Append the field element to the DOM tree
        // 
        iTableElement.appendChild (fieldsElement);

        // 
        // Set the category type to currency for all currency reference fields
        // 
        FieldInfo fieldInfo = mInfo.getFieldInfo ();
        // Second pass over the same list, run after the fields element is built because
        // collectField may have set currency references on the Field objects from the node
        // structure. For each referenced name, the DATATYPE element registered for it becomes CUKY
        // and its INTTYPE becomes C. The null checks skip names that have nothing registered.
        iter = iFieldList.iterator ();
        while (iter.hasNext ()) {
            field = (Field) iter.next ();
            String refFieldName;
            refFieldName = field.getCurrencyReference ();
            if (refFieldName != null && refFieldName.length () > 0) {
                Element el = fieldInfo.getFieldData (refFieldName);
                // Set Datascope to Currency
                if (el != null) {
                    el.setTextContent ("CUKY");
                }
                el = fieldInfo.getFieldType (refFieldName);
                // Set Inttype to 'C' for Char
                if (el != null) {
                    el.setTextContent ("C");
                }
            }
        }

    }

    /**
     * Collect an individual field
     * 
     * @param iDocument The DOM Document
     * @param kind The kind of field (table=T,structure=S,field=E)
     * @param id The id of the field
     * @param field The alv field object
     * @param fieldsElement The parent to add an element to
     */
    protected void collectField (final Document iDocument, final String kind, final int id,
            final Field field, final Element fieldsElement) {

        // Builds one FIELD element and appends it to fieldsElement. It holds the parent id, id,
        // kind, the name split into PATH and SUB_PATH, empty S_STRUC and S_TABLE blocks, and an
        // S_ELEM block that describes the type.
        IWDNodeInfo nodeInfo = mInfo.getNode ().getNodeInfo ();
        String inttype = null;
        String dataType = null;
        IStructure structure = null;

        String path = null;
        String subPath = null;
        String fieldName = null;

        //
        // Field element
        //
        Element fieldElement = iDocument.createElementNS (null, "FIELD");

        Element element = iDocument.createElementNS (null,
                "PARENT_ID");
        String parent = null;
        if (kind.equalsIgnoreCase ("S")) {
            parent = "1";
        } else if (kind.equalsIgnoreCase ("E")) {
            parent = "2";
        }

        // The table row is the root, so its PARENT_ID element stays without text.
        if (!kind.equalsIgnoreCase ("T")) {
            Text textEl = iDocument.createTextNode ("");
            textEl.setData (parent);
            element.appendChild (textEl);
        }
        fieldElement.appendChild (element);

        // Id
        element = iDocument.createElementNS (null, "ID");
        Text textEl = iDocument.createTextNode ("");
        textEl.setData ("" + id);
        element.appendChild (textEl);
        fieldElement.appendChild (element);

        // Kind
        element = iDocument.createElementNS (null, "KIND");
        textEl = iDocument.createTextNode ("");
        textEl.setData (kind);
        element.appendChild (textEl);
        fieldElement.appendChild (element);

        // Name
        element = iDocument.createElementNS (null, "NAME");
        if (field != null) {
            fieldName = field.getFieldName ();
        }
        if (fieldName != null) {
            textEl = iDocument.createTextNode ("");
            textEl.setData (AlvXmlUtils.normalizeFieldName (fieldName));
            element.appendChild (textEl);
            // The name is split at the last dot. For "order.item.price", PATH is "order.item" and
            // SUB_PATH is "price". A name with no dot, or whose only dot is its first character,
            // gets no PATH and uses the whole name as SUB_PATH.
            int pos = fieldName.lastIndexOf (".");
            if (pos > 0) {
                subPath = fieldName.substring (pos + 1);
                path = fieldName.substring (0, pos);
            } else {
                subPath = fieldName;
            }
        }
        fieldElement.appendChild (element);

        // Path
        element = iDocument.createElementNS (null, "PATH");
        if (path != null) {
            textEl = iDocument.createTextNode ("");
            textEl.setData (AlvXmlUtils.normalizeFieldName (path));
            element.appendChild (textEl);
        }
        fieldElement.appendChild (element);

        // Sub Path
        element = iDocument.createElementNS (null, "SUB_PATH");
        if (subPath != null) {
            textEl = iDocument.createTextNode ("");
            textEl.setData (AlvXmlUtils.normalizeFieldName (subPath));
            element.appendChild (textEl);
        }
        fieldElement.appendChild (element);

        //
        // Structure Element (S_STRUC)
        // required but we don't fill it at the moment
        //
        element = iDocument.createElementNS (null, "S_STRUC");

        Element subEl = iDocument.createElementNS (null,
                "AS_INCLUDE");
        element.appendChild (subEl);

        subEl = iDocument.createElementNS (null, "SUFFIX");
        element.appendChild (subEl);

        fieldElement.appendChild (element);

        //
        // TABLE Element (S_TABLE)
        // required but at the moment we don't fill it at the moment
        //
        element = iDocument.createElementNS (null, "S_TABLE");

        subEl = iDocument.createElementNS (null, "TABLE_KIND");
        element.appendChild (subEl);

        subEl = iDocument
                .createElementNS (null, "KEY_DEFKIND");
        element.appendChild (subEl);

        subEl = iDocument.createElementNS (null, "UNIQUE_KEY");
        element.appendChild (subEl);

        subEl = iDocument.createElementNS (null, "T_KEY");
        element.appendChild (subEl);

        fieldElement.appendChild (element);

        // 
        // Find out the internal type for the specified field
        // 
        Class intTypeClass = null;
        IDataType attrDataType;
        // The attribute is resolved through the field name, which may contain dots. Table and
        // structure rows have no name, so they get no data type and all of their type elements
        // stay empty or zero.
        if ((fieldName != null) && (!fieldName.equals (""))) {
            IWDAttributeInfo attr = CommonUtils.getInternalAttribute (nodeInfo, fieldName);
            attrDataType = attr.getDataType();
            intTypeClass = attrDataType.getAssociatedClass ();
        } else {
            attrDataType = null;
            intTypeClass = null;
        }

        // Defaults that apply when no branch below matches: zero lengths, an empty external type
        // and no numeric flags.
        int intlen=0;
        int outputlen=0;
        String xxltype="";
        boolean isnumeric=false;
        boolean hasdigits=false;
        int decimals=0;

        dataType = "";
        inttype = "";
        // Maps the attribute's associated Java class to an internal type code and a data type
        // name. The checks compare classes exactly, so a subclass matches none of them, and
        // primitive boolean, int, long, float and double match but their wrapper classes do not.
        // Any other core component type falls back to CHAR, and anything else leaves both codes
        // empty.
        if (intTypeClass != null && intTypeClass == Boolean.TYPE) {
            inttype = "Z";
            dataType = "BOOL";
            xxltype="C";
        } else if (intTypeClass != null && intTypeClass == WDTriState.class) {
            inttype = "z";
            dataType = "TRISTATE";
            xxltype="C";
        } else if (intTypeClass != null && (intTypeClass == Integer.TYPE || intTypeClass == Long.TYPE)) {
            inttype = "I";
            dataType = "INT";
            xxltype="K";
            isnumeric=true;
        } else if (intTypeClass != null && (intTypeClass == Float.TYPE || intTypeClass == Double.TYPE)) {
            inttype = "F";
            dataType = "FLOAT";
            xxltype="K";
            hasdigits=true;
            isnumeric=true;
        } else if (intTypeClass != null && (intTypeClass == BigDecimal.class || intTypeClass == CctNumeric.class || intTypeClass == CctValue.class)) {
            inttype = "P";
            dataType = "DEC";
            xxltype="C";
            isnumeric=true;
            hasdigits=true;
            // Provisional length of 6 for packed decimals; the simple-type step below replaces it
            // when the data type is a simple type.
            intlen=6;
        } else if (intTypeClass != null && intTypeClass == CctPercent.class) {
            inttype = "R";
            dataType = "DEC";
            xxltype="C";
            isnumeric=true;
            hasdigits=true;
            intlen=6;
        } else if (intTypeClass != null && intTypeClass == String.class) {
            inttype = "g";
            dataType = "STRG";
            xxltype="C";
        } else if (intTypeClass != null && (intTypeClass == Date.class || intTypeClass == java.sql.Date.class || intTypeClass == CctDate.class)) {
            inttype = "D";
            dataType = "DATS";
            xxltype="C";
        } else if (intTypeClass != null && (intTypeClass == Time.class || intTypeClass == CctTime.class)) {
            inttype = "T";
            dataType = "TIMS";
            xxltype="C";
        } else if (intTypeClass != null && intTypeClass==CctDateTime.class) {
            inttype = "E";
            dataType = "TIMS";
            xxltype="C";
        } else if (intTypeClass != null && (intTypeClass==CctAmount.class || intTypeClass==CctQuantity.class || intTypeClass==CctMeasure.class)) {
            inttype = "P";
            dataType = "DEC";
            xxltype="C";
            isnumeric=true;
            hasdigits=true;
            intlen=6;
        } else if (attrDataType != null && attrDataType.isCoreComponentType()) {
            inttype = "C";
            dataType = "CHAR";
            xxltype="C";
        }
        // Decimals come from the fraction digits of the simple type itself, or, for a core
        // component type, from its content component. Only types flagged hasdigits read them, so
        // integers keep 0.
        if (hasdigits && attrDataType != null && attrDataType.isSimpleType()) {
            ISimpleType simpleType = (ISimpleType)attrDataType;
            decimals = simpleType.getFractionDigits();
        }
        if (hasdigits && attrDataType != null && attrDataType.isCoreComponentType()) {
            ICoreComponentType ctype = (ICoreComponentType)attrDataType;
            IComponent component = ctype.getComponent("content");
            if (component!=null && component.getType().isSimpleType()) {
                ISimpleType simpleType = (ISimpleType)component.getType();
                decimals = simpleType.getFractionDigits();
            }
        }
        // For simple types, the total digits give INTLEN, capped at 16 for packed decimals (31
        // total digits become 16), and the max length becomes OUTPUTLEN. Types that are not simple
        // keep the defaults chosen above.
        if (attrDataType!=null && attrDataType.isSimpleType()) {
            ISimpleType simpleType = (ISimpleType)attrDataType;
            intlen=simpleType.getTotalDigits();
            if (inttype.equalsIgnoreCase("P") && intlen>16) {
                intlen=16;
            }
            outputlen = simpleType.getMaxLength();
        }

        IWDNodeInfo nodeInfoInt = null;
        if ((fieldName != null) && (!fieldName.equals(""))) {
            nodeInfoInt = CommonUtils.getInternalNodeInfo(nodeInfo, fieldName);
            structure = nodeInfoInt.getStructureType();
        }

        //
        // S ELEM
        //
        Element s_elem = iDocument.createElementNS (null, "S_ELEM");

        // Inttype
        element = iDocument.createElementNS (null, "INTTYPE");
        if (inttype != null) {
            textEl = iDocument.createTextNode ("");
            textEl.setData (inttype);
            element.appendChild (textEl);
        }
        s_elem.appendChild (element);
        // The INTTYPE element is registered under the field name so that collect can later
        // overwrite its text for currency reference fields. DATATYPE and CHARLEN are registered
        // the same way below.
        FieldInfo fieldInfo = mInfo.getFieldInfo ();
        fieldInfo.setFieldType (fieldName, element);

        // Category Type
        element = iDocument.createElementNS (null,
                "CATEGORY_TYPE");
        // CATEGORY_TYPE repeats the internal type code but is not registered, so the later
        // currency rewrite leaves it unchanged.
        if (inttype != null) {
            textEl = iDocument.createTextNode ("");
            textEl.setData (inttype);
            element.appendChild (textEl);
        }
        s_elem.appendChild (element);

        // DATATYPE
        element = iDocument.createElementNS (null, "DATATYPE");
        if (dataType != null) {
            textEl = iDocument.createTextNode ("");
            textEl.setData (dataType);
            element.appendChild (textEl);
        }
        s_elem.appendChild (element);
        fieldInfo.setFieldData (fieldName, element);

        // DATAELEMENT
        element = iDocument.createElementNS (null,
                "DATAELEMENT");
        // DATAELEMENT, DOMAIN, JUST, STYLE and CONV are written as elements without text.
        s_elem.appendChild (element);

        // DOMAIN
        element = iDocument.createElementNS (null, "DOMAIN");
        s_elem.appendChild (element);

        // JUST
        element = iDocument.createElementNS (null, "JUST");
        s_elem.appendChild (element);

        // STYLE
        element = iDocument.createElementNS (null, "STYLE");
        s_elem.appendChild (element);

        // CONV
        element = iDocument.createElementNS (null, "CONV");
        s_elem.appendChild (element);

        // REFERENCE_FIELD. Find out whether there is a reference field, and if so, find its name
        element = iDocument.createElementNS (null, "REFERENCE_FIELD");
        Element tElement = iDocument.createElementNS(null, "REFERENCE_FIELD_TYPE");
        String cfieldname = null;
        // A reference field declared on the node's structure takes precedence over the Field's own
        // currency reference and is stored back on the Field, where collect's second pass reads
        // it. When a name results, REFERENCE_FIELD holds it in normalized form and
        // REFERENCE_FIELD_TYPE holds 01; otherwise both stay empty.
        if (field!=null) { 
            String refFieldName=getRefFieldFromStructure(fieldName);
            if (refFieldName!=null) {
                field.setCurrencyReference(refFieldName);
            }
            cfieldname = field.getCurrencyReference();
            if (cfieldname != null && !cfieldname.equals ("")) {
                textEl = iDocument.createTextNode ("");
                textEl.setData (AlvXmlUtils.normalizeFieldName (cfieldname));
                element.appendChild (textEl);
                textEl = iDocument.createTextNode("");
                textEl.setData("01");
                tElement.appendChild(textEl);
            }
        }
        s_elem.appendChild (element);
        s_elem.appendChild (tElement);

        // INTLEN
        element = iDocument.createElementNS (null, "INTLEN");
        // INTLEN and CHARLEN carry the same value, which is zero for rows without a resolved type.
        textEl = iDocument.createTextNode ("");
        textEl.setData ("" + intlen);
        element.appendChild (textEl);
        s_elem.appendChild (element);

        // CHARLEN
        element = iDocument.createElementNS (null, "CHARLEN");
        textEl = iDocument.createTextNode ("");
        textEl.setData ("" + intlen);
        element.appendChild (textEl);
        s_elem.appendChild (element);
        fieldInfo.setFieldLength (fieldName, element);

        // OUTPUTLEN
        element = iDocument.createElementNS (null, "OUTPUTLEN");
        // OUTPUTLEN stays empty unless a positive max length came from a simple type.
        if (outputlen>0) {
            textEl = iDocument.createTextNode ("");
            textEl.setData ("" + outputlen);
            element.appendChild (textEl);
        }
        s_elem.appendChild (element);

        // NUMERIC
        element = iDocument.createElementNS (null, "IS_NUMERIC");
        Element elementKey = iDocument.createElementNS (null, "IS_KEYFIGURE");
        s_elem.appendChild (element);
        // Numeric types are marked X both as numeric and as key figure.
        if (isnumeric) {
            textEl = iDocument.createTextNode ("");
            textEl.setData ("X");
            element.appendChild (textEl);
            textEl = iDocument.createTextNode ("");
            textEl.setData ("X");
            elementKey.appendChild (textEl);
        }
        s_elem.appendChild (element);
        s_elem.appendChild (elementKey);

        // HAS DIGITS
        element = iDocument.createElementNS (null, "HAS_DIGITS");
        if (hasdigits) {
            textEl = iDocument.createTextNode ("");
            textEl.setData ("X");
            element.appendChild (textEl);
        }
        s_elem.appendChild (element);

        // DECIMALS
        element = iDocument.createElementNS (null, "DECIMALS");
        // DECIMALS is written only for numeric types, so an INT shows 0 while a string leaves the
        // element empty.
        if (isnumeric) {
            textEl = iDocument.createTextNode ("");
            textEl.setData ("" + decimals);
            element.appendChild (textEl);
        }
        s_elem.appendChild (element);

        //Append It
        fieldElement.appendChild (s_elem);

        fieldsElement.appendChild (fieldElement);

    }

    /**
     *  Hack to access reference fields where they are set on the node level but not on the field level
     *  @param String name of the field to find the reference field for
     *  @return String name of reference field
     */
    private String getRefFieldFromStructure(String fieldName) {
        // Returns the name of the reference field that the dictionary structure declares for the
        // last segment of the field's name. It returns null when there is no structure, no such
        // field or no reference, or when the lookup throws DdException or
        // IllegalArgumentException.
        IStructure structure = getStructureForFieldName(fieldName);
        IField refField = null;
        if (structure != null) {
            try {
                IField sfield = structure.getField(fieldName.substring(fieldName.lastIndexOf('.') + 1));
                if (sfield!=null && sfield.hasReferenceField()) {
                    refField = sfield.getReferenceField();
                    if (refField == null) return(null); 
                } else {
                    return(null);
                }
            } catch (DdException ex) {
                return(null);
            } catch (IllegalArgumentException iae) {
                return(null);
            }
        } else {
            return(null);
        }

        return(refField.getName());
    }

    /**
     *   Converts a fieldname to a structure. Return the structure containing the field.
     *  @param String fieldname from which to see if we can extract a structure
     *  @return IStructure the structure of the node holding the field, otherwise null 
     */
    private IStructure getStructureForFieldName(String fieldname) {   
        // Walks down child nodes for every dot-separated segment except the last. For "a.b.c" it
        // descends to child a, then to a's child b, and returns b's structure type; a plain name
        // uses the main node's structure. A missing child ends the walk and returns null.
        IWDNodeInfo nodeInfo = mInfo.getNode().getNodeInfo();
        // A simple field lives in the main node; a path walks down the child nodes
        if (fieldname.contains(".")) {
            final StringTokenizer tokenizer= new StringTokenizer(fieldname,".");
            String token = null;
            while (tokenizer.hasMoreTokens()) {
                token = tokenizer.nextToken();
                if (tokenizer.hasMoreTokens()) {
                    nodeInfo = nodeInfo.getChild(token);
                    if (nodeInfo==null) {
                        return(null);
                    }
                } 
            }
        }
        if (nodeInfo!=null) {
            return(nodeInfo.getStructureType()); 
        } else {
            return(null);
        } 
    }
}
