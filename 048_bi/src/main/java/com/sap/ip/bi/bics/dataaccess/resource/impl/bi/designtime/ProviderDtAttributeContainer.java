/*
 * Lazily builds the attribute list of one characteristic info object from its metadata tables. On
 * the first call the attributes come from the ATTRIBUTES table, unless setupAttributes has already
 * filled the list from a shared table. The member-access and runtime lists are resolved by id
 * through getAttributeById to those same objects. addRequestedAttributes writes the member-access
 * attributes into an RFC request table.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;

import java.util.ArrayList;
import java.util.List;

public class ProviderDtAttributeContainer
implements IProviderDtAttributeContainer
{

  private List<ProviderDtAttribute> attributes;
  private List<IProviderDtAttribute> memberAccessAttributes;
  private final ProviderDtInfoObject<IProviderDtCharacteristicMember> infoObject;

  public ProviderDtAttributeContainer(ProviderDtInfoObject<IProviderDtCharacteristicMember> infoObject)
  {
    this.infoObject = infoObject;
  }
  
  @Override
  public List<ProviderDtAttribute> getAttributes()
  {
    // Built once and cached; later calls return the same list, including a list preset by
    // setupAttributes.
    if (this.attributes == null)
    {
      IRfcTable attributeTable = this.infoObject.getMetaData().getTable("ATTRIBUTES");
      this.attributes = new ArrayList<ProviderDtAttribute>(attributeTable.size());
      attributeTable.beforeFirstRow();
      while (attributeTable.nextRow())
      {
        this.attributes.add(new ProviderDtAttribute(this.infoObject, attributeTable.getTableRow()));
      }
    }
    return this.attributes;
  }
  
  @Override
  public List<IProviderDtAttribute> getMemberAccessAttributes()
  {
    if (this.memberAccessAttributes == null)
    {
      IRfcTable attributeTable = this.infoObject.getMetaData().getTable("MEMBER_ACCESS_ATTRIBUTES");
      this.memberAccessAttributes = new ArrayList<IProviderDtAttribute>(attributeTable.size());
      attributeTable.beforeFirstRow();
      while (attributeTable.nextRow())
      {
        // Each row is resolved against getAttributes; an id with no matching attribute adds a null
        // entry.
        ProviderDtAttribute attribute = this.getAttributeById(attributeTable.getInt(""));
        this.memberAccessAttributes.add(attribute);
      }
    }
    return this.memberAccessAttributes;
  }

  /**
   * Linear search over getAttributes, which may trigger its lazy load; returns null when no
   * attribute has the id.
   */
  public ProviderDtAttribute getAttributeById(int attributeId)
  {
    for (ProviderDtAttribute attribute : this.getAttributes())
    {
      if (attributeId == attribute.getId())
      {
        return attribute;
      }
    }
    return null;
  }

  @Override
  public List<ProviderDtAttribute> getRuntimeAttributesForType(PresentationType type)
  {
    // Not cached: each call rereads the table. MEMBER_ACCESS uses the member-access table, and any
    // other type, null included, uses the result-set table.
    IRfcTable attributes = null;
    if (type == PresentationType.MEMBER_ACCESS)
    {
      attributes = this.infoObject.getMetaData().getTable("MEMBER_ACCESS_ATTRIBUTES");
    }
    else
    {
      attributes = this.infoObject.getMetaData().getTable("RESULT_SET_ATTRIBUTES");
    }
    List<ProviderDtAttribute> result = new ArrayList<ProviderDtAttribute>(attributes.size());
    attributes.beforeFirstRow();
    while (attributes.nextRow())
    {
      result.add(this.getAttributeById(attributes.getInt("")));
    }
    return result;
  }

  /**
   * Starts at the table's current row without rewinding and takes consecutive rows while CHAR_ID
   * equals this info object's id. Rows must therefore be grouped by CHAR_ID, with the cursor on
   * this object's first row. The cursor is left on the first non-matching row, or on the last row.
   * If the current row has another id, the list stays empty.
   */
  void setupAttributes(IRfcTable attributesTable)
  {
    this.attributes = new ArrayList<ProviderDtAttribute>(attributesTable.size());
    if (!attributesTable.isEmpty())
    {
      while (attributesTable.getInt("CHAR_ID") == this.infoObject.getId())
      {
        this.attributes.add(new ProviderDtAttribute(this.infoObject, attributesTable.getTableRow()));
        if (attributesTable.hasNext())
        {
          attributesTable.nextRow();
        }
        else
        {
          break;
        }
      }
    }
  }

  public void addRequestedAttributes(IRfcTable requestedAttributes)
  {
    // Each attribute appends one row holding its name and its member-access presentations as a bit
    // list.
    if ((this.getMemberAccessAttributes() != null) && !this.getMemberAccessAttributes().isEmpty())
    {
      for (IProviderDtAttribute attribute : this.getMemberAccessAttributes())
      {
        requestedAttributes.appendRow();
        requestedAttributes.set("NAME", attribute.getName());
        requestedAttributes.set("PRESENTATIONS", ((ProviderDtAttribute)attribute).getMemberAccessPresentationsAsBitList(false));
      }
    }
  }
}
