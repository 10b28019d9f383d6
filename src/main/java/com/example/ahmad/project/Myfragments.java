/*
 * Lets the user step through a ViewFlipper of fonts with back and next buttons and confirm with
 * ok. The chosen index is passed to the host activity through communcator.fontrespond. The index
 * lives in a static field, so it outlasts this fragment instance and selects the same font when
 * the view is built again.
 */
package com.example.ahmad.project;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

public class Myfragments extends Fragment implements View.OnClickListener {
    Button next,back,ok;
    ViewFlipper font;
    /**
     * Shared by every instance and kept between 0 and 18 by onClick.
     */
    static int counterr=0;
    communcator comm;
    public Myfragments() {
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up in the activity, so they must exist in the layout once this
        // fragment's view is attached.
        font= (ViewFlipper) getActivity().findViewById(R.id.filper);
        // A new view shows the font that the kept index names.
        font.setDisplayedChild(counterr);
        back=(Button) getActivity().findViewById(R.id.back);
        next=(Button)getActivity().findViewById(R.id.next);
        ok=(Button)getActivity().findViewById(R.id.ok);
        // The host activity must implement communcator, or this cast throws ClassCastException.
        comm=(communcator)getActivity();
        next.setOnClickListener(this);
        ok.setOnClickListener(this);
        back.setOnClickListener(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.font, container, false);

    }

    @Override
    public void onClick(View v) {
        // Back stops at 0 and next stops at 18, so the counter and the flipper move together: at
        // 18 a tap on next changes neither.
        if(R.id.back==v.getId()&&counterr>0){
            counterr--;
            font.showPrevious();
        }
        if (R.id.next==v.getId()&&counterr<18){
            counterr++;
            font.showNext();
        }
        if(R.id.ok==v.getId()){
            // Passes the current index to the host; the fragment itself stays in place.
            comm.fontrespond(counterr);
        }
    }
}
