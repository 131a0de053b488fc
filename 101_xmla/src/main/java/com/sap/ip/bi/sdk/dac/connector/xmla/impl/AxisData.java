package com.sap.ip.bi.sdk.dac.connector.xmla.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIResultSetData;

import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class that store axis metadata/data and member
 * information.
 *
 */
class AxisData {
	/**
	 * Columns are laid out member by member, in this list's order.
	 */
	private ArrayList members = new ArrayList();
	private HashMap memberTypes;
	
	private IBIColumnMetaData[] axisMetaData = null;
	private IBIResultSetData axisData = null;
	//The ArrayList for the data
	private ArrayList dataArrayList = new ArrayList();
    private IBIConnectionInfo connectionInfo;
	
	AxisData(IBIConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

	/**
	 * @return the axisMetaData
	 */
	IBIColumnMetaData[] getAxisMataData() {
		return axisMetaData;
	}

	/**
	 * @return the axisData
	 */
	IBIResultSetData getAxisData() {
		return axisData;
	}
	
	/**
	 * Returns the size of the metadata for the axis member.
	 * @param index
	 * 		index of memeber in (@link members).
	 * @return
	 * 		size of metadata
	 */
	int getAxisMemberSize(int index){
		return ((AxisMember)members.get(index)).getMetaDataSize();
	}
	
	/**
	 * Add the member of the axis.
	 * @param memberName
	 */
	void addAxisMember(String memberName){
		AxisMember member = new AxisMember(memberName);
		
		members.add(member);
	}
	
	/**
	 * Get the size of the axis members.
	 * @return
	 */
	int getAxisMemberCount(){
		return members.size();
	}
	
	/**
	 * Returns the name of the axis member.
	 * @param index
	 * 		index of the member in the member ArrayList
	 * @return
	 * 		String name of axis member
	 */
	String getAxisMemberName(int index){
		return ((AxisMember)members.get(index)).getName();
	}
	
	/**
	 * Returns the appropriate AxisMember based on the memberName.
	 * Will return {@code null} if not found.
	 * @param memberName
	 * @return
	 * 		the AxisMember
	 */
	private AxisMember getAxisMember(String memberName){
		// Returns the first match, so a duplicate member name is never reached. Callers ignore
		// unknown names.
		AxisMember axisMember = null;
		for (int i=0; i<members.size(); i++){
			if (getAxisMemberName(i).equals(memberName)){
				axisMember = (AxisMember)members.get(i);
				break;
			}
		}
		return axisMember;
	}
	
	/**
	 * Sets up the axisData with all the metadata info.
	 */
	void setupAxisData () {
		axisData = new BIResultSetData(this.connectionInfo,dataArrayList);
	}
	
	/**
	 * Set the memberTypes HashMap
	 * @param memberTypes
	 * 		HashMap containing member name and type
	 */
	void setMemberTypes ( HashMap memberTypes ) {
		this.memberTypes = memberTypes;
	}
	
	/**
	 * Sets up the data in the appropriate tempData arrays in each of the AxisMember (@link members).
	 * @param axisMemberName
	 * 		Name of the axis member
	 * @param value
	 * 		Actual data value of the data
	 * @param type
	 * 		type of the data
	 */
	void addMemberDataToArray ( String axisMemberName, String value, String type ) {
		AxisMember axisMember = this.getAxisMember(axisMemberName);
		if ( axisMember != null ){
			axisMember.addMemberDataToArray(value, type);
		}
	}
	
	/**
	 * Adds the data of the member to the main data array list.
	 * Note: need to have new array of data here because if not, we would be having
	 * 	a list of same object repeated
	 */
	void addMemberToArray () {
		// A new array is needed for each row, because the list keeps references.
		Object[] memberContent = new Object[this.getAxisMetaDataSize()];
		//get the memberData object from the axis member
		//copy into the data object
		//then copy into main dataArrayList
		Object[] temp;
		int index = 0;
		for ( int i=0; i<members.size(); i++ ) {
			temp = ((AxisMember)members.get(i)).getMemberData();
			//Avoid Null Pointer Exception
			if ( temp == null ) break;
			for ( int j=0; j<temp.length; j++, index++ ) {
				memberContent[index] = temp[j];
			}
		}
		dataArrayList.add(memberContent);
	}
	
	/**
	 * Return total metaData size of the Axis data
	 * @return total metaData size
	 */
	private int getAxisMetaDataSize () {
		// Each member counts at least 4. A member with DisplayInfo and one attribute counts 6.
		int size = 0;
		for ( int i=0; i<members.size(); i++ ) {
			size += ((AxisMember)members.get(i)).getMetaDataSize();
		}
		return size;
	}
	
	/**
	 * Sets up the temporary metadata for the axis member based on the XML.
	 * @param axisMemberName
	 * 		Axis member name
	 * @param key
	 * 		key of the type of attribute
	 * @param keyName
	 * 		name of the type of attribute
	 */
	void setupTempMetaData ( String axisMemberName, String key, String keyName ) {
		AxisMember axisMember = this.getAxisMember(axisMemberName);
		if ( axisMember != null ) {
			axisMember.setupTempMeta(key, keyName);
		}
	}
	
	/**
	 * After all the metaData is setup for each of the axisMember,
	 * call this to consolidate all the metadata and sets up the axisMetaData.
	 */
	void setupAxisMetaData() {
		// Call this only after every setupTempMetaData call. Fixed slots that were never set stay
		// null here.
		axisMetaData = new IBIColumnMetaData[this.getAxisMetaDataSize()];
		AxisMember ax;
		Object[] tempMeta;
		int index = 0;
		for ( int i=0; i<members.size(); i++ ) {
			ax = (AxisMember)members.get(i);
			tempMeta = ax.getTempMeta();
			for ( int j=0; j<tempMeta.length; j++, index++ ) {
				axisMetaData[index] = (BIColumnMetaData)tempMeta[j];
			}
		}
	}
	
	/**
	 * Add the member data into the temporary CP member.
	 * @param axisMemberName
	 * 		Name of the axis member.
	 */
	void addMemberCP ( String axisMemberName ) {
		AxisMember axisMember = this.getAxisMember(axisMemberName);
		if ( axisMember != null ) {
			axisMember.addMember_CP();
		}
	}
	
	/**
	 * Calculate Cross Join before adding the data into dataArrayList.
	 */
	void calculateCrossJoin ( int cpSize ) {
		// k[j] is the product of the cross-join list sizes of all members after j, and serves as
		// the weight of that member's digit. For sizes 2, 3 and 4, k is {12, 4, 1}, and position 7
		// decodes to indices 0, 1 and 3.
		if ( members.size() == 0 ) return;
		//Uses for calculation
		int [] k = new int[members.size()];
		int relativePos;
		//initial pre-values
		k[members.size() - 1] = 1;
		for ( int i=members.size()-1; i>0; i-- ) {
			k[i-1] = k[i] * ((AxisMember)members.get(i)).getMember_CP().size(); 
		}
		ArrayList objects; //Object that stores the member elements
		int currentPos = 0, index = 0;
		// One row is appended per count of cpSize. A value of zero or less appends nothing, but
		// the lists are still cleared below.
		while (cpSize>0 ) {
			//Initial
			objects = new ArrayList();
			relativePos = currentPos;
			//Calculation
			ArrayList memberData;
			Object[] temp;
			for ( int j=0; j<members.size(); j++ ) {
				memberData = ((AxisMember)members.get(j)).getMember_CP();
				index = relativePos/k[j];
				temp = (Object[])memberData.get(index);
				for ( int i=0; i<temp.length; i++ ) {
					objects.add(temp[i]);
				}
				// Keeping only the remainder makes the next member's index come from the lower
				// digits of the position.
				relativePos %= k[j];
			}
			currentPos++;
			dataArrayList.add(objects.toArray());
			cpSize--;
		}
		
		//Need to clear such that it won't contain wrong and too huge information
		for ( int i=0; i<members.size(); i++ ) {
			((AxisMember)members.get(i)).refreshMember_CP();
		}
		
	}
	
	/**
	 * AxisMember for each of the axis members.
	 * To be used specifically for this class only.
	 *
	 */
	class AxisMember {
		private String memberName;
		/**
		 * Slots 0 to 3 are fixed: caption, unique name, level unique name and level number.
		 * DisplayInfo and attribute columns are appended from index 4. metaDataKeys stays parallel
		 * to this array, index for index.
		 */
		private Object[] tempMetaData = new Object[4];
		private Object[] metaDataKeys = new Object[4];
		
		private Object[] dataArray = null;
		
		private ArrayList cpMember = new ArrayList();
		
		AxisMember ( String name ) {
			this.memberName = name;
		}
		
		/**
		 * @return the member name of the axis
		 */
		String getName() {
			return this.memberName;
		}
		
		/**
		 * @return the metaData size of the axis
		 */
		int getMetaDataSize () {
			return tempMetaData.length;
		}
		
		/**
		 * Return the ColumnMetaData of the axis member
		 * @return
		 * 		the metaData for the axis member
		 */
		Object[] getTempMeta() {
			return this.tempMetaData;
		}
		
		/**
		 * Returns the memberData in Object[]
		 * @return
		 * 		the member data
		 */
		Object[] getMemberData() {
			return dataArray;
		}
		
		/**
		 * Sets up the temporary metadata of the axis member(member without any data, just metadata).
		 * @param key
		 * 		key of the attribute
		 * @param keyName
		 * 		name of the type of attribute
		 */
		void setupTempMeta ( String key, String keyName ) {
			// memberTypes must be set before this call. The looked-up type drives value conversion
			// only, because the fixed slots always use VARCHAR or INTEGER metadata.
			Integer type = (Integer)memberTypes.get(key);
			//put integer default as varchar
			if ( type == null ) {
				type = new Integer (12); 
			}
			Object[] keyType = new Object[2];
			keyType[0] = key;
			keyType[1] = type;
			//Loop through to find which type of data is this
			if ( key.equals("UName") ) {
				tempMetaData[1] = new BIColumnMetaData(connectionInfo, Types.VARCHAR, 
						memberName + "." + IBICursorColumn.MEMBER_UNIQUE_NAME.toString());
				metaDataKeys[1] = keyType;
			}
			else if ( key.equals("Caption") ) {
				tempMetaData[0] = new BIColumnMetaData(connectionInfo, Types.VARCHAR,
						memberName + "." + IBICursorColumn.MEMBER_CAPTION.toString());
				metaDataKeys[0] = keyType;
			}
			else if ( key.equals("LName") ) {
				tempMetaData[2] = new BIColumnMetaData(connectionInfo, Types.VARCHAR, 
						memberName + "." + IBICursorColumn.LEVEL_UNIQUE_NAME.toString());
				metaDataKeys[2] = keyType;
			}
			else if ( key.equals("LNum") ) {
				tempMetaData[3] = new BIColumnMetaData(connectionInfo, Types.INTEGER, 
						memberName + "." + IBICursorColumn.LEVEL_NUMBER.toString());
				metaDataKeys[3] = keyType;
			}
			else if ( key.equals("DisplayInfo")) {
				int size = tempMetaData.length;
				// The local array shadows the field. Both arrays grow by one together, so their
				// indexes keep matching. A repeated key appends a second column, and data only
				// reaches the first match.
				Object[] tempMetaData = new Object[size + 1];
				System.arraycopy(this.tempMetaData, 0, tempMetaData, 0, size);
				tempMetaData[size] = new BIColumnMetaData(connectionInfo, Types.INTEGER, 
						memberName + "." + IBICursorColumn.DISPLAY_INFO.toString());
				this.tempMetaData = tempMetaData;
				Object[] metaDataKeys = new Object[size + 1];
				System.arraycopy(this.metaDataKeys, 0, metaDataKeys, 0, size);
				metaDataKeys[size] = keyType;
				this.metaDataKeys = metaDataKeys;
			}
			//Code that is based on Attribute that is not included in the above()
			else {
				// keyName must contain '[' before a later ']', or substring throws. For
				// "[Product].[Color]" the name used is "Color".
				String metaDataName = keyName.substring(keyName.lastIndexOf('[')+1, keyName.lastIndexOf(']'));
				metaDataName = memberName + "." + "Attribute" + "." + metaDataName
				+ "."  + IBICursorColumn.VALUE;
				int size = tempMetaData.length;
				Object[] tempMetaData = new Object[size + 1];
				System.arraycopy(this.tempMetaData, 0, tempMetaData, 0, size);
				tempMetaData[size] = new BIColumnMetaData(connectionInfo, type,metaDataName);
				this.tempMetaData = tempMetaData;	
				Object[] metaDataKeys = new Object[size + 1];
				System.arraycopy(this.metaDataKeys, 0, metaDataKeys, 0, size);
				metaDataKeys[size] = keyType;
				this.metaDataKeys = metaDataKeys;
			}
		}
		
		/**
		 * This is to add the metaData to the appropriate place of the temporary array to be stored into the
		 * dataArrayList
		 * @param value
		 * 		Value of the meta data
		 * @param type
		 * 		Type of the metadata based on XML tags
		 */
		void addMemberDataToArray ( String value, String type ) {
			// dataArray is sized once, on the first value. All metadata, including DisplayInfo and
			// attributes, must be set up before any data arrives, because later growth does not
			// resize it.
			if ( dataArray == null ) dataArray = new Object[this.getMetaDataSize()];
			int i = 0;
			// Every key slot scanned before the match must have been set up, or the cast and index
			// throw a NullPointerException.
			for ( ; i<metaDataKeys.length; i++ ) {
				if ( type.equals(((Object[])metaDataKeys[i])[0]) ) {
					break;
				}
			}
			// A type with no matching key is dropped silently.
			if ( i == metaDataKeys.length ) return;
			dataArray[i] = DatasetContentHandler.getValueObject(value, (Integer)((Object[])metaDataKeys[i])[1]);
		}
		
		/**
		 * Add the member Data to the cpMember for CrossJoin.
		 */
		void addMember_CP () {
			cpMember.add(dataArray == null ? null : (Object[])dataArray.clone());
		}
		
		/**
		 * return the array for cp
		 * @return the cpMember
		 */
		ArrayList getMember_CP() {
			return cpMember;
		}
		
		/**
		 * clear the Member CP for each of the Member
		 */
		void refreshMember_CP() {
			cpMember.clear();
		}
		
	}


}
