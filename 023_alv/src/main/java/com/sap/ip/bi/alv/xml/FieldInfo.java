/*
 * Keeps three lookups from field name to DOM element, one each for a field's length, type and
 * data. Elements stored under a name can be found again by that name. Setting a name again
 * replaces its element, and getters return null for names never set.
 */
package com.sap.ip.bi.alv.xml;

import java.util.HashMap;

import org.w3c.dom.Element;

public class FieldInfo {
    /**
     * Each map is separate, so one field can have a length element without a type or data element.
     */
    private HashMap<String, Element> mFieldsLenList = null;
    private HashMap<String, Element> mFieldsTypeList = null;
    private HashMap<String, Element> mFieldsDataList = null;

    /**
     * All three maps are created up front, so getters can be called before any setter without a
     * null check.
     */
    public FieldInfo() {
        mFieldsLenList = new HashMap<String, Element>();
        mFieldsTypeList = new HashMap<String, Element>();
        mFieldsDataList = new HashMap<String, Element>();
    }

    public Element getFieldType(String iFieldName) {
        return mFieldsTypeList.get(iFieldName);
    }

    public Element getFieldData(String iFieldName) {
        return mFieldsDataList.get(iFieldName);
    }

    public Element getFieldLength(String iFieldName) {
        return mFieldsLenList.get(iFieldName);
    }

    public void setFieldLength(String iFieldName, Element iElement) {
        mFieldsLenList.put(iFieldName, iElement);
    }

    public void setFieldType(String iFieldName, Element iElement) {
        mFieldsTypeList.put(iFieldName, iElement);
    }

    public void setFieldData(String iFieldName, Element iElement) {
        mFieldsDataList.put(iFieldName, iElement);
    }
}
