/*
 * Wraps a provider-side selection in a consumer-side object whose root, when present, is a
 * CartesianProduct built over the provider's root component. State changes reach onEvent from the
 * root and, if bottom-up notification is enabled, from the provider selection itself. onEvent then
 * rebuilds or resynchronizes the root and re-raises STATE_CHANGED to this object's own listeners.
 * Only Cartesian-product components are accepted as root or created; other component types end in
 * a runtime exception. State XML goes through the selector's persistence service or a lazily
 * created StateSerializerHelper, and a selector flag checked on every call chooses between them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.base.service.xml.StateSerializerHelper;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelection;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

public class Selection extends EventSource
  implements ISelection, IEventListener, IStateDomWriter, IStateDomReader, IObjectProviderAccess
{
  protected ISelector selector;
  protected IProviderSelection providerSelection;
  protected CartesianProduct root;
  /**
   * Set only while onEvent installs a rebuilt root, so events raised during setRootComponent
   * trigger neither another rebuild nor a re-raised STATE_CHANGED.
   */
  private boolean inProviderRootChangeProcessing;
  /**
   * Starts true in the constructor; isChangeable requires both this flag and the provider's own
   * changeability.
   */
  private boolean semanticallyChangeable;
  /**
   * Created on first use by whichever legacy serialization method runs first, then shared by every
   * getStateXml, getStateDomReader and setStateByXml overload.
   */
  private StateSerializerHelper serializerHelper;

  public Selection(ISelector selector, IProviderSelection providerSelection, boolean bottomUpNotification)
  {
    this.selector = selector;
    this.providerSelection = providerSelection;
    // If the provider has no root yet, root stays null; toString and getDisplayString then report
    // "Empty" and writeStateIntoDom writes nothing.
    IProviderCartesianProduct providerRoot = (IProviderCartesianProduct)this.providerSelection.getRootComponent();
    if (providerRoot != null) {
      this.root = new CartesianProduct(this.selector, providerRoot);
      this.root.registerEventListener(EventTypes.STATE_CHANGED, this);

      // The root is registered for both its state-changed events and its list-object changes, so
      // either kind of change reaches onEvent.
      this.root.registerListObjectStateChangedListener(this);
    }
    // Provider-side changes, such as a new provider root, reach this object only when
    // bottomUpNotification is set and the provider can raise events.
    if ((bottomUpNotification) && ((providerSelection instanceof IEventSource)))
    {
      ((IEventSource)providerSelection).registerEventListener(EventTypes.STATE_CHANGED, this);
    }
    this.semanticallyChangeable = true;
  }

  public final ISessionAnchor getApplication()
  {
    return this.selector.getApplication();
  }

  public void setSemanticallyChangeable(boolean changeable) {
    this.semanticallyChangeable = changeable;
  }

  public boolean isEmpty() {
    return this.providerSelection.isEmpty();
  }

  public boolean isAll() {
    return this.providerSelection.isAll();
  }

  public boolean isChangeable() {
    // Provider changeable but setSemanticallyChangeable(false) called gives false, as does an
    // unchangeable provider with the flag still true.
    return (this.providerSelection.isChangeable()) && (this.semanticallyChangeable);
  }

  public boolean supportsComplexSelections() {
    return false;
  }

  public ISelectionComponent getRootComponent()
  {
    return this.root;
  }

  public void setRootComponent(ISelectionComponent selectionMember) {
    // The old root is detached first so its later events no longer reach this selection.
    if (this.root != null) {
      this.root.unregisterListObjectStateChangedListener(this);
      this.root.unregisterEventListener(EventTypes.STATE_CHANGED, this);
    }
    if ((selectionMember instanceof CartesianProduct)) {
      // The provider gets the new component before root changes, so root.getProviderComponent()
      // and the provider's root match again, which is the comparison onEvent relies on.
      this.providerSelection.setRootComponent(((CartesianProduct)selectionMember).getProviderComponent());

      this.root = ((CartesianProduct)selectionMember);

      this.root.registerEventListener(EventTypes.STATE_CHANGED, this);
      this.root.registerListObjectStateChangedListener(this);
      // Only when this object is the selector's current selection state is each characteristic's
      // selection state requested again after the swap.
      if (this.selector.getSelectionState() == this) {
        // touch each characteristic's selection state so it is rebuilt from the new root
        Iterator<? extends ICharacteristic> it = this.selector.getCharacteristicsExt().unmodifiableIterator();
        while (it.hasNext()) {
          ICharacteristic characteristic = it.next();
          if (characteristic.supportsSelectionState())
            characteristic.getSelectionState();
        }
      }
    }
    else {
      // A null member also ends here, but with a NullPointerException from getType, since
      // instanceof is false for null.
      throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { selectionMember.getType() });
    }
  }

  public boolean isCartesianProduct()
  {
    return true;
  }

  public ICartesianProduct getCartesianProduct() {
    return (ICartesianProduct)getRootComponent();
  }

  public ICartesianProduct getCartesianProductShell() {
    return getCartesianProduct();
  }

  public void setCartesianProduct(ICartesianProduct cartesianProduct)
  {
    setRootComponent(cartesianProduct);
  }

  /**
   * Only CARTESIAN_PRODUCT yields a component, backed by a fresh provider component; it does not
   * become the root until passed to setRootComponent. Every other type, including null, ends in
   * the InvalidSelectionType exception.
   */
  public ISelectionComponent createComponent(com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType type)
  {
    if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CARTESIAN_PRODUCT)
      return new CartesianProduct(this.selector, (IProviderCartesianProduct)this.providerSelection.createComponent(com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CARTESIAN_PRODUCT));
    if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.INTERSECT)
      throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { type });
    if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.UNION)
      throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { type });
    if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.COMPLEMENT)
      throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { type });
    if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.RANGE) {
      throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { type });
    }

    throw new BicsBaseRuntimeException("InvalidSelectionType", new Object[] { type });
  }

  public void onEvent(IEvent event)
  {
    // For events from the provider selection, a new root is built only when the provider's root
    // object differs from the one wrapped; otherwise the existing root pulls its content from the
    // provider.
    if ((event.getSourceObject() == this.providerSelection) && (!this.inProviderRootChangeProcessing)) {
      IProviderCartesianProduct providerRoot = (IProviderCartesianProduct)this.providerSelection.getRootComponent();
      // Root null and provider root null means nothing to do; root wrapping provider component P1
      // while the provider now reports P2 means a rebuild around P2.
      if (this.root == null ? providerRoot != null : this.root.getProviderComponent() != providerRoot) {
        // The flag brackets setRootComponent so the events it causes are not processed again here.
        this.inProviderRootChangeProcessing = true;
        setRootComponent(new CartesianProduct(this.selector, providerRoot));
        this.inProviderRootChangeProcessing = false;
      } else if (this.root != null) {
        this.root.synchronizeFromProvider();
      }
    }
    // Every event not raised by this object, including provider events after syncing, is forwarded
    // as STATE_CHANGED, except those arriving during a root rebuild.
    if (((event.getSourceObject() != this) && (!this.inProviderRootChangeProcessing)))
      raiseEvent(EventTypes.STATE_CHANGED);
  }

  public String toString()
  {
    if (this.root != null) {
      return this.root.toString();
    }
    return "Empty";
  }

  public void writeStateIntoDom(IDomWriter domWriter, long modeFlags)
  {
    writeStateIntoDom(domWriter, modeFlags, null);
  }

  public void writeStateIntoDom(IDomWriter domWriter, long modeFlags, Map characteristicClones)
  {
    getRootComponent();
    // A selection without a root writes no state at all.
    if (this.root != null)
      this.root.writeStateIntoDom(domWriter, modeFlags, characteristicClones);
  }

  public boolean readStateFromDom(IDomReader domReader, boolean ignoreErrors)
  {
    // Needs a non-null root, since the reader is handed straight to it.
    return this.root.readStateFromDom(domReader, ignoreErrors);
  }

  public Object getProviderObject() {
    return this.providerSelection;
  }

  public String getDisplayString()
  {
    return getDisplayString(PresentationType.SELECTION, false);
  }

  public String getDisplayString(boolean enhanced)
  {
    return getDisplayString(PresentationType.SELECTION, enhanced);
  }

  public String getDisplayString(PresentationType presentationType)
  {
    return getDisplayString(presentationType, false);
  }

  /**
   * Returns "Empty" when there is no root or the provider selection is empty; otherwise the root's
   * display string.
   */
  public String getDisplayString(PresentationType presentationType, boolean enhanced)
  {
    if ((getRootComponent() == null) || (isEmpty())) {
      return "Empty";
    }

    return getRootComponent().getDisplayString();
  }

  /**
   * Copies the other selection's root content into this root and returns the root's result; false
   * when this selection has no root.
   */
  public boolean copyContent(ISelection selection)
  {
    if (getRootComponent() != null) {
      return getRootComponent().copyContent(selection.getRootComponent());
    }
    return false;
  }

  /**
   * The serialization path is chosen per call from the selector's flag; the legacy helper is bound
   * to this object with the DOM_OBJECT_VIEW type.
   */
  public String getStateXml(long mode)
  {
    if (this.selector.isNewSerializationEnabled()) {
      return this.selector.getPersistenceService().getQueryViewStateXml(this, mode);
    }
    if (this.serializerHelper == null)
      this.serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
    return this.serializerHelper.getStateXml(mode);
  }

  public void getStateXml(OutputStream outputStream, long mode)
  {
    if (this.selector.isNewSerializationEnabled())
      this.selector.getPersistenceService().getQueryViewStateXml(this, outputStream, mode);
    else {
      if (this.serializerHelper == null)
        this.serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
      this.serializerHelper.getStateXml(outputStream, mode);
    }
  }

  public IDomReader getStateDomReader(long mode)
  {
    if (this.selector.isNewSerializationEnabled()) {
      return this.selector.getPersistenceService().getQueryViewStateReader(this, mode, SeDomConstants.DOM_OBJECT_VIEW);
    }
    if (this.serializerHelper == null)
      this.serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
    return this.serializerHelper.getStateDomReader(mode);
  }

  public boolean supportsSetState()
  {
    return true;
  }

  /**
   * The string and stream overloads pass false as the last argument to the persistence service;
   * the reader overload takes no such argument.
   */
  public void setStateByXml(String xmlString)
  {
    if (this.selector.isNewSerializationEnabled())
      this.selector.getPersistenceService().setStateByQueryViewXml(this, xmlString, false);
    else {
      if (this.serializerHelper == null)
        this.serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
      this.serializerHelper.setStateByXml(xmlString);
    }
  }

  public void setStateByXml(InputStream xmlInputStream) {
    if (this.selector.isNewSerializationEnabled())
      this.selector.getPersistenceService().setStateByQueryViewXml(this, xmlInputStream, false);
    else {
      if (this.serializerHelper == null)
        this.serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
      this.serializerHelper.setStateByXml(xmlInputStream);
    }
  }

  public void setStateByXml(IDomReader reader) {
    if (this.selector.isNewSerializationEnabled())
      this.selector.getPersistenceService().setStateByQueryViewXml(this, reader);
    else {
      if (this.serializerHelper == null)
        this.serializerHelper = new StateSerializerHelper(this, SeDomConstants.DOM_OBJECT_VIEW);
      this.serializerHelper.setStateByXml(reader);
    }
  }
}
