package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.api.internal.IAlvApiInternal2;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.api.internal.IAlvMapping;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.rendering.ALVTableRenderer;
import com.sap.ip.bi.alv.rendering.IAlvViewAccessor;
import com.sap.ip.bi.alv.rendering.impl.DefaultAlvViewAccessor;
import com.sap.ip.bi.alv.supplier.TruncationHandler;
import com.sap.ip.bi.alv.util.ALVViewEventing;
import com.sap.ip.bi.alv.wdp.IPrivateTableView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDValidationCheck;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * View controller for the ALV table. Rendering goes to an ALVTableRenderer and user events to
 * ALVViewEventing. Both stay null until wdDoInit runs, so no handler may be used before it.
 */
public class TableView implements java.io.Serializable
{
  private static final long serialVersionUID = -4509363301957642621L;
	
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location.getLocation(ALV.class);
	
	private final IPrivateTableView wdThis;
	private final IPrivateTableView.IContextNode wdContext;
	
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	
  public TableView(IPrivateTableView wdThis) 
	{
		this.wdThis        	 = wdThis;
		this.wdContext     	 = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI  = wdThis.wdGetAPI().getComponent();

	}	 

	/**
	 * This hook method is called by the Web Dynpro framework when the infrastructure for this
	 * Web Dynpro controller has been created. It can be redefined in
	 * subclasses to implement your own view controller initialization.
	 */
  	public void wdDoInit()
  	{
  		//@@begin wdDoInit()

        mEventing = new ALVViewEventing(wdThis);
        // The accessor combines the ALV controller, this view controller and this view's context
        // for the renderer.
        IAlvViewAccessor viewAccessor = new DefaultAlvViewAccessor(wdThis.wdGetALVController().getController(), wdControllerAPI, wdContext.getContext());
        mRenderer = new ALVTableRenderer(viewAccessor); 
  		//@@end
  	}
  	
	/**
	 * This hook method is executed when this Web Dynpro controller is destroyed.
	 * It can be redefined in subclasses to implement additional view
	 * controller exit actions.
	 */
  	public void wdDoExit()
  	{
  		//@@begin wdDoExit()
		//@@end
  	}
  	

  	public void wdDoModifyView(IPrivateTableView wdThis, IPrivateTableView.IContextNode wdContext, IWDView view, boolean firstTime)
  	{
  		//@@begin wdDoModifyView()
  
        IWDTransparentContainer rootContainer = (IWDTransparentContainer) view.getElement("RootUIElementContainer");
        IWDTransparentContainer tableContainer = (IWDTransparentContainer) view.getElement("TableContainer");
        
        wdThis.render(view, firstTime);
		//@@end
  	}
  	
	//@@begin javadoc:wdOnContextMenu(IWDContextMenuManager,IWDContextMenuEvent)
	/** Hook method to fill and customize the context menu. */
	//@@end
    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event)
    {
  		//@@begin wdOnContextMenu()
		//@@end
    }
    
    
    
  	public void wdDoBeforeAction(IWDBeforeAction validation)
  	{
  		//@@begin wdDoBeforeAction()
        IAlvApiInternal2 internalApi = this.wdThis.wdGetALVController().getController();
        // The controller is synchronized first so that the truncation check runs on the
        // synchronized state.
        internalApi.synch();

        TruncationHandler handler = internalApi.getTruncationHandler();
        handler.verifyTruncation();
		//@@end
  	}

    

	//@@begin javadoc:render(IWDView)
	/** Method to render for the given view. */
	//@@end
    public void render(IWDView iView, boolean firstTime)
    {
        //@@begin render(IWDView)
        boolean ok = true;

        // Keeps the last rendered view. onActionCreateRow reads it and does nothing while it is
        // still null.
        mView = iView;
        
        IWDValidationCheck valCheck = wdThis.wdGetALVController().wdGetAPI().getValidationCheck();
        
        IWDNode node =  wdThis.wdGetALVController().wdGetContext().getChildNode("Data",-1);
        // Rendering is skipped when either the controller's Data or TableGrouping node fails
        // validation, except on the first call.
        if (!valCheck.isValidNode(node))
        {
            ok = false;
        }
        
        node =  wdThis.wdGetALVController().wdGetContext().getChildNode("TableGrouping",-1);
        if (!valCheck.isValidNode(node))
        {
            ok = false;
        }

        // on first rendering, proceed regardless of the state of the nodes
        if(firstTime)
        {
            ok = true;
        }
        
        // access the view element for each element of the controller data node
        IWDNode controllerDataNode = wdThis.wdGetALVController().wdGetContext().getChildNode("Data",-1);
        IWDNode viewDataNode = wdThis.wdGetContext().getChildNode("Data",-1);
        
        Iterator iter = controllerDataNode.iterateElements();
        while (iter.hasNext())
        {
            IWDNodeElement element = (IWDNodeElement) iter.next();
            int index = element.index();
            viewDataNode.getElementAt(index);        
        }
          
        if (ok)
        {
            boolean reset = false;
            ALVController controller = wdThis.wdGetALVController().getController();
            // A full reset makes the renderer drop its state before drawing. The flag carries that
            // fact to the personalization registration after rendering.
            if (controller.getResetMode() == IALVConstants.REFRESH_FULL )
            {
                this.mRenderer.reset();
                reset = true;
            }

            if (firstTime)
            {
                // Personalization is initialized only on the first rendering, before refresh and
                // render run.
                controller.initializePersonalization(this.wdControllerAPI, iView.getRootElement(), firstTime);
            }

            controller.refresh();
            this.mRenderer.render(iView, firstTime);

            if (reset)
            {
                // After a reset, personalization is registered again against the root element, and
                // only once rendering has finished.
                controller.registerPersonalization(this.wdControllerAPI, iView.getRootElement());
            }
            
            /*
             * Toggle editability of columns depending on read-only states.
             */
            mEventing.toggleEditability(iView);
        }
        //@@end
    }
       


	//@@begin javadoc:onActionEnter(ServerEvent)
	/** Event handler method for enter key */
	//@@end
    public void onActionEnter(IWDCustomEvent wdEvent, String columnName, IWDNodeElement nodeElement)
    {
        //@@begin onActionEnter(ServerEvent)
        this.mEventing.onActionEnter(wdEvent, columnName, nodeElement);
        //@@end
    }

    	//@@begin javadoc:onActionButtonClick(ServerEvent)
	/** Declared event handler method for event buttonClick */
	//@@end
    public void onActionButtonClick(IWDCustomEvent wdEvent, String columnName, IWDNodeElement nodeElement)
    {
      //@@begin onActionButtonClick(ServerEvent)
      this.mEventing.onActionButtonClick(wdEvent, columnName, nodeElement);
      //@@end
    }

    	//@@begin javadoc:onActionToggleButtonClick(ServerEvent)
	/** Event handler method for toggle button click */
	//@@end
    public void onActionToggleButtonClick(IWDCustomEvent wdEvent, String columnName, IWDNodeElement nodeElement)
    {
        //@@begin onActionToggleButtonClick(ServerEvent)
        this.mEventing.onActionToggleButtonClick(wdEvent, columnName, nodeElement);
        //@@end
    }


        	//@@begin javadoc:onActionExpand(ServerEvent)
	/** Event handler for expand*/
	//@@end
    public void onActionExpand(IWDCustomEvent wdEvent, IWDNodeElement nodeElement)
    {
        //@@begin onActionExpand(ServerEvent)
        this.mEventing.onActionExpand(wdEvent, nodeElement);
        //@@end
    }
    
    
	//@@begin javadoc:onActionFilter(ServerEvent)
	/** Event handler method for filter. */
	//@@end
    public void onActionFilter(IWDCustomEvent wdEvent)
    {
        //@@begin onActionFilter(ServerEvent)
        this.mEventing.onActionFilter(wdEvent);
        //@@end
    }
  


    	//@@begin javadoc:onActionSort(ServerEvent)
	/** Event handler for sort. */
	//@@end
    public void onActionSort(IWDCustomEvent wdEvent, String columnName, com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection sortDir, boolean multiple)
    {
        //@@begin onActionSort(ServerEvent)
        this.mEventing.onActionSort(wdEvent, columnName, sortDir, multiple);
        //@@end
    }



    	//@@begin javadoc:onActionLeadSelection(ServerEvent)
	/** Declared event handler method for event leadSelect */
	//@@end
    public void onActionLeadSelection(IWDCustomEvent wdEvent)
    {
      //@@begin onActionLeadSelection(ServerEvent)
      this.mEventing.onActionLeadSelection(wdEvent);
      //@@end
    }


	//@@begin javadoc:onActionFunctionClick(ServerEvent)
	/** Event handler for function click */
	//@@end
    public void onActionFunctionClick(IWDCustomEvent wdEvent, String functionId)
    {
      //@@begin onActionFunctionClick(ServerEvent)
      this.mEventing.onActionFunctionClick(wdEvent, functionId);
      //@@end
    }


    	//@@begin javadoc:onActionFunctionEnter(ServerEvent)
	/** Event handler for enter */
	//@@end
    public void onActionFunctionEnter(IWDCustomEvent wdEvent, String functionId)
    {
      //@@begin onActionFunctionEnter(ServerEvent)
      this.mEventing.onActionFunctionEnter(wdEvent, functionId);
      //@@end
    }


    	//@@begin javadoc:onActionFunctionSelect(ServerEvent)
	/** Event handler for select the rows */
	//@@end
    public void onActionFunctionSelect(IWDCustomEvent wdEvent, String functionId)
    {
      //@@begin onActionFunctionSelect(ServerEvent)
      this.mEventing.onActionFunctionSelect(wdEvent, functionId);
      //@@end
    }

    	//@@begin onActionHeaderClick(ServerEvent)
	/** Event handler for clicking on the header */
	//@@end
    public void onActionHeaderClick(IWDCustomEvent wdEvent, String columnName)
    {
        //@@begin onActionHeaderClick(ServerEvent)
        this.mEventing.onActionHeaderClick(wdEvent, columnName);
        //@@end
    }

    	//@@begin onActionChildrenLoad(ServerEvent)
	/** Event handler for loading children */
	//@@end
    public void onActionChildrenLoad(IWDCustomEvent wdEvent, IWDNodeElement nodeElement)
    {
        //@@begin onActionChildrenLoad(ServerEvent)
        this.mEventing.onActionChildrenLoad(wdEvent, nodeElement);
        //@@end
    }

  
    
    	//@@begin onActionMenuClick(ServerEvent)
	/** Event handler for menu click */
	//@@end
    public void onActionMenuClick(IWDCustomEvent wdEvent, String functionCode, String columnName, IWDNodeElement nodeElement)
    {
        //@@begin onActionMenuClick(ServerEvent)
        this.mEventing.onActionMenuClick(wdEvent, functionCode,columnName, nodeElement);
        //@@end
    }

    	//@@begin javadoc:onActionCreateRow(ServerEvent)
	/** Event handler for new row */
	//@@end
    public void onActionCreateRow(IWDCustomEvent wdEvent, String columnName)
    {
        //@@begin onActionCreateRow(ServerEvent)
        this.mEventing.onActionCreateRow(wdEvent, columnName);
        if ( null != mView )
        {
            IWDNodeElement nodeElement = null;
            IWDAttributeInfo attr = null;
            List<String> visibleColumns = mRenderer.getVisibleColumns();

            // Focus goes to the last element of the view's TableData node.
            IWDNode node = wdContext.getChildNode("TableGrouping", -1).getChildNode("TableData", -1);
            int last = node.size() - 1;
            nodeElement = node.getElementAt(last);

            if ( nodeElement != null ) 
            {
                // Tries the column the event came from first. If no editable column is found from
                // there, searches again from the first visible column.
                attr = getAttributeInfoOfFirstColumn(visibleColumns, nodeElement, columnName);
                if ( attr == null )
                {
                    attr = getAttributeInfoOfFirstColumn(visibleColumns, nodeElement, null);
                }

                if ( attr != null )
                {
                    mView.requestFocus(nodeElement, attr);
                }
            }

            // The lead selection is adjusted after focus has been requested on the row.
            wdThis.wdGetALVController().adjustLeadSelection();
            
            // Scrolling is applied only when grouping is off.
            if( !CommonUtils.isGroupingTableOn(wdThis.wdGetALVController().getALVSettings()))
            {
                IWDTable table = (IWDTable)(mView.getElement("ALVTable"));
                if(table != null)
                {
                    int i = table.getVisibleRowCount();
                    // Scrolls so the last rows are in view. With 25 elements and 10 visible rows,
                    // the first visible row becomes 16. When the table holds fewer rows than it
                    // can show, the value would be negative and the scroll position is left
                    // unchanged.
                    if((node.size()+1-i) >=0)
                    {
                        table.setFirstVisibleRow(node.size()+1-i);
                    }
                }
            }

        }
        //@@end
    }
    
      
  
	//@@begin javadoc:onActionNavigate(ServerEvent)
	/** Event handler method for navigation */
	//@@end
    public void onActionNavigate(IWDCustomEvent wdEvent, String columnName, IWDNodeElement nodeElement)
    {
        //@@begin onActionNavigate(ServerEvent)
        this.mEventing.onActionNavigate(wdEvent, columnName, nodeElement);
  		//@@end
    }
	
		
	//@@begin others
	static
	{
		String id = "$Id$";
		com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	
    protected ALVViewEventing   mEventing = null;
    protected ALVTableRenderer  mRenderer = null;
    protected IWDView           mView     = null;
    
    /**
     * Returns the attribute info of the first editable visible column of the element. The search
     * starts at the given column when it is visible, and at the first visible column otherwise.
     * Returns null when no column from the start point on is editable.
     */
    private IWDAttributeInfo getAttributeInfoOfFirstColumn(List<String> iVisibleColumns, IWDNodeElement iNodeElement, String iColumnName)
    {
        ALVSettings alvSettings = this.wdThis.wdGetALVController().getALVSettings();
        IAlvApiInternal internalAPi = this.wdThis.wdGetALVController().getController();
        IAlvMapping mapping = internalAPi.getALVMapping();
        String colName = "";
        
        boolean ok = true;
        if ( !StringUtils.isEmpty(iColumnName))
        {
            // Event column names are mapped before they are compared with the visible column
            // names.
            colName = mapping.getColumnName(iColumnName);

            ok = false;
            boolean found = false;
            for (String columnName : iVisibleColumns)
            {
                if ( columnName.equals(colName))
                {
                    found = true;
                }
            }

            if ( !found )
            {
                ok = true; // column not visible: search from the first visible column
            }
        }

        for (String columnName : iVisibleColumns)
        {
            // Columns before the start column are skipped until its name is met.
            if ( !ok )
            {
                if ( columnName.equals(colName))
                {
                    ok = true;
                }
            }

            if ( !ok )
            {
                continue;
            }

            boolean editable = true;
            Column column = ColumnUtils.getColumn(alvSettings, columnName);
            ColumnCellEditor editor = column.getColumnCellEditor();

            String readOnlyFieldName = CommonUtils.getEditorReadOnlyFieldName(editor);
            boolean readOnly = CommonUtils.getEditorReadOnlyValue(editor);
            
            // A dynamic read-only attribute on the element overrides the column's static read-only
            // flag. When that attribute holds null, the static flag applies.
            if ( !StringUtils.isEmpty(readOnlyFieldName))  // if a dynamic read only condition
            {
                String mappedReadOnlyFieldName = mapping.getAttribute(readOnlyFieldName);
                Boolean readOnlyValue = (Boolean) iNodeElement.getAttributeValue(mappedReadOnlyFieldName);

                if ( readOnlyValue != null )
                {
                    editable = !readOnlyValue.booleanValue();
                }
                else
                {
                    editable = !readOnly;
                }
            }
            else
            {
                editable = !readOnly;
            }

            // The first editable column ends the search. When it has no field name the result is
            // null, even if a later column is editable.
            if ( editable )
            {
                String fieldName = ColumnUtils.getFieldName(alvSettings, columnName);
                // The attribute is looked up in this view's TableGrouping/TableData node info.
                IWDNodeInfo nodeInfo = wdContext.getNodeInfo().getChild("TableGrouping").getChild("TableData");
                if ( fieldName != null )
                {
                    return CommonUtils.getInternalAttribute(nodeInfo, fieldName);
                }
                return null;
            }
        }
        return null;
    }
    //@@end
}
