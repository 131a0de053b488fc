package com.sap.ip.bi.alv.rendering;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.tc.webdynpro.clientserver.uielib.activecomp.api.IWDMethodHandler;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDIOSEnvironment;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDIOSFactory;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDIOSResultStringTable;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDIOSSpreadsheet;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.IWDOfficeControl;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.WDIOSDocumentException;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.WDIOSEnvironmentException;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.WDIOSFactoryException;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.WDIOSResultException;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.WDIOSSpreadsheetException;
import com.sap.tc.webdynpro.clientserver.uielib.officecomp.api.WDOfficeDocumentType;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDResourceFactory;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.io.Serializable;

/*------------------------------------------------------------------------
 * Class: ALVExcelRenderer
 * 
 * This is a special class, that is used to render the Excel export feature 
 * in the ALV. Unlike the other renderers, it does not inherit from "ALVRenderer"
 * since there is hardly any overlapping between the usual tasks of the ALV-renderer
 * and this class, which holds a set of utility methods.
 * 
 * In this class, a couple of data-members are filled with the relevant content.
 * 
 *------------------------------------------------------------------------*/
public abstract class ALVExcelRenderer implements Serializable {

	private static final long serialVersionUID = 1489043745428279826L;
	
	/**
	 * This is the root node of the view context. All "Inplace" lookups below go through it.
	 */
	protected IWDNode mContext;
    /**
     * This is set by reset() and only read by subclasses. Nothing in this class clears it.
     */
    protected boolean mWasReseted = false;
    /**
     * This guards closeDocument. It is set only after open or create returned without an
     * exception.
     */
    private boolean mDocumentIsOpen = false; 

    private IWDIOSFactory		  mFactoryInstance     = null;
    private IWDIOSSpreadsheet	  mSpreadsheetInstance = null;
	
	protected IAlvViewAccessor viewAccessor;
    
    private IWDIOSResultStringTable mSupportedApps = null;
    
    public ALVExcelRenderer(IAlvViewAccessor viewAccessor)
    {
    	this.viewAccessor = viewAccessor;
        mContext = this.viewAccessor.getContext().getRootNode();
    }

    
    /*------------------------------------------------------------------------
     * closeDocument
     * 
     *  This calls the function "closeDocument" of the interface
     *  "IWDIOSSpreadsheet", passing the attribute "errorCloseDocument",
     *  hides the inplace area and switches the display type back to the table.
     *  
     *------------------------------------------------------------------------*/
    public void closeDocument()
	{
        // This does nothing unless a document was opened. Afterwards the spreadsheet is dropped
        // but the factory is kept, so the next openDocument fetches a fresh spreadsheet from the
        // same factory.
        if (mDocumentIsOpen)
        {
    		IWDNode 			node  = mContext.getChildNode("Inplace", -1);
    		IWDNodeElement 		elem  = node.getCurrentElement();
            
    		IWDAttributePointer error  = elem.getAttributePointer("errorCloseDocument");
            
            // A failed close is ignored. The inplace area is still hidden and the display type
            // still switched back to "Table", so the view leaves the spreadsheet either way.
            try
            {
                mSpreadsheetInstance.closeDocument(error);
            }
            catch (WDIOSDocumentException exc)
            {
            }
            
    		mContext.getCurrentElement().setAttributeValue("InplaceVisible", 
    				WDVisibility.NONE);
            
            mDocumentIsOpen      = false;
            mSpreadsheetInstance = null;
            
            viewAccessor.getSettings().setDisplayType("Table");
        }
	}
    
    
    /*------------------------------------------------------------------------
     * render
     * 
     * The real work is done by a sub-class of this renderer, which
     * implements this method.
     * 
     * @param iView        The view to be rendered.
     * @param iForceRender Whether rendering is forced.
     *        
     *------------------------------------------------------------------------*/
    abstract public void render(IWDView iView, boolean iForceRender);
    
	
	/*------------------------------------------------------------------------
	 * reset
	 * 
	 * This method is used to reset the state of this renderer. It sets the
	 * flag that the render method of a sub-class can evaluate.
	 * 
     *------------------------------------------------------------------------*/
	public void reset()
	{
        mWasReseted = true;    
	}
    
	
	/*------------------------------------------------------------------------
     * activateXMLSource
     * 
     * In this method two thing happen:
     * 
     * First, from a binary stream an internal resource is created. This means that
     * the renderer for Excel-data uses a XML-form for the data that is transfered 
     * to the AxIn component.
     * 
     * Second, this xml document is activated as the source to be displayed
     * within AxIn.
     * 
     *------------------------------------------------------------------------*/
    protected void activateXMLSource()
    {
		
        viewAccessor.getInternalApi().log(0, "ALVExcelRenderer.activateXMLSource()", 3000);
        
        // There is nothing to activate until openDocument has obtained a spreadsheet.
        if (mSpreadsheetInstance == null)
        {
        	return;
        }
        
		IWDNode 			node  = mContext.getChildNode("Inplace", -1);
		IWDNodeElement 		elem  = node.getCurrentElement();
    	IWDAttributePointer attrExcel = elem.getAttributePointer("ExcelStream");
    	
    	// Create an XML resource which takes the data delivered by the ExcelStream and
    	// and which delivers representation in the browser
		IWDResource resourceXLS = 
        	WDResourceFactory.createResource(attrExcel, "", WDWebResourceType.XML);
		
		// The resource is created over the "ExcelStream" attribute pointer and stored before that
		// attribute receives the inplace stream below.
		elem.setAttributeValue("ExcelResource", resourceXLS);
        
    	IWDAttributePointer	attrPointer = elem.getAttributePointer("ExcelResource");
    	
        // Force calling the data-provider and set the returned inputstream (from the inplace) 
        // to topic of our webdynpro stream of data to be displayed in the browser.
    	final IWDInputStream stream = viewAccessor.getInternalApi().getInplaceStream();
        elem.setAttributeValue("ExcelStream", stream);
        
        // Activiation of the internal XML format is performed, making the internal stream
        // visible within the client-browser.
		IWDAttributePointer error = 
								elem.getAttributePointer("errorActivateXMLSource");
        try
        {
    		mSpreadsheetInstance.activatexmlsource(attrPointer, error);
        }
        catch (WDIOSSpreadsheetException ex)
        {
        }
    }
    
    
    /*------------------------------------------------------------------------
     * determineAvailableApplications
     * 
     * On the first call, this method requests the list of office applications
     * supported at the client site. On later calls, the result is checked for
     * Microsoft Excel and StarCalc.
     * 
     * Nothing happens as long as the factory is not set.
     * 
     *------------------------------------------------------------------------*/
    protected void determineAvailableApplications()
    {
        viewAccessor.getInternalApi().log(0, "ALVExcelRenderer.determineAvailableApplications()", 3000);
        
        if (mFactoryInstance == null)
        {
        	return;
        }
        
        IWDNode 			node 	= 
        					mContext.getChildNode("Inplace", -1);
        
        IWDNodeElement 		elem  	= node.getCurrentElement();

        // This works in two phases. The first call with a factory only issues the request into
        // "supportedApplications". Later calls read the stored result and never request again.
        if (mSupportedApps == null)
        {
            try
            {
                IWDIOSEnvironment environmentInstance = mFactoryInstance.getEnvironment();
                
                IWDAttributePointer error_apps = 
                    elem.getAttributePointer("errorSupportedApplications");
                IWDAttributePointer returntable = 
                    elem.getAttributePointer("supportedApplications");
                
                mSupportedApps = environmentInstance.getSupportedApplications(returntable, error_apps); 
            }
            catch (WDIOSEnvironmentException ex) {	/* NOP*/ }
            catch (WDIOSFactoryException ex) 	 {  /* NOP */	}
        }
        else
        {
            boolean	excel = false;
            boolean	star  = false;
            
            try
			{
				String[][] result = mSupportedApps.getResult();
				
				// Only the first two rows and columns of the result are examined. Each cell is
				// compared with the enum ordinal as decimal text, e.g. ordinal 3 matches "3".
				for (int i=0; i<Math.min(2, result.length); i++)
				{
					for (int j=0; j<Math.min(2, result[i].length); j++)
					{
						if (result[i][j].equals("" + WDOfficeDocumentType.MS_EXCEL.ordinal()))
						{
							excel = true;
						}
						
						if (result[i][j].equals("" + WDOfficeDocumentType.STAR_CALC.ordinal()))
						{
							star = true;
						}
					}
				}
			}
			catch (WDIOSResultException e)
			{
					/* NOP */
			}
        }
    }
    
    protected boolean documentIsOpen()
    {
    	return mDocumentIsOpen;
    }
    
    
    /*------------------------------------------------------------------------
     * openDocument
     * 
     * This method lazyly creates the required factory- and spreadsheet-object,
     * which are required to deliver the import-specific interface functions.
     *  
     *------------------------------------------------------------------------*/
    protected void openDocument(IWDOfficeControl iOfficeControl)
    {
        viewAccessor.getInternalApi().log(0, "ALVExcelRenderer.openDocument()", 3000);
        
		try
		{
			ALVSettings settings = viewAccessor.getSettings();
			IWDNode 			node  = mContext.getChildNode("Inplace", -1);
			IWDNodeElement 		elem  = node.getCurrentElement();
        	
			// determine the MethodHandler, which is related to this OfficeControl.
			// This MethodHandler implements the "IOS-Factory," which is the 
			// hyper-type of all interface hierarchy necessary to manipulate a
			// spreadsheet and it's content.
        	if (mFactoryInstance == null && iOfficeControl != null)
        	{
        		IWDMethodHandler methodHandler = iOfficeControl.getMethodHandler();
                mFactoryInstance = (IWDIOSFactory) methodHandler;
        	}
            
        	// Once create a spreadsheet provider, which handles different spreadsheets in 
            // turn.
            if (    ( mFactoryInstance   != null)  &&
                    ( mSpreadsheetInstance == null)     )
            {
            	mSpreadsheetInstance = mFactoryInstance.getSpreadsheet();

                  	// Now determine, whether the document is to be created or to be
					// opened, depending on whether a template-name is set.
					String templateName = settings.getTemplateName();
                	
                    if (    templateName != null && !templateName.equals("")   )
                    {
                        // Load a spreadsheet according to a template-name.
                        IWDAttributePointer	error = elem.getAttributePointer("errorOpenDocument");
                        
                        mSpreadsheetInstance.openDocument(error);
                    }
                  	else
                  	{
                        // Here a document is created, which reflects a standard document 
                        // type of the local installation.
    				    	IWDAttributePointer	error = elem.getAttributePointer("errorCreateDocument");
    				    	
	                        mSpreadsheetInstance.createDocument(error); 
                  	}
                    // This is not reached if openDocument or createDocument throws, so the
                    // spreadsheet stays held while the document is marked closed.
                    mDocumentIsOpen = true;
            }
            
            // This covers a spreadsheet that is held without an open document, e.g. after an
            // exception above. The retry always opens and never creates.
            if (    !mDocumentIsOpen && mSpreadsheetInstance != null  )
            {
                IWDAttributePointer	error = elem.getAttributePointer("errorOpenDocument");
                mSpreadsheetInstance.openDocument(error);
            
                mDocumentIsOpen = true;
            }
		}
		catch (WDIOSEnvironmentException e)
		{
			/* NOP */
		}
		catch (WDIOSDocumentException e)
		{
            /* NOP */
		}
		catch (WDIOSFactoryException ex)
		{
		    /* NOP */
		}
    }
}
