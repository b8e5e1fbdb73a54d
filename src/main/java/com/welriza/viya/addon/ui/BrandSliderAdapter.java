/*
 * Supplies the pages of a ViewPager from a list of ClubInfo entries. Each page is inflated from
 * item_club_slider and shows the club name and a club image sized to the screen width. The page's
 * root view is returned as its key. Tapping the name opens an InfoDialogFragment carrying that
 * entry, and a field keeps only the latest dialog, so a new tap first dismisses the previous one.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.booking.model2.ClubInfo;
import com.welriza.viya.dialogs.InfoDialogFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.ImageLoader;
import com.wasl.viya.app.R;

import java.util.List;
import java.util.Objects;

public class BrandSliderAdapter extends PagerAdapter {
    private Context context;
    private List<ClubInfo> brands;
    /**
     * Holds the dialog most recently shown. It is replaced on every tap and never set back to
     * null.
     */
    private InfoDialogFragment brandDialog;

    public BrandSliderAdapter(Context context, List<ClubInfo> brands) {
        this.context = context;
        this.brands = brands;
    }

    /**
     * Passes the entry at position under the key PASS_BRAND_MODEL. The context must be a
     * HomeActivity, because its support fragment manager hosts the dialog; any other context fails
     * the cast. With setCancelable(false), a back press or an outside touch won't close the
     * dialog.
     */
    private void openBrandDialog(int position, View view) {
        if (brandDialog != null) {
            brandDialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("PASS_BRAND_MODEL", brands.get(position));
        brandDialog = new InfoDialogFragment(context);
        bundle.putParcelable("PASS_BRAND_MODEL", brands.get(position));
        brandDialog = new InfoDialogFragment(context);
        brandDialog.setArguments(bundle);
        brandDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        brandDialog.setCancelable(false);
        brandDialog.show(Objects.requireNonNull((HomeActivity) context).getSupportFragmentManager(), brandDialog.getTag());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it is removed directly. A
        // failure is logged and recorded in Crashlytics instead of propagating.
        View view = (View) object;
        try {
            container.removeView(view);
        } catch (Exception e) {
            AppLogger.error(BrandSliderAdapter.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A plain identity check is enough because instantiateItem uses the inflated view itself
        // as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with attachToRoot false and then added to the container just before
        // it is returned, because PagerAdapter requires the page to be in the container by then.
        View view = layoutInflater.inflate(R.layout.item_club_slider, container, false);
        ImageView imClubSlider = (ImageView) view.findViewById(R.id.imClubSlider);
        TextView brandTitle = (TextView) view.findViewById(R.id.infoText);
        // The lambda captures this page's position, so a tap passes the entry at that index to the
        // dialog.
        brandTitle.setOnClickListener(v -> {
            openBrandDialog(position, v);
        });
        brandTitle.setText(brands.get(position).getClubName());
        // The image view's height is overridden at runtime, and requestLayout makes the new height
        // take effect. The loader gets the screen width and this same height, so the image is
        // resized to the box it fills.
        int height = DisplayScale.widthDivisor(DisplayScale.scaleMax);
        imClubSlider.getLayoutParams().height = height;
        imClubSlider.requestLayout();
        ImageLoader.loadResizedImage(imClubSlider, brands.get(position).getClubImage(), DisplayScale.getScreenWidth(), height,
                ViyaApp.getInstance().getDrawable(R.drawable.place_holder_viya), false);
        container.addView(view);
        return view;
    }


}
