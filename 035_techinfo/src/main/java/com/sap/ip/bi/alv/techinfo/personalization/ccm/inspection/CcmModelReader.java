/*
 * Walks a CCM item and the items related to it, depth first, and mirrors the structure either as a
 * tree of Web Dynpro item elements or as nested DOM elements. Each readModel variant creates an
 * entry for the current item and has ModelPropertyProvider write its properties through the shared
 * AttributeDescriptorWriter. It then follows each source role of the item's class: to-many roles
 * recurse into every related object, and to-one roles recurse into the single related object if
 * there is one. The tree variant names to-many children by the object's own name, while the DOM
 * variant names every child by its class name without the package path.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection;

import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector.IItemElement;
import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector.IItemNode;
import com.sap.tc.cm.ccm.model.api.ICcmItem;
import com.sap.tc.cm.ccm.model.api.ICcmModelClass;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIRelationRoleInfo;
import com.sap.tc.cmi.model.ICMIModelClass;

import java.util.Collection;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CcmModelReader {
	
	/**
	 * One writer is shared by all recursive calls; it keeps no state between items.
	 */
	private final AttributeDescriptorWriter attrDescWriter;
	
	public CcmModelReader(){
		attrDescWriter = new AttributeDescriptorWriter();
	}
	
	public void readModel(ICMIModelClassInfo modelClassInfo, ICcmItem ccmModel, IItemNode parentNode, String name) {
		ModelPropertyProvider mpp = new ModelPropertyProvider();
		
		// Without a given name, the class name stripped of its dotted prefix is used.
		if(name == null){
			name = removePath(modelClassInfo.getName());
		}
		
		IItemElement ele = parentNode.createItemElement();
		ele.setText(name);
		parentNode.addElement(ele);		
		
		mpp.provideProperties(ele, attrDescWriter, ccmModel);
		
		Collection<? extends ICMIModelClassInfo> sourceRoleInfo = modelClassInfo.getSourceRoleInfos();
		Iterator iter = sourceRoleInfo.iterator();
				

		while (iter.hasNext()) {
			ICMIRelationRoleInfo rri = (ICMIRelationRoleInfo) iter.next();
			
			String currentName = rri.getOtherRoleInfo().getName();
			CMICardinality card = rri.getOtherRoleInfo().getCardinality();
			
			// A role without a name is followed only when it is to-many, and otherwise the
			// continue skips it; after the to-many branch the continue also applies, so the to-one
			// lookup below runs only for named single roles.
			if (currentName == null || card == CMICardinality.MANY || card == CMICardinality.ONE_TO_MANY) {
				if(card == CMICardinality.MANY || card == CMICardinality.ONE_TO_MANY){
					// Each to-many child becomes an item under the current element's child node,
					// labelled with the related object's own name.
					IItemNode node = ele.nodeChildItems();
					Collection<? extends ICMIModelClass> colModel = ccmModel.getRelatedModelObjects(currentName);
					
					for(ICMIModelClass relModel : colModel){
						ICcmItem nRelatedModelObject = (ICcmItem) relModel;
						
						ICMIModelClassInfo childClassInfo = nRelatedModelObject.associatedModelClassInfo();
				
						readModel(childClassInfo, nRelatedModelObject, node, nRelatedModelObject.getName());
					}
				}
				continue;
			}

			ICcmModelClass relatedModelObject = ccmModel.getRelatedModelObject(currentName);

			// A to-one role with no related object adds nothing.
			if (relatedModelObject != null) {
				
				ICcmItem nRelatedModelObject = (ICcmItem) relatedModelObject;
				
				ICMIModelClassInfo childClassInfo = nRelatedModelObject
						.associatedModelClassInfo();

				IItemNode node = ele.nodeChildItems();
				
				// The null name makes the child be labelled by its class name.
				readModel(childClassInfo, nRelatedModelObject, node, null);
			}
		}
		
	}

	public void readModel(ICMIModelClassInfo modelClassInfo, ICcmItem ccmModel,
			Document doc, Element parentElement, String name) {
		ModelPropertyProvider mpp = new ModelPropertyProvider();
		
		if(name == null){
			name = removePath(modelClassInfo.getName());
		}
		
		// The element name comes straight from the class name or the given name, so it must be a
		// legal XML name or createElement throws.
		Element ele = doc.createElement(name);
		parentElement.appendChild(ele);
		
		mpp.provideProperties(doc, ele, attrDescWriter, ccmModel);
		
		Collection<? extends ICMIModelClassInfo> sourceRoleInfo = modelClassInfo.getSourceRoleInfos();
		Iterator iter = sourceRoleInfo.iterator();
		
		while (iter.hasNext()) {
			ICMIRelationRoleInfo rri = (ICMIRelationRoleInfo) iter.next();
			
			String currentName = rri.getOtherRoleInfo().getName();
			CMICardinality card = rri.getOtherRoleInfo().getCardinality();
			
			if (currentName == null || card == CMICardinality.MANY || card == CMICardinality.ONE_TO_MANY) {
				if(card == CMICardinality.MANY || card == CMICardinality.ONE_TO_MANY){
					Collection<? extends ICMIModelClass> colModel = ccmModel.getRelatedModelObjects(currentName);
					
					for(ICMIModelClass relModel : colModel){
						ICcmItem nRelatedModelObject = (ICcmItem) relModel;
						
						ICMIModelClassInfo childClassInfo = nRelatedModelObject.associatedModelClassInfo();
						
						// Unlike in the tree variant, each to-many child here is named by its
						// class, so siblings of one class get elements with the same name.
						readModel(childClassInfo, nRelatedModelObject, doc, ele, null);
					}
				}
				continue;
			}

			ICcmModelClass relatedModelObject = ccmModel.getRelatedModelObject(currentName);

			if (relatedModelObject != null) {
				ICcmItem nRelatedModelObject = (ICcmItem) relatedModelObject;
				
				ICMIModelClassInfo childClassInfo = nRelatedModelObject
						.associatedModelClassInfo();

				readModel(childClassInfo, nRelatedModelObject, doc, ele, null);
			}
		}
		
	}
	
	private static final String removePath(String path) {
		int length = path.length() - 1;
		// -1 keeps the whole string when it contains no '.'
		int posOfPoint = -1;
		for (int i = length; i >= 0; i--) {
			if (path.charAt(i) == '.') {
				posOfPoint = i;
				break;
			}
		}

		// Starts just after the last dot: for "a.b.Column" the last dot is at index 3, so
		// substring(4) gives "Column".
		String name = path.substring(posOfPoint + 1);
		
		return name;
	}
}
