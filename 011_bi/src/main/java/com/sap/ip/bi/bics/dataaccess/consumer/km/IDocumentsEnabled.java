package com.sap.ip.bi.bics.dataaccess.consumer.km;

/**
 * Implemented by objects that can carry documents, for example every IMetaObject.
 */
public interface IDocumentsEnabled
{

	/**
	 * 
	 * Returns <code>true</code> iff this object is document enabled.
	 * 
	 * @return iff the object is document enabled
	 */
	boolean hasDocuments();


	/**
	 * 
	 * @return List of <code>IDocument</code>s for given member.
	 */
	IBIResourceList getDocuments();

}
