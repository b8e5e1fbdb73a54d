/*
 * Exercises ProfileRepository against StubServer for one member. For each call it checks the
 * Resource status, the ResultStatus in getError that names the call, and the typed data. @Before
 * starts the server, fixes the device id, stores a bearer session from newly issued tokens and
 * takes the repository from Koin. @After stops Koin and the server, so each test starts from the
 * server's initial data. Tests change the member's data through one call and read it back through
 * profile(). Some reach into server.data() directly, to read an OTP or to plant a profile image.
 */
package com.welriza.viya.carplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.welriza.viya.booking.entity.ImageRecord;
import com.welriza.viya.booking.entity.ProfileResponse;
import com.welriza.viya.booking.entity.ReferralResponse;
import com.welriza.viya.booking.entity.RegionInfo;
import com.welriza.viya.booking.entity.UserProfile;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.profile.data.model.request.CarPlate;
import com.welriza.viya.profile.data.model.request.CarPlateBatchRequest;
import com.welriza.viya.profile.data.model.request.CardIdRequest;
import com.welriza.viya.profile.data.model.request.ContactInfo;
import com.welriza.viya.profile.data.model.request.OtpRequest;
import com.welriza.viya.profile.data.model.request.ProfileUpdateRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.server.StubServer;

/**
 * The profile data layer (ProfileRepository over ProfileRemoteApi) against the server replacement's
 * profile of member 971501234567: what the profile, card, car plate, referral and contact-change
 * jobs of the profile screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRepositoryTest {
    private static final String CUSTOMER = "971501234567";
    private StubServer server;
    private ProfileRepository repository;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue(CUSTOMER);
        UserSession session = PreferenceStore.getSession();
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        repository = KoinJavaComponent.get(ProfileRepository.class);
        AppUtils.saveFlag(true);
    }

    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    /**
     * Each read also asserts that the fetch succeeded and was tagged VIEW_PROFILE_API. A failed
     * read therefore stops the test here, not on the cast.
     */
    private UserProfile profile() {
        Resource resource = repository.fetchProfile().blockingGet();
        assertEquals(ResultStatus.SUCCESS, resource.getStatus());
        assertEquals(ResultStatus.VIEW_PROFILE_API, resource.getError());
        return (UserProfile) resource.getData();
    }

    @Test
    public void profileComesWithSavedCardsAndCarPlates() {
        UserProfile profile = profile();

        assertEquals("Sara", profile.getFirstName());
        assertEquals("SARA10", profile.getReferralCode());
        // The profile carries two saved cards. The first is a VISA with id 11, the card the delete
        // test removes.
        assertEquals(2, profile.getCardDetails().size());
        assertEquals("VISA", profile.getCardDetails().get(0).getCardType());
        assertEquals(11, profile.getCardDetails().get(0).getCardId());
        assertEquals("12345", profile.getMemberCarDetails().getMemberCarDetailsList().get(0).getPlateNo());
    }

    @Test
    public void deletingASavedCardRemovesItAndAnUnknownCardIsRefused() {
        // The card id travels as a string in CardIdRequest, while the profile reports it as a
        // number.
        Resource deleted = repository.deleteCard(new CardIdRequest("11")).blockingGet();
        assertEquals(ResultStatus.SUCCESS, deleted.getStatus());
        assertEquals(ResultStatus.DELETE_CARD, deleted.getError());
        // Fetching the profile again shows one of the two cards left.
        assertEquals(1, profile().getCardDetails().size());

        // An id that is not among the member's cards fails with FAIL_400, with the server's
        // message as data.
        Resource unknown = repository.deleteCard(new CardIdRequest("99")).blockingGet();
        assertEquals(ResultStatus.FAIL_400, unknown.getStatus());
        assertEquals("Card not found", unknown.getData());
    }

    @Test
    public void referralMessagesCarryTheMembersCode() {
        Resource resource = repository.shareReferral().blockingGet();

        assertEquals(ResultStatus.SHARE_REFERRAL, resource.getError());
        ReferralResponse referral = (ReferralResponse) resource.getData();
        assertEquals("SMS", referral.getReferralContent().get(0).getCommunicationType());
        // The SMS entry's text embeds the member's own referral code as it appears on the profile.
        assertTrue(referral.getReferralContent().get(0).getContent().contains("SARA10"));
    }

    @Test
    public void anAddedCarPlateShowsOnTheProfile() {
        CarPlate plate = new CarPlate();
        plate.setPlateCode(AppUtils.decrypt("B"));
        plate.setPlateNo(AppUtils.decrypt("777"));
        CarPlateBatchRequest request = new CarPlateBatchRequest();
        // Only the add list of the batch request is filled; no update or delete list is set.
        request.setCarPlateAddRequestList(Collections.singletonList(plate));

        Resource resource = repository.updateCarPlate(request).blockingGet();

        assertEquals(ResultStatus.SUCCESS, resource.getStatus());
        assertEquals(ResultStatus.MEMBER_CAR_PLATE, resource.getError());
        // The new plate follows the one already saved, so it sits at index 1.
        CarPlate added = profile().getMemberCarDetails().getMemberCarDetailsList().get(1);
        assertEquals("B", added.getPlateCode());
        assertEquals("777", added.getPlateNo());
    }

    @Test
    public void anEmailChangeIsConfirmedOnlyByTheOtpFromTheOutbox() {
        ContactInfo contact = new ContactInfo();
        contact.setContactType("Email");
        contact.setCountryCode("");
        contact.setContactDetail("sara.new@example.com");
        // Even this first send is tagged RESEND_OTP. The false flag is passed as given.
        assertEquals(ResultStatus.RESEND_OTP, repository.sendOtp(contact, false).blockingGet().getError());
        // The code is read from the profile outbox in the server's data, not from any reply.
        String otp = server.data().getAsJsonObject("profile").getAsJsonObject("outbox").get("otp").getAsString();

        OtpRequest wrong = new OtpRequest();
        wrong.setContactType("Email");
        wrong.setOtp("0000");
        // A code other than the outbox one is refused with FAIL_400 and "Invalid OTP".
        Resource refused = repository.verifyOtp(wrong).blockingGet();
        assertEquals(ResultStatus.FAIL_400, refused.getStatus());
        assertEquals("Invalid OTP", refused.getData());

        OtpRequest right = new OtpRequest();
        right.setContactType("Email");
        right.setOtp(otp);
        // The outbox code is accepted, and the reply's profile already shows the new email
        // address.
        Resource verified = repository.verifyOtp(right).blockingGet();
        assertEquals(ResultStatus.OTP_VERIFY, verified.getError());
        ProfileResponse response = (ProfileResponse) verified.getData();
        assertEquals("sara.new@example.com", response.getProfileDetails().get(0).getEmailId());
    }

    @Test
    public void anExpiredTokenIsReportedAsAuthFailureOfThatCall() {
        // Invalidates every issued token on the server. The fetch then gets AUTH_FAIL as its
        // status but is still tagged VIEW_PROFILE_API, which identifies the failed request.
        server.tokens().expireAll();

        Resource resource = repository.fetchProfile().blockingGet();

        assertEquals(ResultStatus.AUTH_FAIL, resource.getStatus());
        assertEquals(ResultStatus.VIEW_PROFILE_API, resource.getError());
    }

    @Test
    public void anUpdatedProfileIsSavedAndAFirstNameIsRequired() {
        ProfileUpdateRequest update = new ProfileUpdateRequest();
        update.setFirstName("Sarah");
        update.setLastName("Khan");
        update.setCityName("Dubai");
        // Name and city changes are saved and show on the next two profile reads.
        Resource saved = repository.updateProfile(update).blockingGet();
        assertEquals(ResultStatus.UPDATE_PROFILE_API, saved.getError());
        assertEquals(ResultStatus.SUCCESS, saved.getStatus());
        assertEquals("Sarah", profile().getFirstName());
        assertEquals("Dubai", profile().getCityName());

        ProfileUpdateRequest nameless = new ProfileUpdateRequest();
        // An update with no fields set is refused because the first name is missing.
        Resource refused = repository.updateProfile(nameless).blockingGet();
        assertEquals(ResultStatus.FAIL_400, refused.getStatus());
        assertEquals("First name is required", refused.getData());
    }

    @Test
    public void theCountryAndNationalityListsAndPhotoRemoval() {
        // One call returns both region lists: the countries, starting with United Arab Emirates,
        // and three nationalities.
        RegionInfo regions = (RegionInfo) repository.getCountryNationality().blockingGet().getData();
        assertEquals("United Arab Emirates", regions.getCountries().get(0).getCountryName());
        assertEquals(3, regions.getNationality().size());

        // An image path is written straight into the member's first profile record on the server,
        // so there is an image to remove. Removal leaves an empty string, not null.
        server.data().getAsJsonObject("customers").getAsJsonObject(CUSTOMER).getAsJsonArray("profiles").get(0)
                .getAsJsonObject().addProperty("profileImage", "http://127.0.0.1/images/sara.jpg");
        assertEquals(ResultStatus.REMOVE_IMAGE, repository.removeProfileImage().blockingGet().getError());
        assertEquals("", profile().getProfileImage());
    }

    @Test
    public void anUploadedPhotoBecomesTheProfileImage() {
        // Four bytes are enough for the upload. The returned path ends in .jpg, and the profile
        // then reports that same path.
        Resource uploaded = repository.uploadProfileImage(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}).blockingGet();

        assertEquals(ResultStatus.UPLOAD_PROFILE_IMAGE, uploaded.getError());
        String path = ((ImageRecord) uploaded.getData()).getImagePath();
        assertTrue(path.endsWith(".jpg"));
        assertEquals(path, profile().getProfileImage());
    }
}
