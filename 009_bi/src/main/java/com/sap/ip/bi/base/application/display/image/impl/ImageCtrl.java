/*
 * Holds the state of one image control: every setter stores its value and every getter returns it.
 * Width and height are Extend objects that are created once and reset in place. reset() puts all
 * other fields back to the constructor's defaults so the control can be reused. The binary-content
 * methods share one helper, getBinarySource, which picks the alternative source ahead of the main
 * source and keeps it only if it begins with one of two mime-repository scheme prefixes.
 */
package com.sap.ip.bi.base.application.display.image.impl;

import com.sap.ip.bi.base.application.display.attributes.IExtend;
import com.sap.ip.bi.base.application.display.attributes.impl.Extend;
import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.element.IDisplayProcessor;
import com.sap.ip.bi.base.application.display.image.IImageCtrl;
import com.sap.ip.bi.base.parameter.IAction;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Locale;

public class ImageCtrl implements IImageCtrl
{
	/**
	 * Final, and reset() clears it in place instead of replacing it, so an IExtend already
	 * returned by getWidth stays attached to this control across resets.
	 */
	private final IExtend m_width;
	private final IExtend m_height;
	private boolean m_enableForDrag;
	private IAction m_onImageMouseOverAction;
	private IAction m_onImageMouseOutAction;
	private IAction m_onImageClickAction;
	private String m_src;
	private String m_altSrc;
	private String m_altText;
	private String toolTip;
	private String m_cssClass;
	private String m_html;
	private String m_map;
	private boolean m_isInTabIndex;
	private String cursor;

	public ImageCtrl()
	{
		m_width = Extend.create();
		m_height = Extend.create();
		// Drag is on by default; reset() restores the same value.
		m_enableForDrag = true;
	}

	/**
	 * Restores the constructor's state: drag enabled, tab index off, width and height cleared, and
	 * every other reference field null.
	 */
	public void reset()
	{
		m_width.reset();
		m_height.reset();
		m_enableForDrag = true;
		m_onImageMouseOverAction = null;
		m_onImageMouseOutAction = null;
		m_onImageClickAction = null;
		m_src = null;
		m_altSrc = null;
		m_altText = null;
		toolTip = null;
		m_cssClass = null;
		m_html = null;
		m_map = null;
		m_isInTabIndex = false;
		cursor = null;
	}
	
	/**
	 * The identity methods keep nothing: both id getters return null, and the setters and setRoot
	 * ignore their arguments.
	 */
	public String getId()
	{
		return null;
	}

	public String getLocalId()
	{
		return null;
	}

	public void setLocalId(String localID)
	{
	}

	public void setRoot(IDisplayElement lroot)
	{
	}

	public Object getAttachedObject()
	{
		return null;
	}

	public void setAttachedObject(Object object)
	{
	}

	public String getSrc()
	{
		return m_src;
	}

	public void setSrc(String src)
	{
		m_src = src;
	}

	public String getAlternativeSrc()
	{
		return m_altSrc;
	}

	public void setAlternativeSrc(String src)
	{
		m_altSrc = src;
	}

	public String getToolTip()
	{
		return toolTip;
	}

	public void setToolTip(String toolTip)
	{
		this.toolTip = toolTip;
	}

	public void setEnableForDrag(boolean enable)
	{
		m_enableForDrag = enable;
	}

	public boolean isEnabledForDrag()
	{
		return m_enableForDrag;
	}

	public IAction getOnImageMouseOverAction()
	{
		return m_onImageMouseOverAction;
	}

	public void setOnImageMouseOverAction(IAction action)
	{
		m_onImageMouseOverAction = action;
	}

	public IAction getOnImageMouseOutAction()
	{
		return m_onImageMouseOutAction;
	}

	public void setOnImageMouseOutAction(IAction action)
	{
		m_onImageMouseOutAction = action;
	}

	public IAction getOnImageClickAction()
	{
		return m_onImageClickAction;
	}

	public void setOnImageClickAction(IAction action)
	{
		m_onImageClickAction = action;
	}

	public String getCssClass()
	{
		return m_cssClass;
	}

	public void setCssClass(String cssClass)
	{
		m_cssClass = cssClass;
	}

	public String getMap()
	{
		return m_map;
	}

	public void setMap(String map)
	{
		m_map = map;
	}

	private String getUniqueMapId()
	{
		return "map" + getId();
	}

	public String getAlternativeText()
	{
		return m_altText;
	}

	public void setAlternativeText(String text)
	{
		m_altText = text;
	}

	public void iterateOverChildren(IDisplayProcessor processor)
	{
	}

	/**
	 * Always throws UnsupportedOperationException; this class answers only whether binary content
	 * exists and what format it is.
	 */
	public byte[] getBinaryContent()
	{
		throw new UnsupportedOperationException();
	}

	public IImageCtrl.Type getBinaryContentType()
	{
		String src = getBinarySource();
		if (src == null)
		{
			return null;
		}
		// Lowercasing with Locale.ENGLISH keeps the match independent of the default locale, whose
		// case rules could change letters such as "I".
		if (src.toLowerCase(Locale.ENGLISH).endsWith(".jpg"))
		{
			return IImageCtrl.Type.JPG;
		}
		if (src.toLowerCase(Locale.ENGLISH).endsWith(".gif"))
		{
			return IImageCtrl.Type.GIF;
		}
		throw new IllegalArgumentException("Assertion: Type of image is not supported: " + src);
	}

	private String getBinarySource()
	{
		String src = getAlternativeSrc();
		if (src == null)
		{
			src = getSrc();
		}
		if (src == null)
		{
			return null;
		}
		if ((!src.startsWith("bwmimerep://")) && (!src.startsWith("portalmime:///")))
		{
			return null;
		}
		return src;
	}

	public boolean hasBinaryContent()
	{
		return getBinarySource() != null;
	}

	/**
	 * Always writes the Src line. AltSrc and AltText are added on separate CRLF lines only when
	 * they are non-null. The builder comes from the factory and is handed back by
	 * resolveAndRelease, which also returns the text, so it must not be used after that call.
	 */
	public String toString()
	{
		BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(ImageCtrl.class, 10);
		buffer.append("Src:    ");
		buffer.append(m_src);
		if (m_altSrc != null)
		{
			buffer.append("\r\nAltSrc: ");
			buffer.append(m_altSrc);
		}
		if (m_altText != null)
		{
			buffer.append("\r\nAltText: ");
			buffer.append(m_altText);
		}
		return buffer.resolveAndRelease();
	}

	public IExtend getWidth()
	{
		return m_width;
	}

	public IExtend getHeight()
	{
		return m_height;
	}

	public boolean isInTabIndex()
	{
		return m_isInTabIndex;
	}

	public void setIsInTabIndex(boolean isInTabIndex)
	{
		m_isInTabIndex = isInTabIndex;
	}

	public String getCursorCSSValue()
	{
		return cursor;
	}

	public void setCursorCSSValue(String cursor)
	{
		this.cursor = cursor;
	}
}
