package valvadex.ai_TomCavell.dos_equis_alpha3;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DosEquisSoundboardActivity extends Activity implements View.OnClickListener  {
	
    private  AdView adView;
	
	public static final String LOG_TAG = "DosEquisSoundboard";
	String name[]={"after_party","charm","dont_do","fighter","hang","main","most_interest","nuts","obit","pants","rep","dosequis"};
	/**
	 * Each button's tag is an index into this array, so this order must stay in step with the
	 * setTag calls in onCreate. Valid tags run from 0 to 12, and entry 12 is R.raw.place.
	 */
	int soundArray[]={R.raw.after_party,R.raw.charm,R.raw.dont_do,R.raw.fighter,R.raw.hang,R.raw.main,
			R.raw.most_interest,R.raw.nuts,R.raw.obit,R.raw.pants,R.raw.rep,R.raw.dosequis,R.raw.place};
			
	MediaPlayer mMediaPlayer;
	ImageButton main;
	Button party,charm,dont_do,fighter,hang,interest,nuts,obituary,pants,time,rep,dosequis;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
     
        AdRequest adRequest = new AdRequest();
        adView = new AdView(this,AdSize.BANNER,"YOUR_AD_UNIT_ID");
        adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.adView);
        layout.addView(adView);
        adView.loadAd(adRequest);
        
        //Logs a test value
        int mInt=0;
        Log.v(LOG_TAG, "mInt value: "+mInt);
        
               // Tags are stored as strings and parsed back in onClick and onCreateContextMenu. A
               // tag that is not a number disables both playing and saving for that view.
               party = (Button) findViewById(R.id.button9); 
               registerForContextMenu(party); 
               party.setOnClickListener(this);
               party.setTag("0");
               
               charm = (Button) findViewById(R.id.button1); 
               registerForContextMenu(charm); 
               charm.setOnClickListener(this);
               charm.setTag("1");
               
               dont_do = (Button) findViewById(R.id.button11); 
               registerForContextMenu(dont_do); 
               dont_do.setOnClickListener(this);
               dont_do.setTag("2");
               
               fighter = (Button) findViewById(R.id.button5); 
               registerForContextMenu(fighter); 
               fighter.setOnClickListener(this);
               fighter.setTag("3");
               
               hang = (Button) findViewById(R.id.button6); 
               registerForContextMenu(hang); 
               hang.setOnClickListener(this);
               hang.setTag("4");
                                                                  
               
               main = (ImageButton) findViewById(R.id.imageButton1); 
               registerForContextMenu(main); 
               main.setOnClickListener(this);
               // Tag "11" selects soundArray[11], which is R.raw.dosequis, not R.raw.main.
               main.setTag("11");
               
               
               interest = (Button) findViewById(R.id.button3); 
               registerForContextMenu(interest); 
               interest.setOnClickListener(this);
               interest.setTag("6");
               
               nuts = (Button) findViewById(R.id.button8); 
               registerForContextMenu(nuts); 
               nuts.setOnClickListener(this);
               nuts.setTag("7");
                                  
               obituary = (Button) findViewById(R.id.button7); 
               registerForContextMenu(obituary); 
               obituary.setOnClickListener(this);
               obituary.setTag("8");
               
               pants = (Button) findViewById(R.id.button2); 
               registerForContextMenu(pants); 
               pants.setOnClickListener(this);
               pants.setTag("9");
               
                              
               time = (Button) findViewById(R.id.button10); 
               registerForContextMenu(time); 
               time.setOnClickListener(this);
               // Tag "12" selects the last entry, R.raw.place.
               time.setTag("12");
                                                  
               rep = (Button) findViewById(R.id.button4); 
               registerForContextMenu(rep); 
               rep.setOnClickListener(this);
               rep.setTag("10");
                                                                     
               dosequis = (Button) findViewById(R.id.button12); 
               registerForContextMenu(dosequis); 
               dosequis.setOnClickListener(this);
               // Tag "5" selects soundArray[5], which is R.raw.main.
               dosequis.setTag("5");
               
               
               // This button gets no tag and no context menu. A click opens the link and then
               // stops at the failed tag parse in onClick.
               ImageButton youtube=(ImageButton) findViewById(R.id.imageButton2);
               youtube.setOnClickListener(this);

               
               
    }
    
    /* function that handles different clicks from layout and button ids
     */

    
    
    public void onClick(View v) {
        switch (v.getId()) { 
        case R.id.imageButton2:
        	   Uri channel = Uri.parse("http://www.youtube.com/user/dosequisbeer?feature=pvchclk"); // missing 'http://' will cause crashed
        	   Intent intent = new Intent(Intent.ACTION_VIEW, channel);
        	   startActivity(intent);
        	   break;

             default:
                  break;
        }
        // Control reaches here for every clicked view, including imageButton2 after its case,
        // because the break only leaves the switch. The parse below keeps untagged views from
        // playing.
        int soundIndex=0;
        try
        {
         soundIndex=Integer.parseInt((String)v.getTag());
        }
        catch (Exception e)
        {
         // Integer.parseInt throws on a null tag, so any view without a numeric tag ends here and
         // plays nothing.
         return;   
        }

        // Stop and release the previous player before replacing it, so only one clip plays at a
        // time and the old player's resources are freed.
        if (mMediaPlayer != null) { 
            if (mMediaPlayer.isPlaying()) { 
                    mMediaPlayer.stop(); 
            } 
            mMediaPlayer.release(); 
    } 
    
    // soundIndex must be within 0..12, or the array lookup throws ArrayIndexOutOfBoundsException.
    mMediaPlayer = MediaPlayer.create(this, soundArray[soundIndex]); 
    mMediaPlayer.start();	
}
    
    /**
     * Destroy the Add banner on exit
     */
    @Override
    protected void onDestroy() {
        // The ad view is destroyed before the activity itself is torn down.
        adView.destroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        super.onDestroy();
    }
    
    
    /**
     * 
     * Code for context menu
     * 
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	
    	// This is the same tag parse as in onClick. A view without a numeric tag returns before
    	// any item is added, so no menu appears for it.
    	int soundIndex=0;
        try
        {
            soundIndex=Integer.parseInt((String)v.getTag());
        }
        catch (Exception e)
        {
            return;   
        }
    	
      super.onCreateContextMenu(menu, v, menuInfo);
      menu.setHeaderTitle("Save As ");
      // All three items carry the sound index as their item id, so only the title tells them apart
      // in onContextItemSelected.
      menu.add(0,soundIndex,0, "Ringtone");
      menu.add(0,soundIndex,0, "Notification");
      menu.add(0,soundIndex,0, "Alarm");
    }

    public boolean onContextItemSelected(MenuItem item) {
      // The titles are compared with ==, by reference, against the literals given to menu.add.
      // Both places must use the same strings.
      if(item.getTitle()=="Ringtone"){ringtoneChosen(item.getItemId());}
      else if(item.getTitle()=="Notification"){notificationChosen(item.getItemId());}
      else if(item.getTitle()=="Alarm"){alarmChosen(item.getItemId());}
      else {return false;}
      // Returning true tells the framework the selection was handled. An unknown title returns
      // false so the item can be passed on.
      return true;
    }
    /**
     * soundIndex is the soundArray index taken from the menu item id. The toast is shown only
     * when the save returns true.
     */
    public void ringtoneChosen(int soundIndex) {
    	if (saveasRing(soundArray[soundIndex])) {
    	    Toast.makeText(this, "Saved as Ringtone", Toast.LENGTH_SHORT).show();
    	}
    }
    public void notificationChosen(int soundIndex) {
    	if (saveasNotification(soundArray[soundIndex])) {
    	    Toast.makeText(this, "Saved as Notification", Toast.LENGTH_SHORT).show();
    	}
    	
      }
    public void alarmChosen(int soundIndex) {
    	if (saveasAlarm(soundArray[soundIndex])) {
    	    Toast.makeText(this, "Saved as Alarm", Toast.LENGTH_SHORT).show();
    	}
    }


    
    //This piece of code handles the saving as ringtone option 
    
    public boolean saveasRing(int source)
    {
            String artist = "Most Interesting Man ";

            //InputStream open and read from phone resource  
            InputStream myFile = getBaseContext().getResources().openRawResource(source);
            byte[] buffer = null;

  //Read file and create buffer
            try {
                // The buffer is sized from available() and filled by one read. The whole clip is
                // copied only if available() reports the full resource length and that single read
                // returns all of it.
                buffer = new byte[myFile.available()];
                    myFile.read(buffer);
                    myFile.close();
            }
            catch (IOException e1) { return false; }

            //Create a new file that points to the SDcard Folder.

            //Name the file
            String filename = "DosEquisRing.mp3";

            String DirectoryPath = Environment.getExternalStorageDirectory() + "/media/audio/ringtones/";

            //Check if the directory exists, if not create it
            boolean exists = (new File(DirectoryPath)).exists();
            if (!exists){
              // The mkdirs result is not checked. If it fails, the FileOutputStream below throws
              // FileNotFoundException and the method returns false.
              new File(DirectoryPath).mkdirs();
            }

            //Take the file and copy it to the SDCard Directory
            // The file name is fixed, so saving another clip as a ringtone overwrites the
            // previous one.
            try (FileOutputStream save = new FileOutputStream(DirectoryPath + filename)) {
              save.write(buffer);
              save.flush();
            }
            catch (FileNotFoundException e) {
                        return false;
            }
            catch (IOException e){
              return false;
            }

            //Give the file the data it needs to use a ringtone
            // Asks the media scanner to index the new file so it shows up in the system's sound
            // lists.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + DirectoryPath + filename)));

            File file = new File(DirectoryPath, filename);

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, getResources().getResourceEntryName(source));
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.ARTIST, artist);
            // Exactly one of the three sound-type flags is true in each save method. This one
            // marks the file as a ringtone only.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            //Insert the new entry into the DB.
            Uri ringUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            // getContentUriForPath picks the internal or external audio table from the file path,
            // and the row is inserted there.
            getContentResolver().insert(ringUri, values);

            // True means the file was written. The broadcast and the insert above do not affect
            // the result.
            return true;
    }
    
    
   //This piece of code handles the notification option
      
    public boolean saveasNotification(int source)
    {
            String artist = "cssounds ";

            //InputStream open and read from phone resource  
            InputStream myFile = getBaseContext().getResources().openRawResource(source);
            byte[] buffer = null;

            //Read file and create buffer
            try {
                    buffer = new byte[myFile.available()];
                    myFile.read(buffer);
                    myFile.close();
            }
            catch (IOException e1) { return false; }

            //Create a new file that points to the SDcard Folder.

            //Name the file
            String filename = "DosEquisNot.mp3";

            // Same steps as saveasRing, writing DosEquisNot.mp3 under Notifications with only
            // IS_NOTIFICATION set.
            String DirectoryPath = Environment.getExternalStorageDirectory() + "/media/audio/Notifications/";
            
            //Check if the directory exists, if not create it
            boolean exists = (new File(DirectoryPath)).exists();
            if (!exists){
                    new File(DirectoryPath).mkdirs();
            }

            //Take the file and copy it to the SDCard Directory
            try (FileOutputStream save = new FileOutputStream(DirectoryPath + filename)) {
                    save.write(buffer);
                    save.flush();
            }
            catch (FileNotFoundException e) {
                    return false;
            }
            catch (IOException e){
                    return false;
            }

            //Give the file the data it needs to use a ringtone
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + DirectoryPath + filename)));

            File file = new File(DirectoryPath, filename);

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, getResources().getResourceEntryName(source));
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.ARTIST, artist);
            values.put(MediaStore.Audio.Media.IS_RINGTONE,false);
            // Marks the file as a notification sound only.
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION,true);
            values.put(MediaStore.Audio.Media.IS_ALARM,false);
            values.put(MediaStore.Audio.Media.IS_MUSIC,false);

            
            //Insert the new entry into the DB.
            Uri ringUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            getContentResolver().insert(ringUri, values);

            return true;
    }
    
    
   //This piece of code handles the alarm option 
       
    public boolean saveasAlarm(int source)
    {
            String artist = "cssounds ";

            //InputStream open and read from phone resource  
            InputStream myFile = getBaseContext().getResources().openRawResource(source);
            byte[] buffer = null;

            //Read file and create buffer
            try {
                    buffer = new byte[myFile.available()];
                    myFile.read(buffer);
                    myFile.close();
            }
            catch (IOException e1) { return false; }

            //Create a new file that points to the SDcard Folder.

            //Name the file
            String filename = "DosEquisAlarm.mp3";

            // Same steps as saveasRing, writing DosEquisAlarm.mp3 under Alarms with only IS_ALARM
            // set.
            String DirectoryPath = Environment.getExternalStorageDirectory() + "/media/audio/Alarms/";
            
            //Check if the directory exists, if not create it
            boolean exists = (new File(DirectoryPath)).exists();
            if (!exists){
                    new File(DirectoryPath).mkdirs();
            }

            //Take the file and copy it to the SDCard Directory
            try (FileOutputStream save = new FileOutputStream(DirectoryPath + filename)) {
                    save.write(buffer);
                    save.flush();
            }
            catch (FileNotFoundException e) {
                    return false;
            }
            catch (IOException e){
                    return false;
            }

            //Give the file the data it needs to use a ringtone
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + DirectoryPath + filename)));

            File file = new File(DirectoryPath, filename);

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, getResources().getResourceEntryName(source));
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.ARTIST, artist);
            values.put(MediaStore.Audio.Media.IS_RINGTONE,false);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION,false);
            // Marks the file as an alarm sound only.
            values.put(MediaStore.Audio.Media.IS_ALARM,true);
            values.put(MediaStore.Audio.Media.IS_MUSIC,false);

            
            //Insert the new entry into the DB.
            Uri ringUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            getContentResolver().insert(ringUri, values);

            return true;
    }
    
}
