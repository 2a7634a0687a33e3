/*
 * Tests JSONCleanManager. Each manager is built from a request element QName and a Param list, its
 * createJSON output is compared with the expected JSON, and getJSONPath is checked on nodes built
 * by hand.
 */
package fr.belmerix.gind.servlet.json2soap;

import static org.junit.Assert.assertEquals;

import fr.belmerix.gind.commons.utils.tree.Node;
import fr.belmerix.gind.commons.utils.tree.Tree;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Test;

public class JSONCleanManagerTest {

	// createJSON() on "name=value" pairs, white space left out
	private String createJSON(String element, String... pairs) {
		List<Param> parameters = new ArrayList<Param>();
		for (String pair : pairs) {
			parameters.add(new Param(pair.substring(0, pair.indexOf("=")), pair.substring(pair.indexOf("=") + 1)));
		}
		// Stripping white space compares only the structure, so a value such as "a b" would
		// compare as "ab".
		return new JSONCleanManager(new QName(element), parameters).createJSON().replaceAll("\\s", "");
	}

	@Test
	public void createJSONSortsDropsHiddenAndPutsLeavesFirst() {
		// Expects sorted keys, no HIDDEN_DATA_ parameter, and the leaf values city and country
		// before the nested address object.
		assertEquals("{\"getWeather\":{\"city\":\"Paris\",\"country\":\"FR\",\"address\":{\"street\":\"Rue\",\"zip\":\"75001\"}}}",
				createJSON("getWeather", "getWeather.country=FR", "HIDDEN_DATA_token=x",
						"getWeather.address.zip=75001", "getWeather.city=Paris", "getWeather.address.street=Rue"));
		// The newline is written escaped as a backslash and n, which are not white space, so it
		// survives the stripping.
		assertEquals("{\"r\":{\"q\":\"a\\\"b\\\\c\\nd\"}}", createJSON("r", "r.q=a\"b\\c\nd"));
	}

	@Test
	public void createJSONWithoutParameters() {
		assertEquals("{\"getWeather\":{}}", createJSON("getWeather"));
	}

	@Test
	public void createJSONSeparatesObjectsAndMatchesOnlyThePathPrefix() {
		assertEquals("{\"req\":{\"addr\":{\"street\":\"Main\"},\"b\":{\"y\":\"2\"}}}",
				createJSON("req", "req.addr.street=Main", "req.b.y=2"));
		assertEquals("{\"r\":{\"x\":\"1\"}}", createJSON("r", "r.x=1"));
		// AdvancedSearch ends with the element name Search, yet only the leading "Search." of the
		// path should be taken off.
		assertEquals("{\"Search\":{\"AdvancedSearch\":{\"term\":\"x\"}}}",
				createJSON("Search", "Search.AdvancedSearch.term=x"));
	}

	@Test
	public void getJSONPathJoinsAncestorsButRoot() {
		Tree<String> tree = new Tree<String>("root");
		Node<String> element = new Node<String>("\"getWeather\"", tree.getRoot());
		Node<String> address = new Node<String>("\"address\"", element);
		JSONCleanManager manager = new JSONCleanManager(new QName("getWeather"), new ArrayList<Param>());
		// The node data keeps its quotes, but the path drops them, leaves out the root's data and
		// puts a dot after each name.
		assertEquals("getWeather.address.", manager.getJSONPath(address));
		assertEquals("", manager.getJSONPath(tree.getRoot()));
	}
}
