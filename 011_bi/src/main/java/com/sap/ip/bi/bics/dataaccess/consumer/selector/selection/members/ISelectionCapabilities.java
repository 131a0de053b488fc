package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;

/**
 * Selection capabilities are the restrictions of selections which a data source
 * can support. Instances of this class can be associated with e.g. attributes
 * or information objects.
 */
public interface ISelectionCapabilities {

    /**
     * @return Can a single member which is not part of any interval be used for
     *         the selection
     */
    public boolean supportsSingleMember();

    /**
     * @return May single Interval be used for selection (e.g. just one interval not grouped with oder intervals or members).
     */
    public boolean supportsInterval();

    /**
     * @return true if more than one interval / single member can be used in the
     *         selection.
     */
    public boolean supportsRange();

    /**
     * @return True if a wildcard selection with * and ? (e.g. "r2d2*" or "114 ?")
     *         is allowed
     */
    public boolean supportsPattern();

    /**
     * @return True if a member selection which is specified with the excluding option is supported 
     */
    public boolean supportsExcluding();

    /**
     * Information about the possibility to exclude/include the children of a node as a whole (drill down)
     * 
     * @return return true if the member selection can exclude/include a whole tree-sub-node
     */
    public boolean supportsNodeSelection();

    /**
     * @return true if children of nodes can be excluded
     */
    public boolean supportsExcludingOfNodes();

    /**
     * @return True if the exit variable is supported 
     */
    public boolean supportsExits();

    /**
     * @return Collection of Literal Type (Key, name) which can be used for the
     *         given element of the CellValueField.
     */
    public IUnmodifiableList<Presentation> getSupportedLiteralPresentations();

    /**
     * Indicates wheter or not attributes of the infoObject can be used in the selection
     * @return <code>true</code> if attribute selections are allowed
     */
    public boolean supportsAttributeSelections();

    /**
     * Does this InfoObject allow for linking of multiple components with boolen operators.
     * 
     * @return true, which means additional elements (entries) can be inserted and deleted. 
     */
    public boolean supportsMultipleComponents();

    /**
     * Does this InfoObject allow for multiple hierarchy selections.
     * 
     * @return true, if multiple hierarchy selections can be used. 
     */
    public boolean supportsMultipleHierarchies();

    /**
     * Information about the possibility to use literals in a single member selection.
     * 
     * @return true if literals can be used in a single member selection
     */
    public boolean supportsSingleMemberLiterals();
    
    /**
     * Gives out the list of attributes for which selections could be defined
     * (i.e. <code>supportsAttributeSelections</code> returns true for them)
     *
     * @see ISelectionCapabilities#supportsAttributeSelections()
     *
     * @return an unmodifiable list of attributes for which selections could be
     *         defined
     */
    IUnmodifiableList<IAttribute> getAttributesForSelection();
    
    /**
     * Gets the selection capabilities for the requested attribute. It 
     * does not check whether the supportsAttributeSelections is true.
     *  
     * Only for internal use!
     * 
     * @param attribute
     * @return A capability instance. Null is returned if the attribute is not selectable. 
     */
    ISelectionCapabilities getAttributeSelectionCapabilities(IAttribute attribute);
    
    

}
