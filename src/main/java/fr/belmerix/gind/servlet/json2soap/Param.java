/*
 * Holds one request parameter's name and value, set in the constructor and read through getters.
 */
package fr.belmerix.gind.servlet.json2soap;

public class Param {

	private String name = null;
	private String value = null;

	public Param(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
