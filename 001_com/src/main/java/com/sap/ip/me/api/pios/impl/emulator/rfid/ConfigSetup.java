/*
 * Writes the emulator's default configuration files and turns stored tag-type configurations back
 * into RfidTagType objects. installDefault creates the directory first and then writes four files,
 * each through createConfigFile: the metadata file, a tag configuration built from the given
 * types, and two driver files. createTagType runs validateConfiguration before parsing anything,
 * so the numbers it reads have already passed the range checks. User areas travel as text of the
 * form "start-end,start-end", which getAreaString writes and getAreas reads back.
 */
package com.sap.ip.me.api.pios.impl.emulator.rfid;

import com.sap.ip.me.api.pios.configuration.Configuration;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.rfid.RfidException;
import com.sap.ip.me.api.pios.rfid.RfidTagType;
import com.sap.ip.me.api.pios.rfid.RfidTagUserArea;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

public final class ConfigSetup {
	/**
	 * These suffixes are appended to the one base path cfgBase to name the four files written by
	 * installDefault.
	 */
	static final String SUFFIX_TAG_CONFIG = ".tagcfg";
	static final String SUFFIX_META_CONFIG = ".tagmd";
	static final String SUFFIX_DRIVER_META = ".md";
	static final String SUFFIX_DRIVER_CONFIG = ".cfg";
	static final String CR = "\r\n";
	private static final String COMMA = ",";

	public static void installDefault(String cfgBase, Hashtable defaultTagTypes) {
		initConfigDir(cfgBase);
		// The metadata declares a single type "Tag" and the parameter names each tag-type block
		// must provide; they match the keys createConfigString writes and validateConfiguration
		// reads.
		createConfigFile(cfgBase + SUFFIX_META_CONFIG, "#Initial Installation"+CR+"Types=Tag"+CR+
			"Parameters.Tag=Name,Type,NoOfBytes,NoOfBytesPerBlock,UserWritableAreas,UserReadableAreas,TagIDPasswordLen,TagIDLen"+CR);
		String initialConfig=createTagTypeList(defaultTagTypes);
		createConfigFile(cfgBase + SUFFIX_TAG_CONFIG, initialConfig);
		// The driver metadata gets no content of its own, but createConfigFile still writes its
		// date header line.
		createConfigFile(cfgBase+SUFFIX_DRIVER_META, "");
		createConfigFile(cfgBase+SUFFIX_DRIVER_CONFIG, "Configs=");
	}

	public static void initConfigDir(String cfgBase) {
		// cfgBase must contain a backslash or slash; without one lastIndexOf gives -1 and substring
		// throws. The directory is everything before the last one, e.g. "a\b\c" gives "a\b".
		int lastBackSlashPos = Math.max(cfgBase.lastIndexOf('\\'), cfgBase.lastIndexOf('/'));
		File dir = new File(cfgBase.substring(0, lastBackSlashPos));
		if (!dir.exists())
			dir.mkdirs();
	}

	/**
	 * Builds a header "Configs=" listing every type key, then one block per type. Spaces become
	 * underscores so each name forms a single key, e.g. types "Tag A" and "B" give
	 * "Configs=Tag_A,B", in whatever order the Hashtable enumerates them. counter numbers the
	 * types from 1 and becomes each block's Type value.
	 */
	private static String createTagTypeList(Hashtable defaultTagTypes) {
		StringBuffer sbConfigBody = new StringBuffer();
		StringBuffer sbConfigHeader = new StringBuffer();
		sbConfigHeader.append("Configs=");
		int counter = 1;
		Enumeration enum1 = defaultTagTypes.elements();
		while (enum1.hasMoreElements()) {
			RfidTagType tagType = (RfidTagType) enum1.nextElement();
			String name = tagType.getName().replace(' ', '_');
			sbConfigHeader.append(name);
			if (enum1.hasMoreElements()) // not the last element?
				sbConfigHeader.append(COMMA);
			sbConfigBody.append(createConfigString(name, tagType, counter++));
		}
		sbConfigHeader.append( CR + sbConfigBody.toString() );
		return sbConfigHeader.toString();
	}

	/**
	 * Parse the configuration to create a Tag type.
	 * @param tagConfig
	 * @return
	 * @throws ConfigurationException
     * @throws  RfidException 
	 */
	public static RfidTagType createTagType(Configuration tagConfig) throws RfidException, ConfigurationException {
		// Validation comes first so every parseInt below sees a value already known to be an
		// integer in range.
		validateConfiguration(tagConfig);

		String Name= tagConfig.getParameterValue("Name");
		int NoOfBytes= Integer.parseInt(tagConfig.getParameterValue("NoOfBytes"));
		int NoOfBytesPerBlock= Integer.parseInt(tagConfig.getParameterValue("NoOfBytesPerBlock"));
		int TagIDPasswordLen= Integer.parseInt(tagConfig.getParameterValue("TagIDPasswordLen"));
		int TagIDLen= Integer.parseInt(tagConfig.getParameterValue("TagIDLen"));
		String areaReadString= tagConfig.getParameterValue("UserReadableAreas");
		String areaWriteString= tagConfig.getParameterValue("UserWritableAreas");
		// The constructor takes TagIDLen before TagIDPasswordLen and the writable areas before the
		// readable ones.
		RfidTagType tagType = new RfidTagTypeImpl(Name, NoOfBytes, NoOfBytesPerBlock, TagIDLen, TagIDPasswordLen, 
			getAreas(areaWriteString), getAreas(areaReadString));

		return tagType;
	}

	/**
	 * @param tagConfig
	 * @throws RfidException
	 * @throws ConfigurationException 
	 */
	 public static void validateConfiguration(Configuration tagConfig)
			throws RfidException, ConfigurationException {
		// 1. Type
		validEmptyString(tagConfig, "Type");
		// 2. NoOfBytes
		int noOfBytes = validInteger(1, validEmptyString(tagConfig, "NoOfBytes"), "Invalid NoOfBytes");
		// 3. NoOfBytesPerBlock
		int noOfBytesPerBlock = validInteger(1, validEmptyString(tagConfig, "NoOfBytesPerBlock"), "Invalid NoOfBytesPerBlock");
		// Both values are at least 1 here, so the modulo cannot divide by zero; 64 bytes with 8
		// per block passes, while 64 with 10 leaves 4 and is rejected.
		if(noOfBytes%noOfBytesPerBlock>0)
			throw new RfidException(1048581, "NoOfBytesPerBlock not align with NoOfBytes");
		if(noOfBytesPerBlock>noOfBytes)
			throw new RfidException(1048581, "NoOfBytesPerBlock > NoOfBytes");

		// 4. UserWritableAreas
		validArea(tagConfig, "UserWritableAreas", noOfBytes-1);
		// 5. UserReadableAreas
		validArea(tagConfig, "UserReadableAreas", noOfBytes-1);
		// 6. TagIDPasswordLen
		validInteger(0, validEmptyString(tagConfig, "TagIDPasswordLen"), "Invalid TagIDPasswordLen");
		// 7. TagIDLen
		int tagLen = validInteger(1, validEmptyString(tagConfig, "TagIDLen"), "Invalid TagIDLen");
		if( tagLen> noOfBytes )
			throw new RfidException(1048581, "TagIDLen > NoOfBytes");
	}

	/**
	 * NoOfBytes here is the highest valid byte index, since the caller passes noOfBytes-1, so a
	 * 64-byte tag allows positions 0 to 63. An empty area string yields no areas and passes.
	 */
	private static void validArea(Configuration tagConfig, String areaName, int NoOfBytes) throws ConfigurationException, RfidException{
		RfidTagUserArea[] areas = getAreas(tagConfig.getParameterValue(areaName));
		RfidTagUserArea area;
		for (int i = 0; i < areas.length; i++) {
			area =areas[i];
			if(area.getStartPos()>area.getEndPos())
				throw new RfidException(1048581, areaName + " startPos > endPos");
			if( area.getEndPos()>NoOfBytes || area.getStartPos()<0)
				throw new RfidException(1048581, areaName + " area segment is out of range");
		}
		// check overlap
		for (int i1 = 0; i1 < areas.length; i1++) {
			// Every ordered pair is tested, so an area wholly inside another is caught too: with
			// 0-20 and 3-9, the start 3 falls inside 0-20. Because both bounds are inclusive,
			// touching ranges such as 0-9 and 9-15 also count as overlapped.
			int start1= areas[i1].getStartPos(); 
			int end1= areas[i1].getEndPos(); 
			for (int j2 = 0; j2 < areas.length; j2++) {
				if( i1== j2) 
					continue;
				if( inclusive(areas[j2].getStartPos(), start1, end1 ) || inclusive(areas[j2].getEndPos(), start1, end1))
					throw new RfidException(1048581, areaName + " overlapped");
			}
		}
	}

	private static boolean inclusive(int number, int low, int high) {
		return (number >= low && number <= high);
	}

	/**
	 * A non-number and a value below minValue both raise RfidException 1048581; a NoOfBytes of 0
	 * gives the message "Invalid NoOfBytes<1".
	 */
	private static int validInteger(int minValue, String integerString, String msg) throws RfidException{
		try{
			int number =Integer.parseInt(integerString);
			if(number<minValue)
				throw new RfidException(1048581, msg + "<"+ minValue );
			return number;
		} catch (NumberFormatException e) {
			throw new RfidException(1048581, msg + " not integer");
		}
	}
	/**
	 * Only a zero-length value is rejected here; the raw value is returned so callers can hand it
	 * straight to validInteger.
	 */
	private static String validEmptyString(Configuration tagConfig, String paramName) throws ConfigurationException, RfidException{
		String pvalue = tagConfig.getParameterValue(paramName);
		if(pvalue.length()==0)
			throw new RfidException(1048581, "empty "+ paramName);
		return pvalue;
 	}

	/**
	 * Writes one block keyed by the underscored name. The Name entry keeps the original spelling,
	 * and Type is the sequence number passed in, not a value taken from the tag type.
	 */
	private static String createConfigString(String name, RfidTagType agType, int type) {
		StringBuffer body = new StringBuffer();
		body.append(name+"="+CR);
		body.append(name+"._Type=Tag"+CR);
		body.append(name+".Name="+agType.getName()+CR);
		body.append(name+".Type="+  Integer.toString(type)+CR);
		body.append(name+".NoOfBytes="+  Integer.toString(agType.getMemorySize())+CR);
		body.append(name+".NoOfBytesPerBlock="+  Integer.toString(agType.getNoOfBytesPerBlock())+CR);
		body.append(name+".UserWritableAreas="+getAreaString(agType.getUserWritableAreas())+CR);
		body.append(name+".UserReadableAreas="+getAreaString(agType.getUserReadableAreas())+CR);
		body.append(name+".TagIDPasswordLen="+  Integer.toString(agType.getTagIDPasswordLen())+CR);
		body.append(name+".TagIDLen="+  Integer.toString(agType.getTagIDLen())+CR);
		
		return body.toString();
	}

	/**
	 * 
	 * @param sString comma separated hexidecimal values representing bytes
	 * @return
	 */
	private static byte[] getBytes( String sString ) {
		StringTokenizer st = new StringTokenizer(sString,COMMA);
		byte[] data = new byte[st.countTokens()];
		int i = 0;
		String sToken;
		while( st.hasMoreTokens() ) {
			sToken = st.nextToken();
			data[i++] = (byte)Integer.parseInt(sToken,16);
		}
		return data;
	}

	private static String getByteString(byte[] data){
		StringBuffer sBuffer = new StringBuffer();
		int val;
		for(int i = 0; i < data.length; i++) {
			val = data[i];
			if (val < 0) val += 256;
			if (val < 16) sBuffer.append("0");
			sBuffer.append(Integer.toString(val,16).toUpperCase());
			if (i < data.length - 1) sBuffer.append(COMMA);
		}
		return sBuffer.toString();
	}

	/**
	 * Produces the text getAreas parses, e.g. areas 0-15 and 32-47 give "0-15,32-47"; no areas
	 * give an empty string.
	 */
	private static String getAreaString(RfidTagUserArea[] areas){
		StringBuffer sBuffer = new StringBuffer();
		for(int i = 0; i < areas.length; i++) {
			sBuffer.append( areas[i].getStartPos() );
			sBuffer.append( "-" );
			sBuffer.append( areas[i].getEndPos() );
			if (i < areas.length - 1) sBuffer.append(COMMA);
		}
		return sBuffer.toString();
	}
	
	/**
	 * Each token is split at its last hyphen, so a negative start such as "-1-5" parses to -1 and
	 * 5 and is left for validArea to reject. A token without a hyphen makes substring throw; that
	 * and any NumberFormatException are RuntimeExceptions, caught below and reported as
	 * RfidException 1048581 naming the whole string.
	 */
	private static RfidTagUserArea[] getAreas( String sString ) throws RfidException {
		StringTokenizer st = new StringTokenizer(sString,COMMA);
		RfidTagUserArea[] areas = new RfidTagUserArea[st.countTokens()];
		int i = 0;
		String sToken;
		int s,e;
		try{
			while( st.hasMoreTokens() ) {
				sToken = st.nextToken();
				int hyphenPos = sToken.lastIndexOf('-');
				
				s=parseInt(sToken.substring(0, hyphenPos));
				e=parseInt(sToken.substring(hyphenPos+1));
				areas[i++] = new RfidTagUserAreaImpl(s,e);
			}
			return areas;
		} catch (RuntimeException e1) {
			throw new RfidException(1048581, sString + " invalid");
		}
	}

	/**
	 * Parses an integer, ignoring leading and trailing blanks.
	 * @param s
	 * @return
	 */
	public static int parseInt(String s){
		// Only the space character is stripped. For " 12 " the backward loop stops at '2' with
		// strLen 3 and the forward loop finds '1' at 1, giving "12". A blank or empty string
		// leaves an empty substring, so Integer.parseInt throws NumberFormatException.
		int strLen = s.length();
		int pos = s.length()-1;;
		for(; pos>=0; pos--){
			if( s.charAt(pos)==' ')
				strLen=pos;
			else
				break;
		}
		int startPos = 0;
		for(int i=0; i<strLen; i++){
			if( s.charAt(i)!=' '){
				startPos =i;
				break;
			}
		}

		return Integer.parseInt(s.substring(startPos, strLen));
	}
	
	/**
	 * Replaces any existing file, writing a '#' line with the current date before content. An
	 * IOException is printed and not passed on, so callers cannot tell that the write failed.
	 */
	public static void createConfigFile(String cfg, String content) {
		File file = new File(cfg);
		try{
			FileWriter output = new FileWriter(file);
			output.write("#"+new Date()+CR);
			output.write(content);
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
