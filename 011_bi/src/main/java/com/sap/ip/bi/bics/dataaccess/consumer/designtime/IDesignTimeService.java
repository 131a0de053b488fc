package com.sap.ip.bi.bics.dataaccess.consumer.designtime;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtQuery;

/**
 * The interface representing the design time service.
 */
public interface IDesignTimeService extends ISystemService
{
  /**
   * The service type representing the design time service.
   */
  public static final ServiceType<IDesignTimeServiceDescription, IDesignTimeService> SERVICE_TYPE = ServiceType.create("BICS_DESIGN_TIME_SERVICE",
    IDesignTimeService.class, IDesignTimeServiceDescription.class, DesignTimeServiceDescription.class);

  /**
   * Creates a new {@link IDtQuery} based on a query name.
   * 
   * @param queryName is the name of the query to be created.
   * @return a new instance of the query.
   */
  public IDtQuery createQuery(String queryName);
}
