package com.sap.ip.mmr.graphics;

/**
 * Interface definition for a <code>GraphicScene</code>
 * {@link com.sap.ip.mmr.graphics.IGraphicElement}.<br>
 * Every graphic visualization comprises:<br>
 * <ul>
 * <li>The default view</li>
 * <li>Layout lists</li>
 * <li>Graphs with sub elements</li>
 * <li>Type repositories</li>
 * <li>Optionally a Thumbnail</li>
 * </ul>
 */
public interface IGraphic {

	/**
	 * Creates a new graph in the graph file.
	 *
	 * @param graphID The id of the graph.
	 * @return A new graph definition for the graph file.
	 */	
	IGraph createGraph(String graphID);

	/**
	 * Adds a new graph to the graph file.
	 * @param graph The new graph.
	 */	
	void addGraph(IGraph graph);
	
	/**
	 * Creates a new TypeRepository.
	 *
	 * @param lname The typename of the repository.
	 * @param systemId The location of the source repository.
	 */
	void addTypeRepositoy(String lname, String systemId);

	/**
	 * Every object already has toString(), so redeclaring it here adds no obligation for
	 * implementers.
	 */
	String toString();

	/**
	 * This overload takes a flag, while IGraphicElement.toString takes useTab plus a level.
	 */
	String toString(boolean useSpaces);

	void initTestImage(int row);
		
}
