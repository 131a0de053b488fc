/*
 * Holds one property's name, data type, value and source, and orders properties for display.
 * "name" comes first, "id" second and the rest alphabetically by name, ignoring case in English.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection;

import java.util.Locale;

public class ModelProperty implements Comparable<ModelProperty> {
	private String name;
	private String datatype;
	private String value;
	private String source;

	public ModelProperty(String name, String datatype, String value,
			String source) {
		this.name = name;
		this.datatype = datatype;
		this.value = value;
		this.source = source;
	}

	/**
	 * Equal names, such as two "id" entries, fall back to compareValue. "Width" against "height"
	 * compares "width" with "height" and sorts after it. If this name or the other property is
	 * null, the result is 0.
	 */
	public int compareTo(ModelProperty mp) {
		int result = 0;
		
		if(name != null && mp != null){
			if (name.toLowerCase(Locale.ENGLISH).equals("name")) {
				if(mp.getName().toLowerCase(Locale.ENGLISH).equals("name")){
					result = compareValue(mp);
				}else{
					result = -1;
				}
				
			}else if(name.toLowerCase(Locale.ENGLISH).equals("id")){
				if(mp.getName().toLowerCase(Locale.ENGLISH).equals("name")){
					result = 1;
				}else if(mp.getName().toLowerCase(Locale.ENGLISH).equals("id")){
					result = compareValue(mp);
				}else{
					result = -1;
				}
			}else if(mp.getName().toLowerCase(Locale.ENGLISH).equals("name") || mp.getName().toLowerCase(Locale.ENGLISH).equals("id")){
				result = 1;
			}else{
				result = name.toLowerCase(Locale.ENGLISH).compareTo(mp.getName().toLowerCase(Locale.ENGLISH));
				if(result == 0){
					result = compareValue(mp);
				}
			}
		}
		return result;
	}

	public int compareValue(ModelProperty mp) {
		// Case is ignored, so "Abc" and "abc" compare as equal; both values must be non-null.
		int result = value.toLowerCase(Locale.ENGLISH).compareTo(
				mp.getValue().toLowerCase(Locale.ENGLISH));

		return result;
	}

	public String getName() {
		return name;
	}

	public String getDataType() {
		return datatype;
	}

	public String getValue() {
		return value;
	}

	public String getSource() {
		return source;
	}

}
