/*
 * Describes the command that MsXmlAnalysisSoap.execute takes, as a complex type with one optional,
 * nillable string field, Statement. Static FieldInfo and AttributeInfo tables are filled once by
 * the static initializer. They give the field's XML name, schema type, cardinality and accessor
 * names. _getFields merges the superclass field info into FIELDINFO once. A separate flag records
 * whether Statement was set, so a set null can be told apart from an unset field.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

 public class Command extends GeneratedComplexType {

    public Command() {}


    public String _d_originalUri() {
        return "urn:schemas-microsoft-com:xml-analysis";
    }
    public String _d_originalLocalName() {
        return "";
    }

    private static AttributeInfo []  ATTRIBUTEINFO;

    

     /* Initialize the attributes */
    private static synchronized void initAttribs() {
        
        // The null check makes repeated calls no-ops; the class declares no attributes, so the
        // table stays empty.
        if (ATTRIBUTEINFO != null) return;

        
    ATTRIBUTEINFO =  new AttributeInfo[0];        

    }

     

    private static FieldInfo[] FIELDINFO;

    private static synchronized void initFields() {
        if (FIELDINFO != null) return;       
        FIELDINFO = new FieldInfo[1];
        FIELDINFO[0] = new FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "Statement";
        FIELDINFO[0].fieldLocalName = "Statement";
        FIELDINFO[0].fieldModel = 0x00000001;
        FIELDINFO[0].fieldUri = "urn:schemas-microsoft-com:xml-analysis";
        FIELDINFO[0].isSoapArray = false;
        FIELDINFO[0].maxOccurs = 1;
        // minOccurs 0 with maxOccurs 1 makes Statement optional and single, and nillable allows an
        // explicit nil.
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "java.lang.String";
        FIELDINFO[0].typeLocalName = "string";
        FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
        // These strings name the accessors below, so renaming getStatement, setStatement or
        // hasStatement requires updating them too.
        FIELDINFO[0].getterMethod = "getStatement";
        FIELDINFO[0].setterMethod = "setStatement";
        FIELDINFO[0].checkMethod = "hasStatement";

    }

    static {
        initFields();          
        initAttribs();            
    }

    


    
    public int _getModelType() { return 3;}



    private java.lang.String _f_Statement; 

    public void setStatement(java.lang.String value) {
        _f_Statement = value; 
 	// The flag is set even when the value is null, so hasStatement returns true after
 	// setStatement(null).
 	this._f_hasStatement = true;
    }

    public java.lang.String getStatement() {
        return _f_Statement;
    }
	private boolean _f_hasStatement;
	public boolean hasStatement() {
		return this._f_hasStatement;
	}
	/**
	 * Mark the Statement field as unset.
	 * */
	public void clearStatement() {
		// Only the flag is reset; the stored string stays in _f_Statement and getStatement still
		// returns it.
		this._f_hasStatement = false;
	}

     private static boolean init = false;
     public synchronized FieldInfo[] _getFields() {
        if (!init) {
             FieldInfo[] superFields = super._getFields();
             // This runs once, guarded by the static init flag; after it, FIELDINFO holds the
             // merged table.
             FIELDINFO = _insertFieldInfo(superFields, FIELDINFO);
             init=true;
        }
        return FIELDINFO;
    }

    public int _getNumberOfFields() {
  	      // Adds the superclass count to the length of FIELDINFO as it stands at the moment of the
  	      // call.
  	      return FIELDINFO.length + super._getNumberOfFields();
    }

    /* get the attributes */
    public AttributeInfo[] _getAttributes() {return ATTRIBUTEINFO;}
    
    public int _getNumberOfAttributes() { return ATTRIBUTEINFO.length;}
    
   

}
