package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;

/**
 * Sorting settings of one selection, with types, direction, presentation and reverse flag.
 * Deprecated predefined-sorting methods remain alongside them.
 */
public interface ISorting extends IEventSource
{

    /**
     * Get the sorting types supported by this selection.
     */
    IUnmodifiableList<Sorting.Type> getTypes();

    /**
     * Get the currently active sorting type.
     */
    Sorting.Type getType();

    /**
     * Get the supported predefined sorting types.
     */
    @Deprecated
    IUnmodifiableList<Sorting.Type> getSupportedPredefinedSortingTypes();

    /**
     * Get the currently active predefined sorting type.
     */
    @Deprecated
    Sorting.PredefinedSortingType getPredefinedSortingType();

    /**
     * Set the predefined sorting type.
     */
    @Deprecated
    void setPredefinedSortingType(Sorting.PredefinedSortingType sortingType);

    /**
     * The list is modifiable, so a predefined member order is edited in place; there is no setter.
     */
    IModifiableList<IInfoObjectMember> getPredefinedMembersOrder();

    /**
     * Set the predefined search pattern.
     */
    @Deprecated
    void setPredefinedSearchPattern(java.lang.String searchPattern);

    /**
     * Tells whether a predefined member order is present.
     */
    boolean hasPredefinedMembersOrder();

    /**
     * Clear all changes to the selection-specific sorting type and direction.
     */
    void setSortByDefault();

    /**
     * Counterpart of setSortByDefault; it selects selection-specific sorting.
     */
    void setSortBySelection();

    /**
     * Get the direction of the currently active sorting type.
     */
    Sorting.Direction getDirection();

    /**
     * Set the direction of the currently active sorting type.
     */
    void setDirection(Sorting.Direction direction);

    /**
     * Get the selected infoobjects attributes which can be used for the 
     * setSortByMembersPresentation-function.
     */
    IUnmodifiableList<IAttribute> getAttributes();

    /**
     * Getting a list of all presentations which can be used as parameter for 
     * setSortByMembersPresentation. 
     */
    IUnmodifiableList<Presentation> getPresentations(IInfoObject attribute);

    /**
     * The info object whose presentation is used by setSortByMembersPresentation.
     */
    IInfoObject getInfoObject();
    
    /**
     * The presentation should be one returned by getPresentations for the same info object.
     */
    void setSortByMembersPresentation(IInfoObject infoobject, Presentation presentation);

    /**
     * The presentation set by setSortByMembersPresentation.
     */
    Presentation getPresentation();

    /**
     * Triggers reverse sorting.
     */
    void setReverseSortingDirection(boolean reverseSortingDirection);

    /**
     * Get the current reverse sorting state.
     * @see #setReverseSortingDirection
     */
    boolean getReverseSortingDirection();
}
