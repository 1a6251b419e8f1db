/* Stand-in for Kawa's Values: only empty. */
package gnu.mapping;

public final class Values {
	public static final Values empty = new Values();

	private Values() {
	}
}
