/*
 * Keeps the attributes a consumer has requested as a unique list limited to the supported
 * attributes, and mirrors each change into a second list of provider attributes to request from
 * the provider. Attributes whose provider attribute is a PresentationAttributeProvider stay in the
 * consumer list only. Mutators reject elements outside the supported list with
 * UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Iterator;
import java.util.List;

public class RequestedAttributes extends UniqueModifiableList
  implements IRestrictedModifiableList
{
  private IUnmodifiableList supportedAttributes;
  private UniqueModifiableList providerRequestedAttributes;

  /**
   * Construction runs the other way from the mutators: each provider attribute is looked up by
   * name among the supported attributes and added through super.add. This skips the supported
   * check and the mirroring, because the provider list already holds these attributes. A name with
   * no supported match throws BicsBaseRuntimeException.
   */
  public RequestedAttributes(ISessionAnchor application, IUnmodifiableList supportedAttributes, List providerRequestedAttributes)
  {
    // The initial capacity matches the provider list's size, or 0 when that list is null.
    super(application, providerRequestedAttributes == null ? 0 : providerRequestedAttributes.size());
    this.supportedAttributes = supportedAttributes;
    if (providerRequestedAttributes == null) {
      this.providerRequestedAttributes = new UniqueModifiableList(application);
    } else {
      this.providerRequestedAttributes = new UniqueModifiableList(application, providerRequestedAttributes);

      Iterator it = this.providerRequestedAttributes.iterator();

      while (it.hasNext()) {
        IProviderAttribute providerAttribute = (IProviderAttribute)it.next();

        IAttribute attribute = (IAttribute)supportedAttributes.get(providerAttribute.getName());
        if (attribute == null) {
          throw new BicsBaseRuntimeException("0001");
        }
        super.add(attribute);
      }
    }
  }

  public IUnmodifiableList getSupportedObjects()
  {
    return this.supportedAttributes;
  }

  /**
   * The replaced attribute's provider object leaves the provider list, and the new provider
   * attribute joins it unless it is a presentation attribute. Elements are cast to Attribute, so
   * each supported entry must be an Attribute.
   */
  public Object set(int index, Object element) {
    if (!this.supportedAttributes.contains(element)) {
      throw new UnsupportedOperationException();
    }

    IProviderAttribute providerAttribute = ((Attribute)element).getProviderAttribute();

    Attribute attribute = (Attribute)super.set(index, element);

    if (attribute != null) {
      this.providerRequestedAttributes.remove(attribute.getProviderObject());
    }
    // presentation attributes are served locally and never requested from the provider
    if (!(providerAttribute instanceof PresentationAttributeProvider)) {
      this.providerRequestedAttributes.add(providerAttribute);
    }

    return attribute;
  }

  public void add(int index, Object element) {
    if (!this.supportedAttributes.contains(element)) {
      throw new UnsupportedOperationException();
    }
    IProviderAttribute providerAttribute = ((Attribute)element).getProviderAttribute();

    super.add(index, element);
    if (!(providerAttribute instanceof PresentationAttributeProvider))
      this.providerRequestedAttributes.add(providerAttribute);
  }

  public boolean add(Object element)
  {
    if (!this.supportedAttributes.contains(element)) {
      throw new UnsupportedOperationException();
    }
    // The provider attribute is added even when super.add returns false, and the consumer list's
    // result is what the caller receives.
    boolean result = super.add(element);
    IProviderAttribute providerAttribute = ((Attribute)element).getProviderAttribute();

    if (!(providerAttribute instanceof PresentationAttributeProvider)) {
      this.providerRequestedAttributes.add(providerAttribute);
    }

    return result;
  }

  /**
   * Removal by index does not check the supported list; it drops the removed attribute's provider
   * object from the provider list.
   */
  public Object remove(int index) {
    Attribute attribute = (Attribute)super.remove(index);

    this.providerRequestedAttributes.remove(attribute.getProviderObject());
    return attribute;
  }

  /**
   * The provider attribute is removed from the provider list before the element is removed from
   * the consumer list.
   */
  public boolean remove(Object element) {
    if (!this.supportedAttributes.contains(element)) {
      throw new UnsupportedOperationException();
    }

    IProviderAttribute providerAttribute = ((Attribute)element).getProviderAttribute();

    this.providerRequestedAttributes.remove(providerAttribute);

    return super.remove(element);
  }

  /**
   * Both lists are cleared so that the provider list never keeps attributes the consumer has
   * dropped.
   */
  public void clear() {
    this.providerRequestedAttributes.clear();
    super.clear();
  }

  /**
   * After destroy, both fields are null, so any later mutator call throws NullPointerException.
   */
  public void destroy() {
    super.destroy();
    this.supportedAttributes = null;
    this.providerRequestedAttributes = null;
  }
}
