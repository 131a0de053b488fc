package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Java model of QvFormulaCell */
public class SzFormulaCell extends SzFormula implements ISzCell {

  /**
   * Shared instance with a null uid, separate from SzFormula.DEFAULT.
   */
  @NoContent public static final SzFormulaCell DEFAULT = new SzFormulaCell(null);

  private boolean isExternalCell;
  /**
   * Boxed: null stands for unknown, distinct from false. The same applies to isCurrencyAware.
   */
  private Boolean isUnitAware;
  private Boolean isCurrencyAware;
  /**
   * Hides the field of SzFormula. The overridden getter and setter use only this one, so a cell's
   * value type is never stored in the superclass field.
   */
  private SzValueType valueType;

  @NoContent private String bicsName;

  /**
   * Order follows the calls to addPosition, and duplicates are kept.
   */
  @ReferenceElement private final List<SzStructureMember> position;

  SzFormulaCell(String uid) {
    super(uid);
    this.position = new ArrayList<SzStructureMember>();
  }

  /** Return the formula cell position. */
  public List<SzStructureMember> getPosition() {
    // Read-only view. addPosition is the only way to extend it, which keeps the back-links on the
    // members in step.
    return Collections.unmodifiableList(this.position);
  }

  /** Sets a member in the position. */
  public void addPosition(SzStructureMember structureMember) {
    // Links both ways: the cell records the member, and the member's cell list gains this cell.
    // Adding the same member twice registers the cell twice on that member.
    this.position.add(structureMember);
    // This is the element just appended, that is, structureMember itself.
    SzStructureMember member = this.position.get(this.position.size() - 1);
    // add here cell to SzMember
    member.getCells().add(this);
  }

  /** Sets the BICS name of the cell. */
  public void setBicsName(String bicsName) {
    this.bicsName = bicsName;
  }

  /** @return The BICS name of the cell. */
  public String getBicsName() {
    return bicsName;
  }

  /** @return True, if the formula is defined outside the current query. */
  public boolean isExternalCell() {
    return isExternalCell;
  }

  /**
   * Sets a flag if the formula is defined outside the current query.
   *
   * @param isExternalCell
   */
  public void setExternalCell(boolean isExternalCell) {
    this.isExternalCell = isExternalCell;
  }

  /** @return The value type of the cell. */
  @Override
  public SzValueType getValueType() {
    return valueType;
  }

  /** Sets the value type of the cell. */
  @Override
  public void setValueType(SzValueType type) {
    this.valueType = type;
  }

  /**
   * @return Flag if the cell is unit aware (that means, value and unit are displayed together) or
   *     <code>null</code> if it is unknown.
   */
  public Boolean getUnitAware() {
    return isUnitAware;
  }

  /** Flags, if the cell is unit aware. */
  public void setUnitAware(Boolean isUnitAware) {
    this.isUnitAware = isUnitAware;
  }

  /**
   * @return Flag if the cell is currency aware (that means, value and currency are displayed
   *     together) or <code>null</code> if it is unknown.
   */
  public Boolean getCurrencyAware() {
    return isCurrencyAware;
  }

  /** Flags, if the cell is currency aware */
  public void setCurrencyAware(Boolean isCurrencyAware) {
    this.isCurrencyAware = isCurrencyAware;
  }

  @Override
  public void accept(ISzQueryModelVisitor visitor) {
    visitor.visit(this);
  }
}
