/*
 * Writes the table's sort rules into a service element for the XML export. An empty SORT_RULES
 * element is always added. It gets one SORT child per rule only when the export flavour includes
 * the sort service. Each SORT holds the normalized field name, a two-digit order code, a one-based
 * position and a group-aggregation flag, taken from the rules that FieldUtils derives from the
 * shared ALVSettings.
 */
package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.SortRule;

import java.util.Collection;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class ALVXMLSortServiceCollector extends ALVXMLCollector {

	private ALVXMLInfo mInfo = null;
	public ALVXMLSortServiceCollector(ALVXMLInfo iInfo) {
		mInfo = iInfo;
	}
	
	public void collect(Document iDocument, Element iServiceElement) {
		ALVSettings alvSettings = mInfo.getALVSettings();
		
		// SORT_RULES is appended before the flavour check, so the element is present but empty
		// when the sort service is excluded.
		Element sortsElement = iDocument.createElementNS(null, "SORT_RULES");
		iServiceElement.appendChild(sortsElement);
		
		
    	if (mInfo.getFlavour().includeSortService()) {
    		Element sortElement;
    		Element fieldNameEl, sortOrderEl, sortPosEl, groupAggrEl;
    		Text textEl;
    		Collection<SortRule> sortRules = FieldUtils.getSortRules(alvSettings);
    		Iterator<SortRule> je = sortRules.iterator();
    		while (je.hasNext()) {
    			SortRule rule = je.next();
    			sortElement = iDocument.createElementNS(null, "SORT");
    			
    			// The order is raised by one here and again when its text is written, so ORDER
    			// ends up two above the rule's value: 0 becomes "02" and 1 becomes "03".
    			int sortOrder = rule.getSortOrder();
    			sortOrder++;
    			// The flag is written as "X" when group aggregation is on and as empty text when
    			// it is off.
    			String groupAggr = "";
    			if (rule.getGroupAggregation() == true)
    				groupAggr = "X";
    			
    			// The position becomes one-based before it gets the "00" prefix: position 0 is
    			// written as "001" and position 9 as "0010".
    			int sortPos = rule.getSortPosition();
    			sortPos++;
    			
    			String fieldName = rule.getField().getFieldName();
    			// The name is made XML-safe and uppercased. A leading non-letter becomes '_', dots
    			// are removed and other illegal characters become '_', so "a.b-c" becomes "AB_C".
    			fieldName = AlvXmlUtils.normalizeFieldName(fieldName);
    			
        		fieldNameEl = iDocument.createElementNS(null, "FIELDNAME");
        		textEl = iDocument.createTextNode("");
        		textEl.setData(fieldName);
        		fieldNameEl.appendChild(textEl);

        		sortOrderEl = iDocument.createElementNS(null, "ORDER");
        		textEl = iDocument.createTextNode("");
        		textEl.setData("0" + (sortOrder + 1));
        		sortOrderEl.appendChild(textEl);
        		
        		sortPosEl = iDocument.createElementNS(null, "POSITION");
        		textEl = iDocument.createTextNode("");
        		textEl.setData("00" + (sortPos));
        		sortPosEl.appendChild(textEl);

        		groupAggrEl = iDocument.createElementNS(null, "GROUP_AGGREGATION");
        		textEl = iDocument.createTextNode("");
        		textEl.setData(groupAggr);
        		groupAggrEl.appendChild(textEl);
        		
        		// Children are added in a fixed order: FIELDNAME, ORDER, POSITION,
        		// GROUP_AGGREGATION.
        		sortElement.appendChild(fieldNameEl);
        		sortElement.appendChild(sortOrderEl);
        		sortElement.appendChild(sortPosEl);
        		sortElement.appendChild(groupAggrEl);
        		sortsElement.appendChild(sortElement);
    		}
    	}
	}
}
