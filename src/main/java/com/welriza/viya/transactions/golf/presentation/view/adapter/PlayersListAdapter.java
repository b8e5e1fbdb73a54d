/*
 * Shows each booking player with number, type, name, green fee, add-ons and a row total. The total
 * is the parsed player price plus the sum of the parsed add-on prices. The add-on and green-fee
 * labels appear only when the player has add-ons, while the total label is always shown. All
 * amounts are prefixed with the aed string resource, not a per-booking currency.
 */
package com.welriza.viya.transactions.golf.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.SixLabelBinding2;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.booking.model4.CartItem;
import com.wasl.viya.app.R;

import java.util.List;

public class PlayersListAdapter extends RecyclerView.Adapter<PlayersListAdapter.PlayersListViewHolder> {
    private SixLabelBinding2 binding;
    private List<BookingSummary.BookingPlayer> players;
    public PlayersListAdapter(List<BookingSummary.BookingPlayer> players){

        this.players= players;
    }
    @Override
    public PlayersListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_players_list, parent, false);
        return new PlayersListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlayersListViewHolder holder, int position) {
        holder.binding.label3.setVisibility(View.VISIBLE);
        holder.binding.label6.setText(ViyaApp.getInstance().getString(R.string.player)+" "+players.get(position).getPlayerNumber());
        holder.binding.label1.setText(players.get(position).getPlayerType());
        holder.binding.label2.setText(players.get(position).getPlayerFirstName() + " " + players.get(position).getPlayerLastName());
        // Reset for each row, so each player's total includes only that player's add-ons.
        double total =0;
        StringBuilder addonsBulider= new StringBuilder();
        if(TextHelper.hasItems(players.get(position).getAddOnItems())){
            holder.binding.label5.setVisibility(View.VISIBLE);
            holder.binding.label4.setVisibility(View.VISIBLE);
            // Add-ons "A" at "10" and "B" at "5.5" give a total of 15.5, and the builder holds
            // "A,B," before TextHelper.removeTrailingComma is applied.
            for(CartItem cartItem : players.get(position).getAddOnItems()){
                addonsBulider.append(cartItem.getItemName()).append(",");
                total= total+FormatUtils.INSTANCE.parseDouble(cartItem.getItemPrice());
            }
            TextHelper.removeTrailingComma(addonsBulider);
            holder.binding.label4.setText(ViyaApp.getInstance().getResources().getString(R.string.aed)+" "+ FormatUtils.INSTANCE.formatGroupedDecimal(total)+" "+"("+addonsBulider+")");
        }else{
            holder.binding.label5.setVisibility(View.GONE);
            holder.binding.label4.setVisibility(View.GONE);
        }
        // Set on every bind whether or not label5 is visible; its visibility comes only from the
        // add-on check above.
        holder.binding.label5.setText(ViyaApp.getInstance().getResources().getString(R.string.aed)+" "+ FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(players.get(position).getPrice()))+" "+ ViyaApp.getInstance().getResources().getString(R.string.green_fee));
        // With price "100" and the add-ons above, 100 + 15.5 = 115.5, which formatGroupedDecimal
        // formats for label3.
        String priceString= FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(players.get(position).getPrice())+total);
        holder.binding.label3.setText(ViyaApp.getInstance().getString(R.string.aed)+ " "+priceString);
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public class PlayersListViewHolder extends RecyclerView.ViewHolder {
        private SixLabelBinding2 binding;
        public PlayersListViewHolder(SixLabelBinding2 itemView) {
            super(itemView.getRoot());
            this.binding=itemView;
        }
    }
}
