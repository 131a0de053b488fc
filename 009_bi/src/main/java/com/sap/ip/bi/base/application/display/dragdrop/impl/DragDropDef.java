package com.sap.ip.bi.base.application.display.dragdrop.impl;

import com.sap.ip.bi.base.application.display.contextmenu.IContextMenuAction;
import com.sap.ip.bi.base.application.display.contextmenu.IContextMenuFactory;
import com.sap.ip.bi.base.application.display.dragdrop.IDragDropDef;
import com.sap.ip.bi.base.command.ICommandAction;
import com.sap.ip.bi.base.parameter.IAction;

/**
 * Drag &amp;
 * Drop definitions for a display element.
 * <br/>
 */
public class DragDropDef implements IDragDropDef {

	private Object m_element;

	private String m_elementAspect;

	private boolean m_isDropTarget;

	private boolean m_isDragSource;

	private boolean m_hasContextMenu;

	private boolean m_canDragIntoFreeSpace;

	private boolean m_forceArea;

	private IContextMenuAction m_rightClickAction;
	
	private ICommandAction m_onKeyDownAction;

	private IAction m_leftClickAction;

	private String[] m_targetDataProviders;

	private int m_smartHoverAreas;

	/**
	 * Stays null until the first setSmartHoverTag. Once created it holds one tag per Extension
	 * index from 0 to 3.
	 */
	private int[] m_smartHoverTags;

	private IContextMenuFactory m_contextMenuFactory;

	public DragDropDef() {
		// Starts from the same state that reset() produces, so a new instance and a reset one
		// behave alike.
		reset();
	}

	/**
	 * Shallow copy: element, factory, actions and the target data provider array are shared with
	 * origin. Only the tag array is new.
	 */
	public DragDropDef(IDragDropDef origin) {
		// Fields are assigned directly, so the factory check in setElement is not applied to the
		// copied element.
		m_element = origin.getElement();
		m_elementAspect = origin.getElementAspect();
		m_contextMenuFactory = origin.getContextMenuFactory();
		// Copies the flag directly rather than through setContextMenuFactory, so a flag that
		// differs from whether a factory is present carries over unchanged.
		m_hasContextMenu = origin.hasContextMenu();
		m_isDropTarget = origin.isDropTarget();
		m_isDragSource = origin.isDragSource();
		m_canDragIntoFreeSpace = origin.getDraggingIntoFreeSpace();
		m_forceArea = origin.getForceArea();
		m_rightClickAction = origin.getOnRightClickAction();
		m_leftClickAction = origin.getOnClick();
		m_targetDataProviders = origin.getTargetDataproviders();
		m_smartHoverAreas = origin.getExtensionMask();
		m_onKeyDownAction = origin.getOnKeyDownAction();
		// Copies tags only if origin has some, so hasSmartHoverTags() keeps the same answer.
		// CENTER has no slot and is skipped.
		if (origin.hasSmartHoverTags()) {
			setSmartHoverTag(Extension.BEGIN, origin.getSmartHoverTag(Extension.BEGIN));
			setSmartHoverTag(Extension.END, origin.getSmartHoverTag(Extension.END));
			setSmartHoverTag(Extension.TOP, origin.getSmartHoverTag(Extension.TOP));
			setSmartHoverTag(Extension.BOTTOM, origin.getSmartHoverTag(Extension.BOTTOM));
		} else {
			m_smartHoverTags = null;
		}
	}

	/**
	 * Clears all fields, including the key down action.
	 */
	public void reset() {
		m_element = null;
		m_elementAspect = null;
		m_contextMenuFactory = null;
		m_hasContextMenu = false;
		m_isDropTarget = false;
		m_isDragSource = false;
		m_canDragIntoFreeSpace = false;
		m_forceArea = false;
		m_rightClickAction = null;
		m_leftClickAction = null;
		m_onKeyDownAction = null;
		m_targetDataProviders = null;
		m_smartHoverAreas = 0;
		m_smartHoverTags = null;
	}

	/**
	 * Defines if an objects can be dragged around.
	 */
	public void setIsDragSource(boolean isDragSource) {
		m_isDragSource = isDragSource;
	}

	/**
	 * Gets flag of dnd dragging to be allowed from the object to some other
	 * place.
	 */
	public boolean isDragSource() {
		return m_isDragSource;
	}

	/**
	 * Defines if an object is a drop window of DnD (drag &amp; drop).
	 *
	 * @param isDropTarget
	 */
	public void setIsDropTarget(boolean isDropTarget) {
		m_isDropTarget = isDropTarget;
	}

	/**
	 * Gets flag of dnd drop possible at any position of the object.
	 */
	public boolean isDropTarget() {
		return m_isDropTarget;
	}

	/**
	 * Returns if this DnD element supports a context menu. This is a necessary
	 * condition, but not sufficient one, together with a valid
	 * 'ContextMenuFactory' and a valid attached object (getAttachedObject()) to
	 * be valid.
	 */
	public boolean hasContextMenu() {
		return m_hasContextMenu;
	}

	/**
	 * Sets the state of the context menu creation flag.
	 *
	 * @param hasContextMenu
	 *            <code>true</code> if a context menu exists for the element (is only valid if a
	 *                       contextMenuFactory is set an a valid 'm_element' exists).
	 */
	public void setHasContextMenu(boolean hasContextMenu) {
		m_hasContextMenu = hasContextMenu;
	}

	/**
	 * Gets element of the dnd object that can be used to identify the object
	 * source/target or to define a context menu for it.
	 */
	public Object getElement() {
		return m_element;
	}

	/**
	 * Defines the element to be associated with the node.
	 *
	 * @param element
	 */
	public void setElement(Object element) {
		// A non-null element is rejected while the context menu flag is set without a factory.
		// Call setContextMenuFactory, or clear the flag, before setElement. A null element is
		// always accepted.
		if (element != null && m_contextMenuFactory == null && m_hasContextMenu) {
			throw new IllegalStateException("Assertion: context menu factory must be set");
		}

		m_element = element;
	}

	/**
	 * Returns the textual aspect of the element (textual, detailed
	 * representation of its type) when needed to define a drag &amp; drop
	 * context menu.
	 */
	public String getElementAspect() {
		return m_elementAspect;
	}

	/**
	 * Sets the textual aspect of the element (textual, detailed representation
	 * of its type).
	 */
	public void setElementAspect(String aspect) {
		m_elementAspect = aspect;
	}

	/**
	 * Defines if dragging is allowed into free space area when dropping
	 * objects.
	 */
	public void setDraggingIntoFreeSpace(boolean dragIntoFreeSpace) {
		m_canDragIntoFreeSpace = dragIntoFreeSpace;
	}

	/**
	 * Gets the flag to enable/disable if dragging is allowed into free space
	 * area when dropping objects.
	 */
	public boolean getDraggingIntoFreeSpace() {
		return m_canDragIntoFreeSpace;
	}

	/**
	 * Determines if dropping space is available only in the inner area, outer
	 * area or some combination thereof calculated from both; default behavior
	 * is outer only.
	 */
	public boolean getForceArea() {
		return m_forceArea;
	}

	/**
	 *
	 * Sets the area (inner/outer/both) for dropping elements in free display
	 * space. Specifying one of the typical Data Cast areas might be necessary
	 * for headers, if POS_CENTER is set or the dnd behavior is NONE or EXPAND
	 * TO there. In all other cases the free dropping space is to be entered by
	 * a user outside the table, using OUTER area interaction.
	 *
	 * @param forceArea
	 */
	public void setForceArea(boolean forceArea) {
		m_forceArea = forceArea;
	}

	/**
	 * Defines the action to be invoked when right clicking the header. Allows
	 * to use the action from outside processABAPCommands(...) that is the
	 * default way, if Data Cast/Ledge internally detects to have a valid
	 * context menu.
	 */
	public void setOnRightClickAction(IContextMenuAction action) {
		m_rightClickAction = action;
	}

	/**
	 * Gets the action to be invoked when right clicking the header.
	 */
	public IContextMenuAction getOnRightClickAction() {
		return m_rightClickAction;
	}
	
	/**
	 * Defines the action to be executed when pressing the left mouse key.
	 */
	public void setOnClick(IAction action) {
		m_leftClickAction = action;
	}
	
	/**
	 * Returns the action to be performed when pressing the left mouse key for this object
	 */	
	public IAction getOnClick() {
		return m_leftClickAction;
	}

	/**
	 * Returns the names of the datasource for which dropping is allowed, e.g.
	 * for filters Should dropping be allowed for all, than this should return
	 * this constant: IConstantsBase.FRAMEWORK_BI_BLANK.
	 */
	public String[] getTargetDataproviders() {
		return m_targetDataProviders;
	}

	/**
	 * Defines for which datasources dropping should be allowed, e.g. for
	 * filters Should dropping be allowed for all, than this should be set as
	 * follows:
	 * <ol>
	 * <li><code>setForceArea(true);</code></li>
	 * <li><code>setTargetDataproviders(new String[] {IConstantsBase.FRAMEWORK_BI_BLANK });</code></li>
	 * </ol>
	 *
	 * @param targetDataproviders
	 *            : array with all datasources
	 */
	public void setTargetDataproviders(String[] targetDataproviders) {
		m_targetDataProviders = targetDataproviders;
	}

	/**
	 * Enables/disables smart hover actions.
	 *
	 * @param smartHoverCode : encoded value enabling/disabling smart hover behavior at all, comprising enumerator values for all elements, combined by OR.
	 */
	public void setExtensionMask(int smartHoverCode) {
		// Stored as given with no check. Callers OR the Extension smart hover flags and the
		// SMART_HOVER_EXPAND constants into one value.
		m_smartHoverAreas = smartHoverCode;
	}

	/**
	 * Gets encoded value specifying how smart hover behavior is used in the application.
	 */
	public int getExtensionMask() {
		return m_smartHoverAreas;
	}

	/**
	 * Gets the smart hover tag for the given smart hover element. Return value is undefined if the
	 * specified tag does not exist.
	 */
	public int getSmartHoverTag(Extension smartHoverElement) {
		// Throws if no tag was ever set. Once any tag is set, slots never set read as 0, which
		// equals TAG_NONE.
		if (m_smartHoverTags == null) {
			throw new IllegalStateException();
		}
		// Extension.CENTER has index -1 and causes an ArrayIndexOutOfBoundsException here.
		return m_smartHoverTags[smartHoverElement.getIndex()];
	}

	/**
	 * Sets te smart hover tag for the specified element.
	 */
	public void setSmartHoverTag(Extension smartHoverElement, int tag) {
		if (m_smartHoverTags == null) {
			// Allocates all four slots at once, so setting one tag makes hasSmartHoverTags() true
			// and leaves the other three at 0.
			m_smartHoverTags = new int[4];
		}
		// CENTER fails here the same way, because its index is -1.
		m_smartHoverTags[smartHoverElement.getIndex()] = tag;
	}

	/**
	 * Checks the existence of some smart hover tags.
	 */
	public boolean hasSmartHoverTags() {
		return m_smartHoverTags != null;
	}

	public IContextMenuFactory getContextMenuFactory() {
		return m_contextMenuFactory;
	}

	public void setContextMenuFactory(IContextMenuFactory contextMenuFactory) {
		m_contextMenuFactory = contextMenuFactory;
		// A non-null factory turns the context menu flag on and null turns it off. A later
		// setHasContextMenu call overrides this.
		m_hasContextMenu = contextMenuFactory != null;
	}

	public ICommandAction getOnKeyDownAction() {
		return m_onKeyDownAction;
	}

	public void setOnKeyDownAction(ICommandAction action) {
		m_onKeyDownAction = action;
	}
}
