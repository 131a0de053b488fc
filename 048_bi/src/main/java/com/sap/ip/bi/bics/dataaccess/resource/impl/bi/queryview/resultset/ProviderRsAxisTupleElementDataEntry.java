/*
 * Holds one editable position of a data entry tuple: the characteristic it belongs to and the
 * member a caller has set, if any. Setting a member marks the owning tuple's new-value cache
 * stale. Validity is judged against the whole tuple, so an empty element is invalid only once some
 * element of the tuple has a value.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsAxisTupleElementDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderSelection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProviderRsAxisTupleElementDataEntry extends ProviderRsAxisTupleElementBase
    implements
      IProviderRsAxisTupleElementDataEntrySupport
{
  private ProviderRsAxisTupleDataEntry dataEntryTuple;
  private IProviderQvCharacteristicMember characteristicMember;
  private IProviderQvCharacteristic characteristic;

  public void destroy()
  {
    dataEntryTuple = null;
    characteristicMember = null;
    characteristic = null;
    super.destroy();
  }

  void setup(ProviderRsAxisTupleDataEntry dataEntryTuple, IProviderQvCharacteristic characteristic)
  {
    this.dataEntryTuple = dataEntryTuple;
    this.characteristic = characteristic;
  }

  @Override
  public IProviderQvCharacteristicMember getCharacteristicMember()
  {
    return characteristicMember;
  }

  public void setCharacteristicMember(IProviderQvCharacteristicMember instance)
  {
    this.characteristicMember = instance;
    // Without this, the tuple would keep returning its cached hasNewValue answer.
    dataEntryTuple.hasNewValueCheck = true;
  }

  @Override
  public boolean hasNewValue()
  {
    return (characteristicMember != null);
  }

  @Override
  public boolean hasInvalidValue()
  {
    if (dataEntryTuple.hasNewValue())
    {
      // Once the tuple has any value, an element with no member is invalid, and a set member is
      // valid only if its type is a node or exactly MEMBER. For example, in a tuple where only one
      // of two elements is set, the unset one is invalid.
      return characteristicMember == null ? true : (!characteristicMember.getType().isNode() && characteristicMember.getType() != MemberType.MEMBER);
    }
    return false;
  }

  @Override
  public void resetValueCheck()
  {
    //do nothing.
  }

  @Override
  public List getInvalidValueMessages()
  {
    if (hasInvalidValue())
    {
      final List result = new ArrayList(1);
      IMessage message;
      // A missing member produces message 0002 with the characteristic text. A member of a
      // rejected type produces 0003 with the member name and the characteristic text. Both are at
      // error level.
      if (characteristicMember == null)
      {
        message = dataEntryTuple.axis.queryView.getMessageManagerBase().createMessage(Level.ERROR, ProviderSelection.class, "0002", new Object[]{
          characteristic.getText()});
      }
      else
      {
        message = dataEntryTuple.axis.queryView.getMessageManagerBase().createMessage(
            Level.ERROR,
            ProviderSelection.class,
            "0003",
            new Object[]{
              characteristicMember.getName(),
              characteristic.getText()});
      }
      result.add(message);
      return result;
    }
    return Collections.EMPTY_LIST;
  }

  @Override
  public boolean isDataEntryEnabled()
  {
    return true;
  }
}
