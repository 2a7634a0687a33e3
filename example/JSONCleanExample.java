/*
 * Prints the JSON that JSONCleanManager builds for the request element named by the first argument
 * and the Params parsed from the other arguments.
 */
import fr.belmerix.gind.servlet.json2soap.JSONCleanManager;
import fr.belmerix.gind.servlet.json2soap.Param;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

// Usage: JSONCleanExample <request element> [name=value ...]
public class JSONCleanExample {

	public static void main(String[] args) {
		List<Param> parameters = new ArrayList<Param>();
		for (int i = 1; i < args.length; i++) {
			int equals = args[i].indexOf("=");
			// Splits at the first '=', so a=b=c gives the value b=c, and an argument without '='
			// throws.
			parameters.add(new Param(args[i].substring(0, equals), args[i].substring(equals + 1)));
		}
		System.out.print(new JSONCleanManager(new QName(args[0]), parameters).createJSON());
	}
}
