package com.welriza.viya.addon.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welriza.viya.booking.model.PlayerType2;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

/**
 * Its row count comes from the list passed to super, while rows are read from that list until one
 * is set through setItems. That list must hold at least as many entries as the first one.
 */
public class TextListArrayAdapter extends ArrayAdapter {

    private List<PlayerType2> items;
    private LayoutInflater inflater;

    public TextListArrayAdapter(Context context, int textViewResourceId,
                                List<PlayerType2> items) {
        super(context, textViewResourceId, items);
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    public void setItems(List<PlayerType2> items) {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. With a null root the
        // layout's own root params are not applied.
        View row = inflater.inflate(
                R.layout.item_list, null, true);
        TextView txt = (TextView) row.findViewById(R.id.txt_name);
        txt.setText(items.get(position).getPlayerTypeName());

        return row;
    }
}
