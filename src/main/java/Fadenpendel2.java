/*
 * Simulates a simple pendulum as an applet. A background thread redraws an off-screen image about
 * every 50 ms and, while running, advances the time t. paint turns t into the phase phi = omega·t,
 * draws the pendulum and the clock, then plots one chosen quantity against time with a dot at its
 * current value: elongation, velocity, tangential acceleration, tangential force or energy. The
 * panel's buttons, fields and checkboxes feed actionPerformed and itemStateChanged, which rebuild
 * the pendulum from clamped inputs, switch the running state and set nrSize. init must run before
 * start, because start hands the off-screen Graphics to the pendulum.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//------------------------------------------------------------------------------

public class Fadenpendel2 extends Applet implements ActionListener, ItemListener, Runnable
	{
	/**
	 * Applet size read once in init; the off-screen image and the background fill keep this size.
	 */
	int                 width, height;
	Graphics            screenGraphics;
 	/**
 	 * Target of every helper drawing method; it draws into offImage, which run copies to the
 	 * screen in one step.
 	 */
 	Graphics            offGraphics;    
	Image               offImage;           
    Font          		font;   
    FontMetrics   		fontMetrics;

	/**
	 * COL1 to COL4 colour the quantity checkboxes and the matching arc, arrow, dot or energy bar.
	 */
	final Color BLACK = Color.black;
	final Color BGR   = Color.yellow;
	final Color PAN   = Color.green;
	final Color COL1  = Color.red;
	final Color COL2  = Color.magenta;
	final Color COL3  = Color.blue;
	final Color COL4  = new Color ( 0, 128, 32 );
	
	GBLPanel    pan;
	Button		bReset, bStart, bPause;
	TextField	tfL, tfG, tfM, tfAlpha0;
	Checkbox	cbSlow;
	CheckboxGroup	cbg;
	Checkbox	cbS, cbV, cbA, cbF, cbE;
	
	/**
	 * Index of the plotted quantity, 0 to 4 in the order of text[9] to text[13]; paint's switch
	 * picks the draw method by it.
	 */
	int                 nrSize;
	Thread              thr;
	/**
	 * on decides whether run advances t; slow divides the elapsed time by 10.
	 */
	boolean             on, slow; 
	/**
	 * t is the simulated time in s and tU the time at the left end of the time axis. paint
	 * recomputes phi, sinPhi and cosPhi from t each frame, and the draw methods read them.
	 */
	double              t, tU, phi, sinPhi, cosPhi;
	final int           ax = 120;              		// x-Koordinate der Aufhängung
	final int 			ay = 30;                  				// y-Koordinate der Aufhängung
	final int           lPix = 25; 						// Pendellänge in Pixeln bei l = 1 m
	final int           xD = 260;               		// Koordinaten links unten
	final int           yD1 = 180;              		// des Diagramms
	final int           yD2 = 165;              		// des Diagramms
	final int           tPix = 20;                		// Pixel pro Sekunde auf der Zeitachse
	/**
	 * orthAxis sets it before sinus and drawMomVal read it, so a frame's curve and dot share one
	 * scale.
	 */
	double              yPix; 							// Mass für Ordinatenachse, wird laufend neu gesetzt
	Pendulum            pendulum;
	DigitalClock        clock;
	
    final double        DEG = Math.PI/180;
    /**
     * First entry of the chosen table, "," or ".", handed to every number-formatting call and to
     * the clock.
     */
    String              pt;
	String              lang;
	/**
	 * All tables keep their strings at the same indexes. 1 to 4 are the controls, 5 to 8 the input
	 * labels, and 9 to 13 the checkbox names that itemStateChanged matches back. 14 to 26 are
	 * value labels and units, and 27 and 28 the panel's footer lines.
	 */
	String[]            text, german = {
		",",
		"Reset",
		"Start",
		"Pause / Weiter",
		"Zeitlupe",
		"Pendellänge:",
		"Fallbeschleunigung:",
		"Masse:",
		"Amplitude:",
		"Elongation",
		"Geschwindigkeit",
		"Beschleunigung", 	
		"Kraft", 			
		"Energie",
		"Maximum",
		"Beschleunigung (tangentiale Komponente)",
		"Kraft (tangentiale Komponente)",
		"Potenzielle Energie",
		"Kinetische Energie",
		"Gesamtenergie",
		"(in s)",
		"(in m)",
		"(in m/s)",
		"(in m/s²)",
		"(in N)",
		"(in J)",
		"Schwingungsdauer",
		"©  A. Muster 1998",
		""
		};

	String[]            english = {
		".",
		"Reset",
		"Start",
		"Pause / Resume",
		"Slow motion",
		"Length:",
		"acceleration:",
		"Mass:",
		"Amplitude:",
		"Elongation",
		"Velocity",
		"Acceleration",
		"Force",
		"Energy",
		"Maximum",
		"Acceleration (tangential component)",
		"Force (tangential component)",
		"Potential energy",
		"Kinetic energy",
		"Total energy",
		"(in s)",
		"(in m)",
		"(in m/s)",
		"(in m/s²)",
		"(in N)",
		"(in J)",
		"Oscillation period",
		"©  A. Muster 1998",
		""
		};

	String[]            french = {
		",",
		"Remise à zéro",
		"Départ",
		"Arrêt / Recommence",
		"Mouvement lent",
		"Longueur:",
		"de la pesanteur:",
		"Masse:",
		"Amplitude:",
		"Elongation",
		"Vitesse",
		"Accélération", 	
		"Force", 			
		"Energie",
		"Maximum",
		"Accélération (composante tangentielle)",
		"Force (composante tangentielle)",
		"Energie potentielle",
		"Energie cinétique",
		"Energie totale",
		"(en s)",
		"(en m)",
		"(en m/s)",
		"(en m/s²)",
		"(en N)",
		"(en J)",
		"Période des oscillations",
		"©  A. Muster 1998",
		"©  B. Beispiel 1998"
		};

	String[]            spanish = {
		".",
		"Inicio",
		"Comenzar",
		"Pausa / Reanudar",
		"Ralentizado",
		"Longitud:",
		"de la Gravedad:",
		"Masa:",
		"Amplitud:",
		"Elongación",
		"Velocidad",
		"Aceleración", 	
		"Fuerza", 			
		"Energía",
		"Máximo",
		"Aceleración (Componente Tangencial)",
		"Fuerza (Componente Tangencial)",
		"Energía Potencial",
		"Energía Cinética",
		"Energía Total",
		"(s)",
		"(m)",
		"(m/s)",
		"(m/s²)",
		"(N)",
		"(J)",
		"Período de Oscilación",
		"©  A. Muster 1998",
		"©  C. Ejemplo 1999"
		};
		
	String[]            italian = {
		",",
		"Reset", 			//  1
		"Via!", 			//  2
		"Pause / Riprendi", 			//  3
		"moto rallentato", 			//  4
		"lunghezza:", 			//  5
		"di gravità:", 			//  6
		"massa:", 			//  7
		"ampiezza:", 			//  8
		"elongazione", 			//  9
		"velocità", 			// 10
		"accelerazione", 			// 11
		"forza", 			// 12
		"energia", 			// 13
		"massimo", 			// 14
		"accelerazione (componente tangenziale)", 			// 15
		"forza (componente tangenziale)", 		 	// 16
		"energia potenziale", 			// 17
		"energia cinetica", 			// 18
		"energia totale", 			// 19
		"(in s)", 			// 20 
		"(in m)", 			// 21
		"(in m/s)", 			// 22
		"(in m/s²)", 			// 23
		"(in N)", 			// 24
		"(in J)",			// 25
		"perìodo", 			// 26
		"©  A. Muster 1998", 			// 27
		"©  D. Esempio 1998"		// 28
		};

	//--------------------------------------------------------------------------
	public void init ()
		{
		// Null layout lets the panel be placed with absolute bounds in start.
		setLayout ( null );
		width = getSize().width;
		height = getSize().height;
		screenGraphics = getGraphics();
		offImage = createImage (width, height);
		offGraphics = offImage.getGraphics();
		font = new Font("Helvetica", Font.BOLD, 12);
		fontMetrics = getFontMetrics( font );
		}
		
	public void start ()
		{
		// Panel für die Eingaben -------------------------------------------------		
		pan = new GBLPanel ( PAN );
		// The panel takes everything right of x = 560; the drawing area to its left holds the
		// pendulum around x = 120 and the diagram from x = 260.
		pan.setBounds ( 560, 0, width-560, height );
		
		// German is the default, also for any parameter value not matched below.
		text = german;
		lang = getParameter("language");
		if (lang == null )  lang = "German";
		if (lang.equals("English"))
		{
			text = english;
			// Outside German the gravity label spans two rows: this first word goes into row 5,
			// which no other control uses, and text[6] holds the rest in row 6.
			Label acc = new Label ( "Gravitational" );
			pan.add ( acc, PAN, 0, 5, 1, 0, 10, -5, 0 );
		}
		else if (lang.equals("French"))
		{
			text = french;
			Label acc = new Label ( "Accélération" );
			pan.add ( acc, PAN, 0, 5, 1, 0, 10, -5, 0 );
		}
		else if (lang.equals("Spanish"))
		{
			text = spanish;
			Label acc = new Label ( "Aceleración" );
			pan.add ( acc, PAN, 0, 5, 1, 0, 10, -5, 0 );
		}
		else if (lang.equals("Italian"))
		{
			text = italian;
			Label acc = new Label ( "accelerazione" );
			pan.add ( acc, PAN, 0, 5, 1, 0, 10, -5, 0 );
		}

		
		pt             = text[0];
		
		// Launch -----------------------------------------------------------------
		pendulum   = new Pendulum  ( 5, 9.81, 5, 10*DEG, ax, ay, lPix, offGraphics );
		clock      = new DigitalClock  ( ax, 340, 3, 3, "s", Color.gray, pt );
		nrSize     = 0;

		// Controls ---------------------------------------------------------------
		bReset = new Button ( text[1] );
		pan.add ( bReset, Color.cyan, 0, 0, 3, 10, 10, 0, 10 );
		bStart = new Button ( text[2] );
		pan.add ( bStart, Color.yellow, 0, 1, 3, 5, 10, 0, 10 );
		bPause = new Button ( text[3] );
		pan.add ( bPause, Color.magenta, 0, 2, 3, 5, 10, 0, 10 );
		cbSlow = new Checkbox ( text[4] );
		pan.add ( cbSlow, PAN, 0, 3, 3, 10, 10, 0, 10 );

		pan.add ( new Label(text[5]), PAN, 0, 4, 1, 10, 10, 0, 0 );
		tfL    = new TextField( 6 );
		// The fields show the pendulum's values in the language's number format; alpha0 is held in
		// radians and shown in degrees.
		tfL.setText ( TF.doubleToString(pendulum.l, 3, pt) );
		pan.add ( tfL, Color.white, 1, 4, 1, 10, 0, 0, 0 );
		pan.add ( new Label("m"), PAN, 2, 4, 1, 10, 5, 0, 10 );

		pan.add ( new Label(text[6]), PAN, 0, 6, 1, 3, 10, 0, 0 );
		tfG    = new TextField( 6 );
		tfG.setText ( TF.doubleToString(pendulum.g, 2, pt) );
		pan.add ( tfG, Color.white, 1, 6, 1, 3, 0, 0, 0 );
		pan.add ( new Label("m/s²"), PAN, 2, 6, 1, 3, 5, 0, 10 );

		pan.add ( new Label(text[7]), PAN, 0, 7, 1, 3, 10, 0, 0 );
		tfM    = new TextField( 6 );
		tfM.setText ( TF.doubleToString(pendulum.m, 3, pt) );
		pan.add ( tfM, Color.white, 1, 7, 1, 3, 0, 0, 0 );
		pan.add ( new Label("kg"), PAN, 2, 7, 1, 3, 5, 0, 10 );

		pan.add ( new Label(text[8]), PAN, 0, 8, 1, 3, 10, 0, 0 );
		tfAlpha0    = new TextField( 6 );
		tfAlpha0.setText ( TF.doubleToString(pendulum.alpha0/DEG, 1, pt) );
		pan.add ( tfAlpha0, Color.white, 1, 8, 1, 3, 0, 0, 0 );
		pan.add ( new Label("º"), PAN, 2, 8, 1, 3, 5, 0, 10 );

		// The group makes the five quantity boxes exclusive; elongation starts selected, matching
		// nrSize = 0.
		cbg = new CheckboxGroup ();
		cbS = new Checkbox ( text[9], cbg, true );
		cbS.setForeground(COL1);
		pan.add ( cbS, PAN, 0, 9, 3, 10, 10, 0, 10 );
		cbV = new Checkbox ( text[10], cbg, false );
		cbV.setForeground(COL2);
		pan.add ( cbV, PAN, 0, 10, 3, 0, 10, 0, 10 );
		cbA = new Checkbox ( text[11], cbg, false );
		cbA.setForeground(COL3);
		pan.add ( cbA, PAN, 0, 11, 3, 0, 10, 0, 10 );
		cbF = new Checkbox ( text[12], cbg, false );
		cbF.setForeground(COL4);
		pan.add ( cbF, PAN, 0, 12, 3, 0, 10, 0, 10 );
		cbE = new Checkbox ( text[13], cbg, false );
		pan.add ( cbE, PAN, 0, 13, 3, 0, 10, 0, 10 );
		pan.add ( new Label(text[27]), PAN, 0, 14, 3, 10, 10, 0, 10 );
		pan.add ( new Label(text[28]), PAN, 0, 15, 3, 0, 10, 10, 10 );
		
		add(pan);
		pan.repaint();
		
		// The first state matches setTFB(true): only Start is usable.
		bReset.setEnabled(false);
		bPause.setEnabled(false);
		// Listeners --------------------------------------------------------------
		bReset.addActionListener(this);
		bStart.addActionListener(this);
		bPause.addActionListener(this);
		cbSlow.addItemListener(this);
		tfL.addActionListener(this);
		tfG.addActionListener(this);
		tfM.addActionListener(this);
		tfAlpha0.addActionListener(this);
		cbS.addItemListener(this);
		cbV.addItemListener(this);
		cbA.addItemListener(this);
		cbF.addItemListener(this);
		cbE.addItemListener(this);

		// Threads starten --------------------------------------------------------
		// The thread suspended by stop goes on; only the first start makes one.
		if ( thr == null )
			{
			thr = new Thread ( this );
			thr.start();
			}
		else
			thr.resume();
		
		// Each start returns to a stopped pendulum at t = 0 in normal speed, matching the newly
		// built, unchecked cbSlow.
		slow  = false;
		on = false;
		t  = 0;
		}

	//--------------------------------------------------------------------------
	// Synchronized like the drawing in run, so the thread is never suspended while it holds a lock.
	public synchronized void stop ()
		{
		if ( thr != null )
			{
			thr.suspend();
			}
		// Removes the panel, since start builds a new panel every time.
		removeAll ();
		}

	//--------------------------------------------------------------------------
	public synchronized void paint ( Graphics g )
		{
		// Pendel zeichnen 
		g.setColor ( BGR );
		g.fillRect ( 0, 0, width, height );
		g.setColor ( BLACK );
		g.fillRect ( pendulum.ax-50, pendulum.ay-5, 100, 5 );
		// The draw methods use sinPhi and cosPhi from here rather than recomputing the phase.
		phi    = pendulum.omega * t;
		sinPhi = Math.sin ( phi );
		cosPhi = Math.cos ( phi );
		// No Graphics is passed here; the pendulum was built with offGraphics.
		pendulum.paint(phi);
		clock.paint ( g, t );

		g.setFont(font);
		// Values outside 0 to 4 would draw no diagram; itemStateChanged only sets 0 to 4.
		switch ( nrSize )
			{
			case 0:
				drawS ();
				break;
			case 1:
				drawV ();
				break;
			case 2:
				drawA ();
				break;
			case 3:
				drawF ();
				break;
			case 4:
				drawE ();
				break;
			}
		g.setColor ( BLACK );
		centerText ( text[26] + ":  " + TF.doubleToString2(pendulum.tPer, 3, pt) + " s", ax, height-30);
		}

	//--------------------------------------------------------------------------
	public void actionPerformed ( ActionEvent evt )
		{

		// Every action event re-reads and clamps all four fields and builds a new pendulum,
		// including Reset, Start, Pause and Enter in a field. While the pendulum runs the fields
		// are disabled, so their values stay the same.
		changeValues();
		Object src = evt.getSource(); 
		if ( src == bReset )
			{
			// Back to editing with the pendulum at rest at t = 0.
			setTFB(true);
			on = false;
			t = 0;
			}
		else if ( src == bStart )
			{
			setTFB(false);
			on = true;
			t = 0;
			}
		else if ( src == bPause )
			{
			// t is kept, so the motion resumes where it stopped.
			on = !on;
			}
		}

	//-------------------------------------------------------------------------
	public void itemStateChanged ( ItemEvent evt )
		{
		if ( evt.getSource() == cbSlow )
			{
			// Toggled rather than read from the box; both start unchecked and false, so they stay
			// in step.
			slow = !slow;
			}
		else
			{
			// For a Checkbox the item is its label, so matching it against text[9] to text[13]
			// yields index 0 to 4. The labels were built from the same table, so one of them
			// matches.
			String s = (String) evt.getItem();
			for ( int i=0; i<5; i++ )
				{
				if ( s.equals(text[9+i]) )
					nrSize = i;
				}
			}
		}
	

	//--------------------------------------------------------------------------
	public void run ()
		{
		// lTime holds the previous frame's clock reading, so each frame adds the real time since
		// then, drawing time included, not a fixed 50 ms.
		long   lTime = System.currentTimeMillis();
		double dt;
		long   time;
		
		// Endlosschleife
		while ( true )
			{
			synchronized ( this )
				{
				paint ( offGraphics );
				// Taken anew each frame: a Graphics from init keeps the clip of the window's first size.
				screenGraphics = getGraphics();
				screenGraphics.drawImage ( offImage, 0, 0, this);
				}
			try
				{
				thr.sleep (50);
				}
			catch ( InterruptedException e )
				{
				}
			time = System.currentTimeMillis();
			if ( on )
				{
				// Example: 60 ms since the last frame adds 0.06 s, or 0.006 s in slow motion.
				dt = (time - lTime)/1000.0;
				if ( slow ) dt = dt / 10.0;
				t += dt;
				// Keeps t below 1000 s, going back a whole number of periods.
				if ( t >= 1000 ) t -= Math.floor(1000/pendulum.tPer)*pendulum.tPer; // wrap around
				}
			// The axis starts at 0 until t reaches 5 s. After that it scrolls, keeping the current
			// time 5 s (100 px at tPix = 20) from its left end.
			if ( t < 5 )
				tU = 0;
			else
				tU = t-5;

			// Updated also while paused, so resuming adds none of the paused time.
			lTime = time;
			}
		}

	//--------------------------------------------------------------------------
	void setTFB ( boolean isB )
		{
		// isB true is the editing state, with inputs and Start on and Reset and Pause off; false
		// locks the inputs while the pendulum runs.
		tfL.setEnabled(isB);
		tfG.setEnabled(isB);
		tfM.setEnabled(isB);
		tfAlpha0.setEnabled(isB);
		bReset.setEnabled(!isB);
		bStart.setEnabled(isB);
		bPause.setEnabled(!isB);
		}

	//--------------------------------------------------------------------------
	double inputTF ( TextField tf, double a, double b, int nrPlace )
		{
		// Parses the text, clamps it to [a, b] and writes the clamped value back with nrPlace
		// decimals; a length of 0.2 in [0.5, 10] becomes 0.5 in the field too.
		double x = TF.stringToDouble(tf.getText());
        if ( x < a ) x = a;
        if ( x > b ) x = b;
        tf.setText(TF.doubleToString(x, nrPlace, pt));
        return x;
		}

	//--------------------------------------------------------------------------
	void changeValues ()
		{
		double l, g, m, alpha0;
		
		l  	   = inputTF(tfL,       0.5,    10, 3);
		g      = inputTF(tfG,         1,   100, 2);
		m      = inputTF(tfM,         1,    10, 3);
		alpha0 = inputTF(tfAlpha0,    2,    20, 1);
        // The amplitude field is in degrees and is converted to radians here.
        pendulum   = new Pendulum  ( l, g, m, alpha0*DEG, ax, ay, lPix, offGraphics );
		}

	//--------------------------------------------------------------------------
	void writeValue ( String text, double d, String unit, int nrPl, int x1, int x2, int y )
		{
		// The label gets a colon and starts at x1, while value and unit start at x2, so the values
		// line up in a column.
		offGraphics.drawString ( text+":", x1, y );
		offGraphics.drawString ( TF.doubleToString2(d, nrPl, pt)+" "+unit, x2, y );
		}

	//--------------------------------------------------------------------------
	void centerText ( String text, int x, int y )
		{
		// Shifts left by half the measured width, so x is the text's centre.
		offGraphics.drawString ( text, x - fontMetrics.stringWidth(text)/2, y );
		}

	//--------------------------------------------------------------------------
	void centerText ( String text1, String text2, int x, int y )
		{
		// Centres text1 and text2 as one run; text2 follows one pixel after text1 and 5 px lower,
		// as an index like tang.
		int d1 = fontMetrics.stringWidth ( text1 );
		int d2 = fontMetrics.stringWidth ( text2 );
		int x1 = x - ( d1 + d2 )/2;
		offGraphics.drawString ( text1, x1, y   );
		offGraphics.drawString ( text2, x1 + d1 + 1,   y + 5 );
		}
	
	//--------------------------------------------------------------------------
	void xAxis ( int xl, int y, int x1, int x2 )
		{
		offGraphics.setColor(BLACK);
		offGraphics.drawLine ( x1,    y,   x2,    y );
		// Two 10 px strokes back from the right end form the arrowhead.
		offGraphics.drawLine ( x2-10, y-3, x2, y   );
		offGraphics.drawLine ( x2-10, y+3, x2, y   );

		// The t and its unit sit under the arrowhead.
		centerText ( "t", x2-10, y+15);
		centerText ( text[20], x2-10, y+27);
		}

	//--------------------------------------------------------------------------
	void yAxis ( int x, int y, int y1, int y2 )
		{
		offGraphics.setColor(BLACK);
		// y2 is the upper end on screen and carries the arrowhead.
		offGraphics.drawLine ( x, y1, x,    y2      );
		offGraphics.drawLine ( x-3, y2+10, x, y2   );
		offGraphics.drawLine ( x+3, y2+10, x, y2   );
		}

	//--------------------------------------------------------------------------
	void horAxis( int x, int y )
		{
		int i, i0, x1;
		// This local width hides the applet's width field; the axis runs from x-20 to x+240.
		final int width = 240;
		
		offGraphics.setColor(BLACK);
		xAxis ( x, y, x-20, x+width );
		// i0 is the first whole second at or after tU, and x1 is its pixel. With tU = 7.3 s, i0 =
		// 8 and x1 = x + 14.
		i0 = (int) Math.ceil( tU );
		x1 = (int) Math.round( x + ( i0 - tU ) * tPix );
		// Eleven ticks 20 px apart cover the 200 px the curves use.
		for ( i = 0; i <= 10; i++ )
			{
			offGraphics.drawLine ( x1+i*tPix, y-2, x1+i*tPix, y+2 );
			// Beschriftung nur, wenn xLeft+5 <= xi <= xLeft+215
			if ( x1+i*tPix >= x+5 && x1+i*tPix <= x+215 )
				{
				// From 101 s on only even seconds are labelled, so the wider three-digit numbers
				// skip every other tick.
				if ( i0+i <= 100 || (i0+i)%2 == 0 )
					centerText ( String.valueOf(i0+i), x1+i*tPix, y+13 );
				}
			}
		}

	//--------------------------------------------------------------------------
	//     length := height of the coordinate system in physical units
	//      
	void orthAxis ( int x, int y, int y1, int y2, double length )
		{
		double  val = Math.pow(10, Math.floor(Math.log(length)/Math.log(10)));   // val = 10^n <= length
		double  div = length / val;										 // 1 <= div < 10
		int nr;
		
		if      (div > 5.0) nr = 10;   						// 5 < div < 10
		else if (div > 2.0) nr = 5;     						// 2 < div <= 5
		else                nr = 2;     						// 1 <= div <= 2
		yAxis ( x, y, y1, y2 );
		String s;
		// Signed quantities also get ticks below the axis; energy (nrSize 4) gets them only above.
		// Ticks lie i·(100/nr) px from y with integer division, so 10, 20 or 50 px apart. Example:
		// length 0.873 gives val 0.1, div 8.73 and nr 10, with labels 0.2, 0.4 up to 1.0 and their
		// negatives.
		for ( int i = (nrSize<4?-nr:0); i <= nr; i++ )
			{
			offGraphics.drawLine ( x-2, y-i*100/nr, x+2, y-i*100/nr );
			s = TF.doubleToString2(i * val, 1, pt);
			if ( (nr < 10 || i%2 == 0) && i != 0 )
				offGraphics.drawString ( s, x-3-fontMetrics.stringWidth(s), y-i*100/nr+4 );
			}

		// Integer 100/nr over val: with nr = 10 and val = 0.1 this is 100 px per unit, so a
		// maximum of 0.873 lies 87 px above the axis.
		yPix = (100/nr)/val;                  					// Achsenlänge 100 Pixel
		}

	//--------------------------------------------------------------------------
	//  sinus-wave y - a * sin( (x - phi) * 2pi/T )
	//
	void sinus( double phi, double y, double T, double a, double x1, double x2 )
		{
		int xi, yi, xOld, yOld;
		// Turns a period T given in pixels into an angle per pixel.
		double arg = 2 * Math.PI / T;

		// Draws one segment per pixel column from ceil(x1) up to x2; screen y grows downward,
		// hence y minus the sine.
		xi = (int) Math.ceil(x1);
		yi = (int) Math.round(y - a * Math.sin(arg * (xi - phi)));
		while ( xi < x2 )
			{
			xOld = xi;
			yOld = yi;
			xi++;
			yi = (int) Math.round(y - a * Math.sin(arg * (xi - phi)));
			offGraphics.drawLine ( xOld, yOld, xi, yi );
			}
		}

	//--------------------------------------------------------------------------
	// size  :1 for Elongation, 2 for Velocity, 3 for Acceleration / Force
	//
	void diagram( int size, int xLeft, int y, double length )
		{
		double xzero;

		horAxis ( xLeft, y );
		orthAxis( xLeft, y, y+120, y-135, length);

		// Each unit of size shifts the curve a quarter period left. Tracing x = xLeft + tPix·(τ -
		// tU) through sinus gives sin(2πτ/tPer + size·π/2): cos for size 1, -sin for 2 and -cos
		// for 3. These are the forms drawS, drawV and drawA use with cosPhi and sinPhi.
		xzero = xLeft - size*tPix*pendulum.tPer/4;
		// Subtracting tPix·tU scrolls the curve with the time axis; amplitude length·yPix puts the
		// maximum at the scale orthAxis set.
		sinus ( xzero-tPix*tU, y, tPix*pendulum.tPer, length * yPix,
		        xLeft, xLeft + 200 );
		}

	void diagramE( int xLeft, int y, double length )
		{
		int xr, yZ;
		double arg;

		offGraphics.setColor(BLACK);
		horAxis ( xLeft, y );
		// The axis reaches only 20 px below y, as the energies plotted are not negative.
		orthAxis( xLeft, y, y+20, y-125, length);

		xr = xLeft + 200;
		// Horizontal line at the height of the total energy.
		yZ = (int) Math.round( y - length * yPix );
		offGraphics.drawLine ( xLeft, yZ, xr, yZ );

		// arg is a quarter period in pixels. Each curve has period 2·arg, half a pendulum period,
		// and half the height around the middle, which traces eMax·cos² of the phase.
		arg = (tPix*pendulum.tPer)/4.0;
		sinus ( xLeft-arg/2-tPix*tU, y-(length*yPix)/2, 2*arg, (length*yPix)/2,
			   xLeft, xLeft + 200 );
		// Shifted a further half of its own period, this curve is the mirror image, eMax·sin², the
		// kinetic part.
		sinus ( xLeft-3*arg/2-tPix*tU, y-(length*yPix)/2, 2*arg, (length*yPix)/2,
			   xLeft, xLeft + 200 );
		}

	//--------------------------------------------------------------------------
	void drawMomVal( double val, int xLeft, int y )
		{
		int xVal, yVal;

		// The dot sits at t's place on the scrolling axis, at most 100 px right of xLeft, and
		// val·yPix above y.
		xVal = xLeft + (int) Math.round((t-tU)*tPix);
		yVal = y - (int) Math.round(val*yPix);
		offGraphics.fillOval( xVal-2, yVal-2, 5, 5 );
		}

	//--------------------------------------------------------------------------
	void drawS()
		{
		double sMax;
		
		// Arc length in metres with alpha0 in radians; for l = 5 m and 10° (0.1745 rad), sMax is
		// 0.873 m.
		sMax = pendulum.l * pendulum.alpha0;
		// cosPhi puts the pendulum at full elongation at t = 0.
		double s = sMax * cosPhi;
		diagram(1, xD, yD1, sMax);
		offGraphics.setColor (BLACK);
		centerText ( "s", xD-25, yD1-130 );
		centerText( text[21], xD-25, yD1-118);
		
		// Arc zeichnen
		offGraphics.setColor(COL1);
		pendulum.drawArc ();
		writeValue( text[9], s, "m", 3, xD, xD+200, height - 50);
		writeValue("("+text[14], sMax, "m)", 3, xD, xD+200, height-30);
		drawMomVal(s, xD, yD1);
		}

	//--------------------------------------------------------------------------
	void drawV()
		{
		double vMax, v;

		// vMax = sMax·omega; velocity is the time derivative of sMax·cos(omega·t), hence
		// -vMax·sinPhi.
		vMax = pendulum.l * pendulum.alpha0 * pendulum.omega;
		v = -vMax * sinPhi;

		diagram(2, xD, yD1, vMax);
		offGraphics.setColor(BLACK);
		centerText ( "v", xD-28, yD1-130 );
		centerText( text[22], xD-28, yD1-118);

		// Arrow zeichnen
		offGraphics.setColor(COL2);
		// The arrow gets a pixel length of the value times yPix and the current angle
		// alpha0·cosPhi.
		pendulum.drawArrow ( v*yPix, pendulum.alpha0*cosPhi );
		drawMomVal(v, xD, yD1);
		writeValue( text[10], v, "m/s", 3, xD, xD+200, height - 50);
		writeValue("("+text[14], vMax, "m/s)", 3, xD, xD+200, height-30);
		}

	void drawA()
		{
		double aMax, a;

		// aMax = sMax·omega², and a = -aMax·cosPhi is opposite in sign to the elongation s.
		aMax = pendulum.l * pendulum.alpha0 * pendulum.omega * pendulum.omega;
		a = -aMax * cosPhi;

		diagram(3, xD, yD1, aMax);
		offGraphics.setColor(BLACK);
		centerText ( "a", "tang", xD-30, yD1-130 );
		centerText( text[23], xD-30, yD1-113);

		// Vektor zeichnen
		offGraphics.setColor(COL3);
		pendulum.drawArrow ( a*yPix, pendulum.alpha0*cosPhi );
		drawMomVal(a, xD, yD1);
		// The longer label starts 30 px further left and the value 20 px further right.
		writeValue( text[15], a, "m/s²",  3, xD-30, xD+220, height - 50);
		writeValue("("+text[14], aMax, "m/s²)", 3, xD-30, xD+220, height-30);
		}

	void drawF()
		{
		double fMax, f;

		// Force is mass times the tangential acceleration, so the diagram uses size 3 like drawA.
		fMax = pendulum.m * pendulum.l * pendulum.alpha0 * pendulum.omega * pendulum.omega;
		f = -fMax * cosPhi;

		diagram(3, xD, yD1, fMax);
		offGraphics.setColor(BLACK);
		centerText ( "F", "tang", xD-30, yD1-130 );
		centerText( text[24], xD-30, yD1-113);

		offGraphics.setColor(COL4);
		pendulum.drawArrow( f*yPix, pendulum.alpha0*cosPhi );
		drawMomVal(f, xD, yD1);
		writeValue( text[16], f, "N", 3, xD-30, xD+220, height - 50);
		writeValue("("+text[14], fMax, "N)", 3, xD-30, xD+220, height-30);
		}

	//--------------------------------------------------------------------------
	void drawE()
		{
		int barh, yEP;
		double eMax, eKin, ePot, v;
		final int xEP = 300;   /// x-Pos. der Balken

		// Total energy is the kinetic energy at the lowest point, ½·m·vMax². ePot = eMax·cos²phi
		// is largest at the turning points, and eKin is the rest.
		v = pendulum.l * pendulum.alpha0 * pendulum.omega;
		eMax = 0.5 * pendulum.m * v * v;
		ePot = eMax * (cosPhi*cosPhi);
		eKin = eMax - ePot;

		diagramE( xD, yD2, eMax );
		offGraphics.setColor(BLACK);
		centerText ( "E", "pot", xD-30, yD2-125 );
		centerText(text[25], xD-30, yD2-108 );
		centerText ( "E", "kin", xD+30, yD2-125 );
		centerText(text[25], xD+30, yD2-108 );

		offGraphics.setColor(COL1);
		writeValue( text[17], ePot, "J", 3, xD, xD+200, height-70);
		offGraphics.setColor(COL2);
		writeValue( text[18], eKin, "J", 3, xD, xD+200, height-50);
		offGraphics.setColor(BLACK);
		writeValue( text[19], eMax, "J", 3, xD, xD+200, height-30);

		// The 100 px box from y = 205 is split: the potential part on top is cos²·100 px high and
		// the kinetic part fills the remainder.
		barh = (int) Math.round(cosPhi*cosPhi*100);       // Höhe des Balkens für Epot
		yEP = 205 + barh;
		offGraphics.setColor(COL1);
		offGraphics.fillRect ( xEP, 205, 50, barh);
		// A label is left out only while stopped with its bar under 0.1 % of the box; before Start
		// at t = 0 the kinetic label is skipped.
		if ( cosPhi*cosPhi > .001 || on )
			offGraphics.drawString( text[17], xEP + 60, 220);

		offGraphics.setColor(COL2);
		offGraphics.fillRect ( xEP, yEP, 50, 100-barh);
		if ( cosPhi*cosPhi < .999 || on )
			offGraphics.drawString( text[18], xEP + 60, 300);

		offGraphics.setColor(BLACK);
		offGraphics.drawRect ( xEP, 205, 50, 100);
		offGraphics.drawLine ( xEP, yEP, xEP + 50, yEP);
		offGraphics.setColor(COL1);
		// Both dots use diagramE's scale, and their heights add up to the total-energy line.
		drawMomVal( ePot, xD, yD2 );
		offGraphics.setColor(COL2);
		drawMomVal( eKin, xD, yD2 );
		}

}  // end of class Fadenpendel2
