package com.sap.ip.bi.bics.dataaccess.provider.designtime.selection;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Represents a list of selection components, combined by a logical operator.
 * 
 * @see Selection
 * @see ComponentType
 */
public interface IProviderDtComponentList extends IProviderDtComponent, IObject, Iterable<IProviderDtComponent> {

    /**
     * Add a component to the list.
     * 
     * @param component
     *            The component to add.
     * @return <code>True</code> (as specified by {@link java.util.Collection#add}).
     */
    boolean add(IProviderDtComponent component);

    /**
     * Add a component to the list at the specified position in this list.
     * 
     * @param index
     *            The zero index.
     * @param component
     *            The component to add.
     */
    void add(int index, IProviderDtComponent component);

    /**
     * Get the component from the list at the specified position in this list.
     * 
     * @param index
     *            The zero index.
     * @return The component.
     */
    IProviderDtComponent get(int index);

    /**
     * Remove a component from the list.
     * 
     * @param component
     *            The component to remove.
     * @return <code>True</code> (as specified by {@link java.util.Collection#remove}).
     */
    boolean remove(IProviderDtComponent component);

    /**
     * Clears the list.
     */
    void clear();

}
