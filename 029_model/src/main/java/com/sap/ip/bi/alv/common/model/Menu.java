/*
 * Describes a menu in the ALVConfiguration model as a MenuItem with its own enabled, textDirection
 * and title settings, plus a role named Items that holds further MenuItem objects. The class
 * annotation lists all nine properties with their dictionary types. Each accessor's @GciMethodInfo
 * links back to one property, or to the role, through its memberName string. Since Menu itself
 * extends MenuItem, a menu can sit among another menu's Items, so menus can nest.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

import java.util.Collection;

/**
 * Model Class: com.sap.ip.bi.alv.common.model.Menu<br>
 *
 */
@GciModelClassInfo(
	model = ALVConfiguration.class,
	superClass = MenuItem.class,
	properties = {
		@GciPropertyInfo(
			name = "enabled",
			type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(
			name = "enabledElementName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "enabledFieldName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "textDirection", 
			type = "ddic:com.sap.ide.webdynpro.uielementdefinitions.TextDirection"),
		@GciPropertyInfo(
			name = "textDirectionElementName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "textDirectionFieldName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "title", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "titleElementName", 
			type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(
			name = "titleFieldName", 
			type = "ddic:com.sap.dictionary.string") })
public interface Menu extends com.sap.ip.bi.alv.common.model.MenuItem {
	
	// A primitive boolean, so the getter never yields null. The memberName string is the only tie
	// to the "enabled" entry above, so renaming the property means changing that entry and both
	// annotations together.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabled")
	public boolean getEnabled();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabled")
	public void setEnabled(boolean enabled);
	
	// Each value property is followed by an ElementName string and a FieldName string, in the same
	// alphabetical order as the properties list.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabledElementName")
	public String getEnabledElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabledElementName")
	public void setEnabledElementName(String enabledElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "enabledFieldName")
	public String getEnabledFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "enabledFieldName")
	public void setEnabledFieldName(String enabledFieldName);
	
	// WDTextDirection matches the dictionary type TextDirection declared for this property, so the
	// signature and the type string need to change in step.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirection")
	public WDTextDirection getTextDirection();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirection")
	public void setTextDirection(WDTextDirection textDirection);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirectionElementName")
	public String getTextDirectionElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirectionElementName")
	public void setTextDirectionElementName(String textDirectionElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textDirectionFieldName")
	public String getTextDirectionFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textDirectionFieldName")
	public void setTextDirectionFieldName(String textDirectionFieldName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "title")
	public String getTitle();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "title")
	public void setTitle(String title);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "titleElementName")
	public String getTitleElementName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "titleElementName")
	public void setTitleElementName(String titleElementName);
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "titleFieldName")
	public String getTitleFieldName();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "titleFieldName")
	public void setTitleFieldName(String titleFieldName);
	
	// All eight role methods below name the same role, Items, and differ only in their
	// GciMethodTypeEnum kind.
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_COUNT,
		memberName = "Items")
	public int countOfItems();
	
	// A raw Collection: elements come back as Object and need a cast to MenuItem or a subtype.
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_GET_COLLECTION,
		memberName = "Items")
	public Collection getItems();
	
	// Overloaded with hasInItems(String). A bare null matches both overloads and fails to compile,
	// so a null argument has to be cast to choose one.
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT,
		memberName = "Items")
	public boolean hasInItems(MenuItem menuItem);
	
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME,
		memberName = "Items")
	public MenuItem findInItems(String name);
	
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME,
		memberName = "Items")
	public boolean hasInItems(String name);
	
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME,
		memberName = "Items")
	public MenuItem createInItems(String name);
	
	// Both createInItems overloads are declared to return MenuItem, so a caller that wants the
	// type named by classedType casts the result.
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS,
		memberName = "Items")
	public MenuItem createInItems(String name, Class classedType);
	
	// Removal is by object only; findInItems can first turn a name into the object to pass here.
	@GciMethodInfo(
		type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT,
		memberName = "Items")
	public boolean deleteFromItems(MenuItem menuItem);}
