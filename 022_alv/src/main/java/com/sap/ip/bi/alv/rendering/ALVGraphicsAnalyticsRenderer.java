/*
 * Draws the ALV graph data as a Web Dynpro analytics chart inside a view. init gives the view
 * context a "GraphData" node that is mapped onto the ALV component's own "GraphData" node, and
 * attaches a change listener to it. render reads the toolbar's visibility flag and the graphics
 * model's error code, then either builds the chart through renderGraphics or reports a message
 * through displayError. After that, each change to the mapped node makes the listener rebuild the
 * series with createSeries, or report the model's error. The chart and container references cached
 * by render and renderGraphics are shared with the listener, which does nothing while the chart
 * reference is null.
 */
package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.api.internal.graphics.IGraphicsModel;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.rendering.toolbar.ALVToolbarRenderer;
import com.sap.ip.bi.alv.wdp.IMessageALV;
import com.sap.tc.webdynpro.clientserver.uielib.analytics.api.IWDAnalyticsChart;
import com.sap.tc.webdynpro.clientserver.uielib.analytics.api.IWDCategoryAxis;
import com.sap.tc.webdynpro.clientserver.uielib.analytics.api.IWDDataSeries;
import com.sap.tc.webdynpro.clientserver.uielib.analytics.api.WDAnalyticsChartType;
import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.WDBusinessGraphicsType;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeNotificationListener;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.ContextException;

import java.util.Iterator;

public class ALVGraphicsAnalyticsRenderer 
  extends ALVRenderer 
  implements IALVGraphicsRenderer
{

  /**
   * Supplies the view context, the internal ALV API and the chart settings to every method and to
   * the inner listener.
   */
  private IAlvViewAccessor viewAccessor;

  /**
   * Registered on the view's mapped "GraphData" node by init, so it runs whenever that node's data
   * changes.
   */
  class ALVGraphicsNotificationListener implements IWDNodeNotificationListener
  {
    public void notify(IWDNode iContext, IWDNode iSource, Object iChange)
    {
      IGraphicsModel model = viewAccessor.getInternalApi().getGraphicsModel();
      final String error = model.getError();

      // mGraphics is set only by render and renderGraphics, so notifications that arrive before a
      // chart element exists are ignored.
      if (ALVGraphicsAnalyticsRenderer.this.mGraphics == null)
      {
        return;
      }
      
    
      // "OK" is the only code that leads to drawing; displayError turns any other string into a
      // user message.
      if (error.equals("OK") )
      {
        // Series are rebuilt on every change so the chart follows the model's current set of
        // series.
        createSeries(mGraphics.getView());
        
        if (mGraphicsContainer != null)
        {
          // Shows the container again in case an earlier displayError hid it.
          mGraphicsContainer.setVisible(WDVisibility.VISIBLE);
        }
      } 
      else
      {
        displayError(mGraphics.getView(),error); 
      }
    }
  }

  /**
   * Stays null when the constructor gets renderToolBar false; render then skips both the
   * visibility check and the toolbar.
   */
  protected ALVToolbarRenderer mToolbarRenderer = null;
  /**
   * Chart element read from the view on each render, or created in renderGraphics; null until the
   * view holds one.
   */
  private IWDAnalyticsChart mGraphics = null;
  /**
   * Assigned only in renderGraphics, so displayError and the listener check it for null before
   * changing its visibility.
   */
  private IWDTransparentContainer mGraphicsContainer = null;
  /**
   * Set by reset(); once true, every later render resets the view context and the view before
   * drawing.
   */
  private boolean mWasReseted = false;



  public ALVGraphicsAnalyticsRenderer(IAlvViewAccessor viewAccessor)
  {
    this(viewAccessor, true);
  }

  public ALVGraphicsAnalyticsRenderer(IAlvViewAccessor viewAccessor, boolean renderToolBar)
  {
    this.viewAccessor = viewAccessor;
    if (renderToolBar) {
      this.mToolbarRenderer = new ALVToolbarRenderer(this.viewAccessor, false);
    }
  }


  /**
   * Creates the view's mapped "GraphData" node only when it is missing, copying the collection
   * cardinality of the component's node. Because of this, repeated calls register the listener
   * once.
   */
  public void init()
  {
    IWDNode viewContextNode = this.viewAccessor.getContext().getRootNode();
    IWDNodeInfo nodeInfo = viewContextNode.getNodeInfo().getChild("GraphData");

    if (nodeInfo == null)
    {
      IWDNode alvContextNode = this.viewAccessor.getInternalApi().wdGetContext().getRootNode();
      IWDNodeInfo nodeALV = alvContextNode.getNodeInfo().getChild("GraphData");

      nodeInfo = viewContextNode.getNodeInfo().addMappedChild("GraphData", null, nodeALV.getCollectionCardinality(), null, true, true);
      nodeInfo.setMapping(nodeALV, true);
      nodeInfo.addNotificationListener(new ALVGraphicsAnalyticsRenderer.ALVGraphicsNotificationListener());
    }

    try
    {
      // Copies attribute definitions from the mapped data node, so each series attribute exists in
      // the view node; a ContextException is swallowed and init still returns normally.
      nodeInfo.addAttributesFromDataNode();
    }
    catch (ContextException ex)
    {
    }
  }

  public void render(IWDView iView, boolean iFirstTime)
  {
    IWDNodeInfo graphNodeInfo = null;
    IAlvApiInternal api = this.viewAccessor.getInternalApi();

    // Refreshed from the view on every call; it may be null on the first pass, before
    // renderGraphics creates the element.
    this.mGraphics = ((IWDAnalyticsChart)iView.getElement("ALVGraphics"));
    
    init();


    // After reset(), the context and the UI tree are cleared before the chart is built again.
    if (this.mWasReseted)
    {
      this.viewAccessor.getContext().reset();
      iView.resetView();
    }

    IWDNode viewContextNode = this.viewAccessor.getContext().getRootNode();

    // With a toolbar, the root element's "GraphicsVisible" attribute decides whether anything is
    // drawn; any value other than VISIBLE returns early and skips the toolbar too.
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
      displayError(iView, error);
    }

    // The toolbar is rendered last, after the chart or the error message.
    if (this.mToolbarRenderer != null)
      this.mToolbarRenderer.renderToolbar(iView);
  }

  public void reset()
  {
    this.mWasReseted = true;
  }
  
  
  /**
   * Clears the chart's series, then goes through the model's series names. Each name with a
   * non-null label gets a series element of that name, reused or created, bound to the same-named
   * "GraphData" attribute, added and labelled. For example, series "A" labelled "Revenue" and "B"
   * with a null label give one series, bound to attribute "A".
   */
  protected void createSeries(IWDView iView)
  {
    IAlvApiInternal api = this.viewAccessor.getInternalApi();
    IGraphicsModel model = api.getGraphicsModel();

    Iterator seriesIter = model.iterateSeries();
    IWDDataSeries series = null;
      
    IWDAnalyticsChart graphics =  (IWDAnalyticsChart)iView.getElement("ALVGraphics");
    IWDNode viewContextNode = this.viewAccessor.getContext().getRootNode();
    IWDNodeInfo graphNodeInfo = viewContextNode.getNodeInfo().getChild("GraphData");

    
    try
    {
      // Refreshes the attributes so any newly added series attribute exists before getAttribute
      // binds to it; errors are ignored.
      graphNodeInfo.addAttributesFromDataNode();
    }
    catch (ContextException ex)
    {
    }
    
    // Clearing first stops series from an earlier pass from appearing twice when elements are
    // reused.
    graphics.removeAllDataSeries();
    
      while (seriesIter.hasNext()) 
      {

        String seriesName = (String)seriesIter.next();

        String label = model.getLabelForSeries(seriesName);
              
        if (label != null)
        {
          series =  (IWDDataSeries)iView.getElement(seriesName);
          if (series == null)
          { 
            series = (IWDDataSeries)iView.createElement(IWDDataSeries.class, seriesName);
          }
                 
          series.bindData(graphNodeInfo.getAttribute(seriesName));
          graphics.addSingleDataSeries(series);
          series.setLabel(label);
        }
      }
  }
    
  /**
   * Maps the model's error code to a message: "NoCharacteristics", "NoKeyfigures" and "NoData"
   * each have their own message, and any other code gets NO_GRAPHICS.
   */
  protected void displayError(IWDView iView, String error)
  {
    IWDMessage warning = null;
    if (error.equals("NoCharacteristics") )
    {
      warning = IMessageALV.NO_CHARACTERISTICS;
    } 
    else if (error.equals("NoKeyfigures") )
    {
      warning = IMessageALV.NO_KEYFIGURES;
    } 
    else if (error.equals("NoData") )
    {
      warning = IMessageALV.NO_DATA;
    }
    else
    {
      warning = IMessageALV.NO_GRAPHICS;
    }

    IAlvApiInternal api = this.viewAccessor.getInternalApi();
    IWDMessageManager msgMgr = api.wdGetAPI().getMessageManager();
    // Reports the message only if the manager does not already hold it, so repeated renders and
    // notifications don't stack copies.
    if (!msgMgr.contains(warning))
    {
      msgMgr.reportMessage(warning, null);
    }

    if (mGraphicsContainer != null)
    {
      mGraphicsContainer.setVisible(WDVisibility.NONE);
    }
  }

  protected void renderGraphics(IWDView iView)
  {
    IWDAnalyticsChart graphics = null;
    IWDCategoryAxis category = null;
    WDAnalyticsChartType graphicsType = null;

    IWDNode viewContextNode = this.viewAccessor.getContext().getRootNode();
    IWDNodeInfo graphNodeInfo = viewContextNode.getNodeInfo().getChild("GraphData");
    IWDNode graphNode = viewContextNode.getChildNode("GraphData", -1);
    ALVSettings alvSettings = this.viewAccessor.getSettings();

    // The view must already contain a "GraphicsContainer" element, because it is cast and made
    // visible without a null check.
    this.mGraphicsContainer = ((IWDTransparentContainer)iView.getElement("GraphicsContainer"));
    this.mGraphicsContainer.setVisible(WDVisibility.VISIBLE);

    this.mGraphics = (graphics = (IWDAnalyticsChart)iView.getElement("ALVGraphics"));

    // The chart element is created and added to the container only once; later calls reuse it.
    if (graphics == null)
    {
      this.mGraphics = (graphics = (IWDAnalyticsChart)iView.createElement(IWDAnalyticsChart.class, "ALVGraphics"));
      this.mGraphicsContainer.addChild(graphics);
      this.mGraphicsContainer.setWidth("100%");
    }

    // Settings are scaled by 5 and given in pixels: a chart width of 120 becomes "600px".
    graphics.setWidth(5 * alvSettings.getChart().getChartWidth() + "px");
    graphics.setHeight(5 * alvSettings.getChart().getChartHeight() + "px");

    graphics.bindDataSource((IWDNodeInfo)null);
    graphics.bindDataSource(graphNodeInfo);

    WDBusinessGraphicsType businessGraphicsType = alvSettings.getChart().getGraphicsType();

	// map the business graphics type to the analytics chart type; anything unknown becomes columns
	if(businessGraphicsType.equals(WDBusinessGraphicsType.AREA)){
		graphicsType = WDAnalyticsChartType.AREA;
	}else if(businessGraphicsType.equals(WDBusinessGraphicsType.BARS)){
		graphicsType = WDAnalyticsChartType.BAR;
	}else if(businessGraphicsType.equals(WDBusinessGraphicsType.COLUMNS)){
		graphicsType = WDAnalyticsChartType.COLUMN;
	}else if(businessGraphicsType.equals(WDBusinessGraphicsType.DOUGHNUT)){
		graphicsType = WDAnalyticsChartType.DOUGHNUT;
	}else if(businessGraphicsType.equals(WDBusinessGraphicsType.LINES)){
		graphicsType = WDAnalyticsChartType.LINE;
	}else if(businessGraphicsType.equals(WDBusinessGraphicsType.PIE)||businessGraphicsType.equals(WDBusinessGraphicsType.SPLIT_PIE)){
		// Both PIE and SPLIT_PIE become a plain PIE chart.
		graphicsType = WDAnalyticsChartType.PIE;
	}else{
		graphicsType = WDAnalyticsChartType.COLUMN;
	}

    graphics.setChartType(graphicsType);

    category = (IWDCategoryAxis)iView.getElement("Category");

    // The category axis is created and attached once; an existing axis is reused without being
    // attached again.
    if (category == null)
    {
      category = (IWDCategoryAxis)iView.createElement(IWDCategoryAxis.class, "Category");
      graphics.setCategoryAxis(category);
    }

    // The category labels come from each GraphData element's "Description" attribute.
    category.bindData((IWDAttributeInfo)null);
    category.bindData(graphNodeInfo.getAttribute("Description"));
  }
}
