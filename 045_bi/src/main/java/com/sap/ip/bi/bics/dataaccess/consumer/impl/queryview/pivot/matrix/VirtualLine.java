/*
 * Represents a grid line that adds a line type, a type-bound id and index, and a selectable flag
 * to MxGridLine. Every list-element accessor it overrides, for text, names, ids, descriptions,
 * images, commands, sorting objects, UI elements and children, throws
 * UnsupportedOperationException. Callers may therefore use only the four own properties and
 * whatever MxGridLine provides beyond those overrides.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.list.ILineElement;
import com.sap.ip.bi.base.application.display.matrix.impl.MxGridLine;
import com.sap.ip.bi.base.command.ICommandSequence;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.LineType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualLine;

/**
 *  A virtual line
 *
 */

public class VirtualLine  extends MxGridLine implements IVirtualLine
{
	private LineType m_lineType;
	private String m_typeBoundId;
	private boolean m_isSelectable;
	/**
	 * Starts at 0 from both constructors and becomes -1 only after reset.
	 */
	private int m_typeBoundIndex;
	
	/**
	 * Leaves type and id null and the selectable flag false; the setters can fill them in later.
	 */
	public VirtualLine(){		
	}
	
	public VirtualLine(final LineType p_lineType, final String p_typeBoundId)
	{
		m_lineType = p_lineType;
		m_typeBoundId = p_typeBoundId;
	}

	/**
	 * super.reset runs first, so the inherited grid-line state is cleared before the own fields
	 * are set to null, false and -1.
	 */
	public void reset()
	{
		super.reset();
		m_lineType = null;
		m_typeBoundId = null;
		m_isSelectable = false;
		m_typeBoundIndex = -1;
	}
	
	public LineType getType()
	{
		return m_lineType;
	}

	public void setType(final LineType p_lineType)
	{
		m_lineType = p_lineType;
	}
	
	public String getTypeBoundId()
	{
		return m_typeBoundId;
	}

	public void setTypeBoundId(final String p_typeBoundId)
	{
		m_typeBoundId = p_typeBoundId;
	}
	
	public boolean isSelectable()
	{
		return m_isSelectable;
	}

	public void setIsSelectable(boolean p_isSelectable)
	{
		m_isSelectable = p_isSelectable;
	}

	public int getTypeBoundIndex()
	{
		return m_typeBoundIndex;
	}

	public void setTypeBoundIndex(final int p_typeBoundIndex)
	{
		m_typeBoundIndex = p_typeBoundIndex;
	}
	
	/**
	 * This and each following override throw UnsupportedOperationException whatever the argument,
	 * so a caller treating the line as a general list element fails at the first such call.
	 */
	public void setClientJavascriptFunction(String p_function)
    {
    	throw new UnsupportedOperationException();
    }

    public void setCommandSequence(ICommandSequence p_command)
    {
    	throw new UnsupportedOperationException();
    }

    public void setDescription(String p_description)
    {
    	throw new UnsupportedOperationException();
    }

    public void setId(String p_id)
    {
    	throw new UnsupportedOperationException();
    }

    public void setImageURL(String p_imageURL)
    {
    	throw new UnsupportedOperationException();
    }
	
    public void setImageURL(String p_tag, String p_imageURL)
    {
    	throw new UnsupportedOperationException();
    }

    public void setName(String p_name)
    {
    	throw new UnsupportedOperationException();
    }

    public void setSortingObject(String p_tag, Comparable p_sortingObject)
    {
    	throw new UnsupportedOperationException();
    }

    public void setDescription(String p_tag, String p_description)
    {
    	throw new UnsupportedOperationException();
    }

    public String getDescription(String p_tag)
    {
    	throw new UnsupportedOperationException();
    }

    public void setText(String p_text)
    {
    	throw new UnsupportedOperationException();
    }
    
    public void setText(String p_tag, String p_text)
    {
    	throw new UnsupportedOperationException();
    }
    
    public void setUiElement(String p_tag, IDisplayElement p_element)
    {
    	throw new UnsupportedOperationException();
    }

    /**
     * Because getChildren also throws, code that walks line children cannot be applied to a
     * VirtualLine.
     */
    public ILineElement[] getChildren()
    {
    	throw new UnsupportedOperationException();
    }

    public String getClientJavascriptFunction()
    {
    	throw new UnsupportedOperationException();
    }

    public ICommandSequence getCommandSequence()
    {
    	throw new UnsupportedOperationException();
    }

    public String getDescription()
    {
    	throw new UnsupportedOperationException();
    }

    public String getId()
    {
    	throw new UnsupportedOperationException();
    }

    public String getImageURL()
    {
    	throw new UnsupportedOperationException();
    }

    public String getImageURL(String p_tag)
    {
    	throw new UnsupportedOperationException();
    }

    public String getName()
    {
    	throw new UnsupportedOperationException();
    }

    public Comparable<String> getSortingObject(String p_tag)
    {
    	throw new UnsupportedOperationException();
    }

    public String getText()
    {
    	throw new UnsupportedOperationException();
    }
   
    public String getText(String p_tag)
    {
    	throw new UnsupportedOperationException();
    }

    public IDisplayElement getUiElement(String p_tag)
    {
    	throw new UnsupportedOperationException();
    }

    public boolean isFolder()
    {
    	throw new UnsupportedOperationException();
    }
}
