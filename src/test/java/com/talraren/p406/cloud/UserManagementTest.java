package com.talraren.p406.cloud;

import static org.junit.Assert.assertEquals;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talraren.p406.R;
import com.talraren.p406.Screen;
import com.talraren.p406.wizard.generic.ItemType;
import com.talraren.p406.activities.MainActivity;
import com.talraren.p406.data.repository.PreferencesRepository;
import com.talraren.p406.data.repository.ProfileRepository;
import com.talraren.p406.utils.ProfileRoleType;
import com.talraren.p406.wizard.usermanagment.UserManagementInviteFirstStepFragment;
import com.talraren.p406.wizard.usermanagment.UserManagmentInviteFragment;
import com.talraren.p406.wizard.usermanagment.UserManagmentInviteSendedFragment_A125;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J47: the installer invites a person who has a cloud account to administer the plant. */
@RunWith(RobolectricTestRunner.class)
public class UserManagementTest {
    @Rule
    public final Screen.App host = new Screen.App();

    @Test
    public void invitesAnAdministrator() throws Exception {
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
            invite.mViewModel.getEmail().setValue("owner@example.com");
            invite.onConfirmPressed();
            Screen.waitWithClock(() -> Screen.current(activity) instanceof UserManagmentInviteSendedFragment_A125, "the invitation sent");

            // The cloud now has the invited person as the plant's administrator, and the app took its role from the host.cloud.
            JsonObject mine = JsonParser.parseString(Cloud.call(host.cloud, "GET", "profile/wireless/" + uid,
                    new PreferencesRepository(activity).getAccessToken(), null)).getAsJsonObject();
            JsonObject theirs = JsonParser.parseString(Cloud.call(host.cloud, "GET", "profile/wireless/" + uid, owner, null)).getAsJsonObject();
            assertEquals("INST_USER_LOGGED_ADMIN_EXISTS", mine.get("role").getAsString());
            assertEquals("ADMIN_USER_LOGGED_INST_EXISTS", theirs.get("role").getAsString());
            ProfileRepository profiles = new ProfileRepository(activity);
            assertEquals(ProfileRoleType.INST_USER_LOGGED_ADMIN_EXISTS,
                    Screen.off(() -> profiles.getProfile().getRole()));
        }
    }
}
