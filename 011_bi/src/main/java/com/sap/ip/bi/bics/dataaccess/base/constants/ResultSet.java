/*
 * Defines typed constants for a result set: State for the outcome of reading data, which carries
 * localized texts and an error flag, and ValueException for a value's exception kind, which
 * carries a validity flag and a sort rank. Both use the same static registry pattern. Each
 * constructor adds the instance to a TreeMap keyed by its constant string, get looks an instance
 * up, and getAllConstants copies all instances into a new array in alphabetical key order.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.shared.SharedText;

import java.util.Map;
import java.util.TreeMap;

public class ResultSet {
	
	public static final class State extends Constant {
		public static final State DATA_AVAILABLE = new State("DATA_AVAILABLE", false,
			SharedText.class, SharedText._DATA_AVAILABLE);
		public static final State SIZE_LIMIT_EXCEEDED = new State("SIZE_LIMIT_EXCEEDED", false,
			SharedText.class, SharedText._TOO_MUCH_DATA_SELECTED);
		public static final State NO_DATA_AVAILABLE = new State("NO_DATA_AVAILABLE", false,
			SharedText.class, SharedText._NO_DATA_AVAILABLE);
		public static final State USER_NOT_AUTHORIZED = new State("USER_NOT_AUTHORIZED", false,
			SharedText.class, SharedText._USER_NOT_AUTHORIZED);
		/**
		 * This state and every one after it is flagged as an error. SIZE_LIMIT_EXCEEDED,
		 * NO_DATA_AVAILABLE and USER_NOT_AUTHORIZED are not flagged, even though they carry no
		 * data.
		 */
		public static final State INVALID_VARIABLE_VALUES = new State("INVALID_VARIABLE_VALUES", true,
			SharedText.class, SharedText._INVALID_VARIABLE_VALUES);
		public static final State UNSUBMITTED_VARIABLES = new State("UNSUBMITTED_VARIABLES", true,
			SharedText.class, SharedText._UNSUBMITTED_VARIABLES);
		public static final State DATA_ACCESS_PROBLEMS = new State("DATA_ACCESS_PROBLEMS", true,
			SharedText.class, SharedText._DATA_ACCESS_PROBLEMS);
		public static final State INVALID_QUERY_VIEW_STATE = new State("INVALID_QUERY_VIEW_STATE", true,
			SharedText.class, SharedText._INVALID_QUERY_VIEW_STATE);
		
		private final boolean isError;
		
		/**
		 * This form takes no localization class or key; every constant shown uses the
		 * four-argument form below.
		 */
		State( String constant, boolean isErrorState) {
			super(constant);
			this.isError = isErrorState;
			if( instances==null) {
				instances = new TreeMap<String,State>();
			}
			instances.put(constant, this);
		}
		
		State( String constant, boolean isErrorState, 
				Class<?> classForLocalization, String keyForLocalization) {
			super(constant, classForLocalization, keyForLocalization);
			this.isError = isErrorState;
			if( instances==null) {
				instances = new TreeMap<String,State>();
			}
			instances.put(constant, this);
		}

		/**
		 * The map is declared after the constants with no initializer, because an initializer
		 * would run after registration and empty it.
		 */
		private static Map<String,State> instances;
		
		/**
		 * Returns null for an unknown name, and TreeMap throws NullPointerException for a null
		 * name.
		 */
		public static State get( String name ) {
			return instances.get( name );
		}
		public static State[] getAllConstants() {
			return instances.values().toArray( new State[0] );
		}
		
		public boolean hasData(){
			// The identity comparison works because each name has exactly one instance. The two
			// flags are independent, so NO_DATA_AVAILABLE returns false from both hasData and
			// isErrorState.
			return this == DATA_AVAILABLE;
		}
		
		/**
		 * Whether this is an error state.
		 */
		public boolean isErrorState(){
			return this.isError;
		}
		
	}
	
	public static final class ValueException extends Constant implements Comparable<ValueException> {
		
		/**
		 * NORMAL, NULL and ZERO are the only valid values; every other constant is created with
		 * validValue false.
		 */
		public static final ValueException NORMAL = new ValueException("NORMAL", true/* validValue */, 0);
		public static final ValueException NULL = new ValueException( "NULL", true/* validValue */,
				-1);
		public static final ValueException ZERO = new ValueException( "ZERO", true/* validValue */, 0);
		public static final ValueException UNDEFINED = new ValueException( "UNDEFINED", false/* validValue */,
				3);
		public static final ValueException OVERFLOW = new ValueException( "OVERFLOW", false/* validValue */,
				5);
		public static final ValueException NO_PRESENTATION = new ValueException( "NO_PRESENTATION", false/* validValue */,
				4);
		public static final ValueException DIFF0 = new ValueException( "DIFF0", false/* validValue */, 6);

		public static final ValueException ERROR = new ValueException( "ERROR", false/* validValue */, 7);
		public static final ValueException NO_AUTHORITY = new ValueException( "NO_AUTHORITY", false/* validValue */,
				2);
		public static final ValueException NO_OPERATION = new ValueException( "NO_OPERATION", false/* validValue */,
				8);
		
		private static Map<String, ValueException> instances;		
		
		/**
		 * This rank is read only by compareTo. NORMAL and ZERO share 0, so they compare as equal
		 * although they are distinct constants.
		 */
		private final int naturalOrderValue;
		private final boolean valid;		
		
		ValueException( String constant, boolean validValue, int naturalOrderValue) {
			super(constant);
			if( instances==null) {
				instances = new TreeMap<String, ValueException>();
			}
			
			instances.put(constant, this);
			this.valid = validValue;
			this.naturalOrderValue = naturalOrderValue;
		}
		
		public static ValueException get( String name) {
			return instances.get(name);
		}
		
		public boolean isValidValue(){
			return valid;
		}
		/**
		 * Orders by descending natural order value: positive if this
		 * natural order value is smaller than that of aVESubject,
		 * negative if greater, 0 if equal.
		 */		
		public int compareTo(ValueException aVESubject){
			// For example, ERROR (7) against NORMAL (0) gives 0 − 7 = −7, so ERROR sorts first. A
			// full sort yields NO_OPERATION, ERROR, DIFF0, OVERFLOW, NO_PRESENTATION, UNDEFINED,
			// NO_AUTHORITY, then NORMAL and ZERO, with NULL (−1) last.
			return aVESubject.naturalOrderValue - this.naturalOrderValue;
		}
		
		public static ValueException[] getAllConstants() {
			// Returns a new array in alphabetical key order, not in compareTo order.
			return instances.values().toArray( new ValueException[0] );
		}
		
	}
}
