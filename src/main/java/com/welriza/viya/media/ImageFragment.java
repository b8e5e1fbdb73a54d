/*
 * Shows one image whose URL arrives as the data of an ApiResponse under the "COMMON_DATA_MODEL"
 * argument, read in onCreate and applied in setupViews once the view exists. When the status is
 * IMAGE_360_URL, a tap on the panorama layout opens a second ImageFragment in the home container
 * carrying code 102, and that copy hides the overlay and image view on a black background. A
 * GyroscopeObserver is created with the view, registered in onResume and unregistered in onPause,
 * using the context saved in onAttach.
 */
package com.welriza.viya.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.PanoramaBinding;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.ImageLoader;
import com.tt.util.panormaImageview.GyroscopeObserver;
import com.wasl.viya.app.R;

public class ImageFragment extends Fragment implements View.OnClickListener {
    PanoramaBinding binding;
    private GyroscopeObserver panoramaView;
    private ApiResponse dataModel;
    private Context context;

    private void showInHomeContainer(Fragment fragment) {
        FragmentNavigator.replaceFragment(context, fragment, R.id.home_container, 3);
    }

    /**
     * Reads dataModel on its first line, and onCreate sets that only when arguments exist.
     */
    private void setupViews() {
        int imageSize;
        if (dataModel.getStatus() == ResultStatus.IMAGE_360_URL){
            binding.panoramaLayout.setOnClickListener(this);
            // shareImage ends up hidden on both branches; only the click listener depends on the
            // status.
            binding.shareImage.setVisibility(View.GONE);
        }else
            binding.shareImage.setVisibility(View.GONE);
        if(dataModel.getCode() == 102){// 102: opened from a click on the 360 image
            binding.overlayLayout.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.GONE);
            binding.rootLayout.setBackgroundColor(AppUtils.getColor2(R.color.black));
        }
        // The computed size becomes the image view's height, and requestLayout applies it before
        // the image is loaded at screen width by that height, with a placeholder while it loads.
        imageSize = DisplayScale.widthDivisor(DisplayScale.scaleMid);
        binding.imageView.getLayoutParams().height = imageSize;
        binding.imageView.requestLayout();
        // The data is cast to String, so the model must carry the image URL as its data.
        ImageLoader.loadResizedImage(binding.imageView, (String) dataModel.getData(),DisplayScale.getScreenWidth(),imageSize, AppUtils.getDrawable2(R.drawable.place_holder_viya),false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for navigation in showInHomeContainer and for panoramaView.register in onResume.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments dataModel stays null, and setupViews then throws when it reads the
        // status.
        if (getArguments() != null) {
            dataModel = getArguments().getParcelable("COMMON_DATA_MODEL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_layout, container, false);
        // Created here so that onResume has an observer to register and onPause has one to unregister.
        panoramaView = new GyroscopeObserver();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that comes before onCreateView has created the observer.
        if (panoramaView != null) {
            panoramaView.unregister();
        }

    }

    @Override
    public void onClick(View v) {
        // A copy with code 102, so that this fragment's own dataModel keeps its code.
        ApiResponse model = AppUtils.createCommonModel(102, dataModel.getStatus(), dataModel.getData());
        Bundle bundle = new Bundle();
        // A fresh instance gets its own arguments bundle, so this fragment's state is left as it
        // was.
        Fragment fragment=new ImageFragment();
        bundle.putParcelable("COMMON_DATA_MODEL",model);
        fragment.setArguments(bundle);
        showInHomeContainer(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failed register is logged and reported to AnalyticsLogger, and the fragment keeps
        // running without gyroscope input.
        try {
            if (panoramaView != null) {
                panoramaView.register(context);
            }
        } catch (Exception e) {
            AppLogger.error(ImageFragment.class.getSimpleName(), e.getMessage());
            AnalyticsLogger.log(e.getMessage());
            AnalyticsLogger.recordException(e);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }
}
