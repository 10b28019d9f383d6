package com.example.ahmad.project;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Background picker: shows the thumbnails of GalleryAdapter and reports the chosen index to the
 * host activity.
 */
public class Background extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Filled in onActivityCreated, once the fragment's layout is attached.
     */
    GridView gallery;
    /**
     * Static, like Myfragments.counterr, so the chosen index is shared by all instances.
     */
    static int counter=0;
    communcator comm;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity: onActivityCreated runs after onCreateView, so
        // R.layout.background is already in the activity's view tree.
        gallery=(GridView)getActivity().findViewById(R.id.bgallery);
        gallery.setAdapter(new GalleryAdapter(getActivity()));
        // The host activity must implement communcator, or this cast throws ClassCastException.
        comm=(communcator)getActivity();
        gallery.setOnItemClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.background, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Kept in the static before the callback, so brespond and any later reader of counter see
        // the same index.
        counter=position;
        comm.brespond(counter);
    }
}
