package com.sap.ip.bi.base.portal.service.resource;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.resource.impl.DefaultFileReaderService;
import com.sap.ip.bi.util.FileUtils;
import com.torberel.portal.prt.runtime.IPortalRuntimeResources;
import com.torberel.portal.prt.runtime.PortalRuntime;

/**
 * Portal specific implementation to get mime resources like jscript from
 * the server
 *
 */
public final class PortalFileReaderService extends DefaultFileReaderService {
	
	/**
	 * Any sub path containing this is rejected, so lookups cannot step above the bundle folder.
	 */
	private final static String PARENT_DIRECTORY = "..";
	
	private String mimePath;
	private boolean isNY;
	
	/**
	 * constructor not for public use
	 * initialize internal fields to be able to access a certain part of the mime
	 * folder structure
	 */
	private PortalFileReaderService() {
		super(null);
		// this includes the mime directory for the global application
		String mimeRoot = PortalRuntime.getRuntimeResources().getPath(IPortalRuntimeResources.LT_PUBLIC_RESOURCES);
		// Remember whether the root was absolute before canonicalization, so a leading '/' can be
		// put back in front of the result.
		boolean unix = false;
		if(mimeRoot.startsWith("/")) {
			unix = true;
		}
		// The root always ends with '/', so sub paths from getMimePath can be appended directly.
		mimeRoot = FileUtils.canonicalizeFileName(mimeRoot) + '/'; 
		// for unix, we need a leading slash
		if(unix) {
			mimeRoot = '/' + mimeRoot;
		}
		this.mimePath = mimeRoot;
		
		// a heuristic check if we are running against the new portal
		int index = this.mimePath.indexOf("tc~epbc~prtc~core");
		// For the new portal the root is cut back and redirected to the apps folder. The first
		// pass only drops the trailing '/', and the next three drop one segment each, e.g.
		// '/a/b/c/d/e/' becomes '/a/b' and then '/a/b/apps/sap.com/'.
		if(index != -1) {
			for(int i = 0; i < 4; i++) {
				index = this.mimePath.lastIndexOf("/");
				if(index == -1) {
					// the path to a mime consists always of several segments
					throw new BIBaseRuntimeException("Unexpected path.");
				}
				this.mimePath = this.mimePath.substring(0, index);
			}
			this.mimePath += "/apps/sap.com/";
			// isNY switches getMimePath to the servlet_jsp/.../root layout.
			this.isNY = true;
		} else {
			this.isNY = false;
		}
	}
	
    public static void init() {
        setInstance(new PortalFileReaderService());

    }

    public static void release() {
        setInstance(null);
    }
    
    /**
     * check if a file exists
     */
	public boolean existsMime(String bundle, String namespace) {
		String mimePath = getMimePath(bundle, namespace);
		return existsFile(mimePath);
	}

	/**
	 * get file content of a mime
	 */
	public byte[] getMimeContent(String bundle, String namespace) {
		String mimePath = getMimePath(bundle, namespace);
		return getFileContent(mimePath);
	}

	/**
	 * check if a folder exists
	 */
	public boolean existsMimeFolder(String bundle, String namespace) {
		String mimePath = getMimePath(bundle, namespace);
		return existsFolder(mimePath);
	}

	/**
	 * get all files in a folder
	 */
	public String[] getMimeFileNames(String bundle, String namespace) {
		String mimePath = getMimePath(bundle, namespace);
		return getFileNames(mimePath);
	}

	/**
	 * get all subfolders of a folder
	 */ 
	public String[] getMimeFolderNames(String bundle, String namespace) {
		String mimePath = getMimePath(bundle, namespace);
		return getFolderNames(mimePath);
	}
	
	/**
	 * get full path for a sub path
	 * @param bundle bundle id
	 * @param namespace example ('js/ui2/src')
	 * @return real path
	 */
	private String getMimePath(String bundle, String namespace) {
		String mimePath = null;
		if(this.isNY) {
			// For an already canonical namespace, bundle 'x' and namespace 'js/ui2/src' give
			// 'x/servlet_jsp/x/root/js/ui2/src'. The other layout gives 'x/js/ui2/src'.
			mimePath = bundle + "/servlet_jsp/" + bundle + "/root/" + FileUtils.canonicalizeFileName(namespace);
		} else {
			mimePath = bundle + '/' + FileUtils.canonicalizeFileName(namespace);
		}
		
		// This check runs before the root is prepended, so only bundle and namespace are tested.
		// Any occurrence of '..' is rejected, even inside a name.
		if(mimePath.indexOf(PARENT_DIRECTORY) != -1) {
			throw new BIBaseRuntimeException(PortalFileReaderService.class, "PortalFileReaderService_0001", new Object[] {mimePath, PARENT_DIRECTORY});
		}
		
		mimePath = this.mimePath + mimePath;
		return mimePath;
	}

	/**
	 * get path where the mime files resides
	 *
	 */
	public String getMimeRootPath() {
		return "com.sap.ip.bi.web.portal.mimes/";
	}

	/**
	 * get path where UR mime files reside
	 */
	public String getUrMimeRootPath() {
		return "com.sap.portal.design.urdesigndata/";
	}
		

}
