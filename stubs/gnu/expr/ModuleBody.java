/* Stand-in for Kawa's ModuleBody (served Kawa lacks this calling convention). */
package gnu.expr;

import gnu.mapping.CallContext;

/** Answers no match and applies nothing. */
public class ModuleBody {

	public int match0(ModuleMethod proc, CallContext ctx) {
		return -983040;
	}

	public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
		return -983040;
	}

	public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
		return -983040;
	}

	/**
	 * No match3 or apply3 here, though Kawa's ModuleBody has both.
	 */
	public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
		return -983040;
	}

	public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
		return -983040;
	}

	public Object apply0(ModuleMethod proc) throws Throwable {
		throw refused(proc);
	}

	public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
		throw refused(proc);
	}

	public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
		throw refused(proc);
	}

	public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
		throw refused(proc);
	}

	public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
		throw refused(proc);
	}

	private static RuntimeException refused(ModuleMethod proc) {
		return new UnsupportedOperationException(proc.name);
	}
}
