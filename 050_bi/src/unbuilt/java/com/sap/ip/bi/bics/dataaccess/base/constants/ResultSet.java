/*
 * Defines two name-keyed constant sets for query results. The first is result set states, each
 * flagged as an error state or not. The second is value exceptions, which mark a single cell value
 * as valid or not and carry a rank used for sorting. Each constructor registers its instance in a
 * per-class static TreeMap, and get(name) and getAllConstants() read that map. Every State built
 * here passes a SharedText localization key.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.shared.SharedText;

import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no state of its own and only groups the State and ValueException classes.
 */
public class ResultSet
{
    /**
     * Result set state
     */
    public static final class State extends Constant
    {

        /**
         * The first four states are non-error outcomes. hasData is true only for DATA_AVAILABLE,
         * so SIZE_LIMIT_EXCEEDED and NO_DATA_AVAILABLE report no data while isErrorState still
         * returns false for them.
         */
        public static final State DATA_AVAILABLE         = new State("DATA_AVAILABLE",
                                                                                                            false,
                                                                                                            SharedText.class,
                                                                                                            SharedText._DATA_AVAILABLE);
        public static final State SIZE_LIMIT_EXCEEDED    = new State("SIZE_LIMIT_EXCEEDED",
                                                                                                            false,
                                                                                                            SharedText.class,
                                                                                                            SharedText._TOO_MUCH_DATA_SELECTED);
        public static final State NO_DATA_AVAILABLE      = new State("NO_DATA_AVAILABLE",
                                                                                                            false,
                                                                                                            SharedText.class,
                                                                                                            SharedText._NO_DATA_AVAILABLE);
        public static final State USER_NOT_AUTHORIZED    = new State("USER_NOT_AUTHORIZED",
                                                                                                            false,
                                                                                                            SharedText.class,
                                                                                                            SharedText._USER_NOT_AUTHORIZED);
        /**
         * From here on each state is created with isErrorState true, so four states count as
         * errors: invalid variable values, unsubmitted variables, data access problems and an
         * invalid query view state.
         */
        public static final State INVALID_VARIABLE_VALUES = new State("INVALID_VARIABLE_VALUES",
                                                                                                            true,
                                                                                                            SharedText.class,
                                                                                                            SharedText._INVALID_VARIABLE_VALUES);
        public static final State UNSUBMITTED_VARIABLES   = new State("UNSUBMITTED_VARIABLES",
                                                                                                         true,
                                                                                                         SharedText.class,
                                                                                                         SharedText._UNSUBMITTED_VARIABLES);
        public static final State DATA_ACCESS_PROBLEMS    = new State("DATA_ACCESS_PROBLEMS",
                                                                                                         true,
                                                                                                         SharedText.class,
                                                                                                         SharedText._DATA_ACCESS_PROBLEMS);
        public static final State INVALID_QUERY_VIEW_STATE = new State("INVALID_QUERY_VIEW_STATE",
                                                                                                         true,
                                                                                                         SharedText.class,
                                                                                                         SharedText._INVALID_QUERY_VIEW_STATE);

        /**
         * Fixed at construction and the only source for isErrorState.
         */
        private final boolean isError;

        /**
         * Name-only variant with no localization class or key. Both constructors register the
         * instance in the same way.
         */
        State(String constant, boolean isErrorState)
        {
            super(constant);

            this.isError = isErrorState;
            
            // Created lazily because the constants above run this constructor before static
            // initialization reaches the instances declaration below. Giving that declaration an
            // initializer would replace the filled map with an empty one.
            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);
        }

        State(String constant, boolean isErrorState, Class classForLocalization, String keyForLocalization)
        {
            super(constant, classForLocalization, keyForLocalization);
            
            this.isError = isErrorState;

            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);
        }


        private static Map instances;
        /**
         * Case-sensitive lookup. An unknown name gives null, and a null name makes TreeMap throw
         * NullPointerException.
         */
        public static State get(String name)
        {
            return (State) instances.get(name);
        }

        public static State[] getAllConstants()
        {
            // The array follows the alphabetical order of names, for example DATA_ACCESS_PROBLEMS
            // before DATA_AVAILABLE, not declaration order.
            return (State[])(instances.values().toArray(new State[0]));
        }

        public boolean hasData()
        {
            // Identity test against the DATA_AVAILABLE constant, so every other state, error or
            // not, returns false.
            return this == DATA_AVAILABLE;
        }
        
        /**
       * Returns true if the state is an error state. 
         */
        public boolean isErrorState()
        {
          return isError;
        }    
  
    }

    /**
     * naturalOrderValue ranks the values as NULL -1, NORMAL and ZERO 0, NO_AUTHORITY 2, UNDEFINED
     * 3, NO_PRESENTATION 4, OVERFLOW 5, DIFF0 6 and ERROR 7. Declaration order does not follow
     * this rank.
     */
    public static final class ValueException extends Constant implements Comparable
    {
        /**
         * OK
         */
        public static final ValueException NORMAL         = new ValueException("NORMAL", true, 0);

        /**
         * Null value and no <code>ERROR</code>
         */
        public static final ValueException NULL           = new ValueException("NULL", true, -1);

        /**
         * Mathematically 0 (zero) or a divisor is null, formatted as 0
         */
        public static final ValueException ZERO           = new ValueException("ZERO", true, 0);

        /**
         * Special value arising from a mathematical operation is undefined, e.g. NULL divided by null
         */
        public static final ValueException UNDEFINED      = new ValueException("UNDEFINED", false, 3);

        /**
         * Special value if at least one of the relevant values results in an overflow in certain calculation operations (e.g. multiplication, division)
         */
        public static final ValueException OVERFLOW       = new ValueException("OVERFLOW", false, 5);

        /**
         * Value cannot be presented
         */
        public static final ValueException NO_PRESENTATION= new ValueException("NO_PRESENTATION", false, 4);

        /**
         * Value has diff/0
         */
        public static final ValueException DIFF0          = new ValueException("DIFF0", false, 6);

        /**
         * Any error
         */
        public static final ValueException ERROR          = new ValueException("ERROR", false, 7);

        /**
         * MDX access denied
         */
        public static final ValueException NO_AUTHORITY   = new ValueException("NO_AUTHORITY", false, 2);


        /**
         * Declared after the nine constants, so it is still null when their constructors run. The
         * constructor creates it on first use.
         */
        private static Map instances;
        private final boolean valid;
        /**
         * Sort key for compareTo only. NORMAL and ZERO share 0.
         */
        private final int naturalOrderValue;
        
        ValueException(String constant, boolean validValue, int naturalOrderValue)
        {
            super(constant);
            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);

            this.valid           = validValue;
            this.naturalOrderValue = naturalOrderValue;
        }        

        public static ValueException get(String name)
        {
            // Same lookup rules as State.get: an unknown name returns null.
            return (ValueException) instances.get(name);
        }

        /**
         * Returns whether this value describes a valid value (<code>true</code>) or not (<code>false</code>). At least,
         * the value is valid, if the value is <code>NORMAL</code>, <code>NULL</code>, or <code>ZERO</code>
         * @return <code>true</code> if this value describes a valid value; <code>false</code> otherwise
         */
        public boolean isValidValue()
        {
            return this.valid;
        }

        /**
         * Compares two objects by their natural order value in descending order: returns a positive integer,
         * zero, or a negative integer as the natural order value of this object is less than, equal to, or
         * greater than that of the specified object.
         * 
         * @param arg0 a non-<code>null</code> object of type <code>ValueException</code>
         * @return an integer value
         */
        public int compareTo(Object arg0)
        {
            // A null argument also ends in ClassCastException, not NullPointerException.
            if( arg0 == null || !(arg0 instanceof ValueException))
                throw new ClassCastException();
                
            // The reversed subtraction gives descending order: ERROR.compareTo(NULL) is -1 - 7 =
            // -8, so ERROR sorts before NULL. NORMAL and ZERO give 0 - 0 = 0, so a TreeSet or
            // TreeMap ordered by compareTo keeps only one of them.
            return ((ValueException)arg0).naturalOrderValue - this.naturalOrderValue; 
        }
        
        public static ValueException[] getAllConstants()
        {
            // Returns the values in alphabetical name order (DIFF0, ERROR, NORMAL, ...), not in
            // compareTo order.
            return (ValueException[])(instances.values().toArray(new ValueException[0]));
        }        
    }     


}
