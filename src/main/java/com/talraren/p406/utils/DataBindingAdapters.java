/*
 * Static Data Binding adapters that push values bound in layouts onto views: progress bars and
 * Lottie animations, Wi-Fi signal icons, card icons, button backgrounds, verification text, a
 * seasonal seek bar track, and a label formatter that renders a numeric setting according to its
 * measure unit. The binding runtime calls each method whenever the attribute named in its
 * annotation changes, and the methods do not call one another. The only stateful path is the home
 * item highlight. It chains three alpha animations through their listeners into a loop that lasts
 * until the same attribute is bound to false.
 */
package com.talraren.p406.utils;

import android.animation.ValueAnimator;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.talraren.p406.R;
import com.talraren.p406.ble.viewmodel.vendormessagemanager.ThermoResponse;
import com.talraren.p406.wizard.devices.adapters.BTN_FUNCTIONALITY_MODE;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Utility class for adding custom BindingAdapter
 */

public class DataBindingAdapters {



    /**
     * A null bar is ignored, and a null value resets the bar to 0 without animation. Otherwise the
     * two-argument setProgress animates from the current position to the new value, which the bar
     * clamps to its own min and max.
     */
    @BindingAdapter("app:setProgressAnimated")
    public static void setProgressAnimated(ProgressBar pb, Integer value) {
        if (pb == null) return;
        if (value == null) {
            pb.setProgress(0);
            return;
        }
        pb.setProgress(value, true);

    }
    /**
     * The bound value is read as a percentage of the Lottie timeline, so 75 becomes 0.75. A null
     * value jumps straight to the start frame.
     */
    @BindingAdapter("app:setAnimationLottieProgress")
    public static void setAnimationLottieProgress(LottieAnimationView lv, Integer value) {
        if (lv == null) return;
        if (value == null) {
            lv.setProgress(0);
            return;
        }
        // Resets any earlier min/max clip to the whole timeline, so the fraction set below can
        // reach every frame.
        lv.setMinAndMaxProgress(0,1);

        // Every update of this animator writes the same fraction, computed once from the captured
        // value, onto the view. The animator runs for its default duration and is not stored, so
        // each new binding starts a separate animator.
        ValueAnimator valueAnimator=ValueAnimator.ofFloat(0,1);
        valueAnimator.addUpdateListener(animation -> {
            lv.setProgress(value/(float)100);
        });
        valueAnimator.start();


    }

    /**
     * Only true starts playback. False and null return without touching the view, so this adapter
     * never stops or pauses an animation already running.
     */
    @BindingAdapter("app:playAnimationLottie")
    public static void playAnimationLottie(LottieAnimationView lv, Boolean value) {
        if (lv == null) return;
        if (value == null) {
            return;
        }
        if (value){
            lv.playAnimation();
        }

    }

    /**
     * Passes the bound name to Lottie, which loads the animation with that asset name from the
     * app's assets.
     */
    @BindingAdapter("app:fileName")
    public static void fileName(LottieAnimationView lv,String fileName) {
        lv.setAnimation(fileName);


    }
    
    
    /**
     * The background choice is delegated to Utils, which receives the flag exactly as bound, null
     * included.
     */
    @BindingAdapter("app:funcSelected")
    public static void funcSelected(View view, Boolean value) {
        view.setBackground(Utils.getBtnFunctionalityBackground(view.getContext(), value));
    }
    
    
    
    
    
    /**
     * Three-state label: null means the check has not been run, while true and false select the
     * success and failure strings.
     */
    @BindingAdapter("app:verifyText")
    public static void verifyText(TextView tv, Boolean value) {
        if (value==null){
            tv.setText(R.string.verification_not_executed);
        }else{
            tv.setText(value ? R.string.verification_executed_successfully : R.string.verification_executed_unsuccessfully);
        }
    }



    /**
     * The background for the given functionality mode comes from Utils, and the mode is passed on
     * unchanged.
     */
    @BindingAdapter("app:funcImage")
    public static void funcImage(View view, BTN_FUNCTIONALITY_MODE value) {
        view.setBackground(Utils.getBtnFunctionalityItemTypeImage(view.getContext(), value));
    }

    /**
     * Buckets the RSSI into four levels, 0 to 3, using the platform thresholds, and shows icon
     * w_(level+1). Level 0, and any other result, takes the default branch and shows w_1.
     */
    @BindingAdapter("app:wifi_rssi_image")
    public static void wifiRssiImage(ImageView iv, int value) {
      int signalLevel= WifiManager.calculateSignalLevel(value,4);
        switch (signalLevel) {
            case 1:
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.w_2));
                break;
            case 2:
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.w_3));
                break;
            case 3:
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.w_4));
                break;
            default:
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.w_1));
                break;
        }
    }

    /**
     * Uses the same four-level mapping as the adapter above, drawn from the locked-network icon
     * set.
     */
    @BindingAdapter("app:wifi_locked_rssi_image")
    public static void wifiLockedRssiImage(ImageView iv, int value) {
        int signalLevel= WifiManager.calculateSignalLevel(value,4);
        switch (signalLevel) {
            case 1:
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.w_locked_2));
                break;
            case 2:
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.w_locked_3));
                break;
            case 3:
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.w_locked_4));
                break;
            default:
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.w_locked_1));
                break;
        }
    }



    /**
     * Picks one of four card icons from two flags: tdb selects the timed or illim family, and esb
     * selects the online or offline variant. Both flags are unboxed, so neither may be null.
     */
    @BindingAdapter("app:cardicon")
    public static void cardIcon(AppCompatImageView iv, Boolean tdb, Boolean esb) {
        if (tdb){
            //Timed
            if (esb){
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.cardtimedonline));
            }else{
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.cardtimedoffline));
            }
        }else{
            //Illim
            if (esb){
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.cardillimonline));
            }else{
                iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(),R.drawable.cardillimoffline));
            }
        }
    }


    /**
     * Renders a stored numeric setting as text whose format depends on measure. The switch on
     * measure and most branches unbox value, so both must be non-null; only TEMPERATURE handles a
     * null value. Integer formats truncate toward zero through intValue. A code with no matching
     * case, in the outer or an inner switch, leaves the previous text on the view.
     */
    @BindingAdapter("app:funcValue")
    public static void funcValue(TextView view, Double value, TalrarenMeasureUnit measure) {
        switch (measure) {
            case PROFILE_SENSITIVITY:
                // Enumerated settings map integer codes to string resources, here codes 0 to 4.
                // Any other code sets no text.
                switch (value.intValue()){
                    case 0:
                        view.setText(view.getContext().getString(R.string.profile_sensitivity_0));
                        break;
                    case 1:
                        view.setText(view.getContext().getString(R.string.profile_sensitivity_1));
                        break;
                    case 2:
                        view.setText(view.getContext().getString(R.string.profile_sensitivity_2));
                        break;
                    case 3:
                        view.setText(view.getContext().getString(R.string.profile_sensitivity_3));
                        break;
                    case 4:
                        view.setText(view.getContext().getString(R.string.profile_sensitivity_4));
                        break;
                }
                break;


            case LEVEL:
                view.setText(String.valueOf(value.intValue()));
                break;
            case SECONDS:
                // Builds an hours, minutes, seconds string that skips zero parts. For 3725,
                // minutes is 62, hours is 1, the remainder is 2 and seconds is 5, giving 1 h 2 m 5
                // s. For 3600 the result is just 1 h.
                String finalString="";
                int s=value.intValue();
                int minutes=s/60;
                int hours=minutes/60;
                //Hours calculated from minutes
                if (hours>0){
                    finalString+=String.format(Locale.getDefault(),"%d %s",hours,"h");
                }
                // The minutes left over after whole hours.
                int minutesRemainder=minutes%60;
                if (minutesRemainder>0){
                    if (!finalString.isEmpty())finalString+=" ";
                    finalString+=String.format(Locale.getDefault(),"%d %s",minutesRemainder,"m");
                }
                int seconds=s%60;

                // The empty check guarantees some output, so 0 shows as 0 s rather than a blank
                // label.
                if ((seconds>0)||(finalString.isEmpty())){
                    if (!finalString.isEmpty())finalString+=" ";
                    finalString+=String.format(Locale.getDefault(),"%d %s",seconds,"s");
                }
                view.setText(finalString);
                break;

            case DERIVATIVE_SECONDS:
                // Keeps one decimal place with the locale's decimal separator, so fractional
                // seconds are not truncated as in the integer units below.
                view.setText(String.format(Locale.getDefault(),"%.1f %s",value,  "s"));
                break;
            case HOUR:
                view.setText(String.format(Locale.getDefault(), "%d %s", value.intValue(), "h"));
                break;
            case MINUTES:
            // These three measures share the same whole-minute format.
            case INTEGRATIVE_MINUTES:
            case CYCLE_MINUTES:

                view.setText(String.format(Locale.getDefault(), "%d %s", value.intValue(), "m"));

                break;
            case WINDOW_MINUTES:
                // Values above 720 or below -5 are shown as never. Anything in between is shown in
                // whole hours by integer division, so 720 shows 12 h, 90 shows 1 h, and both 59
                // and -5 show 0 h.
                int windowMinutesValue=value.intValue();
                if ((windowMinutesValue>720)||(windowMinutesValue<-5)){
                    view.setText(view.getContext().getString(R.string.never_label));
                }else{
                    view.setText(String.format(Locale.getDefault(),"%d %s",windowMinutesValue/60,"h"));
                }
                break;
            case MILLISECONDS:
                view.setText(String.format(Locale.getDefault(), "%d %s", value.intValue(), "ms"));
                break;
            case PERCENTAGE:
                view.setText(String.format(Locale.getDefault(), "%d %s", value.intValue(), "%"));
                break;
            case METERS:
            case RADAR_HEIGHT_1:
            case RADAR_HEIGHT_10:
            case RADAR_HEIGHT_25:
                // From 100 upward the value is shown in metres: 150 becomes 1.5 m. That number
                // goes through %s, and so through Double.toString, which ignores the locale. Below
                // 100 the truncated value keeps the cm label, for example 99 cm.
                if (value>=100){
                    view.setText(String.format(Locale.getDefault(), "%s %s", (value/100.0), "m"));
                }else{
                    view.setText(String.format(Locale.getDefault(), "%d %s", value.intValue(), "cm"));
                }
                break;
            case KILOWATT:
                view.setText(String.format(Locale.getDefault(), "%.1f %s", value, "kW"));
                break;
            case WATT:

                view.setText(String.format(Locale.getDefault(), "%d %s", value.intValue(), "W"));
                break;

            case TEMPERATURE:

                // Rounds half up to one decimal via BigDecimal, working on the exact binary value
                // of the double, so 21.25 becomes 21.3 before formatting. A null value shows 0.0
                // °C.
                double tempValue=(value==null)? 0 :  new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                view.setText(
                        String.format(Locale.getDefault(), "%.1f %s", tempValue, "°C")
                );
                break;

            case RADAR_RELAY_USE:
                switch (value.intValue()){
                    case 0:
                        view.setText(view.getContext().getString(R.string.action_relay_use_monostable));
                        break;
                    case 1:
                        view.setText(view.getContext().getString(R.string.action_relay_use_fall));
                        break;
                    case 2:
                        view.setText(view.getContext().getString(R.string.action_relay_use_permancence));
                        break;
                }
                break;
            case BEHAVIOR:
                switch (value.intValue()){
                    case 0:
                        view.setText(view.getContext().getString(R.string.action_relay_behavior_no));
                        break;
                    case 1:
                        view.setText(view.getContext().getString(R.string.action_relay_behavior_nc));
                        break;
                }
                break;
            case LE_DIMMER:
                switch (value.intValue()){
                    case 0:
                        view.setText(view.getContext().getString(R.string.action_dimmer_te));
                        break;
                    case 1:
                        view.setText(view.getContext().getString(R.string.action_dimmer_le));
                        break;
                }
                break;
            case SPEED_STEP:
            // Both measures share the low, medium and high labels for codes 0 to 2.
            case ASSEMBLAGE_REACTIVITY:
                switch (value.intValue()){
                    case 0:
                        view.setText(view.getContext().getString(R.string.func_speed_step_low));
                        break;
                    case 1:
                        view.setText(view.getContext().getString(R.string.func_speed_step_medium));
                        break;
                    case 2:
                        view.setText(view.getContext().getString(R.string.func_speed_step_high));
                        break;
                }
                break;
            case ENVIRONMENT_LUX:
                switch (value.intValue()){
                    case 0:
                        // Passing the resource id to setText gives the same text as the getString
                        // calls used in the other branches.
                        view.setText(R.string.func_environment_lux_low);
                        break;
                    case 1:
                        view.setText(R.string.func_environment_lux_mediocre);
                        break;
                    case 2:
                        view.setText(R.string.func_environment_lux_discrete);
                        break;
                    case 3:
                        view.setText(R.string.func_environment_lux_high);
                        break;
                }
                break;
            case ASSEMBLAGE_THD:
                switch (value.intValue()) {
                    case 0:
                        view.setText(R.string.func_environment_assemblage_very_low);
                        break;
                    case 1:
                        view.setText(view.getContext().getString(R.string.func_environment_assemblage_low));
                        break;
                    case 2:
                        view.setText(view.getContext().getString(R.string.func_environment_assemblage_medium));
                        break;
                    case 3:
                        view.setText(view.getContext().getString(R.string.func_environment_assemblage_high));
                        break;
                    case 4:
                        view.setText(view.getContext().getString(R.string.func_environment_assemblage_very_high));
                        break;
                }
                break;
            case ON_OFF:
                switch (value.intValue()) {
                    case 0:
                        view.setText(view.getContext().getString(R.string.action_generic_off));
                        break;
                    case 1:
                        view.setText(view.getContext().getString(R.string.action_generic_on));
                        break;
                }
                break;
            case GESTURE_BEHAVIOUR:
                switch (value.intValue()) {
                    case 0:
                        view.setText(view.getContext().getString(R.string.func_radar_gesture_disabled));
                        break;
                    case 1:
                        view.setText(view.getContext().getString(R.string.func_radar_gesture_scene));
                        break;
                    case 2:
                        view.setText(view.getContext().getString(R.string.func_radar_gesture_lights));
                        break;
                }
                break;
            case PREC_ON_OFF:
                switch (value.intValue()) {
                    case 0:
                        view.setText(view.getContext().getString(R.string.action_generic_off));
                        break;
                    case 1:
                        view.setText(view.getContext().getString(R.string.action_generic_on));
                        break;
                    case 2:
                        view.setText(view.getContext().getString(R.string.action_generic_prec));
                        break;
                }
                break;
            // Code 0 reuses the generic off label, while codes 1 to 3 use device functionality
            // strings rather than on/off labels.
            case EXCLUSIVE_ON_OFF:
                switch (value.intValue()) {
                    case 0:
                        view.setText(view.getContext().getString(R.string.action_generic_off));
                        break;
                    case 1:
                        view.setText(view.getContext().getString(R.string.device_functionality_external_average_value));
                        break;
                    case 2:
                        view.setText(view.getContext().getString(R.string.device_functionality_external_exclusive_value));
                        break;
                    case 3:
                        view.setText(view.getContext().getString(R.string.device_functionality_screed_configuration_value));
                }
                break;

        }
    }

    /**
     * Starts or stops a looping highlight on the view. True swaps in the animated background and
     * runs visible, then blinking, then gone, each started from the previous one's onAnimationEnd,
     * with gone restarting visible. False restores the plain background and stops the loop. The
     * flag is unboxed, so it must be non-null.
     */
    @BindingAdapter("app:home_device_item_animated")
    public static void homeItemAnimation(View tv, Boolean value) {

            if (value){
                tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.home_item_animated_background));
                // Fades in from 20% to full opacity over 1 s.
                AlphaAnimation visible = new AlphaAnimation(0.2f, 1.0f);
                visible.setDuration(1000);
                visible.setInterpolator(new LinearInterpolator());

                AlphaAnimation blinking = new AlphaAnimation(1.0f, 0.5f);
                blinking.setDuration(500);
                blinking.setInterpolator(new LinearInterpolator());
                // REVERSE with 3 repeats gives four 500 ms passes, 1.0 to 0.5 and back twice,
                // about 2 s in all. It ends at 1.0, where gone begins.
                blinking.setRepeatMode(AlphaAnimation.REVERSE);
                blinking.setRepeatCount(3);

                // Fades from full opacity down to 0.2 over 3 s, ending at the opacity where
                // visible starts.
                AlphaAnimation gone = new AlphaAnimation(1.0f, 0.2f);
                gone.setDuration(3000);
                gone.setInterpolator(new LinearInterpolator());

                visible.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {


                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        tv.startAnimation(blinking);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                blinking.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tv.startAnimation(gone);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                gone.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // From the second cycle on, visible waits 3 s before fading in, so each
                        // later cycle lasts 3 + 1 + 2 + 3 = 9 s. The offset is set on the shared
                        // animation object, so it stays for every cycle after this one.
                        visible.setStartOffset(3000);
                        tv.startAnimation(visible);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The first cycle has no offset: a 1 s fade-in, 2 s of blinking and a 3 s
                // fade-out.
                tv.startAnimation(visible);

            }else{
                tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.home_item_background));
                // Only the animation currently on the view is stopped. Its listener is cleared
                // first because cancel reports the end to the listener, and onAnimationEnd would
                // otherwise start the next animation in the chain and keep the loop running.
                if (tv.getAnimation() != null) {
                    tv.getAnimation().setAnimationListener(null);
                    tv.getAnimation().cancel();
                }
            }
    }



    /**
     * SUMMER gets the summer track drawable; every other season, and null, gets the winter one.
     */
    @BindingAdapter("app:bind_drawable_progress")
    public static void seekbarBindDrawableProgress(SeekBar seekBar, ThermoResponse.Season season) {
        if (season== ThermoResponse.Season.SUMMER){
            seekBar.setProgressDrawable(ContextCompat.getDrawable(seekBar.getContext(), R.drawable.custom_seekbar_summer));

        }else{
            seekBar.setProgressDrawable(ContextCompat.getDrawable(seekBar.getContext(), R.drawable.custom_seekbar_winter));

        }
    }

}
