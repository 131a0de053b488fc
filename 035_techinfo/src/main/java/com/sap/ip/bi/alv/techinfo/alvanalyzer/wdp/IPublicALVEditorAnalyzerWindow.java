/*
 * Declares the public face of a window controller: access to its IWDWindowController and a typed
 * root context. The nested IContextNode and IContextElement hook into the framework's node and
 * element factory methods. When the metadata being built is the very infoContext object of the
 * owning InternalALVEditorAnalyzerWindow, they build typed instances. Any other metadata falls
 * through to the generic DataNode behaviour.
 */
package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

public interface IPublicALVEditorAnalyzerWindow 
{

  /** 
   * Returns the IWDWindowController for calling methods and getting the Windows context. 
   */
  com.sap.tc.webdynpro.progmodel.api.IWDWindowController wdGetAPI();
  
  /** 
   * Returns a typed version of the Windows context. 
   *  
   * @return the context of this window
   */
  public IContextNode wdGetContext();
  
  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode 
  {
    
    private static final long serialVersionUID = -3540136061183755405L;
    private InternalALVEditorAnalyzerWindow gen_delegate;
    IContextNode(InternalALVEditorAnalyzerWindow delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parent)
    {
      super(nodeInfo, parent);
      gen_delegate = delegate;
    }

    protected com.sap.tc.webdynpro.progmodel.context.Node createNode(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, com.sap.tc.webdynpro.progmodel.context.Node parentNode, com.sap.tc.webdynpro.progmodel.context.NodeElement parentElement) {
      // This is an identity comparison, not equals, so only the exact metadata object held by the
      // delegate gets the typed node. The delegate is passed on so nested nodes can repeat the
      // same check.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, nodeInfo, parentNode);
      }
      return super.createNode(nodeInfo, parentNode, parentElement);
    }

    protected com.sap.tc.webdynpro.progmodel.context.NodeElement doCreateElement(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo nodeInfo, Object reference) {
      // Same identity test as createNode, here yielding the typed element instead of a node.
      if (nodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, nodeInfo);
      }
      return super.doCreateElement(nodeInfo, reference);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI() 
    {
      return this.getContext();
    }
    
    public IContextElement createContextElement()
    {
      return (IContextElement) this.createElement();
    }
    
    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) this.createAndAddElement();
    }
    
    public void bind(IContextElement element)
    {
      // A null element binds an empty list, which leaves the node with no elements; otherwise the
      // node holds exactly the one given element.
      this.bind(element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element));
    }
    
    public IContextElement currentContextElement()
    {
      return (IContextElement) this.getCurrentElement();
    }
    
  }
  
  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement 
  {
    
    private static final long serialVersionUID = -1933728708065995609L;
    private InternalALVEditorAnalyzerWindow gen_delegate;
    IContextElement(InternalALVEditorAnalyzerWindow delegate, com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo info) 
    {
      super(info);
      gen_delegate = delegate;
    }
    
  }
  
}
