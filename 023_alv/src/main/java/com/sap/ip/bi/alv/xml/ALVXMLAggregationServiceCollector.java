package com.sap.ip.bi.alv.xml;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.model.AggregationRule;

import java.util.Collection;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Writes the AGGREGATION_RULES element. It is always appended, even when the flavour excludes the
 * aggregation service; it then stays empty.
 */
public class ALVXMLAggregationServiceCollector extends ALVXMLCollector
{
	private ALVXMLInfo mInfo = null;

	public ALVXMLAggregationServiceCollector(ALVXMLInfo iInfo)
	{
		mInfo = iInfo;
	}

	// Collects the aggregation rules into the service element.
	public void collect(Document iDocument, Element iServiceElement)
	{
		// Create the aggregation rules element.
		Element aggrsElement = iDocument.createElementNS(null, "AGGREGATION_RULES");

		// Append created elements to the service element.
		iServiceElement.appendChild(aggrsElement);

		// only if aggregation is available
		if (mInfo.getFlavour().includeAggregationService())
		{
			/** Get the list of aggregation rules */
			Collection<AggregationRule> aggrRules = FieldUtils.getAggregationRules(mInfo.getALVSettings());

			// An empty rule collection also leaves AGGREGATION_RULES without children.
			for (AggregationRule rule : aggrRules)
			{
				// Create aggregation element under the rules.
				Element aggrElement = iDocument.createElement("AGGREGATION");

				String fieldName = rule.getField().getFieldName();
				fieldName = AlvXmlUtils.normalizeFieldName(fieldName);

				// Now handle the fieldname within the aggregation.
				Element fieldNameEl = iDocument.createElement("FIELDNAME");
				Text textEl = iDocument.createTextNode("");
				textEl.setData(fieldName);
				fieldNameEl.appendChild(textEl);

				// Create the field with the aggregation type within the aggregation.
				Element aggrTypeEl = iDocument.createElement("AGGREGATION_TYPE");
				textEl = iDocument.createTextNode("");
				AggregationType aggrType = rule.getAggregationType();
				// The zero-based type id is shifted by one and prefixed with "0": id 0 gives "01",
				// id 2 gives "03".
				textEl.setData("0" + (aggrType.getId() + 1));
				aggrTypeEl.appendChild(textEl);

				aggrElement.appendChild(fieldNameEl);
				aggrElement.appendChild(aggrTypeEl);
				aggrsElement.appendChild(aggrElement);
			}
		}
	}
}
