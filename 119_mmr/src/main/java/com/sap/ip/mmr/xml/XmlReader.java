/*
 * Decodes every object from a java.beans XML stream, with the repository as decoder owner, into a
 * list. Decoding failures reach exceptionThrown, which logs them and stores the latest one; read
 * rethrows it once both streams are closed.
 */
package com.sap.ip.mmr.xml;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class XmlReader implements ExceptionListener {
	private Exception exceptionDuringRead=null;

	/**
	 * The loop ends at the first null, whether it came from the stream or from running past its
	 * end, so an empty stream yields an empty list.
	 */
	public List read(IRepository repository, InputStream inputStream) throws Exception{
		List list=new ArrayList();
		XMLDecoder decoder=new XMLDecoder(new BufferedInputStream(inputStream),repository,this);
		Object object=null;
		do{
			try{
				object=decoder.readObject();
			}catch(ArrayIndexOutOfBoundsException e){ 
				// no more objects in the stream: terminate the loop
				object=null;
			}
			if(object!=null) list.add(object);
		}while(object!=null);
		decoder.close();
		inputStream.close();
		if(exceptionDuringRead!=null) throw exceptionDuringRead;
		
		// One decoded list of three items returns those three items, while two decoded lists
		// return a list of the two lists.
		if(list.size()==1){
			object=list.iterator().next();
			if(object instanceof List){ // go one level up
				list.clear();
				list.addAll((List)object);
			}
		}
		
		return list;
	}
	public void exceptionThrown(Exception exception) {
		Repository.writeThrowableToCategoryStatic("exceptionThrown(Exception exception)",exception);
		
		// Only the most recent failure is kept for read to rethrow.
		exceptionDuringRead=exception;
	}

}
