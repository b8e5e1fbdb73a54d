/*
 * Builds a profile-screen analytics event whose parameters depend on the event name, then always
 * logs it through AnalyticsLogger.INSTANCE.logEvent. Values come from the stored session (member
 * id and saved UserProfile). For the edit-details event they come instead from the current values
 * of the ProfileEditViewModel. An event name outside the switch still logs, with an empty map.
 */
package com.welriza.viya.firebase;

import android.content.Context;

import com.welriza.viya.booking.entity.UserProfile;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.membership.viewmodel.ProfileEditViewModel;

import com.welriza.viya.util.firebase.AnalyticsLogger;

import java.util.HashMap;
import java.util.Map;

public class ProfileAnalytics {

    public static void trackProfileEvent(Context context, String event, String className, String originClassName,
                                         String shareCode, String shareBy,
                                         boolean isPhotoAvailable, ProfileEditViewModel profileEditViewModel) {

        Map<String, String> eventParams = new HashMap<>();

        // Read once before the switch. It stays null when there is no session, and that skips the
        // saved-profile keys below.
        UserProfile userProfile = PreferenceStore.INSTANCE.getSession() != null ? PreferenceStore.INSTANCE.getSession().getProfileRes() : null;
        switch (event) {
            // This case has no statements and no break, so it falls through into
            // "My_Profile_Edit_Click". Both events log only User_ID, when it is available.
            case "My_Profile_Tab":

            case "My_Profile_Edit_Click":
                // Unlike the other analytics classes, this one checks the session itself for null
                // before reading the verify-number response.
                if (PreferenceStore.INSTANCE.getSession() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
                    eventParams.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
                }

                break;

            case "My_Profile_Details":
                if (PreferenceStore.INSTANCE.getSession() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
                    eventParams.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
                }

                if (userProfile != null) {
                    // The names are joined with one space. Java string concatenation turns a
                    // missing part into "null", so first name "Sam" with no last name gives "Sam
                    // null".
                    eventParams.put("User_Name", userProfile.getFirstName() + " " + userProfile.getLastName());
                    eventParams.put("Tier_Details", userProfile.getCustomerTier());
                    eventParams.put("Mobile_Number", userProfile.getMobileNumber());
                    eventParams.put("Email_ID", userProfile.getEmailId());
                    eventParams.put("Date_Of_Birth", userProfile.getDateOfBirth());
                    eventParams.put("Gender", userProfile.getGender());
                    // getCountry() and getNationality() are dereferenced directly, so this branch
                    // expects both to be present in the stored profile.
                    eventParams.put("Country_Of_Residence", userProfile.getCountry().getName());
                    eventParams.put("City_Of_Residence", userProfile.getCityName());
                    eventParams.put("Address", userProfile.getAddress());
                    eventParams.put("Nationality", userProfile.getNationality().getName());
                }

                break;
            case "My_Profile_Referral_Code":

                if (PreferenceStore.INSTANCE.getSession() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
                    eventParams.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
                }

                eventParams.put("Share", shareCode);
                eventParams.put("Shared_Via", shareBy);

                break;

            case "My_Profile_Edit_Details":
                if (PreferenceStore.INSTANCE.getSession() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes() != null) {
                    eventParams.put("User_ID", PreferenceStore.INSTANCE.getSession().getMemberId());
                }

                // Profile_Image is always set to "Yes" or "No" from isPhotoAvailable, even when
                // the view model is null.
                if (isPhotoAvailable) {
                    eventParams.put("Profile_Image", "Yes");
                } else {
                    eventParams.put("Profile_Image", "No");
                }
                if (profileEditViewModel != null) {
                    // Each value is whatever the view model's getValue() returns at call time. The
                    // ten keys are added only when a view model is passed.
                    eventParams.put("First_Name", profileEditViewModel.getFirstName().getValue());
                    eventParams.put("Last_Name", profileEditViewModel.getLastName().getValue());
                    eventParams.put("Mobile_Number", profileEditViewModel.getPhoneNumber().getValue());
                    eventParams.put("Email_ID", profileEditViewModel.getEmail().getValue());
                    eventParams.put("Date_Of_Birth", profileEditViewModel.getDateOfBirth().getValue());
                    eventParams.put("Gender", profileEditViewModel.getGender().getValue());
                    eventParams.put("Country", profileEditViewModel.getCountryCode().getValue());
                    eventParams.put("City", profileEditViewModel.getCity().getValue());
                    eventParams.put("Address", profileEditViewModel.getAddressLine1().getValue());
                    eventParams.put("Nationality", profileEditViewModel.getNationality().getValue());
                }

                break;

            default:
                break;
        }

        // Logs for every event name. The map can be empty, and the event is sent anyway.
        AnalyticsLogger.INSTANCE.logEvent(
                context,
                className,
                event,
                null,
                null,
                eventParams,
                originClassName
        );
    }
}
