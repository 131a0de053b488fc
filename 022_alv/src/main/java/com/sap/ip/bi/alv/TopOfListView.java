/*
 * Shows an optional form above the table, built from the ALV form content held in this view's
 * context. Each time the view is modified, wdDoModifyView calls render through wdThis. render
 * reads the top-of-list visibility from the ALV settings and the current form content. When both
 * allow it, render gives the "TopOfList" container a grid or flow layout, fills it through
 * renderALVForm and shows it; otherwise it hides the container. renderALVForm walks the form
 * layout, creates text views, images, labels and nested containers, and recurses into nested
 * layouts.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.alvforms.ALVFormAction;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.alvforms.ALVFormFlowLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormGridLayout;
import com.sap.ip.bi.alv.common.alvforms.ALVFormHeader;
import com.sap.ip.bi.alv.common.alvforms.ALVFormIcon;
import com.sap.ip.bi.alv.common.alvforms.ALVFormLabel;
import com.sap.ip.bi.alv.common.alvforms.ALVFormText;
import com.sap.ip.bi.alv.common.alvforms.IALVFormElement;
import com.sap.ip.bi.alv.common.alvforms.IALVFormLayout;
import com.sap.ip.bi.alv.common.api.internal.IAlvRefreshApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.wdp.IPrivateTopOfListView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElementContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public class TopOfListView implements java.io.Serializable
{
  private static final long serialVersionUID = -793861741262545105L;
	
	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location.getLocation(ALV.class);
	
	private final IPrivateTopOfListView wdThis;
	private final IPrivateTopOfListView.IContextNode wdContext;
	
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	
  /**
   * Caches the context, controller API and component API from the generated private interface;
   * render and the image path lookup read wdContext later.
   */
  public TopOfListView(IPrivateTopOfListView wdThis) 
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
  	

  	/**
  	 * The framework's wdThis parameter is used to reach render, so the rendering runs on every
  	 * view modification, not only the first.
  	 */
  	public void wdDoModifyView(IPrivateTopOfListView wdThis, IPrivateTopOfListView.IContextNode wdContext, IWDView view, boolean firstTime)
  	{
  		//@@begin wdDoModifyView()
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
		//@@end
  	}

    

	//@@begin javadoc:render(IWDView)
	/** Method to render for the given view. */
	//@@end
    public void render(IWDView iView, boolean iFirstTime)
    {
        //@@begin render(IWDView)
        boolean wasReseted = false;

        IAlvRefreshApiInternal refreshApi = this.wdThis.wdGetALVController().getController();
        if (refreshApi.getResetMode() == IALVConstants.REFRESH_FULL) 
        {
            wasReseted = true;
        }
        
        // The view is expected to contain a transparent container with this id; its id also
        // becomes the prefix of every generated child id.
        IWDTransparentContainer container = (IWDTransparentContainer) iView.getElement("TopOfList");
        // The model object behind the current ALVSettings element supplies the visibility flag for
        // the whole top-of-list area.
        ALVSettings alvSettings = this.wdContext.currentALVSettingsElement().modelObject();
        
        WDVisibility visibleTopOfList = alvSettings.getTopOfListVisible();
        
        ALVFormContent content = null;
        // The ALVForm node may have no current element; content then stays null and the container
        // is hidden further down.
        if (wdContext.nodeALVForm().currentALVFormElement() != null)
        {
          content = wdContext.nodeALVForm().currentALVFormElement().getContent();
        }

        // Only VISIBLE shows the form; for example, content present with visibility BLANK still
        // leads to the container being set to NONE.
        if (content != null && visibleTopOfList == WDVisibility.VISIBLE)
        {
            // The top-level layout type picks the container's own layout: a grid copies column
            // count, padding and spacing, and any other layout gets a flow layout.
            if (content.getLayout() instanceof ALVFormGridLayout)
            {
                IWDGridLayout gridLayout = (IWDGridLayout) container.createLayout(IWDGridLayout.class);
                ALVFormGridLayout alvGrid = (ALVFormGridLayout) content.getLayout();
                
                gridLayout.setColCount(alvGrid.getColCount());
                gridLayout.setCellPadding(alvGrid.getCellPadding());
                gridLayout.setCellSpacing(alvGrid.getCellSpacing());
            }
            else
            {
                container.createLayout(IWDFlowLayout.class);                
            }

            // The layout object itself is passed on, so its elements become direct children of the
            // "TopOfList" container.
            renderALVForm(content.getLayout(), iView, container); 

            
            // The container is made visible only after it has been filled, in the same request.
            container.setVisible(WDVisibility.VISIBLE);
        }
        else
        // nothing to be rendered
        {
            container.setVisible(WDVisibility.NONE);
        }
        //@@end
    }



    /**
     * Builds one Web Dynpro element per form element, recursing into nested grid and flow layouts.
     * Each id is the container id, an underscore and the position in the layout. In container
     * "TopOfList" the third element gets "TopOfList_2", and the children of a nested container
     * "TopOfList_2" get "TopOfList_2_0", "TopOfList_2_1" and so on.
     */
    private void renderALVForm(IALVFormLayout iLayout, IWDView iView, IWDUIElementContainer iContainer)
    {
        Iterator iterator = iLayout.iterateElements();
        int pos = 0;

        // Child ids are the container id plus an underscore plus the position, so this prefix also
        // serves as the existence check below.
        String id = iContainer.getId() + "_";

        // elements of this container already exist
        if ( iView.getElement( id + pos) != null )
        {
            // If the first child id already exists, the container is taken as built and nothing is
            // created or updated; later changes to the form content therefore do not reach
            // elements that already exist. An empty layout creates nothing, so the check simply
            // repeats on the next render.
            return;
        }

        while ( iterator.hasNext() ) 
        {
            IALVFormElement element = (IALVFormElement) iterator.next();
                       
            // A null entry becomes a text view with BLANK visibility: it takes up its layout cell
            // without showing anything, so grid positions of later elements are kept.
            if ( element == null ) // Separator, placeholder
            {
                // Sets a textView blank visible
                IWDTextView text = (IWDTextView)(iView.createElement(IWDTextView.class, id + pos ));
                text.setVisible(WDVisibility.BLANK);
                
                iContainer.addChild(text);
            }
            else
            if ( element instanceof ALVFormText )
            {
                // Tooltip and horizontal alignment are set only when given, so the text view keeps
                // its defaults for missing values.
                IWDTextView text = (IWDTextView)(iView.createElement(IWDTextView.class, id + pos ));
                ALVFormText alvText = (ALVFormText) element;

                text.setText(alvText.getText());
                if (alvText.getTooltip() != null)
                {
                    text.setTooltip(alvText.getTooltip());
                }
                
                if (alvText.getHAlign() != null)
                {
                    text.setHAlign(alvText.getHAlign());
                }

                iContainer.addChild(text);
            }
            else
            if ( (Object) element instanceof ALVFormHeader )
            {
                // A header is a text view with the HEADER2 design, otherwise filled like plain
                // text.
                IWDTextView header = (IWDTextView)(iView.createElement(IWDTextView.class, id + pos ));
                ALVFormHeader alvHeader = (ALVFormHeader) (Object) element;

                // create the textview with headertype design 
        
                header.setText(alvHeader.getText());
                if (alvHeader.getTooltip() != null)
                {
                    header.setTooltip(alvHeader.getTooltip());
                }

                if (alvHeader.getHAlign() != null)
                {
                    header.setHAlign(alvHeader.getHAlign());
                }

                // Indicates the header visualisation level
                header.setDesign(WDTextViewDesign.HEADER2);

                iContainer.addChild(header);
            }
            else
            if ( (Object) element instanceof ALVFormAction )
            {
                // An action is shown as a text view with REFERENCE design, using the same text,
                // tooltip and alignment handling as plain text.
                IWDTextView action = (IWDTextView)(iView.createElement(IWDTextView.class, id + pos ));
                ALVFormAction alvAction = (ALVFormAction) (Object) element;

                action.setText(alvAction.getText());
                if (alvAction.getTooltip() != null)
                {
                    action.setTooltip(alvAction.getTooltip());
                }
                
                if (alvAction.getHAlign() != null)
                {
                    action.setHAlign(alvAction.getHAlign());
                }

                // Render the text as a reference.
                action.setDesign(WDTextViewDesign.REFERENCE);

                iContainer.addChild(action);
            }
            else
            if ( (Object) element instanceof ALVFormIcon )
            {
                IWDImage image = (IWDImage)(iView.createElement(IWDImage.class, id + pos ));
                ALVFormIcon alvImage = (ALVFormIcon) (Object) element;

                // Reference to the image which should be rendered.
                String path = CommonUtils.getImagePath(wdContext.getContext(), alvImage.getImageSrc());
                // The image source from the form element is turned into a path by CommonUtils,
                // with this view's context passed to the lookup.
                image.setSource(path);
                if (alvImage.getTooltip() != null)
                {
                    image.setTooltip(alvImage.getTooltip());
                }

                iContainer.addChild(image);
            }
            else
            if ( (Object) element instanceof ALVFormLabel )
            {
                IWDLabel label = (IWDLabel)(iView.createElement(IWDLabel.class, id + pos ));
                ALVFormLabel alvLabel = (ALVFormLabel) (Object) element;

                label.setText(alvLabel.getLabel());
                if (alvLabel.getTooltip() != null)
                {
                    label.setTooltip(alvLabel.getTooltip());
                }
                
                if (alvLabel.getLabelFor() != null)
                {
                    new Vector<>();
                    // findElement returns the position of the labelled element inside the same
                    // layout. When that index is positive, the label points to the id built for
                    // that position; for example, index 3 in container "TopOfList" gives
                    // "TopOfList_3".
                    int index = iLayout.findElement(alvLabel.getLabelFor());
                    if (index > 0)
                    {
                        label.setLabelFor(id + index);
                    }
                }

                // Unlike the other elements, the label is inserted at index pos instead of being
                // appended.
                iContainer.addChild(label, pos);
            }
            else
            if ( (Object) element instanceof ALVFormGridLayout )
            {
                // The nested container is created and attached before the recursion, so its id is
                // the prefix for its own children.
                IWDTransparentContainer container = (IWDTransparentContainer) iView.createElement(IWDTransparentContainer.class, id + pos);
                iContainer.addChild(container);

                // A nested grid copies column count, padding and spacing from the form element,
                // just as the top-level grid does in render.
                IWDGridLayout gridLayout = (IWDGridLayout) container.createLayout(IWDGridLayout.class);
                ALVFormGridLayout alvGrid = (ALVFormGridLayout) (Object) element;
                
                gridLayout.setColCount(alvGrid.getColCount());
                gridLayout.setCellPadding(alvGrid.getCellPadding());
                gridLayout.setCellSpacing(alvGrid.getCellSpacing());

                // recursive call
                renderALVForm( (IALVFormLayout) element, iView, container);
            }
            else 
            if ( (Object) element instanceof ALVFormFlowLayout)
            {
                IWDTransparentContainer container = (IWDTransparentContainer) iView.createElement(IWDTransparentContainer.class, id + pos);
                iContainer.addChild(container);

                // A nested flow layout needs no further settings; its children are filled by the
                // recursive call.
                IWDFlowLayout flowLayout = (IWDFlowLayout) (Object) container.createLayout(IWDFlowLayout.class);

                // recursive call
                renderALVForm( (IALVFormLayout) element, iView, container); 
            }

            // pos advances for every entry, including nulls and types that create nothing. This
            // keeps generated ids and labelFor indices aligned with positions in the form layout.
            pos++;
        }
    }

		
	//@@begin others
	static
	{
		// Runs once at class load and writes this id string at info level to the
		// "ID.com.sap.tc.webdynpro" location.
		String id = "$Id$";
		com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
	
    //@@end
}
