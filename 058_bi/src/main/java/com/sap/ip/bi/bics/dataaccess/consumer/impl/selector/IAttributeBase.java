package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;

/**
 * Internal attribute contract: setup with its container and provider attribute, read access to
 * that provider attribute, and a settable access position.
 */
public interface IAttributeBase extends IAttribute, IInfoObjectBase {

    /**
     * Setup attribute part.
     * 
     * @param attributeContainer
     * @param providerAttribute
     */
    void setupAttribute(IAttributeContainerBase attributeContainer,
            IProviderAttribute providerAttribute);

    IProviderAttribute getProviderAttribute();

    /**
     * Sets the access position of the underlying member.
     * 
     * @param position
     *            the position of the source attribute
     */
    void setOriginalMemberAccessPosition(int position);
}
