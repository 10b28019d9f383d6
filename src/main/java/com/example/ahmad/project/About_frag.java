/*
 * Shows the about layout and passes a tap on its back image to the host activity. Once the
 * activity is created, the image is found among the activity's views, and its click calls aboutfra
 * on the activity.
 */
package com.example.ahmad.project;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class About_frag extends Fragment implements View.OnClickListener{
    public ImageView about_back;
    communcator about;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        about_back=(ImageView)getActivity().findViewById(R.id.about_back);
        // The host activity must implement communcator, or this cast throws ClassCastException.
        about=(communcator)getActivity();
        about_back.setOnClickListener(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about,container,false);
    }
    @Override
    public void onClick(View v) {
        about.aboutfra();
    }
}
