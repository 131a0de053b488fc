package com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection;

import com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp.IPublicP13nInspector;

import java.util.Iterator;

/**
 * Tallies the value sources of every attribute descriptor in an item tree, at every depth.
 */
public class PersonalizationStatistic {
	/**
	 * liest über die Baumreihenfolge die Daten des übergebenen Item Knotens aus.
	 * AttributeStatistic aggregiert diese Daten und liefert Sie als Rückgabeobjekt.
	 * 
	 * @param item
	 * @return AttributeStatistic statistic
	 */
	public AttributeStatistic getAttributeStatistic(IPublicP13nInspector.IItemNode item) {
		// One statistic object is passed through all calls and returned. An item node with no
		// elements returns it untouched.
		AttributeStatistic statistic = new AttributeStatistic(); 
		Iterator<IPublicP13nInspector.IItemElement> elementIter = item.iterateElements();
		while (elementIter.hasNext()) {
			IPublicP13nInspector.IItemElement currentItemElement = elementIter.next();
			statistic = readTreeStructure(currentItemElement, statistic);
		}
		return statistic;
	}

	/**
	 * private Hilfsmethode um in der ITEM Tree Struktur den Attributknoten zu erreichen
	 * 
	 * @param itemElement
	 * @param i
	 * @return AttributeStatistic i
	 */
	private AttributeStatistic readTreeStructure(IPublicP13nInspector.IItemElement itemElement,AttributeStatistic i) {
		
		// recursive search to the bottom of the Tree
		Iterator<IPublicP13nInspector.IItemElement> elementIter = itemElement.nodeChildItems().iterateElements();
		// Children are visited before the element's own descriptors, and recursion depth equals
		// tree depth.
		while (elementIter.hasNext()) {
			IPublicP13nInspector.IItemElement currentItemElement = elementIter.next();
			i = readTreeStructure(currentItemElement, i);
		}
		
		// Read the AttributeDescriptor Node Stucture for this tab.
		IPublicP13nInspector.IAttributeDescriptorNode attrDescNode = itemElement.nodeAttributeDescriptor();
		// The return value is the same object already held in i, so it is not reassigned.
		checkType (attrDescNode, i);
		return i;
	}
	
	/**
	 * reads the attributs of the tree structure and forwards them to setStatisticQuantities(String)
	 * @param attrDescNode
	 */
	private AttributeStatistic checkType (IPublicP13nInspector.IAttributeDescriptorNode attrDescNode, AttributeStatistic s) {
		Iterator<IPublicP13nInspector.IAttributeDescriptorElement> attrIter = attrDescNode.iterateElements();
		while (attrIter.hasNext()) {
			IPublicP13nInspector.IAttributeDescriptorElement currentElement = attrIter.next();
			// Each descriptor contributes its value source once, whatever its name or type.
			String source = currentElement.getValueSource();
			s.setStatisticQuantities(source);
		}
		return s;
	}
	
}
