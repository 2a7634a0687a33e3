/*
 * Wraps one root Node that has no parent and is built from the given data.
 */
package fr.belmerix.gind.commons.utils.tree;

public class Tree<T> {

	private Node<T> root = null;

	public Tree(T rootData) {
		this.root = new Node<T>(rootData, null);
	}

	public Node<T> getRoot() {
		return root;
	}
}
