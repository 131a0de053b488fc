/*
 * Adapts an emulator tag type record (TagTypeRMI) to the RfidTagType API. The record's mask string
 * holds one character per memory position, so its length is the memory size. User-writable and
 * user-readable areas are the maximal runs of positions whose mask characters fall in a given set.
 * Built from a remote record, the areas are derived from the mask once, at construction. Built
 * from plain values, the mask is all 'W' and the areas are taken as given. The remaining getters
 * pass straight through to the record.
 */
package com.sap.ip.me.api.pios.impl.emulator.rfid;

import com.sap.ip.me.api.pios.rfid.RfidTagType;
import com.sap.ip.me.api.pios.rfid.RfidTagUserArea;

import java.util.Vector;

import pios.emulator.rfid.rmi.TagTypeRMI;

public class RfidTagTypeImpl extends RfidTagType {
    private TagTypeRMI rawType=null;
    private RfidTagUserArea[] writableArea=null;
    private RfidTagUserArea[] readableArea=null;
    
    public RfidTagTypeImpl(TagTypeRMI rawType){
        this.rawType=rawType;
        // Writable runs use only 'W', while readable runs accept 'R', 'W' or 'L', so every
        // writable position also lies inside some readable area.
        this.writableArea=getArea(new char[]{'W'});
        this.readableArea=getArea(new char[]{'R','W','L'});

    }

    public RfidTagTypeImpl(String typeName, 
            int memorySize,  
            int noOfBytesPerBlock,  
            int tagIDLen,
            int tagIDPasswordLen,  
            RfidTagUserArea[] userWritableAreas,  
            RfidTagUserArea[] userReadableAreas) { 
        // One 'W' per unit of memorySize, so getMemorySize returns memorySize; for memorySize 4
        // the mask is "WWWW". The supplied area arrays are stored as they are and are not checked
        // against this mask.
        StringBuffer maskBuff=new StringBuffer();
        for (int i=0;i<memorySize;i++){
            maskBuff.append('W');
        }
        this.rawType=new TagTypeRMI(typeName,maskBuff.toString(),noOfBytesPerBlock,tagIDPasswordLen,tagIDLen);
        this.writableArea=userWritableAreas;
        this.readableArea=userReadableAreas;
    }


    private boolean match(char maskVal, char[] expectedVals){
        for (int i=0;i<expectedVals.length;i++){
            if (maskVal==expectedVals[i]){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Scans the mask left to right; at each matching character it walks forward to the last
     * consecutive match and records that inclusive start/end pair. With the set R, W, L and the
     * mask "RWWxLR", where x is any other character, this yields areas (0,2) and (4,5). A run that
     * reaches the end of the mask ends at length-1, and an empty mask gives an empty array.
     */
    private RfidTagUserArea[] getArea(char[] expectedVals){
        Vector vector=new Vector();
        String mask=rawType.getMasks();
        for (int i=0;i<mask.length();i++){
            char maskVal=mask.charAt(i);
            if (match(maskVal,expectedVals)){
                //found start
                int startPos=i;
                int endPos=mask.length()-1;
                for (int j=startPos;j<mask.length();j++){
                    char thisMask=mask.charAt(j);
                    if (!match(thisMask,expectedVals)){
                        endPos=j-1;
                        break;
                    }
                }
                vector.add(new RfidTagUserAreaImpl(startPos,endPos));
                // Jumping to endPos makes the outer loop's i++ land on the character just after
                // the run, which is a non-match or the end, so a run is never split or recorded
                // twice.
                i=endPos;
            }
        }
        return (RfidTagUserArea[])vector.toArray(
                new RfidTagUserArea[vector.size()]);
    }
    
    /* (non-Javadoc)
     * @see com.sap.ip.me.api.pios.rfid.RfidTagType#getName()
     */
    public String getName() {
        return rawType.getName();
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.api.pios.rfid.RfidTagType#getMemorySize()
     */
    public int getMemorySize() {
        return rawType.getMasks().length();
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.api.pios.rfid.RfidTagType#getNoOfBytesPerBlock()
     */
    public int getNoOfBytesPerBlock() {
        return this.rawType.getBytePerBlock();
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.api.pios.rfid.RfidTagType#getUserWritableAreas()
     */
    public RfidTagUserArea[] getUserWritableAreas() {
        return this.writableArea;
        
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.api.pios.rfid.RfidTagType#getUserReadableAreas()
     */
    public RfidTagUserArea[] getUserReadableAreas() {
        return this.readableArea;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.api.pios.rfid.RfidTagType#getTagIDLen()
     */
    public int getTagIDLen() {
        return this.rawType.getTidSize();
    }

    /* (non-Javadoc)
     * @see com.sap.ip.me.api.pios.rfid.RfidTagType#getTagIDPasswordLen()
     */
    public int getTagIDPasswordLen() {
        return this.rawType.getTidPwdSize();
    }

}
