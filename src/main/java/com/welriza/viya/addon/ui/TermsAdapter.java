/*
 * Shows terms entries as HTML, one WebView per row, with a progress view while the content is
 * pending. Each holder owns a Handler, and binding posts the load of that row's term to it. The
 * load either renders the HTML or hides the WebView when the description is empty.
 */
package com.welriza.viya.addon.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.databinding.TermConditionBinding;
import com.welriza.viya.booking.model2.TypeDescription;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

public class TermsAdapter extends RecyclerView.Adapter<TermsAdapter.TermsHolder> {

    private List<TypeDescription> terms;
    /**
     * Holds only the binding of the last row created. Rows use their holder's own binding.
     */
    private TermConditionBinding binding;

    public TermsAdapter() {
        this.terms = Collections.emptyList();
    }

    private void loadTermsContent(TypeDescription term, TermsHolder termsHolder) {
        if (TextHelper.isNonEmpty(term.getDescription())) {
            termsHolder.binding.txtTermsTitle.setVisibility(View.GONE);
            // Text zoom is pinned at 100 percent and JavaScript is enabled. The HTML is then
            // loaded as UTF-8 with no base URL.
            termsHolder.binding.webview.getSettings().setTextZoom(100);
            termsHolder.binding.webview.getSettings().setJavaScriptEnabled(true);
            termsHolder.binding.webview.loadDataWithBaseURL(
                    null, term.getDescription(), "text/html", "UTF-8", null);
            termsHolder.binding.webview.setVisibility(View.VISIBLE);
        } else {
            termsHolder.binding.webview.setVisibility(View.GONE);
        }
        termsHolder.binding.progressItermTerms.setVisibility(View.GONE);

    }

    @Override
    public void onBindViewHolder(TermsHolder holder, int position) {
        TypeDescription term = terms.get(position);
        // INVISIBLE rather than GONE keeps the WebView's space while the progress view shows.
        holder.binding.webview.setVisibility(View.INVISIBLE);
        holder.binding.progressItermTerms.setVisibility(View.VISIBLE);
        // Shows the progress view first and loads the content after a short delay.
        Handler hr = holder.handler;
        // Cancels the holder's pending load, so a recycled holder never renders the term it was
        // bound to before.
        hr.removeCallbacksAndMessages(null);
        hr.postDelayed(() -> loadTermsContent(term, holder), 2000);

    }

    @Override
    public TermsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.item_term_condition,
                parent, false);
        return new TermsHolder(binding);
    }

    public void setTerms(List<TypeDescription> terms) {
        this.terms = terms;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    public class TermsHolder extends RecyclerView.ViewHolder {
        TermConditionBinding binding;
        /**
         * Uses the looper of the thread that creates the holder. onCreateViewHolder runs on the
         * main thread, so the posted loads run there too.
         */
        final Handler handler = new Handler();

        public TermsHolder(TermConditionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
