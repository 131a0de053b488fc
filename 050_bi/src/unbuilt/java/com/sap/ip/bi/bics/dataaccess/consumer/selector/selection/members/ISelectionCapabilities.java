package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;

/**
 * Lists which selection kinds an info object accepts. IComponent.validate checks a component
 * against it.
 */
public interface ISelectionCapabilities
{
    public boolean supportsSingleMember();

    public boolean supportsInterval();

    public boolean supportsRange();

    public boolean supportsPattern();

    public boolean supportsExcluding();

    public boolean supportsNodeSelection();

    /**
     * Narrower than supportsExcluding: it covers excluding applied to hierarchy nodes only.
     */
    public boolean supportsExcludingOfNodes();

    public boolean supportsExits();

    /**
     * Presentations in which literal values may be written in a selection.
     */
    public IUnmodifiableList<Presentation> getSupportedLiteralPresentations();

    public boolean supportsAttributeSelections();

    public boolean supportsMultipleComponents();

    public boolean supportsMultipleHierarchies();

    /**
     * Assuming that attribute selections are supported for the corresponding infoObject,
     * getAttributesForSelection() returns the list of attributes that can be used for
     * attribute selections.
     */
    public IUnmodifiableList<IAttribute> getAttributesForSelection();

    /** returns the SelectionCapabilities of the given attribute. */
    public ISelectionCapabilities getAttributeSelectionCapabilities(IAttribute attribute);

}
