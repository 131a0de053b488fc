/*
 * Query-view attribute that adds a result-set presentation list and a result-set attribute list to
 * the selector Attribute base, next to the member-access and selection lists it inherits. Both
 * lists are built lazily on first access and cached until destroy drops them.
 * getPresentationsForType and getAttributesForPresentationType send every type other than
 * MEMBER_ACCESS and SELECTION to them. Their state is stored under a RESULT_SET DOM node:
 * writeStateIntoDom writes it, and readStateFromDomNode reads it once the base class has declined
 * a node. Factory overrides create Qv variants for child attributes, members, literal members and
 * member exits, and these reach the query view through this attribute.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.PresentationSynchronizer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Attribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.PresentationAttributeProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.RequestedAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvContext;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;

import java.util.ArrayList;
import java.util.Arrays;

public class QvAttribute extends Attribute implements IQvAttribute {

  /**
   * Null until getResultSetAttributes first runs, and again after destroy.
   */
  protected RequestedAttributes resultSetAttributes;
  /**
   * Null until getResultSetPresentations first runs, and again after destroy.
   */
  protected RequestedObjects resultSetPresentations;

  protected IProviderQvAttribute providerQvAttribute;
  /**
   * The same object as providerQvAttribute when the provider also implements the container
   * interface, otherwise null; getResultSetAttributes branches on whether it is null.
   */
  protected IProviderQvAttributeContainer providerQvAttributeContainer;

  // Creates QvAttribute
  public QvAttribute(IQvAttributeContainer qvAttributeContainer, IProviderQvAttribute providerQvAttribute) {
    super(qvAttributeContainer, providerQvAttribute);
    this.providerQvAttribute = providerQvAttribute;
    m_attributeContainer = qvAttributeContainer;

    // Only such providers supply initial result-set attributes and cause listeners to be
    // registered on that list.
    if(providerQvAttribute instanceof IProviderQvAttributeContainer)
      providerQvAttributeContainer = (IProviderQvAttributeContainer) providerQvAttribute;
  }

  @Override
  protected QvAttribute createAttribute(IProviderAttribute providerAttribute) {
    // Child attributes get this attribute as their container; the cast requires the provider
    // attribute to be an IProviderQvAttribute.
    return new QvAttribute(this, (IProviderQvAttribute) providerAttribute);
  }

  @Override
  protected PresentationAttributeProvider createCustomPresentationProviderAttribute(IInfoObjectExtension extension, Presentation customPresentation) {
    // The custom presentation provider receives the application's localization, taken from the
    // service.
    return new QvPresentationAttributeProvider(extension, customPresentation, this.service.getApplication().getLocalization());
  }

  @Override
  public IRestrictedModifiableList getResultSetPresentations() {
    // The initial content is chosen in this order: the provider's presentation support if it has
    // one; otherwise TEXT if the members have texts; otherwise DISPLAY_KEY.
    if(resultSetPresentations == null) {
      IApplication application = getSelector().getApplication();

      if(providerQvAttribute instanceof IProviderQvPresentationSupport) {
        IProviderQvPresentationSupport providerPresentationSupport = (IProviderQvPresentationSupport) providerQvAttribute;

        // No initial list is passed here. Instead the provider's presentations and its result-set
        // presentations go to a PresentationSynchronizer attached to the list.
        resultSetPresentations = new RequestedObjects(application, getPresentations(), true);

        resultSetPresentations.setSynchronizer(new PresentationSynchronizer(
            resultSetPresentations,
            providerPresentationSupport.getPresentations(),
            providerPresentationSupport.getResultSetPresentations()));

      } else if(providerQvAttribute.haveMembersText()){
        // Example: a provider without presentation support whose members have texts starts with
        // [TEXT]; one without texts starts with [DISPLAY_KEY].
        resultSetPresentations = new RequestedObjects(application, getPresentations(),
            true, new ArrayList<Presentation>(Arrays.asList(Presentation.TEXT)));
      } else {
        resultSetPresentations = new RequestedObjects(application, getPresentations(),
            true, new ArrayList<Presentation>(Arrays.asList(Presentation.DISPLAY_KEY)));
      }
      // Listeners are registered in all three branches, so state changes of the list reach this
      // attribute and presentationTypeBindingController.
      resultSetPresentations.registerEventListener(EventTypes.STATE_CHANGED, this);
      resultSetPresentations.registerEventListener(
          EventTypes.STATE_CHANGED, presentationTypeBindingController);
    }
    return resultSetPresentations;
  }

  @Override
  public IModifiableList getResultSetAttributes() {
    if(resultSetAttributes == null) {
      // Without a container provider the list starts empty and, unlike the presentation list, gets
      // no listeners.
      if(providerQvAttributeContainer == null)
        resultSetAttributes = new RequestedAttributes(
            getApplication(), getAttributes(), new ArrayList<>(0));
      else {
        resultSetAttributes = new RequestedAttributes(
            getApplication(), getAttributes(), providerQvAttributeContainer.getResultSetAttributes());
        resultSetAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
        resultSetAttributes.registerEventListener(
            EventTypes.STATE_CHANGED, presentationTypeAttributeBindingController);
      }
    }
    return resultSetAttributes;
  }

  @Override
  public IRestrictedModifiableList getPresentationsForType(PresentationType type) {
    // MEMBER_ACCESS and SELECTION have their own lists; RESULT_SET and any other type, including
    // null, fall through to the result-set list.
    if(type == PresentationType.MEMBER_ACCESS)
      return getMemberAccessPresentations();

    if(type == PresentationType.SELECTION)
      return getSelectionPresentations();

    return getResultSetPresentations();
  }

  @Override
  public IModifiableList getAttributesForPresentationType(PresentationType type) {
    // Routes types the same way as getPresentationsForType, but over attribute lists.
    if(type == PresentationType.MEMBER_ACCESS)
      return getMemberAccessAttributes();

    if(type == PresentationType.SELECTION)
      return getSelectionAttributes();

    return getResultSetAttributes();
  }

  @Override
  public void destroy() {
    // Base teardown runs first, while the provider references are still set; only then are the
    // cached lists and provider references dropped.
    super.destroy();

    resultSetAttributes = null;
    resultSetPresentations = null;

    providerQvAttribute = null;
    providerQvAttributeContainer = null;
  }

  @Override
  protected boolean readStateFromDomNode(IDomReader domReader, boolean defaultState) {
    boolean ok = super.readStateFromDomNode(domReader, defaultState);

    // A node the base class handled is not looked at again; only nodes it declined are checked for
    // RESULT_SET.
    if (ok) {
      return true;
    }

    // *** read result set stuff
    String tagName = domReader.getName();
    if (tagName.equals("RESULT_SET")) {
      // Steps into the RESULT_SET children and walks them with next(); childrenCompleted ends that
      // walk before true is returned. Children with other names are skipped.
      domReader.firstChild();

      do {
        tagName = domReader.getName();

        if(tagName.equals(SeDomConstants.DOM_PRESENTATIONS)) {
          readPresentationsFromDom(domReader, PresentationType.RESULT_SET);
        } else if (tagName.equals(SeDomConstants.DOM_ATTRIBUTES)) {
          PresentationType binding = PresentationType.get(
              domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_BINDING));
          this.bindAttributePresentationType(PresentationType.RESULT_SET, binding);

          // An explicit list of attribute references is read only when no binding attribute is
          // present; with a binding, the list content is not read from the DOM.
          if(binding == null) {
            // References are resolved against getAttributes(); calling getResultSetAttributes here
            // creates the list if it does not exist yet.
            StateDomConverterServices.readListObjectReferences(
                domReader, SeDomConstants.DOM_ATTRIBUTE, getResultSetAttributes(), getAttributes());
          }
        }
      } while(domReader.next());
      domReader.childrenCompleted();
      return true;
    }
    return false;
  }

  @Override
  public void writeStateIntoDom(IDomWriter domWriter, long mode) {
    super.writeStateIntoDom(domWriter, mode);

    // Nests PRESENTATIONS and ATTRIBUTES inside RESULT_SET, the layout readStateFromDomNode
    // expects. The two inner nodeCompleted calls close each child, and the last one closes
    // RESULT_SET. The getters create the lists if they do not exist yet.
    domWriter.addNode("RESULT_SET");
    domWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);
    StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_PRESENTATION, getResultSetPresentations());
    domWriter.nodeCompleted();
    domWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);
    StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_ATTRIBUTE, getResultSetAttributes());
    domWriter.nodeCompleted();
    domWriter.nodeCompleted();
  }

  @Override
  protected IInfoObjectMember createMember(IProviderInfoObjectMember providerMember) {
    // The cast requires the provider member to be an IProviderAttributeMember; the new member
    // keeps this attribute as its owner.
    return new QvAttributeMember(this, (IProviderAttributeMember) providerMember);
  }

  @Override
  protected IInfoObjectMember createLiteralMember(IProviderLiteralMember providerLiteralMember) {
    return new QvAttributeLiteralMember(this, providerLiteralMember);
  }

  @Override
  protected IInfoObjectMember createMembersExit(IProviderMembersExit providerExit) {
    return new QvAttributeMembersExit(this, providerExit);
  }

  @Override
  protected IInfoObjectMember createSingleMemberExit(IProviderSingleMemberExit providerExit) {
    return new QvAttributeSingleMemberExit(this, providerExit);
  }

  public IQueryView getQueryView() {
    // The container must be an IQvContext, or the cast throws; getSelector below returns the same
    // query view.
    return ((IQvContext)m_attributeContainer).getSelector();
  }

  @Override
  public IQueryView getSelector() {
    return ((IQvContext)m_attributeContainer).getSelector();
  }

  private final IQvAttributeContainer m_attributeContainer;
}
