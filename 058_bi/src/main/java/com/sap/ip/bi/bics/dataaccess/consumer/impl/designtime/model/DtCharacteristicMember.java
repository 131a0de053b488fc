/*
 * Wraps a provider characteristic member and resolves its attribute members on demand:
 * getAttributeMember asks the provider for the member under a given attribute, converts it with
 * that attribute's own getMember and caches the result in a map created on the first hit.
 * getAttributeDisplayString walks the characteristic's member-access attributes and appends a text
 * and value pair for each one that has a member. getNode always returns null here.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNode;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;

import java.util.Hashtable;
import java.util.Map;

/**
 * This class contains the metadata of a characteristic member.
 */
public class DtCharacteristicMember extends DtInfoObjectMember<IProviderDtCharacteristicMember>
    implements IDtCharacteristicMember {
  private final DtCharacteristic characteristic;
  /**
   * Null until the first attribute member is found; misses are not stored, so an attribute without
   * a member asks the provider again on each call.
   */
  private Map<DtAttribute, DtAttributeMember> attributeMembers;

  public DtCharacteristicMember(DtCharacteristic characteristic,
      IProviderDtCharacteristicMember providerMember) {
    super(providerMember);
    this.characteristic = characteristic;
  }

  @Override
  public DtCharacteristic getInfoObject() {
    return characteristic;
  }

  public DtAttributeMember getAttributeMember(IDtAttribute designTimeAttribute) {
    DtAttributeMember attributeMember = null;
    // The argument must be a DtAttribute, otherwise the cast throws ClassCastException.
    DtAttribute attribute = (DtAttribute) designTimeAttribute;
    if (attributeMembers != null) {
      attributeMember = attributeMembers.get(attribute);
    }
    if (attributeMember == null) {
      IProviderDtAttribute providerAttribute = attribute.getProviderObject();
      IProviderDtAttributeMember providerAttributeMember =
          providerObject.getAttributeMember(providerAttribute);
      if (providerAttributeMember != null) {
        if (attributeMembers == null) {
          attributeMembers = new Hashtable<DtAttribute, DtAttributeMember>();
        }
        // Goes through the attribute so the same provider member maps to that attribute's wrapper.
        attributeMember = attribute.getMember(providerAttributeMember);
        attributeMembers.put(attribute, attributeMember);
      }
    }
    return attributeMember;
  }

  @Override
  public IDtNode getNode() {
    return null;
  }


  @Override
  protected void getAttributeDisplayString(BiStringBuilder stringBuilder) {
    IModifiableListBase<IDtAttribute> attributes =
        characteristic.getMemberAccessAttributes();
    for (IDtAttribute attribute : attributes) {
      IDtInfoObjectMember member = this.getAttributeMember(attribute);
      if (member != null) {
        // For an attribute with text Color whose member displays Red, this appends ", Color: Red";
        // attributes with no member add nothing.
        stringBuilder.append(", ").append(attribute.getText()).append(": ")
            .append(member.getDisplayString());
      }
    }
  }
}
