package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Each nested class keeps its own name-keyed TreeMap. get returns null for unknown names, and
 * getAllConstants lists constants in name order, not declaration order.
 */
public class Selection
{
    /**
     *  Selection Component Type
     */
    public static final class ComponentType extends Constant
    {
        public static final ComponentType SINGLE_MEMBER   = new ComponentType("SINGLE_MEMBER");
        public static final ComponentType INTERVAL        = new ComponentType("INTERVAL");
        public static final ComponentType RANGE             = new ComponentType("RANGE");
        public static final ComponentType CHARACTERISTIC_SELECTION =  new ComponentType("CHARACTERISTIC_SELECTION");
        public static final ComponentType CARTESIAN_PRODUCT = new ComponentType("CARTESIAN_PRODUCT");
        public static final ComponentType UNION               = new ComponentType("UNION");
        public static final ComponentType INTERSECT         = new ComponentType("INTERSECT");
        public static final ComponentType COMPLEMENT        = new ComponentType("COMPLEMENT");
        
        /**
         * The private constructor fixes the set to the constants declared here, unlike the
         * package-private constructors in ResultSet and QvException.
         */
        private ComponentType(String constant)
        {
            super(constant);
            
            // Lazy creation is needed: instances is declared below the constants, and class
            // initialization runs in textual order. An initializer on that field would wipe the
            // constants already registered.
            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);
        }        

        private static Map instances;
        public static ComponentType get(String name)
        {
            return (ComponentType) instances.get(name);
        }

        public static ComponentType[] getAllConstants()
        {
            return (ComponentType[])(instances.values().toArray(new ComponentType[0]));
        }
        
    }

    /**
     * Range sign
     */
    public static final class RangeSign extends Constant
    {
        /**
         * getAllConstants returns EXCLUDING before INCLUDING because of name order.
         */
        public static final RangeSign INCLUDING     = new RangeSign("INCLUDING");
        public static final RangeSign EXCLUDING      = new RangeSign("EXCLUDING");
        
        private RangeSign(String constant)
        {
            super(constant);
            
            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);
        }

        private static Map instances;
        public static RangeSign get(String name)
        {
            return (RangeSign) instances.get(name);
        }

        public static RangeSign[] getAllConstants()
        {
            return (RangeSign[])(instances.values().toArray(new RangeSign[0]));
        }


    }    

    /**
     * Operator for a range of a component
     */
    public static final class RangeOperator extends Constant
    {
        // Range operators -------------------------------------------------------------------------------

        public static final RangeOperator UNDEFINED       = new RangeOperator("UNDEFINED",        "?",         0);
        // single member range relations
        public static final RangeOperator EQUAL           = new RangeOperator("EQUAL",            "=",        1);
        /**
         * numberOfParameters is 0 for UNDEFINED, 2 for BETWEEN and NOT_BETWEEN, and 1 for every
         * other operator.
         */
        public static final RangeOperator BETWEEN         = new RangeOperator("BETWEEN",        "[ ]",             2);

        // single member range relations
        public static final RangeOperator GREATER_THAN    = new RangeOperator("GREATER_THAN",     ">",        1);
        public static final RangeOperator GREATER_EQUAL   = new RangeOperator("GREATER_EQUAL",    ">=",        1);
        public static final RangeOperator LESS_THAN       = new RangeOperator("LESS_THAN",        "<",        1);
        public static final RangeOperator LESS_EQUAL      = new RangeOperator("LESS_EQUAL",       "<=",       1);
        public static final RangeOperator CONTAINS_PATTERN= new RangeOperator("CONTAINS_PATTERN", "",            1);

        // complement range operators
        public static final RangeOperator NOT_EQUAL           = new RangeOperator("NOT_EQUAL",              "<>",          1);
        public static final RangeOperator NOT_BETWEEN         = new RangeOperator("NOT_BETWEEN",            "] [",         2);
        /**
         * NOT_CONTAINS_PATTERN shares the display string "<>" with NOT_EQUAL, so a display string
         * cannot be mapped back to an operator; use get with the name.
         */
        public static final RangeOperator NOT_CONTAINS_PATTERN= new RangeOperator("NOT_CONTAINS_PATTERN",   "<>",          1);        

        private final String displayString;
        private final int numberOfParameters;
        
        private RangeOperator(String constant, String displayString, int numberOfParameters)
        {
            super(constant);

            this.displayString = displayString;
            this.numberOfParameters = numberOfParameters;
        
            // The same lazy creation rule applies: the instances field below must not get an
            // initializer.
            if( instances == null ) 
                instances = new TreeMap();
            instances.put(constant, this);
        }

        
        private static Map instances;
        public static RangeOperator get(String name)
        {
            return (RangeOperator) instances.get(name);
        }

        public static RangeOperator[] getAllConstants()
        {
            return (RangeOperator[])(instances.values().toArray(new RangeOperator[0]));
        }



        /**
         * Display strings are not unique across operators, so use them only for showing, never for
         * lookup.
         */
        public String getDisplayString()
        {
            return displayString;
        }
        
        /**
         * Returns 0, 1 or 2, as set in the constants above.
         */
        public int getNumberOfParameters()
        {
            return numberOfParameters;
        }
    }

    /**
     * Selection presentation type
     */
    public static final class SelectionPresentationType extends Constant
    {
        public static final SelectionPresentationType SELECTOR   = new SelectionPresentationType("SELECTOR");
        public static final SelectionPresentationType SELECTOR_WITH_MEMBERS= new SelectionPresentationType("SELECTOR_WITH_MEMBERS");
        public static final SelectionPresentationType INPUT_FIELD   = new SelectionPresentationType("INPUT_FIELD");
        public static final SelectionPresentationType INPUT_FIELD_WITH_VALUE_HELP= new SelectionPresentationType("INPUT_FIELD_WITH_VALUE_HELP");
        public static final SelectionPresentationType DROP_DOWN_BOX   = new SelectionPresentationType("DROP_DOWN_BOX");
        public static final SelectionPresentationType COMBO_BOX = new SelectionPresentationType("COMBO_BOX");
        public static final SelectionPresentationType VALUE_HELP= new SelectionPresentationType("VALUE_HELP");
        public static final SelectionPresentationType RADIO_BUTTONS= new SelectionPresentationType("RADIO_BUTTONS");
        public static final SelectionPresentationType CHECK_BOXES= new SelectionPresentationType("CHECK_BOXES");
        
        private SelectionPresentationType(String constant)
        {
            super(constant);
                        
            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);
        }        

        private static Map instances;
        public static SelectionPresentationType get(String name)
        {
            return (SelectionPresentationType) instances.get(name);
        }

        public static SelectionPresentationType[] getAllConstants()
        {
            return (SelectionPresentationType[])(instances.values().toArray(new SelectionPresentationType[0]));
        }

    }

    /** IntersectionType */
    public static final class IntersectionType extends Constant
    {
        public static final IntersectionType CONTAINED   = new IntersectionType("CONTAINED");
        public static final IntersectionType PARTIALLY_CONTAINED = new IntersectionType("PARTIALLY_CONTAINED");
        public static final IntersectionType NOT_CONTAINED = new IntersectionType("NOT_CONTAINED");
        
        private IntersectionType(String constant)
        {
            super(constant);
            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);
        }        

        private static Map instances;
        public static IntersectionType get(String name)
        {
            return (IntersectionType) instances.get(name);
        }

        public static IntersectionType[] getAllConstants()
        {
            return (IntersectionType[])(instances.values().toArray(new IntersectionType[0]));
        }

    }

    /**
     * SelectionType
     */
    public static final class SelectionType extends Constant
    {
        /* SELECTION_SPACE is a node in the DOM tree that contains all elements that represent the selection profile of a view or
         an attribute. The selection space contains different elements that together define the selectability of a
         characteristic including its hierarchies. The selecability is represented by selection elements of type
         SELECTION_SPACE (selection definitions) they contain nested into each other and define the selectable
         members in a filter space
         */
        public static final SelectionType SELECTION_SPACE = new SelectionType("SELECTION_SPACE");

        /* SELECTION_STATE is the selection in a view or in an attribute 4 that is given within an action or a
         current selection from the database that is used to resolve the view. Each node may define a selection
         state that must be a sub set of the selection space. SELECTION_STATE is similar to the tag SELECTION
         but without the additional and not needed tags for selection description as SIGN, LOW_VALUE,
         HIGH VALUE
         */
        public static final SelectionType SELECTION_STATE = new SelectionType("SELECTION_STATE");

        /* EFFECTIVE_SELECTION is not stored in the DOM tree. It is used to represent the effective selection that is the merged selection
         of the selection space and selection state of a view or an attribute (see also DOM_SELECTION_STATE)
         The effective selection defines which data of the data source should be read.
         */
        public static final SelectionType EFFECTIVE_SELECTION = new SelectionType("EFFECTIVE_SELECTION");

        /**
         * This constant and SELECTION_SPACE and SELECTION_STATE share their text with
         * SeDomConstants element names. EFFECTIVE_SELECTION and DATA_CELL_SELECTION have no
         * matching DOM element constant.
         */
        public static final SelectionType SELECTION_OBJECT = new SelectionType("SELECTION_OBJECT");

        public static final SelectionType DATA_CELL_SELECTION = new SelectionType("DATA_CELL_SELECTION");
        
        private SelectionType(String constant)
        {
            super(constant);
            
            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);
        }        
        
        private static Map instances;
        public static SelectionType get(String name)
        {
            return (SelectionType) instances.get(name);
        }

        public static SelectionType[] getAllConstants()
        {
            // Name order is DATA_CELL_SELECTION, EFFECTIVE_SELECTION, SELECTION_OBJECT,
            // SELECTION_SPACE, SELECTION_STATE.
            return (SelectionType[])(instances.values().toArray(new SelectionType[0]));
        }

    }   
}
