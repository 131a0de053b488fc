package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.List;

/**
 * Allows access to the attribute value of a representative member of a characteristic in a given
 * context.
 */
public interface IAttributeMember extends IContext, IObject, IInfoObjectMember {

    /**
     * Returns the list of at least one value (depending on the cardinality of the underlying
     * attribute).<BR/>
     * The returned list is owned by the caller.<BR/>
     * 
     * @param presentation
     *            the presentation used
     * @return the list of at least one value
     */
    List<String> getValues(Presentation presentation);

    /**
     * Returns the underlying attribute.
     * 
     * @return the underlying attribute
     */
    IAttribute getAttribute();

}
