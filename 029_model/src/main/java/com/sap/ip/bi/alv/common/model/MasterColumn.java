/*
 * Describes the master column of the ALVConfiguration model as an annotated interface with one
 * single-valued role, ColumnCellEditor, and twenty properties declared in the class annotation.
 * The role methods create, test, read and delete that one editor. The property methods read and
 * write header, cell and hierarchy-symbol settings, each tied by memberName to its entry in the
 * property list. Some properties are string names ending in FieldName or ElementName that sit
 * beside the values they relate to, such as cellDesign and cellDesignFieldName.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableHierarchySymbolDesign;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

/**
 * No superClass entry is given here, and the Java supertype is IWDRepositoryModelClass rather than
 * another interface of this package. In the list, explanation, symbolDesign, visible and width
 * stand alone. childrenLoadedFieldName, expandedFieldName and isLeafFieldName carry only names,
 * with no value property of their own.
 */
@GciModelClassInfo(model = ALVConfiguration.class,
					properties = {
						@GciPropertyInfo(type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableCellDesign", name = "cellDesign"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "cellDesignFieldName"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "childrenLoadedFieldName"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "expandedFieldName"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "explanation"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.boolean", name = "headerImageFirst"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "headerImageFirstElementName"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "headerImageSource"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "headerImageSourceElementName"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "headerText"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "headerTextElementName"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.boolean", name = "headerTextWrapping"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "headerTooltip"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "headerTooltipElementName"),
						@GciPropertyInfo(type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", name = "headerVisible"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "headerVisibleElementName"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "isLeafFieldName"),
						@GciPropertyInfo(type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TableHierarchySymbolDesign", name = "symbolDesign"),
						@GciPropertyInfo(type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility", name = "visible"),
						@GciPropertyInfo(type = "ddic:com.sap.dictionary.string", name = "width")
						}
					)

public interface MasterColumn extends IWDRepositoryModelClass {
	
	// ColumnCellEditor is a single-valued role. Has, get, the four create variants and delete all
	// share memberName "ColumnCellEditor", and none of them takes an index or returns a
	// collection. Call hasColumnCellEditor first when the editor may be absent, because nothing
	// here states what getColumnCellEditor returns in that case.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS, memberName = "ColumnCellEditor")
	public abstract boolean hasColumnCellEditor();
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET, memberName = "ColumnCellEditor")
	public abstract ColumnCellEditor getColumnCellEditor();
	
	// The four create overloads differ only in what the caller fixes: nothing, a name, a class, or
	// both. The ROLE_CREATE annotation variants tell the model which overload is which.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE, memberName = "ColumnCellEditor")
	public abstract ColumnCellEditor createColumnCellEditor();
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "ColumnCellEditor")
	public abstract ColumnCellEditor createColumnCellEditor(String name);
	
	// The Class argument is raw, so a class that is not a ColumnCellEditor is not rejected at
	// compile time.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_CLASS, memberName = "ColumnCellEditor")
	public abstract ColumnCellEditor createColumnCellEditor(Class clazz);
	
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "ColumnCellEditor")
	public abstract ColumnCellEditor createColumnCellEditor(String name, Class clazz);
	
	// deleteColumnCellEditor takes no argument because the role holds at most one editor. It
	// reports the outcome as a boolean.
	@GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE, memberName = "ColumnCellEditor")
	public abstract boolean deleteColumnCellEditor();
	
	
	// cellDesign holds a WDTableCellDesign value. cellDesignFieldName below is a separate string
	// holding a field name, with its own getter and setter.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "cellDesign")
	WDTableCellDesign getCellDesign();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "cellDesign")
	void setCellDesign(WDTableCellDesign cellDesign);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "cellDesignFieldName")
	String getCellDesignFieldName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "cellDesignFieldName")
	void setCellDesignFieldName(String cellDesignFieldName);

	// childrenLoadedFieldName, expandedFieldName and isLeafFieldName are plain strings that carry
	// only field names. Together with symbolDesign, typed WDTableHierarchySymbolDesign, they make
	// up the hierarchy-related settings of this column.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "childrenLoadedFieldName")
	String getChildrenLoadedFieldName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "childrenLoadedFieldName")
	void setChildrenLoadedFieldName(String childrenLoadedFieldName);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "expandedFieldName")
	String getExpandedFieldName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "expandedFieldName")
	void setExpandedFieldName(String expandedFieldName);

	// explanation is a free string with no companion name property.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "explanation")
	String getExplanation();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "explanation")
	void setExplanation(String explanation);

	// The header properties follow the pairing used for the toggle button: a value property plus a
	// string whose name adds ElementName. headerImageFirst is a primitive boolean, so it can never
	// be null.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerImageFirst")
	boolean getHeaderImageFirst();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerImageFirst")
	void setHeaderImageFirst(boolean headerImageFirst);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerImageFirstElementName")
	String getHeaderImageFirstElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerImageFirstElementName")
	void setHeaderImageFirstElementName(String headerImageFirstElementName);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerImageSource")
	String getHeaderImageSource();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerImageSource")
	void setHeaderImageSource(String headerImageSource);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerImageSourceElementName")
	String getHeaderImageSourceElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerImageSourceElementName")
	void setHeaderImageSourceElementName(String headerImageSourceElementName);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerText")
	String getHeaderText();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerText")
	void setHeaderText(String headerText);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerTextElementName")
	String getHeaderTextElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerTextElementName")
	void setHeaderTextElementName(String headerTextElementName);

	// headerTextWrapping is the only header property without an ElementName companion, so it has
	// just this single pair of accessors.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerTextWrapping")
	boolean getHeaderTextWrapping();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerTextWrapping")
	void setHeaderTextWrapping(boolean headerTextWrapping);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerTooltip")
	String getHeaderTooltip();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerTooltip")
	void setHeaderTooltip(String headerTooltip);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerTooltipElementName")
	String getHeaderTooltipElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerTooltipElementName")
	void setHeaderTooltipElementName(String headerTooltipElementName);

	// headerVisible and visible both use WDVisibility, the enumeration for the Visibility
	// dictionary type. They accept the same set of values but remain separate settings for the
	// header and for the column.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerVisible")
	WDVisibility getHeaderVisible();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerVisible")
	void setHeaderVisible(WDVisibility headerVisible);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerVisibleElementName")
	String getHeaderVisibleElementName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerVisibleElementName")
	void setHeaderVisibleElementName(String headerVisibleElementName);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "isLeafFieldName")
	String getIsLeafFieldName();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "isLeafFieldName")
	void setIsLeafFieldName(String isLeafFieldName);

	// symbolDesign is typed WDTableHierarchySymbolDesign to match its TableHierarchySymbolDesign
	// dictionary type, and it has no name companion.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "symbolDesign")
	WDTableHierarchySymbolDesign getSymbolDesign();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "symbolDesign")
	void setSymbolDesign(WDTableHierarchySymbolDesign symbolDesign);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "visible")
	WDVisibility getVisible();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "visible")
	void setVisible(WDVisibility visible);

	// width is a String here too. Unlike the toggle button's width, it has no ElementName
	// companion, so only the literal text can be set.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "width")
	String getWidth();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "width")
	void setWidth(String width);

}
