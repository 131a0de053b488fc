package com.sap.ip.bi.base.application.display.layout;

import com.sap.ip.bi.base.application.display.control.IGenericCtrl;
import com.sap.ip.bi.base.application.display.element.IDisplayElement;
import com.sap.ip.bi.base.constants.Constant;

/**
 * Represents a layout. 
 * A layout is a container for other GUI elements. The layout positions its inner content either horizontal or vertical.
 */

public interface ILayoutCtrl extends IGenericCtrl
{
	
	public abstract Type getType();
	
	public abstract void setType(Type type);
	
	public abstract ILayoutInnerContent[] getInnerContent();
	
	public abstract int size();
	
	public abstract void add(ILayoutInnerContent[] innerLayout);
	
	public abstract ILayoutInnerContent add(ILayoutInnerContent innerContent);
	
	public abstract ILayoutInnerContent add(IDisplayElement content);
	
	public abstract boolean hasValidContent();
	
	/**
	 * Typesafe enumeration type
	 */	
	public static class Type extends Constant
	{
		public static final Type HORIZONTAL = new Type("HORIZONTAL");
		public static final Type VERTICAL = new Type("VERTICAL");
		
		/**
		 * The constructor is private, so HORIZONTAL and VERTICAL are the only layout types.
		 * Callers can rely on one of these two whenever a type has been set.
		 */
		private Type(String name) 
		{
			super(name);
		}
	}

}
