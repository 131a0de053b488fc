package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerServiceDescriptionGeneric;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;

/**
 * Generic variable container service description. This is the parent of {@link VariableContainerServiceDescription} and
 * {@link ExternalVariableContainerServiceDescription}.
 * 
 * 
 * @param <S>
 *            The type of the described service
 */
public class VariableContainerServiceDescriptionGeneric<S extends IService> extends BaseServiceDescription<S> implements
        IVariableContainerServiceDescriptionGeneric<S>
{

    /**
     * Plain settings with no validation; both references stay null until set, and null is
     * accepted.
     */
    private String contextName;
    private VariantContextType variantContextType;
    /**
     * False by default, so a specific variant catalog is used only after
     * setSupportsSpecificVariantCatalog(true).
     */
    private boolean useSpecificVariantCatalog;

    /**
     * Create this description object.
     * 
     * @param serviceType
     *            The service type for the service to which this is a description.
     */
    public VariableContainerServiceDescriptionGeneric(ServiceType serviceType)
    {
        // The service type is fixed for the object's lifetime; subclasses choose it by the
        // constant they pass here.
        super(serviceType);
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableContainerServiceDescriptionGeneric
     * #getVariantContextName()
     */
    public String getVariantContextName()
    {
        return contextName;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableContainerServiceDescriptionGeneric
     * #setVariantContextName(java.lang.String)
     */
    public void setVariantContextName(String contextName)
    {
        this.contextName = contextName;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableContainerServiceDescriptionGeneric
     * #getVariantContextType()
     */
    public VariantContextType getVariantContextType()
    {
        return variantContextType;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableContainerServiceDescriptionGeneric
     * #setVariantContextType(com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType)
     */
    public void setVariantContextType(VariantContextType variantContextType)
    {
        this.variantContextType = variantContextType;
    }

    /**
     * Returns the flag exactly as last set; there is no derivation from the context name or type.
     */
    public boolean supportsSpecificVariantCatalog()
    {
        return useSpecificVariantCatalog;
    }

    public void setSupportsSpecificVariantCatalog(boolean support)
    {
        useSpecificVariantCatalog = support;
    }

}
