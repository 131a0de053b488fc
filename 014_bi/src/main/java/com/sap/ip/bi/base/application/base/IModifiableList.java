package com.sap.ip.bi.base.application.base;

import java.util.List;

/**
 * 
 * A modifiable list interface; standard lists allow modification via the methods declared in {@link java.util.List}
 * interface. The set of modification operations may be restricted via the isLocked() method.
 * 
 * Enhancements to the standard lists including event handling capabilities are provided by the {@link IModifiableListBase} interface.
 *
 */
public interface IModifiableList<E> extends List<E>, IUnmodifiableList<E> {
    /**
     * 
     * @return Is the list locked for modifications?
     */
    public boolean isLocked();
    
    /** 
     * This method is declared to highlight that a call to this method may result in a {@link IllegalStateException}.
     * @see java.util.List#add(java.lang.Object)
     */
    @Override
	public boolean add(E o);

    /** 
     * This method is declared to highlight that a call to this method may result in a {@link IllegalStateException}.
     * @see java.util.List#remove(java.lang.Object)
     */
    @Override
	public boolean remove(Object o);

    /** 
     * This method is declared to highlight that a call to this method may result in a {@link IllegalStateException}.
     * @see java.util.List#remove(java.lang.Object)
     */
	public boolean remove(String name);
    
    /** 
     * This method is declared to highlight that a call to this method may result in a {@link IllegalStateException}.
     * @see java.util.List#clear()
     */
	@Override
	public void clear();

    /** 
     * This method is declared to highlight that a call to this method may result in a {@link IllegalStateException}.
     * @see java.util.List#set(int, java.lang.Object)
     */
	@Override
	public E set(int index, E o);

    /** 
     * This method is declared to highlight that a call to this method may result in a {@link IllegalStateException}.
     * @see java.util.List#add(int, java.lang.Object)
     */
	@Override
	public void add(int index, E o);

    /** 
     * This method is declared to highlight that a call to this method may result in a {@link IllegalStateException}.
     * @see java.util.List#remove(int)
     */
	@Override
	public E remove(int index);

    /** 
     * Removes the elements in the given index range.
     * A call to this method may result in a {@link IllegalStateException}.
     */
	public void remove(int fromIndex, int toIndex);
	
}
