// Stand-in for the maker's scanlibrary module (not served): the crop editor shows the picture
// saved under "selectedBitmap"; cropping itself needs the module's native code, which is absent,
// so finishing keeps the picture as it is.
package com.scanlibrary;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlerex.customcamera.camera.ActionType;

public class EditFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        image.setImageURI((Uri) getArguments().getParcelable("selectedBitmap"));
        return image;
    }

    public boolean finishEditingImage(ActionType actionType) {
        return true;
    }
}
