package com.garlazo.trainingbase.scjzzyjsxy.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the home fragments: getLifecycleActivity() is the activity the fragment is attached to.
 */
public class BaseFragment extends Fragment {

    protected FragmentActivity getLifecycleActivity() {
        return requireActivity();
    }
}
