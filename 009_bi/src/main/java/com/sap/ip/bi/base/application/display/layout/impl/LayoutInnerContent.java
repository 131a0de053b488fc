/*
 * Stores the settings of one layout cell: the wrapped element, its vertical and horizontal
 * alignment, its pixel width and height, and full-width and full-height flags. The no-argument
 * constructor calls reset(), so the defaults are defined in one place. The other constructors
 * chain through it and then override content, the full-width flag and vertical alignment.
 */
package com.sap.ip.bi.base.application.display.layout.impl;

import com.sap.ip.bi.base.application.display.attributes.GenericAlignment;
import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.layout.ILayoutInnerContent;

public class LayoutInnerContent implements ILayoutInnerContent
{
    private IDisplayElement m_content;
	private GenericAlignment m_vAlign;
	private GenericAlignment m_hAlign;
    private int m_width;
	private int m_height;
    private boolean m_hasFullWidth;   
    private boolean m_hasFullHeight;
    
    public LayoutInnerContent()
    {
    	this.reset();
    }
    
    /**
     * this() runs reset() first, so width and height start at -1 and horizontal alignment at
     * BEGIN. Only the three arguments are then overwritten.
     */
    public LayoutInnerContent(IDisplayElement content, boolean hasFullWidth, GenericAlignment vAlign)
    {
    	this();
    	m_content = content;
    	m_hasFullWidth = hasFullWidth;
    	m_vAlign = vAlign;
    }    
	
    public LayoutInnerContent(IDisplayElement content, boolean hasFullWidth)
    {
    	this(content, hasFullWidth, GenericAlignment.BEGIN);
    }

    /**
     * Unlike reset(), which sets vertical alignment to CENTER, this constructor uses BEGIN. new
     * LayoutInnerContent(e) therefore has both alignments at BEGIN, width and height -1, and no
     * full-size flags.
     */
    public LayoutInnerContent(IDisplayElement content)
    {
    	this(content, false, GenericAlignment.BEGIN);
    }
	
    /**
     * Width and height reset to -1, vertical alignment to CENTER and horizontal alignment to
     * BEGIN; content is cleared and both full-size flags are set to false.
     */
    public void reset()
    {
    	m_content = null;
    	m_vAlign = GenericAlignment.CENTER;
    	m_hAlign = GenericAlignment.BEGIN;
    	m_width = -1;
    	m_height = -1;
    	m_hasFullWidth = false;
    	m_hasFullHeight = false;
    }
	
	public IDisplayElement getContent()
	{
		return m_content;
	}
	
	public void setContent(IDisplayElement content)
	{
		m_content = content;
	}
	
	public GenericAlignment getVAlign()
	{
		return m_vAlign;
	}
	
	public void setVAlign(GenericAlignment alignment)
	{
		m_vAlign = alignment;
	}
	
	public GenericAlignment getHAlign()
	{
		return m_hAlign;
	}
	
	public void setHAlign(GenericAlignment alignment)
	{
		m_hAlign = alignment;
	}
	
	/**
	 * The normalized getters return the stored alignments unchanged.
	 */
	public GenericAlignment getHAlignNormalized()
	{
		return getHAlign();
	}
	
	public GenericAlignment getVAlignNormalized()
	{
		return getVAlign();
	}

	public int getWidth()
	{
		return m_width;
	}
	
	public void setWidth( int width)
	{
		m_width = width;
	}
	
	public boolean hasFullWidth()
	{
		return m_hasFullWidth;
	}
	
	public void setHasFullWidth(boolean hasFullWidth)
	{
		m_hasFullWidth = hasFullWidth;
	}
	
	public int getHeight()
	{
		return m_height;
	}
	
	public void setHeight( int height)
	{
		m_height = height;
	}
	
	public boolean hasFullHeight()
	{
		return m_hasFullHeight;
	}

	public void setHasFullHeight(boolean hasFullHeight)
	{
		m_hasFullHeight = hasFullHeight;
	}

}
