package com.belvifen.kqjr.activity.fragment;

import android.support.v4.app.Fragment;

/**
 * Shows an empty page in ProductDetailActivity, which hands it the project id as "str".
 */
public class ProjectDetailFragment extends Fragment {
}
