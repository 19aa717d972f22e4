import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

// TF reads and writes the numbers of the text fields, the values and the axis labels,
// with the decimal separator of the chosen language.

class TF
	{
	//--------------------------------------------------------------------------
	// Reads "9,81" and "9.81" alike. Text that is no number gives 0, which lies below every
	// range of inputTF, so the field ends at its minimum.
	static double stringToDouble ( String s )
		{
		try
			{
			return new BigDecimal(s.trim().replace(',', '.')).doubleValue();
			}
		catch ( NumberFormatException e )
			{
			return 0;
			}
		}

	//--------------------------------------------------------------------------
	// x rounded to n places after the separator pt, all n places shown.
	static String doubleToString ( double x, int n, String pt )
		{
		return BigDecimal.valueOf(x).setScale(n, RoundingMode.HALF_UP).toPlainString().replace(".", pt);
		}

	//--------------------------------------------------------------------------
	// x to n significant digits with the separator pt, never in exponent notation.
	static String doubleToString2 ( double x, int n, String pt )
		{
		if ( x == 0 ) return "0";
		BigDecimal d = BigDecimal.valueOf(x).round(new MathContext(n, RoundingMode.HALF_UP));
		return d.toPlainString().replace(".", pt);
		}
	}
