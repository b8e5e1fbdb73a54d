package com.welriza.viya.transaction.dine.data.model.response;

import com.welriza.viya.model.payment.PaymentResponse;

/**
 * Answer of pgintegration/v4/blockPoint; the payment screen reads it as a PaymentResponse (BLOCK_POINT success), and
 * only needs to know the points were blocked.
 */
public class BlockPointResponse extends PaymentResponse {
}
