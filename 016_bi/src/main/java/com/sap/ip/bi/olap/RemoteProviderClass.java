/*
 * JMI factory interface that creates RemoteProvider instances, either with no arguments or with
 * every attribute passed positionally.
 */
package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface RemoteProviderClass
  extends RefClass
{
  /**
   * The MOF name is that of the created type, RemoteProvider, while QUALIFIED_NAME_JAVA names this
   * factory interface.
   */
  public final static String[] QUALIFIED_NAME_MOF =
  {
    "bi",
    "olap",
    "RemoteProvider",
  };
  public final static String QUALIFIED_NAME_JAVA =
    "com.sap.ip.bi.olap.RemoteProviderClass";

 
  RemoteProvider createRemoteProvider();
 
  /**
   * Arguments bind by position only, so callers must keep this exact order. The last two, type and
   * functionModule, match RemoteProvider setters; the info source is not a parameter here.
   */
  RemoteProvider createRemoteProvider(
    String name,
    String TID,
    TlogoKind tlogo,
    String caption,
    boolean isLocked,
    String version,
    String assemblyLanguage,
    String assemblyAuthor,
    String createdBy,
    ObjectStatusKind status,
    ObjectVersionKind objectVersion,
    String createdAt,
    String changedBy,
    String changedAt,
    String releasedAt,
    OriginKind origin,
    String owner,
    VisibilityKind externalVisibility,
    boolean va,
    boolean iv,
    TableDataCategory dataCategory,
    boolean hb,
    RemoteProvType type,
    String functionModule 
  );  
}
