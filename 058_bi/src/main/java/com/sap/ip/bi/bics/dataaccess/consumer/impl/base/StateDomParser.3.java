package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvStructureInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISortingInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IInterval;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.List;

// Reads selection, characteristic, attribute, node type and presentation state from an XML DOM reader
// and applies it to the model.
public class StateDomParser implements IStateDomParser {

   /**
    * An empty selection returns false without touching the reader.
    */
   public boolean parseSelection(ISelection selection, IDomReader domReader, boolean isOptional) {
      if (selection.isEmptySelection())
         return false;

      return parseSelectionComponent(selection.getRootComponent(), domReader, isOptional);
   }

   /**
    * Returns false, reading nothing, unless the reader is on a SELECTION element. An unknown or
    * non-cartesian type attribute throws rather than being skipped. The result is true whenever
    * the element has children, even if none of them is CHARACTERISTICS.
    */
   public boolean parseCartesianProduct(ICartesianProduct cartesianProduct, IDomReader domReader, boolean isOptional) {
      if (!"SELECTION".equals(domReader.getName()))
         return false;

      Selection.ComponentType type = Selection.ComponentType.get(domReader.getAttributeString("type"));
      if (type == null)
         throw new BicsProgrammErrorException("Invalid selection type.");

      if (type != Selection.ComponentType.CARTESIAN_PRODUCT)
         throw new BicsProgrammErrorException("Invalid selection type, only cartesian products are supported.");

      boolean isChanged = false;

      if (domReader.hasChildren())
      {
         isChanged = true;
         domReader.firstChild();
         do
         {
            if ("CHARACTERISTICS".equals(domReader.getName()))
            {
               parseCartesianProductCharacteristicsInformation(cartesianProduct, domReader);
               // Only the first CHARACTERISTICS child is applied; any later siblings are left
               // unread. The loop is still closed by the childrenCompleted call below, which pairs
               // with firstChild above.
               break;
            }
         }
         while (domReader.next());

         domReader.childrenCompleted();
      }

      return isChanged;
   }

   /**
    * Returns null when the type attribute is unknown or the member cannot be resolved. Literal
    * members created for read-ahead are also added to readAheadSelection.
    */
   private IInfoObjectMember getMember(IInterval interval, IDomReader domReader, IComponentList readAheadSelection, boolean readNotExistingMembers) {
      MemberType memberType = MemberType.get(domReader.getAttributeString("type"));
      if (memberType == null)
         return null;

      if (MemberType.MEMBER == memberType || MemberType.SERVER_BASED_FORMULA == memberType || MemberType.FORMULA == memberType) {
         String attributeId = domReader.getAttributeString("attribute");
         // With a read-ahead list, a KEY literal is always created and queued, and lookup is left
         // to the batch resolution. Without one, the name is looked up directly. It falls back to
         // a KEY literal only when readNotExistingMembers is set; otherwise null is returned.
         if (attributeId.length() == 0) {
            if (readAheadSelection == null) {
               IInfoObjectMember member = interval.getInfoObject().getMember(domReader.getAttributeString("name"));

               if (member == null && readNotExistingMembers)
               {
                  ILiteralMember literalMember = interval.getInfoObject().createPresentationLiteralMember();
                  literalMember.setValue(Presentation.KEY, domReader.getAttributeString("name"));
                  return (IInfoObjectMember)literalMember;
               }
               return member;
            }
            ILiteralMember literalMember = interval.getInfoObject().createPresentationLiteralMember();
            literalMember.setValue(Presentation.KEY, domReader.getAttributeString("name"));
            readAheadSelection.addMember(literalMember);
            return (IInfoObjectMember)literalMember;
         }
         else {
            IAttributeContainer container = (IAttributeContainer)interval.getInfoObject();
            IAttribute attribute = container.getAttribute(attributeId);
            if (attribute != null)
               return attribute.getMember(domReader.getAttributeString("name"));
            return null;
         }
      }

      if (MemberType.MEMBER_EXITS == memberType)
         return interval.getInfoObject().getMembersExit(domReader.getAttributeString("name"));

      if (MemberType.SINGLE_MEMBER_EXIT == memberType)
         return interval.getInfoObject().getSingleMemberExit(domReader.getAttributeString("name"));

      if (MemberType.LITERAL_MEMBER == memberType) {
         if (domReader.hasChildren()) {
            domReader.firstChild();
            String value = null;
            Presentation presentation = null;

            do {
               String node = domReader.getName();
               if ("PRESENTATION".equals(node))
               {
                  // The presentation id is matched against the info object's own presentations
                  // first, and only then against the global Presentation constants.
                  presentation = (Presentation)interval.getInfoObject().getPresentations().get(domReader.getString());
                  if (presentation == null)
                     presentation = Presentation.get(domReader.getString());
               }
               else if ("VALUE".equals(node))
                  value = domReader.getString();
            } while (domReader.next());
            domReader.childrenCompleted();

            // Both VALUE and PRESENTATION must be present, or null is returned. searchForBestMatch
            // then maps the presentation onto one the info object offers.
            if (value != null && presentation != null)
            {
               presentation = Presentation.searchForBestMatch(interval.getInfoObject().getPresentations().unmodifiableList(), presentation);
               IInfoObjectMember member = null;

               if (presentation == Presentation.KEY)
               {
                  if (readAheadSelection == null)
                  {
                     member = interval.getInfoObject().getMember(value);
                  }
                  else {
                     ILiteralMember literalMember = interval.getInfoObject().createPresentationLiteralMember();
                     literalMember.setValue(presentation, value);
                     readAheadSelection.addMember(literalMember);
                     member = literalMember;
                  }
               }
               else if (presentation == Presentation.DISPLAY_KEY)
               {
                  if (readAheadSelection == null)
                  {
                     member = interval.getInfoObject().getMember(value, presentation);
                  }
                  else {
                     ILiteralMember literalMember = interval.getInfoObject().createPresentationLiteralMember();
                     literalMember.setValue(presentation, value);
                     readAheadSelection.addMember(literalMember);
                     member = literalMember;
                  }
               }

               // Only KEY and DISPLAY_KEY are resolved to real members. Every other presentation,
               // and a failed direct lookup, ends up as a literal member. The literal is queued
               // for read-ahead only when a read-ahead list is in use.
               if (member == null)
               {
                  member = interval.getInfoObject().createPresentationLiteralMember();
                  ((ILiteralMember)member).setValue(presentation, value);
                  if (readAheadSelection != null)
                     readAheadSelection.addMember(member);
               }

               return member;
            }
         }
         return null;
      }

      if (memberType.isNode())
         return getNode(interval.getInfoObject(), domReader, readAheadSelection);

      return null;
   }

   /**
    * Only CHARACTERISTIC elements that have children are applied; the others are skipped.
    */
   private void parseCartesianProductCharacteristicsInformation(ICartesianProduct cartesianProduct, IDomReader domReader) {
      if (domReader.hasChildren())
      {
         domReader.firstChild();
         do
         {
            if ("CHARACTERISTIC".equals(domReader.getName()))
            {
               if (domReader.hasChildren())
               {
                  parseCartesianProductCharacteristicInformation(cartesianProduct, domReader);
               }

            }
         }
         while (domReader.next());

         domReader.childrenCompleted();
      }
   }

   private void parseCartesianProductCharacteristicInformation(ICartesianProduct cartesianProduct, IDomReader domReader) {
      String charName = domReader.getAttributeString("name");
      // Characteristics unknown to the selector, or without a member selection, are skipped
      // together with their children.
      ICharacteristic characteristic = cartesianProduct.getSelector().getCharacteristic(charName);
      if (characteristic != null)
      {
         if (domReader.hasChildren())
         {
            IComponentList components = cartesianProduct.getMemberSelection(characteristic);
            if (components != null)
            {

               domReader.firstChild();
               do
               {
                  if ("SELECTIONS".equals(domReader.getName()))
                  {
                     // The current components are cleared as soon as a SELECTIONS element is seen,
                     // so an empty SELECTIONS element empties the selection. If several SELECTIONS
                     // elements appear, only the last one survives.
                     components.getComponents().clear();

                     if (domReader.hasChildren())
                     {
                        ArrayList<IComponent> newComponents = null;
                        domReader.firstChild();

                        IComponentList readAheadSelection = null;
                        // Structures get no read-ahead list, so their members are looked up one by
                        // one in getMember. Other characteristics collect literal members here so
                        // they can be resolved together.
                        if (!characteristic.isStructure())
                           readAheadSelection = characteristic.createSelectionComponentList();

                        do
                        {
                           if ("SELECTION".equals(domReader.getName()))
                           {
                              IComponent component = createSelectionComponent(characteristic, domReader, readAheadSelection);
                              if (component != null)
                              {
                                 if (newComponents == null)
                                    newComponents = new ArrayList<IComponent>();
                                 newComponents.add(component);
                              }

                           }
                        }
                        while (domReader.next());

                        domReader.childrenCompleted();

                        // New components are staged in a separate list so that readAheadMembers
                        // resolves the collected literals before anything is added. If no
                        // SELECTION child yields a component, the cleared list stays empty.
                        if (newComponents != null) {
                           ComponentMembersReader.readAheadMembers(newComponents, readAheadSelection, characteristic);
                           components.getComponents().addAll(newComponents);
                        }
                     }
                  }

               }
               while (domReader.next());
               domReader.childrenCompleted();

            }

         }

      }
   }

   private boolean parsePresentations(IInfoObject infoObject, IDomReader domReader, PresentationType presentationType) {


      PresentationType currentBinding = infoObject.getPresentationTypeBinding(presentationType);
      PresentationType newBinding = PresentationType.get(domReader.getAttributeString("binding"));
      if (currentBinding != newBinding)
         infoObject.bindPresentationType(presentationType, newBinding);

      // A non-null binding means this type shares the presentations of the bound type. For every
      // type except RESULT_SET nothing more is read, and the children of this element are skipped.
      // RESULT_SET goes on to read its own list.
      if (newBinding != null && presentationType != PresentationType.RESULT_SET)
         return true;

      IRestrictedModifiableList<Presentation> presentations = infoObject.getPresentationsForType(presentationType);

      if (domReader.hasChildren())
      {
         List<Presentation> listFromXml = new ArrayList<Presentation>(9);
         domReader.firstChild();

         IUnmodifiableList<Presentation> presentationsForInfoObject = infoObject.getPresentations();

         do
         {
            String node = domReader.getName();
            if ("PRESENTATION".equals(node))
            {
               String presentationTextId = domReader.getString();
               // As for literal members, the info object's own presentation list wins. A global
               // constant is used only after searchForBestMatch has mapped it to a presentation
               // the info object supports. Ids that match nothing are dropped.
               Presentation presentation = (Presentation)presentationsForInfoObject.get(presentationTextId);
               if (presentation == null)
               {
                  presentation = Presentation.get(presentationTextId);
                  if (presentation != null)
                     presentation = Presentation.searchForBestMatch(presentationsForInfoObject.unmodifiableList(), presentation);

               }
               if (presentation != null)
                  listFromXml.add(presentation);
            }
         }
         while (domReader.next());

         // Children are present but none resolved, so a default is chosen. The order is TEXT, then
         // DISPLAY_KEY_MIXED_COMPOUNDMENT, then DISPLAY_KEY, then the first available
         // presentation. If the info object has no presentations at all, the list stays empty and
         // performDelta clears the target.
         if (listFromXml.size() == 0)
         {
            if (infoObject.getPresentations().contains(Presentation.TEXT))
               listFromXml.add(Presentation.TEXT);
            else if (infoObject.getPresentations().contains(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT))
               listFromXml.add(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
            else if (infoObject.getPresentations().contains(Presentation.DISPLAY_KEY))
               listFromXml.add(Presentation.DISPLAY_KEY);
            else if (infoObject.getPresentations().size() > 0)
               listFromXml.add(infoObject.getPresentations().get(0));
         }

         domReader.childrenCompleted();
         performDelta(listFromXml, presentations);
      }
      else {
         if (!presentations.isEmpty())
         {
            // No children and no binding means the stored list is cleared. With a binding, the
            // list is cleared only when it differs by identity, size or order from the list of the
            // bound type.
            boolean changed = newBinding == null;
            if (newBinding != null)
            {
               //Check for changes
               IRestrictedModifiableList<Presentation> presentationsForBinding = infoObject.getPresentationsForType(newBinding);
               IRestrictedModifiableList<Presentation> presentationsForEntity = infoObject.getPresentationsForType(presentationType);
               if (presentationsForEntity.size() == presentationsForBinding.size())
               {
                  for (int i = 0; i < presentationsForBinding.size(); ++i)
                  {
                     if (presentationsForEntity.get(i) != presentationsForBinding.get(i))
                     {
                        changed = true;
                        break;
                     }
                  }
               }
               else {
                  changed = true;
               }
            }
            if (changed)
            {
               // The clear happens between unbinding and rebinding to newBinding. The type
               // therefore ends up bound to newBinding with its own list emptied.
               infoObject.bindPresentationType(presentationType, null);
               presentations.clear();
               infoObject.bindPresentationType(presentationType, newBinding);
            }
         }
      }

      return true;
   }

   /**
    * Elements are compared by identity and position. The target is rewritten only when they
    * differ, so an unchanged list is never cleared and refilled. For example, [KEY, TEXT] against
    * [TEXT, KEY] is a change and is rewritten.
    */
   private<T> void performDelta(List<T> listFromXml, List<T> list) {
      boolean isEqual = false;

      if (listFromXml.size() == list.size())
      {
         isEqual = true;
         for (int i = 0; i < listFromXml.size(); ++i)
         {
            if (listFromXml.get(i) != list.get(i))
            {
               isEqual = false;
               break;
            }
         }
      }
      if (!isEqual)
      {
         list.clear();
         for (T presentation : listFromXml)
         {
            list.add(presentation);
         }
      }
   }

   private boolean parseNodeType(INodeType nodeType, IDomReader domReader, boolean isOptional) {

      // A missing visible attribute resets the node type to visible instead of keeping the
      // previous setting.
      if (domReader.hasAttribute("visible"))
         nodeType.setVisible(domReader.getAttributeBoolean("visible"));
      else
         nodeType.setVisible(true);

      if (!domReader.hasChildren())
         return false;

      boolean result = false;
      domReader.firstChild();

      // Node types from the query view also understand RESULT_SET. Other node types only get the
      // shared container nodes. The result is true if any child node was recognised.
      if (nodeType instanceof IQvNodeType)
      {
         IQvNodeType qvNodeType = (IQvNodeType)nodeType;
         do
         {
            result |=  parseQvNodeTypeNode(qvNodeType, domReader, isOptional);
         }
         while (domReader.next());
      }
      else {
         do
         {
            result |= parseAttributeContainerNode(nodeType, domReader, isOptional);
         }
         while (domReader.next());
      }

      domReader.childrenCompleted();
      return result;
   }

   private boolean parseQvNodeTypeNode(IQvNodeType nodeType, IDomReader domReader, boolean isOptional) {
      boolean processed = parseAttributeContainerNode(nodeType, domReader, isOptional);
      if (processed)
         return true;

      String node = domReader.getName();

      if (node.equals("RESULT_SET"))
      {
         domReader.firstChild();
         do
         {
            node = domReader.getName();
            if (node.equals("PRESENTATIONS"))
            {
               parsePresentations(nodeType, domReader, PresentationType.RESULT_SET);
            }
            else if (node.equals("ATTRIBUTES"))
            {
               // Under RESULT_SET the binding is always applied, even when null, which removes an
               // existing binding. The explicit attribute list is read only when there is no
               // binding.
               PresentationType binding = PresentationType.get(domReader.getAttributeString("binding"));
               nodeType.bindAttributePresentationType(PresentationType.RESULT_SET, binding);

               if (binding == null)
               {
                  readListObjectReferences(domReader, "ATTRIBUTE", nodeType.getResultSetAttributes(), nodeType.getAttributes());
               }
            }
         }
         while (domReader.next());

         domReader.childrenCompleted();
         return true;
      }

      return false;
   }

   /**
    * Returns false when the element has no children. Otherwise it returns true if any child node
    * was recognised.
    */
   private boolean parseAttribute(IAttribute attribute, IDomReader domReader, boolean isOptional) {
      boolean result = false;
      if (!domReader.hasChildren())
         return result;

      domReader.firstChild();

      if (attribute instanceof IQvAttribute)
      {
         IQvAttribute qvCharacteristic = (IQvAttribute)attribute;
         do
         {
            result |= parseQvAttributeNode(qvCharacteristic, domReader, isOptional);
         }
         while (domReader.next());
      }
      else {
         do
         {
            result |= parseAttributeContainerNode(attribute, domReader, isOptional);
         }
         while (domReader.next());
      }

      domReader.childrenCompleted();
      return result;
   }

   public boolean parseCharacteristic(ICharacteristic characteristic, IDomReader domReader, boolean isOptional) {
      boolean result = false;
      if (!domReader.hasChildren())
         return result;

      domReader.firstChild();

      // Dispatch order matters. Structures are checked before the query view characteristic type,
      // so a structure never reaches parseQvCharacteristicNode directly, only through
      // parseQvStructureNode.
      if (characteristic.isStructure())
      {
         if (characteristic instanceof IQvStructureInternal)
         {
            IQvStructureInternal qvStructure = (IQvStructureInternal)characteristic;
            do
            {
               result |= parseQvStructureNode(qvStructure, domReader, isOptional);
            }
            while (domReader.next());
         }
         else {
            do
            {
               result |= parseAttributeContainerNode(characteristic, domReader, isOptional);
            }
            while (domReader.next());
         }
      }
      else if (characteristic instanceof IQvCharacteristicInternal)
      {
         IQvCharacteristicInternal qvCharacteristic = (IQvCharacteristicInternal)characteristic;
         do
         {
            result |= parseQvCharacteristicNode(qvCharacteristic, domReader, isOptional);
         }
         while (domReader.next());
      }
      else {
         do
         {
            result |= parseCharacteristicNode(characteristic, domReader, isOptional);
         }
         while (domReader.next());
      }

      domReader.childrenCompleted();
      return result;
   }

   public boolean parseQvCharacteristic(IQvCharacteristicInternal characteristic, IDomReader domReader, boolean isOptional) {
      boolean result = false;
      if (!domReader.hasChildren())
         return result;

      domReader.firstChild();

      do
      {
         result |= parseQvCharacteristicNode(characteristic, domReader, isOptional);
      }
      while (domReader.next());

      domReader.childrenCompleted();

      return result;
   }

   private boolean parseQvStructureNode(IQvStructureInternal structure, IDomReader domReader, boolean isOptional) {
      // The characteristic-level nodes are tried first. ZERO_SUPPRESSION_GROUPING is checked only
      // if none of them matched.
      boolean processed = parseQvCharacteristicNode(structure, domReader, isOptional);
      if (processed)
         return true;

      String node = domReader.getName();

      if ("ZERO_SUPPRESSION_GROUPING".equals(node))
      {
         // The setter is called only when the value actually changes. The element still counts as
         // processed either way.
         if (domReader.getBoolean() != structure.hasGroupsTuplesForZeroSuppression())
            structure.setGroupsTuplesForZeroSuppression(domReader.getBoolean());
         return true;
      }
      return false;
   }

   private boolean parseAttributeContainerNode(IInfoObjectAttributeContainer container, IDomReader domReader, boolean isOptional) {
      String node = domReader.getName();

      if (node.equals("MEMBER_ACCESS"))
      {
         // The mode is changed only when the attribute is present and the container supports
         // access modes. An unknown mode id is ignored, and the current mode stays.
         if (domReader.hasAttribute("mode") && container.supportsMemberAccessModes())
         {
            IMemberAccessMode mode = (IMemberAccessMode)container.getMemberAccessModes().get(domReader.getAttributeString("mode"));
            if (mode != null)
               container.setMemberAccessMode(mode);
         }

         domReader.firstChild();
         do
         {
            node = domReader.getName();
            if (node.equals("SORTING"))
            {
               // Sorting is parsed only if the container supports it and its sorting object is an
               // ISortingInternal. Otherwise the SORTING element is skipped.
               if (container.supportsMemberSorting() && container.getMemberAccessSorting() instanceof ISortingInternal)
                  parseSorting((ISortingInternal)container.getMemberAccessSorting(), domReader, isOptional);
            }
            else if (node.equals("PRESENTATIONS"))
            {
               parsePresentations(container, domReader, PresentationType.MEMBER_ACCESS);
            }
            else if (node.equals("ATTRIBUTES"))
            {
               PresentationType binding = PresentationType.get(domReader.getAttributeString("binding"));
               container.bindAttributePresentationType(PresentationType.MEMBER_ACCESS, binding);

               if (binding == null)
               {
                  readListObjectReferences(domReader, "ATTRIBUTE", container.getMemberAccessAttributes(), container.getAttributes());
               }
            }
         }
         while (domReader.next());
         domReader.childrenCompleted();
         return true;
      }
      else if (node.equals("SELECTION"))
      {
         domReader.firstChild();
         do
         {
            node = domReader.getName();
            if (node.equals("PRESENTATIONS"))
            {
               if (container != null)
                  parsePresentations(container, domReader, PresentationType.SELECTION);
            }
            else if (node.equals("ATTRIBUTES"))
            {
               // Unlike MEMBER_ACCESS and RESULT_SET, a missing binding here does not unbind. The
               // current binding is kept, and the explicit attribute list is read.
               PresentationType binding = PresentationType.get(domReader.getAttributeString("binding"));
               if (binding != null)
                  container.bindAttributePresentationType(PresentationType.SELECTION, binding);
               else
                  readListObjectReferences(domReader, "ATTRIBUTE", container.getSelectionAttributes(), container.getAttributes());
            }

         }
         while (domReader.next());
         domReader.childrenCompleted();

         return true;
      }
      else if (node.equals("ATTRIBUTES") && domReader.hasChildren()) {
         domReader.firstChild();
         do
         {
            String name = domReader.getAttributeString("name");
            if (name != null)
            {
               IAttribute attribute = (IAttribute)container.getAttributes().get(name);
               if (attribute != null)
                  parseAttribute(attribute, domReader, isOptional);
            }
         }
         while (domReader.next());
         domReader.childrenCompleted();
         return true;
      }
      else if (node.equals("CUSTOM_PARAMETERS")) {
         if (container instanceof ICustomParameterContainerBase)
         {
            ICustomParameterContainerBase parameterContainer = (ICustomParameterContainerBase)container;

            // An empty element is a no-op when no custom parameter container exists yet. The node
            // is reported as processed even when the container cannot hold custom parameters.
            if (parameterContainer.getCustomParameterContainer() != null || domReader.hasChildren())
               parseCustomParameterContainer(parameterContainer, domReader, isOptional);
         }
         return true;
      }
      else if (node.equals("VISUALIZATION_LEVEL")) {
         // The visualization level is applied, but false is still returned. Callers therefore keep
         // trying their own handlers, and the node does not count as processed.
         if (container != null)
            container.setVisualizationLevel(VisualizationLevel.get(domReader.getString()));
      }
      return false;
   }

   private boolean parseQvAttributeNode(IQvAttribute attribute, IDomReader domReader, boolean isOptional) {
      // The shared container nodes are tried first. RESULT_SET is handled only if none of them
      // matched.
      boolean processed = parseAttributeContainerNode(attribute, domReader, isOptional);
      if (processed)
         return true;

      String node = domReader.getName();

      if (node.equals("RESULT_SET"))
      {
         domReader.firstChild();
         do
         {
            node = domReader.getName();
            if (node.equals("PRESENTATIONS"))
            {
               parsePresentations(attribute, domReader, PresentationType.RESULT_SET);
            }
            else if (node.equals("ATTRIBUTES"))
            {
               PresentationType binding = PresentationType.get(domReader.getAttributeString("binding"));
               attribute.bindAttributePresentationType(PresentationType.RESULT_SET, binding);

               if (binding == null)
               {
                  readListObjectReferences(domReader, "ATTRIBUTE", attribute.getResultSetAttributes(), attribute.getAttributes());
               }
            }
         }
         while (domReader.next());

         domReader.childrenCompleted();
         return true;
      }

      return false;
   }
}
