package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are shown in the order they were added, and each title is matched to its fragment by
 * index.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments =  new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int getCount() {
        // The page count comes only from fragments. The two lists stay the same length because
        // they are only filled together in addFragment.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Helper method to add fragment and there title one by one
     * @param fragment : Fragment which is to be added
     * @param title : Title of the fragment
     */
    public void addFragment(Fragment fragment, String title) {
        // Both lists are appended to as a pair, so titles.get(i) always belongs to
        // fragments.get(i).
        fragments.add(fragment);
        titles.add(title);
    }
}
