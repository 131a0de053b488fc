package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtStructure;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtKeyFigure;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtStructureMember;

/**
 * This class contains the metadata of a data cell. It calculates the name and text from the
 * contained structure members and retrieves the key figure and properties from the
 * provider-side data cell object.
 */
public class DtDataCell implements IDtDataCell {
  private final DtQuery query;
  private final IProviderDtDataCell providerCell;
  /**
   * One entry per query structure, in the query's structure order. An entry is null when the cell
   * has no member for that structure.
   */
  private final IDtStructureMemberInternal[] structureMembers;
  private IDtKeyFigure keyFigure;

  /**
   * Creates a new Dt representation for the incoming dataCell.
   */
  DtDataCell(DtQuery query, IProviderDtDataCell providerCell) {
    this.query = query;
    this.providerCell = providerCell;

    // The length is fixed to the structure count at construction; structures added to the query
    // later are not reflected.
    structureMembers = new IDtStructureMemberInternal[query.getStructures().size()];
    for (int i = 0; i < structureMembers.length; ++i) {
      DtStructure structure = query.getStructures().get(i);

      IProviderDtStructureMember providerMember =
          providerCell.getStructureMember(structure.getProviderStructure());
      structureMembers[i] = structure.getMember(providerMember);
    }

    this.initializeKeyFigure();
  }

  /**
   * Precedence: the second structure's key figure when there are exactly two structures, then the
   * first structure's, then the provider cell's own. If both structures carry one, the second
   * wins.
   */
  private void initializeKeyFigure() {
    if ((structureMembers.length == 2) && (structureMembers[1] != null)
        && structureMembers[1].hasKeyFigure()) {
      keyFigure = structureMembers[1].getKeyFigure();
    }
    if ((structureMembers.length >= 1) && (keyFigure == null) && (structureMembers[0] != null)
        && structureMembers[0].hasKeyFigure()) {
      keyFigure = structureMembers[0].getKeyFigure();
    }
    if (keyFigure == null) {
      IProviderDtKeyFigure providerKeyFigure = providerCell.getKeyFigure();
      if (providerKeyFigure != null) {
        keyFigure = new DtKeyFigure(providerKeyFigure);
      }
    }
  }

  @Override
  public String getName() {
    // The name depends on the structure count. 0 gives the fixed "KEYFIGURE", 1 gives the single
    // member's name, and 2 gives both member names serialized into one component
    // string. More than two gives null.
    if (structureMembers.length == 0) {
      return "KEYFIGURE";
    } else if (structureMembers.length == 1) {
      return structureMembers[0].getName();
    } else if (structureMembers.length == 2) {
      return ComponentSerializer.serialize(structureMembers[0].getName(),
          structureMembers[1].getName());
    }
    return null;
  }

  @Override
  public String getText() {
    if (structureMembers.length == 0) {
      return "";
    } else if (structureMembers.length == 1) {
      return structureMembers[0].getText();
    }
    // Joins the first two texts; for example, "Sales" and "Actual" become "Sales / Actual".
    return structureMembers[0].getText() + " / " + structureMembers[1].getText();
  }

  @Override
  public boolean hasAlternativeName() {
    // Only a cell with a single structure can have an alternative name.
    if (structureMembers.length == 1) {
      return structureMembers[0].hasAlternativeName();
    }
    return false;
  }

  @Override
  public String getAlternativeName() {
    if (structureMembers.length == 1) {
      return structureMembers[0].getAlternativeName();
    }
    return null;
  }

  @Override
  public int getDefaultDecimalPlaces() {
    return providerCell.getDefaultDecimalPlaces();
  }

  @Override
  public int getDefaultScalingFactor() {
    return providerCell.getDefaultScalingFactor();
  }

  @Override
  public boolean hasSignReversal() {
    return providerCell.hasSignReversal();
  }

  /**
   * Returns the structure member for a given index.
   * 
   * @param index The index of the structure member in the dataCell.
   * @return The structure member, or null if the index is out of range.
   */
  @Override
  public IDtStructureMemberInternal getStructureMember(int index) {
    // An out-of-range index returns null rather than throwing.
    if ((index >= 0) && (index < structureMembers.length)) {
      return structureMembers[index];
    }
    return null;
  }

  /**
   * Returns the structure member for a given IDtStructure object.
   * 
   * @param structure The structure of the query.
   * @return The structure member, or null if the structure is not part of the query.
   */
  @Override
  public IDtStructureMemberInternal getStructureMember(IDtStructure structure) {
    // The index is taken from the query's current structure list and is -1 when the structure is
    // not part of the query.
    int structureIndex = query.getStructures().indexOf(structure);
    if (structureIndex >= 0) {
      return this.getStructureMember(structureIndex);
    }
    return null;
  }

  @Override
  public boolean hasKeyFigure() {
    return keyFigure != null;
  }

  @Override
  public IDtKeyFigure getKeyFigure() {
    return keyFigure;
  }

  @Override
  public DataCell.AggregationMode getAggregationMode() {
    return providerCell.getAggregationMode();
  }

  @Override
  public boolean isEmphasized() {
    return providerCell.isEmphasized();
  }

  @Override
  public boolean isDataEntryEnabled() {
    return providerCell.isDataEntryEnabled();
  }

  @Override
  public boolean isBaseValueCurrencyAware() {
    return providerCell.isBaseValueCurrencyAware();
  }

  @Override
  public boolean isBaseValueUnitAware() {
    return providerCell.isBaseValueUnitAware();
  }

  @Override
  public ValueType getBaseValueType() {
    return providerCell.getBaseValueType();
  }

  @Override
  public DataCell.DetailCalculation getDetailCalculation() {
    return providerCell.getDetailCalculation();
  }

  @Override
  public boolean isDetailCalculationAppliedToResults() {
    return providerCell.applyDetailCalculationToResults();
  }

  @Override
  public boolean isCumulated() {
    return providerCell.isCumulated();
  }
}
