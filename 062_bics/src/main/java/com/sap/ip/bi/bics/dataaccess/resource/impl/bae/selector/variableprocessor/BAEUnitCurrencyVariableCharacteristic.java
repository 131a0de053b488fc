/*
 * Serves the members of a unit or currency variable as a string-valued characteristic held in
 * memory. The constructor fixes master data as the only member access mode and then calls the
 * subclass's readMembers, which fills unitCurrencyMembers. Every getMembers overload and getMember
 * then look names up in that list. Selections are limited to single members:
 * createSelectionComponent builds only those, and the lazily cached capabilities object advertises
 * only that kind. Name and text come from the owning variable, and operations that need a space
 * restriction, event handling or a default presenter throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAELiteralMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMemberAccessModeTypes;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAESingleMember;
import com.sap.ip.bi.util.TriStateBool;

import java.util.ArrayList;
import java.util.List;

public abstract class BAEUnitCurrencyVariableCharacteristic extends BAEQvCharacteristic
{
  protected final BAEUnitCurrencyVariable baeUnitCurrencyVariable;
  /**
   * Filled by readMembers and looked up by member name through get(String), so the name-based
   * getMembers overloads and getMember depend on it being filled.
   */
  protected IModifiableList<IProviderCharacteristicMember> unitCurrencyMembers;
  private BAEUnitCurrencyVariableSelectionCapabilities unitCurrencySelectionCapabilities;
  protected final String defaultSchema;

  public BAEUnitCurrencyVariableCharacteristic(BAESelectionObject baeSelectionObject, BAEUnitCurrencyVariable baeCurrencyVariable)
  {
    super(baeSelectionObject, baeCurrencyVariable.getName(), baeCurrencyVariable.getText());
    // Assigned before readMembers is called at the end of the constructor, so an override can
    // already use the variable and the default schema.
    this.baeUnitCurrencyVariable = baeCurrencyVariable;
    defaultSchema = baeSelectionObject.getDefaultSchema();

    // Default member access mode: master data only
    IModifiableListBase<IProviderMemberAccessMode> modes = ModifiableList.createModifiableList(getSessionAnchor(),1);
    BAEMemberAccessMode masterDataMode = new BAEMemberAccessMode(BAEMemberAccessModeTypes.MODE_MASTER_DATA);
    modes.add(masterDataMode);
    setMemberAccessMode(masterDataMode);
    setMemberAccessModes(modes);

    // Runs inside this constructor, so a subclass override executes before the subclass's own
    // field initializers and constructor body; it can rely only on state set above.
    readMembers();
  }

  @Override
  public ValueType getMemberValueType()
  {
    return ValueType.STRING;
  }

  @Override
  public boolean haveMembersText()
  {
    return true;
  }

  @Override
  public String getBaseInfoObjectName()
  {
    return getName();
  }

  @Override
  public String getName()
  {
    return baeUnitCurrencyVariable.getName();
  }
  
  @Override
  public boolean hasAlternativeName()
  {
    return false;
  }
  
  @Override
  public String getAlternativeName()
  {
    return null;
  }
  
  @Override
  public String getText()
  {
    return baeUnitCurrencyVariable.getText();
  }
  
  @Override
  public IProviderMdCharacteristic getBaseMdCharacteristic()
  {
    return null;
  }
  
  @Override
  public IProviderComponentList createSelectionComponentList()
  {
    BAEComponentList componentList = new BAEComponentList(getSessionAnchor(), this, TriStateBool.DEFAULT);
    return componentList;
  }
  
  @Override
  public boolean isSharedCharacteristic()
  {
    return false;
  }
 
  @Override
  public Selection.SelectionPresentationType getDefaultSelectorPresentation()
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onEvent(IEvent event)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns members in the order of the given names; each element is cast to String, unknown names
   * are skipped and repeated names repeat the member, so names A, B, A with only A known give A,
   * A.
   */
  @Override
  public List getMembers(List names)
  {
    List<IProviderCharacteristicMember> filteredMembers = new ArrayList<IProviderCharacteristicMember>();

    for (Object name : names)
    {
      IProviderCharacteristicMember member = unitCurrencyMembers.get((String) name);
      if (member != null)
      {
        filteredMembers.add(member);
      }
    }

    return filteredMembers;
  }

  @Override
  public List getMembers()
  {
    return getMembers(0);
  }

  @Override
  public List getMembers(int maxMembers)
  {
    // Zero means no limit. With 5 members, maxMembers 3 returns subList(0, 3), the first three,
    // while 0 or 7 returns the member list object itself rather than a copy.
    if (maxMembers == 0 || maxMembers >= unitCurrencyMembers.size())
    {
      return unitCurrencyMembers;
    }
    else
    {
      return unitCurrencyMembers.subList(0, maxMembers);
    }
  }

  @Override
  public List getMembers(IProviderComponent selection)
  {
    return getMembers(selection, 0);
  }

  @Override
  public List getMembers(IProviderComponent selection, int maxMembers)
  {
    // A null selection falls back to the full list, cut to maxMembers.
    if (selection == null)
    {
      return getMembers(maxMembers);
    }
    else
    {
      // With a selection, maxMembers is ignored: the result holds at most the one member named by
      // the selection, or is empty if that name is unknown.
      String memberName = getSelectedSingleMember(selection);
      List<IProviderCharacteristicMember> memberList = new ArrayList<IProviderCharacteristicMember>();
      IProviderCharacteristicMember member = unitCurrencyMembers.get(memberName);
      if (member != null)
      {
        memberList.add(member);
      }
      return memberList;
    }
  }

  @Override
  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities()
  {
    // Shares the one cached capabilities object with getSelectionStateCapabilities.
    return getSelectionStateCapabilities();
  }
  
  @Override
  public IProviderComponent createSelectionComponent(Selection.ComponentType componentType)
  {
    // Only single members can be built, matching the SINGLE_MEMBER-only capabilities; any other
    // type throws IllegalArgumentException, and a null type fails with a NullPointerException on
    // getName.
    if(componentType == Selection.ComponentType.SINGLE_MEMBER)
    {
      BAESingleMember singleMember = new BAESingleMember(this);
      return singleMember;
    }
    throw new IllegalArgumentException("Illegal ComponentType " +  componentType.getName() );
  }

  @Override
  public IProviderLiteralMember createPresentationLiteralMember()
  {
    return new BAELiteralMember(this);
  }
  
  @Override
  public boolean isCompatible(IProviderInfoObject other)
  {
    // Compatibility is decided by name alone, so any info object with the same name matches
    // whatever its type.
    return other.getName().equals(getName());
  }

  @Override
  public boolean isStructure()
  {
    return false;
  }

  @Override
  public IProviderCharacteristicMember getMember(String name)
  {
    return unitCurrencyMembers.get(name);
  }
  
  protected abstract void readMembers();

  @Override
  public IProviderSelectionCapabilities getSelectionStateCapabilities()
  {
    // Created on first request and cached, so later callers get the same instance.
    if(unitCurrencySelectionCapabilities == null)
    {
      unitCurrencySelectionCapabilities = new BAEUnitCurrencyVariableSelectionCapabilities(this);
    }    
    return unitCurrencySelectionCapabilities;
  }
}
