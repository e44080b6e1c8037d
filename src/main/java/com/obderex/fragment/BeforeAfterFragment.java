/*
 * Shows a paged gallery of before/after items fetched from the API, with a popup that filters the
 * gallery by category. On view creation it binds its views, switches the host activity's toolbar
 * views, and starts two requests: the first page of items and the category list. Items arrive one
 * page at a time, keyed by paginateCounter and filterID. The first page builds a new adapter over
 * filteredList, and later pages append to that same list. Scrolling to the end raises the page
 * number and fetches again. Picking a category resets paging to page 1 and refetches with that
 * category's id.
 */
package com.obderex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obderex.R;
import com.obderex.adapter.BeforeAfterListAdapter;
import com.obderex.adapter.ListPopupWindowAdapter;
import com.obderex.appController.MyApplication;
import com.obderex.model.BeforeAfterModel;
import com.obderex.model.ResponseBeforeAfter;
import com.obderex.model.ResponseBeforeAfterCategorie;
import com.obderex.model.ResponseBlogData;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeforeAfterFragment extends Fragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    Activity mActivity;
    private View rootView;
    private SwipeRefreshLayout swipe_refresh_layout;
    private RecyclerView recyclerView;
    private TextView not_found;
    /**
     * Holds only the most recently received page; each non-empty response replaces it and a
     * category pick empties it.
     */
    private ArrayList<BeforeAfterModel> beforeAfterModel = new ArrayList<BeforeAfterModel>();
    private ArrayList<BeforeAfterModel> tempPaginatedList = new ArrayList<BeforeAfterModel>();
    private ArrayList<BeforeAfterModel> filteredList = new ArrayList<BeforeAfterModel>();
    /**
     * One-based page number sent as page_no. Page 1 rebuilds the adapter, and any higher page
     * appends to the list already shown.
     */
    private int paginateCounter = 1;
    private BeforeAfterListAdapter beforeAfterListAdapter;
    private ProgressDialog progressDialog;
    private ImageView more;
    private ArrayList<ResponseBlogData> categories_list;
    private ResponseBlogData allPhotosCategory;
    private ProgressBar mProgressBar;
    /**
     * Sent as filter_id with every page request. It starts at 0, which is also the id given to the
     * synthetic all-photos entry, so choosing that entry repeats the initial unfiltered request.
     */
    private int filterID=0;

    public BeforeAfterFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept for use as a Context by the network callbacks and popups that run after this method
        // returns.
        mActivity = getActivity();
        // Synthetic first entry for the category popup. It has id 0 and a localized label and is
        // never fetched from the server.
        allPhotosCategory=new ResponseBlogData();
        allPhotosCategory.setId(0);
        allPhotosCategory.setName(mActivity.getString(R.string.all_photos));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_before_after, container, false);

        // Must run before either request starts, because both requests and their callbacks use
        // mProgressBar, not_found, recyclerView and categories_list.
        setDataUi();

        // These views belong to the host activity's layout, not to rootView.
        // Objects.requireNonNull throws if the fragment is not attached when this runs.
        Objects.requireNonNull(getActivity()).findViewById(R.id.main_toolbar).setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view).setVisibility(View.VISIBLE);
        ((TextView) Objects.requireNonNull(getActivity()).findViewById(R.id.subTitle)).setText("Show all photos");

        more = Objects.requireNonNull(getActivity()).findViewById(R.id.more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(this);
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view_2).setVisibility(View.VISIBLE);
        ((TextView) Objects.requireNonNull(getActivity()).findViewById(R.id.subTitle)).setText("Gallery");
        // Both requests run at the same time and share mProgressBar, so the bar hides when the
        // first of them returns, whichever that is.
        getBeforeAfterData();
        getCategories();

        return rootView;
    }

    private void getBeforeAfterData() {
        // Without a connection, the alert is shown and nothing changes. The page number stays
        // where it is, so a bottom-reached call made while offline leaves paginateCounter raised
        // by one.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        // Values go as strings. For example, after two bottom-reached events from page 1 the
        // counter is 3 and page_no is "3".
        map.put("page_no", String.valueOf(paginateCounter));
        map.put("filter_id", String.valueOf(filterID));
        Log.e("BeforeAfterFragment : page_no", String.valueOf(paginateCounter));

        MyApplication.getInstance().getAPIInterface()
                .before_and_after(map)
                .enqueue(new Callback<ResponseBeforeAfter>() {
                    @Override
                    public void onResponse(Call<ResponseBeforeAfter> call, Response<ResponseBeforeAfter> response) {
                        mProgressBar.setVisibility(View.GONE);

                        // An HTTP error or an empty body hides the list and shows the empty view,
                        // even if earlier pages were on screen. A body whose success flag is false
                        // only hides the progress bar.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().isSuccess()) {
                                // An empty page leaves the current list untouched; the empty view
                                // appears only while no page of this category is stored.
                                if (response.body().getBeforeAfterModels() != null && response.body().getBeforeAfterModels().size() > 0) {
                                    beforeAfterModel.clear();
                                    beforeAfterModel.addAll(response.body().getBeforeAfterModels());
                                    // Page 1, either the first load or the first load after a
                                    // category pick, goes through initializeUI. That creates a new
                                    // adapter and registers a new bottom-reached listener.
                                    if (paginateCounter == 1) {
                                        initializeUI(true, response.body().getBeforeAfterModels());
                                    } else {
                                        // filteredList is the adapter's own backing list, so
                                        // appending to it and then notifying is enough to show the
                                        // new page below the old ones.
                                        filteredList.addAll(response.body().getBeforeAfterModels());
                                        beforeAfterListAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (beforeAfterModel.size() < 1) {
                                        initializeUI(false, null);
                                    }
                                }
                            }
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            not_found.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBeforeAfter> call, Throwable t) {

                        // On a network failure the list keeps its state and paginateCounter goes
                        // back, so reaching the end again retries the failed page.
                        if (paginateCounter > 1) paginateCounter--;
                        Log.e("BeforeAfterFragment", "OnFailure");
                        mProgressBar.setVisibility(View.GONE);
                        Log.e("response", t.getMessage() + "");

                    }
                });
    }

    private void getCategories() {
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        if (progressDialog != null)
            if (!progressDialog.isShowing())
                progressDialog.show();

        mProgressBar.setVisibility(View.VISIBLE);
        MyApplication.getInstance().getAPIInterface()
                .get_before_after_categories()
                .enqueue(new Callback<ResponseBeforeAfterCategorie>() {
                    @Override
                    public void onResponse(Call<ResponseBeforeAfterCategorie> call, Response<ResponseBeforeAfterCategorie> response) {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().isSuccess()) {
                                    // On success, the list holds the all-photos entry at index 0
                                    // followed by the server's categories in the order received.
                                    categories_list.add(0, allPhotosCategory);
                                    categories_list.addAll(response.body().getResponseBlogData());
                            }
                        }
                        Log.e("BeforeAfterFragment", response.toString());
                    }

                    @Override
                    public void onFailure(Call<ResponseBeforeAfterCategorie> call, Throwable t) {
                        Log.e("BeforeAfterFragment", "OnFailure");
                        mProgressBar.setVisibility(View.GONE);
                        Log.e("response", t.getMessage() + "");

                    }
                });
    }

    /**
     * With hasItems true, replaces filteredList's contents with the given page, shows the list and
     * attaches a fresh adapter. With hasItems false, it shows the empty view and the page argument
     * is ignored.
     */
    private void initializeUI(boolean hasItems, final ArrayList<BeforeAfterModel> beforeAfterModelArrayListPaginate) {
        if (hasItems) {
            not_found.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            filteredList.clear();
            filteredList.addAll(beforeAfterModelArrayListPaginate);
            // The adapter receives the filteredList reference itself, not a copy. That is why both
            // the clear/addAll here and the appends in the response callback reach it.
            beforeAfterListAdapter = new BeforeAfterListAdapter(mActivity, this, filteredList,"All photos");
            recyclerView.setAdapter(beforeAfterListAdapter);

            // load the next page once the list is scrolled to its end
            beforeAfterListAdapter.setOnBottomReachedListener(new com.obderex.api.OnBottomReachedListener() {
                @Override
                public void onBottomReached(int position) {
                    Log.e("My adapter position", position + ",and size is :" + filteredList.size());
                    Log.e("paginateCounter", "" + paginateCounter);
                    // For example, at page 1 the counter becomes 2 and page 2 is requested. If
                    // that request fails, onFailure sets the counter back to 1.
                    paginateCounter++;
                    getBeforeAfterData();
                    Log.e("My paginateCounter", "" + paginateCounter);
                }
            });
        } else {
            // Also hides the progress bar, because this branch can be reached from the empty-page
            // path of the response callback.
            mProgressBar.setVisibility(View.GONE);
            not_found.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }

    /**
     * Binds the views from this fragment's own layout. It also creates the empty category list
     * that getCategories later fills and showListMenu reads.
     */
    private void setDataUi() {
        recyclerView = rootView.findViewById(R.id.recyclerList);
        not_found = rootView.findViewById(R.id.not_found);
        mProgressBar = rootView.findViewById(R.id.temp);
        categories_list=new ArrayList<>();

    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's more button is registered with this listener.
        switch (v.getId()) {
            case R.id.more:
                showListMenu(more);
                break;
        }
    }

    private void sideMenu(View view) {
        PopupMenu popup = new PopupMenu(mActivity, view);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.pop_up_before_after);
        popup.show();
    }

    private void showListMenu(View anchor) {
        // The popup opens only after the category response has filled the list. Before that, taps
        // on the more button do nothing.
        if (categories_list != null && categories_list.size() > 0) {
            // ListPopupWindow.setWidth takes pixels, so 350 is raw pixels and is not scaled for
            // screen density.
            final ListPopupWindow listPopupWindow = createListPopupWindow(anchor, 350, categories_list);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listPopupWindow.dismiss();
                    // Back to page 1 so the response rebuilds the adapter instead of appending to
                    // the old category's items; the old category's page is dropped, so an empty
                    // first page shows the empty view.
                    paginateCounter=1;
                    beforeAfterModel.clear();
                    // The popup's adapter is built over categories_list itself, so the clicked
                    // position indexes the same entry. Position 0 is the all-photos entry with id
                    // 0.
                    filterID=categories_list.get(position).getId();
                    getBeforeAfterData();

                }
            });
            listPopupWindow.show();
        }
    }

    /**
     * Builds the popup but does not show it. The caller attaches the click listener and then calls
     * show.
     */
    private ListPopupWindow createListPopupWindow(View anchor, int width, List<ResponseBlogData> listDataSource) {
        ListPopupWindow popup = new ListPopupWindow(mActivity);
        ListPopupWindowAdapter adapter = new ListPopupWindowAdapter(listDataSource);
        popup.setAnchorView(anchor);
        popup.setWidth(width);
        popup.setAdapter(adapter);
        return popup;
    }

    private void filter(String text) {
        if (beforeAfterModel != null && beforeAfterModel.size() > 0) {
            switch (text) {
                case "Lips": {
                    filteredList.clear();
                    for (BeforeAfterModel bean : beforeAfterModel) {
                        if (bean.getCat_name().equals("Lips"))
                            filteredList.add(bean);
                    }
                }
                break;

                case "Nose": {
                    filteredList.clear();
                    for (BeforeAfterModel bean : beforeAfterModel) {
                        if (bean.getCat_name().equals("Nose"))
                            filteredList.add(bean);
                    }
                }
                break;

                case "All photos": {
                    filteredList.clear();
                    for (BeforeAfterModel bean : beforeAfterModel) {
                        filteredList.add(bean);
                    }
                }
                break;
            }
            beforeAfterListAdapter.notifyDataSetChanged();
        }
    }

    private void filterNew(String text, int categoryId) {
        mProgressBar.setVisibility(View.VISIBLE);

        if (beforeAfterModel != null && beforeAfterModel.size() > 0) {
            if (categoryId != 0) {
                filteredList.clear();
                for (BeforeAfterModel bean : beforeAfterModel) {
                    if (bean.getCat_name().equals(text))
                        filteredList.add(bean);
                }
                if (filteredList.size() > 0) {
                    mProgressBar.setVisibility(View.GONE);
                    not_found.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                } else {
                    mProgressBar.setVisibility(View.GONE);
                    not_found.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                filteredList.clear();
                for (BeforeAfterModel bean : beforeAfterModel) {
                    filteredList.add(bean);
                }
                if (filteredList.size() > 0) {
                    mProgressBar.setVisibility(View.GONE);
                    not_found.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                } else {
                    mProgressBar.setVisibility(View.GONE);
                    not_found.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
            beforeAfterListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports the menu click as not handled.
        return false;
    }
}
