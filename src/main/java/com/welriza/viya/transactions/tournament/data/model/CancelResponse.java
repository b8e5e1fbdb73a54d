package com.welriza.viya.transactions.tournament.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The server's answer to cancelling a tournament entry: its status ("SUCCESS" when cancelled) and the message to show. */
public class CancelResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
