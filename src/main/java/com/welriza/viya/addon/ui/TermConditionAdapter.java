/*
 * Shows coupon terms, one row per coupon: an HTML-formatted title in a text view and the terms
 * HTML rendered in a WebView. Each part is hidden when its text fails isNonEmpty. setItems
 * replaces the list and rebinds every row.
 */
package com.welriza.viya.addon.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model2.CouponDetail;
import com.welriza.viya.databinding.TermConditionBinding;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

public class TermConditionAdapter extends RecyclerView.Adapter<TermConditionAdapter.TermConditionViewHolder> {
    private List<CouponDetail> items = Collections.emptyList();

    /**
     * Holds the binding from the latest onCreateViewHolder call; rows use their holder's own
     * binding.
     */
    private TermConditionBinding binding;

    @Override
    public TermConditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_term_condition, parent, false);
        return new TermConditionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TermConditionViewHolder holder, int position) {
        CouponDetail details = items.get(position);
        // Both views are made visible first, because a recycled row may have hidden one of them
        // for an earlier coupon.
        holder.binding.txtTermsTitle.setVisibility(View.VISIBLE);
        holder.binding.webview.setVisibility(View.VISIBLE);
        if (TextHelper.isNonEmpty(details.getCouponTitle())) {
            // Legacy mode separates block-level elements with blank lines.
            holder.binding.txtTermsTitle.setText(HtmlCompat.fromHtml(details.getCouponTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.txtTermsTitle.setVisibility(View.GONE);
        }

        // Fixes the WebView text zoom at 100 percent, so the system font size setting does not
        // scale the terms. JavaScript is then turned on for the loaded HTML.
        holder.binding.webview.getSettings().setTextZoom(100);
        holder.binding.webview.getSettings().setJavaScriptEnabled(true);

        if (TextHelper.isNonEmpty(details.getTermsAndConditions())) {
            // The HTML string is loaded directly as UTF-8, with no base URL and no history URL.
            holder.binding.webview.loadDataWithBaseURL(null, details.getTermsAndConditions(), "text/html", "UTF-8", null);
        } else {
            holder.binding.webview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<CouponDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class TermConditionViewHolder extends RecyclerView.ViewHolder {
        TermConditionBinding binding;

        public TermConditionViewHolder(TermConditionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
