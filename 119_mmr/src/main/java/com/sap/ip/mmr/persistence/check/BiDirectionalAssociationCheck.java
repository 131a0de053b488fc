package com.sap.ip.mmr.persistence.check;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.Association;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.fs.IRepositoryFS;
import com.sap.ip.mmr.persistence.IWorkspace;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.jmi.model.ModelElement;
import javax.jmi.reflect.RefBaseObject;

/**
 * Checks the completeness of bidirectional relationships.
 */
final class BiDirectionalAssociationCheck extends AbstractSnippetCheck {
	private final IRepositoryFS repFs;
	private final IConnection conn;
	/**
	 * Holds the damaged files found by run(), at most one per mofId and kind (see
	 * DamagedAssociationFile.equals); repair() works on this list, so run() must come first.
	 */
	private final List files = new ArrayList();

	/**
	 * only constructor with a workspace.
	 * @param workspace Workspace to be checked.
	 */
	public BiDirectionalAssociationCheck(IWorkspace workspace, IConnection conn) {
		super(workspace);
		if (conn == null) {
			throw new NullPointerException("BiDirectionalAssociationCheck: conn is null");
		}
		this.conn = conn;
		repFs = RepositoryServer.getRepositoryFS();
	}
	

	public Collection run() {
		// The result is ignored: checkSnippet returns null and records damage in files instead.
		checkSnippetRecursive(new File(getPath()));

		//Logging all errors to the traces.
		
		Iterator itResult = files.iterator();
		while (itResult.hasNext()) {
			Object result = itResult.next();
			// Each entry's toString gives a header followed by its missing links grouped by
			// association id.
			location.errorT(result.toString());
		}
		return null;
	}
	
	/**
	 * Returns the associationsOfObject for the given Path to the association file.
	 *
	 * @param path Entire path to the association file.
	 * @return Representation of the association file.
	 */
	private IAssociationsOfObject getAssociations(String path) {
		InputStream is = repFs.readFileContentAsStream(path); 
		return AssociationsOfObject.decodeAssocXML(conn, is);
	}

	/**
	 * Checks the bidirectional associations for links to objects,
	 * which do not exist under our responsibility.
	 */
	protected Collection checkSnippet(File file, File folder) {
		String srcPath = file.getAbsolutePath();
		IAssociationsOfObject aooSource = getAssociations(srcPath);
		Collection colForward = aooSource.getMofIdsBackward();
		checkCollection(colForward, true, folder, aooSource, srcPath);
		// Returns null so checkSnippetRecursive collects nothing; findings go into files.
		return null;
	}
	
	/**
	 * Checks every association within the collection for damages.
	 * Every missing link is stored for later reporting/repairing within a damaged file representation.
	 * @param col Collection of associations to be checked
	 * @param isForward Are the parameter links forwards ?
	 * @param folder Folder for target reference.
	 * @param aooSource AssociationsOfObject for the SOURCE of the association.
	 * @param srcPath Path/name of the SOURCE association file.
	 */
	private void checkCollection(Collection col, boolean isForward, File folder, IAssociationsOfObject aooSource, String srcPath) {
		Iterator it = col.iterator();
		while (it.hasNext()) {
			Association assoc = (Association) it.next();
			String sourceMofId = assoc.getMofId1();
			String targetMofId = assoc.getMofId2();
			// The target's instance file is looked for in the folder of the association file being
			// read.
			if (!exists(targetMofId, folder)) {
				String label = getLabel(targetMofId);
				// getLabel returns the mofId unchanged only when the repository cannot select the
				// object, so this branch handles targets missing both from the folder and from the
				// repository.
				if (label.equals(targetMofId)) {
					MissingLink link = new MissingLink(targetMofId, assoc.getAssociationId(), isForward);
					// Keyed by the source mofId, because the source's own association file is the
					// one to be repaired.
					IDamagedFile file = new MissingInstanceFile(sourceMofId, srcPath, aooSource);
					// contains and indexOf use DamagedAssociationFile.equals, so links for the
					// same mofId and kind are merged into the first entry recorded.
					if (files.contains(file)) {
						int index = files.indexOf(file);
						IDamagedFile damFile = (IDamagedFile) files.get(index);
						damFile.addMissingLink(link);
					} else {
						file.addMissingLink(link);
						files.add(file);
					}
				} else {
					//Anti-value is missing and can be found within the library store.
					//At the moment this case is ignored.
				}

			} else {
				// The target's association file is read from folder.
				String path = getPathForAssociationFile(targetMofId, folder);
				IAssociationsOfObject aooTarget = getAssociations(path);

				String assocId = assoc.getAssociationId();
				// The target must hold a forward link with the same association id back to the
				// source; otherwise the link is recorded on the target's file.
				if (!this.containsAssociation(aooTarget, assocId, sourceMofId, true)) {
					addToDamagedFiles(targetMofId, path, sourceMofId, assocId, true, aooTarget);
				}
			}
		}

	}
	
	/**
	 * Adds a new present damage error to the class
	 * @param targetMofId MOfId of the badly referenced object.
	 * @param path Path to the association which is not properly linked.
	 * @param sourceMofId MofId of the SOURCE object (i.e. not the one having the problem).
	 * @param assocId Association id from the source to the badly referenced object
	 * @param isForward Is this a forward or a backward link.
	 * @param aoo Associations of the badly referenced object.
	 */
	private void addToDamagedFiles(String targetMofId, String path, String sourceMofId, String assocId, boolean isForward, IAssociationsOfObject aoo) {
		IDamagedFile file = new DamagedAssociationFile(targetMofId, path, aoo);
		MissingLink link = new MissingLink(sourceMofId, assocId, isForward);
		if (files.contains(file)) {
			int index = files.indexOf(file);
			IDamagedFile damFile = (IDamagedFile) files.get(index);
			damFile.addMissingLink(link);
		} else {
			file.addMissingLink(link);
			files.add(file);
		}
	}
	
	/**
	 * Represents a missing link within an association file.
	 * In contrast to {@link DamagedAssociationFile} this class represents one damaged error.
	 */
	private final class MissingLink {
		private final String mofId;
		private final String assocId;
		private final boolean isForward;
		
		/**
		 * Losely aggregates all properties of a missing link
		 * @param mofId MofId of the BAD link
		 * @param assocId Association id from the OK element to the badly referenced object
		 * @param isForward Forward or a backward link
		 */
		public MissingLink(String mofId, String assocId, boolean isForward) {
			if (mofId == null) {
				throw new NullPointerException("MissingLink: mofId is null");
			}
			this.mofId = mofId;
			if (assocId == null) {
				throw new NullPointerException("MissingLink: assocId is null");
			}
			this.assocId = assocId;
			this.isForward = isForward;
		}
		
		/**
		 * Returns the report view of the error object.
		 */
		public String toString() {
			StringBuffer buffer = new StringBuffer();
			buffer.append("\t");
			// Falls back to the bare mofId when the object is not in the repository; the mofId is
			// appended only when a label was found, so it is never printed twice.
			String label = getLabel(mofId);
			buffer.append(label);
			if (!label.equals(mofId)) {
				buffer.append(" ");
				buffer.append(mofId);
			}
			buffer.append(" in ");
			if (isForward) {
				buffer.append(" forward ");
			} else {
				buffer.append(" backward ");
			}
			buffer.append("direction");
			return buffer.toString();

		}
		public String getAssocId() {
			return assocId;
		}
		public boolean isForward() {
			return isForward;
		}
		public String getMofId() {
			return mofId;
		}
	}
	
	/**
	 * Damaged file, which originates due to non-existent instance files.
	 * In here repair is implemented in a different manner.
	 */
	private final class MissingInstanceFile extends DamagedAssociationFile {

		/**
		 * Constructor taking the damaged association object, the path and aoo.
		 * For details see {@link DamagedAssociationFile#DamagedAssociationFile(String, String, IAssociationsOfObject)}
		 * @param mofId
		 * @param path
		 * @param aoo
		 */
		public MissingInstanceFile(String mofId, String path, IAssociationsOfObject aoo) {
			super(mofId, path, aoo);
		}

		/**
		 * Removes the associations for this link from the aoo.
		 * @param assoc Association to be removed from the aoo, i.e. within the file.
		 */ 
		protected void repairAssociation(Association assoc) {
			// Removes the dangling link from the source file instead of adding one, as the target
			// object does not exist.
			aoo.getMofIdsBackward().remove(assoc);
		}

		/**
		 * Returns a short description of the error to be added to the error report or to the traces.
		 * The returned information is added before all bad links.
		 */
		protected String getHeader() {
			StringBuffer buffer = new StringBuffer();
			buffer.append("The association file for ");
			buffer.append(getLabel(mofId));
			buffer.append(" ");
			buffer.append(mofId);
			buffer.append(" has the following Associations for objects, which can not be found: ");
			return buffer.toString();
		}

	}

	/**
	 * Class representing a damaged association file.
	 */
	private class DamagedAssociationFile implements IDamagedFile {
		protected final String mofId;
		protected final String path;
		protected final Collection col;
		protected final IAssociationsOfObject aoo;

		/**
		 * Constructor taking the damaged association object, the path and aoo.
		 * @param mofId Mof id of the damaged association file, i.e. NOT the one, which should be referenced from this OK file.
		 * @param path Entire path to the association file.
		 * @param aoo The Associations of OK element, pointing to the BAD element.
		 */
		public DamagedAssociationFile(String mofId, String path,
				IAssociationsOfObject aoo) {
			if (mofId == null) {
				throw new NullPointerException("DamagedAssociationFile: mofId is null");
			}
			this.mofId = mofId;
			this.path = path;
			this.aoo = aoo;
			col = new ArrayList();
		}

		/**
		 * Adds another missing link to this class.
		 * 
		 * @param link Broken Link
		 */
		public void addMissingLink(MissingLink link) {
			col.add(link);
		}

		/**
		 * Equals uses MoFI ids.
		 * Can be used to combine several missing links to one file.
		 */
		public boolean equals(Object obj) {
			// Compares by mofId and by class, so each kind keeps its own links and repair.
			if (obj instanceof DamagedAssociationFile) {
				return obj.getClass() == this.getClass()
						&& ((DamagedAssociationFile) obj).mofId.equals(mofId);
			}
			// A String is equal when it is the mofId itself.
			if (obj instanceof String) {
				return obj.toString().equals(mofId);
			}
			return super.equals(obj);
		}

		/**
		 * uses also mofIds.
		 */
		public int hashCode() {
			return mofId.hashCode();
		}

		/**
		 * Returns the report-view (usually error view) of this error.
		 */
		public final String toString() {
			StringBuffer buffer = new StringBuffer();
			buffer.append(getHeader());
			Iterator it = col.iterator();
			// TreeSet sorts the association ids and drops duplicates, so each id gets one section;
			// links with ids B, A, B print section A, then B with two links.
			Collection colAssocs = new TreeSet();
			while (it.hasNext()) {
				MissingLink link = (MissingLink) it.next();
				colAssocs.add(link.getAssocId());
			}
			it = colAssocs.iterator();
			while (it.hasNext()) {
				buffer.append("\n\tAssociation ");
				String assocId = it.next().toString();
				buffer.append(getLabel(assocId));
				buffer.append(" ");
				buffer.append(assocId);
				Collection colLinks = getMissingLinks(col, assocId);
				Iterator itInner = colLinks.iterator();
				while (itInner.hasNext()) {
					buffer.append("\n\t\t");
					MissingLink link = (MissingLink) itInner.next();
					buffer.append(link.toString());
				}
			}
			buffer.append("\n");

			return buffer.toString();
		}

		/**
		 * Returns a short description of the error
		 * to be added to the error report or to the traces.
		 * The returned information is added before all bad links.
		 */
		protected String getHeader() {
			StringBuffer buffer = new StringBuffer();
			buffer.append("The association file for ");
			buffer.append(getLabel(mofId));
			buffer.append(" ");
			buffer.append(mofId);
			buffer.append(" does not contain the following Associations: ");
			return buffer.toString();
		}

		/**
		 * Returns all missing links for one association id,
		 * which is contained in this damaged file.
		 * 
		 * @param col Collection of ALL missing links for this error.
		 * @param assocId One of the association ids, of which the Missing links should be returned.
		 * @return the missing links corresponding to the given association id
		 */
		protected final Collection getMissingLinks(Collection col, String assocId) {
			Collection colReturn = new ArrayList();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				MissingLink link = (MissingLink) it.next();
				if (link.getAssocId().equals(assocId)) {
					colReturn.add(link);
				}
			}
			return colReturn;

		}

		/**
		 * Repairs the error.
		 */
		public final void repair() {
			Iterator it = col.iterator();
			while (it.hasNext()) {
				MissingLink link = (MissingLink) it.next();
				// Only forward links are acted on; every link created in this class is forward.
				if (link.isForward()) {
					String mofId1 = this.mofId;
					String mofId2 = link.getMofId();
					String assocId = link.getAssocId();
					// The damaged file's own mofId is the first end and the link's mofId the
					// second, e.g. ("T", "S", id) for target T missing its link to source S.
					Association assoc = new Association(mofId1, mofId2, assocId);
					repairAssociation(assoc);
				}
			}
			// The whole association object is re-encoded and overwrites the file in UTF-8, not
			// just the changed links.
			String xml = aoo.encodeAssocXML(conn);
			repFs.writeString(path, xml, "UTF-8");
		}

		/**
		 * Repairs one new association, due to adding a new forward association
		 * 
		 * @param assoc To be added forward association
		 */
		protected void repairAssociation(Association assoc) {
			aoo.getMofIdsForward().add(assoc);
		}

	}
	/**
	 * Tests, if assocId to mofId exists, in the aso Collection.
	 * 
	 * @param aoo Aoo to be analysed
	 * @param assocId Association id for object to check, within the association file.
	 * @param mofId Target mofId for object to check
	 * @param isForward Check forward or backwards.
	 * @return Does this link exist?
	 */
	private boolean containsAssociation (IAssociationsOfObject aoo, String assocId, String mofId, boolean isForward) {
		Collection assocs = null;
		if (isForward) {
			assocs = aoo.getMofIdsForward();
		} else {
			assocs = aoo.getMofIdsBackward();
		}
		Iterator it = assocs.iterator();
		while (it.hasNext()) {
			Association assoc = (Association) it.next();
			if (assoc.getAssociationId().equals(assocId)) {
				// Only mofId2, the far end of the link, is compared with mofId.
				String targetMofId = assoc.getMofId2();
				if (mofId.equals(targetMofId)){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Retrieves the full path to the association file, which have to be read.
	 * @param mofId MoFId of the object, which points to the target element.
	 * @param folder Folder for the current object
	 * @return Entire path to the association file of the given Object
	 */
	private String getPathForAssociationFile(String mofId, File folder) {
		// Example: folder "/ws/MMR", separator "/", mofId "X1" gives "/ws/MMR/X1_A.xml".
		StringBuffer buffer = new StringBuffer();
		buffer.append(folder.getAbsolutePath());
		buffer.append(getFolderSeparator());
		buffer.append(mofId);
		buffer.append("_A");
		buffer.append(XMI_EXT);
		return buffer.toString();
	}
	
	/**
	 * Tries to return the fully qualified label of the given object.
	 * @param mofId Mof if of the element to catch the label from.
	 * @return Label of the given mofid, or the mofid itself, if the element(may) does not exist.
	 */
	private String getLabel(String mofId) {
		IRepository rep = conn.getRepository();
		RefBaseObject obj = rep.select(mofId);
		// Returning the mofId itself is the signal callers use for "object not found".
		if (obj == null) {
			return mofId;
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append("[");
		// Result looks like "[qualified name of meta object] qualified name"; parts that are not
		// model elements contribute an empty string.
		buffer.append(getLabel(obj.refMetaObject()));
		buffer.append("] ");
		buffer.append(getLabel(obj));
		return buffer.toString();
	}


	/**
	 * Returns a label for the given element.
	 * @param obj Object to be labeled, i.e. the qualified name is returned.
	 * @return label of the given object (qualified name in case of a model element), empty String otherwise
	 */
	private String getLabel(RefBaseObject obj) {
		StringBuffer buffer = new StringBuffer();
		if (obj instanceof ModelElement) {
			ModelElement me = (ModelElement) obj;
			Utilities util = Utilities.getUtilities();
			buffer.append(util.encodeQualifiedName(me.getQualifiedName()));
		}
		return buffer.toString();
	}

	/**
	 * Checks the existence of the folder for a given mofId, i.e. the instance file.
	 * Be aware, that the exists method does not check the case sensitiveness of the use file name.
	 * @param mofId MofId of the element to be checked
	 * @param folder folder, where the file should be contained.
	 * @return Does this file exist?
	 */
	private boolean exists(String mofId, File folder) {
		// Example: mofId "X1" gives "X1_I.xml" inside folder.
		String fileName = new StringBuilder().append(mofId).append("_I").append(XMI_EXT).toString();
		return new File(folder, fileName).exists();
	}

	public boolean isRepairable() {
		return true;
	}
	
	public boolean repair() {
		Iterator itResult = files.iterator();
		while (itResult.hasNext()) {
			// The cast holds because only DamagedAssociationFile instances are added to files.
			DamagedAssociationFile result = (DamagedAssociationFile) itResult.next();
			result.repair();
		}
		// Returns true even when files is empty.
		return true;
	}

	public String getDescription() {
		return "Verifies the existence of bidirectional association";
	}

	/**
	 * FileFilter getting all folders and all files ending with _A.xml.
	 */
	protected FileFilter getFileFilter() {
		// Only association files are visited; each one is the source side of the check.
		return new XmiAssociationFilter();
	}

	/**
	 * FileFilter getting all folders and all files ending with _A.xml.
	 */
	private class XmiAssociationFilter implements FileFilter{
		
		/**
		 * Returns <true> for all directories and for all files ending with _A.xml,
		 * <false> for all other files.
		 * @return <true> for all directories and for all files ending with _A.xml
		 */
		public boolean accept(File pathname) {
			if (pathname.isDirectory()) {
				return true;
			} else if (pathname.getName().endsWith("_A.xml")){
				return true;
			} 
			return false;
		}
		
	}
	
	/**
	 * A damaged file collecting missing links, which can repair the underlying problem.
	 */
	interface IDamagedFile {
		/**
		 * Adds another missing link to this class.
		 * 
		 * @param link Broken Link
		 */
		public void addMissingLink(MissingLink link);

		/**
		 * repairs the underlaying problem.
		 */
		public void repair();

	}

}
