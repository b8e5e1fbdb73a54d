/*
 * Lists golf transaction bookings in three row layouts picked per item by getItemViewType: member
 * rows, non-member rows and tournament rows. The caller supplies the list through setTransactions
 * or empties it with clearTransactions, and both redraw the whole list. Member rows show the first
 * course's name, the brand or club-spend text, the amount, the date and the status. Non-member
 * rows hand the course list and formatted amount to a nested CourseAdapter, and tournament rows
 * show the first course's tournament details and earned points. Taps reach
 * TransactionsClickInterface by reference id: member rows as detail clicks, tournament rows as
 * cancel clicks, and non-member rows and their course items as share clicks.
 */
package com.welriza.viya.transactions.golf.presentation.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model4.TransactionListResponse;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.ImageListBinding;
import com.welriza.viya.databinding.InfoBarBinding;
import com.welriza.viya.databinding.InfoCardBinding;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.transactions.golf.presentation.view.click_interfaces.TransactionsClickInterface;
import com.wasl.viya.app.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CourseAdapter.ItemClickListner {

    /**
     * Overwritten by each non-member bind, so it holds the last one bound; it is read only within
     * that bind.
     */
    private TransactionListResponse.TransactionBooking selectedTransaction;

    /**
     * Starts as an empty list, so getItemCount returns 0 before setTransactions is called.
     */
    private List<TransactionListResponse.TransactionBooking> transactions = new ArrayList<>();
    private TransactionsClickInterface clickListener;
    /**
     * Put, with a space, before every amount shown, and passed on to CourseAdapter.
     */
    private String currency;

    /**
     * Each of these holds the binding from the latest inflation of its layout; binds read the
     * holder's own binding.
     */
    private InfoBarBinding tournamentBinding;

    private InfoCardBinding memberBinding;
    private ImageListBinding nonMemberBinding;

    public TransactionsAdapter(TransactionsClickInterface clickListener, String currency) {
        this.clickListener = clickListener;
        this.currency = currency;

    }

    /**
     * Looks up the row's transaction again at tap time, using the position captured at bind.
     */
    private void onMemberClick(int position, View view) {
        clickListener.onDetailClick(transactions.get(position).getReferrenceId(), transactions.get(position).getAppChannel());
    }

    private void onTournamentClick(int position, View view) {
        clickListener.onCancelClick(transactions.get(position).getReferrenceId());
    }


    private void onNonMemberClick(int position, View view) {
        clickListener.onShareClick(transactions.get(position).getReferrenceId());
    }


    /**
     * Clears whichever list is held; after setTransactions, that is the caller's own list object.
     */
    public void clearTransactions() {
        this.transactions.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setTransactions(List<TransactionListResponse.TransactionBooking> transactions) {
        this.transactions = transactions;
        notifyDataSetChanged();
    }

    /**
     * Called by the nested CourseAdapter with the position it was built with, so a course tap
     * shares its parent transaction.
     */
    @Override
    public void onItemClick(int position) {
        clickListener.onShareClick(transactions.get(position).getReferrenceId());
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        private InfoCardBinding binding;

        public MemberViewHolder(InfoCardBinding infoCardBinding) {
            super(infoCardBinding.getRoot());
            this.binding = infoCardBinding;
        }
    }

    public class NonMemberViewHolder extends RecyclerView.ViewHolder {
        private ImageListBinding binding;

        public NonMemberViewHolder(ImageListBinding nonMemberBinding) {
            super(nonMemberBinding.getRoot());
            this.binding = nonMemberBinding;
        }
    }

    public class TournamentViewHolder extends RecyclerView.ViewHolder {
        private InfoBarBinding binding;

        public TournamentViewHolder(InfoBarBinding tournamentBinding) {
            super(tournamentBinding.getRoot());
            this.binding = tournamentBinding;
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    // 1 = member booking, 2 = non-member booking, 3 = tournament
    @Override
    public int getItemViewType(int position) {


        // The category is checked first, so a "Tournament" booking is type 3 whatever its customer
        // type.
        if (transactions.get(position).getBookingCategory() != null && transactions.get(position).getBookingCategory().equalsIgnoreCase("Tournament")) {
            return 3;
        }

        // A missing customer type is treated as a member.
        if (transactions.get(position).getCustomerType() == null) {
            return 1;
        }
        if (transactions.get(position).getCustomerType() != null && transactions.get(position).getCustomerType().equalsIgnoreCase("MEMBER")) {
            return 1;
        } else if (transactions.get(position).getCustomerType() != null && transactions.get(position).getCustomerType().equalsIgnoreCase("NONMEMBER")) {
            return 2;
        }

        // Example: customer type "GUEST" returns 0, and onCreateViewHolder throws for that type.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // With recycling off, a holder is not reused for another position. Text that member rows
        // set only when courses exist therefore cannot carry over from an earlier row.
        holder.setIsRecyclable(false);

        if (getItemViewType(position) == 1) {

            // Member rows write through memberBinding, the binding held by this row's holder.
            TransactionListResponse.TransactionBooking tr = transactions.get(position);
            TransactionsAdapter.MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            InfoCardBinding memberBinding = memberViewHolder.binding;

            // A CLUB_SPENT channel, matched ignoring case, shows the club-spend description; any
            // other or empty channel shows the first course's brand when there are courses.
            if (TextHelper.isNonEmpty(tr.getAppChannel())) {
                String appChannel = tr.getAppChannel();
                if (appChannel.equalsIgnoreCase("CLUB_SPENT")) {
                    memberBinding.thirdText.setText(tr.getClubSpendDescription());
                } else {
                    if (TextHelper.hasItems(tr.getCourseList())) {
                        memberBinding.thirdText.setText(tr.getCourseList().get(0).getBrandName());
                    }
                }
            } else {
                if (TextHelper.hasItems(tr.getCourseList())) {
                    memberBinding.thirdText.setText(tr.getCourseList().get(0).getBrandName());
                }
            }

            // The amount is parsed once to format it and once to test it. It must be above 0 for
            // the amount line to show, so "0" hides the line.
            String amt = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(tr.getAmount()));

            Double dAmt = FormatUtils.INSTANCE.parseDouble(tr.getAmount());

            if (dAmt > 0) {
                memberBinding.secondText.setVisibility(View.VISIBLE);
                memberBinding.secondText.setText(currency + " " + amt);
            } else {
                memberBinding.secondText.setVisibility(View.GONE);
            }

            if (TextHelper.hasItems(tr.getCourseList())) {
                memberBinding.firstText.setText(tr.getCourseList().get(0).getCourseName());
            }

            if (TextHelper.hasItems(tr.getCourseList())) {
                memberBinding.fifthText.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", tr.getCourseList().get(0).getBookingDate()) + " " + tr.getCourseList().get(0).getBookTime());
            }

            // The status comes from the first course only. CANCELLED and BOOKED, ignoring case,
            // get their own text and colour; any other status, or no courses, hides the label.
            if (TextHelper.hasItems(tr.getCourseList())) {
                if (tr.getCourseList().get(0).getStatus() != null && tr.getCourseList().get(0).getStatus().equalsIgnoreCase("CANCELLED")) {
                    memberBinding.fourthText.setVisibility(View.VISIBLE);
                    memberBinding.fourthText.setTextColor(AppUtils.getColor2(R.color.terra_cotta_color));
                    memberBinding.fourthText.setText(ViyaApp.getInstance().getResources().getString(R.string.booking_cancelled));
                } else if (tr.getCourseList().get(0).getStatus() != null && tr.getCourseList().get(0).getStatus().equalsIgnoreCase("BOOKED")) {
                    memberBinding.fourthText.setVisibility(View.VISIBLE);
                    memberBinding.fourthText.setText(ViyaApp.getInstance().getResources().getString(R.string.booking_confirmed));
                    memberBinding.fourthText.setTextColor(AppUtils.getColor2(R.color.bright_cerluen));
                } else {
                    memberBinding.fourthText.setVisibility(View.GONE);
                }
            } else {
                memberBinding.fourthText.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> onMemberClick(position, v));

        } else if (getItemViewType(position) == 2) {

            selectedTransaction = transactions.get(position);

            TransactionsAdapter.NonMemberViewHolder nonMemberViewHolder = (NonMemberViewHolder) holder;

            nonMemberViewHolder.binding.imageList.setLayoutManager(new LinearLayoutManager(nonMemberViewHolder.itemView.getContext()));

            // The grouped amount, the currency, the course list and this row's position go to
            // CourseAdapter, with this adapter as its item listener.
            String amt = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(selectedTransaction.getAmount()));

            nonMemberViewHolder.binding.imageList.setAdapter(new CourseAdapter(amt, currency, selectedTransaction.getCourseList(), position, this));

            // Sets the tap for the whole row; item taps inside the nested list reach onItemClick.
            holder.itemView.setOnClickListener(v -> onNonMemberClick(position, v));

        } else if (getItemViewType(position) == 3) {

            TransactionListResponse.TransactionBooking tr = transactions.get(position);

            TransactionsAdapter.TournamentViewHolder tournamentViewHolder = (TournamentViewHolder) holder;
            InfoBarBinding tournamentBinding = tournamentViewHolder.binding;

            String amt = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(tr.getAmount()));

            tournamentBinding.subtitleText.setText(currency + " " + amt);

            // Tournament rows read the first course, so a row without courses shows its amount
            // alone; its tap still goes to the cancel callback.
            if (!TextHelper.hasItems(tr.getCourseList())) {
                holder.itemView.setOnClickListener(v -> onTournamentClick(position, v));
                return;
            }
            tournamentBinding.footerText.setText(tr.getCourseList().get(0).getTournamentName());

            tournamentBinding.hintText.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", tr.getCourseList().get(0).getBookingDate()) + " " + tr.getCourseList().get(0).getBookTime());

            tournamentBinding.titleText.setText(tr.getCourseList().get(0).getCourseName());

            // The raw status text is shown. Only CANCELLED, ignoring case, gets the terra cotta
            // colour; any other non-empty status uses rich electric blue.
            if (TextHelper.isNonEmpty(tr.getCourseList().get(0).getStatus())) {

                tournamentBinding.actionText.setVisibility(View.VISIBLE);
                tournamentBinding.actionText.setText(tr.getCourseList().get(0).getStatus());

                if (tr.getCourseList().get(0).getStatus().equalsIgnoreCase("CANCELLED")) {
                    tournamentBinding.actionText.setTextColor(AppUtils.getColor2(R.color.terra_cotta_color));
                } else {
                    tournamentBinding.actionText.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue));
                }


            } else {
                tournamentBinding.actionText.setVisibility(View.GONE);
            }

            // Example: an earn point of "25" shows "+25 " and the localized points string, and "0"
            // hides the line.
            if (FormatUtils.INSTANCE.parseInt(tr.getCourseList().get(0).getEarnPoint()) > 0) {
                tournamentBinding.valueText.setVisibility(View.VISIBLE);
                tournamentBinding.valueText.setText("+" + tr.getCourseList().get(0).getEarnPoint() + " " + ViyaApp.getInstance().getResources().getString(R.string.pts));
            } else {
                tournamentBinding.valueText.setVisibility(View.GONE);
            }



            holder.itemView.setOnClickListener(v -> onTournamentClick(position, v));

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each inflation also overwrites the matching adapter-level binding field.
        switch (viewType) {
            // Each case inflates the layout for one view type.
            case 1: {
                memberBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_child_golf_member_transaction, parent, false);
                return new TransactionsAdapter.MemberViewHolder(memberBinding);
            }
            case 2: {
                nonMemberBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_child_golf_non_member_transaction, parent, false);
                return new TransactionsAdapter.NonMemberViewHolder(nonMemberBinding);
            }
            case 3: {
                tournamentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_child_tournament_transaction, parent, false);
                return new TransactionsAdapter.TournamentViewHolder(tournamentBinding);
            }
            // Logs and throws for any other type, such as 0 from getItemViewType, instead of
            // returning a holder.
            default: {
                String error = "Unexpected value: " + viewType;
                AppLogger.error(TransactionsAdapter.class.getSimpleName(), error);
                throw new IllegalStateException(error);
            }
        }

    }
}
