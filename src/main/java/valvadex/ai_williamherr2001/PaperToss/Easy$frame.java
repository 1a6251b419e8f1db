/*
 * Lets the Kawa runtime call the procedures of the Easy form by a numeric selector, in two steps
 * per call. A match method checks the argument types for a selector. On success it stores the
 * procedure, the arguments and an arity mark in the CallContext and returns 0. The corresponding
 * apply method then runs the Easy method or static lambda for that selector, using the shared
 * $main instance for instance methods. Selectors not listed fall through to the ModuleBody base
 * methods, and procedures with no useful result yield Values.empty so these calls still produce a
 * value.
 */
package valvadex.ai_williamherr2001.PaperToss;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Routes module method calls, keyed by selector, to the matching procedures of the Easy form.
 */
public class Easy$frame extends ModuleBody {

	/**
	 * Form instance whose methods the instance selectors call, such as $define, Easy$Initialize
	 * and the event handlers; it must be assigned before any of those selectors is applied, while
	 * the static lambda selectors do not read it.
	 */
	Easy $main;

	/**
	 * Accepts each zero-argument selector (15–34 and 38–46) without checks, since there are no
	 * arguments to validate; pc 0 records the argument count for the later apply step.
	 */
	@Override
	public int match0(ModuleMethod proc, CallContext ctx) {
		switch (proc.selector) {
			case 15:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 16:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 17:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 18:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 19:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 20:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 21:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 22:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 23:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 24:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 25:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 26:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 27:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 28:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 29:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 30:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 31:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 32:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 33:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 34:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 38:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 39:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 40:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 41:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 42:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 43:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 44:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 45:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
			case 46:
				ctx.proc = proc;
				ctx.pc = 0;
				return 0;
		}
		// Unlisted selectors, including a listed selector called with the wrong number of
		// arguments, are left to the base class to answer.
		return super.match0(proc, ctx);
	}

	/**
	 * Checks and stores the single argument for one-argument selectors; a nonzero return reports a
	 * type mismatch to the caller instead of throwing, while selectors 1, 10, 11, 35 and 36 accept
	 * any object.
	 */
	@Override
	public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
		switch (proc.selector) {
			case 1:
				ctx.value1 = arg1;
				ctx.proc = proc;
				ctx.pc = 1;
				return 0;
			case 3:
				// Selectors 3 and 5 require a Symbol because apply1 casts arg1 to Symbol;
				// rejecting other types here means a matched call never reaches a failing cast.
				if (!(arg1 instanceof Symbol))
					return -786431;
				ctx.value1 = arg1;
				ctx.proc = proc;
				ctx.pc = 1;
				return 0;
			case 5:
				if (!(arg1 instanceof Symbol))
					return -786431;
				ctx.value1 = arg1;
				ctx.proc = proc;
				ctx.pc = 1;
				return 0;
			case 10:
				ctx.value1 = arg1;
				ctx.proc = proc;
				ctx.pc = 1;
				return 0;
			case 11:
				ctx.value1 = arg1;
				ctx.proc = proc;
				ctx.pc = 1;
				return 0;
			// Selector 12 only matches when its argument is a Throwable; apply1 passes it on to
			// processException unchanged.
			case 12:
				if (!(arg1 instanceof Throwable))
					return -786431;
				ctx.value1 = arg1;
				ctx.proc = proc;
				ctx.pc = 1;
				return 0;
			case 35:
				ctx.value1 = arg1;
				ctx.proc = proc;
				ctx.pc = 1;
				return 0;
			case 36:
				ctx.value1 = arg1;
				ctx.proc = proc;
				ctx.pc = 1;
				return 0;
		}
		return super.match1(proc, arg1, ctx);
	}

	/**
	 * Two-argument variant. Selector 3 appears here as well as in match1, so
	 * lookup-in-form-environment can be called with one argument or with a second value that
	 * apply2 passes to lookupInFormEnvironment. Selectors 2, 3 and 6 need a Symbol first argument,
	 * and the rest accept anything.
	 */
	@Override
	public int match2(ModuleMethod proc, Object arg1, Object arg2,
			CallContext ctx) {
		switch (proc.selector) {
			case 2:
				if (!(arg1 instanceof Symbol))
					return -786431;
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
			case 3:
				if (!(arg1 instanceof Symbol))
					return -786431;
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
			case 6:
				if (!(arg1 instanceof Symbol))
					return -786431;
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
			case 7:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
			case 9:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
			case 14:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = proc;
				ctx.pc = 2;
				return 0;
		}
		return super.match2(proc, arg1, arg2, ctx);
	}

	/**
	 * Four-argument selectors: 8 accepts any values, while 13 checks each argument in order and
	 * returns at the first with the wrong type, with a different code for each position, so a
	 * String in place of the Component fails before arg2 is examined.
	 */
	@Override
	public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3,
			Object arg4, CallContext ctx) {
		switch (proc.selector) {
			case 8:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.value3 = arg3;
				ctx.value4 = arg4;
				ctx.proc = proc;
				ctx.pc = 4;
				return 0;
			case 13:
				if (!(arg1 instanceof Component))
					return -786431;
				ctx.value1 = arg1;
				if (!(arg2 instanceof String))
					return -786430;
				ctx.value2 = arg2;
				if (!(arg3 instanceof String))
					return -786429;
				ctx.value3 = arg3;
				if (!(arg4 instanceof Object[]))
					return -786428;
				ctx.value4 = arg4;
				ctx.proc = proc;
				ctx.pc = 4;
				return 0;
		}
		return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
	}

	/**
	 * Selector 37 takes its arguments as an array with no type or length check; pc 5 marks this
	 * variable-arity path, distinct from the fixed counts 0, 1, 2 and 4.
	 */
	@Override
	public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
		switch (proc.selector) {
			case 37:
				ctx.values = args;
				ctx.proc = proc;
				ctx.pc = 5;
				return 0;
		}
		return super.matchN(proc, args, ctx);
	}

	/**
	 * Runs the zero-argument selectors accepted by match0; most call static lambdas of Easy, while
	 * 16, 21, 30 and 46 go through $main.
	 */
	@Override
	public Object apply0(ModuleMethod moduleMethod) throws Throwable {
		switch (moduleMethod.selector) {
			case 15:
				return Easy.lambda2();
			case 16:
				// $define returns nothing, so Values.empty stands in as the result.
				$main.$define();
				return Values.empty;
			case 17:
				return Easy.lambda3();
			case 18:
				return Easy.lambda4();
			case 19:
				return Easy.lambda5();
			case 20:
				return Easy.lambda6();
			case 21:
				return $main.Easy$Initialize();
			case 22:
				return Easy.lambda7();
			case 23:
				return Easy.lambda8();
			case 24:
				return Easy.lambda9();
			case 25:
				return Easy.lambda10();
			case 26:
				return Easy.lambda11();
			case 27:
				return Easy.lambda12();
			case 28:
				return Easy.lambda13();
			case 29:
				return Easy.lambda14();
			case 30:
				return $main.Button1$Click();
			case 31:
				return Easy.lambda15();
			case 32:
				return Easy.lambda16();
			case 33:
				return Easy.lambda17();
			case 34:
				return Easy.lambda18();
			case 38:
				return Easy.lambda19();
			case 39:
				return Easy.lambda20();
			case 40:
				return Easy.lambda21();
			case 41:
				return Easy.lambda22();
			case 42:
				return Easy.lambda23();
			case 43:
				return Easy.lambda24();
			case 44:
				return Easy.lambda25();
			case 45:
				return Easy.lambda26();
			case 46:
				return $main.Clock1$Timer();
		}
		return super.apply0(moduleMethod);
	}

	/**
	 * Runs the one-argument selectors. The Symbol casts repeat the match1 checks and wrap a
	 * failure in WrongType naming the Scheme procedure and argument position 1, so a direct call
	 * that skipped match1 still gets a typed error.
	 */
	@Override
	public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
		switch (moduleMethod.selector) {
			case 1:
				$main.androidLogForm(arg1);
				return Values.empty;
			case 3: {
				Symbol symbol;
				try {
					symbol = (Symbol) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
				}
				return $main.lookupInFormEnvironment(symbol);
			}
			case 5: {
				Symbol symbol;
				try {
					symbol = (Symbol) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
				}
				// The Java boolean is boxed to the shared Boolean constants so the result is an
				// object the runtime can return.
				return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
			}
			case 10:
				$main.addToFormDoAfterCreation(arg1);
				return Values.empty;
			case 11:
				$main.sendError(arg1);
				return Values.empty;
			case 12:
				$main.processException(arg1);
				return Values.empty;
			case 35:
				return $main.PaperBall$CollidedWith(arg1);
			case 36:
				return $main.PaperBall$EdgeReached(arg1);
		}
		return super.apply1(moduleMethod, arg1);
	}

	/**
	 * Runs the two-argument selectors; for 2, 6, 7 and 9 the value is stored and Values.empty
	 * returned, while 3 and 14 return the looked-up result.
	 */
	@Override
	public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2)
			throws Throwable {
		switch (moduleMethod.selector) {
			case 2: {
				Symbol symbol;
				try {
					symbol = (Symbol) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "add-to-form-environment", 1, arg1);
				}
				$main.addToFormEnvironment(symbol, arg2);
				return Values.empty;
			}
			case 3: {
				Symbol symbol;
				try {
					symbol = (Symbol) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
				}
				return $main.lookupInFormEnvironment(symbol, arg2);
			}
			case 6: {
				Symbol symbol;
				try {
					symbol = (Symbol) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
				}
				$main.addToGlobalVarEnvironment(symbol, arg2);
				return Values.empty;
			}
			case 7:
				$main.addToEvents(arg1, arg2);
				return Values.empty;
			case 9:
				$main.addToGlobalVars(arg1, arg2);
				return Values.empty;
			case 14:
				return $main.lookupHandler(arg1, arg2);
		}
		return super.apply2(moduleMethod, arg1, arg2);
	}

	@Override
	public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2,
			Object arg3, Object arg4) throws Throwable {
		switch (moduleMethod.selector) {
			case 8:
				$main.addToComponents(arg1, arg2, arg3, arg4);
				return Values.empty;
			// Each cast is tried in argument order, so a call with a bad first and third argument
			// reports position 1; the WrongType names dispatchEvent and the failing position.
			case 13: {
				Component component;
				try {
					component = (Component) arg1;
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchEvent", 1, arg1);
				}
				String componentName;
				try {
					componentName = (String) arg2;
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchEvent", 2, arg2);
				}
				String eventName;
				try {
					eventName = (String) arg3;
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchEvent", 3, arg3);
				}
				Object[] eventArgs;
				try {
					eventArgs = (Object[]) arg4;
				} catch (ClassCastException e) {
					throw new WrongType(e, "dispatchEvent", 4, arg4);
				}
				// The dispatch result is boxed to Boolean.TRUE or Boolean.FALSE.
				return $main.dispatchEvent(component, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
			}
		}
		return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
	}

	/**
	 * Runs selector 37 by spreading the array into the six parameters of PaperBall$Flung.
	 */
	@Override
	public Object applyN(ModuleMethod moduleMethod, Object[] args)
			throws Throwable {
		switch (moduleMethod.selector) {
			case 37:
				// Reads args[0] to args[5], so the array must have at least six entries or an
				// ArrayIndexOutOfBoundsException is thrown; any entries past the sixth are
				// ignored.
				$main.PaperBall$Flung(args[0], args[1], args[2], args[3], args[4], args[5]);
				return Values.empty;
		}
		return super.applyN(moduleMethod, args);
	}
}
