package com.sap.ip.bi.base.application.display.dragdrop;

import com.sap.ip.bi.base.application.display.attributes.IAttributeOnClick;
import com.sap.ip.bi.base.application.display.contextmenu.IContextMenuAction;
import com.sap.ip.bi.base.application.display.contextmenu.IContextMenuFactory;
import com.sap.ip.bi.base.application.display.features.IFeatureReset;
import com.sap.ip.bi.base.command.ICommandAction;

import java.util.HashMap;
import java.util.Map;

/**
 *   Drag &amp; Drop definitions for a display element.
 *
 */

public interface IDragDropDef extends IAttributeOnClick, IFeatureReset {

    /**
     *  Smart hover control constants for displays.
     */
    public static final int SMART_HOVER_EXPAND_TO_BOTTOM = 256;
    
    /**
     *  Smart hover control constants for displays.
     */
    public static final int SMART_HOVER_EXPAND_TO_RIGHT  = 512;

	/**
	 *  Smart hover control constants for displays. Used to separate the different behavior NONE and EXPAND TO ... for
	 *  control elements neighbor to the existing smart hover targets. 
	 */
    public static final int TAG_NONE = 0;
    
	/**
	 *  Smart hover control constants for displays. Sets the start position to be a top level absolute row (no scrolling involved).
	 */
    public static final int TAG_ABSOLUTE_START_ROWS = 1;
    
	/**
	 *  Smart hover control constants for displays. Sets the start position to be a left level absolute column (no scrolling involved).
	 */
    public static final int TAG_ABSOLUTE_START_COLS = 2;
    
	/**
	 *  List of smart hover elements that can operate within a certain area (outer, inner) of an object
	 *  within DnD (drag &amp; drop). A sample is where to separate drop areas of a (column, row) header and hyper blank. 
	 *  Another sample is to explicitly forbit resize operations as long as the drop area is within the content of an object.
	 *  Extensions can be any combination of BEGIN, END, for the region where the element is to be
	 *  dropped to, and TOP, BOTTOM as related resize area. Set this property with care, only if
	 *  there is an important reason to forbid splitter movement, since the application design is big different
	 *  then.
     */
    public static class Extension {
        
        /**
         * Bit for this area in the extension mask. 16, 32, 64 and 128 stay clear of the 256 and
         * 512 expand bits, so all can be OR-combined, e.g. BEGIN|END|SMART_HOVER_EXPAND_TO_RIGHT =
         * 560.
         */
        private final int m_smartHoverFlag;
        /**
         * A separate bit range from 1024 to 8192 that does not overlap the smart hover bits.
         */
        private final int m_resizeFlag;
        /**
         * Slot in the four-entry tag array, from 0 to 3. CENTER uses -1 and therefore has no tag
         * slot.
         */
        private final int m_index;

        private Extension(int smartHoverFlag, int resizeFlag, int index) {
            m_smartHoverFlag = smartHoverFlag;
            m_resizeFlag = resizeFlag;
            m_index = index;
            
            // Each constant registers itself while its static field is initialized. This only
            // works because s_lookupMap is declared, and so initialized, above the constants.
            addLookup(this);
        }

        /**
         * Prints the smart hover flag, e.g. "16" for BEGIN, not a name.
         */
        public String toString() {
            return "" + m_smartHoverFlag;
        }
        
        public int getIndex() {
            return m_index;
        }

        public int getSmartHoverFlag() {
            return m_smartHoverFlag;
        }

        public int getResizeFlag() {
            return m_resizeFlag;
        }

        /**
         * Looks up by smart hover flag, not by getIndex(). get(16) gives BEGIN and get(0) gives
         * CENTER, while get(2) gives null.
         */
        public static Extension get(int index) {
            return s_lookupMap.get(new Integer(index));
        }

        /**
         *  Puts the smart hover element into the lookup table which allows to access element objects from the encoded,
         *  integer representation of the value.
         */
        private static void addLookup(Extension element) {
            // Keyed by flag, so two constants sharing a flag would leave only the later one
            // reachable.
            s_lookupMap.put(new Integer(element.getSmartHoverFlag()), element);
        }
        
        /**
         * Must stay textually before the constants below, otherwise addLookup runs on a null map
         * and class initialization fails.
         */
        private static Map<Integer, Extension> s_lookupMap = new HashMap<Integer, Extension>();
        
        /**
         * Tag values such as TAG_NONE or TAG_ABSOLUTE_START_ROWS are stored per constant through
         * setSmartHoverTag. They are not bits of the extension mask.
         */
        public static final Extension CENTER = new Extension(0, 0, -1);
        public static final Extension BEGIN  = new Extension(16, 1024, 0);
        public static final Extension END    = new Extension(32, 2048, 1);
        public static final Extension TOP    = new Extension(64, 4096, 2);
        public static final Extension BOTTOM = new Extension(128, 8192, 3);
    }

    
    /**
     *  Defines if an objects can be dragged around. 
     */
    public void setIsDragSource(boolean isDragSource);

    /**
     *  Gets flag of dnd dragging to be allowed from the object to some other place.
     */
    public boolean isDragSource();

    /**
     *  Defines if an object is a drop window of DnD (drag &amp; drop). 
     */
    public void setIsDropTarget(boolean isDropTarget);

    /**
     *  Gets flag of dnd drop possible at any position of the object. 
     */
    public boolean isDropTarget();

    /**
     *  Returns if this DnD element supports a context menu. This is a necessary condition, but not sufficient one,
     *  together with a valid 'ContextMenuFactory' and a valid attached object (getAttachedObject()) to be valid.
     */
    public boolean hasContextMenu();

    /**
     *  Sets the state of the context menu creation flag. 
     * @param hasContextMenu <code>true</code> if a context menu exists for the element (is only valid if a contextMenuFactory is set an a valid 'm_element' exists).
     */
    public void setHasContextMenu(boolean hasContextMenu);

    /**
     *  Gets element of the dnd object that can be used to identify the object source/target or to define
     *  a context menu for it.
     */
    public Object getElement();

    /**
     *  Defines the element to be associated with the node.
     */
    public void setElement(Object element);

    /**
     *  Returns the textual aspect of the element (textual, detailed representation of its type) when needed to
     *  define a drag &amp; drop context menu.
     */
    public String getElementAspect();

    /**
     *  Sets the textual aspect of the element (textual, detailed representation of its type). 
     */
    public void setElementAspect(String elementAspect);

    /**
     *  Defines if dragging is allowed into free space area when dropping objects.
     */
    public void setDraggingIntoFreeSpace(boolean dragIntoFreeSpace);

    /**
     *  Gets the flag to enable/disable if dragging is allowed into free space area when dropping objects.
     */
    public boolean getDraggingIntoFreeSpace();

    /**
     *  Determines if dropping space is available only in the inner area, outer area or some combination thereof calculated
     *  from both; default behavior is outer only.
     */
    public boolean getForceArea();

    /**
     *  Sets the area (inner/outer/both) for dropping elements in free display space. Specifying one of the typical
     *  Data Cast areas might be necessary for headers, if POS_CENTER is set or the dnd behavior is NONE or EXPAND TO there.
     *  In all other cases the free dropping space is to be entered by a user outside the table, using OUTER area interaction.
     */
    public void setForceArea(boolean forceArea);

    /**
     *  Defines the action to be invoked when right clicking the header. Allows to use the action from outside 
     *  processABAPCommands(...) that is the default way, if Data Cast/Ledge internally detects to have a valid context menu.
     */
    public void setOnRightClickAction(IContextMenuAction action);

    /**
     *  Gets the action to be invoked when right clicking the header.
     */
    IContextMenuAction getOnRightClickAction();

    /**
     * Returns the names of the datasource for which dropping is allowed, e.g. for filters
     * Should dropping be allowed for all, than this should return this constant: IConstantsBase.FRAMEWORK_BI_BLANK.
     * @return array with all datasources
     */
    public String[] getTargetDataproviders();

    /**
     * Defines for which datasources dropping should be allowed, e.g. for filters
     * Should dropping be allowed for all, than this should be set as follows:
     * 1. setForceArea(true);
     * 2. setTargetDataproviders(new String[] {IConstantsBase.FRAMEWORK_BI_BLANK });
     * @param targetDataproviders array with all datasources
     */
    public void setTargetDataproviders(String[] targetDataproviders);

    /**
     *  Enables/disables smart hover actions.
     * @param smartHoverCode encoded value enabling/disabling smart hover behavior at all, comprising enumerator values for all elements, combined by OR.
     */
    public void setExtensionMask(int smartHoverCode);

    /**
     * Gets encoded value specifying how smart hover behavior is used in the application.
     */
    public int getExtensionMask();

    /**
     *  Gets the smart hover tag for the given smart hover element. Return value is undefined if the specified tag does not exist. 
     */
    public int getSmartHoverTag(Extension smartHoverElement);

    /**
     *  Sets te smart hover tag for the specified element. 
     */
    public void setSmartHoverTag(Extension smartHoverElement, int tag);

    /**
     *  Checks the existence of some smart hover tags. 
     */
    public boolean hasSmartHoverTags();
    
    /**
     *  Sets the application context menu context menu factory (needed to generate context menus).
     */
    public void setContextMenuFactory(IContextMenuFactory contextMenuFactory);

    /**
     *  Gets the current context menu factory.
     */
    public IContextMenuFactory getContextMenuFactory();
    
    /**
     * Action for key presses on the element. It is held separately from the click actions.
     */
    public ICommandAction getOnKeyDownAction();
    
    public void setOnKeyDownAction(ICommandAction action);
}
