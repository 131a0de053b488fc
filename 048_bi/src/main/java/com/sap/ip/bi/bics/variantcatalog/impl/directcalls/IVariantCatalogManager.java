package com.sap.ip.bi.bics.variantcatalog.impl.directcalls;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;

/** A service to manage the lifecylce of {@link VariantCatalogService}s. */
public interface IVariantCatalogManager extends IService {

    /** Service type of this service. */
    static final ServiceType<
                IVariantCatalogManagerServiceDescription, IVariantCatalogManager>
            SERVICE_TYPE =
                    ServiceType.create(
                            "VARIANT_CATALOG_MANAGER",
                            IVariantCatalogManager.class,
                            IVariantCatalogManagerServiceDescription.class,
                            /* implementation class, try not to use it! */
                            VariantCatalogManager.VariantCatalogManagerServiceDescription.class);

    /**
     * Register a variant catalog service.
     *
     * @param variantCatalogService Service to register.
     */
    void registerVariantCatalogService(VariantCatalogService variantCatalogService);

    /**
     * Unregister a variant catalog service.
     *
     * @param variantCatalogService Service to unregister.
     */
    void unregisterVariantCatalogService(VariantCatalogService variantCatalogService);

    /**
     * Notify that the list of variants has changed for a system.
     *
     * <p>This will cause a reload of the list of available variants in all relevant services.
     *
     * @param originatingVariantCatalogService Service that sent the notification.
     */
    void notifyVariantListChange(VariantCatalogService originatingVariantCatalogService);
}
