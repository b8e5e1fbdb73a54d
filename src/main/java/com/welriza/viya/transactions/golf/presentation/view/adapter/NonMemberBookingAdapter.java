/*
 * Shows booking entries as cards with course and brand names, player and hole counts, coupon
 * savings, date and time, a nested PlayersListAdapter for the players, a status label, and modify
 * and cancel buttons. Button taps go to TxnNonMemberClickInterface: cancel passes the row
 * position, and modify passes a common model built around the entry. setModifyProgress lets the
 * caller swap the modify text for a progress view on a given holder.
 */
package com.welriza.viya.transactions.golf.presentation.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.DetailBinding;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.transactions.golf.presentation.view.click_interfaces.TxnNonMemberClickInterface;
import com.wasl.viya.app.R;

import java.util.List;

public class NonMemberBookingAdapter extends RecyclerView.Adapter<NonMemberBookingAdapter.BookingViewHolder> implements View.OnClickListener {

    /**
     * Kept as passed; getItemCount and each bind read it by position.
     */
    private List<BookingSummary.BookingEntry> bookings;

    /**
     * Overwritten by each inflation, so it holds the last created row's binding; binds use
     * holder.binding.
     */
    private DetailBinding binding;

    /**
     * Supplies the players and holes label strings; other strings come from ViyaApp.
     */
    private Context context;

    /**
     * Set on each bind, so it holds the position of the last row bound; onClick reads it.
     */
    private int position;

    /**
     * May be null; then both buttons stay hidden, and onCancelClick and onDetailsClick do nothing.
     */
    private TxnNonMemberClickInterface clickListener;

    public class BookingViewHolder extends RecyclerView.ViewHolder {

        private DetailBinding binding;

        public BookingViewHolder(DetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public NonMemberBookingAdapter(Context context, List<BookingSummary.BookingEntry> bookings, TxnNonMemberClickInterface clickListener) {
        this.context = context;
        this.bookings = bookings;
        this.clickListener = clickListener;
    }

    /**
     * Returns at once for a null holder, and otherwise casts it to BookingViewHolder, so it
     * expects a holder made by this adapter. A true flag blanks the modify text and shows the
     * progress view found by id in the row; false restores the localized modify text and hides
     * that view.
     */
    public void setModifyProgress(RecyclerView.ViewHolder viewHolder, boolean flag) {

        if (viewHolder == null) {
            return;
        }

        BookingViewHolder vh = (BookingViewHolder) viewHolder;

        if (flag) {
            vh.binding.modifyButton.setText("");
            viewHolder.itemView.findViewById(R.id.progress_modify).setVisibility(View.VISIBLE);
        } else {
            vh.binding.modifyButton.setText(ViyaApp.getInstance().getString(R.string.modify));
            viewHolder.itemView.findViewById(R.id.progress_modify).setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BookingViewHolder holder, @SuppressLint("RecyclerView") int position) {

        this.position = position;

        BookingSummary.BookingEntry entry = bookings.get(position);

        // Fields are set through the binding of the holder being bound.
        DetailBinding binding = holder.binding;
        binding.courseNameText.setText(entry.getCourseName());
        binding.brandNameText.setText(entry.getBrandName());

        // Example: 4 players and 18 holes read as "4 " plus the players string and "18 " plus the
        // holes string.
        binding.playersText.setText(entry.getNoOfPlayers() + " " + context.getString(R.string.players));
        binding.holesText.setText(entry.getHoles() + " " + context.getString(R.string.holes));

        if (entry.getCouponDetail() != null) {

            // Once a coupon detail is present, its coupon id is required to be non-null. Savings show
            // only when the coupon id is non-empty and parses to non-zero.
            if (!entry.getCouponDetail().getCouponId().equals("")) {

                // A coupon id that parses to 0 hides the savings, the same as an empty one.
                if (FormatUtils.INSTANCE.parseInt(entry.getCouponDetail().getCouponId()) != 0) {
                    binding.savingLayout.setVisibility(View.VISIBLE);

                    // Example: a discount value of "25" parses above zero, so the saving line and
                    // the negative discount line both show its grouped format. A value of "0"
                    // gives the fixed 0.00 texts.
                    if (FormatUtils.INSTANCE.parseDouble(entry.getCouponDetail().getDiscountValue()) > 0) {
                        binding.couponDescText.setText(entry.getCouponDetail().getCouponTitle());

                        String amt = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(entry.getCouponDetail().getDiscountValue()));

                        binding.savingText.setText(ViyaApp.getInstance().getString(R.string.save_aed) + " " + amt);
                        binding.discountText.setText(ViyaApp.getInstance().getString(R.string.aed) + " -" + amt);
                    } else {
                        binding.couponDescText.setText(entry.getCouponDetail().getCouponTitle());
                        binding.savingText.setText(ViyaApp.getInstance().getString(R.string.save_aed) + " 0.00 ");
                        binding.discountText.setText(ViyaApp.getInstance().getString(R.string.aed) + " -0.00");
                    }

                } else {
                    binding.savingLayout.setVisibility(View.GONE);
                }

            } else {
                binding.savingLayout.setVisibility(View.GONE);
            }

        } else {
            binding.savingLayout.setVisibility(View.GONE);
        }

        // The booking date is reformatted through DateUtils2 and joined to the book time with a
        // comma.
        binding.bookingDateText.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", entry.getBookingDate()) + ", " + entry.getBookTime());

        binding.playersList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // A new inner adapter for this entry's player list is set on every bind.
        binding.playersList.setAdapter(new PlayersListAdapter(entry.getPlayerList()));

        // Status matching ignores case; any other status, or none, hides the label.
        if (entry.getStatus() != null && entry.getStatus().equalsIgnoreCase("CANCELLED")) {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setTextColor(AppUtils.getColor2(R.color.terra_cotta_color));
            binding.statusText.setText(ViyaApp.getInstance().getResources().getString(R.string.booking_cancelled));
        } else if (entry.getStatus() != null && entry.getStatus().equalsIgnoreCase("BOOKED")) {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setText(ViyaApp.getInstance().getResources().getString(R.string.booking_confirmed));
            binding.statusText.setTextColor(AppUtils.getColor2(R.color.bright_cerluen));
        } else {
            binding.statusText.setVisibility(View.GONE);
        }

        // Past or cancelled bookings can be neither modified nor cancelled
        if (Boolean.TRUE.equals(!entry.getUpcoming()) || (entry.getStatus() != null && entry.getStatus().equalsIgnoreCase("CANCELLED"))) {
            binding.cancelButton.setVisibility(View.GONE);
            binding.modifyButton.setVisibility(View.GONE);
        } else {
            if (clickListener == null) {
                binding.cancelButton.setVisibility(View.GONE);
                binding.modifyButton.setVisibility(View.GONE);
            } else {

                // A null modify or cancel flag counts as false and hides that button.
                if (Boolean.TRUE.equals(entry.getModify())) {
                    binding.modifyButton.setVisibility(View.VISIBLE);
                } else {
                    binding.modifyButton.setVisibility(View.GONE);
                }

                if (Boolean.TRUE.equals(entry.getCancel())) {
                    binding.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    binding.cancelButton.setVisibility(View.GONE);
                }

                binding.modifyButton.setOnClickListener(this);

            }

        }

        // These listeners are set on every bind, whatever branch ran above, and capture this
        // bind's position and entry; each handler checks clickListener itself.
        binding.cancelButton.setOnClickListener(v -> onCancelClick(position, v));
        binding.modifyButton.setOnClickListener(v -> onDetailsClick(position, entry, v));

    }


    /**
     * Passes the row position to onPositionClick; the view is not used.
     */
    private void onCancelClick(int position, View v) {
        if (clickListener != null) {
            clickListener.onPositionClick(position);
        }
    }

    /**
     * Builds the callback model with AppUtils.createCommonModel from the position,
     * ResultStatus.ITEM_CLICK and the entry.
     */
    private void onDetailsClick(int position, BookingSummary.BookingEntry entry, View v) {
        if (clickListener != null) {
            clickListener.onItemSelected(AppUtils.createCommonModel(position, ResultStatus.ITEM_CLICK, entry));
        }

    }


    @NonNull
    @Override
    public BookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_transaction_non_member_booking_details, parent, false);
        return new BookingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnModify) {
            clickListener.onItemSelected(AppUtils.createCommonModel(115, ResultStatus.ITEM_CLICK, bookings.get(position)));
        }
    }
}
