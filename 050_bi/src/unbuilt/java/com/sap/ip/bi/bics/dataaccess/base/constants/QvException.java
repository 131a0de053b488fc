/*
 * Defines name-keyed constant sets for alerts: alert categories, alert levels that pair a category
 * with a rank inside it, characteristic context operators, and the axes that alert levels apply
 * to. Each nested class creates its instances as static fields. Each constructor registers the new
 * instance in that class's own static TreeMap, which backs get(name) and getAllConstants().
 * AlertLevel ordering builds on AlertCategory ordering: levels compare by category first, then by
 * their own rank.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.shared.SharedText;

import java.util.Map;
import java.util.TreeMap;

/**
 * Serves only as a namespace for the nested constant classes and has no state of its own.
 */
public class QvException
{
    /** AlertCategory */
    public static final class AlertCategory extends Constant implements Comparable
    {
        /**
         * Ranks run NORMAL 0, GOOD 1, CRITICAL 2, BAD 3, and these numbers drive both compareTo
         * and AlertLevel.getAbsolutePriority.
         */
        public static final AlertCategory NORMAL   = new AlertCategory("NORMAL", 0, SharedText.class, SharedText._DEFAULT);
        public static final AlertCategory GOOD = new AlertCategory("GOOD", 1, SharedText.class, SharedText._GOOD);
        public static final AlertCategory CRITICAL   = new AlertCategory("CRITICAL", 2, SharedText.class, SharedText._CRITICAL);
        public static final AlertCategory BAD   = new AlertCategory("BAD", 3, SharedText.class, SharedText._BAD);

        int priority;
        AlertCategory(String constant, int priority, Class classForLocalization, String keyForLocalization)
        {
            super(constant, classForLocalization, keyForLocalization);
            // The map is created here and not where the field is declared. Static fields
            // initialize in textual order, so the constants above run this constructor while
            // instances is still null. An initializer on the later declaration would then replace
            // the filled map with an empty one.
            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);

            this.priority = priority;
        }

        public int compareTo(Object o)
        {
            if (o instanceof AlertCategory)
            {
                // Subtracts the small ranks, so GOOD.compareTo(BAD) is 1 - 3 = -2. A null argument
                // fails the instanceof test and ends in the ClassCastException below.
                return (this.priority - ((AlertCategory) o).priority);
            }
            throw new ClassCastException();
        }

        private static Map instances;
        /**
         * Case-sensitive lookup by constant name. An unknown name yields null, and a null name
         * makes TreeMap throw NullPointerException.
         */
        public static AlertCategory get(String name)
        {
            return (AlertCategory) instances.get(name);
        }

        /**
         * Returns a new array in key order, which is alphabetical by name (BAD, CRITICAL, GOOD,
         * NORMAL), not priority order.
         */
        public static AlertCategory[] getAllConstants()
        {
            return (AlertCategory[])(instances.values().toArray(new AlertCategory[0]));
        }

    }


    public static final class AlertLevel extends Constant implements Comparable
    {
        private final AlertCategory category;
        int priority;

        public int getPriority()
        {
          return priority;
        }

        public AlertCategory getCategory()
        {
          return category;
        }

        public int getAbsolutePriority()
        {
          // Multiplies the level rank by the category rank, so every NORMAL-category level gives
          // 0. CRITICAL_2 gives 2 * 2 = 4 while BAD_1 gives 1 * 3 = 3, so this product does not
          // follow compareTo, which ranks BAD_1 above CRITICAL_2.
          return this.priority * this.category.priority;
        }

        /**
         * Names are the digits 0 to 9, so the key order of getAllConstants runs NORMAL, GOOD_1..3,
         * CRITICAL_1..3, BAD_1..3, which matches compareTo order.
         */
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
        
        private AlertLevel(String constant, AlertCategory category, int priority)
        {
            // Uses the name-only superclass constructor, so unlike AlertCategory no localization
            // class or key is passed.
            super(constant);
            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);

            this.category = category;
            this.priority = priority;
        }

        public int compareTo(Object o)
        {
            if (o instanceof AlertLevel)
            {
                if (o == this)
                {
                    return 0;
                }

                AlertLevel objectLevel = (AlertLevel) o;

                // The category decides first. GOOD_3 against CRITICAL_1 returns 1 - 2 = -1
                // whatever the level ranks are. Only within one category, as with BAD_3 against
                // BAD_1, does the rank difference 3 - 1 = 2 apply.
                int compareValue = this.getCategory().compareTo(objectLevel.getCategory());
                if (compareValue != 0)
                {
                    return compareValue;
                }
                // categories are equal
                return ( this.priority - objectLevel.priority );
            }
            throw new ClassCastException();
        }

        private static Map instances;
        public static AlertLevel get(String name)
        {
            return (AlertLevel) instances.get(name);
        }

        public static AlertLevel[] getAllConstants()
        {
            return (AlertLevel[])(instances.values().toArray(new AlertLevel[0]));
        }

        /**
         * Prefixes the category's text, followed by one space, to this level's own superclass
         * text.
         */
        public String toString()
        {
          return category.toString() + " " + super.toString();
        }

    }



    public static final class CharacteristicContextOperator extends Constant
    {
        public static final CharacteristicContextOperator SINGLE_MEMBER = new CharacteristicContextOperator("SINGLE_MEMBER", true);
        public static final CharacteristicContextOperator SINGLE_NODE_OR_MEMBER = new CharacteristicContextOperator("SINGLE_NODE_OR_MEMBER", true);
        public static final CharacteristicContextOperator RESULT = new CharacteristicContextOperator("RESULT", false);
        public static final CharacteristicContextOperator LEVEL = new CharacteristicContextOperator("LEVEL", true);
        public static final CharacteristicContextOperator ANY = new CharacteristicContextOperator("ANY", true);

        /**
         * All operators except RESULT are created with this flag set to true.
         */
        private final boolean supportsSelection;

        private CharacteristicContextOperator(String constant, boolean supportsSelection)
        {
            super(constant);

            this.supportsSelection = supportsSelection;

            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);
        }

        public boolean supportsSelection()
        {
            return supportsSelection;
        }

        private static Map instances;
        public static CharacteristicContextOperator get(String name)
        {
            return (CharacteristicContextOperator) instances.get(name);
        }

        public static CharacteristicContextOperator[] getAllConstants()
        {
            return (CharacteristicContextOperator[])(instances.values().toArray(new CharacteristicContextOperator[0]));
        }

    }


    public static final class AxisToApplyAlertLevels extends Constant
    {
        public static final AxisToApplyAlertLevels NONE = new AxisToApplyAlertLevels("NONE");
        public static final AxisToApplyAlertLevels ROWS = new AxisToApplyAlertLevels("ROWS");
        public static final AxisToApplyAlertLevels COLUMNS = new AxisToApplyAlertLevels("COLUMNS");
        public static final AxisToApplyAlertLevels BOTH = new AxisToApplyAlertLevels("BOTH");

        private AxisToApplyAlertLevels(String constant)
        {
            super(constant);
            if (instances == null)
            {
                instances = new TreeMap();
            }
            instances.put(constant, this);
        }

        /**
         * Declared after the four constants and filled by their constructors before this point is
         * reached, so this declaration must keep no initializer.
         */
        private static Map instances;

        public static AxisToApplyAlertLevels get(String name)
        {
            return (AxisToApplyAlertLevels) instances.get(name);
        }

        public static AxisToApplyAlertLevels[] getAllConstants()
        {
            return (AxisToApplyAlertLevels[])(instances.values().toArray(new AxisToApplyAlertLevels[0]));
        }

    }
}
