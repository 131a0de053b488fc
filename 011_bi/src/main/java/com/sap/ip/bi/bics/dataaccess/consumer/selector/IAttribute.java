package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;

/**
 * <P>
 * An attribute is defined on an InfoObject or a Characteristic and is a descriptive property (e.g., the Customer ZIP Code of a Customer) or a reporting attribute (e.g., a key figure)
 * </P>
 */
public interface IAttribute extends IInfoObjectAttributeContainer, IMdAttribute {

    IAttributeContainer getAttributeContainer();

    IAttributeContainer getBaseContainer();

    /**
     * The path comes back unmodifiable. Callers can read it but cannot change it through this
     * list.
     */
    IUnmodifiableList<IAttribute> getAttributePath();

    boolean isSegmentAttribute();

    /**
     * This list is read-only as well.
     */
    IUnmodifiableList<ICharacteristic> getSegmentCharacteristics();

    int getOriginalMemberAccessPosition();
}
