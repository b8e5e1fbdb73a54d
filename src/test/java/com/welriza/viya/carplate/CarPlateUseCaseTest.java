/*
 * Checks what CarPlateUseCase lets through, and the add, update or delete request it builds,
 * against StubServer. Results are read back through ProfileRepository.fetchProfile. @Before does
 * the following in order: it starts the server, fixes ANDROID_ID, issues tokens for the member,
 * saves them as the session's access token, and only then takes both objects from Koin. @After
 * stops Koin and the server, so the next test's setup can start both again.
 */
package com.welriza.viya.carplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.gson.JsonObject;
import com.welriza.viya.booking.entity.UserProfile;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusMessage;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.profile.data.model.request.CarPlate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The car plate rules of the car details screen (CarPlateUseCase: what may be saved, and the
 * add/update/delete request it builds) and their effect on the member's plates on the server
 * replacement (member 971501234567 starts with plate A 12345).
 */
@RunWith(RobolectricTestRunner.class)
public class CarPlateUseCaseTest {
    private StubServer server;
    private CarPlateUseCase rules;
    private ProfileRepository repository;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start();
        Settings.Secure.putString(ViyaApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        JsonObject tokens = server.tokens().issue("971501234567");
        UserSession session = PreferenceStore.getSession();
        // The stored value is the token type, a space and the token, such as "Bearer abc". The
        // session is saved back so the later repository calls find it.
        session.setAccessToken(tokens.get("token_type").getAsString() + " " + tokens.get("access_token").getAsString());
        PreferenceStore.saveSession(session);
        rules = KoinJavaComponent.get(CarPlateUseCase.class);
        repository = KoinJavaComponent.get(ProfileRepository.class);
    }

    @After
    public void stop() {
        GlobalContextExtKt.stopKoin();
        server.stop();
    }

    private static CarPlate plate(String code, String number) {
        CarPlate plate = new CarPlate();
        plate.setPlateCode(AppUtils.decrypt(code));
        plate.setPlateNo(AppUtils.decrypt(number));
        return plate;
    }

    /**
     * Fetches the profile again on every call, so a test can compare the plates before and after a
     * request.
     */
    private List<CarPlate> savedPlates() {
        UserProfile profile = (UserProfile) repository.fetchProfile().blockingGet().getData();
        return profile.getMemberCarDetails().getMemberCarDetailsList();
    }

    /**
     * Blocks on the asynchronous validation so a test can read the StatusMessage directly. The
     * arguments are the edited plates, the selected plates and the plates already saved.
     */
    private StatusMessage validate(ArrayList<CarPlate> plates, ArrayList<CarPlate> selected, List<CarPlate> past) {
        return rules.validateCarPlatesAsync(plates, selected, past).blockingGet();
    }

    @Test
    public void onlyFilledAndChangedPlatesMayBeSaved() {
        List<CarPlate> past = savedPlates();
        ArrayList<CarPlate> none = new ArrayList<>();

        // An empty plate list fails with ERROR_MOBILE as its status.
        StatusMessage empty = validate(new ArrayList<>(), none, past);
        assertFalse(empty.isSuccess());
        assertEquals(ResultStatus.ERROR_MOBILE, empty.getStatus());

        ArrayList<CarPlate> blank = new ArrayList<>();
        // A plate with a code but an empty number is refused, with the empty-field text from the
        // string resources as its message.
        blank.add(plate("A", ""));
        assertEquals(ViyaApp.getInstance().getString(com.wasl.viya.app.R.string.car_plate_empty_field), validate(blank, none, past).getMessage());

        // A copy of the saved plates with nothing changed is not a success: it reports
        // UPDATE_CLICK.
        ArrayList<CarPlate> same = rules.copyCarPlateDetails(past);
        StatusMessage unchanged = validate(same, none, past);
        assertFalse(unchanged.isSuccess());
        assertEquals(ResultStatus.UPDATE_CLICK, unchanged.getStatus());

        ArrayList<CarPlate> edited = new ArrayList<>();
        // A plate whose number differs from the saved one passes validation.
        edited.add(plate("A", "54321"));
        assertTrue(validate(edited, none, past).isSuccess());
    }

    @Test
    public void anEditedPlateIsSentAsAnUpdateAndSaved() {
        List<CarPlate> past = savedPlates();
        ArrayList<CarPlate> edited = rules.copyCarPlateDetails(past);
        edited.get(0).setPlateNo(AppUtils.decrypt("54321"));

        // A null plate and the localized "update" label make this an update request. The plate
        // keeps id CP1 afterwards, so the server changed it in place instead of adding a second
        // plate.
        assertEquals(ResultStatus.SUCCESS, repository.updateCarPlate(rules.buildCarPlateRequest(null, edited,
                ViyaApp.getInstance().getString(com.wasl.viya.app.R.string.update), past, new ArrayList<>())).blockingGet().getStatus());

        List<CarPlate> saved = savedPlates();
        assertEquals(1, saved.size());
        assertEquals("54321", saved.get(0).getPlateNo());
        assertEquals("CP1", saved.get(0).getCarPlateID());
    }

    @Test
    public void aDeletedPlateIsGoneFromTheProfile() {
        CarPlate saved = savedPlates().get(0);

        // With only a saved plate given and every other argument null, the built request removes
        // that plate, leaving the profile with none.
        assertEquals(ResultStatus.SUCCESS,
                repository.updateCarPlate(rules.buildCarPlateRequest(saved, null, null, null, null)).blockingGet().getStatus());

        assertTrue(savedPlates().isEmpty());
    }
}
