package com.sap.ip.bi.alv.common.metadata;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.IStructure;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.ColumnUtilsInternal;
import com.sap.ip.bi.alv.common.FieldUtilsInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.cmi.texts.CMITextType;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that add columns and fields for customer-extension fields. A field is only
 * considered when it is a customer extension and the column metadata reports it enabled.
 */
public final class ExtensionFieldUtils {

	/**
	 * The column width to apply to an extensible column.
	 */
	private final static String DEFAULT_CUSTOMER_EXTENSION_COLUMN_WIDTH = "10ex"; //$NON-NLS-1$
	
	/**
	 * Generates the extensible columns that allow the users to personalize the
	 * table with their specific field requirements.
	 * 
	 * @param settings
	 *            the ALV settings to register the columns in
	 * @param metaData
	 *            the column meta data used to determine object types etc.
	 * @param structure
	 *            the DDIC structure we are basing our table on
	 */
	public static final void createExtensibleColumns(ALVSettings settings, IColumnMetaData metaData, IStructure structure) {
		// A null structure adds no columns.
		if (structure != null) {
			// loop over every field in the structure
			for (Iterator<IField> fieldIterator = structure.fieldIterator(); fieldIterator.hasNext();) {
				IField field = fieldIterator.next();
				String fieldName = field.getName();
				
				if (field.isCustomerExtension() && metaData.isEnabled(fieldName)) {
					// Check if there already exists a column for the field in question
					Column col = ColumnUtils.getColumn(settings, fieldName);
					// An existing column is left untouched, so repeated calls never reset its
					// visibility, width or texts.
					if (col == null) {
						// Generate the column
						ColumnUtilsInternal.createColumn(settings, field);
						// The column is found again by field name because createColumn's result is
						// not used here.
						col = ColumnUtils.getColumn(settings, fieldName);
						// Prepare the extensible column for display in the table
						prepareExtensibleColumn(col, metaData, fieldName);
					}
				}
			}
		}
	}

	/**
	 * Starts the node walk at the root with an empty path, so child paths begin with a dot, e.g.
	 * ".A".
	 */
	public static final void createExtensibleColumns(ALVSettings settings, IColumnMetaData metaData, IWDNodeInfo dataNodeInfo) {
		createExtensibleColumns(settings, metaData, dataNodeInfo, "");
	}

	/**
	 * Visits this node and then all descendants depth-first, appending ".name" to the path per
	 * level. The existence check uses the bare field name, not the path.
	 */
	public static final void createExtensibleColumns(ALVSettings settings, IColumnMetaData metaData, IWDNodeInfo dataNodeInfo, String path) {
		// 1. Process data fields of current node data node info
		if (dataNodeInfo.getDataType() != null && dataNodeInfo.getDataType().isStructure()) {
			IStructure structure = dataNodeInfo.getStructureType();
			if (structure != null) {
				
				// loop over every field in the structure
				for (Iterator<IField> it = structure.fieldIterator(); it.hasNext();) {
					IField field = it.next();
					String fieldName = field.getName();
					
					if (field.isCustomerExtension() && metaData.isEnabled(fieldName)) {
						// Check if there already exists a column for the field in question
						Column col = ColumnUtils.getColumn(settings, fieldName);
						if (col == null) {
							IWDAttributeInfo attrInfo = dataNodeInfo.getAttribute(fieldName);
							// Generate the column
							ColumnUtilsInternal.createColumn(settings, attrInfo, path);
							col = ColumnUtils.getColumn(settings, fieldName);
							// Prepare the extensible column for display in the table
							prepareExtensibleColumn(col, metaData, field.getBackendName());
						}
					}
				}
			}			
		}

		// 2. Process dependent child nodes of current data node info 
		List<? extends IWDNodeInfo> children = dataNodeInfo.getChildren();
		for (IWDNodeInfo nodeInfo : children) {
			// Path example: root "" gives child ".A", and its child B gives ".A.B".
			createExtensibleColumns(settings, metaData, nodeInfo, path + '.' + nodeInfo.getName());
		}
	}

	/**
	 * Adds fields required for retrieving data associated with extensible columns.
	 * 
	 * @param settings the ALV settings to register the fields in
	 * @param metaData the column meta data used to determine object types etc.
	 * @param structure the DDIC structure we are basing our table on
	 */
	public static final void createExtensibleFields(ALVSettings settings, IColumnMetaData metaData, IStructure structure) {
		if (structure != null) {
			// loop over every field in the structure
			for (Iterator<IField> fieldIterator = structure.fieldIterator(); fieldIterator.hasNext();) {
				IField field = fieldIterator.next();
				String fieldName = field.getName();
				// Fields already registered under this name are skipped, so repeated calls add
				// nothing new.
				if (field.isCustomerExtension() && metaData.isEnabled(fieldName) && settings.findInFields(fieldName) == null) {
					// A field whose data type cannot be resolved is skipped without error.
					try {
						IDataType type = field.getDataType();
						FieldUtilsInternal.createField(settings, type, fieldName);
					} catch (DdException dde) {
						//NOOP
					}
				}
			}
		}
	}

	public static final void createExtensibleFields(ALVSettings settings, IColumnMetaData metaData, IWDNodeInfo dataNodeInfo) {
		createExtensibleFields(settings, metaData, dataNodeInfo, "");
	}

	/**
	 * Unlike the column variant, field names here are qualified with the node path.
	 */
	public static final void createExtensibleFields(ALVSettings settings, IColumnMetaData metaData, IWDNodeInfo dataNodeInfo, String path) {
		// 1. Process data fields of current node data node info
		if (dataNodeInfo.getDataType() != null && dataNodeInfo.getDataType().isStructure()) {
			IStructure structure = dataNodeInfo.getStructureType();
			if (structure != null) {
				// loop over every field in the structure
				for (Iterator<IField> it = structure.fieldIterator(); it.hasNext();) {
					IField field = it.next();
					String fieldName = field.getName();
					
					if (field.isCustomerExtension() && metaData.isEnabled(fieldName)) {
						IWDAttributeInfo attr = dataNodeInfo.getAttribute(fieldName);
						// Root fields keep their bare name; deeper ones become e.g. ".A.FIELD",
						// including the leading dot from the root's empty path.
						if (!StringUtils.isEmpty(path)) {
							fieldName = path + '.' + fieldName;
						}
						// The duplicate check uses the qualified name, so same-named fields in
						// different nodes each get a field.
						if (settings.findInFields(fieldName) == null) {
							FieldUtilsInternal.createField(settings, attr, fieldName);
						}
					}
				}
			}			
		}

		// 2. Process dependent child nodes of current data node info 
		List<? extends IWDNodeInfo> children = dataNodeInfo.getChildren();
		for (IWDNodeInfo nodeInfo : children) {
			createExtensibleFields(settings, metaData, nodeInfo, path + '.' + nodeInfo.getName());
		}
	}

	/**
	 * Configures the given column for presentation in the table
	 * @param col the target column
	 * @param metaData the column meta data used to determine object types etc.
	 * @param defaultText the default text to assign to the column
	 */
	private static final void prepareExtensibleColumn(Column col, IColumnMetaData metaData, String defaultText) {
		// New extension columns start hidden and are only shown once a user opts in.
		col.setVisible(WDVisibility.NONE);
		// can't handle grouping for these columns!
		col.setGroupingTableAllowed(false);
		col.setWidth(DEFAULT_CUSTOMER_EXTENSION_COLUMN_WIDTH);
		
		// assign column and tooltip texts from CMI if possible
		supplyDisplayTexts(col, metaData, defaultText);
	}

	/**
	 * Supplies the header text and tooltip of the column
	 * @param col the target column
	 * @param metaData the column meta data used to determine object types etc.
	 * @param defaultText the last fall back text to be displayed if no other text is available
	 */
	private static final void supplyDisplayTexts(Column col, IColumnMetaData metaData, String defaultText) {
		String columnId = col.getColumnName();
		// Label and tooltip both fall back to the same default text when the metadata has none.
		String headerText = metaData.getDisplayText(columnId, CMITextType.COLUMN_LABEL, defaultText);
		col.setHeaderText(headerText);
		String headerTooltip = metaData.getDisplayText(columnId, CMITextType.TOOLTIP, defaultText);
		col.setHeaderTooltip(headerTooltip);
	}

	/**
	 * Private constructor to prevent instantiation.
	 */
	private ExtensionFieldUtils() {
	}

}
