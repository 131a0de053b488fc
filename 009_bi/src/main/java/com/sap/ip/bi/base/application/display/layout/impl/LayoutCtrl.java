/*
 * Lays out display elements in one direction, horizontal by default. Each element is kept in its
 * own inner-content cell, and cells sit in a list in the order they were added.
 * iterateOverChildren and hasValidContent both walk that list and skip cells whose content is
 * null. reset() empties the list and returns the orientation to horizontal so the instance can be
 * reused.
 */
package com.sap.ip.bi.base.application.display.layout.impl;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.element.IDisplayProcessor;
import com.sap.ip.bi.base.application.display.layout.ILayoutCtrl;
import com.sap.ip.bi.base.application.display.layout.ILayoutInnerContent;

import java.util.ArrayList;
import java.util.List;

public class LayoutCtrl implements ILayoutCtrl
{
	private IDisplayElement m_content;
    private ILayoutCtrl.Type m_type;
    /**
     * Final and cleared in place by reset(). It keeps insertion order and allows the same cell to
     * be added more than once.
     */
    private final List<ILayoutInnerContent> m_innerContentList;
    
    public LayoutCtrl()
    {
    	m_type = ILayoutCtrl.Type.HORIZONTAL;
        m_innerContentList = new ArrayList<ILayoutInnerContent>();
    }

	public String getId()
	{
		return  null;
	}

	public String getLocalId()
	{
		return null;
	}

	public void setLocalId(String localID)
	{
	}

	public Object getAttachedObject()
	{
		return null;
	}

	public void setAttachedObject(Object object)
	{
	}

	/**
	 * Hands each cell's non-null content to the processor in list order; cells without content are
	 * skipped.
	 */
	public void iterateOverChildren(IDisplayProcessor processor)
	{
		for (ILayoutInnerContent innerCell : m_innerContentList)
		{
			IDisplayElement content = innerCell.getContent();
			if (content != null)
			{
				processor.process(content);
			}
		}
	}
	
	public void setRoot(IDisplayElement lroot)
	{
	}

	public ILayoutInnerContent add(ILayoutInnerContent content)
	{
        m_innerContentList.add(content);
        
        return content;
    }
    
    /**
     * Wraps the element in a new cell, which starts from LayoutInnerContent's reset defaults. It
     * returns that cell so the caller can set alignment or size on it.
     */
    public ILayoutInnerContent add(IDisplayElement content)
    {
    	LayoutInnerContent innerContent = new LayoutInnerContent();
    	innerContent.setContent(content);
    	
    	return add(innerContent);
    }

    /**
     * Null array entries are skipped, not added.
     */
    public void add(ILayoutInnerContent[] innerLayout)
    {
        for(ILayoutInnerContent element : innerLayout)
        {
        	if(element != null)
        	{
        		add(element);
        	}
        }
    }
    
	public void reset()
    {
        m_innerContentList.clear();
        m_content = null;
        m_type = ILayoutCtrl.Type.HORIZONTAL;
    }
    
    public int size()
    {
    	return m_innerContentList.size();
    }
    
	/**
	 * Copies the list into a new array, so changes to the array do not affect the layout, although
	 * the cells themselves are shared.
	 */
	public ILayoutInnerContent[] getInnerContent()
	{
		return m_innerContentList.toArray(new ILayoutInnerContent[0]);
	}
	
	public ILayoutCtrl.Type getType()
	{
		return m_type;
	}
	
	public void setType(ILayoutCtrl.Type type)
	{
		m_type = type;
	}

	/**
	 * True as soon as any cell holds content. An empty list gives false, a list whose cells all
	 * have null content gives false, and [empty cell, element] gives true.
	 */
	public boolean hasValidContent()
    {    	
		if(m_innerContentList.size() == 0)
		{
			return false;
		}
		
		boolean hasValidContent = false;
		
	   	for(int i = 0; i < m_innerContentList.size(); i++)
	    {
	    	ILayoutInnerContent innerCell = m_innerContentList.get(i);
	        IDisplayElement content = innerCell.getContent();
	        
	        if (content != null)
	        {
	        	hasValidContent = true;	        		
	        }

	    }
	   	
	   	return hasValidContent;
    }
}
