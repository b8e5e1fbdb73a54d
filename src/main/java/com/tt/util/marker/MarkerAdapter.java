/*
 * Shows a list of integer marker kinds as a row of dot images, one ImageView per entry. setMarkers
 * supplies both the list and the context used to load drawables, so binding works only after it
 * has been called. Each dot is made in code with 4 dp of padding on every side.
 */
package com.tt.util.marker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.util.timewheel.WheelConstants;
import com.wasl.viya.app.R;

import java.util.ArrayList;
import java.util.List;

/** Row of step markers: a filled dot for a step done, an outlined dot for the current step, a plain dot for the rest. */
public class MarkerAdapter extends RecyclerView.Adapter<MarkerAdapter.MarkerHolder> {
    /**
     * Starts empty, so the adapter shows nothing until setMarkers is called.
     */
    private List<Integer> markers = new ArrayList<>();
    private Context context;

    public void setMarkers(List<Integer> markers, Context context) {
        // The list is stored, not copied; later changes to it appear only after another notify
        // call.
        this.markers = markers;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MarkerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView dot = new ImageView(parent.getContext());
        // Converts 4 dp to pixels; for example, a density of 2.0 gives 8 px of padding.
        int padding = (int) (4 * parent.getResources().getDisplayMetrics().density);
        dot.setPadding(padding, padding, padding, padding);
        return new MarkerHolder(dot);
    }

    @Override
    public void onBindViewHolder(@NonNull MarkerHolder holder, int position) {
        int kind = markers.get(position);
        // SHIMMER_TYPE (3) gets the placeholder dot; DONE (0) and CURRENT (1) get their own dots,
        // and PENDING (2) or any other value falls through to the default dot.
        int drawable = kind == WheelConstants.STEP_DONE ? R.drawable.steps_fill_dot
                : kind == WheelConstants.STEP_CURRENT ? R.drawable.steps_black_outline_dot
                : kind == WheelConstants.SHIMMER_TYPE ? R.drawable.placeholder_dot : R.drawable.steps_default_dot;
        ((ImageView) holder.itemView).setImageDrawable(ContextCompat.getDrawable(context, drawable));
    }

    @Override
    public int getItemCount() {
        return markers.size();
    }

    static class MarkerHolder extends RecyclerView.ViewHolder {
        MarkerHolder(ImageView dot) {
            super(dot);
        }
    }
}
