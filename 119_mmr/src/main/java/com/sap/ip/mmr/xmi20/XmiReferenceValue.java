/*
 * Resolves a reference value found while reading XMI and passes the result to the parent element
 * through receiveValue. A reference by xmi id is looked up in the context; when none is found, an
 * UnresolvedReference placeholder is registered under that id and passed on instead. External
 * hrefs are resolved entirely by the context. Static helpers build and parse the MMR href form
 * "MMR|mofid=…,qualifiedName=…,qualifiedNameOfType=…".
 */
package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.foundation.UtilitiesInternal;

import java.util.HashMap;
import java.util.Map;

import javax.jmi.reflect.RefObject;

public class XmiReferenceValue extends XmiElement {
	    
	public static final String HREF_PREFIX_MMR = "MMR";
	public static final String HREF_MOFID = "mofid";
	public static final String HREF_QN = "qualifiedName";
	public static final String HREF_QN_TYPE = "qualifiedNameOfType";
 
	/**
	 * Resolution happens during construction, so the parent receives its value right away.
	 */
	public XmiReferenceValue(XmiElement parent, XmiContext context, String xmiId){
		super(parent, context);
		init(parent, xmiId);
	}
	
	
	/**
	 * The parent stays unset until init or initExternal is called.
	 */
	public XmiReferenceValue(XmiContext context){
		super(context);
	}
		
	public final Object init(XmiElement parent, String xmiId){
		
		this.parent = parent;
		// the reference value can be:
		// 		internal ( && known)
		//		internal ( && unknown)
		//		external
		//
        // 1. the referentced class is known 
		Object obj = this.context.getReference(xmiId);
		
		if (obj  == null) {
			// 2. the referentced class is unknown
			// => unresolved reference
			obj = (Object) new UnresolvedReference();
			
			// The placeholder is both registered with the context and handed to the parent, so
			// both hold the same object.
			this.context.registerUnresolvedRef(xmiId, (UnresolvedReference)obj);
		}
			
		// pass the reference to the parent
		parent.receiveValue(obj);
		
		return obj;
	}

	/**
	 * 
	 * @param parent the element receiving the value
	 * @param hRef the external reference
	 */
	public Object initExternal(XmiElement parent, String hRef){
		
		this.parent = parent;
		
		Object obj = this.context.initExternal(hRef);
		
		// pass the reference to the parent
		parent.receiveValue(obj);
		
		return obj;
	}
	
	
	
	public static String encodeHrefMMR(RefObject ro){
		StringBuffer s = new StringBuffer();
		s.append(HREF_PREFIX_MMR);
		s.append('|');
		s.append(HREF_MOFID);
		s.append('=');
		s.append(ro.refMofId());
		// Only IMMRInstance objects add qualified names; other objects encode as "MMR|mofid=<id>"
		// alone.
		if (ro instanceof IMMRInstance){
			IMMRInstance mmri = (IMMRInstance)ro;
			String[] qn = mmri.getMmrQualifiedName();
			if ( qn != null && qn.length > 0){
				s.append(',');
				s.append(HREF_QN);
				s.append('=');
				// The encoded name is URL-encoded before it is appended; getQualifiedName reverses
				// this with urlDecode followed by decodeMmrQualifiedName.
				s.append(UtilitiesInternal.getUtilitiesInternal().urlEncode(UtilitiesInternal.getUtilitiesInternal().encodeMmrQualifiedName(qn)));
			}
			qn = mmri.get___QualifiedNameOfType();
			if (qn != null && qn.length > 0){
				s.append(',');
				s.append(HREF_QN_TYPE);
				s.append('=');
				s.append(UtilitiesInternal.getUtilitiesInternal().urlEncode(UtilitiesInternal.getUtilitiesInternal().encodeMmrQualifiedName(qn)));
			}
		}
		return s.toString();
	}
	
	public static Map decodeHrefMMR(String hrefData){
		Map map = new HashMap();
		if (hrefData != null){
			// Everything up to and including the first '|' is removed only when the string starts
			// with "MMR"; otherwise the whole string is parsed as pairs.
			if (hrefData.indexOf(HREF_PREFIX_MMR) == 0){
				int index = hrefData.indexOf('|') + 1;
				hrefData = hrefData.substring(index);
			}
			String[] parts = hrefData.split(",");
			for (int i = 0; i < parts.length; i++){
				String[] atrAndValue = parts[i].split("=");
				// Example: "MMR|mofid=ab,qualifiedName=x" gives {mofid=ab, qualifiedName=x}; a
				// part such as "mofid=" or one with no '=' is dropped, and later duplicate keys
				// overwrite earlier ones.
				if (atrAndValue.length > 1)
					map.put(atrAndValue[0], atrAndValue[1]);
			}
		}
		return map;
	}
	
	public static String getMofId(Map mapHref){
		return (String)mapHref.get(HREF_MOFID);
	}
	
	public static String[] getQualifiedName(Map mapHref){
		String s = (String)mapHref.get(HREF_QN);
		String[] qn = null;
		// A missing key returns null rather than an empty array.
		if (s != null){
			s = UtilitiesInternal.getUtilitiesInternal().urlDecode(s);
			qn = UtilitiesInternal.getUtilitiesInternal().decodeMmrQualifiedName(s);
		}
		return qn;
	}
	
	public static String[] getQualifiedNameOfType(Map mapHref){
		String s = (String)mapHref.get(HREF_QN_TYPE);
		String[] qn = null;
		if (s != null){
			s = UtilitiesInternal.getUtilitiesInternal().urlDecode(s);
			qn = UtilitiesInternal.getUtilitiesInternal().decodeMmrQualifiedName(s);
		}
		return qn;
	}
	
}
