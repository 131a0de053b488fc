/*
 * Groups three families of condition constants: states, drill contexts and ranking operators. Each
 * nested class registers its instances in its own sorted map during static initialization, and its
 * get(String) and getAllConstants read that map. The operator class builds on NumberOperator. It
 * falls back to the parent's lookup for names it does not hold, and when the parent offers no
 * reverse it pairs each top operator with its bottom counterpart.
 */
package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public class Condition
{
  public static final class ConditionState extends Constant
  {
    public static final ConditionState ACTIVE = new ConditionState("ACTIVE");
    public static final ConditionState INACTIVE = new ConditionState("INACTIVE");

    /**
     * Registered under the key GEOMETRY, so get("GEOMETRY") returns it while get("LIST_GEOMETRY")
     * returns null.
     */
    public static final ConditionState LIST_GEOMETRY = new ConditionState("GEOMETRY");

    public static final ConditionState COMPETITION = new ConditionState("COMPETITION");

    public static final ConditionState INCOMPLETE = new ConditionState("INCOMPLETE");
    private static Map instances;

    private ConditionState(String constant) {
      super(constant);
      // The map is created lazily because the constants above call this constructor before any
      // field initializer placed below them could run.
      if (instances == null) {
        instances = new TreeMap();
      }
      instances.put(constant, this);
    }

    public static ConditionState get(String name) {
      return ((ConditionState)instances.get(name));
    }

    public static ConditionState[] getAllConstants() {
      return ((ConditionState[])(ConditionState[])instances.values().toArray(new ConditionState[0]));
    }
  }

  public static final class DrillContext extends Constant
  {
    /**
     * The lookup key is INDEPENDENT, not the field name, so get("EACH_INDEPENDENT") returns null.
     */
    public static final DrillContext EACH_INDEPENDENT = new DrillContext("INDEPENDENT");
    public static final DrillContext DETAILS_ON_ROWS = new DrillContext("DETAILS_ON_ROWS");
    public static final DrillContext DETAILS_ON_COLUMNS = new DrillContext("DETAILS_ON_COLUMNS");
    public static final DrillContext CHARACTERISTICS = new DrillContext("CHARACTERISTICS");
    private static Map instances;

    private DrillContext(String constant) {
      super(constant);
      if (instances == null) {
        instances = new TreeMap();
      }
      instances.put(constant, this);
    }

    public static DrillContext get(String name) {
      return ((DrillContext)instances.get(name));
    }

    public static DrillContext[] getAllConstants() {
      return ((DrillContext[])(DrillContext[])instances.values().toArray(new DrillContext[0]));
    }
  }

  /**
   * Its private map holds only the six operators below, and each of them passes 1 as the parameter
   * count to NumberOperator.
   */
  public static final class ConditionOperator extends NumberOperator
  {
    public static final ConditionOperator TOP_COUNT = new ConditionOperator("TOP_COUNT", 1);
    public static final ConditionOperator BOTTOM_COUNT = new ConditionOperator("BOTTOM_COUNT", 1);
    public static final ConditionOperator TOP_SUM = new ConditionOperator("TOP_SUM", 1);
    public static final ConditionOperator BOTTOM_SUM = new ConditionOperator("BOTTOM_SUM", 1);
    public static final ConditionOperator TOP_PERCENTAGE = new ConditionOperator("TOP_PERCENTAGE", 1);
    public static final ConditionOperator BOTTOM_PERCENTAGE = new ConditionOperator("BOTTOM_PERCENTAGE", 1);
    private static Map instances;

    private ConditionOperator(String constant, int numberOfParameters) {
      super(constant, numberOfParameters);
      if (instances == null) {
        instances = new TreeMap();
      }
      instances.put(constant, this);
    }

    /**
     * Checks this class's map first and then delegates to NumberOperator.get, so a name like
     * TOP_SUM resolves here and any other name is left to the parent. The return type is
     * NumberOperator because the fallback result need not be a ConditionOperator.
     */
    public static NumberOperator get(String name) {
      NumberOperator result = (NumberOperator)instances.get(name);
      if (result == null) {
        result = NumberOperator.get(name);
      }
      return result;
    }

    /**
     * Lists only the six operators registered in this class, sorted by name, and not those that
     * get reaches through the fallback.
     */
    public static NumberOperator[] getAllConstants() {
      return ((NumberOperator[])(NumberOperator[])instances.values().toArray(new NumberOperator[0]));
    }

    public NumberOperator getReverseOperator()
    {
      // A non-null reverse from the parent takes priority, and the pairs below apply only
      // otherwise. Example: TOP_SUM with a null parent result yields BOTTOM_SUM, and BOTTOM_SUM
      // yields TOP_SUM.
      NumberOperator reverseOperator = super.getReverseOperator();
      if (reverseOperator == null) {
        if (this == TOP_COUNT)
          reverseOperator = BOTTOM_COUNT;
        else if (this == TOP_PERCENTAGE)
          reverseOperator = BOTTOM_PERCENTAGE;
        else if (this == TOP_SUM)
          reverseOperator = BOTTOM_SUM;
        else if (this == BOTTOM_COUNT)
          reverseOperator = TOP_COUNT;
        else if (this == BOTTOM_PERCENTAGE)
          reverseOperator = TOP_PERCENTAGE;
        else if (this == BOTTOM_SUM) {
          reverseOperator = TOP_SUM;
        }
      }
      // Because the constructor is private, every instance is one of the six paired constants. The
      // result can therefore be null only if the parent returns null for a constant outside these
      // pairs, which cannot happen.
      return reverseOperator;
    }
  }
}
