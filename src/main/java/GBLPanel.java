import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

// GBLPanel is the control panel: a Panel with a background colour, laid out by a
// GridBagLayout.

class GBLPanel extends Panel
	{
	//--------------------------------------------------------------------------
	GBLPanel ( Color color )
		{
		setLayout ( new GridBagLayout() );
		setBackground ( color );
		}

	//--------------------------------------------------------------------------
	// Puts c with the given background into column x, row y, w columns wide, with the insets
	// top, left, bottom, right.
	void add ( Component c, Color color, int x, int y, int w, int top, int left, int bottom, int right )
		{
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = w;
		// Buttons fill their cells, everything else keeps its size on the left.
		gbc.fill = ( c instanceof Button ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE );
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets ( top, left, bottom, right );
		c.setBackground ( color );
		add ( c, gbc );
		}
	}
