/*
 * Dialog that lists course entries in a vertical RecyclerView. It passes the list, the click
 * listener and the currently selected value straight to the adapter, which handles the rows and
 * their clicks.
 */
package com.welriza.viya.util.alertDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.databinding.ListOnlyBinding;
import com.welriza.viya.booking.model4.CourseListResponse;
import com.welriza.viya.util.alertDialog.adapter.FilterAdapter;
import com.wasl.viya.app.R;

import java.util.List;

public class FilterDialog extends Dialog {

    /**
     * Kept by reference and handed to the adapter unchanged, so changes to the list made before
     * onCreate appear in the dialog.
     */
    private List<CourseListResponse.Course> filters;
    private FilterAdapter.FilterClickListner listener;
    String selectedValue;

    public FilterDialog(Context context, List<CourseListResponse.Course> data,
                        FilterAdapter.FilterClickListner listner, String selectedValue) {
        super(context);
        this.filters = data;
        this.listener = listner;
        this.selectedValue = selectedValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListOnlyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_filter_dialog, null, false);
        setContentView(binding.getRoot());
        // The default LinearLayoutManager lays the courses out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvCourses.setLayoutManager(layoutManager);
        // The adapter is built in onCreate from the constructor arguments, so those are the values
        // the rows use.
        FilterAdapter adapter = new FilterAdapter(filters, listener, selectedValue);
        binding.rvCourses.setAdapter(adapter);
    }
}
