/*
 * Generic container that groups child selections into a list and itself implements the selection
 * interface, so containers can nest. Children are appended with add or through the live list
 * returned by getSelections. hasSelections reports whether any child has selections, recursing
 * into nested containers. The component type is fixed as characteristic selection, and an optional
 * validity value is stored alongside.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSelectionValidity;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSelection;

import java.util.ArrayList;
import java.util.List;

@ContentProperty(content = "Selections")
public class SzSelections<T> extends QueryModelObject implements ISzSelection<T> {
  /**
   * Selections of this object
   */
  private final List<ISzSelection<T>> selections = new ArrayList<ISzSelection<T>>();


  /**
   * Validity flag for selections
   */
  private SzSelectionValidity validity;

  /**
   * @return Selections
   */
  public List<ISzSelection<T>> getSelections() {
    // Live list; changes made by callers are seen by hasSelections.
    return this.selections;
  }

  /**
   * Adds a selection to the current object.
   *
   * @param selection Selection to add.
   */
  public void add(final ISzSelection<T> selection) {
    this.selections.add(selection);

  }

  public void setValidity(final SzSelectionValidity value) {
    this.validity = value;

  }

  public SzSelectionValidity getValidity() {
    return this.validity;
  }

  @Override
  public void accept(final ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void setType(final Selection.ComponentType value) {
    // The type is fixed, so any attempt to change it fails with the requested value as the
    // message. A null value throws NullPointerException from toString instead.
    throw new UnsupportedOperationException(value.toString());
  }

  @Override
  public Selection.ComponentType getType() {
    return Selection.ComponentType.CHARACTERISTIC_SELECTION;
  }

  @Override
  public boolean hasSelections() {
    // Short-circuits on the first child that reports selections. An empty list, or one whose
    // children all report none, yields false.
    for (final ISzSelection<T> sel : this.selections) {
      if (sel.hasSelections()) {
        return true;
      }
    }
    return false;

  }
}
