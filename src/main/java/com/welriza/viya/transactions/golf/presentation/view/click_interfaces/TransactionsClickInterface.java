/*
 * Callbacks for three row actions, each keyed by an id string; only the detail action also carries
 * an activity string.
 */
package com.welriza.viya.transactions.golf.presentation.view.click_interfaces;

public interface TransactionsClickInterface {
    void onDetailClick(String transId, String activity);

    void onCancelClick(String transId);

    void onShareClick(String id);
}
