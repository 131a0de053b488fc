package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttributeContainer;

/**
 *        <P>
 *        An InfoObject and a Characteristic can have attributes and descriptive texts.
 *        </P>
 */
public interface IAttributeContainer
    extends IMdAttributeContainer, IContext {

    /**
     * Returns the attributes
     * 
     * @return a list of all available attributes
     */
    IUnmodifiableList<IAttribute> getAttributes();

    /**
     * Returns an attribute or null if it does not exist
     * 
     * @param technicalName
     *            of the attribute
     * @return attribute object or null if it does not exist
     */
    IAttribute getAttribute(String technicalName);

    /**
     * Retrieve presentation type binding.
     * 
     * @param presentationType
     *            the presentation type the binding is asked for
     * @return the bound presentation type or null if no presentation type is bound
     */
    PresentationType getAttributePresentationTypeBinding(PresentationType presentationType);

    /**
     * Binds one presentation type to another: after binding the presentation types given by the
     * first parameter, objects with this presentation type are returned to the caller but contain
     * the information of that of the second parameter. If the binding does not match (i.e. you are
     * trying to bind keys to descriptions) an exception will be thrown.
     * 
     * @param sourcePresentationType
     *            the presentation type of returned objects
     * @param targetPresentationType
     *            the presentation type of the input data used internally
     */
    void bindAttributePresentationType(PresentationType sourcePresentationType, PresentationType targetPresentationType);

    /**
     * Answers whether the presentation type binding exists for the given types.
     * 
     * @return true if the presentation type binding exists
     */
    boolean areAttributePresentationTypesBound(PresentationType presentationType, PresentationType boundPresentationType);

    /**
     * Returns the member access attributes for the current object. There is no dependency on the
     * characteristic selection state or visualization level, but third party extensions can restrict
     * the list of available attributes.<BR/>
     * The return attributes list can be modified, but the content of the list objects cannot. It is
     * expected that modifications of the list items are only done by the SDK-internal Presentation
     * Adapter.<BR/>
     * 
     * @return list of member access attributes
     */
    IRestrictedModifiableList<IAttribute> getMemberAccessAttributes();

    /**
     * Returns the attributes for selection. The list can be modified, but the content of the list
     * objects cannot. It is expected that modifications of the list items are only done by the
     * SDK-internal Presentation Adapter.<BR/>
     * These attributes have an influence on the dialog selection. <BR/>
     * There is a hierarchical relationship between dialog selection attributes and member access
     * attributes: The selection attriubte list is always smaller than or equal to the member access
     * attributes list.<BR/>
     * 
     * @return list of dialog selection attributes
     */
    IRestrictedModifiableList<IAttribute> getSelectionAttributes();

    /**
     * Returns the attributes that are available for the given presentation type.<BR/>
     * The returned list is owned by the caller, and the caller only may modify its content.<BR/>
     * 
     * @param presentationType
     *            the presentation type
     * @return the list of available attributes
     */
    IModifiableList<IAttribute> getAttributesForPresentationType(PresentationType presentationType);
}
