/*
 * Builds and runs the Easy screen of a paper-toss game. The constructor turns BINDINGS into
 * ModuleMethods bound by name, and queues globals, components and after-creation thunks by
 * selector. $define then evaluates those queues in that order and registers every Name$Event
 * binding with EventDispatcher, whose events come back through dispatchEvent to the bound handler.
 * Handlers share the score, step and start position in the global-variable map: a fling sets a
 * step per clock tick, each Timer moves the ball by it, and a bin hit or an edge calls putBack,
 * which shows the score, returns the ball and stops the clock.
 */
package valvadex.ai_williamherr2001.PaperToss;

import com.google.appinventor.components.runtime.*;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.*;

/** The Easy screen: fling the paper ball into the bin. */
public class Easy extends Form {

	/** Globals: the score, the ball's step a tick {dx, dy}, its start. */
	static final Symbol SCORE = Symbol.valueOf("g$score"), STEP = Symbol.valueOf("g$step"),
			START_X = Symbol.valueOf("g$startX"), START_Y = Symbol.valueOf("g$startY");

	/** Selector and name of each bound procedure; a Component$Event is a handler. */
	private static final String BINDINGS = "1 android-log-form 2 add-to-form-environment 3 lookup-in-form-environment"
			+ " 5 is-bound-in-form-environment 6 add-to-global-var-environment 7 add-to-events 8 add-to-components"
			+ " 9 add-to-global-vars 10 add-to-form-do-after-creation 11 send-error 12 process-exception"
			+ " 13 dispatchEvent 14 lookup-handler 16 $define 21 Easy$Initialize 30 Button1$Click"
			+ " 35 PaperBall$CollidedWith 36 PaperBall$EdgeReached 37 PaperBall$Flung 46 Clock1$Timer";

	/**
	 * Set by $define through getField with the component's name, so each field must stay public
	 * and be spelled as in the component calls in the constructor.
	 */
	public Canvas Canvas1;
	public ImageSprite PaperBall, Bin;
	public Label Label1;
	public Button Button1;
	public Clock Clock1;

	/**
	 * Indexed by selector; after the constructor every slot from 1 to 46 except 4 holds a method,
	 * and slots 0 and 4 stay null.
	 */
	private final ModuleMethod[] procs = new ModuleMethod[47];
	/**
	 * Keyed by Symbol: formEnvironment holds the named procedures, the screen and its components,
	 * and globalVarEnvironment holds the current value of each global.
	 */
	private final Map<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
	private final List<Object[]> events = new ArrayList<>(), components = new ArrayList<>(), globalVars = new ArrayList<>();
	private final List<Object> afterCreation = new ArrayList<>();

	public Easy() {
		Easy$frame frame = new Easy$frame();
		frame.$main = this;
		// Entries alternate selector and name, so b[i] is a number and b[i + 1] is the procedure
		// bound to it.
		String[] b = BINDINGS.split(" ");
		for (int i = 0; i < b.length; i += 2) {
			int s = Integer.parseInt(b[i]);
			procs[s] = new ModuleMethod(frame, s, b[i + 1]);
			addToFormEnvironment(Symbol.valueOf(b[i + 1]), procs[s]);
			// Only a '$' after the first character marks an event: Button1$Click registers Button1
			// and Click, while $define, with d = 0, is bound but not registered.
			int d = b[i + 1].indexOf('$');
			if (d > 0)
				addToEvents(Symbol.valueOf(b[i + 1].substring(0, d)), Symbol.valueOf(b[i + 1].substring(d + 1)));
		}
		// Each selector from 15 to 46 that has no name gets an anonymous method, so every index
		// used below refers to a method.
		for (int s = 15; s < 47; s++)
			if (procs[s] == null)
				procs[s] = new ModuleMethod(frame, s, "lambda");
		// Only the thunks are queued here; their values are computed in $define.
		addToGlobalVars(SCORE, procs[15]);
		addToGlobalVars(STEP, procs[17]);
		addToGlobalVars(START_X, procs[18]);
		addToGlobalVars(START_Y, procs[19]);
		// Order matters: $define creates components in this order and finds each container by
		// name, so Canvas1 must come before the two sprites placed in it.
		component("Easy", Canvas.class, "Canvas1", 24);
		component("Canvas1", ImageSprite.class, "PaperBall", 27);
		component("Canvas1", ImageSprite.class, "Bin", 31);
		component("Easy", Label.class, "Label1", 39);
		component("Easy", Button.class, "Button1", 41);
		component("Easy", Clock.class, "Clock1", 43);
		for (int s : new int[] {20, 22, 23, 25, 26, 28, 29, 32, 33, 34, 38, 40, 42, 44, 45})
			addToFormDoAfterCreation(procs[s]);
	}

	private void component(String container, Class<?> type, String name, int initThunk) {
		addToComponents(Symbol.valueOf(container), type, Symbol.valueOf(name), procs[initThunk]);
	}

	@Override
	public void $define() {
		try {
			// Bound before any component is built, because components whose container is named
			// Easy look it up here.
			addToFormEnvironment(Symbol.valueOf("Easy"), this);
			for (Object[] g : globalVars)
				addToGlobalVarEnvironment((Symbol) g[0], ((ModuleMethod) g[1]).applyN());
			for (Object[] c : components) {
				// Takes the class's first public constructor and passes it the container looked up
				// by name; an unbound container yields Boolean.FALSE, the call then throws, and
				// the rest of $define is skipped.
				Object component = ((Class<?>) c[1]).getConstructors()[0].newInstance(lookupInFormEnvironment((Symbol) c[0]));
				addToFormEnvironment((Symbol) c[2], component);
				getClass().getField(c[2].toString()).set(this, component);
				((ModuleMethod) c[3]).applyN();
			}
			// Design properties are applied only after every component exists, in the order the
			// constructor queued them.
			for (Object thunk : afterCreation)
				((ModuleMethod) thunk).applyN();
			// Events are registered last, so none is delegated to this screen before its fields
			// and properties are set.
			for (Object[] e : events)
				EventDispatcher.registerEventForDelegation(this, e[0].toString(), e[1].toString());
		} catch (Throwable e) {
			// A failure at any step is logged and reported through sendError rather than rethrown,
			// and the later steps are left undone.
			processException(e);
		}
	}

	public void addToFormEnvironment(Symbol name, Object object) {
		formEnvironment.put(name, object);
	}

	public Object lookupInFormEnvironment(Symbol name) {
		return lookupInFormEnvironment(name, Boolean.FALSE);
	}

	/**
	 * An unbound name gives defaultValue; the one-argument form passes Boolean.FALSE, so an
	 * unbound name never gives null there.
	 */
	public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
		return formEnvironment.getOrDefault(name, defaultValue);
	}

	public boolean isBoundInFormEnvironment(Symbol name) {
		return formEnvironment.containsKey(name);
	}

	public void addToGlobalVarEnvironment(Symbol name, Object value) {
		globalVarEnvironment.put(name, value);
	}

	public void addToEvents(Object componentName, Object eventName) {
		events.add(new Object[] {componentName, eventName});
	}

	public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
		components.add(new Object[] {containerName, componentType, componentName, initThunk});
	}

	public void addToGlobalVars(Object var, Object valueThunk) {
		globalVars.add(new Object[] {var, valueThunk});
	}

	public void addToFormDoAfterCreation(Object thunk) {
		afterCreation.add(thunk);
	}

	public void androidLogForm(Object message) {
		System.err.println("Easy: " + message);
	}

	public void sendError(Object message) {
		System.out.println("Error: " + message);
	}

	/**
	 * Expects a Throwable; any other argument is logged first and then fails the cast.
	 */
	public void processException(Object exception) {
		androidLogForm(exception);
		sendError(((Throwable) exception).getMessage());
	}

	public Object lookupHandler(Object componentName, Object eventName) {
		// Rebuilds the Component$Event name the constructor bound, as Button1 and Click give
		// Button1$Click.
		return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
	}

	/** Runs the handler when the component is the one bound under its name. */
	@Override
	public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
		Object handler = lookupHandler(componentName, eventName);
		// Handled only if the component is the very object bound under componentName and a
		// procedure is bound for the event; an unbound handler comes back as Boolean.FALSE and is
		// refused here.
		if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || !(handler instanceof ModuleMethod))
			return false;
		try {
			((ModuleMethod) handler).applyN(args);
			return true;
		} catch (Throwable e) {
			// A failing handler is reported and counted as unhandled.
			processException(e);
			return false;
		}
	}

	/** Shows the score; the ball back at its start, the clock stopped. */
	private Object putBack() {
		// SCORE and the start coordinates must hold Integers, as the casts here require.
		Label1.Text("Score: " + globalVarEnvironment.get(SCORE));
		PaperBall.X((Integer) globalVarEnvironment.get(START_X));
		PaperBall.Y((Integer) globalVarEnvironment.get(START_Y));
		// Stopping the clock ends the flight and lets the next fling through.
		Clock1.TimerEnabled(false);
		return Values.empty;
	}

	public Object Easy$Initialize() {
		return putBack();
	}

	public Object Button1$Click() {
		addToGlobalVarEnvironment(SCORE, 0);
		return putBack();
	}

	public Object PaperBall$CollidedWith(Object other) {
		// Compared by identity with the Bin field; touching anything else neither scores nor ends
		// the flight.
		if (other != Bin)
			return Values.empty;
		addToGlobalVarEnvironment(SCORE, (Integer) globalVarEnvironment.get(SCORE) + 1);
		return putBack();
	}

	public Object PaperBall$EdgeReached(Object edge) {
		// Every edge ends the throw; the edge code is not looked at.
		return putBack();
	}

	/** Velocities are in pixels per millisecond. */
	public void PaperBall$Flung(Object x, Object y, Object speed, Object heading, Object xvel, Object yvel) {
		// A fling during a flight is ignored, so the step can't change mid-throw.
		if (Clock1.TimerEnabled())
			return;
		int interval = Clock1.TimerInterval();
		// Pixels per tick are velocity times the interval in milliseconds: an xvel of 0.1 at 50 ms
		// gives 5 pixels.
		addToGlobalVarEnvironment(STEP, new double[] {((Number) xvel).doubleValue() * interval,
				((Number) yvel).doubleValue() * interval});
		Clock1.TimerEnabled(true);
	}

	public Object Clock1$Timer() {
		double[] step = (double[]) globalVarEnvironment.get(STEP);
		// Moving can raise EdgeReached or CollidedWith, whose handlers call putBack and stop this
		// clock before the next tick.
		PaperBall.MoveTo(PaperBall.X() + step[0], PaperBall.Y() + step[1]);
		return Values.empty;
	}

	private static Easy form() {
		// The static lambdas below reach the screen only through this, so they work only while an
		// Easy is the active form.
		return (Easy) Form.getActiveForm();
	}

	/**
	 * Returns a plain value with no side effect, unlike the property setters that follow.
	 */
	static Object lambda2() {
		return 0;
	}

	static Object lambda3() {
		// Each call gives a new zero pair {0.0, 0.0}.
		return new double[2];
	}

	static Object lambda4() {
		return 145;
	}

	static Object lambda5() {
		return 400;
	}

	static Object lambda6() {
		// Being static, each setter thunk reaches the screen through form(), and it returns
		// Values.empty as the handlers do.
		form().Title("Easy");
		return Values.empty;
	}

	static Object lambda7() {
		form().BackgroundColor(0xFFFFFFFF);
		return Values.empty;
	}

	static Object lambda8() {
		form().ScreenOrientation("portrait");
		return Values.empty;
	}

	static Object lambda9() {
		form().Canvas1.Width(320);
		return Values.empty;
	}

	static Object lambda10() {
		form().Canvas1.Height(480);
		return Values.empty;
	}

	static Object lambda11() {
		form().Canvas1.BackgroundImage("room.png");
		return Values.empty;
	}

	static Object lambda12() {
		form().PaperBall.Picture("paper.png");
		return Values.empty;
	}

	static Object lambda13() {
		form().PaperBall.Width(30);
		return Values.empty;
	}

	static Object lambda14() {
		form().PaperBall.Height(30);
		return Values.empty;
	}

	static Object lambda15() {
		form().Bin.Picture("bin.png");
		return Values.empty;
	}

	static Object lambda16() {
		form().Bin.X(130);
		return Values.empty;
	}

	static Object lambda17() {
		form().Bin.Y(40);
		return Values.empty;
	}

	static Object lambda18() {
		form().Bin.Width(60);
		return Values.empty;
	}

	static Object lambda19() {
		form().Bin.Height(70);
		return Values.empty;
	}

	static Object lambda20() {
		form().Label1.Text("Score");
		return Values.empty;
	}

	static Object lambda21() {
		form().Label1.FontSize(24);
		return Values.empty;
	}

	static Object lambda22() {
		form().Button1.Text("Restart");
		return Values.empty;
	}

	static Object lambda23() {
		form().Button1.FontSize(18);
		return Values.empty;
	}

	static Object lambda24() {
		form().Clock1.TimerInterval(50);
		return Values.empty;
	}

	static Object lambda25() {
		form().Clock1.TimerEnabled(false);
		return Values.empty;
	}

	static Object lambda26() {
		form().Clock1.TimerAlwaysFires(false);
		return Values.empty;
	}
}
