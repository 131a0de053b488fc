package com.sap.ip.bi.alv.common;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnLinkToAction;
import com.sap.ip.bi.alv.common.model.ColumnLinkToURL;
import com.sap.ip.bi.alv.common.model.ColumnProgressIndicator;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.model.Menu;
import com.sap.ip.bi.alv.common.model.MenuActionItem;
import com.sap.ip.bi.alv.common.model.MenuCheckBox;
import com.sap.ip.bi.alv.common.model.MenuItem;
import com.sap.ip.bi.alv.common.model.MenuSeparator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection;

/**
 * Utility class for managing the menu.
 *
 */
public class MenuUtils {

    /**
     * Create a menu action item.
     *
     * @param iALVSettings The ALV configuration.
     * @param iMenu The parent menu.
     * @param iFunctionCode The function code.
     * @param iText The text.
     * @return The created menu action item.
     */
    public static MenuActionItem createMenuActionItem(final ALVSettings iALVSettings, final Menu iMenu, final String iFunctionCode, final String iText) {
        // The item is keyed as "MenuActionItem" plus the function code, so one menu holds at most
        // one action item per code.
        MenuActionItem menuActionItem = null;
        MenuItem menuItem = iMenu.findInItems("MenuActionItem" + iFunctionCode);
        if (menuItem == null) {
            menuActionItem = (MenuActionItem) iMenu.createInItems("MenuActionItem" + iFunctionCode, MenuActionItem.class);
        } else if (!(menuItem instanceof MenuActionItem)) {
            iMenu.deleteFromItems(menuItem);
            menuActionItem = (MenuActionItem) iMenu.createInItems("MenuActionItem" + iFunctionCode, MenuActionItem.class);
        } else {
            menuActionItem = (MenuActionItem) menuItem;
        }
        // All properties are reset on every call, including for a reused item, so earlier changes
        // such as disabling do not survive.
        menuActionItem.setEnabled(true);
        menuActionItem.setFunctionCode(iFunctionCode);
        menuActionItem.setNeedsMoreInfo(false);
        menuActionItem.setText(iText);
        menuActionItem.setTextDirection(WDTextDirection.INHERIT);
        menuActionItem.setVisible(true);
        return menuActionItem;
    }

    /**
     * Create a menu check box.
     *
     * @param iALVSettings The ALV configuration.
     * @param iMenu The parent menu.
     * @param iFunctionCode The function code.
     * @param iText The text.
     * @param iCheckedElementName The element name.
     * @return The created check box.
     */
    public static MenuCheckBox createMenuCheckBox(
        final ALVSettings iALVSettings,
        final Menu iMenu,
        final String iFunctionCode,
        final String iText,
        final String iCheckedElementName) {
        // Same pattern as action items, with the "MenuCheckBox" prefix, so an action item and a
        // check box with the same function code can both exist.
        MenuCheckBox menuCheckBox = null;
        final MenuItem menuItem = iMenu.findInItems("MenuCheckBox" + iFunctionCode);
        if (menuItem == null) {
            menuCheckBox = (MenuCheckBox) iMenu.createInItems("MenuCheckBox" + iFunctionCode, MenuCheckBox.class);
        } else if (!(menuItem instanceof MenuCheckBox)) {
            iMenu.deleteFromItems(menuItem);
            menuCheckBox = (MenuCheckBox) iMenu.createInItems("MenuCheckBox" + iFunctionCode, MenuCheckBox.class);
        } else {
            menuCheckBox = (MenuCheckBox) menuItem;
        }
        menuCheckBox.setEnabled(true);
        menuCheckBox.setFunctionCode(iFunctionCode);
        menuCheckBox.setNeedsMoreInfo(false);
        // Names the element that holds the checked state.
        menuCheckBox.setCheckedElementName(iCheckedElementName);
        menuCheckBox.setTextDirection(WDTextDirection.INHERIT);
        menuCheckBox.setVisible(true);
        menuCheckBox.setText(iText);
        return menuCheckBox;
    }

    /**
     * Create a menu separator.
     *
     * @param iALVSettings The ALV configuration.
     * @param iMenu The parent menu.
     * @return The created menu separator.
     */
    public static MenuSeparator createMenuSeparator(final ALVSettings iALVSettings, final Menu iMenu) {
        // The key depends on the current item count: in a menu with 3 items it is "Sep3". Calling
        // this twice without adding anything in between returns the same separator rather than a
        // second one.
        MenuSeparator menuSeparator = null;
        final int index = iMenu.countOfItems();
        final MenuItem menuItem = iMenu.findInItems("Sep" + index);
        if (menuItem == null) {
            menuSeparator = (MenuSeparator) iMenu.createInItems("Sep" + index, MenuSeparator.class);
        } else if (!(menuItem instanceof MenuSeparator)) {
            iMenu.deleteFromItems(menuItem);
            menuSeparator = (MenuSeparator) iMenu.createInItems("Sep" + index, MenuSeparator.class);
        } else {
            menuSeparator = (MenuSeparator) menuItem;
        }
        menuSeparator.setVisible(true);
        return menuSeparator;
    }

    /**
     * Creates a menu within a given menu.
     *
     * @param iALVSettings The ALV configuration.
     * @param iMenu The parent menu.
     * @param iTitle The title.
     * @return The created menu.
     */
    public static Menu createMenu(final ALVSettings iALVSettings, final Menu iMenu, final String iTitle) {
        // Submenus are also keyed by item count ("Menu" plus the count), so the title does not
        // identify them; a second call with a different title and no items added in between
        // renames the same submenu.
        Menu menu = null;
        final int index = iMenu.countOfItems();
        MenuItem menuItem = iMenu.findInItems("Menu" + index);
        if (menuItem == null) {
            menu = (Menu) iMenu.createInItems("Menu" + index, Menu.class);
        } else if (!(menuItem instanceof Menu)) {
            iMenu.deleteFromItems(menuItem);
            menu = (Menu) iMenu.createInItems("Menu" + index, Menu.class);
        } else {
            menu = (Menu) menuItem;
        }
        menu.setVisible(true);
        menu.setTitle(iTitle);
        menu.setEnabled(true);
        menu.setTextDirection(WDTextDirection.INHERIT);
        return menu;
    }

    /**
     * Create a menu within a given text column.
     *
     * @param iAlvSettings The ALV configuration.
     * @param iColumnText The text column.
     * @param iTitle The title.
     * @return The created menu.
     */
    public static Menu createMenuForColumnText(final ALVSettings iAlvSettings, final ColumnText iColumnText, final String iTitle) {
        // A column has at most one menu; an existing one is reused, and its title and flags are
        // overwritten.
        Menu menu = iColumnText.getMenu();
        if (menu == null) {
            menu = iColumnText.createMenu(Menu.class);
        }
        menu.setVisible(true);
        menu.setTitle(iTitle);
        menu.setEnabled(true);
        menu.setTextDirection(WDTextDirection.INHERIT);
        return menu;
    }

    /**
     * Create a menu within a given image column.
     *
     * @param iAlvSettings The ALV configuration.
     * @param iColumnImage The image column.
     * @param iTitle The title.
     * @return The created menu.
     */
    public static Menu createMenuForColumnImage(final ALVSettings iAlvSettings, final ColumnImage iColumnImage, final String iTitle) {
        // Same reuse-and-reset rule as for text columns.
        Menu menu = iColumnImage.getMenu();
        if (menu == null) {
            menu = iColumnImage.createMenu(Menu.class);
        }
        menu.setVisible(true);
        menu.setTitle(iTitle);
        menu.setEnabled(true);
        menu.setTextDirection(WDTextDirection.INHERIT);
        return menu;
    }



    /**
     * Create a menu within a given progress indicator column.
     *
     * @param iAlvSettings The ALV configuration.
     * @param iColumnProgress The progress indicator column.
     * @param iTitle The title.
     * @return The created menu.
     */
    public static Menu createMenuForColumnProgressIndicator(final ALVSettings iAlvSettings, final ColumnProgressIndicator iColumnProgress, final String iTitle) {
        // Same reuse-and-reset rule as for text columns.
        Menu menu = iColumnProgress.getMenu();
        if (menu == null) {
            menu = iColumnProgress.createMenu(Menu.class);
        }
        menu.setVisible(true);
        menu.setTitle(iTitle);
        menu.setEnabled(true);
        menu.setTextDirection(WDTextDirection.INHERIT);
        return menu;
    }

    /**
     * Create a menu within a given link to action column.
     *
     * @param iAlvSettings The ALV configuration.
     * @param iColumnLink The link to action column.
     * @param iTitle The title.
     * @return The created menu.
     */
    public static Menu createMenuForColumnLinkToAction(final ALVSettings iAlvSettings, final ColumnLinkToAction iColumnLink, final String iTitle) {
        // Same reuse-and-reset rule as for text columns.
        Menu menu = iColumnLink.getMenu();
        if (menu == null) {
            menu = iColumnLink.createMenu(Menu.class);
        }
        menu.setVisible(true);
        menu.setTitle(iTitle);
        menu.setEnabled(true);
        menu.setTextDirection(WDTextDirection.INHERIT);
        return menu;
    }

    /**
     * Create a menu within a given link to URL column.
     *
     * @param iAlvSettings The ALV configuration.
     * @param iColumnLink The link to URL column.
     * @param iTitle The title.
     * @return The created menu.
     */
    public static Menu createMenuForColumnLinkToURL(final ALVSettings iAlvSettings, final ColumnLinkToURL iColumnLink, final String iTitle) {
        // Same reuse-and-reset rule as for text columns.
        Menu menu = iColumnLink.getMenu();
        if (menu == null) {
            menu = iColumnLink.createMenu(Menu.class);
        }
        menu.setVisible(true);
        menu.setTitle(iTitle);
        menu.setEnabled(true);
        menu.setTextDirection(WDTextDirection.INHERIT);
        return menu;
    }
}
