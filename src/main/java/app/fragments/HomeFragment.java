/*
 * Shows a grid of nine home tiles and sends each tap to a screen. onCreate builds the titles and
 * icons arrays, and onCreateView passes both to GridAdapter and installs a click listener. The
 * listener reads the tapped cell's tag as its title. "More Services" and "Videos" open their own
 * screens and return early. Every other title is matched to a fixed title and an ApiUrls endpoint,
 * which go to CircularsActivity as the "title" and "url" extras.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import in.nic.bhopal.koushalam2.R;
import in.nic.bhopal.koushalam2.activity.CircularsActivity;
import in.nic.bhopal.koushalam2.activity.LoadPageActivityByUrl;
import in.nic.bhopal.koushalam2.activity.MoreServices;

import app.adapter.GridAdapter;
import app.media.ApiUrls;

public class HomeFragment extends BaseFragment
{

    GridView gridView;
    String[] titles;
    int[] icons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titles and icons run in parallel: index i of each describes the same tile, so adding,
        // removing or reordering an entry in one needs the same change in the other.
        titles = new String[]{"Circulars", "Orders", "Notices", "News", "Tenders", "Forms",
                "Events", "Videos", "More Services"};
        icons = new int[]{R.drawable.circulars, R.drawable.orders, R.drawable.notices, R.drawable.news,
                R.drawable.tenders,
                R.drawable.forms,
                R.drawable.events, R.drawable.video, R.drawable.more_services};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.home_fragment, container, false);
        gridView = v.findViewById(R.id.homeGridView);
        gridView.setAdapter(new GridAdapter(getActivity(),titles,icons));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The title comes from the cell view's tag, not from titles[i], so routing depends
                // on GridAdapter tagging each cell with its title text.
                String title = view.getTag().toString();
                // CircularsActivity is the default target; the two special cases below replace
                // this intent and return before the shared extras are added.
                Intent intent = new Intent(getActivity(), CircularsActivity.class);
                String url = "";

                if(title.equalsIgnoreCase("More Services"))
                {
                    intent = new Intent(getActivity(), MoreServices.class);
                    intent.putExtra("ScreenId", "KOU101");
                    startActivity(intent);
                    return;
                }
                if(title.equalsIgnoreCase("Videos"))
                {
                    intent = new Intent(getActivity(), LoadPageActivityByUrl.class);
                    intent.putExtra("url","https://videos.example/Media/Videos/Public/TOP20.aspx");
                    startActivity(intent);
                    return;
                }

                // Matching ignores case, and each branch resets title to a fixed spelling, so a
                // tag of "news" still sends "News". A tag that matches none of the listed titles
                // reaches the else branch and sends "List" as both title and url.
                if(title.equalsIgnoreCase("Circulars")) {
                    title = "Circulars";
                    url = ApiUrls.circularDetailsUrl;
                }
                else if(title.equalsIgnoreCase("Events")) {
                    title = "Events";
                    url = ApiUrls.eventsDetailsUrl;
                }
                else if(title.equalsIgnoreCase("Forms")) {
                    title = "Forms";
                    url = ApiUrls.formsDetailsUrl;
                }
                else if(title.equalsIgnoreCase("News")) {
                    title = "News";
                    url = ApiUrls.newsDetailsUrl;
                }
                else if(title.equalsIgnoreCase("Notices")) {
                    title = "Notices";
                    url = ApiUrls.noticeDetailsUrl;
                }
                else if(title.equalsIgnoreCase("Orders")) {
                    title = "Orders";
                    url = ApiUrls.ordersDetailsUrl;
                }
                else if(title.equalsIgnoreCase("Tenders")) {
                    title = "Tenders";
                    url = ApiUrls.tendersDetailsUrl;
                }
                else {
                    title = "List";
                    url = "List";
                }

                intent.putExtra("title", title);
                intent.putExtra("url", url);
                getActivity().startActivity(intent);
            }
        });

        return v;
    }
}
