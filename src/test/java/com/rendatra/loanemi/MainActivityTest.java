/*
 * Drives MainActivity, whose results are text views on the screen itself rather than a dialog.
 * Tests set the tenure bar and unit, type an amount and rate, click calculate and read principal,
 * interest and EMI after they count up. calculate only fills the fields and clicks, while
 * results() first idles the main loop for four seconds, so a read made straight after a click
 * could catch the count midway. Toasts are read through Toasts.shown and cancelled after each
 * check.
 */
package com.rendatra.loanemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.johnpersano.supertoasts.SuperToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The chosen unit's radio text is white and the other unit's is blue.
     */
    private static final int WHITE = Color.parseColor("#ffffff");
    private static final int BLUE = Color.parseColor("#4baffe");
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        SuperToast.cancelAllSuperToasts();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int colour(int id) {
        return ((RadioButton) activity.findViewById(id)).getCurrentTextColor();
    }

    private SeekBar seekBar() {
        return activity.findViewById(R.id.seekbar_tenure);
    }

    private void calculate(String amount, String interest) {
        ((EditText) activity.findViewById(R.id.et_loanamount)).setText(amount);
        ((EditText) activity.findViewById(R.id.et_loaninterest)).setText(interest);
        activity.findViewById(R.id.btn_calculate).performClick();
    }

    /** Total, interest and EMI once they have counted up. */
    private String results() {
        // Four seconds of main-loop time lets the counting reach its final values and runs any
        // posted ad load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return text(R.id.tv_principle) + " " + text(R.id.tv_interest) + " " + text(R.id.tv_emi);
    }

    @Test
    public void startsWithItsFontAndMonthsChosen() {
        Typeface font = ((TextView) activity.findViewById(R.id.tv_title)).getTypeface();
        assertNotEquals(Typeface.DEFAULT, font);
        // This is the same Typeface instance, so the title and the amount field share one loaded
        // font.
        assertSame(font, ((TextView) activity.findViewById(R.id.et_loanamount)).getTypeface());
        assertEquals(WHITE, colour(R.id.rb_months));
        assertEquals(BLUE, colour(R.id.rb_year));
        assertEquals("12 Months", text(R.id.tv_value_loantenure));
    }

    @Test
    public void tenureFollowsTheSeekBarAndTheChosenUnit() {
        seekBar().setProgress(10);
        assertEquals("10 Months", text(R.id.tv_value_loantenure));
        seekBar().setProgress(30);
        // The months bar stops at 18, so progress 30 still reads 18 Months.
        assertEquals("18 Months", text(R.id.tv_value_loantenure));

        activity.findViewById(R.id.rb_year).performClick();
        // Switching the unit keeps the number and only changes the word until the bar moves again.
        assertEquals("18 Years", text(R.id.tv_value_loantenure));
        assertEquals(BLUE, colour(R.id.rb_months));
        assertEquals(WHITE, colour(R.id.rb_year));
        seekBar().setProgress(5);
        assertEquals("5 Years", text(R.id.tv_value_loantenure));
        seekBar().setProgress(30);
        // In years the bar tops out at 25.
        assertEquals("25 Years", text(R.id.tv_value_loantenure));
    }

    @Test
    public void calculatesSimpleInterestOverTheTenure() {
        activity.findViewById(R.id.rb_year).performClick();
        seekBar().setProgress(2);
        calculate("100000", "10");
        // 10% of 100000 for 2 years is 20000 interest, and 120000 over 24 months is 5000.
        assertEquals("120000 20000 5000", results());

        activity.findViewById(R.id.rb_months).performClick();
        seekBar().setProgress(18);
        calculate("100000", "10");
        // 18 months is 1.5 years, so the interest is 15000, and 115000 / 18 = 6388.9 shows as
        // 6388.
        assertEquals("115000 15000 6388", results());
    }

    @Test
    public void blankFieldsAndZeroTenureAreRejected() {
        seekBar().setProgress(12);
        calculate("   ", "10");
        assertEquals("Enter Loan Amount!", Toasts.shown());
        SuperToast.cancelAllSuperToasts();

        // A lone point counts as no amount.
        calculate(".", "10");
        assertEquals("Enter Loan Amount!", Toasts.shown());
        SuperToast.cancelAllSuperToasts();

        calculate("100000", "");
        assertEquals("Enter Interest Rate!", Toasts.shown());
        SuperToast.cancelAllSuperToasts();

        seekBar().setProgress(0);
        calculate("100000", "10");
        assertEquals("Select Valid Duration", Toasts.shown());
        // The two spaces are just the separators, so all three results stay empty and nothing was
        // computed.
        assertEquals("  ", results());
    }

    @Test
    public void everyThirdCalculationShowsTheAdThenTheResults() {
        seekBar().setProgress(12);
        calculate("100000", "10");
        calculate("100000", "10");
        calculate("200000", "10");
        // The third click shows the ad and still fills the results, here from 200000, where 220000
        // / 12 = 18333.
        assertEquals("220000 20000 18333", results());

        // The ad shown at the sixth click is still reloading at the ninth, whose result then shows at once.
        for (int click = 4; click < 9; click++) {
            calculate("100000", "10");
        }
        calculate("300000", "10");
        // 30000 interest on 300000 gives 330000 in total and 27500 a month.
        assertEquals("330000 30000 27500", results());
    }

    @Test
    public void infoIconOpensMoreActivity() {
        activity.findViewById(R.id.imgv_info).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), started.getComponent().getClassName());
    }
}
