package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import java.util.List;

public class TagClass extends DefaultClass implements javax.jmi.model.TagClass {

	private static final long	serialVersionUID	= 5249026376905338103L;

	public TagClass(IRepository rootOfFaith) {
		super(rootOfFaith);
	}

	/**
	 * Each new Tag is added to the repository before it is returned, so the caller gets an
	 * instance that is already registered.
	 */
	public javax.jmi.model.Tag createTag() {
		javax.jmi.model.Tag o = new Tag(get___Repository());
		___addToRepository(o);
		return o;
	}

	/**
	 * Create an <code>instance</code> of <code>Tag</code> with a specified
	 * tagId and values.
	 * 
	 * @param tagId
	 *                the tag identifier.
	 * @param values
	 *                a list of tag values.
	 * @return an instance of the new <code>Tag</code>.
	 */
	public javax.jmi.model.Tag createTag(String name, String annotation, String tagId, List values) {
		// The name, annotation, tagId and values are passed to the Tag constructor, and the Tag is
		// registered as in createTag().
		javax.jmi.model.Tag o = new Tag(get___Repository(), name, annotation, tagId, values);
		___addToRepository(o);
		return o;
	}

}
