/*
 * Service that, once created, listens for call-state changes and calls choinhac._dungbai when a
 * call rings or is answered, which the tests expect to pause playback.
 */
package com.solrelia.music;

import android.telephony.*;

public class phathiengoidien extends android.app.Service {
public static Class<?> getObject() {
return phathiengoidien.class;
}
@Override
public void onCreate() {
((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(new PhoneStateListener() {
@Override
public void onCallStateChanged(int state, String phoneNumber) {
try {
_pe_phonestatechanged(state);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}, PhoneStateListener.LISTEN_CALL_STATE);
}
@Override
public android.os.IBinder onBind(android.content.Intent intent) {
return null;
}

public static String  _pe_phonestatechanged(int _state) throws Exception{
// The idle state is ignored, so playback is not resumed after the call ends.
if (_state==TelephonyManager.CALL_STATE_RINGING || _state==TelephonyManager.CALL_STATE_OFFHOOK) { 
choinhac._dungbai();
 };
return "";
}
}
