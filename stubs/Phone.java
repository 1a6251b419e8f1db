/* Stand-in for the phone that hosts the Easy screen, read from standard input. */
import java.util.NoSuchElementException;
import java.util.Scanner;

import valvadex.ai_williamherr2001.PaperToss.Easy;

public class Phone {

	public static void main(String[] args) {
		Easy easy = new Easy();
		easy.onCreate();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			Scanner line = new Scanner(in.nextLine());
			try {
				switch (line.next()) {
					case "fling":
						float xvel = line.nextFloat(), yvel = line.nextFloat();
						easy.PaperBall.Flung((float) easy.PaperBall.X(), (float) easy.PaperBall.Y(), (float) Math.hypot(xvel, yvel),
								(float) Math.toDegrees(Math.atan2(-yvel, xvel)), xvel, yvel);
						break;
					case "tick":
						for (int n = line.nextInt(); n > 0; n--)
							easy.Clock1.Timer();
						break;
					case "click":
						easy.Button1.Click();
						break;
					default:
						throw new NoSuchElementException();
				}
				System.out.printf("ball %.0f,%.0f  %s%n", easy.PaperBall.X(), easy.PaperBall.Y(), easy.Label1.Text());
			} catch (NoSuchElementException e) {
				System.out.println("commands: fling XVEL YVEL, tick N, click");
			}
		}
	}
}
