import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

// DigitalClock draws the time as a digital readout: digits in its colour on a black box,
// centred on x, with y as the baseline.

class DigitalClock
	{
	int     x, y;             // Mitte, Grundlinie
	int     nrBefore, nrAfter;   // Stellen vor und nach dem Trennzeichen
	String  unit, pt;
	Color   col;
	Font    font = new Font ( "Monospaced", Font.BOLD, 16 );

	//--------------------------------------------------------------------------
	DigitalClock ( int x, int y, int nrBefore, int nrAfter, String unit, Color col, String pt )
		{
		this.x = x;
		this.y = y;
		this.nrBefore = nrBefore;
		this.nrAfter = nrAfter;
		this.unit = unit;
		this.col = col;
		this.pt = pt;
		}

	//--------------------------------------------------------------------------
	void paint ( Graphics g, double t )
		{
		// Cut off, not rounded, so 999.9999 s does not show as 1000.
		double f = Math.pow ( 10, nrAfter );
		String s = TF.doubleToString ( Math.floor(t*f)/f, nrAfter, pt );
		while ( s.length() < nrBefore + 1 + nrAfter ) s = " " + s;
		s = s + " " + unit;
		g.setFont ( font );
		FontMetrics fm = g.getFontMetrics();
		int w = fm.stringWidth ( s );
		g.setColor ( Color.black );
		g.fillRect ( x - w/2 - 5, y - fm.getAscent() - 2, w + 10, fm.getAscent() + fm.getDescent() + 4 );
		g.setColor ( col );
		g.drawString ( s, x - w/2, y );
		}
	}
