package com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection;

import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;

/**
 * Die Klasse PersonalizationPropertySorter behandelt die Sortierung einer Liste von ModelProperty Objekten. 
 * Als Basis dient das Bubblesortverfahren.
 */
public class PersonalizationPropertySorter {

	/**
	 * Holds no state, so one instance can sort any number of item elements.
	 */
	public PersonalizationPropertySorter (){
		
	}
	
	
	/**
	 * Die Methode steuert die Sortierung der Daten
	 * 
	 * @param itemElement
	 * @param selAttrDescNode
	 * @param path
	 */
	public void sort(IPublicP13nInspector.IItemElement itemElement, IPublicP13nInspector.ISelectionAttributeDescriptorNode selAttrDescNode, String path) {
		
		// read the personalization properties and write them into the property object 
		ModelProperty[] propObj = fillPropertyObject (itemElement);
		
		// bubblesort the property object
		for (int i=0; i<propObj.length; i++)
		{
			 // After pass i, the last i slots already hold the largest entries, so the inner bound
			 // shrinks by i and j+1 stays inside the array. An empty array skips both loops and
			 // nothing is written.
			 for (int j=0; j<propObj.length-1-i; j++)
			 {
				 // use a compareTo method to recognise if the actual value of propObj is "higher", "lower" or "same"
				 if (propObj[j].compareTo(propObj[j+1]) > 0)
				 {   
					 // swap value
					 ModelProperty copyOfPropObj = propObj[j];   
					 // Swapping only on a positive compareTo keeps equal properties in their read
					 // order, so the sort is stable.
					 propObj[j] = propObj[j+1];
					 propObj[j+1] = copyOfPropObj;
				 }
			 }
		 }
		
		// write the properties into the attribute descriptor node.
		writePropertyObjectToAttributeDescriptor (propObj, selAttrDescNode, path);
		
	}

	
	/**
	 * Die Methode liest aus dem Item Element "Node Attribute Descriptor" aus und
	 * schreibt die darin gefundenen Eigenschaften in einen ModelProperty Objekt.
	 * 
	 * @param itemElement
	 */
	protected ModelProperty[] fillPropertyObject(IPublicP13nInspector.IItemElement itemElement) {
		
		// initialise the property variables
		String name = "null";
		String value = "null";
		String type = "null";
		String valueSource = "null";
		
		// discover the length of AttributeDescriptorNodes
		int countOfAttributeDescriptorNodes = itemElement.nodeAttributeDescriptor().size();
		// One slot per attribute descriptor element. A size of zero yields an empty array.
		ModelProperty[]propObj = new ModelProperty[countOfAttributeDescriptorNodes];
		
		// write properties into propObj
		for (int i=0; i<countOfAttributeDescriptorNodes; i++)
		{
			IPublicP13nInspector.IAttributeDescriptorElement attributeDescriptorElement = itemElement.getAttributeDescriptorElementAt(i);
			// All four attributes must be set: a null value throws NullPointerException at
			// toString.
			name = attributeDescriptorElement.getAttributeValue("name").toString();
			value = attributeDescriptorElement.getAttributeValue("value").toString();
			type = attributeDescriptorElement.getAttributeValue("type").toString();
			valueSource = attributeDescriptorElement.getAttributeValue("valueSource").toString();
			// The constructor takes type before value, unlike the order the attributes are read
			// in.
			propObj[i] = new ModelProperty(name, type, value, valueSource);
		}
		
		// return the filled propObj 
		return propObj;
	}

	
	/**
	 * Die Methode nimmt ein sortiertes ModelProperty Objekt Array und schreibt dessen Eigenschaften in 
	 * den Selection Attribute Descriptor Node. 
	 * 
	 * @param propObj
	 * @param selAttrDescNode
	 * @param path
	 */
	protected void writePropertyObjectToAttributeDescriptor(ModelProperty[] propObj, IPublicP13nInspector.ISelectionAttributeDescriptorNode selAttrDescNode, String path) {
	
		// write the properties into the AttributeDescriptor
		for (int i=0; i<propObj.length; i++)
		{

			 // Elements are appended in sorted order. This method never clears the node, so a
			 // second call adds a second set.
			 IPublicP13nInspector.ISelectionAttributeDescriptorElement selEle = selAttrDescNode.createSelectionAttributeDescriptorElement();
			 selEle.setName(propObj[i].getName());
			 selEle.setValue(propObj[i].getValue());
			 selEle.setType(propObj[i].getDataType());
			 selEle.setValueSource(propObj[i].getSource());
			 selEle.setPath(path);
			 // Exact, case-sensitive match: "id" and "name" get their own cell designs, everything
			 // else uses STANDARD.
			 if (propObj[i].getName().equals("id")) 
			 {
				 selEle.setStyle(WDTableCellDesign.TWO);
			 } else if (propObj[i].getName().equals("name")) 
			 {
				 selEle.setStyle(WDTableCellDesign.CRITICALVALUE_MEDIUM);
			 } else
			 {
				 selEle.setStyle(WDTableCellDesign.STANDARD);
			 }
			 selAttrDescNode.addElement(selEle);
		}
		
	}

}
