/*
 * Describes an external variable container service: the constructor fixes the service type to the
 * external-container type, and the class adds three references set from outside, namely the
 * variable container, the variable processor that provides it and the variable requestor. The
 * variant context name, context type and specific-catalog flag come from the generic parent. Each
 * setter simply stores its argument without checks, so each getter returns null until the matching
 * setter has run.
 */
package com.sap.ip.bi.base.application.variableprocessor.impl;

import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainerServiceDescription;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;

/**
 * Service description of an external variable container. Holds the variable container, the providing variable processor and the
 * variable requestor.
 */
public class ExternalVariableContainerServiceDescription extends VariableContainerServiceDescriptionGeneric<IExternalVariableContainer>
        implements IExternalVariableContainerServiceDescription
{

    /**
     * Typed as the base container interface, so any container variant can be stored here, not only
     * an external one.
     */
    private IVariableContainerBase variableContainer;
    /**
     * Stored by setProviderVariableProcessor and read by getProviderVariableProcessor; these
     * accessor names differ from the field name.
     */
    private IVariableProcessor providerProcessor;
    /**
     * The only field here with an m_ prefix; it is reached only through the requestor accessors.
     */
    private IVariableRequestor m_variableRequestor;

    /**
     * Create this description object.
     */
    public ExternalVariableContainerServiceDescription()
    {
        // Fixing the type here means a caller cannot create this description for any other service
        // type.
        super(IExternalVariableContainer.SERVICE_TYPE_EXTERNAL_VAR_CONTAINER);
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainerServiceDescription #getVariableContainer()
     */
    public IVariableContainerBase getVariableContainer()
    {
        // Returns null if setVariableContainer has not been called or was called with null.
        return variableContainer;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainerServiceDescription #setVariableContainer
     * (com.sap.ip.bi.base.application.variableprocessor.IVariableContainerBase)
     */
    public void setVariableContainer(IVariableContainerBase variableContainer)
    {
        // Replaces any earlier container without notifying it or the provider processor.
        this.variableContainer = variableContainer;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainerServiceDescription
     * #getProviderVariableProcessor()
     */
    public IVariableProcessor getProviderVariableProcessor()
    {
        // Null until setProviderVariableProcessor has run.
        return providerProcessor;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainerServiceDescription
     * #setProviderVariableProcessor(com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor)
     */
    public void setProviderVariableProcessor(IVariableProcessor variableProcessor)
    {
        // A later call overwrites the earlier processor, and passing null clears it.
        providerProcessor = variableProcessor;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainerServiceDescription #getVariableRequestor()
     */
    public IVariableRequestor getVariableRequestor()
    {
        // Null until setVariableRequestor has run.
        return m_variableRequestor;
    }

    /*
     * (non-Javadoc)
     * @see com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainerServiceDescription #setVariableRequestor
     * (com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor)
     */
    public void setVariableRequestor(IVariableRequestor variableRequestor)
    {
        // Stored as given; null is accepted and clears the requestor.
        m_variableRequestor = variableRequestor;
    }

}
