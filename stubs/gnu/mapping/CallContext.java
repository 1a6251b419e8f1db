/* Stand-in for Kawa's CallContext (served Kawa lacks this calling convention). */
package gnu.mapping;

public class CallContext {
	public Object proc;
	public int pc;
	public Object value1, value2, value3, value4;
	public Object[] values;
}
