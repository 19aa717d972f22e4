import java.awt.Color;
import java.awt.Graphics;

// Pendulum performs the physical simulation and drawing of a pendulum.  It is
// its own input and output device. 

class Pendulum { 

    double l;            // length (m) 
    double g;            // magnitude of the free fall acceleration (m/s^2) 
    double m;            // mass (kg) 
    double alpha0;       // maximal angle (rad) 
    double omega;        // eigenfrequency (1/s) 
    double tPer;         // period (s) 
    int ax;              // position of the fulcrum 
    int ay;              // position of the fulcrum 
    int px;              // position of the pendulum body 
    int py;              // position of pendulum body 
    double pix;          // Pixel/m 
    int lPix;            // length of pendulum (in pixels) 
    int r;               // radius of pendulum body (in pixels) 
    Color col;           // color of the pendulum 
    Graphics gr;         // graphic context 
    double alpha;        // current angle (rad)
    double sinAlpha;     // sine of the current angle
    double cosAlpha;     // cosine of the current angle

    // Constructor

    Pendulum(double l, double g, double m, double alpha0, int ax, int ay,
             double pix, int r, Color col, Graphics gr) {
        this.l = l;                     // set the parameters
        this.g = g; 
        this.m = m; 
        this.alpha0 = alpha0; 
        // For example, l = 1 and g = 9.81 give omega ≈ 3.13 and tPer ≈ 2.01 s. l = 0 makes omega
        // infinite.
        this.omega = Math.sqrt(g/l);
        this.tPer = 2*Math.PI/omega;
        this.ax = ax; 
        this.ay = ay; 
        this.pix = pix; 
        this.lPix = (int)Math.round(l*pix);
        this.r = r; 
        this.col = col; 
        this.gr = gr;  
    } 

    Pendulum(double l, double g, double m, double alpha0, int ax, int ay,
             double pix, Graphics gr) {

        this(l,g,m,alpha0,ax,ay,pix,5,Color.white,gr);

    }

    // thickArc draws a thick arc

    void thickArc(int xc, int yc, int r, int a0, int dA) { 

        gr.drawArc(xc-r,yc-r,2*r,2*r,a0,dA);   // draw three countours
        r--;
        gr.drawArc(xc-r,yc-r,2*r,2*r,a0,dA);   // around the desired arc
        r= r+2;     
        gr.drawArc(xc-r,yc-r,2*r,2*r,a0,dA);

    }

    void drawArc() {

        int da = (int)Math.round(Math.abs(alpha*180/Math.PI));   // in degrees
        boolean thickArc = (da > 1 && lPix > 20) || (da > 2);    // thick arcs
                                                                 // only if large
        if (alpha > 0 && thickArc) {
            // drawArc counts degrees counterclockwise from 3 o'clock, so 270 is straight down and
            // the sweep runs toward the right.
            thickArc(ax,ay,lPix,270,da);   // arc for positive alpha
        } else if (alpha < 0 && thickArc) {
            // For a left swing, start da degrees before 270 and sweep back to the vertical.
            thickArc(ax,ay,lPix,270-da,da); // arc for negative alpha
        }

    }

    // thickLine draws a thick line

    void thickLine(double px1, double py1, double px2, double py2) {

        int x1 = (int)Math.round(px1);
        int y1 = (int)Math.round(py1);
        int x2 = (int)Math.round(px2);
        int y2 = (int)Math.round(py2);
    
        gr.drawLine(x1,y1,x2,y2);
        // Offset perpendicular to the main direction so the three strokes don't coincide.
        if (Math.abs(x2-x1) > Math.abs(y2-y1)) { 
            gr.drawLine(x1,y1-1,x2,y2-1);   // less oblique 
            gr.drawLine(x1,y1+1,x2,y2+1);   // line --
        } else {
            gr.drawLine(x1-1,y1,x2-1,y2);   // more oblique
            gr.drawLine(x1+1,y1,x2+1,y2);   // line;
        }

    }

    // thickArrow draws a thick arrow

    void thickArrow(double px1, double py1, double px2, double py2) {

        final double aH = 0.2;         // arrow angle of the tip
        final double lH = 10;          // length of the arrow tips

        // main line

        thickLine(px1,py1,px2,py2);

        // arrow tip, omitted for very short arrows

        double dx = px2-px1;
        // y is flipped so that atan2 yields a counterclockwise angle in normal orientation.
        double dy = py1-py2;
        // Arrows shorter than 3 pixels get no tip.
        if (dx*dx+dy*dy < 9) return;
        double a = Math.atan2(dy,dx);     // angle of the arrow
        thickLine(px2-lH*Math.cos(a+aH),py2+lH*Math.sin(a+aH),px2,py2);
        thickLine(px2-lH*Math.cos(a-aH),py2+lH*Math.sin(a-aH),px2,py2);

    }

    void drawArrow(double lArrow, double a) { 

        double x2 = px+lArrow*Math.cos(a);
        // Minus, because a is counterclockwise while screen y points down.
        double y2 = py-lArrow*Math.sin(a);
        thickArrow(px,py,x2,y2);

    }

    // paint draws the pendulum for the phase t

    void paint(double t) {

        int d = 2*r;
        // t is a phase in radians, not seconds. At t = 0 the angle is the full alpha0.
        alpha = alpha0*Math.cos(t); // pendulum angle
        sinAlpha = Math.sin(alpha);
        cosAlpha = Math.cos(alpha);

        // Screen y grows downward, so adding lPix*cos places the body below the fulcrum. alpha = 0
        // hangs straight down, and positive alpha swings it to the right.
        px = (int)Math.round(ax+lPix*sinAlpha);
        py = (int)Math.round(ay+lPix*cosAlpha);

        gr.setColor(Color.black);
        gr.drawLine(ax,ay,px,py);
        gr.setColor(col);
        // Fill before outlining so the black rim stays visible.
        gr.fillOval(px-r,py-r,d,d);
        gr.setColor(Color.black);
        gr.drawOval(px-r,py-r,d,d);
   
    }  

}
