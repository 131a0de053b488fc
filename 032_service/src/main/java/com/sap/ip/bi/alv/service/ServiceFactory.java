package com.sap.ip.bi.alv.service;

import com.sap.ip.bi.alv.service.impl.AggregationService;
import com.sap.ip.bi.alv.service.impl.FilterService;
import com.sap.ip.bi.alv.service.impl.HierarchicalFilterService;
import com.sap.ip.bi.alv.service.impl.LoggedSortService;
import com.sap.ip.bi.alv.service.impl.SortService;

import java.util.HashMap;
import java.util.Map;

/**
 * The <code>ServiceFactory</code> encapsulates the instantiating logic for
 * {@link IService} implementations. <code>IService</code> objects will be
 * cached and returned for further requests to the same service type.
 */
public final class ServiceFactory
{

   /**
    * Defines the currently supported service types.
    */
   public enum ServiceType
   {
      Aggregation, Filter, HierarchicalFilter, Sort, LoggedSort;
   }

   /**
    * Holds at most one instance per type; entries are never removed, so each service lives as long
    * as this factory.
    */
   private final Map<ServiceType, IService> services = new HashMap<ServiceType, IService>(7);

   /**
    * Returns instances of the requested <code>IService</code> implementation as
    * defined by <code>ServiceType</code>. Requests for already instantiated
    * classes will be retrieved from the internal cache.
    *
    * @param type
    *           concrete <code>IService</code> implementation
    * @return instance of the requested service
    */
   public IService getService(final ServiceType type)
   {
      IService service = services.get(type);

      if (service == null)
      {
         switch (type)
         {
            case Aggregation :
               service = new AggregationService();
               break;
            case Filter :
               service = new FilterService();
               break;
            case HierarchicalFilter :
               service = new HierarchicalFilterService();
               break;
            case Sort :
               service = new SortService();
               break;
            case LoggedSort :
               service = new LoggedSortService();
               break;

            default :
               // Reached only by a constant with no case above. A null type already throws
               // NullPointerException at the switch, because get(null) returns null.
               throw new IllegalArgumentException(String.valueOf(type));
         }

         // Cached so that later requests for the same type return this same instance.
         services.put(type, service);
      }

      return service;
   }

}
