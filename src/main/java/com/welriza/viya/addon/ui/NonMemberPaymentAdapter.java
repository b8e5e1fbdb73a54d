/*
 * Lists the booking summaries (BookingDetails2) of a non-member payment screen. Each row shows
 * course, club, date, players, holes, a nested player list and the coupon discount. The injected
 * BookingPriceUseCase supplies the discount and the coupon check, and it resets an item's price
 * fields during binding when the coupon no longer applies. Each row has two delete actions behind
 * confirmation dialogs. Deleting an offer clears the coupon from matching slots and the params
 * entry. Deleting a booking drops the row and the players with the same time, then reports the
 * remaining list through the callback.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.CatalogBinding;
import com.welriza.viya.booking.model2.BookingDetails;
import com.welriza.viya.booking.model2.BookingDetails2;
import com.welriza.viya.booking.model2.DealDetail;
import com.welriza.viya.booking.model2.PlayerDetail;
import com.welriza.viya.golf.booking.model.SlotAvailability;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.golf.confirmtime.BookingFragment;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.wasl.viya.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;

public class NonMemberPaymentAdapter extends RecyclerView.Adapter<NonMemberPaymentAdapter.PaymentViewHolder> {
    /**
     * Resolved lazily through Koin. Every use calls getValue, and the first call triggers the
     * injection.
     */
    private Lazy<BookingPriceUseCase> bookingPriceUseCase = org.koin.java.KoinJavaComponent.inject(BookingPriceUseCase.class);
    private Context context;
    private List<BookingDetails2> items = Collections.emptyList();
    /**
     * Overwritten by every onCreateViewHolder call, so it only ever holds the newest row's
     * binding. Rows use their holder's own binding field, never this one.
     */
    private CatalogBinding binding;
    private CustomDialog deleteOfferDialog, deleteBookingDialog;
    /**
     * Slot list shared with the caller. resetBookingSlot changes its DealDetail entries in place.
     */
    private ArrayList<SlotAvailability> bookings;
    private CommonCallBackListner callback;
    /**
     * Keyed by booking time. resetBookingSlot removes the entry of a slot whose offer is deleted.
     */
    private Map<String, Object> params;
    private BookingFragment fragment;
    /**
     * Player entries shared with the caller. Deleting a booking removes every entry whose time
     * matches the row, so this list must support removal.
     */
    private List<BookingDetails> players;

    public NonMemberPaymentAdapter(Context context, ArrayList<SlotAvailability> bookings, CommonCallBackListner callback, Map<String, Object> params, BookingFragment fragment, List<BookingDetails> players) {
        this.context = context;
        this.bookings = bookings;
        this.callback = callback;
        this.params = params;
        this.fragment = fragment;
        this.players = players;
    }

    /**
     * The target id comes from the parent fragment manager's back stack count at call time, so
     * with five entries it passes 3.
     */
    private void popBackStack() {
        if (fragment != null) {
            // Goes back to the entry two below the top of the back stack.
            FragmentNavigator.popFragmentById(this.fragment.getParentFragmentManager().getBackStackEntryCount() - 2, this.fragment);
        }
    }

    /**
     * A new PlayerDetailAdapter is created on every bind. Nested scrolling is turned off so the
     * inner list doesn't scroll on its own inside the outer one.
     */
    private void setupPlayerList(List<PlayerDetail> players, String couponType, PaymentViewHolder holder) {
        PlayerDetailAdapter playerAdapter = new PlayerDetailAdapter(context, couponType);
        holder.binding.playerList.setNestedScrollingEnabled(false);
        holder.binding.playerList.setAdapter(playerAdapter);
        holder.binding.playerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        playerAdapter.setPlayers(players);
    }

    /**
     * Slots are matched on booking time ignoring case, and every matching slot is cleared, not
     * only the first. Each slot's DealDetail must be non-null. For dealType coupons the offer flag
     * is also cleared and the coupon price falls back to the per-player rack rate.
     */
    private void resetBookingSlot(BookingDetails2 bookings) {
        for (SlotAvailability slot : this.bookings) {
            DealDetail dealDetail = slot.getTimesAvailNonMemResModel();
            if (dealDetail.getBookingTime() != null && dealDetail.getBookingTime().equalsIgnoreCase(bookings.getBookingTime())) {
                dealDetail.setChecked(false);
                dealDetail.setCouponCode(null);
                dealDetail.setDiscount(0.0);
                dealDetail.setCouponTitle("");
                dealDetail.setCouponID(0);
                if (bookings.getCouponType() != null && bookings.getCouponType().equalsIgnoreCase("dealType")) {
                    dealDetail.setOfferApplied(false);
                    dealDetail.setCouponPrice(dealDetail.getPerPlayerRackRate());
                }
                if (params != null) {
                    params.remove(bookings.getBookingTime());
                }
            }
        }
    }


    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        // Binding also changes the item, because the coupon check below may reset its price
        // fields.
        BookingDetails2 slotAvailability = items.get(position);
        holder.binding.textCourseName.setText(slotAvailability.getCourseName());
        holder.binding.textClubName.setText(slotAvailability.getClubName());
        String date = DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", slotAvailability.getBookingDate());
        holder.binding.textDateTime.setText(date + ", " + slotAvailability.getBookingTime());
        holder.binding.textPlayers.setText(slotAvailability.getPax() + " " + context.getResources().getString(R.string.players));
        holder.binding.textHoles.setText(slotAvailability.getHoles() + " " + context.getResources().getString(R.string.holes));
        setupPlayerList(slotAvailability.getPaxDetails(), items.get(position).getCouponType(), holder);
        // An empty title clears the view's text.
        if (TextHelper.isNonEmpty(slotAvailability.getCouponTitle())) {
            holder.binding.textCouponTitle.setText(slotAvailability.getCouponTitle());
        } else {
            holder.binding.textCouponTitle.setText("");
        }

        // dealType coupons hide both amount views, leaving only the coupon title. The padding is
        // the same in both branches.
        if ((items.get(position).getCouponType() != null) && items.get(position).getCouponType().equalsIgnoreCase("dealType")) {
            holder.binding.textSaveAmount.setVisibility(View.GONE);
            holder.binding.textDiscountAmount.setVisibility(View.GONE);
            holder.binding.textCouponTitle.setPadding(0, 20, 0, 20);
        } else {
            holder.binding.textSaveAmount.setVisibility(View.VISIBLE);
            holder.binding.textDiscountAmount.setVisibility(View.VISIBLE);
            holder.binding.textCouponTitle.setPadding(0, 20, 0, 20);
        }
        // Math.abs makes the figure positive whatever sign computeSlotDiscount returns. The
        // discount line puts a minus in front of it, and the savings line shows it as is.
        String discount = FormatUtils.INSTANCE.formatGroupedDecimal(Math.abs(bookingPriceUseCase.getValue().computeSlotDiscount(slotAvailability)));
        holder.binding.textDiscountAmount.setText(context.getResources().getString(R.string.aed) + " -" + discount);
        holder.binding.textSaveAmount.setText(context.getResources().getString(R.string.save_aed) + " " + discount);

        // The offer badge stays only when a coupon code is set and containsHole holds for the
        // player details and the parsed default player id. In every other case the badge is hidden
        // and the item's price fields are reset during this bind.
        if (TextHelper.isNonEmpty(slotAvailability.getCouponCode())) {
            boolean isExist = bookingPriceUseCase.getValue().containsHole(slotAvailability.getPaxDetails(), FormatUtils.INSTANCE.parseInt(slotAvailability.getDefaultPlayerId()));
            if (isExist) {
                holder.binding.offerBadge.setVisibility(View.VISIBLE);
            } else {
                bookingPriceUseCase.getValue().resetPriceFields(slotAvailability);
                holder.binding.offerBadge.setVisibility(View.GONE);
            }
        } else {
            bookingPriceUseCase.getValue().resetPriceFields(slotAvailability);
            holder.binding.offerBadge.setVisibility(View.GONE);
        }

    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.item_non_member_payment,
                parent, false);
        return new PaymentViewHolder(binding);
    }

    /**
     * Only the list reference is stored, and all rows are redrawn. The list must be mutable, since
     * deleting a booking removes from it.
     */
    public void setItems(List<BookingDetails2> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both delete buttons send their taps to onClick, which picks the action by view id.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CatalogBinding binding;

        public PaymentViewHolder(CatalogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.deleteBookingButton.setOnClickListener(this);
            binding.deleteOfferButton.setOnClickListener(this);

        }

        /**
         * The row is read through getAdapterPosition, so the holder must still be bound; once the
         * row leaves the adapter that call returns -1. A dealType offer clears the slot, resets
         * prices and leaves the screen through popBackStack without calling back. Any other offer
         * hides the badge, resets prices and slot, then passes this single item to the callback
         * with DELETE_BOOKING.
         */
        private void onDeleteOfferConfirmed() {
            deleteOfferDialog.dismiss();
            if (items.get(getAdapterPosition()).getCouponType() != null && items.get(getAdapterPosition()).getCouponType().equalsIgnoreCase("dealType")) {
                if (bookings != null) {
                    resetBookingSlot(items.get(getAdapterPosition()));
                }
                bookingPriceUseCase.getValue().resetPriceFields(items.get(getAdapterPosition()));
                popBackStack();
            } else {
                binding.offerBadge.setVisibility(View.GONE);
                bookingPriceUseCase.getValue().resetPriceFields(items.get(getAdapterPosition()));
                if (bookings != null) {
                    resetBookingSlot(items.get(getAdapterPosition()));
                }
                if (callback != null) {
                    callback.onResult(AppUtils.createCommonModel(-1, ResultStatus.DELETE_BOOKING, items.get(getAdapterPosition())));
                }
            }
        }

        private void dismissDeleteOfferDialog() {
            deleteOfferDialog.dismiss();
        }

        private void onDeleteBookingConfirmed() {
            deleteBookingDialog.dismiss();
            // An explicit iterator lets matching players be removed during the loop. If one entry
            // fails, for example a player with a null time, the error is logged and the loop goes
            // on to the next entry.
            Iterator<BookingDetails> iterator = players.iterator();
            while (iterator.hasNext()) {
                try {
                    BookingDetails player = iterator.next();
                    if (player.getTime().equalsIgnoreCase(items.get(getAdapterPosition()).getBookingTime())) {
                        iterator.remove();
                    }
                } catch (Exception e) {
                    AppLogger.error(NonMemberPaymentAdapter.class.getName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            // The position is read before removal. notifyItemRemoved animates the gap, and the
            // range change rebinds the later rows at their new positions. For example, removing
            // index 1 of 4 leaves 3 items and rebinds from index 1 with a count of 3.
            int removedPosition = getAdapterPosition();
            items.remove(removedPosition);
            NonMemberPaymentAdapter.this.notifyItemRemoved(removedPosition);
            NonMemberPaymentAdapter.this.notifyItemRangeChanged(removedPosition, items.size());
            // Unlike offer deletion, this passes the whole remaining list.
            if (callback != null) {
                callback.onResult(AppUtils.createCommonModel(-1, ResultStatus.DELETE_BOOKING, items));
            }
        }

        private void dismissDeleteBookingDialog() {
            deleteBookingDialog.dismiss();
        }

        @Override
        public void onClick(View v) {
            // Each case first dismisses and drops any earlier dialog of the same kind, so at most
            // one dialog of each kind is open.
            switch (v.getId()) {
                case R.id.img_delete_offer:
                    if (deleteOfferDialog != null) {
                        deleteOfferDialog.dismiss();
                        deleteOfferDialog = null;
                    }
                    // The window background is made transparent, and because the dialog is not
                    // cancelable a back press won't close it. The callbacks are attached after
                    // show: the yes callback runs the deletion and the no callback only dismisses.
                    deleteOfferDialog = new CustomDialog(context, context.getString(R.string.delete_coupon), context.getString(R.string.delete_offer_msg), null, true);
                    Objects.requireNonNull(deleteOfferDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    deleteOfferDialog.setYesButtonText(context.getResources().getString(R.string.no));
                    deleteOfferDialog.setNoButtonText(context.getResources().getString(R.string.yes));
                    deleteOfferDialog.setCancelable(false);
                    deleteOfferDialog.show();
                    deleteOfferDialog.setYesCallback(() -> {
                        onDeleteOfferConfirmed();
                    });
                    deleteOfferDialog.setNoCallback(this::dismissDeleteOfferDialog);

                    break;
                case R.id.img_delete_booking:
                    if (deleteBookingDialog != null) {
                        deleteBookingDialog.dismiss();
                        deleteBookingDialog = null;
                    }
                    // Set up the same way as the offer dialog, using the booking strings and with
                    // onDeleteBookingConfirmed behind the yes callback.
                    deleteBookingDialog = new CustomDialog(context, context.getString(R.string.delete_booking), context.getString(R.string.delete_booking_msg), null, true);
                    Objects.requireNonNull(deleteBookingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    deleteBookingDialog.setYesButtonText(context.getResources().getString(R.string.no));
                    deleteBookingDialog.setNoButtonText(context.getResources().getString(R.string.yes));
                    deleteBookingDialog.setCancelable(false);
                    deleteBookingDialog.show();

                    deleteBookingDialog.setYesCallback(() -> {
                        onDeleteBookingConfirmed();
                    });
                    deleteBookingDialog.setNoCallback(this::dismissDeleteBookingDialog);
                    break;
            }
        }
    }
}
