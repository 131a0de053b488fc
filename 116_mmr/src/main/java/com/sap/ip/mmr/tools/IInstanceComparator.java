package com.sap.ip.mmr.tools;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.model.Attribute;
import javax.jmi.model.Reference;
import javax.jmi.reflect.RefObject;

/**
 * Compares MMR instances of a connection with an xml file, either given or extracted from a
 * system, and clones instances. Each compare returns a list of differences.
 */
public interface IInstanceComparator 
{  
        
  /** Class comprising xml file information and differences between two connections' refobjects	  */  
  public static class Result
  {
	  /**
	   * First connection (typed connection) and its refObject of the compared refObjects <br>
	   * connection1 and refObject1 are read from xml file and typed into the IInstanceComparator Result object (cross reference)
	   */
	  public IConnection connection1;            		
	  /**
	   * refObject1 is read from the xml file and typed into connection1. Resolve its attributes
	   * and references through connection1.
	   */
	  public RefObject refObject1;			  
	  
	  /** 
	   * Second connection and its refObject of the compared refObjects <br>
	   * Both, connection2 and refObject2 are not filled via the xml file and thus are null as defaults.
	   **/  
	  public IConnection connection2;		  
	  /**
	   * The xml file never supplies connection2 or refObject2, so both stay null unless set
	   * elsewhere; check them before use. The two difference lists start empty rather than null,
	   * so an empty list means no difference of that kind was recorded.
	   */
	  public RefObject refObject2;
	  
	  /** List of the attribute differences of the two connection/refObject objects
	   */
	  public List differenceAttributes = new ArrayList();
	  
	  /** List of the reference differences of the two connection/refObject objects
	   */
	  public List differenceReferences = new ArrayList();
	  
	  
	  /** Class comprising the attribute values of the two objects to be compared
	   */
	  public static class AttributeValues
	  {
		  /** Attribute of the attribute values	  
		   */
		  public Attribute attribute;
		  /** Value of the first object
		   */
		  public Object value1;
		  /** Value of the second object
		   */
		  public Object value2;
	  }

	  /** Class comprising the references of the two objects to be compared
	   */ 
	  public static class ReferenceValues
	  {
		  /** Reference of the reference which is different between the two objects
		   */
		  public Reference reference;
		  /** Associations of the first object to this reference
		   */
		  public IAssociationsOfObject iaa1;
		  /** Associations of the second object to this reference
		   */
		  public IAssociationsOfObject iaa2;
	  }
  }  
  
  /**
   * Compare a connection to an xml file
   * @param filePathAndName - path and name of the xml file
   * @param connection - connection to be compared to the xml file data
   * @exception FileNotFoundException if the xml file does not exist
   * @return - List of differences
   */
  public List compare(String filePathAndName, IConnection connection) throws FileNotFoundException;
  
  /**
  * Compare a connection to an on-the-fly extracted xml file
  * @param filePathAndName - path and name of the xml file
  * @param systemName - name of the system, from where the objects are extracted for comparing them with the xml file 
  * @param host - host name of the system to compare
  * @param client - client of the system to compare
  * @exception FileNotFoundException if the xml file does not exist
  * @return - List of differences
  */
  public List compare(String filePathAndName, String systemName, String host, String client) throws FileNotFoundException;
  
  /**
   * Create a clone of an object
   * @param sourceConnection - connection to which the object belongs
   * @param sourceObject - object which cloned
   * @return the cloned object in the source system
   */
  public IMMRInstance createClone(IConnection sourceConnection, IMMRInstance sourceObject);
  
}
