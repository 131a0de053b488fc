/*
 * Declares, for the ALVConfiguration model, the properties of a column cell editor that compares
 * values: numeric bar, box, marker and threshold values, three bar colours, a marker type, a text
 * and a width. Each value property is paired with a String property of the same name plus
 * FieldName, giving twenty-two properties in eleven pairs, and each property is read and written
 * through one get/set method pair. The interface has no behaviour of its own. The GCI annotations
 * tie every method to a declared property so the Web Dynpro repository can treat this type as a
 * model class derived from ColumnCellEditor.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDBarColor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDMarkerType;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * The properties list is the metadata that describes this model class, and each entry's type
 * string lines up with the Java type of its accessors. For example, barValue is declared as a
 * dictionary double and getBarValue returns double, while width is a dictionary integer matched by
 * int. The superClass element names the same type as the extends clause below.
 */
@GciModelClassInfo(model=ALVConfiguration.class,
		properties={
			@GciPropertyInfo(name="barValue", type="ddic:com.sap.dictionary.double"),
			@GciPropertyInfo(name="barValueFieldName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="boxValue", type="ddic:com.sap.dictionary.double"),
			@GciPropertyInfo(name="boxValueFieldName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="colorAboveThreshold", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.BarColor"),
			@GciPropertyInfo(name="colorAboveThresholdFieldName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="colorBelowThreshold", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.BarColor"),
			@GciPropertyInfo(name="colorBelowThresholdFieldName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="colorBetweenThreshold", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.BarColor"),
			@GciPropertyInfo(name="colorBetweenThresholdFieldName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="lowerThresholdValue", type="ddic:com.sap.dictionary.double"),
			@GciPropertyInfo(name="lowerThresholdValueFieldName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="markerType", type="ddic:com.sap.ide.webdynpro.uielementdefinitions.MarkerType"),
			@GciPropertyInfo(name="markerTypeFieldName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="markerValue", type="ddic:com.sap.dictionary.double"),
			@GciPropertyInfo(name="markerValueFieldName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="text", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="textFieldName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="upperThresholdValue", type="ddic:com.sap.dictionary.double"),
			@GciPropertyInfo(name="upperThresholdValueFieldName", type="ddic:com.sap.dictionary.string"),
			@GciPropertyInfo(name="width", type="ddic:com.sap.dictionary.integer"),
			@GciPropertyInfo(name="widthFieldName", type="ddic:com.sap.dictionary.string")
		},
		superClass=ColumnCellEditor.class)
public interface ColumnValueComparison extends ColumnCellEditor {
	
  // The memberName string, not the Java method name, is what pairs this getter with the barValue
  // entry in the properties list. Renaming a property therefore means changing both the list entry
  // and every memberName that points at it.
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="barValue")
  public double getBarValue();
  
  // PROPERTY_SET pairs with the PROPERTY_GET above under the same memberName, which makes barValue
  // both readable and writable. The parameter is a primitive double, so unlike the String
  // FieldName companions it cannot carry null.
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="barValue")
  public void setBarValue(double barValue);
  
  // This companion to barValue is a plain dictionary string. In the metadata it is linked to
  // barValue only by the shared name prefix, and as a reference type it can hold null.
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="barValueFieldName")
  public String getBarValueFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="barValueFieldName")
  public void setBarValueFieldName(String barValueFieldName);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="boxValue")
  public double getBoxValue();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="boxValue")
  public void setBoxValue(double boxValue);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="boxValueFieldName")
  public String getBoxValueFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="boxValueFieldName")
  public void setBoxValueFieldName(String boxValueFieldName);
  
  // The above, below and between thresholds each get their own WDBarColor property. These use the
  // BarColor dictionary type rather than a string, so the setters accept only WDBarColor values.
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="colorAboveThreshold")
  public WDBarColor getColorAboveThreshold();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="colorAboveThreshold")
  public void setColorAboveThreshold(WDBarColor colorAboveThreshold);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="colorAboveThresholdFieldName")
  public String getColorAboveThresholdFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="colorAboveThresholdFieldName")
  public void setColorAboveThresholdFieldName(String colorAboveThresholdFieldName);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="colorBelowThreshold")
  public WDBarColor getColorBelowThreshold();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="colorBelowThreshold")
  public void setColorBelowThreshold(WDBarColor colorBelowThreshold);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="colorBelowThresholdFieldName")
  public String getColorBelowThresholdFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="colorBelowThresholdFieldName")
  public void setColorBelowThresholdFieldName(String colorBelowThresholdFieldName);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="colorBetweenThreshold")
  public WDBarColor getColorBetweenThreshold();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="colorBetweenThreshold")
  public void setColorBetweenThreshold(WDBarColor colorBetweenThreshold);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="colorBetweenThresholdFieldName")
  public String getColorBetweenThresholdFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="colorBetweenThresholdFieldName")
  public void setColorBetweenThresholdFieldName(String colorBetweenThresholdFieldName);
  
  // lowerThresholdValue and upperThresholdValue, declared further down, are independent doubles.
  // Nothing in this interface requires lower to be at most upper, so keeping that order is left to
  // callers.
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="lowerThresholdValue")
  public double getLowerThresholdValue();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="lowerThresholdValue")
  public void setLowerThresholdValue(double lowerThresholdValue);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="lowerThresholdValueFieldName")
  public String getLowerThresholdValueFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="lowerThresholdValueFieldName")
  public void setLowerThresholdValueFieldName(String lowerThresholdValueFieldName);
  
  // markerType uses the MarkerType dictionary type and the WDMarkerType class, while its neighbour
  // markerValue is a plain double.
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="markerType")
  public WDMarkerType getMarkerType();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="markerType")
  public void setMarkerType(WDMarkerType markerType);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="markerTypeFieldName")
  public String getMarkerTypeFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="markerTypeFieldName")
  public void setMarkerTypeFieldName(String markerTypeFieldName);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="markerValue")
  public double getMarkerValue();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="markerValue")
  public void setMarkerValue(double markerValue);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="markerValueFieldName")
  public String getMarkerValueFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="markerValueFieldName")
  public void setMarkerValueFieldName(String markerValueFieldName);
  
  // text is the only String-valued property here that is not a FieldName companion, so its
  // accessors have the same signatures as getTextFieldName and setTextFieldName. Only the
  // memberName values text and textFieldName keep the two properties apart.
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="text")
  public String getText();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="text")
  public void setText(String text);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="textFieldName")
  public String getTextFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="textFieldName")
  public void setTextFieldName(String textFieldName);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="upperThresholdValue")
  public double getUpperThresholdValue();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="upperThresholdValue")
  public void setUpperThresholdValue(double upperThresholdValue);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="upperThresholdValueFieldName")
  public String getUpperThresholdValueFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="upperThresholdValueFieldName")
  public void setUpperThresholdValueFieldName(String upperThresholdValueFieldName);
  
  // width is the sole integer property. Its companion widthFieldName is a string like every other
  // FieldName property.
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="width")
  public int getWidth();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="width")
  public void setWidth(int width);
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_GET, memberName="widthFieldName")
  public String getWidthFieldName();
  
  @GciMethodInfo(type=GciMethodTypeEnum.PROPERTY_SET, memberName="widthFieldName")
  public void setWidthFieldName(String widthFieldName);
  
}
