package com.sap.ip.bi.alv.ui.sorting.wdp;

import com.sap.ip.bi.alv.ui.sorting.SortingComp;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;

/**
 * Contains compile-time safe access to messages supplied in the message file associated with this Web Dynpro development component.
 * These message constants can be used to display messages embedded in your development component.
 */
public interface IMessageSortingComp {

    /**
     * Message with key <em>ascending</em>.
     */
    public static final IWDText ASCENDING = new GCIText(SortingComp.class, "ascending");

    /**
     * Message with key <em>descending</em>.
     */
    public static final IWDText DESCENDING = new GCIText(SortingComp.class, "descending");

    /**
     * Message with key <em>ok</em>.
     */
    public static final IWDText OK = new GCIText(SortingComp.class, "ok");

    /**
     * Message with key <em>sortRepHeader</em>.
     */
    public static final IWDText SORT_REP_HEADER = new GCIText(SortingComp.class, "sortRepHeader");

    /**
     * Message with key <em>sortRepTool</em>.
     */
    public static final IWDText SORT_REP_TOOL = new GCIText(SortingComp.class, "sortRepTool");

    /**
     * Message with key <em>sortSelHeader</em>.
     */
    public static final IWDText SORT_SEL_HEADER = new GCIText(SortingComp.class, "sortSelHeader");

    /**
     * Message with key <em>sortSelTool</em>.
     */
    public static final IWDText SORT_SEL_TOOL = new GCIText(SortingComp.class, "sortSelTool");

    /**
     * Message with key <em>dirHeader</em>.
     */
    public static final IWDText DIR_HEADER = new GCIText(SortingComp.class, "dirHeader");

    /**
     * Message with key <em>dirTool</em>.
     */
    public static final IWDText DIR_TOOL = new GCIText(SortingComp.class, "dirTool");

    /**
     * Message with key <em>notDefined</em>.
     */
    public static final IWDText NOT_DEFINED = new GCIText(SortingComp.class, "notDefined");


}
