/*
 * Declares an activity whose empty body leaves all behavior to Capacitor's BridgeActivity.
 */
package ir.ralvoza.parsian;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
