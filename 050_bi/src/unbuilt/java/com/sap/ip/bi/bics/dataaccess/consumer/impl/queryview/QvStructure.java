/*
 * Represents a structure of a query view as a characteristic whose members are QvStructureMember
 * objects. The constructor loads all members through getMembers(), which calls createMember for
 * each provider member, and listens for state changes on the inherited hierarchy when one exists.
 * The class adds a zero-suppression grouping flag and the provider's key figure indicator to the
 * DOM state. Lookups fall back to formula members when new formulas are supported. Formula
 * creation goes through the inherited providerFormulaSupport.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.QvStructureFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IStructureAccessInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

import java.util.List;

public class QvStructure extends QvCharacteristic implements IQvStructure, IStructureAccessInternal {

  /**
   * Kept with its specific provider type so that containsKeyfigures can delegate to it directly.
   */
  private final IProviderQvStructure providerStructure;

  /**
   * Starts as true and changes only through setGroupsTuplesForZeroSuppression, which raises an
   * event only when the value really changes.
   */
  private boolean zeroSuppressionGrouping = true;

  /**
   * Set from outside; nothing in this class derives or checks it.
   */
  private int structureIndex;
  /**
   * Becomes true after the first getMaxInternalMemberId call has forced getMembers(), so the
   * member id counter covers every member.
   */
  private boolean m_isMaxInternalMemberInitialized;

  public QvStructure(QueryView queryView, IProviderQvStructure providerStructure) {
    super(queryView, providerStructure);
    this.providerStructure = providerStructure;
    getMembers(); // load members
    // The hierarchy field is inherited and may be null; the listener is registered only when it is
    // present.
    if (hierarchy != null) {
      hierarchy.registerEventListener(EventTypes.STATE_CHANGED, this);
    }
  }

  public int getStructureIndex() {
    return structureIndex;
  }

  public void setStructureIndex(int structureIndex) {
    this.structureIndex = structureIndex;
  }

  IProviderQvStructure getProviderStructure() {
    return providerStructure;
  }

  /**
   * The first call runs getMembers() so the counter has seen all members. Later calls read the
   * counter without reloading.
   */
  public int getMaxInternalMemberId() {
    if (!m_isMaxInternalMemberInitialized)
    {
      getMembers(); // init memberIdCounter
      m_isMaxInternalMemberInitialized = true;
    }
    
    int result;
    result = getMemberIdCounter();
    
    return result;
  }

  @Override
  protected QvStructureMember createMember(IProviderInfoObjectMember providerMember) {
    QvStructureMember member = new QvStructureMember(this, (IProviderQvCharacteristicMember) providerMember);
    registerNewMember(member);
    return member;
  }

  public boolean containsKeyfigures() {
    return providerStructure.containsKeyfigures();
  }

  @Override
  public void writeStateIntoDom(IDomWriter domWriter, long flags) {
    // Base state goes first, then both flags, then the optional member list.
    super.writeStateIntoDom(domWriter, flags);

    domWriter.addElement(SeDomConstants.DOM_CONTAINS_KEYFIGURES, containsKeyfigures());
    domWriter.addElement(QvDomConstants.DOM_ZERO_SUPPRESSION_GROUPING, hasGroupsTuplesForZeroSuppression());

    // Members are written only when the bit with value 4 is set in flags. Each member writes
    // itself inside a DOM_MEMBERS node, and nodeCompleted closes that node.
    if ((flags & 4L) > 0) {
      domWriter.addNode(SeDomConstants.DOM_MEMBERS);
      List members = getMembers(); // get all members (otherwise only the loaded ones
      // are taken into account)
      int size = members.size();
      for (int i = 0; i < size; ++i) {
        IStateDomWriter member = (IStateDomWriter) members.get(i);
        member.writeStateIntoDom(domWriter, flags);
      }
      domWriter.nodeCompleted();
    }
  }

  @Override
  protected boolean readStateFromDomNode(IDomReader domReader, boolean processed) {
    // The base class handles the node first; if it processed it, this class adds nothing.
    processed = super.readStateFromDomNode(domReader, processed);
    if (processed) {
      return processed;
    }
    String domEntry = domReader.getName();

    // Only the grouping entry is handled here. For any other name the method returns false, so the
    // caller can treat the node as unprocessed.
    if (QvDomConstants.DOM_ZERO_SUPPRESSION_GROUPING.equals(domEntry)) {
      boolean groupingFlag = domReader.getBoolean();
      if (groupingFlag != hasGroupsTuplesForZeroSuppression()) {
        setGroupsTuplesForZeroSuppression(domReader.getBoolean());
      }
      processed = true;
    }
    return processed;
  }

  public boolean hasGroupsTuplesForZeroSuppression() {
    return zeroSuppressionGrouping;
  }

  public void setGroupsTuplesForZeroSuppression(boolean grouping) {
    if (zeroSuppressionGrouping != grouping) {
      zeroSuppressionGrouping = grouping;
      // A global switch decides whether the change is announced as a state change or as a result
      // set change.
      if (QvEventingSwitch.isNewEventingEnabled) {
        raiseEvent(EventTypes.STATE_CHANGED);
      } else {
        raiseEvent(EventTypes.RESULT_SET_CHANGED);
      }
    }
  }

  @Override
  public boolean isStructure() {
    return true;
  }

  @Override
  public IQvCharacteristicMember lookupMember(IProviderInfoObjectMember providerMember) {
    // The fallback runs only for formula members when the base lookup finds nothing and new
    // formulas are supported. It matches a formula member by identity of its provider object, not
    // by equality.
    IQvCharacteristicMember result = (IQvCharacteristicMember) super.lookupMember(providerMember);
    if (result == null && providerMember.getType() == MemberType.FORMULA && supportsNewFormulas()) {
      IModifiableList formulaMembers = getFormulaMembers();
      int length = formulaMembers.size();
      for (int i = 0; i < length; ++i) {
        IObjectProviderAccess currentMember = (IObjectProviderAccess) formulaMembers
            .get(i);
        if (currentMember.getProviderObject() == providerMember) {
          result = (IQvCharacteristicMember) currentMember;
          break;
        }
      }
    }
    return result;
  }

  @Override
  public IQvFormula createFormulaMember() {
    // When new formulas are not supported, the method throws UnsupportedOperationException instead
    // of returning null.
    if (supportsNewFormulas()) {
      return new QvStructureFormula(this, providerFormulaSupport.createFormula(), providerFormulaSupport.getMemberPresentationForInputString());
    }
    throw new UnsupportedOperationException();
  } 

  @Override
  public IQvStructureMember getMember(String characteristicName, Presentation presentation) {
    return (IQvStructureMember) super.getMember(characteristicName, presentation);
  }

  @Override
  public IQvStructureMember getMember(String characteristicName) {
    return (IQvStructureMember) super.getMember(characteristicName);
  }

  @Override
  public IMdHierarchy getMdHierarchy(String hierarchyName) {
    // getMdHierarchies() is called so that all hierarchy metadata is loaded before the single
    // lookup; getMdHierarchyInternal skips this loading step.
    getMdHierarchies(); // ensures all hierarchies metadata is loaded
    return super.getMdHierarchy(hierarchyName);
  }

  @Override
  protected IMdHierarchy getMdHierarchyInternal(String hierarchyName) {
    return super.getMdHierarchy(hierarchyName);
  }
}
