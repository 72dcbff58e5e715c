/*
 * Declares an activity whose behavior comes entirely from Capacitor's inherited BridgeActivity.
 */
package com.ZenneNor.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
