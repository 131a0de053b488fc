package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The ALVXMLRawRowCollector is used to collect the data from a row.
 * For this the fields of the ALV settings are processed one by one.
 * All fields are included in the resulting structure
 * representing all row data items.
 * For each field, the sublayer
 * ALVXMLRawCellCollector is called.
 */
public class ALVXMLRawRowCollector extends ALVXMLCollector {

    private ALVXMLRawCellCollector mRawCellCollector = null;
    private ALVXMLInfo mInfo = null;
    
    public ALVXMLRawRowCollector(ALVXMLInfo iInfo) {
        mInfo = iInfo;
        mRawCellCollector = new ALVXMLRawCellCollector(mInfo);        
    }

    public void collect(Document iDocument, Element iItemElement, IWDNodeElement iRow) {
        IWDNodeInfo info = iRow.node().getNodeInfo();
        // Element order inside each item follows the order of the fields in the ALV settings.
        // Every field produces an element, even when its value is empty.
        Iterator iter = mInfo.getALVSettings().getFields().iterator();
        while (iter.hasNext()) {
            Field field = (Field) iter.next();
            String fieldname = field.getFieldName();
            // the field name is normalized before it is used as element name
            Element cellElement = iDocument.createElementNS(null, AlvXmlUtils.normalizeFieldName(fieldname));

            String text = CommonUtils.getInternalAttributeAsText(iRow, fieldname);
            Object value = CommonUtils.getInternalAttributeValue(iRow, fieldname);

            // The value text is computed before the call because the cell collector converts it by
            // the attribute type.
            mRawCellCollector.collect(iDocument, cellElement, info, fieldname, value, text);

            iItemElement.appendChild(cellElement);
        }
    }

}
