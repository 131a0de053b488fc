/*
 * Looks up the property metadata of a CCM item's model class and hands it to an
 * AttributeDescriptorWriter. It passes it either together with the attribute descriptor node of a
 * Web Dynpro item element or with a DOM document and element.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection;

import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector.IAttributeDescriptorNode;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector.IItemElement;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;

import java.util.Collection;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ModelPropertyProvider {

	public void provideProperties(IItemElement itemElement, AttributeDescriptorWriter writer, ICcmItem item) {
		// A null item writes nothing, not even the entry for the item's name.
		if(item != null){
			ICMIModelClassInfo modelClassInfo = item.associatedModelClassInfo();

			Collection<ICMIModelClassPropertyInfo> modelClassPropertyInfos = modelClassInfo
					.getPropertyInfos();
	
			// The descriptor node belongs to the given item element, so the entries appear under
			// that item.
			IAttributeDescriptorNode attributeDescriptorNode = itemElement.nodeAttributeDescriptor();
			
			writer.fillAttributeDescriptor(modelClassPropertyInfos, attributeDescriptorNode, item);
		}
	}

	public void provideProperties(Document document, Element element, AttributeDescriptorWriter writer, ICcmItem item) {
		
		if(item != null){
			ICMIModelClassInfo modelClassInfo = item.associatedModelClassInfo();
		
			Collection<ICMIModelClassPropertyInfo> modelClassPropertyInfos = modelClassInfo
					.getPropertyInfos();
	
			// The writer may nest the properties under a new child of element that is named after
			// the item.
			writer.fillAttributeDescriptor(modelClassPropertyInfos, document, element, item);
		}
	}
}
