package com.welriza.viya.accesspass;

import static com.welriza.viya.location.ExploreScreensTest.texts;
import static com.welriza.viya.accesspass.PassFlowTest.await;
import static com.welriza.viya.accesspass.PassFlowTest.current;
import static com.welriza.viya.accesspass.PassFlowTest.list;
import static com.welriza.viya.accesspass.PassFlowTest.openFromMore;
import static com.welriza.viya.accesspass.PassFlowTest.openPassCart;
import static com.welriza.viya.accesspass.PassFlowTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welriza.viya.AppFlow;
import com.welriza.viya.cart.payment.CartPaymentFragment;
import com.welriza.viya.cart.payment.CheckInCheckOutFragment;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.coupon.detail.CouponListFragment;
import com.welriza.viya.databinding.ProductDetailBinding6;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.payment.PaymentScreensTest;
import com.wasl.viya.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import payment.sdk.android.cardpayment.CardPaymentActivity;
import stubs.server.StubServer;

/** Access passes from the start: More -> My passes -> a pass -> check in / check out, share, accept or reject; a pass bought. */
@RunWith(RobolectricTestRunner.class)
public class PassScreensTest {
    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.start();
    }

    @After
    public void tearDown() {
        AppFlow.stop(server);
    }

    /**
     * Logs in and stays on the dashboard until it has stored the member's id (its profile call answers after Home
     * opens, and leaving Home cancels it): check-in sends that id, and without it the screen sends nothing.
     */
    private ActivityController<HomeActivity> logIn(String number, String pin) {
        ActivityController<HomeActivity> app = AppFlow.logIn(number, pin);
        home = app.get();
        await(() -> !PreferenceStore.getSession().getMemberId().isEmpty());
        return app;
    }

    private JsonObject pass(String id) {
        return server.data().getAsJsonObject("accessPass").getAsJsonObject("passes").getAsJsonObject(id);
    }

    /** More -> My passes -> the first pass. */
    private ProductDetailBinding6 openMyPass() {
        return openMyPass(1, 0);
    }

    /** More -> My passes (that many) -> the pass of that row. */
    private ProductDetailBinding6 openMyPass(int passes, int row) {
        Fragment list = openFromMore(home, R.id.textPasses);
        assertTrue(list instanceof CouponListFragment);
        RecyclerView rows = list(list.requireView(), R.id.dine_coupon_recyclerview);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == passes);
        list(list.requireView(), R.id.dine_coupon_recyclerview).findViewHolderForAdapterPosition(row).itemView.performClick();
        settle();
        return ((CheckInCheckOutFragment) current(home)).getBinding();
    }

    /** What the check-in screen's QR code says (its bitmap read back). */
    private static String qrCode(ProductDetailBinding6 binding) {
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) binding.qrCodeLayout.image.getDrawable()).getBitmap();
        assertNotNull("no QR code drawn", qr);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            throw new AssertionError("the QR code does not read", e);
        }
    }

    private static Dialog dialogSaying(String text) {
        Dialog dialog = AppFlow.dialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        return dialog;
    }

    /**
     * My passes -> the pass -> check in (QR code, a visit taken, this month's and this week's too) -> back in
     * My passes it shows both one lower and checks out.
     */
    @Test
    public void myPassesThenCheckInAndCheckOut() {
        logIn("501234567", "1234");
        ProductDetailBinding6 binding = openMyPass();
        assertEquals("Beach club day pass", binding.returnText.getText().toString());
        assertEquals(View.GONE, binding.layoutCheckout.getVisibility());
        assertEquals("This month: 3", binding.remainingVisitInclude.textViewMonthly.getText().toString());
        assertEquals("This week: 1", binding.remainingVisitInclude.textViewWeekly.getText().toString());
        binding.btnCheckIn.performClick();
        JsonObject pass = pass("AP100");
        await(() -> pass.get("isCheckedIn").getAsBoolean());
        settle();
        assertEquals(4, pass.get("visits").getAsInt());
        assertEquals("BEACH-100", qrCode(binding));

        home.onBackPressed();
        settle();
        ProductDetailBinding6 again = openMyPass();
        assertEquals("This month: 2", again.remainingVisitInclude.textViewMonthly.getText().toString());
        assertEquals("This week: 0", again.remainingVisitInclude.textViewWeekly.getText().toString());
        assertEquals(View.VISIBLE, again.layoutCheckout.getVisibility());
        assertEquals(View.GONE, again.btnCheckIn.getVisibility());
        ((View) again.getRoot().findViewById(R.id.btn_pay_now).getParent()).performClick();
        dialogSaying(home.getString(R.string.are_you_sure_want_to_check_out)).findViewById(R.id.btn_yes).performClick();
        await(() -> !pass.get("isCheckedIn").getAsBoolean());
        dialogSaying("Checked out");
    }

    /**
     * Two of the spa day pass bought through the cart (paid by card) are one pass of My passes with the
     * visits of two and its purchase (type, quantity); it checks in and shows its QR code, as a seeded pass does.
     */
    @Test
    public void aPassBoughtThroughTheCartChecksInWithTheVisitsBought() {
        logIn("501234567", "1234");
        openPassCart(home, 2).requireView().findViewById(R.id.pay_now).performClick();
        Intent card = AppFlow.next(home);
        CardPaymentActivity.answerNextPaid();
        PaymentScreensTest.cardScreenAnswers(home, card);
        await(() -> pass("501-9100") != null && !(current(home) instanceof CartPaymentFragment));
        ProductDetailBinding6 binding = openMyPass(2, 1);
        assertEquals("Spa day pass", binding.returnText.getText().toString());
        // the purchase's row as its list's adapter makes it (the list has no layout manager to lay rows out)
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> purchases = binding.purchaseDetailRecyclerview.getAdapter();
        assertEquals(1, purchases.getItemCount());
        RecyclerView.ViewHolder purchase = purchases.createViewHolder(new android.widget.FrameLayout(home), 0);
        purchases.bindViewHolder(purchase, 0);
        assertTrue(texts(purchase.itemView), texts(purchase.itemView).matches("Adult\\|300 AED\\|2\\|Start: \\d.*\\|End: \\d.*"));
        binding.btnCheckIn.performClick();
        await(() -> pass("501-9100").get("isCheckedIn").getAsBoolean());
        settle();
        assertEquals(19, pass("501-9100").get("visits").getAsInt());
        assertEquals("SPA-501", qrCode(binding));
    }

    /** The pass's share row -> the share sheet -> a member's number -> confirm: the pass waits for that member. */
    @Test
    public void sharePassWithAnotherMember() {
        logIn("501234567", "1234");
        ProductDetailBinding6 binding = openMyPass();
        assertEquals(View.VISIBLE, binding.shareLayout.getVisibility());
        assertEquals(home.getString(R.string.share), binding.lableShare.getText().toString());
        binding.shareLayout.getChildAt(0).performClick();
        settle();
        assertEquals(View.VISIBLE, binding.layoutShare.getVisibility());
        binding.sharebottomsheet.editTextMobile.setText("507654321");
        binding.sharebottomsheet.btnShare.performClick();
        Dialog confirm = AppFlow.dialog();
        // Omar is not a member: the dialog names his number
        assertEquals(home.getString(R.string.pass_to_be_shared) + " 971507654321,",
                ((TextView) confirm.findViewById(R.id.num_confirmation_text)).getText().toString());
        confirm.findViewById(R.id.btn_yes).performClick();
        JsonObject pass = pass("AP100");
        await(() -> pass.getAsJsonArray("sharedWith").size() == 1);
        assertEquals("971507654321", pass.getAsJsonArray("sharedWith").get(0).getAsString());
        assertEquals("971507654321", pass.getAsJsonArray("pending").get(0).getAsString());
        await(() -> current(home) instanceof CouponListFragment);
    }

    /** The owner (971501234567) has shared the beach club pass with 971507654321, who has not answered yet. */
    private JsonObject sharedWithOmar() {
        JsonObject pass = pass("AP100");
        pass.getAsJsonArray("sharedWith").add("971507654321");
        pass.add("pending", new com.google.gson.JsonArray());
        pass.getAsJsonArray("pending").add("971507654321");
        logIn("507654321", "2468");
        return pass;
    }

    /** A pass shared with me shows accept / reject instead of check-in; accepting it keeps it mine. */
    @Test
    public void acceptAPassSharedWithMe() {
        JsonObject pass = sharedWithOmar();
        ProductDetailBinding6 binding = openMyPass();
        assertEquals("Beach club day pass", binding.returnText.getText().toString());
        assertEquals(View.VISIBLE, binding.buttonShareLayout.getVisibility());
        assertEquals(View.GONE, binding.btnCheckIn.getVisibility());
        binding.btAccept.performClick();
        await(() -> pass.getAsJsonArray("pending").size() == 0);
        assertEquals(1, pass.getAsJsonArray("sharedWith").size());
        dialogSaying(home.getString(R.string.accepting_pass)).findViewById(R.id.btn_yes).performClick();
        settle();
        assertTrue(current(home) instanceof CouponListFragment);
    }

    /** Rejecting asks first; a rejected pass leaves the member's passes. */
    @Test
    public void rejectAPassSharedWithMe() {
        JsonObject pass = sharedWithOmar();
        ProductDetailBinding6 binding = openMyPass();
        binding.btReject.performClick();
        dialogSaying(home.getString(R.string.rejecting_pass)).findViewById(R.id.btn_yes).performClick();
        await(() -> pass.getAsJsonArray("sharedWith").size() == 0);
        await(() -> current(home) instanceof CouponListFragment);
        String none = home.getString(R.string.no_passes_available);
        await(() -> shows(current(home).requireView(), none));
    }

    /** Check-in rules: with location off a tap on check-in sends nothing; with it on, a pass with no visit left is refused. */
    @Test
    public void checkInNeedsLocationOnAndAVisitLeft() {
        logIn("501234567", "1234");
        JsonObject pass = pass("AP100");
        pass.addProperty("visits", 0);
        ProductDetailBinding6 binding = openMyPass();
        LocationManager location = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        binding.btnCheckIn.performClick();
        settle();
        assertFalse(server.calls().stream().anyMatch(c -> c.path().endsWith("couponCheckIn")));

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        binding.btnCheckIn.performClick();
        dialogSaying("No visits left on this pass");
        assertFalse(pass.get("isCheckedIn").getAsBoolean());
        assertNull(binding.qrCodeLayout.image.getDrawable());
    }

    /** Check-in rule: a pass with visits left but none this week is refused with the server's word and keeps its counts. */
    @Test
    public void checkInWithNoVisitLeftThisWeekIsRefused() {
        logIn("501234567", "1234");
        pass("AP100").addProperty("weeklyRemaining", 0);
        openMyPass().btnCheckIn.performClick();
        dialogSaying("No visits left on this pass this week").findViewById(R.id.btn_yes).performClick();
        assertFalse(pass("AP100").get("isCheckedIn").getAsBoolean());
        home.onBackPressed();
        settle();
        ProductDetailBinding6 again = openMyPass();
        assertEquals("This month: 3", again.remainingVisitInclude.textViewMonthly.getText().toString());
        assertEquals("This week: 0", again.remainingVisitInclude.textViewWeekly.getText().toString());
    }

    /** Share rule: a number the server does not know is refused before anything is shared. */
    @Test
    public void shareWithAnUnknownNumberIsRefused() {
        logIn("501234567", "1234");
        ProductDetailBinding6 binding = openMyPass();
        binding.shareLayout.getChildAt(0).performClick();
        settle();
        binding.sharebottomsheet.editTextMobile.setText("509999999");
        binding.sharebottomsheet.btnShare.performClick();
        dialogSaying("This number is not registered");
        assertEquals(0, pass("AP100").getAsJsonArray("sharedWith").size());
    }

    /** Check-in and share rule: a pass shared with two members asks whose share the visit is (ShareAccessPassFragment), then checks in with it. */
    @Test
    public void aPassSharedWithTwoChecksInWithTheChosenShare() {
        JsonObject pass = sharedWithTwo();
        logIn("501234567", "1234");
        ProductDetailBinding6 binding = openMyPass();
        binding.btnCheckIn.performClick();
        settle();
        Fragment picker = current(home);
        assertTrue(picker instanceof com.welriza.viya.cart.payment.ShareAccessPassFragment);
        RecyclerView shares = list(picker.requireView(), R.id.passesRecyclerview);
        assertEquals(2, shares.getAdapter().getItemCount());
        shares.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.requireView().findViewById(R.id.btnConfirm).performClick();
        await(() -> pass.get("isCheckedIn").getAsBoolean());
        settle();
        assertTrue(current(home) instanceof CheckInCheckOutFragment);
        assertNotNull(binding.qrCodeLayout.image.getDrawable());
    }

    /** The beach club pass shared with two members, Omar and Lina. */
    private JsonObject sharedWithTwo() {
        JsonObject pass = pass("AP100");
        for (String[] user : new String[][]{{"971507654321", "Omar"}, {"971509998888", "Lina"}}) {
            JsonObject share = new JsonObject();
            share.addProperty("passId", "AP100");
            share.addProperty("passName", "Beach club day pass");
            share.addProperty("userId", user[0]);
            share.addProperty("userName", user[1]);
            pass.getAsJsonArray("passSharedTo").add(share);
        }
        return pass;
    }

    /** A rotation on the picker of whose share the visit is (the app's activity recreated) goes without an exception; the app opens home. */
    @Test
    public void theSharePickerGoesThroughARotation() {
        sharedWithTwo();
        ActivityController<HomeActivity> app = logIn("501234567", "1234");
        openMyPass().btnCheckIn.performClick();
        settle();
        assertTrue(current(home) instanceof com.welriza.viya.cart.payment.ShareAccessPassFragment);
        app.recreate();
        await(() -> current(app.get()) instanceof com.welriza.viya.coupon.detail.HomeFragment);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
