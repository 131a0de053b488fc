package com.sap.ip.buildTools.misc;

import com.sap.ip.buildTools.data.AbstractData;
import com.sap.ip.buildTools.data.DataMapper;
import com.sap.ip.buildTools.misc.util.MappedIterator;

import java.util.StringTokenizer;

//! Numeric version (or release) name.
/*! Class <B>VersionName</B> implements a representation of a numeric 
    version or release name of the form <I>name</I> <B>/</B> <I>release</I>
    <B>#</B> <I>version</I>.
    For simplicity the first string component <I>name</I> is 
    usually the project name, however this is not necessarily the case.
    VersionNames are comparable, leading to a total order on them. 
    First their name <I>release</I> components are compared, following the rules
    for ReleaseName comparison. If this component is equal, then the
    <I>version</I> labels are compared as strings, the current version
    being greater than any label.
*/

public class VersionName implements Comparable {
  /**
   * A null label stands for the current version.
   */
  ReleaseName release;
  String label;
  String comment;
  VersionName context;
  private static final String RELEASE="release";
  private static final String LABEL="project";
  private static final String COMMENT="comment";

  public static class Iterator extends MappedIterator {
    public Iterator(java.util.Iterator i) {super(i);}
    public VersionName nextVersion(){return(VersionName)next();}
  }



  /**
   *  parse a include line of the form
   *   <CODE>ProjectName Release LabelOrCurrent  # comment</CODE>
   * returning the parsed VersionName object.
   * Lines skipped by ProjectVersionAccess.skipLine or having less than
   * three tokens return null as VersionName value.
   * @param line string
   * @return VersionName
  */
  public static VersionName parseIncludeLine(String line) {
    String comment=null;
    VersionName vn=null;
    line=line.trim();
    // The line is trimmed before skipLine sees it.
    if (!ProjectVersionAccess.skipLine(line)) {
      int i;
      // A '#' at position 0 is not split off here.
      if ((i=line.indexOf("#"))>0) {
        // The comment keeps any whitespace that follows '#'.
        comment=line.substring(i+1);
        line=line.substring(0,i);
      }
      StringTokenizer t=new StringTokenizer(line);
      // Lines with fewer than three tokens yield null. Tokens after the third are ignored.
      if (t.countTokens()>2) {
        String project=t.nextToken();
        String release=t.nextToken();
        String version=t.nextToken();
        vn=new VersionName(project,release,version);
        vn.setComment(comment);
      }
    }
    return vn;
  }

 /**
   * Construct new VersionName object for the current version
   * of the given release.
   * @param release name
   */
  public VersionName(ReleaseName release) {
    this.release=release;
    label=null;
  }

 /**
   * Construct new VersionName object: <name>: <release>/#current 
   * @param project name
   * @param release name
   */
  public VersionName(String project, String release) {
    this(new ReleaseName(project,release));
  }

 /**
   * Construct new VersionName object:
   * @param release name object
   * @param label string
   */
  public VersionName(ReleaseName release, String label) {
    this.release=release;
    // "current" is normalised to null so that it compares, hashes and prints the same as a missing
    // label.
    if (label!=null && label.equals("current")) label=null;
    this.label=label;
  }

 /**
   * Construct new VersionName object:
   * @param project name
   * @param release string
   * @param label string
   */
  public VersionName(String project, String release, String label) {
    this(new ReleaseName(project,release), label);
  }

 /**
   * set work context
   * @param ctx context
   */
  public void setContext(VersionName ctx) {
    context=ctx;
  }

 /**
   * retrieve work context
   * @return context
   */
  public VersionName getContext() {
    return context;
  }

 /**
   * set comment associated with this version-name.
   * @param c comment associated with this version-name.
   */
  public void setComment(String c) {
    comment=c;
  }

 /**
   * retrieve comment associated with this version-name.
   * @return comment associated with this version-name.
   */
  public String getComment() {
    return comment;
  }

  void setLabel(String label) {
    if (label!=null && label.equals("current")) label=null;
    this.label=label;
  }

 /**
   * retrieve project/component of this version-name.
   * @return project/component of this version-name.
   */
  public String getProjectName() {
    return release.getProjectName();
  }

 /**
   * retrieve release component of this version-name.
   * @return release component of this version-name.
   */
  public String getReleaseName() {
    return release.getReleaseName();
  }

 /**
   * retrieve version name of this version-name.
   * @return version of this version-name.
   */
  public String getLabelName() {
    return label==null?null:label.toString();
  }

 /**
   * retrieve version name of this version-name.
   * @return version of this version-name.
   */
  public String getLabelString() {
    return label==null?"current":label.toString();
  }

 /**
   * return project permanent part.
   * @return project permanent part.
   */
  public ReleaseName getRelease() {
    return release;
  }

 /**
   * retrieve label or null for current version.
   * @return label or null for current version.
   */
  public String getLabel() {
    return label;
  }

  /**
   * Compares only project names and ignores release and label. This matches equivalenceKey.
   */
  public boolean equivalent(Object o) {
    if (o!=null && o instanceof VersionName) {
      VersionName n=(VersionName) o;
      return getProjectName().equals(n.getProjectName());
    }
    return false;
  }

  public Object equivalenceKey() {
    return getProjectName();
  }

 /**
   * compare this versionName with argument.
   * @param o
   * @return comparison result
   */
  public int compareTo(Object o) {
    // The argument must be a VersionName, otherwise the cast throws. A null argument sorts below
    // this.
    if (o!=null) {
      VersionName n=(VersionName) o;
      int r=release.compareTo(n.getRelease());
      if (r==0) {
        if (label==null) {
          if (n.label!=null) {
            // current greater than temporary
            r=1;
          }
        } else if (n.label==null) {
          r=-1;
        } else r=label.compareTo(n.label);
      }
      return r;
    }
    return 1;
  }

  /**
   * test equality this versionName with argument.
   * @param o object
   * @return true when release and label are equal
   */
  public boolean equals(Object o) {
    // Release and label decide equality. Comment and context are ignored, and hashCode uses the
    // same two fields.
    if (o!=null && o instanceof VersionName) {
      VersionName n=(VersionName) o;
      if (label==null) {
        return n.label==null && n.release.equals(release);
      } else if (n.label==null) {
        return label==null && n.release.equals(release);
      } else return n.label.equals(label) && n.release.equals(release);
    }
    return false;
  }


  /**
   * return hash value for this versionName.
   * @return int as hash value
   */
  public int hashCode() {
    return release.hashCode()+(label == null ? 0 : label.hashCode());
  }

  /**
   * return line appropriate for using this VersionName object
   * within ProjectVersionFile. 
   * @return the line for including this versionName in
   * a ProjectVersion configuration file
   */
  public String asIncludeLine() {
    // Written in the token order that parseIncludeLine reads back. A null label is written as
    // "current", which parses back to null.
    String s=getProjectName()+" "+getReleaseName()+" "+
              (label==null?"current":label);
    if (comment!=null) s+="  # "+comment;
    return s;
  }

  public String toString() {
    return release+"#"+(label==null?"current":label);
  }

  /*--------------------------------------------------*/
  /* I/O routines                                     */
  /*--------------------------------------------------*/


  /**
   * parse a version-name object from a data structure
   * The version-name object is returned as <I>AbstractData.Value</I>.
   *
   * @param v AbstractData.Value.
   * @return VersionName object.
   */
  public static VersionName parseData(AbstractData.Value v) {
    // Returns null for a missing value or a value that is not a structure.
    if (v==null) return null;
    if (v.isStructure()) {
      AbstractData.Structure s = (AbstractData.Structure) v;
      ReleaseName release = (ReleaseName)
                                DataMapper.parseData(s.getField(RELEASE));
      // A missing label field yields the current version, because getData writes the label only
      // when it is non-null.
      String label=null;
      String comment=null;
      if ((v=s.getField(LABEL))!=null)
          label = DataMapper.parseString(v);
      if ((v=s.getField(COMMENT))!=null)
          comment = DataMapper.parseString(v);
      VersionName vn=new VersionName(release,label);
      if (comment!=null) vn.setComment(comment);
      return vn;
    }
    return null;
  }

  /**
   * create a data structure for a version-name object.
   */
  public AbstractData.Value getData() {
    AbstractData.Structure s=new AbstractData.SimpleStructure();
    s.setField(RELEASE,DataMapper.getData(release));
    if (label!=null) s.setField(LABEL,DataMapper.getData(label));
    if (comment!=null) s.setField(COMMENT,DataMapper.getData(comment));
    return s;
  }

}
