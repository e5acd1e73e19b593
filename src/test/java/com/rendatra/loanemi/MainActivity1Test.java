/*
 * Drives MainActivity1 on a 360x640dp xxhdpi screen. Tests type an amount and rate, tap calculate
 * and read the result dialog, or check labels, tab backgrounds, toasts and started intents.
 * calculate only fills the fields and clicks, so result() must follow it to run posted work before
 * the latest dialog is read. Ad timing rests on InterstitialAd, whose load lands on the main
 * loop's next turn and whose show reports the ad closed at once.
 */
package com.rendatra.loanemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.johnpersano.supertoasts.SuperToast;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivity1Test {
    private MainActivity1 activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
    }

    @After
    public void tearDown() {
        // Toasts.shown reads whatever SuperToast is attached, so no toast may outlive a test.
        SuperToast.cancelAllSuperToasts();
    }

    private void calculate(String amount, String interest) {
        ((EditText) activity.findViewById(R.id.et_loan_amount)).setText(amount);
        ((EditText) activity.findViewById(R.id.et_loan_intrest)).setText(interest);
        activity.findViewById(R.id.tv_calculate_emi).performClick();
    }

    /** Total, interest and EMI as the latest result dialog shows them. */
    private String result() {
        // Advances the paused main loop by four seconds so posted or delayed tasks, such as the
        // interstitial's load, run before the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return text(dialog, R.id.tv_total_loan) + " " + text(dialog, R.id.tv_interest_loan) + " " + text(dialog, R.id.tv_emi_loan);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private String label() {
        return ((TextView) activity.findViewById(R.id.tv_loan_time)).getText().toString();
    }

    private SeekBar seekBar() {
        return activity.findViewById(R.id.seekbar_tenure);
    }

    private int background(int id) {
        View view = activity.findViewById(id);
        // Gives the resource the background was inflated from, or 0 without a background, so a
        // deselected tab compares as 0.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void launcherStartsAndSizesItselfFromTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity1.class.getName(), launch.getComponent().getClassName());
        // 1920 pixels of screen height divided by 16 gives a title bar 120 pixels high.
        assertEquals(1920 / 16, activity.findViewById(R.id.rl_title_layout).getLayoutParams().height);
    }

    @Test
    public void simpleEmiInMonths() {
        assertEquals("(12 Months)", label());
        calculate("100000", "10");
        // 10% of 100000 for 12 months is 10000 interest and 110000 in total, and 110000 / 12 =
        // 9166.67 shows as 9166 with the fraction dropped.
        assertEquals("110000 10000 9166", result());
    }

    @Test
    public void tenureInYearsGoesInHalfYears() {
        activity.findViewById(R.id.rb_years).performClick();
        // In years each step is half a year, so progress 5 reads as 2.5 years.
        seekBar().setProgress(5);
        assertEquals("(2.5 Years)", label());
        calculate("100000", "10");
        // 10% for 2.5 years is 25000 interest, and 125000 over 30 months gives 4166.
        assertEquals("125000 25000 4166", result());

        activity.findViewById(R.id.rb_months).performClick();
        seekBar().setProgress(6);
        assertEquals("(6 Months)", label());
    }

    @Test
    public void bankEmiTabAndReducingBalance() {
        // The chosen tab carries top_cornar and the other tab has no background at all.
        assertEquals(R.drawable.top_cornar, background(R.id.tv_simple_emi));
        activity.findViewById(R.id.tv_bank_emi).performClick();
        assertEquals(R.drawable.top_cornar, background(R.id.tv_bank_emi));
        assertEquals(0, background(R.id.tv_simple_emi));
        activity.findViewById(R.id.tv_simple_emi).performClick();
        assertEquals(R.drawable.top_cornar, background(R.id.tv_simple_emi));
        assertEquals(0, background(R.id.tv_bank_emi));

        activity.findViewById(R.id.tv_bank_emi).performClick();
        calculate("100000", "12");
        // Reducing balance at 1% a month for 12 months gives an EMI of about 8884.88; twelve of
        // them total 106618, which is 6618 above the amount.
        assertEquals("106618 6618 8884", result());
    }

    @Test
    public void bankEmiAtZeroRateSplitsTheAmount() {
        activity.findViewById(R.id.tv_bank_emi).performClick();
        calculate("100000", "0");
        // With no rate the EMI is just 100000 / 12, shown as 8333.
        assertEquals("100000 0 8333", result());
    }

    @Test
    public void emptyFieldsAndZeroTenureAreRejected() {
        calculate("", "10");
        assertEquals("Enter Loan Amount!", Toasts.shown());
        // Cleared so the next read cannot find this toast still attached.
        SuperToast.cancelAllSuperToasts();

        calculate(" ", "10");
        assertEquals("Enter Loan Amount!", Toasts.shown());
        SuperToast.cancelAllSuperToasts();

        calculate("100000", "");
        assertEquals("Enter Interest Rate!", Toasts.shown());
        SuperToast.cancelAllSuperToasts();

        seekBar().setProgress(3);
        // The bar ends at zero, so a valid amount and rate still get the duration message and no
        // dialog opens.
        seekBar().setProgress(0);
        calculate("100000", "10");
        assertEquals("Select Valid Duration", Toasts.shown());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void everySecondCalculationShowsTheAdThenTheResult() {
        calculate("100000", "10");
        assertEquals("110000 10000 9166", result());
        calculate("200000", "10");
        // The second tap shows the ad, whose close comes at once, and the result still follows,
        // giving one dialog per tap.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("220000 20000 18333", result());

        // The ad shown at the fourth tap is still reloading at the sixth, whose result then shows at once.
        for (int tap = 3; tap < 6; tap++) {
            calculate("100000", "10");
        }
        calculate("300000", "10");
        // Six taps give six dialogs, so the tap that finds the ad not yet reloaded is neither lost
        // nor doubled.
        assertEquals(6, ShadowDialog.getShownDialogs().size());
        assertEquals("330000 30000 27500", result());
    }

    @Test
    public void afterAnAdFailsToLoadTheResultShowsOnce() throws Exception {
        Field interstitial = MainActivity1.class.getDeclaredField("interstitial");
        interstitial.setAccessible(true);
        Field listener = InterstitialAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((AdListener) listener.get(interstitial.get(activity))).onAdFailedToLoad(0);
        calculate("100000", "10");
        // After the failure, one calculation opens exactly one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tappingTheResultClosesIt() {
        calculate("100000", "10");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_top).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void infoIconOpensMoreActivity() {
        activity.findViewById(R.id.img_info).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), started.getComponent().getClassName());
        // Builds the started activity from that intent and checks that the more_text string
        // appears exactly once in its window.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, started).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        more.getWindow().getDecorView().findViewsWithText(shown, more.getString(R.string.more_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
