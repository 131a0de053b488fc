/*
 * Represents one member of a characteristic, identified by an integer id, storing its own
 * presentation values plus one attribute member per attribute, created on demand. Attribute id 0
 * addresses the member's own values; any other id routes to the matching attribute member, whose
 * value is then stored under id 0. Equality and hash code depend only on the id.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProviderDtCharacteristicMember extends ProviderDtInfoObjectMember implements IProviderDtCharacteristicMember,
    IBIProviderObject {

  /**
   * The sid passed by createMember; sole key for equals and hashCode.
   */
  private final int id;

  /**
   * Null until first needed; searched linearly by attribute id, and holds at most one entry per id
   * through the lookups below.
   */
  private List<ProviderDtAttributeMember> attributeMembers;

  public ProviderDtCharacteristicMember(final ProviderDtInfoObject<IProviderDtCharacteristicMember> characteristic, final int id) {
    super(characteristic);
    this.id = id;
  }

  public int getId() {
    return this.id;
  }

  public MemberType getType() {
    return MemberType.MEMBER;
  }

  /**
   * Returns null for types other than MEMBER and HIERARCHY_NODE; otherwise returns the existing
   * attribute member for the attribute's id, or creates and stores one. The argument must be a
   * ProviderDtAttribute.
   */
  public ProviderDtAttributeMember getAttributeMember(final IProviderDtAttribute dtAttribute) {
    if (this.getType() != MemberType.MEMBER && this.getType() != MemberType.HIERARCHY_NODE) {
      return null;
    }
    if (this.attributeMembers == null) {
      this.attributeMembers = new ArrayList<>(5);
    }
    int attrid = ((ProviderDtAttribute) dtAttribute).getId();
    ProviderDtAttributeMember attributeMember = this.getAttributeMemberByAttributeId(attrid);
    if (attributeMember == null) {
      attributeMember =
          new ProviderDtAttributeMember((ProviderDtAttribute) dtAttribute, this);
      this.attributeMembers.add(attributeMember);
    }
    return attributeMember;
  }

  @Override
  public void setValue(final Presentation presentation, final String value, final int attributeId) {
    // Null values are dropped without storing anything.
    if (value == null) {
      return;
    }
    if (attributeId == 0) {
      super.setValue(presentation, value, attributeId);
    } else {
      if (this.attributeMembers == null) {
        this.attributeMembers = new ArrayList<>(5);
      }
      ProviderDtAttributeMember member = this.getAttributeMemberByAttributeId(attributeId);
      if (member == null) {
        // Resolves the attribute through the owning characteristic, which must implement
        // IProviderDtAttributeContainerInternal.
        ProviderDtAttribute attribute =
            ((IProviderDtAttributeContainerInternal) this.infoObject).getAttributeById(attributeId);

        member = new ProviderDtAttributeMember(attribute, this);
        this.attributeMembers.add(member);
      }
      member.setValue(presentation, value, 0);
    }
  }

  @Override
  public boolean hasPresentation(final Presentation presentation, final int attributeId) {
    if (attributeId == 0) {
      return super.hasPresentation(presentation, attributeId);
    } else {
      if (this.attributeMembers == null) {
        return false;
      }
      ProviderDtAttributeMember member = this.getAttributeMemberByAttributeId(attributeId);
      if (member == null) {
        return false;
      }
      return member.hasPresentation(presentation, 0);
    }
  }

  /**
   * Requires attributeMembers to be non-null; both callers initialise it or return first.
   */
  private ProviderDtAttributeMember getAttributeMemberByAttributeId(final int attributeId) {
    for (Iterator<ProviderDtAttributeMember> it = this.attributeMembers.iterator(); it.hasNext();) {
      ProviderDtAttributeMember member = it.next();
      if (member.getId() == attributeId) {
        return member;
      }
    }
    return null;
  }

  /**
   * Two members are equal whenever their ids match, whatever their characteristic; for example,
   * two members with id 5 from different characteristics compare equal.
   */
  @Override
  public final boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (obj instanceof ProviderDtCharacteristicMember) {
      return ((ProviderDtCharacteristicMember) obj).id == this.id;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.id;
  }
}
