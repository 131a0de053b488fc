package com.sap.ip.bi.alv.common.model;

import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;

/**
 * Data model of a menu separator.
 */
@GciModelClassInfo(
	model = ALVConfiguration.class,
	superClass = MenuItem.class
)
public interface MenuSeparator extends MenuItem {
	//no own properties
}
