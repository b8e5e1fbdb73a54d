package com.welriza.viya.transactions.dine.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.databinding.ItemAccessPassTransactionsBinding;
import com.welriza.viya.databinding.ItemBookTableTransactionBinding;
import com.welriza.viya.databinding.ItemCreditDebitBonusDineTransactionsBinding;
import com.welriza.viya.databinding.ItemPendingDineTransactionsBinding;
import com.welriza.viya.databinding.ItemSuccessDineTransactionsBinding;
import com.welriza.viya.databinding.ItemWebTransactionsBinding;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.txn.dine.presentation.view.fragment.TransactionDineFragment;
import com.welriza.viya.txn.dine.presentation.view.viewholder.AccessPassViewHolder;
import com.welriza.viya.txn.dine.presentation.view.viewholder.BookTableViewHolder;
import com.welriza.viya.txn.dine.presentation.view.viewholder.CreditBonusViewHolder;
import com.welriza.viya.txn.dine.presentation.view.viewholder.DebitBonusViewHolder;
import com.welriza.viya.txn.dine.presentation.view.viewholder.DinePendingViewHolder;
import com.welriza.viya.txn.dine.presentation.view.viewholder.DineSuccessOrderViewHolder;
import com.welriza.viya.txn.dine.presentation.view.viewholder.DineSuccessOthersViewHolder;
import com.welriza.viya.txn.dine.presentation.view.viewholder.DineSuccessViewHolder;
import com.welriza.viya.txn.dine.presentation.view.viewholder.WebTransactionViewHolder;
import com.wasl.viya.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists dine transactions, choosing the layout and holder by getFeedbackRating(). The same code
 * picks the view type, the holder cast in onBindViewHolder and whether a click is forwarded.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must therefore list the same codes.
 */
public class TransactionDineAdapter extends RecyclerView.Adapter {

    /**
     * Must be set through setClickListener before a row is clicked, because onItemClick calls it
     * without a null check.
     */
    ClickListener clickListener;

    private Context context;
    /**
     * addItems appends to this list, so a full reload needs clear() first.
     */
    List<DineTransaction> items = new ArrayList<>();

    /**
     * Passed to the holders for codes 124, 125, 126 and 101; inflation uses the parent's context
     * instead.
     */
    public TransactionDineAdapter(Context context) {
        this.context = context;
    }

    private void onItemClick(int pos, View view) {
        // items of type 124 and 125 do not react to clicks
        if (items.get(pos).getFeedbackRating() != 125
                && items.get(pos).getFeedbackRating() != 124) {
            clickListener.onItemClicked(items.get(pos));
        }
    }


    /**
     * Empties the list and rebinds, for example before loading the first page again.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows and rebinds them all. The passed list's elements are copied
     * into this adapter's list.
     */
    public void addItems(List<DineTransaction> homeLists) {
        items.addAll(homeLists);
        notifyDataSetChanged();
    }

    public void setClickListener(TransactionDineFragment itemClickListener) {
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
        // Any new code has to be added here, in onCreateViewHolder and in onBindViewHolder
        // together, or it has no layout.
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
        // Switches on the item's code again rather than on the holder type. The cast holds only
        // while that code matches the view type the holder was created for.
        switch (items.get(position).getFeedbackRating()) {

            case 96: {
                ((DineSuccessViewHolder) holder).bind(items.get(position));
                break;
            }
            case 97: {
                ((DineSuccessOthersViewHolder) holder).bind(items.get(position));
                break;
            }
            case 98: {
                ((DineSuccessOrderViewHolder) holder).bind(items.get(position));
                break;
            }
            case 99: {
                ((DinePendingViewHolder) holder).bind(items.get(position));
                break;
            }
            case 124: {
                ((CreditBonusViewHolder) holder).bind(items.get(position));
                break;
            }
            case 125: {
                ((DebitBonusViewHolder) holder).bind(items.get(position));
                break;
            }
            // Codes 127, 128 and 129 share one holder class and one layout.
            case 126:
                ((AccessPassViewHolder) holder).bind(items.get(position));
                break;
            case 127:
                ((WebTransactionViewHolder) holder).bind(items.get(position));
                break;
            case 128:
                ((WebTransactionViewHolder) holder).bind(items.get(position));
                break;
            case 129:
                ((WebTransactionViewHolder) holder).bind(items.get(position));
                break;
            case 101:
                ((BookTableViewHolder) holder).bind(items.get(position));
                break;
            default:
                break;
        }
        // The click listener is set again on each bind. The captured position stays current only
        // because every list change rebinds all rows through notifyDataSetChanged.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 96: {
                // Codes 96, 97 and 98 inflate the same layout but bind through different holder
                // classes.
                ItemSuccessDineTransactionsBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_success_dine_transactions, parent, false);
                return new DineSuccessViewHolder(itemViewBinding);
            }

            case 97: {
                ItemSuccessDineTransactionsBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_success_dine_transactions, parent, false);
                return new DineSuccessOthersViewHolder(itemViewBinding);
            }

            case 98: {
                ItemSuccessDineTransactionsBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_success_dine_transactions, parent, false);
                return new DineSuccessOrderViewHolder(itemViewBinding);
            }
            case 99: {
                ItemPendingDineTransactionsBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pending_dine_transactions, parent, false);
                return new DinePendingViewHolder(itemViewBinding);
            }

            case 124: {
                ItemCreditDebitBonusDineTransactionsBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_credit_debit_bonus_dine_transactions, parent, false);
                return new CreditBonusViewHolder(itemViewBinding, context);
            }
            case 125: {
                ItemCreditDebitBonusDineTransactionsBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_credit_debit_bonus_dine_transactions, parent, false);
                return new DebitBonusViewHolder(itemViewBinding, context);
            }
            case 126: {
                ItemAccessPassTransactionsBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_access_pass_transactions, parent, false);
                return new AccessPassViewHolder(itemViewBinding, context);
            }
            case 127:
            case 128:
            case 129: {
                ItemWebTransactionsBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_web_transactions, parent, false);
                return new WebTransactionViewHolder(itemViewBinding);
            }
            case 101: {
                ItemBookTableTransactionBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_book_table_transaction, parent, false);
                return new BookTableViewHolder(itemViewBinding, context);
            }
            default:
                return null;
        }
    }
}
