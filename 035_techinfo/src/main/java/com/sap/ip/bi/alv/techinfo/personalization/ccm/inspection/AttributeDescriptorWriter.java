/*
 * Turns the properties of a CCM item into name, type, value and source entries. It writes them
 * either into a Web Dynpro attribute descriptor node or as attributes of DOM property elements.
 * Both fillAttributeDescriptor variants first write the item's own name through the matching
 * writeItemName. They then walk the given property infos in order, read each value and its source
 * from the item, and apply the same filter. In the DOM variant, writeItemName may return a new
 * child element, and the property elements are then placed under that element instead of the one
 * passed in.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection;

import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector.IAttributeDescriptorElement;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector.IAttributeDescriptorNode;
import com.sap.tc.cm.ccm.model.api.CcmValueSourceEnum;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;

import java.util.Collection;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds no state, so one instance can serve any number of items and both output forms.
 */
public class AttributeDescriptorWriter {

	public void fillAttributeDescriptor(
			Collection<ICMIModelClassPropertyInfo> modelClassPropertyInfos,
			IAttributeDescriptorNode attributeDescriptorNode, ICcmItem ccmItem) {

		writeItemName(attributeDescriptorNode, ccmItem);

		for (ICMIModelClassPropertyInfo propertyInfo : modelClassPropertyInfos) {
			String propName = propertyInfo.getName().toString();
	
			String type;
			// Simple types are reported by their local name, and other types by their full string
			// form.
			if(propertyInfo.getDataType().isSimpleType()){
				type = propertyInfo.getDataType().getLocalName();
			}else{
				type = propertyInfo.getDataType().toString();
			}
			
			String propValue;
			
			// A failing value read does not stop the loop: the entry gets the value "ex", while a
			// null value becomes an empty string.
			try{
				if(ccmItem.getAttributeValue(propName) != null){
					propValue = ccmItem.getAttributeValue(propName).toString();
				}else{
					propValue = "";
				}
					
			}catch(Exception ex){
				propValue = "ex";
			}
			String source;
			// If reading the source throws, the source is reported as "unknown".
			try {
				source = ccmItem.getAttributeValueSource(propName)
						.toString();
			} catch (Exception e) {
				source = "unknown";
			}

			// Skips only empty values on properties other than "id": an "id" with value "" still
			// gets an entry, a "width" with "" gets none, and an "ex" value always passes.
			if(!(propValue.equals("") && !propName.equals("id"))){
				IAttributeDescriptorElement attributeDescriptorElement = attributeDescriptorNode.createAndAddAttributeDescriptorElement();
				
				attributeDescriptorElement.setName(propName);
				attributeDescriptorElement.setType(type);
				attributeDescriptorElement.setValue(propValue);
				attributeDescriptorElement.setValueSource(source);
			}

		}

	}
	
	public void fillAttributeDescriptor(
			Collection<ICMIModelClassPropertyInfo> modelClassPropertyInfos,
			Document doc,
			Element element,
			ICcmItem ccmItem) {
		
		// Reassigned so that the properties below land under the item's own element when
		// writeItemName created one.
		element = writeItemName(doc, element, ccmItem);
		
		for (ICMIModelClassPropertyInfo propertyInfo : modelClassPropertyInfos) {
			
			Element propElement = doc.createElement("property");
			// Appended before the value check, so each property info adds one property element,
			// which carries attributes only when the check below passes.
			element.appendChild(propElement);
			
			String propName = propertyInfo.getName().toString();
	
			String type;
			if(propertyInfo.getDataType().isSimpleType()){
				type = propertyInfo.getDataType().getLocalName();
			}else{
				type = propertyInfo.getDataType().toString();
			}
			
			String propValue;
			
			try{
				if(ccmItem.getAttributeValue(propName) != null){
					propValue = ccmItem.getAttributeValue(propName).toString();
				}else{
					propValue = "";
				}
					
			}catch(Exception ex){
				propValue = "ex";
			}
			
			String source;
			try {
				source = ccmItem.getAttributeValueSource(propName)
						.toString();
			} catch (Exception e) {
				source = "unknown";
			}

			if(!(propValue.equals("") && !propName.equals("id"))){
				propElement.setAttribute("Name", propName);
				propElement.setAttribute("Type", type);
				propElement.setAttribute("Value", propValue);
				propElement.setAttribute("Source", source);		
			}

		}

	}

	/**
	 * Writes one entry for the item's name with type String and the LOCAL source, unless the name
	 * is "Instance", in which case nothing is written.
	 */
	protected void writeItemName(IAttributeDescriptorNode node, ICcmItem item) {

		String propName = "";
		String type = "";
		String propValue = "";
		String source = "";

		propName = "name";
		propValue = item.getName();
		type = "String";
		source = CcmValueSourceEnum.LOCAL.name();
		
		if (!propValue.equals("Instance")) {
			IAttributeDescriptorElement ele = node.createAndAddAttributeDescriptorElement();
			ele.setName(propName);
			ele.setType(type);
	        ele.setValue(propValue);
	        ele.setValueSource(source);
		}
	}

	protected Element writeItemName(Document doc, Element element, ICcmItem item) {

		String propName = "";
		String type = "";
		String propValue = "";
		String source = "";

		propName = "name";
		propValue = item.getName();
		type = "String";
		source = CcmValueSourceEnum.LOCAL.name();
		
		if (!propValue.equals("Instance")) {
			// DOMException: Cannot create element: code 5 -> Invalid character
			Element itemElement;
			try {
				itemElement = doc.createElement(propValue);
			} catch (DOMException e) {
				// A name that is not a legal XML name, such as "1abc", makes createElement fail
				// with INVALID_CHARACTER_ERR, and the retry prefixes it to give "value_1abc"; any
				// other DOM error is rethrown.
				if (e.code == DOMException.INVALID_CHARACTER_ERR){
					itemElement = doc.createElement("value_"+propValue);
				}
				else
					throw e;
			}
			
			itemElement.setAttribute("Type", type);
			itemElement.setAttribute("Name", propName);
			itemElement.setAttribute("Source", source);
			element.appendChild(itemElement);
			// Returning the new element makes the caller nest the item's properties inside it; for
			// "Instance" the caller's element is returned unchanged.
			return itemElement;
		}
		
		return element;
	}
}
