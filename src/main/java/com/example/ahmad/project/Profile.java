/*
 * Shows the chosen publisher's title, email, name, rating and remarks, which the caller puts in
 * static fields before adding this fragment. The image is fetched with Picasso without any
 * caching. The add button looks up the email in the local database. With no match it asks the host
 * to add the user; otherwise it changes or reports the stored publish status. The back button
 * notifies the host and then removes this fragment.
 */
package com.example.ahmad.project;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class Profile extends Fragment implements View.OnClickListener {
    /**
     * These statics are shared with the activity that fills them, and they keep their values after
     * the fragment is removed.
     */
    public static String title=null,email=null,firstname=null,secondname=null,rating=null;
    public static String Rmarks=null,url=null,password=null;
    ImageView imageView;
    TextView textView,authorname,pemaill,pratingg,pdescptionn;
    Button addcollection,profileback;
    communcator adduser;
    DatabaseHelper Data_object;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Data_object=new DatabaseHelper(getActivity());
        textView=(TextView)getActivity().findViewById(R.id.title);
        authorname=(TextView)getActivity().findViewById(R.id.authornamee);
        pemaill=(TextView)getActivity().findViewById(R.id.pemaill);
        pratingg=(TextView)getActivity().findViewById(R.id.pratingg);
        pdescptionn=(TextView)getActivity().findViewById(R.id.pdescrptionn);
        imageView=(ImageView)getActivity().findViewById(R.id.pimag);
        addcollection=(Button)getActivity().findViewById(R.id.addcollection);
        profileback=(Button)getActivity().findViewById(R.id.profileback);
        addcollection.setOnClickListener(this);
        profileback.setOnClickListener(this);
        // The host activity must implement communcator, or this cast throws ClassCastException.
        adduser=(communcator)getActivity();
        textView.setText(title);
        pemaill.setText(email);
        authorname.setText(firstname);
        pratingg.setText(rating);
        pdescptionn.setText(Rmarks);
        // Both caches are skipped, so the image is downloaded again each time a profile shows;
        // dddicon appears while it loads and if loading fails.
        Picasso.with(getActivity()).load(url).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.dddicon).error(R.drawable.dddicon).into(imageView);


    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.profile, container, false);
    }
        /**
         * Takes a title but stores nothing; the shown title comes from the static field.
         */
        public void setTitle(String title){

        }

    @Override
    public void onClick(View v) {
        if(R.id.addcollection==v.getId()){
            // An id of 0 is taken to mean the email has no stored user.
            int id=Data_object.matchee(email);
          if(id==0){
            adduser.adduser();
          }
            else {
              int state=Data_object.getpubstatus(id);
              // Status 1 is changed to 0 with a confirmation. Status 0 only shows a message, and
              // any other value does nothing.
              if(state==1){
                  Data_object.setpubstatues(0, id);
                  Toast.makeText(getActivity(), "ADD to Collection", Toast.LENGTH_LONG).show();
              }
              if(state==0) {
                  Toast.makeText(getActivity(), "All ready you have that diary", Toast.LENGTH_LONG).show();
              }
          }
        }
        if (R.id.profileback==v.getId()){
          // The host is notified before the removal is committed.
          adduser.adddata();
            FragmentManager bmanagerr= getFragmentManager();
            FragmentTransaction btransactionn = bmanagerr.beginTransaction();
           btransactionn.remove(this);
            btransactionn.commit();
        }
    }
}
