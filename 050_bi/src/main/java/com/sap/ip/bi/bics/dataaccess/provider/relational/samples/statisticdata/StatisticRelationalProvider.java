/*
 * Relational query service that counts as applicable only when its service description's
 * properties contain the key STATISTIC_DATA. Once that check passes it exposes a constant info
 * provider object, the fields collection held by the instance and a result set. The service
 * description is read lazily on the first isApplicable call, not in the constructor.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.samples.statisticdata;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;

import java.util.Collection;

public class StatisticRelationalProvider extends BaseSystemService
  implements IRelationalQuery
{
  /**
   * Caches only a positive result; while the key is absent, isApplicable reads the description
   * properties again on every call.
   */
  private boolean applicable;
  private Collection fields;
  
  public StatisticRelationalProvider(IServiceResourceDescription systemDescription, ISystemServiceDescription serviceDescription, IApplicationBase application)
  {
    super(systemDescription, serviceDescription, application);
  }
  
  public boolean isApplicable()
  {
    if (applicable) {
      return true;
    }
    // The cast needs the service description to be an IRelationalServiceDescription; any other
    // type throws ClassCastException here.
    IRelationalServiceDescription serviceDescription = (IRelationalServiceDescription)getServiceDescription();
    // Only the presence of the key counts; its value is never read.
    applicable = serviceDescription.getProperties().containsKey("STATISTIC_DATA");
    return applicable;
  }
  
  public void initialization()
  {
    // Calling isApplicable here also fills the cached flag when the key is present.
    if (!isApplicable()) {
      return;
    }
  }
  
  public boolean isShareable()
  {
    return false;
  }
  
  public IObject getInfoProvider()
  {
    // Each call builds a new anonymous IObject with constant name and text, so two results are
    // equal in content but not the same object.
    return new IObject()
    {
      public String getName()
      {
        return "Statistic data";
      }
      
      public boolean hasAlternativeName()
      {
        return false;
      }
      
      public String getAlternativeName()
      {
        return null;
      }
      
      public String getText()
      {
        return "Static data";
      }
    };
  }
  
  public Collection getFields()
  {
    return fields;
  }
  
  public IResultSet getResultSet()
  {
    return null;
  }
}
