/*
 * Splits a relational query's fields into characteristics and key figures, and reports through
 * supportsRoles that it offers no roles. The constructor walks the query's fields once, in their
 * given order, and fills two lists that the getters return directly. Each characteristic wraps one
 * field that serves as its key and as the field for every presentation. It offers key and
 * display-key presentations and has no attributes.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IGroupBySupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IRelationalProviderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IRoleSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class RelDefaultRoleProvider
  implements IRoleSupport
{
  private final List characteristics = new ArrayList();
  private final List keyfigures = new ArrayList();

  RelDefaultRoleProvider(IRelationalProviderSupport providerSupport) {
    // Without group-by support both sets are empty, so every field falls through to the type-based
    // heuristic below.
    IGroupBySupport groupBySupport = providerSupport.getGroupBySupport();
    Set groupingFields;
    Set aggregationFields;
    if (groupBySupport != null) {
      groupingFields = groupBySupport.getGroupByFields();
      aggregationFields = groupBySupport.getAggregationFields();
    } else {
      groupingFields = Collections.EMPTY_SET;
      aggregationFields = Collections.EMPTY_SET;
    }

    for (Iterator it = providerSupport.getRelationalQuery().getFields().iterator(); it.hasNext(); ) {
        IField field = (IField)it.next();
        // A field listed in both the grouping and the aggregation set is added to both lists; only
        // fields in neither set are classified by value type.
        boolean heuristic = true;

        if (groupingFields.contains(field)) {
            this.characteristics.add(new DefaultCharacteristic(field));
            heuristic = false;
        }
        if (aggregationFields.contains(field)) {
            this.keyfigures.add(new DefaultKeyfigure(field));
            heuristic = false;
        }
        if (heuristic) {
            // DOUBLE and PERCENT fields become key figures only. Other types for which isNumber is
            // true become both a key figure and a characteristic. All remaining types become
            // characteristics only.
            if ((field.getValueType() == ValueType.DOUBLE) || (field.getValueType() == ValueType.PERCENT)) {
                this.keyfigures.add(new DefaultKeyfigure(field));
            } else if (field.getValueType().isNumber()) {
                this.keyfigures.add(new DefaultKeyfigure(field));
                this.characteristics.add(new DefaultCharacteristic(field));
            } else {
                this.characteristics.add(new DefaultCharacteristic(field));
            }
        }
    }
  }

  public boolean supportsRoles()
  {
    return false;
  }

  /**
   * The lists are returned as is, so changes made by callers alter this provider's state.
   */
  public List getCharacteristics() {
    return this.characteristics;
  }

  public List getKeyfigures() {
    return this.keyfigures;
  }

  static class DefaultKeyfigure
    implements IKeyfigure
  {
    private final IField field;

    DefaultKeyfigure(IField field)
    {
      this.field = field;
    }

    public IField getValueField() {
      return this.field;
    }
  }

  /**
   * One list shared by every default characteristic. Arrays.asList gives it a fixed size, so add
   * and remove fail on it.
   */
  static List presentations = Arrays.asList(new Presentation[] { Presentation.KEY, Presentation.DISPLAY_KEY });

  static class DefaultCharacteristic
    implements ICharacteristic
  {
    private final IField field;

    DefaultCharacteristic(IField field)
    {
      this.field = field;
    }

    public IField getKeyField()
    {
      return this.field;
    }

    public List getPresentations() {
      return RelDefaultRoleProvider.presentations;
    }

    /**
     * Whatever the presentation, the key field itself is returned, so key and display key read the
     * same field.
     */
    public IField getPresentationField(Presentation presentation) {
      return this.field;
    }

    public boolean hasAttributes() {
      return false;
    }

    public List getAttributes() {
      return null;
    }
  }
}
