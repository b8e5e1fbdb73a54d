package com.welriza.viya.coupon;

import static com.welriza.viya.accesspass.PassFlowTest.current;
import static com.welriza.viya.accesspass.PassFlowTest.list;
import static com.welriza.viya.accesspass.PassFlowTest.openFromMore;
import static com.welriza.viya.accesspass.PassFlowTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.AppFlow;
import com.welriza.viya.coupon.detail.CouponListFragment;
import com.welriza.viya.coupon.detail.DineCouponDetailFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** P08 offers and vouchers from the start. */
@RunWith(RobolectricTestRunner.class)
public class OfferFlowTest {
    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.start();
        home = AppFlow.logIn("501234567", "1234").get();
    }

    @After
    public void tearDown() {
        AppFlow.stop(server);
    }

    /** J08.2: More -> My vouchers -> the member's voucher -> its detail and QR code. */
    @Test
    public void myVouchersOpenAVoucherAndItsQrCode() {
        Fragment vouchers = openFromMore(home, R.id.textVouchers);
        assertTrue(vouchers instanceof CouponListFragment);
        RecyclerView rows = list(vouchers.requireView(), R.id.dine_coupon_recyclerview);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();

        Fragment detail = current(home);
        assertTrue(detail instanceof DineCouponDetailFragment);
        View view = detail.requireView();
        assertEquals("Sea Grill dinner voucher", ((TextView) view.findViewById(R.id.coupon_title)).getText().toString());
        view.findViewById(R.id.show_qr).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.qr_code).getVisibility());
    }
}
