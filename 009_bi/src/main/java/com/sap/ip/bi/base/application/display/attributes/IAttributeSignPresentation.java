package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.application.base.SignPresentation;

/**
 * Attribute interface - sign presentation style.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributeSignPresentation {

    /**
     * <br>XLS only
     * <br>See {@link #getSignPresentation()}.
     * 
     * @param signPresentation    sign presentation
     * @return true if the sign presentation mode was accepted, false if not
     */
    public boolean setSignPresentation(SignPresentation signPresentation);


    /**
     * 
     * @return sign presentation style
     */
    public SignPresentation getSignPresentation();

}
