package com.sap.ip.bi.km.bics;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.km.bics.impl.SimpleCharacteristic;
import com.sap.ip.bi.km.bics.impl.SimpleHierarchy;
import com.sap.ip.bi.km.bics.impl.SimpleMember;
import com.sap.ip.bi.km.bics.impl.SimpleNode;
import com.sap.ip.bi.km.bics.impl.SimpleNodeType;

import java.util.Date;

/**
 * Every method returns a new object on each call and nothing is cached or shared. Arguments go to
 * the constructors as given, with no checks here, so null names or owners reach the Simple classes
 * unchanged.
 */
public class KmBicsFactory {

	/**
	 * Creates a new instance of a hierarchy. Can be used, for example, in the
	 * context of hierarchy resolution.
	 * 
	 * @param hierarchyName
	 *            name of hierarchy
	 * @param hierarchyVersion
	 *            version of hierarchy
	 * @param hierarchyDuedate
	 *            due date of hierarchy
	 * @param characteristic
	 *            owning characteristic
	 * @return newly created IHierarchy object
	 */
	public static IHierarchy createSimpleHierarchy(final String hierarchyName, final String hierarchyVersion,
			final Date hierarchyDuedate, final ICharacteristic characteristic) {
		// A node type needs its hierarchy, and a node needs its node type. So build the hierarchy
		// first, then its node types, then the nodes.
		return new SimpleHierarchy(hierarchyName, hierarchyVersion, hierarchyDuedate, characteristic);
	}

	/**
	 * Creates a new instance of a hierarchy node. Can be used, for example, in
	 * the context of hierarchy resolution.
	 * 
	 * @param characteristicHierNode
	 *            name of characteristic node
	 * @param hierarchy
	 *            owning hierarchy
	 * @return newly created INodeType object
	 */
	public static INodeType createSimpleNodeType(final String characteristicHierNode, final IHierarchy hierarchy) {
		return new SimpleNodeType(characteristicHierNode, hierarchy);
	}

	/**
	 * Creates a new node. Can be used, for example, in the context of hierarchy
	 * resolution.
	 * 
	 * @param memberName
	 *            name of the member
	 * @param nodeType
	 *            node type
	 * @param characteristic
	 *            owning characteristic
	 * @return newly created INode object
	 */
	public static INode createSimpleNode(final String memberName, final INodeType nodeType,
			final ICharacteristic characteristic) {
		// The characteristic is passed in separately from the node type, so nothing here checks
		// that it matches the characteristic of the node type's hierarchy.
		return new SimpleNode(memberName, nodeType, characteristic);
	}

	/**
	 * Creates a new characteristic
	 * 
	 * @param characteristicName
	 *            name of the char
	 * @return newly created ICharacteristic object
	 */
	public static ICharacteristic createSimpleCharacteristic(final String characteristicName) {
		return new SimpleCharacteristic(characteristicName);
	}

	/**
	 * Creates a new member, e.g. in the context of default document links
	 * determination
	 * 
	 * @param memberName
	 *            name of the member
	 * @param characteristic
	 *            characteristic to which the created member will belong
	 * @return newly created ICharacteristicMember object
	 */
	public static ICharacteristicMember createSimpleMember(final String memberName,
			final ICharacteristic characteristic) {
		return new SimpleMember(memberName, characteristic);
	}
}
