/*
 * Maps object services node types to a text key and an optional mime reference, and resolves them
 * for display. A static table keyed by the type's name is filled once when the class initializes.
 * getText turns the stored key into a localized string through the caller's localizer, while
 * getMime returns the stored mime reference as is. Types missing from the table yield null from
 * both lookups.
 */
package com.sap.ip.bi.bics.objectservices.consumer.impl;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.shared.SharedMimes;
import com.sap.ip.bi.shared.SharedText;

import java.util.HashMap;
import java.util.Map;

public class NodeTypeTextHelper
{
  /**
   * Keyed by OsNodeType.getName() rather than by the type object, so two types with the same name
   * would share one entry, with the later registration winning. It is written only during class
   * initialization and only read afterwards.
   */
  private static Map<String, NodeTypeInfo> s_typeLocalizationMapper = new HashMap<String, NodeTypeInfo>();

  static
  {
    // Registered with a literal key rather than a SharedText constant, plus the closed-folder
    // mime.
    putType(OsNodeType.UNKNOWN, "DUMM", SharedMimes.FOLDER_CLOSE);
    // Top-level types use the two-argument form, so they carry no mime and getMime returns null
    // for them.
    putType(OsNodeTypeTopLevel.ROOT, SharedText._ROOT);
    putType(OsNodeTypeTopLevel.SYSTEMS_TOPLEVEL, SharedText._SYSTEMS);
    putType(OsNodeTypeTopLevel.SYSTEM, SharedText._SYSTEM);
    putType(OsNodeTypeTopLevel.SYS_INFOAREA_TOPLEVEL, SharedText._INFOAREA);
    putType(OsNodeTypeTopLevel.SYS_ROLES_TOPLEVEL, SharedText._0112_ROLES);
    putType(OsNodeTypeTopLevel.SYS_HISTORY_TOPLEVEL, SharedText._0111_HISTORY);
    putType(OsNodeTypeTopLevel.SYS_FAVORITES_TOPLEVEL, SharedText._FAVORITES);
    putType(OsNodeTypeTopLevel.SYS_VIRTUAL_AREA_TOPLEVEL, SharedText._VIRTUAL_AREA);
    putType(OsNodeTypeTopLevel.PORTAL_ROLES_TOPLEVEL, SharedText._PORTAL_ROLES);
    putType(OsNodeTypeTopLevel.PORTAL_PCD_TOPLEVEL, SharedText._PORTAL_FOLDERS);
    putType(OsNodeTypeTopLevel.PORTAL_CONTENT_TOPLEVEL, SharedText._CONTENT);
    putType(OsNodeTypeTopLevel.KM_FAVORITES_TOPLEVEL, SharedText._FAVORITES);
    putType(OsNodeTypeTopLevel.KM_BEX_PORTFOLIO, SharedText._BEX_PORTFOLIO);
    putType(OsNodeTypeTopLevel.KM_MY_BEX_PORTFOLIO, SharedText._MY_BEX_PORTFOLIO);
    putType(OsNodeTypeTopLevel.KM_ALL, SharedText._KM_ROOT);
    putType(OsNodeTypeLeaf.PORTAL_PCD_FOLDER, SharedText._PORTAL_FOLDER, SharedMimes.FOLDER_CLOSE);

    // since there are no icons for unknown type, overriding them to what they would appear as.
    putType(OsNodeTypeLeaf.PORTAL_PCD_LEAF, SharedText._DUMMY, SharedMimes.FOLDER_CLOSE);
    putType(OsNodeTypeLeaf.PORTAL_IVIEW, SharedText._DUMMY, SharedMimes.FOLDER_CLOSE);

    putType(OsNodeTypeLeaf.PORTAL_ROLES_NODE, SharedText._DUMMY, SharedMimes.FOLDER_CLOSE);
    putType(OsNodeTypeLeaf.PORTAL_LINK_BOOKMARK, SharedText._BI_IVIEW_PCD, SharedMimes.DOCUMENT_HTML);
    putType(OsNodeTypeLeaf.QUERY, SharedText._0045_QUERY, SharedMimes.QUERY);
    putType(OsNodeTypeLeaf.VIEW, SharedText._0044_VIEW, SharedMimes.QUERY_VIEW);
    // Several types share one text key and mime: VIEW, QUERY_VIEW and QUERY_VIEW_3X all resolve to
    // the same text and icon.
    putType(OsNodeTypeLeaf.QUERY_VIEW, SharedText._0044_VIEW, SharedMimes.QUERY_VIEW);
    putType(OsNodeTypeLeaf.QUERY_VIEW_3X, SharedText._0044_VIEW, SharedMimes.QUERY_VIEW);
    putType(OsNodeTypeLeaf.AREA, SharedText._INFOAREA, SharedMimes.INFOAREA);
    putType(OsNodeTypeLeaf.INFOPROVIDER, SharedText._0049_INFOPROVIDER, SharedMimes.EXTERNAL_CUBE);
    putType(OsNodeTypeLeaf.EXTERNAL_CUBE, SharedText._EXTERNAL_CUBE, SharedMimes.EXTERNAL_CUBE);

    putType(OsNodeTypeLeaf.SCHEMA, SharedText._SCHEMA, SharedMimes.FOLDER_CLOSE);
    putType(OsNodeTypeLeaf.RELATIONAL_CATALOG, SharedText._CATALOG, SharedMimes.REL_CATALOG);
    putType(OsNodeTypeLeaf.RELATIONAL_SCHEMA, SharedText._SCHEMA, SharedMimes.REL_SCHEMA);
    putType(OsNodeTypeLeaf.RELATIONAL_TABLE, SharedText._TABLE, SharedMimes.REL_TABLE);


    putType(OsNodeTypeLeaf.REPORT, SharedText._DUMMY, SharedMimes.FOLDER_CLOSE); 
    putType(OsNodeTypeLeaf.TEMPLATE, SharedText._TEMPLATE, SharedMimes.DOCUMENT_HTML); 
    putType(OsNodeTypeLeaf.KM_NODE, SharedText._DUMMY, SharedMimes.FOLDER_CLOSE);
    putType(OsNodeTypeLeaf.KM_BOOKMARK, SharedText._BI_IVIEW_KM, SharedMimes.DOCUMENT_HTML);
    putType(OsNodeTypeLeaf.PLANNING_FUNCTION, SharedText._PLSE, SharedMimes.PLANNING_FUNCTION); 
    putType(OsNodeTypeLeaf.PLANNING_SEQUENCE, SharedText._PLSQ, SharedMimes.PLANNING_SEQUENCE);
    putType(OsNodeTypeLeaf.AGGR, SharedText._ALVL, SharedMimes.AGGR);  
    // Registered without a mime, so getMime yields null for selection objects.
    putType(OsNodeTypeLeaf.SELECTION_OBJECT, SharedText._0276_SELECTION_OBJECT);

    putType(OsNodeTypeLeaf.INFOCUBE, SharedText._INFOCUBE, SharedMimes.INFOCUBE);
    putType(OsNodeTypeLeaf.INFOOBJECT, SharedText._INFOOBJECT_SAPTERM, SharedMimes.INFOOBJECT);
    putType(OsNodeTypeLeaf.INFOSET, SharedText._INFOSET, SharedMimes.INFOSET);
    putType(OsNodeTypeLeaf.MULTIPROVIDER, SharedText._MULTIPROVIDER, SharedMimes.MULTIPROVIDER);
    putType(OsNodeTypeLeaf.ODSO, SharedText._ODSO, SharedMimes.ODSO);




    // These pass literal strings as the localization key and no mime; getText hands them to the
    // localizer against SharedText like any other key.
    putType(OsNodeTypeLeaf.ENVIRONMENT, "environment");       
    putType(OsNodeTypeLeaf.MODEL, "model");

  }

  /**
   * Each call replaces any earlier entry for the same type name.
   */
  private static void putType(OsNodeType nt, String localizationRef, String mimeRef)
  {
    NodeTypeInfo nti = new NodeTypeInfo();
    nti.localizationRef = localizationRef;
    nti.mimeRef = mimeRef;
    s_typeLocalizationMapper.put(nt.getName(), nti);
  }

  /**
   * Convenience form that stores a null mime reference.
   */
  private static void putType(OsNodeType nt, String localizationRef)
  {
    putType(nt, localizationRef, null);
  }

  /**
   * Returns null for an unregistered type without consulting the localizer; otherwise the
   * localizer resolves the stored key against SharedText. nt must be non-null, and so must
   * localizer for registered types, since both are dereferenced without a check.
   */
  public static final String getText(OsNodeType nt, ILocalization localizer)
  {
    NodeTypeInfo nti = s_typeLocalizationMapper.get(nt.getName());
    if (nti == null)
    {
      return null;
    }
    else
    {
      return localizer.getLocalizedString(SharedText.class, nti.localizationRef);
    }
  }

  /**
   * Unlike getText, this accepts a null type. For example, getMime(OsNodeTypeLeaf.QUERY) returns
   * SharedMimes.QUERY, while getMime(OsNodeTypeTopLevel.ROOT) returns null because ROOT was
   * registered without a mime.
   */
  public static final String getMime(OsNodeType nt)
  {
    if (nt == null)
      return null;

    NodeTypeInfo nti = s_typeLocalizationMapper.get(nt.getName());
    if (nti == null)
    {
      return null;
    }
    else
    {
      return nti.mimeRef;
    }
  }


}
