package com.talraren.p406.plants;

import androidx.fragment.app.Fragment;

import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.home.HomeFragment;
import com.talraren.p406.home.OptionsFragment;


/** Ways through the plant screens that several plant tests share. */
final class PlantScreens {
    private PlantScreens() {}
    /** From the ambients screen after the plant's creation: closes it (home), then opens the home menu (Options). */
    static OptionsFragment toOptions(MainActivity activity) throws Exception {
        Screen.current(activity).requireView().findViewById(R.id.btn_close).performClick();
        Screen.waitWithClock(() -> Screen.current(activity) instanceof HomeFragment, "the home screen");
        Screen.current(activity).requireView().findViewById(R.id.appCompatImageButton).performClick();
        Screen.waitWithClock(() -> Screen.current(activity) instanceof OptionsFragment, "the options");
        return (OptionsFragment) Screen.current(activity);
    }

    /** Clicks a button of the screen shown now, once it is enabled. */
    static void click(MainActivity activity, int id) throws Exception {
        Fragment screen = Screen.current(activity);
        Screen.waitWithClock(() -> screen.requireView().findViewById(id).isEnabled() && screen.requireView().findViewById(id).isShown(), "an enabled button");
        screen.requireView().findViewById(id).performClick();
    }
}
