package com.sap.ip.bi.alv.service;

import com.sap.ip.bi.alv.service.impl.AggregationService;
import com.sap.ip.bi.alv.service.impl.FilterService;
import com.sap.ip.bi.alv.service.impl.HierarchicalFilterService;
import com.sap.ip.bi.alv.service.impl.LoggedSortService;
import com.sap.ip.bi.alv.service.impl.SortService;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates instance of the different services.
 */
public final class ServiceFactory {

    /**
     * Types of service, which can be handled by this factory.
     */
    public static enum ServiceType {
        Aggregation,
        Filter,
        HierarchicalFilter,
        Sort,
        LoggedSort;
    }

    /**
     * Filled lazily and holds at most one instance per ServiceType for the lifetime of this
     * factory.
     */
    private final Map<ServiceType, IService> services
        = new HashMap<ServiceType, IService>(7);

    /**
     * Returns a reference to a service.
     * When the service is requested, it checks if an instance of that service already exists.
     * If not, it instantiate it, otherwise it returns the reference;
     *
     * @param type the type of service requested
     * @return the requested service
     */
    public IService getService(final ServiceType type) {
        // A null type passes this lookup and then fails in the switch with a NullPointerException.
        IService service = services.get(type);
        if (service == null) {
            switch(type) {
                case Aggregation:
                    service = new AggregationService();
                    break;
                case Filter:
                    service = new FilterService();
                    break;
                case HierarchicalFilter:
                    service = new HierarchicalFilterService();
                    break;
                case Sort:
                    service = new SortService();
                    break;
                case LoggedSort:
                    service = new LoggedSortService();
                    break;
                // Only reachable if a constant is added to ServiceType without a matching case
                // here.
                default:
                    throw new IllegalArgumentException(String.valueOf(type));
            }
            // Cached so that later requests for the same type return this same instance.
            services.put(type, service);
        }
        return service;
    }
}
