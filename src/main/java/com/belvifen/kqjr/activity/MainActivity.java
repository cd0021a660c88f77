package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.HomeFragment;
import com.belvifen.kqjr.activity.fragment.IngFragment;
import com.belvifen.kqjr.activity.fragment.MoreFragment;
import com.qishangzcgl.qishangdai.R;

/**
 * The launcher: the home (0), products (1) and more (2) tabs. unm is the tab to show, home on a
 * new launch; onResume shows it, so a screen sets unm and calls instance.onResume() to switch
 * tabs. A tab loads when its view is made, and is told fragmentSelected() when it is shown again.
 */
public class MainActivity extends BaseActivity {

    public static int unm = 0;
    public static MainActivity instance;

    /**
     * A tab that reloads when it is shown again.
     */
    public interface FragmentSelectedListener {
        void fragmentSelected();
    }

    private final Fragment[] fragments = {new HomeFragment(), new IngFragment(), new MoreFragment()};
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        if (savedInstanceState == null) {
            unm = 0;
        }
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_ing),
                findViewById(R.id.tab_more)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unm = index;
                    onResume();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean shownAgain = fragments[unm].isAdded();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == unm) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.main_container, fragments[i], String.valueOf(i));
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == unm);
        }
        transaction.commitNow();
        if (shownAgain && fragments[unm] instanceof FragmentSelectedListener) {
            ((FragmentSelectedListener) fragments[unm]).fragmentSelected();
        }
    }
}
