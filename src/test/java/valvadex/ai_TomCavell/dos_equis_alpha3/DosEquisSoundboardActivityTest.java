/*
 * Drives the soundboard activity under Robolectric and checks what a user can see and trigger. It
 * checks the twelve labelled sound buttons and the banner's AdView. It checks that a click plays
 * the matching raw clip and releases the player before it, and that the YouTube button opens a
 * view intent without playing anything. It checks that a long press on a sound offers three save
 * targets. The save tests share assertSaved, which checks the copied file, the media-scan
 * broadcast, the MediaStore insert and the toast, and several tests read the activity's
 * mMediaPlayer field directly.
 */
package valvadex.ai_TomCavell.dos_equis_alpha3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DosEquisSoundboardActivityTest {
    /**
     * Kept as a field so destroyRemovesTheBanner can take the activity set up here through its
     * destroy step.
     */
    private ActivityController<DosEquisSoundboardActivity> controller;
    private DosEquisSoundboardActivity activity;

    @Before
    public void setUp() {
        // The host gives MediaPlayer its media info; the app never does.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() takes the activity through create, start and resume, so its views and banner
        // exist before any test touches them.
        controller = Robolectric.buildActivity(DosEquisSoundboardActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void startShowsLabelledButtonsAndBanner() {
        // Both arrays are read index by index, so button1 must pair with Charm, button2 with Pants
        // and so on; reordering one array alone breaks every later match.
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12};
        int[] labels = {R.string.Charm, R.string.Pants, R.string.Interest, R.string.Rep, R.string.Fighter, R.string.Hang,
                R.string.Obituary, R.string.Nuts, R.string.Party, R.string.time, R.string.Dont_Do, R.string.Dosequis};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(activity.getString(labels[i]), ((Button) activity.findViewById(buttons[i])).getText().toString());
        }
        RelativeLayout banner = activity.findViewById(R.id.adView);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void clickPlaysItsClipAndReleasesThePreviousPlayer() {
        activity.findViewById(R.id.button9).performClick();
        MediaPlayer first = activity.mMediaPlayer;
        assertEquals(R.raw.after_party, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());

        activity.findViewById(R.id.button10).performClick();
        // END is the shadow's state after release(), so this shows the first player was released,
        // not only stopped, when button10 was clicked.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.place, shadowOf(activity.mMediaPlayer).getSourceResId());
        assertTrue(activity.mMediaPlayer.isPlaying());
    }

    @Test
    public void youtubeButtonOpensTheChannelAndPlaysNothing() {
        activity.findViewById(R.id.imageButton2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.youtube.com/user/dosequisbeer?feature=pvchclk", intent.getDataString());
        // No sound was clicked in this test, so a null player shows the link button did not create
        // one.
        assertNull(activity.mMediaPlayer);
    }

    @Test
    public void longPressOffersSaveChoicesOnSoundViewsOnly() {
        // performLongClick returns false when no listener consumes the press, so the link button
        // must have no save menu and no dialog may appear.
        assertFalse(activity.findViewById(R.id.imageButton2).performLongClick());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.findViewById(R.id.imageButton1).performLongClick();
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Save As ", menu.getTitle().toString());
        // assertSaved picks items by these positions: 0 is Ringtone, 1 is Notification and 2 is
        // Alarm.
        assertArrayEquals(new String[] {"Ringtone", "Notification", "Alarm"}, titles(menu.getAdapter()));
    }

    @Test
    public void saveAsRingtone() throws Exception {
        assertSaved(0, "media/audio/ringtones/DosEquisRing.mp3", MediaStore.Audio.Media.IS_RINGTONE, "Saved as Ringtone");
    }

    @Test
    public void saveAsNotification() throws Exception {
        assertSaved(1, "media/audio/Notifications/DosEquisNot.mp3", MediaStore.Audio.Media.IS_NOTIFICATION,
                "Saved as Notification");
    }

    @Test
    public void saveAsAlarm() throws Exception {
        assertSaved(2, "media/audio/Alarms/DosEquisAlarm.mp3", MediaStore.Audio.Media.IS_ALARM, "Saved as Alarm");
    }

    @Test
    public void saveThatCannotWriteItsFileInsertsNothing() {
        // A directory at the target file's own path makes opening that path for writing fail, so
        // the save must return false and insert nothing into the MediaStore.
        new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones/DosEquisRing.mp3").mkdirs();
        assertFalse(activity.saveasRing(R.raw.charm));
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void destroyRemovesTheBanner() {
        RelativeLayout banner = activity.findViewById(R.id.adView);
        controller.destroy();
        // AdView.destroy removes the view from its parent, so zero children shows the activity's
        // destroy reached the banner.
        assertEquals(0, banner.getChildCount());
    }

    /** Long-presses the Pants button, picks the menu's item at index choice and checks what was saved. */
    private void assertSaved(int choice, String path, String flag, String toast) throws Exception {
        activity.findViewById(R.id.button2).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);

        File saved = new File(Environment.getExternalStorageDirectory(), path);
        // button2 is the Pants button, so the saved file must match the pants raw resource byte
        // for byte.
        assertArrayEquals(activity.getResources().openRawResource(R.raw.pants).readAllBytes(),
                Files.readAllBytes(saved.toPath()));
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The scan request is expected to be the first broadcast of the test and to name the saved
        // file's URI.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(Uri.fromFile(saved), broadcasts.get(0).getData());

        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(activity.getContentResolver()).getInsertStatements();
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
        // Only the chosen flag may be true: for choice 1, IS_NOTIFICATION must be true while
        // IS_RINGTONE and IS_ALARM are false.
        for (String each : new String[] {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.IS_ALARM}) {
            assertEquals(each.equals(flag), values.getAsBoolean(each));
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Turns each adapter item into its string so the menu's items can be compared as a single
     * array.
     */
    private static String[] titles(Adapter items) {
        String[] titles = new String[items.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.getItem(i).toString();
        }
        return titles;
    }
}
