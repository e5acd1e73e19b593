/*
 * Takes a loan amount, an annual interest rate and a tenure chosen on a seek bar in months or
 * years, and shows the total repayable, the interest and the monthly instalment using simple
 * interest. onCreate binds the views, applies one font, and wires the radio group and seek bar
 * that keep duration in the current unit; it also sets up an interstitial ad. The calculate button
 * checks both fields and a non-zero duration. It then calls calculateEMI either at once or, on
 * every third click, after the interstitial closes. calculateEMI reads the fields and duration,
 * rounds the three results to two places and animates them into the result views as whole numbers.
 */
package com.rendatra.loanemi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.crashlytics.android.Crashlytics;
import com.github.johnpersano.supertoasts.SuperToast;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

import java.math.BigDecimal;

public class MainActivity extends AppCompatActivity {

    float amount;
    /**
     * Annual rate as a fraction: calculateEMI divides the entered percent by 100, so 12 becomes
     * 0.12.
     */
    float rate;
    float years;
    /**
     * Tenure in the unit of the checked radio button, taken straight from the seek bar progress;
     * calculateEMI turns it into years and months.
     */
    int duration;
    private Button btn_calculate;
    private EditText et_amount, et_interest;
    private SeekBarCompat sb_tenure;
    private TextView label_principle, label_interest, label_emi, tv_title, tv_loanamount, tv_loaninterest,
            tv_loantenure, value_loantenure, tv_principle, tv_interest, tv_emi;
    private RadioGroup rg_tenure;
    private RadioButton rb_months, rb_years;
    private InterstitialAd interstitial;
    private Typeface font;
    private AdRequest adRequest;
    private ImageView imgv_info;
    /**
     * Set to false when an interstitial fails to load; the next valid click then computes at once
     * and sets it back to true.
     */
    private boolean checkLoad = true;
    /**
     * Counts every calculate click, including ones rejected by the field checks; the ad branch
     * resets it to 0 when it reaches 3.
     */
    private int adsCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Crashlytics crash reporting through Fabric before the layout is built.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);

        rg_tenure = (RadioGroup) findViewById(R.id.rg_tenure);
        rb_months = (RadioButton) findViewById(R.id.rb_months);
        rb_years = (RadioButton) findViewById(R.id.rb_year);
        sb_tenure = (SeekBarCompat) findViewById(R.id.seekbar_tenure);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_loanamount = (TextView) findViewById(R.id.tv_loanamount);
        tv_loaninterest = (TextView) findViewById(R.id.tv_loaninterest);
        tv_loantenure = (TextView) findViewById(R.id.tv_loantenure);
        value_loantenure = (TextView) findViewById(R.id.tv_value_loantenure);
        btn_calculate = (Button) findViewById(R.id.btn_calculate);
        et_amount = (EditText) findViewById(R.id.et_loanamount);
        et_interest = (EditText) findViewById(R.id.et_loaninterest);
        tv_principle = (TextView) findViewById(R.id.tv_principle);
        tv_interest = (TextView) findViewById(R.id.tv_interest);
        tv_emi = (TextView) findViewById(R.id.tv_emi);
        label_principle = (TextView) findViewById(R.id.label_principle);
        label_interest = (TextView) findViewById(R.id.label_interest);
        label_emi = (TextView) findViewById(R.id.label_emi);
        imgv_info = (ImageView) findViewById(R.id.imgv_info);
        // The font is read from the app's assets once and shared by every label, field and the
        // button below.
        font = Typeface.createFromAsset(getAssets(), "proxima-nova-regular.ttf");
        adRequest = new AdRequest.Builder().build();

        //Set font to all text
        tv_title.setTypeface(font);
        tv_loanamount.setTypeface(font);
        tv_loaninterest.setTypeface(font);
        tv_loantenure.setTypeface(font);
        value_loantenure.setTypeface(font);
        btn_calculate.setTypeface(font);
        tv_principle.setTypeface(font);
        tv_interest.setTypeface(font);
        tv_emi.setTypeface(font);
        label_emi.setTypeface(font);
        label_interest.setTypeface(font);
        label_principle.setTypeface(font);
        et_amount.setTypeface(font);
        et_interest.setTypeface(font);


        //Highlighted text
        if (rb_months.isChecked()) {
            value_loantenure.setText("12 Months");
            duration = 12;
            rb_months.setTextColor(Color.parseColor("#ffffff"));
            // Months allow up to 18 on the bar and years up to 25; the radio listener and
            // onProgressChanged set the same limits.
            sb_tenure.setMax(18);
        } else {
            rb_months.setTextColor(Color.parseColor("#4baffe"));
        }
        if (rb_years.isChecked()) {
            value_loantenure.setText("1 Year");
            rb_years.setTextColor(Color.parseColor("#ffffff"));
            sb_tenure.setMax(25);
        } else
            rb_years.setTextColor(Color.parseColor("#4baffe"));



        rg_tenure.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Recolours the buttons and sets the new unit's maximum; a changed maximum makes the
                // seek bar call onProgressChanged, which reads the bar again in the new unit.
                if (checkedId == R.id.rb_months) {
                    rb_months.setTextColor(Color.parseColor("#ffffff"));
                    sb_tenure.setMax(18);
                } else
                    rb_months.setTextColor(Color.parseColor("#4baffe"));

                if (checkedId == R.id.rb_year) {
                    rb_years.setTextColor(Color.parseColor("#ffffff"));
                    sb_tenure.setMax(25);
                } else
                    rb_years.setTextColor(Color.parseColor("#4baffe"));

            }
        });


        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The first ad is requested at start-up so that it may be ready by the third calculate
        // click.
        interstitial.loadAd(adRequest);


        interstitial.setAdListener(new AdListener() {


            @Override
            public void onAdLoaded() {
                Log.e("Hello", "interstitial ad loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Asks for a new ad straight away and records the failure, so the next valid click
                // skips the ad path.
                interstitial.loadAd(adRequest);
                checkLoad = false;
            }

            @Override
            public void onAdClosed() {
                // Loads the next ad for a later round, then delivers the result that
                // displayInterstitial held back.
                interstitial.loadAd(adRequest);
                calculateEMI();
            }
        });

        //Gradient shader
        LinearGradient gradient = new LinearGradient(0, 0, 1200, 0, new int[]{Color.BLACK, Color.BLUE, Color.GREEN, Color.CYAN, Color.RED, Color.MAGENTA, Color.YELLOW, Color.WHITE}, null, Shader.TileMode.MIRROR);
        ShapeDrawable shape = new ShapeDrawable(new RectShape());
        shape.getPaint().setShader(gradient);

        // set max value
        sb_tenure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reapplies the limit for the checked unit on each move, so the bar's range keeps
                // following the radio buttons.
                if (rb_months.isChecked())
                    sb_tenure.setMax(18);
                if (rb_years.isChecked()) {
                    sb_tenure.setKeyProgressIncrement(0);
                    sb_tenure.setMax(25);
                }
                if (rb_months.isChecked()) {
                    // The raw progress becomes duration in both units; only the label's suffix
                    // differs.
                    duration = progress;
                    value_loantenure.setText(progress + " Months");
                } else if (rb_years.isChecked()) {
                    duration = progress;
                    value_loantenure.setText(progress + " Years");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        btn_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adsCount++;
                // Text made only of spaces, or that is no number, such as a lone ".", counts as empty.
                if (et_amount.getText().toString() != null && !et_amount.getText().toString().isEmpty() && !et_amount.getText().toString().trim().isEmpty() && MainActivity1.isNumber(et_amount.getText().toString())){
                    if(et_interest.getText().toString() != null && !et_interest.getText().toString().isEmpty() && !et_interest.getText().toString().trim().isEmpty() && MainActivity1.isNumber(et_interest.getText().toString())){
                        // Rejects a bar dragged back to 0, which would otherwise divide the total by
                        // zero instalments.
                        if(duration == 0){
                            // duration is checked only after both fields pass, so an empty amount
                            // reports the amount first.
                            showToast(MainActivity.this, "Select Valid Duration");
                        }
                        else {
                            // An earlier ad failure takes precedence over the click count, so no
                            // ad is tried right after one failed.
                            if(!checkLoad) {
                                checkLoad = true;
                                calculateEMI();
                            }
                            else if (adsCount == 3) {
                                adsCount = 0;
                                // The result for this click comes from onAdClosed, which runs
                                // calculateEMI after the ad is dismissed, or at once from
                                // displayInterstitial if no ad has loaded.
                                displayInterstitial();
                            }
                            else {
                                calculateEMI();
                            }
                        }
                    }
                    else {
                        showToast(MainActivity.this, "Enter Interest Rate!");
                    }
                }
                    else {
                        showToast(MainActivity.this, "Enter Loan Amount!");
                    }


            }
        });


        imgv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MoreActivity on top of this screen; no flags are set, so this activity
                // stays beneath it.
                Intent i = new Intent(MainActivity.this,MoreActivity.class);
                startActivity(i);
            }
        });
    }

    //Calculate EMI here
    public void calculateEMI() {
        // Both fields hold numbers that Float.parseFloat accepts: the click handler checks them.
        amount = Float.parseFloat(et_amount.getText().toString());
        rate = Float.parseFloat(et_interest.getText().toString()) / 100;
        // months starts as the raw duration, which is already the instalment count in months mode.
        int months = duration;
        if (rb_months.isChecked()) {
            // Months mode turns the tenure into years, e.g. 18 months gives 1.5 years of interest.
            years = (float) duration / 12;
            Log.e(">>>", String.valueOf(years));

        } else {
            years = duration;
            // Years mode spreads the total over 12 instalments a year, so 2 years gives 24 months.
            months = duration * 12;
        }
        // simple interest over the whole tenure

        float calculatedamount = amount * (1 + (years * rate));
        // Total repayable is principal plus annual rate times years, e.g. 100000 at 12 for 18
        // months gives 100000 × (1 + 1.5 × 0.12) = 118000, leaving 18000 interest.
        float calculated_interest = calculatedamount - amount;
        // Continuing the example, 118000 / 18 = 6555.555…, which round turns into 6555.56; in
        // years mode 2 years gives 124000 / 24 ≈ 5166.67.
        float emi = calculatedamount / months;
        float ca = round(calculatedamount, 2);
        float ci = round(calculated_interest, 2);
        float e = round(emi, 2);
        // The int cast drops the decimals, so 6555.56 is shown as 6555; tv_principle receives the
        // total repayable, not the entered amount.
        animateTextView(0, (int) ca, tv_principle);
        animateTextView(0, (int) ci, tv_interest);
        animateTextView(0, (int) e, tv_emi);

    }

    //animate TextView
    public void animateTextView(int initialValue, int finalValue, final TextView textview) {
        // Counts from initialValue to finalValue over three seconds and writes each whole-number
        // step into the view, so each result appears to count up from 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        valueAnimator.setDuration(3000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textview.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }

    //round float values
    public static float round(float d, int decimalPlace) {
        // Going through Float.toString rounds the printed decimal form rather than the float's
        // exact binary value, so 1.005f becomes 1.01 under half-up; floatValue then returns the
        // nearest float.
        return new BigDecimal(Float.toString(d)).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Static so that the anonymous listeners can call it with MainActivity.this; a null context
     * shows nothing.
     */
    public static void showToast(Context context, String text) {
        if (context != null) {
            SuperToast superToast = new SuperToast(context);
            superToast.setAnimations(SuperToast.Animations.FLYIN);
            superToast.setDuration(1500);
            superToast.setTextColor(Color.parseColor("#ffffff"));
            superToast.setTextSize(14);

            superToast.setText(text);
            superToast.setBackground(SuperToast.Background.BLUE);
            superToast.show();
        }

    }

    //calling interstitial ad

    public void displayInterstitial() {
        // With an ad ready, the result waits for onAdClosed; otherwise it is computed now, so the
        // click still gets an answer.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            calculateEMI();
        }


    }
}
