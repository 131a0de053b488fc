/*
 * Filters a list of context node elements in place, using the filter rules held on each field of
 * the grid settings, and renders those rules as display text. The public execute methods run the
 * private filter methods field by field. The element-level filter method turns each cell value
 * into a comparable form and then uses the shared comparison filters or a wildcard pattern. A
 * cached pattern map is rebuilt for each field, so one instance should not be used by two threads
 * at once. Removed elements are deselected first and then dropped from the list, and the lead
 * selection is cleared if it pointed at a removed element.
 */
package com.sap.ip.bi.alv.service.filter.util;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.container.CctAttachment;
import com.sap.dictionary.runtime.container.CctIdentifier;
import com.sap.dictionary.runtime.container.CctURI;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FilterOperator;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.formatting.FormattingUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.common.model.FormattingOption;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.text.ParseException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class FilterUtil {

  /**
   * Shared comparison strategies keyed by operator, filled once in the static block. Only the five
   * single-bound operators are present; the between, not-equal and regular-expression cases are
   * built from these or handled separately.
   */
  private static final Map<FilterOperator, IFilter> FILTERS;

  /**
   * Per-instance cache of compiled patterns keyed by expression text, recreated at the start of
   * each field's pass in the list filter method.
   */
  private Map<Object, Pattern> patterns;

  static {
    FILTERS = new HashMap<FilterOperator, IFilter>(5);
    FILTERS.put(FilterOperator.EQUAL, new EqualFilter());
    FILTERS.put(FilterOperator.LESS_THAN, new LessThanFilter());
    FILTERS.put(FilterOperator.LESS_OR_EQUAL, new LessOrEqualFilter());
    FILTERS.put(FilterOperator.GREATER_THAN, new GreaterThanFilter());
    FILTERS.put(FilterOperator.GREATER_OR_EQUAL, new GreaterOrEqualFilter());
  }

  /**
   * The method <code>toString</code> expects a collection of {@link FilterRule}
   * and returns its string representation. If the input collection is null
   * or does not contain entries, an empty string is returned
   * 
   * @param rules contain filter rules
   * @return string displaying the filter rule(s)
   */
  public static final String toString(Collection<FilterRule> rules) {
    // A null or empty collection yields an empty string; otherwise the rules are joined with ';',
    // for example an equal rule on "a" and a greater-than rule on 5 give "a;>5".
    if (rules != null && !rules.isEmpty()) {
      StringBuilder buffer = new StringBuilder(rules.size() * 16);

      for (Iterator<FilterRule> iter = rules.iterator(); iter.hasNext();) {
        FilterRule rule = iter.next();
        buffer.append(toString(rule));

        if (iter.hasNext()) {
          buffer.append(';');
        }
      }

      return buffer.toString();
    } else {
      return "";
    }
  }

  public static final String toString(FilterRule rule) {
    if (rule == null) {
      return "";
    }

    StringBuilder buffer = new StringBuilder();

    // An exclusion rule is prefixed with '!' before the operator-specific text, so an excluded
    // greater-than on 5 renders as "!>5".
    if (!rule.getIncludeValue()) {
      buffer.append('!');
    }

    String operator = StringUtils.toString(rule.getOperator());
    String lowValue = StringUtils.toString(rule.getLowValue());

    // <value>
    if (FilterOperator.EQUAL.getId().equalsIgnoreCase(operator)) {
      buffer.append(lowValue);
    }
    // >
    else if (FilterOperator.GREATER_THAN.getId().equalsIgnoreCase(operator)) {
      buffer.append('>');
      buffer.append(lowValue);
    }
    // >=
    else if (FilterOperator.GREATER_OR_EQUAL.getId().equalsIgnoreCase(operator)) {
      buffer.append(">=");
      buffer.append(lowValue);
    }
    // <
    else if (FilterOperator.LESS_THAN.getId().equalsIgnoreCase(operator)) {
      buffer.append('<');
      buffer.append(lowValue);
    }
    // <=
    else if (FilterOperator.LESS_OR_EQUAL.getId().equalsIgnoreCase(operator)) {
      buffer.append("<=");
      buffer.append(lowValue);
    }
    // <value> - <value2>
    else if (FilterOperator.BETWEEN.getId().equalsIgnoreCase(operator)) {
      buffer.append(lowValue);
      buffer.append(" - ");

      String highValue = StringUtils.toString(rule.getHighValue());

      buffer.append(highValue);
    }
    // !<value> (interval)
    else if (FilterOperator.NOT_BETWEEN.getId().equalsIgnoreCase(operator)) {
          buffer.append('!');
          buffer.append(lowValue);
          buffer.append(" - ");

          String highValue = StringUtils.toString(rule.getHighValue());

          buffer.append(highValue);
    }
    // !<value>
    else if (FilterOperator.NOT_EQUAL.getId().equalsIgnoreCase(operator)) {
      // When the rule is an exclusion, the '!' was already added above, so the text carries
      // exactly one '!' in either case.
      if (rule.getIncludeValue()) {
        buffer.append('!');
      }

      buffer.append(lowValue);
    }
    // ?<value>
    else if (FilterOperator.REGULAR_EXPRESSION.getId().equalsIgnoreCase(operator) || StringUtils.isEmpty(operator)) {
      buffer.append(lowValue);
    }

    return buffer.toString();
  }

  /**
   * Converts user wildcards into a case-insensitive regex: "ab*c" becomes "ab.*c", "+" becomes
   * ".+" (one or more characters) and "?" becomes ".?" (zero or one character). Other regex
   * characters keep their regex meaning, and any compile failure returns null.
   */
  private static final Pattern compilePattern(String pattern) {
    try {
      // convert wildcard to JAVA regex pattern
      if (!StringUtils.isEmpty(pattern)) {
        pattern = pattern.replaceAll("\\*", ".*");
      }
      pattern = pattern.replaceAll("\\+", ".+");
      pattern = pattern.replaceAll("\\?", ".?");

      return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
    }
    catch (Exception ex) {
      return null;
    }
  }

  /**
   * Requires the exact same runtime class (a subclass does not count), and returns false if either
   * value is null.
   */
  private static final boolean isSameType(Object value1, Object value2) {
    if ((value1 == null) || (value2 == null)) {
      return false;
    }

    return value1.getClass() == value2.getClass();
  }

  /**
   * Counts the identifier, URI and attachment container types as text, in addition to whatever the
   * string helper accepts, so that they get lower-cased before comparison.
   */
  private static final <T> boolean isTextualType(T value) {
    return StringUtils.isTextualType(value) || CctIdentifier.class.isInstance(value) ||
           CctURI.class.isInstance(value) || CctAttachment.class.isInstance(value);
  }

  /**
   * Filters the provided <code>NodeElementList</code> and returns only that
   * are not filtered by the provided {@link ALVSettings}
   * 
   * @param settings the settings configuration
   * @param data the <code>NodeElementList</code> to filter
   */
  public NodeElementList execute(ALVSettings settings, NodeElementList data) {
    return execute(settings, data, null);
  }

  /**
   * Filters the provided <code>NodeElementList</code> and returns only that
   * are not filtered by the provided {@link ALVSettings}
   * 
   * @param settings the settings configuration
   * @param data the <code>NodeElementList</code> to filter
   * @param recursiveNodeName the sub-node names for recursive filtering
   */
  public NodeElementList execute(ALVSettings settings, NodeElementList data, String recursiveNodeName) {
    // Each field narrows the same list in turn, so an element survives only if it passes the rules
    // of every filtered field. The returned list is the input object, changed in place.
    Collection<Field> fields = settings.getFields();

    for (Field field : fields) {
      Collection<FilterRule> rules = field.getFilterRule();

      if (field.getFilterAllowed() && !rules.isEmpty()) {
        Collection<FormattingOption> options = getFormattingOptions(settings, field.getFieldName());

        filter(settings, field.getFieldName(), recursiveNodeName, data, rules, options);
      }
    }

    return data;
  }

  /**
   * Inclusive on both ends: with bounds 10 and 20, the value 20 passes because it is not greater
   * than 20, and 21 fails.
   */
  private boolean contains(Object lowerBound, Object upperBound, Object value, IDataType type,
                           Collection<FormattingOption> options) {
    return greaterOrEqual(value, lowerBound, type, options) && !greater(value, upperBound, type, options);
  }

  private boolean equals(Object value, Object bound, IDataType type, Collection<FormattingOption> options) {
    return FILTERS.get(FilterOperator.EQUAL).filter(value, bound, type, options);
  }

  // Returns true if the element is to be removed by the given rule.
  private boolean filter(ALVSettings settings, String fieldname, FilterRule rule, Collection<FormattingOption> options, IWDNodeElement element) {
    Object value = CommonUtils.getInternalAttributeValue(element, fieldname);

    // An element whose attribute has no value is always removed, whatever the operator.
    if (value == null)
      return true;

    IDataType type = getType(element, fieldname);

    // For simple types the displayed text is parsed back, so the comparison uses the value the
    // user sees. If parsing fails, the formatted text is used instead.
    if (type != null && type.isSimpleType()) {
      ISimpleType simpleType = (ISimpleType) type;
      try {
        // internal value can be different from what is displayed to user.
        // get display text & parse it.
        String displayValue = CommonUtils.getInternalAttributeAsText(element, fieldname);
        value = simpleType.parse(displayValue);
      } catch (ParseException pe) {
        value = simpleType.format(value);
      }
    }

    if (value == null)
      return true;

    String operator = rule.getOperator();
    Object lowValue = rule.getLowValue();
    Object highValue = rule.getHighValue();

    // When the rule's low value has a different class from the cell value, both sides fall back to
    // strings. The cell value becomes its formatted display text, and the low value (and the high
    // value for interval operators) becomes its toString form.
    if (!isSameType(lowValue, value)) {
      value = FormattingUtils.getFormattedValue(settings, element, fieldname);

      if (lowValue != null) {
        lowValue = lowValue.toString();
      }

      if (FilterOperator.isInterval(operator)) {
        if (highValue != null) {
          highValue = highValue.toString();
        }
      }
    }

    // Text comparisons for all operators except regex are made case-insensitive by lower-casing
    // both sides; the regex path gets case-insensitivity from the compiled pattern instead.
    if (!StringUtils.isEmpty(operator) && !FilterOperator.REGULAR_EXPRESSION.getId().equalsIgnoreCase(operator) &&
         isTextualType(value)) {
      value = StringUtils.toLowerCase(value);
      lowValue = StringUtils.toLowerCase(lowValue);

      if (highValue != null) {
        highValue = StringUtils.toLowerCase(highValue);
      }
    }

    // Starts as true so that an operator matching no branch counts as a match. An inclusive rule
    // then keeps the element, and an exclusion rule removes it.
    boolean matches = true;

    // Pattern matching always uses the formatted display text, not the parsed value.
    if (FilterOperator.REGULAR_EXPRESSION.getId().equalsIgnoreCase(operator) || StringUtils.isEmpty(operator)) {
      String valueStr = FormattingUtils.getFormattedValue(settings, element, fieldname);
      String lowValStr = StringUtils.toString(lowValue);

      // A leading '!' in the pattern is removed and turns the rule into an exclusion. This setting
      // is written back to the rule object, so it persists for later passes and for the toString
      // output.
      if (lowValStr.startsWith("!")) {
        lowValStr = lowValStr.substring(1);
        rule.setIncludeValue(false);
      }

      matches = matches(lowValStr, valueStr);
    }
    else if (FilterOperator.EQUAL.getId().equalsIgnoreCase(operator)) {
      matches = equals(value, lowValue, type, options);
    }
    else if (FilterOperator.NOT_EQUAL.getId().equalsIgnoreCase(operator)) {
      matches = !equals(value, lowValue, type, options);
    }
    else if (FilterOperator.BETWEEN.getId().equalsIgnoreCase(operator)) {
      matches = contains(lowValue, highValue, value, type, options);
    }
    else if (FilterOperator.NOT_BETWEEN.getId().equalsIgnoreCase(operator)) {
      matches = !contains(lowValue, highValue, value, type, options);
    }
    else if (FilterOperator.GREATER_THAN.getId().equalsIgnoreCase(operator)) {
      matches = greater(value, lowValue, type, options);
    }
    else if (FilterOperator.GREATER_OR_EQUAL.getId().equalsIgnoreCase(operator)) {
      matches = greaterOrEqual(value, lowValue, type, options);
    }
    else if (FilterOperator.LESS_THAN.getId().equalsIgnoreCase(operator)) {
      matches = less(value, lowValue, type, options);
    }
    else if (FilterOperator.LESS_OR_EQUAL.getId().equalsIgnoreCase(operator)) {
      matches = lessOrEqual(value, lowValue, type, options);
    }

    // An inclusive rule removes elements that do not match; an exclusion rule removes those that
    // do.
    if (rule.getIncludeValue()) {
      return !matches;
    } else {
      return matches;
    }
  }

  private void filter(ALVSettings settings, String fieldName, String recursiveNodeName, NodeElementList data,
                      Collection<FilterRule> rules, Collection<FormattingOption> options) {
    // A fresh cache per field pass, sized to the number of rules.
    this.patterns = new HashMap<Object, Pattern>(rules.size());

    int size = data.size();

    // Walks from the last element to the first, so removing element i never shifts the indices
    // still to be visited; i is 1-based, hence the i - 1.
    for (int i = size; i > 0; i--) {
      IWDNodeElement element = data.get(i - 1);

      boolean delete = true;

      for (FilterRule filterRule : rules) {
        // Rules for one field are alternatives: the loop stops at the first rule that keeps the
        // element. An element is removed only if every rule votes to delete it.
        if ((delete = filter(settings, fieldName, filterRule, options, element))) {
          continue;
        }

        break;
      }

      if (delete) {
        // A parent that fails the rules is still kept if, after its child elements under the named
        // sub-node are filtered recursively, at least one child remains. That recursive pass also
        // removes the failing children.
        if (!StringUtils.isEmpty(recursiveNodeName)) {
          NodeElementList list = CommonUtils.getChildElements(element, recursiveNodeName);

          if (list != null && !list.isEmpty()) {
            // A separate instance is used so the recursive pass builds its own pattern cache and
            // does not replace the map this loop is still using.
            FilterUtil utils = new FilterUtil();

            NodeElementList filtered = utils.execute(settings, list, recursiveNodeName);

            if (filtered.size() > 0) {
              delete = false;
            }
          }
        }

        if (delete) {
          // Selection is cleared while the element is still in its node, because it is addressed
          // by its index there.
          removeMultiSelection(element);
          remove(data, i);
        }
      }
    }
  }

  /**
   * Follows the chain from field name to column to cell editor; if any link is missing, it returns
   * an empty list rather than null.
   */
  private Collection<FormattingOption> getFormattingOptions(ALVSettings settings, String fieldname) {
    String columnName = CommonUtils.getColumnNameForFieldName(settings, fieldname);

    if (columnName != null) {
      Column col = ColumnUtils.getColumn(settings, columnName);

      if (col != null) {
        ColumnCellEditor editor = col.getColumnCellEditor();

        if (editor != null) {
          return editor.getFormattingOptions();
        }
      }
    }

    return Collections.emptyList();
  }

  private Pattern getPattern(String expression) {
    Pattern ptn = this.patterns.get(expression);

    // A null result from a failed compile is stored as well, but the lookup cannot tell it apart
    // from a missing entry, so that expression is compiled again on each call.
    if (ptn == null) {
      ptn = compilePattern(expression);
      this.patterns.put(expression, ptn);
    }

    return ptn;
  }

  private IDataType getType(IWDNodeElement element, String attrName) {
    IWDNode node = element.node();
    IWDNodeInfo nodeInfo = node.getNodeInfo();
    IWDAttributeInfo attrInfo = CommonUtils.getInternalAttribute(nodeInfo, attrName);
    // Returns null when the node info has no internal attribute of that name, which makes the
    // caller skip the display-text parsing.
    return attrInfo != null ? attrInfo.getDataType() : null;
  }

  private boolean greater(Object value, Object bound, IDataType type, Collection<FormattingOption> options) {
    return FILTERS.get(FilterOperator.GREATER_THAN).filter(value, bound, type, options);
  }

  private boolean greaterOrEqual(Object value, Object bound, IDataType type, Collection<FormattingOption> options) {
    return FILTERS.get(FilterOperator.GREATER_OR_EQUAL).filter(value, bound, type, options);
  }

  private boolean less(Object value, Object bound, IDataType type, Collection<FormattingOption> options) {
    return FILTERS.get(FilterOperator.LESS_THAN).filter(value, bound, type, options);
  }

  private boolean lessOrEqual(Object value, Object bound, IDataType type, Collection<FormattingOption> options) {
    return FILTERS.get(FilterOperator.LESS_OR_EQUAL).filter(value, bound, type, options);
  }

  /**
   * An empty expression or one that fails to compile never matches. Otherwise the whole display
   * string must match, so "ab" does not match the text "xaby", while "*ab*" does.
   */
  private boolean matches(String expression, String value) {
    if (!StringUtils.isEmpty(expression)) {
      Pattern ptn = getPattern(expression);

      if (ptn != null) {
        return ptn.matcher(value).matches();
      }
    }

    return false;
  }

  /**
   * Takes the 1-based position used by the list filter loop. The lead selection is checked after
   * removal and is cleared only if it was the removed element.
   */
  private void remove(NodeElementList list, int i) {
    IWDNodeElement elem = list.remove(i - 1);

    IWDNodeElement leadSelEl = list.getLeadSelectedElement();

    if (leadSelEl != null) {
      if (leadSelEl.equals(elem)) {
        list.setLeadSelectedElement(null);
      }
    }
  }

  /**
   * Clears the node-level selection flag at the element's index, so a removed row does not stay
   * part of the node's multiple selection.
   */
  private void removeMultiSelection(IWDNodeElement element) {
    IWDNode node = element.node();

    node.setSelected(element.index(), false);
  }
}
