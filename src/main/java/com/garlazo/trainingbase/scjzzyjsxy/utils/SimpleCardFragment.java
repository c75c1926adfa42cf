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
     * title.
     */
    public SimpleCardFragment getInstance(String title) {
        SimpleCardFragment sf = new SimpleCardFragment(context);
        sf.mTitle = title;
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the stored context, so the fragment must be made through the context constructor or
        // getInstance before its view is built.
        TextView tv = new TextView(context);
        tv.setText(mTitle);
        return tv;
    }
}
