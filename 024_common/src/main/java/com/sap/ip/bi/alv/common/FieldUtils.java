package com.sap.ip.bi.alv.common;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.IStructure;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Utilities for handling {@link Field}s and {@link IField}s.
 * 
 */
public class FieldUtils {

  /**
   * {@link java.util.Comparator} for sorting {@link SortRule}s by priority.
   */
  private static final SortRuleComparator DEFAULT_SORT_RULE_COMPARATOR =
      new SortRuleComparator();

  /**
   * Collects all {@link AggregationRule}s of all {@link Field}s of
   * <code>settings</code>.
   * 
   * <p>
   * The returned {@link List} is unmodifiable.
   * 
   * @param settings - the {@link ALVSettings}
   * 
   * @return the collected {@link AggregationRule}s of all {@link Field}s within
   *         <code>settings</code>.
   */
  public static final List<AggregationRule> collectAggregationRules(
      final ALVSettings settings) {
    // An empty field collection returns the shared immutable empty list rather than allocating a
    // new one.
    final Collection<Field> fields = settings.getFields();
    if (fields.size() > 0) {
      final List<AggregationRule> aggrRules =
          new ArrayList<AggregationRule>(fields.size());
      for (final Field field : fields) {
        if (field.hasAggregationRule()) {
          final AggregationRule rule = field.getAggregationRule();
          // A rule whose getField() is null is skipped, so it never appears in the result even
          // though hasAggregationRules() would still count it.
          if (rule.getField() != null) {
            aggrRules.add(rule);
          }
        }
      }
      // Callers get a read-only view, so the collected rules cannot be changed through the
      // returned list.
      return Collections.unmodifiableList(aggrRules);
    }
    return Collections.emptyList();
  }

  /**
   * Collects all {@link FilterRule}s of all {@link Field}s of
   * <code>settings</code>.
   * 
   * <p>
   * The returned {@link List} is unmodifiable.
   * 
   * @param settings - the {@link ALVSettings}
   * 
   * @return the collected {@link FilterRule}s of all {@link Field}s within
   *         <code>settings</code>.
   */
  public static final List<FilterRule> collectFilterRules(
      final ALVSettings settings) {
    final Collection<Field> fields = settings.getFields();
    if (fields.size() > 0) {
      final List<FilterRule> filterRules =
          new ArrayList<FilterRule>(fields.size());
      for (final Field field : fields) {
        // A field may carry several filter rules, so fields.size() is only a starting capacity,
        // not the final size.
        if (field.countOfFilterRule() > 0) {
          filterRules.addAll(field.getFilterRule());
        }
      }
      return Collections.unmodifiableList(filterRules);
    }
    return Collections.emptyList();
  }

  /**
   * Collects all {@link SortRule}s of all {@link Field}s of <code>fields</code>
   * sorted by priority.
   * 
   * <p>
   * The returned {@link List} is unmodifiable.
   * 
   * @param settings - the {@link ALVSettings}
   * 
   * @return the collected {@link SortRule}s of all {@link Field}s within
   *         <code>fields</code>.
   */
  public static final List<SortRule> collectSortRules(
      final ALVSettings settings) {
    final Collection<Field> fields = settings.getFields();
    if (fields.size() > 0) {
      final List<SortRule> sortRules = new ArrayList<SortRule>(fields.size());
      for (final Field field : fields) {
        if (field.hasSortRule()) {
          final SortRule rule = field.getSortRule();
          // As with aggregation rules, sort rules not bound to a field are left out before
          // sorting.
          if (rule.getField() != null) {
            sortRules.add(rule);
          }
        }
      }

      // The comparator orders the rules by priority, and the result follows that order rather than
      // the order of the fields.
      Collections.sort(sortRules, DEFAULT_SORT_RULE_COMPARATOR);
      return Collections.unmodifiableList(sortRules);
    }
    return Collections.emptyList();
  }

  /**
   * Ensures that settings contains a {@link Field} for each {@link IField} in
   * <code>structure</code>.
   * 
   * @param settings - the {@link Field}s
   * @param structure - the {@link IStructure}
   */
  public static final void createFields(final ALVSettings settings,
      final IStructure structure) {
    // The raw iterator yields untyped objects, and each one is cast to IField.
    final Iterator iter = structure.fieldIterator();
    while (iter.hasNext()) {
      final IField f = (IField) iter.next();
      try {
        // Existing fields are skipped because creating one again resets its aggregation, grouping,
        // filter and sort flags. A DdException on one field only skips that field, and the loop
        // continues with the rest.
        if (settings.findInFields(f.getName()) == null) {
          // If the data type is null, createField returns null and no field is added for this
          // name.
          createField(settings, f.getName(), f.getDataType());
        }
      }
      catch (DdException ex) {
        // ignore exception
      }
    }
  }

  /**
   * Creates a {@link Field} for <code>settings</code> from
   * <code>fieldname</code> and <code>type</code>.
   * 
   * <p>
   * If <code>settings</code> already contains a {@link Field} for
   * <code>fieldname</code> then this {@link Field} will be returned and not
   * created.
   * 
   * @param settings - the {@link ALVSettings}.
   * @param fieldname - the binding tied to the field.
   * @param type - the {@link IDataType} of the field.
   * 
   * <p>
   * <strong>Note</strong>: The binding of the {@link Field} is not checked for
   * validity.
   * 
   * @return the {@link Field} or <code>null</code> iff <code>type</code> is
   *         null.
   */
  public static final Field createField(final ALVSettings settings,
      final String fieldname, final IDataType type) {
    // A null type returns null before settings is used, so no field is looked up or created.
    return type != null ? FieldUtilsInternal.createField(settings, type,
        fieldname) : null;
  }

  /**
   * Creates a {@link Field} for <code>settings</code> from
   * <code>attr</code>.
   * 
   * <p>
   * If <code>settings</code> already contains a {@link Field} for
   * <code>attr</code> then this {@link Field} will be returned and not
   * re-created.
   * 
   * @param settings - the {@link ALVSettings}.
   * @param attr - the {@link IWDAttributeInfo}
   * 
   * <p>
   * <strong>Note</strong>: The binding of the {@link Field} is not checked for
   * validity.
   * 
   * @return the {@link Field} or <code>null</code> iff <code>attr</code>
   *         was null.
   */
  public static final Field createField(final ALVSettings settings,
      final IWDAttributeInfo attr) {
    if (attr != null) {
      return FieldUtilsInternal.createField(settings, attr, attr.getName());
    }
    return null;
  }

  /**
   * Returns a {@link Field} for <code>settings</code> from <code>node</code>
   * and <code>fieldname</code>.
   * 
   * <p>
   * If the <code>settings</code> already contains the {@link Field} to be
   * created then this {@link Field} is returned.
   * 
   * @param settings - the {@link ALVSettings}.
   * @param node - the {@link IWDNode}.
   * @param fieldname - the associated binding.
   * 
   * <p>
   * <strong>Note</strong>: The binding of the {@link Field} is not checked for
   * validity.
   * 
   * @return the {@link Field} or <code>null</code> iff any argument was
   *         <code>null</code> or if no {@link IWDAttributeInfo} could be found
   *         for <code>fieldname</code>.
   * 
   * @deprecated Use {@link #createField(ALVSettings, IWDNodeInfo, String)}
   */
  @Deprecated
  public static final Field createField(final ALVSettings settings,
      final IWDNode node, final String fieldname) {
    // A null node or an empty fieldname returns null. Otherwise the call goes to the IWDNodeInfo
    // variant with the node's metadata.
    if ((node != null) && !StringUtils.isEmpty(fieldname)) {
      return createField(settings, node.getNodeInfo(), fieldname);
    }
    return null;
  }

  /**
   * Returns a {@link Field} for <code>settings</code> from
   * <code>nodeInfo</code> and <code>fieldname</code>.
   * 
   * <p>
   * If the <code>settings</code> already contains the {@link Field} to be
   * created then this {@link Field} is returned.
   * 
   * @param settings - the {@link ALVSettings}.
   * @param nodeInfo - the {@link IWDNodeInfo} which declares the field.
   * @param fieldname - the full fieldname which defines the associated
   *          attribute within <code>nodeInfo</code>. This fieldname may
   *          include subnodes, e.g.:
   *          <code>child.subChild.subSubChild.attributeName</code>
   * 
   * <p>
   * <strong>Note</strong>: The binding of the {@link Field} is not checked for
   * validity.
   * 
   * @return the {@link Field} or <code>null</code> iff any argument was
   *         <code>null</code> or if no {@link IWDAttributeInfo} could be found
   *         for <code>fieldname</code>.
   */
  public static final Field createField(final ALVSettings settings,
      final IWDNodeInfo nodeInfo, final String fieldname) {
    // An empty fieldname returns null before nodeInfo is touched.
    if (StringUtils.isEmpty(fieldname)) {
      return null;
    }

    IWDNodeInfo info = nodeInfo;
    // example: parent.child.attributeName
    final StringTokenizer tokenizer = new StringTokenizer(fieldname, ".");
    // token starts as the whole name, so a name that yields no tokens is looked up as the
    // attribute name unchanged.
    String token = fieldname;
    // Every token except the last names a child node, and the last token is the attribute. For
    // "parent.child.attr", info becomes nodeInfo.getChild("parent").getChild("child") and token
    // ends as "attr".
    while (tokenizer.hasMoreTokens()) {
      token = tokenizer.nextToken();
      // Breaking before getChild keeps the last token for the attribute lookup instead of
      // resolving it as a node.
      if (!tokenizer.hasMoreTokens()) {
        break;
      }
      info = info.getChild(token);
      // A missing child node ends the walk with info null, so the method returns null.
      if (info == null) {
        // no info found
        break;
      }
    }

    if (info != null) {
      // The attribute lookup may return null, and FieldUtilsInternal then returns null. The field
      // is stored under the full dotted fieldname, not the attribute's short name.
      final IWDAttributeInfo attr = info.getAttribute(token);
      final Field field =
          FieldUtilsInternal.createField(settings, attr, fieldname);
      return field;
    }
    return null;
  }

  /**
   * Ensures that the fields of the {@link Field}s contains entries for each
   * {@link IWDAttributeInfo} of {@link IWDNode}.
   * 
   * @param settings - the {@link Field}s
   * @param node - the {@link IWDNode}
   */
  public static final void createFields(final ALVSettings settings,
      final IWDNode node) {
    // node must be non-null, because getNodeInfo() is called on it directly.
    createFields(settings, node.getNodeInfo());
  }

  /**
   * Ensures that the fields of the {@link Field}s contains entries for each
   * {@link IWDAttributeInfo} of {@link IWDNodeInfo}.
   * 
   * @param settings - the {@link ALVSettings}
   * @param nodeInfo - the {@link IWDNodeInfo}
   */
  public static final void createFields(final ALVSettings settings,
      final IWDNodeInfo nodeInfo) {
    nodeInfo.iterateAttributes();
    final List<? extends IWDAttributeInfo> attributes =
        nodeInfo.getAttributes();
    for (final IWDAttributeInfo attr : attributes) {
      // Only attributes without a field get one, so settings on existing fields are not reset.
      if (settings.findInFields(attr.getName()) == null) {
        createField(settings, attr);
      }
    }
  }

  /**
   * Deletes all {@link Field}s of <code>settings</code>.
   * 
   * @param settings - the {@link ALVSettings}
   * 
   * @deprecated use {@link #removeFields(ALVSettings)}
   */
  @Deprecated
  public static final void deleteAllFields(final ALVSettings settings) {
    removeFields(settings);
  }

  /**
   * Deletes a {@link Field} from <code>settings</code>.
   * 
   * @param settings - the {@link ALVSettings}
   * @param fieldname - the binding of the {@link Field}
   * 
   * @deprecated use {@link #removeField(ALVSettings, String)}
   */
  @Deprecated
  public static final void deleteField(final ALVSettings settings,
      final String fieldname) {
    removeField(settings, fieldname);
  }

  /**
   * Collects all {@link AggregationRule}s of all {@link Field}s of
   * <code>fields</code>.
   * 
   * <p>
   * The caller of this method should call <code>Collections.unmodifiable</code>
   * on the returned list.
   * 
   * @param settings - the {@link ALVSettings}
   * 
   * @return the collected {@link AggregationRule}s of all {@link Field}s within
   *         <code>fields</code>.
   * 
   * @deprecated use {@link #collectAggregationRules(ALVSettings)}
   */
  @Deprecated
  public static final ArrayList<AggregationRule> getAggregationRules(
      final ALVSettings settings) {
    final Collection<Field> fields = settings.getFields();
    if (fields.size() > 0) {
      final ArrayList<AggregationRule> aggrRules =
          new ArrayList<AggregationRule>(fields.size());
      for (final Field field : fields) {
        if (field.hasAggregationRule()) {
          // Unlike collectAggregationRules, this keeps rules whose getField() is null and returns
          // a modifiable list.
          aggrRules.add(field.getAggregationRule());
        }
      }
      return aggrRules;
    }
    // This is a new modifiable list, so callers of the deprecated API can still add to it.
    return new ArrayList<AggregationRule>(Collections.<AggregationRule> emptyList());
  }

  /**
   * Gets a {@link Field} for a binding from a {@link ALVSettings}.
   * 
   * @param settings - the {@link ALVSettings}
   * @param fieldname - the binding of the {@link Field}
   * 
   * @return the {@link Field} or <code>null</code>.
   */
  public static final Field getField(final ALVSettings settings,
      final String fieldname) {
    return settings.findInFields(fieldname);
  }

  /**
   * Gets the count of {@link Field}s in <code>settings</code>.
   * 
   * @param settings - the {@link ALVSettings}
   * 
   * @return the count of {@link Field}s.
   */
  public static final int getFieldCount(final ALVSettings settings) {
    return settings.countOfFields();
  }

  /**
   * Collects all {@link SortRule}s of all {@link Field}s of <code>fields</code>
   * sorted by priority.
   * 
   * <p>
   * The caller of this method should call <code>Collections.unmodifiable</code>
   * on the returned list.
   * 
   * @param settings - the {@link ALVSettings}
   * 
   * @return the collected {@link SortRule}s of all {@link Field}s within
   *         <code>fields</code>.
   * 
   * @deprecated use {@link #collectSortRules(ALVSettings)}
   */
  @Deprecated
  public static final ArrayList<SortRule> getSortRules(
      final ALVSettings settings) {
    // The result is copied into a modifiable list, sorted by priority like collectSortRules.
    return new ArrayList<SortRule>(collectSortRules(settings));
  }

  /**
   * Tests whether <code>fields</code> contains any aggregation rules.
   *
   * @param settings - the {@link ALVSettings}
   * 
   * @return <code>true</code> iff <code>fields</code> contains any aggregation
   *         rules.
   */
  public static final boolean hasAggregationRules(final ALVSettings settings) {
    final Collection<Field> fields = settings.getFields();
    // No fields means false. Rules with a null field are counted here, but collectAggregationRules
    // would drop them.
    for (final Field field : fields) {
      if (field.hasAggregationRule()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Tests whether any {@link Field} of <code>settings</code> contains any
   * {@link FilterRule}.
   * 
   * @param settings - the {@link ALVSettings}
   * 
   * @return <code>true</code> iff any {@link Field} contains any
   *         {@link FilterRule}.
   */
  public static final boolean hasFilterRules(final ALVSettings settings) {
    final Collection<Field> fields = settings.getFields();
    for (final Field field : fields) {
      if (field.countOfFilterRule() > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Tests whether <code>fields</code> contains any sort rules.
   * 
   * @param settings - the {@link ALVSettings}
   * 
   * @return <code>true</code> iff <code>fields</code> contains any sort rules.
   */
  public static final boolean hasSortRules(final ALVSettings settings) {
    final Collection<Field> fields = settings.getFields();
    for (final Field field : fields) {
      if (field.hasSortRule()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Tests whether filter is allowed for <code>settings</code>.
   * 
   * <p>
   * To do so, the flag <code>filterAllowed</code> of <code>settings</code> is
   * first tested to be true. Thereafter all {@link Field}s are iterated and the
   * first one with a filterAllowed flag === true determines the answer (a
   * binary OR-operation is applied).
   * 
   * @param settings - the {@link ALVSettings}
   * 
   * @return true iff filter is allowed for the <code>settings</code>.
   */
  public static final boolean isFilterAllowed(final ALVSettings settings) {
    // The settings-level flag gates everything. If it is off, the per-field flags are never
    // consulted.
    if (!settings.getFilterAllowed()) {
      return false;
    }
    final Collection<Field> fields = settings.getFields();
    // At least one field must allow filtering, so settings with no fields give false.
    for (final Field field : fields) {
      if (field.getFilterAllowed()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Removes the {@link Field} named <code>fieldname</code> from <code>fields</code>.
   * 
   * @param settings - the {@link ALVSettings}
   * @param fieldname - the binding of the {@link Field} to be removed.
   */
  public static final void removeField(final ALVSettings settings,
      final String fieldname) {
    final Field field = settings.findInFields(fieldname);
    // An unknown fieldname is a no-op.
    if (field != null) {
      settings.deleteFromFields(field);
    }
  }

  /**
   * Removes all {@link Field}s from <code>settings</code>.
   * 
   * @param settings - the {@link ALVSettings}.
   */
  public static final void removeFields(final ALVSettings settings) {
    final Collection<Field> fields = settings.getFields();
    for (final Field field : fields) {
      settings.deleteFromFields(field);
    }
  }

  /**
   * Static utility class, so no instances are created.
   */
  private FieldUtils() {
  }
}
