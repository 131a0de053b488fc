package com.sap.ip.mmr.generate.jmi;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * CodeContainer, allows to group Java code elements into methods and templates, and to print the code, for testing or creation of the Java code file.
 *
 */
public class CodeContainer {
  /**
   * List of CodeMethods.
   * See also {@link CodeMethod}.
   */
  private List methods = new ArrayList( 100 );
  /**
   * List of Templates.
   * A template is just a String.
   */
  private List templates = new ArrayList( 10 );
  /** Location for logging. */
  protected final static Location location = Utilities.getUtilities().getLocation( CodeContainer.class );
  
  /**
   * Add code template.
   *
   * @param qualifiedName template name 
   */
  public void addTemplate(String qualifiedName) {
    final String method = "addTemplate(String qualifiedName)";

    // A template that cannot be read is logged and skipped, so the container keeps only the
    // templates that loaded.
    String template = RepositoryServer.getRepositoryFS().getResourceAsString( qualifiedName, false, null );
    if( template == null ) {
      Repository.getCategory().errorT( location, method, MMRResourceAccessor.getInstance().getMessageText( "2500" ), new Object[] { qualifiedName } );
    } else {
      templates.add( template );
    }
  }
  /**
   * Method exists.
   *
   * @param name method name
   * @return true if method exists
   */
  public boolean containsMethod( String name ) {
    boolean flag = false;
    CodeMethod cm;
    Iterator iter;
    iter = methods.iterator(); 
    while( iter.hasNext() && ( ! flag ) ) {
      cm = (CodeMethod) iter.next();
      // Names match exactly and are case-sensitive. A null argument throws NullPointerException
      // from compareTo, and the loop stops at the first match.
      if( cm.name.compareTo( name ) == 0 ) flag = true;
    }
    return flag;
  }
  /**
   * Return method. Returns null if not found.
   *
   * @param   name    method name
   * @return          method
   */
  public CodeMethod getMethod( String name ) {
    CodeMethod cmFound = null;
    CodeMethod cm;
    Iterator iter;
    iter = methods.iterator(); 
    while( iter.hasNext() && ( cmFound == null ) ) {
      cm = (CodeMethod) iter.next();
      if( cm.name.compareTo( name ) == 0 ) cmFound = cm;
    }
    return cmFound;
  }
  /**
   * Add method. The same method can be added twice (overwritten).
   *
   * @param   method  Code method
   */
  public void addMethod( CodeMethod method ) {
    final String methodName = "addMethod(CodeMethod method)";
    if( containsMethod( method.name ) ) {
      // overwrite
      Repository.getCategory().errorT( location, methodName, MMRResourceAccessor.getInstance().getMessageText( "2501" ), new Object[] { method.name } );
      // Replacing removes the earlier entry and appends the new one, so a redefined method moves
      // to the end of the output order. The entry is logged as an error even though processing
      // continues.
      methods.remove( getMethod( method.name ) );
    }
    methods.add( method );
  }
  /**
   * Returns code from list.
   * 
   * @param list A list containing strings (lines)
   * @return contents as a String
   */
  public static String getCode( List list ) {
    StringBuffer buf = new StringBuffer();
    String str;
    Iterator iter;
    iter = list.iterator();
    while( iter.hasNext() ) {
      str = (String) iter.next();
      buf.append( str );
      // Every line, including the last, ends with the system line separator. An empty list yields
      // an empty string.
      buf.append( Utilities.SystemLineSeparator );
    }
    return buf.toString();
  }

  /**
   * String representation for debug
   * @return debug string
   */
  public String toString() {
    // Methods come first, then two blank lines, then each template followed by a blank line. This
    // text is spliced into generated class bodies, so this order is the order of the generated
    // code.
    StringBuffer buf = new StringBuffer();
    Iterator iter;
    CodeMethod cm;    
    String template;

    iter = methods.iterator();
    while( iter.hasNext() ) {
      cm = (CodeMethod) iter.next();
      buf.append( cm.toString() );
      buf.append( Utilities.SystemLineSeparator );
    }
    buf.append( Utilities.SystemLineSeparator );
    buf.append( Utilities.SystemLineSeparator );
    iter = this.templates.iterator();
    while( iter.hasNext() ) {
      template = (String) iter.next();
      buf.append(template);
      buf.append( Utilities.SystemLineSeparator );
      buf.append( Utilities.SystemLineSeparator );
    }
    return buf.toString();
  }
  /**
   * Code method.
   *
   * @param name method name
   * @return code method
   */
  public static CodeMethod getCodeMethod( String name ) {
    return new CodeMethod( name );
  }
  /**
   * Helper class for code element method.
   * 
   */
  public static class CodeMethod {
    protected String   name;
    protected List     header = new ArrayList( 1 );
    protected String   signature;
    protected List     body   = new ArrayList( 1 );

    /**
     * Constructor with parameter
     *
     * @param name method's name
     */
    public CodeMethod( String name ) {
      this.name = name;
    }
    /**
     * Set signature method
     * @param signature method's signature
     */
    public void setSignature( String signature ) {
      this.signature = signature;
    }
    /**
     * Add header method
     *
     * @param headerLine header line method
     */
    public void addHeader( String headerLine ) {
      header.add( headerLine );
    }
    /**
     * Add body method
     *
     * @param bodyLine body line method
     */
    public void addBody( String bodyLine ) {
      body.add( bodyLine );
    }
    /**
     * Get body
     *
     * @return body method
     */
    public List getBody() {
       // This returns the live list, so lines added through it also appear in toString.
       return body;
    }
    /**
     * String representation for debug
     * @return debug string
     */
    public String toString() {
      StringBuffer buf = new StringBuffer();
      Iterator iter;
      String str;

      iter = header.iterator();
      while( iter.hasNext() ) {
        str = (String) iter.next();
        buf.append( str );
        buf.append( Utilities.SystemLineSeparator );
      }
      // A signature that was never set prints as the text null.
      buf.append( signature );
      buf.append( " {" );
      buf.append( Utilities.SystemLineSeparator );
      iter = body.iterator();
      while( iter.hasNext() ) {
        str = (String) iter.next();
        // Body lines are indented by two spaces; header lines are not.
        buf.append( "  " );
        buf.append( str );
        buf.append( Utilities.SystemLineSeparator );
      }
      buf.append( "}" );
      buf.append( Utilities.SystemLineSeparator );
      return buf.toString();
    }
  }
}
