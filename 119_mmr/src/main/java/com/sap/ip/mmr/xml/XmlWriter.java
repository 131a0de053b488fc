/*
 * Encodes an object to XML with java.beans.XMLEncoder, using the repository as owner, after
 * swapping any IMMRInstance for the result of the repository server's createClone. Encoder
 * failures reach exceptionThrown, which logs and stores them; write rethrows the stored one after
 * closing the encoder. The PrintWriter overload encodes into memory and prints the text. The
 * static helpers print indented trace tags by hand, flushing after each tag, and share
 * writeTagAttributes for name/value pairs.
 */
package com.sap.ip.mmr.xml;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.persistence.IWorkspace;

import java.beans.ExceptionListener;
import java.beans.Expression;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;

public class XmlWriter implements ExceptionListener {
	public static final String XML_TAG_MMRTRACE="mmrtrace";
	public final static String XML_TAG_METHOD="method";
	public final static String XML_TAG_METHOD_START="methodStart";
	public final static String XML_TAG_METHOD_END="methodEnd";
	public static final String XML_ATTRIBUTE_CONNECTION_ID="connectionId";
	public final static String XML_ATTRIBUTE_NAME="name";
	public final static String XML_ATTRIBUTE_CLASSNAME="className";
	public final static String XML_ATTRIBUTE_ID="id";
	public final static String XML_ATTRIBUTE_CALL="call";
	public final static String XML_ATTRIBUTE_TIME="time";
	public final static String XML_ATTRIBUTE_DETAIL="detail";
	public final static String XML_ATTRIBUTE_REPLAYABLE="replayable";
	public static final String XML_EXCEPTION="exception";
	public static final String XML_ERROR="error";

	private Exception exceptionDuringWrite=null;

	public void write(IRepository repository, OutputStream os, Object object) throws Exception{
		// A null object produces no output at all, not even an XML header, and leaves the stream
		// open.
		if(object==null) return;
		
		BufferedOutputStream bos=new BufferedOutputStream(os);
		XMLEncoder encoder=new XMLEncoder(bos);
		encoder.setOwner(repository);
		encoder.setExceptionListener(this);
		// a workspace type is one of the constants of IWorkspace (compared by identity): written as that constant
		Field[] fields=IWorkspace.class.getFields();
		for(int i=0;i<fields.length;i++){
			// Field.get with a null receiver reads the static constant, so the encoder records
			// that value as a read of the IWorkspace field.
			if(fields[i].getType()==IWorkspace.WorkspaceTypeEnum.class) encoder.writeExpression(new Expression(fields[i],"get",new Object[]{null}));
		}
		IMMRInstance mmri;
		// replace the mmr instance to be written
		if(object instanceof Object[]){ // this writer can handle an array of IMMRInstance items
			Object[] objArray=(Object[])object;
			for(int i=0;i<objArray.length;i++){
				if(objArray[i] instanceof IMMRInstance){
					mmri=(IMMRInstance)objArray[i];
					IMMRInstance clone=RepositoryServer.getRepositoryServer().createClone(repository,mmri);
					objArray[i]=clone;
				}
			}
		}
		else if(object instanceof IMMRInstance){
			mmri=(IMMRInstance)object;
			IMMRInstance clone=RepositoryServer.getRepositoryServer().createClone(repository,mmri);
			object=clone;
		}
		encoder.writeObject(object);
		// Closing flushes the buffer and closes the supplied stream too, so the stored exception
		// is rethrown only after all output is written.
		encoder.close();
		if(exceptionDuringWrite!=null) throw exceptionDuringWrite;
	}

	public void write(IRepository repository, PrintWriter printWriter, Object object) throws Exception{
		if(object!=null){
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			// The nested call closes baos, which has no effect on a ByteArrayOutputStream, so its
			// contents can still be read.
			write(repository,baos,object);
			// toString decodes the bytes with the platform default charset.
			printWriter.println(baos.toString());
		}
	}

	/**
	 * Prints the spaces, then the tag name and attributes, and ends with "/>" on the same line.
	 */
	public static void writeTagStartEnd(PrintWriter printWriter, int numOfSpace, String tagName, Object[] attributes){
		printWriter.print(UtilitiesInternal.getUtilitiesInternal().getSpaces(numOfSpace));
		printWriter.print('<'+tagName);
		writeTagAttributes(printWriter,attributes);
		printWriter.println(" />");
		printWriter.flush();
	}
	public static void writeTagStart(PrintWriter printWriter, int numOfSpace, String tagName, Object[] attributes){
		printWriter.print(UtilitiesInternal.getUtilitiesInternal().getSpaces(numOfSpace));
		printWriter.print('<'+tagName);
		writeTagAttributes(printWriter,attributes);
		printWriter.println('>');
		printWriter.flush();
	}
	public static void writeTagEnd(PrintWriter printWriter, int numOfSpace, String tagName){
		printWriter.print(UtilitiesInternal.getUtilitiesInternal().getSpaces(numOfSpace));
		printWriter.println("</"+tagName+'>');
		printWriter.flush();
	}
	/**
	 * Entries are taken in pairs, name then value: {"name","x","id",5} prints name='x' id='5'.
	 * Values go out as they are, between single quotes.
	 */
	public static void writeTagAttributes(PrintWriter printWriter, Object[] attributes){
		if(attributes!=null){
			for(int i=0;i<attributes.length;i+=2){
				printWriter.print(' ');
				printWriter.print(attributes[i]);
				printWriter.print("='");
				printWriter.print(attributes[i+1]);
				printWriter.print("'");
			}
		}
	}

	/**
	 * Only the latest failure is kept.
	 */
	public void exceptionThrown(Exception exception) {
		Repository.writeThrowableToCategoryStatic("exceptionThrown(Exception exception)",exception);
		
		this.exceptionDuringWrite=exception;
	}
}
