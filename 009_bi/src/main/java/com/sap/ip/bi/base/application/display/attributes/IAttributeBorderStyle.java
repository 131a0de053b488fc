package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attributes for specifying the border color, type, and width.
 * 
 * @see IAttributePadding
 */
public interface IAttributeBorderStyle extends IAttributePadding, IAttributeBorderType, IAttributeColorByRgb,
        IAttributeWidthByPixel {
    // intentionally empty; the interface represents a combination of interfaces
}
