package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;

/**
 * Base interface for additional constituent parts of ISelection objects.
 * Example: union, intersect, complement, cartesian product, component list,
 * interval or single member.<br>
 * Note: This interface only possesses a single getter. Due to the fact that only
 * the side walls of the internal structure of an ISelection is modeled in the
 * interface definitions, it is possible to abstract from the internals of the
 * implementation by abstaining from setters. This enables one to swap the
 * implementation later on, for instance by continuously saving state in the
 * backend and, thus, preventing any living of large amounts of storage space.
 */
public interface ISelectionComponent {

    /**
     * @return component type as enumeration value.
     */
    Selection.ComponentType getType();

    /**
     * @return string representation of the component tree using presentation type
     * {@link PresentationType#TEXT}.
     */
    String getDisplayString();

    /**
     * @return string representation of the component tree.
     */
    String getDisplayString(PresentationType presentationType);

    /**
     * @param includeHierarchyText
     *            include or remove hierarchy caption, if false.
     * 
     * @return string representation of the component tree using presentation type
     * {@link PresentationType#TEXT}.
     */
    String getDisplayString(boolean includeHierarchyText);

    /**
     * @return string representation of the component tree.
     */
    String getDisplayString(PresentationType presentationType, boolean includeHierarchyText);

    /**
     * Copies the content of another selection component. If the type of component differs nothing is copied
     * and false is returned. 
     * 
     * @param source the object to copy from
     * 
     * @return boolean if the copy was successful
     */
    boolean copyContent(ISelectionComponent source);
}
