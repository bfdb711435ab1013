/*
 * Builds the home screen. After inflating the layout it injects the presenter and adapter, resets
 * the four shared Constants lists, binds the views and installs placeholder adapters. It then
 * starts four independent network requests. Each callback shuffles its response, keeps the first
 * eleven items for a preview row and shows that row. A recent-images row is driven by the injected
 * presenter through the RecentPicsView callbacks once storage read permission is held. Another row
 * is built from a JSON string kept in SaveData, and all but one see-all label runs a full-screen
 * ad before starting its activity.
 */
package kannada.video.status.developerps.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kannada.video.status.developerps.R;
import kannada.video.status.developerps.StatusServerGalaxy.base.BaseFragment;
import kannada.video.status.developerps.StatusServerGalaxy.imageslider.ImageSliderActivity;
import kannada.video.status.developerps.StatusServerGalaxy.main.StatusServerActivity;
import kannada.video.status.developerps.StatusServerGalaxy.main.recentscreen.RecentImageListAdapter;
import kannada.video.status.developerps.StatusServerGalaxy.main.recentscreen.RecentPicsPresenter;
import kannada.video.status.developerps.StatusServerGalaxy.main.recentscreen.RecentPicsView;
import kannada.video.status.developerps.StatusServerGalaxy.main.util.DialogFactory;
import kannada.video.status.developerps.StatusServerGalaxy.main.util.PermissionUtil;
import kannada.video.status.developerps.StatusServerGalaxy.model.ImageModel;
import kannada.video.status.developerps.activity.ShortVideoActivity;
import kannada.video.status.developerps.activity.VideoStatusActivity;
import kannada.video.status.developerps.activity.WallpaperListActivity;
import kannada.video.status.developerps.adapter.GameZopListAdapter;
import kannada.video.status.developerps.adapter.MoreAppListAdapter;
import kannada.video.status.developerps.adapter.NewVideoStatusListAdapter;
import kannada.video.status.developerps.adapter.ShortVideoListAdapter;
import kannada.video.status.developerps.adapter.VideoStatusListAdapter;
import kannada.video.status.developerps.adapter.WallpaperListAdapter;
import kannada.video.status.developerps.ads.GlobalAdx;
import kannada.video.status.developerps.model.MoreAppData;
import kannada.video.status.developerps.model.NewVideoStatusData;
import kannada.video.status.developerps.model.NewVideoStatusResponse;
import kannada.video.status.developerps.model.ShortVideoData;
import kannada.video.status.developerps.model.ShortVideoResponse;
import kannada.video.status.developerps.model.VideoStatusData;
import kannada.video.status.developerps.model.VideoStatusResponse;
import kannada.video.status.developerps.model.WallpaperData;
import kannada.video.status.developerps.util.Constants;
import kannada.video.status.developerps.util.SaveData;
import kannada.video.status.developerps.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Serves as the view for RecentPicsPresenter and as the click target for both the see-all labels
 * and the item callbacks of two list adapters.
 */
public class HomeFragment extends BaseFragment implements RecentPicsView, View.OnClickListener, NewVideoStatusListAdapter.ClickAdapter, ShortVideoListAdapter.ClickAdapter {

    /**
     * Set by HomeFragment_MembersInjector when onCreateView calls inject(this), and null before
     * that call.
     */
    @Inject
    RecentPicsPresenter presenter;
    @Inject
    RecentImageListAdapter adapter;
    /**
     * Cached in onCreateView and used as the context for the adapters and for most intents.
     */
    Activity activity;
    /**
     * The recycler views, see-all labels and row containers are null until init runs.
     */
    private RecyclerView rvVideoStatus, rvNewVideoStatus, rvWallpaper, rvShortVideo, rvWhatsAppSaver, rvGameZop, rvMoreApp;
    private TextView tvSeeAllVideoStatus, tvSeeAllNewVideoStatus, tvSeeAllWallpaper, tvSeeAllShortVideo, tvSeeAllWhatsAppSaver;
    private LinearLayout llWhatsAppSaver, llVideoStatus, llNewVideoStatus, llWallpaper, llShortVideo, llGameZop, llMoreApp;
    private VideoStatusListAdapter vsListAdapter;
    private NewVideoStatusListAdapter newVSListAdapter;
    private WallpaperListAdapter wallpaperListAdapter;
    private ShortVideoListAdapter shortVideoListAdapter;
    /**
     * Request code compared in onRequestPermissionsResult; results that carry any other code are
     * ignored there.
     */
    private static final int PERMISSION_REQUEST_CODE_EXT_STORAGE = 10;
    /**
     * Rebuilt from scratch on each loadMoreApp call.
     */
    ArrayList<MoreAppData> moreAppDataArrayList;
    SaveData saveData;

    static {
        // Runs once when the class loads, before any native method below can be called; if the
        // library cannot be loaded, the class fails to initialise.
        System.loadLibrary("native-lib");
    }

    /**
     * Its result is passed unchanged as the URL of the GET in callVideoStatusAPI.
     */
    public static native String VideoStatusListPrmList();

    /**
     * Its result is parsed as a JSON object whose "MyPrm" array holds the URL, the body-parameter
     * name and the value at indexes 0, 1 and 2.
     */
    public static native String WallpaperListPrmList();

    /**
     * Its result is used unchanged as the GET URL in callNewVideoStatusAPI.
     */
    public static native String NewVideoStatusListPrmList();

    /**
     * Its result is used unchanged as the GET URL in callShortVideoAPI.
     */
    public static native String ShortVideoListPrmList();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Injection must come before initWhatsAppSaver, which dereferences both presenter and
        // adapter.
        getTheApplication().getAppComponent().inject(this);
        activity = getActivity();
        // Each shared list starts empty for this view, and each request callback later replaces
        // the reference with the parsed data.
        Constants.videoStatusDataList = new ArrayList<>();
        Constants.newVideoStatusDataList = new ArrayList<>();
        Constants.wallpaperDataList = new ArrayList<>();
        Constants.shortVideoDataList = new ArrayList<>();

        saveData = new SaveData(getContext());
        // Order matters: init binds the views that setAdapter, initWhatsAppSaver and every request
        // callback write to.
        init(view);
        setAdapter();
        initWhatsAppSaver();
        // The requests run asynchronously and may finish in any order; each callback touches only
        // its own row.
        callVideoStatusAPI();
        callNewVideoStatusAPI();
        callWallpaperAPI();
        callShortVideoAPI();
        loadMoreApp();

        // The dialog cannot be cancelled, so the flag is cleared only through its Ok button, and
        // the disclaimer comes back on every creation until Ok is pressed.
        if (saveData.getPRE_FirstTimeOpen()) {
            disclaimerDialog();
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        // Every tap is animated first; an id with no case below gets only the animation.
        Utils.animationPopUp(activity, view);
        switch (view.getId()) {
            case R.id.tvSeeAllNewVideoStatus:
                // Both video-status labels open VideoStatusActivity, and the FLAG extra tells them
                // apart: true here, false for tvSeeAllVideoStatus.
                GlobalAdx.showFullScreenAds(getActivity(), new GlobalAdx.onAdWorkCompletedListener() {
                    @Override
                    public void onAdWorkCompleted() {
                        Intent intent = new Intent(getContext(), VideoStatusActivity.class);
                        intent.putExtra("FLAG", true);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tvSeeAllShortVideo:
                GlobalAdx.showFullScreenAds(getActivity(), new GlobalAdx.onAdWorkCompletedListener() {
                    @Override
                    public void onAdWorkCompleted() {
                        startActivity(new Intent(getContext(), ShortVideoActivity.class));
                    }
                });
                break;
            case R.id.tvSeeAllVideoStatus:
                GlobalAdx.showFullScreenAds(getActivity(), new GlobalAdx.onAdWorkCompletedListener() {
                    @Override
                    public void onAdWorkCompleted() {
                        Intent intent = new Intent(getContext(), VideoStatusActivity.class);
                        intent.putExtra("FLAG", false);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tvSeeAllWallpaper:
                GlobalAdx.showFullScreenAds(getActivity(), new GlobalAdx.onAdWorkCompletedListener() {
                    @Override
                    public void onAdWorkCompleted() {
                        startActivity(new Intent(getContext(), WallpaperListActivity.class));
                    }
                });
                break;
            case R.id.tvSeeAllWhatsAppSaver:
                // Cleared before leaving, and onResume sets it back to true when this fragment
                // resumes; this path starts its activity without the full-screen ad.
                Utils.isDashboard = false;
                startActivity(new Intent(activity, StatusServerActivity.class));
                break;
        }
    }

    /**
     * Binds every view field and starts the banner ad in llBanner.
     */
    private void init(View view) {
        LinearLayout llBanner = view.findViewById(R.id.llBanner);
        GlobalAdx.loadBanner(getActivity(), llBanner);

        rvVideoStatus = view.findViewById(R.id.rvVideoStatus);
        tvSeeAllVideoStatus = view.findViewById(R.id.tvSeeAllVideoStatus);
        llVideoStatus = view.findViewById(R.id.llVideoStatus);
        rvNewVideoStatus = view.findViewById(R.id.rvNewVideoStatus);
        tvSeeAllNewVideoStatus = view.findViewById(R.id.tvSeeAllNewVideoStatus);
        llNewVideoStatus = view.findViewById(R.id.llNewVideoStatus);
        rvWallpaper = view.findViewById(R.id.rvWallpaper);
        tvSeeAllWallpaper = view.findViewById(R.id.tvSeeAllWallpaper);
        llWallpaper = view.findViewById(R.id.llWallpaper);
        rvShortVideo = view.findViewById(R.id.rvShortVideo);
        tvSeeAllShortVideo = view.findViewById(R.id.tvSeeAllShortVideo);
        llShortVideo = view.findViewById(R.id.llShortVideo);
        rvWhatsAppSaver = view.findViewById(R.id.rvWhatsAppSaver);
        tvSeeAllWhatsAppSaver = view.findViewById(R.id.tvSeeAllWhatsAppSaver);
        llWhatsAppSaver = view.findViewById(R.id.llWhatsAppSaver);
        rvGameZop = view.findViewById(R.id.rvGameZop);
        llGameZop = view.findViewById(R.id.llGameZop);
        rvMoreApp = view.findViewById(R.id.rvMoreApp);
        llMoreApp = view.findViewById(R.id.llMoreApp);

        // Only the five see-all labels send their clicks to onClick.
        tvSeeAllVideoStatus.setOnClickListener(this);
        tvSeeAllNewVideoStatus.setOnClickListener(this);
        tvSeeAllWallpaper.setOnClickListener(this);
        tvSeeAllShortVideo.setOnClickListener(this);
        tvSeeAllWhatsAppSaver.setOnClickListener(this);
    }

    /**
     * Attaches this fragment as the presenter's view before any load is started, so the
     * presenter's results can reach the display methods below.
     */
    private void initWhatsAppSaver() {
        presenter.attachView(this);
        // Each emitted position is looked up in the same adapter, and the item and position go
        // together to presenter.loadImageViewer.
        adapter.getOnItemClicks().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                ImageModel imageModel = adapter.getItemAtPosition(position);
                presenter.loadImageViewer(imageModel, position);
            }
        });

        // Without read permission, loading waits for onRequestPermissionsResult; with it, the
        // images load immediately.
        if (!PermissionUtil.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermission();
        } else {
            presenter.loadRecentImages();
        }

    }

    /**
     * Gives every row an adapter over an empty list before any response arrives; the request
     * callbacks later swap in new adapter instances instead of updating these.
     */
    private void setAdapter() {
        vsListAdapter = new VideoStatusListAdapter(activity, new ArrayList<VideoStatusData>());
        rvVideoStatus.setAdapter(vsListAdapter);

        newVSListAdapter = new NewVideoStatusListAdapter(activity, new ArrayList<NewVideoStatusData>());
        newVSListAdapter.NewVideoStatusAdapterInterface(this);
        rvNewVideoStatus.setAdapter(newVSListAdapter);

        wallpaperListAdapter = new WallpaperListAdapter(activity, new ArrayList<WallpaperData>());
        rvWallpaper.setAdapter(wallpaperListAdapter);

        shortVideoListAdapter = new ShortVideoListAdapter(activity, new ArrayList<ShortVideoData>());
        shortVideoListAdapter.ShortVideoAdapterInterface(this);
        rvShortVideo.setAdapter(shortVideoListAdapter);

        // Five fixed drawables, so this row is filled and made visible at once, without any
        // network data.
        ArrayList<Integer> drawables = new ArrayList<>();
        drawables.add(R.drawable.game_zop1);
        drawables.add(R.drawable.game_zop2);
        drawables.add(R.drawable.game_zop3);
        drawables.add(R.drawable.game_zop4);
        drawables.add(R.drawable.game_zop5);

        llGameZop.setVisibility(View.VISIBLE);
        GameZopListAdapter gameZopListAdapter = new GameZopListAdapter(activity, drawables);
        rvGameZop.setAdapter(gameZopListAdapter);

        // This injected adapter is the one initWhatsAppSaver subscribes to and displayRecentImages
        // fills.
        rvWhatsAppSaver.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the flag that the recent-images see-all path clears before leaving.
        Utils.isDashboard = true;
    }

    /**
     * Hides the recent-images row while loading and shows it again when loading stops, whether or
     * not images were found; displayNoImagesInfo hides it when there are none.
     */
    @Override
    public void displayLoadingAnimation(boolean loadingStatus) {
        if (loadingStatus) {
            llWhatsAppSaver.setVisibility(View.GONE);
        } else {
            llWhatsAppSaver.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayRecentImages(List<ImageModel> images) {
        llWhatsAppSaver.setVisibility(View.VISIBLE);
        adapter.setItems(images);
    }

    @Override
    public void displayNoImagesInfo() {
        llWhatsAppSaver.setVisibility(View.GONE);
    }

    @Override
    public void displayImageSavedMsg() {
    }

    /**
     * Opens ImageSliderActivity with imageType 0 and only the tapped image as a Parcelable extra;
     * the position is not passed on.
     */
    @Override
    public void displayImage(int position, ImageModel image) {
        Intent i = new Intent(activity, ImageSliderActivity.class);
        Bundle data = new Bundle();
        int recentImages = 0;
        data.putInt("imageType", recentImages);
        data.putParcelable("imageData", image);
        i.putExtras(data);
        startActivity(i);
    }

    @Override
    public void displayDeleteConfirmPrompt(ImageModel deletableImage, int position) {

    }

    @Override
    public void displayDeleteSuccessMsg() {

    }


    /**
     * Only this request shows the progress dialog, so the null-data path, the success path and the
     * error path each hide it.
     */
    private void callVideoStatusAPI() {
        Utils.showProgressDialog(getContext());
        AndroidNetworking.get(VideoStatusListPrmList())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("VIDEO_STATUS_RESPONSE", response.toString());
                        // Gson parses the response re-serialised as a string into the response
                        // model.
                        VideoStatusResponse videoStatusResponse = new Gson().fromJson(response.toString(), VideoStatusResponse.class);
                        List<VideoStatusData> list = new ArrayList<>();

                        // If the data field is null, the callback stops here and the row stays
                        // hidden.
                        Constants.videoStatusDataList = videoStatusResponse.getData();
                        if (Constants.videoStatusDataList == null) {
                            Utils.hideProgressDialog();
                            return;
                        }

                        // The shared static list is shuffled in place, so its stored order changes
                        // too, not only the preview's.
                        Collections.shuffle(Constants.videoStatusDataList);
                        // Copies at most the first eleven items: a 30-item list yields indexes 0
                        // to 10, and a 5-item list yields all 5.
                        for (int i = 0; i < Constants.videoStatusDataList.size(); i++) {
                            if (i < 11) {
                                list.add(Constants.videoStatusDataList.get(i));
                            }
                        }

                        llVideoStatus.setVisibility(View.VISIBLE);
                        // A new adapter replaces the placeholder from setAdapter rather than
                        // updating it.
                        vsListAdapter = new VideoStatusListAdapter(activity, list);
                        rvVideoStatus.setAdapter(vsListAdapter);
                        Utils.hideProgressDialog();
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("VIDEO_STATUS_RESPONSE", anError.getErrorDetail());
                        Utils.hideProgressDialog();
                    }
                });
    }

    /**
     * Follows the flow of callVideoStatusAPI without the progress dialog; when the data field is
     * null it returns and the row stays hidden.
     */
    private void callNewVideoStatusAPI() {
        AndroidNetworking.get(NewVideoStatusListPrmList())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("VIDEO_STATUS_RESPONSE", response.toString());
                        NewVideoStatusResponse newVideoStatusResponse = new Gson().fromJson(response.toString(), NewVideoStatusResponse.class);
                        List<NewVideoStatusData> list = new ArrayList<>();

                        Constants.newVideoStatusDataList = newVideoStatusResponse.getData();
                        if (Constants.newVideoStatusDataList == null) return;

                        Collections.shuffle(Constants.newVideoStatusDataList);
                        for (int i = 0; i < Constants.newVideoStatusDataList.size(); i++) {
                            if (i < 11) {
                                list.add(Constants.newVideoStatusDataList.get(i));
                            }
                        }

                        llNewVideoStatus.setVisibility(View.VISIBLE);
                        newVSListAdapter = new NewVideoStatusListAdapter(activity, list);
                        rvNewVideoStatus.setAdapter(newVSListAdapter);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("VIDEO_STATUS_RESPONSE", anError.getErrorDetail());
                    }
                });
    }

    /**
     * Unlike the GET requests, this one POSTs a single form field, with the URL, field name and
     * value read from the native JSON string.
     */
    private void callWallpaperAPI() {
        String apiUrl = "";
        String apiMethodName = "";
        String apiMethodPrm = "";
        // If parsing fails partway, the values read before the failure are kept and the POST is
        // still sent.
        try {
            JSONObject jsonObject = new JSONObject(WallpaperListPrmList());
            JSONArray jsonArray = jsonObject.getJSONArray("MyPrm");
            apiUrl = jsonArray.getString(0);
            apiMethodName = jsonArray.getString(1);
            apiMethodPrm = jsonArray.getString(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(apiUrl)
                .addBodyParameter(apiMethodName, apiMethodPrm)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // TypeToken records the generic ArrayList<WallpaperData> type that Gson
                        // needs to parse a top-level JSON array.
                        Type type = new TypeToken<ArrayList<WallpaperData>>() {
                        }.getType();
                        List<WallpaperData> list = new ArrayList<>();

                        Constants.wallpaperDataList = new Gson().fromJson(response.toString(), type);

                        // As in the other callbacks, the shared list is shuffled in place and its
                        // first eleven items feed the preview.
                        Collections.shuffle(Constants.wallpaperDataList);
                        for (int i = 0; i < Constants.wallpaperDataList.size(); i++) {
                            if (i < 11) {
                                list.add(Constants.wallpaperDataList.get(i));
                            }
                        }

                        llWallpaper.setVisibility(View.VISIBLE);
                        wallpaperListAdapter = new WallpaperListAdapter(activity, list);
                        rvWallpaper.setAdapter(wallpaperListAdapter);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("WALLPAPER", anError.getErrorDetail());
                    }
                });
    }

    /**
     * Mirrors callNewVideoStatusAPI for short videos: a GET, Gson into ShortVideoResponse, a null
     * check, a shuffle, the first eleven items and a new adapter.
     */
    private void callShortVideoAPI() {
        AndroidNetworking.get(ShortVideoListPrmList())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("SHORT_VIDEO", response.toString());
                        ShortVideoResponse shortVideoResponse = new Gson().fromJson(response.toString(), ShortVideoResponse.class);
                        List<ShortVideoData> list = new ArrayList<>();

                        Constants.shortVideoDataList = shortVideoResponse.getData();
                        if (Constants.shortVideoDataList == null) return;

                        Collections.shuffle(Constants.shortVideoDataList);
                        for (int i = 0; i < Constants.shortVideoDataList.size(); i++) {
                            if (i < 11) {
                                list.add(Constants.shortVideoDataList.get(i));
                            }
                        }

                        llShortVideo.setVisibility(View.VISIBLE);
                        shortVideoListAdapter = new ShortVideoListAdapter(activity, list);
                        rvShortVideo.setAdapter(shortVideoListAdapter);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("SHORT_VIDEO", anError.getErrorDetail());
                    }
                });
    }

    /**
     * Builds the row from the JSON array string held in SaveData, reading name, image and link
     * from each element into a MoreAppData item.
     */
    private void loadMoreApp() {
        moreAppDataArrayList = new ArrayList<>();
        // A JSONException keeps only the items parsed before it: a bad entry at index 3 leaves
        // indexes 0 to 2 in the row.
        try {
            JSONArray array = new JSONArray(saveData.getPRE_MoreApp());
            for (int i = 0; i < array.length(); i++) {
                MoreAppData data = new MoreAppData();
                data.name = array.getJSONObject(i).getString("name");
                data.logo = array.getJSONObject(i).getString("image");
                data.link = array.getJSONObject(i).getString("link");
                moreAppDataArrayList.add(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The row is visible only when at least one item was parsed, but the adapter is set either
        // way.
        if (moreAppDataArrayList.size() > 0) {
            llMoreApp.setVisibility(View.VISIBLE);
        } else {
            llMoreApp.setVisibility(View.GONE);
        }

        MoreAppListAdapter moreAppListAdapter = new MoreAppListAdapter(activity, moreAppDataArrayList);
        rvMoreApp.setAdapter(moreAppListAdapter);
    }

    /**
     * Required by ShortVideoListAdapter.ClickAdapter; item taps reported here have no effect.
     */
    @Override
    public void onClickShortVideoItem(int position, ShortVideoData shortVideoData) {

    }

    /**
     * Required by NewVideoStatusListAdapter.ClickAdapter; item taps reported here have no effect.
     */
    @Override
    public void onClickNewVideoStatusItem(int position, NewVideoStatusData newVideoStatusData) {

    }

    /**
     * Asks for read and write storage together under one request code.
     */
    private void requestPermission() {
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtil.requestPermissions(getActivity(), permission, PERMISSION_REQUEST_CODE_EXT_STORAGE);
    }

    /**
     * Only grantResults[0], the read permission requested first, decides whether images load.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Test for storage permission
        if (requestCode == PERMISSION_REQUEST_CODE_EXT_STORAGE) {
            // Received permission result for storage permission.
            // Check if the only required permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Storage permission has been granted, recent images can be loaded
                presenter.loadRecentImages();

            } else {
                // Storage permissions were NOT granted.
                if (PermissionUtil.shouldShowRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Its Ok button asks again, so denial, dialog and request can repeat while the
                    // rationale is due; once it no longer is, a denial ends silently.
                    DialogFactory.createSimpleOkErrorDialog(getActivity(), "Access required",
                            "Permission to access local files is required for the app to perform as intended.",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    requestPermission();
                                }
                            })
                            .show();
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press Ok, which stores the first-open flag
     * as false before closing the dialog.
     */
    void disclaimerDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle("Disclaimer");
        alertDialogBuilder.setMessage(getString(R.string.disclaimer));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Saved before the dialog closes, so the next onCreateView skips the disclaimer.
                saveData.setPRE_FirstTimeOpen(false);
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
