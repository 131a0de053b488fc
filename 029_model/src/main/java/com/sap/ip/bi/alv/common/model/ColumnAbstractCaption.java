/*
 * Declares the shared, abstract shape of caption-like column cell editors in the ALVConfiguration
 * model: an image-first flag, an image source and a text direction, each paired with a String
 * property whose name ends in FieldName. The class annotation lists these six properties with
 * their dictionary types. Each getter or setter points back to one of them through memberName, so
 * a property is only consistent when the annotation entry and both accessors agree on name and
 * type. The model flags the type as abstract, so concrete editors such as ColumnButton and
 * ColumnCaption build on it.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * superClass repeats the Java extends clause, so both must name ColumnCellEditor; isAbstract marks
 * the type abstract in the model metadata as well as in Java.
 */
@GciModelClassInfo(model = ALVConfiguration.class, superClass = ColumnCellEditor.class, isAbstract = true, properties = {@GciPropertyInfo(name = "imageFirst", type = "ddic:com.sap.dictionary.boolean"), @GciPropertyInfo(name = "imageFirstFieldName", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "imageSource", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "imageSourceFieldName", type = "ddic:com.sap.dictionary.string"), @GciPropertyInfo(name = "textDirection", type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"), @GciPropertyInfo(name = "textDirectionFieldName", type = "ddic:com.sap.dictionary.string")})
public abstract interface ColumnAbstractCaption extends ColumnCellEditor {
	
	// imageFirst is a primitive boolean, matching the dictionary boolean type listed for it, so it
	// has no null state; imageFirstFieldName is a separate String property with its own accessors.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageFirst")
	public abstract boolean getImageFirst();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageFirst")
	public abstract void setImageFirst(boolean imageFirst);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageFirstFieldName")
	public abstract String getImageFirstFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageFirstFieldName")
	public abstract void setImageFirstFieldName(String imageFirstFieldName);
	
	// imageSource is a plain String in both the Java signature and the dictionary type, so this
	// declaration implies no check on its format.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageSource")
	public abstract String getImageSource();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageSource")
	public abstract void setImageSource(String imageSource);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageSourceFieldName")
	public abstract String getImageSourceFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageSourceFieldName")
	public abstract void setImageSourceFieldName(String imageSourceFieldName);
	
	// The WDTextDirection type here corresponds to the TextDirection dictionary type in the
	// annotation; changing one without the other would make the accessor and its property entry
	// disagree.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirection")
	public abstract WDTextDirection getTextDirection();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirection")
	public abstract void setTextDirection(WDTextDirection textDirection);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirectionFieldName")
	public abstract String getTextDirectionFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirectionFieldName")
	public abstract void setTextDirectionFieldName(String textDirectionFieldName);
}
