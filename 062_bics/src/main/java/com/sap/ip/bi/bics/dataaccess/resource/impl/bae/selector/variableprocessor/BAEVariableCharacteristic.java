/*
 * Presents an attribute value variable as a characteristic in the navigation state, delegating
 * value type, key and text column names, and dimensions to the wrapped characteristic. Value help
 * reads the variable's external table when it has one, else the wrapped characteristic's dimension
 * column view. Events whose source is the variable's selection also reset the wrapped
 * characteristic's hierarchy cache. A member access mode kept in this object drives the members
 * statement.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEDimension;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.IMembersStatement;

import java.util.Set;

/**
 * Presentation of a variable as a characteristic for the navigation state.
 * It wraps the real characteristic represented by the variable.
 */

public class BAEVariableCharacteristic extends BAEQvCharacteristic
{
  private final BAECharacteristic characteristic;
  private final BAEAttributeValueVariable attributeValueVariable;
  private IProviderMemberAccessMode memberAccessMode;

  public BAEVariableCharacteristic(BAECharacteristic characteristic,  BAEAttributeValueVariable attributeValueVariable)
  {
    super(characteristic.getSelectionObject(),
          characteristic.getName(),
          characteristic.getText());
    this.characteristic = characteristic;

    this.attributeValueVariable = attributeValueVariable;

    // Registers the variable with the wrapped characteristic only when its placeholder name is
    // null; any non-null name, even an empty one, skips this.
    if (attributeValueVariable.getPlaceHolderName() == null)
    {
      this.characteristic.addRelatedVariables(attributeValueVariable);
    }
  }

  @Override
  public IProviderSelectionCapabilities getSelectionStateCapabilities()
  {
    // The inherited selectionCapabilities field is filled on the first call with capabilities that
    // know the variable, then reused.
    if (selectionCapabilities == null)
    {
      selectionCapabilities = new BAEVariableSelectionCapabilities(this, this.attributeValueVariable);
    }
    return selectionCapabilities;
  }
  
  @Override
  public ValueType getMemberValueType()
  {
    return characteristic.getMemberValueType();
  }

  @Override
  public String getKeyColumnNameInCube()
  {
    return characteristic.getKeyColumnNameInCube();
  }

  @Override
  public String getKeyColumnNameInDimension()
  {
    return characteristic.getKeyColumnNameInDimension();
  }

  @Override
  public String getTextColumnNameInCube()
  {
    return characteristic.getTextColumnNameInCube();
  }

  @Override
  public String getTextColumnNameInDimension()
  {
    return characteristic.getTextColumnNameInDimension();
  }

  @Override
  public String getDimensionColumnViewName()
  {
    // An external table, when present, takes precedence over the dimension column view.
    if (attributeValueVariable.hasExternalTableForValueHelp())
    {
      return attributeValueVariable.getExternalTableForValueHelp();
    }

    return characteristic.getDimensionColumnViewName();
  }

  @Override
  public Set<BAEDimension> getDimensions()
  {
    return characteristic.getDimensions();
  }

  @Override
  public String toString()
  {
    return getName();
  }
  
  @Override
  public void onEvent(IEvent event)
  {
    // Inherited handling runs first; the cache reset applies only when the event source is the
    // variable's selection object itself, compared by identity, and only when a hierarchy is
    // assigned.
    super.onEvent(event);
    
    if(event.getSourceObject() == attributeValueVariable.getSelection())
    {
      if(characteristic.isHierarchyAssigned())
      {
        characteristic.getHierarchy().resetCache();
      }      
    }
  }
  
  @Override
  public void setMemberAccessMode(IProviderMemberAccessMode mode)
  {
    // Kept in this object instead of inherited state, so getMemberAccessMode returns null until a
    // mode is set here.
    this.memberAccessMode = mode;
  }
  
  @Override
  public IProviderMemberAccessMode getMemberAccessMode()
  {
    return memberAccessMode;
  }
  
  @Override
  protected IMembersStatement createMembersStatementList()
  {
    // Passes the locally held mode, possibly null, to the inherited overload that builds the
    // statement.
    return super.createMembersStatementList(memberAccessMode);
  }
}
