package com.sap.ip.bi.bics.variantcatalog.impl.directcalls;

import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

import java.util.ArrayList;
import java.util.List;

/** Implementation of {@link IVariantCatalogManager} that handles several variant catalog services. */
public class VariantCatalogManager extends BaseService<VariantCatalogManager>
        implements IVariantCatalogManager {

    /**
     * Description for the manager service; equality and hash come from the base service parts.
     */
    public static class VariantCatalogManagerServiceDescription
            extends BaseServiceDescription<IVariantCatalogManager>
            implements IVariantCatalogManagerServiceDescription {

        /** Constructor, set the service type. */
        public VariantCatalogManagerServiceDescription() {
            super(IVariantCatalogManager.SERVICE_TYPE);
        }

        /** {@inheritDoc} */
        @Override
        public int hashCode() {
            return super.hashCodeOfBaseService();
        }

        /** {@inheritDoc} */
        @Override
        public boolean equals(Object obj) {
            // Equal only if the base service parts match and obj is an instance of this class or a
            // subclass.
            if (super.equalsOfBaseService(obj)) {
                if (!(obj instanceof VariantCatalogManagerServiceDescription)) {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
    }

    /** List of variant catalogs. */
    private List<VariantCatalogService> variantCatalogServices;

    /** {@inheritDoc} */
    public boolean isApplicable() {
        return true;
    }

    /**
     * Called by the container. Nothing to setup.
     *
     * <p>See {@link IService#initialization()}
     */
    public void initialization() {
        // nothing to do
    }

    /** {@inheritDoc} */
    public boolean isShareable() {
        return true;
    }

    /**
     * Destroys the service.
     *
     * <p>See {@link IService#destroy()}
     */
    @Override
    public void destroy() {
        // Registered services are dropped without being notified.
        if (variantCatalogServices != null) {
            variantCatalogServices.clear();
        }
    }

    /**
     * Registers a service as a receiver for information of the existence of variants.
     *
     * @param variantCatalogService Service.
     */
    public void registerVariantCatalogService(VariantCatalogService variantCatalogService) {
        // The list is created on first registration.
        if (this.variantCatalogServices == null) {
            this.variantCatalogServices = new ArrayList<>();
        }
        // A service equal to one already registered is not added again, so each is notified at
        // most once per change.
        if (variantCatalogServices.contains(variantCatalogService) == false) {
            variantCatalogServices.add(variantCatalogService);
        }
    }

    /**
     * Unregister the given service.
     *
     * @param variantCatalogService Service to be unregistered
     */
    public void unregisterVariantCatalogService(VariantCatalogService variantCatalogService) {
        if (this.variantCatalogServices != null) {
            // Removes the first equal entry; an unknown service is ignored.
            this.variantCatalogServices.remove(variantCatalogService);
        }
    }

    /**
     * Notifies services about changes on variant list.
     *
     * <p>This will cause the services to reload the variant list.
     *
     * @param notificationVariantCatalogService Service that notifies about the change.
     */
    public void notifyVariantListChange(VariantCatalogService notificationVariantCatalogService) {

        // Only other services with the same context name, the same context type and the same
        // system alias are told to reload; the originator is skipped by identity.
        for (VariantCatalogService notificationServ : variantCatalogServices) {

            // Skip the one that actually called
            if (notificationServ == notificationVariantCatalogService) {
                continue;
            }

            // check service: context name
            if (!notificationServ
                    .getContextName()
                    .equals(notificationVariantCatalogService.getContextName())) {
                continue;
            }

            // check service: context type
            if (notificationServ.getContextType()
                    != notificationVariantCatalogService.getContextType()) {
                continue;
            }

            // check service: system description
            if (!notificationServ
                    .getSystemDescription()
                    .getSystemAlias()
                    .equals(
                            notificationVariantCatalogService.getSystemDescription().getSystemAlias())) {
                continue;
            }

            // all the same send change list notification
            notificationServ.notifyVariantListChange();
        }
    }
}
