package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SimpleCardFragment extends Fragment{

    public SimpleCardFragment(){

    }

    public Context context;
    public SimpleCardFragment(Context context){
        this.context = context;
    }

    public String mTitle;
    /**
     * This is an instance method. The new fragment takes this fragment's context and the given
     * title; the title is also kept in its arguments, which a fragment the system recreates keeps.
     */
    public SimpleCardFragment getInstance(String title) {
        SimpleCardFragment sf = new SimpleCardFragment(context);
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the inflater's context: a fragment the system recreates has no stored context.
        TextView tv = new TextView(inflater.getContext());
        tv.setText(mTitle);
        return tv;
    }
}
