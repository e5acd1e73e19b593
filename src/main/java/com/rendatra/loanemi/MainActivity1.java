/*
 * Loan instalment calculator screen. onCreate sizes every panel from the screen height and wires
 * the interest-type tabs, the months/years radio group, the tenure seek bar and the calculate
 * button, and it loads a banner and an interstitial ad. The tab and seek-bar listeners keep
 * emiType and duration current. The calculate button checks both text fields and the duration,
 * then either calls calculateEMI directly or goes through displayInterstitial, whose ad-closed
 * callback calls calculateEMI. calculateEMI reads the fields again, computes the total, the
 * interest and the per-month amount, and shows them counting up in a dialog.
 */
package com.rendatra.loanemi;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.crashlytics.android.Crashlytics;
import com.rendatra.loanemi.utils.Constants;
import com.github.johnpersano.supertoasts.SuperToast;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

import java.math.BigDecimal;

public class MainActivity1 extends AppCompatActivity {
    private RelativeLayout rlTitleLayout;
    private RelativeLayout rlCenterLayout;
    private RelativeLayout rlMenuLayout;
    private RelativeLayout rlBannerAdsLayout;
    private LinearLayout llLoanAmountLayout;
    private LinearLayout llIntrestAmountLayout;
    private LinearLayout llLoanTentureLayout;
    private LinearLayout llCalculateEmiLayout;
    private TextView tvTitle;
    private TextView tvBankEmi;
    private TextView tvSimpleEmi;
    private TextView tvLoanAmount;
    private TextView tvLoanIntrest;
    private TextView tvLoanTenture;
    private TextView tvLoanTime;
    private TextView tvCalculateEmi;
    private EditText etLoanAmount;
    private EditText etLoanIntrest;

    private RadioGroup rgLoanDuration;
    private RadioButton rbMonth;
    private RadioButton rbYears;
    private RadioButton rbType;


    private ImageView imgInfo;
    private SeekBarCompat sb_tenure;

    /**
     * duration holds the tenure in the unit of the checked radio button: months when rbMonth is
     * checked, otherwise years in half-year steps. A value of 0 blocks calculation. calculateEMI
     * overwrites amount, years and rate on every call.
     */
    float duration = 0, intrest = 0, rate = 0, amount = 0, years = 0;
    /**
     * The value 1 selects simple interest. The tab listeners set it to 1 or 2, and calculateEMI
     * sends any value other than 1 down the reducing-balance path.
     */
    private int emiType = 1;
    /**
     * Counts every tap on the calculate button, valid or not. It goes back to 0 only when it
     * equals 2 on a valid tap that takes the ad branch.
     */
    private int adsCount = 0;
    AdView mAdView;
    private InterstitialAd interstitial;
    /**
     * Starts true. The interstitial's failure callback clears it, and the next valid calculate tap
     * sets it back and calculates without going near the ad.
     */
    private boolean checkLoad = true;
    /**
     * One request is built in onCreate and reused for the banner and for every interstitial load
     * and reload.
     */
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main1);

        // Screen pixel size and density go into static Constants fields before any layout is
        // sized, because every size below, and the text sizes in calculateEMI, derive from them.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        Constants.devicesHeight = displaymetrics.heightPixels;
        Constants.devicesWidth = displaymetrics.widthPixels;
        Constants.devicesDensity = displaymetrics.density;
        // Must run after setContentView, which inflates the views it looks up, and before any view
        // field is used below.
        getFindViewById();

        mAdView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Base unit for the layout is a sixteenth of the screen height. On a 1920 px tall screen
        // it is 120 px, which gives a 120 px title bar, 60 px title text and 40 px margins (height
        // / 3).
        final int height = Constants.devicesHeight / 16;

        RelativeLayout.LayoutParams parmTitleLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        parmTitleLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlTitleLayout.setLayoutParams(parmTitleLayout);


        RelativeLayout.LayoutParams parmTvTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        parmTvTitle.addRule(Gravity.CENTER);
        parmTvTitle.addRule(RelativeLayout.CENTER_IN_PARENT);

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, height/2);
        tvTitle.setLayoutParams(parmTvTitle);

        RelativeLayout.LayoutParams parmImgInfo = new RelativeLayout.LayoutParams(height, height);
        parmImgInfo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        parmImgInfo.addRule(RelativeLayout.CENTER_IN_PARENT);
        imgInfo.setPadding(height/6,0,height/6,0);
        parmImgInfo.setMargins(0,0,height/3,0);
        imgInfo.setLayoutParams(parmImgInfo);

        // Integer division runs left to right, so height / 3 * 2 is (height / 3) * 2. With height
        // 120 the menu is 120 + 80 = 200 px tall, and on a 1080 px wide screen it is 1080 - 80 =
        // 1000 px wide, leaving 40 px at each side.
        final int menuHeight = height + (height / 3 * 2);
        final int menuWidth = Constants.devicesWidth - height / 3 * 2;
        RelativeLayout.LayoutParams parmMenuLayout = new RelativeLayout.LayoutParams(menuWidth, menuHeight);
        parmMenuLayout.addRule(RelativeLayout.BELOW, R.id.rl_title_layout);
        parmMenuLayout.setMargins(height / 3, height / 3, height / 3, 0);
        rlMenuLayout.setLayoutParams(parmMenuLayout);

        // Each tab gets half of what remains after a margin pair: (1000 - 80) / 2 = 460 px in the
        // example. The simple tab's right margin and the bank tab's left margin form the gap
        // between them.
        RelativeLayout.LayoutParams parmSimpleEmi = new RelativeLayout.LayoutParams(((menuWidth - height / 3 * 2) / 2), menuHeight);
        parmSimpleEmi.addRule(Gravity.CENTER);
        parmSimpleEmi.setMargins(0, 0, height / 3, 0);
        parmSimpleEmi.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        parmSimpleEmi.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvSimpleEmi.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height / 5) * 2);
        tvSimpleEmi.setLayoutParams(parmSimpleEmi);
        // The simple tab starts highlighted, which matches emiType's starting value of 1.
        tvSimpleEmi.setBackgroundResource(R.drawable.top_cornar);


        RelativeLayout.LayoutParams parmBankEmi = new RelativeLayout.LayoutParams(((menuWidth - height / 3 * 2) / 2), menuHeight);
        parmBankEmi.addRule(Gravity.CENTER);
        parmBankEmi.setMargins(height / 3, 0, 0, 0);
        parmBankEmi.addRule(RelativeLayout.CENTER_IN_PARENT);
        parmBankEmi.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvBankEmi.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height / 5) * 2);
        tvBankEmi.setLayoutParams(parmBankEmi);

        // Tab clicks swap the highlight background and set emiType, which calculateEMI reads at
        // the moment it runs.
        tvBankEmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvBankEmi.setBackgroundResource(R.drawable.top_cornar);
                tvSimpleEmi.setBackgroundResource(0);
                emiType = 2;
            }
        });

        tvSimpleEmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSimpleEmi.setBackgroundResource(R.drawable.top_cornar);
                tvBankEmi.setBackgroundResource(0);
                emiType = 1;
            }
        });

        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(MainActivity1.this, MoreActivity.class);
                startActivity(intent);

            }
        });

        // Reserves 88 dp for the banner, converted to pixels; at density 3.0 that is 264 px.
        final float bannerHeight = 88 * Constants.devicesDensity;
        // The form area gets whatever height is left: 1920 - (200 + 120 + 264) = 1336 px in the
        // example. Each of the four rows below takes a quarter of it, 334 px.
        final int centerLayoutHeight = Constants.devicesHeight - ((menuHeight + height) + (int) bannerHeight);
        RelativeLayout.LayoutParams parmCenterLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, centerLayoutHeight);
        parmCenterLayout.addRule(Gravity.CENTER);
        parmCenterLayout.addRule(RelativeLayout.ABOVE, R.id.rl_banner_ads);
        parmCenterLayout.addRule(RelativeLayout.BELOW, R.id.rl_menu_layout);
        rlCenterLayout.setPadding(height / 3, 0, height / 3, 0);
        rlCenterLayout.setLayoutParams(parmCenterLayout);


        LinearLayout.LayoutParams parmLoanAmountLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, centerLayoutHeight / 4);
        parmLoanAmountLayout.gravity = Gravity.CENTER;
        llLoanAmountLayout.setLayoutParams(parmLoanAmountLayout);

        LinearLayout.LayoutParams parmIntrestAmountLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, centerLayoutHeight / 4);
        parmIntrestAmountLayout.gravity = Gravity.CENTER;
        llIntrestAmountLayout.setLayoutParams(parmIntrestAmountLayout);

        LinearLayout.LayoutParams parmCalculateEmiLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, centerLayoutHeight / 4);
        parmCalculateEmiLayout.gravity = Gravity.CENTER;
        llCalculateEmiLayout.setLayoutParams(parmCalculateEmiLayout);

        LinearLayout.LayoutParams parmLoanTentureLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, centerLayoutHeight / 4);
        parmLoanTentureLayout.gravity = Gravity.CENTER;
        llLoanTentureLayout.setLayoutParams(parmLoanTentureLayout);

        // Label text is (height / 5) * 2, which is 48 px for height 120. The tenure label uses
        // (height / 8) * 2 = 30 px and the radio buttons (height / 6) * 2 = 40 px. The division
        // truncates first, so height 100 gives 40 px labels.
        tvLoanAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height/5)*2);
        tvLoanIntrest.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height/5)*2);
        tvLoanTenture.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height/5)*2);
        tvLoanTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height/8)*2);
        tvCalculateEmi.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height/5)*2);
        rbMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height/6)*2);
        rbYears.setTextSize(TypedValue.COMPLEX_UNIT_PX, (height/6)*2);

        // The starting state follows whichever radio button the layout checks, giving a duration
        // of 12 months or 1 year before the seek bar is moved.
        if (rbMonth.isChecked()) {
            tvLoanTime.setText("(12 Months)");
            duration = 12;
            sb_tenure.setMax(18);

        }

        if (rbYears.isChecked()) {
            duration = 1;
            tvLoanTime.setText("(1 Year)");
            sb_tenure.setMax(25);

        }


        // Switching unit resets duration to a one-year default in the new unit and sets the
        // seek-bar maximum: 18 steps of one month, or 50 steps of half a year, up to 25 years. The
        // key increments set here are replaced with 1 on the next progress change.
        rgLoanDuration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rbType = (RadioButton) findViewById(checkedId);

                if (checkedId == R.id.rb_months) {
                    tvLoanTime.setText("(12 Months)");
                    duration = 12;
                    sb_tenure.setKeyProgressIncrement(12);
                    sb_tenure.setMax(18);
                }

                if (checkedId == R.id.rb_years) {
                    duration = 1;

                    sb_tenure.setKeyProgressIncrement(2);

                    tvLoanTime.setText("(1 Year)");
                    sb_tenure.setMax(50);

                }

            }
        });

        // Progress is converted using whichever button is checked at that moment. Progress 0, or
        // neither button checked, leaves duration at 0, which the calculate button rejects.
        sb_tenure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                 duration=0;

                sb_tenure.setKeyProgressIncrement(1);

                if (rbMonth.isChecked()) {
                    sb_tenure.setMax(18);
                    // In months mode each step is one month, so progress 12 means 12 months.
                    duration =progress ;
                    tvLoanTime.setText("(" + progress + " Months)");
                }

                else if (rbYears.isChecked()) {
                    sb_tenure.setMax(50);
                    // each seek bar step is half a year
                    duration = progress / 2f;

                    // The float is shown as it stands, so progress 5 reads (2.5 Years) and
                    // progress 4 reads (2.0 Years).
                    tvLoanTime.setText("(" + duration + " Years)");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        tvCalculateEmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter advances before validation, so a rejected tap also moves it toward
                // the ad.
                adsCount++;

                // Empty amount or interest fields, or text that is no number, such as spaces or a
                // lone ".", are caught here; the text is parsed as a float in calculateEMI.
                if (etLoanAmount.getText().toString() == null || etLoanAmount.getText().toString().isEmpty() || !isNumber(etLoanAmount.getText().toString())) {
                    showToast(MainActivity1.this, "Enter Loan Amount!");

                } else if (etLoanIntrest.getText().toString() == null || etLoanIntrest.getText().toString().isEmpty() || !isNumber(etLoanIntrest.getText().toString())) {
                    showToast(MainActivity1.this, "Enter Interest Rate!");
                } else if (duration == 0) {
                    showToast(MainActivity1.this, "Select Valid Duration");
                } else {
                    // This branch runs only after a failed ad load. It shows the result straight
                    // away and leaves adsCount as it is.
                    if (!checkLoad) {
                        checkLoad = true;
                        calculateEMI();
                    }
                    // every second calculation shows an interstitial; the result follows when it closes
                    else if (adsCount == 2) {
                        adsCount = 0;
                        // The result is shown at once if the ad is not loaded yet.
                        displayInterstitial();
                    } else {
                        calculateEMI();
                    }

                }
            }
        });

        // The interstitial is loaded here and reloaded from both the failure and the close
        // callbacks, so a new ad is requested after each showing.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
                                       public void onAdLoaded() {

                                       }

                                       public void onAdFailedToLoad(int i) {
                                           // After a failure a new load starts at once, and
                                           // checkLoad is cleared so the next valid tap skips the
                                           // ad.
                                           interstitial.loadAd(adRequest);
                                           checkLoad = false;
                                       }

                                       @Override
                                       public void onAdClosed() {
                                           interstitial.loadAd(adRequest);
                                           // For a tap that went through the ad, the result dialog
                                           // is built only here, once the user closes the ad.
                                           calculateEMI();
                                       }

                                   }
        );

    }

    public void calculateEMI() {

        // The dialog is sized to 80% of the display width and 60% of its height, for example 864 x
        // 1152 px on a 1080 x 1920 screen. The size is applied after show() at the end of the
        // method.
        WindowManager wm = (WindowManager) MainActivity1.this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        final Dialog dialog = new Dialog(MainActivity1.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_answring);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Display display = wm.getDefaultDisplay();

        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        display.getMetrics(metrics);
        Double width = metrics.widthPixels * 0.8;
        Double height = metrics.heightPixels * 0.6;

        RelativeLayout rlTotal = (RelativeLayout) dialog.findViewById(R.id.rl_total);
        RelativeLayout rlInterest = (RelativeLayout) dialog.findViewById(R.id.rl_interest);
        RelativeLayout rlEmi = (RelativeLayout) dialog.findViewById(R.id.rl_emi);
        LinearLayout llTop = (LinearLayout) dialog.findViewById(R.id.ll_top);
        TextView tvTotal = (TextView) dialog.findViewById(R.id.tv_total);
        TextView tvTotalLoan = (TextView) dialog.findViewById(R.id.tv_total_loan);
        TextView tvInterest = (TextView) dialog.findViewById(R.id.tv_interest);
        TextView tvInterestLoan = (TextView) dialog.findViewById(R.id.tv_interest_loan);
        TextView tvEmi = (TextView) dialog.findViewById(R.id.tv_emi);
        TextView tvEmiLoan = (TextView) dialog.findViewById(R.id.tv_emi_loan);
        // Value text uses the same base unit as the main screen (devicesHeight / 16, stored in
        // onCreate), and captions use half of it: 120 px and 60 px on a 1920 px screen.
        final int heightD=Constants.devicesHeight/16;
        tvTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightD/2);
        tvTotalLoan.setTextSize(TypedValue.COMPLEX_UNIT_PX,heightD);
        tvInterest.setTextSize(TypedValue.COMPLEX_UNIT_PX,heightD/2);
        tvInterestLoan.setTextSize(TypedValue.COMPLEX_UNIT_PX,heightD);
        tvEmi.setTextSize(TypedValue.COMPLEX_UNIT_PX,heightD/2);
        tvEmiLoan.setTextSize(TypedValue.COMPLEX_UNIT_PX,heightD);


        tvTotalLoan.setText("");
        tvInterestLoan.setText("");
        tvEmiLoan.setText("");

        // Each result row is a quarter of the dialog height, and the interest row has a margin of
        // a quarter of that above and below it. A 1152 px dialog gives 288 px rows with 72 px
        // margins.
        LinearLayout.LayoutParams parmTotalLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height.intValue() / 4);
        parmTotalLayout.gravity = Gravity.CENTER;
        rlTotal.setLayoutParams(parmTotalLayout);

        LinearLayout.LayoutParams parmInterestLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height.intValue() / 4);
        parmInterestLayout.gravity = Gravity.CENTER;
        parmInterestLayout.setMargins(0,((height.intValue() / 4)/4),0,((height.intValue() / 4)/4));
        rlInterest.setLayoutParams(parmInterestLayout);

        LinearLayout.LayoutParams parmEmiLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height.intValue() / 4);
        parmEmiLayout.gravity = Gravity.CENTER;
        rlEmi.setLayoutParams(parmEmiLayout);

        // Tapping the top area cancels the dialog. A new dialog is built for every calculation.
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // Both fields are parsed here rather than passed in, so the values are whatever the fields
        // hold when this runs.
        amount = Float.parseFloat(etLoanAmount.getText().toString());
        float r = Float.parseFloat(etLoanIntrest.getText().toString());
        float months;
        
        // Both forms are kept: years for simple interest, months for the EMI
        // divisor. 18 months gives 1.5 years; 2.5 years gives 30 months.
        if(rbMonth.isChecked())
        {
            years = duration / 12;
            months=duration;
        }
        else
        {
            years=duration;
            months = duration * 12;
        }

        // calculatedamount must start at 0 because the simple branch adds to it with +=.
        float calculatedamount = 0,emi,ca,ci,e;

        // Simple interest example: 100000 at 12% for 18 months gives years 1.5 and interest 100000
        // * 1.5 * 0.12 = 18000. The total is 118000 and the per-month amount is 118000 / 18, about
        // 6555.5557, which rounds to 6555.56.
        if (emiType == 1) {
            
            rate = r / 100;
            float calculated_interest = amount * years * rate;
            calculatedamount += amount + calculated_interest;
            emi = calculatedamount/months;
            ca=round(calculatedamount,2);
            ci=round(calculated_interest,2);
            e=round(emi,2);
        } else {
            
            // monthly rate for a reducing-balance EMI
            rate = r / (12*100);
            // Reducing balance: EMI = P*i*(1+i)^n / ((1+i)^n - 1) and total = EMI * n. 100000 at
            // 12% for 12 months: i = 0.01, EMI about 8884.88, total about 106618.55. A zero rate
            // would give 0/0, so the total is then the amount itself.
            double bank_power=Math.pow(rate+1,months);
            double bank_interest = bank_power - 1;
            
            // The casts keep the arithmetic in float. With rate 0 the formula is skipped, so the
            // total equals the amount and the interest is 0.
            calculatedamount = rate == 0 ? amount : amount * rate * (float) bank_power / (float) bank_interest * months;
            float calculated_interest = calculatedamount - amount;
            emi = calculatedamount/months;
            ca=round(calculatedamount,2);
            ci=round(calculated_interest,2);
            e=round(emi,2);

        }
        // The int casts drop the decimals that round kept, so 6555.56 counts up to 6555 and stops
        // there. The three animations run together over the same 3 seconds.
        animateTextView(0,(int)ca,tvTotalLoan);
        animateTextView(0,(int)ci,tvInterestLoan);
        animateTextView(0,(int)e,tvEmiLoan);
        dialog.show();
        Window win = dialog.getWindow();
        // setLayout comes after show() and applies the 80% by 60% size to the shown window.
        win.setLayout(width.intValue(), height.intValue());
    }



    /**
     * If no ad has finished loading, the result is shown directly so the calculation still
     * appears. Otherwise the ad's close callback shows it.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            calculateEMI();
        }
    }

    /**
     * Animates an int from initialValue to finalValue over 3000 ms, writing each in-between value
     * into the TextView so the figure counts up. Values appear as plain integers, with no
     * separators or decimals.
     */
    public void animateTextView(final int initialValue, final int finalValue, final TextView textview) {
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

    /**
     * Goes through Float.toString so the BigDecimal starts from the float's short decimal form
     * rather than its exact binary value, then rounds half-up, so 6555.5557 becomes 6555.56. For
     * NaN or infinite input the BigDecimal constructor throws NumberFormatException, and the
     * method returns 0.
     */
    public static float round(float d, int decimalPlace) {
        BigDecimal bd = new BigDecimal(0);
        try {
            bd = new BigDecimal(Float.toString(d));
            bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {

        }
        return bd.floatValue();
    }

    /**
     * True when Float.parseFloat accepts the text, as calculateEMI parses it.
     */
    public static boolean isNumber(String text) {
        // Accepts whatever parseFloat accepts: surrounding whitespace is ignored, and exponents
        // such as 1e5 and the words NaN and Infinity all pass.
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Does nothing for a null context. Otherwise it shows a blue fly-in toast with white size-14
     * text for 1500 ms.
     */
    public static void showToast(Context context, String showText) {

        if (context != null) {
            SuperToast superToast = new SuperToast(context);
            superToast.setAnimations(SuperToast.Animations.FLYIN);
            superToast.setDuration(1500);
            superToast.setTextColor(Color.parseColor("#ffffff"));
            superToast.setTextSize(14);
            superToast.setText(showText);
            superToast.setBackground(SuperToast.Background.BLUE);

            superToast.show();
        }

    }

    /**
     * Looks up every view field from the inflated layout. Each cast expects the layout's view with
     * that id to be of that type.
     */
    public void getFindViewById() {
        rlTitleLayout = (RelativeLayout) findViewById(R.id.rl_title_layout);
        rlMenuLayout = (RelativeLayout) findViewById(R.id.rl_menu_layout);
        rlCenterLayout = (RelativeLayout) findViewById(R.id.rl_center);
        rlBannerAdsLayout = (RelativeLayout) findViewById(R.id.rl_banner_ads);
        llLoanAmountLayout = (LinearLayout) findViewById(R.id.ll_loan_amount);
        llIntrestAmountLayout = (LinearLayout) findViewById(R.id.ll_intrest_amount);
        llLoanTentureLayout = (LinearLayout) findViewById(R.id.ll_loan_tenure);
        llCalculateEmiLayout = (LinearLayout) findViewById(R.id.ll_calculate_emi);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvBankEmi = (TextView) findViewById(R.id.tv_bank_emi);
        tvSimpleEmi = (TextView) findViewById(R.id.tv_simple_emi);
        tvLoanAmount = (TextView) findViewById(R.id.tv_loan_Amount);
        tvLoanIntrest = (TextView) findViewById(R.id.tv_loan_intrest);
        tvLoanTenture = (TextView) findViewById(R.id.tv_loan_tenure);
        tvLoanTime = (TextView) findViewById(R.id.tv_loan_time);
        tvCalculateEmi = (TextView) findViewById(R.id.tv_calculate_emi);
        etLoanAmount = (EditText) findViewById(R.id.et_loan_amount);
        etLoanIntrest = (EditText) findViewById(R.id.et_loan_intrest);
        rgLoanDuration = (RadioGroup) findViewById(R.id.rg_loan_duration);
        rbMonth = (RadioButton) findViewById(R.id.rb_months);
        rbYears = (RadioButton) findViewById(R.id.rb_years);
        imgInfo = (ImageView) findViewById(R.id.img_info);
        sb_tenure = (SeekBarCompat) findViewById(R.id.seekbar_tenure);

    }
}
