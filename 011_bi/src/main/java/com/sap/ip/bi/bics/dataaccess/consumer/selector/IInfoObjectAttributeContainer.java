package com.sap.ip.bi.bics.dataaccess.consumer.selector;

/**
 *        An InfoObject has the same attribute API as a characteristic.
 */
public interface IInfoObjectAttributeContainer
    extends IAttributeContainer, IInfoObject {

}
