/*
 * Exposes the settings of a value-comparison cell in an ALV table column, where each setting is
 * either a fixed value or a binding to an attribute in or below the data node. Every setter and
 * bind method writes to the ColumnValueComparison model held in the inherited editor field and
 * then calls controller.refreshList() so the change reaches the table. The getters and bindingOf
 * methods read straight back from that model without refreshing. Bind methods turn an attribute
 * into a dotted path with ConfigurationUtils.getPath before storing it.
 */
package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnValueComparison;
import com.sap.ip.bi.alv.configuration.api.IAlvValueComparison;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDBarColor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDMarkerType;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * Every member casts the inherited editor to ColumnValueComparison, so an instance only works when
 * built around that model type, as ConfigurationUtils.createEditor does.
 */
public class AlvValueComparison extends AlvColumnCellEditor implements
		IAlvValueComparison {

	public AlvValueComparison(ALVSettings alvSettings, ColumnCellEditor editor,
			IWDNode dataNode, IWDNode tableElementsNode, ALVController controller) {
		super(alvSettings, editor, dataNode, tableElementsNode, controller);
	}

	/**
	 * Stores a fixed bar value on the model; the fixed value and the bound field name are kept in
	 * separate model properties.
	 */
	public void setBarValue(double barValue) {
		((ColumnValueComparison) editor).setBarValue(barValue);
		controller.refreshList();
	}

	public double getBarValue() {
		return ((ColumnValueComparison) editor).getBarValue();
	}

	/**
	 * A null attribute clears the bar value binding; otherwise the attribute must lie in or below
	 * the data node, e.g. attribute amount in child node Item becomes the stored path Item.amount.
	 */
	public void bindBarValue(IWDAttributeInfo attr) {
		ColumnValueComparison comparison = (ColumnValueComparison) editor;
		if (attr == null) {
			comparison.setBarValueFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			// getPath gives null when neither the attribute nor its data attribute lies under the
			// data node; throwing here leaves the previous binding in place and skips the refresh.
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");
			}
			comparison.setBarValueFieldName(attrPath);
		}
		// Reached only after the binding was stored or cleared, so the table is redrawn only on
		// success.
		controller.refreshList();
	}

	/**
	 * Returns the path last stored by bindBarValue, or null after it was cleared.
	 */
	public String bindingOfBarValue() {
		return ((ColumnValueComparison) editor).getBarValueFieldName();
	}

	public void setMarkerValue(double markerValue) {
		((ColumnValueComparison) editor).setMarkerValue(markerValue);
		controller.refreshList();
	}

	public double getMarkerValue() {
		return ((ColumnValueComparison) editor).getMarkerValue();
	}

	/**
	 * Same rules as bindBarValue: null clears the marker binding, and a path outside the data node
	 * throws before anything changes.
	 */
	public void bindMarkerValue(IWDAttributeInfo attr) {
		ColumnValueComparison comparison = (ColumnValueComparison) editor;
		if (attr == null) {
			comparison.setMarkerValueFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");
			}
			comparison.setMarkerValueFieldName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfMarkerValue() {
		return ((ColumnValueComparison) editor).getMarkerValueFieldName();
	}

	/**
	 * Box value follows the same fixed-value pattern as the bar and marker values.
	 */
	public void setBoxValue(double boxValue) {
		((ColumnValueComparison) editor).setBoxValue(boxValue);
		controller.refreshList();
	}

	public double getBoxValue() {
		return ((ColumnValueComparison) editor).getBoxValue();
	}

	/**
	 * Null clears the box value binding; an attribute outside the data node raises
	 * AlvConfigurationException with the model unchanged.
	 */
	public void bindBoxValue(IWDAttributeInfo attr) {
		ColumnValueComparison comparison = (ColumnValueComparison) editor;
		if (attr == null) {
			comparison.setBoxValueFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");
			}
			comparison.setBoxValueFieldName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfBoxValue() {
		return ((ColumnValueComparison) editor).getBoxValueFieldName();
	}

	/**
	 * The lower threshold is stored on its own; this class does not compare it with the upper
	 * threshold.
	 */
	public void setLowerThresholdValue(double lowerThresholdValue) {
		((ColumnValueComparison) editor)
				.setLowerThresholdValue(lowerThresholdValue);
		controller.refreshList();
	}

	public double getLowerThresholdValue() {
		return ((ColumnValueComparison) editor).getLowerThresholdValue();
	}

	/**
	 * Same null-clears and outside-data-node-throws rules as the other bind methods, applied to
	 * the lower threshold.
	 */
	public void bindLowerThresholdValue(IWDAttributeInfo attr) {
		ColumnValueComparison comparison = (ColumnValueComparison) editor;
		if (attr == null) {
			comparison.setLowerThresholdValueFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");
			}
			comparison.setLowerThresholdValueFieldName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfLowerThresholdValue() {
		return ((ColumnValueComparison) editor)
				.getLowerThresholdValueFieldName();
	}

	public void setUpperThresholdValue(double upperThresholdValue) {
		((ColumnValueComparison) editor)
				.setUpperThresholdValue(upperThresholdValue);
		controller.refreshList();
	}

	public double getUpperThresholdValue() {
		return ((ColumnValueComparison) editor).getUpperThresholdValue();
	}

	/**
	 * Binds the upper threshold with the same path resolution and failure behaviour.
	 */
	public void bindUpperThresholdValue(IWDAttributeInfo attr) {
		ColumnValueComparison comparison = (ColumnValueComparison) editor;
		if (attr == null) {
			comparison.setUpperThresholdValueFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");
			}
			comparison.setUpperThresholdValueFieldName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfUpperThresholdValue() {
		return ((ColumnValueComparison) editor)
				.getUpperThresholdValueFieldName();
	}

	/**
	 * Width is an int here, unlike the double-valued comparison settings.
	 */
	public void setWidth(int width) {
		((ColumnValueComparison) editor).setWidth(width);
		controller.refreshList();
	}

	public int getWidth() {
		return ((ColumnValueComparison) editor).getWidth();
	}

	/**
	 * Null clears the width binding; otherwise the resolved dotted path is stored as the width
	 * field name.
	 */
	public void bindWidth(IWDAttributeInfo attr) {
		ColumnValueComparison comparison = (ColumnValueComparison) editor;
		if (attr == null) {
			comparison.setWidthFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");
			}
			comparison.setWidthFieldName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfWidth() {
		return ((ColumnValueComparison) editor).getWidthFieldName();
	}

	/**
	 * The three colour setters take WDBarColor values from the Web Dynpro standard UI library and
	 * refresh the list like the numeric setters.
	 */
	public void setColorAboveThreshold(WDBarColor colorAboveThreshold) {
		((ColumnValueComparison) editor)
				.setColorAboveThreshold(colorAboveThreshold);
		controller.refreshList();
	}

	public WDBarColor getColorAboveThreshold() {
		return ((ColumnValueComparison) editor).getColorAboveThreshold();
	}

	/**
	 * Casts inline instead of through a local variable, but keeps the same null, path and
	 * exception rules as the numeric bind methods.
	 */
	public void bindColorAboveThreshold(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnValueComparison) editor)
					.setColorAboveThresholdFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");
			}
			((ColumnValueComparison) editor)
					.setColorAboveThresholdFieldName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfColorAboveThreshold() {
		return ((ColumnValueComparison) editor)
				.getColorAboveThresholdFieldName();
	}

	public void setColorBelowThreshold(WDBarColor colorBelowThreshold) {
		((ColumnValueComparison) editor)
				.setColorBelowThreshold(colorBelowThreshold);
		controller.refreshList();
	}

	public WDBarColor getColorBelowThreshold() {
		return ((ColumnValueComparison) editor).getColorBelowThreshold();
	}

	/**
	 * Binds the below-threshold colour; a failed path lookup throws before the model or the table
	 * changes.
	 */
	public void bindColorBelowThreshold(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnValueComparison) editor)
					.setColorBelowThresholdFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");
			}
			((ColumnValueComparison) editor)
					.setColorBelowThresholdFieldName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfColorBelowThreshold() {
		return ((ColumnValueComparison) editor)
				.getColorBelowThresholdFieldName();
	}

	public void setColorBetweenThreshold(WDBarColor colorBetweenThreshold) {
		((ColumnValueComparison) editor)
				.setColorBetweenThreshold(colorBetweenThreshold);
		controller.refreshList();
	}

	public WDBarColor getColorBetweenThreshold() {
		return ((ColumnValueComparison) editor).getColorBetweenThreshold();
	}

	/**
	 * Binds the between-threshold colour under the same rules.
	 */
	public void bindColorBetweenThreshold(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnValueComparison) editor)
					.setColorBetweenThresholdFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");
			}
			((ColumnValueComparison) editor)
					.setColorBetweenThresholdFieldName(attrPath);
		}
		controller.refreshList();
	}

	public String bindingOfColorBetweenThreshold() {
		return ((ColumnValueComparison) editor)
				.getColorBetweenThresholdFieldName();
	}

	/**
	 * Stores fixed text on the model and refreshes the list.
	 */
	public void setText(String text) {
		((ColumnValueComparison) editor).setText(text);
		controller.refreshList();
	}

	public String getText() {
		return ((ColumnValueComparison) editor).getText();
	}

	/**
	 * Null clears the text binding; an attribute outside the data node throws before the model,
	 * field or list is touched.
	 */
	public void bindText(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnValueComparison) editor).setTextFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");
			}
			((ColumnValueComparison) editor).setTextFieldName(attrPath);
		}
		// Text binding is the only bind method here that also calls the inherited createField, and
		// it does so with the same attribute even when that attribute is null, before the refresh.
		createField(attr);
		controller.refreshList();
	}

	public String bindingOfText() {
		return ((ColumnValueComparison) editor).getTextFieldName();
	}

	/**
	 * Marker type takes a WDMarkerType value and is refreshed like the other settings.
	 */
	public void setMarkerType(WDMarkerType markerType) {
		((ColumnValueComparison) editor).setMarkerType(markerType);
		controller.refreshList();
	}

	public WDMarkerType getMarkerType() {
		return ((ColumnValueComparison) editor).getMarkerType();
	}

	/**
	 * Binds the marker type with the same null-clears and outside-data-node-throws behaviour.
	 */
	public void bindMarkerType(IWDAttributeInfo attr) {
		if (attr == null) {
			((ColumnValueComparison) editor).setMarkerTypeFieldName(null);
		} else {
			String attrPath = ConfigurationUtils.getPath(attr, dataNode
					.getNodeInfo());
			if (attrPath == null) {
				throw new AlvConfigurationException(
						"Cannot bind property since it does not belong to data node");
			}
			((ColumnValueComparison) editor).setMarkerTypeFieldName(attrPath);
		}
		controller.refreshList();
	}

	/**
	 * Returns the stored marker type path, or null after bindMarkerType(null).
	 */
	public String bindingOfMarkerType() {
		return ((ColumnValueComparison) editor).getMarkerTypeFieldName();
	}

}
