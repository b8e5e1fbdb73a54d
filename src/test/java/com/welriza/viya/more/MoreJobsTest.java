/*
 * Calls the More tab's use cases as Koin supplies them, against a stub server started for each
 * test and a session signed in for one customer. Every call is awaited with blockingGet, so no
 * looper draining is needed and results come back in order. Each Resource is checked both for its
 * status and for its error field, which holds a tag naming the call even on success, for example
 * USER_LOGOUT after a SUCCESS logout. Where a call changes server state, the test reads the
 * server's stored JSON afterwards. The PIN and write-to-us checks also run the local validators,
 * which make no request.
 */
package com.welriza.viya.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.welriza.viya.TestProcess;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusMessage;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.faq.usecase.FaqUseCase;
import com.welriza.viya.model.auth.DeviceToken;
import com.welriza.viya.model.auth.Pin;
import com.welriza.viya.model.content.AboutUsResponse;
import com.welriza.viya.model.content.EnquiryListResponse;
import com.welriza.viya.model.request.ChangePinRequest;
import com.welriza.viya.net.model.NotificationResponse;
import com.welriza.viya.settings.request.GlobalSettingRequest;
import com.welriza.viya.settings.request.SettingItemRequest;
import com.welriza.viya.settings.response.UserSettingsResponse;
import com.welriza.viya.settings.usecase.SettingsUseCase;
import com.welriza.viya.support.faq.model.request.FaqCategoryId;
import com.welriza.viya.support.faq.model.response.FaqCategoryList;
import com.welriza.viya.support.faq.model.response.FaqResponse;
import com.welriza.viya.support.request.SupportRequest;
import com.welriza.viya.usecase.MoreUseCase;
import com.welriza.viya.usecase.PinValidationUseCase;
import com.welriza.viya.writeUs.usecase.WriteUsUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;



import stubs.server.StubServer;

/**
 * The More tab's calls through the app's use cases, data sources and Retrofit APIs, as
 * Koin builds them, against the server replacement; a member signed in with PIN 1234.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    /**
     * Key of the signed-in customer, used for the token and for reading the stored PIN.
     */
    private static final String CUSTOMER = "971501234567";
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // Clears the preferences before the session is built, so nothing is left over from an
        // earlier test.
        TestProcess.clearPreferences();
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        String access = server.tokens().issue(CUSTOMER).get("access_token").getAsString();
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken("Bearer " + access);
        // The session's country code, which the About us test relies on.
        session.setCountryNameCode("AE");
        PreferenceStore.saveSession(session);
    }

    @After
    public void stop() {
        server.stop();
        TestProcess.reset();
    }

    /**
     * Resolves from the global Koin context, so each use case comes with the app's own data
     * sources and APIs.
     */
    private static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    private static Pin pin(String value) {
        Pin pin = new Pin();
        pin.setPin(value);
        return pin;
    }

    /**
     * Reads customers.<CUSTOMER>.pin from the server's live data, so it reflects any change a call
     * has made.
     */
    private String storedPin() {
        return server.data().getAsJsonObject("customers").getAsJsonObject(CUSTOMER).get("pin").getAsString();
    }

    @Test
    public void logOutEndsTheSession() {
        DeviceToken token = new DeviceToken();
        token.setDeviceToken("device-1");
        Resource out = get(MoreUseCase.class).logout(token).blockingGet();
        assertEquals(ResultStatus.SUCCESS, out.getStatus());
        assertEquals(ResultStatus.USER_LOGOUT, out.getError());

        // The same token is refused once logout has ended it, so even a correct PIN gives
        // AUTH_FAIL.
        Resource after = get(MoreUseCase.class).verifyPin(pin("1234")).blockingGet();
        assertEquals(ResultStatus.AUTH_FAIL, after.getStatus());
    }

    @Test
    public void changePinChecksTheOldPinThenSetsTheNewOne() {
        MoreUseCase more = get(MoreUseCase.class);
        // The old PIN is verified before the change, in the order the change-PIN screen uses.
        assertEquals(ResultStatus.VERIFY_PIN, more.verifyPin(pin("1234")).blockingGet().getError());
        Resource changed = more.changePin(request("1234", "5678", "5678")).blockingGet();

        assertEquals(ResultStatus.SUCCESS, changed.getStatus());
        assertEquals(ResultStatus.CHANGE_PIN, changed.getError());
        // The confirmation text comes from the server's answer as a NotificationResponse.
        assertEquals("Your PIN has been changed successfully", ((NotificationResponse) changed.getData()).getMessage());
        assertEquals("5678", storedPin());
    }

    @Test
    public void wrongOldPinIsRefusedWithTheServersMessage() {
        MoreUseCase more = get(MoreUseCase.class);
        // A wrong PIN gives FAIL_400, and the data holds the server's message as a plain string.
        Resource verify = more.verifyPin(pin("9999")).blockingGet();
        assertEquals(ResultStatus.FAIL_400, verify.getStatus());
        assertEquals("Incorrect PIN", verify.getData());

        // The change is refused too, and the stored PIN stays 1234.
        Resource changed = more.changePin(request("9999", "5678", "5678")).blockingGet();
        assertEquals(ResultStatus.FAIL_400, changed.getStatus());
        assertEquals("1234", storedPin());
    }

    @Test
    public void pinRulesReportTheFirstFailure() {
        // Built directly, because these checks make no request.
        PinValidationUseCase rules = new PinValidationUseCase();
        // A two-digit old PIN fails on the old-PIN rule even though the new PIN is also empty.
        StatusMessage short1 = rules.validateChangePin("12", "", "1234").blockingGet();
        assertFalse(short1.isSuccess());
        assertEquals(ViyaApp.getInstance().getString(com.wasl.viya.app.R.string.error_old_pin), short1.getMessage());

        StatusMessage mismatch = rules.validateChangePin("1234", "5678", "5679").blockingGet();
        assertEquals(ResultStatus.INVALID_PASSWORD, mismatch.getStatus());
        assertEquals(ViyaApp.getInstance().getString(com.wasl.viya.app.R.string.new_confirm_pin_must_same), mismatch.getMessage());

        assertTrue(rules.validateChangePin("1234", "5678", "5678").blockingGet().isSuccess());
        // A three-digit OTP is reported as INVALID_OTP.
        assertEquals(ResultStatus.INVALID_OTP, rules.validateOtp("123").blockingGet().getStatus());
    }

    @Test
    public void settingsAreKeptPerMember() {
        SettingsUseCase settings = get(SettingsUseCase.class);
        UserSettingsResponse first = (UserSettingsResponse) settings.fetchUserSettings().blockingGet().getData();
        assertEquals("YES", first.getOfferNotification());
        // Index 1 is the Dining entry, off at first.
        UserSettingsResponse.UserNotificationSetting dining = first.getNotification().get(1);
        assertEquals("Dining", dining.getSettingName());
        assertEquals(Boolean.FALSE, dining.getSelectNotification());

        // Turns Dining on by its own id. The answer is tagged OFFER_NOTIFICATION_SETTING.
        Resource update = settings.updateOfferNotificationSetting(new SettingItemRequest(dining.getSettingId(), true)).blockingGet();
        assertEquals(ResultStatus.OFFER_NOTIFICATION_SETTING, update.getError());
        // A second fetch shows the change was kept on the server, not only in the answer.
        UserSettingsResponse second = (UserSettingsResponse) settings.fetchUserSettings().blockingGet().getData();
        assertEquals(Boolean.TRUE, second.getNotification().get(1).getSelectNotification());
    }

    @Test
    public void globalSwitchOffStopsSingleSettingChanges() {
        SettingsUseCase settings = get(SettingsUseCase.class);
        // Switches the member's global offer notifications to NO.
        assertEquals(ResultStatus.GLOBAL_SETTING, settings.updateGlobalSetting(new GlobalSettingRequest("NO")).blockingGet().getError());
        UserSettingsResponse now = (UserSettingsResponse) settings.fetchUserSettings().blockingGet().getData();
        assertEquals("NO", now.getOfferNotification());

        // With the global switch off, a single-setting change is refused with FAIL_400.
        Resource refused = settings.updateOfferNotificationSetting(new SettingItemRequest("1", false)).blockingGet();
        assertEquals(ResultStatus.FAIL_400, refused.getStatus());
    }

    @Test
    public void faqCategoriesThenTheirQuestions() {
        FaqUseCase faq = get(FaqUseCase.class);
        FaqCategoryList categories = (FaqCategoryList) faq.getFaqCategories().blockingGet().getData();
        assertEquals(2, categories.getFaqCategory().size());
        assertEquals("Membership", categories.getFaqCategory().get(0).getFaqCategoryTitle());

        FaqCategoryId id = new FaqCategoryId();
        // Asks for the questions of the first category, Membership, by the id the server gave it.
        // Three come back.
        id.setFaqCategoryId(categories.getFaqCategory().get(0).getFaqCategoryId());
        Resource questions = faq.getCategoryQuestions(id).blockingGet();
        assertEquals(ResultStatus.CATEGORY_QUESTION, questions.getError());
        assertEquals(3, ((FaqResponse) questions.getData()).getFaq1().size());
    }

    @Test
    public void unknownFaqCategoryIsAnError() {
        FaqCategoryId id = new FaqCategoryId();
        // 77 is not among the category ids, so the server answers FAIL_400.
        id.setFaqCategoryId("77");
        assertEquals(ResultStatus.FAIL_400, get(FaqUseCase.class).getCategoryQuestions(id).blockingGet().getStatus());
    }

    @Test
    public void aboutUsShowsTheEntriesOfTheMembersRegion() {
        Resource result = get(MoreUseCase.class).fetchAboutUs().blockingGet();
        assertEquals(ResultStatus.ABOUT_US, result.getError());
        AboutUsResponse about = (AboutUsResponse) result.getData();
        // Two entries come back, and the second is titled Our courses.
        assertEquals(2, about.getAboutUs().size());
        assertEquals("Our courses", about.getAboutUs().get(1).getAboutUsFor());
    }

    @Test
    public void writeToUsSendsTheEnquiry() {
        WriteUsUseCase writeUs = get(WriteUsUseCase.class);
        // Three enquiry types come back, and index 1 is Bookings.
        EnquiryListResponse types = (EnquiryListResponse) writeUs.getCategories().blockingGet().getData();
        assertEquals(3, types.getData().size());
        EnquiryListResponse.Enquiry bookings = types.getData().get(1);
        assertEquals("Bookings", bookings.getEnquiryTitle());

        // Built with the Bookings type's id, so the stored enquiry should name that category.
        SupportRequest request = new SupportRequest("Sara Khan", "sara@example.com", "971501234567",
                bookings.getEnquiryOid(), "My tee time is missing");
        Resource sent = writeUs.submitWriteUs(request).blockingGet();
        assertEquals(ResultStatus.SUCCESS, sent.getStatus());
        assertEquals(ResultStatus.WRITE_TO_US, sent.getError());
        // The first stored enquiry's categoryId is 2, the same oid the Bookings type carries.
        JsonObject stored = server.data().getAsJsonObject("more").getAsJsonArray("enquiries").get(0).getAsJsonObject();
        assertEquals("2", stored.get("categoryId").getAsString());
        assertEquals("sara@example.com", stored.get("email").getAsString());
    }

    /** The enquiry types, handed on as a Parcelable, keep their ids and titles. */
    @Test
    public void enquiryTypesKeepTheirIdsAndTitlesThroughAParcel() {
        EnquiryListResponse types = (EnquiryListResponse) get(WriteUsUseCase.class).getCategories().blockingGet().getData();
        // Round trip through a Parcel: write, rewind to position 0 so the read starts at the
        // beginning, rebuild with CREATOR, then return the parcel to the pool.
        Parcel parcel = Parcel.obtain();
        types.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        EnquiryListResponse passed = EnquiryListResponse.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(3, passed.getData().size());
        assertEquals("2", passed.getData().get(1).getEnquiryOid());
        assertEquals("Bookings", passed.getData().get(1).getEnquiryTitle());
    }

    @Test
    public void writeToUsFieldsAreCheckedInOrder() {
        WriteUsUseCase writeUs = get(WriteUsUseCase.class);
        // Each case leaves exactly one field empty or null: the fourth argument (name), the first
        // (category) or the second (description). The last case fills them all and gets OK. The
        // fifth argument is null in all four cases.
        assertEquals(ResultStatus.ERROR_NAME, writeUs.validateAsync("1", "text", "971", "", null).blockingGet().getStatus());
        assertEquals(ResultStatus.ERROR_CATEGORY, writeUs.validateAsync(null, "text", "971", "Sara", null).blockingGet().getStatus());
        assertEquals(ResultStatus.ERROR_DESCRIPTION, writeUs.validateAsync("1", "", "971", "Sara", null).blockingGet().getStatus());
        assertEquals(ResultStatus.OK, writeUs.validateAsync("1", "text", "971", "Sara", null).blockingGet().getStatus());
    }

    @Test
    public void expiredSessionIsReportedForRefresh() {
        // Expiring every token makes even a read-only call report AUTH_FAIL.
        server.tokens().expireAll();
        assertEquals(ResultStatus.AUTH_FAIL, get(FaqUseCase.class).getFaqCategories().blockingGet().getStatus());
    }

    /**
     * Puts the old PIN, the new PIN and its confirmation into one request.
     */
    private static ChangePinRequest request(String oldPin, String pin, String confirm) {
        ChangePinRequest request = new ChangePinRequest();
        request.setOldPin(oldPin);
        request.setPin(pin);
        request.setConfirmPin(confirm);
        return request;
    }
}
