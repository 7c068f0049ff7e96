/*
 * Drives MainActivity's user management screens under Robolectric against the rule's cloud server,
 * while other accounts act through Cloud over HTTP. The invite test signs in the invited account
 * before the app starts, then checks both accounts' roles on the cloud and the role kept in the
 * local profile. The remote access test turns installer access off through the cloud with a second
 * account, makes the app load the plant again, and turns access back on with the screen's button
 * and its confirmation. The last test recreates the activity while a confirmation is shown and
 * checks that the same text comes back.
 */
package com.talraren.p406.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talraren.p406.GatewayLink;
import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.data.repository.ProfileRepository;
import com.talraren.p406.databinding.AlertDialogFragmentBinding;
import com.talraren.p406.databinding.UserManagementInviteFirstStepFragmentBinding;
import com.talraren.p406.devices.MeshDevices;
import com.talraren.p406.home.OptionsFragment;
import com.talraren.p406.home.PlantsListFragment;
import com.talraren.p406.utils.custompopup.AlertCustomFragment;
import com.talraren.p406.utils.ProfileRoleType;
import com.talraren.p406.wizard.plant.PlantsNameFragment;
import com.talraren.p406.wizard.usermanagment.UserManagementInviteFirstStepFragment;
import com.talraren.p406.wizard.usermanagment.UserManagmentInviteFragment;
import com.talraren.p406.wizard.usermanagment.UserManagmentInviteSendedFragment_A125;
import com.talraren.stubs.device.SimulatedGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The installer invites a person who has a cloud account to administer the plant; an administrator lets the
 * installers in again from afar.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagementTest {
    @Rule
    public final Screen.App host = new Screen.App();
    /**
     * A simulated gateway that only the remote access test installs into the plant.
     */
    private final SimulatedGateway gateway = new SimulatedGateway("gw-0001", "BLEG", "AA:BB:CC:DD:EE:10", 392);

    @Test
    public void invitesAnAdministrator() throws Exception {
        // Signing in before the app starts makes the account that the invitation targets; the
        // token is kept to read the plant's profile as that person.
        String owner = Cloud.signIn(host.cloud, "owner@example.com");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            Screen.openTile(activity, ItemType.USER_MANAGEMENT);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof UserManagementInviteFirstStepFragment, "user management");
            Screen.current(activity).requireView().findViewById(R.id.btn_invite).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof UserManagmentInviteFragment, "the invite screen");
            UserManagmentInviteFragment invite = (UserManagmentInviteFragment) Screen.current(activity);
            // Sets the email on the view model instead of typing it, then confirms as the button
            // would.
            invite.mViewModel.getEmail().setValue("owner@example.com");
            invite.onConfirmPressed();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof UserManagmentInviteSendedFragment_A125, "the invitation sent");

            // The cloud now has the invited person as the plant's administrator, and the app took its role from the host.cloud.
            JsonObject mine = JsonParser.parseString(Cloud.call(host.cloud, "GET", "profile/wireless/" + uid,
                    new PreferencesRepository(activity).getAccessToken(), null)).getAsJsonObject();
            // Both accounts read the same plant profile with their own tokens, and each answer
            // gives the role from that reader's side.
            JsonObject theirs = JsonParser.parseString(Cloud.call(host.cloud, "GET", "profile/wireless/" + uid, owner, null)).getAsJsonObject();
            assertEquals("INST_USER_LOGGED_ADMIN_EXISTS", mine.get("role").getAsString());
            assertEquals("ADMIN_USER_LOGGED_INST_EXISTS", theirs.get("role").getAsString());
            ProfileRepository profiles = new ProfileRepository(activity);
            // The role stored in the local profile matches the installer's role on the cloud.
            assertEquals(ProfileRoleType.INST_USER_LOGGED_ADMIN_EXISTS,
                    Screen.off(() -> profiles.getProfile().getRole()));
        }
    }

    @Test
    public void letsTheInstallersInAgainFromAfar() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            String uid = Screen.createPlant(activity, "Casa Mare");
            // The app's user is made administrator of the plant before the gateway is installed.
            Screen.becomeAdministrator(activity, host.cloud, uid);
            GatewayLink.install(activity, gateway);
            // As the administrator, in his other app, he shuts the installers' remote access: the plant picked again from
            // the list (home's menu, new plant, closed) takes him for its administrator alone.
            String token = Cloud.signIn(host.cloud, "installer@example.com");
            // Turns installer remote access off with the second account's token, before the app
            // loads the plant again.
            Cloud.call(host.cloud, "PUT", "ngvcloud/user/plants/" + uid, token, "{\"installerremoteaccess\":false}");
            activity.findViewById(R.id.appCompatImageButton).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof OptionsFragment, "the options");
            Screen.current(activity).requireView().findViewById(R.id.btn_new_plant).performClick();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsNameFragment, "the plant name screen");
            // The close button is in the toolbar, so it is clicked through
            // MeshDevices.clickToolbar rather than found by view id.
            MeshDevices.clickToolbar(Screen.current(activity), R.id.btn_close);
            Screen.pickPlant(activity);

            Screen.openTile(activity, ItemType.USER_MANAGEMENT);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof UserManagementInviteFirstStepFragment, "user management");
            UserManagementInviteFirstStepFragmentBinding users = DataBindingUtil.getBinding(Screen.current(activity).requireView());
            // The button must be shown and carry the enable label, which shows the app has seen
            // that remote access is off.
            Screen.waitWithClock(() -> users.btnInstallerAccess.isShown()
                    && activity.getString(R.string.btn_enable_installer).equals(users.btnInstallerAccess.getText().toString()), "the installer access button");
            users.btnInstallerAccess.performClick();
            Screen.waitWithClock(() -> Screen.shown(activity, AlertCustomFragment.class) != null, "the confirmation");
            // Clicks the first button of the confirmation, reached through the dialog's data
            // binding.
            DataBindingUtil.<AlertDialogFragmentBinding>getBinding(Screen.shown(activity, AlertCustomFragment.class).requireView()).btnFirst.performClick();
            // The cloud lets the installers in; installer and administrator again, he goes on to the plant list.
            Screen.waitWithClock(() -> Screen.current(activity) instanceof PlantsListFragment, "the plant list");
            // The plant record, read with the second account's token, again has installer remote
            // access set to true.
            assertTrue(JsonParser.parseString(Cloud.call(host.cloud, "GET", "ngvcloud/user/plants/" + uid, token, null))
                    .getAsJsonObject().get("installerremoteaccess").getAsBoolean());
        }
    }

    @Test
    public void keepsTheConfirmationWhenTheScreenTurns() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            Screen.logIn(activity);
            Screen.createPlant(activity, "Casa Mare");
            Screen.openTile(activity, ItemType.USER_MANAGEMENT);
            Screen.waitWithClock(() -> Screen.current(activity) instanceof UserManagementInviteFirstStepFragment, "user management");
            // The question is read from resources so the restored dialog can be compared against
            // the same text.
            String question = activity.getString(R.string.confirm_enable_installer);
            ((UserManagementInviteFirstStepFragment) Screen.current(activity)).showAlertCustom(question, false, null);
            Screen.waitWithClock(() -> Screen.shown(activity, AlertCustomFragment.class) != null, "the confirmation");

            // After recreate the old activity reference is stale, so the rest of the test uses the
            // new one from the controller.
            controller.recreate(); // as a rotation does
            MainActivity turned = controller.get();
            Screen.waitWithClock(() -> Screen.shown(turned, AlertCustomFragment.class) != null, "the confirmation again");
            AlertDialogFragmentBinding alert = DataBindingUtil.getBinding(Screen.shown(turned, AlertCustomFragment.class).requireView());
            // The restored dialog shows the same question in its message view.
            assertEquals(question, alert.errorMessage.getText().toString());
        }
    }
}
