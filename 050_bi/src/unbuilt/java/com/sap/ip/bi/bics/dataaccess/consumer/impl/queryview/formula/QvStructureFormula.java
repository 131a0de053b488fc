/*
 * Structure member defined by a formula that also answers structure-member questions: the data
 * cells that belong to it, its key figure and its selection. Each of these is built on first
 * request and then cached. Key figure and selection come from the provider member only when that
 * member exposes structure member details and reports having them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;

/**
 * A query view formula represents a structure member defined by a formula.
 * This formula contains formula elements describing the calculation of this member.
 */
public class QvStructureFormula extends QvFormula
    implements
      IQvStructureMember
{

  /**
   * Created on the first getSelection call when a selection exists; otherwise it stays null.
   */
  private Selection                   selection;
  /**
   * Null until getDataCells first runs; after that, the locked, cached list is returned on every
   * call.
   */
  private ModifiableList              dataCells;

  /**
   * Stays null while the provider member reports no key figure, so in that case getKeyfigure
   * checks again on each call.
   */
  private IMdKeyfigure                keyfigure               = null;

  public QvStructureFormula(
      final QvCharacteristic characteristic,
      final IProviderQvFormula providerFormula,
      final Presentation memberInputPresentation)
  {
    super(characteristic, providerFormula, memberInputPresentation);
  }

  /**
   * Get a list of all {@link QvDataCell}s belonging to this member.
   * 
   * @return The result list.
   */
  public IUnmodifiableList getDataCells()
  {
    if (dataCells == null)
    {
      // Scans every data cell of the query view and keeps those whose structure member for this
      // characteristic is this formula, compared by identity.
      final IUnmodifiableList<QvDataCell> allDataCells = this.getQueryView()
          .getDataCells();
      final int memberSize = this.characteristic.getMembers().size();
      int size;

      // Capacity estimate of cells per member, e.g. 12 cells over 4 members gives 3. With no more
      // cells than members the capacity is 1.
      if (allDataCells.size() > memberSize)
      {
        size = allDataCells.size() / memberSize;
      }
      else
      {
        size = 1;
      }

      this.dataCells = new ModifiableList(getApplication(), size);

      final int dataCellsSize = allDataCells.size();
      for (int i = 0; i < dataCellsSize; i++)
      {
        final QvDataCell dataCell = allDataCells.get(i);
        if (dataCell.getStructureMember((IQvStructure) characteristic) == this)
        {
          this.dataCells.add(dataCell);
        }
      }

      // Locking keeps callers from altering the cached list that later calls hand out.
      this.dataCells.setLocked(true);
    }
    return dataCells;
  }

  public IMdKeyfigure getKeyfigure()
  {
    if (keyfigure == null && hasKeyfigure())
    {
      // Wraps the provider member's key figure with this characteristic's selector; the cast is
      // covered by hasKeyfigure having returned true.
      this.keyfigure = new MdKeyfigure(
          (SelectionObject) characteristic.getSelector(),
          ((IProviderStructureMemberDetails) providerMember).getKeyfigure());
    }
    return keyfigure;
  }

  public ISelection getSelection()
  {
    if (hasSelection())
    {
      if (selection == null)
      {
        // The cast relies on hasSelection having returned true, which requires the provider member
        // to implement IProviderStructureMemberDetails.
        this.selection = new Selection(
            getSelector(),
            ((IProviderStructureMemberDetails) providerMember).getSelection(),
            false);
      }
      return selection;
    }
    else
    {
      return null;
    }
  }

  public boolean hasKeyfigure()
  {
    // Provider members without structure member details never report a key figure, so getKeyfigure
    // returns null for them.
    if (providerMember instanceof IProviderStructureMemberDetails)
    {
      return ((IProviderStructureMemberDetails) providerMember).hasKeyfigure();
    }
    else
    {
      return false;
    }
  }

  public boolean hasSelection()
  {
    if (providerMember instanceof IProviderStructureMemberDetails)
    {
      // Same fallback as hasKeyfigure; for such members getSelection returns null.
      return ((IProviderStructureMemberDetails) providerMember).hasSelection();
    }
    else
    {
      return false;
    }
  }
}
