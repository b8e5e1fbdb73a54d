/*
 * Checks the fields of a player entry and emits the outcome as a StatusMessage through a Single,
 * with checkPlayer wrapping the private validatePlayer.
 */
package com.welriza.viya.transactions.golf.usecase;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.koin.BaseUseCase;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusMessage;
import com.wasl.viya.app.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.koin.core.Koin;

public class ValidatePlayerUseCase implements BaseUseCase {

    /**
     * Fields are checked in a fixed order (first name, last name, club code, player type),
     * returning on the first failure. Every failure carries the same message, so only the
     * ResultStatus tells which field failed.
     * A missing club code (the player type name that AddPaxViewModel passes) reports ERROR_PLAYER_TYPE.
     */
    private StatusMessage validatePlayer(String firstName, String lastName, Integer playerType, String clubCode) {

        // Any value containing the lowercase text null fails, for example "null" or "annulla", as
        // do null and empty strings.
        if (firstName == null || firstName.isEmpty() || firstName.contains("null") || firstName.equalsIgnoreCase("")) {
            return new StatusMessage(false,ViyaApp.getInstance().getString(R.string.confirm_player_error), ResultStatus.ERROR_FNAME);

        } else if (lastName == null || lastName.isEmpty() || lastName.contains("null") || lastName.equalsIgnoreCase("")) {

            return new StatusMessage(false,  ViyaApp.getInstance().getString(R.string.confirm_player_error), ResultStatus.ERROR_LNAME);

        }

        else if (clubCode == null || clubCode.isEmpty() || clubCode.contains("null") || clubCode.equalsIgnoreCase("")) {
            return new StatusMessage(false,  ViyaApp.getInstance().getString(R.string.confirm_player_error), ResultStatus.ERROR_PLAYER_TYPE);
        }
        else if(playerType == null) {
            return new StatusMessage(false,  ViyaApp.getInstance().getString(R.string.confirm_player_error), ResultStatus.ERROR_PLAYER_TYPE);
        }
        else {
            // A valid player gets the SUCCESS status with an empty message.
            return new StatusMessage(true,  "",ResultStatus.SUCCESS);

        }

    }

    /**
     * A failed check is still emitted through onSuccess, so callers must read the StatusMessage
     * flag and status, not rely on onError.
     */
    public Single<StatusMessage> checkPlayer(final String firstName, final String lastName, final Integer playerType,final String clubCode){
        return Single.create(new SingleOnSubscribe<StatusMessage>() {
            @Override
            public void subscribe(SingleEmitter<StatusMessage> emitter) throws Exception {
                StatusMessage statusResult = validatePlayer(firstName,lastName,playerType, clubCode);
                emitter.onSuccess(statusResult);
            }
        });
    }

    @Override
    public Koin getKoin() {
        return null;
    }
}
