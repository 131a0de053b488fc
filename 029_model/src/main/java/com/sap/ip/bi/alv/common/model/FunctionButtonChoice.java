/*
 * Declares, with Web Dynpro GCI metadata, a button-choice element of the ALVConfiguration model
 * that extends FunctionEditor. It combines annotated properties with a role named Items that holds
 * MenuActionItem objects. Property accessors are bound by memberName to entries in the class-level
 * properties list. The Items methods are bound only through their GciMethodInfo type and the
 * shared memberName "Items", because the role has no entry in that list. Together the role methods
 * let callers count, list, test for, look up, create and delete items.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

import java.util.Collection;

/**
 * The list covers access-key, image, text and selected-action settings. Each value property except
 * activateAccessKey has a String companion ending in ElementName.
 */
@GciModelClassInfo(model = ALVConfiguration.class, superClass = FunctionEditor.class, properties =
{
        @GciPropertyInfo(name = "activateAccessKey", type = "ddic:com.sap.dictionary.boolean"),
        @GciPropertyInfo(name = "imageSource", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "imageSourceElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "repeatSelectedAction", type = "ddic:com.sap.dictionary.boolean"),
        @GciPropertyInfo(name = "repeatSelectedActionElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "selectedActionItem", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "selectedActionItemElementName", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "text", type = "ddic:com.sap.dictionary.string"),
        @GciPropertyInfo(name = "textElementName", type = "ddic:com.sap.dictionary.string"),
})

public interface FunctionButtonChoice extends FunctionEditor {

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "activateAccessKey")
    public boolean getActivateAccessKey();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "activateAccessKey")
    void setActivateAccessKey(boolean activateAccessKey);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageSource")
    public String getImageSource();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageSource")
    void setImageSource(String imageSource);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "imageSourceElementName")
    public String getImageSourceElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "imageSourceElementName")
    void setImageSourceElementName(String imageSourceElementName);

    // repeatSelectedAction is a primitive boolean that matches its ddic boolean entry. Its getter
    // therefore always returns true or false.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "repeatSelectedAction")
    public boolean getRepeatSelectedAction();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "repeatSelectedAction")
    void setRepeatSelectedAction(boolean repeatSelectedAction);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "repeatSelectedActionElementName")
    public String getRepeatSelectedActionElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "repeatSelectedActionElementName")
    void setRepeatSelectedActionElementName(String repeatSelectedActionElementName);

    // The selected action item is typed as a String, not as a MenuActionItem. Nothing in these
    // signatures ties its value to an entry of the Items role.
    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "selectedActionItem")
    public String getSelectedActionItem();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "selectedActionItem")
    void setSelectedActionItem(String selectedActionItem);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "selectedActionItemElementName")
    public String getSelectedActionItemElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "selectedActionItemElementName")
    void setSelectedActionItemElementName(String selectedActionItemElementName);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "text")
    public String getText();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "text")
    void setText(String text);

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "textElementName")
    public String getTextElementName();

    @GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "textElementName")
    void setTextElementName(String textElementName);

    // countOfItems is registered as ROLE_COUNT and getItems as ROLE_GET_COLLECTION, both under
    // "Items". getItems returns a raw Collection, so its elements come back as Object and the
    // caller must cast them.
    @GciMethodInfo(type = GciMethodTypeEnum.ROLE_COUNT, memberName = "Items")
    int countOfItems();

    @GciMethodInfo(type = GciMethodTypeEnum.ROLE_GET_COLLECTION, memberName = "Items")
    Collection getItems();

    // There are two hasInItems overloads, one taking a MenuActionItem (ROLE_HAS_WITH_OBJECT) and
    // one taking a name (ROLE_HAS_WITH_NAME). A bare null argument matches both and does not
    // compile, so cast null to the intended parameter type.
    @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_OBJECT, memberName = "Items")
    boolean hasInItems(MenuActionItem item);

    // findInItems is the only name-based lookup that returns an item, registered as
    // ROLE_FIND_WITH_NAME.
    @GciMethodInfo(type = GciMethodTypeEnum.ROLE_FIND_WITH_NAME, memberName = "Items")
    MenuActionItem findInItems(String itemName);

    @GciMethodInfo(type = GciMethodTypeEnum.ROLE_HAS_WITH_NAME, memberName = "Items")
    boolean hasInItems(String itemByName);

    // Both createInItems overloads return a MenuActionItem. This one takes only a name
    // (ROLE_CREATE_WITH_NAME). The next adds a raw Class parameter and is registered as
    // ROLE_CREATE_WITH_NAME_AND_CLASS.
    @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME, memberName = "Items")
    MenuActionItem createInItems(String name);

    @GciMethodInfo(type = GciMethodTypeEnum.ROLE_CREATE_WITH_NAME_AND_CLASS, memberName = "Items")
    MenuActionItem createInItems(String name, Class itemClass);

    // Deletion takes the item object, not a name, and no name-based delete is declared. A caller
    // holding only a name has to obtain the item through findInItems first.
    @GciMethodInfo(type = GciMethodTypeEnum.ROLE_DELETE_WITH_OBJECT, memberName = "Items")
    boolean deleteFromItems(MenuActionItem item);

}
