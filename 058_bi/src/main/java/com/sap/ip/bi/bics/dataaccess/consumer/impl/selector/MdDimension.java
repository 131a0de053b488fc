/*
 * Consumer view of a provider metadata dimension. setupDimension must run before any other method,
 * because every getter reads the provider dimension or the selector it stores. Name, text and
 * alternative name are passed through from the provider. The characteristics list is built on the
 * first request by looking up each provider characteristic by name in the selector, and it is
 * cached after that.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdDimension;

public class MdDimension implements IMdDimension {

  private IProviderMdDimension providerDimension;
  private ISelector selector;

  public void setupDimension(ISelector selector, IProviderMdDimension providerDim) {
    this.selector = selector;
    this.providerDimension = providerDim;
  }

  /**
   * Null until the first getMdCharacteristics call.
   */
  private IModifiableList<IMdCharacteristic> characteristics;

  public IModifiableList<IMdCharacteristic> getMdCharacteristics() {
    if (characteristics == null) {
      // Built only once, so later changes to the provider's characteristics are not reflected. A
      // null provider list leaves the cached list empty.
      characteristics = ModifiableList.createModifiableList(selector.getSessionAnchor());
      IUnmodifiableList<? extends IProviderMdCharacteristic> providerMdCharacteristics = providerDimension.getMdCharacteristics();
      if (providerMdCharacteristics != null) {
        for (IProviderMdCharacteristic providerMdCharacteristic : providerMdCharacteristics) {
          String characteristicName = providerMdCharacteristic.getName();
          // Whatever the selector returns for the name is added as it is.
          ICharacteristic characteristic = selector.getCharacteristic(characteristicName);
          characteristics.add(characteristic);
        }
      }
    }
    return characteristics;
  }

  public String getName() {
    return providerDimension.getName();
  }

  public boolean hasAlternativeName() {
    return providerDimension.hasAlternativeName();
  }

  public String getAlternativeName() {
    return providerDimension.getAlternativeName();
  }

  public String getText() {
    return providerDimension.getText();
  }

  /*
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Text "Sales" with name "D1" gives "Sales[D1]".
    return getText() + "[" + getName() + "]";
  }
}
