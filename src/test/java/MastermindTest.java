/*
 * Drives a Mastermind board through its colour buttons and checks the peg placement, scoring, win,
 * loss, reset and painting that follow. Each test starts from a fresh initialised instance, often
 * replaces the hidden target, then presses buttons in order. Each press fills the next slot of the
 * current row, and the fourth press scores that row. Blue is treated as the colour of an empty
 * slot.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

import org.junit.Before;
import org.junit.Test;

public class MastermindTest
{
	Mastermind m;

	@Before
	public void setUp()
	{
		m = new Mastermind();
		m.init();
	}

	/**
	 * Presses one button repeatedly, so a count of 4 * 7 fills seven whole rows.
	 */
	void click(JButton b, int times)
	{
		for(int i=0;i < times;i++)
			b.doClick();
	}

	@Test
	public void colourButtonPlacesPegInNextSlot()
	{
		m.rb.doClick();
		assertSame(Color.red, m.guess[0][0]);
		assertSame(Color.blue, m.guess[0][1]);
		assertEquals(0, m.row);
		assertEquals(1, m.col);
	}

	@Test
	public void fullRowIsScoredOneToOne()
	{
		// Guess red, green, red, red against this target: slot 0 matches for one black, and the
		// green plus one spare red match out of place for two whites.
		m.target = new Color[] { Color.red, Color.red, Color.green, Color.black };
		m.rb.doClick();
		m.gb.doClick();
		click(m.rb, 2);
		assertEquals(1, m.score_blacks[0]);
		assertEquals(2, m.score_whites[0]);
		assertEquals(1, m.row);
		assertEquals(0, m.col);

		m.wb.doClick();
		m.ob.doClick();
		m.yb.doClick();
		m.wb.doClick();
		assertEquals(0, m.score_blacks[1]);
		assertEquals(0, m.score_whites[1]);

		// Yellow, yellow, red, yellow shares only red with the target, and not in slot 2, so it
		// scores one white.
		click(m.yb, 2);
		m.rb.doClick();
		m.yb.doClick();
		assertEquals(0, m.score_blacks[2]);
		assertEquals(1, m.score_whites[2]);
		assertFalse(m.bYouWon || m.bYouLost);
	}

	@Test
	public void guessingTheTargetWins()
	{
		m.target = new Color[] { Color.yellow, Color.black, Color.white, Color.orange };
		// Twenty-eight green presses fill rows 0 to 6 without a win, because the target holds no
		// green.
		click(m.gb, 4 * 7);
		m.yb.doClick();
		m.bb.doClick();
		m.wb.doClick();
		m.ob.doClick();
		assertEquals(4, m.score_blacks[7]);
		assertEquals(0, m.score_whites[7]);
		assertTrue(m.bYouWon);
		assertFalse(m.bYouLost);
		// A press after the game is won changes nothing.
		m.rb.doClick();
		assertSame(Color.yellow, m.guess[7][0]);
	}

	@Test
	public void eightRowsWithoutAWinLose()
	{
		m.target = new Color[] { Color.red, Color.red, Color.red, Color.red };
		click(m.gb, 4 * 7);
		assertFalse(m.bYouLost);
		// The fourth press of row 7 ends the game, and the row index stays at 7.
		click(m.gb, 4);
		assertTrue(m.bYouLost);
		assertFalse(m.bYouWon);
		assertEquals(7, m.row);
		// Presses after the game is lost neither refill nor rescore the last row.
		click(m.rb, 4);
		assertEquals(7, m.row);
		assertSame(Color.green, m.guess[7][0]);
		assertFalse(m.bYouWon);
	}

	@Test
	public void newGameClearsTheBoardAndHidesANewCode()
	{
		m.target = new Color[] { Color.blue, Color.blue, Color.blue, Color.blue };
		// The 32 presses fill eight rows and lose, and the two extra presses are ignored.
		click(m.gb, 4 * 8 + 2);
		assertTrue(m.bYouLost);
		m.new_but.doClick();
		for(int i=0;i < 8;i++)
		{
			for(int j=0;j < 4;j++)
				assertSame(Color.blue, m.guess[i][j]);
			assertEquals(0, m.score_blacks[i]);
			assertEquals(0, m.score_whites[i]);
		}
		assertEquals(0, m.row);
		assertEquals(0, m.col);
		assertFalse(m.bYouWon || m.bYouLost);
		for(int i=0;i < 4;i++)
			assertNotSame(Color.blue, m.target[i]);
	}

	@Test
	public void paintShowsPlacedPegsAndTheHiddenCodeOnALoss()
	{
		Color[] code = { Color.red, Color.green, Color.yellow, Color.orange };
		m.target = code;
		// Sets a size so that painting has a drawing area.
		m.setSize(500, 400);
		m.rb.doClick();
		// One red press plus 31 white presses make 32, filling all eight rows for a loss.
		click(m.wb, 4 * 8 - 1);
		assertTrue(m.bYouLost);
		BufferedImage img = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
		m.paintComponent(img.getGraphics());
		assertEquals(Color.red.getRGB(), img.getRGB(14, 54));
		for(int i=0;i < 4;i++)
			assertEquals(code[i].getRGB(), img.getRGB(i * 20 + 14, 8 * 30 + 70));
	}
}
