/*
 * Declares an image control that adds width, height and CSS class to the generic control contract,
 * along with image source, alternative source and text, tooltip, cursor, image map, tab-index and
 * drag flags, and actions for mouse-over, mouse-out and click. Callers can also ask whether the
 * image has binary content and, if so, what format it is.
 */
package com.sap.ip.bi.base.application.display.image;

import com.sap.ip.bi.base.application.display.attributes.IAttributeCssClass;
import com.sap.ip.bi.base.application.display.attributes.IAttributeHeight;
import com.sap.ip.bi.base.application.display.attributes.IAttributeWidth;
import com.sap.ip.bi.base.application.display.control.IGenericCtrl;
import com.sap.ip.bi.base.parameter.IAction;

public interface IImageCtrl extends IGenericCtrl, IAttributeHeight, IAttributeWidth, IAttributeCssClass
{

	public abstract IAction getOnImageMouseOverAction();

	public abstract void setOnImageMouseOverAction(IAction action);

	public abstract IAction getOnImageMouseOutAction();
	
	public abstract void setOnImageMouseOutAction(IAction action);

	public abstract IAction getOnImageClickAction();

	public abstract void setOnImageClickAction(IAction action);

	public abstract void setEnableForDrag(boolean enable);

	public abstract boolean isEnabledForDrag();

	public abstract String getSrc();

	public abstract void setSrc(String src);

	public abstract String getAlternativeSrc();

	public abstract void setAlternativeSrc(String src);

	public abstract void setAlternativeText(String text);

	public abstract String getAlternativeText();

	/**
	 * The format is reported separately through getBinaryContentType as a Type constant.
	 */
	public abstract boolean hasBinaryContent();

	public abstract byte[] getBinaryContent();

	public abstract Type getBinaryContentType();

	public abstract String getMap();

	public abstract void setMap(String map);

	public abstract boolean isInTabIndex();

	public abstract void setIsInTabIndex(boolean isInTabIndex);

	public abstract String getToolTip();

	public abstract void setToolTip(String toolTip);

	public  abstract void setCursorCSSValue(String cursor);

	public  abstract String getCursorCSSValue();

	/**
	 * Fixed set of binary image formats. The private constructor means GIF and JPG are the only
	 * instances, so they can be compared by identity.
	 */
	public static class Type
	{
        public static final Type GIF = new Type("gif");
        public static final Type JPG = new Type("jpg");
        
		private final String m_constant;
        
        private Type(String constant)
        {
            m_constant = constant;
        }
        
        /**
         * Returns the lowercase format string the constant was built with, "gif" or "jpg".
         */
        public String toString()
        {
            return m_constant;
        }

	}

}
