package com.welriza.viya.transaction.dine.data.model.response;

/**
 * Answer of pgintegration/v4/blockPoint; callers only need to know the points were blocked.
 */
public class BlockPointResponse {
}
