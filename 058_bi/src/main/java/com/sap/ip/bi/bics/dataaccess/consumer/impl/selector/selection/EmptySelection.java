/*
 * Stands in for a selection that restricts nothing. It answers every query with a fixed value and
 * acts as its own cartesian product and root component. Structural changes are rejected with
 * UnsupportedOperationException, while listener registration and state restore do nothing. State
 * can still be exported: writeStateIntoDom hands the object to a serializer obtained through the
 * service, and the three getStateXml/getStateDomReader methods share one lazily created
 * StateSerializerHelper built around this object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;

import java.io.InputStream;
import java.io.OutputStream;

public class EmptySelection implements ISelection, ICartesianProduct
{
  /**
   * Supplies the session anchor for the serializer fetched on each writeStateIntoDom call, so it
   * must be non-null for that call to work.
   */
  private final IService m_Service;
  /**
   * Created once in the constructor; getComponents returns this same instance on every call.
   */
  private final IModifiableListBase<IComponentList> m_EmptyUnmodifiableList;
  /**
   * Built by whichever of the three state-export methods runs first and reused by the others; it
   * stays null if none of them is called.
   */
  private StateSerializerHelper m_SerializerHelper;

  public EmptySelection(final IService service)
  {
    m_Service = service;
    m_EmptyUnmodifiableList = ModifiableList.createEmptyUnmodifiableList();
  }

  /**
   * No selector backs this object, so callers must cope with null.
   */
  public ISelector getSelector()
  {
    return null;
  }

  /**
   * False even though no members are held; isAll returns true, so the object means "no
   * restriction" rather than "selects nothing".
   */
  public boolean isEmpty()
  {
    return false;
  }

  /**
   * True here while isEmpty is false and isAll is true, and this combination marks the
   * unrestricted placeholder.
   */
  public boolean isEmptySelection()
  {
    return true;
  }

  public boolean isAll()
  {
    return true;
  }

  public boolean isChangeable()
  {
    return false;
  }

  public boolean supportsComplexSelections()
  {
    return false;
  }

  /**
   * Root, cartesian product and shell all resolve to this same object, so navigating from any of
   * them ends here.
   */
  public ISelectionComponent getRootComponent()
  {
    return getCartesianProduct();
  }

  /**
   * The root setter, the cartesian product setter, component creation and both copyContent
   * overloads all throw UnsupportedOperationException, so the object cannot be changed after
   * construction.
   */
  public void setRootComponent(ISelectionComponent rootComponent)
  {
    throw new UnsupportedOperationException();
  }

  public boolean isCartesianProduct()
  {
    return true;
  }

  public ICartesianProduct getCartesianProduct()
  {
    return this;
  }

  public ICartesianProduct getCartesianProductShell()
  {
    return getCartesianProduct();
  }

  public void setCartesianProduct(ICartesianProduct shell)
  {
    throw new UnsupportedOperationException();
  }

  public ISelectionComponent createComponent(ComponentType componentType)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Listener registration silently does nothing, but asking for the registrations throws.
   */
  public EventRegistrationEnumeration getEventRegistrations()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * The listener is not stored, so this object never notifies it.
   */
  public void registerEventListener(EventType eventType, IEventListener eventListener)
  {
  }

  public void unregisterEventListener(EventType eventType, IEventListener eventListener)
  {
  }

  public IModifiableList<IComponentList> getComponents()
  {
    return m_EmptyUnmodifiableList;
  }

  /**
   * Returns null for any info object because there are no per-characteristic member lists.
   */
  public IComponentList getMemberSelection(IInfoObject infoObject)
  {
    return null;
  }

  /**
   * Agrees with isCartesianProduct, so code that switches on the component type handles this
   * object as a cartesian product.
   */
  public ComponentType getType()
  {
    return ComponentType.CARTESIAN_PRODUCT;
  }

  /**
   * The three final overloads fill in PresentationType.SELECTION and false for the arguments they
   * lack, then delegate to the full version.
   */
  public final String getDisplayString()
  {
    return getDisplayString(PresentationType.SELECTION, false);
  }

  public final String getDisplayString(boolean compressAttributes)
  {
    return getDisplayString(PresentationType.SELECTION, compressAttributes);
  }

  public final String getDisplayString(PresentationType presentationType)
  {
    return getDisplayString(presentationType, false);
  }

  /**
   * Returns an empty string for every presentation type and flag value.
   */
  public String getDisplayString(PresentationType presentationType, boolean compressAttributes)
  {
    return "";
  }

  public boolean copyContent(ISelectionComponent anotherComponent)
  {
    throw new UnsupportedOperationException();
  }

  public boolean copyContent(ISelection anotherSelection)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * A new serializer is obtained from the factory on each call with the service's session anchor.
   * The object passes itself so the serializer can write the empty-selection form into the given
   * writer.
   */
  public void writeStateIntoDom(IDomWriter domWriter, long context)
  {
    IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(m_Service.getSessionAnchor());
    serializer.serializeEmptySelection(this, domWriter, context);
  }

  /**
   * The same null check appears in all three export methods, so the helper is created by whichever
   * one runs first.
   */
  public String getStateXml(long context)
  {
    if (m_SerializerHelper == null) {
      m_SerializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
    }
    return m_SerializerHelper.getStateXml(context);
  }

  public void getStateXml(OutputStream outputStream, long context)
  {
    if (m_SerializerHelper == null) {
      m_SerializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
    }
    m_SerializerHelper.getStateXml(outputStream, context);
  }

  public IDomReader getStateDomReader(long context)
  {
    if (m_SerializerHelper == null) {
      m_SerializerHelper = new StateSerializerHelper(this, "BICS_VIEW");
    }
    return m_SerializerHelper.getStateDomReader(context);
  }

  /**
   * False tells callers that the setStateByXml overloads below ignore their input.
   */
  public boolean supportsSetState()
  {
    return false;
  }

  /**
   * All three setStateByXml overloads discard their argument and leave the object unchanged.
   */
  public void setStateByXml(String xmlString)
  {
  }

  public void setStateByXml(InputStream inputStream)
  {
  }

  public void setStateByXml(IDomReader domReader)
  {
  }

  /**
   * Reads nothing and returns false, whatever raiseException is.
   */
  public boolean readStateFromDom(IDomReader reader, boolean raiseException)
  {
    return false;
  }
}
