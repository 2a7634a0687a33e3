package fr.belmerix.gind.servlet.json2soap;

import fr.belmerix.gind.commons.utils.tree.Node;
import fr.belmerix.gind.commons.utils.tree.Tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.namespace.QName;

public class JSONCleanManager {

	private List<Param> parameters = null;
	private QName elementRequestQName = null;

	public JSONCleanManager(QName elementRequestQName, List<Param> parameters) {
		this.parameters = new ArrayList<Param>(parameters);
		this.elementRequestQName = elementRequestQName;
	}

	public String createJSON() {

		// Sort parameters by name
		Collections.sort(parameters, new Comparator<Param>() {

			@Override
			public int compare(Param o1, Param o2) {
				return o1.getName().compareTo(o2.getName());
			}
		});

		List<Param> hiddensToRemove = new ArrayList<Param>();
		for (Param p : parameters) {
			if (p.getName().startsWith("HIDDEN_DATA")) {
				hiddensToRemove.add(p);
			}
		}
		for (Param p : hiddensToRemove) {
			parameters.remove(p);
		}

		// Création JSON
		Tree<String> tree = createTree(parameters);

		String jsonClean = printTree(tree);
		return jsonClean;
	}

	private String printTree(Tree<String> tree) {
		String res = "{\n";
		if (!tree.getRoot().getChildren().isEmpty()) {
			res += printNode(tree.getRoot().getChildren().get(0), 1) + "\n";
		} else {
			res += "\"" + elementRequestQName.getLocalPart() + "\" : {}" + "\n";
		}
		res += "}\n";
		return res;
	}

	private String printNode(Node<String> node, int depth) {
		String res = "";

		// Create indent
		String indent = createIndent(depth);

		if (node.isLeaf()) {
			res = indent + node.getData();
		} else {
			res = indent + node.getData() + ": {\n ";

			// First add leaf children
			for (Node<String> child : node.getChildren()) {
				if (child.isLeaf()) {
					res += printNode(child, depth + 1) + "\n";
				}
			}

			// Then add non-leaf children
			for (Node<String> child : node.getChildren()) {
				if (!child.isLeaf()) {
					res += printNode(child, depth + 1) + " ,\n";
					// Remove extra "," before a "}"
					if (res.lastIndexOf(",")>0) {
						if (res.substring(res.lastIndexOf(",") + 1, res.length()).trim().equals("}")) {
							res = res.substring(0, res.lastIndexOf(","))
									+ res.substring(res.lastIndexOf(",") + 1, res.length() );
						}
					}
				}
			}

			// Remove last extra "," if needed
			if (res.trim().endsWith(",")) {
				res = res.substring(0, res.lastIndexOf(","));
			}

			res += indent + "}\n";
		}
		return res;
	}

	private String createIndent(int indent) {
		String res = "";
		for (int i = 0; i < indent; i++) {
			res += "  ";
		}
		return res;
	}

	private Tree<String> createTree(List<Param> parameters) {
		Tree<String> t = new Tree<String>("root");
		createTree(parameters, t.getRoot());
		return t;
	}

	private void createTree(List<Param> parameters, Node<String> current) {
		List<Param> leafToRemove = new ArrayList<Param>();
		String jsonPath = getJSONPath(current);

		for (Param p : parameters) {
			if (p.getName().startsWith(jsonPath)) {

				if (p.getName().indexOf(".", jsonPath.length()) > -1) {
					// Create node
					String parent = p.getName().substring(jsonPath.length());
					parent = parent.substring(0, parent.indexOf("."));

					if (!current.hasChild(new Node<String>("\"" + parent + "\"", current))) {
						current.getChildren().add(new Node<String>("\"" + parent + "\"", current));
					}
				} else {
					// Create leaf
					Node<String> leaf = new Node<String>(
							"\"" + p.getName().substring(p.getName().lastIndexOf(".") + 1, p.getName().length()) + "\"" + " : " + "\"" + p.getValue().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t") + "\" ,",
							current);
					leaf.setLeaf(true);
					current.getChildren().add(leaf);
					leafToRemove.add(p);
				}
			}
		}

		// Remove processed leaves from the list
		for (Param p : leafToRemove) {
			parameters.remove(p);
		}

		// Recursive call
		if (current.getChildren().size() > 0) {
			for (Node<String> child : current.getChildren()) {
				if (!child.isLeaf()) {
					createTree(parameters, child);
				}
			}
		}
	}

	public String getJSONPath(Node<String> node) {
		String path = "";
		Node<String> current = node;
		while (current.getParent() != null) { // We don't take into
												// account the root node!
			path = current.getData().replace("\"", "") + "." + path;
			current = current.getParent();
		}
		return path;
	}
}
