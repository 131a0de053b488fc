/*
 * Groups six string-keyed constant types that describe selections: component kinds, intersection
 * results, range operators and signs, presentation styles and selection kinds. Each nested class
 * creates its fixed instances as static fields, and each private constructor registers the new
 * instance in that class's own TreeMap under its constant string. get turns a string back into the
 * shared instance, and getAllConstants lists every registered instance. The JVM runs a nested
 * class's static initialization on its first use, so the map is filled before either method can
 * read it.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no state of its own and only serves as a namespace for the nested constant classes.
 */
public class Selection
{
    /**
     * Eight kinds of selection component, each registered under its own name.
     */
    public static final class ComponentType extends Constant
    {
        public static final ComponentType SINGLE_MEMBER = new ComponentType("SINGLE_MEMBER");
        public static final ComponentType INTERVAL = new ComponentType("INTERVAL");
        public static final ComponentType RANGE = new ComponentType("RANGE");
        public static final ComponentType CHARACTERISTIC_SELECTION = new ComponentType("CHARACTERISTIC_SELECTION");
        public static final ComponentType CARTESIAN_PRODUCT = new ComponentType("CARTESIAN_PRODUCT");
        public static final ComponentType UNION = new ComponentType("UNION");
        public static final ComponentType INTERSECT = new ComponentType("INTERSECT");
        public static final ComponentType COMPLEMENT = new ComponentType("COMPLEMENT");

        private ComponentType(final String constant)
        {
            super(constant);

            // The instances field is declared after the constants and has no initializer, so it is
            // still null when the first constant is built. The first constructor call creates the
            // map and later calls reuse it. Giving the field an initializer would reset it after
            // the constants register and leave the lookup empty.
            if (ComponentType.instances == null) {
                ComponentType.instances = new TreeMap<String, ComponentType>();
            }

            // A repeated constant string would replace the earlier entry, so the names must stay
            // distinct.
            ComponentType.instances.put(constant, this);
        }

        /**
         * Returns the registered instance for an exact, case-sensitive name, or null when none
         * matches; a null name makes the TreeMap throw NullPointerException.
         */
        public static ComponentType get(final String name)
        {
            return ComponentType.instances.get(name);
        }

        /**
         * Builds a new array on each call, ordered by the TreeMap's alphabetical keys rather than
         * by declaration: CARTESIAN_PRODUCT, CHARACTERISTIC_SELECTION, COMPLEMENT, INTERSECT,
         * INTERVAL, RANGE, SINGLE_MEMBER, UNION. Changing the returned array leaves the registry
         * untouched.
         */
        public static ComponentType[] getAllConstants()
        {
            return ComponentType.instances.values().toArray(new ComponentType[0]);
        }

        /**
         * Must stay without an initializer, since the constructor fills it before this declaration
         * is reached during static initialization.
         */
        private static Map<String, ComponentType> instances;
    }

    /**
     * Three containment outcomes with the same registry pattern as ComponentType; getAllConstants
     * yields CONTAINED, NOT_CONTAINED, PARTIALLY_CONTAINED in that order.
     */
    public static final class IntersectionType extends Constant
    {
        public static final IntersectionType CONTAINED = new IntersectionType("CONTAINED");
        public static final IntersectionType PARTIALLY_CONTAINED = new IntersectionType("PARTIALLY_CONTAINED");
        public static final IntersectionType NOT_CONTAINED = new IntersectionType("NOT_CONTAINED");

        private IntersectionType(final String constant)
        {
            super(constant);

            // Same lazy creation as in ComponentType: the field is still null while the first
            // constant runs this constructor.
            if (IntersectionType.instances == null) {
                IntersectionType.instances = new TreeMap<String, IntersectionType>();
            }

            IntersectionType.instances.put(constant, this);
        }

        public static IntersectionType get(final String name)
        {
            return IntersectionType.instances.get(name);
        }

        public static IntersectionType[] getAllConstants()
        {
            return IntersectionType.instances.values().toArray(new IntersectionType[0]);
        }

        private static Map<String, IntersectionType> instances;
    }

    /**
     * Range operators, each carrying a display string and the number of values it takes.
     */
    public static final class RangeOperator extends Constant
    {
        /**
         * numberOfParameters is 0 for UNDEFINED, 2 for BETWEEN and NOT_BETWEEN, which take two
         * bounds, and 1 for every other operator.
         */
        public static final RangeOperator UNDEFINED = new RangeOperator("UNDEFINED", "?", 0);
        public static final RangeOperator EQUAL = new RangeOperator("EQUAL", "=", 1);
        public static final RangeOperator BETWEEN = new RangeOperator("BETWEEN", "[ ]", 2);
        public static final RangeOperator GREATER_THAN = new RangeOperator("GREATER_THAN", ">", 1);
        public static final RangeOperator GREATER_EQUAL = new RangeOperator("GREATER_EQUAL", ">=", 1);
        public static final RangeOperator LESS_THAN = new RangeOperator("LESS_THAN", "<", 1);
        public static final RangeOperator LESS_EQUAL = new RangeOperator("LESS_EQUAL", "<=", 1);
        public static final RangeOperator CONTAINS_PATTERN = new RangeOperator("CONTAINS_PATTERN", "", 1);
        /**
         * Display strings are not unique: NOT_EQUAL and NOT_CONTAINS_PATTERN both show "<>", so an
         * operator cannot be recovered from its display string; use get with the constant name.
         */
        public static final RangeOperator NOT_EQUAL = new RangeOperator("NOT_EQUAL", "<>", 1);
        public static final RangeOperator NOT_BETWEEN = new RangeOperator("NOT_BETWEEN", "] [", 2);
        public static final RangeOperator NOT_CONTAINS_PATTERN = new RangeOperator("NOT_CONTAINS_PATTERN", "<>", 1);
        private final String displayString;
        private final int numberOfParameters;

        private RangeOperator(final String constant, final String displayString, final int numberOfParameters)
        {
            super(constant);

            this.displayString = displayString;
            this.numberOfParameters = numberOfParameters;

            // The map is created lazily for the same reason as in ComponentType, because the
            // instances field is declared after the constants.
            if (RangeOperator.instances == null) {
                RangeOperator.instances = new TreeMap<String, RangeOperator>();
            }

            RangeOperator.instances.put(constant, this);
        }

        public static RangeOperator get(final String name)
        {
            return RangeOperator.instances.get(name);
        }

        /**
         * Alphabetical key order starts BETWEEN, CONTAINS_PATTERN, EQUAL and ends with UNDEFINED,
         * so the array does not follow declaration order.
         */
        public static RangeOperator[] getAllConstants()
        {
            return RangeOperator.instances.values().toArray(new RangeOperator[0]);
        }

        public String getDisplayString()
        {
            return this.displayString;
        }

        /**
         * Returns the fixed count set at construction, for example 2 for BETWEEN and 0 for
         * UNDEFINED.
         */
        public int getNumberOfParameters()
        {
            return this.numberOfParameters;
        }

        private static Map<String, RangeOperator> instances;
    }

    /**
     * Two signs, INCLUDING and EXCLUDING, registered like the other constants here.
     */
    public static final class RangeSign extends Constant
    {
        public static final RangeSign INCLUDING = new RangeSign("INCLUDING");
        public static final RangeSign EXCLUDING = new RangeSign("EXCLUDING");

        private RangeSign(final String constant)
        {
            super(constant);

            // Null until the first sign is constructed, because the field declaration comes after
            // the constants.
            if (RangeSign.instances == null) {
                RangeSign.instances = new TreeMap<String, RangeSign>();
            }

            RangeSign.instances.put(constant, this);
        }

        public static RangeSign get(final String name)
        {
            return RangeSign.instances.get(name);
        }

        public static RangeSign[] getAllConstants()
        {
            return RangeSign.instances.values().toArray(new RangeSign[0]);
        }

        private static Map<String, RangeSign> instances;
    }

    /**
     * Nine presentation styles for a selection, looked up by constant string like the other nested
     * types.
     */
    public static final class SelectionPresentationType extends Constant
    {
        public static final SelectionPresentationType SELECTOR = new SelectionPresentationType("SELECTOR");
        public static final SelectionPresentationType SELECTOR_WITH_MEMBERS = new SelectionPresentationType("SELECTOR_WITH_MEMBERS");
        public static final SelectionPresentationType INPUT_FIELD = new SelectionPresentationType("INPUT_FIELD");
        public static final SelectionPresentationType INPUT_FIELD_WITH_VALUE_HELP = new SelectionPresentationType("INPUT_FIELD_WITH_VALUE_HELP");
        public static final SelectionPresentationType DROP_DOWN_BOX = new SelectionPresentationType("DROP_DOWN_BOX");
        public static final SelectionPresentationType COMBO_BOX = new SelectionPresentationType("COMBO_BOX");
        public static final SelectionPresentationType VALUE_HELP = new SelectionPresentationType("VALUE_HELP");
        public static final SelectionPresentationType RADIO_BUTTONS = new SelectionPresentationType("RADIO_BUTTONS");
        public static final SelectionPresentationType CHECK_BOXES = new SelectionPresentationType("CHECK_BOXES");

        private SelectionPresentationType(final String constant)
        {
            super(constant);

            if (SelectionPresentationType.instances == null) {
                SelectionPresentationType.instances = new TreeMap<String, SelectionPresentationType>();
            }

            SelectionPresentationType.instances.put(constant, this);
        }

        public static SelectionPresentationType get(final String name)
        {
            return SelectionPresentationType.instances.get(name);
        }

        public static SelectionPresentationType[] getAllConstants()
        {
            return SelectionPresentationType.instances.values().toArray(new SelectionPresentationType[0]);
        }

        private static Map<String, SelectionPresentationType> instances;
    }

    /**
     * Five selection kinds, registered and looked up by constant string in the same way.
     */
    public static final class SelectionType extends Constant
    {
        public static final SelectionType SELECTION_SPACE = new SelectionType("SELECTION_SPACE");
        public static final SelectionType SELECTION_STATE = new SelectionType("SELECTION_STATE");
        public static final SelectionType EFFECTIVE_SELECTION = new SelectionType("EFFECTIVE_SELECTION");
        public static final SelectionType SELECTION_OBJECT = new SelectionType("SELECTION_OBJECT");
        public static final SelectionType DATA_CELL_SELECTION = new SelectionType("DATA_CELL_SELECTION");

        private SelectionType(final String constant)
        {
            super(constant);

            if (SelectionType.instances == null) {
                SelectionType.instances = new TreeMap<String, SelectionType>();
            }

            SelectionType.instances.put(constant, this);
        }

        /**
         * Unknown names return null rather than throwing, so callers must check the result.
         */
        public static SelectionType get(final String name)
        {
            return SelectionType.instances.get(name);
        }

        public static SelectionType[] getAllConstants()
        {
            return SelectionType.instances.values().toArray(new SelectionType[0]);
        }

        private static Map<String, SelectionType> instances;
    }
}
