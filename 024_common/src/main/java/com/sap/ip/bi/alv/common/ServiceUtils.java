package com.sap.ip.bi.alv.common;

import com.sap.ip.bi.alv.common.groupingtable.DateTodayYesterdayCategorizer;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.common.model.SortRule;

import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

/**
 * ServiceUtils is a collection of static methods, which supports the development of ALV-Service-
 * implementations.
 */
public final class ServiceUtils {

  /**
   * These ints are enum ordinals, so they follow the declaration order of AggregationType.
   * Reordering its constants changes the numbers callers pass to the int overload of
   * createAggregationRule.
   */
  public static final int AggregationTypeAvg = AggregationType.AVG.ordinal();
  public static final int AggregationTypeMax = AggregationType.MAX.ordinal();
  public static final int AggregationTypeMin = AggregationType.MIN.ordinal();
  public static final int AggregationTypeSum = AggregationType.SUM.ordinal();
  /**
   * One shared categorizer instance, created when the class loads and handed to every caller.
   */
  public static final IGroupingTableCategorizer ALVCAT_TODAY_YESTERDAY =
    new DateTodayYesterdayCategorizer();

  /**
   * Operator ids taken from FilterOperator, for use as the filterOperatorId of createFilterRule,
   * which stores the string exactly as given.
   */
  public static final String BETWEEN = FilterOperator.BETWEEN.getId();
  /**
   * Dialog names are plain strings, independent of the enums above.
   */
  public static final String ColumnsDialog = "Columns";
  public static final String EQUAL = FilterOperator.EQUAL.getId();
  public static final String GlobalsDialog = "Globals";
  public static final String GREATER_OR_EQUAL = FilterOperator.GREATER_OR_EQUAL.getId();
  public static final String GREATER_THAN = FilterOperator.GREATER_THAN.getId();
  public static final String LESS_OR_EQUAL = FilterOperator.LESS_OR_EQUAL.getId();
  public static final String LESS_THAN = FilterOperator.LESS_THAN.getId();
  public static final String NOT_BETWEEN = FilterOperator.NOT_BETWEEN.getId();
  public static final String NOT_EQUAL = FilterOperator.NOT_EQUAL.getId();
  /**
   * OperatorID for the regular expression operator.
   * 
   * @see FilterOperator#REGULAR_EXPRESSION
   */
  public static final String REGULAR_EXPRESSION = FilterOperator.REGULAR_EXPRESSION.getId();

  /**
   * @see SortOrder#ASCENDING
   */
  @Deprecated
  public static final int SortAscending = SortOrder.ASCENDING.ordinal();
  /**
   * @see SortOrder#DESCENDING
   */
  @Deprecated
  public static final int SortDescending = SortOrder.DESCENDING.ordinal();

  public static final String SortDialog = "Sort";

  /**
   * No instances; the class only holds static helpers.
   */
  private ServiceUtils() {}

  /**
   * Create a new aggregation rule for the desired field and add it to the meta-object object. If
   * there is an aggregation rule for the field already, an alteration of this rule can be done. In
   * this case the returned object is the modified existing rule.
   * 
   * @param iALVSettings - Object to add the aggregation rule to.
   * @param iFieldId - The ID of the field, to which the aggregation rule is to apply to.
   * @return The new object containing an aggregation rule.
   * @see Field#createAggregationRule(String)
   */
  public static final AggregationRule createAggregationRule(final ALVSettings iALVSettings, final String iFieldId) {
    // Defaults to SUM. An existing rule of the field is switched to SUM as well, not left at its
    // old type.
    return createAggregationRule(iALVSettings, iFieldId, AggregationType.SUM);
  }

  /**
   * Create a new aggregation rule for the desired field and add it to the meta-object object. If
   * there is an aggregation rule for the field already, an alteration of this rule can be done.
   * 
   * @param iALVSettings - Object to add the aggregation rule to
   * @param iFieldId - The id of the field, to which the aggregation rule is to apply.
   * @param iAggregationType - The <code>AggregationType</code> for the aggregation rule. <b>If a
   *          null value is passed, the rule is not created.</b>
   * @return The new or modified object containing an aggregation rule. Returns <code>null</code>,
   *         if an invalid iAggregationType or iFieldId is passed.
   * @see Field#createAggregationRule(String)
   */
  public static final AggregationRule createAggregationRule(final ALVSettings iALVSettings,
    final String iFieldId, final AggregationType iAggregationType) {

    AggregationRule aggrRule = null;
    Field field = null;

    // A null iALVSettings is dereferenced here and throws NullPointerException. An unknown field
    // id only leads to a null result.
    field = iALVSettings.findInFields(iFieldId);

    // Both checks come before touching the field. Without a type, no rule is created, so a field
    // never gets a new rule lacking a type.
    if ((field != null) && (iAggregationType != null)) {

      // A field holds at most one aggregation rule. An existing one is reused, and only its type
      // changes below.
      aggrRule = field.getAggregationRule();

      if (!field.hasAggregationRule()) {
        // The rule id is the field id followed by a random 36-character UUID string, so ids stay
        // distinct across repeated create and delete cycles.
        UUID id = UUID.randomUUID();
        aggrRule = field.createAggregationRule(iFieldId + id.toString());
      }

      // Applied to new and existing rules alike. This is what makes a second call alter the rule
      // instead of adding another.
      aggrRule.setAggregationType(iAggregationType);

      return aggrRule;
    } else {

      // Field wrong or type is missing...
      return null;
    }
  }

  /**
   * Create a new aggregation rule for the desired field and add it to the meta-object object. If
   * there is an aggregation rule for the field already, an alteration of this rule can be done.
   * 
   * @param iALVSettings - Object to add the aggregation rule to
   * @param iFieldId - The id of the field, to which the aggregation rule is to apply.
   * @param iAggregationTypeId - The id of an <code>AggregationType</code>. <b>If an invalid value
   *          is passed, the rule is not created.</b>
   * @return The new object containing an aggregation rule. Returns <code>null</code>, if an invalid
   *         iAggregationTypeId or iFieldId is passed.
   * @see Field#createAggregationRule(String)
   */
  public static final AggregationRule createAggregationRule(final ALVSettings iALVSettings,
    final String iFieldId, final int iAggregationTypeId) {
    AggregationType aggrType = null;

    // The id is resolved through AggregationType.getType. Any id it does not map yields null here,
    // and no rule is created.
    aggrType = AggregationType.getType(iAggregationTypeId);

    if (aggrType != null) {
      return createAggregationRule(iALVSettings, iFieldId, aggrType);
    } else {
      // invalid AggregationId...
      return null;
    }
  }

  /**
   * Create a new <b>empty</b> filter rule for the desired field and add it to the meta-object
   * object.
   * 
   * @param iALVSettings - Object to add the filter rule to
   * @param iFieldId - The ID of the field, to which the filter rule will apply to.
   * @return The rule base object containing the new filter rule; if no rule could be created, null
   *         will be returned
   * @see Field#createInFilterRule(String)
   */
  public static final FilterRule createFilterRule(final ALVSettings iALVSettings, final String iFieldId) {

    // Unlike aggregation and sort rules, every call adds another filter rule, so a field can
    // collect several; nothing is reused.
    Field fieldObject = iALVSettings.findInFields(iFieldId);
    if (fieldObject != null) {
      UUID id = UUID.randomUUID();
      FilterRule fRule = fieldObject.createInFilterRule(iFieldId + id.toString());
      // The rule comes back with an empty operator and no values; the caller fills them in on the
      // returned rule.
      fRule.setOperator("");

      return fRule;
    }
    return null;
  }

  /**
   * Create a new filter rule for the desired field and add it to the meta-object object.
   * 
   * @param iALVSettings - Object to add the filter rule to
   * @param iFieldId - The ID of the field, to which the filter rule will apply to.
   * @param lowValue - The low filter value. This can be either a String or a scalar wrapper object
   *          (e.g. <code>Integer</code>) or an instance of {@link BigDecimal}
   * @param highValue - The high filter value. Ignored for any EQUALS operation
   * @return The rule base object containing the new filter rule; if no rule could be created, null
   *         will be returned
   * @see Field#createInFilterRule(String)
   */
  public static final FilterRule createFilterRule(final ALVSettings iALVSettings, final String iFieldId,
    final String filterOperatorId, final Object lowValue, final Object highValue, final boolean iIncludeValue) {

    // Same id scheme as the other rules: field id plus a random UUID.
    Field fieldObject = iALVSettings.findInFields(iFieldId);
    if (fieldObject != null) {
      UUID id = UUID.randomUUID();
      FilterRule fRule = fieldObject.createInFilterRule(iFieldId + id.toString());
      // The high value is stored even for operators that ignore it, such as EQUAL. Values are kept
      // as the objects passed in.
      fRule.setHighValue(highValue);
      fRule.setLowValue(lowValue);
      // The operator id is stored as given; pass one of the operator constants of this class.
      fRule.setOperator(filterOperatorId);
      fRule.setIncludeValue(iIncludeValue);

      return fRule;
    } else {
      return null;
    }
  }

  /**
   * Create a new sort rule for the desired field and add it to the meta-object object. In case of
   * an already existing rule, the sort order can be adjusted.
   * <p>
   * The new sort order then will be ascending, using position 0.
   * </p>
   * 
   * @param iALVSettings - Object to add the rule to
   * @param iFieldId - The id of the field, to which the sort rule is to apply.
   * @return The new or modified object containing a sort rule.
   * @see Field#createSortRule(String)
   */
  public static final SortRule createSortRule(final ALVSettings iALVSettings, final String iFieldId) {
    // Defaults: position 0, ascending, not on the grouping aggregation level. An existing sort
    // rule of the field is overwritten with all three.
    return createSortRule(iALVSettings, iFieldId, 0, SortOrder.ASCENDING, false);
  }

  /**
   * Create a new sort rule for the desired field. In case of an already existing rule, the sort
   * order can be adjusted.
   * 
   * @param iALVSettings - Object to add the rule to
   * @param iFieldId - The id of the field, to which the sort rule is to apply.
   * @param iSortPosition - The position this rule for a sort operation.
   * @param iSortOrderId - use a SortOrder...-constant.
   * @return The new or modified object containing a sort rule. Returns <code>null</code>, if an
   *         invalid iSortOrderId or iFieldId is passed.
   * @see Field#createSortRule(String)
   * @deprecated Use the {@link #createSortRule(ALVSettings, String, int, SortOrder)} instead.
   */
  @Deprecated
  public static final SortRule createSortRule(final ALVSettings iALVSettings, final String iFieldId,
    final int iSortPosition, final int iSortOrderId) {
    SortOrder sortOrder = null;
    // Only ordinals of SortOrder are accepted, 0 for ASCENDING and 1 for DESCENDING. Any other id
    // returns null instead of throwing.
    sortOrder = SortOrder.getSortOrder(iSortOrderId);

    if (sortOrder != null) {
      return createSortRule(iALVSettings, iFieldId, iSortPosition, sortOrder, false);
    } else {
      // invalid SortOrder...
      return null;
    }
  }

  /**
   * Create a new sort rule for the desired field. In case of an already existing rule, the sort
   * order can be adjusted.
   * 
   * @param iALVSettings - Object to add the rule to
   * @param iFieldId - The id of the field, to which the sort rule is to apply.
   * @param iSortPosition - The position this rule for a sort operation.
   * @param iSortOrderId - use a SortOrder...-constant.
   * @param iGroupAggregation - use <code>true</code>, if the sort order is to be applied to the
   *          grouping aggregation level.
   * @return The new or modified object containing a sort rule. Returns <code>null</code>, if an
   *         invalid iSortOrderId or iFieldId is passed.
   * @see Field#createSortRule(String)
   * @deprecated Use the {@link #createSortRule(ALVSettings, String, int, SortOrder, boolean)}
   *             instead.
   */
  @Deprecated
  public static final SortRule createSortRule(final ALVSettings iALVSettings, final String iFieldId,
    final int iSortPosition, final int iSortOrderId, final boolean iGroupAggregation) {
    SortOrder sortOrder = null;

    // Same mapping as above. An invalid id gives null, while the SortOrder overload throws on a
    // null order.
    sortOrder = SortOrder.getSortOrder(iSortOrderId);

    if (sortOrder != null) {
      return createSortRule(iALVSettings, iFieldId, iSortPosition, sortOrder, iGroupAggregation);
    } else {
      // invalid SortOrder...
      return null;
    }
  }

  /**
   * Create a new sort rule for the desired field. In case of an already existing rule, the sort
   * order can be adjusted.
   * 
   * @param iALVSettings - Object to add the rule to
   * @param iFieldId - The id of the field, to which the sort rule is to apply.
   * @param iSortPosition - The position this rule for a sort operation.
   * @param iSortOrder - use a SortOrder...-constant.
   * @return The new or modified object containing a sort rule. Returns <code>null</code>, if an
   *         invalid iFieldId is passed.
   * @see Field#createSortRule(String)
   */
  public static final SortRule createSortRule(final ALVSettings iALVSettings, final String iFieldId,
    final int iSortPosition, final SortOrder iSortOrder) {
    // Delegates with iGroupAggregation false, so an existing rule loses any group-aggregation flag
    // it had.
    return createSortRule(iALVSettings, iFieldId, iSortPosition, iSortOrder, false);
  }

  /**
   * Create a new sort rule for the desired field. In case of an already existing rule, the sort
   * order can be adjusted.
   * 
   * @param iALVSettings - Object to add the rule to
   * @param iFieldId - The id of the field, to which the sort rule is to apply.
   * @param iSortPosition - The position this rule for a sort operation.
   * @param iSortOrder - use a SortOrder...-constant.
   * @param iGroupAggregation - use <code>true</code>, if the sort order is to be applied to the
   *          grouping aggregation level.
   * @return The new or modified object containing a sort rule. Returns <code>null</code>, if an
   *         invalid iFieldId is passed.
   * @see Field#createSortRule(String)
   */
  public static final SortRule createSortRule(final ALVSettings iALVSettings, final String iFieldId,
    final int iSortPosition, final SortOrder iSortOrder, final boolean iGroupAggregation) {
    // The field is checked first, so an unknown field returns null even when iSortOrder is null.
    // The exception only comes for a known field.
    Field field = iALVSettings.findInFields(iFieldId);
    if (field != null) {

      if (iSortOrder == null) {
        throw new IllegalArgumentException("SortOrder must not be null.");
      } else {
        // A field holds at most one sort rule, and an existing rule is reused. Position, order and
        // group flag are all reset below. The order is stored as its ordinal, e.g. DESCENDING as
        // 1, so reordering SortOrder changes the meaning of stored rules.
        SortRule sRule = field.getSortRule();

        if (!field.hasSortRule()) {
          UUID id = UUID.randomUUID();
          sRule = field.createSortRule(iFieldId + id.toString());
        }

        // set the position.
        sRule.setSortPosition(iSortPosition);

        // set the keys of the required enum values to the rule.
        sRule.setSortOrder(iSortOrder.ordinal());
        sRule.setGroupAggregation(iGroupAggregation);

        return sRule;
      }
    } else {

      // Field wrong...
      return null;
    }
  }

  /**
   * Remove all aggregation rules for all fields.
   * 
   * @param iALVSettings - Remove all aggregation rules from this meta-object object.
   * @see Field#deleteAggregationRule()
   */
  public static final void removeAggregationRules(final ALVSettings iALVSettings) {
    // Every field of the settings is visited. Fields without an aggregation rule are skipped, so
    // the call is harmless on settings that have none.
    Collection<Field> fieldList = iALVSettings.getFields();
    Iterator<Field> fieldIterator = fieldList.iterator();

    while (fieldIterator.hasNext()) {
      Field field = fieldIterator.next();
      if (field.hasAggregationRule()) {
        field.deleteAggregationRule();
      }
    }
  }

  /**
   * Remove all aggregation rules for all fields.
   * 
   * @param iALVSettings - Remove all aggregation rules from this meta-object object.
   * @see Field#deleteAggregationRule()
   * @deprecated Use the {@link #removeAggregationRules(ALVSettings)} instead.
   */
  @Deprecated
  public static final void removeAllAggregationRules(final ALVSettings iALVSettings) {
    // Kept as an alias; behaves exactly like removeAggregationRules.
    removeAggregationRules(iALVSettings);
  }

  /**
   * Remove all filter rules from the metadatacontainer.
   * 
   * @param iALVSettings - Remove all filter rules from this meta-object object.
   * @see Field#deleteFromFilterRule(FilterRule)
   * @see #removeFilterRules(ALVSettings)
   * @deprecated Use the {@link #removeFilterRules(ALVSettings)} instead.
   */
  @Deprecated
  public static final void removeAllFilterRules(final ALVSettings iALVSettings) {
    removeFilterRules(iALVSettings);
  }

  /**
   * Remove all sort rules for all fields.
   * 
   * @param iALVSettings - Remove all sort rules from this ALVSettings object.
   * @see Field#deleteSortRule()
   * @deprecated Use the {@link #removeSortRules(ALVSettings)} instead.
   */
  @Deprecated
  public static final void removeAllSortRules(final ALVSettings iALVSettings) {
    removeSortRules(iALVSettings);
  }

  /**
   * Remove all filter rules from a meta object.
   * 
   * @param iALVSettings - Remove all filter rules from this ALV Settings object.
   * @see Field#deleteFromFilterRule(FilterRule)
   */
  public static final void removeFilterRules(final ALVSettings iALVSettings) {
    // Visits every field and deletes each of its filter rules one by one through the field, so the
    // field's own delete logic runs for every rule.
    Collection<Field> fieldList = iALVSettings.getFields();
    Iterator<Field> fieldIterator = fieldList.iterator();

    while (fieldIterator.hasNext()) {
      Field field = fieldIterator.next();

      Collection<FilterRule> filterRuleList = field.getFilterRule();
      Iterator<FilterRule> filterRuleIterator = filterRuleList.iterator();
      while (filterRuleIterator.hasNext()) {
        FilterRule rule = filterRuleIterator.next();
        field.deleteFromFilterRule(rule);
      }
    }
  }

  /**
   * Remove all filter rules from a field.
   * 
   * @param iField - Remove all filter rules from this Field object.
   * @see Field#deleteFromFilterRule(FilterRule)
   */
  public static final void removeFilterRules(final Field iField) {

    // A null field, or one without filter rules, is left untouched without an exception.
    if ((iField != null) && (iField.countOfFilterRule() > 0)) {
      Collection<FilterRule> filterRuleList = iField.getFilterRule();
      Iterator<FilterRule> filterRuleIterator = filterRuleList.iterator();
      while (filterRuleIterator.hasNext()) {
        FilterRule rule = filterRuleIterator.next();
        iField.deleteFromFilterRule(rule);
      }
    }
  }

  /**
   * Remove all sort rules from a meta object.
   * 
   * @param iALVSettings - Remove all sort rules from this ALV Settings object.
   * @see Field#deleteSortRule()
   */
  public static final void removeSortRules(final ALVSettings iALVSettings) {
    // Same pattern as for aggregation rules: each field holds at most one sort rule, deleted only
    // where present.
    Collection<Field> fieldList = iALVSettings.getFields();
    Iterator<Field> fieldIterator = fieldList.iterator();

    while (fieldIterator.hasNext()) {
      Field field = fieldIterator.next();
      if (field.hasSortRule()) {
        field.deleteSortRule();
      }
    }
  }
}
