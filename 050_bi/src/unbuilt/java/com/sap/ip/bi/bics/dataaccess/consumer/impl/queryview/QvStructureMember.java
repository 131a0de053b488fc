/*
 * Represents one member of a query view structure. It lazily collects the data cells belonging to
 * it from the query view's full cell list and caches them. It exposes selection and key figure
 * details only when the provider member implements IProviderStructureMemberDetails. Any event
 * whose source is the query view's data cell list drops the cached cells, so the next getDataCells
 * call rebuilds them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.MdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.SelectionObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdKeyfigure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderStructureMemberDetails;

public class QvStructureMember extends QvCharacteristicMember implements IQvStructureMember, IEventListener,
        IStateDomWriter {

  /**
   * Built on the first getSelection call that finds a selection, then reused.
   */
  private Selection selection;
  /**
   * A null value means the list is rebuilt on the next getDataCells call; onEvent resets it to
   * null.
   */
  private ModifiableList dataCells; // each element is of type QvDataCell
  private IMdKeyfigure keyfigure = null;

  public QvStructureMember(QvCharacteristic qvCharacteristic, IProviderQvCharacteristicMember providerMember) {
    super(qvCharacteristic, providerMember);
  }

  public IUnmodifiableList getDataCells() {
    // The capacity is estimated as total cells divided by the number of structure members. For
    // example, 120 cells and 4 members give 30. When there are no more cells than members, the
    // capacity is 1.
    if (dataCells == null) {
      IUnmodifiableList<QvDataCell> allDataCells = getQueryView().getDataCells();
      int memberListSize = characteristic.getMembers().size();
      int allDataCellsSize = allDataCells.size();
      int cellsListSize;
      if (allDataCellsSize > memberListSize) {
        cellsListSize = allDataCells.size() / memberListSize;
      } else {
        cellsListSize = 1;
      }
      dataCells = new ModifiableList(getApplication(), cellsListSize);

      for (int i = 0, size = allDataCells.size(); i < size; ++i) {
        QvDataCell cell = allDataCells.get(i);
        // A cell belongs here only when its member for this structure is this exact object (an
        // identity check).
        if (cell.getStructureMember((IQvStructure) characteristic) == this) {
          dataCells.add(cell);
        }
      }
      // The list is locked once filled, so callers cannot change the cached cells.
      dataCells.setLocked(true);
    }
    return dataCells;
  }

  public boolean hasSelection() {
    // Provider members without the details interface report no selection.
    if (providerMember instanceof IProviderStructureMemberDetails) {
      return ((IProviderStructureMemberDetails) providerMember).hasSelection();
    }
    return false;
  }

  public ISelection getSelection() {
    if (hasSelection() == false) {
      return null;
    }
    if (selection == null) {
      selection = new Selection(getSelector(), ((IProviderStructureMemberDetails) providerMember).getSelection(), false);
    }
    return selection;
  }

  public boolean hasKeyfigure() {
    if (providerMember instanceof IProviderStructureMemberDetails) {
      return ((IProviderStructureMemberDetails) providerMember).hasKeyfigure();
    }
    return false;
  }

  public IMdKeyfigure getKeyfigure() {
    // Created on the first call that finds a key figure. If there is none it stays null, and the
    // check runs again on every call.
    if (keyfigure == null && hasKeyfigure()) {
      keyfigure = new MdKeyfigure((SelectionObject) characteristic.getSelector(),
                                  ((IProviderStructureMemberDetails) providerMember).getKeyfigure());
    }
    return keyfigure;
  }

  public void onEvent(IEvent eventObject) {
    // This compares the event source by identity with the current data cell list; any event from
    // that list clears the cache.
    if (eventObject.getSourceObject() == getQueryView().getDataCells()) {
      dataCells = null;
    }
  }

  @Override
  public String toString() {
    // The label reads "Structure 1" when this member's characteristic is structure 0 of the query
    // view, otherwise "Structure 2". The member id and text follow, for example "Structure 1
    // member 3:Sales".
    return (characteristic == getQueryView().getStructure(0) ? "Structure 1" : "Structure 2") + " member "
        + memberId + ":" + getText();
  }
}
