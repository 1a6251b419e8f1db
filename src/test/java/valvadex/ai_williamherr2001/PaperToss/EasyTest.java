/*
 * Drives an Easy screen through its components' event methods and checks what the player would
 * see. JUnit makes a new instance for each test, so each test gets a new Easy that has already run
 * onCreate, with System.out captured to read reported errors. Helpers fling and tick, check that
 * putBack has run, and call procedures by name.
 */
package valvadex.ai_williamherr2001.PaperToss;

import static org.junit.Assert.*;

import com.google.appinventor.components.runtime.EventDispatcher;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Test;

public class EasyTest {
	private final PrintStream out = System.out;
	private final ByteArrayOutputStream shown = new ByteArrayOutputStream();
	private final Easy easy = new Easy();

	public EasyTest() {
		// Redirected before onCreate, so errors sent while the screen is defined are captured too.
		System.setOut(new PrintStream(shown));
		easy.onCreate();
	}

	@After
	public void restoreOut() {
		System.setOut(out);
	}

	private void fling(float xvel, float yvel, int ticks) {
		// Only the two velocities matter to the handler; position, speed and heading are passed as
		// zero.
		easy.PaperBall.Flung(0, 0, 0, 0, xvel, yvel);
		while (ticks-- > 0)
			easy.Clock1.Timer();
	}

	private void assertBallBack(String label) {
		assertEquals(label, easy.Label1.Text());
		assertEquals(145, easy.PaperBall.X(), 0);
		assertEquals(400, easy.PaperBall.Y(), 0);
		assertFalse(easy.Clock1.TimerEnabled());
	}

	private Object call(String procedure, Object... args) throws Throwable {
		return ((ModuleMethod) easy.lookupInFormEnvironment(Symbol.valueOf(procedure))).applyN(args);
	}

	@Test
	public void opensWithItsDesignAndInitialize() {
		assertEquals(50, easy.Clock1.TimerInterval());
		assertBallBack("Score: 0");
	}

	@Test
	public void flingStartsAFlightOfOneStepATickAndASecondFlingIsIgnored() {
		// The second fling comes while the clock runs and is ignored, so two ticks of the first
		// step {5, -10} move the ball from 145, 400 to 155, 380.
		fling(0.1f, -0.2f, 0);
		assertTrue(easy.Clock1.TimerEnabled());
		fling(0.5f, 0, 2);
		assertEquals(155, easy.PaperBall.X(), 1e-3);
		assertEquals(380, easy.PaperBall.Y(), 1e-3);
	}

	@Test
	public void aHitScoresAndAClickStartsOver() {
		// At 25 pixels a tick upward from Y 400, eleven ticks leave the ball at 125, and the next
		// tick, to 100, lands it in the bin.
		fling(0, -0.5f, 11);
		easy.Clock1.Timer();
		assertBallBack("Score: 1");
		easy.Button1.Click();
		assertBallBack("Score: 0");
		fling(0, -0.5f, 12);
		assertBallBack("Score: 1");
	}

	@Test
	public void aMissPutsTheBallBack() {
		// At 25 pixels a tick from X 145, the sixth tick puts the ball at 295, past the canvas's
		// right edge.
		fling(0.5f, 0, 6);
		assertBallBack("Score: 0");
	}

	@Test
	public void eventsReachOnlyTheirHandlersAndAThrowingOneIsReported() {
		assertTrue(easy.dispatchEvent(easy.Button1, "Button1", "Click", new Object[0]));
		// Bin has no Click handler bound.
		assertFalse(easy.dispatchEvent(easy.Bin, "Bin", "Click", new Object[0]));
		// The registered Click belongs to Button1, so the Bin is refused by identity.
		assertFalse(EventDispatcher.dispatchEvent(easy.Bin, "Click"));
		// Three arguments for a six-parameter handler make the call fail, which is reported and
		// returns false; the screen then still plays a miss.
		assertFalse(easy.dispatchEvent(easy.PaperBall, "PaperBall", "Flung", new Object[3]));
		assertTrue(shown.toString().contains("Error: Index 3 out of bounds"));
		aMissPutsTheBallBack();
	}

	@Test
	public void proceduresRunThroughTheirModuleMethods() throws Throwable {
		Symbol x = Symbol.valueOf("x");
		assertEquals(Boolean.FALSE, call("lookup-in-form-environment", x));
		assertEquals("none", call("lookup-in-form-environment", x, "none"));
		call("add-to-form-environment", x, 7);
		assertEquals(Boolean.TRUE, call("is-bound-in-form-environment", x));
		assertEquals(7, call("lookup-in-form-environment", x));
		assertEquals(Boolean.TRUE, call("dispatchEvent", easy.Button1, "Button1", "Click", new Object[0]));
		call("process-exception", new RuntimeException("boom"));
		assertTrue(shown.toString().contains("Error: boom"));
		// A String where a Symbol is expected is refused as argument 1.
		WrongType e = assertThrows(WrongType.class, () -> call("lookup-in-form-environment", "x"));
		assertTrue(e.getMessage().startsWith("lookup-in-form-environment: argument 1"));
	}
}
