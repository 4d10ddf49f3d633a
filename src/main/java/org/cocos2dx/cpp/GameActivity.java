/*
 * Unity host activity that forwards its lifecycle, focus, activity-result and back-key events to
 * VigameSDK, which relays them to VigameLoader. Each forward runs after super, except onDestroy,
 * which runs before it, and onBackPressed, which never calls super.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import com.Xchange.Zombie2.UnityPlayerActivity;

public class GameActivity extends UnityPlayerActivity {

    static final String TAG = "GameActivity";
    /**
     * Called from the reset-focus callback that VigameSDK.onCreate registers, to give input focus
     * back to the Unity player view.
     */
    public void DorequestFocus(){
        mUnityPlayer.requestFocus();
    }
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            VigameSDK.onCreate(this);
        }


        @Override
        protected void onDestroy() {
            VigameSDK.onDestroy();
            super.onDestroy();
        }

        @Override
        protected void onResume() {
            super.onResume();
            VigameSDK.onResume();
        }

        @Override
        protected void onPause() {
            super.onPause();
            VigameSDK.onPause();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            VigameSDK.onWindowFocusChanged(hasFocus);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            VigameSDK.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            VigameSDK.onRestart();
        }

        /**
         * super is not called, so the back key does not finish the activity; VigameSDK opens the
         * exit flow instead.
         */
        @Override
        public void onBackPressed() {
            VigameSDK.onBackPressed();
        }
}
