/*
 * Describes one title cell of the momentum section: the characteristic, attribute, axis and
 * presentation it stands for, its position flags within blocks and types, and the cell instance
 * set on it. The nested Type is a closed set of kinds; composite kinds list the simpler kinds they
 * belong to, and the is-checks walk that list recursively, so one constant answers to several
 * categories at once.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;

public interface ITitleState {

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

	/**
	 * Each position flag below has a setter, unlike the descriptive getters above.
	 */
	public boolean isFirst();

	public void setIsFirst(boolean isFirst);
	
	public boolean isFirstElementOfBlock();

	public void setFirstElementOfBlock(boolean isFirstElementOfBlock);
	
	public boolean isFirstElementOfType();

	public void setFirstElementOfType(boolean isFirstElementOfType);
	
	public boolean isLastCharacteristic();

	public void setIsLastCharacteristic(boolean isLastCharacteristic);
	
	public int getIndex();

	public void setCellInstance(IPivotCell cellInstance);

	public String getTitle();

	boolean isReadOnlyEnforced();

	void setReadOnlyEnforced(boolean isReadOnlyEnforced);

	/**
	 * Constants are compared by reference, so the strings passed to the constructors matter only
	 * for toString.
	 */
	public static class Type {

		public final static Type PRESENTATION = new Type("PRESENTATION");

		public final static Type ANCHOR = new Type("ANCHOR");

		public final static Type PRIMARY = new Type("PRIMARY");

		public final static Type ATTRIBUTE = new Type("ATTR");

		public final static Type HIERARCHY = new Type("HIERARY");

		public final static Type CHARACTERISTIC = new Type("CHAR");

		/**
		 * Composite constants must stay declared after the constants they list; static fields
		 * initialise in order, so an earlier position would put null into the array and isTypeOf
		 * would fail on it.
		 */
		public final static Type CHARACTERISTIC_ANCHOR = new Type("CHAR_ANCHOR", new Type[] {
			CHARACTERISTIC, PRIMARY, ANCHOR});

		public final static Type CHARACTERISTIC_PRESENTATION = new Type("CHAR_PRESENT", new Type[] {
			CHARACTERISTIC, PRIMARY, PRESENTATION});

		public final static Type CHARACTERISTIC_ATTRIBUTE_ANCHOR = new Type("CHAR_ATTR_ANCHOR", new Type[] {
			CHARACTERISTIC, ATTRIBUTE, ANCHOR});

		public final static Type CHARACTERISTIC_ATTRIBUTE_PRESENTATION = new Type("CHAR_ATTR_PRESENT", new Type[] {
			CHARACTERISTIC, ATTRIBUTE, PRESENTATION});

		/**
		 * The hierarchy kinds list only HIERARCHY, so a hierarchy anchor or presentation is not a
		 * characteristic: CHAR_HIERARCHY_ANCHOR.isCharacteristic() is false.
		 */
		public final static Type CHAR_HIERARCHY = new Type("CHHI", new Type[] {
			HIERARCHY});

		public final static Type CHAR_HIERARCHY_ANCHOR = new Type("CHHI_ANCHOR", new Type[] {
			CHAR_HIERARCHY, PRIMARY, ANCHOR});

		public final static Type CHAR_HIERARCHY_PRESENTATION = new Type("CHHI_PRESENT", new Type[] {
			CHAR_HIERARCHY, PRIMARY, PRESENTATION});

		public final static Type CHAR_HIERARCHY_ATTRIBUTE_ANCHOR = new Type("CHHI_ATTR_ANCHOR", new Type[] {
			CHAR_HIERARCHY, ATTRIBUTE, ANCHOR});

		public final static Type CHAR_HIERARCHY_ATTRIBUTE_PRESENTATION = new Type("CHHI_ATTR_PRESENT", new Type[] {
			CHAR_HIERARCHY, ATTRIBUTE, PRESENTATION});

		public final static Type UNIVERSAL_HIERARCHY = new Type("UNHI", new Type[] {
			HIERARCHY});

		public final static Type UNIVERSAL_HIERARCHY_ANCHOR = new Type("UNHI_ANCHOR", new Type[] {
			UNIVERSAL_HIERARCHY, PRIMARY, ANCHOR});

		public final static Type UNIVERSAL_HIERARCHY_PRESENTATION = new Type("UNHI_PRESENT", new Type[] {
			UNIVERSAL_HIERARCHY, PRIMARY, PRESENTATION});

		public final static Type UNIVERSAL_HIERARCHY_ATTRIBUTE_ANCHOR = new Type("UNHI_ATTR_ANCHOR", new Type[] {
			UNIVERSAL_HIERARCHY, ATTRIBUTE, ANCHOR});

		public final static Type UNIVERSAL_HIERARCHY_ATTRIBUTE_PRESENTATION = new Type("UNHI_ATTR_PRESENT", new Type[] {
			UNIVERSAL_HIERARCHY, ATTRIBUTE, PRESENTATION});

		public final static Type SCALING_FACTORS = new Type("SCALING");

		private final String typeConstant;

		/**
		 * Stays null for leaf kinds such as SCALING_FACTORS, which then match only themselves.
		 */
		private Type[] classification;

		private Type(String type) {

			this.typeConstant = type;
		}

		private Type(String type, Type[] classification) {

			this(type);

			this.classification = classification;
		}

		@Override
		public String toString() {

			return this.typeConstant;
		}

		/**
		 * Checks identity first, then each listed kind directly and through its own list. Example:
		 * CHAR_HIERARCHY_ANCHOR.isTypeOf(HIERARCHY) skips CHAR_HIERARCHY as not equal, recurses
		 * into it, finds HIERARCHY in its list, and returns true.
		 */
		private boolean isTypeOf(Type type) {

			if (type == this) {

				return true;
			}

			if (this.classification != null) {

				for (Type cType : this.classification) {

					if (cType == type) {

						return true;
					}
					else if (cType.isTypeOf(type)) {

						return true;
					}
				}
			}

			return false;
		}

		public boolean isPresentation() {

			return isTypeOf(PRESENTATION);
		}

		public boolean isAnchor() {

			return isTypeOf(ANCHOR);
		}

		/**
		 * Only the non-attribute composites list PRIMARY, so
		 * CHARACTERISTIC_ATTRIBUTE_ANCHOR.isPrimary() is false.
		 */
		public boolean isPrimary() {

			return isTypeOf(PRIMARY);
		}

		public boolean isAttribute() {

			return isTypeOf(ATTRIBUTE);
		}

		public boolean isCharacteristic() {

			return isTypeOf(CHARACTERISTIC);
		}

		public boolean isHierarchy() {

			return isTypeOf(HIERARCHY);
		}

		public boolean isCharacteristicHierarchy() {

			return isTypeOf(CHAR_HIERARCHY);
		}

		public boolean isUniversalHierarchy() {

			return isTypeOf(UNIVERSAL_HIERARCHY);
		}

		/**
		 * Is true if the title represents a header cell for a column or row
		 * with the scaling factors.
		 * 
		 * @return boolean
		 */
		public boolean isScalingFactor() {

			return isTypeOf(SCALING_FACTORS);
		}
	}

}
