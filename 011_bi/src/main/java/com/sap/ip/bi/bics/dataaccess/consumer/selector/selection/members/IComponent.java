package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members;

import com.sap.ip.bi.base.application.base.IInputEnabled;
import com.sap.ip.bi.base.service.xml.IStateSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;

import java.util.List;

/**
 * General component interface that contains attributes relevant for all component types.
 */
public interface IComponent extends ISelectionComponent, IInputEnabled, IStateSerializer {

    /**
     * @return The InfoObject associated with this component.
     */
    IInfoObject getInfoObject();
    /**
     * @return if this component contains the member.
     */
    boolean containsMember(IInfoObjectMember member);
    
    /**
     * @param inludeDescendants
     *            if method should consider descendant hierarchy members derived
     * @return if this contains member derived from characteristic hierachy member
     */
    boolean containsMember(IInfoObjectMember member, boolean inludeDescendants);
    
    /**
     * @param inludeDescendants
     *            If method should consider descendant hierarchy members derived
     * @param comparingText
     *            text used for the comparison
     *          
     * @return if this contains member derived from characteristic hierachy member
     */
    boolean containsMember(final IInfoObjectMember member, boolean inludeDescendants, final String comparingText);
    
    /**
     * @return true, if this is a component with exactly one single member.
     */
    boolean isSingleMemberSelection();
    
    /**
     * @param defaultMember
     *            If true, then an interval with same lower and upper bounds is interpreted as a single member
     * @return true, if this is a component with exactly one single member.
     */
    boolean isSingleMemberSelection(boolean defaultMember);
    
    /**
     * @return single member of this selection. Should not be used if
     *         getMembers() returns more than one member.
     */
	public IInfoObjectMember getSingleMember();

    /**
     * OSM behaviour (<code>true</code>): Allows only for creating intersections.
     * e.g. component list <code>leaf1</code> &amp; <code>leaf2</code> is defined, then you could add <code>leaf1</code> and <code>leaf2</code> whereas <code>root</code> &amp; <code>leaf1</code>
     * is already selected, then you are not able to add any further leaves (leaves of any higher or lower hierarchy level as <code>leaf1</code>).
     * 
     * OSM behaviour (<code>false</code>): Allows for creating intersections and subsets.
     * e.g. component list <code>leaf1</code> &amp; <code>leaf2</code> is defined, then you could add <code>leaf1</code> and <code>leaf2</code> whereas <code>root</code> &amp; <code>leaf1</code>
     * is already selected, then you are still able to add leaves rather than <code>leaf1</code> (only single member criterion) different hierarchy levels are not allowed. Leaves which are
     * located at a lower or higher hierarchy level then <code>leaf1</code> are not allowed.
     * 
     * 
     * @param allowInterval
     *            If an interval with same lower and upper bounds is interpreted as a single member.
     * 
     * @return true, if all members are single members.
     */
    boolean isOnlySingleMembersSelection(boolean allowInterval);

    /**
     * @return selected members as list of single members. Do not use this method if you
     *         do not know whether the signal selection is proper.
     */
    List<IInfoObjectMember> getSingleMembers();

    /**
     * @param original
     *            copies the content of the selection component.
     * @return success of the copy operation.
     */
    public boolean copyContent(IComponent original);
    
    /**
     * @param original
     * @param resolveMembers
     *            resolve the members in this component
     * @return success of the copy operation.
     */
    boolean copyContent(IComponent original, boolean resolveMembers);
    

    /**
     * Validates this component against the given selection capabilities.
     * 
     * @param capabilities
     * @param checkMembers
     * @param checkHierarchies
     * @return true, if the component is valid.
     */
    boolean validate(ISelectionCapabilities capabilities, boolean checkMembers, boolean checkHierarchies);
    
    /**
     * Redeclaring equals does not force implementations to override it, since every class already
     * inherits Object.equals. An implementation that does override it must also override hashCode
     * consistently. Otherwise hash-based collections treat equal components as different. Keep
     * equals symmetric across the component hierarchy. IRange extends IInterval, and
     * ISingleMember, IInterval and IComponentList are all IComponents. If a range counts as equal
     * to an interval with the same bounds, the interval must also count as equal to the range.
     * Otherwise comparisons depend on argument order. equals should also return false, never
     * throw, for null or for an object of another type.
     */
    boolean equals(Object object);
}
