/*
 * Streams one record at a time into a persistence manager. beginInsert or beginUpdate parses the
 * key from characters, each set call encodes a value into a reusable byte buffer and marks its
 * attribute position, and end sends the record to the manager. Attributes left unset are
 * zero-filled on insert and copied from the stored record on update. delete acts at once instead
 * of waiting for end. The instance holds per-record state, so the calls for one record must not
 * interleave with those for another.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.IPersistenceWriter;
import com.sap.ip.me.utils.MeBitSet;
import com.sap.ip.me.utils.MeStringBuffer;

final class PersistenceWriterImpl implements IPersistenceWriter {
private Object currentKey;
/**
 * Reusable buffers, at least as long as the longest record seen so far; readByte receives the
 * stored record during update.
 */
private byte[] writeByte,readByte;
private ClassDescriptorImpl c;
private PersistenceManagerImpl man;
/**
 * INS, UPD or DEL for the record in progress; 0 after end.
 */
private int writeAction;
/**
 * One bit per attribute position written for the current record.
 */
private MeBitSet setFields=new MeBitSet();

private static final int INS=1;
private static final int UPD=2;
private static final int DEL=3;

/**
 * Collects log text for the current record; end writes it out and clears it.
 */
private MeStringBuffer buf = new MeStringBuffer(1024);
/**
 * Grows both buffers together and never shrinks them. For example, a 40-byte record followed by a
 * 24-byte one keeps the 40-byte buffers, and only the first byteLen bytes are used.
 */
private void prepareByteArrays(int requiredLen){
	if (writeByte==null || writeByte.length<requiredLen) {
		writeByte=new byte[requiredLen];
		readByte=new byte[requiredLen];
		}
}
PersistenceWriterImpl(PersistenceManagerImpl manArg){
	super();
	man=manArg;
}
/**
 * The key is encoded into the buffer and its position marked, so insert never zeroes it and update
 * never overwrites it with the stored copy.
 */
public void beginInsert(IClassDescriptor cdes,char[] keyCh,int off,int len){
	c=(ClassDescriptorImpl)cdes;
	currentKey=c.keyAttribute.toValue(keyCh,off,len);
	if (Log.isLogging()) buf.append("PersistenceWriterImpl.beginInsert()(").append(c.name).append(',').
						append(currentKey).append(')');
	setFields.clear();
	prepareByteArrays(c.byteLen);
	c.keyAttribute.toByte(currentKey,writeByte);
	setFields.set(c.keyAttribute.getPos());
	writeAction=INS;
}
public void beginUpdate(IClassDescriptor cdes,char[] keyCh,int off,int len){
	c=(ClassDescriptorImpl)cdes;
	currentKey=c.keyAttribute.toValue(keyCh,off,len);
	if (Log.isLogging()) buf.append("PersistenceWriterImpl.beginUpdate()(").append(c.name).append(',').
						append(currentKey).append(')');
	setFields.clear();
	prepareByteArrays(c.byteLen);
	c.keyAttribute.toByte(currentKey,writeByte);
	setFields.set(c.keyAttribute.getPos());
	writeAction=UPD;
}
/**
 * Deletes at once through the manager and returns its result; end then only logs and resets, since
 * DEL falls to the default case.
 */
public boolean delete(IClassDescriptor cdes,char[] keyCh,int off,int len){
	c=(ClassDescriptorImpl)cdes;
	currentKey=c.keyAttribute.toValue(keyCh,off,len);
	if (Log.isLogging()) buf.append("PersistenceWriterImpl.delete()(").append(c.name).
		append("),(").append(currentKey).append(')');
	writeAction=DEL;
	return man.delete(cdes,currentKey);
}
public void end(){
	if (Log.isLogging()){
		Log.log(buf.toString(),null,null,null,null,0);
		buf.clear();
	}
	switch(writeAction){
		case INS: insert(); break;
		case UPD: update(); break;
		default: break;
	}
	// Resets per-record state, so hasOpenOperation reports false until the next begin call.
	c=null;
	currentKey=null;
	writeAction=0;
}
public boolean hasOpenOperation(){
	return writeAction==INS || writeAction==UPD;
}
private void insert(){
	// A clear bit below the attribute count means some attribute was not set. Example: with 4
	// attributes and positions 0 and 2 set, the loop visits 1 and 3, then nextClearBit(4) returns
	// 4 and the loop ends.
	if(setFields.nextClearBit(0)<c.att.length){
		// zero the bytes of all attributes that were not set
		for (int x=setFields.nextClearBit(0),m=c.att.length;x<m;x=setFields.nextClearBit(x+1)){
			// Zeroes bytes from the attribute's offset up to offset plus byteLen, because the
			// reused buffer may still hold an earlier record's values.
			for (int xx=c.att[x].getOffset(),mm=xx+c.att[x].byteLen;xx<mm;) writeByte[xx++]=(byte)0;
		}
	}
	man.insert(c,currentKey,writeByte);
}
private void update(){
	if(setFields.nextClearBit(0)<c.att.length){
		// keep the stored values of all attributes that were not set
		man.get(c,currentKey,readByte);
		// readByte now holds the stored record, and each unset attribute's byte range is copied
		// over writeByte at the same offset.
		for (int x=setFields.nextClearBit(0),m=c.att.length;x<m;x=setFields.nextClearBit(x+1)){
			int off=c.att[x].getOffset();
			int len=c.att[x].byteLen;
			System.arraycopy(readByte,off,writeByte,off,len);
		}
	}
	man.update(c,currentKey,writeByte);
}
public void set(IAttributeDescriptor aArg,char[] valCh,int off,int len){
	if(Log.isLogging()){
		buf.append('(');
		buf.append(valCh!=null?new String(valCh,off,len):"null");
		buf.append(')');
	}
	AttributeDescriptorImpl a=(AttributeDescriptorImpl)aArg;
	// Rejects attributes that the current class descriptor does not reference, before any byte is
	// written.
	if (!c.referencesTo(a))
	throw new IllegalArgumentException(REF_ERR);
	a.toByte(valCh,off,len,writeByte);
	setFields.set(a.getPos());
}
public void set(IAttributeDescriptor aArg,long val){
	if(Log.isLogging()){
		buf.append('(');
		buf.append(val);
		buf.append(')');
	}
	AttributeDescriptorImpl a=(AttributeDescriptorImpl)aArg;
	if (!c.referencesTo(a))
	throw new IllegalArgumentException(REF_ERR);
	a.toByte(val,writeByte);
	setFields.set(a.getPos());
}
public void set(IAttributeDescriptor aArg,int val){
	if(Log.isLogging()){
		buf.append('(');
		buf.append(val);
		buf.append(')');
	}
	AttributeDescriptorImpl a=(AttributeDescriptorImpl)aArg;
	if (!c.referencesTo(a))
	throw new IllegalArgumentException(REF_ERR);
	a.toByte(val,writeByte);
	setFields.set(a.getPos());
}
public void set(IAttributeDescriptor aArg,byte val){
	if(Log.isLogging()){
		buf.append('(');
		buf.append(val);
		buf.append(')');
	}
	AttributeDescriptorImpl a=(AttributeDescriptorImpl)aArg;
	if(!c.referencesTo(a))
	throw new IllegalArgumentException(REF_ERR);
	a.toByte(val,writeByte);
	setFields.set(a.getPos());
}
private static final String REF_ERR=
	"The specified IAttributeDescriptor does not belong to "+
	"the IClassDescriptor of this PersistenceContainerImpl instance";
}
