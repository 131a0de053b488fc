package com.sap.ip.bi.alv.nodeelements;

import com.sap.ip.bi.alv.IPatternNodeElement;
import com.sap.ip.bi.alv.alvmodels.IALVModel;
import com.sap.ip.bi.alv.changelist.IChangeList;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.MasterColumn;
import com.sap.ip.bi.alv.mapping.ALVMapping;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

/**
 * This ModelClassNodeElement will only be used in ALVs where the considered
 * node is editable
 */
public class ALVEditableDataNodeElement extends ALVDataNodeElement implements
		IPatternNodeElement {
	// --------------------------------------------
	// Constructor
	// --------------------------------------------

	public ALVEditableDataNodeElement(IALVModel iModel, IWDNodeElement iNodeElement,
			IChangeList iChangeList, ALVMapping iMapping, ALVSettings iALVSettings) {
		// Same wrapping as the read-only element; only attribute writes and "_R_O_" lookups
		// differ.
		super(iModel, iNodeElement, iChangeList, iMapping, iALVSettings);
	}

	// --------------------------------------------
	// ModelClass implementation
	// --------------------------------------------

	/**
	 * @see com.sap.tc.cmi.model.ICMIClass#setAttributeValue(java.lang.String,
	 *      java.lang.Object)
	 */
	public void setAttributeValue(String name, Object iValue) {

		// At this point we are getting from the node element
		// The name must be the internal field name
		IWDNodeInfo nodeInfo = null;
		// Writes to an element with no node are silently dropped.
		if (mNodeElement == null) {
			return;
		}

		if (mNodeElement.node() == null) {
			return;
		}

		nodeInfo = mNodeElement.node().getNodeInfo();

		if (iValue != null) {

			// Metadata attributes live only in the internal map; they never reach the node element
			// or the change list.
			if (mMapping.isMetaDataAttribute(name)) {
				mObjectList.put(name, iValue);
			} else {

				// translate the attribute name to the concrete path name
				String path = mMapping.getPath(name);

				// search for the node element info
				IWDAttributeInfo attr = CommonUtils.getInternalAttribute(nodeInfo, path);

				// get current value in node element
				Object currentValue = CommonUtils.getInternalAttributeValue(mNodeElement, path);

				// put the value into the node element
				CommonUtils.setInternalAttributeValue(mNodeElement, path, iValue);
				CommonUtils.setInternalAttributeChanged(mNodeElement, path, true);

				// change list
				mChangeList.setChange(mModel, iValue, currentValue, mNodeElement, attr);
			}
		} else {

			// We have to remove this attribute
			if (mMapping.isMetaDataAttribute(name)) {
				// A null value removes a metadata entry, but for a real attribute null is written
				// and recorded like any other value.
				mObjectList.remove(name);
			} else {

				// translate the attribute name to the concrete path name
				String path = mMapping.getPath(name);

				// search for the node element info
				IWDAttributeInfo attr = CommonUtils.getInternalAttribute(nodeInfo, path);

				// get current value in node element
				Object currentValue = CommonUtils.getInternalAttributeValue(mNodeElement, path);

				// put the value into the node element
				CommonUtils.setInternalAttributeValue(mNodeElement, path, iValue);
				CommonUtils.setInternalAttributeChanged(mNodeElement, path, true);

				// change list
				mChangeList.setChange(mModel, iValue, currentValue, mNodeElement, attr);
			}
		}
	}

	// check if readonly of a cell field
	private Object getReadonly(String attrName) {

		String readOnlyName = null;
		// "_R_O_Price" gives column "Price".
		String columnName = attrName.substring("_R_O_".length());
		String fieldName = ColumnUtils.getFieldName(mALVSettings, columnName);
		Column column = ColumnUtils.getColumn(mALVSettings, columnName);

		ColumnCellEditor editor = null;

		// Cells of the master (hierarchy) column have no column entry of their own, so its editor
		// is used.
		if (column == null) {
			MasterColumn masterColumn = ColumnUtils.getMasterColumn(mALVSettings);
			editor = masterColumn.getColumnCellEditor();
		} else {
			editor = column.getColumnCellEditor();
		}

		// Without an editor, or once the element is detached, the cell is treated as read-only.
		if (editor == null) {
			return true;
		}

		Object value = null;

		// node info of the element
		IWDNodeInfo nodeInfo = null;

		if (mNodeElement.node() == null) {
			return true;
		}
		nodeInfo = mNodeElement.node().getNodeInfo();

		// 1. editor readOnly define : true
		if (CommonUtils.isEditorReadOnly(editor)) {
			return false; // ColumnCellEditor - readonly and fixed(false)
		}

		// 2. field readOnly define : true
		IWDAttributeInfo attr = CommonUtils.getInternalAttribute(nodeInfo, fieldName);

		boolean attrReadOnly = false;

		if (attr != null) {
			attrReadOnly = attr.isReadOnly();
		}

		if (attrReadOnly == true) {
			return true; // the attribute is readonly - ModelClassNode - readonly
						// and fixed(true)
		}

		// 3. cell readonly define : static readonly
		readOnlyName = CommonUtils.getEditorReadOnlyFieldName(editor);

		// A read-only field bound on the editor is read from this element, so the value can differ
		// per row.
		if (readOnlyName != null && !readOnlyName.equals("")) {
			value = CommonUtils.getInternalAttributeValue(mNodeElement, readOnlyName);
			return value;
		} else {
			boolean readOnly = CommonUtils.getEditorReadOnlyValue(editor);

			return readOnly;
		}
	}

	protected Object getInternalValue(String name) {
		// "_R_O_" values are computed on each read from settings and metadata, never stored in the
		// internal map.
		if (name.startsWith("_R_O_")) {
			return getReadonly(name);

		} else {
			Object value = mObjectList.get(name);
			return value;

		}
	}
}
