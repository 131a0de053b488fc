package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - width - currently used for the outline.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributeWidth {

    /**
     * Get the cell width.
     *
     * The width can be given in different sizes (see {@link GenericSizeUnit}). It can
     * be also see to be not defined. So for this reason and also for better performance
     * {@link IAttributeWidthByPixel} which gives the size in integer value should be implemented.
     */
    IExtend getWidth();
}
