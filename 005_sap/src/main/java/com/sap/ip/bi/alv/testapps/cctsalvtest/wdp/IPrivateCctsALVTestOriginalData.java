/*
 * Declares the private controller interface of the view that shows the original data: three
 * refresh actions with their handler ids, handler methods and action getters, and a typed context
 * tree. The root node holds one visibility attribute and has a mapped Data child. Each Data
 * element carries eighteen typed attributes and owns its own mapped MetaData node with ReadOnly,
 * Visible and CellDesign. The root node's createNode and doCreateElement build these typed classes
 * by comparing node infos held by the controller, so the casts in every typed getter depend on
 * them. Meta data is reached through a Data element, by default the lead-selected one.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.ContextException;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

public interface IPrivateCctsALVTestOriginalData {
	
	/**
	 * Each id pairs a handler method name with this view's name and the component's name. The
	 * first string equals the onAction method declared below and the name in the matching
	 * WDActionEventHandler constant, so all three must change together.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ON_REFRESH_DATA = new GCIEventHandlerId("onActionOnRefreshData", "CctsALVTestOriginalData",
			"com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest");
	
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ON_REFRESH_LIST = new GCIEventHandlerId("onActionOnRefreshList", "CctsALVTestOriginalData",
			"com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest");
	
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ON_REFRESH_FULL = new GCIEventHandlerId("onActionOnRefreshFull", "CctsALVTestOriginalData",
			"com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest");

  public  IWDViewController wdGetAPI();


  public IContextNode wdGetContext();

  /**
   *  ON_REFRESH_DATA action event handler.
   */
  public  void  onActionOnRefreshData(
  com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent
  )  ;

  /**
   *  ON_REFRESH_LIST action event handler.
   */
  public  void  onActionOnRefreshList(
  com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent
  )  ;

  /**
   *  ON_REFRESH_FULL action event handler.
   */
  public  void  onActionOnRefreshFull(
  com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent
  )  ;

 public IPublicCctsALVTest wdGetCctsALVTestController();


  
  public IWDAction wdGetOnRefreshDataAction();
  public IWDAction wdGetOnRefreshListAction();
  public IWDAction wdGetOnRefreshFullAction();
  /**
   * Both factories take a WDActionEventHandler, which can only be one of the three refresh
   * constants declared at the end of this interface; wdCreateNamedAction also takes a name.
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String id);
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String id);

  /**
   * Root node of this view's context. gen_delegate is the controller whose infoContext, infoData
   * and infoMetaData fields the factory methods compare against; the constructor sets it and
   * nothing here changes it.
   */
  public class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode {
  	  	   private static final long serialVersionUID = -5728650228907770355L;
  	  	   private InternalCctsALVTestOriginalData gen_delegate;

	   IContextNode(InternalCctsALVTestOriginalData controller, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, com.sap.tc.webdynpro.progmodel.context.Node context){
		  super(info, context);
        gen_delegate = controller;
      }


	  /**
	   * Picks the node class by reference equality on info, not by name. A MetaData node is built
	   * with the parent element rather than the owner node, so each Data element gets its own
	   * MetaData node. Any other info falls through to the superclass and yields an untyped node.
	   */
	  protected  com.sap.tc.webdynpro.progmodel.context.Node createNode(
				com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info,
				com.sap.tc.webdynpro.progmodel.context.Node owner,
				com.sap.tc.webdynpro.progmodel.context.NodeElement element) {
		if( info ==  gen_delegate.infoContext ) {
			return new IContextNode(gen_delegate, info, owner);
		} else 
		if( info ==  gen_delegate.infoData ) {
			return new IDataNode(gen_delegate, info, owner);
		} else 
		if( info ==  gen_delegate.infoMetaData ) {
			return new IMetaDataNode(gen_delegate, info, element);
		} else
		return super.createNode(info, owner, element);
	}
			
	/**
	 * Same dispatch for elements. For Data and MetaData elements the supplement becomes the
	 * element's reference; the root element ignores it. Without these branches the casts in
	 * createContextElement, createDataElement and the other typed getters would throw
	 * ClassCastException.
	 */
	protected  com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(
				com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object supplement) {
		if( info == gen_delegate.infoContext ) {
			return new IContextElement(gen_delegate, info);
		} else
		if( info == gen_delegate.infoData ) {
			return new IDataElement(gen_delegate, info, supplement);
		} else 
		if( info == gen_delegate.infoMetaData ) {
			return new IMetaDataElement(gen_delegate, info, supplement);
		} else 
		return super.doCreateElement(info, supplement);
	}
			


      /**
       * Exposes the context this node belongs to through the public context API, apart from the
       * controller-level wdGetAPI.
       */
      public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI() { return getContext(); }

	  
	   public IContextElement createContextElement() {
        return (IContextElement) createElement();
       }

	   public IContextElement createAndAddContextElement() {
        return (IContextElement) createAndAddElement();
	}

	  /**
	   * A non-null element is wrapped in a one-item list and becomes the node's only element; null
	   * binds an empty list, leaving the node with no elements.
	   */
	  public void bind(IContextElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
	  }

	  public IContextElement currentContextElement() {
        return (IContextElement) getCurrentElement();
	  }

	  
	  /**
	   * Looks up the Data child by its node info; the cast holds because createNode builds that
	   * child as IDataNode.
	   */
	  public IDataNode nodeData() {
        return (IDataNode) getChildNode(gen_delegate.infoData);
	  }

	  public IDataElement currentDataElement() {
        return (IDataElement) nodeData().getCurrentElement();
	  }

	  /**
	   * Builds the element straight from infoData with a null supplement instead of going through
	   * nodeData(), so the new element is not added to any node. createAndAddDataElement below
	   * adds it to the Data node.
	   */
	  public IDataElement createDataElement() {
        return (IDataElement) doCreateElement(gen_delegate.infoData, null);
	  }

	  public IDataElement createAndAddDataElement() {
        return (IDataElement) nodeData().createAndAddElement();
	  }

	
	  /**
	   * MetaData sits under the lead-selected Data element, so this gives null when there is no
	   * Data node or that node has no current element; currentMetaDataElement passes the same null
	   * on.
	   */
	  public IMetaDataNode nodeMetaData() {
		IDataNode dataNode = nodeData();
        return dataNode != null ? dataNode.nodeMetaData() : null;
	  }

	  public IMetaDataElement currentMetaDataElement() {
		IMetaDataNode metaDataNode = nodeMetaData();
        return metaDataNode != null ? metaDataNode.currentMetaDataElement() : null;
	  }

	  /**
	   * Example: Data holds rows but none has the lead selection, so nodeMetaData() is null and
	   * this throws a ContextException naming this node and MetaData instead of a
	   * NullPointerException. The method creates the element without adding it; the next method
	   * also adds it.
	   */
	  public IMetaDataElement createMetaDataElement() {
		IMetaDataNode metaDataNode = nodeMetaData();
        if( metaDataNode == null ) {
          throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
                                     this, "MetaData");
        }
        return (IMetaDataElement) metaDataNode.createElement();
   	  }

   	  public IMetaDataElement createAndAddMetaDataElement() {
	  	IMetaDataNode metaDataNode = nodeMetaData();
        if( metaDataNode == null ) {
          throw new ContextException("{0}: cannot create an element of {1} because there is no such node (all parent nodes need an element with lead selection)",
                                     this, "MetaData");
        }
        return (IMetaDataElement) metaDataNode.createAndAddElement();
   	  }

  }

  /**
   * Root element with one attribute, visibleOriginalData, held in slot 0; VISIBLE_ORIGINAL_DATA is
   * its name for string-based access.
   */
  public class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement {
  	  	   private static final long serialVersionUID = -9165830298813451519L;
  	  	   private InternalCctsALVTestOriginalData gen_delegate;

	   IContextElement(InternalCctsALVTestOriginalData controller, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) {
      	super(info);
        gen_delegate = controller;
       }

         public static final String VISIBLE_ORIGINAL_DATA = "visibleOriginalData";


    /**
     * Getter and setter must use the same slot, 0; the value is a WDVisibility or null.
     */
    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisibleOriginalData() {
        return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(0);
      }

	 	
    public void setVisibleOriginalData(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
        gciSetObject(0, value);
      }

  }

  /**
   * Data node type. As a MappedNode its elements map to elements on the controller side, which
   * IDataElement.mappedDataElement returns.
   */
  public class IDataNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {
  	  	   private static final long serialVersionUID = 3570870609462325644L;
  	  	   private InternalCctsALVTestOriginalData gen_delegate;

	   IDataNode(InternalCctsALVTestOriginalData controller, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, com.sap.tc.webdynpro.progmodel.context.Node context){
		  super(info, context);
        gen_delegate = controller;
      }



	  public IDataElement createDataElement() {
        return (IDataElement) createElement();
       }

	   public IDataElement createAndAddDataElement() {
        return (IDataElement) createAndAddElement();
	}

	  /**
	   * Null binds an empty list and leaves Data with no rows; otherwise the one element becomes
	   * the only row.
	   */
	  public void bind(IDataElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
	  }

	  public IDataElement currentDataElement() {
        return (IDataElement) getCurrentElement();
	  }

	  /**
	   * The element at a zero-based index of this node's list, cast to the row type.
	   */
	  public IDataElement getDataElementAt(int index) {
        return (IDataElement) getElementAt(index);
	  }
      
	  /**
	   * Follows the lead selection: null when there is no current row, otherwise that row's own
	   * MetaData child.
	   */
	  public IMetaDataNode nodeMetaData() {
		IDataElement element = currentDataElement();
        return element != null ? element.nodeMetaData() : null;
	  }


	  /**
	   * The same lookup for the row at index, so meta data of any row can be read without moving
	   * the lead selection.
	   */
	  public IMetaDataNode nodeMetaData(int index) {
		IDataElement element = (IDataElement) getElementAt(index);
        return element != null ? element.nodeMetaData() : null;
	  }


  }

  /**
   * One data row. Its eighteen attributes live in slots 0 to 17 in the same order as the name
   * constants below, which hold each attribute's context name as spelled, IDENTITFIER and
   * INDICTAOR included. Each getter and setter pair must use the same slot, and a getter's cast
   * fails if the slot holds another type.
   */
  public class IDataElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {
  	  	   private static final long serialVersionUID = -342965610745840417L;
  	  	   private InternalCctsALVTestOriginalData gen_delegate;

	   IDataElement(InternalCctsALVTestOriginalData controller, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object reference) {
      	super(info, reference);
        gen_delegate = controller;
       }

         public static final String NAME = "NAME";

         public static final String DESCRIPTION = "DESCRIPTION";

         public static final String AMOUNT = "AMOUNT";

         public static final String TEXT = "TEXT";

         public static final String MEASURE = "MEASURE";

         public static final String DATE = "DATE";

         public static final String TIME = "TIME";

         public static final String DATETIME = "DATETIME";

         public static final String NUMERIC = "NUMERIC";

         public static final String PERCENT = "PERCENT";

         public static final String DURATION = "DURATION";

         public static final String CODE = "CODE";

         public static final String IDENTITFIER = "IDENTITFIER";

         public static final String INDICTAOR = "INDICTAOR";

         public static final String VALUE = "VALUE";

         public static final String NOTE = "NOTE";

         public static final String QUANTITY = "QUANTITY";

         public static final String RATIO = "RATIO";


	  /**
	   * The controller-side element this row maps to, cast to the public controller's IDataElement
	   * type.
	   */
	  public IPublicCctsALVTest.IDataElement mappedDataElement() {
        return (IPublicCctsALVTest.IDataElement) wdGetMappedElement();
      }


	  /**
	   * Each row has its own MetaData child, found through the controller's infoMetaData;
	   * createNode builds it as IMetaDataNode.
	   */
	  public IMetaDataNode nodeMetaData() {
		return (IMetaDataNode) wdGetChildNode(gen_delegate.infoMetaData);
	  }


	  /**
	   * Reads the lead selection of this row's own MetaData node, not of the MetaData node under
	   * the Data lead selection.
	   */
	  public IMetaDataElement currentMetaDataElement() {
		return (IMetaDataElement) nodeMetaData().getCurrentElement();
	  }


    /**
     * NAME occupies slot 0; the pattern continues with DESCRIPTION in 1, AMOUNT in 2 and so on.
     */
    public com.sap.dictionary.runtime.container.CctName getNAME() {
        return (com.sap.dictionary.runtime.container.CctName) gciGetObject(0);
      }

	 	
    public void setNAME(com.sap.dictionary.runtime.container.CctName value) {
        gciSetObject(0, value);
      }


    public com.sap.dictionary.runtime.container.CctDescription getDESCRIPTION() {
        return (com.sap.dictionary.runtime.container.CctDescription) gciGetObject(1);
      }

	 	
    public void setDESCRIPTION(com.sap.dictionary.runtime.container.CctDescription value) {
        gciSetObject(1, value);
      }


    public com.sap.dictionary.runtime.container.CctAmount getAMOUNT() {
        return (com.sap.dictionary.runtime.container.CctAmount) gciGetObject(2);
      }

	 	
    public void setAMOUNT(com.sap.dictionary.runtime.container.CctAmount value) {
        gciSetObject(2, value);
      }


    public com.sap.dictionary.runtime.container.CctText getTEXT() {
        return (com.sap.dictionary.runtime.container.CctText) gciGetObject(3);
      }

	 	
    public void setTEXT(com.sap.dictionary.runtime.container.CctText value) {
        gciSetObject(3, value);
      }


    public com.sap.dictionary.runtime.container.CctMeasure getMEASURE() {
        return (com.sap.dictionary.runtime.container.CctMeasure) gciGetObject(4);
      }

	 	
    public void setMEASURE(com.sap.dictionary.runtime.container.CctMeasure value) {
        gciSetObject(4, value);
      }


    public com.sap.dictionary.runtime.container.CctDate getDATE() {
        return (com.sap.dictionary.runtime.container.CctDate) gciGetObject(5);
      }

	 	
    public void setDATE(com.sap.dictionary.runtime.container.CctDate value) {
        gciSetObject(5, value);
      }


    public com.sap.dictionary.runtime.container.CctTime getTIME() {
        return (com.sap.dictionary.runtime.container.CctTime) gciGetObject(6);
      }

	 	
    public void setTIME(com.sap.dictionary.runtime.container.CctTime value) {
        gciSetObject(6, value);
      }


    public com.sap.dictionary.runtime.container.CctDateTime getDATETIME() {
        return (com.sap.dictionary.runtime.container.CctDateTime) gciGetObject(7);
      }

	 	
    public void setDATETIME(com.sap.dictionary.runtime.container.CctDateTime value) {
        gciSetObject(7, value);
      }


    public com.sap.dictionary.runtime.container.CctNumeric getNUMERIC() {
        return (com.sap.dictionary.runtime.container.CctNumeric) gciGetObject(8);
      }

	 	
    public void setNUMERIC(com.sap.dictionary.runtime.container.CctNumeric value) {
        gciSetObject(8, value);
      }


    public com.sap.dictionary.runtime.container.CctPercent getPERCENT() {
        return (com.sap.dictionary.runtime.container.CctPercent) gciGetObject(9);
      }

	 	
    public void setPERCENT(com.sap.dictionary.runtime.container.CctPercent value) {
        gciSetObject(9, value);
      }


    public com.sap.dictionary.runtime.container.CctDuration getDURATION() {
        return (com.sap.dictionary.runtime.container.CctDuration) gciGetObject(10);
      }

	 	
    public void setDURATION(com.sap.dictionary.runtime.container.CctDuration value) {
        gciSetObject(10, value);
      }


    public com.sap.dictionary.runtime.container.CctCode getCODE() {
        return (com.sap.dictionary.runtime.container.CctCode) gciGetObject(11);
      }

	 	
    public void setCODE(com.sap.dictionary.runtime.container.CctCode value) {
        gciSetObject(11, value);
      }


    /**
     * IDENTITFIER is slot 12, counted in constant order: NAME 0 to CODE 11, then this one.
     */
    public com.sap.dictionary.runtime.container.CctIdentifier getIDENTITFIER() {
        return (com.sap.dictionary.runtime.container.CctIdentifier) gciGetObject(12);
      }

	 	
    public void setIDENTITFIER(com.sap.dictionary.runtime.container.CctIdentifier value) {
        gciSetObject(12, value);
      }


    /**
     * INDICTAOR is slot 13, directly after IDENTITFIER.
     */
    public com.sap.dictionary.runtime.container.CctIndicator getINDICTAOR() {
        return (com.sap.dictionary.runtime.container.CctIndicator) gciGetObject(13);
      }

	 	
    public void setINDICTAOR(com.sap.dictionary.runtime.container.CctIndicator value) {
        gciSetObject(13, value);
      }


    public com.sap.dictionary.runtime.container.CctValue getVALUE() {
        return (com.sap.dictionary.runtime.container.CctValue) gciGetObject(14);
      }

	 	
    public void setVALUE(com.sap.dictionary.runtime.container.CctValue value) {
        gciSetObject(14, value);
      }


    public com.sap.dictionary.runtime.container.CctNote getNOTE() {
        return (com.sap.dictionary.runtime.container.CctNote) gciGetObject(15);
      }

	 	
    public void setNOTE(com.sap.dictionary.runtime.container.CctNote value) {
        gciSetObject(15, value);
      }


    public com.sap.dictionary.runtime.container.CctQuantity getQUANTITY() {
        return (com.sap.dictionary.runtime.container.CctQuantity) gciGetObject(16);
      }

	 	
    public void setQUANTITY(com.sap.dictionary.runtime.container.CctQuantity value) {
        gciSetObject(16, value);
      }


    /**
     * RATIO is the last slot, 17, matching the eighteenth name constant.
     */
    public com.sap.dictionary.runtime.container.CctRatio getRATIO() {
        return (com.sap.dictionary.runtime.container.CctRatio) gciGetObject(17);
      }

	 	
    public void setRATIO(com.sap.dictionary.runtime.container.CctRatio value) {
        gciSetObject(17, value);
      }

  }

  /**
   * MetaData node type, built by createNode with the owning Data element, so each Data row has
   * one.
   */
  public class IMetaDataNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode {
  	  	   private static final long serialVersionUID = 8098826779072603662L;
  	  	   private InternalCctsALVTestOriginalData gen_delegate;

	   IMetaDataNode(InternalCctsALVTestOriginalData controller, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, com.sap.tc.webdynpro.progmodel.context.NodeElement element){
		  super(info, element);
        gen_delegate = controller;
      }



	  public IMetaDataElement createMetaDataElement() {
        return (IMetaDataElement) createElement();
       }

	   public IMetaDataElement createAndAddMetaDataElement() {
        return (IMetaDataElement) createAndAddElement();
	}

	  /**
	   * Null binds an empty list, leaving this row's MetaData node with no elements.
	   */
	  public void bind(IMetaDataElement element) {
      bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
	  }

	  public IMetaDataElement currentMetaDataElement() {
        return (IMetaDataElement) getCurrentElement();
	  }


  }

  /**
   * Per-row display settings. ReadOnly is a primitive boolean in slot 0, read with gciGetBoolean,
   * while Visible and CellDesign are objects in slots 1 and 2 read with gciGetObject.
   */
  public class IMetaDataElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement {
  	  	   private static final long serialVersionUID = -9040179845653638847L;
  	  	   private InternalCctsALVTestOriginalData gen_delegate;

	   IMetaDataElement(InternalCctsALVTestOriginalData controller, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info, Object reference) {
      	super(info, reference);
        gen_delegate = controller;
       }

         public static final String READ_ONLY = "ReadOnly";

         public static final String VISIBLE = "Visible";

         public static final String CELL_DESIGN = "CellDesign";


	  /**
	   * The controller-side element this meta data element maps to, cast to the public
	   * controller's type.
	   */
	  public IPublicCctsALVTest.IMetaDataElement mappedMetaDataElement() {
        return (IPublicCctsALVTest.IMetaDataElement) wdGetMappedElement();
      }


    /**
     * Returns a primitive, so ReadOnly is never null, unlike Visible and CellDesign.
     */
    public boolean getReadOnly() {
        return gciGetBoolean(0);
      }

	 	
    public void setReadOnly(boolean value) {
        gciSetBoolean(0, value);
      }


    public com.sap.tc.webdynpro.progmodel.api.WDVisibility getVisible() {
        return (com.sap.tc.webdynpro.progmodel.api.WDVisibility) gciGetObject(1);
      }

	 	
    public void setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility value) {
        gciSetObject(1, value);
      }


    /**
     * Slot 2 must hold a WDTableCellDesign or null, or the cast fails.
     */
    public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign getCellDesign() {
        return (com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign) gciGetObject(2);
      }

	 	
    public void setCellDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableCellDesign value) {
        gciSetObject(2, value);
      }

  }
 

	/**
	 * Final with a private constructor, so the three constants below are its only instances. Each
	 * is marked validating, takes no parameters, and carries the same handler name as its onAction
	 * method and WD_EVENTHANDLER id.
	 */
	final class WDActionEventHandler extends GCIActionEventHandlerEnum {

   private static final long serialVersionUID = -5688932666609815411L;

   private WDActionEventHandler(String eventHandlerName, boolean isValidating, Object[] parameterNames) {
		super(eventHandlerName, isValidating, parameterNames);
	}

	/** onActionOnRefreshData */
	public static final WDActionEventHandler ON_REFRESH_DATA = new WDActionEventHandler("onActionOnRefreshData", true, NO_PARAMETERS);		/** onActionOnRefreshList */
	public static final WDActionEventHandler ON_REFRESH_LIST = new WDActionEventHandler("onActionOnRefreshList", true, NO_PARAMETERS);		/** onActionOnRefreshFull */
	public static final WDActionEventHandler ON_REFRESH_FULL = new WDActionEventHandler("onActionOnRefreshFull", true, NO_PARAMETERS);		}



}
