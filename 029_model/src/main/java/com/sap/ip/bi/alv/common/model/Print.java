/*
 * Declares the print settings of an ALV configuration as a Web Dynpro repository model class. The
 * annotation on the type lists each property with its dictionary type, and every getter and setter
 * below is tied to one of those properties through its memberName. Headers and footers each have
 * three slots (left, center, right). Each slot has a print field and a separate free-text string.
 * Four margins, their unit, orientation, page layout, page size and two header-repetition flags
 * complete the set.
 */
package com.sap.ip.bi.alv.common.model;

import com.sap.ip.bi.alv.common.model.ddic.ALVPrintField;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintMarginsUnit;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintOrientation;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout;
import com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageSize;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciMethodTypeEnum;
import com.sap.tc.webdynpro.repository.info.gci.GciModelClassInfo;
import com.sap.tc.webdynpro.repository.info.gci.GciPropertyInfo;

import java.math.BigDecimal;

/**
 * The accessors are matched to these properties by name through memberName, so renaming a property
 * here without changing the matching memberName values separates the property from its get and set
 * methods. The model attribute places this class in the ALVConfiguration model, as every other
 * model interface of this package does. The type strings point to the ddic subpackage for the
 * print-specific types and to the standard dictionary for strings and booleans.
 */
@GciModelClassInfo(
	model = ALVConfiguration.class,
	properties = {
		@GciPropertyInfo(name = "footerCenter", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField"),
		@GciPropertyInfo(name = "footerCenterFreeText", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "footerLeft", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField"),
		@GciPropertyInfo(name = "footerLeftFreeText", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "footerRight", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField"),
		@GciPropertyInfo(name = "footerRightFreeText", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "headerCenter", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField"),
		@GciPropertyInfo(name = "headerCenterFreeText", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "headerLeft", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField"),
		@GciPropertyInfo(name = "headerLeftFreeText", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "headerRight", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintField"),
		@GciPropertyInfo(name = "headerRightFreeText", type = "ddic:com.sap.dictionary.string"),
		@GciPropertyInfo(name = "marginBottom", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintMargin"),
		@GciPropertyInfo(name = "marginLeft", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintMargin"),
		@GciPropertyInfo(name = "marginRight", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintMargin"),
		@GciPropertyInfo(name = "marginTop", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintMargin"),
		@GciPropertyInfo(name = "marginsUnit", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintMarginsUnit"),
		@GciPropertyInfo(name = "orientation", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintOrientation"),
		@GciPropertyInfo(name = "pageLayout", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageLayout"),
		@GciPropertyInfo(name = "pageSize", type = "ddic:com.sap.ip.bi.alv.common.model.ddic.ALVPrintPageSize"),
		@GciPropertyInfo(name = "repeatHeadersFitHorizontal", type = "ddic:com.sap.dictionary.boolean"),
		@GciPropertyInfo(name = "repeatHeadersPoster", type = "ddic:com.sap.dictionary.boolean")
	}
)
public interface Print extends IWDRepositoryModelClass {

	// Reads the print field for the center of the footer; its Java type ALVPrintField matches the
	// dictionary type declared for footerCenter in the annotation.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "footerCenter")
	public ALVPrintField getFooterCenter();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "footerCenter")
	public void setFooterCenter(ALVPrintField footerCenter);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "footerCenterFreeText")
	public String getFooterCenterFreeText();

	// The free text of the footer center is its own string property, stored separately from the
	// ALVPrintField value of the same slot; setting one does not go through the other in this
	// interface.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "footerCenterFreeText")
	public void setFooterCenterFreeText(String footerCenterFreeText);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "footerLeft")
	public ALVPrintField getFooterLeft();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "footerLeft")
	public void setFooterLeft(ALVPrintField footerLeft);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "footerLeftFreeText")
	public String getFooterLeftFreeText();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "footerLeftFreeText")
	public void setFooterLeftFreeText(String footerLeftFreeText);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "footerRight")
	public ALVPrintField getFooterRight();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "footerRight")
	public void setFooterRight(ALVPrintField footerRight);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "footerRightFreeText")
	public String getFooterRightFreeText();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "footerRightFreeText")
	public void setFooterRightFreeText(String footerRightFreeText);

	// The header slots mirror the footer slots one for one: each position has an ALVPrintField
	// property and a FreeText string property, with the same get and set pattern.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerCenter")
	public ALVPrintField getHeaderCenter();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerCenter")
	public void setHeaderCenter(ALVPrintField headerCenter);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerCenterFreeText")
	public String getHeaderCenterFreeText();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerCenterFreeText")
	public void setHeaderCenterFreeText(String headerCenterFreeText);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerLeft")
	public ALVPrintField getHeaderLeft();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerLeft")
	public void setHeaderLeft(ALVPrintField headerLeft);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerLeftFreeText")
	public String getHeaderLeftFreeText();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerLeftFreeText")
	public void setHeaderLeftFreeText(String headerLeftFreeText);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerRight")
	public ALVPrintField getHeaderRight();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerRight")
	public void setHeaderRight(ALVPrintField headerRight);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "headerRightFreeText")
	public String getHeaderRightFreeText();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "headerRightFreeText")
	public void setHeaderRightFreeText(String headerRightFreeText);

	// The margins are declared with the dictionary type ALVPrintMargin but carried as BigDecimal
	// in Java, so decimal values are held exactly rather than as floating point. The unit they are
	// measured in is not part of the number and comes from the separate marginsUnit property.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "marginBottom")
	public BigDecimal getMarginBottom();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "marginBottom")
	public void setMarginBottom(BigDecimal marginBottom);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "marginLeft")
	public BigDecimal getMarginLeft();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "marginLeft")
	public void setMarginLeft(BigDecimal marginLeft);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "marginRight")
	public BigDecimal getMarginRight();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "marginRight")
	public void setMarginRight(BigDecimal marginRight);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "marginTop")
	public BigDecimal getMarginTop();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "marginTop")
	public void setMarginTop(BigDecimal marginTop);

	// The four margin getters return bare numbers, so reading them correctly needs this unit as
	// well; it is one property shared by all four margins, not one unit per margin.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "marginsUnit")
	public ALVPrintMarginsUnit getMarginsUnit();
	
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "marginsUnit")
	public void setMarginsUnit(ALVPrintMarginsUnit marginsUnit);

	// Orientation, page layout and page size each have their own type from the ddic subpackage,
	// used both in the annotation and as the Java parameter and return type.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "orientation")
	public ALVPrintOrientation getOrientation();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "orientation")
	public void setOrientation(ALVPrintOrientation orientation);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "pageLayout")
	public ALVPrintPageLayout getPageLayout();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "pageLayout")
	public void setPageLayout(ALVPrintPageLayout pageLayout);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "pageSize")
	public ALVPrintPageSize getPageSize();

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "pageSize")
	public void setPageSize(ALVPrintPageSize pageSize);

	// The two header-repetition flags are primitive booleans, so their getters return a definite
	// true or false and cannot return null, unlike the reference-typed properties above.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "repeatHeadersFitHorizontal")
	public boolean getRepeatHeadersFitHorizontal();
	
	// The parameter is named p_repeat rather than after the property; the link to
	// repeatHeadersFitHorizontal comes only from memberName in the annotation.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "repeatHeadersFitHorizontal")
	public void setRepeatHeadersFitHorizontal(boolean p_repeat);

	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_GET, memberName = "repeatHeadersPoster")
	public boolean getRepeatHeadersPoster();
	
	// The same p_repeat name is reused here; this setter is bound to repeatHeadersPoster solely by
	// its memberName.
	@GciMethodInfo(type = GciMethodTypeEnum.PROPERTY_SET, memberName = "repeatHeadersPoster")
	public void setRepeatHeadersPoster(boolean p_repeat);

}
