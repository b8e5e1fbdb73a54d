/*
 * Drives the More tab end to end through the real HomeActivity, after AppFlow starts the stub
 * server and logs a member in. Screens are reached by selecting bottom navigation items and
 * tapping entries. Each step that depends on a server answer waits by draining the main looper
 * until a condition holds, because answers arrive on other threads. Results are checked in the
 * views, through data binding, and in the stub server's stored JSON and call log. Two tests reach
 * private state by reflection: one to get the dashboard's view model, and one to intercept
 * SharedPreferences edits so that an answer lands together with the profile.
 */
package com.welriza.viya.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welriza.viya.aboutus.AboutUsDetailFragment;
import com.welriza.viya.aboutus.AboutUsFragment;
import com.welriza.viya.aboutus.ChangePinFragment;
import com.welriza.viya.core.mapping.WriteUsFragment;
import com.welriza.viya.databinding.FormBinding3;
import com.welriza.viya.databinding.FormInputBinding;
import com.welriza.viya.databinding.ImageRowBinding;
import com.welriza.viya.databinding.PagerBinding;
import com.welriza.viya.databinding.SearchListBinding;
import com.welriza.viya.databinding.SettingsBinding3;
import com.welriza.viya.databinding.ShimmerSearchBinding;
import com.welriza.viya.databinding.TabbedPagerBinding;
import com.welriza.viya.faq.presentation.view.fragment.FaqFragment;
import com.welriza.viya.faq.presentation.view.fragment.FaqQuestionFragment;
import com.welriza.viya.onboarding.welcome.WelcomeFragment;
import com.welriza.viya.settings.fragment.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welriza.viya.AppFlow;
import com.welriza.viya.aboutus.MoreFragment;
import com.welriza.viya.barcode.cart.HomeViewModel;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.coupon.detail.BannerFragment;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import kotlin.Lazy;

import stubs.server.StubServer;

/** The More tab's screens from the start: log in, the More tab, and what its entries open. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
    private StubServer server;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // Starts the server, then logs in with the local number and PIN. get() returns the
        // HomeActivity reached after login.
        server = AppFlow.start();
        home = AppFlow.logIn("501234567", "1234").get();
    }

    @After
    public void stop() {
        // Tears down what AppFlow.start set up, including the server.
        AppFlow.stop(server);
    }

    /** Taps a bottom tab as the member does, and waits for its screen. */
    static Fragment tab(HomeActivity home, int item, Class<?> screen) {
        // Selecting the item id triggers the same handling as a tap on the tab.
        BottomNavigationView bar = home.findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(item);
        waitFor(() -> screen.isInstance(current(home)));
        // Returns whatever is shown even if the wait timed out, so a wrong screen shows up in the
        // caller's next step.
        return current(home);
    }

    static Fragment current(HomeActivity home) {
        // The screen currently in the home container. This can be null before anything has been
        // placed there.
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more drain after the loop, so work posted during the last check also runs before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void moreMenuShowsItsEntriesAndLogOutEndsTheSession() {
        Fragment more = tab(home, R.id.action_more, MoreFragment.class);
        View root = more.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.textChangePin).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.textLogout).getVisibility());

        root.findViewById(R.id.textLogout).performClick();
        Dialog dialog = AppFlow.dialog();
        // Read before confirming, because logging out changes the session.
        String token = PreferenceStore.getSession().getAccessToken();
        dialog.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> !PreferenceStore.getSession().isLogin());
        assertFalse(PreferenceStore.getSession().isLogin());
        // The session keeps the token as "Bearer <token>". Cutting after the last space leaves
        // only the raw token, which the server must no longer map to a customer.
        assertNull(server.tokens().customerFor(token.substring(token.lastIndexOf(' ') + 1)));
    }

    /** The More badge shows the unread count that the dashboard gives (two unread). */
    @Test
    public void theBadgeShowsTheDashboardsUnreadCount() {
        // Points of 2400 in the session show that the dashboard's profile has landed, so the badge
        // has its unread count.
        waitFor(() -> "2400".equals(PreferenceStore.getSession().getPoints()));
        TextView badge = tab(home, R.id.action_more, MoreFragment.class).requireView().findViewById(R.id.notification_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
    }

    /** Opens a More entry as the member taps it, and waits for its screen. */
    private <T> T open(int entry, Class<T> screen) {
        // Goes through the More tab each time, so it works from any screen.
        tab(home, R.id.action_more, MoreFragment.class).requireView().findViewById(entry).performClick();
        waitFor(() -> screen.isInstance(current(home)));
        return screen.cast(current(home));
    }

    private static <T extends ViewDataBinding> T binding(Fragment screen) {
        // The binding that data binding attached to the screen's root view.
        return DataBindingUtil.getBinding(screen.requireView());
    }

    private static int count(RecyclerView list) {
        // Zero while no adapter is set, so waits can poll a list that is not ready yet.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void changePinChecksTheOldPinAndSetsTheNewOne() {
        FormBinding3 pin = binding(open(R.id.textChangePin, ChangePinFragment.class));
        AppFlow.type(pin.oldPasswordView.getRoot(), "1234");
        AppFlow.type(pin.newPasswordView.getRoot(), "5678");
        AppFlow.type(pin.confirmPassView.getRoot(), "5678");
        pin.btNext.performClick();
        // Waits on the server's stored PIN instead of the UI, since the change is done only once
        // the server keeps it.
        waitFor(() -> "5678".equals(customer().get("pin").getAsString()));
        assertEquals("5678", customer().get("pin").getAsString());
        assertTrue(AppFlow.dialog().isShowing());
    }

    @Test
    public void aWrongOldPinIsRefusedAndThePinStays() {
        FormBinding3 pin = binding(open(R.id.textChangePin, ChangePinFragment.class));
        AppFlow.type(pin.oldPasswordView.getRoot(), "9999");
        AppFlow.type(pin.newPasswordView.getRoot(), "5678");
        AppFlow.type(pin.confirmPassView.getRoot(), "5678");
        pin.btNext.performClick();
        // The refusal shows as a dialog, and the stored PIN stays 1234.
        Dialog error = AppFlow.dialog();
        assertTrue(error.isShowing());
        assertEquals("1234", customer().get("pin").getAsString());
    }

    private JsonObject customer() {
        // The server keeps the member, who logged in with 501234567, under the full number
        // 971501234567.
        return server.data().getAsJsonObject("customers").getAsJsonObject("971501234567");
    }

    @Test
    public void settingsListTheMembersSwitches() {
        SettingsBinding3 settings = binding(open(R.id.textSettings, SettingsFragment.class));
        waitFor(() -> count(settings.settingsRecycler) > 0);
        assertTrue(count(settings.settingsRecycler) > 0);
    }

    private JsonObject memberSettings() {
        // The member's own settings, separate from the shared more.settings that
        // withNotificationsOffTheSettingsAreNotSent edits before loading.
        return server.data().getAsJsonObject("more").getAsJsonObject("memberSettings").getAsJsonObject("971501234567");
    }

    private int calls(String path) {
        // Counts the recorded requests whose path ends with the given suffix.
        int n = 0;
        for (stubs.server.Request call : server.calls()) if (call.path().endsWith(path)) n++;
        return n;
    }

    @Test
    public void aNotificationSettingIsSwitchedAndTheServerKeepsIt() {
        // Baseline of earlier settings loads, so the checks below count only this screen's calls.
        int loads = calls("customer/v3/settings");
        SettingsBinding3 settings = binding(open(R.id.textSettings, SettingsFragment.class));
        // the switch follows the stored setting, and the app saves what the switch shows and reloads
        waitFor(() -> count(settings.settingsRecycler) == 3 && calls("customer/v3/settings") == loads + 2
                && settings.ivLine.getVisibility() == View.GONE);
        // Measure and layout make the RecyclerView create its row views. Without them getChildAt
        // would return null.
        settings.settingsRecycler.measure(0, 0);
        settings.settingsRecycler.layout(0, 0, 1080, 1920);
        // Row 1 matches the second stored entry, Dining, which is off at first.
        ImageRowBinding dining = DataBindingUtil.getBinding(settings.settingsRecycler.getChildAt(1));
        assertEquals("Dining", dining.textTitle.getText().toString());
        dining.chipLayout.performClick();
        // Waits until the server's stored Dining flag turns true.
        waitFor(() -> memberSettings().getAsJsonArray("notification").get(1).getAsJsonObject().get("selectNotification").getAsBoolean());
        assertTrue(memberSettings().getAsJsonArray("notification").get(1).getAsJsonObject().get("selectNotification").getAsBoolean());

        // The global switch. Turning it off is stored as offerNotification NO, and the screen
        // loads the settings a third time.
        settings.settingSwitch.performClick();
        waitFor(() -> "NO".equals(memberSettings().get("offerNotification").getAsString()));
        // Waits for that reload to finish before reading the switch state.
        waitFor(() -> calls("customer/v3/settings") == loads + 3 && settings.ivLine.getVisibility() == View.GONE);
        assertEquals("NO", memberSettings().get("offerNotification").getAsString());
        assertFalse(settings.settingSwitch.isChecked());
    }

    @Test
    public void withNotificationsOffTheSettingsAreNotSent() {
        // The shared settings are set to NO before the screen loads, so the list opens with the
        // global switch off.
        server.data().getAsJsonObject("more").getAsJsonObject("settings").addProperty("offerNotification", "NO");
        SettingsBinding3 settings = binding(open(R.id.textSettings, SettingsFragment.class));
        waitFor(() -> count(settings.settingsRecycler) == 3);
        assertFalse(settings.settingSwitch.isChecked());
        settings.settingsRecycler.measure(0, 0);
        settings.settingsRecycler.layout(0, 0, 1080, 1920);
        ImageRowBinding dining = DataBindingUtil.getBinding(settings.settingsRecycler.getChildAt(1));
        dining.chipLayout.performClick();
        // A 5-second deadline keeps a check that expects no request from waiting the full 30 s.
        long end = System.currentTimeMillis() + 5000;
        waitFor(() -> calls("setting/notification/update") > 0 || System.currentTimeMillis() > end);
        assertEquals(0, calls("setting/notification/update"));
        // Dining stays off on the server.
        assertFalse(memberSettings().getAsJsonArray("notification").get(1).getAsJsonObject().get("selectNotification").getAsBoolean());
    }

    @Test
    public void faqCategoriesOpenTheirQuestions() {
        SearchListBinding faq = binding(open(R.id.textFaqs, FaqFragment.class));
        waitFor(() -> count(faq.faqRecycler) > 0);
        faq.faqRecycler.measure(0, 0);
        faq.faqRecycler.layout(0, 0, 1080, 1920);
        // Taps the first category row, which should open its questions.
        faq.faqRecycler.getChildAt(0).performClick();
        waitFor(() -> current(home) instanceof FaqQuestionFragment);
        assertTrue(current(home) instanceof FaqQuestionFragment);
    }

    @Test
    public void aboutUsListsTheEntriesAndOpensOne() {
        ShimmerSearchBinding about = binding(open(R.id.textAboutUs, AboutUsFragment.class));
        waitFor(() -> count(about.faqRecycler) > 0);
        about.faqRecycler.measure(0, 0);
        about.faqRecycler.layout(0, 0, 1080, 1920);
        about.faqRecycler.getChildAt(0).performClick();
        waitFor(() -> current(home) instanceof AboutUsDetailFragment);
        assertTrue(current(home) instanceof AboutUsDetailFragment);
        // a rotation rebuilds the detail from its saved state: it shows the same entry again
        Fragment detail = current(home);
        String title = ((PagerBinding) binding(detail)).contentTitle.getText().toString();
        // Saves the detail's state and gives it to a new instance before it is added, as happens
        // when the screen is recreated.
        Fragment.SavedState saved = home.getSupportFragmentManager().saveFragmentInstanceState(detail);
        AboutUsDetailFragment again = new AboutUsDetailFragment();
        again.setInitialSavedState(saved);
        home.getSupportFragmentManager().beginTransaction().replace(R.id.home_container, again).addToBackStack(null).commit();
        // Waits until the new instance is shown and its view has been created, so its binding
        // exists.
        waitFor(() -> current(home) == again && again.getView() != null);
        assertEquals(title, ((PagerBinding) binding(again)).contentTitle.getText().toString());
    }

    /**
     * Write to us comes filled with the member's name and e-mail from the session and sends them. The home's profile
     * answer can land while the session's flag is on (the profile choice and the golf screens turn it on): here the
     * dashboard gets its answer again with the flag on, and the session must still keep the name and e-mail.
     */
    @Test
    public void writeToUsSendsTheEnquiry() throws Exception {
        // Waits for the profile (2400 points) before replaying the dashboard's answer.
        waitFor(() -> "2400".equals(PreferenceStore.getSession().getPoints()));
        MutableLiveData<Resource> answers = dashboard().getApiResult();
        // Turns the flag on, then delivers the same answer again, so observers handle the profile
        // once more with the flag set.
        AppUtils.saveFlag(true);
        answers.setValue(answers.getValue());

        FormInputBinding form = binding(open(R.id.textWriteToUs, WriteUsFragment.class));
        assertEquals("Sara Khan", form.nameEditText.getText().toString());
        assertEquals("sara@example.com", form.emailEditText.getText().toString());
        // Opens the category list and waits for its adapter to have items. It then picks position
        // 0 by calling the item listener directly with null views.
        form.categoryAutoCompleteTextView.performClick();
        waitFor(() -> form.categoryAutoCompleteTextView.getAdapter() != null && form.categoryAutoCompleteTextView.getAdapter().getCount() > 0);
        form.categoryAutoCompleteTextView.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.phoneNumEditText.setText("501234567");
        form.descEditText.setText("Please call me about my booking");
        form.btNext.performClick();
        // The array is read once and polled for its size until the enquiry arrives.
        JsonArray enquiries = server.data().getAsJsonObject("more").getAsJsonArray("enquiries");
        waitFor(() -> enquiries.size() == 1);
        JsonObject enquiry = enquiries.get(0).getAsJsonObject();
        assertEquals("Please call me about my booking", enquiry.get("description").getAsString());
        assertEquals("Sara Khan", enquiry.get("name").getAsString());
        assertEquals("sara@example.com", enquiry.get("email").getAsString());
    }

    /** The dashboard's view model (BannerFragment's), which loads the member's profile into the session. */
    @SuppressWarnings("unchecked")
    private HomeViewModel dashboard() throws ReflectiveOperationException {
        // The dashboard is a child of the home screen, in the home_fragment_container.
        Fragment banner = current(home).getChildFragmentManager().findFragmentById(R.id.home_fragment_container);
        // The view model sits behind a private Lazy field. Reading the field and calling getValue
        // returns that instance.
        Field model = BannerFragment.class.getDeclaredField("bannerViewModelLazy");
        model.setAccessible(true);
        return ((Lazy<HomeViewModel>) model.get(banner)).getValue();
    }

    /**
     * Every answer's success on its io thread read the session and saved the whole of it back. One that read
     * it before the dashboard's profile landed and saved after put the old profile back (or the flag back on before the
     * profile was cached), so GolfNonMemberScreensTest's set-up at times waited in vain. Here an answer's save waits
     * until the profile (with a credit of 255 points) has landed again.
     */
    @Test
    public void anAnswerLandingWithTheProfileKeepsIt() throws Exception {
        waitFor(() -> "2400".equals(PreferenceStore.getSession().getPoints()));
        // Replaces PreferenceStore's static preferences with a proxy that forwards every call to
        // the real object.
        Field prefs = PreferenceStore.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        SharedPreferences real = (SharedPreferences) prefs.get(null);
        CountDownLatch landed = new CountDownLatch(1);
        // Only an edit() from the thread named answer blocks, and it stays blocked until the latch
        // is released, so that answer's save is held back.
        prefs.set(null, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SharedPreferences.class}, (proxy, method, args) -> {
            if (method.getName().equals("edit") && Thread.currentThread().getName().equals("answer")) landed.await();
            return method.invoke(real, args);
        }));
        // A success answer created on its own named thread, so the proxy can recognise its save.
        Thread answer = new Thread(() -> Resource.success("an answer", null), "answer");
        answer.start();
        while (answer.isAlive() && answer.getState() != Thread.State.WAITING) Thread.sleep(1);

        // Adds 255 points on the server and reloads the profile, so the session should move from
        // 2400 to 2655.
        AppFlow.credit(server, "971501234567", 255);
        dashboard().checkInternetForProfile();
        waitFor(() -> "2655".equals(PreferenceStore.getSession().getPoints()));
        // Lets the held-back save go ahead, then waits for the answer thread to end.
        landed.countDown();
        answer.join();
        // Both the text points and the numeric balance must still be 2655 after the delayed save.
        assertEquals("2655", PreferenceStore.getSession().getPoints());
        assertEquals(2655, PreferenceStore.getSession().getPointBalance());
    }

    @Test
    public void benefitsShowTheirSlides() {
        TabbedPagerBinding slides = binding(open(R.id.textBenefits, WelcomeFragment.class));
        // The benefits screen's slider has three pages.
        assertEquals(3, slides.vpSlider.getAdapter().getCount());
    }
}
