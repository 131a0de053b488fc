/*
 * Exposes the member access modes that are listed in an RFC metadata structure. The supported
 * modes are read once in the constructor. The default mode is looked up in the metadata on each
 * call and matched against the mode list. A mode set explicitly takes precedence over the default;
 * a null mode falls back to the default again.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderMemberAccessMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProviderDtMemberAccessModeSupport implements IProviderMemberAccessModeSupport
{

  private IProviderMemberAccessMode memberAccessMode;
  private final List<ProviderMemberAccessMode> memberAccessModes;
  private final IRfcStructure metaData;

  public ProviderDtMemberAccessModeSupport(IRfcStructure metaData)
  {
    this.metaData = metaData;
    // Without the table the list is the immutable empty list, so getDefaultMemberAccessMode always
    // returns null.
    if (this.metaData.hasField("SUPPORTED_MEMBER_ACCESS_MODES"))
    {
      final IRfcTable rfcModes = this.metaData.getTable("SUPPORTED_MEMBER_ACCESS_MODES");
      memberAccessModes = new ArrayList<ProviderMemberAccessMode>(rfcModes.size());
      // The cursor is reset before the loop so that nextRow visits every row from the first.
      rfcModes.beforeFirstRow();
      while (rfcModes.nextRow())
      {
        memberAccessModes.add(new ProviderMemberAccessMode(rfcModes.getString("READ_MODE"), rfcModes.getString("TEXT")));
      }
    }
    else
    {
      memberAccessModes = Collections.emptyList();
    }
  }

  @Override
  public List<ProviderMemberAccessMode> getMemberAccessModes()
  {
    return memberAccessModes;
  }

  @Override
  public IProviderMemberAccessMode getDefaultMemberAccessMode()
  {
    String defaultMode = null;
    // MEMBER_ACCESS_MODE is preferred; DEFAULT_MEMBER_ACCESS_MODE is read only when that field
    // does not exist.
    if (metaData.hasField("MEMBER_ACCESS_MODE"))
    {
      defaultMode = metaData.getString("MEMBER_ACCESS_MODE");
    }
    else
    {
      defaultMode = metaData.getString("DEFAULT_MEMBER_ACCESS_MODE");
    }
    for (ProviderMemberAccessMode mode : memberAccessModes)
    {
      // The first mode whose alternative name equals the metadata value wins. If no mode matches,
      // the result is null.
      if (mode.getAlternativeName().equals(defaultMode))
      {
        return mode;
      }
    }
    return null;
  }

  @Override
  public IProviderMemberAccessMode getMemberAccessMode()
  {
    // Until a mode has been set, or after null has been set, this returns the default looked up
    // fresh each time.
    if (memberAccessMode == null)
    {
      return getDefaultMemberAccessMode();
    }
    return memberAccessMode;
  }

  @Override
  public void setMemberAccessMode(IProviderMemberAccessMode mode)
  {
    memberAccessMode = mode;
  }

}
