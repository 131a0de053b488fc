/*
 * Extends the selector's hierarchy node type with query-view result-set presentations and
 * attributes, and writes and reads them as a RESULT_SET element of the state DOM. Both result-set
 * lists are built lazily on first access and cached in fields, so the DOM writer, the reader and
 * the type-dispatch methods all share one instance per node type. Requests for MEMBER_ACCESS or
 * SELECTION go to the inherited lists, and every other type goes to the result-set lists. Members
 * are created as structure nodes or plain nodes, depending on the provider member's interface.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy;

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
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvPresentationAttributeProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.PresentationAttributeProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.RequestedAttributes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.NodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <p>
 * QueryView implementation of the IQvNodeType interface.
 * IQvNodeType is a technical interface which covers functions to handle
 * a hierarchy for types of hierarchy members.
 * </p>
 *
 * @see IQvNodeType
 */
public class QvNodeType
  extends NodeType
  implements IQvNodeType
{
  /**
   * Stays null until getResultSetAttributes first runs, then holds the same list for all later
   * calls.
   */
  private RequestedAttributes resultSetAttributes;
  private RequestedObjects resultSetPresentation;
  /**
   * Set only in the constructor, and only when the provider node type implements the container
   * interface; getResultSetAttributes checks it for null to pick its initial list.
   */
  private IProviderQvAttributeContainer providerQvAttributeContainer;

  /**
   * Holds the hierarchy with its query-view type, so getHierarchy and getSelector return
   * query-view types without a cast.
   */
  private final QvHierarchy m_qvHierarchy;
  QvNodeType(QvHierarchy hierarchy,
      IProviderNodeType providerNodeType)
  {
    super(hierarchy, providerNodeType);
    m_qvHierarchy = hierarchy;

    if (providerNodeType instanceof IProviderQvAttributeContainer)
    {
      providerQvAttributeContainer = (IProviderQvAttributeContainer)providerNodeType;
    }
  }

  @Override
  protected QvAttribute createAttribute(IProviderAttribute providerAttribute)
  {
    // The cast requires every provider attribute of this node type to implement
    // IProviderQvAttribute; any other type throws ClassCastException.
    return new QvAttribute(this, (IProviderQvAttribute)providerAttribute);
  }

  @Override
  public QvHierarchy getHierarchy()
  {
    return m_qvHierarchy;
  }

  public IRestrictedModifiableList getResultSetPresentations()
  {
    // The list is built once; every later call returns the cached instance, including any changes
    // made to it.
    if (resultSetPresentation == null)
    {
      IApplication application = getSelector().getApplication();

      // Three cases: a provider with presentation support gets a synchronized list; a provider
      // whose members have texts defaults to TEXT; any other provider defaults to DISPLAY_KEY.
      if (providerNodeType instanceof IProviderQvPresentationSupport)
      {
        IProviderQvPresentationSupport providerPresentationSupport = (IProviderQvPresentationSupport)providerNodeType;

        resultSetPresentation = new RequestedObjects(application, getPresentations(), true);
        // The synchronizer ties the requested list to the provider's available and result-set
        // presentations rather than to a fixed default.
        resultSetPresentation.setSynchronizer(new PresentationSynchronizer(resultSetPresentation, providerPresentationSupport.getPresentations(), providerPresentationSupport.getResultSetPresentations()));
      }
      else if (providerNodeType.haveMembersText())
      {
        resultSetPresentation = new RequestedObjects(application, getPresentations(), true,
              new ArrayList(Arrays.asList(Presentation.TEXT)));
      }
      else
      {
        resultSetPresentation = new RequestedObjects(application, getPresentations(), true,
            new ArrayList(Arrays.asList(Presentation.DISPLAY_KEY)));
      }

      // Both this node type and the binding controller get STATE_CHANGED events from the list, so
      // a change reaches both of them.
      resultSetPresentation.registerEventListener(EventTypes.STATE_CHANGED, this);
      resultSetPresentation.registerEventListener(EventTypes.STATE_CHANGED, presentationTypeBindingController);
    }

    return resultSetPresentation;
  }

  @Override
  public IRestrictedModifiableList getPresentationsForType(PresentationType type)
  {
    if (type == PresentationType.MEMBER_ACCESS)
    {
      return getMemberAccessPresentations();
    }

    if (type == PresentationType.SELECTION)
    {
      return getSelectionPresentations();
    }

    // Every type other than the two above, including RESULT_SET, falls through to the result-set
    // list.
    return getResultSetPresentations();
  }

  @Override
  protected PresentationAttributeProvider createCustomPresentationProviderAttribute(IInfoObjectExtension extension, Presentation customPresentation)
  {
    return new QvPresentationAttributeProvider(extension, customPresentation,
        service.getApplication().getLocalization());
  }

  @Override
  public IModifiableList getAttributesForPresentationType(PresentationType type)
  {
    if (type == PresentationType.MEMBER_ACCESS)
    {
      return getMemberAccessAttributes();
    }

    if (type == PresentationType.SELECTION)
    {
      return getSelectionAttributes();
    }

    // As with presentations, any type other than MEMBER_ACCESS or SELECTION selects the result-set
    // attributes.
    return getResultSetAttributes();
  }

  public IModifiableList getResultSetAttributes()
  {
    if (resultSetAttributes == null)
    {
      if (providerQvAttributeContainer == null)
      {
        // Without a provider container the list starts empty and no listener is registered, so
        // changes to it raise no STATE_CHANGED on this node type.
        resultSetAttributes = new RequestedAttributes(getApplication(), getAttributes(), new ArrayList<>(0));
      }
      else
      {
        resultSetAttributes = new RequestedAttributes(getApplication(), getAttributes(), providerQvAttributeContainer.getResultSetAttributes());
        resultSetAttributes.registerEventListener(EventTypes.STATE_CHANGED, this);
      }
    }

    return resultSetAttributes;
  }

  public IQueryView getQueryView()
  {
    return m_qvHierarchy.getSelector();
  }

  @Override
  public IQueryView getSelector() {
    return m_qvHierarchy.getSelector();
  }

  @Override
  public void writeStateIntoDom(IDomWriter domWriter, long mode)
  {
    super.writeStateIntoDom(domWriter, mode);

    // Writes RESULT_SET, holding PRESENTATIONS and an optional ATTRIBUTES element; each
    // nodeCompleted closes the most recently opened node, so the calls must stay paired in this
    // order.
    domWriter.addNode("RESULT_SET");
    domWriter.addNode(SeDomConstants.DOM_PRESENTATIONS);

    PresentationType presentationBinding = getPresentationTypeBinding(PresentationType.RESULT_SET);

    // With no binding the presentation list is always written; with a binding it is written only
    // when non-empty, and the bound type's name is added as an attribute.
    if (presentationBinding == null)
    {
      StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_PRESENTATION, getResultSetPresentations());
    }
    else
    {
      if (!getResultSetPresentations().isEmpty())
        {             
            StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_PRESENTATION, getResultSetPresentations());
        }  
        domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_BINDING, presentationBinding.getName());
      }

    domWriter.nodeCompleted();

    // With no attributes the ATTRIBUTES element is left out, so the reader has no attribute
    // binding to restore.
    if (getAttributes().size() > 0)
    {
      domWriter.addNode(SeDomConstants.DOM_ATTRIBUTES);

      // The attribute binding is looked up separately from the presentation binding, and a bound
      // list is written only as the binding name.
      presentationBinding = getAttributePresentationTypeBinding(PresentationType.RESULT_SET);

      if (presentationBinding == null)
      {
        StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_ATTRIBUTE, getResultSetAttributes());
      }
      else
      {
        domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_BINDING, presentationBinding.getName());
      }
      domWriter.nodeCompleted();
    }

    // Closes RESULT_SET, which was opened before the presentations node.
    domWriter.nodeCompleted();
  }

  @Override
  protected IInfoObjectMember createMember(IProviderInfoObjectMember providerMember)
  {
    // Structure members become QvStructureNode and all others become QvNode; both casts require
    // the provider member to be an IProviderNode.
    if (providerMember instanceof IProviderQvStructureMember)
      {
          return new QvStructureNode(m_qvHierarchy, (IProviderNode)providerMember);
      } else {
      return new QvNode(m_qvHierarchy, (IProviderNode)providerMember);
      }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean readStateFromDomNode(IDomReader domReader, boolean defaultState)
  {
    // Tags the base class recognises are consumed there first, so only the remaining tags reach
    // the RESULT_SET handling below.
    boolean processed = super.readStateFromDomNode(domReader, defaultState);

    if (processed)
    {
      return true;
    }

    String tagName = domReader.getName();

    if (tagName.equals("RESULT_SET"))
    {
      // The do-while handles the current child before calling next, so the first child is read
      // right after firstChild with no extra check.
      domReader.firstChild();

      do
      {
        tagName = domReader.getName();

        if (tagName.equals(SeDomConstants.DOM_PRESENTATIONS))
        {
          readPresentationsFromDom(domReader, PresentationType.RESULT_SET);
        }
        else if (tagName.equals(SeDomConstants.DOM_ATTRIBUTES))
        {
          // The binding from the attribute is stored in every case; attribute references are read
          // into the result-set list only when there is no binding, resolved against
          // getAttributes().
          PresentationType binding = PresentationType.get(domReader.getAttributeString(SeDomConstants.DOM_ATTRIBUTE_BINDING));
          bindAttributePresentationType(PresentationType.RESULT_SET, binding);

          if (binding == null)
          {
            StateDomConverterServices.readListObjectReferences(domReader, SeDomConstants.DOM_ATTRIBUTE, getResultSetAttributes(), getAttributes());
          }
        }
      }
      while (domReader.next());

      // Returns the reader to the RESULT_SET level, and true tells the caller that this tag was
      // consumed.
      domReader.childrenCompleted();
      return true;
    }
    else
    {
      // Any other tag is reported as unhandled so that the caller can process it.
      return false;
    }
  }
}
