/*
 * Writes the FILTER_RULES part of the ALV XML from the filter rules on the fields of the ALV
 * settings. The FILTER_RULES element is appended to the service element in every case, but it is
 * filled only when the flavour includes the filter service. Fields without rules produce nothing,
 * and each field with rules gets one FILTER element holding its normalized name and one item per
 * rule.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FilterRule;

import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 *  <code>ALVXMLFilterServiceCollector</code> collects the Filter Service information
 *  for this ALV.
 */
public class ALVXMLFilterServiceCollector extends ALVXMLCollector {

    /**
     * Shared generation context that supplies the flavour and the ALV settings whose fields carry
     * the filter rules.
     */
    private ALVXMLInfo mInfo = null;

    /**
     * Constructor for class.
     *
     * @param iInfo object containing all the necessary objects and configuration information
     *        for the generation of the XML stream.
     */    
    public ALVXMLFilterServiceCollector (final ALVXMLInfo iInfo) {
        super();
        mInfo = iInfo;
    }

    //
    // Collection
    //

    /**
     * Collects the filter rules stored in the alv settings object
     * 
     * @param iDocument XML Document Object
     * @param iServiceElement The parent element
     */
    public void collect (Document iDocument, Element iServiceElement) {
        //
        // The filter rules element is always created
        // 
        Element filtersElement = iDocument.createElementNS (null, "FILTER_RULES");
        // Appended before it is filled, so an empty FILTER_RULES element is still present when the
        // flavour leaves out the filter service or no field has a rule.
        iServiceElement.appendChild (filtersElement);

        if (mInfo.getFlavour ().includeFilterService ()) {
            Iterator fields = mInfo.getALVSettings ().getFields ().iterator ();
            while (fields.hasNext ()) {
                Field field = (Field) fields.next ();

                String fieldName = field.getFieldName ();
                // The same iterator first decides whether a FILTER element is needed and then
                // drives the item loop, so the first rule is not lost by the check.
                Iterator filterRules = field.getFilterRule ().iterator ();

                // Only create an element if there is a filter rule
                if (filterRules.hasNext ()) {
                    Element filterElement = iDocument.createElementNS (null,
                            "FILTER");
                    filtersElement.appendChild (filterElement);

                    // Create the field name element
                    Element fieldNameEl = iDocument.createElementNS (null,
                            "FIELDNAME");
                    Text textEl = iDocument.createTextNode ("");
                    textEl.setData (AlvXmlUtils.normalizeFieldName (fieldName));
                    fieldNameEl.appendChild (textEl);
                    filterElement.appendChild (fieldNameEl);

                    Element itemsEl = iDocument.createElementNS (null,
                            "FILTER_ITEMS");
                    filterElement.appendChild (itemsEl);

                    // Create all the filter values
                    while (filterRules.hasNext ()) {
                        // Each rule becomes one item holding LOW, an optional HIGH, INCLUDED and
                        // OPERATOR, in that order; the item is attached to FILTER_ITEMS before it
                        // is filled.
                        Element item = iDocument.createElementNS (null, "item");
                        itemsEl.appendChild (item);

                        FilterRule rule = (FilterRule) filterRules.next ();

                        // LOW
                        Element lowValEl = iDocument.createElementNS (null,
                                "LOW");
                        textEl = iDocument.createTextNode ("");
                        // The low value must be non-null, because its toString result is written
                        // without a check. A rule with low 10 and high 20 gives LOW 10 and HIGH
                        // 20.
                        textEl.setData (rule.getLowValue ().toString ());
                        lowValEl.appendChild (textEl);
                        item.appendChild (lowValEl);

                        // HIGH
                        if (rule.getHighValue () != null) {
                            Element highValEl = iDocument.createElementNS (null,
                                    "HIGH");
                            if (rule.getHighValue () != null) {
                                textEl = iDocument.createTextNode ("");
                                textEl.setData (rule.getHighValue ().toString ());
                                highValEl.appendChild (textEl);
                            }
                            item.appendChild (highValEl);
                        }

                        // Included
                        Element includeValEl = iDocument.createElementNS (null,
                                "INCLUDED");
                        textEl = iDocument.createTextNode ("");
                        // INCLUDED holds X for an including rule and an empty text node for an
                        // excluding one.
                        if (rule.getIncludeValue ()) {
                            textEl.setData ("X");
                        } else {
                            textEl.setData ("");
                        }
                        includeValEl.appendChild (textEl);
                        item.appendChild (includeValEl);

                        // Operator
                        Element opValEl = iDocument.createElementNS (null,
                                "OPERATOR");
                        textEl = iDocument.createTextNode ("");
                        textEl.setData (rule.getOperator ());
                        opValEl.appendChild (textEl);
                        item.appendChild (opValEl);
                    }
                }
            }
        }
    }
}
