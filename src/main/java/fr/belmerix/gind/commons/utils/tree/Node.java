/*
 * A generic tree node that holds data, a parent link and a child list callers can change. The leaf
 * flag is set by callers and is not worked out from the children.
 */
package fr.belmerix.gind.commons.utils.tree;

import java.util.ArrayList;
import java.util.List;

public class Node<T> {

	private T data = null;
	private Node<T> parent = null;
	private List<Node<T>> children = new ArrayList<Node<T>>();
	private boolean leaf = false;

	/**
	 * Does not add itself to the parent's children list.
	 */
	public Node(T data, Node<T> parent) {
		this.data = data;
		this.parent = parent;
	}

	public T getData() {
		return data;
	}

	public Node<T> getParent() {
		return parent;
	}

	public List<Node<T>> getChildren() {
		return children;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	// A child holding equal data, not the same node
	public boolean hasChild(Node<T> node) {
		for (Node<T> child : children) {
			// Compares with equals, so the data of each child must be non-null.
			if (child.getData().equals(node.getData())) {
				return true;
			}
		}
		return false;
	}
}
