/*
 * Presents design-time metadata of a selection object. Name, text and alternative name come from
 * the selection object, creation and update data from its info provider, and the creator is always
 * null. On first call, each characteristic of the selection object is wrapped in a
 * BAEDesignTimeCharacteristic and added to a list bound to the selection object's session anchor.
 * That list is then cached for later calls.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.designtimeinfo.IDesignTimeCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

import java.util.Date;
import java.util.List;

/**
 * This class represents the design time meta data and information of an info provider.
 * 
 */
public class BAEDesignTimeInfo implements IDesignTimeInfo {

  private final BAESelectionObject selectionObject;
  private IUnmodifiableList<IDesignTimeCharacteristic> characteristics;

  public BAEDesignTimeInfo(BAESelectionObject selectionObject) {
    this.selectionObject = selectionObject;
  }

  public Date getCreatedOn() {
    return selectionObject.getInfoProvider().getCreatedOn();
  }

  public Date getUpdatedOn() {
    return selectionObject.getInfoProvider().getUpdatedOn();
  }

  public String getUpdatedBy() {
    return selectionObject.getInfoProvider().getUpdatedBy();
  }

  public String getCreatedBy() {
    return null;
  }

  public String getName() {
    return selectionObject.getName();
  }

  public boolean hasAlternativeName() {
    return selectionObject.hasAlternativeName();
  }

  public String getAlternativeName() {
    if (selectionObject.hasAlternativeName()) {
      return selectionObject.getAlternativeName();
    } else {
      return null;
    }
  }

  public String getText() {
    return selectionObject.getText();
  }

  public IUnmodifiableList<IDesignTimeCharacteristic> getCharacteristics() {
    // Built once, so characteristics added to the selection object afterwards do not appear in the
    // cached list.
    if (characteristics == null) {
      IModifiableListBase result = ModifiableList.createModifiableList(selectionObject.getSessionAnchor());
      List<IProviderInfoObject> selectorCharacteristic = selectionObject.getCharacteristics();
      for (IProviderInfoObject infoObject : selectorCharacteristic) {
        result.add(new BAEDesignTimeCharacteristic(infoObject));
      }
      this.characteristics = result;
    }
    return characteristics;
  }

  /**
   * Every characteristic counts as selectable, so the same cached list is returned.
   */
  public IUnmodifiableList<IDesignTimeCharacteristic> getSelectableCharacteristics() {
    return getCharacteristics();
  }

  public IObject getInfoProvider() {
    return selectionObject.getInfoProvider();
  }
}
