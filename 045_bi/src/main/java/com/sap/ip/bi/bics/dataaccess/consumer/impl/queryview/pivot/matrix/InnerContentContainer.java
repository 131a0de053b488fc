/*
 * Collects the layout pieces that make up one pivot cell's content, such as hierarchy entries,
 * symbols, mime images, input fields, text and the sort icon, and flattens them in a fixed order.
 * getElementList and addToElementArray use the same order: hierarchy entries, locked symbol, doc
 * symbol, mime before text, data inputs, tuple element inputs, text, micro content, mime after
 * text, sort icon. Null slots and null array entries are skipped, and blankSpanContent and
 * combinedContent never appear in the flattened output. reset prepares an instance for reuse with
 * another cell.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.application.display.layout.ILayoutInnerContent;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;

import java.util.ArrayList;
import java.util.List;

public class InnerContentContainer
{
	private IDisplayElement combinedContent;

	private ILayoutInnerContent blankSpanContent;
	
	private ILayoutInnerContent textContent;

	/**
	 * Arrays may contain null entries; both flattening methods skip them.
	 */
	private ILayoutInnerContent[] dataInputContent;
	
	private ILayoutInnerContent[] tupleElementInputContent;
	
	private ILayoutInnerContent[] hierarchyContent;
	
	private ILayoutInnerContent exceptionSymbolContent;

	private ILayoutInnerContent docSymbolContent;
	
	private ILayoutInnerContent lockedSymbolContent;
	
	private ILayoutInnerContent microContent;
	
	private ILayoutInnerContent sortIconContent;
	
	private ILayoutInnerContent mimeBeforeTextContent;
	
	private ILayoutInnerContent mimeAfterTextContent;

	/**
	 * Cleared by reset but not read by either flattening method.
	 */
	private IPivotCell m_cell;

	/**
	 * Reused by every getElementList call, so a list returned earlier is cleared and refilled by
	 * the next call.
	 */
	private final List<ILayoutInnerContent> m_elementList = new ArrayList();
	
	/**
	 * Clears the cell, combinedContent and each content slot except blankSpanContent, which keeps
	 * its value across resets, and empties the shared list.
	 */
	public void reset()
	{
		m_cell = null;
		combinedContent = null;
		textContent = null;
		dataInputContent = null;
		tupleElementInputContent = null;
		hierarchyContent = null;
		exceptionSymbolContent = null;
		docSymbolContent = null;
		lockedSymbolContent = null;
		microContent = null;
		sortIconContent = null;
		mimeBeforeTextContent = null;
		mimeAfterTextContent = null;

		m_elementList.clear();
	}

	public void setDocSymbolContent(ILayoutInnerContent p_docSymbolContent)
	{
		docSymbolContent = p_docSymbolContent;
	}

	public void setLockedSymbolContent(ILayoutInnerContent p_lockedSymbolContent)
	{
		lockedSymbolContent = p_lockedSymbolContent;
	}

	public void setExceptionSymbolContent(ILayoutInnerContent p_exceptionSymbolContent)
	{
		exceptionSymbolContent = p_exceptionSymbolContent;
	}

	public void setTextContent(ILayoutInnerContent p_textContent)
	{
		textContent = p_textContent;
	}

	public ILayoutInnerContent getTextContent()
	{
		return textContent;
	}
	
	public void setDataInputContent(ILayoutInnerContent[] p_dataInputContent)
	{
		dataInputContent = p_dataInputContent;
	}
	
	public ILayoutInnerContent[] getDataInputContent()
	{
		return dataInputContent;
	}
	
	public void setTupleElementInputContent(ILayoutInnerContent[] p_inputContent)
	{
		tupleElementInputContent = p_inputContent;
	}
	
	public ILayoutInnerContent[] getTupleElementInputContent()
	{
		return tupleElementInputContent;
	}

	public void setHierarchyContent(ILayoutInnerContent[] p_hierarchyContent)
	{
		hierarchyContent = p_hierarchyContent;
	}
	
	public ILayoutInnerContent[] getHierarchyContent()
	{
		return hierarchyContent;
	}

	public ILayoutInnerContent getExceptionSymbolContent()
	{
		return exceptionSymbolContent;
	}
	
	public ILayoutInnerContent getDocSymbolContent()
	{
		return docSymbolContent;
	}

	public ILayoutInnerContent getLockedSymbolContent()
	{
		return lockedSymbolContent;
	}
	
	public ILayoutInnerContent getMicroContent()
	{
		return microContent;
	}

	public void setMicroContent(ILayoutInnerContent p_microContent)
	{
		microContent = p_microContent;
	}

	public ILayoutInnerContent getBlankSpanContent()
	{
		return blankSpanContent;
	}

	public void setBlankSpanContent(ILayoutInnerContent p_blankSpanContent)
	{
		blankSpanContent = p_blankSpanContent;
	}

	public ILayoutInnerContent getSortIconContent()
	{
		return sortIconContent;
	}

	public void setSortIconContent(ILayoutInnerContent p_sortIconContent)
	{
		sortIconContent = p_sortIconContent;
	}

	public ILayoutInnerContent getMimeAfterTextContent()
	{
		return mimeAfterTextContent;
	}

	public void setMimeAfterTextContent(ILayoutInnerContent p_mimeAfterTextContent)
	{
		mimeAfterTextContent = p_mimeAfterTextContent;
	}

	public ILayoutInnerContent getMimeBeforeTextContent()
	{
		return mimeBeforeTextContent;
	}

	public void setMimeBeforeTextContent(ILayoutInnerContent p_mimeBeforeTextContent)
	{
		mimeBeforeTextContent = p_mimeBeforeTextContent;
	}

	public IDisplayElement getCombinedContent()
	{
		return combinedContent;
	}

	public void setCombinedContent(IDisplayElement p_combinedContent)
	{
		combinedContent = p_combinedContent;
	}
	
	public IPivotCell getCell()
	{
		return m_cell;
	}

	public void setCell(IPivotCell p_cell)
	{
		m_cell = p_cell;
	}
	
	/**
	 * Builds the list anew on each call; for example, with hierarchy content {h1, null}, a text
	 * and a sort icon set, the result is [h1, text, sortIcon].
	 */
	public List<ILayoutInnerContent> getElementList()
	{
		m_elementList.clear();
		
		if (getHierarchyContent()!=null)
		{
			ILayoutInnerContent[] hierarchyContent=getHierarchyContent();
			for (ILayoutInnerContent child:hierarchyContent)
			{
				if (child!=null)
				{
					m_elementList.add(child);
				}
			}
		}
		if (getLockedSymbolContent()!=null)
		{
			m_elementList.add(getLockedSymbolContent());
		}
		if (getDocSymbolContent()!=null)
		{
			m_elementList.add(getDocSymbolContent());
		}

		if (getMimeBeforeTextContent()!=null)
		{
			m_elementList.add(getMimeBeforeTextContent());
		}
	
		if (getDataInputContent()!=null)
		{
			ILayoutInnerContent[] dataInputContent=getDataInputContent();
			for (ILayoutInnerContent child:dataInputContent)
			{
				if (child!=null)
				{
					m_elementList.add(child);
				}
			}
		}	
		if (getTupleElementInputContent()!=null)
		{
			ILayoutInnerContent[] dataInputContent=getTupleElementInputContent();
			for (ILayoutInnerContent child:dataInputContent)
			{
				if (child!=null)
				{
					m_elementList.add(child);
				}
			}
		}	
		if (getTextContent()!=null)
		{
			m_elementList.add(getTextContent());
		}
		if (getMicroContent()!=null)
		{
			m_elementList.add(getMicroContent());
		}

		if (getMimeAfterTextContent()!=null)
		{
			m_elementList.add(getMimeAfterTextContent());
		}

		if (getSortIconContent()!=null)
		{
			m_elementList.add(getSortIconContent());
		}
		
		return m_elementList;
	}
	
	/**
	 * Appends the same pieces into the caller's array after its last non-null entry, leaving
	 * earlier null gaps untouched. The array needs enough trailing free slots, or an
	 * ArrayIndexOutOfBoundsException is thrown partway with some entries already written.
	 */
	public void addToElementArray(ILayoutInnerContent[] p_elementList)
	{
		int i;
		// Scans backwards for the last non-null slot: for [a, b, null, null] it stops at i=1, so
		// writing starts at index 2. An all-null or empty array ends at i=-1, giving start index
		// 0.
		for (i=p_elementList.length-1;i>=0;i--)
		{
			if (p_elementList[i]==null)
			{
				continue;
			}
			break;
		}
		i++;
		
		if (getHierarchyContent()!=null)
		{
			ILayoutInnerContent[] hierarchyContent=getHierarchyContent();
			for (ILayoutInnerContent child:hierarchyContent)
			{
				if (child!=null)
				{
					p_elementList[i++]=child;
				}
			}
		}
		if (getLockedSymbolContent()!=null)
		{
			p_elementList[i++]=getLockedSymbolContent();
		}
		if (getDocSymbolContent()!=null)
		{
			p_elementList[i++]=getDocSymbolContent();
		}

		if (getMimeBeforeTextContent()!=null)
		{
			p_elementList[i++]=getMimeBeforeTextContent();
		}
	
		if (getDataInputContent()!=null)
		{
			ILayoutInnerContent[] dataInputContent=getDataInputContent();
			for (ILayoutInnerContent child:dataInputContent)
			{
				if (child!=null)
				{
					p_elementList[i++]=child;
				}
			}
		}	
		if (getTupleElementInputContent()!=null)
		{
			ILayoutInnerContent[] dataInputContent=getTupleElementInputContent();
			for (ILayoutInnerContent child:dataInputContent)
			{
				if (child!=null)
				{
					p_elementList[i++]=child;
				}
			}
		}
		if (getTextContent()!=null)
		{
			p_elementList[i++]=getTextContent();
		}
		if (getMicroContent()!=null)
		{
			p_elementList[i++]=getMicroContent();
		}

		if (getMimeAfterTextContent()!=null)
		{
			p_elementList[i++]=getMimeAfterTextContent();
		}

		if (getSortIconContent()!=null)
		{
			p_elementList[i++]=getSortIconContent();
		}
		
	}
	
	
}
