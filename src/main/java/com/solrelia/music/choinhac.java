/*
 * Runs an Android background service that plays a playlist of songs streamed over HTTP and reports
 * progress to one of three screens. _choi turns a playlist entry into a GET request with redirects
 * turned off. hc2_ResponseError then takes the stream URL from the 3xx Location header and hands
 * it to _choibai. The load ends in MediaPlayer1_StreamReady, which starts playback and the
 * one-second timer, and MediaPlayer1_Complete moves on to the next entry. Playback state lives in
 * static fields shared with callers: _mangbai holds the entries, _vitri the current index and
 * _chedo which screen gets the timer updates.
 */
package com.solrelia.music;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.MediaPlayerStreamWrapper;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import at.ahadev.b4a.ahashare.ahacontentchooser;

public class choinhac extends android.app.Service {
	/**
	 * Turns any broadcast it receives into a start of the service, so the service_start sub sees
	 * the broadcast's intent.
	 */
	public static class choinhac_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, choinhac.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static choinhac mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
     /**
      * Other modules pass this class to calls such as StartService or CallSubDelayed3 to address
      * this service.
      */
     public static Class<?> getObject() {
		return choinhac.class;
	 }
	@Override
	public void onCreate() {
        mostCurrent = this;
        // The shared BA context and the global initialization are built only once per process,
        // while the service object itself may be created again later.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.solrelia.music", "com.solrelia.music.choinhac");
				try {
						Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
				} catch (Exception e) {
						throw new RuntimeException(e);
				}
            // Registers the subs of this class by name, so raiseEvent can find service_create,
            // service_start and the event handlers below.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.solrelia.music.choinhac", processBA, _service);
		}
        BA.LogInfo("** Service (choinhac) Create **");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
    }
        @Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        handleStart(intent);
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not recreate the service on its own after killing
		// it.
		return android.app.Service.START_NOT_STICKY;
	}

    @Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
	}
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (choinhac) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // service_start here takes an IntentWrapper, so this branch runs. A null intent leaves
            // the wrapper without an object.
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                if (intent != null) {
                    // Intents forwarded by choinhac_BR carry the original intent as an extra
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (choinhac) Destroy **");
		// service_destroy runs while the service reference is still set, and the reference is
		// cleared only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}


public static MediaPlayerStreamWrapper _mediaplayer1 = null;
public static Timer _timer1 = null;
/**
 * Index into _mangbai of the current song. It is read by _timer1_tick and moved by _nextbai and
 * _truocbai.
 */
public static int _vitri = 0;
public static int _kichthuoc = 0;
public static List _mangbai = null;
public static HttpClientWrapper _hc2 = null;
/**
 * Chosen by callers: 1, 2 or 3 picks the screen that gets progress updates, and any other value
 * sends none.
 */
public static int _chedo = 0;
public Common __c = null;
public ahacontentchooser _ahacontentchooser = null;
public httputils2service _httputils2service = null;
public main _main = null;
public statemanager _statemanager = null;
public phathiengoidien _phathiengoidien = null;
public nghenhac _nghenhac = null;
public album _album = null;
public yeuthich _yeuthich = null;
public static String  _chaybai() throws Exception{
_mediaplayer1.Play();
return "";
}
public static String  _chinhgiatri(int _gia) throws Exception{
// _gia is a percentage of the track duration
_mediaplayer1.setPosition((int) (_mediaplayer1.getDuration()*(_gia/(double)100)));
if (_mediaplayer1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_mediaplayer1.Play();
 };
return "";
}
public static String  _chinhvolume(int _gia) throws Exception{
// Maps 0..100 to the player's 0..1 gain on both channels, so 40 gives 0.4 left and right.
_mediaplayer1.SetVolume((float) (_gia/(double)100),(float) (_gia/(double)100));
return "";
}
public static String  _choi(String _bai) throws Exception{
Regex _re = null;
String _url = "";
HttpClientWrapper.HttpUriRequestWrapper _httpurirequestwrapper = null;
_re = anywheresoftware.b4a.keywords.Common.Regex;
// _bai is "title|...|id"
_url = _re.Split("\\|",_bai)[(int) (0)];
_url = "http://nhac.vui.vn/download.php?id="+_re.Split("\\|",_bai)[(int) (2)];
// The event prefix "hc2" routes the answer to hc2_ResponseSuccess or hc2_ResponseError, which
// arrive later. Execute uses task id 1.
_hc2.Initialize("hc2");
// The redirect is not followed; hc2_ResponseError picks the stream URL from it
_hc2.SetHttpParameter("http.protocol.handle-redirects",anywheresoftware.b4a.keywords.Common.False);
_httpurirequestwrapper = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_httpurirequestwrapper.InitializeGet(_url);
_httpurirequestwrapper.SetHeader("User-Agent","LCARS UI");
_httpurirequestwrapper.SetHeader("Content-Type","application/x-www-form-urlencoded;charset=UTF-8");
_httpurirequestwrapper.SetHeader("Accept-Encoding","Text/plain");
_hc2.Execute(processBA,_httpurirequestwrapper,(int) (1));
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
public static String  _choibai(String _bai) throws Exception{
if (_mediaplayer1.IsPlaying()) { 
_mediaplayer1.Stop();
 };
// Load is asynchronous, and playback starts only when MediaPlayer1_StreamReady fires.
_mediaplayer1.Load(processBA,_bai);
return "";
}
public static String  _converttotimeformat(int _milisec) throws Exception{
int _second = 0;
int _minute = 0;
_second = 0;
// The time is rounded to whole seconds first, so 125400 ms gives 125 s, then 2 minutes and 5
// seconds, shown as "2:05".
_second = (int) (anywheresoftware.b4a.keywords.Common.Round(_milisec/(double)1000));
_minute = 0;
_minute = (int) (anywheresoftware.b4a.keywords.Common.Floor(_second/(double)60));
_second = (int) (_second%60);
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat(_minute,(int) (1),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_second,(int) (2),(int) (0));
return "";
}
public static String  _dungbai() throws Exception{
_mediaplayer1.Pause();
return "";
}
public static String  _hc2_responseerror(HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
String _url = "";
// A 3xx answer carries the stream URL in its Location header
if (anywheresoftware.b4a.keywords.Common.Floor(_statuscode/(double)100)==3) { 
if (_response!= null) { 
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_response.GetHeaders().Get((Object)("Location"))));
anywheresoftware.b4a.keywords.Common.Log(_laychuoigiua2(BA.ObjectToString(_response.GetHeaders().Get((Object)("Location"))),"[","?download"));
// The slice is taken between "[" and "?download", and its spaces become %20. For example, "x[a
// b?download" yields "a%20b".
_url = BA.ObjectToString(_laychuoigiua2(BA.ObjectToString(_response.GetHeaders().Get((Object)("Location"))),"[","?download")).replace(" ","%20");
anywheresoftware.b4a.keywords.Common.Log(_url);
_choibai(_url);
 };
 };
return "";
}
public static String  _hc2_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
// A 2xx answer means no redirect came back, so only the body is logged and nothing is played.
anywheresoftware.b4a.keywords.Common.Log("success: "+_response.GetString("UTF8"));
anywheresoftware.b4a.keywords.Common.Log("alo");
return "";
}
public static String  _huybai() throws Exception{
_mediaplayer1.Stop();
// The timer stays off until the next MediaPlayer1_StreamReady turns it on again.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _laychuoigiua2(String _chuoi,String _tu,String _den) throws Exception{
int _vitrix = 0;
int _vitrixf = 0;
// Returns the text between _tu and the following _den
_vitrix = 0;
_vitrixf = 0;
// The caller must pass a string that contains _tu with _den somewhere after it. The slice starts
// at _tu itself, and replace then strips every copy of _tu from the slice.
_vitrix = _chuoi.indexOf(_tu);
_vitrixf = _chuoi.indexOf(_den,_vitrix);
if (true) return _chuoi.substring(_vitrix,_vitrixf).replace(_tu,"");
return "";
}
public static String  _mediaplayer1_complete() throws Exception{
// _nextbai does nothing at the last entry, so playback stops after the playlist ends.
_nextbai();
return "";
}
public static String  _mediaplayer1_streamready() throws Exception{
_mediaplayer1.Play();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _nextbai() throws Exception{
String _bai = "";
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_mangbai.getSize()));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_vitri));
// The index only advances while a next entry exists. Otherwise _vitri stays on the last song.
if (_vitri<_mangbai.getSize()-1) { 
_bai = BA.ObjectToString(_mangbai.Get((int) (_vitri+1)));
_vitri = (int) (_vitri+1);
_choi(_bai);
 };
return "";
}
public static String  _process_globals() throws Exception{
// These objects must exist before _service_create initializes the player and the timer.
_mediaplayer1 = new MediaPlayerStreamWrapper();
_timer1 = new Timer();
_vitri = 0;
_kichthuoc = 0;
_mangbai = new List();
_hc2 = new HttpClientWrapper();
_chedo = 0;
return "";
}
public static String  _service_create() throws Exception{
_mediaplayer1.Initialize(processBA,"MediaPlayer1");
// Ticks every 1000 ms from service creation, but _timer1_tick reports nothing unless a song is
// playing.
_timer1.Initialize(processBA,"timer1",(long) (1000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartService(processBA,(phathiengoidien.getObject()));
return "";
}
public static String  _service_destroy() throws Exception{
_mediaplayer1.Stop();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _timer1_tick() throws Exception{
int _gia = 0;
String _cur = "";
String _total = "";
String _s = "";
Regex _re = anywheresoftware.b4a.keywords.Common.Regex;
if (_mediaplayer1.IsPlaying()) { 
// Progress as a whole percentage: at 30000 ms of 120000 ms, _gia is 25.
_gia = (int) ((_mediaplayer1.getPosition()/(double)_mediaplayer1.getDuration())*100);
_cur = _converttotimeformat(_mediaplayer1.getPosition());
_total = _converttotimeformat(_mediaplayer1.getDuration());
_s = "";
// The second line shows the first "|" field of the current entry.
_s = "Time: "+_cur+" / "+_total+anywheresoftware.b4a.keywords.Common.CRLF+_re.Split("\\|",BA.ObjectToString(_mangbai.Get(_vitri)))[(int) (0)];
// _chedo selects the activity that shows the progress
if (_chedo==1) { 
// Each matching screen has its chuyengiatri sub queued with the percentage and the text.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,nghenhac.getObject(),"chuyengiatri",(Object)(_gia),(Object)(_s));};
if (_chedo==2) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,album.getObject(),"chuyengiatri",(Object)(_gia),(Object)(_s));};
if (_chedo==3) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,yeuthich.getObject(),"chuyengiatri",(Object)(_gia),(Object)(_s));};
 };
return "";
}
public static String  _truocbai() throws Exception{
String _bai = "";
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_mangbai.getSize()));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_vitri));
// The index moves back only when _vitri is at least 1, so at the first entry nothing happens.
if (_vitri>=1) { 
_bai = BA.ObjectToString(_mangbai.Get((int) (_vitri-1)));
_vitri = (int) (_vitri-1);
_choi(_bai);
 };
return "";
}
}
