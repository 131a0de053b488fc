package com.sap.ip.me.webconsole.taglib;

import java.io.IOException;

import javax.servlet.jsp.tagext.TagSupport;

public class ImageTag extends TagSupport {
    
    private String src    = "";
    private String border = "";
    private String width  = "";
    private String height = "";
    private String name   = "";
    
    private static final String IMAGE_ROOT = "/mi/images/";
    
    public int doEndTag() {   
           // The tag has no body, so the whole element is built here; src is always written, even
           // when empty.
           StringBuffer sb = new StringBuffer();
           
           //write the start tag, then the border value if present
           sb.append( "<img src=\"" + src + "\"" ) ;
           // An empty string means the attribute was not given and is left out; a null passed to a
           // setter makes these equals calls throw NullPointerException.
           if( ! border.equals( "" ) ) {
               sb.append( " border=\"" + border + "\"" );
           }

           //if present, write the width value
           if( ! width.equals( "" ) ) {
               sb.append( " width=\"" + width + "\"" );
           }

           //if present, write the height value
           if( ! height.equals( "" ) ) {
               sb.append( " height=\"" + height + "\"" );
           }
           
           if (!name.equals("")) {
        	   sb.append(" name=\"" + name + "\"");
           }
           
           sb.append( " />" );
           
           // A write failure is only printed, and the rest of the page is still evaluated.
           try{
              pageContext.getOut().print( sb.toString() );
           } catch( IOException e ){
              e.printStackTrace();
           }
           
           return EVAL_PAGE;
    }

    /* Sets the border value. */
    public void setBorder( String aBorder ) {
       border = aBorder;
    }
    
     /* Sets the height value. */
    public void setHeight( String aHeight ) {
       height = aHeight;
    }
    
    /* Sets the name value. */
    public void setName( String value ) {
    	name = value;
    }
    
    /* Sets the src value. */
    public void setSrc( String aSrc ) {
       src = aSrc;
    }
    
    /* Sets the width value. */
    public void setWidth( String aWidth ) {
       width = aWidth;
    }
    
}
