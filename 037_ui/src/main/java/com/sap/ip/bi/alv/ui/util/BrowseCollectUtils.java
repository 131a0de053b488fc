package com.sap.ip.bi.alv.ui.util;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropTarget;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDDragSourceInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDDropTargetInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDLayoutData;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElementContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDCopyService;
import com.sap.tc.webdynpro.services.event.api.IWDParameterMapping;

import java.util.List;

/**
 * Static helpers that move node elements between a "browse" and a "collect" node, reorder them
 * within one node, and set up the drag and drop between the two tables.
 */
public final class BrowseCollectUtils
{

	/**
	   * Tag for the browse table.
	   */
	public static final String BROWSE_TAG = "browse";

	/**
	   * Tag for the collect table.
	   */
	public static final String COLLECT_TAG = "collect";

	/**
	 * This tag is used on a drop target info. A table is drop target for elements
	 * of both the browse table and the collect table if the drop target info on
	 * the table has this tag.
	 */
	public static final String BROWSE_COLLECT_TAG = BROWSE_TAG + ' ' + COLLECT_TAG;

	/**
	 * Moves the selected node elements from the specified source node to the specified target node.
	 * The node elements are added to the end of the target node.
	 * 
	 * @param source
	 *            the source node
	 * @param target
	 *            the target node
	 */
	public static final void move(final IWDNode source, final IWDNode target)
	{
		BrowseCollectUtils.moveNodeElements(source, target, false, target.size());
	}

	/**
	 * Moves the selected or all node elements from the specified source node to the specified target node.
	 * The node elements are added to the end of the target node.
	 * 
	 * @param source
	 *            the source node
	 * @param target
	 *            the target node
	 * @param all
	 *            if all elements are to be moved
	 */
	public static final void move(final IWDNode source, final IWDNode target, final boolean all)
	{
		BrowseCollectUtils.moveNodeElements(source, target, all, target.size());
	}

	/**
	 * Moves the selected elements of the node one position down.
	 * 
	 * @param node
	 *            the node whose selected elements are to be moved
	 */
	public static final void moveDown(final IWDNode node)
	{
		BrowseCollectUtils.moveNodeElementsBy(node, 1);
	}

	/**
	 * Moves the selected node elements or all elements from the source node to the target node, depending on the
	 * specified flag <code>all</code>. The elements are inserted at the given position in the target node.
	 * 
	 * @param source
	 *            the source node
	 * @param target
	 *            the target node
	 * @param all
	 *            if all elements are to be moved
	 * @param position
	 *            the position where the node element is to inserted
	 */
	public static final void moveNodeElements(final IWDNode source, final IWDNode target, final boolean all,
		int position)
	{
		// Clears the target's selection first, so afterwards exactly the moved elements are
		// selected there.
		target.setSelected(0, target.size(), false);
		// Clamps the insert position to [0, target.size()]; for example, 7 on a five-element
		// target becomes 5, which appends.
		position = Math.max(position, 0);
		position = Math.min(position, target.size());
		// Walks backwards so removing element i does not shift the indexes still to be visited.
		// Every element is inserted at the same position, so source order is kept: b goes in at p,
		// then a at p, giving a, b.
		for (int i = source.size() - 1; i >= 0; --i)
		{
			if (all || source.isMultiSelected(i))
			{
				final IWDNodeElement sourceElement = source.getElementAt(i);
				final IWDNodeElement targetElement = target.createElement();
				target.addElement(position, targetElement);
				// Attributes are copied by matching name, and only after the new element is in the
				// target.
				WDCopyService.copyCorresponding(sourceElement, targetElement);
				source.removeElement(sourceElement);
				// Reads the index after insertion, because later inserts at the same position
				// shift earlier ones down.
				target.setSelected(targetElement.index(), true);
			}
		}
		return;
	}

	/**
	 * Moves the selected elements of the node <code>delta</code> positions up or down
	 * depending, on wether <code>delta</code> is negative or positive,
	 * respectively.
	 * 
	 * This method is an utility method.
	 * 
	 * @param node
	 *            the node whose selected elements are to be moved
	 * @param delta
	 *            the operation that is to be carried out on the selected elements of
	 *            the node
	 */
	public static final void moveNodeElementsBy(final IWDNode node, final int delta)
	{
		final List<IWDNodeElement> items = WDContextUtils.getSelectedElements(node);
		BrowseCollectUtils.moveNodeElementsBy(items, delta);
		return;
	}

	/**
	 * Moves all selected node elements to the beginning or end of the table, depending on the <code>bottom</code> flag.
	 * Selections states are retained after the move.
	 * 
	 * @param node
	 *            the node that contains the elements that are to be moved.
	 * @param bottom
	 *            if the elements shall be moved to the end of table instead of the begging of table
	 */
	public static final void moveNodeElementsTo(final IWDNode node, final boolean bottom)
	{
		BrowseCollectUtils.moveNodeElementsTo(node, bottom ? node.size() : 0);
	}

	/**
	 * Moves all selected node elements to the given position. Selections states are retained after the move.
	 * 
	 * @param node
	 *            the node that contains the elements that are to be moved.
	 * @param targetRow
	 *            the position to which the element is to be moved
	 */
	public static final void moveNodeElementsTo(final IWDNode node, final int targetRow)
	{
		final List<IWDNodeElement> selected = WDContextUtils.getSelectedElements(node);
		IWDNodeElement reference = null;
		// The anchor is the first unselected element at or after targetRow. Its index changes once
		// the selected elements are removed, so it is kept as an element, not an index. If there
		// is none, the elements are appended.
		for (int i = targetRow, n = node.size(); i < n; ++i)
		{
			if (node.isMultiSelected(i) == false)
			{
				reference = node.getElementAt(i);
				break;
			}
		}
		node.removeSelectedElements();
		for (int i = 0; i < selected.size(); ++i)
		{
			final IWDNodeElement any = selected.get(i);
			// Each element goes in just before the anchor, whose index then grows by one, so the
			// selection keeps its order. Example: a*, b, c*, d with targetRow 2 gives anchor d and
			// ends as b, a, c, d.
			node.addElement(reference == null ? node.size() : reference.index(), any);
			node.setSelected(any.index(), true);
		}
		return;
	}

	/**
	 * Moves all selected node elements to the given row index and takes a gap that may exist in the multi selection into
	 * account. This means that <code>moveDown()</code> and <code>moveUp()</code> operations are correctly composited into
	 * a move down or up.
	 * 
	 * @param node
	 *            the node whose selected elements will be moved
	 * @param targetRow
	 *            the row index at which the first selected node element will be inserted
	 */
	public static final void moveNodeElementsWithGapsTo(final IWDNode node, final int targetRow)
	{
		final List<IWDNodeElement> selected = WDContextUtils.getSelectedElements(node);
		// Precondition: at least one element is selected; an empty list fails here with an
		// IndexOutOfBoundsException.
		final int initRow = selected.get(0).index();
		int distance = 0;
		// Example with rows 2 and 3 selected: targetRow 0 gives -2, targetRow 6 gives 6 - 2 - 2 =
		// 2 (rows 4 and 5), and a target inside the block counts only the unselected rows before
		// it.
		if (targetRow <= initRow)
		{
			// behave like move up
			distance = targetRow - initRow;
		}
		else if (targetRow > selected.get(selected.size() - 1).index())
		{
			// behave like move down
			distance = targetRow - initRow - selected.size();
		}
		else
		{
			// count gaps in between
			for (int i = initRow; i < targetRow; ++i)
			{
				if (node.isMultiSelected(i) == false)
				{
					distance++;
				}
			}
		}
		// If the leading element would leave the node, nothing moves at all.
		BrowseCollectUtils.moveNodeElementsBy(selected, distance);
		return;
	}

	/**
	 * Moves all selected node elements to the end of the table.
	 * 
	 * @param node
	 *            the node whose selected elements are to be moved
	 */
	public static final void moveToBottom(final IWDNode node)
	{
		BrowseCollectUtils.moveNodeElementsTo(node, true);
	}

	/**
	 * Moves all selected node elements to the begin of the table.
	 * 
	 * @param node
	 *            the node whose selected elements are to be moved
	 */
	public static final void moveToTop(final IWDNode node)
	{
		BrowseCollectUtils.moveNodeElementsTo(node, false);
	}

	/**
	 * Moves the selected elements of the node one position up.
	 * 
	 * @param node
	 *            the node whose selected elements are to be moved
	 */
	public static final void moveUp(final IWDNode node)
	{
		BrowseCollectUtils.moveNodeElementsBy(node, -1);
	}

	/**
	 * Performs a drop operation by the specified node and corresponding tags.
	 * 
	 * @param browse
	 *            the source node
	 * @param collect
	 *            the target node
	 * @param tags
	 *            one of the two supported tags, normally given by the framework
	 * @param offset
	 *            the offset for a drop later
	 * @param rowIndex
	 *            the row for a drop later
	 */
	public static final void performCollectDrop(final IWDNode browse, final IWDNode collect, final String tags,
		final int offset, int rowIndex)
	{
		// A positive offset drops after the row at rowIndex rather than before it.
		if (offset > 0)
		{
			++rowIndex;
		}
		// Only the exact single tags are accepted. A drag from the browse table moves rows into
		// collect; a drag from collect reorders collect. Any other value, including null, throws.
		if (BrowseCollectUtils.BROWSE_TAG.equals(tags))
		{
			BrowseCollectUtils.moveNodeElements(browse, collect, false, rowIndex);
		}
		else if (BrowseCollectUtils.COLLECT_TAG.equals(tags))
		{
			BrowseCollectUtils.moveNodeElementsTo(collect, rowIndex);
		}
		else
		{
			throw new IllegalArgumentException("Unsupported DnD tags: " + tags);
		}
		return;
	}

	/**
	 * Prepares the "browse" and "collect" tables for drag and drop.
	 * 
	 * @param view
	 *            the view to work with
	 * @param browseTableId
	 *            the id of the browse table
	 * @param browseTableDropActionId
	 *            the id of the action for drops on the browse table
	 * @param collectTableId
	 *            the id of the collect table
	 * @param collectTableDropActionId
	 *            the id of the action for drops on the collect table
	 */
	public static final void prepareDnD(final IWDView view, final String browseTableId, final String browseTableDropActionId,
		final String collectTableId, final String collectTableDropActionId)
	{

		// Set the drag source info of the browse table.
		final IWDTable browseTable = (IWDTable) view.getElement(browseTableId);
		final IWDDragSourceInfo browseDragSourceInfo = (IWDDragSourceInfo) view
			.createElement(IWDDragSourceInfo.class);
		browseTable.setDragSourceInfo(browseDragSourceInfo);
		// The tag on each drag source is what performCollectDrop later receives and dispatches on.
		browseDragSourceInfo.setTags(BrowseCollectUtils.BROWSE_TAG);
		// Wrap the browse table with a drop target.
		final IWDDropTarget dropTarget = BrowseCollectUtils.wrapWithDropTarget(
			view, browseTable, BrowseCollectUtils.COLLECT_TAG);
		final IWDAction browseTableDropAction = view.getAction(browseTableDropActionId);
		dropTarget.setOnDrop(browseTableDropAction);
		final IWDParameterMapping mappingBrowseTable = dropTarget.mappingOfOnDrop();
		// The browse drop action always gets all = false, so only selected rows are moved back.
		mappingBrowseTable.setBoolean("all", false);

		// Set the drag source info of the collect table.
		final IWDTable collectTable = (IWDTable) view.getElement(collectTableId);
		final IWDDragSourceInfo collectDragSourceInfo = (IWDDragSourceInfo) view
			.createElement(IWDDragSourceInfo.class);
		collectTable.setDragSourceInfo(collectDragSourceInfo);
		collectDragSourceInfo.setTags(BrowseCollectUtils.COLLECT_TAG);
		final IWDAction collectTableDropAction = view.getAction(collectTableDropActionId);
		collectTable.setOnDrop(collectTableDropAction);
		final IWDParameterMapping mappingCollectTable = collectTable.mappingOfOnDrop();
		// The collect drop action must declare parameters matching these mappings.
		mappingCollectTable.addSourceMapping("data", "data");
		mappingCollectTable.addSourceMapping("offset", "offset");
		mappingCollectTable.addSourceMapping("rowElement", "nodeElement");
		mappingCollectTable.addSourceMapping("tags", "tags");

		// Set the drop target info of the collect table.
		final IWDDropTargetInfo dropTargetInfo = (IWDDropTargetInfo) view
			.createElement(IWDDropTargetInfo.class);
		collectTable.setDropTargetInfo(dropTargetInfo);
		// The combined tag lets the collect table accept rows from both tables.
		dropTargetInfo.setTags(BrowseCollectUtils.BROWSE_COLLECT_TAG);

		return;
	}

	/**
	 * Replaces the element in its container by a new drop target holding it, at the same child
	 * index, so the layout order is unchanged.
	 */
	public static final IWDDropTarget wrapWithDropTarget(final IWDView view,
		final IWDUIElement element, final String tags)
	{
		final IWDDropTarget result = (IWDDropTarget) view.createElement(IWDDropTarget.class);
		final IWDDropTargetInfo dropTargetInfo = (IWDDropTargetInfo) view
			.createElement(IWDDropTargetInfo.class);
		result.setDropTargetInfo(dropTargetInfo);
		dropTargetInfo.setTags(tags);
		final IWDUIElementContainer container = element.getContainer();
		final int index = container.indexOfChild(element);
		// The element is taken out of its container before it becomes the drop target's content.
		container.removeChild(index);
		result.setContent(element);
		container.addChild(result, index);

		// The drop target takes over the layout data of the wrapped element.
		final IWDLayoutData elementLayoutData = element.getLayoutData();
		result.createLayoutData(elementLayoutData);
		if (elementLayoutData != null)
		{
			elementLayoutData.destroy();
		}

		return result;
	}

	/**
	 * This method moves node elements <code>delta</code> positions, either up or down,
	 * depending on the value of <code>delta</code>. Nothing is moved if the first
	 * element in moving direction would leave the node.
	 * 
	 * @param items
	 *            the list of node elements that are to be moved
	 * @param delta
	 *            the delta of the moves
	 */
	private static final void moveNodeElementsBy(final List<IWDNodeElement> items, final int delta)
	{
		// A delta of zero or an empty list is a no-op.
		if ((delta == 0) || items.isEmpty())
		{
			return;
		}
		final int step;
		final int start;
		// Up moves start with the first element and down moves with the last. Otherwise an element
		// would swap with a selected neighbour, and the pair would end where it began.
		if (delta < 0)
		{
			step = 1;
			start = 0;
		}
		else
		{
			step = -1;
			start = items.size() - 1;
		}
		final IWDNodeElement first = items.get(start);
		final int index = first.index() + delta;
		// Only the leading element is bounds-checked. The items follow node order, so if it stays
		// in range the rest do too.
		if ((index < 0) || (index >= first.node().size()))
		{
			return;
		}
		for (int i = start; (0 <= i) && (i < items.size()); i += step)
		{
			final IWDNodeElement item = items.get(i);
			// The index is re-read on every step because earlier moves shift the elements.
			item.node().moveElement(item.index(), item.index() + delta);
		}
		return;
	}

	/**
	 * This class is a utility class. Its constructor is private to prevent
	 * inappropriate instantiation.
	 */
	private BrowseCollectUtils()
	{
		return;
	}

}
