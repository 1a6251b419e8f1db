/* Stand-in for Kawa's WrongType (served Kawa lacks this calling convention). */
package gnu.mapping;

public class WrongType extends RuntimeException {

	public WrongType(ClassCastException cause, String procname, int n, Object argValue) {
		super(procname + ": argument " + n + " has the wrong type: " + argValue, cause);
	}
}
