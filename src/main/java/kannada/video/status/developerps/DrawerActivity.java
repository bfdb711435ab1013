/*
 * Hosts the app's start screen: it sets up a drawer layout, links the action bar's home button to
 * that drawer through ActionBarDrawerToggle, and places HomeFragment into R.id.container when the
 * activity starts fresh. The drawer's login entry closes the drawer before it opens LoginActivity.
 * Permission results that reach the activity are passed on to every attached fragment, so a
 * fragment that asked through the activity still receives the answer.
 */
package kannada.video.status.developerps;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import kannada.video.status.developerps.activity.LoginActivity;
import kannada.video.status.developerps.fragment.HomeFragment;

/** The home screen: HomeFragment, with a drawer that holds the Log in entry. */
public class DrawerActivity extends AppCompatActivity {

    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        drawerLayout = findViewById(R.id.drawerLayout);
        // The same string resource serves as both the open and the close description.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Matches the toggle's icon to whether the drawer is open right now.
        drawerToggle.syncState();

        findViewById(R.id.tvLogin).setOnClickListener(view -> {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, LoginActivity.class));
        });
        // This runs only on a fresh start. After recreation the fragment manager restores
        // HomeFragment itself, and replacing it again would throw away that restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toggle takes the home button tap to open or close the drawer. Any other item falls
        // through to the default handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /** HomeFragment asks for storage through this activity, so the activity hands the answer on. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every fragment receives the result, not only the one that asked, so each fragment must
        // check requestCode.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
