package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.ISelectionCapabilities;

import java.util.Date;

/**
 * <P>
 * Characteristics in SAP Business Warehouse are for example customers, products and fiscal periods. They are described by master data, for example, and
 * have additional information assigned to them. The characteristic attributes of the master data also can be used for MDX queries
 * <P>
 */

public interface ICharacteristic extends IInfoObjectAttributeContainer, IMdCharacteristic, ITransientHierarchyManager {

    /**
     * Specifies how the selection is handled when a hierarchy is set.
     */
    public enum HierarchySelectionValidation {
        /**
         * The selection has to be adapted.
         */
        ADAPT_SELECTION,

        /**
         * The selection has to be removed.
         */
        DELETE_SELECTION,
    }

    /**
     * Tells whether members selection is supported for this characteristic.<BR/>
     * 
     * @return true, if selection (on members level) is supported for this object
     */
    boolean supportsSelectionState();

    /**
     * Returns an object from which information about selection capabilities can be retrieved.<BR/>
     * 
     * @return the object containing information about selection capabilities
     */
    ISelectionCapabilities getSelectionStateCapabilities();

    /**
     * Returns true, if this characteristic can be used in flat mode.<BR/>
     * 
     * @return true, if this characteristic can be used in flat mode
     */
    boolean supportsFlatMode();

    /**
     * Returns a reference to the current selection state of the characteristic.<BR/>
     * The elements of the list live, i.e. modifying an explicit selection will also change the state of the corresponding
     * ISelector.<BR/>
     * 
     * @return a reference to the current selection state of the characteristic
     */
    IComponentList getSelectionState();

    /**
     * Returns a reference to the selection space of the characteristic.<BR/>
     * The elements of the list live, i.e. modifying an explicit selection will also change the state of the corresponding
     * ISelector.<BR/>
     * 
     * @return a reference to the selection space of the characteristic
     */
    IComponentList getSelectionSpace();

    /**
     * Returns a reference to the effective selection of the characteristic.<BR/>
     * In case of non-flat-mode characteristic, this list is always empty.<BR/>
     * For flat-mode-characteristics without hierarchies, this list always contains one implicit node selection stating that the
     * whole sub tree has to be excluded from flat mode.<BR/>
     * If a hierarchy is assigned to a flat-mode-enabled characteristic, the list contains all nodes of the hierarchy which also are
     * selected.<BR/>
     * The elements of the list live, i.e. modifying an explicit selection will also change the state of the corresponding
     * ISelector.<BR/>
     * 
     * @return a reference to the effective selection of the characteristic
     */
    IComponentList getEffectiveSelection();

    /**
     * Returns true is a hierarchy is assigned to the characteristic, either explicitly or default
     * 
     * @return Returns true if a hierarchy is assigned to the characteristic.
     */
    boolean isHierarchyAssigned();

    /**
     * Set the hierarchy of this characteristic.
     * 
     * @param hierarchy
     *            Hierarchy
     */
    void setHierarchy(IMdHierarchy hierarchy);

    /**
     * Assign the hierarchy to this characteristic, handling the current selection as defined by the given validation:
     * <ul>
     * <li>with ADAPT_SELECTION the selection is adapted;</li>
     * <li>with DELETE_SELECTION the selection is removed;</li>
     * </ul>
     * 
     * @param hierarchy
     *            hierarchy to be assigned.
     * @param validation
     *            defines the validation to be run.
     */
    void setHierarchy(IMdHierarchy hierarchy, HierarchySelectionValidation validation);

    /**
     * Returns the active hierarchy for a characteristic, can be null.
     * 
     * If no hierarchy is set explicitly, the default hierarchy of the characteristic is returned. If there is no default hierarchy of
     * the InfoObject,
     * null is returned.
     * 
     * @return The active hierarchy or null
     */
    IHierarchy getHierarchy();

    /**
     * Get the due date of the hierarchy, which is equivalent of the due date of the hierarchy node.
     * 
     * @return Due Date
     */
    Date getHierarchyDueDate();

    /**
     * Set the due date to the hierarchy.
     * 
     * @param dueDate
     *            Due Date
     */
    void setHierarchyDueDate(Date dueDate);

    /**
     * Returns all metaData hierarchies of this characteristic
     * 
     * @return List of hierarchies
     */
    IUnmodifiableList<IMdHierarchy> getMdHierarchies();

    /**
     * Returns the MdHierarchy with the given name and version, or null if such a hierarchy does not exist.
     * 
     * @param objectName
     *            the hierarchy name
     * @param strVersion
     *            the hierarchy version
     * @return the hierarchy for the given name
     */
    IMdHierarchy getMdHierarchy(String objectName, String strVersion);

    /**
     * Returns the presentations associated to the characteristic for the chosen visualization level of the characteristic, if it has
     * one, otherwise for the chosen visualization level of the parent.
     * 
     * @param presentationType
     *            - the type of the input string
     * @return the presentation associated to the object and the given presentation type
     */
    IRestrictedModifiableList<Presentation> getPresentationsForType(PresentationType presentationType);

    /**
     * Returns a member of this characteristic.
     * 
     * @param input
     *            the member input string (key, text, etc.)
     * @param presentation
     *            the type of input string
     * @return the member object
     */
    ICharacteristicMember getMember(String input, Presentation presentation);

    /**
     * Returns the semantic type of the characteristic
     * 
     * @return the semantic type, not bound if the characteristic does not have one
     */
    SemanticValueType getSemanticalType();

    /**
     * Returns whether the characteristic has a semantic type or not
     * 
     * @return true if the characteristic has a semantic type
     */
    boolean hasSemanticalType();

}
