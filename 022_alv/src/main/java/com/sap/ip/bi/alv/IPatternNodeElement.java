package com.sap.ip.bi.alv;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

/**
 * Gives access to an original node element.
 *
 *  @deprecated Not to be used with ALV API.
 */
@Deprecated
public interface IPatternNodeElement
{

    /**
     * @deprecated Not to be used with ALV API.
     * @return original node element
     */
	@Deprecated
    public IWDNodeElement getOriginalNodeElement();
}
