/*
 * Describes a variable processor service and holds the references a processor is set up with: the
 * variable container, the providing processor, the variant context name and type, and the
 * requestor. The public no-argument constructor fixes the service type to the variable processor
 * type, and the protected one lets subclasses pass another type.
 * VariableProcessorServiceDescription declares no constructor, so it goes through the no-argument
 * path. Setters store values without checks, and every field stays null until its setter runs.
 */
package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;

/**
 * Generic variable processor service description.
 * 
 * 
 * @param <S>
 *            The type of the described service
 */
public class VariableProcessorServiceDescriptionGeneric<S extends IService> extends BaseServiceDescription<S> implements
        IVariableProcessorServiceDescriptionGeneric<S>
{
    /**
     * The container the described processor works on; it is typed as the base interface, so both
     * standard and external containers fit.
     */
    private IVariableContainerBase variableContainer;
    /**
     * The processor that provides variables to the described one; it is exposed through the
     * provider accessor names, not under the field's own name.
     */
    private IVariableProcessor providerProcessor;
    /**
     * Paired with variantContextType; both are set independently, so either may be null while the
     * other is set.
     */
    private String contextName;
    private VariantContextType variantContextType;
    /**
     * The requestor the described processor serves; null until setVariableRequestor runs.
     */
    private IVariableRequestor variableRequestor;

    /**
     * Create this description object.
     * 
     * @param serviceType
     *            The service type for the service to which this is a description.
     */
    protected VariableProcessorServiceDescriptionGeneric(ServiceType serviceType)
    {
        // Protected, so only subclasses and code in this package can choose a different service
        // type.
        super(serviceType);
    }

    /**
     * Create this description object.
     */
    public VariableProcessorServiceDescriptionGeneric()
    {
        // The default used by VariableProcessorServiceDescription, whose implicit constructor
        // calls this one.
        super(IVariableProcessor.SERVICE_TYPE_VARIABLE_PROCESSOR);
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric
     * #getVariableContainer()
     */
    public IVariableContainerBase getVariableContainer()
    {
        // Returns null if no container was set.
        return variableContainer;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric
     * #setVariableContainer(com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase)
     */
    public void setVariableContainer(IVariableContainerBase variableContainer)
    {
        // Overwrites any earlier container; null is accepted.
        this.variableContainer = variableContainer;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric
     * #getProviderVariableProcessor()
     */
    public IVariableProcessor getProviderVariableProcessor()
    {
        return providerProcessor;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric
     * #setProviderVariableProcessor( com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor)
     */
    public void setProviderVariableProcessor(IVariableProcessor variableProcessor)
    {
        // Stored as given, and passing null clears the provider.
        providerProcessor = variableProcessor;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric
     * #getVariantContextName()
     */
    public String getVariantContextName()
    {
        // Null until setVariantContextName runs.
        return contextName;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric
     * #setVariantContextName (java.lang.String)
     */
    public void setVariantContextName(String contextName)
    {
        this.contextName = contextName;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric
     * #getVariantContextType()
     */
    public VariantContextType getVariantContextType()
    {
        return variantContextType;
    }

    /**
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric
     *      #setVariantContextType(com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType)
     */
    public void setVariantContextType(VariantContextType variantContextType)
    {
        // Stored without comparing it to the context name; the two values are not checked against
        // each other.
        this.variantContextType = variantContextType;

    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric
     * #getVariableRequestor()
     */
    public IVariableRequestor getVariableRequestor()
    {
        return variableRequestor;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IVariableProcessorServiceDescriptionGeneric
     * #setVariableRequestor (com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor)
     */
    public void setVariableRequestor(IVariableRequestor variableRequestor)
    {
        // A later call replaces the earlier requestor.
        this.variableRequestor = variableRequestor;
    }

}
