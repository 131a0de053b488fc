package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel;
import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClass;

/**
*    Object representing an instance of Complex Type 'WServicePDF.CreateExportPdfResponse'.
*/
public final class CreateExportPdfResponse extends WSTypedModelClass
{
	public CreateExportPdfResponse(final WServicePDF modelInstance)
	{
		super(modelInstance, "CreateExportPdfResponse");
	}

	public WServicePDF getModelInstance()
	{
		return (WServicePDF) associatedModel();
	}

	/**
	 * Used only by the factory below, to wrap an existing generic model class.
	 */
	private CreateExportPdfResponse(final WServicePDF modelInstance, final ICMIModelClass genericModelClass)
	{
		super(modelInstance, genericModelClass);
	}

	static IWSTypedModelClassFactory createModelClassFactory()
	{
		return new IWSTypedModelClassFactory()
	{
		public ICMIModelClass createModelClass(final WSTypedModel typedModel, final ICMIModelClass genericModelClass)
		{
			return new CreateExportPdfResponse((WServicePDF) typedModel, genericModelClass);
		}
	};
	}
  
    /**
     *    Accesses the 'Response' attribute.
     *
    * @return  Value of the 'Response' attribute. 
     */
  	public byte[] getResponse()
  	{
      // Response is held as a plain attribute and cast to byte[]. If the stored value is not a
      // byte array, the cast throws ClassCastException.
      return (byte[]) super.getAttributeValue("Response");
  	}

    /**
     *    Sets the 'Response' attribute.
     *
     *    @param value New value for the 'Response' attribute. 
     */
  	public void setResponse( final byte[] value )
  	{
  		super.setAttributeValue("Response", value);
  	}
  
}
