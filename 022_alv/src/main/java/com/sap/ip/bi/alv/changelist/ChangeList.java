package com.sap.ip.bi.alv.changelist;

import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Records edits to ALV data in the order they happen: row additions and removals as ChangeRowInfo,
 * attribute value changes as ChangeValueInfo. pop takes the newest entry, so the list is used as a
 * stack.
 */
public class ChangeList implements IChangeList {

	/** the list of changes */
	private ArrayList<IChangeInfo> mChanges = null;
	
	/**
	 * ChangeList constructor.
	 * @see			    com.sap.ip.bi.alv.common.IDataTableRow
	 */
	public ChangeList() {
		super();
		// The list is never null after construction; no other method checks it.
		mChanges = new ArrayList<IChangeInfo>();
	}

	/**
	 * Clears the change list.
	 */
	public void clear() {
		mChanges.clear();
	}

	/**
	 * Removes the last change and return it.
	 * @return          the last change in the list or null if the list is empty
	 */
	public IChangeInfo pop() 
	{
		IChangeInfo oChangeInfo = null;

		if (mChanges.size() > 0 ) {
			// Newest entry first. An empty list gives null rather than an exception.
			oChangeInfo = mChanges.get(mChanges.size() - 1);
			mChanges.remove(mChanges.size() - 1);
		}
		return oChangeInfo;
	}
    
	/**
	 * Iteration through the change list. 
	 * @return an instance of Iterator 
	 */
	public Iterator<IChangeInfo> iterateChanges() {
		// Iterates the live list; adding a change while iterating makes the ArrayList iterator
		// throw ConcurrentModificationException.
		return mChanges.iterator();
	}

	/**
	 * Returns the collection of changes.
	 * @return a collection with all changes
	 */
	public Collection<IChangeInfo> getChanges() {
		// Returns the internal list itself, so changes made through it alter this change list.
		return mChanges;
	}

	/**
	 * Returns true if there have been no changes at all 
	 * @return boolean
	 */
	public boolean isEmpty() {
		return mChanges.size() == 0 ? true : false;
	}
	/**
	 * Adds an add-row change item
	 * @param iALVModel alv data iALVModel at the time of adding
	 * @param iIndex 	the new row's index
	 * @param iRow 	    the new row
	 */
	public void addRow(
		IALVModel iALVModel,
		int iPos,
		int iIndex,
		IDataTableRow iRow) {
			
		// iRow must not be null, since its data element is read now. iPos is stored as output
		// position, iIndex as input position, and false marks an addition.
		mChanges.add(
			(IChangeInfo) new ChangeRowInfo(
				iALVModel,
				iPos,
				iIndex,
				iRow,
				iRow.getDataElement(),
				false));
	}

	/**
	 *  
	 * Adds an remove-row change item
	 * @param iIndex 	the removed row's index
	 * @param iRow 	    the removed row
	 */
	public void removeRow(
		IALVModel iALVModel,
		int iPos,
		int iIndex,
		IDataTableRow iRow 
		) 
	{
		// true marks a removal; no position key is stored here.
		mChanges.add(
			(IChangeInfo) new ChangeRowInfo(
				iALVModel,
				iPos,
				iIndex,
				iRow,
				iRow.getDataElement(),
				true));
	}
	/**
	 *  
	 * Adds an remove-row change item
	 * @param iIndex 	the removed row's index
	 * @param iRow 	    the removed row
	 */
	public void removeRow(
		IALVModel iALVModel,
		String iPositionKey,
		int iPos,
		int iIndex,
		IDataTableRow iRow) {
			
		// Same as the removal above, but also keeps iPositionKey.
		mChanges.add(
			(IChangeInfo) new ChangeRowInfo(
				iALVModel,
				iPositionKey,
				iPos,
				iIndex,
				iRow,
				iRow.getDataElement(),
				true));
	}

	/**
	 * Adds a change to an attribute value
	 * @param iValue 	the new value
	 * @param iOldValue 	the old value
	 * @param iAttr 	    the attribute (field) that has changed
	 */
	public void setChange(
		IALVModel iALVModel,
		Object iValue,
		Object iOldValue,
		IWDNodeElement iNodeElement,
		 
		
		IWDAttributeInfo iAttr) {

		iAttr.getName();

		// Only real changes are recorded, compared with equals. "A" to "A" and null to null add
		// nothing; null to "A" and "A" to null (equals(null) is false) are both recorded.
		if (iOldValue != null){
			if ( ! iOldValue.equals(iValue)) {
				mChanges.add(
					(IChangeInfo) new ChangeValueInfo(
						iALVModel,
						iValue,
						iOldValue,
						iNodeElement,
						iAttr));
			}
		}else  if ( iValue != null){
			mChanges.add(
				(IChangeInfo) new ChangeValueInfo(
					iALVModel,
					iValue,
					iOldValue,
					iNodeElement,
					iAttr));

		}
	}
	/**
	 * Helper for row change items.
	 */
	protected class ChangeRowInfo implements IChangeRowInfo {
		
		protected int mOutputPosition = 0;
		protected int mInputPosition = 0;
		protected boolean mDeleted = false;
		protected IDataTableRow mRow = null;
		protected IALVModel mALVModel = null;
		protected String mPositionKey = null;
		protected IWDNodeElement mDataElement = null;

		public ChangeRowInfo(
			IALVModel iALVModel,
			int iOutputPosition,
			int iInputPosition,
			IDataTableRow iRow,
			IWDNodeElement iDataElement,
			boolean iDeleted)
		{
			super();
			
			mOutputPosition = iOutputPosition;
			mInputPosition = iInputPosition;
			mRow = iRow;
			mDeleted = iDeleted;
			this.mALVModel = iALVModel;
			this.mDataElement = iDataElement;
		}
		public ChangeRowInfo(
			IALVModel iALVModel,
			String iPositionKey,
			int iOutputPosition,
			int iInputPosition,
			IDataTableRow iRow,
			IWDNodeElement iDataElement,
			boolean iDeleted)
		{
			super();
			
			mOutputPosition = iOutputPosition;
			mInputPosition = iInputPosition;
			mRow = iRow;
			mDeleted = iDeleted;
			this.mALVModel = iALVModel;
			this.mPositionKey = iPositionKey;
			this.mDataElement = iDataElement;
		}

		public String getPositionKey() {
			return mPositionKey;
		}
		public IWDNodeElement getDataElement(){
			return(mDataElement);
		}
		
		public int getInputPosition() {
			return mInputPosition;
		}
		
		public int getOutputPosition() {
			return mOutputPosition;
		}
		
		public boolean isDeleted() {
			return mDeleted;
		}
		
		public IDataTableRow getRow(){
			return mRow;
		}
		
		public IALVModel getModel(){
			return mALVModel;
		}
		
		public void clearError() {}
		
	}
	/**
	 * Helper for value change items.
	 */
	protected class ChangeValueInfo implements IChangeValueInfo{
		protected Object mValue = null;
		protected Object mOldValue = null;
		protected IWDAttributeInfo mAttr = null;
		protected IWDNodeElement mNodeElement = null;
		protected IALVModel mModel = null;

		public ChangeValueInfo( 
				IALVModel iModel,
				Object iValue,
				Object iOldValue,
				IWDNodeElement iNodeElement,
			IWDAttributeInfo iAttr)
		{
			super();
			mOldValue = iOldValue;
			mValue = iValue;
			mNodeElement = iNodeElement;
			mAttr = iAttr;
			mModel = iModel;
		}

		public IWDNodeElement getDataElement(){
			return(mNodeElement);
		}
		
		public Object getValue() {
			return mValue;
		}
		
		public Object getOldValue(){
			return mOldValue;
		}
		
		public void setValue(Object iValue) {
			mValue = iValue;
		}
		
		public String getColumn() {
			return mAttr.getName();
		}
		
		public int getOutputPosition() {
			// Read from the node element on each call, so it follows later moves of the element,
			// unlike row changes, which keep the position given when recorded.
			return mNodeElement.index();
		}
		
		public IALVModel getModel() {
			return mModel;
		}
	}
	/**
	 * Returns all new rows
	 */
	public ArrayList<IWDNodeElement> getAddedRows() 
	{
		// Lists data elements in recording order. A row added and later removed shows up here and
		// in getRemovedRows.
		int nbr = mChanges.size();

		ArrayList<IWDNodeElement> oAddedRows = null; 

		for (int i = 0; i < nbr; i++) 
		{
			IChangeInfo oElement = mChanges.get(i);

			if (oElement instanceof IChangeRowInfo)
			{
				IChangeRowInfo chRowInfo = (IChangeRowInfo) oElement;
				if (!chRowInfo.isDeleted())
				{
					if (oAddedRows == null)
					{
						oAddedRows = new ArrayList<IWDNodeElement>();
					}

					oAddedRows.add(chRowInfo.getDataElement());
				}
			}

		}
		// null, not an empty list, when nothing was added; callers must check.
		return oAddedRows;
	}
	/**
	 * Returns all removed rows
	 */
	public ArrayList<IWDNodeElement> getRemovedRows() 
	{
		int nbr = mChanges.size();

		ArrayList<IWDNodeElement> oRemovedRows = null; 

		for (int i = 0; i < nbr; i++) 
		{
			IChangeInfo oElement = mChanges.get(i);

			if (oElement instanceof IChangeRowInfo)
			{
				IChangeRowInfo chRowInfo = (IChangeRowInfo) oElement;
				if (chRowInfo.isDeleted())
				{
					if (oRemovedRows == null)
					{
						oRemovedRows = new ArrayList<IWDNodeElement>();
					}

					oRemovedRows.add(chRowInfo.getDataElement());
				}
			}

		}
		// null, not an empty list, when nothing was removed.
		return oRemovedRows;
	}

    public ArrayList<IWDNodeElement> getModifiedRows()
    {
        int nbr = mChanges.size();
        
        ArrayList<IWDNodeElement> oModifiedRows = null;
        // Used as a set so each element is listed once, at its first value change. Changes on A,
        // B, A give [A, B].
        HashMap<IWDNodeElement, IWDNodeElement> modRows = new HashMap<IWDNodeElement, IWDNodeElement>();
        
        for (int i = 0; i < nbr; i++)
        {
            IChangeInfo oElement = mChanges.get(i);
            
            if (oElement instanceof IChangeValueInfo)
            {
                IChangeValueInfo chRowInfo = (IChangeValueInfo)oElement;
                IWDNodeElement elem = chRowInfo.getDataElement();                    
                
                if (modRows.get(elem) == null)
                {
                    if (oModifiedRows == null)
                    {
                        oModifiedRows = new ArrayList<IWDNodeElement>();
                    }
                    oModifiedRows.add(chRowInfo.getDataElement());
                    modRows.put(elem,elem); // add to hashmap
                }
               
            }
            
        }
        // null when there were no value changes; row additions and removals are never included.
        return oModifiedRows;
    }
}
