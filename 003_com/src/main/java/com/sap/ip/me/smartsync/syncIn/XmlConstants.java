package com.sap.ip.me.smartsync.syncIn;

/**
 * XML parser constants for the Smart Sync inbound messages.
 */
final public class XmlConstants {

   /** major elements in the structure */
  public static final String XML_E_ROOT = "Root";
	/**
	 * These are element names of the inbound XML. XML names are case-sensitive, so each value must
	 * match the message tag exactly.
	 */
	public static final String XML_E_MSG = "Message";
  public static final String XML_E_PRESTATE = "PreStateID";
  public static final String XML_E_POSTSTATE = "PostStateID";
  public static final String XML_E_STATUS = "Status";
  public static final String XML_E_CODE = "Code";
  public static final String XML_E_TEXT = "Text";
  public static final String XML_E_DELTA = "Delta";
    
  /** the field element */
  public static final String XML_E_FIELD = "F";

	/** the Object Type Attribute */
  public static final String XML_A_OBJTYP = "objectType";

  /** the Object Id Attribute */
  public static final String XML_A_OBJID = "objectID";

  /** the Object Delta Action */  
  public static final String XML_A_ACTION = "action";
  
  /** read the isFieldDelta flag */
  public static final String XML_A_FLD_DELTA = "isFieldDelta";

  /** the request ID of the sync packet. */
  public static final String XML_A_REQUES_ID = "requestID";

	/** read the position of the field element */
  public static final String XML_A_POS  = "pos";

  /**  Message Class from Status Element  */  
  public static final String XML_A_MSGCLASS = "messageClass";

  /** Message Number from Status Element */  
  public static final String XML_A_MSGNUM  = "messageNumber";  
  
  /** the "Reset successful" number */  
  public static final String XML_V_MSGNUM_RESET_SUCC  = "008";  

  // id/type
  public static final String XML_A_ID = "id";
  /**
   * These attribute names are separate from "objectID" and "objectType" above. Each must match the
   * inbound attribute name character for character.
   */
  public static final String XML_A_TYPE = "type";

}
