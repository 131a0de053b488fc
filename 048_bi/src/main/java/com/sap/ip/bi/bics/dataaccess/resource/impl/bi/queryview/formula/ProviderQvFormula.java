/*
 * Holds a calculated structure member defined by a tree of formula elements and mirrors it as a
 * member on the server through RFC calls. Setters and state-change events from the root element
 * set isChanged. synchronizeServerState then either skips the call, stores the formula via
 * notifyServer, or removes it. notifyServer flattens the tree into the I_T_DEFINITION step table
 * through the root's addDefinition. On success it keeps the returned member id and merges the
 * returned data cells into the owning structure's query view, while isValid sends the same table
 * as a check only.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.formula;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaElement;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvDataCell;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvStructure;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ProviderQvFormula extends EventSource
    implements IProviderQvFormula, IProviderQvStructureMember, IBIProviderObject, IEventListener, IProviderPresentationMemberSupport {

  private final IRfcProxy rfcProxy;
  private final ProviderQvStructure structure;

  /**
   * Only while true does removal call the server and drop this formula's data cells.
   */
  private boolean isAvailableOnServer;
  /**
   * Set by each setter and by root element events; together with sid it decides whether a sync can
   * be skipped.
   */
  private boolean isChanged;
  /**
   * Server member id: 0 until a stored sync returns E_MEMBER_ID, and 0 again after removal.
   */
  private int sid;
  private String name;
  private String description;

  private ProviderQvFormulaElement rootElement;
  /**
   * Stops notifyServer from starting while another call is still running; it is reset on each
   * return path.
   */
  private boolean syncInProgress;

  public ProviderQvFormula(IRfcProxy rfcProxy, ProviderQvStructure structure) {
    this.structure = structure;
    this.rfcProxy = rfcProxy;
  }

  public final ISessionAnchor getSessionAnchor() {
    return structure.getServiceBase().getSessionAnchor();
  }

  //  --  Internal implementation  --

  /**
   * If remove is false: sync with server, otherwise removes the member from the server
   * @param remove
   * @return true if the sync finished without any errors, false otherwise
   */
  public boolean synchronizeServerState(boolean remove) {
    if (!remove) {
      if(sid != 0 && !isChanged) { //server side and client side object are the same; avoid an obsolete roundtrip
        return true;
      }
      isAvailableOnServer = notifyServer(false);
      // Cleared whatever the outcome; a failed first sync leaves sid at 0, so the next call tries
      // again.
      isChanged = false;
      return isAvailableOnServer;
    } else {
      if (isAvailableOnServer) {
        IRfcFunction function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_PROV_REM_STRUCTURE_MEMBER");
        IRfcStructure importing = function.getImportingParameters();
        importing.set("I_STRUCTURE_ID", ((IBIProviderObject)structure).getId());
        importing.set("I_MEMBER_ID", sid);
        function.execute();
        sid = 0;
        isAvailableOnServer = false;

        ProviderQueryView queryView = structure.getQueryViewForFormulas();
        // Drops, via the iterator, every cell whose member in this structure is this very formula.
        Iterator dataCells = queryView.getDataCells().iterator();
        while (dataCells.hasNext()){
          IProviderQvDataCell dataCell = (IProviderQvDataCell) dataCells.next();
          IProviderQvStructureMember member = dataCell.getStructureMember(structure);
          if (member == this) {
            dataCells.remove();
          }
        }
      }

      return true;
    }
  }

  private boolean notifyServer(boolean isValidityCheck) {

    // With no root there is nothing to send.
    if (rootElement == null || syncInProgress == true){
      return false;
    }

    syncInProgress = true;

    //build function
    IRfcFunction function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_PROV_ADD_STRUCTURE_MEMBER");
    IRfcStructure importing = function.getImportingParameters();
    importing.set("I_STRUCTURE_ID", ((IBIProviderObject)structure).getId());
    // A check sends 0 so it never addresses the stored member; a stored sync sends sid, which is 0
    // for a formula not yet on the server.
    importing.set("I_MEMBER_ID", isValidityCheck ? 0 : sid);
    importing.set("I_CHECK", isValidityCheck);
    importing.set("I_FORMULA_DESCRIPTION", description);
    // hasAlternativeName returns false here, so name is always sent.
    importing.set("I_FORMULA_NAME", hasAlternativeName() ? getAlternativeName() : name);

    IRfcStructure tables = function.getTablesParameters();
    IRfcTable definition = tables.getTable("I_T_DEFINITION");
    // Operand number 0 with an empty table: a leaf root makes step 1 a SUMMATION of itself, and an
    // operator root makes step 1 without a back-reference.
    rootElement.addDefinition(definition, 0);

    //execute the function
    if (function.execute() != null) {
      // Any non-null execute result counts as failure.
      syncInProgress = false;
      return false;
    }

    //read results from function call
    IRfcStructure exporting = function.getExportingParameters();
    if (exporting.getBoolean("E_FORMULA_OK")) {
      // Checks stop here, so isValid leaves sid, the data cells and isAvailableOnServer untouched.
      if (!isValidityCheck) {
        sid = exporting.getInt("E_MEMBER_ID");
        ProviderQueryView queryView = structure.getQueryViewForFormulas();
        List dataCells = queryView.getDataCells();
        IRfcTable metaDataCells = tables.getTable("E_T_DATA_CELLS");
        // Each E_T_DATA_CELLS row is matched by ID: known cells are updated in place and the
        // others are appended to the query view's list. The cursor starts at the first row and
        // moves once per pass.
        metaDataCells.firstRow();
        int count = metaDataCells.size();
        for (int i = 0; i < count; i++) {
          ProviderQvDataCell dataCell = queryView.getDataCellByKid(metaDataCells.getInt("ID"));
          if (dataCell == null) {
            dataCells.add(new ProviderQvDataCell(metaDataCells, queryView));
          } else {
            dataCell.updateMetaData(metaDataCells);
          }
          metaDataCells.nextRow();
        }
        isAvailableOnServer = true;
      }
      syncInProgress = false;
      return true;
    } else {
      syncInProgress = false;
      return false;
    }
  }

  //  --  IProviderPresentationMemberSupport  --

  public boolean hasAlternativeName() {
    return false;
  }

  public Date getDate() {
    throw new UnsupportedOperationException();
  }

  public double getDouble() {
    throw new UnsupportedOperationException();
  }

  public IProviderInfoObject getInfoObject() {
    return structure;
  }

  public int getInt() {
    throw new UnsupportedOperationException();
  }

  public long getTimeSpan() {
    throw new UnsupportedOperationException();
  }

  public MemberType getType() {
    return MemberType.FORMULA;
  }

  //  --  IProviderQvFormula  --

  public int getId() {
    return sid;
  }

  /**
   * Elements share this formula's session anchor; other types throw, and a null type fails in
   * type.getName().
   */
  public IProviderQvFormulaElement createFormulaElement(QvFormula.FormulaElementType type) {
    if (type == QvFormula.FormulaElementType.NUMBER) {
      return new ProviderQvFormulaConstant(getSessionAnchor());
    }
    if (type == QvFormula.FormulaElementType.OPERATOR) {
      return new ProviderQvFormulaOperator(getSessionAnchor());
    }
    if (type == QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER) {
      return new ProviderQvFormulaStructureMember(getSessionAnchor());
    }
    throw new UnsupportedOperationException("Invalid formula element type: " + type.getName());
  }

  public IProviderQvFormulaElement getRootElement() {
    return rootElement;
  }

  //  --  IProviderQvStructureMember  --

  public ValueType getValueType() {
    return ValueType.DOUBLE;
  }

  public boolean isValid() { //checks the formula on the server without storing it
    return notifyServer(true);
  }

  public boolean refresh() {
    // Skips the sid and isChanged shortcut of synchronizeServerState and leaves isChanged as it
    // is.
    return notifyServer(false);
  }

  public void setRootElement(IProviderQvFormulaElement newFormulaElement) {
    // The listener moves from the old root to the new one, so only the current tree marks this
    // formula changed; the same instance is ignored. A non-null element must be a
    // ProviderQvFormulaElement as made by createFormulaElement, or the cast throws
    // ClassCastException.
    if (newFormulaElement != rootElement) {
      if (rootElement != null) {
        ((IEventSource)rootElement).unregisterEventListener(EventTypes.STATE_CHANGED, this);
      }
      rootElement = (ProviderQvFormulaElement)newFormulaElement;
      if (rootElement != null) {
        ((IEventSource)rootElement).registerEventListener(EventTypes.STATE_CHANGED, this);
      }
      isChanged = true;
      raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  public void setText(String text) {
    description = text;
    isChanged = true;
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  public void setValueType(ValueType type) {
    // The type is fixed at DOUBLE; nothing is stored.
    if ( type != ValueType.DOUBLE) {
        throw new UnsupportedOperationException("Invalid value type: " + type.getName());
    }
  }

  public String getAlternativeName() {
    return null;
  }

  public String getName() {
    return name;
  }

  public String getText() {
    return description;
  }

  //  --  IEventListener  --

  public void onEvent(IEvent event) {
    // Operators re-raise operand changes as STATE_CHANGED, so edits deep in the tree reach here
    // and mark the formula for the next sync.
    isChanged = true;
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  public void setName(String name) {
    this.name = name;
    isChanged = true;
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  public String getValue(Presentation preferredPresentation) {
    if (preferredPresentation.isKeyPresentation() == true) {
      return name;
    } else {
      return getText();
    }
  }

  public String getValue(Presentation preferredPresentation, PresentationType requestedPresentationType) {
    return getValue(preferredPresentation);
  }

  @Override
  public int hashCode() {
    // Needs a non-null name, and the hash changes with setName.
    return getName().hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    return this == obj;
  }
}
