/*
 * Shows a three-column grid of before/after photos loaded from the server and lets the user narrow
 * it by category through a popup list anchored to the host activity's toolbar icon. onCreateView
 * binds the views, shows the progress bar and enqueues two independent requests: the photo request
 * stores the full list in beforeAfterModel and builds the adapter over filteredList, and the
 * category request fills categories_list with a local "all photos" entry at index 0 followed by
 * the server's categories. Picking a category refills filteredList in place from beforeAfterModel
 * and notifies the adapter, and index 0 restores every photo.
 */
package com.obderex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class BeforeAfterFragment1 extends Fragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Captured in onCreate and used as the Context for connectivity checks, alert dialogs, string
     * lookups, popups and the adapter.
     */
    Activity mActivity;
    private View rootView;
    private RecyclerView recyclerList;
    private TextView not_found;
    private ProgressDialog progressDialog;
    private ProgressBar mProgressBar;
    private BeforeAfterListAdapter beforeAfterListAdapter;
    /**
     * Full, unfiltered server list; it is replaced by the response list, and the filters only read
     * it.
     */
    private ArrayList<BeforeAfterModel> beforeAfterModel = new ArrayList<>();
    /**
     * The list the adapter displays; it stays the same instance so that refilling it and notifying
     * the adapter is enough to update the grid.
     */
    private ArrayList<BeforeAfterModel> filteredList = new ArrayList<>();
    private ImageView more;
    /**
     * Local category with id 0 that getCategories puts at index 0, so picking the first popup row
     * shows every photo.
     */
    private ResponseBlogData allPhotosCategory;
    /**
     * Created in setDataUi and empty until the category response succeeds; showListMenu opens
     * nothing while it is empty.
     */
    private ArrayList<ResponseBlogData> categories_list;

    public BeforeAfterFragment1() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so the host activity is available here.
        mActivity = getActivity();
        //For Categories
        allPhotosCategory = new ResponseBlogData();
        allPhotosCategory.setId(0);
        // The label comes from resources, so the first popup row shows the localized text.
        allPhotosCategory.setName(mActivity.getString(R.string.all_photos));

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_before_after, container, false);
        // setDataUi must run first, because mProgressBar and the other view fields are used just
        // below and in the request callbacks.
        setDataUi();

        // The toolbar, subtitle and icon belong to the host activity's layout, not to this
        // fragment's view.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view).setVisibility(View.VISIBLE);
        TextView subTitle = Objects.requireNonNull(getActivity()).findViewById(R.id.subTitle);
        subTitle.setText(R.string.txt_before_after);

        more = Objects.requireNonNull(getActivity()).findViewById(R.id.more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(this);

        // Stays visible until initializeUI or a failure callback hides it.
        mProgressBar.setVisibility(View.VISIBLE);

        // API CALLS
        getBeforeAfterData();
        // Both requests run at once and may complete in either order; the category list matters
        // only once the user opens the menu.
        getCategories();


        return rootView;
    }


    // API CALL (BEFORE_AFTER API)
    private void getBeforeAfterData() {

        // No callback will run without a request, so the progress bar is hidden here directly.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            mProgressBar.setVisibility(View.GONE);
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        // Only page 0 is requested; nothing here asks for further pages.
        map.put("page_no", String.valueOf(0));

        MyApplication.getInstance().getAPIInterface().before_and_after(map).enqueue(new Callback<ResponseBeforeAfter>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBeforeAfter> call, @NonNull Response<ResponseBeforeAfter> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // The response must pass the HTTP check, have a body and carry the API's own
                // success flag; otherwise the not-found state is shown.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {

                    beforeAfterModel = response.body().getBeforeAfterModels();
                    // initializeUI also covers a null or empty list by showing the not-found
                    // state.
                    initializeUI();

                } else {
                    mProgressBar.setVisibility(View.GONE);
                    not_found.setVisibility(View.VISIBLE);
                    recyclerList.setVisibility(View.GONE);
                }

                Log.e("BeforeAfterFragment1", response.toString());

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBeforeAfter> call, @NonNull Throwable t) {
                Log.e("BeforeAfterFragment1", "OnFailure");

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // A transport or parsing failure ends in the same not-found state as an
                // unsuccessful response.
                mProgressBar.setVisibility(View.GONE);
                not_found.setVisibility(View.VISIBLE);
                recyclerList.setVisibility(View.GONE);

                Log.e("response", "" + t.getMessage());
            }
        });

    }

    // API CALL WITH CATEGORIES (BEFORE_AFTER_CATEGORIES)
    private void getCategories() {

        // getBeforeAfterData checks the same condition first and has already hidden the progress
        // bar, so only the alert is shown here.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();

        MyApplication.getInstance().getAPIInterface().get_before_after_categories().enqueue(new Callback<ResponseBeforeAfterCategorie>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBeforeAfterCategorie> call, @NonNull Response<ResponseBeforeAfterCategorie> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // Inserting the local entry before appending keeps it at position 0, which
                    // filterNew treats as "show everything"; categories_list is recreated with
                    // each view, so the entry is not duplicated.
                    categories_list.add(0, allPhotosCategory);
                    // Server categories take positions 1 to n; their names are later compared with
                    // each photo's category name.
                    categories_list.addAll(response.body().getResponseBlogData());

                }

                Log.e("BeforeAfterFragment1", response.toString());

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBeforeAfterCategorie> call, @NonNull Throwable t) {
                Log.e("BeforeAfterFragment1", "OnFailure");

                // After a failure categories_list stays empty, so tapping the toolbar icon opens
                // nothing.
                mProgressBar.setVisibility(View.GONE);
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                Log.e("response", "" + t.getMessage());
            }
        });


    }

    private void initializeUI() {

        // A successful body can still hold a null or empty list, and that case shows the not-found
        // text instead of an empty grid.
        if (beforeAfterModel != null && beforeAfterModel.size() > 0) {
            mProgressBar.setVisibility(View.GONE);
            not_found.setVisibility(View.GONE);
            recyclerList.setVisibility(View.VISIBLE);

            // filteredList is the adapter's backing list; the filters clear and refill this same
            // list and call notifyDataSetChanged instead of creating a new adapter. It is cleared
            // first, as a recreated view loads the data again.
            filteredList.clear();
            // Example: 12 photos from the server leave filteredList with the same 12 items, so the
            // grid starts unfiltered.
            filteredList.addAll(beforeAfterModel);

            beforeAfterListAdapter = new BeforeAfterListAdapter(mActivity, this, filteredList, "All photos");
            // Three photos per row.
            recyclerList.setLayoutManager(new GridLayoutManager(mActivity, 3));
            recyclerList.setItemAnimator(new DefaultItemAnimator());
            recyclerList.setAdapter(beforeAfterListAdapter);
            recyclerList.setNestedScrollingEnabled(false);
        } else {
            mProgressBar.setVisibility(View.GONE);
            not_found.setVisibility(View.VISIBLE);
            recyclerList.setVisibility(View.GONE);
        }
    }

    // INITIALIZE UI
    private void setDataUi() {
        //Recycler View
        recyclerList = rootView.findViewById(R.id.recyclerList);
        //Text View
        not_found = rootView.findViewById(R.id.not_found);
        //Progress Bar
        mProgressBar = rootView.findViewById(R.id.temp);
        //Categories
        categories_list = new ArrayList<>();

    }

    @Override
    public void onClick(View v) {
        // Only the toolbar icon registers this fragment as its click listener.
        switch (v.getId()) {
            case R.id.more:
                showListMenu(more);
                break;
        }
    }

    //Side Menu
    private void sideMenu(View v) {
        // Builds a popup from a fixed menu resource; its clicks go to onMenuItemClick, which
        // filters by fixed category names.
        PopupMenu popup = new PopupMenu(mActivity, v);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.pop_up_before_after, popup.getMenu());
        popup.show();
    }

    //Side list Menu
    private void showListMenu(View v) {

        if (categories_list != null && categories_list.size() > 0) {
            // ListPopupWindow.setWidth takes pixels, so 350 is a width in pixels.
            final ListPopupWindow listPopupWindow = createListPopupWindow(v, 350, categories_list);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    listPopupWindow.dismiss();

                    // The popup adapter wraps categories_list itself, so the clicked position
                    // indexes that list directly, and position 0 is the local all-photos entry.
                    filterNew(categories_list.get(position).getName(), position);

                }
            });

            listPopupWindow.show();
        }

    }

    private ListPopupWindow createListPopupWindow(View anchor, int width, List<ResponseBlogData> categories_list) {
        final ListPopupWindow popup = new ListPopupWindow(mActivity);
        ListAdapter adapter = new ListPopupWindowAdapter(categories_list);

        popup.setAnchorView(anchor);
        popup.setWidth(width);
        popup.setAdapter(adapter);

        return popup;
    }

    //Side Menu Click Down
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each fixed menu id maps to a category string that filter compares against the photos'
        // category names.
        switch (item.getItemId()) {
            case R.id.all_photos:
                filter("All photos");
                break;
            case R.id.cheeks:
                filter("Cheeks");
                break;
            case R.id.chin:
                filter("Chin");
                break;
            case R.id.lips:
                filter("Lips");
                break;
            case R.id.nose:
                filter("Nose");
                break;
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    //Category Wise Adapter Filterable
    private void filter(String category) {
        // Nothing is filtered before photos arrive, and the adapter exists only once a non-empty
        // list has been loaded.
        if (beforeAfterModel != null && beforeAfterModel.size() > 0) {

            // Only these three strings have branches; any other string leaves filteredList as it
            // was before the adapter is notified.
            switch (category) {
                case "All photos":
                    filteredList.clear();

                    for (BeforeAfterModel item : beforeAfterModel) {
                        filteredList.add(item);
                    }

                    break;
                case "Lips":
                    filteredList.clear();
                    for (BeforeAfterModel item : beforeAfterModel) {
                        // The comparison is exact and case-sensitive.
                        if (item.getCat_name().equals("Lips")) {
                            filteredList.add(item);
                        }
                    }
                    break;
                case "Nose":
                    filteredList.clear();
                    for (BeforeAfterModel item : beforeAfterModel) {
                        if (item.getCat_name().equals("Nose")) {
                            filteredList.add(item);
                        }
                    }
                    break;
            }
            beforeAfterListAdapter.notifyDataSetChanged();
        }
    }

    //Category Wise Adapter Filterable
    private void filterNew(String category, int postion) {
        // The progress bar is shown first, and every branch below hides it again.
        mProgressBar.setVisibility(View.VISIBLE);
        if (beforeAfterModel != null && beforeAfterModel.size() > 0) {

            // Position 0 is the local all-photos entry, so any other position filters by the
            // chosen name.
            if (postion != 0) {
                filteredList.clear();
                for (BeforeAfterModel item : beforeAfterModel) {
                    // Example: choosing "Lips" at position 2 keeps only the photos whose category
                    // name equals "Lips"; if none match, the not-found text replaces the grid.
                    if (item.getCat_name().equals(category)) {
                        filteredList.add(item);
                    }
                }
                if (filteredList.size() > 0) {
                    mProgressBar.setVisibility(View.GONE);
                    not_found.setVisibility(View.GONE);
                    recyclerList.setVisibility(View.VISIBLE);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    not_found.setVisibility(View.VISIBLE);
                    recyclerList.setVisibility(View.GONE);

                }

            } else {
                filteredList.clear();
                for (BeforeAfterModel item : beforeAfterModel) {
                    filteredList.add(item);
                }
                if (filteredList.size() > 0) {
                    mProgressBar.setVisibility(View.GONE);
                    not_found.setVisibility(View.GONE);
                    recyclerList.setVisibility(View.VISIBLE);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    not_found.setVisibility(View.VISIBLE);
                    recyclerList.setVisibility(View.GONE);
                }
            }

            // filteredList is the instance the adapter holds, so a notify redraws the grid without
            // a new adapter.
            beforeAfterListAdapter.notifyDataSetChanged();
        } else {
            // With no photos loaded there is nothing to filter, so only the progress bar is
            // hidden.
            mProgressBar.setVisibility(View.GONE);
        }
    }

}
