package com.sap.ip.bi.base.application.display.layout;

import com.sap.ip.bi.base.application.display.attributes.IAttributeContent;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHAlign;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHasFullHeight;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHasFullWidth;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHeightByPixel;
import com.sap.ip.bi.base.application.display.attributes.IAttributeVAlign;
import com.sap.ip.bi.base.application.display.attributes.IAttributeWidthByPixel;
import com.sap.ip.bi.base.application.display.features.IFeatureReset;

/**
 *  Elements of this interface define some attributes of the container elements for horizontal and vertical layouts.
 */
public interface ILayoutInnerContent extends IFeatureReset, IAttributeContent, IAttributeVAlign, IAttributeHAlign, IAttributeWidthByPixel, IAttributeHasFullWidth, IAttributeHeightByPixel, IAttributeHasFullHeight 
{}
