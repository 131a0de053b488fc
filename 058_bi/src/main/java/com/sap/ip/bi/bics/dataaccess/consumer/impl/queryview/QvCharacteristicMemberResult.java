/*
 * Stands in for the result (totals) member of one query view characteristic. The only state is the
 * owning characteristic, which supplies the query view and creates selections. Name, text,
 * identifiers and display strings all come from the name of MemberType.RESULT, so every text
 * overload returns the same string whatever presentation or flag is passed. Date, number,
 * document, attribute, input string and internal id accessors throw UnsupportedOperationException.
 * RRI queries report no receivers and no sender. The object is its own perma object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISingleMember;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class QvCharacteristicMemberResult implements IQvCharacteristicMember {
   /**
    * Also returned for getInfoObject, and asked for the query view by getSelector and
    * getQueryView.
    */
   private final IQvCharacteristic characteristic;

   QvCharacteristicMemberResult(IQvCharacteristic characteristic) {
      this.characteristic = characteristic;
   }

   @Override
   public IQvCharacteristic getQvCharacteristic() {
      return this.characteristic;
   }

   @Override
   public IQvCharacteristic getCharacteristic() {
      return this.characteristic;
   }

   @Override
   public MemberType getType() {
      return MemberType.RESULT;
   }

   @Override
   public String getAlternativeName() {
      return null;
   }

   @Override
   public String getName() {
      // getText, getDisplayString and getMemberIdentifier all resolve to this same string, so
      // changing it changes every text this member shows.
      return getType().getName();
   }

   @Override
   public String getText() {
      return getName();
   }

   @Override
   public boolean hasAlternativeName() {
      return false;
   }

   @Override
   public Selection.IntersectionType containedInSelection(IComponent component) {
      // Delegates with a null member path, so both overloads give the same answer.
      return this.containedInSelection(component, null);
   }

   @Override
   public Selection.IntersectionType containedInSelection(IComponent component, String memberPath) {
      // Returns PARTIALLY_CONTAINED for any component and path, because the component is never
      // inspected.
      return Selection.IntersectionType.PARTIALLY_CONTAINED;
   }

   @Override
   public ISingleMember createSelection() {
      // The cast relies on the characteristic returning an ISingleMember for SINGLE_MEMBER.
      // set(this) then makes the new selection point at this result member.
      ISingleMember selection = (ISingleMember) this.characteristic.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
      selection.set(this);
      return selection;
   }

   @Override
   public IQvAttributeMember getAttributeMember(IAttribute attribute) {
      throw new UnsupportedOperationException();
   }

   @Override
   public String getBaseValue(Presentation presentation) {
      return getValue(presentation);
   }
   
   @Override
   public String getBaseValue(Presentation presentation, PresentationType presentationType) {
      // The presentation type is ignored, so this gives the same value as the one-argument
      // overload.
      return getValue(presentation);
   }   

   @Override
   public Date getDate() {
      throw new UnsupportedOperationException();
   }

   @Override
   public String getDisplayString() {
      return getText();
   }
   
   @Override
   public String getDisplayString(PresentationType presentationType) {
      return getDisplayString();
   }

   @Override
   public String getDisplayString(boolean omitAttributes) {
      return getDisplayString();
   }
   
   @Override
   public String getDisplayString(PresentationType presentationType, boolean omitAttributes) {
      return getDisplayString();
   }    

   @Override
   public double getDouble() {
      throw new UnsupportedOperationException();
   }

   @Override
   public IQvInfoObject getInfoObject() {
      return getCharacteristic();
   }

   @Override
   public int getInt() {
      throw new UnsupportedOperationException();
   }

   @Override
   public String getMemberIdentifier() {
      return getType().getName();
   }
   
   @Override
   public String getGlobalMemberIdentifier() {
      return getType().getName();
   }   

   @Override
   public long getTimeSpan() {
      throw new UnsupportedOperationException();
   }

   @Override
   public String getValue(Presentation presentation) {
      // Key presentations take getName and the others take getText. Both give the RESULT type
      // name, so the branch changes nothing for this class.
      return presentation.isKeyPresentation() ? getName() : getText();
   }
   
   @Override
   public String getValue(Presentation presentation, PresentationType presentationType) {
      return getValue(presentation);
   }   

   @Override
   public IBIResourceList getDocuments() {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean hasDocuments() {
      return false;
   }

   @Override
   public List<IReceiver> getRRIReceivers() {
      return Collections.emptyList();
   }

   @Override
   public boolean isGenericRRISender() {
      return false;
   }

   @Override
   public boolean isRRISender() {
      return false;
   }

   @Override
   public IResult processGenericRRI() {
      return null;
   }

   @Override
   public boolean subComponentsHaveDifferentRRIReceivers() {
      return false;
   }

   @Override
   public IQueryView getSelector() {
      return characteristic.getQueryView();
   }

   @Override
   public IQueryView getQueryView() {
      return characteristic.getQueryView();
   }

   @Override
   public boolean equals(Object obj) {
      // Equality ignores the characteristic and the class. Any IInfoObjectMember whose type is
      // RESULT counts as equal, including the result member of a different characteristic.
      if ((obj == null) || (!(obj instanceof IInfoObjectMember))) {
         return false;
      }
      return ((IInfoObjectMember) obj).getType() == MemberType.RESULT;
   }

   @Override
   public int hashCode() {
      // Returns a constant because equality does not depend on the characteristic, so two equal
      // result members still share one hash value.
      return -1;
   }

   @Override
   public IQvNode getNode() {
      return null;
   }

   @Override
   public SemanticValueType getSubType() {
      return null;
   }

   @Override
   public boolean hasSubType() {
      return false;
   }

   @Override
   public boolean isHighlighted() {
      return false;
   }

   @Override
   public boolean isPermaObject() {
      return true;
   }

   @Override
   public IQvCharacteristicMember retrievePermaObject() {
      // Runs the deprecation check, then returns this. getPermaObject skips the check.
      DeprecationManager.checkRetrievePermaObject();
      return this;
   }

   @Override
   public IQvCharacteristicMember getPermaObject() {
      return this;
   }

   @Override
   public String getInputStringForSelection() {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean hasInputStringForSelection() {
      return false;
   }

   @Override
   public int getInternalId() {
      throw new UnsupportedOperationException();
   }
}
