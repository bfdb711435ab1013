/*
 * Robolectric end-to-end tests that drive the app's screens as a user would. Before each test,
 * startServer makes sure one StubServer listens on the port of api_base and recopies
 * stubs/server/data into its data folder, so every test starts from the same server files. Tests
 * then rewrite single files with write, seed preferences, open screens through splash, home and
 * play, and advance the main looper with click and waitFor. The helpers list, status and grant
 * build the inputs.
 */
package kannada.video.status.developerps.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.*;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import butterknife.Unbinder;
import kannada.video.status.developerps.DrawerActivity;
import kannada.video.status.developerps.R;
import kannada.video.status.developerps.StatusServerGalaxy.imageslider.ImageSliderActivity;
import kannada.video.status.developerps.StatusServerGalaxy.main.StatusServerActivity;
import kannada.video.status.developerps.StatusServerGalaxy.model.ImageModel;
import kannada.video.status.developerps.adapter.VideoStatusListAdapter;
import kannada.video.status.developerps.model.*;
import kannada.video.status.developerps.util.Constants;
import kannada.video.status.developerps.util.Utils;
import stubserver.StubServer;

/** The app's jobs, run as a user runs them, against the stand-in server on a fresh copy of its data. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Static so the server and its folder survive across tests. A test that stops the server sets
     * it to null, so the next startServer builds a new one in a fresh folder.
     */
    static Path data;
    static StubServer server;
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file SaveData uses, so tests can read what the app stored and seed what
     * it reads.
     */
    SharedPreferences prefs = app.getSharedPreferences("save_data", Context.MODE_PRIVATE);
    /**
     * Prefix of the files the server serves; list points every image at red.png under it.
     */
    String files = app.getString(R.string.api_base) + "files/";
    DrawerActivity home;
    /**
     * Kept so a test can pause and resume the home screen last built by home.
     */
    ActivityController<DrawerActivity> controller;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            data = Files.createTempDirectory("stub-data");
            // Takes the port from api_base, so the app's requests reach this server.
            server = new StubServer(Uri.parse(app.getString(R.string.api_base)).getPort(), data);
        }
        Path source = Paths.get("stubs/server/data");
        // Files.walk visits a folder before its contents, so directories exist before their files
        // are copied.
        try (Stream<Path> all = Files.walk(source)) {
            for (Path file : (Iterable<Path>) all::iterator) {
                Path copy = data.resolve(source.relativize(file).toString());
                // REPLACE_EXISTING resets any file an earlier test rewrote. A file that exists
                // only in the data folder is left as it is.
                if (Files.isDirectory(file)) Files.createDirectories(copy);
                else Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void write(String file, String text) throws Exception {
        Files.writeString(data.resolve(file), text);
    }

    static void click(View view) {
        view.performClick();
        // Runs the posted main-looper work, so the click's effects are visible to the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock moving on, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms each. It returns quietly when time runs out, so callers
        // assert afterwards.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    <T> List<T> list(String prefix, Class<T> type) {
        StringBuilder json = new StringBuilder("[");
        // Single quotes pass because Gson parses leniently here. The plain %s after the indexed
        // pair takes the third argument, files. With prefix v and i = 1, the name is v1, the video
        // address ends in v1 and the image is files + red.png. Keys the target type lacks are
        // ignored.
        for (int i = 0; i < 12; i++) json.append(String.format("{'name':'%s%d','video':'http://h/%1$s%2$d','image':'%sred.png'},", prefix, i, files));
        // Turns the trailing comma after the twelfth object into the closing bracket.
        json.setCharAt(json.length() - 1, ']');
        return new Gson().fromJson(json.toString(), TypeToken.getParameterized(List.class, type).getType());
    }

    static SplashActivity splash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // Splash must have started DrawerActivity by the time it finishes.
        assertEquals(DrawerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return splash;
    }

    DrawerActivity home() {
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        return home = controller.get();
    }

    int row(int id) {
        RecyclerView list = home.findViewById(id);
        // -1 marks a hidden row, as opposed to a shown row with zero items.
        return ((View) list.getParent()).getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : -1;
    }

    @Test
    public void splashStoresSettingsAndOffersUpdate() throws Exception {
        // googleadx carries the four ad ids, and icon becomes the stored more-apps JSON. With
        // newpackage set, splash shows a dialog.
        write("settings/kannada.video.status.developerps.json", "{'googleadx':[{'banner':'b','full':'f','native':'n','open':'o'}],'icon':[],'newpackage':'new.app'}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Two more seconds pass while the dialog is up, and splash still has not finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(splash.isFinishing());
        // Each id lands under its own key, and the empty icon array is stored as the more-apps
        // text [].
        assertEquals("b f n o []", prefs.getString("banner_id", "") + " " + prefs.getString("full_id", "") + " "
                + prefs.getString("native_id", "") + " " + prefs.getString("open_ad_id", "") + " " + prefs.getString("more_app", ""));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // While no app can handle the market address, the positive button opens the web store page
        // for new.app.
        assertEquals("https://play.google.com/store/apps/details?id=new.app", shadowOf(splash).getNextStartedActivity().getDataString());
        // From here on, starting an intent that nothing resolves would throw.
        shadowOf(app).checkActivities(true);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=new.app"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        // Once an activity resolves the market intent, the same button starts that intent instead.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(store.getData(), shadowOf(splash).getNextStartedActivity().getData());
        // The neutral button lets splash finish and move on.
        click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        waitFor(splash::isFinishing);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        ShadowDialog.reset();
        // A second splash with the same settings file shows no dialog.
        splash();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void splashKeepsIdsWhenGoogleadxIsAbsentOrEmpty() throws Exception {
        // A stored id that settings without usable googleadx must leave alone.
        prefs.edit().putString("banner_id", "kept").commit();
        // Covers both a missing key and an empty array.
        for (String settings : new String[]{"{'icon':[]}", "{'googleadx':[]}"}) {
            write("settings/kannada.video.status.developerps.json", settings);
            splash();
            assertEquals("kept", prefs.getString("banner_id", ""));
        }
    }

    @Test
    public void failedSettingsRequestStillOpensHome() throws Exception {
        // With the server down the settings request fails, yet splash() still asserts that
        // DrawerActivity starts. Setting server to null gives the next test a new server.
        server.stop();
        server = null;
        splash();
    }

    @Test
    public void homeShowsEveryRow() throws Exception {
        // The server's video list gets twelve items from list.
        write("videos.json", "{'data':" + new Gson().toJson(list("v", VideoStatusData.class)) + "}");
        // Two more-app entries, the second with only a name.
        prefs.edit().putString("more_app", "[{'name':'A','image':'i','link':'https://a.example'},{'name':'B'}]").commit();
        home();
        // Home shows 11 of the 12 videos, and the other three rows get three items each from the
        // copied server files.
        waitFor(() -> row(R.id.rvVideoStatus) + row(R.id.rvNewVideoStatus) + row(R.id.rvWallpaper) + row(R.id.rvShortVideo) == 11 + 3 + 3 + 3);
        assertEquals(11, row(R.id.rvVideoStatus));
        // The shared list still holds all 12 parsed items.
        assertEquals(12, Constants.videoStatusDataList.size());
        RecyclerView videos = home.findViewById(R.id.rvVideoStatus);
        assertEquals(Constants.videoStatusDataList.get(0).getName(), ((TextView) videos.getChildAt(0).findViewById(R.id.tvTitle)).getText());
        click(((RecyclerView) home.findViewById(R.id.rvShortVideo)).getChildAt(1));
        // A short-video tap passes its row index, 1 for the second child.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("position", 0));
        assertEquals(5, row(R.id.rvGameZop));
        // Only one of the two stored entries appears in the row.
        assertEquals(1, row(R.id.rvMoreApp));
        click(((RecyclerView) home.findViewById(R.id.rvMoreApp)).getChildAt(0));
        assertEquals("https://a.example", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());

        // Answers the latest alert dialog with its positive button. A new home screen's latest
        // alert is then its ProgressDialog, so the earlier alert does not come back.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowAlertDialog.reset();
        home();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void listWithoutDataStaysHidden() throws Exception {
        // A response without data leaves getData null, so nothing is stored and the row stays
        // hidden.
        write("videos.json", "{}");
        home();
        waitFor(() -> !ShadowDialog.getShownDialogs().get(0).isShowing());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertNull(Constants.videoStatusDataList);
        assertEquals(-1, row(R.id.rvVideoStatus));
        // No more-apps JSON is stored in this test, so that row is hidden too.
        assertEquals(-1, row(R.id.rvMoreApp));
    }

    @Test
    public void seeAllLinksOpenTheirScreens() throws Exception {
        home();
        // Each entry gives the link's view id, the screen it must start and the FLAG extra it must
        // carry; only the new-video link sends true.
        Object[][] links = {{R.id.tvSeeAllVideoStatus, VideoStatusActivity.class, false}, {R.id.tvSeeAllNewVideoStatus, VideoStatusActivity.class, true},
                {R.id.tvSeeAllWallpaper, WallpaperListActivity.class, false}, {R.id.tvSeeAllShortVideo, ShortVideoActivity.class, false},
                {R.id.tvSeeAllWhatsAppSaver, StatusServerActivity.class, false}};
        for (Object[] link : links) {
            click(home.findViewById((Integer) link[0]));
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), next.getComponent().getClassName());
            assertEquals(link[2], next.getBooleanExtra("FLAG", false));
        }
        // After the taps isDashboard is false; a pause and resume of home sets it back to true.
        assertFalse(Utils.isDashboard);
        controller.pause().resume();
        assertTrue(Utils.isDashboard);
    }

    static ShadowVideoView play(Class<? extends Activity> player, Intent intent) {
        // Builds the player for the given intent and returns the shadow of its VideoView, which
        // reports the video address that was set.
        return shadowOf((VideoView) Robolectric.buildActivity(player, intent).setup().get().findViewById(R.id.videoView));
    }

    @Test
    public void videoListTapOpensItsPlayer() {
        Constants.videoStatusDataList = list("v", VideoStatusData.class);
        Constants.newVideoStatusDataList = list("n", NewVideoStatusData.class);
        // FLAG picks the list, the title and the player; tapping the second row must play item 1's
        // video address.
        Object[][] cases = {{false, "Video Status", VideoStatusPlayerActivity.class, "http://h/v1"},
                {true, "New Video Status", NewVideoStatusPlayerActivity.class, "http://h/n1"}};
        for (Object[] c : cases) {
            VideoStatusActivity screen = Robolectric.buildActivity(VideoStatusActivity.class, new Intent().putExtra("FLAG", (Boolean) c[0])).setup().get();
            assertEquals(c[1], ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
            click(((RecyclerView) screen.findViewById(R.id.rvVideoStatus)).getChildAt(1));
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(((Class<?>) c[2]).getName(), next.getComponent().getClassName());
            assertEquals(c[3], play((Class<? extends Activity>) c[2], next).getVideoURIString());
            click(screen.findViewById(R.id.imgBack));
            // The back image finishes the list screen.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void nativeAdSlotOnEveryFifthItemButTheFirst() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        VideoStatusListAdapter adapter = new VideoStatusListAdapter(activity, list("v", VideoStatusData.class));
        int[][] cases = {{0, View.GONE}, {5, View.VISIBLE}, {6, View.GONE}};
        for (int[] c : cases) {
            // Always view type 1: onCreateViewHolder ignores the type, so the bind alone must set
            // llAds. These cases check that at positions 0, 5 and 6.
            VideoStatusListAdapter.MyViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 1);
            adapter.onBindViewHolder(holder, c[0]);
            assertEquals(c[1], holder.itemView.findViewById(R.id.llAds).getVisibility());
        }
    }

    @Test
    public void shortVideosPlayOn() {
        // Three short videos, so the last index is 2.
        Constants.shortVideoDataList = list("s", ShortVideoData.class).subList(0, 3);
        // Without a position extra the player starts at item 0.
        assertEquals("http://h/s0", play(ShortVideoActivity.class, new Intent()).getVideoURIString());
        ShadowVideoView video = play(ShortVideoActivity.class, new Intent().putExtra("position", 1));
        // Each completion moves on to the next video until the last, where it stays: s1, s2, then
        // s2 again.
        for (String expected : new String[]{"http://h/s1", "http://h/s2", "http://h/s2"}) {
            assertEquals(expected, video.getVideoURIString());
            video.getOnCompletionListener().onCompletion(null);
        }
    }

    @Test
    public void pickShareSetAndMarkWallpaper() throws Exception {
        Constants.wallpaperDataList = list("w", WallpaperData.class);
        WallpaperListActivity list = Robolectric.buildActivity(WallpaperListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvVideoStatus);
        // The list screen shows all twelve.
        assertEquals(12, rows.getAdapter().getItemCount());
        click(rows.getChildAt(1));
        // ShowWallpaper gets the intent the tap started, which carries position 1.
        ShowWallpaper screen = Robolectric.buildActivity(ShowWallpaper.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("w1", screen.toolTitle.getText().toString());
        // The title follows the item shown and changes to w2 once the scroll settles.
        screen.mRecyclerView.smoothScrollToPosition(2);
        waitFor(() -> screen.toolTitle.getText().toString().equals("w2"));
        assertEquals("w2", screen.toolTitle.getText().toString());

        click(screen.btnShare);
        // Sharing goes through a chooser; the wrapped intent's text is the wallpaper's image
        // address.
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(files + "red.png", shared.getStringExtra(Intent.EXTRA_TEXT));
        click(screen.btnSetWall);
        ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(screen));
        // Setting the wallpaper finishes asynchronously, so the test waits for the system bitmap.
        waitFor(() -> wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertNotNull(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM));

        click(screen.btnHart);
        assertTrue(screen.btnHart.isSelected());
        // A fresh screen on the same item shows the heart selected, so the mark outlives the
        // screen. All twelve items share the red.png address, so the mark would show at any
        // position.
        ShowWallpaper again = Robolectric.buildActivity(ShowWallpaper.class, new Intent().putExtra("position", 2)).setup().get();
        assertTrue(again.btnHart.isSelected());
        click(again.btnHart);
        assertFalse(again.btnHart.isSelected());
    }

    @Test(expected = IllegalStateException.class)
    public void unbindClearsViewsOnce() {
        Constants.wallpaperDataList = list("w", WallpaperData.class);
        ShowWallpaper screen = Robolectric.buildActivity(ShowWallpaper.class).setup().get();
        // The binding assigns the views when it is constructed. Its first unbind nulls them, and
        // the second throws the IllegalStateException the test expects.
        Unbinder unbinder = new ShowWallpaper_ViewBinding(screen);
        unbinder.unbind();
        assertNull(screen.imgMainBG);
        assertNull(screen.btnHart);
        unbinder.unbind();
    }

    void status(String name, long modified) throws Exception {
        // Writes a file into the statuses folder of external storage. Its content is its own name,
        // and its modification time comes from modified.
        File file = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(modified);
    }

    void grant() {
        // Grants both storage permissions that the home screen asks for.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void savesATappedStatus() throws Exception {
        status("old.jpg", 1000000);
        status("new.png", 2000000);
        // Three files, newest last: the text file must be left out, and new.png should come first.
        status("note.txt", 3000000);
        grant();
        home();
        assertEquals(2, row(R.id.rvWhatsAppSaver));
        click(((RecyclerView) home.findViewById(R.id.rvWhatsAppSaver)).getChildAt(0));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(0, open.getIntExtra("imageType", -1));
        // The first row is the newest image, and the saver sends imageType 0 for it.
        assertEquals("new.png", new File(((ImageModel) open.getParcelableExtra("imageData")).getPath()).getName());
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class, open).setup().get();
        click(slider.findViewById(R.id.btnSave));
        // Save copies the file into the app's pictures folder with the same name and content, and
        // a toast names the path.
        File saved = new File(slider.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "new.png");
        assertEquals("new.png", new String(Files.readAllBytes(saved.toPath())));
        assertEquals("Saved to " + saved, ShadowToast.getTextOfLatestToast());

        StatusServerActivity all = Robolectric.buildActivity(StatusServerActivity.class).setup().get();
        // The full saver screen lists the same two images.
        assertEquals(2, ((RecyclerView) all.findViewById(R.id.rvStatus)).getAdapter().getItemCount());
    }

    @Test
    public void noStatusesHideTheRow() {
        grant();
        home();
        // With no status files the saver row stays hidden, even with access granted.
        assertEquals(-1, row(R.id.rvWhatsAppSaver));
    }

    @Test
    public void storageGrantHandedOnLoadsTheImages() throws Exception {
        status("a.jpg", 1000000);
        home();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Without a grant, home asks for both permissions and leaves the saver row hidden.
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(-1, row(R.id.rvWhatsAppSaver));
        grant();
        // 0 is PERMISSION_GRANTED; handing the result on makes home load the one image.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertEquals(1, row(R.id.rvWhatsAppSaver));
    }

    @Test
    public void storageDenialWithRationaleAsksAgain() {
        home();
        // Rationale is on for read access, so the denial below brings up an explanation dialog.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        ShadowActivity.PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED for both permissions.
        home.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, new int[]{-1, -1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Access required", shadowOf(dialog).getTitle());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Agreeing asks for the permissions again as a new request.
        assertNotSame(first, shadowOf(home).getLastRequestedPermission());
    }

    String logIn(String user, String password) throws InterruptedException {
        click(home().findViewById(R.id.tvLogin));
        // Opens login from the home screen's login link and types in the credentials.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        // Clears earlier toasts, so the wait below ends only on this login's message.
        ShadowToast.reset();
        login.findViewById(R.id.btnLogin).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog shows at once, before the server answers, and is gone by the time
        // the toast appears.
        assertTrue(progress.isShowing());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(progress.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logsIn() throws Exception {
        // A known number and password give the server's welcome message.
        assertEquals("Welcome, Asha", logIn("9876543210", "secret1"));
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        // A rejected login shows the server's error text as a toast.
        assertEquals("Wrong email, mobile number or password", logIn("user@example.com", "wrong"));
    }
}
