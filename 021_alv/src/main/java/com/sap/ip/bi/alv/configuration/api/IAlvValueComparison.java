/*
 * Declares the configuration of a value-comparison cell editor: bar, marker and box values, a
 * marker type, lower and upper threshold values, and three WDBarColor colors named for above,
 * below and between the thresholds. Every property follows set, get, bind and bindingOf, with bind
 * taking the IWDAttributeInfo of a context attribute and bindingOf returning the binding as a
 * String.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDBarColor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDMarkerType;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

public interface IAlvValueComparison extends IAlvColumnCellEditor {

	/**
	 * Width here is an int, named size in the setter, while the input tokenizer, progress
	 * indicator and toggle button take width as a String.
	 */
	void setWidth(final int size);

	int getWidth();

	void bindWidth(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfWidth();

	void setText(final String text);

	String getText();

	void bindText(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfText();

	void setBarValue(final double barValue);

	double getBarValue();

	void bindBarValue(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfBarValue();

	void setMarkerValue(final double markerValue);

	double getMarkerValue();

	void bindMarkerValue(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfMarkerValue();

	void setBoxValue(final double boxValue);

	double getBoxValue();

	void bindBoxValue(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfBoxValue();

	void setColorAboveThreshold(final WDBarColor colorAboveThreshold);

	WDBarColor getColorAboveThreshold();

	void bindColorAboveThreshold(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfColorAboveThreshold();

	void setColorBelowThreshold(final WDBarColor colorBelowThreshold);

	WDBarColor getColorBelowThreshold();

	void bindColorBelowThreshold(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfColorBelowThreshold();

	void setColorBetweenThreshold(final WDBarColor colorBetweenThreshold);

	WDBarColor getColorBetweenThreshold();

	void bindColorBetweenThreshold(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfColorBetweenThreshold();

	/**
	 * Lower and upper thresholds are independent doubles, and nothing in the interface requires
	 * the lower value to stay at or below the upper one.
	 */
	void setLowerThresholdValue(final double lowerThresholdValue);

	double getLowerThresholdValue();

	void bindLowerThresholdValue(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfLowerThresholdValue();

	void setUpperThresholdValue(final double upperThresholdValue);

	double getUpperThresholdValue();

	void bindUpperThresholdValue(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfUpperThresholdValue();

	void setMarkerType(final WDMarkerType markerType);

	WDMarkerType getMarkerType();

	void bindMarkerType(final IWDAttributeInfo iWDAttributeInfo);

	String bindingOfMarkerType();
}
