package com.belvifen.kqjr.activity.fragment;

import android.support.v4.app.Fragment;

/**
 * The project details of a product; ProductDetailActivity hands it the project id as "str". Only
 * that is known of it.
 */
public class ProjectDetailFragment extends Fragment {
}
