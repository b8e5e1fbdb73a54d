/*
 * End-to-end Robolectric tests of the member's card, My profile, profile editing and the
 * membership renewal screens, each run against a stub server. Before every test the server is
 * started and the member is logged in, which yields the home activity; after every test the server
 * is stopped. Each test navigates through the real views by clicking the bottom navigation,
 * buttons and list rows, then calls `waitFor` to let the main looper run until the expected screen
 * or text appears. It then asserts both what the views show and what the server recorded: the
 * paths it was called with, or the JSON data it now holds. The helpers share the `server` and
 * `home` fields, so they only work between `start` and `stop`.
 */
package com.welriza.viya.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.OutputStream;
import android.view.ViewGroup;
import com.tt.util.cropperImage.CropImageActivity;
import com.welriza.viya.databinding.ToolbarActionsBinding;
import com.welriza.viya.profile.presentation.view.fragment.ImagePickerBottomSheet;
import org.robolectric.Robolectric;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.welriza.viya.changemobile.dialog.EnterPinDialogFragment;
import com.welriza.viya.changemobile.dialog.ChangeEmailDialog;
import com.welriza.viya.changemobile.dialog.ChangeMobileDialogFragment;
import com.welriza.viya.changemobile.dialog.OtpVerifyFragment;
import com.welriza.viya.databinding.CheckoutFormBinding;
import com.welriza.viya.databinding.EditFormBinding2;
import com.welriza.viya.databinding.EnterPinDialogBinding;
import com.welriza.viya.databinding.ItemSummaryBinding;
import com.welriza.viya.databinding.TimerBinding;
import com.welriza.viya.databinding.InputFormBinding;
import com.welriza.viya.databinding.OtpBinding2;
import com.welriza.viya.profile.presentation.view.fragment.FeedbackMembershipNotRenewFragment;
import com.welriza.viya.profile.presentation.view.fragment.MembershipChangeCategoryFragment;
import com.welriza.viya.profile.presentation.view.fragment.RenewMembershipPaymentFragment;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.databinding.EditFormBinding3;
import com.welriza.viya.databinding.FormInputBinding2;
import com.welriza.viya.databinding.ImageButtonBarBinding;
import com.welriza.viya.databinding.ListLayoutBinding;
import com.welriza.viya.databinding.TripleLabelBinding;
import com.welriza.viya.databinding.ZoomImageBinding;
import com.welriza.viya.profile.presentation.view.fragment.CarDetailsFragment;
import com.welriza.viya.profile.presentation.view.fragment.EditProfileFragment;
import com.welriza.viya.profile.presentation.view.fragment.ProfileImageFragment;
import com.welriza.viya.profile.presentation.view.fragment.ShareReferralBottomSheet;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welriza.viya.AppFlow;
import com.welriza.viya.aboutus.MoreFragment;
import com.welriza.viya.coupon.detail.CardFragment;
import com.welriza.viya.databinding.ProfileBinding;
import com.welriza.viya.databinding.ShimmerImageBinding;
import com.welriza.viya.databinding.StoreDetailBinding;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.profile.presentation.view.fragment.MembershipRenewalFragment;
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment;
import com.welriza.viya.profile.presentation.view.fragment.RenewNowFragment;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Profile and renewal from the start: the Cards tab, More -> My profile, and the renewal button of the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * Stub backend for the current test, set in `start`; its `calls()` and `data()` are what the
     * assertions read.
     */
    private StubServer server;
    /**
     * Home activity returned by the login; every screen lookup goes through its support fragment
     * manager.
     */
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // The server must be running before the login, because logging in already talks to it.
        server = AppFlow.start();
        // Logs in with the nine-digit local number and PIN "1234". The stub data keys this member
        // as "971501234567", the same number with the country code in front, which is the key
        // `mine`, `serverProfile` and `renewalOf` use.
        home = AppFlow.logIn("501234567", "1234").get();
    }

    @After
    public void stop() {
        // Shuts the server down even when the test failed, so the next test starts from fresh stub
        // data.
        AppFlow.stop(server);
    }

    /**
     * Polls `done` while draining the main looper, so posted work and network callbacks can run
     * between checks. It gives up after 3000 rounds of about 10 ms each, roughly 30 seconds plus
     * idle time. It does not fail on timeout; the caller's following assertion reports the
     * failure.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure instead of silently ending the wait
                // early.
                throw new AssertionError(e);
            }
        }
        // One last drain, so work posted by the step that made `done` true has also run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns whatever fragment sits in the home container, or null while none is attached.
     */
    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /**
     * Selects a bottom navigation item and waits until the container holds a fragment of
     * `screen`'s class.
     */
    private void tab(int item, Class<?> screen) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // `isInstance` is false for null, so a transient empty container just keeps the wait
        // going.
        waitFor(() -> screen.isInstance(current()));
    }

    /**
     * Navigates More → My profile and waits until the profile's data has been bound.
     */
    private ProfileBinding openProfile() {
        tab(R.id.action_more, MoreFragment.class);
        // The More fragment's view exists at this point, because `tab` only returns once the
        // fragment is current.
        current().requireView().findViewById(R.id.textMyProfile).performClick();
        waitFor(() -> current() instanceof ProfileFragment);
        ProfileBinding profile = DataBindingUtil.getBinding(current().requireView());
        // The first-letter avatar counts as done either when it shows a letter or when it is made
        // invisible. The later check covers a profile shown without that letter, so the wait also
        // ends in that state.
        waitFor(() -> profile.firstLetterProfileText.getText().length() > 0 || profile.firstLetterProfileText.getVisibility() == View.INVISIBLE);
        return profile;
    }

    /**
     * Joins every request path the server saw, separated by spaces; the tests pass this as the
     * assertion message so a failure lists the requests actually made.
     */
    private String calls() {
        StringBuilder paths = new StringBuilder();
        // Requests are listed in the order `server.calls()` returns them; `contains` checks on
        // this string match a path anywhere in it.
        for (stubs.server.Request call : server.calls()) paths.append(call.path()).append(' ');
        return paths.toString();
    }

    @Test
    public void cardsTabShowsTheMembershipCardWithItsQrCode() {
        tab(R.id.action_cards, CardFragment.class);
        StoreDetailBinding card = DataBindingUtil.getBinding(current().requireView());
        // The member details block becomes visible only after the card data has loaded, so the
        // test waits for it before asserting.
        waitFor(() -> card.linearMemberDetails.getVisibility() == View.VISIBLE);
        assertEquals(calls(), View.VISIBLE, card.linearMemberDetails.getVisibility());
        // The start icon must hold a drawable once the details are visible.
        assertNotNull(card.iconStart.getDrawable());
    }

    @Test
    public void myProfileShowsTheMembersDetails() {
        // Waits for the session to record a completed profile before opening it, so the later
        // check reads the value after login has settled.
        waitFor(() -> "YES".equals(PreferenceStore.getSession().getProfileCompleted()));
        ProfileBinding profile = openProfile();
        // "S" is the first letter of the member's first name, "Sara", as the edit test also shows.
        assertEquals(calls(), "S", profile.firstLetterProfileText.getText().toString());
        // it keeps the session's "profile completed" as sign-up reads it
        assertEquals("YES", PreferenceStore.getSession().getProfileCompleted());
    }

    /**
     * The card shows the member's number once with its "+" and the points of the ledger (2400, and a credit
     * of 255 since) with their worth, as home does; My profile the birth date and the club membership.
     */
    @Test
    public void theCardAndMyProfileShowTheNumberTheBirthDateAndTheClubMembership() {
        // Credits 255 points to the member on the server before the card loads. The card then
        // shows 2400 + 255 = 2655 points.
        AppFlow.credit(server, "971501234567", 255);
        tab(R.id.action_cards, CardFragment.class);
        StoreDetailBinding card = DataBindingUtil.getBinding(current().requireView());
        waitFor(() -> card.dateText.getText().toString().contains("Tier"));
        // One "+" before the full number with its country code, after the tier name.
        assertEquals("Gold Tier +971501234567", card.dateText.getText().toString());
        String points = com.welriza.viya.golf.flow.GolfFlow.texts(card.getRoot());
        // The worth shown is 2655 points → AED 265.50, that is 0.10 AED per point.
        assertTrue(points, points.contains("2655 Pts") && points.contains("AED 265.50"));
        ProfileBinding profile = openProfile();
        String shown = com.welriza.viya.golf.flow.GolfFlow.texts(profile.getRoot());
        // The newlines on both sides make the date match only as a text of its own in the
        // collected output, not as part of a longer string.
        assertTrue(shown, shown.contains("\n12 Apr 1990\n"));
        assertEquals("Family", profile.memberShipCategoryValue.getText().toString());
        // The golf membership number and expiry come from the same profile load as the category.
        assertEquals("1001", profile.golfMemberShipNumberValue.getText().toString());
        assertEquals("31 Dec 2025", profile.golfMemberShipExpiryValue.getText().toString());
        assertEquals(View.VISIBLE, profile.golfMemberShipExpiryValue.getVisibility());
    }

    @Test
    public void renewButtonShowsTheRenewalStatusAndRenewNowOpensTheContract() {
        ProfileBinding profile = openProfile();
        // The renew button becomes visible only after the renewal status has loaded, so it is
        // clicked only then.
        waitFor(() -> profile.renewMembershipButton.getVisibility() == View.VISIBLE);
        profile.renewMembershipButton.performClick();
        waitFor(() -> current() instanceof MembershipRenewalFragment);
        ShimmerImageBinding renewal = DataBindingUtil.getBinding(current().requireView());
        waitFor(() -> renewal.layoutMainRenewal.getVisibility() == View.VISIBLE);
        assertEquals(calls(), View.VISIBLE, renewal.layoutMainRenewal.getVisibility());

        current().requireView().findViewById(R.id.renew_now_btn).performClick();
        // Waits for both the new screen and its contract request; the fragment can be current
        // before its request has gone out.
        waitFor(() -> current() instanceof RenewNowFragment && calls().contains("getCurrentContract"));
        assertTrue(String.valueOf(current()), current() instanceof RenewNowFragment);
        assertTrue(calls(), calls().contains("member/renewal/v1/getCurrentContract"));
    }
    /**
     * Measures the list at an exact 1080 px width and up to 1920 px height, then lays it out at
     * that size. This makes sure the adapter's rows have been created, so `getChildAt(0)` returns
     * the first row.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Reads the body text of one of the app's message dialogs; it expects the dialog to contain
     * `tv_message`.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Waits until the latest dialog is showing and its message contains `text`. It then takes the
     * dialog from `AppFlow` and asserts the message there, so a timeout fails with the message
     * actually shown.
     */
    private static Dialog dialogSaying(String text) {
        // Each check re-reads the latest dialog, because an earlier dialog may still be the latest
        // when the wait begins.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_message) != null && message(d).contains(text);
        });
        // The asserted dialog is the one `AppFlow.dialog()` returns; the wait above only makes
        // sure such a dialog is up.
        Dialog d = AppFlow.dialog();
        assertTrue(message(d), message(d).contains(text));
        return d;
    }

    /** The latest dialog with buttons (a confirmation), once it shows over the dialog screens. */
    private static Dialog buttons() {
        // A dialog with a `btn_yes` button counts as a confirmation; its text is not checked here.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.btn_yes) != null;
        });
        return AppFlow.dialog();
    }

    /**
     * The member's record in the server's profile data, with saved cards and cars; tests read it
     * after an action and some edit it beforehand.
     */
    private JsonObject mine() {
        return server.data().getAsJsonObject("profile").getAsJsonObject("members").getAsJsonObject("971501234567");
    }

    /**
     * The first entry of the customer's `profiles` array holds the name, email, mobile, referral
     * code and photo fields the tests check.
     */
    private JsonObject serverProfile() {
        return server.data().getAsJsonObject("customers").getAsJsonObject("971501234567").getAsJsonArray("profiles").get(0).getAsJsonObject();
    }

    @Test
    public void aSavedCardIsDeletedOnceConfirmed() {
        ProfileBinding profile = openProfile();
        // The list is populated only once the server's two saved cards have arrived.
        waitFor(() -> profile.savedCardRecycler.getAdapter().getItemCount() == 2);
        // Tapping the saved-card layout makes the card list visible before a row can be used.
        profile.saveCardLayout.performClick();
        waitFor(() -> profile.savedCardRecycler.getVisibility() == View.VISIBLE);
        ((TripleLabelBinding) DataBindingUtil.getBinding(laidOut(profile.savedCardRecycler).getChildAt(0))).tvDelete.performClick();
        // Deleting takes two dialogs: first the confirmation, then the success message, which is
        // closed with its own `btn_yes`.
        buttons().findViewById(R.id.btn_yes).performClick();
        dialogSaying("Card deleted").findViewById(R.id.btn_yes).performClick();
        waitFor(() -> profile.savedCardRecycler.getAdapter().getItemCount() == 1);
        assertEquals(1, profile.savedCardRecycler.getAdapter().getItemCount());
        assertEquals(1, mine().getAsJsonArray("cards").size());
        // Card "12" remains, so the first row was the card that was deleted.
        assertEquals("12", mine().getAsJsonArray("cards").get(0).getAsJsonObject().get("cardId").getAsString());
    }

    /** A card the server no longer has: the refusal closes the delete question, which cannot be cancelled. */
    @Test
    public void aRefusedCardDeleteClosesTheQuestion() {
        ProfileBinding profile = openProfile();
        waitFor(() -> profile.savedCardRecycler.getAdapter().getItemCount() == 2);
        // Drops the first card from the server data after the list has loaded, so the screen still
        // offers a card the server no longer has.
        mine().getAsJsonArray("cards").remove(0);
        profile.saveCardLayout.performClick();
        waitFor(() -> profile.savedCardRecycler.getVisibility() == View.VISIBLE);
        ((TripleLabelBinding) DataBindingUtil.getBinding(laidOut(profile.savedCardRecycler).getChildAt(0))).tvDelete.performClick();
        Dialog question = buttons();
        question.findViewById(R.id.btn_yes).performClick();
        dialogSaying("Card not found");
        // After the server's refusal, the confirmation that was answered is no longer showing;
        // only the error message is.
        assertFalse(question.isShowing());
    }

    @Test
    public void shareReferralOffersTheCodeBySms() {
        ProfileBinding profile = openProfile();
        // The referral code comes from the server profile;
        // `withoutAReferralCodeTheProfileOffersNoSharing` removes it to hide this section.
        assertEquals("SARA10", profile.labelView.getText().toString());
        profile.shareText.performClick();
        waitFor(() -> sheet() != null);
        ImageButtonBarBinding share = DataBindingUtil.getBinding(sheet().requireView());
        share.smsImg.performClick();
        // Takes the intent the SMS option started from the activity, without any app resolving it.
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Join Viya with my referral code SARA10", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Finds the share bottom sheet among all the activity's fragments, not the container, and only
     * once its view exists. It returns null while the sheet is not shown.
     */
    private ShareReferralBottomSheet sheet() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareReferralBottomSheet && f.getView() != null) return (ShareReferralBottomSheet) f;
        }
        return null;
    }

    /**
     * Same search for the PIN dialog; requiring a view keeps the test from typing into a fragment
     * that is not created yet.
     */
    private EnterPinDialogFragment pinDialog() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof EnterPinDialogFragment && f.getView() != null) return (EnterPinDialogFragment) f;
        }
        return null;
    }

    /** My profile -> Edit -> the PIN dialog. */
    private EnterPinDialogFragment askPin() {
        ProfileBinding profile = openProfile();
        profile.editText.performClick();
        waitFor(() -> pinDialog() != null);
        return pinDialog();
    }

    /**
     * Types the correct PIN, "1234", into the dialog and returns the edit screen's binding once it
     * is current.
     */
    private EditFormBinding3 openEdit() {
        AppFlow.type(askPin().requireView(), "1234");
        waitFor(() -> current() instanceof EditProfileFragment);
        return DataBindingUtil.getBinding(current().requireView());
    }

    @Test
    public void editAsksForThePinAndTheRightPinOpensTheEditScreen() {
        EnterPinDialogFragment pin = askPin();
        AppFlow.type(pin.requireView(), "1234");
        waitFor(() -> current() instanceof EditProfileFragment);
        assertTrue(String.valueOf(current()), current() instanceof EditProfileFragment);
        // The edit screen opens only after the PIN is checked with the server.
        assertTrue(calls(), calls().contains("customer/v1/verify/pin"));
        EditFormBinding3 edit = DataBindingUtil.getBinding(current().requireView());
        assertEquals("Sara", edit.firstNameEdit.getText().toString());
    }

    @Test
    public void editProfileSavesTheNewName() {
        EditFormBinding3 edit = openEdit();
        edit.firstNameEdit.setText("Sarah");
        edit.updateButton.performClick();
        dialogSaying("Profile updated").findViewById(R.id.btn_yes).performClick();
        // The server holds the new name once the success dialog has shown.
        assertEquals("Sarah", serverProfile().get("firstName").getAsString());
        waitFor(() -> current() instanceof ProfileFragment);
        ProfileBinding profile = DataBindingUtil.getBinding(current().requireView());
        waitFor(() -> profile.titleLabel.getText().toString().startsWith("Sarah"));
        // The profile title joins first and last name, so "Sarah" becomes "Sarah Khan".
        assertEquals("Sarah Khan", profile.titleLabel.getText().toString());
    }

    @Test
    public void carPlatesAreEditedAndKeptByTheServer() {
        ProfileBinding profile = openProfile();
        assertEquals(View.VISIBLE, profile.carLayout.getVisibility());
        profile.carButton.performClick();
        waitFor(() -> current() instanceof CarDetailsFragment);
        ListLayoutBinding cars = DataBindingUtil.getBinding(current().requireView());
        // Switches the car screen to edit mode; the add list's rows are the editable form.
        cars.toolbarContainer.editCarplateTxt.performClick();
        FormInputBinding2 row = DataBindingUtil.getBinding(laidOut(cars.addCarRecyclerview).getChildAt(0));
        row.etCarPlateNo.setText("54321");
        cars.toolbarContainer.doneCarplateTxt.performClick();
        dialogSaying("Car details updated");
        // Reads the member's first car entry from the server's data.
        JsonObject plate = mine().getAsJsonObject("car").getAsJsonArray("memberCarDetailsList").get(0).getAsJsonObject();
        assertEquals("54321", plate.get("plateNo").getAsString());
        // The ID is unchanged, so the existing plate was updated in place rather than added as a
        // new entry.
        assertEquals("CP1", plate.get("carPlateID").getAsString());
    }

    @Test
    public void theProfilePhotoOpensFullScreen() {
        // Gives the profile a photo hosted on the stub server, so each fetch of the image shows up
        // as a request.
        serverProfile().addProperty("profileImage", server.url() + "images/sara.jpg");
        ProfileBinding profile = openProfile();
        assertEquals(View.VISIBLE, profile.imageProfile.getVisibility());
        waitFor(() -> photoLoads() > 0);
        // Counts the fetches made so far by the profile screen, so the check after the click needs
        // a new fetch from the full-screen view.
        int before = photoLoads();
        profile.imageProfile.performClick();
        // The full-screen screen must both be current and have loaded the image again.
        waitFor(() -> current() instanceof ProfileImageFragment && photoLoads() > before);
        ZoomImageBinding photo = DataBindingUtil.getBinding(current().requireView());
        assertEquals(View.VISIBLE, photo.imageProfile.getVisibility());
        assertTrue(calls(), photoLoads() > before);
        photo.txtClose.performClick();
        waitFor(() -> current() instanceof ProfileFragment);
        assertTrue(String.valueOf(current()), current() instanceof ProfileFragment);
    }

    /** How often the photo's address was fetched (the image loader asks the server for it). */
    private int photoLoads() {
        int n = 0;
        for (stubs.server.Request call : server.calls()) if (call.path().endsWith("images/sara.jpg")) n++;
        return n;
    }
    /**
     * Returns a fragment of `type` from the activity's fragments that has a view and is resumed,
     * or null. The tests use null to notice that a dialog has closed.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.isResumed()) return (T) f;
        }
        return null;
    }

    /**
     * The one-time code the stub server recorded as sent, so the test can type it as the member
     * would.
     */
    private String outboxOtp() {
        return server.data().getAsJsonObject("profile").getAsJsonObject("outbox").get("otp").getAsString();
    }

    @Test
    public void aNewEmailIsConfirmedByTheOtpSentToIt() {
        EditFormBinding3 edit = openEdit();
        edit.emailEdit.performClick();
        waitFor(() -> shown(ChangeEmailDialog.class) != null);
        EditFormBinding2 email = DataBindingUtil.getBinding(shown(ChangeEmailDialog.class).requireView());
        email.emailEditText.setText("sara.khan@example.com");
        email.btnUpdate.performClick();
        // A confirmation shows before the code is sent, and the code goes out only after it is
        // accepted.
        buttons().findViewById(R.id.btn_yes).performClick();
        waitFor(() -> shown(OtpVerifyFragment.class) != null);
        // The stub's outbox records the address the code was sent to, here the new email.
        assertEquals("sara.khan@example.com", server.data().getAsJsonObject("profile").getAsJsonObject("outbox").get("to").getAsString());
        AppFlow.type(shown(OtpVerifyFragment.class).requireView(), outboxOtp());
        // The OTP dialog leaves the resumed set once the code is accepted.
        waitFor(() -> shown(OtpVerifyFragment.class) == null);
        assertEquals("sara.khan@example.com", serverProfile().get("emailId").getAsString());
        assertEquals("sara.khan@example.com", edit.emailEdit.getText().toString());
    }

    @Test
    public void aNewMobileNumberIsConfirmedByTheOtpSentToIt() {
        EditFormBinding3 edit = openEdit();
        edit.phoneEdit.performClick();
        waitFor(() -> shown(ChangeMobileDialogFragment.class) != null);
        OtpBinding2 mobile = DataBindingUtil.getBinding(shown(ChangeMobileDialogFragment.class).requireView());
        mobile.editTextMobile.setText("509998877");
        mobile.btnContinue.performClick();
        waitFor(() -> shown(OtpVerifyFragment.class) != null);
        // The nine digits entered are sent with the "971" country code in front.
        assertEquals("971509998877", server.data().getAsJsonObject("profile").getAsJsonObject("outbox").get("to").getAsString());
        AppFlow.type(shown(OtpVerifyFragment.class).requireView(), outboxOtp());
        waitFor(() -> shown(OtpVerifyFragment.class) == null);
        assertEquals("971509998877", serverProfile().get("mobileNumber").getAsString());
        // The edit form shows the new number without the country code, while the server stores it
        // with it.
        assertEquals("509998877", edit.phoneEdit.getText().toString());
    }

    /** My profile -> Renew -> the renewal status. */
    private void openRenewal() {
        ProfileBinding profile = openProfile();
        waitFor(() -> profile.renewMembershipButton.getVisibility() == View.VISIBLE);
        profile.renewMembershipButton.performClick();
        waitFor(() -> current() instanceof MembershipRenewalFragment);
        // loaded once the status message is in the page
        WebView page = current().requireView().findViewById(R.id.web_view_renewal);
        // The renewal status is rendered into a WebView through `loadDataWithBaseURL`; the wait
        // ends at the first such call.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Renew now to keep your benefits."));
    }

    /**
     * The member's renewal record on the server, holding `status` and the `requests` the app sent.
     */
    private JsonObject renewalOf() {
        return server.data().getAsJsonObject("renewal").getAsJsonObject("members").getAsJsonObject("971501234567");
    }

    @Test
    public void aCategoryChangeIsRequestedFromTheRenewalPayment() {
        openRenewal();
        current().requireView().findViewById(R.id.renew_now_btn).performClick();
        waitFor(() -> current() instanceof RenewNowFragment);
        View renewNow = current().requireView().findViewById(R.id.renew_now_button);
        // The renew button may show disabled at first, so the test waits until it is both visible
        // and enabled.
        waitFor(() -> renewNow.getVisibility() == View.VISIBLE && renewNow.isEnabled());
        renewNow.performClick();
        waitFor(() -> current() instanceof RenewMembershipPaymentFragment);
        View change = current().requireView().findViewById(R.id.btn_change_category);
        // The category change button is enabled only after the payment screen is ready.
        waitFor(() -> change.isEnabled());
        change.performClick();
        waitFor(() -> current() instanceof MembershipChangeCategoryFragment);
        InputFormBinding form = DataBindingUtil.getBinding(current().requireView());
        form.inputField.setText("Please move us to the Individual category");
        form.btnSubmitCategoryChange.performClick();
        dialogSaying("Your request to change the membership category has been sent");
        assertEquals("Please move us to the Individual category",
                renewalOf().getAsJsonObject("requests").getAsJsonObject("changeCategory").get("comments").getAsString());
    }

    @Test
    public void decliningTheRenewalSendsTheFeedbackAndStopsTheOffer() {
        openRenewal();
        current().requireView().findViewById(R.id.not_renew_btn).performClick();
        waitFor(() -> current() instanceof FeedbackMembershipNotRenewFragment);
        CheckoutFormBinding feedback = DataBindingUtil.getBinding(current().requireView());
        assertEquals("Sara Khan", feedback.nameTxt.getText().toString());
        assertEquals("01 Mar 2019", feedback.joiningDateTxt.getText().toString());
        feedback.reasonAutoCompleteTextView.performClick();
        // Clicking the field fills its adapter with the reasons; the wait ends when at least one
        // reason has arrived.
        waitFor(() -> feedback.reasonAutoCompleteTextView.getAdapter() != null && feedback.reasonAutoCompleteTextView.getAdapter().getCount() > 0);
        // Position 1 is "Too expensive", the reason chosen below.
        assertEquals("Too expensive", feedback.reasonAutoCompleteTextView.getAdapter().getItem(1));
        assertEquals(4, feedback.reasonAutoCompleteTextView.getAdapter().getCount()); // the server's three and the app's "Other"
        // Calls the field's item listener directly with position 1, as a tap on the drop-down
        // would, without opening the popup.
        feedback.reasonAutoCompleteTextView.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // Clicks the answers with ids `mem_4`, `recom_yes` and `future_no`; the submit step needs
        // a reason, and these answers and the remarks go with it.
        feedback.getRoot().findViewById(R.id.mem_4).performClick();
        feedback.getRoot().findViewById(R.id.recom_yes).performClick();
        feedback.getRoot().findViewById(R.id.future_no).performClick();
        feedback.remarksBox.setText("The fees went up");
        feedback.btSubmitNotRenew.performClick();
        dialogSaying("Thank you for your feedback").findViewById(R.id.btn_yes).performClick();
        waitFor(() -> current() instanceof ProfileFragment);
        assertTrue(String.valueOf(current()), current() instanceof ProfileFragment);
        // Declining sets `isDiscontinue` in the server's renewal status.
        assertTrue(renewalOf().getAsJsonObject("status").get("isDiscontinue").getAsBoolean());
        JsonObject sent = renewalOf().getAsJsonObject("requests").getAsJsonObject("discontinue");
        assertTrue(sent.toString(), sent.toString().contains("Too expensive") && sent.toString().contains("The fees went up"));
    }
    /** The picture a gallery hands back: a small PNG in the app's cache. */
    private Uri galleryPicture() throws Exception {
        // Writes a 40×30 RGB PNG with `ImageIO` into the app's cache, where the activity can read
        // it back through a file URI.
        File file = new File(home.getCacheDir(), "gallery.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void aPhotoFromTheGalleryIsCroppedAndUploaded() throws Exception {
        // Grants storage and camera permissions up front, so the picker goes straight to the
        // gallery instead of asking for them.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        EditFormBinding3 edit = openEdit();
        edit.changeProfileText.performClick();
        waitFor(() -> shown(ImagePickerBottomSheet.class) != null);
        ToolbarActionsBinding picker = DataBindingUtil.getBinding(shown(ImagePickerBottomSheet.class).requireView());
        picker.galleryImg.performClick();
        // The gallery is opened through a chooser, and the app expects a result back from it.
        Intent gallery = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // Hands the PNG's URI back as the gallery's result, as a gallery app would.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(galleryPicture()));
        // The app then starts the crop activity for a result; the test waits for that request.
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent cropRequest = shadowOf(home).getNextStartedActivityForResult().intent;
        // Builds the crop activity from the app's own request. Its second view under the content
        // root's first child is clicked, and its result code and intent are passed back to home as
        // if the crop had returned.
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(home).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        buttons().findViewById(R.id.btn_yes).performClick();
        dialogSaying("Photo updated");
        String photo = serverProfile().get("profileImage").getAsString();
        // The server stores the upload under its own `images/` path with a `.jpg` name.
        assertTrue(photo, photo.startsWith(server.url() + "images/") && photo.endsWith(".jpg"));
        assertEquals(View.VISIBLE, edit.avatarImage.getVisibility());
    }
    @Test
    public void aPhotoTakenWithTheCameraGoesToTheCropScreen() throws Exception {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        EditFormBinding3 edit = openEdit();
        edit.changeProfileText.performClick();
        waitFor(() -> shown(ImagePickerBottomSheet.class) != null);
        ToolbarActionsBinding picker = DataBindingUtil.getBinding(shown(ImagePickerBottomSheet.class).requireView());
        picker.cameraImg.performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes its picture where the app asked
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the picture through the content resolver to the URI the app put in
        // `EXTRA_OUTPUT`, which is where the app expects to find it.
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        // The result carries no data, because the picture is already at the output URI.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent cropRequest = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropRequest.getComponent().getClassName());
        // The crop request must point at the same URI the camera wrote to.
        assertEquals(output, cropRequest.getParcelableExtra("CROP_IMAGE_SOURCE"));
    }

    /**
     * Counts the server's requests whose path ends with `path`; the tests use a count of 0 to show
     * that a check stopped a request.
     */
    private int callsTo(String path) {
        int n = 0;
        for (stubs.server.Request call : server.calls()) if (call.path().endsWith(path)) n++;
        return n;
    }

    @Test
    public void aWrongPinClearsTheBoxesAndKeepsTheProfile() {
        EnterPinDialogFragment pin = askPin();
        AppFlow.type(pin.requireView(), "9999");
        // Waits for exactly one PIN check, so the failure has come back before the boxes are
        // inspected.
        waitFor(() -> callsTo("customer/v1/verify/pin") == 1);
        EnterPinDialogBinding boxes = DataBindingUtil.getBinding(pin.requireView());
        waitFor(() -> boxes.otpViewPinLayout.pinFirstEdittext.getText().length() == 0);
        assertEquals("", boxes.otpViewPinLayout.pinFirstEdittext.getText().toString());
        // A wrong PIN leaves the profile in place and the PIN dialog open for another try.
        assertTrue(String.valueOf(current()), current() instanceof ProfileFragment);
        assertTrue(pin.getDialog().isShowing());
    }

    @Test
    public void profileEditsAreCheckedBeforeTheyAreSent() {
        EditFormBinding3 edit = openEdit();
        // An empty first name must be rejected before any update request is sent.
        edit.firstNameEdit.setText("");
        edit.updateButton.performClick();
        dialogSaying("Please enter your first name").findViewById(R.id.btn_yes).performClick();
        assertEquals(0, callsTo("customer/v5/update"));

        edit.emailEdit.performClick();
        waitFor(() -> shown(ChangeEmailDialog.class) != null);
        EditFormBinding2 email = DataBindingUtil.getBinding(shown(ChangeEmailDialog.class).requireView());
        // An address with no "@" is rejected in the dialog's hint, and no code is sent.
        email.emailEditText.setText("sara.example.com");
        email.btnUpdate.performClick();
        waitFor(() -> email.hintText.getText().length() > 0);
        assertEquals("Please enter a valid email", email.hintText.getText().toString());
        // This test's first OTP send happens only after the valid address below.
        assertEquals(0, callsTo("customer/sec/v3/otp/send"));

        email.emailEditText.setText("sara.khan@example.com");
        email.btnUpdate.performClick();
        buttons().findViewById(R.id.btn_yes).performClick();
        waitFor(() -> shown(OtpVerifyFragment.class) != null);
        // Picks a code that cannot match: "1111" when the real one is "0000", otherwise "0000".
        String wrong = outboxOtp().equals("0000") ? "1111" : "0000";
        OtpVerifyFragment otp = shown(OtpVerifyFragment.class);
        AppFlow.type(otp.requireView(), wrong);
        TimerBinding code = DataBindingUtil.getBinding(otp.requireView());
        waitFor(() -> code.codeValidText.getText().toString().contains("Invalid OTP"));
        assertEquals("Invalid OTP", code.codeValidText.getText().toString());
        assertEquals("sara@example.com", serverProfile().get("emailId").getAsString());
    }

    @Test
    public void anUnchangedPlateListIsNotSentAndADeletedPlateCanBeAddedAgain() {
        ProfileBinding profile = openProfile();
        profile.carButton.performClick();
        waitFor(() -> current() instanceof CarDetailsFragment);
        ListLayoutBinding cars = DataBindingUtil.getBinding(current().requireView());
        cars.toolbarContainer.editCarplateTxt.performClick();
        // Done straight after edit, with nothing changed, must only show a message.
        cars.toolbarContainer.doneCarplateTxt.performClick();
        dialogSaying("No change to save").findViewById(R.id.btn_yes).performClick();
        // No request is sent to the car plate path for an unchanged list.
        assertEquals(0, callsTo("customer/v1/memberCarPlate"));

        // Cancel leaves edit mode, so the view list's rows are the ones shown.
        cars.toolbarContainer.cancelCarplateTxt.performClick();
        ItemSummaryBinding plate = DataBindingUtil.getBinding(laidOut(cars.viewCarRecyclerview).getChildAt(0));
        // The first row's icon starts the delete, which takes effect after the confirmation.
        plate.iconImage.performClick();
        buttons().findViewById(R.id.btn_yes).performClick();
        dialogSaying("Car details updated").findViewById(R.id.btn_yes).performClick();
        assertEquals(0, mine().getAsJsonObject("car").getAsJsonArray("memberCarDetailsList").size());

        // back on the profile, the member adds a plate in the empty form
        waitFor(() -> current() instanceof ProfileFragment);
        ProfileBinding again = DataBindingUtil.getBinding(current().requireView());
        // With no plates left, the profile's car button reads "Add", and the test waits for that
        // label before using it.
        waitFor(() -> "Add".equals(again.carButton.getText().toString()));
        again.carButton.performClick();
        waitFor(() -> current() instanceof CarDetailsFragment);
        ListLayoutBinding empty = DataBindingUtil.getBinding(current().requireView());
        FormInputBinding2 row = DataBindingUtil.getBinding(laidOut(empty.addCarRecyclerview).getChildAt(0));
        // The add form starts with one empty row, which takes a plate code and a number.
        row.etCarPlateCode.setText("B");
        row.etCarPlateNo.setText("777");
        empty.toolbarContainer.doneCarplateTxt.performClick();
        dialogSaying("Car details updated");
        JsonObject added = mine().getAsJsonObject("car").getAsJsonArray("memberCarDetailsList").get(0).getAsJsonObject();
        assertEquals("B/777", added.get("plateCode").getAsString() + "/" + added.get("plateNo").getAsString());
    }

    @Test
    public void withoutAReferralCodeTheProfileOffersNoSharing() {
        // Removes the referral code from the server profile before the screen loads it.
        serverProfile().remove("referralCode");
        ProfileBinding profile = openProfile();
        assertEquals(View.GONE, profile.refferalLayout.getVisibility());
    }

    @Test
    public void theStoredPhotoCanBeRemoved() {
        // With a stored photo, the picker offers to remove it.
        serverProfile().addProperty("profileImage", server.url() + "images/sara.jpg");
        EditFormBinding3 edit = openEdit();
        edit.changeProfileText.performClick();
        waitFor(() -> shown(ImagePickerBottomSheet.class) != null);
        ToolbarActionsBinding picker = DataBindingUtil.getBinding(shown(ImagePickerBottomSheet.class).requireView());
        // The remove option is visible here because a photo is stored.
        assertEquals(View.VISIBLE, picker.removePhotoLinear.getVisibility());
        picker.removePhotoImg.performClick();
        buttons().findViewById(R.id.btn_yes).performClick();
        dialogSaying("removed");
        assertFalse(serverProfile().has("profileImage"));
    }

    @Test
    public void renewalFormsNeedTheirAnswersBeforeSending() {
        openRenewal();
        current().requireView().findViewById(R.id.not_renew_btn).performClick();
        waitFor(() -> current() instanceof FeedbackMembershipNotRenewFragment);
        CheckoutFormBinding feedback = DataBindingUtil.getBinding(current().requireView());
        // Submitting with no reason chosen must stop at a message.
        feedback.btSubmitNotRenew.performClick();
        dialogSaying("Please select a reason").findViewById(R.id.btn_yes).performClick();
        assertEquals(0, callsTo("membershipDiscontinue"));
        // The refused submit leaves the server's renewal status unchanged.
        assertFalse(renewalOf().getAsJsonObject("status").get("isDiscontinue").getAsBoolean());

        // Back from the feedback screen returns to the renewal status, from which the renew path
        // is taken.
        home.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> current() instanceof MembershipRenewalFragment);
        current().requireView().findViewById(R.id.renew_now_btn).performClick();
        waitFor(() -> current() instanceof RenewNowFragment);
        View renewNow = current().requireView().findViewById(R.id.renew_now_button);
        waitFor(() -> renewNow.getVisibility() == View.VISIBLE && renewNow.isEnabled());
        renewNow.performClick();
        waitFor(() -> current() instanceof RenewMembershipPaymentFragment);
        View change = current().requireView().findViewById(R.id.btn_change_category);
        waitFor(change::isEnabled);
        change.performClick();
        waitFor(() -> current() instanceof MembershipChangeCategoryFragment);
        InputFormBinding form = DataBindingUtil.getBinding(current().requireView());
        // Submitting an empty comment must stop at a message, with no category request sent.
        form.btnSubmitCategoryChange.performClick();
        dialogSaying("Please enter your comments");
        assertEquals(0, callsTo("changeCategory"));
    }
}
