/*
 * Describes one title column of a pivot header: its presentation, characteristic, attribute, axis
 * and position flags, plus a nested Type that classifies titles. Each Type constant may name
 * parent types, and the is… predicates test membership through those links. As a result, a
 * combined type such as CHAR_HIERARCHY_ANCHOR counts at once as anchor, primary, characteristic
 * hierarchy and hierarchy. Section_II_III calls isAnchor to decide which title states become cells
 * and which only mark totals.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;

public interface ITitleState
{
	public void incrementAnchorCellSpan();

	public Presentation getPresentation();
	
	public Presentation getPresentationResolved();

	public int getPresentationIndex();

	public IQvCharacteristic getCharacteristic();

	public IQvAxis getAxis();

	public Type getType();

	public IQvAttribute getAttribute();

	public String getAttributeName();

	public Object getDragDropObject();

	public Axis getAxisType();

	public boolean isFirst();

	void setIsFirst(boolean first);

	public boolean isFirstElementOfBlock();

	public void setFirstElementOfBlock(boolean firstElementOfBlock);

	public boolean isFirstElementOfType();

	public void setFirstElementOfType(boolean firstElementOfType);

	public boolean isLastCharacteristic();

	void setIsLastCharacteristic(boolean lastCharacteristic);

	public int getIndex();

	public void setCellInstance(IPivotCell cellInstance);
	
	public String getTitle();
	
	public boolean isReadOnlyEnforced();
	
	public void setReadOnlyEnforced(boolean readOnlyEnforced);

	/**
	 * Its constructors are private, so only the constants listed here exist, which is why isTypeOf
	 * compares with ==.
	 */
	static public class Type
	{
		private final String m_constant;

		/**
		 * Null for base types that have no parents.
		 */
		private Type[] m_classification;

		private Type(String constant)
		{
			m_constant = constant;
		}

		private Type(String constant, Type[] classification)
		{

			this(constant);
			m_classification = classification;
		}

		/**
		 * Returns the constant given at construction, for example "CHAR_ANCHOR".
		 */
		@Override public String toString()
		{
			return m_constant;
		}

		/**
		 * True when type is this one or can be reached through parents, searched recursively.
		 * Example: CHAR_HIERARCHY_ATTRIBUTE_ANCHOR against HIERARCHY: it is not itself, its parent
		 * CHAR_HIERARCHY is not equal either, but CHAR_HIERARCHY lists HIERARCHY, so the result is
		 * true.
		 */
		private boolean isTypeOf(Type type)
		{
			if (type == this)
			{
				return true;
			}
			if (m_classification != null)
			{
				for (Type element : m_classification)
				{
					if (element == type)
					{
						return true;
					}
					else
					{
						if (element.isTypeOf(type))
						{
							return true;
						}
					}
				}
			}

			return false;
		}

		/**
		 * Base types have no parents, so a check against one of them matches only itself and the
		 * combined types that link to it.
		 */
		static public final Type PRESENTATION = new Type("PRESENTATION");
		static public final Type ANCHOR = new Type("ANCHOR");
		static public final Type PRIMARY = new Type("PRIMARY");
		static public final Type ATTRIBUTE = new Type("ATTR");
		static public final Type HIERARCHY = new Type("HIERARY");

		static public final Type CHARACTERISTIC = new Type("CHAR");
		/**
		 * Characteristic anchor and presentation count as primary; the attribute variants count as
		 * attribute instead.
		 */
		static public final Type CHARACTERISTIC_ANCHOR = new Type("CHAR_ANCHOR", new Type[] { CHARACTERISTIC, PRIMARY, ANCHOR });
		static public final Type CHARACTERISTIC_PRESENTATION = new Type("CHAR_PRESENT", new Type[] { CHARACTERISTIC, PRIMARY, PRESENTATION });
		static public final Type CHARACTERISTIC_ATTRIBUTE_ANCHOR = new Type("CHAR_ATTR_ANCHOR", new Type[] { CHARACTERISTIC, ATTRIBUTE, ANCHOR });
		static public final Type CHARACTERISTIC_ATTRIBUTE_PRESENTATION = new Type("CHAR_ATTR_PRESENT", new Type[] { CHARACTERISTIC, ATTRIBUTE, PRESENTATION });

		/**
		 * Both hierarchy families link to HIERARCHY, so isHierarchy is true for all ten hierarchy
		 * constants. None of them links to CHARACTERISTIC, so isCharacteristic is false for them.
		 */
		static public final Type CHAR_HIERARCHY = new Type("CHHI", new Type[] { HIERARCHY });
		static public final Type CHAR_HIERARCHY_ANCHOR = new Type("CHHI_ANCHOR", new Type[] { CHAR_HIERARCHY, PRIMARY, ANCHOR });
		static public final Type CHAR_HIERARCHY_PRESENTATION = new Type("CHHI_PRESENT", new Type[] { CHAR_HIERARCHY, PRIMARY, PRESENTATION });
		static public final Type CHAR_HIERARCHY_ATTRIBUTE_ANCHOR = new Type("CHHI_ATTR_ANCHOR", new Type[] { CHAR_HIERARCHY, ATTRIBUTE, ANCHOR });
		static public final Type CHAR_HIERARCHY_ATTRIBUTE_PRESENTATION = new Type("CHHI_ATTR_PRESENT", new Type[] { CHAR_HIERARCHY, ATTRIBUTE, PRESENTATION });

		static public final Type UNIVERSAL_HIERARCHY = new Type("UNHI", new Type[] { HIERARCHY });
		static public final Type UNIVERSAL_HIERARCHY_ANCHOR = new Type("UNHI_ANCHOR", new Type[] { UNIVERSAL_HIERARCHY, PRIMARY, ANCHOR });
		static public final Type UNIVERSAL_HIERARCHY_PRESENTATION = new Type("UNHI_PRESENT", new Type[] { UNIVERSAL_HIERARCHY, PRIMARY, PRESENTATION });
		static public final Type UNIVERSAL_HIERARCHY_ATTRIBUTE_ANCHOR = new Type("UNHI_ATTR_ANCHOR", new Type[] { UNIVERSAL_HIERARCHY, ATTRIBUTE, ANCHOR });
		static public final Type UNIVERSAL_HIERARCHY_ATTRIBUTE_PRESENTATION = new Type("UNHI_ATTR_PRESENT", new Type[] { UNIVERSAL_HIERARCHY, ATTRIBUTE, PRESENTATION });

		/**
		 * Has no parents, so it is neither anchor nor presentation, and only this constant passes
		 * isScalingFactor.
		 */
		static public final Type SCALING_FACTORS = new Type("SCALING");

		/**
		 * Each predicate passes one base or family constant to isTypeOf.
		 */
		public boolean isPresentation()
		{
			return isTypeOf(PRESENTATION);
		}

		public boolean isAnchor()
		{
			return isTypeOf(ANCHOR);
		}

		public boolean isPrimary()
		{
			return isTypeOf(PRIMARY);
		}

		public boolean isAttribute()
		{
			return isTypeOf(ATTRIBUTE);
		}

		public boolean isCharacteristic()
		{
			return isTypeOf(CHARACTERISTIC);
		}

		public boolean isHierarchy()
		{
			return isTypeOf(HIERARCHY);
		}

		public boolean isCharacteristicHierarchy()
		{
			return isTypeOf(CHAR_HIERARCHY);
		}

		public boolean isUniversalHierarchy()
		{
			return isTypeOf(UNIVERSAL_HIERARCHY);
		}

		public boolean isScalingFactor()
		{
			return isTypeOf(SCALING_FACTORS);
		}

	}
}
