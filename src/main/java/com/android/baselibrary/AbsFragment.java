package com.android.baselibrary;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: a support Fragment, so that they run in the support
 * FragmentManager of their BaseActivity host.
 */
public abstract class AbsFragment extends Fragment {
}
