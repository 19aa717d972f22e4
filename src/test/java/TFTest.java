/*
 * Checks TF's reading, its fixed-place writing and its significant-digit writing against fixed
 * inputs and their expected texts.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TFTest
	{
	@Test
	void readsBothSeparatorsAndNoNumberAsZero ()
		{
		assertEquals ( 9.81, TF.stringToDouble("9,81") );
		assertEquals ( 9.81, TF.stringToDouble(" 9.81 ") );
		assertEquals ( 0, TF.stringToDouble("") );
		assertEquals ( 0, TF.stringToDouble("abc") );
		// "NaN" is not BigDecimal syntax, so it gives 0 rather than Double.NaN.
		assertEquals ( 0, TF.stringToDouble("NaN") );
		}

	@Test
	void roundsToFixedPlaces ()
		{
		assertEquals ( "5,000", TF.doubleToString(5, 3, ",") );
		assertEquals ( "9.81", TF.doubleToString(9.81, 2, ".") );
		assertEquals ( "0,667", TF.doubleToString(2/3.0, 3, ",") );
		}

	@Test
	void writesSignificantDigitsWithoutExponent ()
		{
		assertEquals ( "4,49", TF.doubleToString2(4.486, 3, ",") );
		assertEquals ( "609", TF.doubleToString2(609.2, 3, ",") );
		assertEquals ( "-0.0873", TF.doubleToString2(-0.08727, 3, ".") );
		// -0.0 == 0 holds, so the early return drops the sign.
		assertEquals ( "0", TF.doubleToString2(-0.0, 3, ",") );
		assertEquals ( "0,00001", TF.doubleToString2(0.00001, 1, ",") );
		// 3*0.1 is 0.30000000000000004, and one digit gives 0,3. Rounding 20.0 to one digit gives
		// 2E+1, which toPlainString writes as 20.
		assertEquals ( "0,3", TF.doubleToString2(3*0.1, 1, ",") );
		assertEquals ( "20", TF.doubleToString2(2*10.0, 1, ",") );
		assertEquals ( "-1", TF.doubleToString2(-10*0.1, 1, ",") );
		}
	}
