/*
 * A Swing panel plays a code-guessing game in which a hidden row of four colours is drawn from
 * six, and the player fills guess rows one peg at a time with colour buttons. Each colour button's
 * handler writes its colour into guess[row][col] and calls AddGuess. AddGuess moves to the next
 * column or, after the fourth peg, scores the row and advances to the next. paintComponent redraws
 * the board from the shared guess, score and flag fields. init must run before play, because it
 * creates the random generator that NewGame uses.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Mastermind extends JPanel
{
	/**
	 * Blue marks an empty peg: randomise_target never picks it and paintComponent skips it.
	 */
	public Color[]	target = { Color.blue, Color.blue , Color.blue, Color.blue };
	/**
	 * Rows are sized to match MaxGuesses of 8, as are both score arrays, so changing one means
	 * resizing the others.
	 */
	public Color[][] guess = new Color[8][4];
	public int[] score_whites = { 0, 0, 0, 0, 0, 0, 0, 0 };
	public int[] score_blacks = { 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * col is the peg position (0 to 3) that the next button press fills, and row is the current
	 * guess row.
	 */
	public int	col = 0;
	public int	row = 0;
	public boolean	bYouWon = false;
	public boolean	bYouLost = false;
	JButton new_but, rb, gb, yb, bb, wb, ob;
	Random	rand;
	public int MaxGuesses = 8;

	public void randomise_target()
	{
		for(int i=0;i < 4;i++)
		{
			// Each position is drawn independently, so a target such as red, red, green, red is
			// possible.
			switch(rand.nextInt(6))
			{
				case 0: target[i] = Color.red;
						break;
				case 1: target[i] = Color.green;
						break;
				case 2: target[i] = Color.yellow;
						break;
				case 3: target[i] = Color.black;
						break;
				case 4: target[i] = Color.white;
						break;
				case 5: target[i] = Color.orange;
						break;
			}
		}
	}	

	public void NewGame()
	{
		bYouWon = bYouLost = false;
		col = row = 0;
		randomise_target();
		// Every row is cleared to blue pegs and zero scores, so the new game starts from an empty
		// board.
		for(int i=0;i < MaxGuesses;i++)
		{
			for(int j=0;j < 4; j++)
				guess[i][j] = Color.blue;
			score_whites[i] = score_blacks[i] = 0;
		}
	}

	public static void main(String args[])
	{
		final JFrame f = new JFrame();
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		Mastermind m = new Mastermind();
		m.setSize(500, 400);
		f.add(m);	
		f.pack();
		// init runs after the panel is added to the frame, which adds the buttons and starts a
		// game before the window is shown.
		m.init();
		f.setSize(500, 420);
		f.show();
	}
   
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Rectangle r = bounds();
		g.setColor(Color.black);
		// Row i lies between y = 40 + 30i and 70 + 30i, so row 2 spans 100 to 130; the extra line
		// at y = 39 thickens the top border.
		for(int i=0;i < MaxGuesses+1;i++)
		{
			if (i == 0)
				g.drawLine(0, i * 30 + 39, r.width, i * 30 + 39);
			g.drawLine(0, i * 30 + 40, r.width, i * 30 + 40);
		}
		// The divider at x = 100 separates the peg area (x 9 to 79) from the score dots.
		g.drawLine(100, 40, 100, MaxGuesses * 30 + 40);
		for(int i=0;i < MaxGuesses;i++)
		{
			for(int j=0;j < 4;j++)
			{
				if (guess[i][j] != Color.blue)
				{
					g.setColor(Color.black);
					g.drawOval(j * 20 + 9, i * 30 + 49, 10, 10);
					g.setColor(guess[i][j]);
					g.fillOval(j * 20 + 10, i * 30 + 50, 8, 8);
				}
			}
			g.setColor(Color.black);
			// Black dots for exact matches go on the upper line and gray dots for colour-only
			// matches go 10 pixels lower; two blacks draw dots at x = 110 and 120.
			for(int j=0;j < score_blacks[i];j++)
				g.fillOval(110 + 10 * j, i * 30 + 50, 5, 5);
			g.setColor(Color.gray);
			for(int j=0;j < score_whites[i];j++)
				g.fillOval(110 + 10 * j, i * 30 + 60, 5, 5);
		}

		if (bYouWon)
		{
			g.setColor(Color.black);
			// The message sits below the last row, at y = 8 * 30 + 55 = 295.
			g.drawString("You've guessed it!", 20, MaxGuesses * 30 + 55);
		}
		else if (bYouLost)
		{
			g.setColor(Color.black);
			g.drawString("Sorry, too many guesses. It was:", 20, MaxGuesses * 30 + 55);
			for(int i=0;i < 4;i++)
			{
				g.setColor(Color.black);
				g.drawOval(i * 20 + 9, MaxGuesses * 30 + 60 + 5, 10, 10);
				g.setColor(target[i]);
				g.fillOval(i * 20 + 10, MaxGuesses * 30 + 61 + 5, 8, 8);
			}
		}
	}
	public void init() 
	{
		// The seed is the current millisecond, between 0 and 999.
		rand = new Random(Calendar.getInstance().get(Calendar.MILLISECOND));
		// NewGame draws from rand, so the generator must be seeded first.
		NewGame();

		new_but = new JButton("New Game");
		rb = new JButton("R");
		gb = new JButton("G");
		yb = new JButton("Y");
		bb = new JButton("B");
		wb = new JButton("W");
		ob = new JButton("O");
		new_but.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				NewGame();
				repaint();
			}
		});
		rb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				// Once the game has ended, colour presses are ignored until New Game is pressed.
				if (bYouWon || bYouLost)
					return;
				guess[row][col] = Color.red;
				AddGuess();
				repaint();
			}
		});
		gb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				if (bYouWon || bYouLost)
					return;
				guess[row][col] = Color.green;
				AddGuess();
				repaint();
			}
		});
		yb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				if (bYouWon || bYouLost)
					return;
				guess[row][col] = Color.yellow;
				AddGuess();
				repaint();
			}
		});
		bb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				if (bYouWon || bYouLost)
					return;
				guess[row][col] = Color.black;
				AddGuess();
				repaint();
			}
		});
		wb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				if (bYouWon || bYouLost)
					return;
				guess[row][col] = Color.white;
				AddGuess();
				repaint();
			}
		});
		ob.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				if (bYouWon || bYouLost)
					return;
				guess[row][col] = Color.orange;
				AddGuess();
				repaint();
			}
		});

		add(new_but);
		add(rb);
		add(gb);
		add(yb);
		add(bb);
		add(wb);
		add(ob);
		requestFocus();
	}

	private void AddGuess()
	{
		// Scoring runs only once the fourth peg (col 3) is placed.
		if (col == 3)
		{
			int blacks = 0;
			int whites = 0;
			boolean guessMatched[] = { false, false, false, false };
			boolean targetMatched[] = { false, false, false, false };

			// Exact matches are marked on both sides so the colour-only pass cannot count them
			// again.
			for(int i=0;i < 4;i++)
			{
				if (guess[row][i] == target[i])
				{
					blacks++;
					guessMatched[i] = targetMatched[i] = true;
				}
			}
			for(int i=0;i < 4;i++)
			{
				if (!guessMatched[i])
				{
					// Each unmatched guess peg claims the first unmatched target peg of its
					// colour; for target R R G Y and guess G R Y Y this gives 2 blacks and 1
					// white.
					for(int j=0;j < 4;j++)
					{
						if (!targetMatched[j] && guess[row][i] == target[j])
						{
							whites++;
							guessMatched[i] = targetMatched[j] = true;
							break;
						}
					}
				}
			}
			score_whites[row] = whites;
			score_blacks[row] = blacks;
			row++;
			col = 0;
			// row has already advanced, so the finished row is row - 1.
			if (score_blacks[row-1] == 4)
			{
				bYouWon = true;
				return;
			}
			if (row >= MaxGuesses)
			{
				bYouLost = true;
				// Stepping back keeps row at 7 after the eighth guess, so guess[row] stays in
				// bounds.
				row--;
				return;
			}
		}
		else
			col++;
	}
}
