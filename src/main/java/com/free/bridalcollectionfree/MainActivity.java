/*
 * Runs the app's home screen: a custom action bar menu, ads, a rating prompt, a one-time
 * disclaimer, navigation buttons and an App of the Day image loaded from a JSON feed. onCreate
 * wires these in order and keeps launch counters and answers in the default SharedPreferences
 * under adcount, agree, valueofneverask and count. When a network is available, onCreate starts
 * LoadingData. Its doInBackground calls getListData to fill three parallel string lists. Its
 * onPostExecute then calls setListData to turn them into ListModel entries and AppOfDay to show
 * the first one. Most actions check isConnected first and show a centered toast instead when
 * offline.
 */
package com.free.bridalcollectionfree;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusOneButton;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.ArrayList;

import utils.UpdateRunnable;

public class MainActivity extends Activity {

	Button brows_btn,otherstuff_btn,download_btn,fb_btn;
	ImageView appOfTheDay_btn;
	Intent i;
	int counter=0;
	int adcounter=0;

	/**
	 * Parallel lists filled by getListData: index i in title_text, id_text and img_text describes
	 * the same feed entry, so the three must grow together.
	 */
	ArrayList<String> title_text= new ArrayList<String>();
	ArrayList<String> id_text= new ArrayList<String>();
	ArrayList<String> img_text= new ArrayList<String>();


	private AppOfTheDayJson obj;

	/**
	 * Filled on the UI thread by setListData from the three lists; AppOfDay reads only its first
	 * element.
	 */
	public ArrayList<ListModel> CustomListViewValuesArr = new ArrayList<ListModel>();
   
	/**
	 * Entry count reported by the feed, set in getListData on the worker thread and read again in
	 * setListData; doInBackground treats zero as no data.
	 */
	int main_count_limit;
	/**
	 * Title and package name of the App of the Day, set by AppOfDay and read by the image's click
	 * handler for the analytics event and store link.
	 */
	String appOfTheDay_name;
	String pkgname;
	
	String url = "https://images.search.yahoo.com/search/images;_ylt=AwrTcXHNThtWDHUApEiJzbkF;_ylu=X3oDMTBsZ29xY3ZzBHNlYwNzZWFyY2gEc2xrA2J1dHRvbg--;_ylc=X1MDOTYwNjI4NTcEX3IDMgRiY2sDOTJhdjliNWIxZWVwNyUyNmIlM0QzJTI2cyUzRHIzBGZyA3NmcARncHJpZANSTXV1Y2dKQVIxRzNIaFhkUlNNbUtBBG10ZXN0aWQDbnVsbARuX3N1Z2cDMTAEb3JpZ2luA2ltYWdlcy5zZWFyY2gueWFob28uY29tBHBvcwMxBHBxc3RyA21laG5kaSBkZXNpZ25zIDIwMTUEcHFzdHJsAzE5BHFzdHJsAzE5BHF1ZXJ5A21laG5kaSBkZXNpZ25zIDIwMTUEdF9zdG1wAzE0NDQ2NzM4MzUEdnRlc3RpZANudWxs?gprid=RMuucgJAR1G3HhXdRSMmKA&pvid=WXefRTIwNi6RK.lZVhc7Jw3CMTExLgAAAAAvL4FJ&p=bridal%20dresses&fr=sfp&fr2=sa-gp-images.search.yahoo.com&ei=UTF-8&n=60&x=wrt&imgsz=tall";
	/**
	 * Created at field initialisation with this activity; onCreate shows and loads an ad through
	 * it and onBackPressed forwards back presses to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * Read from the browseapp string resource, rewritten by call, then extended in getListData to
	 * form the feed address.
	 */
	private String profileid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		
	    ActionBar mActionBar = getActionBar();
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
 
        // The custom layout takes the place of the home icon and title hidden just above; its
        // white button opens the popup menu.
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar, null);
        final ImageButton whiteButton = (ImageButton) mCustomView.findViewById(R.id.whitebuton);
        whiteButton.setOnClickListener(new View.OnClickListener() {
			
        	@Override
			public void onClick(View v) {
				
				PopupMenu popup = new PopupMenu(MainActivity.this, whiteButton);
				//Inflating the Popup using xml file
				popup.getMenuInflater().inflate(R.menu.poupup_menu, popup.getMenu());
				//registering popup with OnMenuItemClickListener
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {
						// Each known item returns true even when it only shows the offline toast,
						// so the click counts as handled; unknown ids return false.
						switch (item.getItemId()) {
						case R.id.one:
							if(isConnected())
							{
								MyApplication.getInstance().trackEvent("Share app", "Clicked", "Share App");
					 				// Shares the Play Store web link for this package as plain
					 				// text, so the user can pick any app that accepts ACTION_SEND.
					 				String urli = "https://play.google.com/store/apps/details?id=" + getPackageName();
				 			 Intent i = new Intent(Intent.ACTION_SEND);
				 			 i.setType("text/plain");
				 			 i.putExtra(Intent.EXTRA_TEXT, urli);
				 			 startActivity(i);
							}
							else
							{
								Toast toast = Toast.makeText(MainActivity.this, "Internet Connection is Not Available", Toast.LENGTH_LONG);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}
							
							return true;
							
						case R.id.two:
							if(isConnected())
							{
								final String appName = getPackageName();//your application package name i.e play store application url
								try {
									// The market scheme opens the store app directly; if no
									// activity can handle it, the catch shows a toast instead of
									// letting startActivity crash the screen.
									Uri uri = Uri.parse("market://details?id=" + appName);
									Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
									startActivity(myAppLinkToMarket);
								} catch (ActivityNotFoundException e) {
									Toast.makeText(getBaseContext(), " unable to find market app", Toast.LENGTH_LONG).show();
								}
								
							}
							else
							{
								Toast toast = Toast.makeText(MainActivity.this, "Internet Connection is Not Available", Toast.LENGTH_LONG);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}
							return true;
							
						case R.id.three:
							if(isConnected())
							{
								String url = "https://play.google.com/store/apps/developer?id=SampleDeveloper";
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setData(Uri.parse(url));
								startActivity(i);
							}
							else
							{
								Toast toast = Toast.makeText(MainActivity.this, "Internet Connection is Not Available", Toast.LENGTH_LONG);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}
							return true;

						default:
							return false;
						}
					}
					
				});
				
				popup.show();//showing popup menu
				
				
				
			}
		});
        
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);
        
		setContentView(R.layout.activity_main);


		if (isConnected())
		{
			// Starts UpdateRunnable only when a network is available, with a Handler created on
			// the UI thread.
			new UpdateRunnable(MainActivity.this, new Handler()).force(true).start();
		}

		startAppAd.showAd(); 
		startAppAd.loadAd(); 

		profileid = getResources().getString(R.string.browseapp);
		// Must run before LoadingData starts, because getListData builds the feed address from
		// profileid as rewritten here.
		call(profileid);

		if(isConnected())
		{
			Toast.makeText(MainActivity.this, "Please wait while data is loading....", Toast.LENGTH_LONG).show();
			// The App of the Day image stays invisible until onPostExecute reports at least one
			// loaded entry.
			new LoadingData().execute();


		}
		else
		{
			Toast toast1 = Toast.makeText(MainActivity.this, "Internet Connection is Not Available", Toast.LENGTH_LONG);
			toast1.setGravity(Gravity.CENTER, 0, 0);
			toast1.show();

		}

		   //startapp splash, shown from the second launch on
		   SharedPreferences settings1 =PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		   SharedPreferences.Editor adeditorcounter = settings1.edit();
		   int adcountchecker=settings1.getInt("adcount", 0);
		   
		   // Example: on the first launch adcount is missing and reads 0, so no splash is shown
		   // and 1 is stored. Every later launch reads 1 and shows the splash.
		   if(adcountchecker!=0)
		   {
		   StartAppAd.showSplash(MainActivity.this, savedInstanceState,new SplashConfig()
		   .setTheme(SplashConfig.Theme.GLOOMY).setAppName("Bridal Dresses")
		   .setMinSplashTime(SplashConfig.MinSplashTime.SHORT).setMaxAdDisplayTime(SplashConfig.MaxAdDisplayTime.SHORT/* set Maximum Ad display duration */)
		   .setLogo(R.drawable.bridallogo)); /* set App Logo */
		   }

		   // adcounter starts at 0 in each new activity instance, so the stored value becomes 1
		   // and stays 1; only zero versus non-zero matters.
		   adcounter++;
		   adeditorcounter.putInt("adcount", adcounter);
		   adeditorcounter.commit();
		   
		   
		
		   
		   
		   AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		      //Setting dialog box title
		      alertDialogBuilder.setTitle("Disclaimer");
		      //Setting dialog box message
		      alertDialogBuilder.setMessage("No Photos are cached or stored on our servers, all data comes from various different public sources on the internet. Do not download copyrighted material without permission.If you find any copyrighted/infringing image please contact us support@mail.example");
		      
		      SharedPreferences settings =PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			   // The default "null" string keeps equals safe when the key is missing; any value
			   // other than "accepted" shows the dialog on this launch.
			   String customise=settings.getString("agree","null");
			   
			   
		     if(!customise.equals("accepted"))
		     {
		    	   // Captured by the Accepted handler, which stores "accepted" so later launches
		    	   // skip the disclaimer.
		    	   SharedPreferences.Editor editor2 = settings.edit();
	// Setting Positive "Accepted" Button
	alertDialogBuilder.setPositiveButton("Accepted",new DialogInterface.OnClickListener() {
	   public void onClick(DialogInterface arg0, int arg1) {

	    Toast.makeText(MainActivity.this, "Thnak You !!", Toast.LENGTH_LONG).show();
	    String customise="accepted";
	    editor2.putString("agree", customise);
	    editor2.commit();
	  	
	   }
	  }); //negetive button

	// Declining closes this screen with finish and stores nothing, so the disclaimer appears again
	// on the next launch.
	alertDialogBuilder.setNegativeButton("Decline",new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog,int which) {
		     
		     // on pressing cancel button
		     finish();
		     
		    }
		   });
	AlertDialog alertDialog = alertDialogBuilder.create();
     // Showing Alert Message
     alertDialog.show();
    }

		   
		   
		   
		   
		 //Google Api Client And Library
			mClient = new GoogleApiClient.Builder(this).addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).build();
		    mClient.connect();
		 //Google Api Client And Library
		   
		   
		   
		   

		    brows_btn   = (Button) findViewById(R.id.brows_btn);
		    otherstuff_btn =(Button) findViewById(R.id.otherstuff_btn);
		    download_btn =(Button) findViewById(R.id.downloaded_btn);
		    fb_btn=(Button) findViewById(R.id.fb_btn);
		   mPlusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
		    appOfTheDay_btn   = (ImageView) findViewById(R.id.more_btn);
		    // Kept hidden until setListData runs after a successful load, so an empty image is not
		    // shown.
		    appOfTheDay_btn.setVisibility(View.INVISIBLE);

		    
		 SharedPreferences settings2 =PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		 
			   SharedPreferences.Editor editor = settings2.edit();
	String check=settings2.getString("valueofneverask", "null");
	   
	// The default "null" never contains "never", while the stored value does, so choosing Never
	// Ask stops both the dialog and the counter below.
	if(!check.contains("never"))
	{
	   SharedPreferences.Editor editorcounter = settings2.edit();
	int count=settings2.getInt("count", 0);
	   
	AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(this);
     // Setting dialog title
     alertDialogBuilder1.setTitle(R.string.rate_dialog_title);
     // Setting dialog message 
     alertDialogBuilder1.setMessage(R.string.rate_dialog_message);

     
               
          // count is read before it is incremented. Example: it is 0 on the first launch, so no
          // dialog. At 1, 5, 9 and so on the dialog appears, which is the second launch and every
          // fourth one after it.
          if(count%4==1&& count%4!=0)
          {
        	// Setting Positive "Rate Us" Button
             alertDialogBuilder1.setPositiveButton("Rate Us",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                   final String appName = getPackageName();
                   Uri uri = Uri.parse("market://details?id=" + appName);
                   Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                   try {
                	 startActivity(myAppLinkToMarket);
                	  }catch (ActivityNotFoundException e) {
                      Toast.makeText(getBaseContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                	  }
                 }
               });    

         // Setting Negative "Not Now" Button
         alertDialogBuilder1.setNegativeButton("Not Now",new DialogInterface.OnClickListener() {
            // Does nothing, so the prompt returns four launches later.
            public void onClick(DialogInterface dialog, int which) {
                 
            }
         });
         
      // Setting Neutral "Never Ask" Button
         alertDialogBuilder1.setNeutralButton("Never Ask",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	
            	// Matched by the contains check on later launches.
            	editor.putString("valueofneverask", "never");
            	editor.commit();

            }
         });

         alertDialogBuilder1.create().show();
      
          }
          
          
          // Incremented on every launch while Never Ask has not been chosen, whether or not the
          // dialog was shown.
          count++;
          editorcounter.putInt("count", count);
          editorcounter.commit();
    }
	   
		    brows_btn.setOnClickListener(new View.OnClickListener() {
		    	
		    	@Override
		    	public void onClick(View v) {

		    		if (isConnected()) {
		  				//Open New Screen
		  				Intent intent = new Intent(MainActivity.this, CategoriesActivity.class);
		  				startActivity(intent);
		    		}

		    		else

		    		{
		    			Toast toast = Toast.makeText(MainActivity.this, "Internet Connection is Not Available", Toast.LENGTH_LONG);
		    			toast.setGravity(Gravity.CENTER, 0, 0);
		    			toast.show();
		    		}
		    	}
		    });


		    otherstuff_btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (isConnected()) {
		  				//Open New Screen

						Intent intent = new Intent(MainActivity.this, CoolStuffActivity.class);
						startActivity(intent);
		  			}
		  			else
		  			{
		  				Toast toast = Toast.makeText(MainActivity.this, "Internet Connection is Not Available", Toast.LENGTH_LONG);
		  				toast.setGravity(Gravity.CENTER, 0, 0);
		  				toast.show();
		  			}
				}
			});
		    
		    
		    download_btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens the downloaded images without a network check, unlike the other
					// buttons.
					Intent intent = new Intent(MainActivity.this, DownloadedWallpapers.class);
					startActivity(intent);
					
					
					
				}
			});
		    
		    fb_btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (isConnected())
					{
						   final String pageUrl = "https://www.social.example/page/";
						   Uri pageUri = Uri.parse(pageUrl);
						   Intent pageIntent = new Intent(Intent.ACTION_VIEW, pageUri);
						   try {
					     startActivity(pageIntent);
					        } catch (ActivityNotFoundException e) {
					           Toast.makeText(getBaseContext(), " unable to find market app", Toast.LENGTH_LONG).show();
					        }	
					}
					else
					{
						Toast toast = Toast.makeText(MainActivity.this, "Internet Connection is Not Available", Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
							
				
					
					
				}
			});


		    appOfTheDay_btn.setOnClickListener(new View.OnClickListener() {
		     @Override
		     public void onClick(View arg0) {

		      if (isConnected())
		      {
		       
		       
		       
		       
		       // pkgname comes from the first entry's URL field, which getListData filled from the
		       // feed's ids, so those ids serve as store package names here.
		       final String appName = pkgname;
		       Uri uri = Uri.parse("market://details?id=" + appName);
		       Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);


		       String category = appOfTheDay_name;

		       // Send an analytics event.
		       MyApplication.getInstance().trackEvent(category, "App of The Day Clicked ", category);


		       try {
		        startActivity(myAppLinkToMarket);
		          } catch (ActivityNotFoundException e) {
		           Toast.makeText(getBaseContext(), " unable to find market app", Toast.LENGTH_LONG).show();
		          }  
		      }
		      else
		      {
		       Toast toast = Toast.makeText(MainActivity.this, "Internet Connection is Not Available", Toast.LENGTH_LONG);
		       toast.setGravity(Gravity.CENTER, 0, 0);
		       toast.show();
		      }


		     }
		    });
	}
	

	
	
	/**
	 * Returns true only when an active network exists and reports itself connected; with no active
	 * network the info is null and the result is false.
	 */
	public boolean isConnected(){
		
		ConnectivityManager connMgr = 
				(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isConnected()){
			
			return true;
		}
		else{
			return false;	
		}
		
	} 


	/**
	 * Works on the profileid field rather than on mycall, replacing every occurrence of the first
	 * string with the second; with no match the field stays unchanged.
	 */
	protected void call(String mycall) {
			
		    profileid=profileid.replace("apismobile","coresdevelopers");


			
			
		}


	
	private static final int PLUS_ONE_REQUEST_CODE = 0;
	
	// The button
	PlusOneButton mPlusOneButton;
	
	// Connected in onCreate, disconnected in onDestroy
	GoogleApiClient mClient;

	@Override
	protected void onDestroy() {
		mClient.disconnect();
		super.onDestroy();
	}
	
	
	@Override

    protected void onResume() {
        // mPlusOneButton is assigned in onCreate, which runs before the first onResume, so it is
        // set by the time it is initialised below.
        super.onResume();
        // Refresh the state of the +1 button each time the activity receives focus.
        mPlusOneButton.initialize("https://play.google.com/store/apps/details?id=" + getPackageName(),PLUS_ONE_REQUEST_CODE);
    }
	    

	    /**
	     * Runs on the UI thread from onPostExecute after getListData has filled the lists. It
	     * appends one ListModel per entry, mapping id_text to the URL, title_text to the title and
	     * img_text to the image. Example: a count of 3 adds entries 0, 1 and 2 in feed order.
	     */
	    public void setListData() {
	    	
	    	appOfTheDay_btn.setVisibility(View.VISIBLE);
	    	while(obj.parsingComplete==true); 		
			main_count_limit=obj.getCountValue();
			

			for (int i = 0; i < main_count_limit; i++) {

				// Create object of ListModel Class
				ListModel listModel = new ListModel();


				listModel.setUrl(id_text.get(i));
				
				listModel.setTitle(title_text.get(i));
				
				listModel.setImage(img_text.get(i));
				
				CustomListViewValuesArr.add(listModel);
				

			}

		}

	    /**
	     * Runs on LoadingData's worker thread. It builds the feed from profileid plus a fixed
	     * suffix and fetches it. It then appends the first main_count_limit names, ids and images
	     * to the field lists.
	     */
	    public void getListData() {
	     //get JSON data with AppOfTheDayJson Class Object
	             obj = new AppOfTheDayJson(profileid+"454");
	             obj.fetchJSON();
	        // Busy-wait while the JSON is still being parsed
	        while (obj.parsingComplete == true);
	        
	        //Get Count Value And And Save It In One Integer
	          main_count_limit=obj.getCountValue();
	         
	         // Each of the three lists must hold at least main_count_limit entries. A shorter list
	         // throws, and the exception is caught in doInBackground, which then reports no data.
	         // The three field lists keep whatever was added before the throw.
	         for(int i=0;i<main_count_limit;i++)
	         {
	        	 
	        	 title_text.add(obj.get_names().get(i));
	        	 id_text.add(obj.get_Ids().get(i));
	        	 img_text.add(obj.get_images().get(i));
	         }

	        }

	

	    public void AppOfDay()
	    {
	         // This requires at least one entry in CustomListViewValuesArr. onPostExecute calls it
	         // only when one was loaded.
	         ListModel tempValues = CustomListViewValuesArr.get(0);

	         // getUrl returns the id copied from id_text, which the click handler uses as the
	         // store package name.
	         pkgname=tempValues.getUrl();
	         String image=tempValues.getImage();
	         appOfTheDay_name=tempValues.getTitle();
	         // Picasso loads the image asynchronously into the App of the Day view, which
	         // setListData has just made visible.
	         Picasso.with(MainActivity.this).load(image).into(appOfTheDay_btn);
	         
	         


	    }
	    
	    
	    
	    
	    /**
	     * doInBackground returns true only when at least one entry was loaded. onPostExecute runs
	     * setListData and AppOfDay only then; else the App of the Day stays hidden.
	     */
	    class LoadingData extends AsyncTask<String, Void, Boolean> {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Boolean doInBackground(String... args) {
				
				
				
				try {	
					
					
					
					// Connectivity is checked again on the worker thread because the network may
					// drop after onCreate started the task.
					if (isConnected()) {
						getListData();
						// A feed reporting zero entries gives false, so AppOfDay never calls
						// get(0) on an empty list.
						return main_count_limit > 0;
					}
				

				} catch (Exception e) {
					// Any exception from fetching or copying, such as a list shorter than the
					// count, ends here, and the task reports false.
					e.printStackTrace();
				}
				return false;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				
				// onPostExecute runs on the UI thread, so setListData and AppOfDay can change
				// views here.
				if (result) {
					setListData();
					AppOfDay();
				}
				

			}
	    
	   
	    }
	    

	
	
	
	
	
	
 //startapp
  @Override
 public void onBackPressed() {
  // The ad object sees the back press before the activity applies the default behaviour.
  startAppAd.onBackPressed(); 
  super.onBackPressed();
 }
	
	
	
	
	
	
	
	
}
