/*
 * Tests drive a Fadenpendel2 applet through its own AWT components and check its fields, text
 * fields and offscreen image. Each test calls open, which builds the applet and runs its init and
 * start, and the @AfterEach close stops it and disposes the frame. fire delivers events on the
 * event thread. The tests then sleep so the applet's time t can advance before they read it.
 * colours samples the drawn pixels, and runThreads counts the threads inside Fadenpendel2.run.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.AWTEvent;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// Runs the applet as its host does: in a displayable Frame of the JNLP's size, with a stub
// for the language parameter. Needs a display (Xvfb).

class Fadenpendel2Test
	{
	/**
	 * Each open replaces both fields, so close acts on the applet opened last.
	 */
	Frame        frame;
	Fadenpendel2 ap;

	//--------------------------------------------------------------------------
	void open ( String lang ) throws Exception
		{
		frame = new Frame ();
		frame.setLayout ( null );
		ap = new Fadenpendel2 ();
		// The stub answers only "language", with lang. open(null) gives the applet no language
		// parameter, which the tests expect to yield German.
		ap.setStub ( new AppletStub ()
			{
			public boolean isActive () { return true; }
			public URL getDocumentBase () { return null; }
			public URL getCodeBase () { return null; }
			public String getParameter ( String name ) { return name.equals("language") ? lang : null; }
			public AppletContext getAppletContext () { return null; }
			public void appletResize ( int w, int h ) { }
			} );
		ap.setBounds ( 0, 0, 820, 500 );
		frame.add ( ap );
		// invokeAndWait blocks until init and start have finished, so the applet's fields are set
		// once open returns.
		EventQueue.invokeAndWait ( () -> { frame.addNotify(); ap.init(); ap.start(); } );
		}

	void stop () throws Exception
		{
		EventQueue.invokeAndWait ( ap::stop );
		}

	@AfterEach
	void close () throws Exception
		{
		stop ();
		EventQueue.invokeAndWait ( frame::dispose );
		}

	// An event from the applet's own component, through its own listeners.
	void fire ( Component c ) throws Exception
		{
		// A Checkbox gets an ItemEvent marked SELECTED and anything else gets an ActionEvent with
		// an empty command, so the component's registered listeners react as they would to a
		// click.
		AWTEvent e = c instanceof Checkbox
			? new ItemEvent ( (Checkbox) c, ItemEvent.ITEM_STATE_CHANGED, ((Checkbox) c).getLabel(), ItemEvent.SELECTED )
			: new ActionEvent ( c, ActionEvent.ACTION_PERFORMED, "" );
		EventQueue.invokeAndWait ( () -> c.dispatchEvent(e) );
		}

	// Colours of three frames of the offscreen image, left of the panel.
	Set<Integer> colours () throws Exception
		{
		Set<Integer> seen = new HashSet<> ();
		// Three samples 70 ms apart are merged, so a colour drawn in any one of those frames is
		// counted. The 560-pixel-wide region excludes the panel, and masking off alpha lets values
		// match Color.getRGB() & 0xffffff.
		for ( int k = 0; k < 3; k++ )
			{
			Thread.sleep ( 70 );
			for ( int rgb : ((BufferedImage) ap.offImage).getRGB(0, 0, 560, 500, null, 0, 560) )
				seen.add ( rgb & 0xffffff );
			}
		return seen;
		}

	//--------------------------------------------------------------------------
	@Test
	void startsInGermanWithThePendulumsValues () throws Exception
		{
		open ( null );
		// With no heading label, bReset comes first among the panel's 23 components.
		assertEquals ( ap.bReset, ap.pan.getComponent(0) );
		assertEquals ( 23, ap.pan.getComponentCount() );
		assertEquals ( "Start", ap.bStart.getLabel() );
		assertEquals ( "5,000 9,81 5,000 10,0",
			ap.tfL.getText()+" "+ap.tfG.getText()+" "+ap.tfM.getText()+" "+ap.tfAlpha0.getText() );
		assertFalse ( ap.bReset.isEnabled() || ap.bPause.isEnabled() );
		// tPer = 2π√(l/g) = 2π√(5/9.81) ≈ 4.486 s.
		assertEquals ( 2*Math.PI*Math.sqrt(5/9.81), ap.pendulum.tPer, 1e-12 );
		}

	@Test
	void startPauseResumeAndReset () throws Exception
		{
		open ( null );
		// Written with a comma, the length is read only on Start, giving 7.5.
		ap.tfL.setText ( "7,5" );
		fire ( ap.bStart );
		assertEquals ( 7.5, ap.pendulum.l );
		assertFalse ( ap.tfL.isEnabled() || ap.bStart.isEnabled() );
		Thread.sleep ( 300 );
		assertTrue ( ap.t > 0.1 );
		fire ( ap.bPause );
		// The 100 ms wait lets a frame already under way finish, so t must then stay exactly
		// equal.
		Thread.sleep ( 100 );
		double t1 = ap.t;
		Thread.sleep ( 200 );
		assertEquals ( t1, ap.t );
		fire ( ap.bPause );
		Thread.sleep ( 200 );
		assertTrue ( ap.t > t1 );
		fire ( ap.bReset );
		Thread.sleep ( 100 );
		assertEquals ( 0, ap.t );
		assertTrue ( ap.tfL.isEnabled() && ap.bStart.isEnabled() && !ap.bPause.isEnabled() );
		}

	@Test
	void slowMotionRunsAtATenth () throws Exception
		{
		open ( null );
		fire ( ap.bStart );
		long w0 = System.nanoTime();
		Thread.sleep ( 1000 );
		// normal is simulated seconds per wall-clock nanosecond. Slow motion should give about a
		// tenth of it, so the range 0.07 to 0.14 is accepted.
		double normal = ap.t / (System.nanoTime() - w0);
		fire ( ap.cbSlow );
		double t0 = ap.t;
		w0 = System.nanoTime();
		Thread.sleep ( 1000 );
		double ratio = (ap.t - t0) / (System.nanoTime() - w0) / normal;
		assertTrue ( ratio > 0.07 && ratio < 0.14, "ratio " + ratio );
		}

	@Test
	void clampsTheInputsAndRebuildsThePendulum () throws Exception
		{
		open ( null );
		// Out-of-range values are clamped. 20 becomes the maximum length 10, while the empty g
		// (read as 0) and the mass 0.2 rise to their minimum of 1. The angle 30 is cut to 20. One
		// action on tfL applies all four fields.
		ap.tfL.setText ( "20" );
		ap.tfG.setText ( "" );
		ap.tfM.setText ( "0.2" );
		ap.tfAlpha0.setText ( "30" );
		fire ( ap.tfL );
		assertEquals ( "10,000 1,00 1,000 20,0",
			ap.tfL.getText()+" "+ap.tfG.getText()+" "+ap.tfM.getText()+" "+ap.tfAlpha0.getText() );
		assertEquals ( 1, ap.pendulum.m );
		assertEquals ( 20*ap.DEG, ap.pendulum.alpha0, 1e-12 );
		// 2π√(10/1) ≈ 19.87 s.
		assertEquals ( 2*Math.PI*Math.sqrt(10), ap.pendulum.tPer, 1e-12 );
		}

	@Test
	void eachQuantityDrawsItsOwnPicture () throws Exception
		{
		open ( null );
		Checkbox[] cb = { ap.cbS, ap.cbV, ap.cbA, ap.cbF, ap.cbE };
		Color[] col = { ap.COL1, ap.COL2, ap.COL3, ap.COL4 };
		// Each string marks which of COL1 to COL4 appear. For example, "1100" for cbE means COL1
		// and COL2 are present and the others are absent.
		String[] drawn = { "1000", "0100", "0010", "0001", "1100" };
		for ( int i = 0; i < 5; i++ )
			{
			fire ( cb[i] );
			Thread.sleep ( 200 );
			Set<Integer> seen = colours ();
			String s = "";
			for ( Color c : col ) s += seen.contains(c.getRGB() & 0xffffff) ? "1" : "0";
			assertEquals ( drawn[i], s, cb[i].getLabel() );
			}
		}

	@Test
	void languagesGiveTheirLabelsAndSeparator () throws Exception
		{
		// Each row holds a language, the Start label, g with that language's separator, and the
		// panel's first label. Null means bReset comes first, as with the unknown "Klingon", which
		// falls back to German.
		String[][] cases = {
			{ "English", "Start", "9.81", "Gravitational" },
			{ "French", "Départ", "9,81", "Accélération" },
			{ "Spanish", "Comenzar", "9.81", "Aceleración" },
			{ "Italian", "Via!", "9,81", "accelerazione" },
			{ "Klingon", "Start", "9,81", null } };
		for ( String[] c : cases )
			{
			open ( c[0] );
			assertEquals ( c[1], ap.bStart.getLabel() );
			assertEquals ( c[2], ap.tfG.getText() );
			Component first = ap.pan.getComponent ( 0 );
			assertEquals ( c[3], first == ap.bReset ? null : ((Label) first).getText() );
			close ();
			}
		}

	@Test
	void stopHaltsAndStartRebuilds () throws Exception
		{
		open ( null );
		fire ( ap.bStart );
		Thread.sleep ( 200 );
		stop ();
		// stop removes the applet's components and start puts pan back first.
		assertEquals ( 0, ap.getComponentCount() );
		double t1 = ap.t;
		Thread.sleep ( 200 );
		assertEquals ( t1, ap.t );
		EventQueue.invokeAndWait ( ap::start );
		assertEquals ( ap.pan, ap.getComponent(0) );
		fire ( ap.bStart );
		Thread.sleep ( 200 );
		assertTrue ( ap.t > 0.1 );
		// Each stop and start, also in the middle of a frame, goes on with the one thread.
		long runs = runThreads ();
		for ( int i = 0; i < 20; i++ )
			{
			stop ();
			EventQueue.invokeAndWait ( ap::start );
			// Waits of 0 to 19 ms let the stops land at different points of a frame.
			Thread.sleep ( i );
			}
		assertEquals ( runs, runThreads () );
		}

	long runThreads ()
		{
		// Only threads whose current stack passes through Fadenpendel2.run are counted. A thread
		// that has left run is not counted.
		return Thread.getAllStackTraces().values().stream().filter ( st -> Arrays.stream(st).anyMatch (
			e -> e.getClassName().equals("Fadenpendel2") && e.getMethodName().equals("run") ) ).count();
		}
	}
