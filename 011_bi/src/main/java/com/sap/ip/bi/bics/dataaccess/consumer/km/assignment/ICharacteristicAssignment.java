/*
 * Declares an assignment to one characteristic, tagged with a Type. It offers checks of whether a
 * member selection or component list lies within it, and whether a single member falls inside it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.km.base.Enumeration;

/**
 * This defines an assignment to one characteristic and
 * a restriction of the term, hierarchy, hierarchy node or interval
 * it is set to.
 */

public interface ICharacteristicAssignment
{
	/**
	 * A fixed set of assignment kinds, each wrapping a distinct integer id passed to the
	 * Enumeration base. The protected constructor limits new kinds to this package and to
	 * subclasses.
	 */
	static class Type extends Enumeration
	{

		public static final Type MEMBER = new Type(0);
		public static final Type MEMBER_LIST = new Type(1);
		public static final Type INTERVAL = new Type(2);
		public static final Type HIERARCHY = new Type(3);
		public static final Type HIERARCHY_NODE = new Type(4);

		protected Type(int id)
		{
			super(id);
		}

	}

	ICharacteristic getCharacteristic();

	Type getType();

	boolean isContained(IComponentList components);
	boolean isContained(IComponent memberSelection);

	boolean contains(ICharacteristicMember member);
	ICharacteristicMember getSingleMember();
}
