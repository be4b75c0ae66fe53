/*
 * Receives the outcome of exit: cancelled or exited.
 */
package com.up.ypcr;

public interface ExitListener {
   void onCancel();
   void onExit();
}
