/*
 * Defines four groups of typed constants: alert categories, the ten alert levels built from them,
 * characteristic context operators, and the axes to which alert levels apply. Each nested class
 * follows one pattern. Its public static constants are created in declaration order during class
 * initialization, and each constructor registers the new instance in a static TreeMap keyed by its
 * constant string. The methods get and getAllConstants then read that map. AlertLevel constants
 * refer to AlertCategory constants, so initializing AlertLevel first initializes AlertCategory,
 * and both AlertLevel ordering and absolute priority use the category priority.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.shared.SharedText;

import java.util.Map;
import java.util.TreeMap;

public class QvException {
	
	/**
	 * Priorities run from 0 for NORMAL to 3 for BAD, and compareTo orders by them, giving NORMAL <
	 * GOOD < CRITICAL < BAD.
	 */
	public static final class AlertCategory extends Constant implements Comparable<AlertCategory> {
		
		public static final AlertCategory NORMAL = new AlertCategory("NORMAL", 0,
			SharedText.class, SharedText._DEFAULT);
		public static final AlertCategory GOOD = new AlertCategory("GOOD", 1,
			SharedText.class, SharedText._GOOD);
		public static final AlertCategory CRITICAL = new AlertCategory("CRITICAL", 2,
			SharedText.class, SharedText._CRITICAL);
		public static final AlertCategory BAD = new AlertCategory("BAD", 3,
			SharedText.class, SharedText._BAD);
		
		/**
		 * This map has no initializer and is declared after the constants, so the constructors
		 * create it on first use. An initializer here would run after the four constants register
		 * and replace the filled map with an empty one.
		 */
		private static Map<String, AlertCategory> instances;
		
		int priority;
		
		AlertCategory( String constant, int priority, 
						Class<?> classForLocalization, String keyForLocalization) {
			super(constant, classForLocalization, keyForLocalization);
			if( instances==null) {
				instances = new TreeMap<String, AlertCategory>();
			}
			
			instances.put(constant, this);
			this.priority = priority;
 		}
		
		public int compareTo( AlertCategory b) {
			// With priorities between 0 and 3 the subtraction cannot overflow; for example,
			// GOOD.compareTo(BAD) is 1 − 3 = −2.
			return this.priority - b.priority;
		}
		
		/**
		 * Returns null for an unknown name, and a null name makes TreeMap throw
		 * NullPointerException.
		 */
		public static AlertCategory get( String name ) {
			return instances.get( name );
		}
		
		public static AlertCategory[] getAllConstants() {
			// TreeMap iterates in key order, so the array comes out alphabetical (BAD, CRITICAL,
			// GOOD, NORMAL) rather than in priority order, and each call builds a new array.
			return instances.values().toArray( new AlertCategory[0] );
		}
	}
		
	
	/**
	 * Keys are the digits 0 to 9, where 1–3, 4–6 and 7–9 are levels 1 to 3 within GOOD, CRITICAL
	 * and BAD.
	 */
	public static final class AlertLevel extends Constant implements Comparable<AlertLevel> {
		
		public static final AlertLevel NORMAL = new AlertLevel("0", AlertCategory.NORMAL, 1);
		public static final AlertLevel GOOD_1 = new AlertLevel("1", AlertCategory.GOOD, 1);
		public static final AlertLevel GOOD_2 = new AlertLevel("2", AlertCategory.GOOD, 2);
		public static final AlertLevel GOOD_3 = new AlertLevel("3", AlertCategory.GOOD, 3);
		public static final AlertLevel CRITICAL_1 = new AlertLevel("4", AlertCategory.CRITICAL, 1);
		public static final AlertLevel CRITICAL_2 = new AlertLevel("5", AlertCategory.CRITICAL, 2);
		public static final AlertLevel CRITICAL_3 = new AlertLevel("6", AlertCategory.CRITICAL, 3);
		public static final AlertLevel BAD_1 = new AlertLevel("7", AlertCategory.BAD, 1);
		public static final AlertLevel BAD_2 = new AlertLevel("8", AlertCategory.BAD, 2);
		public static final AlertLevel BAD_3 = new AlertLevel("9", AlertCategory.BAD, 3);
		
		private static Map<String, AlertLevel> instances;
		
		public int getPriority() {
			return priority;
		}

		public AlertCategory getCategory() {
			return category;
		}
		/**
		 * Multiplies the level by the category priority. BAD_2 gives 2 × 3 = 6, CRITICAL_3 also
		 * gives 3 × 2 = 6, and NORMAL gives 1 × 0 = 0, so different levels can share a value.
		 */
		public int getAbsolutePriority() {
			return priority * category.priority;
		}

		private final AlertCategory category;
		int priority;

		private AlertLevel( String constant, AlertCategory category, int priority) {
			super(constant);
			if( instances==null) {
				instances = new TreeMap<String, AlertLevel>();
			}
			
			instances.put(constant, this);
			this.category = category;
			this.priority = priority;
		}
		
		/**
		 * The category decides first and the level only breaks ties. GOOD_3 against CRITICAL_1
		 * gives 1 − 2 = −1, so GOOD_3 sorts first despite its higher level number.
		 */
		public int compareTo( AlertLevel b) {
			if( b==this)
				return 0;
			AlertLevel b1 = b;
			int result = this.getCategory().compareTo(b1.getCategory());
			if( result != 0 )
				return result;
			return this.priority - b1.priority;
		}
		
		public static AlertLevel get( String name ) {
			return instances.get( name );
		}
		
		public static AlertLevel[] getAllConstants() {
			// Keys compare as strings, so for the single digits 0–9 the array follows the same
			// order as compareTo; a two-digit key such as 10 would sort between 1 and 2.
			return instances.values().toArray( new AlertLevel[0] );
		}

		@Override
		public String toString() {
			// Prepends the category's string form and a space to the base string form of the
			// level.
			return getCategory().toString() + " " + super.toString();
		}
	}
		
	/**
	 * RESULT is the only operator created with supportsSelection false; the other four return
	 * true.
	 */
	public static final class CharacteristicContextOperator extends Constant {
		
		public static final CharacteristicContextOperator SINGLE_MEMBER = 
			new CharacteristicContextOperator("SINGLE_MEMBER", true/*supportsSelection*/);
		public static final CharacteristicContextOperator SINGLE_NODE_OR_MEMBER = 
			new CharacteristicContextOperator("SINGLE_NODE_OR_MEMBER", true/*supportsSelection*/);
		public static final CharacteristicContextOperator RESULT = 
			new CharacteristicContextOperator("RESULT", false/*supportsSelection*/);
		public static final CharacteristicContextOperator LEVEL = 
			new CharacteristicContextOperator("LEVEL", true/*supportsSelection*/);
		public static final CharacteristicContextOperator ANY =
			new CharacteristicContextOperator("ANY", true/*supportsSelection*/);

		
		private CharacteristicContextOperator( String constant, boolean supportsSelection) {
			super(constant);
			this.supportsSelection = supportsSelection;
			
			if( instances==null) {
				instances = new TreeMap<String, CharacteristicContextOperator>();
			}
			
			instances.put(constant, this);
		}
		/**
		 * Like the other registries, this map is declared without an initializer after the
		 * constants, so the constructor calls that fill it are not undone.
		 */
		private static Map<String, CharacteristicContextOperator> instances; 
		
		public boolean supportsSelection(){
			return supportsSelection;
		}
		
		private final boolean supportsSelection;
		
		public static CharacteristicContextOperator get( String name ) {
			return instances.get( name );
		}
		public static CharacteristicContextOperator[] getAllConstants() 
		{
			return instances.values().toArray( new CharacteristicContextOperator[0] );
		}
	}
	
	/**
	 * Axis to which alert levels are applied.
	 */
	public static final class AxisToApplyAlertLevels extends Constant {
		public static final AxisToApplyAlertLevels NONE = new AxisToApplyAlertLevels("NONE");
		public static final AxisToApplyAlertLevels ROWS = new AxisToApplyAlertLevels("ROWS");
		public static final AxisToApplyAlertLevels COLUMNS = new AxisToApplyAlertLevels("COLUMNS");
		public static final AxisToApplyAlertLevels BOTH = new AxisToApplyAlertLevels("BOTH");
		
		/**
		 * getAllConstants returns BOTH, COLUMNS, NONE, ROWS, which is the alphabetical key order
		 * of this map.
		 */
		private static Map<String,AxisToApplyAlertLevels> instances;
		
		private AxisToApplyAlertLevels(String constant) {
			super(constant);
			if( instances==null) {
				instances = new TreeMap<String,AxisToApplyAlertLevels>();
			}
			instances.put(constant, this);
    }
		
		public static AxisToApplyAlertLevels get(String name) {
			return instances.get(name);
		}
		public static AxisToApplyAlertLevels[] getAllConstants() {
			return instances.values().toArray(new AxisToApplyAlertLevels[0]);
		}
  }

}
