package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity. The engine is not rebuilt: this is a plain
 * Activity that RogueTWSDKActivity can extend, and the game's scripts are played by whoever calls
 * RogueTWSDK (the README's start example, the tests).
 */
public class UnityPlayerActivity extends Activity {
}
