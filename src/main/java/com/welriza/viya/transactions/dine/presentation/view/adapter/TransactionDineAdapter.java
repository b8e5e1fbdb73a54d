/*
 * Renders a mixed list of dine history entries, choosing a row layout and view holder from the
 * integer each DineTransaction returns from getFeedbackRating. getItemViewType, onCreateViewHolder
 * and onBindViewHolder must stay in step on that code. The first maps the code to a view type, the
 * second builds the holder class for that type, and the third casts the holder back to the same
 * class before binding it. Items are appended with addItems or dropped with clear, and a tap on a
 * row reaches the click listener for every code except 124 and 125.
 */
package com.welriza.viya.transactions.dine.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.databinding.FiveTextBinding2;
import com.welriza.viya.databinding.ItemCreditDebitBonusDineTransactionsBinding;
import com.welriza.viya.databinding.LabelGridBinding;
import com.welriza.viya.databinding.ListTextBinding;
import com.welriza.viya.databinding.ThreeLabelBinding;
import com.welriza.viya.databinding.ThreeTextBinding;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.dine.booking.summary.DineTransactionListFragment;
import com.welriza.viya.history.viewholders.BookingStatusViewHolder;
import com.welriza.viya.history.viewholders.PaidOrderViewHolder;
import com.welriza.viya.history.viewholders.PartiallyPaidViewHolder;
import com.welriza.viya.history.viewholders.PaymentPendingViewHolder;
import com.welriza.viya.history.viewholders.PaymentStatusViewHolder;
import com.welriza.viya.history.viewholders.PointsEarnedViewHolder;
import com.welriza.viya.history.viewholders.PointsHistoryViewHolder;
import com.welriza.viya.history.viewholders.PointsRedeemedViewHolder;
import com.welriza.viya.history.viewholders.TransactionViewHolder;
import com.wasl.viya.app.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionDineAdapter extends RecyclerView.Adapter {

    /**
     * Set through setClickListener; onItemClick calls it with no null check, so it must be set
     * before a clickable row is tapped.
     */
    ClickListener clickListener;

    /**
     * Passed to the holders whose constructors take a Context; the inflaters use the parent's
     * context instead.
     */
    private Context context;
    /**
     * addItems appends without clearing, so a reload must call clear first or the rows repeat.
     */
    List<DineTransaction> items = new ArrayList<>();

    public TransactionDineAdapter(Context context) {
        this.context = context;
    }

    /**
     * pos is the position captured when the row was bound, and it is looked up in the current list
     * at tap time.
     */
    private void onItemClick(int pos, View view) {
        // items of type 124 and 125 do not react to clicks
        if (items.get(pos).getFeedbackRating() != 125
                && items.get(pos).getFeedbackRating() != 124) {
            clickListener.onItemClicked(items.get(pos));
        }
    }


    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<DineTransaction> homeLists) {
        items.addAll(homeLists);
        notifyDataSetChanged();
    }

    /**
     * The parameter type is the list fragment, which implements ClickListener, so only that
     * fragment type can be registered here.
     */
    public void setClickListener(DineTransactionListFragment itemClickListener) {
        clickListener = itemClickListener;
    }

    public interface ClickListener {
        void onItemClicked(DineTransaction dineTransaction);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the transaction type doubles as the view type; unknown types map to -1
        int type = items.get(position).getFeedbackRating();
        // Example: code 98 yields view type 98 and then a PaidOrderViewHolder, while code 100 is
        // not listed and gets the blank placeholder from onCreateViewHolder's default branch. A
        // new code must be added here and in both other switches.
        switch (type) {
            case 96:
                return 96;
            case 97:
                return 97;
            case 98:
                return 98;
            case 99:
                return 99;
            case 101:
                return 101;
            case 124:
                return 124;
            case 125:
                return 125;
            case 126:
                return 126;
            case 127:
                return 127;
            case 128:
                return 128;
            case 129:
                return 129;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each cast relies on getItemViewType having returned the same code for this position, so
        // the holder was built for that code. A code handled here but missing from getItemViewType
        // would reach the cast with a placeholder holder and throw ClassCastException.
        switch (items.get(position).getFeedbackRating()) {

            case 96: {
                ((PaymentPendingViewHolder) holder).bindPaymentPending(items.get(position));
                break;
            }
            case 97: {
                ((PartiallyPaidViewHolder) holder).bindPartiallyPaidOrder(items.get(position));
                break;
            }
            case 98: {
                ((PaidOrderViewHolder) holder).bindPaidOrder(items.get(position));
                break;
            }
            case 99: {
                ((PaymentStatusViewHolder) holder).bindPaymentStatus(items.get(position));
                break;
            }
            case 124: {
                ((PointsEarnedViewHolder) holder).bindPointsEarnedOrder(items.get(position));
                break;
            }
            case 125: {
                ((PointsRedeemedViewHolder) holder).bindPointsRedeemedOrder(items.get(position));
                break;
            }
            // Codes 127, 128 and 129 share TransactionViewHolder and bindDineItem, matching the
            // shared branch in onCreateViewHolder.
            case 126:
                ((PointsHistoryViewHolder) holder).bindOrderItem(items.get(position));
                break;
            case 127:
                ((TransactionViewHolder) holder).bindDineItem(items.get(position));
                break;
            case 128:
                ((TransactionViewHolder) holder).bindDineItem(items.get(position));
                break;
            case 129:
                ((TransactionViewHolder) holder).bindDineItem(items.get(position));
                break;
            case 101:
                ((BookingStatusViewHolder) holder).bindBookingStatus(items.get(position));
                break;
            // Unknown codes bind nothing, leaving the placeholder view empty.
            default:
                break;
        }
        // The click handler is attached to every row, including codes 124, 125 and unknown ones;
        // onItemClick does the filtering.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 96: {
                // Codes 96, 97 and 98 share the item_success_dine_transactions layout and differ
                // only in the holder class that binds it.
                ListTextBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_success_dine_transactions, parent, false);
                return new PaymentPendingViewHolder(itemViewBinding);
            }

            case 97: {
                ListTextBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_success_dine_transactions, parent, false);
                return new PartiallyPaidViewHolder(itemViewBinding);
            }

            case 98: {
                ListTextBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_success_dine_transactions, parent, false);
                return new PaidOrderViewHolder(itemViewBinding);
            }
            case 99: {
                LabelGridBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pending_dine_transactions, parent, false);
                return new PaymentStatusViewHolder(itemViewBinding);
            }

            // Codes 124 and 125 share one layout, and both holders receive the adapter's context.
            case 124: {
                ItemCreditDebitBonusDineTransactionsBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_credit_debit_bonus_dine_transactions, parent, false);
                return new PointsEarnedViewHolder(itemViewBinding, context);
            }
            case 125: {
                ItemCreditDebitBonusDineTransactionsBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_credit_debit_bonus_dine_transactions, parent, false);
                return new PointsRedeemedViewHolder(itemViewBinding, context);
            }
            case 126: {
                ThreeTextBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_access_pass_transactions, parent, false);
                return new PointsHistoryViewHolder(itemViewBinding, context);
            }
            case 127:
            case 128:
            case 129: {
                FiveTextBinding2 itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_web_transactions, parent, false);
                return new TransactionViewHolder(itemViewBinding);
            }
            // Booking rows have their own layout and also receive the context.
            case 101: {
                ThreeLabelBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_book_table_transaction, parent, false);
                return new BookingStatusViewHolder(itemViewBinding, context);
            }
            default:
                // An empty anonymous holder around a bare View lets RecyclerView still create a
                // row for any code the adapter does not know.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
    }
}
