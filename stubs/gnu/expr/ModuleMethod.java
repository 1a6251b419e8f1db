/* Stand-in for Kawa's ModuleMethod (served Kawa lacks this calling convention). */
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
	public final ModuleBody module;
	public final int selector;
	public final String name;

	public ModuleMethod(ModuleBody module, int selector, String name) {
		this.module = module;
		this.selector = selector;
		this.name = name;
	}

	/** Runs the module's match for the argument count, then the apply it chose. */
	public Object applyN(Object... args) throws Throwable {
		CallContext ctx = new CallContext();
		int n = args.length;
		// Three arguments fall to matchN here, where Kawa's ModuleMethod would use match3.
		int code = n == 0 ? module.match0(this, ctx)
				: n == 1 ? module.match1(this, args[0], ctx)
				: n == 2 ? module.match2(this, args[0], args[1], ctx)
				: n == 4 ? module.match4(this, args[0], args[1], args[2], args[3], ctx)
				: module.matchN(this, args, ctx);
		if (code < 0) {
			int arg = code & 0xffff;
			throw new WrongType(null, name, arg, arg > 0 && arg <= n ? args[arg - 1] : null);
		}
		switch (ctx.pc) {
			case 0:
				return module.apply0(this);
			case 1:
				return module.apply1(this, ctx.value1);
			case 2:
				return module.apply2(this, ctx.value1, ctx.value2);
			case 4:
				return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
			default:
				return module.applyN(this, ctx.values);
		}
	}
}
