package com.galnelor.fnc.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    /** A fragment that handles the back key itself. */
    public interface OnBackClickListener {
        /** true when the back key was handled. */
        boolean onBackClick();
    }

    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId) {
        addFragment(fm, fragment, containerId, false);
    }

    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId, boolean isHide) {
        FragmentTransaction ft = fm.beginTransaction().add(containerId, fragment, fragment.getClass().getName());
        if (isHide) {
            ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    public static void showFragment(Fragment fragment) {
        fragment.getParentFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public static void hideFragment(Fragment fragment) {
        fragment.getParentFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /** Offers the back key to the fragment if it is showing and handles back keys. */
    public static boolean dispatchBackPress(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isHidden()
                && fragment instanceof OnBackClickListener && ((OnBackClickListener) fragment).onBackClick();
    }
}
