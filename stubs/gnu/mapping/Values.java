/* Stand-in for Kawa's Values: only empty (served Kawa lacks this calling convention). */
package gnu.mapping;

public final class Values {
	public static final Values empty = new Values();
}
