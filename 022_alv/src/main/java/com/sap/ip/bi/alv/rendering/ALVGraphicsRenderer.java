/*
 * Draws the ALV graph data with the business graphics element and can also export it as an image.
 * init makes sure the ALV component context has a "GraphData" node, creating it with a string
 * "Description" attribute if needed. It also gives the view context a mapped "GraphData" node with
 * a change listener. render checks the toolbar visibility flag and the model's error code, then
 * builds the chart with renderGraphics or hides the container. On each node change, the listener
 * rebuilds the series, forces a chart update and copies the chart's error flag into the
 * "NoIGSError" attribute.
 */
package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.api.internal.graphics.IGraphicsModel;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.rendering.toolbar.ALVToolbarRenderer;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.IWDBusinessGraphics;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.IWDCategory;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.IWDSimpleSeries;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsDimension;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

import java.util.Iterator;

/**
 * ALVGraphicsRenderer renders the ALV graph data as business graphics.
 * 
 */
public class ALVGraphicsRenderer 
  extends ALVRenderer 
  implements IALVGraphicsRenderer, IImageProducer
{

  /**
   * Gives access to the view context, the internal API and the chart settings for all methods and
   * for the listener.
   */
  private IAlvViewAccessor viewAccessor;

  class ALVGraphicsNotificationListener implements IWDNodeNotificationListener
  {
    public void notify(IWDNode iContext, IWDNode iSource, Object iChange)
    {
      IGraphicsModel model = viewAccessor.getInternalApi().getGraphicsModel();
      final String error = model.getError();

      // Notifications are ignored until render or renderGraphics has cached a chart element.
      if (ALVGraphicsRenderer.this.mGraphics == null)
      {
        return;
      }
      
    
      if (error.equals("OK") )
      {
        createSeries(mGraphics.getView());
        // Forces an update so the error flag read next reflects the newly bound series.
        mGraphics.forceUpdate();
        boolean hasError = mGraphics.getHasError();
        IWDNode contextNode = viewAccessor.getContext().getRootNode();
        // Stores the chart's hasError value in the root element's "NoIGSError" attribute;
        // renderGraphics writes the same attribute.
        contextNode.getCurrentElement().setAttributeValue("NoIGSError", hasError);
        
        if (mGraphicsContainer != null)
        {
          mGraphicsContainer.setVisible(WDVisibility.VISIBLE);
        }
      } 
      else
      {
        // For any code other than "OK", the container is only hidden; no message is reported.
        if (mGraphicsContainer != null) {
          mGraphicsContainer.setVisible(WDVisibility.NONE);
        }
      }
    }
  }

  protected ALVToolbarRenderer mToolbarRenderer = null;
  /**
   * Chart element shared with createImage and the listener; null until the view holds one.
   */
  private IWDBusinessGraphics mGraphics = null;
  private IWDTransparentContainer mGraphicsContainer = null;
  /**
   * Set by reset(); once true, every later render resets the context and the view first.
   */
  private boolean mWasReseted = false;



  public ALVGraphicsRenderer(IAlvViewAccessor viewAccessor)
  {
    this(viewAccessor, true);
  }

  public ALVGraphicsRenderer(IAlvViewAccessor viewAccessor, boolean renderToolBar)
  {
     this.viewAccessor = viewAccessor;
     if (renderToolBar) {
          mToolbarRenderer = new ALVToolbarRenderer(this.viewAccessor, false);
      }
  }
  
  


  /**
   * Returns null until a chart element is cached; otherwise it returns the chart image bytes from
   * getImageAsByteArray, called with two null arguments.
   */
  public byte[] createImage()
  {
    return (mGraphics != null) ? mGraphics.getImageAsByteArray(null, null) : null;
  }

  public void init()
  {
    IAlvApiInternal api = viewAccessor.getInternalApi();
    api.log(0, "ALVGraphicsRenderer.init()", 3000);

    IWDNode viewContextNode = this.viewAccessor.getContext().getRootNode();
    IWDNode alvContextNode = api.wdGetContext().getRootNode();
    IWDNodeInfo alvGraphDataInfo = alvContextNode.getNodeInfo().getChild("GraphData");

    // Creates the component's "GraphData" node with cardinality MANY, plus a string "Description"
    // attribute that later supplies the category labels.
    if (alvGraphDataInfo == null) {
      alvContextNode.getNodeInfo().addChild("GraphData", null, true, CMICardinality.MANY, CMICardinality.MANY, false, null);
      alvGraphDataInfo = alvContextNode.getNodeInfo().getChild("GraphData");
      alvGraphDataInfo.addAttribute("Description", "ddic:com.sap.dictionary.string");
    }

    IWDNodeInfo viewGraphDataInfo = viewContextNode.getNodeInfo().getChild("GraphData");

    // The view node is created, mapped and given the listener only once; then the component's node
    // is invalidated right after the mapping is set up.
    if (viewGraphDataInfo == null)
    {
      viewGraphDataInfo = viewContextNode.getNodeInfo().addMappedChild("GraphData", null, alvGraphDataInfo.getCollectionCardinality(), null, true, true);
      viewGraphDataInfo.setMapping(alvGraphDataInfo, true);
      viewGraphDataInfo.addNotificationListener(new ALVGraphicsNotificationListener());
      alvContextNode.getChildNode("GraphData", -1).invalidate();
    }
  
    try
    {
      // Pulls attribute definitions from the mapped data node; a ContextException is swallowed.
      viewGraphDataInfo.addAttributesFromDataNode();
    }
    catch (ContextException ex)
    {
    }
  }

  public void render(IWDView iView, boolean iFirstTime)
  {

    
    IAlvApiInternal api = viewAccessor.getInternalApi();

    IWDNode viewContextNode = this.viewAccessor.getContext().getRootNode();
    api.log(0, "ALVGraphicsRenderer.render()", 3000);

    this.mGraphics = ((IWDBusinessGraphics)iView.getElement("ALVGraphics"));
    
    init();

    if (this.mWasReseted)
    {
      this.viewAccessor.getContext().reset();
      iView.resetView();
    }

    // With a toolbar, any "GraphicsVisible" value other than VISIBLE ends render early, so no
    // chart and no toolbar are drawn.
    if (this.mToolbarRenderer != null)
    {
      WDVisibility graphVis = (WDVisibility)viewContextNode.getCurrentElement().getAttributeValue("GraphicsVisible");

      if (graphVis != WDVisibility.VISIBLE)
      {
        return;
      }
    }
    IGraphicsModel model = api.getGraphicsModel();
   	String error = model.getError();


    
    if (error.equals("OK") )
    {
      renderGraphics(iView);
    } 
    else
    {
       // The container is null until renderGraphics has run once, hence the check.
       if (mGraphicsContainer != null){
        mGraphicsContainer.setVisible(WDVisibility.NONE);
       }
    }

    if (this.mToolbarRenderer != null)
      this.mToolbarRenderer.renderToolbar(iView);
  }
  
  public void reset()
  {
    this.mWasReseted = true;
  }
  
  

  
  /**
   * Same rebuild as the listener path: all series are removed, then every model series with a
   * non-null label is reused or created by name. Each one is bound with bindValue to the
   * same-named "GraphData" attribute, added and labelled.
   */
  protected void createSeries(IWDView iView)
  {
    IGraphicsModel model =  this.viewAccessor.getInternalApi().getGraphicsModel();

    Iterator seriesIter = model.iterateSeries();
    IWDSimpleSeries series = null;
      
    IWDBusinessGraphics graphics =  (IWDBusinessGraphics)iView.getElement("ALVGraphics");
    IWDNode contextNode = this.viewAccessor.getContext().getRootNode();
    IWDNodeInfo graphNodeInfo = contextNode.getNodeInfo().getChild("GraphData");
    
    
    try 
    {
      graphNodeInfo.addAttributesFromDataNode();
    }
    catch (ContextException ex) 
    {
    }
    
    // Clearing first stops reused series elements from being added twice.
    graphics.removeAllSeriesList();
   
      while (seriesIter.hasNext()) 
      {

        String seriesName = (String)seriesIter.next();

        String label = model.getLabelForSeries(seriesName);
              
        if (label != null) 
		{
		   series =  (IWDSimpleSeries)iView.getElement(seriesName);
		   if (series == null)
		   { 
		      series = (IWDSimpleSeries)iView.createElement(IWDSimpleSeries.class, seriesName);
		            
		   }
		         
		   series.bindValue(graphNodeInfo.getAttribute(seriesName));
		   graphics.addSeries(series);
		   series.setLabel(label);
		}
      }
  }
    

  protected void renderGraphics(IWDView iView)
  {
    IWDBusinessGraphics graphics = null;
    IWDCategory category = null;
    WDBusinessGraphicsType graphicsType = null;

    IWDNode viewContextNode = this.viewAccessor.getContext().getRootNode();
    IWDNodeInfo graphNodeInfo = viewContextNode.getNodeInfo().getChild("GraphData");
    ALVSettings alvSettings = this.viewAccessor.getSettings();

    // A "GraphicsContainer" element must exist in the view; it is made visible and cached for the
    // listener.
    this.mGraphicsContainer = ((IWDTransparentContainer)iView.getElement("GraphicsContainer"));
    this.mGraphicsContainer.setVisible(WDVisibility.VISIBLE);

    this.mGraphics = (graphics = (IWDBusinessGraphics)iView.getElement("ALVGraphics"));

    // Created and placed in the container only when the view has no "ALVGraphics" element yet.
    if (graphics == null)
    {
      this.mGraphics = (graphics = (IWDBusinessGraphics)iView.createElement(IWDBusinessGraphics.class, "ALVGraphics"));
      this.mGraphicsContainer.addChild(graphics);
      this.mGraphicsContainer.setWidth("100%");
     }

    // Width and height are 5 times the settings, passed as plain numbers: a height of 80 becomes
    // 400.
    graphics.setWidth(5 * alvSettings.getChart().getChartWidth());
    graphics.setHeight(5 * alvSettings.getChart().getChartHeight());

    graphics.bindSeriesSource((IWDNodeInfo)null);
    graphics.bindSeriesSource(graphNodeInfo);
    // Chart type and dimension are taken straight from the settings, with no mapping.
    graphicsType = alvSettings.getChart().getGraphicsType();
    graphics.setChartType(graphicsType);
    WDBusinessGraphicsDimension dimension = alvSettings.getChart().getGraphicsDimension();
    graphics.setDimension(dimension);

    category = (IWDCategory)iView.getElement("Category");

    // The category is created and attached once; it then takes its labels from the "Description"
    // attribute.
    if (category == null)
    {
      category = (IWDCategory)iView.createElement(IWDCategory.class, "Category");
      graphics.setCategory(category);
    }
    
    category.bindDescription((IWDAttributeInfo)null);
    category.bindDescription(graphNodeInfo.getAttribute("Description"));
    
    // Copies the chart's error flag into "NoIGSError" so the view can react to it after each
    // render.
    boolean hasError = graphics.getHasError();
    viewContextNode.getCurrentElement().setAttributeValue("NoIGSError", hasError);

    
  }
  
}
