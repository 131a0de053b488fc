/*
 * Adapts a generic IObject to the provider metadata interface. It forwards name, alternative name
 * and text to that object, reports the type as UNKNOWN, and returns null for all creation and
 * update details.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMetaObject;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Date;

public class RelInfoProvider implements IProviderMetaObject
{
  private final IObject infoProvider;

  public RelInfoProvider(IObject object)
  {
    this.infoProvider = object;
  }

  @Override
  public MetaObjectType getType()
  {
    return MetaObjectType.UNKNOWN;
  }

  @Override
  public String getName()
  {
    return infoProvider.getName();
  }

  @Override
  public boolean hasAlternativeName()
  {
    return infoProvider.hasAlternativeName();
  }

  @Override
  public String getAlternativeName()
  {
    return infoProvider.getAlternativeName();
  }

  @Override
  public String getText()
  {
    return infoProvider.getText();
  }

  @Override
  public Date getCreatedOn()
  {
    return null;
  }

  @Override
  public Date getUpdatedOn()
  {
    return null;
  }

  @Override
  public String getUpdatedBy()
  {
    return null;
  }

  @Override
  public String getCreatedBy()
  {
    return null;
  }

}
