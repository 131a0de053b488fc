/*
 * Keeps the rows of an ALV table in display order as DataTableRow wrappers over a Web Dynpro node.
 * Data rows hold their element's index in that node, while total, hierarchy and grouping rows hold
 * a subtotal tree node. mBackList maps a node index back to its data row. Any change that shifts
 * indexes clears that map, and the lookups rebuild it on their next call when they find it empty,
 * so callers never rebuild it themselves.
 */
package com.sap.ip.bi.alv.datatable;

import com.sap.ip.bi.alv.common.IALVNodeElement;
import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.ip.bi.alv.common.ISubTotalTreeNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

// Row sources: 0 = data, 1 = totals, 2 = hierarchy, 3 = grouping
public class DataTable implements IDataTableModifiable {

	protected ArrayList<IDataTableRow> mRowList = null;
	/**
	 * Node index to data row; an empty map counts as stale, so clearing it is always allowed.
	 */
	protected HashMap<Integer, IDataTableRow> mBackList = null;
	protected IWDNode mData = null;

	/**
	 * With a node the row list is presized to its element count; a null node still leaves both
	 * collections empty and usable.
	 */
	public DataTable(IWDNode iData) {
		super();
		mData = iData;
		if (iData != null) {
			int size = iData.size();
			mRowList = new ArrayList<IDataTableRow>(size);
			mBackList = new HashMap<Integer, IDataTableRow>();
		} else {
			mRowList = new ArrayList<IDataTableRow>();
			mBackList = new HashMap<Integer, IDataTableRow>();
		}
	}

	public void clear() {
		if (mRowList != null) {
			mRowList.clear();
		}
		if (mBackList != null) {
			mBackList.clear();
		}
	}

	/**
	 * Every row is cast to DataTableRow and only data rows get an entry; if two data rows share an
	 * index, the later one in list order wins.
	 */
	public void rebuildBackList() {
		int size = mRowList.size();
		DataTableRow row = null;
		mBackList.clear();
		for (int i = 0; i < size; i++) {
			row = (DataTableRow) mRowList.get(i);
			if (row.getSource() == 0) {
				mBackList.put(new Integer(row.mIndex), row);
			}
		}
	}

	/**
	 * iPos is the list position. Other rows whose mIndex is at or above the restored row's index
	 * move up by one. Rows other than data rows are ignored.
	 */
	public void unremoveRow(int iPos, IDataTableRow iRow) {
		DataTableRow row = null;
		if (iRow.getSource() == 0) {
			// The restored row keeps its own mIndex, e.g. rows indexed 0,1,2 plus a restored row
			// indexed 1 end up as 0,2,3 and the restored 1.
			mRowList.add(iPos, iRow);
			int index = ((DataTableRow) iRow).mIndex;
			int size = mRowList.size();
			// The loop checks rows of every source, so total rows whose mIndex reaches the bound
			// are shifted as well.
			for (int i = 0; i < size; i++) {
				row = (DataTableRow) mRowList.get(i);
				if (row != iRow && row.mIndex >= index) {
					row.mIndex++;
				}
			}
			mBackList.clear();
		}
	}

	/**
	 * Only data rows are removed; other sources leave the table untouched. Remaining rows above
	 * the removed index move down one, e.g. 0,1,2,3 less the row at 1 become 0,1,2.
	 */
	public void removeRow(IDataTableRow iRow) {
		if (iRow.getSource() == 0) {
			mRowList.remove(iRow);
			int index = ((DataTableRow) iRow).mIndex;
			int size = mRowList.size();
			DataTableRow row = null;
			for (int i = 0; i < size; i++) {
				row = (DataTableRow) mRowList.get(i);
				if (row.mIndex > index) {
					row.mIndex--;
				}
			}
			mBackList.clear();
		}
	}

	/**
	 * Same shift as removeRow but only for grouping rows; rows of every source whose mIndex
	 * exceeds the removed one are decremented.
	 */
	public void removeGroupedRow(IDataTableRow iRow) {
		if (iRow.getSource() == 3) {
			mRowList.remove(iRow);
			int index = ((DataTableRow) iRow).mIndex;
			int size = mRowList.size();
			DataTableRow row = null;
			for (int i = 0; i < size; i++) {
				row = (DataTableRow) mRowList.get(i);
				if (row.mIndex > index) {
					row.mIndex--;
				}
			}
			mBackList.clear();
		}
	}
	/**
	 * iIndex is a list position, not a node index; a non-data row found there is left in place.
	 */
	public void removeRow(int iIndex) {
		IDataTableRow row = mRowList.get(iIndex);
		this.removeRow(row);
	}

	public IDataTableRow insertHierarchy(int iPos, ISubTotalTreeNode iNode) {
		DataTableRow row = new DataTableRow(2, 0, iNode);
		mRowList.add(iPos, row);
		return row;
	}

	/**
	 * iIndex becomes the row's total index, read back through getTotalIndex; no other row is
	 * shifted.
	 */
	public IDataTableRow insertTotal(int iPos, int iIndex,
			ISubTotalTreeNode iNode) {
		DataTableRow row = new DataTableRow(1, iIndex,
				iNode);
		mRowList.add(iPos, row);
		return row;
	}

	/**
	 * Other rows with an index at or above the element's index are shifted, and the new row keeps
	 * its own index.
	 */
	public IDataTableRow insertData(int iPos, IWDNodeElement iDataElement) {
		DataTableRow row = new DataTableRow(0,
				iDataElement.index(), null);
		mRowList.add(iPos, row);
		// Make sure all other rows with indexes from this one upward get updated
		int size = mRowList.size();
		int index = iDataElement.index();
		DataTableRow tempRow = null;
		for (int i = 0; i < size; i++) {
			tempRow = (DataTableRow) mRowList.get(i);
			if (tempRow != row && tempRow.mIndex >= index) {
				tempRow.mIndex++;
			}
		}
		// Cleared rather than patched because every shifted data row's key changed.
		mBackList.clear();
		return row;
	}

	public IDataTableRow appendHierarchy(ISubTotalTreeNode iNode) {
		DataTableRow row = new DataTableRow(2, 0,
				iNode);
		mRowList.add(row);
		return row;
	}
	
	public IDataTableRow appendGroupingRow(ISubTotalTreeNode iNode) {
		DataTableRow row = new DataTableRow(3, 0,
				iNode);
		mRowList.add(row);
		return row;
	}

	public IDataTableRow appendTotal(int iIndex, ISubTotalTreeNode iNode) {
		DataTableRow row = new DataTableRow(1, iIndex,
				iNode);
		mRowList.add(row);
		return row;
	}

	/**
	 * Appending shifts no index, so the new entry goes straight into mBackList instead of clearing
	 * it.
	 */
	public IDataTableRow appendData(IWDNodeElement iDataElement) {
		DataTableRow row = new DataTableRow(0,
				iDataElement.index(), null);
		mRowList.add(row);
		int index = iDataElement.index();
		mBackList.put(new Integer(index), row);
		return row;
	}
	
	public IDataTableRow appendData(int index) {
		DataTableRow row = new DataTableRow(0,
				index);
		mRowList.add(row);
		mBackList.put(new Integer(index), row);
		return row;
	}

	public Iterator<IDataTableRow> getIterator() {
		return mRowList.iterator();
	}

	/**
	 * Returns null past the end; a negative position still reaches ArrayList.get and throws
	 * IndexOutOfBoundsException.
	 */
	public IDataTableRow getRow(int index) {
		if (index >= mRowList.size()) {
			return null;
		}
		IDataTableRow row = mRowList.get(index);
		return row;
	}

	public int size() {
		return mRowList.size();
	}

	public int indexOf(IDataTableRow iRow) {
		return mRowList.indexOf(iRow);
	}

	public IDataTableRow getRowForInputElement(IWDNodeElement iElement) {
		if (mBackList.isEmpty()) {
			this.rebuildBackList();
		}
		int index = iElement.index();
		return mBackList.get(new Integer(index));
	}

	public IDataTableRow getRowForInputElement(int inputPos) {
		if (mBackList.isEmpty()) {
			this.rebuildBackList();
		}
		return mBackList.get(new Integer(inputPos));
	}
	
	/**
	 * Returns true and clears mBackList only when the index actually differs.
	 */
	public boolean changeIndex(IDataTableRow iRow, int index) {
		DataTableRow row = (DataTableRow) iRow;
		boolean changed=false;
		if (row.mIndex != index) {
			changed = true;
			row.mIndex = index;
			mBackList.clear();
		}
		return changed;
	}

	/**
	 * Inner class so getDataElement can read the enclosing mData; mIndex is the node index for
	 * data rows and the total index for total rows.
	 */
	class DataTableRow implements IDataTableRow {
		protected int mSource = 0;
		protected int mIndex = 0;
		protected boolean mAtFrontend = false;
		protected ISubTotalTreeNode mNode = null;
		protected boolean mVisible = true;
		protected IALVNodeElement mNodeElement = null;

		public DataTableRow(int iSource, int iIndex) {
			mSource = iSource;
			mIndex = iIndex;
			mNode = null;

		}
		public DataTableRow(int iSource, int iIndex, ISubTotalTreeNode iNode) {
			super();
			mSource = iSource;
			mIndex = iIndex;
			mNode = iNode;
		}

		public ISubTotalTreeNode getSubTotalTreeNode() {
			return mNode;
		}

		public int getSource() {
			return mSource;
		}

		public void setSource(int iSource) {
			mSource = iSource;
		}

		public int getTotalIndex() {
			return mIndex;
		}

		public void setTotalIndex(int iTotalIndex) {
			mIndex = iTotalIndex;
		}

		/**
		 * Returns null outside 0..size()-1; hierarchy and grouping rows carry index 0, so for them
		 * this gives the node's first element when the node is not empty.
		 */
		public IWDNodeElement getDataElement() {
			if (mIndex >= 0 && mIndex < mData.size()) {
				return mData.getElementAt(mIndex);
			}
			return null;
		}

		public void setAtFrontend() {
			mAtFrontend = true;
		}

		public boolean isAtFrontend() {
			return mAtFrontend;
		}
		public boolean isVisible() {
			return mVisible;
		}

		public void setVisible(boolean visible) {
			this.mVisible = visible;
		}

		public void setTableDataElement(IALVNodeElement nodeElement) {
			mNodeElement = nodeElement;
		}
		
		public IALVNodeElement getTableDataElement() {
			return mNodeElement;
		}
	}
}
